/*
 * Abstract row list of a repeating zone. Subclasses supply the storage and the view notifications,
 * and the base builds moving a row from getItem, removeItem and insertItem.
 */
package fr.pcsoft.wdjava.framework.ihm.zr;

import java.util.Comparator;

/**
 * Modèle de données d'une zone répétée : la liste de ses lignes.
 * Les implémentations rangent les lignes dans leur modèle interne (getModel) et préviennent la vue.
 */
public abstract class ModeleBase
{
	/** Ajoute un élément à la fin. */
	public abstract void add(Object _object);

	/** Insère un élément à la position donnée (base 0). */
	public abstract void insertItem(Object _object, int _position);

	/** Trie les éléments. */
	public abstract void sort(Comparator _comparator);

	/** Signale que les éléments de _firstIndex à _lastIndex ont changé. */
	public abstract void notifyRangeChanged(int _firstIndex, int _lastIndex);

	public abstract int getCount();

	public abstract Object getItem(int _position);

	/** Remplace l'élément de la position donnée. */
	public abstract void replaceItem(Object _element, int _position, boolean _doRefresh);

	public abstract void removeItem(int _position);

	/** Libère le modèle. */
	public abstract void release();

	/** Le modèle interne (celui que lit la vue). */
	public abstract Object getModel();

	/** Supprime tous les éléments ; les implémentations vident aussi leur modèle interne. */
	public void clear()
	{
		// RAS : le modèle de base ne garde pas d'élément
	}

	/** Déplace l'élément de la position _source à la position _destination (base 0). */
	public void moveItem(int _source, int _destination)
	{
		// The element is read before removal. The destination is an index in the list after
		// removal: moving 0 to 2 in A,B,C,D removes A to give B,C,D, then inserts at 2, giving
		// B,C,A,D.
		Object element = getItem(_source);
		removeItem(_source);
		insertItem(element, _destination);
	}
}
