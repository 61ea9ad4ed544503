package fr.pcsoft.wdjava.framework.dialogue;

/**
 * Propriétaire d'un dialogue (la fenêtre au-dessus de laquelle il s'affiche).
 */
public interface DialogOwner
{
}
