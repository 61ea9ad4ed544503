/*
 * Checks numeric formatting with format strings: zero-padded and space-padded integers,
 * hexadecimal, a grouped real with two decimals, and the default form of a real with no format.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDReel;

/**
 * Mise en forme des nombres avec les formats de l'application.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPINumTest
{
	@Test
	public void formatsDeLApplication()
	{
		// The leading "0" in "06d" pads with zeros up to width 6, so 42 becomes "000042".
		assertEquals("000042", WDAPINum.numeriqueVersChaine(new WDEntier(42), "06d").getString());
		assertEquals("03", WDAPINum.numeriqueVersChaine(new WDEntier(3), "02d").getString());
		// Without the leading zero, the width is filled with spaces: 8192 is four digits, so two
		// spaces come before it.
		assertEquals("  8192", WDAPINum.numeriqueVersChaine(new WDEntier(8192), "6d").getString());
		// Only the last six characters are compared; 255 is ff in lower-case hexadecimal, padded
		// with zeros to width 8.
		assertEquals("0000ff", WDAPINum.numeriqueVersChaine(new WDEntier(255), "08x").getString().substring(2));
		// Robolectric : locale en-US
		assertEquals("  1,234.50", WDAPINum.numeriqueVersChaine(new WDReel(1234.5), "10,2fS").getString());
		// With no format, a real is printed in its short decimal form.
		assertEquals("12.5", WDAPINum.numeriqueVersChaine(new WDReel(12.5)).getString());
	}
}
