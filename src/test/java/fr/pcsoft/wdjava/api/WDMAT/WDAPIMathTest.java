/*
 * Checks the Math family on fixed inputs: rounding in its directions, including negative digit
 * counts and monetary values, factorial up to and past the long limit, integer and decimal parts,
 * roots, sine, and word and bit operations.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;

/**
 * Fonctions de la famille Math sur quelques valeurs.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIMathTest
{
	@Test
	public void arrondisFactorielleEtAutres()
	{
		// The double 2.675 lies just below 2.675, yet the result is 2.68.
		assertEquals(2.68, WDAPIMath.arrondi(new WDReel(2.675), 2).getDouble(), 0);
		// Halves round away from zero: -2.5 gives -3.
		assertEquals(-3.0, WDAPIMath.arrondi(new WDReel(-2.5)).getDouble(), 0);
		// A negative digit count rounds to hundreds: 1249 gives 1200.
		assertEquals(1200, WDAPIMath.arrondi(new WDEntier(1249), -2).getInt());
		assertEquals(2.67, WDAPIMath.arrondiInferieur(new WDReel(2.679), 2).getDouble(), 0);
		// Rounding up goes toward positive infinity: -2.5 gives -2.
		assertEquals(-2.0, WDAPIMath.arrondiSuperieur(new WDReel(-2.5)).getDouble(), 0);
		assertEquals("12.35", WDAPIMath.arrondi(new WDMonetaire(new BigDecimal("12.345")), 2).getString());

		assertEquals(120, WDAPIMath.factorielle(5).getInt());
		assertEquals(2432902008176640000L, WDAPIMath.factorielle(20).getLong());
		// 21! is larger than Long.MAX_VALUE, and the result comes back as an infinite double.
		assertTrue(Double.isInfinite(WDAPIMath.factorielle(21).getDouble()));

		assertEquals(3, WDAPIMath.partieEntiere(new WDReel(3.75)).getInt());
		assertEquals(0.75, WDAPIMath.partieDecimale(new WDReel(3.75)).getDouble(), 1e-12);
		// An odd root of a negative number is allowed: the cube root of -8 is -2.
		assertEquals(-2.0, WDAPIMath.racine(-8, 3).getDouble(), 1e-12);
		// The angle is in degrees: 90 gives 1.
		assertEquals(1.0, WDAPIMath.sinus(90).getDouble(), 1e-12);
		// The first argument is the high word and the second the low word.
		assertEquals(0x12345678, WDAPIMath.construitEntier(0x1234, 0x5678).getInt());
		assertEquals(0x1234, WDAPIMath.poidsFort(0x12345678).getInt());
		// 1100 AND 1010 in binary is 1000, which is 8.
		assertEquals(8, WDAPIMath.etBinaire(12, 10).getInt());
	}
}
