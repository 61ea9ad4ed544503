/*
 * Background image load built on AsyncTask. start can create an indeterminate ProgressBar, lets
 * the subclass attach it and lay it out, then runs the task on the shared thread pool.
 * doInBackground loads the image named by the request through ButtonControl.chargerImage. Normal
 * completion and cancellation both end in onReleased, which removes the progress bar from its
 * parent.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.ihm.ButtonControl;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * Chargement d'une image en tâche de fond (ImageRequest). Pendant le chargement, une roue de progression peut
 * être montrée : les sous-classes la placent (attachProgress, layoutProgress). La tâche est libérée (onReleased)
 * quand l'image est chargée ou que le chargement est annulé ; la roue est alors retirée.
 */
public abstract class AsyncImageTask extends AsyncTask<Void, Void, Drawable>
{
	private final ImageRequest m_requete;
	/**
	 * Null when no progress bar was requested, and again after release.
	 */
	private ProgressBar m_progression = null;

	public AsyncImageTask(ImageRequest requete)
	{
		m_requete = requete;
	}

	/** Ajoute la roue de progression à la vue qui attend l'image. */
	protected abstract void attachProgress(ProgressBar progression);

	/** Place la roue de progression dans la vue qui attend l'image. */
	protected abstract void layoutProgress(ProgressBar progression);

	/** Lance le chargement ; bProgression : une roue est montrée jusqu'à la fin du chargement. */
	public void start(boolean bProgression)
	{
		// The bar is attached and laid out before the load starts, so it is visible while the
		// background work runs.
		if (bProgression)
		{
			m_progression = new ProgressBar(WDAppManager.getCtxAndroid());
			m_progression.setIndeterminate(true);
			attachProgress(m_progression);
			layoutProgress(m_progression);
		}
		// The pool executor lets several images load in parallel instead of one after another on
		// AsyncTask's serial executor.
		executeOnExecutor(THREAD_POOL_EXECUTOR);
	}

	@Override
	protected Drawable doInBackground(Void... params)
	{
		// Runs off the UI thread, so no view may be touched here.
		return ButtonControl.chargerImage(WDAppManager.getCtxAndroid(), m_requete.getImage());
	}

	@Override
	protected void onPostExecute(Drawable result)
	{
		onReleased();
	}

	@Override
	protected void onCancelled(Drawable result)
	{
		onReleased();
	}

	/** Fin de la tâche (image chargée ou chargement annulé) : la roue de progression est retirée. */
	protected void onReleased()
	{
		// Checking the parent also covers a bar that the subclass never added to a ViewGroup.
		if (m_progression != null && m_progression.getParent() instanceof ViewGroup)
		{
			((ViewGroup) m_progression.getParent()).removeView(m_progression);
		}
		// The field is cleared so a second release does nothing.
		m_progression = null;
	}
}
