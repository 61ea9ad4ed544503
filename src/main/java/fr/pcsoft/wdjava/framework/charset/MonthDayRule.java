/*
 * Matches a date when its compact form, from the fifth character on, equals the rule string.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Règle "MMJJ" : le même jour du même mois chaque année.
 */
class MonthDayRule extends DateRule
{
	MonthDayRule(String regle)
	{
		super(regle);
	}

	@Override
	boolean matches(PackedDate date)
	{
		return date.formatCompact().substring(4).equals(regle);
	}
}
