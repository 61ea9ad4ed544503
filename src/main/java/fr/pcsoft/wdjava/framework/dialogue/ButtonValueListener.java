/*
 * Click handler for one of several custom buttons: it writes that button's value into the WDEntier
 * answer and closes the dialog.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDEntier;

// Bouton d'un dialogue à boutons libres : la réponse devient la valeur associée au bouton
class ButtonValueListener implements DialogInterface.OnClickListener
{
	final AndroidDialogProvider outer;
	final WDEntier answer;
	/**
	 * Fixed at construction, one listener per button.
	 */
	final int value;

	ButtonValueListener(AndroidDialogProvider provider, WDEntier entier, int valeur)
	{
		outer = provider;
		answer = entier;
		value = valeur;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		answer.setValeur(value);
		dialog.dismiss();
	}
}
