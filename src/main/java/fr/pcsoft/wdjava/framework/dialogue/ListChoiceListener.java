/*
 * Item click handler for a list dialog: writes the clicked position into the one-cell array it was
 * given, then closes the dialog.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

// Choix dans une liste : la réponse devient l'indice (base 0) de l'élément choisi
class ListChoiceListener implements DialogInterface.OnClickListener
{
	final AndroidDialogProvider outer;
	final int[] choice;

	ListChoiceListener(AndroidDialogProvider provider, int[] choix)
	{
		outer = provider;
		choice = choix;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		choice[0] = which;
		dialog.dismiss();
	}
}
