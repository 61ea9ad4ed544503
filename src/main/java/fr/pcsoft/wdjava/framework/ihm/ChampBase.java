package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ d'une fenêtre, vu par son conteneur (VoletProvider.getVoletFromChamp).
 */
public interface ChampBase extends Composant
{
}
