/*
 * Email address of a contact, stored in the Email.ADDRESS column and exposed as property ADRESSE;
 * reading, editing and building insert and update operations all come from WDContactDonneeTexte
 * and WDContactBase.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;

import fr.pcsoft.wdjava.framework.EWDPropriete;

/**
 * Adresse email d'un contact : la propriété ADRESSE donne l'adresse.
 */
public class WDContactAdresseEmail extends WDContactDonneeTexte
{
	public final static EWDPropriete[] PROPRIETES = { EWDPropriete.PROP_ADRESSE };
	private final static String[] COLONNES = { Email.ADDRESS };

	public WDContactAdresseEmail()
	{
		super(PROPRIETES, COLONNES);
	}

	public WDContactAdresseEmail(Cursor _cursor)
	{
		super(_cursor, PROPRIETES, COLONNES);
	}

	@Override
	protected int normalizeType(int _type)
	{
		// Keeps any type from TYPE_CUSTOM to TYPE_MOBILE; anything outside that span, such as -1,
		// becomes TYPE_OTHER.
		return (_type >= Email.TYPE_CUSTOM && _type <= Email.TYPE_MOBILE) ? _type : Email.TYPE_OTHER;
	}

	@Override
	protected int getTypeCode()
	{
		return 2015;
	}

	@Override
	protected String getMimeType()
	{
		return Email.CONTENT_ITEM_TYPE;
	}
}
