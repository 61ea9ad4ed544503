/*
 * Abstract base for language collections: a lookup by name through get forwards to
 * getElementByName, and each subclass supplies razVariable to reset its contents.
 */
package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Base des collections du langage : un objet qui est sa propre valeur et donne accès à ses éléments.
 */
public abstract class BaseCollection extends WDObjet implements CollectionAccess
{
	/**
	 * Élément désigné par son nom (collection[nom]).
	 */
	@Override
	public WDObjet get(String nom)
	{
		return getElementByName(nom);
	}

	/**
	 * Remet la collection dans son état initial.
	 */
	public abstract void razVariable();
}
