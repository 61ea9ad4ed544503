/*
 * Saves application parameters and reads them back, with a default used before the first save.
 * Encryption with a key is applied before a value is saved, and decryption with the same key after
 * it is loaded. A project instance must exist before the parameter functions are called.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Paramètres de l'application sauvés puis relus, et chemin crypté puis décrypté comme fWD_connectaBaseDades.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIPersistTest
{
	@Test
	public void parametreSauveEtRelu()
	{
		// Created only if no earlier test set up a project.
		if (WDProjet.getInstance() == null)
		{
			new WDProjet()
			{
			};
		}
		// Nothing is saved under "Llengua" yet, so the supplied default "7" comes back.
		assertEquals("7", WDAPIPersist.chargeParametre("Llengua", "7").getString());
		WDAPIPersist.sauveParametre("Llengua", "3");
		WDAPIPersist.sauveParametre("CadenaMenu", ",010,020");
		assertEquals("3", WDAPIPersist.chargeParametre("Llengua", "7").getString());
		// Commas inside a value are kept as they are, so a list saved as one string reads back
		// unchanged.
		assertEquals(",010,020", WDAPIPersist.chargeParametre("CadenaMenu", "").getString());

		String chemin = "/data/inventario.db";
		// The path is encrypted with the key "cle" before saving, so the stored parameter is never
		// the plain path.
		WDAPIPersist.sauveParametre("BaseDeDatosActiva", WDAPICrypt.crypte(new fr.pcsoft.wdjava.framework.WDChaineA(chemin), "cle").getString());
		// Loading with no default and decrypting with the same key returns the exact original
		// path.
		assertEquals(chemin, WDAPICrypt.decrypte(WDAPIPersist.chargeParametre("BaseDeDatosActiva"), "cle").getString());
	}
}
