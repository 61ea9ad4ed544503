/*
 * A TimedOperation that starts an external scanning activity through an implicit intent and
 * registers a BarcodeResultReceiver for the same action. If a format was given, it is sent as an
 * intent extra. If no activity handles the intent, the user sees a two-button dialog; a result of
 * 1 opens a second view intent on a parsed URI. In both cases the task then records a
 * MediaException and finishes.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.dialogue.DialogProvider;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

final class BarcodeScanTask extends TimedOperation {
	/**
	 * The format string from BarcodeMedia.scanFormatOf; an empty string means no format extra is
	 * sent.
	 */
	final String formats;

	final Activity activity;

	// Liste de chaines utilisees dans cette classe
	private final static String[] strings = {
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			decryptChars(prepareChars("")),
			};

	/**
	 * Same in-place XOR scheme as BarcodeMedia.decode, but with this class's own five-key cycle.
	 */
	private static String decryptChars(char[] chars) {
		final int n = chars.length;
		for (int i = 0; i < n; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 99;
				break;
			case 1:
				key = 16;
				break;
			case 2:
				key = 18;
				break;
			case 3:
				key = 70;
				break;
			default:
				key = 40;
				break;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}

	private static char[] prepareChars(final String input) {
		char[] buffer = input.toCharArray();
		if (buffer.length == 1) {
			buffer[0] ^= 0x28;
		}
		return buffer;
	}

	BarcodeScanTask(final String _formats, final Activity _activity) {
		formats = _formats;
		activity = _activity;
	}

	// Permet aux autres classes du package de signaler une erreur sur la tache
	static void reportError(final BarcodeScanTask task, final Exception e) {
		task.setError(e);
	}

	@Override
	protected void run() {
		Intent intent = null;
		try {
			// strings[3] serves both as the intent action here and as the receiver's filter action
			// below.
			intent = new Intent(strings[3]);
			intent.addCategory(strings[2]);

			if (!formats.equals("")) //$NON-NLS-1$
				intent.putExtra(strings[4], formats.toString());
		} catch (ActivityNotFoundException anf) {
			throw anf;
		}
		BarcodeResultReceiver receiver = new BarcodeResultReceiver(this);
		try {
			// The activity is started before the receiver is registered, so if starting throws, no
			// receiver is left registered.
			activity.startActivityForResult(intent, ActivityHolder.NOTIF_SCAN_CODE_BARRE);
			ActivityHolder.enregistrerRecepteur(activity, receiver, new IntentFilter(strings[3]));
		} catch (ActivityNotFoundException e) {

			// Only a dialog result of 1 opens the second intent; any other answer just falls
			// through to the error.
			if (DialogProvider
					.getInstance()
					.showInputDialog(
							WDMSG.formatGroupNoArgs(strings[5]),
							null,
							new String[] { WDMSG.formatGroupNoArgs(strings[8]),
									WDMSG.formatGroupNoArgs(strings[7]) },
							new int[] { 1, 0 }, 0, 1, 1, "") == 1) { //$NON-NLS-1$

				Uri marketUri = Uri.parse(strings[6]);
				Intent marketIntent = new Intent(strings[1], marketUri);
				activity.startActivity(marketIntent);
			}
			// The error is set whichever button was chosen, because no scan happened.
			setError(new MediaException(WDMSG.formatNoArgs(strings[0])));

			// Finishes the operation here because no result will come back through the receiver.
			finish();
		}
	}
}
