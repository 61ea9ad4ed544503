/*
 * Builds a dotted version string from four BUILD properties read through WDPropManager, taken in
 * the order of the names at indexes 2, 3, 5 and 1. The suffix at index 4 is then appended when the
 * boolean property named at index 0 is true. The names are resolved once in the static
 * initializer, so every call reads the same properties.
 */
package fr.pcsoft.wdjava.framework.version;

import fr.pcsoft.wdjava.framework.projet.WDPropManager;

public final class WDInfoVersion
{
	private static final String[] propNames;
	
	static {
		propNames = new String[] {
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars(""))
		};
	}

	public static String getNumeroVersion() {
		
		StringBuilder s;
		
		// Eight is only the starting capacity; the builder grows when the values are longer.
		s = new StringBuilder(8);
		s.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, propNames[2]));
		s.append('.');
		s.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, propNames[3]));
		s.append('.');
		s.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, propNames[5]));
		s.append('.');
		s.append(WDPropManager.getValeurString(WDPropManager.PropType.BUILD, propNames[1]));
		
		// propNames[4] is appended as literal text, not looked up as a property.
		if(WDPropManager.getValeurBooleen(WDPropManager.PropType.BUILD, propNames[0]))
			s.append(propNames[4]);
		
		return s.toString();
	}
	
	/**
	 * Decodes an obfuscated string with a rotating XOR key.
	 */
    private static String decode(char[] chars) {
		int l = chars.length;
		for(int i=0;l>i;i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 102;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 82;
					break;
				case 3:
					key = 69;
					break;
				default:
					key = 12;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 12;
		}
		return chars;
	}
}
