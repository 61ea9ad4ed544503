/*
 * Contract for automatic non-fatal error handling: getMode tells the caller which behaviour
 * applies, and traiter receives each WDErreurNonFatale.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Traitement automatique des erreurs non fatales d'un traitement WL.
 */
public interface ErreurHandler
{
	/**
	 * @return le mode de traitement (0 : l'erreur remonte, 1 : procédure, 2 : fin de l'application, 3/4 : arrêt du
	 *         traitement, 5/6 : le traitement renvoie une valeur)
	 */
	int getMode();

	void traiter(WDErreurNonFatale erreur);
}
