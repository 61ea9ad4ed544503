package fr.pcsoft.wdjava.framework.registry;

/**
 * Objet qui contient des objets fils (un champ qui en contient d'autres).
 */
public interface ChildContainer
{
}
