/*
 * Checks the program's start under Robolectric without the Appli helpers. The launcher finishes
 * and starts the menu window. A child window opened with a parameter and a title then receives
 * both. The child's state value is checked at 1 while open and at 8 once destroyed, and the value
 * set on the menu window survives the child's closing.
 */
package com.calvivik.inventariofree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.os.Looper;

import com.calvivik.inventariofree.wdgen.GWDFMenuAndroid;
import com.calvivik.inventariofree.wdgen.GWDFSincronitzarDades;
import com.calvivik.inventariofree.wdgen.GWDPinventario;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDObjet;

// The start of the program: launcher -> project -> first window, then a child window with a parameter
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest
{
	private Intent demarrerProjet()
	{
		// Setup and idling run the launcher; the start intent it leaves is consumed and returned.
		ActivityController<GWDPinventario.WDLanceur> lanceur = Robolectric.buildActivity(GWDPinventario.WDLanceur.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lanceur.get().isFinishing());
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void leLanceurOuvreLaFenetreMenuAndroid()
	{
		Intent intent = demarrerProjet();
		assertNotNull(intent);
		assertEquals(GWDFMenuAndroid.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void uneFenetreFilleRecoitSonParametreEtLaisseUneValeurRenvoyee()
	{
		demarrerProjet();
		GWDFSincronitzarDades fille = GWDPinventario.ms_Project.mWD_SincronitzarDades;
		// Set before the window opens; the title is checked on the built activity below.
		WDAPIFenetre.titreSuivant("Importar");
		WDAPIFenetre.ouvreFille(fille, new WDObjet[] { new WDChaineA("Rebre") });
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GWDFSincronitzarDades.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());

		// ouvreFille only queued the start, so the activity is built from that intent and the
		// parameter is checked after setup.
		ActivityController<GWDFSincronitzarDades.WDActiviteFenetre> activite =
			Robolectric.buildActivity(GWDFSincronitzarDades.WDActiviteFenetre.class, intent).setup();
		assertEquals("Rebre", fille.vWD_WrkAccio.getString());
		assertEquals("Importar", activite.get().getTitle().toString());
		assertEquals(1, WDAPIFenetre.fenEtat(fille).getInt());

		// As BrowseSimple does for FitxaInventari, the child leaves its result on the window that opened it
		GWDPinventario.ms_Project.mWD_MenuAndroid.setValeurRenvoyee(new WDChaineA("Fet"));
		WDAPIFenetre.ferme();
		assertTrue(activite.get().isFinishing());
		// Finishing alone does not destroy the controller's activity, so the lifecycle is driven
		// to destroy before the state is read.
		activite.pause().stop().destroy();
		assertEquals(8, WDAPIFenetre.fenEtat(fille).getInt());
		assertEquals("Fet", GWDPinventario.ms_Project.mWD_MenuAndroid.getValeurRenvoyee().getString());
	}
}
