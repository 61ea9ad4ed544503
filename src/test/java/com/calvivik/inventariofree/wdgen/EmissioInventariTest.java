/*
 * Starts the app from the launcher, answers the startup notice and taps row 2 of the main menu,
 * which opens the filter chooser. The test checks that the chooser lists its three options as
 * label|code pairs. It then checks that picking one closes the chooser and writes that option's
 * code into the menu's selection field.
 */
package com.calvivik.inventariofree.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.calvivik.inventariofree.Appli;

// Main menu entry 100 "Imprimir inventario": the chooser offers the three report filters and hands the chosen one on
@RunWith(RobolectricTestRunner.class)
public class EmissioInventariTest
{
	@After
	public void fermer()
	{
		Appli.fermer();
	}

	@Test
	public void lEntree100TransmetLeFiltreChoisi()
	{
		Appli.lancer();
		Appli.repondre(null, 1, null);
		Appli.suivre();
		Appli.toucherLigne(GWDPinventario.ms_Project.mWD_MenuAndroid.mWD_MenuPrincipal, 2);
		Activity choix = Appli.suivre();
		String ecran = Appli.ecran(choix);
		assertTrue(ecran, ecran.contains("Todos|T") && ecran.contains("Con unidades|C") && ecran.contains("Con unidades = 0|S"));
		// the report that follows tells what it can't do; its notice is answered
		Appli.repondre(null, 1, null);
		// Row 1 is the second option, "Con unidades", so the menu field must afterwards hold its
		// code C.
		Appli.toucherLigne(GWDPinventario.ms_Project.mWD_XCombo.mWD_ZR_Combo2, 1);
		assertTrue(choix.isFinishing());
		assertEquals("C", GWDPinventario.ms_Project.mWD_MenuAndroid.mWD_SAI_ValorSeleccionadoFiltro.getString());
	}
}
