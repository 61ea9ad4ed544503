/*
 * Orders language values by passing each pair to a project procedure and using the integer it
 * returns as the comparison result. The procedure runs once for every comparison.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.util.Comparator;

/**
 * Ordre donne par une procedure du projet qui recoit deux elements et renvoie un nombre negatif, nul ou positif.
 */
class CallbackComparator implements Comparator<WDObjet>
{
	private final WDCallback m_callback;

	CallbackComparator(WDCallback callback)
	{
		m_callback = callback;
	}

	@Override
	public int compare(WDObjet a, WDObjet b)
	{
		return m_callback.executerProcedureCallback(new WDObjet[]{a, b}).getInt();
	}
}
