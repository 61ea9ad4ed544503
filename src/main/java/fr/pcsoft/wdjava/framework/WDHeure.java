/*
 * Represents a time of day as four separate fields with no range check on write; estValide and
 * verifHeure test the ranges on request. Text is read as "HHMM", "HHMMSS" or "HHMMSSCC" and
 * written as "HHMMSSCC", while integer forms count hundredths of a second since midnight and wrap
 * within one day. Assignment copies another WDHeure, takes the time of a WDDateHeure, parses text,
 * or reads any other value as hundredths.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Calendar;

/**
 * Heure du langage : chaine "HHMMSSCC" (CC : centiemes). Sans valeur, l'heure courante.
 * En entier, une heure vaut le nombre de centiemes de seconde depuis minuit.
 */
public class WDHeure extends WDObjet
{
	protected int m_nHeure;
	protected int m_nMinute;
	protected int m_nSeconde;
	protected int m_nMilliseconde;

	/** "AM"/"PM" saisi par un masque 12 heures ; vide en 24 heures. */
	protected String m_strAMPM = "";

	/** Heure courante. */
	public WDHeure()
	{
		// Read from the default Calendar, so the default time zone applies.
		Calendar c = Calendar.getInstance();
		m_nHeure = c.get(Calendar.HOUR_OF_DAY);
		m_nMinute = c.get(Calendar.MINUTE);
		m_nSeconde = c.get(Calendar.SECOND);
		m_nMilliseconde = c.get(Calendar.MILLISECOND);
	}

	public WDHeure(int heure, int minute, int seconde)
	{
		this(heure, minute, seconde, 0);
	}

	public WDHeure(int heure, int minute, int seconde, int milliseconde)
	{
		m_nHeure = heure;
		m_nMinute = minute;
		m_nSeconde = seconde;
		m_nMilliseconde = milliseconde;
	}

	/** Heure ecrite "HHMMSSCC" (ou "HHMM", "HHMMSS"). */
	public WDHeure(String valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_HEURE;
	}

	@Override
	public boolean isHeure()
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

	public boolean estValide()
	{
		// Fields stored by the constructors, lireHeure or the SansVerif setters may lie outside
		// these ranges until this is checked.
		return m_nHeure >= 0 && m_nHeure <= 23 && m_nMinute >= 0 && m_nMinute <= 59 && m_nSeconde >= 0 && m_nSeconde <= 59
			&& m_nMilliseconde >= 0 && m_nMilliseconde <= 999;
	}

	public void verifHeure()
	{
		if (!estValide())
		{
			erreurConversion("Heure");
		}
	}

	public int _getHeure()
	{
		return m_nHeure;
	}

	public int _getMinute()
	{
		return m_nMinute;
	}

	public int _getSeconde()
	{
		return m_nSeconde;
	}

	public int _getMilliSeconde()
	{
		return m_nMilliseconde;
	}

	public WDObjet getTHeure()
	{
		return new WDEntier(m_nHeure);
	}

	public WDObjet getMinute()
	{
		return new WDEntier(m_nMinute);
	}

	public WDObjet getSeconde()
	{
		return new WDEntier(m_nSeconde);
	}

	public WDObjet getMilliseconde()
	{
		return new WDEntier(m_nMilliseconde);
	}

	public String getChaineHeure()
	{
		return WDDate.completer(m_nHeure, 2);
	}

	public String getChaineMinute()
	{
		return WDDate.completer(m_nMinute, 2);
	}

	public String getChaineSeconde()
	{
		return WDDate.completer(m_nSeconde, 2);
	}

	public String getChaineMilliseconde()
	{
		return WDDate.completer(m_nMilliseconde, 3);
	}

	public String getChaineCentieme()
	{
		// Truncates: 987 ms gives "98".
		return WDDate.completer(m_nMilliseconde / 10, 2);
	}

	public void setHeureSansVerif(int heure)
	{
		m_nHeure = heure;
	}

	public void setMinuteSansVerif(int minute)
	{
		m_nMinute = minute;
	}

	public void setSecondeSansVerif(int seconde)
	{
		m_nSeconde = seconde;
	}

	public void setMillisecondeSansVerif(int milliseconde)
	{
		m_nMilliseconde = milliseconde;
	}

	public String getAMPM()
	{
		return m_strAMPM;
	}

	public void setAMPM(String ampm)
	{
		// A null marker is stored as the empty string.
		m_strAMPM = ampm == null ? "" : ampm;
	}

	/** Millisecondes depuis minuit. */
	public long getNbMillisecondes()
	{
		// Example: 10:30:15.250 gives 37815250.
		return ((m_nHeure * 60L + m_nMinute) * 60L + m_nSeconde) * 1000L + m_nMilliseconde;
	}

	/** Lit "HHMM[SS[CC]]" au debut de la chaine ; faux si elle n'en est pas une. */
	protected boolean lireHeure(String s)
	{
		// Counts up to eight leading digits and needs four, six or eight; five digits fail,
		// characters after the digits are ignored, and the fields stay unchanged on failure.
		// Values are not range checked: "2575" gives hour 25, minute 75.
		String t = s.trim();
		int n = 0;
		while (n < t.length() && n < 8 && Character.isDigit(t.charAt(n)))
		{
			n++;
		}
		if (n < 4 || n % 2 != 0)
		{
			return false;
		}
		m_nHeure = Integer.parseInt(t.substring(0, 2));
		m_nMinute = Integer.parseInt(t.substring(2, 4));
		m_nSeconde = n >= 6 ? Integer.parseInt(t.substring(4, 6)) : 0;
		// The last two digits are hundredths stored as milliseconds: "10301525" gives 250 ms.
		m_nMilliseconde = n >= 8 ? Integer.parseInt(t.substring(6, 8)) * 10 : 0;
		return true;
	}

	@Override
	public String getString()
	{
		// Milliseconds below a hundredth are dropped, so 987 ms reads back as 980.
		return getChaineHeure() + getChaineMinute() + getChaineSeconde() + getChaineCentieme();
	}

	@Override
	public int getInt()
	{
		// Hundredths since midnight: 10:30:15.250 gives 3781525.
		return (int) (getNbMillisecondes() / 10);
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
		return true;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		// Another WDHeure copies the four fields but not the AM/PM marker.
		if (v instanceof WDHeure)
		{
			WDHeure h = (WDHeure) v;
			m_nHeure = h.m_nHeure;
			m_nMinute = h.m_nMinute;
			m_nSeconde = h.m_nSeconde;
			m_nMilliseconde = h.m_nMilliseconde;
		}
		else if (v instanceof WDDateHeure)
		{
			setValeur(((WDDateHeure) v).getHeure());
		}
		else if (v.isChaine())
		{
			setValeur(v.getString());
		}
		else
		{
			setValeur(v.getLong());
		}
	}

	@Override
	public void setValeur(String valeur)
	{
		if (!lireHeure(valeur))
		{
			// The fields keep their previous values when the text is rejected.
			erreurConversion("Heure");
		}
	}

	/** Un entier est un nombre de centiemes depuis minuit. */
	@Override
	public void setValeur(int valeur)
	{
		setValeur((long) valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		// floorMod keeps the result within one day: 4500 gives 00:00:45, and -1 gives
		// 23:59:59.990.
		long ms = Math.floorMod(valeur * 10, 86400000L);
		m_nMilliseconde = (int) (ms % 1000);
		m_nSeconde = (int) (ms / 1000 % 60);
		m_nMinute = (int) (ms / 60000 % 60);
		m_nHeure = (int) (ms / 3600000);
	}

	@Override
	public void setValeur(double valeur)
	{
		// The fraction is cut before wrapping: 1.9 hundredths counts as 1.
		setValeur((long) valeur);
	}
}
