/*
 * Builds a looper in a test window with one label bound to a name attribute and a break on a group
 * attribute, fills three rows in two groups, then clicks the first row's group header twice. After
 * each click the main looper is run so the work posted by the click is done before the break state
 * and the row layouts are checked.
 */
package fr.pcsoft.wdjava.framework.ihm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

// A looper with a break folds and unfolds the rows of a group when its header is touched
@RunWith(RobolectricTestRunner.class)
public class RuptureClickListenerTest
{
	@Test
	public void uneRuptureSEnrouleEtSeDeroule()
	{
		// One-element array so the lambda given to FenetreDeTest.ouvrir can hand the looper it
		// creates back to the test body, since a captured local must stay effectively final.
		final WDZoneRepetee[] zr = new WDZoneRepetee[1];
		FenetreDeTest.ouvrir(f -> {
			zr[0] = f.placer("ZR_Grups", new WDZoneRepetee(), 0, 0, 320, 400);
			zr[0].setParamAffichage(0, 1, 320, 40);
			WDLibelle libelle = new WDLibelle();
			libelle.setFenetre(f);
			libelle.setNom("LIB_Nom");
			libelle.setPositionInitiale(0, 0);
			libelle.setTailleInitiale(300, 40);
			zr[0].ajouterChamp("LIB_Nom", libelle);
			WDAttributZR grup = new WDAttributZR();
			grup.setNom("ATT_Grup");
			zr[0].ajouterAttributZR(grup);
			WDAttributZR nom = new WDAttributZR();
			nom.setNom("ATT_Nom");
			nom.setChampAssocie(libelle);
			nom.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
			zr[0].ajouterAttributZR(nom);
			zr[0].ajouterRupture(grup);
			// Row values are tab-separated, group first, so rows "A" and "A" share a group and "B"
			// opens a second one.
			zr[0].ajouterLigne(WDZoneRepetee.decouperLigne("A\tpoma"));
			zr[0].ajouterLigne(WDZoneRepetee.decouperLigne("A\tpera"));
			zr[0].ajouterLigne(WDZoneRepetee.decouperLigne("B\tpruna"));
		});
		WDZoneRepetee.LigneVue premiere = zr[0].cache.get(0);
		WDZoneRepetee.LigneVue seconde = zr[0].cache.get(1);
		// Only the first row of each group shows a header: cache index 1 is the second row of
		// group A, so its header is GONE.
		assertEquals(View.VISIBLE, premiere.entetes[0].getVisibility());
		assertEquals(View.GONE, seconde.entetes[0].getVisibility());
		assertEquals(View.VISIBLE, zr[0].cache.get(2).entetes[0].getVisibility());

		premiere.entetes[0].performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After folding group A, its second row reports folded and the row of group B does not;
		// both layouts of group A go GONE while the third row stays visible.
		assertTrue(zr[0].isRuptureEnroulee(0, 1));
		assertFalse(zr[0].isRuptureEnroulee(0, 2));
		assertEquals(View.GONE, zr[0].cache.get(0).layout.getVisibility());
		assertEquals(View.GONE, zr[0].cache.get(1).layout.getVisibility());
		assertEquals(View.VISIBLE, zr[0].cache.get(2).layout.getVisibility());

		// A second click on the same header unfolds group A, so the second row's layout becomes
		// visible again.
		zr[0].cache.get(0).entetes[0].performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(zr[0].isRuptureEnroulee(0, 0));
		assertEquals(View.VISIBLE, zr[0].cache.get(1).layout.getVisibility());
	}
}
