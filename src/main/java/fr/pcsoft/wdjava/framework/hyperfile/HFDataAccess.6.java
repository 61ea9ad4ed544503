package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.HFRuntimeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.dialect.SqlSchemaBuilder;
import fr.pcsoft.wdjava.framework.log.Log2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Data access for one file. When connected, searches are run by the session and a non-empty result
 * is kept in currentKey with hasError set. When not connected, the condition text is built
 * locally.
 */
public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter
{
	private static final String DEFAULT_KEY;

	private static final String[] messages;

	protected String name=""; //$NON-NLS-1$
	private String defaultName=""; //$NON-NLS-1$
	private String lastError=null;
	protected LinkedHashMap fields = new LinkedHashMap();

	protected HFFile currentKey = null;
	protected boolean hasError = false;

	long handle;

	/**
	 * Comparison 1 asks the session for a duplicate and 2 for an identical value. Any other code
	 * goes through formatFieldList with the value's string.
	 */
	public String formatField(HFField _field, int _comparison, WDObjet _oValue)
	{
		if (_field != null && _field.isComposite()) {
			_oValue = wrapSerieValue(_field, _oValue);
		}

		String sText;
		if (_field.isComposite() && _oValue.isMemoBinaire() && isConnected()) {
			try {
				long fieldId = _field.getIdentifier();
				// An IllegalArgumentException is retried once after invalidating the item. A
				// second one leaves the method, because only HFException and HFRuntimeException
				// are caught outside.
				try {
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _oValue.getDonneeBinaire());
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _oValue.getDonneeBinaire());
					} else {
						return formatFieldList(_field, _comparison, new String[]{_oValue.getString()});
					}
				} catch (IllegalArgumentException e) {
					// on réessaie après avoir invalidé la rubrique auprès de la session
					_field.invalidate(getSession(), handle);
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _oValue.getDonneeBinaire());
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _oValue.getDonneeBinaire());
					} else {
						sText = null;
					}
				}
			} catch (HFException e) {
				WDErreurManager.handleError(e);
				sText = null;
			} catch (HFRuntimeException e) {
				WDErreurManager.handleError(e);
				sText = null;
			}

			// A handled error also leaves sText null, so it goes to HFErrorChecker like an empty
			// result.
			if(sText!=null && !sText.equals(""))
			{
				currentKey = new HFFile("", "", sText, null, null); //$NON-NLS-1$ //$NON-NLS-2$
				hasError = true;

			} else {
				HFErrorChecker.check(getSession());
			}

			return sText;

		} else {
			String sValue=_oValue.getString();
			// A value starting with SUBQUERY_MARK carries several keys, which are split into one
			// value each.
			if(sValue.startsWith(String.valueOf(SUBQUERY_MARK)))
				return formatFieldList(_field, _comparison, splitKeys(sValue));

			return formatFieldList(_field, _comparison, new String[]{_oValue.getString()});

		}
	}

	/**
	 * Operands are joined with messages[10] inside an opening "(". A non-composite field reads
	 * only _aValues[0], so the array must not be empty.
	 */
	public String formatFieldList(HFField _field, int _comparison, String[] _aValues)
	{
		StringBuffer expression=new StringBuffer("("); //$NON-NLS-1$
		if(_field.isComposite())
		{
			HFField subField=null;
			// Extra values or extra subfields are ignored: 3 values on a 2-part key give 2
			// operands.
			int iNbElts = Math.min(_aValues.length, _field.getCount());
			Iterator it = _field.getFieldNames();
			for(int i=0; i<iNbElts; i++)
			{
				if(i>0) expression.append(messages[10]);
				subField = (HFField) findItemByName((String) it.next());
				expression.append(formatOperand(subField, _aValues[i], _comparison, true, false));
			}

		} else {
			expression.append(formatOperand(_field, _aValues[0], _comparison, true, false));
		}

		String sText;
		if (isConnected()) {
			try {
				long fieldId = _field.getIdentifier();
				try {
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _aValues);
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _aValues);
					} else {
						sText = getSession().findByExpression(handle, expression.append(")").toString()); //$NON-NLS-1$
					}
				} catch (IllegalArgumentException e) {
					// on réessaie après avoir invalidé la rubrique auprès de la session
					_field.invalidate(getSession(), handle);
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _aValues);
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _aValues);
					} else {
						sText = getSession().findByExpression(handle, expression.append(")").toString()); //$NON-NLS-1$
					}
				}
			} catch (HFException e) {
				WDErreurManager.handleError(e);
				sText = null;
			} catch (HFRuntimeException e) {
				WDErreurManager.handleError(e);
				sText = null;
			}

			if(sText!=null && !sText.equals(""))
			{
				currentKey = new HFFile("", "", sText, null, null); //$NON-NLS-1$ //$NON-NLS-2$
				hasError = true;

			} else {
				HFErrorChecker.check(getSession());
			}

			return sText;

		} else {
			// On garde l'expression si aucune connexion n'est faite
			currentKey = new HFFile(expression.append(")").toString(), "", _field.getSqlName(), null, null); //$NON-NLS-1$ //$NON-NLS-2$
			hasError = true;
			sText = _field.getSqlName();
		}

		return sText;
	}

	/**
	 * A null value with _bIdentical adds messages[46] for operator 1 and messages[45] for any
	 * other operator, with no value text.
	 */
	public String formatOperand(HFField _field, Object _oValue, int _operator, boolean _bIdentical, boolean _useDatasource)
	{
		StringBuffer brutString=new StringBuffer();
		String name;
		if(_useDatasource)
		{
			name = _field.getQualifiedName(true, null);
		} else {
			name = _field.getSqlName();
		}
		brutString.append(name);
		if(_oValue==null && _bIdentical)
		{
			if(_operator==1)
				brutString.append(messages[46]);
			else
				brutString.append(messages[45]);
		}
		else
		{
			switch(_operator)
			{
			case 1:
				brutString.append(messages[37]);
				break;

			case 2:
			case 64:
				// Under 2 or 64, a flagged field takes the operator-1 text and the general value
				// formatting below.
				if(_field.isFlagged())
				{
					brutString.append(messages[37]);
					break;
				}
				if(_oValue!=null)
				{
					// This replaces the buffer, so the name is written again in wrapped form. The
					// early return formats _oValue.toString() instead of the raw object.
					if(_field.isIndexed() && !isConnected() && getConnection()._getTypeBase()==3)
						brutString = new StringBuffer(SqlSchemaBuilder.wrapIdentifier(name, _field.getType()));

					return brutString.append(messages[34]).append(getDBAccess2().formatValue(_field, _oValue.toString(), _operator)).toString();
				}
				return brutString.append(messages[46]).toString();

            case 4:
                brutString.append(messages[62]);
                break;
            case 8:
                brutString.append(messages[64]);
                break;
            case 16:
                brutString.append(messages[63]);
                break;
            case 32:
                brutString.append(messages[65]);
                break;

			// Any other code adds no operator text, so the value follows the name directly.
			default:
				break;
			}

			brutString.append(getDBAccess2().formatValue(_field, _oValue, _operator));
		}

        return brutString.toString();
	}

	/**
	 * _bAsc comes before _bIdentical here, which is the reverse of formatExpression's parameters.
	 */
	public String formatCondition(HFField _field, Object _oValue, int _operator, boolean _bAsc, boolean _bIdentical, boolean _bUseDatasource)
	{
		StringBuffer brutString=new StringBuffer();

		String name;
		if(_bUseDatasource)
			name = _field.getQualifiedName(true, null);
		else
			name = _field.getSqlName();
		brutString.append(name);
		if(_oValue==null && _bIdentical)
		{
			if(_operator==1)
				brutString.append(messages[46]);
			else
				brutString.append(messages[45]);
		}
		else
		{
			if(_operator==1)
			{
				brutString.append(messages[37]);
			}
			else if(_operator==2 || _operator==64)
			{
				// Under 2 or 64, a non-string field is formatted like operator 1. Only string
				// fields take the messages[34] path.
				if(!_field.isStringType())
				{
					brutString.append(messages[37]);
				}
				else
				{
					if(_oValue!=null)
					{
						// Unlike formatOperand, this wrapping applies whether or not a connection
						// is open.
						if(_field.isIndexed() && getConnection()._getTypeBase()==3)
							brutString = new StringBuffer(SqlSchemaBuilder.wrapIdentifier(name, _field.getType()));

						return brutString.append(messages[34]).append(getDBAccess2().formatValue(_field, _oValue.toString(), _operator)).toString();
					}
					else
						return brutString.append(messages[46]).toString();
				}

			} else {
			    // messages[49] is used when the requested direction matches the field's own, and
			    // messages[47] when it does not.
			    if(_bAsc == _field.isAscending()) {
			        brutString.append(messages[49]);
			    } else {
			        brutString.append(messages[47]);
			    }

				// Operators 16 and 32 get messages[48] where the others get a single space.
				if(_operator!=32 && _operator!=16)
					brutString.append(" "); //$NON-NLS-1$
				else
					brutString.append(messages[48]);
			}

			brutString.append(getDBAccess2().formatValue(_field, _oValue, _operator));
		}

		return brutString.toString();
	}

	/**
	 * Both arguments are ignored; this is always resolveName(true, null).
	 */
	public String formatName(HFField _field, boolean _raiseException)
	{
		return resolveName(true, null);
	}

	public String formatExpression(String _sField, int _operator, boolean _bIdentical, boolean _bAsc, String[] _table)
	{
		StringBuffer sName = new StringBuffer(""); //$NON-NLS-1$
		// The first character is dropped, so an empty _sField throws. Each part needs a name and a
		// value, or aElts[1] throws.
		_sField = _sField.substring(1, _sField.length());
		// Si il y a une mention à la fin, il faut la retirer
		String sMention = ""; //$NON-NLS-1$
		// A trailing char 0 or 0xFFFF is taken off and appended again to every value's text.
		if(_sField.endsWith(String.valueOf((char)0)) || _sField.endsWith(String.valueOf((char)0xFFFF)))
		{
			sMention = _sField.substring(_sField.length()-1);
			_sField = _sField.substring(0, _sField.length()-1);
		}
		// On crée un tableau contenant l'ensemble des éléments
		String[] sParts = StringUtils.split(_sField, String.valueOf(ITEM_SEPARATOR));
		// On parcourt les champs définis
		for(int i=0; i<sParts.length; i++)
		{
			String[] aElts = StringUtils.split(sParts[i], String.valueOf(FIELD_SEPARATOR));
			if(i>0) sName.append(messages[10]);

			HFField field = (HFField) findItemByName(aElts[0]);
			// The value is parsed by the field's type. formatExpressionList keeps the raw string
			// instead.
			Object objet = field.parseValue(new WDChaine(aElts[1]));
			if(!sMention.equals(""))
			{ //$NON-NLS-1$
				objet = objet.toString()+sMention;
			}

			sName.append(formatCondition(field, objet, _operator, _bIdentical, _bAsc, false));
		}
		return sName.toString();
	}

	public String formatExpressionList(String _key, int _operator, boolean _bIdentical, String[] _table)
	{
		StringBuffer sName=new StringBuffer(""); //$NON-NLS-1$
		_key = _key.substring(1, _key.length());
		// Si il y a une mention à la fin, il faut la retirer
		String sMention = ""; //$NON-NLS-1$
		if(_key.endsWith(String.valueOf((char)0)) || _key.endsWith(String.valueOf((char)0xFFFF)))
		{
			sMention = _key.substring(_key.length()-1);
			_key = _key.substring(0, _key.length()-1);
		}
		// On crée un tableau contenant l'ensemble des éléments
		String[] key = StringUtils.split(_key, String.valueOf(ITEM_SEPARATOR));
		// On parcourt les champs définis
		for(int i=0; i<key.length; i++)
		{
			String[] aElts = StringUtils.split(key[i], String.valueOf(FIELD_SEPARATOR));
			if(i>0) sName.append(messages[10]);

			HFField champ = (HFField) findItemByName(aElts[0]);

			Object objet = aElts[1];
			if(!sMention.equals(""))
			{ //$NON-NLS-1$
				objet = objet.toString()+sMention;
			}

			sName.append(formatOperand(champ, objet, _operator, _bIdentical, false));
		}
		return sName.toString();
	}

	/**
	 * Liste des rubriques retenues selon les indicateurs de _operator.<br>
	 * En mode connecté, la liste est demandée à la session.
	 */
	public String selectValues(String _table, String _keys, int _operator)
	{
		// Connected errors are handled and yield "".
		if(isConnected()) {
			String sResult;
			try {
				sResult = getSession().listItems(handle, _table, _keys, _operator);
			} catch (HFException e) {
				WDErreurManager.handleError(e);
				sResult = ""; //$NON-NLS-1$
			} catch (HFRuntimeException e) {
				WDErreurManager.handleError(e);
				sResult = ""; //$NON-NLS-1$
			}
			return sResult;

		} else {
			// En mode local, on parcourt les rubriques et on collecte celles demandées par le mode
			boolean bFlags = (_operator & 4) == 4;
			boolean bTabAll = (_operator & 8) == 8;
			boolean bDescription = (_operator & 0x80) == 0x80;
			boolean bVariant = (_operator & 0x2000) == 0x2000;
			boolean bDatasouce = (_operator & 0x10) == 0x10;
			boolean bParam = (_operator & 2) == 2;
			boolean bHidden = (_operator & 0x20) == 0x20;
			boolean bSort = (_operator & 0x40) == 0x40;
			// Description, variant and sort bits are not filters. For example, _operator 0x40
			// alone lists every non-composite field, sorted.
			boolean bAll = (_operator & 0x100) == 0x100;
			// aucun filtre demandé : filtre par défaut
			if(!bAll && !bDatasouce && !bFlags && !bTabAll && !bParam && !bHidden) bAll = true;

			// On a besoin d'un tableau permettant de collecter les éléments en vue du tri...
			ArrayList keys = new ArrayList();
			// On parcourt les rubriques
			Iterator itFields = fields.values().iterator();
			HFField field = null;
			while (itFields.hasNext()) {
				field = (HFField) itFields.next();
				// Composite keys are listed only for bits 8 or 0x20, never through the default
				// bAll.
				if (field.isComposite()) {
					if(bTabAll | bHidden) keys.add(field.getSortKey(bDescription, bVariant));
				} else {
					if (field.isReadOnly()) {
						if(bDatasouce | bHidden | bAll) {
							keys.add(field.getSortKey(bDescription, bVariant));
						}
					} else if (field.isSystem()) {
						if(bFlags | bHidden | bAll) keys.add(field.getSortKey(bDescription, bVariant));
					} else {
						if(bAll | bHidden | bParam) keys.add(field.getSortKey(bDescription, bVariant));
					}
				}
			}

			// Without 0x40, the order is the insertion order of fields. Sorting needs mutually
			// comparable keys.
			if(bSort) {
				Collections.sort(keys);
			}

			// On construit la liste séparée
			StringBuffer sResult = new StringBuffer();
			Iterator it = keys.iterator();
			// No matching field gives "".
			for(int i=0; it.hasNext(); i++) {
				if(i>0) sResult.append(messages[59]);
				sResult.append(it.next());
			}

			// On renvoie le résultat.
			return sResult.toString();
		}
	}

	/**
	 * Precedence: session file name, then the prefix of lastError, then defaultName, then name.
	 */
	public String resolveName(boolean rubRefType, SqlBuilder _select)
	{
		String sResult = null;
		if(isConnected()) {
			try {
                sResult = getSession().getFileName(handle);
            } catch (HFException e) {
                WDErreurManager.handleError(e);
                sResult = ""; //$NON-NLS-1$
            } catch (HFRuntimeException e) {
                WDErreurManager.handleError(e);
                sResult = ""; //$NON-NLS-1$
            }
			// On error the "" is returned as is. Only a null from the session falls back, and a
			// connected result is never surrounded.
			if(sResult != null) {
				return sResult;
			}
		}
		String name = lastError;
		if(lastError==null)
		{
			if(defaultName.equals(""))
				name = this.name;
			else
				name = defaultName;

		} else {
			// Without DEFAULT_KEY, the whole of lastError is used.
			int pos = lastError.indexOf(DEFAULT_KEY);
			if(pos!=-1)
			{
				name = lastError.substring(0, pos);
			}
		}

		if(rubRefType)
		{
			if(_select==null)
			{
				WDHF_Connexion conn = getConnexion2("", true, false); //$NON-NLS-1$
				if(conn!=null) _select = conn.getDBAccess();
			}
			// With no access object, the name is logged and returned unsurrounded.
			if(_select!=null)
			{
				name = _select.surround(name);
			} else {
				Log2.log(messages[57]);
			}
		}
		return name;
	}

	/**
	 * From the second kept field on, each link adds messages[79], an operator-1 condition on the
	 * previous field, and messages[17], and counts 2 to close. For example, three plain fields
	 * give needClosed 4 and five ")" at the end. _restriction must cover every field position.
	 */
	public String formatArgumentList(Object[] _detail, boolean _bKeepAll, Object[] _restriction)
	{
		StringBuffer sBuff = new StringBuffer();
		sBuff.append(messages[28]);

		HFField previous = null;
		String name;
		int needClosed=0;
		for(int i=0; i<_detail.length; i++)
		{
			HFField field = (HFField)_detail[i];
			if (field.isComposite()) {
				HashMap valueMap = field.getValueMap();
				Iterator it = valueMap.keySet().iterator();
				while(it.hasNext()) {
					name = it.next().toString();
					HFField fieldOrder = (HFField) findItemByName(name);
					boolean b = fieldOrder.isAscending();
					// The map's Boolean is applied only while this subfield's condition is built;
					// the earlier isAscending value is put back after.
					fieldOrder.setFlag(((Boolean)valueMap.get(name)).booleanValue());
					if(previous!=null)
					{
						sBuff.append(messages[79]).append(formatCondition(previous, _restriction[previous.getPosition()], 1, _bKeepAll, true, false)).append(messages[17]);
						needClosed+=2;
					}
					sBuff.append(formatCondition(fieldOrder, _restriction[fieldOrder.getPosition()], 0, _bKeepAll, true, false));
					fieldOrder.setFlag(b);
					previous = fieldOrder;
				}

			} else {
				// Type 100 is always skipped, and type 6 is skipped everywhere except at index 0.
				if(field.getType()==100 || (i>0 && field.getType()==6))
					continue;
				if(previous!=null)
				{
					sBuff.append(messages[79]).append(formatCondition(previous, _restriction[previous.getPosition()], 1, _bKeepAll, true, false)).append(messages[17]);
					needClosed+=2;
				}

				sBuff.append(formatCondition(field, _restriction[field.getPosition()], 0, _bKeepAll, true, false));
				previous = field;
			}
		}
		for(int i=0; i<needClosed; i++)
		{
			sBuff.append(")"); //$NON-NLS-1$
		}
		sBuff.append(")"); //$NON-NLS-1$
		return sBuff.toString();
	}

}
