/*
 * Forwards the stop event to the host's window. During an exit, it also runs code 221 on that
 * window and on the project.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Transmet l'arrêt de l'activité à la fenêtre
 */
final class ActivityStopTask implements Runnable
{
	final ActivityCallbacks	activity;

	ActivityStopTask(ActivityCallbacks p_activity)
	{
		activity = p_activity;
	}

	@Override
	public void run()
	{
		activity.getFenetre().activity_onStop(activity.getActivity());

		// Le code 221 n'est appelé qu'une seule fois
		if (ActivityState.exiting && !ActivityState.exitCodeCalled) {
			// The flag is set before the calls, so a stop that comes later in the same exit does
			// not repeat them.
			ActivityState.exitCodeCalled = true;
			WDFenetre l_fen = activity.getFenetre();
			// The window may be absent here, but the project call still runs.
			if (l_fen!=null) {
				l_fen.appelPCode(221);
			}
			
			WDProjet.getInstance().appelPCode(221);
		}
	}
}
