/*
 * Lets a data-access element be looked up by its name.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Elément d'un accès aux données (rubrique) pouvant être retrouvé par son nom.
 */
public interface Item
{
	public abstract String getName();
}
