/*
 * When a dialog is dismissed, posts to the modal loop's handler a message whose code is the first
 * slot of a shared one-element array.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.content.DialogInterface;
import android.os.Message;

import fr.pcsoft.wdandroid.modal.ModalLoop;

final class DismissMessageListener implements DialogInterface.OnDismissListener {
	final int idMessage[];

	DismissMessageListener(int idMessage[]) {
		this.idMessage=idMessage;
	}

	/**
	 * The slot is read at dismissal rather than at construction, so the caller may fill it after
	 * creating the listener.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		Message.obtain(ModalLoop.getHandler(), idMessage[0]).sendToTarget();
	}
}
