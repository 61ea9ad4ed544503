/*
 * Splits a string on a separator one part per call to testParcours, writing each part into the
 * loop variable and its rank into the optional index variable. m_nDebut is a cursor into the
 * string, and the loop ends once it moves past the last character. finParcours and release drop
 * the string, so any later test returns false.
 */
package fr.pcsoft.wdjava.framework.pourtout.chaine;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/**
 * POUR TOUTE CHAINE variable [, indice] DE chaîne SEPAREE PAR séparateur : la variable prend tour à tour chacune des
 * parties de la chaîne (une partie vide entre deux séparateurs compte), l'indice leur rang (base 1). Une chaîne vide
 * n'a aucune partie.
 */
public class WDParcoursSousChaine implements IWDParcours
{
	private WDObjet m_variable;
	private WDObjet m_indice;
	private String m_strChaine;
	private final String m_strSeparateur;
	/**
	 * Start of the next part. Past the last part it is set to length + 1. For "a,b," with ",": "a"
	 * gives cursor 2, "b" gives 4, which equals the length, so a final empty part is read and the
	 * cursor becomes 5.
	 */
	private int m_nDebut = 0;
	private int m_nRang = 0;

	private WDParcoursSousChaine(WDObjet variable, WDObjet indice, String strChaine, String strSeparateur)
	{
		m_variable = variable;
		m_indice = indice;
		m_strChaine = strChaine;
		m_strSeparateur = strSeparateur;
	}

	/** nOptions : options du parcours reçues du code généré (2 : parcours du début à la fin, le seul sens écrit). */
	public static IWDParcours pourTout(WDObjet variable, String strChaine, String strSeparateur, int nOptions)
	{
		return new WDParcoursSousChaine(variable, null, strChaine, strSeparateur);
	}

	public static IWDParcours pourTout(WDObjet variable, WDObjet indice, String strChaine, String strSeparateur, int nOptions)
	{
		return new WDParcoursSousChaine(variable, indice, strChaine, strSeparateur);
	}

	@Override
	public boolean testParcours()
	{
		// A null or empty string yields no part at all, not one empty part.
		if (m_strChaine == null || m_strChaine.equals("") || m_nDebut > m_strChaine.length())
			return false;
		// With an empty separator there is no search, so the whole string becomes the single part.
		int nFin = m_strSeparateur.equals("") ? -1 : m_strChaine.indexOf(m_strSeparateur, m_nDebut);
		String strPartie;
		if (nFin < 0)
		{
			strPartie = m_strChaine.substring(m_nDebut);
			m_nDebut = m_strChaine.length() + 1;
		}
		else
		{
			strPartie = m_strChaine.substring(m_nDebut, nFin);
			m_nDebut = nFin + m_strSeparateur.length();
		}
		// The rank is counted here, so the first part gets 1.
		m_nRang++;
		m_variable.setValeur(strPartie);
		if (m_indice != null)
			m_indice.setValeur(m_nRang);
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return m_variable;
	}

	@Override
	public void finParcours()
	{
		release();
	}

	@Override
	public void release()
	{
		m_strChaine = null;
		m_indice = null;
	}
}
