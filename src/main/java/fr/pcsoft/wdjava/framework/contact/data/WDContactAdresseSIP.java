/*
 * SIP address of a contact held in the SipAddress.SIP_ADDRESS column and shown as property
 * ADRESSE, with text, insert and update handling from WDContactDonneeTexte.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;

import fr.pcsoft.wdjava.framework.EWDPropriete;

/**
 * Adresse SIP d'un contact : la propriété ADRESSE donne l'adresse.
 */
public class WDContactAdresseSIP extends WDContactDonneeTexte
{
	public final static EWDPropriete[] PROPRIETES = { EWDPropriete.PROP_ADRESSE };
	private final static String[] COLONNES = { SipAddress.SIP_ADDRESS };

	public WDContactAdresseSIP()
	{
		super(PROPRIETES, COLONNES);
	}

	public WDContactAdresseSIP(Cursor _cursor)
	{
		super(_cursor, PROPRIETES, COLONNES);
	}

	@Override
	protected int normalizeType(int _type)
	{
		// Types from TYPE_CUSTOM to TYPE_OTHER are kept; any other number, e.g. 42, is stored as
		// TYPE_OTHER.
		return (_type >= SipAddress.TYPE_CUSTOM && _type <= SipAddress.TYPE_OTHER) ? _type : SipAddress.TYPE_OTHER;
	}

	@Override
	protected int getTypeCode()
	{
		return 2016;
	}

	@Override
	protected String getMimeType()
	{
		return SipAddress.CONTENT_ITEM_TYPE;
	}
}
