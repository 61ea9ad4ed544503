package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Objet capable de retrouver ses éléments par leur nom.
 */
public interface Resolver
{
}
