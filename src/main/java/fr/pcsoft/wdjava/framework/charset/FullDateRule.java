/*
 * Matches only when the date's compact text equals the rule text exactly.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Règle "AAAAMMJJ" : une date précise.
 */
class FullDateRule extends DateRule
{
	FullDateRule(String regle)
	{
		super(regle);
	}

	@Override
	boolean matches(PackedDate date)
	{
		return date.formatCompact().equals(regle);
	}
}
