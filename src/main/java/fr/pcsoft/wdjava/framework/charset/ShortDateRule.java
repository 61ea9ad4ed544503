/*
 * Matches a date when its month and day equal the pair that DateRules.getEasterDate returns for
 * the date's year and this rule's type; a null pair never matches.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Règle d'un jour férié mobile, lié à Pâques : le type est le rang de ce jour dans les dates calculées par
 * DateRules (0 Pâques, 1 Ascension, 2 lundi de Pâques, 3 lundi de Pentecôte, 4 vendredi saint).
 */
class ShortDateRule extends DateRule
{
	private final int type;

	ShortDateRule(String regle, int type)
	{
		super(regle);
		this.type = type;
	}

	@Override
	boolean matches(PackedDate date)
	{
		// The pair is computed again on every call, with jour[0] compared to the month and jour[1]
		// to the day.
		short[] jour = DateRules.getEasterDate(date.getYear(), type);
		return jour != null && date.getMonth() == jour[0] && date.getDay() == jour[1];
	}
}
