/*
 * Compares two WDObjet values one accessor at a time, in array order, and the first difference
 * decides the order.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Ordre des objets d'un tableau selon plusieurs membres.
 */
class AccessorComparator implements Comparator<WDObjet>
{
	private final WDCollectionAccessor[] m_tabAccesseur;
	private final boolean[] m_tabCroissant;

	AccessorComparator(WDCollectionAccessor[] accesseurs, boolean[] croissants)
	{
		m_tabAccesseur = accesseurs;
		m_tabCroissant = croissants;
	}

	@Override
	public int compare(WDObjet a, WDObjet b)
	{
		for (int i = 0; i < m_tabAccesseur.length; i++)
		{
			// A null accessor is skipped and compares as equal.
			if (m_tabAccesseur[i] == null)
			{
				continue;
			}
			int ordre = WDObjet.comparer(m_tabAccesseur[i].getMemberValue(a), m_tabAccesseur[i].getMemberValue(b));
			if (ordre != 0)
			{
				// A descending entry negates the order.
				return m_tabCroissant[i] ? ordre : -ordre;
			}
		}
		return 0;
	}
}
