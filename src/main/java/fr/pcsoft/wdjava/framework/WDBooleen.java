/*
 * Holds a true/false language value that reads as 1 or 0 wherever a number or a string is
 * expected. It can be set from any type: numbers by a non-zero test, and strings and objects
 * through their boolean reading.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Booleen : vaut 1 ou 0 dans les calculs et les chaines.
 */
public class WDBooleen extends WDObjet
{
	protected boolean m_bValeur = false;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		m_bValeur = valeur;
	}

	public WDBooleen(WDObjet valeur)
	{
		// Goes through setValeur, so the given value's own getBoolean decides the result.
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_BOOLEEN;
	}

	@Override
	public boolean isBooleen()
	{
		return true;
	}

	@Override
	public boolean isNumerique()
	{
		return false;
	}

	@Override
	public boolean isChaine()
	{
		return false;
	}

	@Override
	public boolean isValeurNull()
	{
		return false;
	}

	@Override
	public String getString()
	{
		// The text form is always "1" or "0", never a word.
		return m_bValeur ? "1" : "0";
	}

	@Override
	public int getInt()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public long getLong()
	{
		return getInt();
	}

	@Override
	public double getDouble()
	{
		return getInt();
	}

	@Override
	public boolean getBoolean()
	{
		return m_bValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_bValeur = valeur.getBoolean();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_bValeur = chaineVersBooleen(valeur);
	}

	@Override
	public void setValeur(int valeur)
	{
		m_bValeur = valeur != 0;
	}

	@Override
	public void setValeur(long valeur)
	{
		m_bValeur = valeur != 0;
	}

	@Override
	public void setValeur(double valeur)
	{
		// Any non-zero value is true, so 0.5 gives true while 0.0 and -0.0 give false.
		m_bValeur = valeur != 0;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_bValeur = valeur;
	}
}
