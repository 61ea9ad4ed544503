/*
 * Bare mutable holder; package code reads and writes its field directly.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Cellule d'une zone répétée : la position (base 0) de la ligne que montre une vue de ligne, -1 avant
 * qu'elle ne montre une ligne.
 */
class CellHolder
{
	int indice = -1;
}
