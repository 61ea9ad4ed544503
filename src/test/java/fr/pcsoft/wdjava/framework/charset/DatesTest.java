package fr.pcsoft.wdjava.framework.charset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.WDDate;

// Règles de dates : fêtes mobiles mémorisées par année, durée entre deux dates
@RunWith(RobolectricTestRunner.class)
public class DatesTest
{
	@Test
	public void paquesRecalculeApresUneAnneeSansPaques()
	{
		assertArrayEquals(new short[] { 3, 31 }, DateRules.getEasterDate(2024, 0));
		// avant 1584, pas de date de Pâques
		assertNull(DateRules.getEasterDate(1500, 0));
		assertArrayEquals(new short[] { 3, 31 }, DateRules.getEasterDate(2024, 0));
	}

	@Test
	public void dureeQuandLeJourDeFinEstPlusPetit()
	{
		// du 20 janvier au 5 mars : 1 mois et les jours de février (29 en 2024, 28 en 2023)
		assertEquals("00000114", DateUtils.getDateDifferenceString(new WDDate(2024, 1, 20), new WDDate(2024, 3, 5)));
		assertEquals("00000113", DateUtils.getDateDifferenceString(new WDDate(2023, 1, 20), new WDDate(2023, 3, 5)));
	}

	@Test
	public void ajoutDePlusDeVingtCinqJoursEnCentiemes()
	{
		// 300 000 000 centiemes = 3 000 000 000 ms
		long debut = Conversions.addMilliseconds(0, false).getTime();
		assertEquals(3000000000L, Conversions.addMilliseconds(300000000L, false).getTime() - debut);
	}
}
