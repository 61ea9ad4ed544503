/*
 * Every method has an empty default, so a visitor overrides only the callbacks it needs;
 * parcourirElements calls visitElementIhm, then visitComposant.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Visiteur des éléments d'une fenêtre (GestionnairePlans.parcourirElements) : chaque élément est reçu par
 * visitElementIhm, puis par visitComposant quand c'est un composant (un champ). Un visiteur de sauvegarde
 * (SauvegardeVisiteur) reçoit les éléments dont la valeur est à sauver par sauvegarder.
 */
public interface ElementListener
{
	public default void visitElementIhm(AbstractElement element)
	{
	}

	public default void visitComposant(Composant composant)
	{
	}

	/** Sauve la valeur de l'élément. */
	public default void sauvegarder(AbstractElement courant)
	{
	}

	/** Composant dont la valeur n'est pas sauvée. */
	public default void ignorerElement(Composant composant)
	{
	}
}
