/*
 * A TextView for a label that draws the label's outer frame on every pass and the text only while
 * the label's text is visible.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

class LibelleTextView extends TextView {

	final WDLibelle libelle;

	LibelleTextView( WDLibelle libelle , Context context ) {
		super( context );
		this.libelle = libelle;
	}

	// marge haute réduite de 2 pixels
	@Override
	public int getExtendedPaddingTop() {
		return super.getExtendedPaddingTop() - 2;
	}

	@Override
	protected void onDraw( Canvas c ) {

		// The frame is drawn before the text so that the text lands on top of it.
		libelle.dessinerCadreExterieur( c, libelle.cadreExterieur );
		if( libelle.texteVisible ) {
			super.onDraw( c );
		}
	}
}
