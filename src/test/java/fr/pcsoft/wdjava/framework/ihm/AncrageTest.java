/*
 * Opens a test window designed at 320 x 480 on a 640 x 960 dp mdpi screen. It places three buttons
 * with different anchor flags and rates and checks the margins and sizes that anchoring gives
 * them. At mdpi one dp is one pixel, so the width gain is 640 - 320 = 320.
 */
package fr.pcsoft.wdjava.framework.ihm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A window shown larger than its 320 x 480 design keeps its anchored controls where anchoring puts them
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp-mdpi")
public class AncrageTest
{
	@Test
	public void lesChampsAncresSuiventLaTailleDeLaFenetre()
	{
		// An array lets the lambda pass the created buttons back, since a lambda can only capture
		// effectively final locals.
		final WDBouton[] boutons = new WDBouton[3];
		FenetreDeTest.ouvrir(f -> {
			// à droite (4), centré en largeur et en bas (5 avec 500/1000), largeur et hauteur (10)
			boutons[0] = f.placer("BTN_Droite", new WDBouton(), 188, 4, 131, 48);
			// With rate 1000, the button moves by the whole width gain.
			boutons[0].setAncrage(4);
			boutons[0].setTauxAncrage(1000, 1000, 1000, 1000);
			boutons[1] = f.placer("BTN_Centre", new WDBouton(), 87, 366, 146, 48);
			boutons[1].setAncrage(5);
			// A horizontal rate of 500 moves the button by half the width gain, while 1000 moves
			// it by the whole height gain.
			boutons[1].setTauxAncrage(0, 1000, 500, 1000);
			boutons[2] = f.placer("BTN_Liste", new WDBouton(), 0, 55, 320, 373);
			// With rate 1000, the control grows by the whole width and height gain and does not
			// move.
			boutons[2].setAncrage(10);
			boutons[2].setTauxAncrage(1000, 1000, 1000, 1000);
		});
		WDFenetre fenetre = FenetreDeTest.instance;
		// Anchoring must have run before the layout parameters can be read.
		assertTrue(fenetre.isAncrageEffectue());
		int dl = fenetre.getVueRacine().getWidth() - 320;
		int dh = fenetre.getVueRacine().getHeight() - 480;
		assertEquals(320, dl);
		FrameLayout.LayoutParams droite = (FrameLayout.LayoutParams) boutons[0].getVue().getLayoutParams();
		// 188 + 320 = 508.
		assertEquals(188 + dl, droite.leftMargin);
		assertEquals(131, droite.width);
		FrameLayout.LayoutParams centre = (FrameLayout.LayoutParams) boutons[1].getVue().getLayoutParams();
		// Half the width gain: 87 + 160 = 247.
		assertEquals(87 + dl / 2, centre.leftMargin);
		assertEquals(366 + dh, centre.topMargin);
		FrameLayout.LayoutParams liste = (FrameLayout.LayoutParams) boutons[2].getVue().getLayoutParams();
		// 320 + 320 = 640, the full width of the window.
		assertEquals(320 + dl, liste.width);
		assertEquals(373 + dh, liste.height);
		// A control that only resizes keeps its left margin.
		assertEquals(0, liste.leftMargin);
	}
}
