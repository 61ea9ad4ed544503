/*
 * Checks date validity and date-to-string conversion. 29 February is accepted only in a leap year,
 * today's date has a fixed-width form, and a display mask turns a date into text.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDDate;

/**
 * Dates comme fWD_xDateVersChaine les traite : validité puis mise en chaîne.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIDateTest
{
	/**
	 * Runs under Robolectric so that the date functions have an Android environment.
	 */
	@Test
	public void dateValideEtMiseEnChaine()
	{
		assertTrue(WDAPIDate.dateValide(new WDChaineA("20240229")).getBoolean());
		// 2023 is not a leap year, so the same day and month that pass on the line above are
		// rejected here.
		assertFalse(WDAPIDate.dateValide(new WDChaineA("20230229")).getBoolean());
		WDDate jour = WDAPIDate.dateDuJour();
		// Today's date is stored as eight characters, year then month then day, the same form as
		// "20240301" in WDValeursTest.
		assertEquals(8, jour.getString().length());
		// Les jours et les années passent par les masques ; le mois dépend d'un texte masqué du framework
		assertEquals("05-2024", WDAPIDate.dateVersChaine(new WDDate(2024, 3, 5), "JJ-AAAA").getString());
	}
}
