/*
 * Rebuilds the typed text with a space before every third character, so "1234567" becomes "123 456
 * 7"; the edit control is ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class GroupingFilter implements TextFormatter {
	final InputMask inputMask;
	
	GroupingFilter(final InputMask _inputMask){
		this.inputMask=_inputMask;
	}
	@Override
	public String format(String _texteSaisi, int _iCurPart, EditControl _editControl) {
		int len = _texteSaisi.length();
		// len + 2 is only the starting capacity; the buffer grows for longer input.
		StringBuffer sb=new StringBuffer(len + 2);
		for (int i=0,iNbChar=0;len>i;++i,++iNbChar) {
			final char c = _texteSaisi.charAt(i);
			if (iNbChar>0 && iNbChar%3==0) {
				sb.append(' ');
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
