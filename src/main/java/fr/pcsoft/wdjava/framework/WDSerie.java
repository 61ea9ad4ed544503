/*
 * Carries a fixed list of values, read by position from 1 or joined as tab-separated text.
 * WDTableau.setValeur walks getTabValeurs to fill arrays, with one nested series per row.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Serie de valeurs [a, b, ...] : sert a affecter un tableau (une sous-serie par ligne pour deux dimensions).
 */
public class WDSerie extends WDObjet
{
	private final WDObjet[] m_tabValeur;

	public WDSerie(WDObjet[] valeurs)
	{
		// The array is kept as given, so later changes to it by the caller show through; null
		// becomes an empty series.
		m_tabValeur = valeurs == null ? new WDObjet[0] : valeurs;
	}

	public WDObjet[] getTabValeurs()
	{
		return m_tabValeur;
	}

	public int getNbValeur()
	{
		return m_tabValeur.length;
	}

	@Override
	public boolean isSerie()
	{
		return true;
	}

	@Override
	public boolean isNumerique()
	{
		return false;
	}

	@Override
	public boolean isChaine()
	{
		return false;
	}

	/** Valeur i (base 1). */
	@Override
	public WDObjet get(int i)
	{
		if (i < 1 || i > m_tabValeur.length)
		{
			// If raiseError returns, an index outside 1..length yields null.
			WDErreurManager.raiseError("[" + i + "] / " + m_tabValeur.length);
			return null;
		}
		return m_tabValeur[i - 1];
	}

	/** Les valeurs separees par des tabulations. */
	@Override
	public String getString()
	{
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < m_tabValeur.length; i++)
		{
			if (i > 0)
			{
				s.append('\t');
			}
			// A nested series adds its own tab-joined text, so rows and columns are not told apart
			// in the result.
			s.append(m_tabValeur[i].getString());
		}
		return s.toString();
	}
}
