/*
 * Compares rows column by column in the given order. The first column whose values differ decides,
 * and that column's sign sets the direction.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Ordre des lignes d'un tableau a deux dimensions selon plusieurs colonnes (base 1) ; une colonne negative
 * trie en ordre decroissant.
 */
class ColumnsComparator implements Comparator<WDTableau>
{
	private final int[] m_tabColonne;

	ColumnsComparator(int[] colonnes)
	{
		m_tabColonne = colonnes;
	}

	@Override
	public int compare(WDTableau a, WDTableau b)
	{
		// Example: columns {2, -1} compare column 2 ascending, then on a tie column 1 descending.
		// When every listed column ties, the result is 0.
		for (int colonne : m_tabColonne)
		{
			int c = Math.abs(colonne);
			int ordre = WDObjet.comparer(a.get(c), b.get(c));
			if (ordre != 0)
			{
				return colonne < 0 ? -ordre : ordre;
			}
		}
		return 0;
	}
}
