/*
 * Fills a named memory zone with three key/value pairs and walks it with a cursor: memPremier
 * starts the walk, memEnDehors ends it and memSuivant advances it. The cursor lives in the zone,
 * so every call in the loop must name the same zone.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.WDChaineA;

/**
 * Zone mémoire remplie comme fWD_inicialitzarZonesMemoria et parcourue comme GWDFXCombo.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIMemTest
{
	@Test
	public void zoneParcourueDansLOrdre()
	{
		// The zone must be created before memAjoute can add to it.
		WDAPIMem.memCree("Morositats");
		WDAPIMem.memAjoute("Morositats", new WDChaineA("S"), new WDChaineA("Sin incidencias"));
		WDAPIMem.memAjoute("Morositats", new WDChaineA("D"), new WDChaineA("Deudor"));
		WDAPIMem.memAjoute("Morositats", new WDChaineA("M"), new WDChaineA("Moroso"));

		assertTrue(WDAPIMem.memExiste("Morositats").getBoolean());
		StringBuilder parcours = new StringBuilder();
		WDAPIMem.memPremier("Morositats");
		// memEnDehors becomes true once memSuivant has moved past the last entry, which ends the
		// loop after three passes.
		while (!WDAPIMem.memEnDehors("Morositats").getBoolean())
		{
			// memEnCours gives the current index, which memRecupere turns into the key ("S"), and
			// memValCle gives the value for that same position ("Sin incidencias").
			parcours.append(WDAPIMem.memRecupere("Morositats", WDAPIMem.memEnCours("Morositats").getInt()).getString())
				.append('=').append(WDAPIMem.memValCle("Morositats").getString()).append(';');
			WDAPIMem.memSuivant("Morositats");
		}
		// S, D, M is insertion order, not alphabetical order, so the walk follows the order of
		// memAjoute.
		assertEquals("S=Sin incidencias;D=Deudor;M=Moroso;", parcours.toString());
	}
}
