/*
 * Dismiss handler: stops the waiting modal loop for modal dialogs, nothing otherwise.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdandroid.modal.ModalLoop;

// Fermeture du dialogue : arrête la boucle modale qui attend la réponse
class DialogDismissListener implements DialogInterface.OnDismissListener
{
	final AndroidDialogProvider outer;
	final boolean modal;
	final int[] loop;

	DialogDismissListener(AndroidDialogProvider provider, boolean isModal, int[] idLoop)
	{
		outer = provider;
		modal = isModal;
		loop = idLoop;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		// loop[0] is read at dismiss time, so an id stored after construction is the one stopped.
		if (modal)
			ModalLoop.arreter(loop[0]);
	}
}
