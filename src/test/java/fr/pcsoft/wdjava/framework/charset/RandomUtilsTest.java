/*
 * Draws random numbers between inclusive bounds and maps each one to a character. Both ends of the
 * range must appear over many draws, and re-seeding with the same value must replay the same
 * sequence.
 */
package fr.pcsoft.wdjava.framework.charset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;

import org.junit.Test;

/**
 * Hasard comme SATGenerarID et AutoritzacioSAT l'appellent : bornes incluses, suite rejouee par le meme germe.
 */
public class RandomUtilsTest
{
	/**
	 * Makes 200 draws in 1..36 and maps each one to a digit or letter, so that two sequences can
	 * be compared as strings.
	 */
	private static String tirage()
	{
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 200; i++)
		{
			int n = WDAPIDiversSTD.hasard(1, 36).getInt();
			assertTrue(n >= 1 && n <= 36);
			// n - 1 maps 1..36 onto indexes 0..35, so '0' stands for 1 and 'Z' for 36.
			s.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(n - 1));
		}
		return s.toString();
	}

	@Test
	public void bornesEtGerme()
	{
		WDAPIDiversSTD.initHasard();
		String s = tirage();
		// Seeing both '0' and 'Z' shows that both bounds are included.
		assertTrue(s.indexOf('0') >= 0 && s.indexOf('Z') >= 0);
		// The one-argument form draws between 1 and the given bound.
		int n = WDAPIDiversSTD.hasard(999999).getInt();
		assertTrue(n >= 1 && n <= 999999);
		WDAPIDiversSTD.initHasard(7);
		String a = tirage();
		// Reseeding with 7 must replay exactly the string drawn after the first seeding with 7.
		WDAPIDiversSTD.initHasard(7);
		assertEquals(a, tirage());
	}
}
