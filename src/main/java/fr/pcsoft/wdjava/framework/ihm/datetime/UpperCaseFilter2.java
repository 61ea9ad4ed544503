/*
 * Runs the typed text through StringUtils.normalize and uppercases the result with the default
 * locale; null is returned unchanged and the other arguments are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class UpperCaseFilter2 implements TextFormatter {
	final InputMask inputMask;
	
	UpperCaseFilter2(final InputMask _inputMask){
		this.inputMask=_inputMask;
	}
	@Override
	public String format(String _texteSaisi, int _iCurPart, EditControl _editControl) {
		if (_texteSaisi != null) {
			_texteSaisi = StringUtils.normalize(_texteSaisi).toUpperCase();
		}
		return _texteSaisi;
	}
}
