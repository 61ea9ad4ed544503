/*
 * Tests captures that start another app and wait for its answer. Each test opens a bare window
 * activity, which becomes the framework's current activity. It posts the other app's answer to the
 * main looper and then calls the capture. The posted task takes the intent the capture started and
 * delivers the chosen result code and data back through the shadow activity.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;

import java.util.ArrayList;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.media.WDCodeBarres;

// Captures that wait for another app: the other app is answered through Robolectric's shadows, the result comes
// back through the window activity's onActivityResult
@RunWith(RobolectricTestRunner.class)
public class WDAPICodeBarresTest
{
	// A bare window and its activity
	public static class ActiviteFenetre extends WDActivite
	{
		/**
		 * The window the framework reads through getFenetre; a plain WDFenetre is enough for these
		 * captures.
		 */
		private final WDFenetre fenetre = new WDFenetre();

		@Override
		protected WDFenetre getFenetre()
		{
			return fenetre;
		}
	}

	// Opens a window, and answers the next activity it starts for a result (when the capture waits for it)
	private void ouvrirFenetreEtRepondre(final int nCodeRetour, final Intent reponse)
	{
		new WDProjet()
		{
		};
		final Activity activite = Robolectric.buildActivity(ActiviteFenetre.class).setup().get();
		// Posted rather than run now, because the capture has not yet started its activity; the
		// task runs while the capture call waits.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				ShadowActivity.IntentForResult demande = shadowOf(activite).getNextStartedActivityForResult();
				shadowOf(activite).receiveResult(demande.intent, nCodeRetour, reponse);
			}
		});
		// Building and setting up the activity makes it the one the captures start from.
		assertEquals(activite, ActivityHolder.getActivity());
	}

	@Test
	public void scanAnnuleRendUnCodeVideEtErreurDetectee()
	{
		ouvrirFenetreEtRepondre(Activity.RESULT_CANCELED, null);
		WDCodeBarres code = WDAPICodeBarres.cbCapture();
		// A cancelled scan sets ErreurDetectee and returns an empty content, not a null.
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("", code.getProp(EWDPropriete.PROP_CONTENU).getString());
	}

	@Test
	public void dicteeRendLeTexteReconnu()
	{
		ArrayList<String> textes = new ArrayList<String>();
		textes.add("8412345678905");
		// The recogniser's results list holds one text, which the dictation call must return as
		// is.
		ouvrirFenetreEtRepondre(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, textes));
		assertEquals("8412345678905", WDAPIReconnaissanceVocale.reconnaissanceVocaleDeclenche("Codi").getString());
		assertTrue(!WDObjet.ErreurDetectee.getBoolean());
	}
}
