package fr.pcsoft.wdjava.framework.ihm;

/**
 * Composant d'IHM qui a une vue dans sa fenêtre (un champ). Les visiteurs des éléments d'une fenêtre
 * (ElementListener) reçoivent les composants par visitComposant.
 */
public interface Composant
{
	/** Vrai quand le composant n'a plus de vue (sa fenêtre est fermée). */
	public boolean isReleased();
}
