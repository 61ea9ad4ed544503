/*
 * Base for content-provider rows shown as language objects. A subclass reads its columns from a
 * Cursor and builds ContentProviderOperation builders to insert, update or delete the row. The
 * shared state is the row id, read from BaseColumns._ID, and the modified flag; razVariable resets
 * both.
 */
package fr.pcsoft.wdjava.framework.poo.cursor;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;

import fr.pcsoft.wdjava.framework.charset.CursorUtils;
import fr.pcsoft.wdjava.framework.poo.PropertyHolder;

/**
 * Élément d'une CursorCollection : une ligne d'un fournisseur de contenu, identifiée par son ID
 * (-1 tant qu'elle n'est pas enregistrée), qui sait produire ses opérations d'insertion, de mise à jour
 * et de suppression.
 *
 * @param <T> le contexte (propriétaire) qui regroupe les opérations
 */
public abstract class CursorElement<T extends BatchContext> extends PropertyHolder
{
	/** ID de la ligne, -1 si l'élément n'est pas enregistré. */
	protected long rowId = -1;

	/** Indique si l'élément a été modifié depuis sa lecture. */
	protected boolean modifie = false;

	public CursorElement()
	{
	}

	/**
	 * Élément lu sur la ligne courante du curseur.
	 */
	public CursorElement(Cursor cursor)
	{
		// Reads the _ID column of the cursor's current row.
		rowId = CursorUtils.getLong(cursor, BaseColumns._ID);
	}

	public long getId()
	{
		return rowId;
	}

	public boolean isModifie()
	{
		return modifie;
	}

	/**
	 * Opération d'insertion de l'élément sous le parent d'ID donné.
	 */
	public abstract ContentProviderOperation.Builder buildInsertOperation(long idParent);

	/**
	 * Opération de mise à jour de l'élément, null s'il n'est pas enregistré.
	 */
	public abstract ContentProviderOperation.Builder buildUpdateOperation();

	/**
	 * Opération de suppression de l'élément, null s'il n'est pas enregistré.
	 */
	public abstract ContentProviderOperation.Builder buildDeleteOperation();

	@Override
	public void razVariable()
	{
		// After a reset the element counts as not saved, so under the contract of
		// buildUpdateOperation and buildDeleteOperation it has nothing to update or delete, and
		// only an insert applies.
		rowId = -1;
		modifie = false;
	}
}
