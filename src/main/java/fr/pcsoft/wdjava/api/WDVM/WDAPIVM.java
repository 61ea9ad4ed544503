/*
 * Carries out language functions on execution: getting and setting the current nation, run-mode
 * tests, running an element's handler, reading the last non-fatal error, and waiting. Most
 * functions run inside a named context closed in finally. executeTraitement closes its context
 * before it calls the handler.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions du langage sur l'exécution : langue, mode d'exécution, traitements, erreurs.
 */
public class WDAPIVM
{
	/** ErreurInfo(errMessage) : le message seul. */
	public static final int ERR_MESSAGE = 1;

	/** Nation() : la nation de la langue courante. */
	public static WDObjet nation()
	{
		WDContexte contexte = ContextManager.openContext("Nation");
		try
		{
			return new WDEntier(WDChaineMultilangue.getNation());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Nation(n) : change la langue courante (une nation absente du projet donne la langue par défaut) ;
	 * renvoie la nation précédente.
	 */
	public static WDObjet nation(int nNation)
	{
		WDContexte contexte = ContextManager.openContext("Nation");
		try
		{
			// The old nation is read before setNation, so the caller gets back what was in force.
			int nPrecedente = WDChaineMultilangue.getNation();
			WDChaineMultilangue.setNation(nNation);
			return new WDEntier(nPrecedente);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** EnModeSimulateur : l'application ne s'exécute jamais dans le simulateur de l'éditeur. */
	public static WDObjet enModeSimulateur()
	{
		// A constant result, so no context is opened.
		return new WDBooleen(false);
	}

	/** EnModeAndroid : l'application s'exécute sur Android. */
	public static WDObjet enModeAndroid()
	{
		return new WDBooleen(true);
	}

	/**
	 * ExécuteTraitement : exécute le traitement numéro nTraitement d'un champ, d'une option de menu ou d'une
	 * fenêtre, donné par lui-même ou par son nom ("Champ" de la fenêtre en cours, ou "Fenetre.Champ").
	 */
	public static void executeTraitement(WDObjet element, int nTraitement)
	{
		WDContexte contexte = ContextManager.openContext("ExecuteTraitement");
		AbstractElement cible;
		try
		{
			// Either the element itself is used, or it is looked up by name with
			// WDIndirection.chercherChamp.
			cible = element instanceof AbstractElement ? (AbstractElement) element : WDIndirection.chercherChamp(element.getString());
			if (cible == null)
			{
				// An unknown name raises an error and returns before any handler runs.
				WDErreurManager.declencherErreur(new String[] { "Le champ " + element.getString() + " est inconnu." });
				return;
			}
		}
		finally
		{
			// The context is closed here, before the handler runs, so the handler's code runs
			// outside this function's context.
			contexte.finExecFoncWL();
		}
		// Reached only when cible is non-null.
		cible.appelPCode(nTraitement);
	}

	/** ErreurInfo() : message complet de la dernière erreur (message et détail). */
	public static WDObjet erreurInfo()
	{
		return erreurInfo(0);
	}

	/** ErreurInfo(n) : information sur la dernière erreur ; ERR_MESSAGE donne le message seul. */
	public static WDObjet erreurInfo(int nInfo)
	{
		WDContexte contexte = ContextManager.openContext("ErreurInfo");
		try
		{
			// The last non-fatal error is read from the current context. If there is none, the
			// result is an empty string.
			WDErreurNonFatale erreur = contexte.getDerniereErreurNonFatale();
			if (erreur == null)
			{
				return new WDChaine("");
			}
			String strMessage = erreur.getMessage();
			// For message "A" and detail "B", nInfo 0 gives "A\r\nB" and ERR_MESSAGE gives "A". An
			// empty detail adds no line break.
			if (nInfo != ERR_MESSAGE && erreur.getMessageDetail().length() > 0)
			{
				strMessage = strMessage + "\r\n" + erreur.getMessageDetail();
			}
			return new WDChaine(strMessage);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Multitache(n) : n > 0 attend n centièmes de seconde ; n <= 0 rend la main, les événements en attente
	 * étant traités par la boucle de l'activité à la fin du traitement en cours.
	 */
	public static void multitache(int nCentiemes)
	{
		WDContexte contexte = ContextManager.openContext("Multitache");
		try
		{
			if (nCentiemes > 0)
			{
				// Hundredths of a second become milliseconds, multiplied as a long. For example,
				// 150 gives 1500 ms.
				Thread.sleep(nCentiemes * 10L);
			}
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is restored so that callers can still see the interruption.
			Thread.currentThread().interrupt();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
