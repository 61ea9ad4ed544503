/*
 * Converts an activity's current display rotation into degrees for callers that work with angles.
 */
package fr.pcsoft.wdjava.framework.ihm.rotation;

import android.app.Activity;
import android.view.Surface;

/**
 * Rotation de l'affichage.
 */
public final class RotationHelper
{
	private RotationHelper()
	{
	}

	/** Rotation de l'écran de l'activité, en degrés (0, 90, 180 ou 270 ; 0 sans activité). */
	public static int getDisplayRotation(Activity activite)
	{
		if (activite == null)
			return 0;
		// Any value other than the three rotated constants, ROTATION_0 included, maps to 0.
		switch (activite.getWindowManager().getDefaultDisplay().getRotation())
		{
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			default:
				return 0;
		}
	}
}
