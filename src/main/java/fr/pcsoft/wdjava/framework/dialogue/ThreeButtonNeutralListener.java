/*
 * Neutral button of a three-button dialog: writes ANNULER into the WDEntier it was given, then
 * dismisses the dialog right after.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDEntier;

// Bouton du dialogue : la réponse devient "annuler" (DialogProvider.ANNULER)
class ThreeButtonNeutralListener implements DialogInterface.OnClickListener
{
	final AndroidDialogProvider outer;
	final WDEntier answer;

	ThreeButtonNeutralListener(AndroidDialogProvider provider, WDEntier entier)
	{
		outer = provider;
		answer = entier;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		answer.setValeur(DialogProvider.ANNULER);
		dialog.dismiss();
	}
}
