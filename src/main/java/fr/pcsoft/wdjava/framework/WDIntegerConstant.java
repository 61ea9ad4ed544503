/*
 * An int-valued WDEntier whose separate class lets code tell a constant argument from any other
 * integer.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Constante entière du WLangage passée en paramètre (permet de la distinguer d'un entier quelconque).
 */
public class WDIntegerConstant extends WDEntier
{
	public WDIntegerConstant(int valeur)
	{
		super(valeur);
	}
}
