/*
 * PagerAdapter that maps the ViewPager onto the visible panes of the container's tab model. The
 * page count is the number of visible panes, view positions are converted to model indexes to
 * fetch panes, and each pane's panel serves as its page view, which isViewFromObject matches.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class OngletPagerAdapter extends PagerAdapter
{
	final OngletPagerContainer owner;

	/**
	 * Holds the last position whose title was requested, which OngletTextWatcher reads to choose
	 * the icon for a label whose text just changed.
	 */
	int					lastPosition= -1;

	OngletPagerAdapter(OngletPagerContainer p_owner)
	{
		super();
		owner = p_owner;
	}

	@Override
	public void destroyItem(View container,
			int position,
			Object object)
	{
		if (object instanceof WDVoletOnglet) (( ViewPager) container).removeView(((WDVoletOnglet) object).getPanel());
	}

	@Override
	public int getCount()
	{
		return owner.model != null ? owner.model.getNbVoletsVisibles() : 0;
	}

	@Override
	public int getItemPosition(Object object)
	{
		if (object instanceof WDVoletOnglet) {
			WDVoletOnglet volet = (WDVoletOnglet) object;
			// A hidden pane reports POSITION_NONE, so the pager drops it after
			// notifyDataSetChanged. A visible pane reports its current view position.
			if (!volet._isVisible()) return POSITION_NONE;
			return owner.getModel().convertIndexModelToView(volet.getIndiceVolet());
		}
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		String sTitre = "";
		lastPosition = position;
		// Out-of-range positions get an empty title. An empty pane name becomes a single space,
		// which OngletTextWatcher treats as an icon-only tab.
		if (position >= 0 && position < owner.model.getNbVolets()) {
			// Un libellé vide est remplacé par un espace
			sTitre = owner.model.get(owner.model.convertIndexViewToModel(position))._getLibelle();
			if (StringUtils.isEmpty(sTitre)) sTitre = " ";
		}
		return sTitre;
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		// A position past the end is clamped to the last page.
		if (position >= getCount()) position = getCount()-1;
		WDVoletOnglet volet = owner.model.get(owner.model.convertIndexViewToModel(position));
		(( ViewPager) container).addView(volet.getPanel());
		return volet;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		if (object instanceof WDVoletOnglet) {
			return (( WDVoletOnglet) object).getPanel() == view;
		}
		return view == object;
	}	
}
