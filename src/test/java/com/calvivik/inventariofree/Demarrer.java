/*
 * The dialog answer is posted before suivre, so the first dialog shown while the windows open is
 * answered with button 1 and its text lands in dialogues. The test then walks Appli.ouvertes in
 * opening order, numbering the images from 1.
 */
package com.calvivik.inventariofree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the program from its launcher under Robolectric and prints what the screen
 * shows, each dialog the program opens on the way (answered with its first button), then each window; each window
 * is also drawn into target/ecran-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrer
{
	@Test
	public void demarrer()
	{
		Appli.lancer();
		StringBuilder dialogues = new StringBuilder();
		Appli.repondre(null, 1, dialogues);
		Appli.suivre();
		int n = 0;
		for (Activity activite : Appli.ouvertes())
		{
			System.out.println("== " + activite.getClass().getName() + (activite.isFinishing() ? " (closed)" : "") + "\n" + Appli.ecran(activite));
			dessiner(activite.getWindow().getDecorView(), "target/ecran-" + (++n) + ".png");
		}
		if (dialogues.length() > 0)
		{
			System.out.println("== Dialogue\n" + dialogues);
		}
	}

	private static void dessiner(View vue, String fichier)
	{
		// Bitmap.createBitmap rejects a zero size, so a view that was never laid out still gets a
		// 1x1 image.
		Bitmap image = Bitmap.createBitmap(Math.max(1, vue.getWidth()), Math.max(1, vue.getHeight()), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		try (FileOutputStream out = new FileOutputStream(fichier))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (java.io.IOException e)
		{
			// A write failure, such as a missing target directory, is printed and does not fail
			// the run.
			System.out.println(fichier + ": " + e);
		}
	}
}
