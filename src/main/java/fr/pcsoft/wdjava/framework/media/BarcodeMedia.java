/*
 * Converts between integer barcode format codes and format strings, and runs a barcode scan that
 * yields a WDCodeBarres. Every string constant is built once at class load by passing a literal
 * through toCharBuffer and then decode. createBarcode turns the requested code into a format
 * string with scanFormatOf and hands it, with the activity from ActivityHolder, to a
 * BarcodeScanTask. After execute returns it reads the task's result. Any exception thrown by
 * execute is wrapped in a MediaException.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class BarcodeMedia {
	/**
	 * These four public constants have no initializer, so they must be assigned in the static
	 * block below.
	 */
	public static final String URL_LIB_ZXING; 
	public static final String EXTRA_FORMAT_AUTORISE; 
	public static final String EXTRA_FORMAT_LU;
	public static final String EXTRA_RESULTAT_SCAN; 

	private final static String   scanFormatNone; 
	private final static String   scanFormat4; 
	private final static String   scanFormat3; 
	private final static String   scanFormat6; 
	private final static String   scanFormat10; 
	private final static String   scanFormat5; 
	private final static String   scanFormat1; 
	private final static String   scanFormat2; 
	private final static String   scanFormat21; 

	private final static String   contentKey1; 
	private final static String   contentKey2; 
	private final static String   contentKey3; 
	private final static String   contentKey4; 
	private final static String   contentKey5; 
	private final static String   contentKey6; 

	// Liste de chaines utilisees dans cette classe
	private final static String[] strings = {

	decode(toCharBuffer("")),
	decode(toCharBuffer("")),
	decode(toCharBuffer("")),

	};

	static {
		// Static initializers run in source order, so the strings array above is already built
		// before these assignments run.
		EXTRA_FORMAT_AUTORISE = decode(toCharBuffer(""));
		URL_LIB_ZXING = decode(toCharBuffer(""));
		EXTRA_RESULTAT_SCAN = decode(toCharBuffer(""));
		EXTRA_FORMAT_LU = decode(toCharBuffer(""));

		scanFormatNone = decode(toCharBuffer(""));
		scanFormat4 = decode(toCharBuffer(""));
		scanFormat3 = decode(toCharBuffer(""));
		scanFormat6 = decode(toCharBuffer(""));
		scanFormat10 = decode(toCharBuffer(""));
		scanFormat5 = decode(toCharBuffer(""));
		scanFormat1 = decode(toCharBuffer(""));
		scanFormat2 = decode(toCharBuffer(""));
		scanFormat21 = decode(toCharBuffer(""));

		contentKey1 = decode(toCharBuffer(""));
		contentKey2 = decode(toCharBuffer(""));
		contentKey3 = decode(toCharBuffer(""));
		contentKey4 = decode(toCharBuffer(""));
		contentKey5 = decode(toCharBuffer(""));
		contentKey6 = decode(toCharBuffer(""));
	}

	/**
	 * Precondition: format must be non-null, which getScanFormatCode ensures. Matching uses
	 * equals, so an equal but separately built string still matches; for example, a string equal
	 * to scanFormat10 gives 10.
	 */
	private final static int scanFormatCodeOf(String format) {
		if (format.equals(scanFormatNone)) {
			return 23;
		} else if (format.equals(scanFormat4)) {
			return 4;
		} else if (format.equals(scanFormat3)) {
			return 3;
		} else if (format.equals(scanFormat6)) {
			return 6;
		} else if (format.equals(scanFormat10)) {
			return 10;
		} else if (format.equals(scanFormat5)) {
			return 5;
		} else if (format.equals(scanFormat1)) {
			return 1;
		} else if (format.equals(scanFormat2)) {
			return 2;
		} else if (format.equals(scanFormat21)) {
			return 21;
		} else {
			// An unrecognised format is logged and then returns 23, the same code as
			// scanFormatNone, so callers cannot tell it apart from an explicit none.
			Log2.log(strings[1]);
		}
		return 23;
	}

	// Acces au code de format pour les autres classes du package
	static int getScanFormatCode(String format) {
		// A null format maps straight to 23 and is not logged.
		return format == null ? 23 : scanFormatCodeOf(format);
	}

	private final static String scanFormatOf(int code) {
		// Unlike scanFormatLookup, an unknown code gives the literal empty string and logs
		// nothing; for example, code 7 yields "". BarcodeScanTask.run then omits the format extra
		// from its intent.
		return (code == 23) ? scanFormatNone : (code == 5) ? scanFormat5 : (code == 21) ? scanFormat21 : (code == 6) ? scanFormat6
				: (code == 10) ? scanFormat10 : (code == 4) ? scanFormat4 : (code == 3) ? scanFormat3 : (code == 1) ? scanFormat1 : (code == 2) ? scanFormat2 : "";
	}

	/**
	 * Unknown codes are logged in default and then fall through into case 23, so they return
	 * scanFormatNone.
	 */
	private final static String scanFormatLookup(int code) {
		switch (code) {
		case 1:
			return scanFormat1;
		case 2:
			return scanFormat2;
		case 3:
			return scanFormat3;
		case 4:
			return scanFormat4;
		case 5:
			return scanFormat5;
		case 6:
			return scanFormat6;
		case 10:
			return scanFormat10;
		case 21:
			return scanFormat21;
		default:
			Log2.log(strings[1]);
		case 23:
			return scanFormatNone;
		}
	}

	/**
	 * Valid types are 1 to 6; any other value is logged and returns contentKey1.
	 */
	private final static String contentKeyLookup(int type) {
		switch (type) {
		case 1:
			return contentKey1;
		case 2:
			return contentKey2;
		case 3:
			return contentKey3;
		case 4:
			return contentKey4;
		case 5:
			return contentKey5;
		case 6:
			return contentKey6;
		default:
			Log2.log(strings[2]);
			return contentKey1;

		}
	}

	public static WDCodeBarres createBarcode(int scanFormatType) throws MediaException {

		final Activity activity = ActivityHolder.getActivity();
		final String scanFormat = scanFormatOf(scanFormatType);
		WDCodeBarres result = null;
		TimedOperation barcodeScanTask = new BarcodeScanTask(scanFormat, activity);
		try {
			barcodeScanTask.execute(0, "", 0); //$NON-NLS-1$
		} catch (Exception exception) {
			// The scan failure's own message is passed as the detail of the MediaException.
			throw new MediaException(WDMSG.formatNoArgs(strings[0]), exception.getMessage());
		}
		result = (WDCodeBarres) barcodeScanTask.getResult();
		// A missing result is replaced by a default WDCodeBarres, so callers never receive null.
		if (result == null)
			result = new WDCodeBarres();

		return result;
	}

	/**
	 * XORs each char in place with a key picked by its index modulo 5; for example, index 7 uses 7
	 * % 5 = 2 and key 62. The result is interned.
	 */
	private static String decode(char[] buffer) {
		final int n = buffer.length;
		for (int i = 0; i < n; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 113;
				break;
			case 1:
				key = 21;
				break;
			case 2:
				key = 62;
				break;
			case 3:
				key = 58;
				break;
			default:
				key = 110;
				break;
			}
			buffer[i] ^= key;
		}
		return new String(buffer).intern();
	}

	/**
	 * toCharArray returns a new array, so decode can change it in place without touching the
	 * literal. A one-char input gets an extra XOR with 0x6e first.
	 */
	private static char[] toCharBuffer(final String input) {
		char[] buffer = input.toCharArray();
		if (buffer.length == 1) {
			buffer[0] ^= 0x6e;
		}
		return buffer;
	}
}
