/*
 * Contact note stored in the Note.NOTE column: it extends ContactDataOperations directly, so
 * unlike the typed data it has no type or label, only one text exposed as VALEUR.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Note;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.CursorUtils;

/**
 * Note d'un contact : sa valeur est le texte de la note.
 */
public class WDContactNote extends ContactDataOperations
{
	public final static EWDPropriete[] TAB_PROP_NOTE = { EWDPropriete.PROP_VALEUR };

	private String note = "";

	public WDContactNote()
	{
	}

	public WDContactNote(Cursor _cursor)
	{
		super(_cursor);
		note = CursorUtils.getString(_cursor, Note.NOTE);
	}

	@Override
	public int getTypeVarExt()
	{
		return 2021;
	}

	@Override
	protected String getMimeType()
	{
		return Note.CONTENT_ITEM_TYPE;
	}

	@Override
	public ContentProviderOperation.Builder buildInsertOperation(long _idContact)
	{
		return super.buildInsertOperation(_idContact).withValue(Note.NOTE, note);
	}

	@Override
	public ContentProviderOperation.Builder buildUpdateOperation()
	{
		ContentProviderOperation.Builder builder = super.buildUpdateOperation();
		// When the parent returns no builder, none is produced and the note is not written.
		return (builder != null) ? builder.withValue(Note.NOTE, note) : null;
	}

	@Override
	public void setValeur(WDObjet _valeur)
	{
		String texte = _valeur.getString();
		// Only a different text sets the modified flag; assigning the same note again leaves it
		// untouched.
		if (!note.equals(texte))
		{
			note = texte;
			modifie = true;
		}
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaine(note);
	}

	@Override
	public String getString()
	{
		// Returns the stored string directly, without wrapping it in a WDChaine as getValeur does.
		return note;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_NOTE;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		note = "";
	}
}
