/*
 * Helpers for treatment code to check for interruption and to get work onto the main looper's
 * thread.
 */
package fr.pcsoft.wdjava.framework.ihm.thread;

import android.os.Handler;
import android.os.Looper;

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
		// Reads the interrupt flag without clearing it, unlike Thread.interrupted.
		return Thread.currentThread().isInterrupted();
	}

	/** Vrai si le fil courant est celui de l'interface (le fil du Looper principal). */
	public static boolean isActive()
	{
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/** Exécute la tâche plus tard sur le fil de l'interface. */
	public static void post(Runnable tache)
	{
		// A new Handler is created on each call; tasks keep their posting order on the main queue.
		new Handler(Looper.getMainLooper()).post(tache);
	}

	/** Exécute la tâche sur le fil de l'interface : tout de suite si c'est le fil courant, sinon plus tard. */
	public static void dispatch(Runnable tache)
	{
		if (isActive())
		{
			// The task runs synchronously here, so the caller sees its effects on return only when
			// it is already on the UI thread.
			tache.run();
		}
		else
		{
			post(tache);
		}
	}
}
