/*
 * Widens WDEntier to 64 bits by making borner return its argument, so every inherited setter,
 * including the one the string constructor calls, keeps the full long value.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDEntier
{
	public WDEntier8()
	{
		super();
	}

	public WDEntier8(long valeur)
	{
		super();
		m_lValeur = valeur;
	}

	public WDEntier8(int valeur)
	{
		this((long) valeur);
	}

	public WDEntier8(String valeur)
	{
		super(valeur);
	}

	@Override
	protected long borner(long valeur)
	{
		return valeur;
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_ENTIER8;
	}
}
