/*
 * A single process-wide waiting dialog shown over the activity held by ActivityHolder. afficher
 * records the request and builds or updates the ProgressDialog on the UI thread; masquer clears
 * the request and dismisses the dialog on the UI thread. All state is guarded by the instance
 * lock, which the posted display task also takes.
 */
package fr.pcsoft.wdjava.framework.ihm.sablier;

import android.app.Activity;
import android.app.ProgressDialog;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * Sablier : fenêtre d'attente affichée au-dessus de l'activité courante.
 */
public class Sablier
{
	private static Sablier instance = null;

	private ProgressDialog dialogue = null;

	/**
	 * Cleared by masquer, so a display task still queued when hiding is asked for does nothing.
	 */
	private boolean bDemande = false;

	public static synchronized Sablier getInstance()
	{
		if (instance == null)
		{
			instance = new Sablier();
		}
		return instance;
	}

	/**
	 * Affiche le sablier.
	 * @param titre texte affiché (peut être vide)
	 * @param bAnnulable le sablier peut être fermé par l'utilisateur
	 */
	public synchronized void afficher(final String titre, final boolean bAnnulable)
	{
		final Activity activite = ActivityHolder.getActivity();
		if (activite == null || activite.isFinishing())
		{
			return;
		}
		bDemande = true;
		activite.runOnUiThread(new Runnable()
		{
			public void run()
			{
				synchronized (Sablier.this)
				{
					if (!bDemande)
					{
						return;
					}
					// A dialog that is already showing is reused and only its message changes; its
					// cancelable flag stays as first set.
					if (dialogue == null || !dialogue.isShowing())
					{
						dialogue = new ProgressDialog(activite);
						dialogue.setIndeterminate(true);
						dialogue.setCancelable(bAnnulable);
					}
					dialogue.setMessage(titre);
					dialogue.show();
				}
			}
		});
	}

	/**
	 * Masque le sablier s'il est affiché.
	 */
	public synchronized void masquer()
	{
		// State is reset at once under the lock. The dismissal runs on the owner activity's UI
		// thread, or on the calling thread when no activity is found.
		final ProgressDialog d = dialogue;
		dialogue = null;
		bDemande = false;
		if (d == null)
		{
			return;
		}
		Activity activite = d.getOwnerActivity() != null ? d.getOwnerActivity() : ActivityHolder.getActivity();
		Runnable fermeture = new Runnable()
		{
			public void run()
			{
				if (d.isShowing())
				{
					d.dismiss();
				}
			}
		};
		if (activite != null)
		{
			activite.runOnUiThread(fermeture);
		}
		else
		{
			fermeture.run();
		}
	}

	/**
	 * Indique si le sablier est affiché.
	 */
	public synchronized boolean isAffiche()
	{
		// Stays false between afficher and the moment its posted task creates the dialog.
		return dialogue != null;
	}
}
