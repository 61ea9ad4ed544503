/*
 * Holds one instant-messaging entry of a contact, made of an address and a protocol code on top of
 * the fields shared through WDContactBase. It is filled from a cursor row or through setProp and
 * setValeur, whose setters raise modifie when the value changes. buildInsertOperation and
 * buildUpdateOperation then write the address and protocol into the columns named by the decoded
 * colonnes table. razVariable restores the defaults and release drops the address.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.CursorUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Contact messagerie instantanée
 */
public class WDContactMessagerieInstantanee extends WDContactBase
{
	/**
	 * TAB_PROP contenant la liste des propriétés active du contact de
	 * messagerie instantanée.
	 */
	public final static EWDPropriete[] TAB_PROP_MESSAGERIE_INSTANTANEE={
			EWDPropriete.PROP_TYPE, EWDPropriete.PROP_ETIQUETTE, EWDPropriete.PROP_ADRESSE, EWDPropriete.PROP_PROTOCOLE };

	/** adresse de messagerie */
	private String						adresse	= "";	//$NON-NLS-1$
	/** protocole de messagerie */
	private int							type	= ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK;

	public WDContactMessagerieInstantanee()
	{
		typeDonnee=1;
	}

	public WDContactMessagerieInstantanee(Cursor _cursor)
	{
		super(_cursor);
		adresse=CursorUtils.getString(_cursor,colonnes[0]);
		// A protocol outside the accepted list is stored as -1 instead of being rejected.
		type=validateType(CursorUtils.getInt(_cursor,colonnes[1]));
	}

	/**
	 * Decoded once at class load. Index 0 holds the address column and index 1 the protocol
	 * column; both are used by the cursor constructor and the insert and update builders. Index 2
	 * is the MIME type and index 3 is the key given to WDMSG.getPattern.
	 */
	private final static String[] colonnes={
		decrypt(prepareKey("")), //$NON-NLS-1$
		decrypt(prepareKey("")), //$NON-NLS-1$
		decrypt(prepareKey("")), //$NON-NLS-1$
		decrypt(prepareKey(""))}; //$NON-NLS-1$

	/** Décode une chaîne masquée par un XOR à clé tournante. */
	private static String decrypt(char[] _chars)
	{
		for(int i=0,l=_chars.length;l>i;++i)
		{
			int key;
			// The key repeats every five characters, so position 7 uses the same key as position
			// 2, which is 78.
			switch(i%5)
			{
				case 0:
					key=125;
					break;
				case 1:
					key=57;
					break;
				case 2:
					key=78;
					break;
				case 3:
					key=6;
					break;
				default:
					key=36;
			}
			_chars[i]=(char)(key^_chars[i]);
		}
		return new String(_chars).intern();
	}

	private static char[] prepareKey(String _key)
	{
		char[] chars=_key.toCharArray();
		// A one-character input is XORed with '$' here and then again in decrypt with key 125.
		if(chars.length==1)
			chars[0]^='$';
		return chars;
	}

	@Override
	protected int normalizeType(int _type)
	{
		// Custom, home and work labels are kept, and any other value becomes TYPE_OTHER.
		switch(_type)
		{
			case ContactsContract.CommonDataKinds.Im.TYPE_CUSTOM:
			case ContactsContract.CommonDataKinds.Im.TYPE_HOME:
			case ContactsContract.CommonDataKinds.Im.TYPE_WORK:
				break;
			default:
				_type=ContactsContract.CommonDataKinds.Im.TYPE_OTHER;
		}
		return _type;
	}

	/**
	 * Recopie le contenu d'un autre contact vers cet objet.
	 * 
	 * @param _other
	 *            Le contact source.
	 */
	protected final void copyFrom(WDContactMessagerieInstantanee _other)
	{
		super.copyFrom(_other);
		adresse=_other.adresse;
		type=_other.type;
	}

	protected final int validateType(int _type)
	{
		// Any protocol outside the seven listed returns -1, so PROTOCOL_CUSTOM read from the
		// provider also becomes -1.
		switch(_type)
		{
			case ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM:
			case ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN:
			case ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO:
			case ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE:
			case ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK:
			case ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ:
			case ContactsContract.CommonDataKinds.Im.PROTOCOL_NETMEETING:
				break;
			default:
				_type=-1;
		}
		return _type;
	}

	@Override
	protected int getTypeCode()
	{
		return 2018;
	}

	private final void setAdresse(final String _adresse)
	{
		if(!adresse.equals(_adresse))
		{
			adresse=_adresse;
			modifie=true;
		}
	}

	private final String getAdresse()
	{
		return adresse;
	}

	@Override
	public ContentProviderOperation.Builder buildInsertOperation(long _idContact)
	{
		return super.buildInsertOperation(_idContact).withValue(colonnes[0],adresse).withValue(colonnes[1],type);
	}

	@Override
	public ContentProviderOperation.Builder buildUpdateOperation()
	{
		return super.buildUpdateOperation().withValue(colonnes[0],adresse).withValue(colonnes[1],type);
	}

	/**
	 * Cette méthode est utilisée pour déterminer le type mime des colonnes.
	 * 
	 * @return Le type Mime.
	 */
	@Override
	protected String getMimeType()
	{
		return colonnes[2];
	}

	@Override
	public String getNomType()
	{
		return WDMSG.getPattern(colonnes[3]);
	}

	private final void setType(int _type)
	{
		// The raw value is compared before validation. Setting 99 twice stores -1 and marks the
		// entry modified both times, because -1 differs from 99.
		if(type!=_type)
		{
			type=validateType(_type);
			modifie=true;
		}
	}

	private final int getType()
	{
		return type;
	}

	@Override
	public void setValeur(WDObjet _valeur)
	{
		// A whole instant-messaging object is copied field by field. Any other value becomes the
		// new address through its string form.
		WDContactMessagerieInstantanee contactMessagerieInstantanee=_valeur.checkType(WDContactMessagerieInstantanee.class);
		if(contactMessagerieInstantanee!=null)
		{
			copyFrom(contactMessagerieInstantanee);
		}
		else
			setProp(EWDPropriete.PROP_ADRESSE,_valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return getProp(EWDPropriete.PROP_ADRESSE);
	}

	@Override
	public void setProp(EWDPropriete _id,WDObjet _objet)
	{
		switch(_id)
		{
			case PROP_ADRESSE:
				setAdresse(_objet.getString());
				return;
			case PROP_PROTOCOLE:
				setType(_objet.getInt());
				return;
		}
		super.setProp(_id,_objet);
	}

	/**
	 * With an int value, only PROP_PROTOCOLE is handled here, and every other property falls
	 * through to WDContactBase.
	 */
	@Override
	public void setProp(EWDPropriete _id,int _value)
	{
		switch(_id)
		{
			case PROP_PROTOCOLE:
				setType(_value);
				return;
		}
		super.setProp(_id,_value);
	}

	@Override
	public void setProp(EWDPropriete _id,String _value)
	{
		switch(_id)
		{
			case PROP_ADRESSE:
				setAdresse(_value);
				return;
		}
		super.setProp(_id,_value);
	}

	@Override
	public WDObjet getProp(EWDPropriete _id)
	{
		WDObjet wdResult=null;
		switch(_id)
		{
			case PROP_ADRESSE:
				wdResult=new WDChaine(getAdresse());
				break;
			case PROP_PROTOCOLE:
				// The int protocol code is wrapped in a WDChaine, like the address.
				wdResult=new WDChaine(getType());
				break;
			default:
				wdResult=super.getProp(_id);
		}
		return wdResult;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_MESSAGERIE_INSTANTANEE;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		adresse="";
		// These defaults match the field initialisers.
		type= ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK;
	}

	@Override
	public void release()
	{
		super.release();
		// After this the address is null, so setAdresse, which calls adresse.equals, must not be
		// used again.
		adresse=null;
	}
}
