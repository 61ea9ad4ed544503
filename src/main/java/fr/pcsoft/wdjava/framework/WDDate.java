/*
 * Stores a date as separate year, month and day fields and converts it through a day number, where
 * 01/01/0001 of the proleptic Gregorian calendar is day 0; numeroJour and dateDuNumero convert in
 * both directions. Day arithmetic, the week day and the day of the year all go through that
 * number, and integer writes are taken as a day number. Text is read and written as eight digits.
 * The setters and lireDate store fields without range checks, so estValide or verifDate must be
 * called to reject or correct an impossible date.
 */
package fr.pcsoft.wdjava.framework;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Date du langage : chaine "AAAAMMJJ". Sans valeur, la date du jour.
 * En entier, une date vaut son numero de jour (jours ecoules depuis le 01/01/0001), ce qui donne l'ecart en jours
 * par soustraction.
 */
public class WDDate extends WDObjet
{
	protected int m_nAnnee;
	protected int m_nMois;
	protected int m_nJour;

	/** Vrai pour une date creee par le framework pour un calcul (modifiable sur place). */
	protected boolean m_bVariableInterne = false;

	/** Date du jour. */
	public WDDate()
	{
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, hence the +1.
		m_nAnnee = c.get(Calendar.YEAR);
		m_nMois = c.get(Calendar.MONTH) + 1;
		m_nJour = c.get(Calendar.DAY_OF_MONTH);
	}

	public WDDate(int annee, int mois, int jour)
	{
		m_nAnnee = annee;
		m_nMois = mois;
		m_nJour = jour;
	}

	/** Date ecrite "AAAAMMJJ". */
	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	// ---------------------------------------------------------------- type

	@Override
	public int getTypeVar()
	{
		return TYPE_DATE;
	}

	@Override
	public boolean isDate()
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

	public boolean isVariableInterne()
	{
		return m_bVariableInterne;
	}

	public void setVariableInterne(boolean interne)
	{
		m_bVariableInterne = interne;
	}

	// ---------------------------------------------------------------- calendrier

	public static boolean isBissextile(int annee)
	{
		// Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
		return (annee % 4 == 0 && annee % 100 != 0) || annee % 400 == 0;
	}

	public boolean isBissextile()
	{
		return isBissextile(m_nAnnee);
	}

	public static int nbJoursMois(int annee, int mois)
	{
		switch (mois)
		{
			case 2:
				return isBissextile(annee) ? 29 : 28;
			case 4:
			case 6:
			case 9:
			case 11:
				return 30;
			default:
				// Any other month, including one outside 1 to 12, counts 31 days.
				return 31;
		}
	}

	/** Numero de jour du 01/01/0001 (0) a la date donnee. */
	public static long numeroJour(int annee, int mois, int jour)
	{
		// calendrier gregorien proleptique, annees comptees depuis mars
		long a = mois <= 2 ? annee - 1 : annee;
		// Subtracting 399 before dividing rounds down for negative years. Trace for 01/01/1970: a
		// = 1969, ere = 4, ae = 369, jourAnnee = 306 and je = 135080. So 4 * 146097 + 135080 =
		// 719468, and the result is 719162. For 01/01/0001 the same steps give 0.
		long ere = (a >= 0 ? a : a - 399) / 400;
		long ae = a - ere * 400;
		long jourAnnee = (153 * (mois + (mois > 2 ? -3 : 9)) + 2) / 5 + jour - 1;
		long je = ae * 365 + ae / 4 - ae / 100 + jourAnnee;
		// 719468 : jours entre le 01/03/0000 et le 01/01/1970 ; 719162 : du 01/01/0001 au 01/01/1970
		return ere * 146097 + je - 719468 + 719162;
	}

	/** Date (annee, mois, jour) d'un numero de jour. */
	public static int[] dateDuNumero(long numero)
	{
		long z = numero - 719162 + 719468;
		// Subtracting 146096 rounds the division down for negative numbers. Trace for number 0: z
		// = 306, ere = 0, je = 306, ae = 0, ja = 306 and mp = 10, so the month is 1, the day is 1
		// and the year is 0 + 1, which gives 01/01/0001.
		long ere = (z >= 0 ? z : z - 146096) / 146097;
		long je = z - ere * 146097;
		long ae = (je - je / 1460 + je / 36524 - je / 146096) / 365;
		long a = ae + ere * 400;
		long ja = je - (365 * ae + ae / 4 - ae / 100);
		long mp = (5 * ja + 2) / 153;
		int jour = (int) (ja - (153 * mp + 2) / 5 + 1);
		int mois = (int) (mp < 10 ? mp + 3 : mp - 9);
		return new int[]{(int) (mois <= 2 ? a + 1 : a), mois, jour};
	}

	public long getNbJours()
	{
		return numeroJour(m_nAnnee, m_nMois, m_nJour);
	}

	/** Nouvelle date decalee de n jours. */
	public WDDate ajouterJours(long n)
	{
		// Goes through day numbers, so month and year ends carry over: 28/02/2023 plus 1 gives
		// 01/03/2023.
		int[] d = dateDuNumero(getNbJours() + n);
		return new WDDate(d[0], d[1], d[2]);
	}

	/** Jour de la semaine : 1 pour lundi ... 7 pour dimanche. */
	public int getNumeroJour()
	{
		// le 01/01/0001 est un lundi
		return (int) (Math.floorMod(getNbJours(), 7L) + 1);
	}

	/** Rang du jour dans l'annee (1 pour le 1er janvier). */
	public int nbJourAnneeCourante()
	{
		// Example: 01/03/2024 is day 31 + 29 + 1 = 61 of its leap year.
		return (int) (getNbJours() - numeroJour(m_nAnnee, 1, 1) + 1);
	}

	public boolean estValide()
	{
		// Years are limited to 0 to 9999 and the day to the month's length, so both 29/02/2023 and
		// 31/04/2024 are invalid.
		return m_nMois >= 1 && m_nMois <= 12 && m_nJour >= 1 && m_nJour <= nbJoursMois(m_nAnnee, m_nMois) && m_nAnnee >= 0 && m_nAnnee <= 9999;
	}

	/** Leve une erreur si la date n'est pas valide ; avec bAutoriserFauxMois, un jour trop grand est ramene au dernier jour du mois. */
	public void verifDate(boolean bAutoriserFauxMois)
	{
		// Only the day is corrected, and only for a month from 1 to 12: 31/04 becomes 30/04 before
		// the check, while month 13 still fails.
		if (bAutoriserFauxMois && m_nMois >= 1 && m_nMois <= 12 && m_nJour > nbJoursMois(m_nAnnee, m_nMois))
		{
			m_nJour = nbJoursMois(m_nAnnee, m_nMois);
		}
		if (!estValide())
		{
			erreurConversion("Date");
		}
	}

	public String getJourEnLettre()
	{
		// Names come from the default locale. Monday (1) maps to index 2 and Sunday (7) maps to 7
		// % 7 + 1 = 1.
		String[] jours = new DateFormatSymbols().getWeekdays();
		// Calendar : dimanche = 1
		return jours[getNumeroJour() % 7 + 1];
	}

	/** Trois premieres lettres du nom du jour. */
	public String getJourEnLettreSur3()
	{
		String jour = getJourEnLettre();
		return jour.length() > 3 ? jour.substring(0, 3) : jour;
	}

	/** Trois premieres lettres du nom du mois. */
	public String getMoisEnLettreSur3()
	{
		String mois = getMoisEnLettre();
		return mois.length() > 3 ? mois.substring(0, 3) : mois;
	}

	public String getMoisEnLettre()
	{
		// A month outside 1 to 12 is clamped to January or December instead of failing.
		return new DateFormatSymbols().getMonths()[Math.max(0, Math.min(11, m_nMois - 1))];
	}

	/** Millisecondes depuis le 01/01/0001 a minuit. */
	public long getNbMillisecondesDepuisOrigine()
	{
		// The date at midnight: the day number times 86400000 ms per day.
		return getNbJours() * 86400000L;
	}

	// ---------------------------------------------------------------- parties

	public int _getAnnee()
	{
		return m_nAnnee;
	}

	public int _getMois()
	{
		return m_nMois;
	}

	public int _getJour()
	{
		return m_nJour;
	}

	public WDObjet getAnnee()
	{
		return new WDEntier(m_nAnnee);
	}

	public WDObjet getMois()
	{
		return new WDEntier(m_nMois);
	}

	public WDObjet getJour()
	{
		return new WDEntier(m_nJour);
	}

	public String getChaineAnnee()
	{
		return completer(m_nAnnee, 4);
	}

	public String getChaineMois()
	{
		return completer(m_nMois, 2);
	}

	public String getChaineJour()
	{
		return completer(m_nJour, 2);
	}

	public void setAnnee(int annee)
	{
		m_nAnnee = annee;
	}

	public void setMois(int mois)
	{
		m_nMois = mois;
	}

	public void setJour(int jour)
	{
		m_nJour = jour;
	}

	public void setAnneeSansVerif(int annee)
	{
		m_nAnnee = annee;
	}

	public void setMoisSansVerif(int mois)
	{
		m_nMois = mois;
	}

	public void setJourSansVerif(int jour)
	{
		m_nJour = jour;
	}

	static String completer(long valeur, int longueur)
	{
		// Zero-pads the absolute value and then restores the sign: completer(5, 2) gives "05" and
		// completer(-7, 4) gives "-0007". Longer values are kept whole, so year 12345 stays five
		// digits.
		StringBuilder s = new StringBuilder(String.valueOf(Math.abs(valeur)));
		while (s.length() < longueur)
		{
			s.insert(0, '0');
		}
		return valeur < 0 ? "-" + s : s.toString();
	}

	/** Lit "AAAAMMJJ" au debut de la chaine ; faux si elle n'en est pas une. */
	protected boolean lireDate(String s)
	{
		// Only the first eight characters must be digits, and anything after them is left for the
		// caller, as WDDateHeure does with the time. No range check is made here, so "20241399" is
		// stored as month 13, day 99.
		String t = s.trim();
		if (t.length() < 8)
		{
			return false;
		}
		for (int i = 0; i < 8; i++)
		{
			if (!Character.isDigit(t.charAt(i)))
			{
				return false;
			}
		}
		m_nAnnee = Integer.parseInt(t.substring(0, 4));
		m_nMois = Integer.parseInt(t.substring(4, 6));
		m_nJour = Integer.parseInt(t.substring(6, 8));
		return true;
	}

	// ---------------------------------------------------------------- conversions

	@Override
	public String getString()
	{
		// Eight digits for years 0 to 9999: 01/03/2024 gives "20240301".
		return getChaineAnnee() + getChaineMois() + getChaineJour();
	}

	@Override
	public int getInt()
	{
		// Day numbers for years up to 9999 stay within the int range.
		return (int) getNbJours();
	}

	@Override
	public long getLong()
	{
		return getNbJours();
	}

	@Override
	public double getDouble()
	{
		return getNbJours();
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
		// The order of tests matters. Strings are checked before numbers, so "20240301" is read as
		// date text and not as day number 20240301. Any other value is taken as a day number.
		if (v instanceof WDDate)
		{
			WDDate d = (WDDate) v;
			m_nAnnee = d.m_nAnnee;
			m_nMois = d.m_nMois;
			m_nJour = d.m_nJour;
		}
		else if (v instanceof WDDateHeure)
		{
			WDDateHeure d = (WDDateHeure) v;
			// The date-time text starts with the eight date digits, which lireDate reads while
			// ignoring the time that follows.
			setValeur(d.getString());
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
		if (!lireDate(valeur))
		{
			// Rejected text raises a conversion error, and because lireDate fails before assigning
			// anything, the fields keep their previous values.
			erreurConversion("Date");
		}
	}

	/** Un entier est un numero de jour. */
	@Override
	public void setValeur(int valeur)
	{
		setValeur((long) valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		// Example: 0 gives 01/01/0001 and 719162 gives 01/01/1970.
		int[] d = dateDuNumero(valeur);
		m_nAnnee = d[0];
		m_nMois = d[1];
		m_nJour = d[2];
	}

	@Override
	public void setValeur(double valeur)
	{
		// The cast drops the fraction toward zero, so 2.9 is day 2.
		setValeur((long) valeur);
	}
}
