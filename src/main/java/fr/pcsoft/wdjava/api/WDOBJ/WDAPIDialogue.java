/*
 * Implements the message, question and input functions on top of DialogProvider.showInputDialog,
 * which every path shares. Each public entry opens a language-function context, formats the
 * message, and closes the context in finally. Info and Erreur go through afficherMessage with a
 * single OK button whose value is 1. Dialogue and Saisie pass the caller's buttons and values and
 * wrap the returned value in a WDEntier. The call returns only after the user answers.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.content.res.Resources;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.dialogue.DialogProvider;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions de dialogue avec l'utilisateur : Info, Erreur, Dialogue, Saisie.
 * <p>
 * Elles sont synchrones : l'appel ne rend la main qu'une fois que l'utilisateur a répondu (le fournisseur de
 * dialogues attend dans une boucle modale qui continue à traiter les messages du thread).
 */
public class WDAPIDialogue
{
	/** Icônes des dialogues du fournisseur : information, erreur. */
	private static final int ICONE_INFO = 1, ICONE_ERREUR = 2;

	/** Info(message) : affiche le message et attend que l'utilisateur le valide. */
	public static void info(String strMessage)
	{
		info(strMessage, null);
	}

	/** Info(message, ligne2, ligne3...) : les lignes suivantes sont affichées chacune à la ligne. */
	public static void info(String strMessage, String[] tabLignes)
	{
		WDContexte contexte = ContextManager.openContext("Info");
		try
		{
			afficherMessage(strMessage, tabLignes, ICONE_INFO);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** Erreur(message) : comme Info, avec l'icône d'erreur. */
	public static void erreur(String strMessage)
	{
		erreur(strMessage, null);
	}

	public static void erreur(String strMessage, String[] tabLignes)
	{
		WDContexte contexte = ContextManager.openContext("Erreur");
		try
		{
			afficherMessage(strMessage, tabLignes, ICONE_ERREUR);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Dialogue(message, boutons, valeurs, bouton par défaut, bouton d'annulation, icône, image de l'icône) : rend la
	 * valeur associée au bouton choisi (valeurs[i] pour boutons[i]).
	 */
	public static WDObjet dialogue(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strIcone)
	{
		return dialogue(strMessage, tabBoutons, tabValeurs, nBoutonDefaut, nBoutonAnnulation, nIcone, strIcone, null);
	}

	/** Dialogue avec paramètres : %1, %2... du message sont remplacés par tabParametres[0], [1]... */
	public static WDObjet dialogue(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strIcone, String[] tabParametres)
	{
		WDContexte contexte = ContextManager.openContext("Dialogue");
		try
		{
			// The provider gets a clone of the button labels, while the values array is passed as
			// is. A null variable means no typed text is written back.
			return new WDEntier(DialogProvider.getInstance().showInputDialog(StringUtils.format(strMessage, tabParametres), null,
					tabBoutons.clone(), tabValeurs, nBoutonDefaut, nBoutonAnnulation, nIcone, strIcone));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Saisie(message, variable) : zone de saisie initialisée avec la variable, boutons OK (1) et Annuler (0). Si
	 * l'utilisateur valide, la variable reçoit le texte saisi.
	 */
	public static WDObjet saisie(String strMessage, WDObjet variable)
	{
		// Labels come from the system OK and Cancel strings, so they follow the device language.
		// OK is index 0 with value 1 and is the default button; Cancel is index 1 with value 0 and
		// is the cancel button.
		return saisie(strMessage, new String[]{Resources.getSystem().getString(android.R.string.ok),
				Resources.getSystem().getString(android.R.string.cancel)}, new int[]{1, 0}, 0, 1, ICONE_INFO, "", variable, null);
	}

	/**
	 * Saisie avec boutons : rend la valeur du bouton choisi ; la variable ne reçoit le texte saisi que si c'est le
	 * bouton par défaut (le bouton de validation) qui a été choisi.
	 */
	public static WDObjet saisie(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strIcone, WDObjet variable)
	{
		return saisie(strMessage, tabBoutons, tabValeurs, nBoutonDefaut, nBoutonAnnulation, nIcone, strIcone, variable, null);
	}

	public static WDObjet saisie(String strMessage, String[] tabBoutons, int[] tabValeurs, int nBoutonDefaut, int nBoutonAnnulation, int nIcone, String strIcone, WDObjet variable, String[] tabParametres)
	{
		WDContexte contexte = ContextManager.openContext("Saisie");
		try
		{
			// Unlike Dialogue, the variable is handed to the provider, which fills the field with
			// it and receives the typed text.
			return new WDEntier(DialogProvider.getInstance().showInputDialog(StringUtils.format(strMessage, tabParametres), variable,
					tabBoutons.clone(), tabValeurs, nBoutonDefaut, nBoutonAnnulation, nIcone, strIcone));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// Message (et lignes suivantes) avec un seul bouton OK
	private static void afficherMessage(String strMessage, String[] tabLignes, int nIcone)
	{
		String strTexte = strMessage;
		// Null or empty extra lines leave the message unchanged. With lines {"a", "b"}, the text
		// becomes the message, then "a", then "b", each on its own line.
		if (tabLignes != null && tabLignes.length > 0)
			strTexte += "\n" + StringUtils.join(tabLignes, "\n");
		// The provider's return value is ignored, since only the wait for the click is needed.
		DialogProvider.getInstance().showInputDialog(strTexte, null, new String[]{Resources.getSystem().getString(android.R.string.ok)},
				new int[]{1}, 0, 0, nIcone, "");
	}
}
