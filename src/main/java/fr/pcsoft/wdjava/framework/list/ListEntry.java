/*
 * Pairs a key and a value with the ListData that created it. clear drops both references when the
 * list is released. toString dereferences both, so it must not be called after clear.
 */
package fr.pcsoft.wdjava.framework.list;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Element d'une liste.
 */
class ListEntry {
	final ListData list;
	
	private WDObjet key;
	private WDObjet value;
	
	public ListEntry(ListData list, WDObjet key, WDObjet value) {
		this.list = list;
		
		this.key	= key;
		this.value	= value;
	}
	
	public WDObjet getValue() {
		return value;
	}
	
	public WDObjet getKey() {
		return key;
	}
	
	public void clear() {
		this.key	= null;
		this.value	= null;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getKey().getString() + " " + getValue().getString();
	}
}
