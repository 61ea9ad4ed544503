package fr.pcsoft.wdjava.framework.ihm;

/**
 * Fenêtre vue par le framework : son composant d'affichage (l'activité Android) et son titre.
 */
public interface UIWindow
{
	/** Composant d'affichage de la fenêtre (l'activité), null si elle n'est pas ouverte. */
	public Object getUIComp();

	/** Titre affiché de la fenêtre. */
	public String getTitreFenetre();

	/** Vrai si la fenêtre est ouverte (son activité est créée). */
	public boolean isFenetreCree();
}
