/*
 * Starts the app, answers the startup notice and taps row 3 of the main menu, which opens the
 * product import window. The test checks that the window shows the path of the file to copy. It
 * then runs the import with that file absent and checks that the dialog names the missing file.
 */
package com.calvivik.inventariofree.wdgen;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.calvivik.inventariofree.Appli;

// Main menu entry 200 "Importar productos": the window names the file to copy, and says so when it isn't there yet
@RunWith(RobolectricTestRunner.class)
public class SincronitzarDadesTest
{
	@After
	public void fermer()
	{
		Appli.fermer();
	}

	@Test
	public void lEntree200NommeLeFichierAImporter()
	{
		Appli.lancer();
		Appli.repondre(null, 1, null);
		Appli.suivre();
		Appli.toucherLigne(GWDPinventario.ms_Project.mWD_MenuAndroid.mWD_MenuPrincipal, 3);
		Activity fenetre = Appli.suivre();
		GWDFSincronitzarDades sincro = GWDPinventario.ms_Project.mWD_SincronitzarDades;
		// The expected path comes from the window's own procedure, so the check follows wherever
		// that procedure places the file.
		String strFitxer = sincro.fWD_rutaFitxer().getString();
		String ecran = Appli.ecran(fenetre);
		assertTrue(ecran, ecran.contains("Importar productos") && ecran.contains(strFitxer));
		StringBuilder dialogue = new StringBuilder();
		// The answer and the text collector are set before the click that raises the dialog.
		Appli.repondre(null, 1, dialogue);
		sincro.mWD_BTN_Executar.getVue().performClick();
		assertTrue(dialogue.toString(), dialogue.toString().contains("No existe el fichero de productos\n" + strFitxer));
	}
}
