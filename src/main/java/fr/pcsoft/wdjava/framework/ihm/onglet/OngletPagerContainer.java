/*
 * Assembles a tab control's view: an optional fixed label bar on top and a ViewPager below filling
 * the rest, whose pages come from OngletPagerAdapter. Positions used here count only visible panes
 * and are turned into model indexes with convertIndexViewToModel. A page change, whether from a
 * swipe or from afficherVolet, updates the label bar and notifies the WDOnglet. Model changes
 * reach the view through the OngletDataListener registered at the end of the constructor.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.ihm.WDOnglet;
import fr.pcsoft.wdjava.framework.ihm.laf.style.LafStyle;

/**
 * Vue d'un champ onglet : un ViewPager dont les pages sont les panneaux des volets visibles (OngletPagerAdapter)
 * et, pour les libellés des volets, soit la bande défilante du ViewPager (OngletTabStripMeasured), soit une
 * barre fixe au-dessus (OngletLabelBar, option WDOnglet.OPTION_BARRE_LIBELLES).
 */
public class OngletPagerContainer extends LinearLayout
{
	/** Marge autour du libellé du volet affiché dans la bande. */
	static int tabMargin = 8;

	final WDOnglet onglet;
	final WDOnglet.ModeleDonneesOnglet model;
	final OngletViewPager viewPager;
	/**
	 * Read once at construction; only the constructor uses it, so changing the label bar option
	 * later doesn't rebuild this view.
	 */
	final int flags;
	OngletLabelBar labelBar = null;
	LafStyle selectedStyle = null;
	LafStyle unselectedStyle = null;

	public OngletPagerContainer(WDOnglet onglet, Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		this.onglet = onglet;
		model = onglet.getModele();
		flags = onglet.getOptions();
		viewPager = new OngletViewPager(this, context);
		if ((flags & WDOnglet.OPTION_BARRE_LIBELLES) != 0)
		{
			labelBar = new OngletLabelBar(this, context);
			addView(labelBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeaderHeight()));
		}
		else
		{
			// Without the bar, the strip is added as a child of the pager itself.
			viewPager.addView(new OngletTabStripMeasured(this, context));
		}
		// Height 0 with weight 1 lets the pager take all the space left under the bar.
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		viewPager.setAdapter(new OngletPagerAdapter(this));
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			public void onPageSelected(int position)
			{
				if (labelBar != null)
				{
					labelBar.select(position);
				}
				OngletPagerContainer.this.onglet.onVoletSelectionne(position);
			}

			public void onPageScrollStateChanged(int state)
			{
			}
		});
		model.setListener(new OngletDataListener(this));
	}

	public WDOnglet.ModeleDonneesOnglet getModel()
	{
		return model;
	}

	/** Affiche le volet de la position donnée (parmi les volets visibles). */
	public void afficherVolet(int nPosition)
	{
		// Negative positions, such as -1 for no pane, are ignored. The bar is also selected
		// directly because the pager reports no page change when the current page is shown again.
		if (nPosition >= 0)
		{
			viewPager.setCurrentItem(nPosition);
			if (labelBar != null)
			{
				labelBar.select(nPosition);
			}
		}
	}

	/** Volet affiché (position parmi les volets visibles). */
	public int getVoletAffiche()
	{
		return viewPager.getCurrentItem();
	}

	public View getPanneauAffiche()
	{
		int nVolet = model.convertIndexViewToModel(viewPager.getCurrentItem());
		// A position with no model index gives null instead of a panel.
		return nVolet >= 0 ? model.get(nVolet).getPanel() : null;
	}

	String getBackgroundImage()
	{
		return onglet.getImageFond();
	}

	int getImagePosition()
	{
		return onglet.getPositionImage();
	}

	int getHeaderHeight()
	{
		return onglet.getHauteurEntetePixels(getContext());
	}
}
