package fr.pcsoft.wdjava.framework.poo;

/**
 * Objet du langage qui porte des membres (instance de classe ou de structure).
 */
public interface ValueContainer
{
}
