/*
 * Debug logging to standard output and standard error, active only when a marker file existed when
 * the class loaded. The static block fills the tag and message strings before checking the file,
 * because debugFileExists reads strings[7]; running the check first would index a null array.
 * Header lines join a prefix string, a timestamp and a separator before the caller's text.
 */
package fr.pcsoft.wdjava.framework.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Log2
{
	public static final String TAG;
	
	private static final String[] strings;
	
	private static final boolean enabled;
	
	private static SimpleDateFormat dateFormat;
	
	static {
		TAG = decode(toChars(""));
		
		strings = new String[] {
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars(""))
		};
		
		// Checked once, so creating or deleting the file later has no effect while the class stays
		// loaded.
		enabled = debugFileExists();
		
		dateFormat = null;
	}
	
	private static final String currentTime() {
		// Built on the first timestamped line rather than at class load; callers only reach this
		// when logging is enabled.
		if (dateFormat == null) {
			
			dateFormat = new SimpleDateFormat(strings[0]);
		}	
		return dateFormat.format(new Date(System.currentTimeMillis()));
	}
	
	public static final void log(String text) {
		
		// Passing false means the message prints whenever logging is enabled.
		logMessage(false, text);
	}
	
	public static final void logException(String title, Throwable exception) {
		
		printException(title, exception);
	}
	
	public static final void logStackTrace(String title, StackTraceElement[] stackTraceElements) {
		
		if (enabled) {
			
			// Unlike the other methods, stack traces go to standard error, one frame per line
			// without a prefix.
			System.err.println(strings[5] + currentTime() + strings[3] + title);
			if (stackTraceElements != null) {
				int n = stackTraceElements.length;
				for (int i = 0; i < n; i++) {
					System.err.println(stackTraceElements[i]);
				}
			}
		}
	}
	
	public static final void logMessage(boolean allowOnlyOnException, String text) {
		
		// A true allowOnlyOnException suppresses the message even when logging is enabled.
		if (enabled && !allowOnlyOnException) {
			System.out.println(strings[6] + currentTime() + strings[3] + text);
		}
	}
	
	public static final void printException(String text, Throwable exception) {
		
		if (enabled) {
			System.out.println(strings[5] + currentTime() + strings[3] + text);
			if (exception != null) {
				System.out.println(strings[4] + String.valueOf(exception.getClass()));
				System.out.println(strings[2] + exception.getMessage());
				if (exception.getStackTrace() != null) {
					// Only the top frame of the exception's stack is printed.
					System.out.println(strings[1] + exception.getStackTrace()[0]);
				}
			}
		}
	}
	
	public static final boolean isEnabled() {
		
		return enabled;
	}
	
	private static final boolean debugFileExists() {
		File file;
		
		file = new File(strings[7]);
		if (file.exists()) {
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Decodes an obfuscated string with a rotating XOR key.
	 */
    private static String decode(char[] chars) {
		int l = chars.length;
		for(int i=0;l>i;i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 114;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 18;
					break;
				case 3:
					key = 118;
					break;
				default:
					key = 41;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 41;
		}
		return chars;
	}
}
