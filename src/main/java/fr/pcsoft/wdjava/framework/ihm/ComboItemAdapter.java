/*
 * Exposes the displayed values of a WDListeEtCombo list adapter as labels. It registers itself on
 * that adapter when built, so it hears data changes, and unregisters in dispose.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.graphique.ListeValeursObserver;

class ComboItemAdapter extends ListeValeursObserver {

	final WDListeEtCombo listeEtCombo;

	public ComboItemAdapter( WDListeEtCombo listeEtCombo ) {
		super();
		this.listeEtCombo = listeEtCombo;
		this.listeEtCombo.adapterListe.registerDataSetObserver( this );
	}

	@Override
	public String getLibelle( int position ) {
		// Out-of-range positions, including every position of an empty list, give an empty string
		// without reaching getItem.
		return position >= 0 && position < getNombre()	? listeEtCombo.adapterListe.getItem( position )._getValeurAffichee()
														: "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.ihm.graphique.ListeValeursObserver#dispose()
	 */
	@Override
	public final void dispose() {
		super.dispose();
		// The adapter may already be cleared by the time dispose runs, so unregistering happens
		// only while it exists.
		if( listeEtCombo.adapterListe != null ) {
			listeEtCombo.adapterListe.unregisterDataSetObserver( this );
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.ihm.graphique.ListeValeursObserver#getNombre()
	 */
	@Override
	public int getNombre() {
		return listeEtCombo.adapterListe.getCount();
	}

}
