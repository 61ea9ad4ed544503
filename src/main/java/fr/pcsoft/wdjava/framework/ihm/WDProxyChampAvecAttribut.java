/*
 * Shows one container field at one row index. Every property read or write goes to the two
 * abstract methods, which subclasses implement for that row: getProp, setProp, the value and the
 * string form all route there. The value is just the PROP_VALEUR property, so getValeur, setValeur
 * and getString share the same per-row path as any other property.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Un champ vu dans une ligne (indice, base 0) d'un conteneur qui répète ses champs : ses propriétés se lisent
 * et s'affectent pour cette ligne (lirePropriete, affecterPropriete), sa valeur est la propriété Valeur.
 */
public abstract class WDProxyChampAvecAttribut extends WDObjet
{
	/**
	 * The field shared by all rows; the row itself is selected only through indice.
	 */
	protected final ButtonControl champ;
	protected final int indice;

	public WDProxyChampAvecAttribut(ButtonControl champ, int indice)
	{
		this.champ = champ;
		this.indice = indice;
	}

	protected abstract void affecterPropriete(EWDPropriete propriete, WDObjet valeur);

	protected abstract WDObjet lirePropriete(EWDPropriete propriete);

	/** Conteneur du champ. */
	public AbstractElement getConteneur()
	{
		return champ.getMonParent();
	}

	public String _getNom()
	{
		return champ._getNom();
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return lirePropriete(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		affecterPropriete(propriete, valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return lirePropriete(EWDPropriete.PROP_VALEUR);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		affecterPropriete(EWDPropriete.PROP_VALEUR, valeur);
	}

	@Override
	public String getString()
	{
		// The string is read through getValeur, so it always reflects the row's PROP_VALEUR and
		// never the field's own value.
		return getValeur().getString();
	}
}
