/*
 * Mutable width and height pair, with public fields and Android-style getters.
 */
package fr.pcsoft.wdjava.framework.ihm.utils;

/**
 * Largeur et hauteur (en pixels).
 */
public class Dimension
{
	public int m_nLargeur;
	public int m_nHauteur;

	public Dimension(int nLargeur, int nHauteur)
	{
		m_nLargeur = nLargeur;
		m_nHauteur = nHauteur;
	}

	public int getWidth()
	{
		return m_nLargeur;
	}

	public int getHeight()
	{
		return m_nHauteur;
	}
}
