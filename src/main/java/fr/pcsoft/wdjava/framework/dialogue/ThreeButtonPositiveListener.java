/*
 * Positive button of a three-button dialog: writes OUI into the WDEntier it was given, then
 * dismisses, so the dialog's dismiss handling follows.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDEntier;

// Bouton du dialogue : la réponse devient "oui" (DialogProvider.OUI)
class ThreeButtonPositiveListener implements DialogInterface.OnClickListener
{
	final AndroidDialogProvider outer;
	final WDEntier answer;

	ThreeButtonPositiveListener(AndroidDialogProvider provider, WDEntier entier)
	{
		outer = provider;
		answer = entier;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		answer.setValeur(DialogProvider.OUI);
		dialog.dismiss();
	}
}
