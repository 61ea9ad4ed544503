/*
 * Pins down the language's value rules that generated code relies on. These cover string and
 * number conversions, mixed comparisons, concatenation versus addition, 1-based substring
 * extraction and date arithmetic. They also cover array growth, language selection and optional
 * separators. Each test only builds framework values and asserts results.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.framework.projet.WDParametre;

import org.junit.Test;

/**
 * Regles des valeurs du langage sur lesquelles compte le code genere.
 */
public class WDValeursTest
{
	@Test
	public void conversions()
	{
		WDObjet n = new WDEntier();
		n.setValeur("42");
		assertEquals(42, n.getInt());
		n.setValeur(2.6);
		// Assigning 2.6 to an integer rounds it to 3 instead of truncating it.
		assertEquals(3, n.getInt());
		assertEquals("3", n.getString());
		assertEquals("2.5", new WDReel(2.5).getString());
		assertEquals("2", new WDReel(2.0).getString());
		// Only the leading number is read, so "12.5 kg" gives 12.5, and text with no number gives
		// 0.
		assertEquals(12.5, new WDChaineA("12.5 kg").getDouble(), 0);
		assertEquals(0, new WDChaineA("abc").getInt());
		assertTrue(new WDChaineA("1").getBoolean());
		assertFalse(new WDChaineA("").getBoolean());
		assertEquals("1", new WDBooleen(true).getString());
		WDObjet b = new WDBooleen();
		b.setValeur(new WDChaineA("1"));
		assertTrue(b.getBoolean());
		// parametre type : copie convertie dans le type declare
		WDObjet p = WDParametre.traiterParametre(new WDEntier(7), 1, false, 19);
		assertTrue(p.isChaine());
		assertEquals("7", p.getString());
		WDObjet s = new WDChaineA("x");
		assertTrue(WDParametre.traiterParametre(s, 1, false, 19) == s);
		// contenu binaire d'une chaine Unicode reaffecte a une chaine Unicode
		WDObjet u = new WDChaineU();
		// The UTF-16LE bytes written by getDonneeBinaire are read back by setValeur(byte[]),
		// giving back the same text.
		u.setValeur(new WDChaineU("Tuerca").getDonneeBinaire());
		assertEquals("Tuerca", u.getString());
	}

	@Test
	public void comparaisonsMixtes()
	{
		WDObjet langue = new WDEntier();
		langue.setValeur("7");
		assertTrue(langue.opEgal(7));
		// A string compared with a number is compared numerically, so "007" equals 7 and "10" is
		// greater than 9.
		assertTrue(new WDChaineA("007").opEgal(7));
		assertTrue(new WDChaineA("10").opSup(9));
		assertTrue(new WDChaineA("ES").opEgal("ES"));
		assertTrue(new WDChaineA("ES").opDiff("FR"));
		// Two strings are compared as text, so "10" sorts before "9" because '1' comes before '9'.
		assertTrue(new WDChaineA("10").opInf("9"));
		assertTrue(new WDChaineA("abc").opDiff(0));
		assertTrue(new WDEntier(3).opDans(new WDObjet[]{new WDEntier(1), new WDEntier(3)}));
		assertTrue(new WDBooleen(true).opEgal(1));
		assertTrue(new WDDate(2024, 1, 15).opInf(new WDDate(2024, 2, 1)));
	}

	@Test
	public void concatenationEtAddition()
	{
		// A string on the left concatenates ("5" + 1 gives "51"), while an integer on the left
		// adds.
		assertEquals("51", new WDChaineA("5").opPlus(new WDEntier(1)).getString());
		assertEquals("a1", new WDChaineA("a").opPlus(1).getString());
		assertEquals(6, new WDEntier(5).opPlus(1).getInt());
		assertEquals(2.5, new WDEntier(2).opPlus(new WDReel(0.5)).getDouble(), 0);
		assertEquals(1, new WDEntier(7).opMod(2).getInt());
		// Division of two integers returns a real value: 7 / 2 gives 3.5.
		assertEquals(3.5, new WDEntier(7).opDiv(2).getDouble(), 0);
		assertEquals(4, new WDEntier(5).opMoins(1).getInt());
		WDObjet i = new WDEntier(1);
		i.opInc();
		assertEquals(2, i.getInt());
		WDObjet code = new WDChaineA("ABCDEFZY");
		// Positions are 1-based: characters 7 to 8 of "ABCDEFZY" are "ZY", character 3 is "C", and
		// from 5 onwards gives "EFZY".
		assertEquals("ZY", code.extraireSousChaine(7, 8).getString());
		assertEquals("C", code.extraireChaine(3).getString());
		assertEquals("EFZY", code.extraireFinChaine(5).getString());
		// 2024 is a leap year: from January 31 to March 1 is 29 February days plus 1, so 30.
		// February 28 plus 2 days gives "20240301".
		assertEquals(30, new WDDate(2024, 3, 1).opMoins(new WDDate(2024, 1, 31)).getInt());
		assertEquals("20240301", new WDDate(2024, 2, 28).opPlus(2).getString());
	}

	@Test
	public void tableauxBase1EtAgrandissement()
	{
		// Declared with 8 rows of 4; assigning 9 rows grows it to 9, and get(9, 1) reads the first
		// cell of the last row.
		WDTableau menu = new WDTableauSimple(2, new int[]{8, 4}, 0, 19);
		WDObjet[] lignes = new WDObjet[9];
		for (int l = 0; l < 9; l++)
		{
			lignes[l] = new WDSerie(new WDObjet[]{new WDChaineA("0" + l), new WDChaineA("b"), new WDChaineA("c"), new WDChaineA("d")});
		}
		menu.setValeur(new WDSerie(lignes));
		assertEquals(9, menu.getNbElement());
		assertEquals("08", menu.get(9, 1).getString());
		assertEquals("00", menu.get(1).get(1).getString());
		WDTableau t = new WDTableauSimple(1, new int[]{0}, 0, 19);
		// An array declared with size 0 grows when element 1 is written; ajouterElement then
		// returns the new element's index, 2.
		t.get(1).setValeur("x");
		assertEquals(1, t.getNbElement());
		assertEquals(2, t.ajouterElement(new WDChaineA("y")));
		assertEquals("y", t.get(2).getString());
	}

	@Test
	public void choixMultilingue()
	{
		// The getString arguments follow the order of the languages passed here; with default
		// language 8, the second string, "es", is chosen.
		WDChaineMultilangue.setLanguesProjet(new int[]{1, 8, 2, 19}, 8);
		assertEquals("es", WDChaineMultilangue.getString("fr", "es", "en", "ca"));
		WDChaineMultilangue.setNation(201);
		// Each setNation call changes which of the four strings getString returns, as the asserts
		// that follow show.
		assertEquals("ca", WDChaineMultilangue.getString("fr", "es", "en", "ca"));
		assertEquals(201, WDChaineMultilangue.getNation());
		WDChaineMultilangue.setNation(5);
		assertEquals("fr", WDChaineMultilangue.getString("fr", "es", "en", "ca"));
		WDChaineMultilangue.setNation(3);
		assertEquals("en", WDChaineMultilangue.getString("fr", "es", "en", "ca"));
		WDChaineMultilangue.setNation(7);
		assertEquals("es", WDChaineMultilangue.getString("fr", "es", "en", "ca"));
	}

	@Test
	public void chainesOptionnelles()
	{
		WDObjet ordre = new WDChaineA("");
		// The optional "," appears only when both sides are non-empty. Here it is dropped first
		// because ordre is empty, then because "" follows it, and kept last, giving "020,010".
		ordre.setValeur(ordre.opPlus(new WDChaineOptionnelle(",").opPlus(new WDChaineA("020"))));
		ordre.setValeur(ordre.opPlus(new WDChaineOptionnelle(",").opPlus(new WDChaineA(""))));
		ordre.setValeur(ordre.opPlus(new WDChaineOptionnelle(",").opPlus("010")));
		assertEquals("020,010", ordre.getString());
	}
}
