/*
 * Exposes the camera capture function. It opens a language-function context, delegates the capture
 * to the CameraController singleton, and closes the context whether the capture succeeds or fails.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.media.CameraController;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions de la famille Vidéo / Caméra.
 */
public class WDAPICamera
{
	/**
	 * Lance l'application appareil photo du système et attend la capture.
	 * @param nType 2 : photo, sinon vidéo
	 * @return le chemin du fichier capturé ; chaîne vide si rien n'a été capturé
	 */
	public static WDChaine videoLanceAppli(int nType)
	{
		WDContexte contexte = ContextManager.openContext("VideoLanceAppli");
		try
		{
			return new WDChaine(CameraController.getInstance().lancerCapture(nType));
		}
		catch (MediaException e)
		{
			// A MediaException is reported on the context with its message and detail, and the
			// caller gets an empty path instead of an exception.
			WDErreurManager.signalContextError(contexte, e.getMessage(), e.getErrorDetail());
			return new WDChaine("");
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
