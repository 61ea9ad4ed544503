/*
 * Returns StringUtils.substitute on the typed text with table entries 0 then 1. The table is built
 * once at class load through toChars and decode.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class ReplaceCaseFilter implements TextFormatter {
	final InputMask inputMask;
	
	ReplaceCaseFilter(final InputMask _inputMask){
		this.inputMask=_inputMask;
	}
	private static final String[] strings = new String[] {decode(toChars("")), decode(toChars(""))};
	/**
	 * XORs each char in place with the key at index modulo 5, so index 6 uses 68, then interns the
	 * result.
	 */
	private static String decode(final char[] encoded) {
		int len = encoded.length;
		for (int i = 0; len > i; ++i) {
			int c = encoded[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 68;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 84;
			}
			encoded[i] = (char) (c ^ key);
		}
		return new String(encoded).intern();
	}
	/**
	 * Only a one-char text is pre-XORed with 84; decode then applies 33, giving a net XOR of 117.
	 */
	private static char[] toChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 84);
		}
		return chars;
	}
	@Override
	public String format(String _texteSaisi, int _iCurPart, EditControl _editControl) {
		return StringUtils.substitute(_texteSaisi, strings[0], strings[1]);
	}
}
