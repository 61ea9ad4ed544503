/*
 * Checks a fixed-size array: 1-based reads and writes, bounds errors raised as language exceptions
 * with no growth, an error on every read after liberer, and a two-dimensional case with its
 * element count and column bounds.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import org.junit.Test;

/**
 * Tableau fixe rempli et lu comme le code genere lit ses tableaux : indices a partir de 1, taille fixe.
 */
public class WDTableauFixeTest
{
	@Test
	public void rempliLuEtBorne()
	{
		// The array code needs a current project.
		new WDProjet()
		{
		};
		// One dimension of three elements.
		WDTableau t = new WDTableauFixe(1, new int[]{3}, 0, 19);
		// The series fills elements 1, 2 and 3 in order.
		t.setValeur(new WDSerie(new WDObjet[]{new WDChaineA("010"), new WDChaineA("020"), new WDChaineA("100")}));
		// opPlus concatenates "b" onto "020", and the result is written back with setValeur.
		t.get(2).setValeur(t.get(2).opPlus("b"));
		assertEquals("010", t.get(1).getString());
		assertEquals("020b", t.get(2).getString());
		assertEquals("100", t.get(3).getString());
		// au-dela de sa taille un tableau fixe ne s'agrandit pas : erreur du langage, taille inchangee
		try
		{
			t.get(4);
			fail();
		}
		catch (WDException e)
		{
			// The message gives the requested index and the valid range.
			assertEquals("WDTableauFixe[4] : 1..3", e.getMessage());
		}
		try
		{
			// Adding an element to a fixed array raises the same kind of error instead of growing
			// it.
			t.ajouterElement(new WDChaineA("200"));
			fail();
		}
		catch (WDException e)
		{
		}
		assertEquals(3, t.getNbElement());
		// un tableau libere n'a plus d'element : le lire est une erreur du langage
		t.liberer();
		// Reads after liberer throw, even at an index that was valid before.
		try
		{
			t.get(1);
			fail();
		}
		catch (WDException e)
		{
		}

		// Two dimensions, 2 by 4.
		WDTableau m = new WDTableauFixe(2, new int[]{2, 4}, 0, 19);
		m.get(2, 4).setValeur("salir.png");
		assertEquals("salir.png", m.get(2, 4).getString());
		// An element that was never written reads as an empty string.
		assertEquals("", m.get(1, 1).getString());
		// The total counts every cell: 2 x 4 = 8.
		assertEquals(8, m.getNbElementTotal());
		try
		{
			// Column 5 is outside the second dimension's 1..4 range, even though row 1 is valid.
			m.get(1, 5);
			fail();
		}
		catch (WDException e)
		{
		}
	}
}
