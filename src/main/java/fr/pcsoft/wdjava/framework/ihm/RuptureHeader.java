/*
 * Builds a horizontal row, centred vertically, with an image on the left and a label on the right.
 * Taps go to a RuptureClickListener bound to this header and its cell. maj refreshes both children
 * from a value and an open or collapsed flag, so the caller is what keeps the header in sync with
 * the group's state.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;

/**
 * En-tête d'une rupture de zone répétée, au-dessus de la première ligne de chaque groupe de lignes qui ont la
 * même valeur de l'attribut de rupture : l'image wm_rupture_on (groupe déroulé) ou wm_rupture_off (groupe
 * enroulé) et la valeur. Le toucher enroule ou déroule le groupe (RuptureClickListener).
 */
class RuptureHeader extends LinearLayout
{
	private final WDAttributZR m_descriptionColonne;
	/**
	 * Shared with the RuptureClickListener created in the constructor, which receives the same
	 * cell.
	 */
	final CellHolder cell;
	private final ImageView m_image;
	private final TextView m_libelle;

	RuptureHeader(Context ctx, WDAttributZR descriptionColonne, CellHolder cell)
	{
		super(ctx);
		m_descriptionColonne = descriptionColonne;
		this.cell = cell;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		m_image = new ImageView(ctx);
		m_libelle = new TextView(ctx);
		// The order of the addView calls puts the image before the label.
		addView(m_image);
		addView(m_libelle);
		// The listener is installed once, here, so each header gets exactly one listener for its
		// lifetime.
		setOnClickListener(new RuptureClickListener(this, cell));
	}

	/** Attribut dont la valeur définit les groupes de la rupture. */
	WDAttributZR getDescriptionColonne()
	{
		return m_descriptionColonne;
	}

	/** Montre la valeur du groupe et son état (enroulé ou déroulé). */
	void maj(String strValeur, boolean bEnroule)
	{
		m_libelle.setText(strValeur);
		Context ctx = getContext();
		// The drawable is looked up by name at run time in the application's own package. A name
		// missing from the resources yields id 0, so no valid image is set.
		m_image.setImageResource(ctx.getResources().getIdentifier(bEnroule ? "wm_rupture_off" : "wm_rupture_on", "drawable", ctx.getPackageName()));
	}

}
