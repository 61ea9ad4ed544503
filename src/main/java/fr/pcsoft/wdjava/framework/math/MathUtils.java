/*
 * Static numeric helpers: rounding of a language value through BigDecimal that keeps its numeric
 * kind, and an iterative long factorial.
 */
package fr.pcsoft.wdjava.framework.math;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Calculs de la famille Math du WLangage (arrondis, factorielle).
 */
public final class MathUtils
{
	private MathUtils()
	{
	}

	/**
	 * Arrondit une valeur numérique.
	 * 
	 * @param objet valeur à arrondir
	 * @param nbDecimales nombre de décimales gardées (négatif : arrondi aux dizaines, centaines...)
	 * @param modeArrondi mode d'arrondi de BigDecimal (ROUND_CEILING = 2, ROUND_FLOOR = 3, ROUND_HALF_UP = 4)
	 * @return un entier si la valeur est entière, un monétaire si elle est monétaire, un réel sinon
	 */
	public static WDObjet round(WDObjet objet, int nbDecimales, int modeArrondi)
	{
		WDObjet valeur = objet.getValeur();
		// Whole values go through valueOf(long), others through valueOf(double), which uses the
		// double's shortest decimal string. So 2.675 rounded to 2 decimals with mode 4 gives 2.68.
		BigDecimal nombre = valeur.isMonetaire() ? valeur.getMonetaire()
				: (valeur.isEntier() ? BigDecimal.valueOf(valeur.getLong()) : BigDecimal.valueOf(valeur.getDouble()));
		// RoundingMode.valueOf throws IllegalArgumentException for a mode outside 0 to 7. A
		// negative scale rounds left of the point: 1234 with -2 and mode 4 gives 1.2E+3, that is
		// 1200.
		BigDecimal resultat = nombre.setScale(nbDecimales, RoundingMode.valueOf(modeArrondi));
		if (valeur.isMonetaire())
		{
			return new WDMonetaire(resultat);
		}
		if (valeur.isEntier())
		{
			long l = resultat.longValue();
			// A rounded whole value outside the int range comes back as WDEntier8 instead of
			// WDEntier.
			if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE)
			{
				return new WDEntier8(l);
			}
			return new WDEntier((int) l);
		}
		return new WDReel(resultat.doubleValue());
	}

	/**
	 * Factorielle de n (1 pour n <= 1) ; au-delà de 20 le résultat dépasse un entier sur 8 octets.
	 */
	public static long factorial(int n)
	{
		long resultat = 1;
		// The loop starts at 2, so n of 0, 1 or any negative value leaves 1. For n = 5 it
		// multiplies 2·3·4·5 and gives 120.
		for (int i = 2; i <= n; i++)
		{
			resultat *= i;
		}
		return resultat;
	}
}
