/*
 * Negative button of a two-button dialog: writes NON into the WDEntier it was given, then
 * dismisses, so the dialog's dismiss handling follows.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDEntier;

// Bouton du dialogue : la réponse devient "non" (DialogProvider.NON)
class TwoButtonNegativeListener implements DialogInterface.OnClickListener
{
	final AndroidDialogProvider outer;
	final WDEntier answer;

	TwoButtonNegativeListener(AndroidDialogProvider provider, WDEntier entier)
	{
		outer = provider;
		answer = entier;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		answer.setValeur(DialogProvider.NON);
		dialog.dismiss();
	}
}
