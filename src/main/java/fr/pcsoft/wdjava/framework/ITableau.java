/*
 * Lets array-like values report their dimensions, total size and elements by position.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Ce qui se copie comme un tableau.
 */
public interface ITableau
{
	int getNbDimension();

	long getNbElementTotal();

	WDObjet getXiemeElement(int x);
}
