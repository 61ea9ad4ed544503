/*
 * Overrides only isMultiLigne, which the parent reads for single-line mode, the keyboard's
 * multiline flag and top gravity.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ de saisie multiligne : un champ de saisie dont le texte peut tenir sur plusieurs lignes.
 */
public class WDChampSaisieMultiLigne extends WDChampSaisieSimple
{
	@Override
	protected boolean isMultiLigne()
	{
		return true;
	}
}
