/*
 * Relays changes in the tab model's data to the pager's adapter so the pages are recomputed, and
 * does nothing until the pager exists.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;

class OngletDataListener implements WDOnglet.ModeleDonneesOnglet.IModelListener
{
	final OngletPagerContainer owner;
	OngletDataListener(OngletPagerContainer p_owner) {
		super();
		owner = p_owner;
	}
	
	@Override
	public void onDataSetChanged()
	{
		if (owner.viewPager!= null)
		{
			owner.viewPager.getAdapter().notifyDataSetChanged();
		}
	}
}
