/*
 * Callbacks a project sends to registered listeners on title change, closing and low memory.
 */
package fr.pcsoft.wdjava.framework.projet;

/**
 * Écouteur des événements du projet (changement de titre, fermeture, mémoire faible).
 */
public interface ProjectListener
{
	void onChangementTitre(String titre);

	void onFermetureProjet();

	void onLowMemory();
}
