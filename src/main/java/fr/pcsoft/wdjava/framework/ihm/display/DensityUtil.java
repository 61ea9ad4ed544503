/*
 * Screen measurement helpers that read the display metrics from the application resources on every
 * call, plus a lazily created singleton that gives the screen width and height.
 */
package fr.pcsoft.wdjava.framework.ihm.display;

import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * Mesures de l'écran de l'appareil.
 */
public class DensityUtil
{
	private static DensityUtil instance = null;

	/** Distance en pixels au-delà de laquelle un toucher qui bouge devient un glissement. */
	public static final int ms_nScaledTouchSlop = dpToPx(ViewConfiguration.getTouchSlop());

	/** Pixels de l'écran pour une dimension en dp. */
	public static int dpToPx(int nDp)
	{
		// The result is rounded to the nearest pixel: 8 dp at a density of 2.75 gives 22 px.
		return Math.round(nDp * WDAppManager.getRessources().getDisplayMetrics().density);
	}

	public static synchronized DensityUtil getInstance()
	{
		// The method is synchronized, so concurrent first calls create only one instance.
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
