/*
 * Contact event whose single text value, property VALEUR, is the Event.START_DATE column kept as a
 * string exactly as read or set.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Event;

import fr.pcsoft.wdjava.framework.EWDPropriete;

/**
 * Événement d'un contact (anniversaire...) : sa valeur est la date de l'événement.
 */
public class WDContactEvenement extends WDContactDonneeTexte
{
	public final static EWDPropriete[] PROPRIETES = { EWDPropriete.PROP_VALEUR };
	private final static String[] COLONNES = { Event.START_DATE };

	public WDContactEvenement()
	{
		super(PROPRIETES, COLONNES);
	}

	public WDContactEvenement(Cursor _cursor)
	{
		super(_cursor, PROPRIETES, COLONNES);
	}

	@Override
	protected int normalizeType(int _type)
	{
		// The valid span ends at TYPE_BIRTHDAY rather than TYPE_OTHER; values outside
		// TYPE_CUSTOM..TYPE_BIRTHDAY are replaced by TYPE_OTHER.
		return (_type >= Event.TYPE_CUSTOM && _type <= Event.TYPE_BIRTHDAY) ? _type : Event.TYPE_OTHER;
	}

	@Override
	protected int getTypeCode()
	{
		return 2019;
	}

	@Override
	protected String getMimeType()
	{
		return Event.CONTENT_ITEM_TYPE;
	}
}
