package com.calvivik.inventariofree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

/**
 * The start command (README): starts the program from its launcher under Robolectric and prints what the screen
 * shows, each dialog the program opens on the way (answered with its first button), then each window.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrer
{
	@Test
	public void demarrer()
	{
		Appli.lancer();
		StringBuilder dialogues = new StringBuilder();
		Appli.repondre(null, 1, dialogues);
		Appli.suivre();
		for (Activity activite : Appli.ouvertes())
		{
			System.out.println("== " + activite.getClass().getName() + (activite.isFinishing() ? " (closed)" : "") + "\n" + Appli.ecran(activite));
		}
		if (dialogues.length() > 0)
		{
			System.out.println("== Dialogue\n" + dialogues);
		}
	}
}
