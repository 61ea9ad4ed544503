/*
 * Receives the broadcast result of a barcode scan for a BarcodeScanTask. On a success result code
 * it builds a WDCodeBarres from the scan format and content extras and hands it to the task;
 * otherwise it reports a MediaException through the task. The finally block always unregisters the
 * receiver from the task's activity and finishes the task, so each instance handles a single
 * broadcast.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class BarcodeResultReceiver extends BroadcastReceiver {
	final BarcodeScanTask task;

	static private final String[] strings = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")) };

	private static String decode(char[] buffer) {
		for (int i = 0, length = buffer.length; length > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 27;
				break;
			case 1:
				key = 111;
				break;
			case 2:
				key = 16;
				break;
			case 3:
				key = 20;
				break;
			default:
				key = 84;
				break;
			}
			buffer[i] ^= key;
		}
		return new String(buffer).intern();
	}

	private static char[] toChars(String s) {
	    char[] buffer = s.toCharArray();
	    if (buffer.length == 1) buffer[0] ^= 84;
	    return buffer;
	}

	BarcodeResultReceiver(BarcodeScanTask task) {
		this.task = task;
	}

	@Override
	public void onReceive(Context context, Intent receivedIntent) {
		try {
			// A missing result-code extra defaults to RESULT_CANCELED, so it is reported as an
			// error.
			int resultCode = receivedIntent.getIntExtra(strings[2], Activity.RESULT_CANCELED);
			if (Activity.RESULT_OK == resultCode) {
				// Get result
				WDCodeBarres barcode = new WDCodeBarres(BarcodeMedia.getScanFormatCode(receivedIntent.getStringExtra(strings[1])),
						receivedIntent.getStringExtra(strings[0]));
				task.setResult(barcode);
			} else {
				BarcodeScanTask.reportError(task, new MediaException(WDMSG.formatNoArgs(strings[3])));
			}
		} finally {
			task.activity.unregisterReceiver(this);
			task.finish();
		}
	}
}
