/*
 * Holds a row's attribute values in an array that grows when an index beyond its end is read or
 * written; the new slots are filled with empty strings. get resolves a name first as an attribute
 * of the zone, then as a field of the zone seen through this row, and raises an error otherwise. A
 * background colour change asks the zone to refresh this row.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Ligne d'une zone répétée : la valeur de chaque attribut, dans l'ordre des attributs, et la couleur de
 * fond de la ligne. zr[i].ATT_x se lit et s'affecte par get("ATT_x").
 */
public class ElementModele extends WDObjet
{
	private final WDZoneRepetee m_zoneRepetee;
	private WDObjet[] m_valeurs;
	private int m_nCouleurFond = -1;

	ElementModele(WDZoneRepetee zoneRepetee, WDObjet[] valeurs)
	{
		m_zoneRepetee = zoneRepetee;
		m_valeurs = valeurs;
	}

	public WDObjet getValeurAttribut(int nIndice)
	{
		// Reading past the end grows the array, so the read itself changes the row's length; a
		// negative index still throws ArrayIndexOutOfBoundsException.
		if (nIndice >= m_valeurs.length)
		{
			// attribut ajouté après la ligne : valeur vide
			setValeurAttribut(nIndice, new WDChaine(""));
		}
		return m_valeurs[nIndice];
	}

	public void setValeurAttribut(int nIndice, WDObjet valeur)
	{
		if (nIndice >= m_valeurs.length)
		{
			// Example: with 2 values and index 4, the array grows to 5; slots 2 and 3 get empty
			// strings and slot 4 gets the value.
			WDObjet[] valeurs = new WDObjet[nIndice + 1];
			System.arraycopy(m_valeurs, 0, valeurs, 0, m_valeurs.length);
			for (int i = m_valeurs.length; i < valeurs.length; i++)
			{
				valeurs[i] = new WDChaine("");
			}
			m_valeurs = valeurs;
		}
		m_valeurs[nIndice] = valeur;
	}

	public int getNombreValeurs()
	{
		return m_valeurs.length;
	}

	/** Couleur de fond de la ligne (-1 : celle de la zone répétée). */
	public void setCouleurFond(int nCouleur)
	{
		m_nCouleurFond = nCouleur;
		// The zone redraws this row right away.
		m_zoneRepetee.majLigne(this);
	}

	public int getCouleurFond()
	{
		return m_nCouleurFond;
	}

	/**
	 * Valeur de l'attribut nommé dans la ligne ; l'affecter modifie la ligne. Un champ de la zone nommé est vu
	 * dans la ligne (ChampAttributProxy) : zr[i].CHAMP..Visible se lit et s'affecte pour la ligne i.
	 */
	@Override
	public WDObjet get(String strNom)
	{
		int indice = m_zoneRepetee.getIndiceAttribut(strNom);
		// A field is looked up only when the name is not an attribute, so an attribute wins over a
		// field with the same name.
		ButtonControl champ = indice < 0 ? m_zoneRepetee.getElement(strNom) : null;
		// The field proxy is used only when the row is part of the zone; otherwise the name falls
		// through to the error below.
		if (champ != null && m_zoneRepetee.positionLigne(this) >= 0)
		{
			// un champ de la zone : ses propriétés se lisent et s'affectent pour cette ligne
			return new ChampAttributProxy(m_zoneRepetee, champ, m_zoneRepetee.positionLigne(this));
		}
		if (indice < 0)
		{
			// The error names the zone and the unknown name as "zone.name", and null is returned
			// to the caller.
			WDErreurManager.raiseError(m_zoneRepetee._getNom() + "." + strNom);
			return null;
		}
		return getValeurAttribut(indice);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_CHAINE;
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	/** La ligne en chaîne : les valeurs des attributs séparées par des tabulations. */
	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < m_valeurs.length; i++)
		{
			if (i > 0)
			{
				sb.append('\t');
			}
			// An empty row gives "", and a row with one value gives that value with no tab.
			sb.append(m_valeurs[i].getString());
		}
		return sb.toString();
	}
}
