/*
 * Draws a CustomDrawView's surface when the surface is created and again on every size change. If
 * the parent zone's window is open but has not yet placed its anchored controls, the first draw is
 * deferred to an AncrageListener. Every draw goes through dessiner, which counts it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.SurfaceHolder;

/**
 * Suit la surface d'une CustomDrawView : la surface est dessinée quand elle est créée ou change de taille. Tant
 * que la fenêtre n'a pas placé ses champs ancrés, le dessin attend la fin de l'ancrage (AncrageListener).
 */
class SurfaceCallback implements SurfaceHolder.Callback
{
	final CustomDrawView parent;
	/** Nombre de dessins de la surface. */
	int nbDessins = 0;

	SurfaceCallback(CustomDrawView parent)
	{
		this.parent = parent;
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		WDFenetre fenetre = parent.zoneRepetee.getFenetreMere();
		// Drawing waits only in one case: the window exists and is open, but anchoring is not
		// done. With no window, a closed window, or finished anchoring, the surface is drawn at
		// once.
		if (fenetre != null && fenetre.isOuverte() && !fenetre.isAncrageEffectue())
		{
			// The listener keeps the holder so it can draw the same surface once anchoring
			// completes.
			fenetre.ajouterEcouteurAncrageFenetre(new AncrageListener(this, holder));
		}
		else
		{
			dessiner(holder);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int nLargeur, int nHauteur)
	{
		dessiner(holder);
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	void dessiner(SurfaceHolder holder)
	{
		// The count is incremented before drawing, so it also includes draws that throw.
		nbDessins++;
		parent.dessiner(holder);
	}
}
