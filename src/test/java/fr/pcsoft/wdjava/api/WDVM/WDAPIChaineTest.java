/*
 * Exercises the string functions on a report template and file paths. It covers 1-based search,
 * replacement of placeholders, occurrence counting, extraction by separator, building from %n
 * markers, adding a trailing directory separator, taking a substring and parsing it, and trimming
 * with case change.
 */
package fr.pcsoft.wdjava.api.WDVM;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.WDChaineA;

/**
 * Traitements de chaînes tels que le code de l'application les appelle (modèle du rapport, chemins).
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIChaineTest
{
	@Test
	public void remplacePositionExtraitEtConstruit()
	{
		WDChaineA modele = new WDChaineA("<html><! LINEA>%01% - %02%<! FIN LINEA>");
		// Positions are 1-based: "<html>" is six characters long, so the marker starts at 7.
		assertEquals(7, WDAPIChaine.position(modele, new WDChaineA("<! LINEA>")).getInt());
		// Each remplace returns a new string, so the two placeholders are replaced by nesting the
		// calls.
		assertEquals("<html><! LINEA>A12 - Tornillo<! FIN LINEA>", WDAPIChaine.remplace(WDAPIChaine.remplace(modele,
			new WDChaineA("%01%"), new WDChaineA("A12")), new WDChaineA("%02%"), new WDChaineA("Tornillo")).getString());
		// The two-character separator "\r\n" is counted as a whole: "a\r\nb\r\nc" holds two of
		// them.
		assertEquals(2, WDAPIChaine.chaineOccurrence(new WDChaineA("a\r\nb\r\nc"), new WDChaineA("\r\n")).getInt());
		// nom de la base : dernière partie du chemin, puis sans l'extension
		WDChaineA chemin = new WDChaineA("/data/inv_Tienda.db");
		// Splitting "/data/inv_Tienda.db" on "/" gives an empty first part, then "data", then the
		// file name. This form and the four-argument form below both return the last part.
		assertEquals("inv_Tienda.db", WDAPIChaine.extraitChaine(chemin, Integer.MIN_VALUE + 3, new WDChaineA("/")).getString());
		assertEquals("inv_Tienda.db", WDAPIChaine.extraitChaine(chemin, 1, new WDChaineA("/"), 1).getString());
		// %1 and %2 are filled from the first two strings, and the third string, which is empty,
		// has no marker to fill. %4 has no matching argument and stays in the text.
		assertEquals("SELECT a FROM t WHERE x %4", WDAPIChaine.chaineConstruit(new WDChaineA("SELECT %1 FROM t%2 %4"),
			new String[]{"a", " WHERE x", ""}).getString());
		// A directory name without a trailing separator gets one appended.
		assertEquals("dir/", WDAPIChaine.completeRep("dir").getString());
		// "LineasDetalle=" is fourteen characters, so two characters from position 15 give "25",
		// which val turns into 25.0.
		assertEquals(25.0, WDAPIChaine.val(WDAPIChaine.milieu(new WDChaineA("LineasDetalle=25"), 15, 2)).getDouble(), 0);
		// sansEspace removes spaces on both sides before majuscule turns the letters to upper
		// case.
		assertEquals("ABC", WDAPIChaine.majuscule(WDAPIChaine.sansEspace(new WDChaineA("  abc "))).getString());
	}
}
