/*
 * Barcode value object that exposes its barcode type, content type and content as language
 * properties through PropertyHolder. PROP_CONTENU and the raw value read and write the same
 * content string, which is also its string value. Assigning another barcode copies all three
 * fields, while any other value replaces only the content. razVariable restores the defaults set
 * by the field initialisers.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.PropertyHolder;

/**
 * Code-barres lu par une capture : son contenu (..Contenu, aussi sa valeur), son type (..TypeCodeBarres),
 * le type de son contenu (..TypeContenu) et son contenu brut (..ValeurBrute).
 */
public class WDCodeBarres extends PropertyHolder
{
	/**
	 * The properties returned by getTabProprieteDINO; PropertyHolder.get turns only these names
	 * into proxies.
	 */
	private static final EWDPropriete[] TAB_PROP_CODE_BARRES = { EWDPropriete.PROP_CONTENU,
		EWDPropriete.PROP_TYPECODEBARRES, EWDPropriete.PROP_TYPECONTENU, EWDPropriete.PROP_VALEURBRUTE };

	/** Type de contenu : texte. */
	public static final int CONTENU_TEXTE = 1;

	/**
	 * 23 is the default barcode type, restored by razVariable.
	 */
	private int m_nTypeCodeBarres = 23;
	private int m_nTypeContenu = CONTENU_TEXTE;
	private String m_strContenu = "";

	public WDCodeBarres()
	{
	}

	/**
	 * @param nTypeCodeBarres code du format lu (23 : inconnu)
	 * @param strContenu texte lu (null : rien)
	 */
	public WDCodeBarres(int nTypeCodeBarres, String strContenu)
	{
		m_nTypeCodeBarres = nTypeCodeBarres;
		m_strContenu = strContenu != null ? strContenu : "";
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// PROP_CONTENU is tested before the map lookup, so it works whatever the map gives for its
		// ordinal.
		if (propriete == EWDPropriete.PROP_CONTENU)
			return new WDChaine(m_strContenu);
		// PropertyOrdinalMap.ordinalMap turns the enum ordinal into a case number: 1 reads the
		// barcode type, 2 the content type, 3 the content string. Any other property goes to the
		// parent.
		switch (PropertyOrdinalMap.ordinalMap[propriete.ordinal()])
		{
			case 1:
				return new WDEntier(m_nTypeCodeBarres);
			case 2:
				return new WDEntier(m_nTypeContenu);
			case 3:
				return new WDChaine(m_strContenu);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_CONTENU)
		{
			m_strContenu = valeur.getString();
			return;
		}
		// The cases mirror getProp, so a write through case 3 changes what PROP_CONTENU then
		// reads.
		switch (PropertyOrdinalMap.ordinalMap[propriete.ordinal()])
		{
			case 1:
				m_nTypeCodeBarres = valeur.getInt();
				return;
			case 2:
				m_nTypeContenu = valeur.getInt();
				return;
			case 3:
				m_strContenu = valeur.getString();
				return;
			default:
				super.setProp(propriete, valeur);
		}
	}

	/** Copie d'un autre code-barres (affectation du résultat d'une capture). */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// When checkType gives null, the value goes to the else branch: its string becomes the
		// content and both type fields keep their values.
		WDCodeBarres autre = valeur.checkType(WDCodeBarres.class);
		if (autre != null)
		{
			m_nTypeCodeBarres = autre.m_nTypeCodeBarres;
			m_nTypeContenu = autre.m_nTypeContenu;
			m_strContenu = autre.m_strContenu;
		}
		else
		{
			m_strContenu = valeur.getString();
		}
	}

	@Override
	public String getString()
	{
		return m_strContenu;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_CODE_BARRES;
	}

	@Override
	public void razVariable()
	{
		// Same values as the field initialisers, so a reset object matches a new one.
		m_nTypeCodeBarres = 23;
		m_nTypeContenu = CONTENU_TEXTE;
		m_strContenu = "";
	}
}
