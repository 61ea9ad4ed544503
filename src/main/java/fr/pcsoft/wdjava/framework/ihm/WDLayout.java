/*
 * FrameLayout that places each child at absolute pixel coordinates. Every child is pinned to the
 * top-left corner and offset by margins equal to its x and y.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Conteneur qui place ses vues à une position absolue (x, y) avec une taille fixe, en pixels de l'écran.
 */
public class WDLayout extends FrameLayout
{
	public WDLayout(Context context)
	{
		super(context);
	}

	/** Ajoute une vue à la position (x, y) avec la taille (largeur, hauteur). */
	public void addView(android.view.View vue, int x, int y, int largeur, int hauteur)
	{
		addView(vue, new LayoutParams(x, y, largeur, hauteur));
	}

	/** Position absolue et taille d'une vue. */
	public static class LayoutParams extends FrameLayout.LayoutParams
	{
		public int x;
		public int y;

		public LayoutParams(int x, int y, int largeur, int hauteur)
		{
			// With LEFT|TOP gravity the margins act as absolute offsets from the top-left corner.
			super(largeur, hauteur, Gravity.LEFT | Gravity.TOP);
			setPosition(x, y);
		}

		public void setPosition(int x, int y)
		{
			// x and y are kept equal to leftMargin and topMargin; set the position through this
			// method so the two stay in sync.
			this.x = x;
			this.y = y;
			leftMargin = x;
			topMargin = y;
		}
	}
}
