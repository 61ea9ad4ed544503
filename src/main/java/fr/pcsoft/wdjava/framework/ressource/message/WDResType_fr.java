/*
 * Supplies a fixed table of key/value string pairs as a ListResourceBundle for the fr locale. The
 * static initializer builds every key and value by passing a literal through prepareChars and then
 * decodeChars, so the table is complete once the class is initialized. ResourceBundle reads the
 * pairs through getContents. The two helpers work like those in WDMSG but use their own key
 * values: 84, 97, 127, 7 and 95 for the cycle, and 95 for the one-character step.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name: for base name WDResType and a locale
 * whose language is fr, it is tried before the base bundle, and keys it lacks fall back to the
 * parent bundle.
 */
public class WDResType_fr extends ListResourceBundle {
	/**
	 * Each row is one {key, value} pair, as ListResourceBundle requires: the key must be a String
	 * and neither element may be null. With no access modifier, classes in this package can read
	 * the same array.
	 */
	static final Object[][] contents;

	static {
		// Rows are built in source order during class initialization, which runs on first use of
		// the class, such as when getBundle instantiates it. decodeChars and prepareChars are
		// static, so they can be called here even though they are declared below.
		contents = new Object[][] {
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },

				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },
				{ decodeChars(prepareChars("")),decodeChars(prepareChars("")) },

		};

	}
	/**
	 * Turns a char array into text by XORing position i with a key chosen by i % 5: 84, 97, 127,
	 * 7, then 95. The array is changed in place, which does no harm because each call site passes
	 * the fresh array returned by prepareChars. For example, index 3 and index 8 both use 7, since
	 * 8 % 5 = 3.
	 */
	private static String decodeChars(char[] chars) {
		int tailleChaine = chars.length;
		int valeurSubst;
		for (int i = 0; tailleChaine > i; i++) {
			char car = chars[i];
			// The cycle restarts every five characters, so a string longer than five reuses the
			// same key values in the same order.
			switch (i%5) {
			case 0:
				valeurSubst = 84;
				break;
			case 1:
				valeurSubst = 97;
				break;
			case 2:
				valeurSubst = 127;
				break;
			case 3:
				valeurSubst = 7;
				break;
			default:
				valeurSubst = 95;
			}
			// XOR is its own inverse, so applying the same key to the result gives back the input
			// character. The cast is lossless because both operands fit in 16 bits.
			chars[i] = (char)(car ^ valeurSubst);
		}
		// Interning lets equal keys built in different rows share one String instance.
		return new String(chars).intern();
	}
	/**
	 * Only a one-character input is altered here, XORed with 95; decodeChars then XORs index 0
	 * with 84, so such a character ends up XORed with 95 ^ 84 = 11. Longer inputs are returned
	 * unchanged.
	 */
	private static char[] prepareChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 95);
		}
		return chars;
	}
	
	/**
	 * Returns the shared static table itself rather than a copy. ListResourceBundle calls this to
	 * build its lookup, so the rows must be complete once class initialization has finished.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}


}
