/*
 * Starts a barcode capture through BarcodeMedia inside a context opened from ContextManager under
 * the name held in the decoded string field. A capture failure raised as MediaException is
 * reported on that context and replaced by an empty WDCodeBarres. The context is closed in finally
 * on every path.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.media.BarcodeMedia;
import fr.pcsoft.wdjava.framework.media.WDCodeBarres;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

public class WDAPICodeBarres {
	private static final String string
			= decryptString(toCharBuffer(""));
	
	public static WDCodeBarres cbCapture() {
		return cbCapture(0);
	}
	
	/**
	 * The flags go straight to createBarcode; the no-argument overload passes 0.
	 */
	public static WDCodeBarres cbCapture(int flags) {
		WDContexte wdcontexte = ContextManager.openContext(string);
		WDCodeBarres wdcodebarres;
		try {
			wdcodebarres = BarcodeMedia.createBarcode(flags);
		} catch (fr.pcsoft.wdjava.framework.media.MediaException mediaexc) {
			// The message and detail come from the exception, and a fresh WDCodeBarres is
			// returned, so this path never yields null.
			WDErreurManager.signalContextError(wdcontexte, mediaexc.getMessage(), mediaexc.getErrorDetail());
			wdcodebarres = new WDCodeBarres();
		} finally {
			wdcontexte.finExecFoncWL();
		}
		return wdcodebarres;
	}
	
	// Decodes a string XORed with a repeating five-value key
	private static String decryptString(char[] cs) {
		for (int i = 0, len = cs.length; i < len; i++) {
			char c = cs[i];
			int position = i % 5;
			char key = switch ((byte) position){
				case 0 -> 59;
				case 1 -> 55;
				case 2 -> 68;
				case 3 -> 19;
				default -> 49;
			};
			char decoded = (char) (key ^ c);
			cs[i] = decoded;
		}
		return new String(cs).intern();
	}
	
	private static char[] toCharBuffer(String string) {
		char[] cs = string.toCharArray();
		// Single-character inputs are XORed with 0x31 first, on top of the position-0 key that
		// decryptString applies.
		if (cs.length == 1)
			cs[0] ^= 0x31;
		return cs;
	}
	
}
