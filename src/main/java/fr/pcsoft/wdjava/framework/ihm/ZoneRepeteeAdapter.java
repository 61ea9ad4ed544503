/*
 * Exposes one WDAttributZR column of a WDZoneRepetee data model as text labels. It observes the
 * model's BaseAdapter for data changes from construction until dispose.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.widget.BaseAdapter;

import fr.pcsoft.wdjava.framework.ihm.graphique.ListeValeursObserver;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

class ZoneRepeteeAdapter extends ListeValeursObserver {

	final WDZoneRepetee zoneRepetee;
	private WDAttributZR attribut;

	public ZoneRepeteeAdapter( WDZoneRepetee zoneRepetee, WDAttributZR attribut ) {
		super();
		this.zoneRepetee = zoneRepetee;
		this.attribut = attribut;
		((BaseAdapter)zoneRepetee.modeleDonnees.getModel()).registerDataSetObserver( this );

	}

	@Override
	public String getLibelle( int position ) {
		// Each label is the row's value for this attribute, read as a string; out-of-range
		// positions give an empty string.
		return position >= 0 && position < getNombre()	? ((ElementModele)zoneRepetee.modeleDonnees.getItem( position )).getValeurAttribut( attribut.getIndiceAttribut() )
																										.getString()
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
		// Unregisters only while the model exists, then drops the attribute, so getLibelle on a
		// valid position must not be called after dispose.
		if( zoneRepetee.modeleDonnees != null ) {
			((BaseAdapter)zoneRepetee.modeleDonnees.getModel()).unregisterDataSetObserver( this );
		}
		attribut = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.pcsoft.wdjava.framework.ihm.graphique.ListeValeursObserver#getNombre()
	 */
	@Override
	public int getNombre() {
		// The count comes straight from the model, so labels follow its current size.
		return zoneRepetee.modeleDonnees.getCount();
	}

}
