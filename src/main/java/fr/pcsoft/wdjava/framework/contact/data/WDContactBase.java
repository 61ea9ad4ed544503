/*
 * Common layer for typed contact data: a cursor supplies DATA2 as the type and DATA3 as the label,
 * the TYPE and ETIQUETTE properties change them, and both are appended to the insert and update
 * builders made by ContactDataOperations. Subclasses supply normalizeType, which filters every
 * type read or set, and getTypeCode, returned as getTypeVarExt. Only real changes set the
 * inherited modifie flag, except in copyFrom.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.Data;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.CursorUtils;

/**
 * Donnée typée d'un contact (téléphone, adresse...) : TYPE (colonne DATA2) et ETIQUETTE (colonne DATA3,
 * libellé d'un type personnalisé), communs à ces données dans ContactsContract.
 */
public abstract class WDContactBase extends ContactDataOperations
{
	/** Type de la donnée (constante TYPE_xxx de son genre). */
	protected int typeDonnee = 0;
	/** Libellé du type personnalisé. */
	protected String etiquette = "";

	public WDContactBase()
	{
	}

	public WDContactBase(Cursor _cursor)
	{
		super(_cursor);
		// Normalized even when read from the provider, so an unexpected DATA2 value becomes the
		// subclass's other type.
		typeDonnee = normalizeType(CursorUtils.getInt(_cursor, Data.DATA2));
		etiquette = CursorUtils.getString(_cursor, Data.DATA3);
	}

	/**
	 * @return le type s'il est valide pour ce genre de donnée, le type "autre" sinon
	 */
	protected abstract int normalizeType(int _type);

	/**
	 * @return le code de type du langage de la donnée
	 */
	protected abstract int getTypeCode();

	@Override
	public int getTypeVarExt()
	{
		return getTypeCode();
	}

	protected void copyFrom(WDContactBase _other)
	{
		typeDonnee = _other.typeDonnee;
		etiquette = _other.etiquette;
		// Set even when the copied type and label equal the current ones.
		modifie = true;
	}

	private final void setType(int _type)
	{
		// Normalized before comparing, e.g. setting 99 on an email gives TYPE_OTHER, so the flag
		// stays unchanged when that was already the type.
		_type = normalizeType(_type);
		if (typeDonnee != _type)
		{
			typeDonnee = _type;
			modifie = true;
		}
	}

	private final void setEtiquette(String _etiquette)
	{
		if (!etiquette.equals(_etiquette))
		{
			etiquette = _etiquette;
			modifie = true;
		}
	}

	@Override
	public ContentProviderOperation.Builder buildInsertOperation(long _idContact)
	{
		return super.buildInsertOperation(_idContact).withValue(Data.DATA2, typeDonnee).withValue(Data.DATA3, etiquette);
	}

	@Override
	public ContentProviderOperation.Builder buildUpdateOperation()
	{
		ContentProviderOperation.Builder builder = super.buildUpdateOperation();
		// A null builder from the parent stays null, with no type or label added.
		return (builder != null) ? builder.withValue(Data.DATA2, typeDonnee).withValue(Data.DATA3, etiquette) : null;
	}

	@Override
	public void setProp(EWDPropriete _id, WDObjet _objet)
	{
		switch (_id)
		{
			case PROP_TYPE:
				setType(_objet.getInt());
				return;
			case PROP_ETIQUETTE:
				setEtiquette(_objet.getString());
				return;
			default:
				super.setProp(_id, _objet);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete _id)
	{
		switch (_id)
		{
			case PROP_TYPE:
				return new WDEntier(typeDonnee);
			case PROP_ETIQUETTE:
				return new WDChaine(etiquette);
			default:
				return super.getProp(_id);
		}
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		// The label is cleared here; typeDonnee keeps its value.
		etiquette = "";
	}

	@Override
	public void release()
	{
		super.release();
		etiquette = null;
	}
}
