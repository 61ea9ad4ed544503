package fr.pcsoft.wdjava.framework.ihm.dessin;

/**
 * Champ sur lequel les fonctions de dessin peuvent dessiner (un champ image).
 */
public interface Paintable
{
}
