/*
 * Compares two rows of a two-dimensional array by the value in one column, and reverses the sign
 * of the result for descending order.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Ordre des lignes d'un tableau a deux dimensions selon une colonne (base 1).
 */
class ColumnComparator implements Comparator<WDTableau>
{
	private final int m_nColonne;
	private final boolean m_bCroissant;

	ColumnComparator(int colonne, boolean croissant)
	{
		m_nColonne = colonne;
		m_bCroissant = croissant;
	}

	@Override
	public int compare(WDTableau a, WDTableau b)
	{
		int ordre = WDObjet.comparer(a.get(m_nColonne), b.get(m_nColonne));
		return m_bCroissant ? ordre : -ordre;
	}
}
