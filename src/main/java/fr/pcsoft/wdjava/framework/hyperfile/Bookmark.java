/*
 * Saved position in a row cache: the row array and its rank, fixed at construction.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Position mémorisée dans un cache d'enregistrements : l'enregistrement courant et son rang.
 */
public class Bookmark
{
	private final RowCache cache;
	private final Object[] row;
	private final int position;

	public Bookmark(RowCache cache, Object[] row, int position)
	{
		this.cache = cache;
		this.row = row;
		this.position = position;
	}

	public Object[] getRow()
	{
		return this.row;
	}

	public int getPosition()
	{
		return this.position;
	}

}
