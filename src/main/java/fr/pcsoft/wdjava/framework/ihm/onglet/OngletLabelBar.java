/*
 * Horizontal row of equal-width labels, one per visible pane of a tab control, built from the
 * container's model. Clicking a label asks the container to show that pane. The container and the
 * pager's page listener call select, so the highlighted label follows the page that is shown.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

/**
 * Barre fixe des libellés des volets visibles d'un onglet (un OngletLabel par volet) : toucher un libellé
 * affiche son volet ; le libellé du volet affiché est sélectionné.
 */
class OngletLabelBar extends LinearLayout
{
	final OngletPagerContainer onglet;
	/** Largeur maximale d'un libellé (0 : sans limite). */
	int maxLabelWidth = 0;

	OngletLabelBar(OngletPagerContainer onglet, Context context)
	{
		super(context);
		this.onglet = onglet;
		setOrientation(HORIZONTAL);
		remplir();
	}

	/** Un libellé par volet visible. */
	void remplir()
	{
		removeAllViews();
		int nNbVolets = onglet.model.getNbVoletsVisibles();
		for (int i = 0; i < nNbVolets; i++)
		{
			WDVoletOnglet volet = onglet.model.get(onglet.model.convertIndexViewToModel(i));
			OngletLabel label = new OngletLabel(this, getContext());
			label.setText(volet._getLibelle());
			label.applyIcon(volet.getDrawable());
			// Captures the visible position, not the model index, because afficherVolet and the
			// pager both work in visible positions.
			final int position = i;
			label.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					onglet.afficherVolet(position);
				}
			});
			// Zero width with weight 1 splits the bar evenly between the labels.
			addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		select(onglet.viewPager.getCurrentItem());
	}

	void select(int nPosition)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			OngletLabel label = (OngletLabel) getChildAt(i);
			label.setSelected(i == nPosition);
			// Styles apply only when both are set; otherwise only the selected flag changes.
			if (onglet.selectedStyle != null && onglet.unselectedStyle != null)
			{
				label.applyStyle(i == nPosition ? onglet.selectedStyle : onglet.unselectedStyle);
			}
		}
	}
}
