package fr.pcsoft.wdjava.framework.ihm.laf.style.degrade;

import android.graphics.drawable.Drawable;

/**
 * Dégradé de couleurs (fond d'un écran ou d'un champ).
 */
public interface IWDDegrade
{
	/** Drawable Android qui peint le dégradé. */
	Drawable creerDrawable();
}
