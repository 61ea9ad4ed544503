/*
 * Implements the window functions by delegating to WDFenetre objects inside a language-function
 * context that is always closed in finally. Functions without a window parameter find one through
 * getFenetreEnCours. It prefers the window of the running code and falls back to the window of the
 * foreground WDActivite. When neither exists, an error is raised and the function skips its
 * action. Utilise closes every window the project lists before opening the new one.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

import android.app.Activity;

/**
 * Fonctions du langage sur les fenêtres : ouverture, fermeture, état, titre, liaison fichier.
 */
public class WDAPIFenetre
{
	/** Fenêtre en cours : celle du traitement en cours, sinon celle de l'activité au premier plan. */
	private static WDFenetre getFenetreEnCours(WDContexte contexte)
	{
		// First choice: the window tied to the running code's context.
		WDFenetre fenetre = contexte.getFenetreEnCours();
		if (fenetre == null)
		{
			Activity activite = ActivityHolder.getActivity();
			// Only an activity of type WDActivite supplies a window; any other activity, or none,
			// leaves the result null.
			if (activite instanceof WDActivite)
			{
				fenetre = (WDFenetre) ((WDActivite) activite).getRappels().getFenetre();
			}
		}
		if (fenetre == null)
		{
			// Raised with a fixed message; callers still test for null before acting.
			WDErreurManager.declencherErreur(new String[] { "Aucune fenêtre n'est en cours." });
		}
		return fenetre;
	}

	/** OuvreFille : ouvre la fenêtre sans paramètre ; le traitement en cours continue. */
	public static void ouvreFille(WDFenetre fenetre)
	{
		ouvreFille(fenetre, null);
	}

	/** OuvreFille : ouvre la fenêtre avec ses paramètres (reçus par sa déclaration des globales). */
	public static void ouvreFille(WDFenetre fenetre, WDObjet[] tabParametres)
	{
		WDContexte contexte = ContextManager.openContext("OuvreFille");
		try
		{
			fenetre.ouvrir(tabParametres);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** Utilise : ferme toutes les fenêtres ouvertes puis ouvre la fenêtre. */
	public static void utilise(WDFenetre fenetre)
	{
		WDContexte contexte = ContextManager.openContext("Utilise");
		try
		{
			// Every window the project lists is closed before the target is opened, including the
			// target itself if it is listed.
			for (WDFenetre autre : WDProjet.getInstance().getFenetres())
			{
				autre.fermer();
			}
			fenetre.ouvrir(null);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** Ferme : ferme la fenêtre en cours (son code de fermeture est exécuté). */
	public static void ferme()
	{
		WDContexte contexte = ContextManager.openContext("Ferme");
		try
		{
			WDFenetre fenetre = getFenetreEnCours(contexte);
			if (fenetre != null)
			{
				fenetre.fermer();
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** FenEtat : 8 (Inexistant) si la fenêtre n'est pas ouverte, 1 (Actif) sinon. */
	public static WDObjet fenEtat(WDFenetre fenetre)
	{
		WDContexte contexte = ContextManager.openContext("FenEtat");
		try
		{
			return new WDEntier(fenetre.isOuverte() ? WDFenetre.ETAT_ACTIF : WDFenetre.ETAT_INEXISTANT);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** TitreSuivant : titre de la prochaine fenêtre ou boîte de dialogue ouverte. */
	public static void titreSuivant(String strTitre)
	{
		WDContexte contexte = ContextManager.openContext("TitreSuivant");
		try
		{
			// Stored in the project; WDAPIDivers.sablier reads it through getTitreSuivant for the
			// hourglass title.
			WDProjet.getInstance().setTitreSuivant(strTitre);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** EcranVersFichier : les champs reliés à une rubrique de la fenêtre en cours y copient leur valeur. */
	public static void ecranVersFichier()
	{
		WDContexte contexte = ContextManager.openContext("EcranVersFichier");
		try
		{
			WDFenetre fenetre = getFenetreEnCours(contexte);
			if (fenetre != null)
			{
				fenetre.ecranVersFichier();
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** FichierVersEcran : les champs reliés à une rubrique de la fenêtre en cours en prennent la valeur. */
	public static void fichierVersEcran()
	{
		WDContexte contexte = ContextManager.openContext("FichierVersEcran");
		try
		{
			WDFenetre fenetre = getFenetreEnCours(contexte);
			if (fenetre != null)
			{
				fenetre.fichierVersEcran();
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
