/*
 * A read-only property value that is true when the current window is not a main window, and false
 * when it is a main window or when no window is current.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

final class ModeFenetreProp extends WDVoid {
	ModeFenetreProp() {
		super( "" );
	}

	@Override
	public WDObjet getValeur() {
		GestionnairePlans fenetre = (GestionnairePlans)WDAppelContexte.getContexte().getFenetreEnCours();
		boolean modeOngletChild = false;
		if( fenetre != null ) {
			modeOngletChild = !fenetre.fenetrePrincipale;
		}
		return new WDBooleen( modeOngletChild );
	}
}
