package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ qui contient d'autres champs (un onglet et ses volets).
 */
public interface ChampContainer
{
	/** Ajoute un champ au conteneur sous son nom. */
	public void ajouter(String strNom, ButtonControl champ);
}
