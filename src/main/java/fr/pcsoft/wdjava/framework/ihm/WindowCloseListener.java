/*
 * Callback contract with one method, which gets the plan manager and is called after the window's
 * closing code has run.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Ecouteur de la fermeture d'une fenêtre (WDFenetre.ajouterEcouteurFermeture) : prévenu après le code de
 * fermeture de la fenêtre.
 */
public interface WindowCloseListener
{
	public void onFermeture(GestionnairePlans gestionnairePlans);
}
