/*
 * Base for language objects whose members are properties. get turns a name into a PropertyProxy
 * when the subclass lists that property in getTabProprieteDINO, and otherwise defers to WDObjet.
 * getClone copies the object with Object.clone.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Objet du langage dont les membres sont des propriétés (getProp/setProp).<br>
 * Un membre désigné par son nom est rendu sous la forme d'un proxy vers la propriété correspondante.
 */
public abstract class PropertyHolder extends WDObjet
{
	/**
	 * @return les propriétés exposées par l'objet
	 */
	public abstract EWDPropriete[] getTabProprieteDINO();

	/**
	 * Remet l'objet dans son état initial.
	 */
	public abstract void razVariable();

	/**
	 * Copie de l'objet lui-même (et non de la valeur qu'il rend).
	 */
	@Override
	public WDObjet getClone()
	{
		try
		{
			// Object.clone is shallow and throws CloneNotSupportedException unless the runtime
			// class implements Cloneable; that exception is rethrown unchecked.
			return (WDObjet) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Membre désigné par son nom : proxy vers la propriété de même nom si l'objet l'expose.
	 */
	@Override
	public WDObjet get(String nom)
	{
		EWDPropriete propriete = EWDPropriete.getPropByName(nom);
		if (propriete != null)
		{
			// A linear search of the exposed array. A known property that this object does not
			// expose falls through to WDObjet.get, just like an unknown name.
			for (EWDPropriete exposee : getTabProprieteDINO())
			{
				if (exposee == propriete)
				{
					return new PropertyProxy(this, propriete);
				}
			}
		}
		return super.get(nom);
	}
}
