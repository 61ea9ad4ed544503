/*
 * Runnable that makes the listener's owner draw on the listener's holder; both are read when run()
 * executes, not when it is built.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Après l'ancrage de la fenêtre, dessine la surface qui l'attendait (sur le fil de l'interface).
 */
class AncrageRunnable implements Runnable
{
	final AncrageListener listener;

	AncrageRunnable(AncrageListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		listener.owner.dessiner(listener.holder);
	}
}
