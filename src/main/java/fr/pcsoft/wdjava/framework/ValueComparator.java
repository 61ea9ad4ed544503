/*
 * Compares two language values with WDObjet.comparer and negates the result when descending order
 * is asked for.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Ordre des valeurs du langage.
 */
class ValueComparator implements Comparator<WDObjet>
{
	private final boolean m_bCroissant;

	ValueComparator(boolean croissant)
	{
		m_bCroissant = croissant;
	}

	@Override
	public int compare(WDObjet a, WDObjet b)
	{
		int ordre = WDObjet.comparer(a, b);
		return m_bCroissant ? ordre : -ordre;
	}
}
