/*
 * Builds a looper with drag reordering and swipe turned on and three rows "a", "b", "c", sends
 * synthetic touch sequences to its view, and reads back each row's ATT_Nom to check the new order
 * after a drag and the shorter list after a swipe.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.ihm.FenetreDeTest;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

import java.time.Duration;

// A looper that allows it reorders its rows by drag (grip on the right) and deletes a row by swipe
@RunWith(RobolectricTestRunner.class)
public class ListDragSwipeHandlerTest
{
	@Test
	public void uneLigneSeDeplaceParGlisserEtSeSupprimeParBalayage()
	{
		final WDZoneRepetee[] zr = new WDZoneRepetee[1];
		FenetreDeTest.ouvrir(f -> {
			zr[0] = f.placer("ZR_Llista", new WDZoneRepetee(), 0, 0, 320, 400);
			zr[0].setParamAffichage(0, 1, 320, 40);
			// Both gestures driven below are turned on here, before any row is added.
			zr[0].setDeplacementParDnd(1);
			zr[0].setSwipe(1);
			WDLibelle libelle = new WDLibelle();
			libelle.setFenetre(f);
			libelle.setNom("LIB_Nom");
			libelle.setPositionInitiale(0, 0);
			libelle.setTailleInitiale(250, 40);
			zr[0].ajouterChamp("LIB_Nom", libelle);
			WDAttributZR nom = new WDAttributZR();
			nom.setNom("ATT_Nom");
			nom.setChampAssocie(libelle);
			nom.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
			zr[0].ajouterAttributZR(nom);
			for (String s : new String[] {"a", "b", "c"})
			{
				zr[0].ajouterLigne(WDZoneRepetee.decouperLigne(s));
			}
		});
		View liste = zr[0].getVue();
		// The width is read once the window is laid out; the grip sits at the right edge, hence
		// every drag touch at width - 5.
		int largeur = liste.getWidth();

		// poignée à droite de la ligne 1, lâchée sur la ligne 3
		toucher(liste, MotionEvent.ACTION_DOWN, largeur - 5, 20);
		// Two MOVE steps carry the first row down past the others before the UP, so "a" ends last:
		// "b,c,a".
		toucher(liste, MotionEvent.ACTION_MOVE, largeur - 5, 90);
		toucher(liste, MotionEvent.ACTION_MOVE, largeur - 5, 140);
		toucher(liste, MotionEvent.ACTION_UP, largeur - 5, 140);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("b,c,a", lignes(zr[0]));

		// balayage de la ligne 1 vers la droite
		toucher(liste, MotionEvent.ACTION_DOWN, 30, 20);
		toucher(liste, MotionEvent.ACTION_MOVE, 120, 20);
		toucher(liste, MotionEvent.ACTION_MOVE, 250, 20);
		toucher(liste, MotionEvent.ACTION_UP, 250, 20);
		// idleFor moves the looper clock forward by two seconds, so tasks posted with a delay
		// after the swipe also run; idle() alone runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("c,a", lignes(zr[0]));
	}

	private static void toucher(View vue, int nAction, int x, int y)
	{
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant; meta state 0 means no modifier keys.
		MotionEvent evenement = MotionEvent.obtain(t, t, nAction, x, y, 0);
		vue.dispatchTouchEvent(evenement);
		// The event is returned to the pool once dispatched; it is not used after this.
		evenement.recycle();
	}

	private static String lignes(WDZoneRepetee zr)
	{
		StringBuilder sb = new StringBuilder();
		// Occurrences are 1-based, so i runs from 1 to getOccurrence and zr.get(i) is the row
		// whose ATT_Nom is read.
		for (int i = 1; i <= zr.getOccurrence(); i++)
		{
			// A comma goes before every value but the first, giving strings such as "b,c,a".
			sb.append(i > 1 ? "," : "").append(zr.get(i).get("ATT_Nom").getString());
		}
		return sb.toString();
	}
}
