/*
 * Fixed-position input mask for edit controls. It wraps a MaskedText buffer and keeps the mask
 * string so the buffer can be reset. setText replaces the mask and empties the buffer. formatText
 * applies each keyboard edit to the buffer and returns the displayed text, and setMaskedValue
 * writes a program value into the buffer. The value counts as complete when the displayed text no
 * longer contains '_'.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

/**
 * Masque à positions fixes (numéro de téléphone...) : '#' attend un chiffre, 'U' une lettre mise en majuscule,
 * ' protège le caractère suivant, les autres caractères sont affichés tels quels ; une position vide montre '_'.
 */
public class TelephoneMask implements MaskedTextFormatter
{
	/**
	 * Holds the mask and the text filled in so far; every formatting call goes through it.
	 */
	private final MaskedText texteMasque = new MaskedText();
	/**
	 * Kept so that reset, and setMaskedValue with bEffacer true, can restore the empty mask.
	 */
	private String masque = "";

	public TelephoneMask(String masque)
	{
		setText(masque);
	}

	/**
	 * Place une valeur donnée par le programme dans le masque et rend le texte à afficher.
	 *
	 * @param valeur la valeur (ses caractères qui ne sont ni lettres ni chiffres sont ignorés)
	 * @param bEffacer vrai pour vider le masque avant
	 * @param masqueValeur le masque dans lequel la valeur est écrite, ou null pour une valeur brute
	 */
	public String setMaskedValue(String valeur, boolean bEffacer, TelephoneMask masqueValeur)
	{
		if (bEffacer)
		{
			texteMasque.setMask(masque);
		}
		// une valeur écrite dans un autre masque n'apporte que ce qui occupe ses positions
		String source = masqueValeur != null ? masqueValeur.setMaskedValue(valeur, true, null) : valeur;
		StringBuffer saisie = new StringBuffer();
		// Only letters and digits are kept before the text goes to MaskedText.setText; for example
		// "06-12 34" becomes "061234".
		for (int i = 0; i < source.length(); i++)
		{
			char c = source.charAt(i);
			if (Character.isLetterOrDigit(c))
			{
				saisie.append(c);
			}
		}
		texteMasque.setText(saisie.toString());
		return texteMasque.getText();
	}

	public String getText()
	{
		return texteMasque.getText();
	}

	@Override
	public String formatText(EditControl control, String text, int start, int length)
	{
		texteMasque.applyInput(start, length, text);
		return texteMasque.getText();
	}

	@Override
	public String formatTextWithOptions(EditControl control, String text, int start, int length, boolean firstOption, boolean secondOption)
	{
		// The two options are ignored, so this behaves exactly like formatText.
		return formatText(control, text, start, length);
	}

	@Override
	public void reset()
	{
		texteMasque.setMask(masque);
	}

	@Override
	public void setText(String text)
	{
		masque = text;
		texteMasque.setMask(text);
	}

	@Override
	public int getCursorPosition()
	{
		return texteMasque.getCursor();
	}

	@Override
	public boolean isComplete()
	{
		return texteMasque.getText().indexOf('_') < 0;
	}

	@Override
	public int getSelectionEnd()
	{
		// The selection end is the same as the cursor, so no selected range is ever reported.
		return texteMasque.getCursor();
	}
}
