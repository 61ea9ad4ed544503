/*
 * Pairs a WDDate and a WDHeure, each owned by this object, and forwards part reads and unchecked
 * part writes to them. The text form is the date digits followed by the time digits. getLong and
 * getDouble give milliseconds since 01/01/0001 at midnight, while getInt gives only the date's day
 * number. Values are accepted from another date-time, from a plain date (with the time reset from
 * 0), or from any value's text.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Date et heure : chaine "AAAAMMJJHHMMSSCC". Sans valeur, le moment courant.
 */
public class WDDateHeure extends WDObjet
{
	private final WDDate m_date;
	private final WDHeure m_heure;

	public WDDateHeure()
	{
		m_date = new WDDate();
		m_heure = new WDHeure();
	}

	public WDDateHeure(String valeur)
	{
		m_date = new WDDate();
		// Starts at today with time 0, so both parts hold defined values before setValeur parses
		// the text; if the date text is rejected, the date stays at today.
		m_heure = new WDHeure(0, 0, 0);
		setValeur(valeur);
	}

	public WDDateHeure(WDDate date, WDHeure heure)
	{
		// Copies the parts into new objects, so later changes to the given date or time don't
		// affect this value.
		m_date = new WDDate(date._getAnnee(), date._getMois(), date._getJour());
		m_heure = new WDHeure(heure._getHeure(), heure._getMinute(), heure._getSeconde(), heure._getMilliSeconde());
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_DATEHEURE;
	}

	@Override
	public boolean isDateHeure()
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

	public WDDate getDate()
	{
		// Returns the held object itself, so changes made through it change this date-time.
		return m_date;
	}

	public WDHeure getHeure()
	{
		return m_heure;
	}

	public boolean estValide()
	{
		return m_date.estValide() && m_heure.estValide();
	}

	public void verifDateHeure(boolean bAutoriserFauxMois)
	{
		m_date.verifDate(bAutoriserFauxMois);
		m_heure.verifHeure();
	}

	/** Millisecondes depuis le 01/01/0001 a minuit. */
	public long getNbMillisecondesDepuisOrigine()
	{
		// The sum of the date at midnight and the time part's own millisecond count.
		return m_date.getNbMillisecondesDepuisOrigine() + m_heure.getNbMillisecondes();
	}

	public WDObjet getAnnee()
	{
		return m_date.getAnnee();
	}

	public WDObjet getMois()
	{
		return m_date.getMois();
	}

	public WDObjet getJour()
	{
		return m_date.getJour();
	}

	public WDObjet getTHeure()
	{
		return m_heure.getTHeure();
	}

	public WDObjet getMinute()
	{
		return m_heure.getMinute();
	}

	public WDObjet getSeconde()
	{
		return m_heure.getSeconde();
	}

	public String getChaineAnnee()
	{
		return m_date.getChaineAnnee();
	}

	public String getChaineMois()
	{
		return m_date.getChaineMois();
	}

	public String getChaineJour()
	{
		return m_date.getChaineJour();
	}

	public String getChaineHeure()
	{
		return m_heure.getChaineHeure();
	}

	public String getChaineMinute()
	{
		return m_heure.getChaineMinute();
	}

	public String getChaineSeconde()
	{
		return m_heure.getChaineSeconde();
	}

	public String getChaineMilliseconde()
	{
		return m_heure.getChaineMilliseconde();
	}

	public void setAnneeSansVerif(int annee)
	{
		m_date.setAnneeSansVerif(annee);
	}

	public void setMoisSansVerif(int mois)
	{
		m_date.setMoisSansVerif(mois);
	}

	public void setJourSansVerif(int jour)
	{
		m_date.setJourSansVerif(jour);
	}

	public void setHeureSansVerif(int heure)
	{
		m_heure.setHeureSansVerif(heure);
	}

	public void setMinuteSansVerif(int minute)
	{
		m_heure.setMinuteSansVerif(minute);
	}

	public void setSecondeSansVerif(int seconde)
	{
		m_heure.setSecondeSansVerif(seconde);
	}

	public void setMillisecondeSansVerif(int milliseconde)
	{
		m_heure.setMillisecondeSansVerif(milliseconde);
	}

	@Override
	public String getString()
	{
		return m_date.getString() + m_heure.getString();
	}

	@Override
	public long getLong()
	{
		return getNbMillisecondesDepuisOrigine();
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public int getInt()
	{
		// Only the day number: two values on the same day give the same int, while getLong tells
		// them apart.
		return m_date.getInt();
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
		if (v instanceof WDDateHeure)
		{
			// Each part is set through its own setValeur. The final fields keep their objects, so
			// nothing is shared with the source.
			m_date.setValeur(((WDDateHeure) v).m_date);
			m_heure.setValeur(((WDDateHeure) v).m_heure);
		}
		else if (v instanceof WDDate)
		{
			m_date.setValeur(v);
			// A plain date carries no time, so the time is reset from 0.
			m_heure.setValeur(0L);
		}
		else
		{
			// Any other value goes through its text, for example "20240301143000".
			setValeur(v.getString());
		}
	}

	/** "AAAAMMJJ[HHMM[SS[CC]]]" */
	@Override
	public void setValeur(String valeur)
	{
		String t = valeur.trim();
		// A rejected date stops here, leaving both parts as they were.
		if (!m_date.lireDate(t))
		{
			erreurConversion("DateHeure");
			return;
		}
		if (t.length() > 8)
		{
			// The text after the first eight characters goes to WDHeure.lireHeure.
			if (!m_heure.lireHeure(t.substring(8)))
			{
				erreurConversion("DateHeure");
			}
		}
		else
		{
			// Text of eight characters or fewer, such as "20240301", resets the time from 0.
			m_heure.setValeur(0L);
		}
	}
}
