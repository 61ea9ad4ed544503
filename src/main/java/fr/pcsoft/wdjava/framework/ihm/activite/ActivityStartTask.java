/*
 * Defers forwarding the start event to the captured window, passing the Activity that the
 * callbacks return at the moment run() executes.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Transmet le démarrage de l'activité à la fenêtre
 */
final class ActivityStartTask implements Runnable
{
	final WDFenetre			fenetre;
	final ActivityCallbacks	activity;

	ActivityStartTask(WDFenetre p_fenetre,
			ActivityCallbacks p_activity)
	{
		fenetre = p_fenetre;
		activity = p_activity;
	}

	@Override
	public void run()
	{
		fenetre.activity_onStart(activity.getActivity());
	}
}
