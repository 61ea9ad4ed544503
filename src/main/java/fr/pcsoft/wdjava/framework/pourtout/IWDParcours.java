package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Parcours d'une instruction POUR TOUT : le code appelle testParcours() avant chaque tour,
 * lit la variable de parcours, puis finParcours() en sortie de boucle.
 */
public interface IWDParcours
{
	/**
	 * Passe à l'élément suivant.
	 * 
	 * @return true s'il y a un élément à traiter, false en fin de parcours
	 */
	boolean testParcours();

	/**
	 * @return la variable qui reçoit l'élément courant
	 */
	WDObjet getVariableParcours();

	/**
	 * Termine le parcours (sortie normale ou anticipée de la boucle).
	 */
	void finParcours();

	/**
	 * Libère les références du parcours.
	 */
	void release();
}
