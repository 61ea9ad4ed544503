/*
 * Holds an ordered list of key/value pairs with a cursor. `position` is a zero-based index, while
 * every index argument and getPosition use one-based numbers. The lookup and navigation methods
 * (first, last, next, previous, itemAt, findKey, findValue) move the cursor on success and set
 * `valid` (an item was found) and `endReached` (the search or walk ran out). Callers read these
 * flags afterwards through isValid and isEndReached. A miss returns a new empty WDChaine rather
 * than null, and most methods are synchronized on the instance so the cursor and flags change
 * together.
 */
package fr.pcsoft.wdjava.framework.list;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 *  Classe stockant les element d'une liste 
 */
public class ListData {

	public final static String TAG = decode(toChars(""));
	
	/**
	 * Zero-based index of the current entry; -1 means nothing is selected, the value removeAll
	 * restores and the first add replaces with 0.
	 */
	private int		position	= -1;
	private boolean	endReached	= false;
	private boolean	valid		= false;

	private	ArrayList	items		= new ArrayList();
	
	/**
	 * XORs each character in place with a key picked by its index modulo 5, then returns the
	 * interned string.
	 */
	private static String decode(char[] buffer) {
		for (int i = 0, length = buffer.length; length > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 25;
				break;
			case 1:
				key = 36;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 13;
				break;
			default:
				key = 123;
				break;
			}
			buffer[i] ^= key;
		}
		return new String(buffer).intern();
	}
	
	/**
	 * A single-character input gets one extra XOR before decode is applied.
	 */
	private static char[] toChars(String s) {
	    char[] buffer = s.toCharArray();
	    if (buffer.length == 1) buffer[0] ^= 123;
	    return buffer;
	}
	
	/**
	 * Returns the first match in list order, so with duplicate values the earliest wins. The
	 * result is one-based, so a match at slot 2 returns 3; a miss returns -1, sets endReached and
	 * leaves position unchanged.
	 */
	public synchronized int findValue(WDObjet objet) {
		valid = false;
		endReached = false;

		int i = 0;
		for (Object obj : items) {
			ListEntry entry = (ListEntry)obj;
			// Type names must match exactly here, whereas findKey also lets two numeric operands
			// reach opEgal.
			if (objet.getNomType().equals(entry.getValue().getNomType())) {
				if (objet.opEgal(entry.getValue())) {
					valid = true;
					position = i;
					break;
				}
			}
			i++;
		}
        
		if (valid) {
			return position + 1;
		} else {
			endReached = true;
			return -1;
		}
	}
	
	public synchronized WDObjet last() {
		WDObjet result = null;

		if (!items.isEmpty()) {
			position = items.size() - 1;
			endReached = false;
			valid = true;
			ListEntry entry = (ListEntry) items.get(position);
			result = entry.getValue();
		} else {
			valid = false;
			endReached = true;
			result = new WDChaine("");
		}
        
		return result;
	}
	
	public synchronized WDObjet itemAt(int index) {
		WDObjet result = null;

		// Converts the one-based index: index 0 or any index above size fails, clears valid and
		// leaves the cursor where it was.
		int pos = index - 1;
		if ((pos >= 0) && (pos < items.size())) {
			position = pos;
			valid = true;
			endReached = false;
			ListEntry entry = (ListEntry) items.get(position);
			result = entry.getValue();
		} else {
			valid = false;
			endReached = true;
			result = new WDChaine("");
		}
        
		return result;
	}
	
	/**
	 * Appends at the end. Only an add on a cursor still at -1 moves it to 0, so later adds never
	 * shift the current entry.
	 */
	public synchronized void add(WDObjet key, WDObjet value) {
		// On stoke des clones des hashkey / objets
		key = key.getClone();
		value = value.getClone();
		
		ListEntry entry = new ListEntry(this, key, value);
		
		items.add(entry);
        
        if (position == -1) {
            position = 0;
        }
	}
	
	public synchronized void set(WDObjet key, WDObjet value, int index) {
		int pos = index - 1;
		// An out-of-range index is ignored silently and leaves the flags untouched. The
		// replacement is inserted back at the same slot.
		if ((pos >= 0) && (pos < items.size())) {
			// On stoke des clones des hashkey / objets
			key = key.getClone();
			value = value.getClone();

			// On supprime l'ancienne valeur
			items.remove(pos);
			// puis on ajoute la nouvelle 
			ListEntry entry = new ListEntry(this, key, value);
			items.add(pos, entry);
		}
	}
	
	/**
	 * Collections.sort is stable, so entries with equal keys keep their insertion order. The
	 * cursor index is not updated and may afterwards designate a different entry.
	 */
	public synchronized void sort(boolean asc) {
		ItemComparator comparator = new ItemComparator(this, asc);
		Collections.sort(items, comparator);
	}
	
	public synchronized WDObjet findKey(WDObjet objet) {
		valid = false;
		endReached = false;

		WDObjet result = null;
		
		int i = 0;
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			ListEntry entry = (ListEntry) iterator.next();
            // When both operands are numeric the type-name check is skipped and they go straight
            // to opEgal.
            boolean isNumerique = objet.isNumerique() && entry.getKey().isNumerique();
			if (isNumerique || objet.getNomType().equals(entry.getKey().getNomType())) {
				if (objet.opEgal(entry.getKey())) {
					result = entry.getValue();
					valid = true;
					position = i;
					break;
				}
			}
			i++;
		}
        
		// A null result means no key matched; on a hit, position was moved to the matching slot.
		if (result == null) {
			endReached = true;
			result = new WDChaine("");
		}
        
		return result;
	}
	
	/**
	 * Leaves items null, so this must be the last call made on the instance; the registry calls it
	 * after removeAll.
	 */
	public void release() {
		if (null != items) {
			if (!items.isEmpty()) {
				for (Object item : items) {
					if (item != null) {
						((ListEntry) item).clear();
					}
				}

				items.clear();
			}

			items = null;
		}
	}
	
	public synchronized void remove(int index) {
		int pos = index - 1;
		if ((pos >= 0) && (pos < items.size())) {
			items.remove(pos);

			// After removal, pos equal to size means the removed entry was the last one. For
			// example, removing index 3 of 3 items leaves size 2, so the flags are cleared; the
			// cursor index itself is not adjusted.
			if ((pos < 0) || (pos >= items.size())) {
				endReached = true;
				valid = false;
			}
		} else {
			endReached = true;
			valid = false;
		}
	}
	
	/**
	 * Reads by one-based index without moving the cursor, but still updates valid and endReached.
	 */
	public synchronized WDObjet valueAt(int index) {
		WDObjet result = null;

		int pos = index - 1;
		if ((pos >= 0) && (pos < items.size())) {
			valid = true;
			endReached = false;
			ListEntry entry = (ListEntry) items.get(pos);
			result = entry.getValue();
		} else {
			valid = false;
			endReached = true;
			result = new WDChaine("");
		}
        
		return result;
	}
	
	public synchronized boolean isEndReached() {
		return endReached;
	}
	
	public synchronized WDObjet next() {
		WDObjet result = null;

		// Fails without moving when the cursor is on the last entry. For example, with 3 items and
		// position 2, position+1 equals size.
		if (items.isEmpty() || ((position + 1) >= items.size())) {
			endReached = true;
			valid = false;
			result = new WDChaine("");
		} else {
			position++;
			endReached = false;
			valid = true;
			ListEntry entry = (ListEntry) items.get(position);
			result = entry.getValue();
		}
        
		return result;
	}
	
	/**
	 * Resets the cursor and valid but leaves endReached as it was.
	 */
	public synchronized void removeAll() {
		items.clear();
		position = -1;
		valid = false;
	}
	
	public synchronized int size() {
		return items.size();
	}
	
	public synchronized WDObjet previous() {
		WDObjet result = null;

		// Fails without moving when the cursor is already at slot 0 or still at -1.
		if (items.isEmpty() || ((position - 1) < 0)) {
			endReached = true;
			valid = false;
			result = new WDChaine("");
        } else {
			position--;
			endReached = false;
			valid = true;
			ListEntry entry = (ListEntry) items.get(position);
			result = entry.getValue();
		}
        
		return result;
	}
	
	public synchronized int getPosition() {
		// Returns 0 when no entry is selected (position -1).
		return position + 1;
	}
	
	/**
	 * Returns null when the cursor is outside the list; ListRegistry.currentKey turns that null
	 * into an error.
	 */
	public synchronized WDObjet currentKey() {
		WDObjet key = null;
		
		if ((position >= 0) && (position < items.size())) {
			ListEntry entry = (ListEntry) items.get(position);
			key = entry.getKey();
		}
        
		return key;
	}
	
	public synchronized boolean isValid() {
		return valid;
	}
	
	public synchronized WDObjet first() {
		WDObjet result = null;

		if (!items.isEmpty()) {
			position = 0;
			endReached = false;
			valid = true;
			ListEntry entry = (ListEntry) items.get(position);
			result = entry.getValue();
		} else {
			valid = false;
			endReached = true;
			result = new WDChaine("");
		}
        
		return result;
	}
}
