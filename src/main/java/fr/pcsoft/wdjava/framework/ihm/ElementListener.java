package fr.pcsoft.wdjava.framework.ihm;

/**
 * Visiteur des éléments d'une fenêtre (GestionnairePlans.parcourirElements) : chaque élément est reçu par
 * visitElementIhm, puis par visitComposant quand c'est un composant (un champ).
 */
public interface ElementListener
{
	public void visitElementIhm(AbstractElement element);

	public void visitComposant(Composant composant);
}
