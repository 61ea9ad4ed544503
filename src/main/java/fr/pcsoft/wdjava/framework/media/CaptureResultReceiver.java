/*
 * Handles the broadcast that ends a photo or video capture for a CaptureTask. On success it takes
 * the media URI from the intent. If that is absent, it queries MediaStore (images when
 * nTypeCapture is 2, videos otherwise) and accepts the first row only if it is dated at or after
 * the task's start time. It then resolves the file path through the media database, optionally
 * moves the temporary file into that path, and reports the path to the owner. Whatever happens,
 * the receiver unregisters itself and calls onComplete.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.io.File;

class CaptureResultReceiver extends BroadcastReceiver {
	final CaptureTask owner;
	final Uri outputUri;
	final String tempFilePath;

	static private final String[] strings = { decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")) };
	
	private static String decode(char[] buffer) {
		for (int i = 0, length = buffer.length; length > i; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 8;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 72;
				break;
			case 3:
				key = 85;
				break;
			default:
				key = 44;
				break;
			}
			buffer[i] ^= key;
		}
		return new String(buffer).intern();
	}
	
	private static char[] toChars(String s) {
        char[] buffer = s.toCharArray();
        if (buffer.length == 1) buffer[0] ^= 44;
        return buffer;
    }

	CaptureResultReceiver(CaptureTask owner, Uri imageUri, String fullPath) {
		this.owner = owner;
		this.outputUri = imageUri;
		this.tempFilePath = fullPath;
	}

	@Override
	public void onReceive(Context context, Intent receivedIntent) {
		try {
			// A missing extra counts as cancelled: nothing is reported as captured, but the
			// finally block still completes the task.
			final int resultCode = receivedIntent.getIntExtra(strings[6], Activity.RESULT_CANCELED);
			if (Activity.RESULT_OK == resultCode) {
				Uri imageUri = (Uri) receivedIntent.getParcelableExtra(strings[3]);
				if (null == imageUri) {
					Uri baseUri = (owner.nTypeCapture == 2) 
							? MediaStore.Images.Media.EXTERNAL_CONTENT_URI 
							: MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					Cursor cursor = owner.activiteEnCours.getContentResolver().query(baseUri,
							new String[] { strings[2], strings[5] },
							null, null, strings[1]);
					if (null != cursor) {
						try {
							if (cursor.moveToFirst()) {
								int columnIndex = cursor.getColumnIndex(strings[5]);
								long date = cursor.getLong(columnIndex);
								// Rows dated before the capture started are ignored, so an older
								// media item is not mistaken for the new capture.
								if (date >= owner.lDateCourante) {
									columnIndex = cursor.getColumnIndex(strings[2]);
									imageUri = Uri.withAppendedPath(baseUri, cursor.getString(columnIndex));
								}
							}							
						} finally {
							cursor.close();
						}
					}
				}

				if (null != imageUri) {
					// Dans le cas ou le capturedFile est un path autre que la copie, supprimer la copie
					if (!outputUri.equals(imageUri)) {
						owner.activiteEnCours.getContentResolver().delete(outputUri, null, null);
					}
					
					// tentative de recherche dans la MediaDB
					String fullPath = null;
					Cursor cursor = null;
					try {
						String[] cols = new String[] { strings[4], strings[2] };
						cursor = owner.activiteEnCours.getContentResolver().query(imageUri, cols, null, null, null);
						// Stays -1 when the query returned no cursor; it is only read after the
						// null check below.
						int pathIndex = (null != cursor) ? cursor.getColumnIndex(strings[4]) : -1;
						if ((null != cursor) && cursor.moveToFirst()) {
							File capturedFile = new File(cursor.getString(pathIndex));
							if (capturedFile.exists()) {
								fullPath = capturedFile.getPath();
								// The captured file is deleted first so the rename can move the
								// temporary file into its place. If the delete fails, the media
								// path is reported as is; if the rename throws, the temporary path
								// is reported instead.
								if ((null != tempFilePath) && (capturedFile.delete())) {
									try {
										FileUtils.renameFile(tempFilePath, fullPath);
									} catch (MessageCodeException e) {
										Log2.logException(strings[0], e);
										// la capture est restée dans le fichier temporaire
										fullPath = tempFilePath;
									}
								}
								// Called only when the resolved file exists; otherwise the owner
								// only receives onComplete.
								owner.onFileCaptured(fullPath);
							}
						}
					} finally {
						if (cursor != null)
							cursor.close();
					}
				}
			}

		} finally {
			// Runs on every outcome, including exceptions, so the receiver never stays registered
			// after its single broadcast.
			owner.activiteEnCours.unregisterReceiver(this);
			owner.onComplete();
		}
	}

}
