package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Syntaxe SQL qui écrit les valeurs binaires (mémos binaires) directement dans le texte des requêtes.
 */
public interface BinarySqlBuilder
{
}
