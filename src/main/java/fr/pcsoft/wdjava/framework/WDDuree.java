/*
 * Holds a signed length of time as one millisecond count and derives the day, hour, minute, second
 * and millisecond parts from its absolute value. Construction from parts, the fourteen-character
 * text and numeric assignment all reduce to that one field, and getString writes the layout that
 * setValeur(String) reads back.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Duree, en millisecondes. En chaine, "JJJJJHHMMSSmmm" precede de "-" si elle est negative.
 */
public class WDDuree extends WDObjet
{
	/**
	 * The only state; the sign lives here alone, and every part getter reads the absolute value.
	 */
	protected long m_lMilliSeconde = 0;

	public WDDuree()
	{
	}

	public WDDuree(long milliSecondes)
	{
		m_lMilliSeconde = milliSecondes;
	}

	/** Duree donnee par ses parties et son signe (1 ou -1). */
	public WDDuree(int jours, int heures, int minutes, int secondes, int millisecondes, int signe)
	{
		// The long literals force 64-bit arithmetic so large day counts do not overflow int, and
		// the sign multiplies the whole total: 1 day, 2 h, 3 min, 4 s, 5 ms gives 93784005.
		m_lMilliSeconde = signe * ((((jours * 24L + heures) * 60L + minutes) * 60L + secondes) * 1000L + millisecondes);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_DUREE;
	}

	@Override
	public boolean isDuree()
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

	/** Duree totale en millisecondes. */
	public long getDureeEnMs()
	{
		return m_lMilliSeconde;
	}

	public boolean isDureeNegative()
	{
		return m_lMilliSeconde < 0;
	}

	private long abs()
	{
		return Math.abs(m_lMilliSeconde);
	}

	/** Parties de la duree, sans signe. */
	public int _getJour()
	{
		// Parts come from the absolute value, so -93784005 also gives day 1, hour 2, minute 3,
		// second 4, millisecond 5; only getString shows the minus.
		return (int) (abs() / 86400000L);
	}

	public int _getHeure()
	{
		return (int) (abs() / 3600000L % 24);
	}

	public int _getMinute()
	{
		return (int) (abs() / 60000L % 60);
	}

	public int _getSeconde()
	{
		return (int) (abs() / 1000L % 60);
	}

	public int _getMilliSeconde()
	{
		return (int) (abs() % 1000);
	}

	public int _getCentiemeSeconde()
	{
		return _getMilliSeconde() / 10;
	}

	public int _getDixiemeSeconde()
	{
		return _getMilliSeconde() / 100;
	}

	@Override
	public String getString()
	{
		// Widths 5, 2, 2, 2 and 3 make the fourteen characters that setValeur(String) splits.
		return (isDureeNegative() ? "-" : "") + WDDate.completer(_getJour(), 5) + WDDate.completer(_getHeure(), 2)
			+ WDDate.completer(_getMinute(), 2) + WDDate.completer(_getSeconde(), 2) + WDDate.completer(_getMilliSeconde(), 3);
	}

	@Override
	public long getLong()
	{
		return m_lMilliSeconde;
	}

	@Override
	public int getInt()
	{
		return (int) m_lMilliSeconde;
	}

	@Override
	public double getDouble()
	{
		return m_lMilliSeconde;
	}

	@Override
	public boolean getBoolean()
	{
		return m_lMilliSeconde != 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v.isChaine())
		{
			setValeur(v.getString());
		}
		else
		{
			m_lMilliSeconde = v.getLong();
		}
	}

	/** "[-]JJJJJHHMMSSmmm", ou un nombre de millisecondes. */
	@Override
	public void setValeur(String valeur)
	{
		String t = valeur.trim();
		int signe = 1;
		if (t.startsWith("-"))
		{
			signe = -1;
			t = t.substring(1);
		}
		// Only exactly fourteen integer characters after the sign are split into parts;
		// "00001020304005" yields 93784005.
		if (t.length() == 14 && isChaineEntiere(t))
		{
			m_lMilliSeconde = signe * ((((Long.parseLong(t.substring(0, 5)) * 24 + Long.parseLong(t.substring(5, 7))) * 60
				+ Long.parseLong(t.substring(7, 9))) * 60 + Long.parseLong(t.substring(9, 11))) * 1000 + Long.parseLong(t.substring(11)));
		}
		else
		{
			// Any other text is a millisecond count with its fraction cut: "1500,7" gives 1500,
			// and text without a leading number gives 0.
			m_lMilliSeconde = signe * (long) chaineVersReel(t);
		}
	}

	@Override
	public void setValeur(int valeur)
	{
		m_lMilliSeconde = valeur;
	}

	@Override
	public void setValeur(long valeur)
	{
		m_lMilliSeconde = valeur;
	}

	@Override
	public void setValeur(double valeur)
	{
		m_lMilliSeconde = (long) valeur;
	}
}
