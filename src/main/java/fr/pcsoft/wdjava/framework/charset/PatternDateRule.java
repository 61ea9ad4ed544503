/*
 * Parses the six-character rule once, at construction, into month, weekday and rank, then matches
 * dates whose month, weekday and week of month all equal them.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Règle "MMJJNN" : le NN-ième jour JJ de la semaine (01 lundi ... 07 dimanche) du mois MM,
 * par exemple "010101" pour le premier lundi de janvier.
 */
class PatternDateRule extends DateRule
{
	private final int mois;
	private final int jourSemaine;
	private final int rang;

	PatternDateRule(String regle)
	{
		super(regle);
		// A rule shorter than six characters, or one containing non-digits, throws here from
		// substring or parseInt.
		mois = Integer.parseInt(regle.substring(0, 2));
		jourSemaine = Integer.parseInt(regle.substring(2, 4));
		rang = Integer.parseInt(regle.substring(4, 6));
	}

	@Override
	boolean matches(PackedDate date)
	{
		return date.getMonth() == mois && date.getWeekday() == jourSemaine && date.getWeekOfMonth() == rang;
	}
}
