/*
 * Web address of a contact, the Website.URL column exposed as property ADRESSE, relying on
 * WDContactDonneeTexte for reading, editing and building provider operations.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Website;

import fr.pcsoft.wdjava.framework.EWDPropriete;

/**
 * Adresse web d'un contact : la propriété ADRESSE donne l'URL.
 */
public class WDContactAdresseWeb extends WDContactDonneeTexte
{
	public final static EWDPropriete[] PROPRIETES = { EWDPropriete.PROP_ADRESSE };
	private final static String[] COLONNES = { Website.URL };

	public WDContactAdresseWeb()
	{
		super(PROPRIETES, COLONNES);
	}

	public WDContactAdresseWeb(Cursor _cursor)
	{
		super(_cursor, PROPRIETES, COLONNES);
	}

	@Override
	protected int normalizeType(int _type)
	{
		// Accepts the whole TYPE_CUSTOM..TYPE_OTHER span of Website types; a value below or above
		// it falls back to TYPE_OTHER.
		return (_type >= Website.TYPE_CUSTOM && _type <= Website.TYPE_OTHER) ? _type : Website.TYPE_OTHER;
	}

	@Override
	protected int getTypeCode()
	{
		return 2017;
	}

	@Override
	protected String getMimeType()
	{
		return Website.CONTENT_ITEM_TYPE;
	}
}
