/*
 * Runs the main menu's jobs end to end on Robolectric, each test starting the app through demarrer
 * rather than through an @After hook. Some state set in one start is read by a later start in the
 * same test: the one-time notice, the language and the edited menu order. Each check reads a
 * window as text through Appli.ecran, where menu rows look like "  | code|image|label|". Some
 * tests drive framework windows directly, such as the form, the keypad and the chooser, by opening
 * them with the same arguments the app passes.
 */
package com.calvivik.inventariofree.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import android.app.Activity;
import android.os.Environment;

import com.calvivik.inventariofree.Appli;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * The main menu's jobs as a user runs them from the launcher: first and later start, language, menu editing, About
 * and system information, the units keypad, the chooser on a memory zone, and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsMenuTest
{
	// A start from the launcher; the database connection's fatal error over the menu is answered. Returns the windows
	// that this start opened (the menu first).
	private static java.util.List<Activity> demarrer()
	{
		// Closing first lets every start, including a second one inside the same test, begin with
		// no window left over.
		Appli.fermer();
		Appli.lancer();
		Appli.repondre(null, 1, null);
		Appli.suivre();
		// Copied into a new list, so the caller keeps the windows that were open right after this
		// start.
		return new java.util.ArrayList<Activity>(Appli.ouvertes());
	}

	// The first start shows the Inventario 2 notice over the menu, a later one only the menu, where entry 600 opens it
	@Test
	public void premierPuisNouveauDemarrage()
	{
		java.util.List<Activity> fenetres = demarrer();
		// The menu plus the one-time notice on top of it.
		assertEquals(2, fenetres.size());
		String strMenu = Appli.ecran(fenetres.get(0));
		assertTrue(strMenu.startsWith("[Inventario]\n  | 010|EfectuarInventario.png|Efectuar inventario|"));
		// Splitting on the row prefix gives one piece for the title and one per row, so 10 pieces
		// mean 9 rows.
		assertEquals(9, strMenu.split("\n  \\| ").length - 1);
		assertTrue(Appli.ecran(fenetres.get(1)).contains("Instalar Inventario2"));

		// A second start in the same test shows the notice no longer opens by itself, so its
		// "already shown" state survives the restart.
		fenetres = demarrer();
		assertEquals(1, fenetres.size());
		Activity menu = fenetres.get(0);
		// The pipes around the label match the row's label cell only.
		Appli.toucher(menu, "|Inventario 2|");
		Activity notice = Appli.suivre();
		assertTrue(notice != menu && Appli.ecran(notice).contains("Instalar Inventario2"));
	}

	// Idioma -> the chooser -> English: the menu reopens in English, and the next start keeps it
	@Test
	public void changerLaLangue()
	{
		Activity menu = demarrer().get(0);
		Appli.menu(menu, "Idioma");
		Activity choix = Appli.suivre();
		// Chooser rows read label|code|flag image.
		assertTrue(Appli.ecran(choix).contains("  | English|3|FlagEN.png\n"));
		Appli.toucher(choix, "English");
		Appli.repondre(null, 1, null);
		Activity menuAnglais = Appli.suivre();
		// Both the chooser and the old menu finish; the English menu is a new activity.
		assertTrue(choix.isFinishing() && menu.isFinishing());
		assertTrue(Appli.ecran(menuAnglais).startsWith("[Inventory]\n  | 010|EfectuarInventario.png|Perform inventory|"));

		// A fresh start still shows English labels, so the choice is kept between starts.
		assertTrue(Appli.ecran(demarrer().get(0)).contains("|Delete inventory|"));
	}

	// Editar: a tap switches a row off, Subir/Mover al final reorder; leaving saves CadenaMenu, kept at the next
	// start; the default menu is asked for and restored
	@Test
	public void personnaliserLeMenu()
	{
		Activity menu = demarrer().get(0);
		// Outside edit mode the Subir item is not offered, so the call returns false.
		assertFalse(Appli.menuContextuel(menu, "Borrar inventario", "Subir"));
		Appli.menuContextuel(menu, "Borrar inventario", "Editar Menu principal");
		// While editing, the options menu's Idioma entry is not available.
		assertFalse(Appli.menu(menu, "Idioma"));
		Appli.toucher(menu, "Visualizar inventario");
		Appli.menuContextuel(menu, "Importar productos", "Subir");
		Appli.menuContextuel(menu, "Efectuar inventario", "Mover al final");
		Appli.menuContextuel(menu, "Efectuar inventario", "Terminar edición");
		// Traced from 010,020,100,200,…,999: the tap drops 020, Subir puts 200 above 100, and
		// Mover al final puts 010 last but before 999, which keeps the final place.
		assertEquals("[Inventario]\n  | 200|\n  | 100|\n  | 300|\n  | 400|\n  | 500|\n  | 600|\n  | 010|\n  | 999|\n", codes(menu));

		menu = demarrer().get(0);
		assertEquals("[Inventario]\n  | 200|\n  | 100|\n  | 300|\n  | 400|\n  | 500|\n  | 600|\n  | 010|\n  | 999|\n", codes(menu));
		Appli.menuContextuel(menu, "Efectuar inventario", "Editar Menu principal");
		// Collects the confirmation question so its wording can be checked.
		StringBuilder question = new StringBuilder();
		Appli.repondre(null, 1, question);
		Appli.menuContextuel(menu, "Efectuar inventario", "Menú predeterminado");
		assertTrue(question.toString().contains("¿Deseas usar el Menú Predeterminado?"));
		Appli.menuContextuel(menu, "Efectuar inventario", "Terminar edición");
		// The default order comes back in full, including 020, which had been switched off.
		assertEquals("[Inventario]\n  | 010|\n  | 020|\n  | 100|\n  | 200|\n  | 300|\n  | 400|\n  | 500|\n  | 600|\n  | 999|\n", codes(menu));
	}

	// Title and row codes of the menu
	private static String codes(Activity menu)
	{
		// The first pass cuts each row to its code, e.g. "  | 010|EfectuarInventario.png|Efectuar
		// inventario|" becomes "  | 010|"; the second drops every line that starts neither with
		// "[" nor with a space.
		return Appli.ecran(menu).replaceAll("(?m)^(  \\| \\d+\\|).*$", "$1").replaceAll("(?m)^[^\\[ ].*\n", "");
	}

	// Acerca de: the About plane, and the system information of its icon's context menu (storage given by the host)
	@Test
	public void aProposEtInformationSysteme()
	{
		File carte = Environment.getExternalStorageDirectory();
		carte.mkdirs();
		// ShadowStatFs counts 4096-byte blocks, so 25600 blocks give 100 MB of capacity and 2560
		// free blocks give 10 MB, the figures the report must show.
		ShadowStatFs.registerStats(carte, 25600, 2560, 2560);
		java.util.List<Activity> fenetres = demarrer();
		// The notice is dismissed first so the options menu is opened on the menu window.
		Appli.toucher(fenetres.get(1), "Atrás");
		Appli.menu(fenetres.get(0), "Acerca de...");
		Activity aPropos = Appli.suivre();
		String strEcran = Appli.ecran(aPropos);
		assertTrue(strEcran.startsWith("[Acerca de Inventario]\nVersión: "));
		assertTrue(strEcran.contains("www.examplesoft.example") && !strEcran.contains("Instalar Inventario2"));

		StringBuilder info = new StringBuilder();
		Appli.repondre(null, 1, info);
		// The system information sits in the context menu of the About window's icon view.
		Appli.menuContextuel(GWDPinventario.ms_Project.mWD_QuantA.mWD_IMG_Icona.getVue(), "Información del sistema");
		assertTrue(info.toString().startsWith("Información del sistema\nVersión del sistema: 15\nResolución pantalla: 320x470\n"));
		assertTrue(info.toString().contains("Capacidad SD:    100 MBytes\nEspacio libre SD:     10 MBytes\n"));
	}

	// The keypad on FitxaInventari's units, opened as BrowseFitxer opens a new record: digits, comma, correction, CE,
	// +1, -1, accept (units and amount); then on the price: cancel leaves it
	@Test
	public void clavierDesUnites()
	{
		demarrer();
		GWDFFitxaInventari fiche = GWDPinventario.ms_Project.mWD_FitxaInventari;
		// Opened the way the browse window opens a new record: mode "Afegir" and record 0.
		WDAPIFenetre.ouvreFille(fiche, new WDObjet[] {new WDChaineA("Afegir"), new WDEntier(0)});
		// Its init stops at the data file (the analysis cannot be read): a fatal error, answered; the form stays
		Appli.repondre(null, 1, null);
		Activity activiteFiche = Appli.suivre();
		// Price 2 makes the amount checkable: 76.2 units × 2 = 152.4.
		fiche.mWD_SAI_Precio.setValeur("2");
		fiche.mWD_LlegirCodiBarres4.getVue().performClick();
		Activity clavier = Appli.suivre();
		GWDFIntroduccioUnitats pave = GWDPinventario.ms_Project.mWD_IntroduccioUnitats;
		assertTrue(Appli.ecran(clavier).startsWith("[Numeros]\nUnidades\n0"));
		// Traced: 9 then CE clears to empty, then 7, 5, comma, 2, 5 give 75,25; the final 1 leaves
		// 75,25, so no third decimal digit is taken.
		for (String strTouche : new String[] {"9", "CE", "7", "5", ",", "2", "5", "1"})
		{
			Appli.toucher(clavier, strTouche);
		}
		assertEquals("75,25", pave.mWD_SAI_Uds.getString());
		// Esborrar removes the last character: 75,25 becomes 75,2.
		pave.mWD_BTN_Esborrar.getVue().performClick();
		assertEquals("75,2", pave.mWD_SAI_Uds.getString());
		Appli.toucher(clavier, "+1");
		Appli.toucher(clavier, "+1");
		Appli.toucher(clavier, "-1");
		// +1, +1, -1 gives 76,2; the keypad uses a decimal comma, so it is swapped for a point
		// before parsing.
		assertEquals(76.2, Double.parseDouble(pave.mWD_SAI_Uds.getString().replace(',', '.')), 0.001);
		Appli.toucher(clavier, "Aceptar");
		assertTrue(clavier.isFinishing());
		assertEquals(76.2, fiche.mWD_SAI_Unidades.getDouble(), 0.001);
		assertEquals(152.4, fiche.mWD_SAI_Importe.getDouble(), 0.001);

		// The price keypad, where Cancelar must discard the typed 8 and keep the price at 2.
		fiche.mWD_LlegirCodiBarres5.getVue().performClick();
		clavier = Appli.suivre();
		assertTrue(Appli.ecran(clavier).startsWith("[Numeros]\nPrecio\n"));
		Appli.toucher(clavier, "8");
		Appli.toucher(clavier, "Cancelar");
		assertTrue(clavier.isFinishing() && !activiteFiche.isFinishing());
		assertEquals(2.0, fiche.mWD_SAI_Precio.getDouble(), 0.001);
	}

	// The chooser filled from a memory zone made by the app's procedure: the chosen row's value goes to the field
	@Test
	public void choixDansUneZoneMemoire()
	{
		demarrer();
		// The memory zones must be filled before the chooser reads one.
		GWDCPProcediments_Android.fWD_inicialitzarZonesMemoria();
		// The second argument names the field that receives the choice and the third is the title
		// shown above the rows, as the assertions below show.
		WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_XCombo, new WDObjet[] {new WDChaineA(""), new WDChaineA("MenuAndroid.SAI_unitats"), new WDChaineA("Morosidad"), new WDChaineA("Morositats")});
		Activity choix = Appli.suivre();
		assertTrue(Appli.ecran(choix).contains("Morosidad\n  | S|Sin incidencias\n  | D|Deudor\n  | M|Moroso\n  | N|No vender\n"));
		Appli.toucher(choix, "Deudor");
		assertTrue(choix.isFinishing());
		// Here the field receives the row's label "Deudor", not its code D.
		assertEquals("Deudor", GWDPinventario.ms_Project.mWD_MenuAndroid.mWD_SAI_unitats.getString());
	}

	// Exit: entry 999 closes the menu; the options menu's Salir ends every window
	@Test
	public void sortir()
	{
		Activity menu = demarrer().get(0);
		// Row 999 closes the menu itself.
		Appli.toucher(menu, "|Salir de inventario|");
		assertTrue(menu.isFinishing());

		java.util.List<Activity> fenetres = demarrer();
		Appli.menu(fenetres.get(0), "Salir");
		assertTrue(fenetres.get(0).isFinishing());
	}
}
