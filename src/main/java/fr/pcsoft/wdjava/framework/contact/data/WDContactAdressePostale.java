/*
 * Postal address of a contact as five text fields; WDContactDonneeTexte pairs PROPRIETES and
 * COLONNES by index and writes each value into its column on insert and update.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import fr.pcsoft.wdjava.framework.EWDPropriete;

/**
 * Adresse postale d'un contact : RUE, VILLE, REGION, CODEPOSTAL et PAYS.
 */
public class WDContactAdressePostale extends WDContactDonneeTexte
{
	public final static EWDPropriete[] PROPRIETES = { EWDPropriete.PROP_RUE, EWDPropriete.PROP_VILLE, EWDPropriete.PROP_REGION, EWDPropriete.PROP_CODEPOSTAL, EWDPropriete.PROP_PAYS };
	/**
	 * Same order and length as PROPRIETES, since values are matched by index; STREET at index 0 is
	 * also what getValeur returns.
	 */
	private final static String[] COLONNES = { StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.REGION, StructuredPostal.POSTCODE, StructuredPostal.COUNTRY };

	public WDContactAdressePostale()
	{
		super(PROPRIETES, COLONNES);
	}

	public WDContactAdressePostale(Cursor _cursor)
	{
		super(_cursor, PROPRIETES, COLONNES);
	}

	@Override
	protected int normalizeType(int _type)
	{
		// Types outside TYPE_CUSTOM..TYPE_OTHER are stored as TYPE_OTHER.
		return (_type >= StructuredPostal.TYPE_CUSTOM && _type <= StructuredPostal.TYPE_OTHER) ? _type : StructuredPostal.TYPE_OTHER;
	}

	@Override
	protected int getTypeCode()
	{
		return 2010;
	}

	@Override
	protected String getMimeType()
	{
		return StructuredPostal.CONTENT_ITEM_TYPE;
	}
}
