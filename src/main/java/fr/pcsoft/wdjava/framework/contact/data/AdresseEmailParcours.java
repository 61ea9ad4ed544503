/*
 * Lists a contact's email address entries as a collection: queryCursor asks WDContact.queryData
 * for the parent's rows using five column names from a static table, and readElement wraps each
 * cursor row in a WDContactAdresseEmail. creerVariableParcours supplies an empty element for
 * iteration. The column table is built once, at class load, by passing each literal through
 * toChars and then decrypt.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;

/**
 * Classe permettant d'obtenir les adresses email d'un contact.
 */
public class AdresseEmailParcours extends CursorCollection<WDContact, WDContactAdresseEmail>
{
	private final static String[]	colonnes={
	decrypt(toChars("")), //$NON-NLS-1$
	decrypt(toChars("")), //$NON-NLS-1$
	decrypt(toChars("")), //$NON-NLS-1$
	decrypt(toChars("")), //$NON-NLS-1$
	decrypt(toChars(""))}; //$NON-NLS-1$

	/** Décode une chaîne masquée par un XOR à clé tournante. */
	private static String decrypt(char[] _chars)
	{
		for(int i=0,l=_chars.length;l>i;++i)
		{
			int key;
			// The key cycles through five values by position, so characters 0 and 5 both use 113.
			switch(i%5)
			{
				case 0:
					key=113;
					break;
				case 1:
					key=23;
					break;
				case 2:
					key=35;
					break;
				case 3:
					key=67;
					break;
				default:
					key=107;
			}
			_chars[i]=(char)(key^_chars[i]);
		}
		return new String(_chars).intern();
	}

	private static char[] toChars(String _key)
	{
		char[] chars=_key.toCharArray();
		// A one-character input gets an extra XOR with 'k' here, before decrypt applies its own
		// key.
		if(chars.length==1)
			chars[0]^='k';
		return chars;
	}

	public AdresseEmailParcours(WDContact _parent)
	{
		super(_parent);
	}

	@Override
	protected Cursor queryCursor(WDContact _parent)
	{
		return WDContact.queryData(_parent,colonnes[3],colonnes[1],colonnes[4],colonnes[0],colonnes[2]);
	}

	@Override
	protected WDContactAdresseEmail readElement(Cursor _cursor)
	{
		return new WDContactAdresseEmail(_cursor);
	}

	@Override
	public WDObjet creerVariableParcours()
	{
		return new WDContactAdresseEmail();
	}

	@Override
	public int getTypeElement()
	{
		return 2015;
	}

	@Override
	public Class<WDContactAdresseEmail> getClasseType()
	{
		return WDContactAdresseEmail.class;
	}
}
