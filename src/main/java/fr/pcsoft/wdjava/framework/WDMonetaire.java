/*
 * Keeps an exact BigDecimal and mirrors it into the inherited m_dValeur, so the double accessors
 * from WDReel agree with it. Every setter ends in setValeur(BigDecimal); text and doubles pass
 * through a double first and so carry only double precision.
 */
package fr.pcsoft.wdjava.framework;

import java.math.BigDecimal;

/**
 * Monetaire : nombre decimal exact (BigDecimal).
 */
public class WDMonetaire extends WDReel
{
	protected BigDecimal m_bdValeur = BigDecimal.ZERO;

	public WDMonetaire()
	{
	}

	public WDMonetaire(BigDecimal valeur)
	{
		setValeur(valeur);
	}

	@Override
	public boolean isMonetaire()
	{
		return true;
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return m_bdValeur;
	}

	@Override
	public String getString()
	{
		// Trailing zeros go without exponent notation: 1.50 prints "1.5" and 1E+2 prints "100".
		return m_bdValeur.stripTrailingZeros().toPlainString();
	}

	@Override
	public void setValeur(BigDecimal valeur)
	{
		m_bdValeur = valeur;
		m_dValeur = valeur.doubleValue();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The source's getMonetaire decides the amount; WDObjet's default builds it from
		// getDouble.
		setValeur(valeur.getMonetaire());
	}

	@Override
	public void setValeur(String valeur)
	{
		setValeur(BigDecimal.valueOf(chaineVersReel(valeur)));
	}

	@Override
	public void setValeur(int valeur)
	{
		setValeur(BigDecimal.valueOf(valeur));
	}

	@Override
	public void setValeur(long valeur)
	{
		setValeur(BigDecimal.valueOf(valeur));
	}

	@Override
	public void setValeur(double valeur)
	{
		setValeur(BigDecimal.valueOf(valeur));
	}

	@Override
	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? BigDecimal.ONE : BigDecimal.ZERO);
	}
}
