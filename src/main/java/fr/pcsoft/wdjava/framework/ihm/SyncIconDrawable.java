/*
 * A centered drawable that draws the platform sync icon on a background box with a 5 dp margin on
 * each side, and draws nothing when that box does not fit.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.ihm.display.DensityUtil;
import fr.pcsoft.wdjava.framework.ihm.graphique.DrawableCentre;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

final class SyncIconDrawable extends DrawableCentre {
	Drawable syncIcon;

	SyncIconDrawable() {
		super();
		syncIcon = WDAppManager.getRessources().getDrawable( android.R.drawable.ic_popup_sync );
	}

	public final void dessinerCentre( Canvas canvas, int largeur, int hauteur ) {
		if( syncIcon != null ) {
			int margin = DensityUtil.dpToPx( 5 );
			int largeurIcone = syncIcon.getIntrinsicWidth() + margin * 2;
			int hauteurIcone = syncIcon.getIntrinsicHeight() + margin * 2;
			// If 5 dp is 10 px and the icon is 48 px wide, the box is 68 px wide, so an area 60 px
			// wide draws nothing.
			if( largeurIcone > largeur || hauteurIcone > hauteur ) {
				return;
			}
			// Centering uses integer division, so an odd leftover pixel goes to the right or
			// bottom.
			int x = ( largeur - largeurIcone ) / 2;
			int y = ( hauteur - hauteurIcone ) / 2;
			dessinerFond( canvas, x, y, largeurIcone, hauteurIcone );
			// The icon sits inside the box, offset from its corner by the margin.
			x += margin;
			y += margin;
			syncIcon.setBounds( x,
								y,
								x + syncIcon.getIntrinsicWidth(),
								y + syncIcon.getIntrinsicHeight() );
			syncIcon.draw( canvas );
		}
	}

}
