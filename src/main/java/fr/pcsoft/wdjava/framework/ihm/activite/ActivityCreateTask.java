/*
 * Captures a window, its host callbacks and the saved state so that run() can later forward the
 * creation to fenetre.activity_onCreate.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.os.Bundle;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Transmet la création de l'activité à la fenêtre
 */
final class ActivityCreateTask implements Runnable 
{
	final Bundle			savedInstanceState;
	final ActivityCallbacks	activity;
	final WDFenetre			fenetre;

	ActivityCreateTask(WDFenetre p_fenetre,
			ActivityCallbacks p_activity,
			Bundle p_savedInstanceState)
	{
		fenetre = p_fenetre;
		activity = p_activity;
		savedInstanceState = p_savedInstanceState;
	}
	
	@Override
	public void run()
	{
		// The Activity is fetched from the callbacks when run() executes, not at construction.
		fenetre.activity_onCreate(activity.getActivity(), savedInstanceState);
	}
}
