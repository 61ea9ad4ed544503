/*
 * Handles a click in a list dialog by turning the chosen row, 0 to 3, into one of four fixed MIME
 * types. It then sets that type, with the file's Uri, on the intent it was given. The intent is
 * changed in place, so a caller sharing it sees the result after the dialog closes.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class MimeTypeChooserListener implements DialogInterface.OnClickListener {
	private final static String strings[] = {
			decryptString(charsOf("")),
			decryptString(charsOf("")),
			decryptString(charsOf("")),
			decryptString(charsOf(""))};

	private static String decryptString(char[] charArr) {
		char cArr[] = charArr;
		char cArr2[] = cArr;
		int length = cArr.length;
		for(int i=0;length>i;i++) {
			cArr2[i]=(char)(cArr[i]^(i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 99: 75: 120: 13: 18));
		}
		return new String(cArr).intern();
	}
	private static char[] charsOf(String str) {
		char[] charArray = str.toCharArray();
		if (charArray.length == 1) {
			charArray[0] = (char) (charArray[0] ^ 'c');
		}
		return charArray;
	}
	final Intent intent;
	final File file;

	MimeTypeChooserListener(Intent intent,File file) {
		this.intent=intent;
		this.file=file;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String mimeType="";
		// Rows do not map to the table in order: row 0 takes strings[1] and row 2 takes
		// strings[0]. Any other value keeps the empty type.
		switch(which) {
		case 0:
			mimeType=strings[1];
			break;
		case 1:
			mimeType=strings[2];
			break;
		case 2:
			mimeType=strings[0];
			break;
		case 3:
			mimeType=strings[3];
			break;
		}
		intent.setDataAndType(Uri.fromFile(file), mimeType);
	}
}
