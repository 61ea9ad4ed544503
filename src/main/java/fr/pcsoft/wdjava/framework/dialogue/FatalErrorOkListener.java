/*
 * Fatal error dialog's button handler: it sets no answer and only dismisses, which also triggers
 * any dismiss listener.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

// Bouton unique du dialogue : il le ferme
class FatalErrorOkListener implements DialogInterface.OnClickListener
{
	final AndroidDialogProvider outer;

	FatalErrorOkListener(AndroidDialogProvider provider)
	{
		outer = provider;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
