/*
 * A task that opens a window when run, through WDAPIFenetre.utilise for UTILISE mode or as a child
 * window with the given parameters for any other mode, and then returns that window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.ResultTask;

final class OuvertureFenetreCallable extends ResultTask<UIWindow> {
	final WDObjet objFenetre;
	final ModeOuvertureFenetre modeOuverture;
	final WDObjet[] params;

	OuvertureFenetreCallable( WDObjet objFenetre, ModeOuvertureFenetre modeOuverture, WDObjet[] params ) {
		super();
		this.objFenetre = objFenetre;
		this.modeOuverture = modeOuverture;
		this.params = params;
	}

	@Override
	public UIWindow call() throws Exception {
		// The cast throws ClassCastException if objFenetre is not a WDFenetre, which makes the
		// task fail.
		WDFenetre fenetre = (WDFenetre)objFenetre;
		if( modeOuverture == ModeOuvertureFenetre.UTILISE ) {
			WDAPIFenetre.utilise( fenetre );
		}
		else {
			WDAPIFenetre.ouvreFille( fenetre, params );
		}
		return fenetre;
	}
}
