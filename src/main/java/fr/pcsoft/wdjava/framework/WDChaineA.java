/*
 * ANSI string with the same storage and conversions as WDChaine; only the reported variable type
 * differs.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Chaine ANSI.
 */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
		super();
	}

	public WDChaineA(String valeur)
	{
		super(valeur);
	}

	public WDChaineA(WDObjet valeur)
	{
		super(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_CHAINE_A;
	}
}
