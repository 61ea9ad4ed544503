package fr.pcsoft.wdjava.framework.ihm.display;

import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * Mesures de l'écran de l'appareil.
 */
public class DensityUtil
{
	private static DensityUtil instance = null;

	public static synchronized DensityUtil getInstance()
	{
		if (instance == null)
		{
			instance = new DensityUtil();
		}
		return instance;
	}

	private DisplayMetrics getMetrics()
	{
		return WDAppManager.getRessources().getDisplayMetrics();
	}

	/** Largeur de l'écran en pixels. */
	public int getScreenWidth()
	{
		return getMetrics().widthPixels;
	}

	/** Hauteur de l'écran en pixels. */
	public int getScreenHeight()
	{
		return getMetrics().heightPixels;
	}
}
