/*
 * Adjusts a single typed digit or '.': it drops a repeated trailing '.', and for two stored
 * displayed texts it swaps one given key for a stored string and sets InputMask.selectionBounds.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class DecimalInputFilter implements TextFormatter {
	final InputMask inputMask;
	
	DecimalInputFilter(final InputMask _inputMask){
		this.inputMask=_inputMask;
	}
	private static final String[] strings = new String[] {decode(toChars("")),  decode(toChars("")), decode(toChars("")), decode(toChars(""))};
	/**
	 * XORs each char in place with the key picked by index modulo 5, so index 7 uses 46, then
	 * returns the interned String.
	 */
	private static String decode(final char[] encoded) {
		int len = encoded.length;
		for (int i = 0; len > i; ++i) {
			int c = encoded[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 110;
					break;
				case 1:
					key = 60;
					break;
				case 2:
					key = 46;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 81;
			}
			encoded[i] = (char) (c ^ key);
		}
		return new String(encoded).intern();
	}
	/**
	 * A one-char text is pre-XORed with 81, and decode's index-0 key 110 then gives a net XOR of
	 * 63.
	 */
	private static char[] toChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 81);
		}
		return chars;
	}

	@Override
	public String format(String _texteSaisi, int _iCurPart, EditControl _editControl) {
		if (_texteSaisi.length()==1) {
			char c = _texteSaisi.charAt(0);
			if (Character.isDigit(c) || c=='.') {
				String textValue = _editControl.getTexteAffiche();
				int len = textValue.length();
				// The '.' is dropped only when the caret is collapsed at the end of text that
				// already ends in '.'; a '.' typed mid-text or over a selection still passes.
				if (c=='.' &&
					len>0 &&
					textValue.charAt(len-1)=='.' &&
					_editControl.getDebutSelection() == _editControl.getFinSelection() &&
					_editControl.getFinSelection()==len) {
					_texteSaisi="";
				} else if (textValue.equals(strings[3]) && c=='7') {
					_texteSaisi = strings[1];
					InputMask.selectionBounds[0]=3;
					InputMask.selectionBounds[1]=9;
				} else if (textValue.equals(strings[0]) && c=='2') {
					_texteSaisi = strings[2];
					InputMask.selectionBounds[0]=3;
					InputMask.selectionBounds[1]=8;
				}
			}
		}
		return _texteSaisi;
	}
}
