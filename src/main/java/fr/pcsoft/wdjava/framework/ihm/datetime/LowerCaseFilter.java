/*
 * Lowercases the typed text with the default locale through String.toLowerCase and returns null
 * unchanged; the part index and the control are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class LowerCaseFilter implements TextFormatter {
	final InputMask inputMask;
	
	LowerCaseFilter(final InputMask _inputMask){
		this.inputMask=_inputMask;
	}
	@Override
	public String format(String _texteSaisi, int _iCurPart, EditControl _editControl) {
		return _texteSaisi != null?_texteSaisi.toLowerCase():_texteSaisi;
	}
}
