/*
 * Orders ListEntry objects by their keys for ListData.sort. In ascending mode numeric keys come
 * before non-numeric ones, and keys of the same kind are ranked with opSup and opEgal. Descending
 * mode reverses every one of these outcomes.
 */
package fr.pcsoft.wdjava.framework.list;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.Comparator;

class ItemComparator implements Comparator {
	private boolean ascending = true;
	
	final ListData list;
	
	public ItemComparator(ListData list, boolean ascending) {
		this.list = list;
		
		this.ascending = ascending;
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		// Starts at -1, so in ascending mode a key that is neither greater than nor equal to the
		// other falls through as "less". The descending branch sets every case explicitly instead.
		int result = -1;
		WDObjet objValue1 = ((ListEntry) o1).getKey();
		WDObjet objValue2 = ((ListEntry) o2).getKey();
		
		if (ascending) {
			if (objValue1.isNumerique() && !objValue2.isNumerique()) {
				result = -1;
			} else if (!objValue1.isNumerique() && objValue2.isNumerique()) {
				result = 1;
			} else if (objValue1.opSup(objValue2)) {
				result = 1;
			} else if (objValue1.opEgal(objValue2)) {
				result = 0;
			}
		} else {
			if (objValue1.isNumerique() && !objValue2.isNumerique()) {
				result = 1;
			} else if (!objValue1.isNumerique() && objValue2.isNumerique()) {
				result = -1;
			} else if (objValue1.opSup(objValue2)) {
				result = -1;
			} else if (objValue1.opEgal(objValue2)) {
				result = 0;
			} else {
				result = 1;
			}
		}
		return result;
	}
}
