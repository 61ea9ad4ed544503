/*
 * Static helpers for global procedures. A start/end pair marks the procedure as the running code
 * of the current call context. Other helpers give the current activity, the application context,
 * and the Android view of a named control.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * Base des collections de procédures globales du projet (procédures en code WL et en code Java).
 */
public class WDCollProcAndroid
{
	/** Début d'une procédure globale : elle devient le traitement en cours du contexte. */
	public static void initExecProcGlobale(String strNomProcedure)
	{
		// Must be paired with finExecProcGlobale when the procedure ends, or the context keeps
		// this procedure as its current code.
		WDAppelContexte.getContexte().initPCodeExecProcGlobale(strNomProcedure);
	}

	/** Fin de la procédure globale en cours. */
	public static void finExecProcGlobale()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	/** Activité de la fenêtre en cours. */
	public static Activity getActiviteEnCours()
	{
		return ActivityHolder.getActivity(true);
	}

	/** Contexte de l'application. */
	public static Context getContexteApplication()
	{
		return WDAppManager.getCtxAndroid();
	}

	/**
	 * Vue Android du champ de ce nom ("Champ" dans la fenêtre en cours, ou "Fenetre.Champ"), null si le champ
	 * n'existe pas ou n'est pas affiché.
	 */
	public static View getView(String strNomChamp)
	{
		// By default the search is in the parent window of the current window, or nowhere if no
		// window is current.
		WDFenetre fenetre = WDContexte.getMaFenetre() != null ? WDContexte.getMaFenetre().getFenetreMere() : null;
		int nPoint = strNomChamp.indexOf('.');
		if (nPoint >= 0)
		{
			// With "Fenetre.Champ", the window is found by the part before the first dot. The full
			// qualified name is then still passed to getFils.
			fenetre = WDProjet.getInstance().getFenetre(strNomChamp.substring(0, nPoint));
		}
		if (fenetre == null)
		{
			return null;
		}
		AbstractElement champ = fenetre.getFils(strNomChamp);
		return champ != null ? champ.getVue() : null;
	}
}
