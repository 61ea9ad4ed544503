/*
 * Orders contacts by their name field, using case-sensitive String.compareTo ordering.
 */
package fr.pcsoft.wdjava.framework.contact;

import java.util.Comparator;

final class ContactNameComparator implements Comparator<WDContact> {
	@Override
	public int compare(WDContact a,WDContact b) {
		return a.name.compareTo(b.name);
	}
}
