/*
 * Wraps the creation of a blank ARGB_8888 bitmap of a fixed width and height in a ResultTask, so
 * the bitmap is built only when call() runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Bitmap;

import fr.pcsoft.wdjava.framework.charset.ResultTask;

class BitmapCallable extends ResultTask<Bitmap> {

	final CachedBitmapCanvas cachedBitmapCanvas;
	final int largeur;
	final int hauteur;

	BitmapCallable( CachedBitmapCanvas cachedBitmapCanvas, int largeur, int hauteur ) {
		super();
		this.cachedBitmapCanvas = cachedBitmapCanvas;
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	@Override
	public Bitmap call() throws Exception {

		// ARGB_8888 uses four bytes per pixel, so 100 by 50 takes 20,000 bytes; createBitmap
		// throws if either size is zero or negative.
		return Bitmap.createBitmap( largeur, hauteur, Bitmap.Config.ARGB_8888 );
	}
}
