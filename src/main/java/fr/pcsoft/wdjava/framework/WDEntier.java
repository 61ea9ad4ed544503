/*
 * Stores an integer in a long field and passes every write through borner, which this class
 * narrows to 32 bits and a subclass may widen. Assignment dispatches on the source: text is
 * parsed, integers and booleans are copied exactly, and other numbers are rounded to the nearest
 * integer.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Entier sur 4 octets.
 */
public class WDEntier extends WDObjet
{
	/**
	 * Kept within int range by borner here; WDEntier8 uses the full long.
	 */
	protected long m_lValeur = 0;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		m_lValeur = valeur;
	}

	public WDEntier(long valeur)
	{
		m_lValeur = borner(valeur);
	}

	public WDEntier(String valeur)
	{
		setValeur(valeur);
	}

	public WDEntier(WDObjet valeur)
	{
		setValeur(valeur);
	}

	/** Ramene la valeur a la taille du type. */
	protected long borner(long valeur)
	{
		// The int cast wraps rather than saturates: 2147483648L becomes -2147483648.
		return (int) valeur;
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_ENTIER;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public boolean isEntier()
	{
		return true;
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
		return String.valueOf(m_lValeur);
	}

	@Override
	public int getInt()
	{
		return (int) m_lValeur;
	}

	@Override
	public long getLong()
	{
		return m_lValeur;
	}

	@Override
	public double getDouble()
	{
		return m_lValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_lValeur != 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v.isChaine())
		{
			setValeur(v.getString());
		}
		else if (v.isEntier() || v.isBooleen())
		{
			// Integers and booleans skip the double path so large values keep every digit.
			m_lValeur = borner(v.getLong());
		}
		else
		{
			setValeur(v.getDouble());
		}
	}

	/** Une chaine : le nombre qu'elle represente, arrondi a l'entier le plus proche. */
	@Override
	public void setValeur(String valeur)
	{
		if (isChaineEntiere(valeur))
		{
			String t = valeur.trim();
			// The "+" is stripped just as isChaineEntiere does, so both accept the same text.
			m_lValeur = borner(Long.parseLong(t.startsWith("+") ? t.substring(1) : t));
		}
		else
		{
			// Non-integer text is read by chaineVersReel and rounded: "2,5" gives 3, "-2,5" gives
			// -2, "abc" gives 0.
			setValeur(chaineVersReel(valeur));
		}
	}

	@Override
	public void setValeur(int valeur)
	{
		m_lValeur = borner(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		m_lValeur = borner(valeur);
	}

	/** Un reel est arrondi a l'entier le plus proche. */
	@Override
	public void setValeur(double valeur)
	{
		m_lValeur = borner(Math.round(valeur));
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_lValeur = valeur ? 1 : 0;
	}

	@Override
	public void opInc()
	{
		// At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE through borner.
		m_lValeur = borner(m_lValeur + 1);
	}

	@Override
	public void opDec()
	{
		m_lValeur = borner(m_lValeur - 1);
	}
}
