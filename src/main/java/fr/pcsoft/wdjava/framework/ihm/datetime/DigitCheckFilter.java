/*
 * Appends StringUtils.computeCheckDigit to one typed ASCII digit at two points: after seven
 * displayed characters, storing selection bounds 8 and 9, and after twelve, storing 13 and 14.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class DigitCheckFilter implements TextFormatter {
	final InputMask inputMask;
	
	DigitCheckFilter(final InputMask _inputMask){
		this.inputMask=_inputMask;
	}
	@Override
	public String format(String _texteSaisi, int _iCurPart, EditControl _editControl) {
		if (_texteSaisi.length()==1) {
			char c = _texteSaisi.charAt(0);
			if (Character.isDigit(c)) {
				String value = _editControl.getTexteAffiche();
				if (value.length()==7 && c>'/' && c<':') {
					_texteSaisi += StringUtils.computeCheckDigit(value+_texteSaisi);
					InputMask.selectionBounds[0]=8;
					InputMask.selectionBounds[1]=9;
				} else
				if (value.length()==12 && c>'/' && c<':') {
					_texteSaisi += StringUtils.computeCheckDigit(value+_texteSaisi);
					InputMask.selectionBounds[0]=13;
					InputMask.selectionBounds[1]=14;
				}
			}
		}
		return _texteSaisi;
	}
}
