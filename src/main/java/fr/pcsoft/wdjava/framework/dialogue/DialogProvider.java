/*
 * Defines the dialog operations the framework calls, plus one lazily created shared
 * implementation. getInstance picks the Android provider or a class named at run time. showDialog
 * turns a type code and optional extra lines into one call to the matching abstract method,
 * folding the answer into an int code. Subclasses supply the actual UI, and getDialogTitle gives
 * them a common title rule.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.File;

public abstract class DialogProvider
{
	public static final String NOM_WD_DLGBOX = decodeChars(toCharKeys("")), NOM_WD_MSGBOX = decodeChars(toCharKeys(""));
	public static final int ECHEC_WD_MSGBOX = 65536, ECHEC_WD_DLGBOX = 65536;
	/**
	 * These return codes share their values with the RESULT constants in WDMsgBoxHF; for example,
	 * RETOUR_WD_MSGBOX_OUI and RESULT_YES are both 6.
	 */
	public static final int RETOUR_WD_MSGBOX_OK = 1, RETOUR_WD_MSGBOX_ANNULE = 2, RETOUR_WD_MSGBOX_ABANDONNE = 3,
			RETOUR_WD_MSGBOX_REESSAYE = 4, RETOUR_WD_MSGBOX_IGNORE = 5, RETOUR_WD_MSGBOX_OUI = 6, RETOUR_WD_MSGBOX_NON = 7;
	/**
	 * showDialog handles these type codes plus DIALOG_ERREUR_FATALE and DIALOG_INFO_EXPRESS; any
	 * other value makes it return -1.
	 */
	public static final int DIALOG_INFO = 0, DIALOG_ERREUR = 1, DIALOG_OUI_NON = 2, DIALOG_CONFIRMER = 3, DIALOG_AVERTISSEMENT = 4,
			DIALOG_OK_ANNULER = 5;
	public static final int OUI = 1, NON = 0, ANNULER = 2;
	public static final int TOUS = 4;
	public static final int DIALOG_ERREUR_FATALE = 99;
	public static final int TYPE_MSG_INFO = 64, TYPE_MSG_ERREUR = 48, TYPE_MSG_QUESTION = 32;
	public final static int DIALOG_INFO_EXPRESS = 1111;
	private static final String tag = decodeChars(toCharKeys(""));
	public static final String versionName = decodeChars(toCharKeys(""));
	/**
	 * Names the class getInstance loads when no UI dispatcher is active. It is non-final and is
	 * read only while no instance exists, so it must be set before the first getInstance call to
	 * have any effect.
	 */
	public static String ms_strClasseImpl = decodeChars(toCharKeys(""));
	protected static DialogProvider instance = null;

	/**
	 * The class lock makes concurrent first calls create a single instance. Once created, the
	 * instance is never replaced here, whatever later happens to ms_strClasseImpl or the
	 * dispatcher state.
	 */
	public static synchronized DialogProvider getInstance()
	{
		if (instance == null)
		{
			if (UiThreadDispatcher.isActive())
				instance = new AndroidDialogProvider();
			else
			{
				// Load the implementation class configured by name, falling back to the default one
				try
				{
					// Class.forName(...).newInstance() needs a public no-argument constructor and
					// a DialogProvider subclass. A missing class, a failed construction or a wrong
					// type is logged and replaced by the Android provider.
					instance = (DialogProvider) Class.forName(ms_strClasseImpl).newInstance();
				}
				catch (Exception e)
				{
					Log2.logException(tag, e);
					instance = new AndroidDialogProvider();
				}
			}
		}

		return instance;
	}

	// Decodes an obfuscated string constant.
	private static String decodeChars(char[] chars)
	{
		int i;
		int len = chars.length;

		// Uses the same position-modulo-5 XOR loop as in the other classes of this package, but
		// with this class's own five keys, overwriting the array in place.
		for (i = 0; len > i; i++)
		{
			char d = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 104;
					break;

				case 1:
					key = 21;
					break;

				case 2:
					key = 32;
					break;

				case 3:
					key = 107;
					break;

				default:
					key = 61;
			}
			chars[i] = (char) (key ^ d);
		}

		return (new String(chars)).intern();
	}

	private static char[] toCharKeys(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (61 ^ chars[0]);
		return chars;
	}

	/**
	 * Returns 1 by default, the subclass code for yes/no and three-button dialogs, 0 when
	 * OK/Cancel is refused, or -1 for an unknown type. Extra lines are appended after newlines:
	 * message "Disk full" with {"a", "b"} becomes "Disk full\na\nb".
	 */
	public final int showDialog(int dialogType, String message, String[] extraInfo, int mask)
	{
		int result = 0x00000001;
		String msgBody = message;
		if (extraInfo != null)
			msgBody += new StringBuilder().append("\n").append(StringUtils.join(extraInfo, "\n")).toString();
		switch (dialogType)
		{
			case DIALOG_INFO:
				showInfo(msgBody);
				break;

			case DIALOG_ERREUR:
				showWarning(msgBody);
				break;

			case DIALOG_OUI_NON:
				result = showYesNoDialog(msgBody, mask);
				break;

			case DIALOG_CONFIRMER:
				result = showThreeButtonDialog(msgBody, mask);
				break;

			case DIALOG_OK_ANNULER:
				if (!showOkCancelDialog(msgBody, mask))
					result = 0x00000000;
				break;

			case DIALOG_AVERTISSEMENT:
				showAlert(msgBody);
				break;

			// Takes its parts from extraInfo by position (0 error message, 1 stack trace, 2
			// technical code; missing ones become empty strings) and passes the plain message
			// without the appended lines. extraInfo must be non-null for this type.
			case DIALOG_ERREUR_FATALE:
				showFatalError(extraInfo.length > 0 ? extraInfo[0] : "", message, extraInfo.length > 1 ? extraInfo[1] : "",
						extraInfo.length > 2 ? extraInfo[2] : "");
				break;

			case DIALOG_INFO_EXPRESS:
				showInfo(msgBody);
				break;

			default:
				result = -1;
				break;
		}

		return result;
	}

	protected abstract void showInfo(String message);

	protected abstract int showYesNoDialog(String message, int mask);

	protected abstract int showThreeButtonDialog(String message, int mask);

	protected abstract void showWarning(String message);

	protected abstract void showAlert(String message);

	protected abstract boolean showOkCancelDialog(String message, int mask);

	protected abstract void showFatalError(String paramString1, String paramString2, String paramString3, String paramString4);

	public abstract int showInputDialog(String message, WDObjet pZoneEntree, String[] buttonLabels, int[] buttonValues, int pInitialButtonIndex, int pButtonStyle, int pIconeIndex, String pCheminIcone);

	public abstract void notifyDialog(String paramString1, String paramString2, String paramString3);

	public abstract void logMessage(String paramString, int paramInt);

	public abstract int transferFiles(DialogOwner paramOwner, File paramFile1, File paramFile2);

	public abstract int showListChoice(String[] choices);

	public abstract String getStringValue(DialogOwner paramOwner, String paramString1, String paramString2, String paramString3, String paramString4);

	public abstract String getFormattedString(DialogOwner paramOwner, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt);

	public abstract String getFormattedText(DialogOwner paramOwner, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt);

	public abstract WDObjet getObjectValue(String paramString, WDObjet paramWDObjet);

	public abstract WDDate pickDate(WDDate initialDate, String pDialogTitle);

	public abstract WDHeure pickTime(WDHeure initialHeure, boolean is24Hour, String title);

	/**
	 * Title sources in order: the project's next title when getTitreSuivant returns one, then the
	 * window's title once the window is created, otherwise an empty string.
	 */
	public String getDialogTitle(UIWindow fenetre)
	{
		String nomProjet = WDProjet.getInstance().getTitreSuivant();

		if (nomProjet == null)
		{
			if ((fenetre != null) && (fenetre.isFenetreCree()))
				nomProjet = fenetre.getTitreFenetre();
			else
				nomProjet = "";
		}
		return nomProjet;
	}
}
