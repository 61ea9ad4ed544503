/*
 * Returns localized strings by key from six resource bundles, either as stored or run through
 * MessageFormat with string arguments. The static initializer fixes the bundle names and the
 * locale before any lookup can run. Each bundle is then loaded on first use and cached in its own
 * static field. Many public methods are aliases that route, by argument count, to the loader
 * methods of one bundle. When a bundle or key is missing, lookups return an empty string instead
 * of throwing.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import fr.pcsoft.wdjava.framework.projet.WDPropManager;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The position in bundleNames decides which bundle a method reads: 0 raw text, 1 messages with
 * arguments, 2 data-access messages, 3 labels, 4 patterns, 5 plain text.
 */
public class WDMSG {
	private static final String[] bundleNames;
	private static Locale locale;
	
	private static ResourceBundle rawTextBundle;

	private static ResourceBundle formatBundle;

	private static ResourceBundle groupBundle;

	private static ResourceBundle textBundle;

	private static ResourceBundle patternBundle;

	private static ResourceBundle plainTextBundle;
	
	static {
		bundleNames = new String[] {
				// 0
				decodeChars(prepareChars("")),
				// 1
				decodeChars(prepareChars("")),
				// 2
				decodeChars(prepareChars("")),
				// 3
				decodeChars(prepareChars("")),
				// 4
				decodeChars(prepareChars("")),
				// 5
				decodeChars(prepareChars("")),
		};
		locale = new Locale(decodeChars(prepareChars("")));
		// The language comes from the build properties; when it is absent a message is logged and
		// a built-in code is used, so the locale is always set before any lookup.
		String lang = WDPropManager.getValeurString(WDPropManager.PropType.BUILD, decodeChars(prepareChars("")));
		if (lang == null) {
			Log2.log(decodeChars(prepareChars("")));
			lang = decodeChars(prepareChars(""));
		}
		locale = new Locale(lang);
	}

	public static String getRawText(String p_cle) {
		String r;
		r = "";
		try {
			// Loaded lazily: the first call pays for getBundle, and later calls reuse the cached
			// bundle together with the locale fallback chain that getBundle chose.
			if (rawTextBundle == null) {
				rawTextBundle = ResourceBundle.getBundle(bundleNames[0],locale);
			}
			// A missing key throws MissingResourceException, which is caught below so the method
			// yields the empty string set above; a null key raises NullPointerException, which is
			// not caught.
			r = rawTextBundle.getString(p_cle);
		} catch (MissingResourceException exc) {
		}
		return r;
	}

	public static String getText(String p_cle) {
		String r;
		r = "";
		try {
			if (textBundle == null) {
				textBundle = ResourceBundle.getBundle(bundleNames[3], locale);
			}
			r = textBundle.getString(p_cle);
		} catch (MissingResourceException exc) {
		}
		return r;
	}
	
	public static String getPattern(String p_cle) {
		String r;
		r = "";
		try {
			if (patternBundle == null) {
				patternBundle = ResourceBundle.getBundle(bundleNames[4],locale);
			}
			// A null argument array still runs the text through MessageFormat, so doubled
			// apostrophes collapse and placeholders stay literal: "l''objet {0}" becomes "l'objet
			// {0}". A malformed pattern throws IllegalArgumentException, which escapes this
			// method.
			r = MessageFormat.format(patternBundle.getString(p_cle),null);
		} catch (MissingResourceException exc) {
		}
		return r;
	}

	public static String getPlainText(String p_cle) {
		String r;
		r = "";
		try {
			if (plainTextBundle == null) {
				plainTextBundle = ResourceBundle.getBundle(bundleNames[5],locale);
			}
			r = plainTextBundle.getString(p_cle);
		} catch (MissingResourceException exc) {
		}
		return r;
	}

	public static String formatNoArgs(String p_cle) {
		String r;
		r = "";
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(bundleNames[1],locale);
			}
			r = MessageFormat.format(formatBundle.getString(p_cle),null);
		} catch (MissingResourceException exc) {
		}
		return r;
	}
	
	public static String formatWithOne(String p_cle, String p_arg1) {
		String r;
		String[] args;
		args = new String[1];
		args[0] = p_arg1;
		r = "";
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(bundleNames[1],locale);
			}
			// Each argument fills the placeholder of its index, so "{0} of {1}" with the single
			// argument "3" gives "3 of {1}".
			r = MessageFormat.format(formatBundle.getString(p_cle),args);
		} catch (MissingResourceException exc) {
		}
		return r;
	}

	public static String formatWithTwo(String p_cle, String p_arg1, String p_arg2) {
		String r;
		String[] args;
		args = new String[2];
		args[0] = p_arg1;
		args[1] = p_arg2;
		r = "";
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(bundleNames[1],locale);
			}
			r = MessageFormat.format(formatBundle.getString(p_cle),args);
		} catch (MissingResourceException exc) {
		}
		return r;
	}
	
	public static String formatWithThree(String p_cle, String p_arg1, String p_arg2, String p_arg3) {
		String r;
		String[] args;
		args = new String[3];
		args[0] = p_arg1;
		args[1] = p_arg2;
		args[2] = p_arg3;
		r = "";
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(bundleNames[1],locale);
			}
			r = MessageFormat.format(formatBundle.getString(p_cle),args);
		} catch (MissingResourceException exc) {
		}
		return r;
	}
	
	public static String formatWithFour(String p_cle, String p_arg1, String p_arg2, String p_arg3, String p_arg4) {
		String r;
		String[] args;
		args = new String[4];
		args[0] = p_arg1;
		args[1] = p_arg2;
		args[2] = p_arg3;
		args[3] = p_arg4;
		r = "";
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(bundleNames[1],locale);
			}
			r = MessageFormat.format(formatBundle.getString(p_cle),args);
		} catch (MissingResourceException exc) {
		}
		return r;
	}

	public static String formatGroupNoArgs(String p_cle) {
		String r;
		r = "";
		try {
			if (groupBundle == null) {
				groupBundle = ResourceBundle.getBundle(bundleNames[2],locale);;
			}
			r = MessageFormat.format(groupBundle.getString(p_cle),null);
		} catch (MissingResourceException exc) {
		}
		return r;
	}

	public static String formatGroupOne(String p_cle, String p_arg1) {
		String r;
		String[] args;
		args = new String[1];
		args[0] = p_arg1;
		r = "";
		try {
			if (groupBundle == null) {
				groupBundle = ResourceBundle.getBundle(bundleNames[2],locale);
			}
			r = MessageFormat.format(groupBundle.getString(p_cle),args);
		} catch (MissingResourceException exc) {
		}
		return r;
	}

	public static String formatGroupTwo(String p_cle, String p_arg1, String p_arg2) {
		String r;
		String[] args;
		args = new String[2];
		args[0] = p_arg1;
		args[1] = p_arg2;
		r = "";
		try {
			if (groupBundle == null) {
				groupBundle = ResourceBundle.getBundle(bundleNames[2],locale);
			}
			r = MessageFormat.format(groupBundle.getString(p_cle),args);
		} catch (MissingResourceException exc) {
		}
		return r;
	}
	
	/**
	 * Message d'erreur ou d'information dont la clé est donnée, les paramètres remplaçant {0}, {1}...
	 */
	public static String getMessage(String p_cle, String... p_args) {
		// Routes on argument count to the fixed-arity helpers, all of which read the format bundle
		// at index 1.
		switch (p_args.length) {
		case 0:
			return formatNoArgs(p_cle);
		case 1:
			return formatWithOne(p_cle, p_args[0]);
		case 2:
			return formatWithTwo(p_cle, p_args[0], p_args[1]);
		case 3:
			return formatWithThree(p_cle, p_args[0], p_args[1], p_args[2]);
		// Four or more arguments land here, and only the first four are passed on, so with five
		// arguments a {4} placeholder stays literal in the result.
		default:
			return formatWithFour(p_cle, p_args[0], p_args[1], p_args[2], p_args[3]);
		}
	}

	public static String formatMessage(String p_cle, String... p_args) {
		return getMessage(p_cle, p_args);
	}

	public static String formatMessagePair(String p_cle, String p_arg1, String p_arg2) {
		return getMessage(p_cle, p_arg1, p_arg2);
	}

	public static String formatMessageWithArgs(String p_cle, String p_arg1, String p_arg2) {
		return getMessage(p_cle, p_arg1, p_arg2);
	}

	public static String getMessageParam(String p_cle, String p_arg1) {
		return getMessage(p_cle, p_arg1);
	}

	public static String getMessageParams(String p_cle, String p_arg1, String p_arg2) {
		return getMessage(p_cle, p_arg1, p_arg2);
	}

	/**
	 * Message de l'accès aux données dont la clé est donnée, les paramètres remplaçant {0}, {1}...
	 */
	public static String format(String p_cle, String... p_args) {
		// Unlike getMessage, this reads the bundle at index 2 and has no limit on argument count.
		switch (p_args.length) {
		case 0:
			return formatGroupNoArgs(p_cle);
		case 1:
			return formatGroupOne(p_cle, p_args[0]);
		default:
			try {
				if (groupBundle == null) {
					groupBundle = ResourceBundle.getBundle(bundleNames[2],locale);
				}
				// The cast hands the String array to MessageFormat as the argument list itself, so
				// p_args[i] fills {i} for every i.
				return MessageFormat.format(groupBundle.getString(p_cle),(Object[]) p_args);
			} catch (MissingResourceException exc) {
				return "";
			}
		}
	}

	public static String formatPair(String p_cle, String p_arg1, String p_arg2) {
		return formatGroupTwo(p_cle, p_arg1, p_arg2);
	}

	/**
	 * Libellé (texte sans paramètre) dont la clé est donnée.
	 */
	public static String getLabel(String p_cle) {
		// Labels, message texts and error texts all come from the text bundle at index 3.
		return getText(p_cle);
	}

	public static String getMessageText(String p_cle) {
		return getText(p_cle);
	}

	public static String getErrorText(String p_cle) {
		return getText(p_cle);
	}

	public static String getErrorMessage(String p_cle) {
		return getText(p_cle);
	}

	/**
	 * f and d both return getRawText for the key, reading the bundle at index 0.
	 */
	public static String f(String p_cle) {
		return getRawText(p_cle);
	}

	public static String d(String p_cle) {
		return getRawText(p_cle);
	}
	
	/**
	 * Rebuilds a string by XORing each character with a key that cycles every five positions
	 * through 92, 2, 77, 16 and 100, overwriting the passed array in place. For example, the
	 * character at index 7 uses 7 % 5 = 2 and is XORed with 77.
	 */
	private static String decodeChars(char[] chars) {
		int tailleChaine = chars.length;
		int valeurSubst;
		for (int i = 0; tailleChaine > i; i++) {
			char car = chars[i];
			switch (i%5) {
			case 0:
				valeurSubst = 92;
				break;
			case 1:
				valeurSubst = 2;
				break;
			case 2:
				valeurSubst = 77;
				break;
			case 3:
				valeurSubst = 16;
				break;
			default:
				valeurSubst = 100;
			}
			chars[i] = (char)(car ^ valeurSubst);
		}
		return new String(chars).intern();
	}
	/**
	 * Only a one-character input gets an extra XOR with 100 here; with the 92 that decodeChars
	 * applies at index 0, such a character ends up XORed with 100 ^ 92 = 56. Longer inputs pass
	 * through unchanged.
	 */
	private static char[] prepareChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 100);
		}
		return chars;
	}
}
