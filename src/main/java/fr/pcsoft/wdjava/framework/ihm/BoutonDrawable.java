/*
 * Draws a button image held as a horizontal strip of equal frames, choosing the frame from the
 * view state: frame 0 is normal, 1 is pressed, 2 is disabled and 3 is focused, as far as the strip
 * has that many frames.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Bitmap;
import android.graphics.Rect;

import fr.pcsoft.wdjava.framework.ihm.graphique.PortionBitmapDrawable;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtil;

class BoutonDrawable extends PortionBitmapDrawable {

	final WDBouton bouton;

	BoutonDrawable( WDBouton bouton, Bitmap bitmap ) {
		super( bitmap );
		this.bouton = bouton;
	}

	@Override
	public boolean isStateful() {
		// With a single frame no state can change the picture, so the drawable reports itself as
		// stateless.
		return ImageUtil.getNombreImages( bouton.parametresImage, 32 ) > 1;
	}

	@Override
	protected boolean onStateChange( int[] states ) {
		boolean aChange = false;

		final byte nombreImages = ImageUtil.getNombreImages( bouton.parametresImage, 32 );
		if( nombreImages > 1 ) {
			// Frame width uses integer division: a 200-pixel strip of 4 frames gives 50-pixel
			// frames, and the pressed frame covers x 50 to 100.
			int wd = getBitmap().getWidth() / nombreImages;
			int ht = getBitmap().getHeight();
			Rect newBounds = new Rect( 0, 0, wd, ht );
			// The disabled frame is used only when the strip has at least three frames; with two
			// frames a disabled button still follows the pressed state.
			if( this.bouton.vueBouton.isEnabled() || nombreImages < 3 ) {
				for( int i = 0; i < states.length; i++ ) {
					if( states[i] == android.R.attr.state_pressed ) {
						if( nombreImages >= 2 ) {
							newBounds.set( wd, 0, wd * 2, ht );
						}
						// Pressed wins over focused: the loop stops at the first pressed state and
						// overwrites any focused frame set before it.
						break;
					}
					if( states[i] == android.R.attr.state_focused ) {
						if( nombreImages >= 4 ) {
							newBounds.set( wd * 3, 0, wd * 4, ht );
						}
					}
				}
			}
			else {
				newBounds.set( wd * 2, 0, wd * 3, ht );
			}

			// Only a real frame change invalidates the drawable and returns true, so repeated
			// state events cause no redraw.
			if( !this.rectSource.equals( newBounds ) ) {
				setRectSource( newBounds.left,
							   newBounds.top,
							   newBounds.right,
							   newBounds.bottom );

				invalidateSelf();
				aChange = true;
			}
		}
		return aChange;
	}
}
