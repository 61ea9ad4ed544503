/*
 * Base for holiday rules keyed by their text; subclasses decide only whether a date matches, while
 * equality and hashing here use the concrete class and the text.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Règle de jour férié (voir DateRules) : dit si une date lui correspond. Deux règles de même type écrites de la
 * même façon sont égales (l'ensemble des règles ne garde qu'un exemplaire).
 */
abstract class DateRule
{
	protected final String regle;

	DateRule(String regle)
	{
		this.regle = regle;
	}

	abstract boolean matches(PackedDate date);

	@Override
	public boolean equals(Object obj)
	{
		// The exact class check keeps two rule kinds with the same text distinct, and hashCode
		// uses the same two parts.
		return obj != null && obj.getClass() == getClass() && ((DateRule) obj).regle.equals(regle);
	}

	@Override
	public int hashCode()
	{
		return getClass().hashCode() ^ regle.hashCode();
	}
}
