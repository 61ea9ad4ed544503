/*
 * Maps a predefined action number to its effect through a static switch. Only ACTION_QUITTER has
 * an effect: it asks the WDProjet singleton to end the application.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Actions prédéfinies qu'un bouton ou une option de menu peut exécuter à la place (ou en plus) de son code.
 */
public class WDActionPredefinie
{
	/** Quitter l'application (ferme toutes les fenêtres ouvertes). */
	public static final int ACTION_QUITTER = 1;

	/**
	 * Exécute l'action prédéfinie nAction ; param désigne l'élément concerné quand l'action en a besoin (null sinon).
	 * Une action inconnue ne fait rien.
	 */
	public static void executeActionPredefinie(int nAction, Object param)
	{
		switch (nAction)
		{
			case ACTION_QUITTER:
				WDProjet.getInstance().terminerApplication();
				break;

			// Unknown action numbers land here and do nothing, so callers get no error for an
			// unsupported action.
			default:
				break;
		}
	}
}
