/*
 * Per-row attribute of a repeating zone that reads and writes through the zone's current row,
 * using the index it was given when attached. It also holds an optional linked field and property,
 * defaulting to the value property, and a default value for rows that received none; this class
 * only stores those.
 */
package fr.pcsoft.wdjava.framework.ihm.zr;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.ihm.ButtonControl;
import fr.pcsoft.wdjava.framework.ihm.WDAttribut;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;

/**
 * Attribut de zone répétée : une valeur par ligne, éventuellement reliée à une propriété d'un champ de la
 * zone (la valeur d'une image, le libellé d'un libellé, la visibilité...). Sa valeur est celle de la ligne en
 * cours de sa zone répétée.
 */
public class WDAttributZR extends AbstractElement implements WDAttribut
{
	private WDZoneRepetee m_zoneRepetee = null;
	/**
	 * Stays -1 until setZoneRepetee attaches the attribute.
	 */
	private int m_nIndice = -1;
	private ButtonControl m_champAssocie = null;
	private EWDPropriete m_proprieteAssociee = EWDPropriete.PROP_VALEUR;
	private WDObjet m_valeurDefaut = null;

	/** Rattache l'attribut à sa zone répétée, à l'indice donné (ordre d'ajout). */
	public void setZoneRepetee(WDZoneRepetee zoneRepetee, int nIndice)
	{
		m_zoneRepetee = zoneRepetee;
		m_nIndice = nIndice;
		setMonParent(zoneRepetee);
	}

	public WDZoneRepetee getZoneRepetee()
	{
		return m_zoneRepetee;
	}

	public int getIndiceAttribut()
	{
		return m_nIndice;
	}

	public void setChampAssocie(ButtonControl champ)
	{
		m_champAssocie = champ;
	}

	public ButtonControl getChampAssocie()
	{
		return m_champAssocie;
	}

	public void setProprieteAssocie(EWDPropriete propriete)
	{
		m_proprieteAssociee = propriete;
	}

	public EWDPropriete getProprieteAssociee()
	{
		return m_proprieteAssociee;
	}

	/** Valeur de l'attribut dans une ligne qui n'en a pas reçu. */
	public void setValeurDefautAttribut(WDObjet valeur)
	{
		m_valeurDefaut = valeur;
	}

	@Override
	public WDObjet getValeurDefautAttribut()
	{
		return m_valeurDefaut;
	}

	/** Valeur de l'attribut dans la ligne en cours ; chaîne vide sans ligne en cours. */
	@Override
	public WDObjet getValeur()
	{
		int ligne = m_zoneRepetee != null ? m_zoneRepetee.getLigneCourante() : -1;
		// Rows are numbered from 1, so 0 or below means no current row, as does a detached
		// attribute; reading then gives an empty string rather than an error.
		if (ligne < 1)
		{
			return new WDChaine("");
		}
		return m_zoneRepetee.getLigne(ligne).getValeurAttribut(m_nIndice);
	}

	/** Affecte la valeur de l'attribut dans la ligne en cours. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		int ligne = m_zoneRepetee != null ? m_zoneRepetee.getLigneCourante() : -1;
		if (ligne < 1)
		{
			// Writing without a current row raises an error, unlike reading.
			WDErreurManager.raiseError(_getNom() + " : la zone répétée n'a pas de ligne en cours");
			return;
		}
		m_zoneRepetee.setValeurAttribut(ligne, m_nIndice, valeur.getValeur().getClone());
	}
}
