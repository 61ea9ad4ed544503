/*
 * Contract the filters implement: typed text, an int and the control go in, and replacement text
 * comes out.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

interface TextFormatter {
	public String format(String typedText, int caretPosition, EditControl editControl);
}
