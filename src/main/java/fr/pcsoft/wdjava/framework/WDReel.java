/*
 * Holds a language real number as one double in m_dValeur. Every setValeur overload converts its
 * input into that double, and every getter derives its result from it, with text conversion left
 * to reelVersChaine and chaineVersReel.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Reel.
 */
public class WDReel extends WDObjet
{
	protected double m_dValeur = 0;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		m_dValeur = valeur;
	}

	public WDReel(String valeur)
	{
		setValeur(valeur);
	}

	public WDReel(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_REEL;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isEntier()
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
		return reelVersChaine(m_dValeur);
	}

	/** Partie entiere. */
	@Override
	public int getInt()
	{
		// The cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2; values beyond the int
		// range clamp to its bounds and NaN gives 0.
		return (int) m_dValeur;
	}

	@Override
	public long getLong()
	{
		return (long) m_dValeur;
	}

	@Override
	public double getDouble()
	{
		return m_dValeur;
	}

	@Override
	public boolean getBoolean()
	{
		// Any non-zero value is true, NaN included, since NaN != 0 holds.
		return m_dValeur != 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_dValeur = valeur.getDouble();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_dValeur = chaineVersReel(valeur);
	}

	@Override
	public void setValeur(int valeur)
	{
		m_dValeur = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		// A long above 2^53 in magnitude may be rounded to the nearest double.
		m_dValeur = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		m_dValeur = valeur;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_dValeur = valeur ? 1 : 0;
	}
}
