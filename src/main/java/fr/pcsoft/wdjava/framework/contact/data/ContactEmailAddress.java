/*
 * Email address that behaves exactly like WDContactAdresseEmail but reports type code 2020 instead
 * of 2015 through getTypeVarExt.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

/**
 * Adresse email d'un contact telle que la donne ContactEmailData (code de type 2020).
 */
public class ContactEmailAddress extends WDContactAdresseEmail
{
	public ContactEmailAddress()
	{
	}

	public ContactEmailAddress(Cursor _cursor)
	{
		super(_cursor);
	}

	@Override
	protected int getTypeCode()
	{
		return 2020;
	}
}
