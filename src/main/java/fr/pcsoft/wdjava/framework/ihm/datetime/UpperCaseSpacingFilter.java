/*
 * Uppercases the typed text. For one typed digit or space, it appends a space and sets both
 * InputMask.selectionBounds to the displayed length plus 2 when the displayed length without
 * spaces is 3 mod 4 and below 42.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class UpperCaseSpacingFilter implements TextFormatter {
	final InputMask inputMask;
	
	UpperCaseSpacingFilter(final InputMask _inputMask){
		this.inputMask=_inputMask;
	}
	@Override
	public String format(String _texteSaisi, int _iCurPart, EditControl _editControl) {
		_texteSaisi = _texteSaisi.toUpperCase();
		if (_texteSaisi.length()==1) {
			char c = _texteSaisi.charAt(0);
			if (Character.isDigit(c) || c==' ') {
				String displayed = _editControl.getTexteAffiche();
				String value = StringUtils.replaceAll(displayed, " ", "");
				int len = value.length();
				// For example, "ABCD EFG" strips to 7 characters, so typing '1' returns "1 " with
				// both bounds at 10.
				if (len%4==3 && len<42) {
					_texteSaisi += " ";
					InputMask.selectionBounds[0] = displayed.length()+2;
					InputMask.selectionBounds[1] = displayed.length()+2;
				}
			}
		}
		return _texteSaisi;
	}

}
