/*
 * Holds two global static flags about application exit that any window activity can read or set;
 * the class itself cannot be instantiated.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

/**
 * État de sortie de l'application, partagé par les activités des fenêtres.
 */
public final class ActivityState
{
	/** Vrai quand l'application se termine (fin du projet). */
	public static boolean exiting = false;

	/** Vrai quand le code de fermeture (221) a été appelé. */
	public static boolean exitCodeCalled = false;

	/**
	 * The constructor is private, so only the static flags are used.
	 */
	private ActivityState()
	{
	}
}
