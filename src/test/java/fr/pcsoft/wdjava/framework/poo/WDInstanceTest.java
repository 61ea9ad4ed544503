/*
 * Wraps a barcode object in WDInstance, assigns another barcode through the wrapper, and checks
 * that the wrapped object took both its content and its type, read through the wrapper and on the
 * object itself.
 */
package fr.pcsoft.wdjava.framework.poo;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.media.WDCodeBarres;

import org.junit.Test;

/**
 * Variable objet comme GWDFFitxaInventari la declare : le resultat d'une lecture lui est affecte, puis son contenu lu.
 */
public class WDInstanceTest
{
	@Test
	public void affectationEtProprieteParLInstance()
	{
		WDCodeBarres code = new WDCodeBarres();
		WDObjet barcode = new WDInstance(code);
		// The assigned value reaches the wrapped code, as the direct read of code.getString below
		// shows.
		barcode.setValeur(new WDCodeBarres(13, "8412345678905"));
		assertEquals("8412345678905", barcode.getProp(EWDPropriete.PROP_CONTENU).getString());
		assertEquals("8412345678905", code.getString());
		assertEquals(13, barcode.getProp(EWDPropriete.PROP_TYPECODEBARRES).getInt());
	}
}
