/*
 * Reads Android cursor columns by name, turning an absent column or a SQL NULL into a default (""
 * or -1), and closes a cursor only while it is still open.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.database.Cursor;

/**
 * Lecture des colonnes d'un curseur par leur nom.
 */
public final class CursorUtils
{
	private CursorUtils()
	{
	}

	/**
	 * @return la chaîne de la colonne, "" si la colonne est absente ou nulle
	 */
	public static String getString(Cursor cursor, String colonne)
	{
		// getColumnIndex returns -1 for an unknown column.
		int index = cursor.getColumnIndex(colonne);
		String valeur = (index >= 0) ? cursor.getString(index) : null;
		return (valeur != null) ? valeur : "";
	}

	/**
	 * @return l'entier long de la colonne, -1 si la colonne est absente ou nulle
	 */
	public static long getLong(Cursor cursor, String colonne)
	{
		int index = cursor.getColumnIndex(colonne);
		// A stored -1 gives the same result as a missing or null column.
		return (index >= 0 && !cursor.isNull(index)) ? cursor.getLong(index) : -1L;
	}

	/**
	 * @return l'entier de la colonne, -1 si la colonne est absente ou nulle
	 */
	public static int getInt(Cursor cursor, String colonne)
	{
		int index = cursor.getColumnIndex(colonne);
		return (index >= 0 && !cursor.isNull(index)) ? cursor.getInt(index) : -1;
	}

	/**
	 * Ferme le curseur s'il est ouvert.
	 */
	public static void close(Cursor cursor)
	{
		if (cursor != null && !cursor.isClosed())
		{
			// Checking isClosed first means calling this twice on the same cursor does no harm.
			cursor.close();
		}
	}
}
