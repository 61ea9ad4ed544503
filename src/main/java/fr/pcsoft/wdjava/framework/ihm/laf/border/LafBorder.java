/*
 * Immutable border description. Each time it is applied, it builds a new GradientDrawable and sets
 * it as the view's background.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.border;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Cadre d'un style : couleur de fond, couleur et épaisseur du trait (couleurs Android ARGB).
 */
public class LafBorder
{
	private final int m_nCouleurFond;
	private final int m_nCouleurTrait;
	private final int m_nEpaisseur;

	public LafBorder(int nCouleurFond, int nCouleurTrait, int nEpaisseur)
	{
		m_nCouleurFond = nCouleurFond;
		m_nCouleurTrait = nCouleurTrait;
		m_nEpaisseur = nEpaisseur;
	}

	/** Le cadre devient le fond de la vue. */
	public void applyTo(View vue)
	{
		GradientDrawable fond = new GradientDrawable();
		fond.setColor(m_nCouleurFond);
		// A thickness of 0 or less draws no stroke, and the stroke colour is then ignored.
		if (m_nEpaisseur > 0)
		{
			fond.setStroke(m_nEpaisseur, m_nCouleurTrait);
		}
		// Replaces any background the view had before.
		vue.setBackground(fond);
	}
}
