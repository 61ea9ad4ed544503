/*
 * Static entry points for raising WLangage errors. Every fatal variant ends in the four-argument
 * declencherErreur, which always throws a WDException and never returns normally; every non-fatal
 * variant ends in signalerErreurContexte, which records a WDErreurNonFatale in a context and then
 * runs its automatic handling. setErrorInfo is the one route that records without handling. The
 * many aliases differ only in how they build the message, so a method's name alone does not tell
 * which family it belongs to.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Erreurs du WLangage déclenchées par les fonctions du framework.<br>
 * <ul>
 * <li>erreur fatale : {@link #declencherErreur(String, String, String, int)} lève une {@link WDException} qui
 * interrompt le traitement en cours ;</li>
 * <li>erreur non fatale : {@link #signalerErreurContexte(WDContexte, String, String)} mémorise l'erreur dans le
 * contexte de la fonction (ErreurDétectée, ErreurInfo), exécute la gestion automatique des erreurs si elle est
 * active, puis la fonction renvoie sa valeur d'échec.</li>
 * </ul>
 * Les autres noms sont ceux sous lesquels les appelants atteignent l'un de ces deux services.
 */
public class WDErreurManager
{
	/**
	 * Private constructor: the class only holds static methods.
	 */
	private WDErreurManager()
	{
	}

	// ------------------------------------------------------------------
	// Erreurs fatales
	// ------------------------------------------------------------------

	/**
	 * Déclenche une erreur fatale.
	 * 
	 * @param message message de l'erreur
	 * @param messageDetaille message détaillé (peut être vide)
	 * @param nomFonction nom de la fonction WL en erreur, null pour la fonction du contexte en cours
	 * @param code code de l'erreur (0 si aucun)
	 */
	public static void declencherErreur(String message, String messageDetaille, String nomFonction, int code)
	{
		// A null message or detail becomes an empty string; nomFonction and code pass through as
		// given, so a null function name reaches WDException.
		throw new WDException(message != null ? message : "", messageDetaille != null ? messageDetaille : "", nomFonction, code, true);
	}

	/**
	 * Déclenche une erreur fatale dont le message est formé des lignes données.
	 */
	public static void declencherErreur(String[] lignes)
	{
		// The lines are joined with newlines and raised with no detail, no function name and code
		// 0.
		declencherErreur(joindreLignes(lignes), "", null, 0);
	}

	public static void declencherErreur(String message)
	{
		declencherErreur(message, "", null, 0);
	}

	public static void lancerErreur(String message)
	{
		declencherErreur(message);
	}

	public static void raiseError(String message)
	{
		declencherErreur(message);
	}

	public static void raiseError(String[] lignes)
	{
		declencherErreur(lignes);
	}

	/**
	 * Déclenche une erreur fatale avec le message (et le message détaillé) d'une exception interceptée.
	 */
	public static void raiseError(Throwable e)
	{
		// An exception with a null message still raises, with an empty message, since
		// declencherErreur replaces null; the detail comes from getMessageDetaille.
		declencherErreur(e.getMessage(), getMessageDetaille(e), null, 0);
	}

	public static void raiseErrors(String[] lignes)
	{
		declencherErreur(lignes);
	}

	public static void raiseErrorLines(String[] lignes)
	{
		declencherErreur(lignes);
	}

	public static void raiseErrorWithCode(String message, String messageDetaille, int code)
	{
		declencherErreur(message, messageDetaille, null, code);
	}

	public static void raiseErrorDetail(String message, String messageDetaille, String nomFonction)
	{
		declencherErreur(message, messageDetaille, nomFonction, 0);
	}

	public static void signalerErreur(String message)
	{
		declencherErreur(message);
	}

	public static void signalerErreur(Throwable e)
	{
		raiseError(e);
	}

	public static void signalError(String message)
	{
		declencherErreur(message);
	}

	public static void signalErrorDetails(String message, String messageDetaille, String nomFonction)
	{
		declencherErreur(message, messageDetaille, nomFonction, 0);
	}

	/**
	 * Despite its name, showError throws like the other fatal variants; showWarning below is the
	 * non-fatal counterpart.
	 */
	public static void showError(String[] lignes)
	{
		declencherErreur(lignes);
	}

	public static void afficherErreur(String message)
	{
		declencherErreur(message);
	}

	public static void afficherErreurs(String[] lignes)
	{
		declencherErreur(lignes);
	}

	public static void afficherErreurDetaillee(String message, String messageDetaille, String nomFonction)
	{
		declencherErreur(message, messageDetaille, nomFonction, 0);
	}

	/**
	 * reportError with one or two strings is fatal, while the overload taking a WDContexte further
	 * down is non-fatal; check the parameter list before swapping calls.
	 */
	public static void reportError(String message)
	{
		declencherErreur(message);
	}

	public static void reportError(String message, String messageDetaille)
	{
		declencherErreur(message, messageDetaille, null, 0);
	}

	public static void reportErrorWithMessage(String message, String messageDetaille, String nomFonction)
	{
		declencherErreur(message, messageDetaille, nomFonction, 0);
	}

	// ------------------------------------------------------------------
	// Erreurs non fatales
	// ------------------------------------------------------------------

	/**
	 * Signale une erreur non fatale de la fonction WL du contexte donné.
	 * 
	 * @param contexte contexte ouvert par la fonction (ContextManager.openContext...)
	 * @param message message de l'erreur (ErreurInfo)
	 * @param messageDetaille message détaillé
	 */
	public static void signalerErreurContexte(WDContexte contexte, String message, String messageDetaille)
	{
		// A null context falls back to the current call context from WDAppelContexte.
		if (contexte == null)
			contexte = WDAppelContexte.getContexte();
		WDErreurNonFatale erreur = new WDErreurNonFatale(message, messageDetaille);
		// Storing the error comes before running the handling, so the context already holds this
		// error when the handling starts.
		contexte.notifErreurNonFatale(erreur);
		contexte.executerTraitementErreurNonFatale(erreur, 0);
	}

	public static void reportError(WDContexte contexte, String message, String messageDetaille)
	{
		signalerErreurContexte(contexte, message, messageDetaille);
	}

	public static void reportErrorInContext(WDContexte contexte, String message, String messageDetaille)
	{
		signalerErreurContexte(contexte, message, messageDetaille);
	}

	public static void signalContextError(WDContexte contexte, String message, String messageDetaille)
	{
		signalerErreurContexte(contexte, message, messageDetaille);
	}

	public static void showWarning(String[] lignes)
	{
		// Non-fatal although it shares the show prefix with the fatal showError; the lines are
		// joined the same way.
		signalerErreurContexte(null, joindreLignes(lignes), "");
	}

	/**
	 * Signale une erreur non fatale du contexte en cours.
	 */
	public static void handleError(String message)
	{
		signalerErreurContexte(null, message, "");
	}

	public static void handleMessage(String message)
	{
		handleError(message);
	}

	public static void reportMessage(String message)
	{
		handleError(message);
	}

	/**
	 * Signale comme erreur non fatale du contexte en cours une exception interceptée par le framework.
	 */
	public static void handleError(Throwable e)
	{
		// Unlike raiseError(Throwable), the message is not replaced when null; getMessage is
		// passed on as returned.
		signalerErreurContexte(null, e.getMessage(), getMessageDetaille(e));
	}

	public static void handleException(Throwable e)
	{
		handleError(e);
	}

	public static void handleRuntimeException(Throwable e)
	{
		handleError(e);
	}

	public static void handleRuntimeError(Throwable e)
	{
		handleError(e);
	}

	public static void handleSqlException(Throwable e)
	{
		handleError(e);
	}

	public static void reportConnexion(Throwable e)
	{
		handleError(e);
	}

	public static void reportInternal(Throwable e)
	{
		handleError(e);
	}

	/**
	 * Mémorise dans le contexte l'erreur décrite par le message (ErreurDétectée, ErreurInfo) sans exécuter la gestion
	 * automatique des erreurs.
	 */
	public static void setErrorInfo(WDContexte contexte, String message)
	{
		// Unlike signalerErreurContexte there is no null fallback here, so a context must be
		// supplied, and no automatic handling runs.
		contexte.notifErreurNonFatale(new WDErreurNonFatale(message, ""));
	}

	// ------------------------------------------------------------------

	private static String joindreLignes(String[] lignes)
	{
		// Lines are separated by a newline and null entries add nothing, e.g. the lines a, null, b
		// give a, an empty line, then b; a null or empty array gives an empty string.
		StringBuilder sb = new StringBuilder();
		if (lignes != null)
		{
			for (int i = 0; i < lignes.length; i++)
			{
				if (i > 0)
					sb.append('\n');
				if (lignes[i] != null)
					sb.append(lignes[i]);
			}
		}
		return sb.toString();
	}

	private static String getMessageDetaille(Throwable e)
	{
		// The first matching type supplies the detail: WDException then WDRuntimeException through
		// getMessageDetail, DetailedException through getContext; any other throwable gives an
		// empty detail.
		if (e instanceof WDException)
			return ((WDException) e).getMessageDetail();
		if (e instanceof WDRuntimeException)
			return ((WDRuntimeException) e).getMessageDetail();
		if (e instanceof DetailedException)
			return ((DetailedException) e).getContext();
		return "";
	}
}
