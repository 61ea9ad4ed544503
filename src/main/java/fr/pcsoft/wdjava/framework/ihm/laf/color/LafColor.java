/*
 * Immutable wrapper around one ARGB colour int.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.color;

/**
 * Couleur d'un style (couleur Android ARGB).
 */
public class LafColor
{
	/**
	 * Set once in the constructor and returned unchanged by getColor.
	 */
	private final int m_nCouleur;

	public LafColor(int nCouleur)
	{
		m_nCouleur = nCouleur;
	}

	public int getColor()
	{
		return m_nCouleur;
	}
}
