package fr.pcsoft.wdjava.framework.ihm;

/**
 * Champ qui contient d'autres champs dans une cellule (ChampCellule).
 */
public interface ChampCelluleBase
{
}
