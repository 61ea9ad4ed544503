/*
 * Places three labels on planes 0, 1 and 2 and checks their visibility when the window opens and
 * after setPlan(2). Controls on plane 0 stay visible in both states. setPlan is called through
 * WDContexte.getMaFenetre inside a local procedure context.
 */
package fr.pcsoft.wdjava.framework.ihm;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.projet.WDContexte;

// setPlan shows the controls of the chosen plane (and those of plane 0), as BrowseSimple switches planes
@RunWith(RobolectricTestRunner.class)
public class PlanUpdaterTest
{
	@Test
	public void setPlanMontreLesChampsDuPlanChoisi()
	{
		final WDLibelle[] champs = new WDLibelle[3];
		FenetreDeTest.ouvrir(f -> {
			for (int i = 0; i < 3; i++)
			{
				// Labels are stacked 40 pixels apart.
				champs[i] = f.placer("LIB_Plan" + i, new WDLibelle(), 10, 10 + 40 * i, 100, 30);
				champs[i].setPlan(i);
			}
		});
		assertEquals(View.VISIBLE, champs[0].getVue().getVisibility());
		assertEquals(View.VISIBLE, champs[1].getVue().getVisibility());
		// At opening, plane 0 and plane 1 are shown, and plane 2 is hidden.
		assertEquals(View.GONE, champs[2].getVue().getVisibility());

		// getMaFenetre reads the window of the current procedure, so a local procedure has to be
		// open on this window.
		FenetreDeTest.instance.initExecProcLocale("ChangePlan");
		try
		{
			WDContexte.getMaFenetre().setPlan(2);
		}
		finally
		{
			// finally closes the procedure even when setPlan throws.
			FenetreDeTest.instance.finExecProcLocale();
		}
		// The plane 0 label stays visible after the change.
		assertEquals(View.VISIBLE, champs[0].getVue().getVisibility());
		assertEquals(View.GONE, champs[1].getVue().getVisibility());
		assertEquals(View.VISIBLE, champs[2].getVue().getVisibility());
		// The window now reports plane 2.
		assertEquals(2, FenetreDeTest.instance.getPlan().getInt());
	}
}
