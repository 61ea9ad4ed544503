/*
 * Starts the app and taps row 0 of the main menu, which opens the inventory form. The scanner
 * request the form sends is answered with a cancellation. The test checks that the form showed its
 * fields and asked for a code, and that it then closed while the menu stayed open beneath it.
 */
package com.calvivik.inventariofree.wdgen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;

import com.calvivik.inventariofree.Appli;

// Main menu entry 010 "Efectuar inventario": the form opens with its fields and asks the scanner app for a code
@RunWith(RobolectricTestRunner.class)
public class FitxaInventariTest
{
	@After
	public void fermer()
	{
		Appli.fermer();
	}

	@Test
	public void lEntree010OuvreLaFicheEtDemandeLeScanner()
	{
		Appli.lancer();
		Appli.repondre(null, 1, null);
		Activity menu = Appli.suivre();
		Appli.toucherLigne(GWDPinventario.ms_Project.mWD_MenuAndroid.mWD_MenuPrincipal, 0);
		// One-slot array handed to repondreApp; it must hold the form's scanner request
		// afterwards, which proves the form asked for a scan at all.
		Intent[] demande = new Intent[1];
		// the user backs out of the scanner: with no code, the scan-first form closes
		Appli.repondreApp(Activity.RESULT_CANCELED, null, demande);
		Activity fiche = Appli.suivre();
		assertTrue(fiche instanceof GWDFFitxaInventari.WDActiviteFenetre);
		assertNotNull(demande[0]);
		String ecran = Appli.ecran(fiche);
		assertTrue(ecran, ecran.contains("Codigo de barras") && ecran.contains("Unidades inventario") && ecran.contains("Importe"));
		assertTrue(fiche.isFinishing());
		// Only the form finishes, so backing out of the scanner returns the user to the menu
		// rather than leaving the app.
		assertTrue(!menu.isFinishing());
	}
}
