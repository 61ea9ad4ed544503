package fr.pcsoft.wdjava.framework.ihm.thread;

/**
 * Échanges entre les traitements et le fil de l'interface.
 */
public class UiThreadDispatcher
{
	/**
	 * Indique si le traitement en cours doit s'arrêter (son fil a été interrompu).
	 * @param nOptions options de contrôle (aucune n'est gérée pour l'instant)
	 */
	public static boolean shouldStop(int nOptions)
	{
		return Thread.currentThread().isInterrupted();
	}
}
