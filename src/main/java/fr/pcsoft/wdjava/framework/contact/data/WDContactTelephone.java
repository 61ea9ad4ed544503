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
 * Contact téléphonique : la propriété NUMERO donne le numéro du téléphone.
 */
public class WDContactTelephone extends WDContactBase
{
	/**
	 * TAB_PROP_TELEPHONE contenant la liste des propriétés active du contact
	 * téléphonique.
	 */
	public final static EWDPropriete[] TAB_PROP_TELEPHONE={EWDPropriete.PROP_TYPE,EWDPropriete.PROP_ETIQUETTE,
			EWDPropriete.PROP_NUMERO};

	/** numéro du téléphone */
	private String						numero	= "";	//$NON-NLS-1$

	public WDContactTelephone()
	{
		typeDonnee=1;
	}

	/**
	 * Initialisation du contact à partir du curseur courant.
	 * 
	 * @param _cursor
	 *            Le curseur sur le téléphone.
	 */
	public WDContactTelephone(Cursor _cursor)
	{
		super(_cursor);
		numero=CursorUtils.getString(_cursor,colonnes[1]);
	}

	private final static String[] colonnes={
		decrypt(prepareKey("")), //$NON-NLS-1$
		decrypt(prepareKey("")), //$NON-NLS-1$
		decrypt(prepareKey(""))}; //$NON-NLS-1$

	/** Décode une chaîne masquée par un XOR à clé tournante. */
	private static String decrypt(char[] _chars)
	{
		for(int i=0,l=_chars.length;l>i;++i)
		{
			int key;
			switch(i%5)
			{
				case 0:
					key=110;
					break;
				case 1:
					key=90;
					break;
				case 2:
					key=118;
					break;
				case 3:
					key=21;
					break;
				default:
					key=109;
			}
			_chars[i]=(char)(key^_chars[i]);
		}
		return new String(_chars).intern();
	}

	private static char[] prepareKey(String _key)
	{
		char[] chars=_key.toCharArray();
		if(chars.length==1)
			chars[0]^='m';
		return chars;
	}

	@Override
	protected int normalizeType(int _type)
	{
		switch(_type)
		{
			case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
			case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
			case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
			case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
			case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
			case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
			case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
			case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
				break;
			default:
				_type=ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
		}
		return _type;
	}

	/**
	 * Recopie le contenu d'un autre contact vers cet objet.
	 * 
	 * @param _other
	 *            Le contact source.
	 */
	protected final void copyFrom(WDContactTelephone _other)
	{
		super.copyFrom(_other);
		numero=_other.numero;
	}

	@Override
	protected int getTypeCode()
	{
		return 2014;
	}

	/**
	 * Indiquer le NUMERO du téléphone.
	 * 
	 * @param _numero
	 *            Une chaine correspondant au numéro du téléphone.
	 */
	private final void setNumero(final String _numero)
	{
		if(!numero.equals(_numero))
		{
			numero=_numero;
			modifie=true;
		}
	}

	/**
	 * Retourner le NUMERO du téléphone.
	 * 
	 * @return Une chaine correspondant au numéro du téléphone.
	 */
	private final String getNumero()
	{
		return numero;
	}

	@Override
	public ContentProviderOperation.Builder buildInsertOperation(long _idContact)
	{
		return super.buildInsertOperation(_idContact).withValue(colonnes[1],numero);
	}

	@Override
	public ContentProviderOperation.Builder buildUpdateOperation()
	{
		return super.buildUpdateOperation().withValue(colonnes[1],numero);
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
		return WDMSG.getPattern(colonnes[0]);
	}

	@Override
	public void setValeur(WDObjet _valeur)
	{
		WDContactTelephone contactTelephone=_valeur.checkType(WDContactTelephone.class);
		if(contactTelephone!=null)
		{
			copyFrom(contactTelephone);
		}
		else
			setProp(EWDPropriete.PROP_NUMERO,_valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return getProp(EWDPropriete.PROP_NUMERO);
	}

	@Override
	public void setProp(EWDPropriete _id,WDObjet _objet)
	{
		switch(_id)
		{
			case PROP_NUMERO:
				setNumero(_objet.getString());
				return;
		}
		super.setProp(_id,_objet);
	}

	@Override
	public void setProp(EWDPropriete _id,String _value)
	{
		switch(_id)
		{
			case PROP_NUMERO:
				setNumero(_value);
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
			case PROP_NUMERO:
				wdResult=new WDChaine(getNumero());
				break;
			default:
				wdResult=super.getProp(_id);
		}
		return wdResult;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_TELEPHONE;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		numero="";
	}

	@Override
	public void release()
	{
		super.release();
		numero=null;
	}
}
