/*
 * Drives the blocking Dialogue and Saisie calls under Robolectric. A button click is posted to the
 * main Looper before each call, and the dialog's modal loop runs it while it waits. The tests
 * check the value returned for each button and the text written back to the input variable.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Dialogue et Saisie sont synchrones : la réponse est donnée par un clic posté sur le Looper principal avant l'appel,
 * que la boucle modale du dialogue exécute pendant qu'elle attend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WDAPIDialogueTest
{
	/**
	 * Each test registers a fresh activity with ActivityHolder, so that the dialogs have a window
	 * to attach to.
	 */
	@Before
	public void ouvrirActivite()
	{
		ActivityHolder.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
	}

	// Clic sur un bouton du prochain dialogue affiché, après avoir éventuellement tapé un texte
	private static void repondre(final int nBouton, final String strTexte)
	{
		// Posting is what lets the test answer at all: the call blocks, and the runnable runs only
		// while the dialog's loop is processing the Looper, once the dialog is already shown.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog dlg = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			// The text is typed before the click, so Saisie reads it when the button is validated.
			if (strTexte != null)
				champSaisie(dlg.getWindow().getDecorView()).setText(strTexte);
			dlg.getButton(nBouton).performClick();
		});
	}

	private static EditText champSaisie(View vue)
	{
		// Depth-first search of the view tree that returns the first EditText found, or null when
		// there is none.
		if (vue instanceof EditText)
			return (EditText) vue;
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			EditText champ = champSaisie(((ViewGroup) vue).getChildAt(i));
			if (champ != null)
				return champ;
		}
		return null;
	}

	private static int dialogue()
	{
		// The three buttons map to the values 1, 2 and 3, and "%1" in the message is replaced by
		// "Enregistrer".
		return WDAPIDialogue.dialogue("%1 ?", new String[]{"Oui", "Non", "Annuler"}, new int[]{1, 2, 3}, 0, 2, 1, "",
				new String[]{"Enregistrer"}).getInt();
	}

	@Test
	public void dialogueRendLaValeurDuBoutonChoisi()
	{
		// Positive, neutral and negative buttons return 1, 2 and 3 in that order.
		repondre(DialogInterface.BUTTON_POSITIVE, null);
		assertEquals(1, dialogue());
		assertEquals("Enregistrer ?", ((TextView) ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().trim());
		repondre(DialogInterface.BUTTON_NEUTRAL, null);
		assertEquals(2, dialogue());
		repondre(DialogInterface.BUTTON_NEGATIVE, null);
		assertEquals(3, dialogue());
	}

	@Test
	public void saisieValideeOuAnnulee()
	{
		WDChaine code = new WDChaine("avant");
		repondre(DialogInterface.BUTTON_POSITIVE, "8412345678905");
		assertEquals(1, WDAPIDialogue.saisie("Codi de barres", code).getInt());
		assertEquals("8412345678905", code.getString());

		repondre(DialogInterface.BUTTON_NEGATIVE, "perdu");
		// Cancelling returns 0 and leaves the variable unchanged, even though text was typed.
		assertEquals(0, WDAPIDialogue.saisie("Codi de barres", code).getInt());
		assertEquals("8412345678905", code.getString());

		// moins de valeurs que de boutons : le bouton sans valeur rend 0
		repondre(DialogInterface.BUTTON_NEGATIVE, "perdu");
		assertEquals(0, WDAPIDialogue.saisie("Codi de barres", new String[]{"OK", "Cancel·lar"}, new int[]{1}, 0, 1, 1, "", code).getInt());
		assertEquals("8412345678905", code.getString());
	}
}
