/*
 * Starts the platform speech recognition and returns the text it recognised as a WDChaine. A
 * context named after the language function is opened first and closed in the finally block on
 * every path. Any failure becomes a MediaException, is reported through WDErreurManager on that
 * context, and gives an empty string.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.media.SpeechRecognitionTask;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions de reconnaissance vocale.
 */
public class WDAPIReconnaissanceVocale
{
	/**
	 * Lance la reconnaissance vocale et attend le texte dicté.
	 * @param invite texte affiché par l'application de reconnaissance
	 * @return le texte reconnu ; chaîne vide et ErreurDetectee en cas d'annulation ou d'échec
	 */
	public static WDChaine reconnaissanceVocaleDeclenche(String invite)
	{
		WDContexte contexte = ContextManager.openContext("ReconnaissanceVocaleDeclenche");
		try
		{
			SpeechRecognitionTask tache = new SpeechRecognitionTask(invite, ActivityHolder.getActivity());
			try
			{
				// The task must finish here, because getResult is read right after this call.
				tache.execute(0, "", 0);
			}
			catch (Exception e)
			{
				// A MediaException is rethrown as it is and any other exception is wrapped in one,
				// so the single catch below reports every failure the same way.
				throw e instanceof MediaException ? (MediaException) e : new MediaException(e.getMessage());
			}
			String texte = tache.getResult();
			// A null result, such as when nothing was recognised, gives an empty string rather
			// than null.
			return new WDChaine(texte != null ? texte : "");
		}
		catch (MediaException e)
		{
			WDErreurManager.signalContextError(contexte, e.getMessage(), e.getErrorDetail());
			return new WDChaine("");
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
