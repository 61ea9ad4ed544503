/*
 * Groups small interface helpers that act on the foreground activity or on a field's view. Work
 * that touches views is never done on the caller's thread. The keyboard change runs through
 * runOnUiThread, and focus requests are posted to the view's queue, so calls made from other
 * threads still reach Android on the UI thread.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.sablier.Sablier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Fonctions diverses de l'interface (sablier, clavier, focus, existence d'un champ).
 */
public class WDAPIDivers
{
	/**
	 * Affiche ou masque le sablier.
	 */
	public static void sablier(boolean bAffiche)
	{
		if (bAffiche)
		{
			// The project's next-title setting becomes the hourglass text; without one, an empty
			// title is shown.
			String titre = WDProjet.getInstance().getTitreSuivant();
			Sablier.getInstance().afficher(titre != null ? titre : "", false);
		}
		else
		{
			Sablier.getInstance().masquer();
		}
	}

	/**
	 * Affiche ou masque le clavier virtuel pour le champ qui a le focus.
	 */
	public static void clavierVisible(final boolean bVisible)
	{
		final Activity activite = ActivityHolder.getActivity();
		// With no activity in front there is nothing to act on, so the call does nothing.
		if (activite == null)
		{
			return;
		}
		activite.runOnUiThread(new Runnable()
		{
			public void run()
			{
				InputMethodManager imm = (InputMethodManager) activite.getSystemService(Context.INPUT_METHOD_SERVICE);
				View vue = activite.getCurrentFocus();
				// Both are read inside the UI task, so the focused view is the one current when
				// the task runs, not when the call was made.
				if (imm == null || vue == null)
				{
					return;
				}
				if (bVisible)
				{
					imm.showSoftInput(vue, InputMethodManager.SHOW_IMPLICIT);
				}
				else
				{
					imm.hideSoftInputFromWindow(vue.getWindowToken(), 0);
				}
			}
		});
	}

	/**
	 * Redonne le focus au champ indiqué.
	 */
	public static void repriseSaisie(WDObjet champ)
	{
		donnerFocus(champ);
	}

	/**
	 * Désigne le champ qui reçoit le focus (le premier en saisie).
	 */
	public static void ecranPremier(WDObjet champ)
	{
		donnerFocus(champ);
	}

	/**
	 * Indique si un champ existe : "Champ" dans la fenêtre en cours, ou "Fenetre.Champ".
	 */
	public static WDBooleen champExiste(String nomChamp)
	{
		// Short-circuiting keeps null and empty names from reaching the lookup.
		return new WDBooleen(nomChamp != null && nomChamp.length() > 0 && WDIndirection.chercherChamp(nomChamp) != null);
	}

	private static void donnerFocus(WDObjet champ)
	{
		// Objects that are not interface elements, including null, are ignored without error.
		if (!(champ instanceof AbstractElement))
		{
			return;
		}
		final View vue = ((AbstractElement) champ).getVue();
		if (vue == null)
		{
			return;
		}
		// Posted rather than called directly, so focus is requested on the view's thread after the
		// messages already queued there.
		vue.post(new Runnable()
		{
			public void run()
			{
				vue.requestFocus();
			}
		});
	}
}
