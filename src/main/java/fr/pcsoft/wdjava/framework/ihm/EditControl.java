package fr.pcsoft.wdjava.framework.ihm;

/**
 * Ce que les masques de saisie lisent et écrivent dans le champ de saisie qui les utilise.
 */
public interface EditControl
{
	/**
	 * Texte affiché dans le champ.
	 */
	public String getTexteAffiche();

	/**
	 * Début de la sélection dans le texte affiché.
	 */
	public int getDebutSelection();

	/**
	 * Fin de la sélection dans le texte affiché.
	 */
	public int getFinSelection();

	/**
	 * Valeur du champ donnée par le masque (sans changer le texte affiché).
	 */
	public void modifValeurInterne(String valeur);
}
