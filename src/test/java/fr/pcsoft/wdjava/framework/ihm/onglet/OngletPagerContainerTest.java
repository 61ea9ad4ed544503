/*
 * Builds a tab control with two panes, each holding one label, in a test window, and counts calls
 * to changementOnglet through an override. It checks the first pane is shown inside the ViewPager,
 * switches to the second by touching the tab strip's right label, then back to the first by value.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.ihm.FenetreDeTest;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

// A tab control shows the pane of the selected tab and switches pane from its tab strip or by value
@RunWith(RobolectricTestRunner.class)
public class OngletPagerContainerTest
{
	@Test
	public void unOngletMontreSesVoletsEtEnChange()
	{
		final WDOnglet[] onglet = new WDOnglet[1];
		final WDVoletOnglet[] volets = new WDVoletOnglet[2];
		// Counter held in an array so the anonymous override can increment it.
		final int[] changements = new int[1];
		FenetreDeTest.ouvrir(f -> {
			onglet[0] = f.placer("ONG_Fitxa", new WDOnglet()
			{
				@Override
				public void changementOnglet()
				{
					changements[0]++;
				}
			}, 0, 0, 320, 300);
			for (int i = 0; i < 2; i++)
			{
				volets[i] = new WDVoletOnglet();
				volets[i].setLibelle("Volet " + (i + 1));
				onglet[0].ajouterVolet(volets[i]);
				WDLibelle libelle = new WDLibelle();
				libelle.setFenetre(f);
				libelle.setNom("LIB_Volet" + i);
				libelle.setLibelle("Contingut " + i);
				libelle.setPositionInitiale(10, 50);
				libelle.setTailleInitiale(200, 30);
				volets[i].ajouterFils("LIB_Volet" + i, libelle);
			}
		});
		OngletPagerContainer vue = (OngletPagerContainer) onglet[0].getVue();
		// At start the first pane is shown and its panel is a direct child of the ViewPager.
		assertSame(volets[0].getPanel(), vue.getPanneauAffiche());
		assertSame(vue.viewPager, volets[0].getPanel().getParent());
		// The tab strip is the ViewPager's first child: its center label names the shown pane, its
		// right label the next one.
		OngletTabStrip bande = (OngletTabStrip) vue.viewPager.getChildAt(0);
		assertEquals("Volet 1", bande.centerLabel.getText().toString());
		assertEquals("Volet 2", bande.rightLabel.getText().toString());

		// toucher le libellé du volet suivant l'affiche
		bande.rightLabel.performClick();
		// le ViewPager fait défiler la page jusqu'au volet : la fin du défilement, à l'image suivante
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		vue.viewPager.computeScroll();
		assertSame(volets[1].getPanel(), vue.getPanneauAffiche());
		// getInt is 1-based: the second pane gives 2.
		assertEquals(2, onglet[0].getInt());
		// A switch from the tab strip calls changementOnglet once and marks the control modified.
		assertEquals(1, changements[0]);
		assertTrue(onglet[0].isModifie());
		assertEquals("Volet 2", bande.centerLabel.getText().toString());

		// par la valeur de l'onglet (sans traitement de changement)
		onglet[0].setValeur(1);
		assertSame(volets[0].getPanel(), vue.getPanneauAffiche());
		assertEquals(1, changements[0]);
	}
}
