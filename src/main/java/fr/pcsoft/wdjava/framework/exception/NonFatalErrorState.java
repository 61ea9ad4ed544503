/*
 * Process-wide static record of the last non-fatal error. reportNonFatal stores the message,
 * raises WDObjet.ErreurDetectee and hands a WDErreurNonFatale to the current call context, while
 * the title, secondary message and suppressed flag are set by separate calls. reset clears all
 * four fields and lowers the flag again.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class NonFatalErrorState
{
	private static String messageErreurLecture = "";
	private static String messageErreurAffichage = "";
	private static String titre = "";
	private static boolean supprimee = false;

	public static void reset()
	{
		messageErreurLecture = "";
		messageErreurAffichage = "";
		titre = "";
		supprimee = false;
		WDObjet.ErreurDetectee.setValeur(false);
	}

	public static void setTitle(String str)
	{
		titre = str;
	}

	public static void setSuppressed(boolean bSupprimee)
	{
		supprimee = bSupprimee;
	}

	public static void reportNonFatal(String msg)
	{
		// on mémorise le message de l'erreur 
		WDObjet.ErreurDetectee.setValeur( true);
		messageErreurLecture = msg;
		// The flag and message are stored before the context handler runs, so the handler can
		// already read them through getErrorMessage.
		WDAppelContexte.getContexte().executerTraitementErreurNonFatale(new WDErreurNonFatale(msg,""),0);
	}

	public static boolean isSuppressed()
	{
		return supprimee;
	}

	public static String getSecondaryMessage()
	{
		return messageErreurAffichage;
	}

	public static void setSecondaryMessage(String str)
	{
		messageErreurAffichage = str;
	}

	public static String getTitle()
	{
		return titre;
	}

	public static String getErrorMessage()
	{
		return messageErreurLecture;
	}
}
