/*
 * Translates between numeric locale ids and other forms of the same setting: code page numbers,
 * locale codes, language indexes, internal ids, java.util.Locale objects, charset names and
 * localized labels. Each translation is a switch or a chain of conditions over fixed values. All
 * text comes from STRINGS, which is filled once during class initialization by passing each
 * literal through toChars and then decode. The only mutable state is charsetName. It starts as the
 * JVM default charset name, can be replaced through setCharsetName after a support check, and is
 * what getCharsetNameFromCodePage returns for 255. getCodePage and getCodePageFromName both
 * produce numbers that getCharsetNameFromCodePage turns back into names, so these three tables
 * have to stay consistent with each other.
 */
package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.errors.FrameworkException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * All members are static, so the class keeps no per-instance state. Implementing
 * FrameworkConstants makes that interface's constants usable here without qualification.
 */
public class CharsetMapping implements FrameworkConstants {

	/**
	 * Entries are read purely by position, so inserting, removing or reordering one changes the
	 * result of every method that reads a later index. By usage, indices 0 to 14 are charset names
	 * shared by getCodePageFromName and getCharsetNameFromCodePage. The indices read from 15 to 96
	 * are language, country and variant strings for Locale, except 67, which is a log prefix.
	 * Indices 97 to 144 are keys passed to WDMSG.getRawText. Index 144 is the highest one read, so
	 * the array needs at least 145 entries or lookups throw ArrayIndexOutOfBoundsException.
	 */
	private static final String[] STRINGS = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")) };

	/**
	 * Static fields are set in declaration order, so this runs after STRINGS is built. It captures
	 * the default name once at class load, whereas the default branch of
	 * getCharsetNameFromCodePage asks Charset.defaultCharset on every call.
	 */
	private static String charsetName = Charset.defaultCharset().name();

	/**
	 * Maps a locale id to a code page number, and several ids share one value; for example 5, 14,
	 * 21 and the rest of that group all give 238. Every value returned here is a case in
	 * getCharsetNameFromCodePage, so it can always be turned into a charset name. Worked example:
	 * getCodePage(34) gives 204, and getCharsetNameFromCodePage(204) gives STRINGS[0].
	 */
	public static int getCodePage(int localeId) {
		int lCodePage;
		// Ids listed together fall through to a shared assignment, so adding an id to a group only
		// needs one more case label.
		switch (localeId) {
		case 1:
			lCodePage = 178;
			break;
		case 2:
		case 25:
		case 34:
			lCodePage = 204;
			break;
		case 4:
			lCodePage = 134;
			break;
		case 5:
		case 14:
		case 21:
		case 24:
		case 26:
		case 27:
		case 28:
		case 35:
		case 36:
		case 43:
		case 47:
		case 55:
		case 67:
			lCodePage = 238;
			break;
		case 8:
			lCodePage = 161;
			break;
		case 13:
			lCodePage = 177;
			break;
		case 17:
			lCodePage = 128;
			break;
		case 18:
			lCodePage = 129;
			break;
		case 30:
			lCodePage = 222;
			break;
		case 31:
			lCodePage = 162;
			break;
		case 37:
		case 38:
		case 39:
			lCodePage = 186;
			break;
		case 42:
			lCodePage = 163;
			break;
		case 57:
		case 69:
		case 70:
		case 89:
			lCodePage = 65001;
			break;
		// Unlisted ids get 0, which getCharsetNameFromCodePage maps to STRINGS[8] rather than to
		// the JVM default.
		default:
			lCodePage = 0;
		}
		return lCodePage;
	}

	/**
	 * Maps a locale id plus sub-locale id to a locale code. The sub-locale id matters only for ids
	 * 4, 9, 12, 22 and 26 and is ignored for every other id. Ids without a case, such as 23, 28
	 * and 34, give 0. Example: (9, 6) gives 30, while (9, 2) reaches the inner default and gives
	 * 3.
	 */
	public static int getLocaleCode(int localeId,int subLocaleId) {
		int lResult;
		switch (localeId) {
		case 1:
			lResult = 19;
			break;
		case 2:
			lResult = 21;
			break;
		case 3:
			lResult = 45;
			break;
		case 4:
			// Only sub-locale 1 selects 22; any other value, including 0, gives 23.
			switch (subLocaleId) {
			case 1:
				lResult = 22;
				break;
			default:
				lResult = 23;
			}
			break;
		case 5:
			lResult = 18;
			break;
		case 6:
			lResult = 6;
			break;
		case 7:
			lResult = 1;
			break;
		case 8:
			lResult = 27;
			break;
		case 9:
			// Sub-locales 1, 3 and 6 each get their own code, and every other sub-locale shares 3.
			switch (subLocaleId) {
			case 1:
				lResult = 2;
				break;
			case 3:
				lResult = 4;
				break;
			case 6:
				lResult = 30;
				break;
			default:
				lResult = 3;
			}
			break;
		case 10:
			lResult = 7;
			break;
		case 11:
			lResult = 8;
			break;
		case 12:
			switch (subLocaleId) {
			case 3:
				lResult = 9;
				break;
			default:
				lResult = 5;
			}
			break;
		case 13:
			lResult = 28;
			break;
		case 14:
			lResult = 29;
			break;
		case 15:
			lResult = 10;
			break;
		case 16:
			lResult = 11;
			break;
		case 17:
			lResult = 31;
			break;
		case 18:
			lResult = 24;
			break;
		case 19:
			lResult = 12;
			break;
		case 20:
			lResult = 13;
			break;
		case 21:
			lResult = 34;
			break;
		case 22:
			switch (subLocaleId) {
			case 1:
				lResult = 15;
				break;
			default:
				lResult = 14;
			}
			break;
		case 24:
			lResult = 35;
			break;
		case 25:
			lResult = 16;
			break;
		case 26:
			// Sub-locales 2 and 3 share 36, and all others give 25.
			switch (subLocaleId) {
			case 2:
			case 3:
				lResult = 36;
				break;
			default:
				lResult = 25;
			}
			break;
		case 27:
			lResult = 37;
			break;
		case 29:
			lResult = 17;
			break;
		case 30:
			lResult = 39;
			break;
		case 31:
			lResult = 40;
			break;
		case 33:
			lResult = 46;
			break;
		case 35:
			lResult = 44;
			break;
		case 36:
			lResult = 38;
			break;
		case 37:
			lResult = 26;
			break;
		case 38:
			lResult = 32;
			break;
		case 39:
			lResult = 33;
			break;
		case 42:
			lResult = 41;
			break;
		case 47:
			lResult = 47;
			break;
		case 54:
			lResult = 42;
			break;
		case 57:
			lResult = 50;
			break;
		case 69:
			lResult = 43;
			break;
		case 70:
			lResult = 48;
			break;
		case 89:
			lResult = 49;
			break;
		// 0 is the fallback for any id not listed above.
		default:
			lResult = 0;
		}

		return lResult;
	}

	/**
	 * Resolves a Locale to a locale id by testing conditions in order and returning the first
	 * match, so an earlier test shadows any later one that would also match. Tests against JDK
	 * constants use Locale.equals, which compares language, country and variant together. Most
	 * later tests compare only getLanguage() against STRINGS entries. A null argument throws
	 * NullPointerException on the first equals call, and a locale that matches nothing yields -1.
	 */
	public static int getLocaleId(java.util.Locale pPaysUtilisateur) {
		int lResult;
		// Locale.FRENCH has no country, so it equals only a locale whose country and variant are
		// also empty. A French locale with a country other than Canada skips this test and moves
		// on to the later ones.
		if (pPaysUtilisateur.equals(Locale.FRENCH) || pPaysUtilisateur.equals(Locale.CANADA_FRENCH))
			lResult = 12;
		else if (pPaysUtilisateur.equals(Locale.US) || pPaysUtilisateur.equals(Locale.UK)
				|| pPaysUtilisateur.getVariant().equals(STRINGS[89]))
			lResult = 9;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[40]))
			lResult = 10;
		else if (pPaysUtilisateur.equals(Locale.GERMAN))
			lResult = 7;
		else if (pPaysUtilisateur.equals(Locale.ITALIAN))
			lResult = 16;
		else if (pPaysUtilisateur.equals(Locale.JAPANESE))
			lResult = 17;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[36]))
			lResult = 22;
		else if (pPaysUtilisateur.equals(Locale.TRADITIONAL_CHINESE)
				|| pPaysUtilisateur.equals(Locale.SIMPLIFIED_CHINESE))
			lResult = 4;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[49]))
			lResult = 1;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[70]))
			lResult = 2;
		else if (pPaysUtilisateur.equals(Locale.KOREAN))
			lResult = 18;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[19])
				|| pPaysUtilisateur.getLanguage().equals(STRINGS[41]))
			lResult = 26;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[61]))
			lResult = 6;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[39]))
			lResult = 37;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[63]))
			lResult = 11;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[50]))
			lResult = 8;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[18]))
			lResult = 13;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[60]))
			lResult = 14;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[85]))
			lResult = 15;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[80]))
			lResult = 38;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[76]))
			lResult = 39;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[79]))
			lResult = 19;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[75]))
			lResult = 20;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[37]))
			lResult = 21;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[29]))
			lResult = 24;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[38]))
			lResult = 25;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[92]))
			lResult = 27;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[83]))
			lResult = 36;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[68]))
			lResult = 29;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[25]))
			lResult = 5;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[47]))
			lResult = 30;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[17]))
			lResult = 31;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[72]))
			lResult = 42;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[86]))
			lResult = 35;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[53]))
			lResult = 47;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[15]))
			lResult = 54;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[34]))
			lResult = 69;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[69]))
			lResult = 3;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[27]))
			lResult = 33;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[26]))
			lResult = 70;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[40]))
			lResult = 89;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[59]))
			lResult = 57;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[96]))
			lResult = 28;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[46]))
			lResult = 34;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[82]))
			lResult = 43;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[81]))
			lResult = 55;
		else if (pPaysUtilisateur.getLanguage().equals(STRINGS[33]))
			lResult = 67;
		else
			lResult = -1;
		// No method in this class has a case for -1, so passing it back gives each method's
		// fallback. For example, getLocale(-1, 0) logs the id and returns Locale.UK, and
		// getLanguageIndex(-1) gives 5.
		return lResult;
	}

	/**
	 * Returns the shared value. This is the JVM default captured at class load until a successful
	 * setCharsetName replaces it.
	 */
	public static final String getCharsetName() {
		return charsetName;
	}

	/**
	 * Accepts the name only if Charset.isSupported reports it. Otherwise it throws
	 * FrameworkException with text looked up by key STRINGS[144] and leaves charsetName unchanged.
	 * Charset.isSupported itself throws IllegalArgumentException for null and
	 * IllegalCharsetNameException for a malformed name. Neither is a FrameworkException, so both
	 * escape uncaught and also leave the field as it was.
	 */
	public static final void setCharsetName(String pCharsetName) throws FrameworkException {
		try {
			if (!Charset.isSupported(pCharsetName))
				throw new FrameworkException(WDMSG.getRawText(STRINGS[144]));
		} catch (FrameworkException e) {
			// The caught exception is rethrown unchanged, so a failed check never reaches the
			// assignment below.
			throw e;
		}
		// From here on, getCharsetName and getCharsetNameFromCodePage(255) both return this name.
		charsetName = pCharsetName;
	}

	/**
	 * Compares the name case-insensitively against the fifteen charset names in STRINGS[0] to
	 * STRINGS[14] and returns the code page paired with the first match. Any other name gives 127.
	 * It inverts getCharsetNameFromCodePage for those fifteen entries: 161 gives STRINGS[4], and
	 * STRINGS[4] maps back to 161. A null name throws NullPointerException on the first
	 * equalsIgnoreCase call.
	 */
	public static final int getCodePageFromName(String pCharsetName) {
		// 127 has no case in getCharsetNameFromCodePage, so feeding an unmatched name's result
		// back there yields the JVM default charset name, not the original name.
		return pCharsetName.equalsIgnoreCase(STRINGS[8]) ? 0 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[12]) ? 178 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[3]) ? 186 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[1]) ? 134 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[2]) ? 136 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[10]) ? 129 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[13]) ? 238 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[4]) ? 161 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[11]) ? 177 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[7]) ? 128 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[6]) ? 65001 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[0]) ? 204 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[9]) ? 222 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[14]) ? 162 :
			
			 pCharsetName.equalsIgnoreCase(STRINGS[5]) ? 163 : 127;
	}

	/**
	 * Returns the charset name for a code page. The fifteen fixed values read from STRINGS[0] to
	 * STRINGS[14], 255 returns the configurable charsetName, and anything else, including 127 from
	 * getCodePageFromName, returns the JVM default charset name.
	 */
	public static final String getCharsetNameFromCodePage(int pCodePage) {
		String lName;
		switch (pCodePage) {
		case 0:
			lName = STRINGS[8];
			break;
		case 128:
			lName = STRINGS[7];
			break;
		case 129:
			lName = STRINGS[10];
			break;
		case 134:
			lName = STRINGS[1];
			break;
		case 136:
			lName = STRINGS[2];
			break;
		case 161:
			lName = STRINGS[4];
			break;
		case 162:
			lName = STRINGS[14];
			break;
		case 163:
			lName = STRINGS[5];
			break;
		case 177:
			lName = STRINGS[11];
			break;
		case 178:
			lName = STRINGS[12];
			break;
		case 186:
			lName = STRINGS[3];
			break;
		case 204:
			lName = STRINGS[0];
			break;
		case 222:
			lName = STRINGS[9];
			break;
		case 238:
			lName = STRINGS[13];
			break;
		case 255:
			// This is the only branch that follows setCharsetName. getCodePageFromName never
			// returns 255, so a round trip through a name never comes back to this case.
			lName = charsetName;
			break;
		case 65001:
			lName = STRINGS[6];
			break;
		default:
			// This is queried on every call instead of reading charsetName, so after
			// setCharsetName this branch and case 255 can give different names.
			lName = Charset.defaultCharset().name();
		}

		return lName;
	}

	/**
	 * Returns a localized label by passing a key from STRINGS to WDMSG.getRawText. The sub-locale
	 * id chooses among labels for ids 4, 9, 12, 22 and 26 exactly as in getLocaleCode. Ids without
	 * a case return the empty string without any lookup. This includes some ids that getLocale
	 * accepts, such as 28, 34, 35, 43, 47, 55 and 67.
	 */
	public static final String getLocaleLabel(int pLocaleId,int pSubLocaleId) {
		String lResult;
		switch (pLocaleId) {
		case 1:
			lResult = (WDMSG.getRawText(STRINGS[123]));
			break;
		case 2:
			lResult = (WDMSG.getRawText(STRINGS[125]));
			break;
		case 3:
			lResult = (WDMSG.getRawText(STRINGS[107]));
			break;
		case 4:
			// The conditional evaluates only the selected branch, so exactly one message is looked
			// up.
			lResult = (pSubLocaleId == 1 ? WDMSG.getRawText(STRINGS[141]) : WDMSG.getRawText(STRINGS[105]));
			break;
		case 5:
			lResult = (WDMSG.getRawText(STRINGS[137]));
			break;
		case 6:
			lResult = (WDMSG.getRawText(STRINGS[99]));
			break;
		case 7:
			lResult = (WDMSG.getRawText(STRINGS[133]));
			break;
		case 8:
			lResult = (WDMSG.getRawText(STRINGS[138]));
			break;
		case 9:
			switch (pSubLocaleId) {
			case 1:
				lResult = (WDMSG.getRawText(STRINGS[122]));
				break;
			case 3:
				lResult = (WDMSG.getRawText(STRINGS[121]));
				break;
			case 6:
				lResult = (WDMSG.getRawText(STRINGS[120]));
				break;
			default:
				lResult = (WDMSG.getRawText(STRINGS[134]));
			}

			break;
		case 10:
			lResult = (WDMSG.getRawText(STRINGS[113]));
			break;
		case 11:
			lResult = (WDMSG.getRawText(STRINGS[97]));
			break;
		case 12:
			lResult = (pSubLocaleId == 3 ? WDMSG.getRawText(STRINGS[135]) : WDMSG.getRawText(STRINGS[115]));
			break;
		case 13:
			lResult = (WDMSG.getRawText(STRINGS[136]));
			break;
		case 14:
			lResult = (WDMSG.getRawText(STRINGS[106]));
			break;
		case 15:
			lResult = (WDMSG.getRawText(STRINGS[111]));
			break;
		case 16:
			lResult = (WDMSG.getRawText(STRINGS[100]));
			break;
		case 17:
			lResult = (WDMSG.getRawText(STRINGS[102]));
			break;
		case 18:
			lResult = (WDMSG.getRawText(STRINGS[143]));
			break;
		case 19:
			lResult = (WDMSG.getRawText(STRINGS[98]));
			break;
		case 20:
			lResult = (WDMSG.getRawText(STRINGS[124]));
			break;
		case 21:
			lResult = (WDMSG.getRawText(STRINGS[140]));
			break;
		case 22:
			lResult = (pSubLocaleId == 1 ? WDMSG.getRawText(STRINGS[108]) : WDMSG.getRawText(STRINGS[118]));
			break;
		case 24:
			lResult = (WDMSG.getRawText(STRINGS[127]));
			break;
		case 25:
			lResult = (WDMSG.getRawText(STRINGS[128]));
			break;
		case 26:
			// Sub-locales 2 and 3 share one label, matching the grouping in getLocaleCode and
			// getLocale.
			lResult = (pSubLocaleId == 2 || pSubLocaleId == 3 ? WDMSG.getRawText(STRINGS[142]) : WDMSG.getRawText(STRINGS[112]));
			break;
		case 27:
			lResult = (WDMSG.getRawText(STRINGS[104]));
			break;
		case 29:
			lResult = (WDMSG.getRawText(STRINGS[109]));
			break;
		case 30:
			lResult = (WDMSG.getRawText(STRINGS[126]));
			break;
		case 31:
			lResult = (WDMSG.getRawText(STRINGS[117]));
			break;
		case 33:
			lResult = (WDMSG.getRawText(STRINGS[114]));
			break;
		case 36:
			lResult = (WDMSG.getRawText(STRINGS[101]));
			break;
		case 37:
			lResult = (WDMSG.getRawText(STRINGS[129]));
			break;
		case 38:
			lResult = (WDMSG.getRawText(STRINGS[130]));
			break;
		case 39:
			lResult = (WDMSG.getRawText(STRINGS[139]));
			break;
		case 42:
			lResult = (WDMSG.getRawText(STRINGS[110]));
			break;
		case 54:
			lResult = (WDMSG.getRawText(STRINGS[103]));
			break;
		case 57:
			lResult = (WDMSG.getRawText(STRINGS[131]));
			break;
		case 69:
			lResult = (WDMSG.getRawText(STRINGS[116]));
			break;
		case 70:
			lResult = (WDMSG.getRawText(STRINGS[132]));
			break;
		case 89:
			lResult = (WDMSG.getRawText(STRINGS[119]));
			break;
		// No message lookup happens for unknown ids, so a missing key cannot be the cause of an
		// empty result here.
		default:
			lResult = ("");
		}
		return lResult;
	}

	/**
	 * Maps a locale id to a language index. Ids 2 to 9 are permuted onto 1 to 4 and 6 to 9. Ids 10
	 * to 18 map to themselves, and ids 19 to 30 map to 201 to 212. Ids 31 to 61 map to the id
	 * minus 12, so 31 gives 19 and 61 gives 49, and 65 gives 50.
	 */
	public static int getLanguageIndex(int pLocaleId) {
		int lIndex;
		switch (pLocaleId) {
		case 2:
			lIndex = 3;
			break;
		case 3:
			lIndex = 1;
			break;
		case 4:
			lIndex = 2;
			break;
		case 5:
			lIndex = 4;
			break;
		case 6:
			lIndex = 9;
			break;
		case 7:
			lIndex = 6;
			break;
		case 8:
			lIndex = 7;
			break;
		case 9:
			lIndex = 8;
			break;
		case 10:
			lIndex = 10;
			break;
		case 11:
			lIndex = 11;
			break;
		case 12:
			lIndex = 12;
			break;
		case 13:
			lIndex = 13;
			break;
		case 14:
			lIndex = 14;
			break;
		case 15:
			lIndex = 15;
			break;
		case 16:
			lIndex = 16;
			break;
		case 17:
			lIndex = 17;
			break;
		case 18:
			lIndex = 18;
			break;
		case 19:
			lIndex = 201;
			break;
		case 20:
			lIndex = 202;
			break;
		case 21:
			lIndex = 203;
			break;
		case 22:
			lIndex = 204;
			break;
		case 23:
			lIndex = 205;
			break;
		case 24:
			lIndex = 206;
			break;
		case 25:
			lIndex = 207;
			break;
		case 26:
			lIndex = 208;
			break;
		case 27:
			lIndex = 209;
			break;
		case 28:
			lIndex = 210;
			break;
		case 29:
			lIndex = 211;
			break;
		case 30:
			lIndex = 212;
			break;
		case 31:
			lIndex = 19;
			break;
		case 32:
			lIndex = 20;
			break;
		case 33:
			lIndex = 21;
			break;
		case 34:
			lIndex = 22;
			break;
		case 35:
			lIndex = 23;
			break;
		case 36:
			lIndex = 24;
			break;
		case 37:
			lIndex = 25;
			break;
		case 38:
			lIndex = 26;
			break;
		case 39:
			lIndex = 27;
			break;
		case 40:
			lIndex = 28;
			break;
		case 41:
			lIndex = 29;
			break;
		case 42:
			lIndex = 30;
			break;
		case 43:
			lIndex = 31;
			break;
		case 44:
			lIndex = 32;
			break;
		case 45:
			lIndex = 33;
			break;
		case 46:
			lIndex = 34;
			break;
		case 47:
			lIndex = 35;
			break;
		case 48:
			lIndex = 36;
			break;
		case 49:
			lIndex = 37;
			break;
		case 50:
			lIndex = 38;
			break;
		case 51:
			lIndex = 39;
			break;
		case 52:
			lIndex = 40;
			break;
		case 53:
			lIndex = 41;
			break;
		case 54:
			lIndex = 42;
			break;
		case 55:
			lIndex = 43;
			break;
		case 56:
			lIndex = 44;
			break;
		case 57:
			lIndex = 45;
			break;
		case 58:
			lIndex = 46;
			break;
		case 59:
			lIndex = 47;
			break;
		case 60:
			lIndex = 48;
			break;
		case 61:
			lIndex = 49;
			break;
		case 65:
			lIndex = 50;
			break;
		default:
			// Any other id, including 1, 62 to 64 and 89, gets 5. No listed case produces 5, so
			// this value alone marks the fallback.
			lIndex = 5;
		}
		return lIndex;
	}

	/**
	 * Builds the Locale for a locale id and sub-locale id, either from JDK constants or from a
	 * language and country pair read from STRINGS. Sub-locale ids matter for 4, 9, 12, 22 and 26,
	 * as in getLocaleCode. An id with no case is logged and replaced by Locale.UK, so the result
	 * is never null.
	 */
	public static Locale getLocale(int localeId,int subLocaleId) {
		Locale lLocale;
		switch (localeId) {
		case 1:
			lLocale = new Locale(STRINGS[49], STRINGS[88]);
			break;
		case 2:
			lLocale = new Locale(STRINGS[70], STRINGS[28]);
			break;
		case 3:
			lLocale = new Locale(STRINGS[69], STRINGS[57]);
			break;
		case 4:
			switch (subLocaleId) {
			case 1:
				lLocale = (Locale.TRADITIONAL_CHINESE);
				break;
			default:
				lLocale = (Locale.SIMPLIFIED_CHINESE);
			}
			break;
		case 5:
			lLocale = new Locale(STRINGS[25], STRINGS[54]);
			break;
		case 6:
			lLocale = new Locale(STRINGS[61], STRINGS[16]);
			break;
		case 7:
			lLocale = (Locale.GERMAN);
			break;
		case 8:
			lLocale = new Locale(STRINGS[50], STRINGS[84]);
			break;
		case 9:
			switch (subLocaleId) {
			case 1:
				lLocale = (Locale.US);
				break;
			case 3:
				// Sub-locales 3 and 6 build equal locales, even though getLocaleCode gives them
				// different codes (4 and 30), so the Locale alone cannot tell them apart.
				lLocale = (new Locale(STRINGS[95], STRINGS[89]));
				break;
			case 6:
				lLocale = (new Locale(STRINGS[95], STRINGS[89]));
				break;
			default:
				lLocale = (Locale.UK);
			}
			break;
		case 10:
			lLocale = (new Locale(STRINGS[40], STRINGS[57]));
			break;
		case 11:
			lLocale = (new Locale(STRINGS[63], STRINGS[71]));
			break;
		case 12:
			switch (subLocaleId) {
			case 3:
				lLocale = (Locale.CANADA_FRENCH);
				break;
			default:
				lLocale = Locale.FRENCH;
			}
			break;
		case 13:
			lLocale = (new Locale(STRINGS[18], STRINGS[35]));
			break;
		case 14:
			lLocale = (new Locale(STRINGS[60], STRINGS[56]));
			break;
		case 15:
			lLocale = (new Locale(STRINGS[85], STRINGS[20]));
			break;
		case 16:
			lLocale = (Locale.ITALIAN);
			break;
		case 17:
			lLocale = (Locale.JAPANESE);
			break;
		case 18:
			lLocale = (Locale.KOREAN);
			break;
		case 19:
			lLocale = (new Locale(STRINGS[79], STRINGS[62]));
			break;
		case 20:
			lLocale = (new Locale(STRINGS[75], STRINGS[73]));
			break;
		case 21:
			lLocale = (new Locale(STRINGS[37], STRINGS[30]));
			break;
		case 22:
			switch (subLocaleId) {
			case 1:
				lLocale = (new Locale(STRINGS[36], STRINGS[55]));
				break;
			default:
				lLocale = (new Locale(STRINGS[36], STRINGS[64]));
			}
			break;
		case 24:
			lLocale = (new Locale(STRINGS[29], STRINGS[31]));
			break;
		case 25:
			lLocale = (new Locale(STRINGS[38], STRINGS[91]));
			break;
		case 26:
			switch (subLocaleId) {
			case 2:
			case 3:
				// Sub-locales 2 and 3 use one language and country pair, and every other
				// sub-locale uses a different pair.
				lLocale = new Locale(STRINGS[19], STRINGS[22]);
				break;
			default:
				lLocale = (new Locale(STRINGS[41], STRINGS[43]));
			}
			break;
		case 27:
			lLocale = (new Locale(STRINGS[92], STRINGS[66]));
			break;
		case 28:
			lLocale = (new Locale(STRINGS[96], STRINGS[58]));
			break;
		case 29:
			lLocale = (new Locale(STRINGS[68], STRINGS[78]));
			break;
		case 30:
			lLocale = (new Locale(STRINGS[47], STRINGS[32]));
			break;
		case 31:
			lLocale = (new Locale(STRINGS[17], STRINGS[44]));
			break;
		case 33:
			lLocale = (new Locale(STRINGS[27], STRINGS[23]));
			break;
		case 34:
			lLocale = (new Locale(STRINGS[46], STRINGS[74]));
			break;
		case 35:
			lLocale = (new Locale(STRINGS[86], STRINGS[93]));
			break;
		case 36:
			lLocale = (new Locale(STRINGS[83], STRINGS[21]));
			break;
		case 37:
			lLocale = (new Locale(STRINGS[39], STRINGS[87]));
			break;
		case 38:
			lLocale = (new Locale(STRINGS[80], STRINGS[52]));
			break;
		case 39:
			lLocale = (new Locale(STRINGS[76], STRINGS[24]));
			break;
		case 42:
			lLocale = (new Locale(STRINGS[72], STRINGS[94]));
			break;
		case 43:
			lLocale = (new Locale(STRINGS[82], STRINGS[45]));
			break;
		case 47:
			lLocale = (new Locale(STRINGS[53], STRINGS[42]));
			break;
		case 54:
			lLocale = (new Locale(STRINGS[15], STRINGS[65]));
			break;
		case 55:
			lLocale = (new Locale(STRINGS[81], STRINGS[90]));
			break;
		case 57:
			lLocale = (new Locale(STRINGS[59], STRINGS[77]));
			break;
		case 67:
			lLocale = (new Locale(STRINGS[33], STRINGS[48]));
			break;
		case 69:
			lLocale = (new Locale(STRINGS[34], STRINGS[51]));
			break;
		case 70:
			lLocale = (new Locale(STRINGS[26], STRINGS[74]));
			break;
		case 89:
			lLocale = (new Locale(STRINGS[40], STRINGS[57]));
			break;
		default:
			// The message is STRINGS[67] followed by the id. For example, getLocale(23, 0) has no
			// case for 23, so it logs that prefix plus "23" before falling back.
			Log2.log(STRINGS[67] + localeId);
			lLocale = (Locale.UK);
		}
		return lLocale;
	}

	/**
	 * Maps a locale id to an internal id. Ids 2, 3, 4 and 30 keep the initial 9, other listed ids
	 * get their own value, and unlisted ids get 0. The mapping is many-to-one: 5 and 9 both give
	 * 12, and 20, 25 and 36 all give 26. Several results are ids that getLocale accepts; for
	 * example 43 gives 69, 48 gives 70 and 49 gives 89.
	 */
	public static final int getInternalId(int pLocaleId) {
		// The initial value matters only for cases that break without assigning, because the
		// default branch overwrites it.
		int lResult = 9;
		switch (pLocaleId) {
		case 1:
			lResult = 7;
			break;
		case 2:
		case 3:
		case 4:
		case 30:
			// These four ids deliberately have no assignment and so return 9.
			break;
		case 5:
			lResult = 12;
			break;
		case 6:
			lResult = 6;
			break;
		case 7:
			lResult = 10;
			break;
		case 8:
			lResult = 11;
			break;
		case 9:
			lResult = 12;
			break;
		case 10:
			lResult = 15;
			break;
		case 11:
			lResult = 16;
			break;
		case 12:
			lResult = 19;
			break;
		case 13:
			lResult = 20;
			break;
		case 14:
			lResult = 22;
			break;
		case 15:
			lResult = 22;
			break;
		case 16:
			lResult = 25;
			break;
		case 17:
			lResult = 29;
			break;
		case 18:
			lResult = 5;
			break;
		case 19:
			lResult = 1;
			break;
		case 20:
			lResult = 26;
			break;
		case 21:
			lResult = 2;
			break;
		case 22:
			lResult = 4;
			break;
		case 23:
			lResult = 4;
			break;
		case 24:
			lResult = 18;
			break;
		case 25:
			lResult = 26;
			break;
		case 26:
			lResult = 37;
			break;
		case 27:
			lResult = 8;
			break;
		case 28:
			lResult = 13;
			break;
		case 29:
			lResult = 14;
			break;
		case 31:
			lResult = 17;
			break;
		case 32:
			lResult = 38;
			break;
		case 33:
			lResult = 39;
			break;
		case 34:
			lResult = 21;
			break;
		case 35:
			lResult = 24;
			break;
		case 36:
			lResult = 26;
			break;
		case 37:
			lResult = 27;
			break;
		case 38:
			lResult = 36;
			break;
		case 39:
			lResult = 30;
			break;
		case 40:
			lResult = 31;
			break;
		case 41:
			lResult = 42;
			break;
		case 42:
			lResult = 54;
			break;
		case 43:
			lResult = 69;
			break;
		case 44:
			lResult = 35;
			break;
		case 45:
			lResult = 3;
			break;
		case 46:
			lResult = 33;
			break;
		case 47:
			lResult = 47;
			break;
		case 48:
			lResult = 70;
			break;
		case 49:
			lResult = 89;
			break;
		case 50:
			lResult = 57;
			break;
		default:
			// Unlisted ids, including 0 and negatives, end up at 0.
			lResult = 0;
		}
		
		return lResult;
	}

	// Removes the position-dependent XOR mask from a stored string.
	private static String decode(char[] chars) {
		// Rewrites chars in place. The array comes from toChars via String.toCharArray, which
		// returns a new array, so no literal is altered.
		int length = chars.length;
		for (int index = 0; length > index; index++) {
			char c = chars[index];
			int key;
			// The key repeats every five positions: index 0 uses 96, 1 uses 81, 2 uses 122, 3 uses
			// 29 and 4 uses 100. Index 7 gives 7 % 5 = 2 and so uses 122 again.
			switch (index % 5) {
			case 0:
				key = 96;
				break;
			case 1:
				key = 81;
				break;
			case 2:
				key = 122;
				break;
			case 3:
				key = 29;
				break;
			default:
				key = 100;
			}

			// The XOR is done in int and the cast keeps the low 16 bits. Every key is below 128,
			// so only the low seven bits of a character can change. Applying the same key twice
			// restores the original value.
			chars[index] = (char) (key ^ c);
		}
		// intern returns the pooled instance, so equal entries in STRINGS share one String object.
		return new String(chars).intern();
	}

	private static char[] toChars(String text) {
		char[] chars = text.toCharArray();
		// Only one-character literals get an extra XOR with 0x64 here. Combined with decode's
		// index-0 key of 96 (0x60), such a character ends up XORed with 0x04 overall. Longer
		// literals reach decode unchanged.
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 0x64);
		return chars;
	}
}
