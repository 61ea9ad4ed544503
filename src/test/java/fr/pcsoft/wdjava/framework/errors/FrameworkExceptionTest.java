/*
 * Shows how a negative length passed to droite is handled. The string error becomes a non-fatal
 * error that sets ErreurDetectee and records its message in the call context, and the call returns
 * an empty string. The next valid call still works.
 */
package fr.pcsoft.wdjava.framework.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import org.junit.Test;

/**
 * Une longueur negative donnee a Droite : l'erreur des traitements de chaines devient une erreur non fatale
 * de la fonction, qui rend une chaine vide.
 */
public class FrameworkExceptionTest
{
	@Test
	public void longueurNegativeEnErreurNonFatale()
	{
		// A negative length does not throw; it returns an empty string.
		assertEquals("", WDAPIChaine.droite(new WDChaineA("inv_Tienda.db"), -3).getString());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// The recorded message is the rejected length.
		assertEquals("-3", WDAppelContexte.getContexte().getDerniereErreurNonFatale().getMessage());
		// A valid length then returns the last three characters.
		assertEquals(".db", WDAPIChaine.droite(new WDChaineA("inv_Tienda.db"), 3).getString());
	}
}
