package fr.pcsoft.wdjava.framework.ihm.activite;

/**
 * Transmet la reprise de l'activité à la fenêtre
 */
final class ActivityResumeTask implements Runnable
{
	final ActivityCallbacks	activity;

	ActivityResumeTask(ActivityCallbacks p_activity)
	{
		activity = p_activity;
	}

	@Override
	public void run()
	{
		activity.getFenetre().activity_onResume(activity.getActivity());
	}
}
