/*
 * Static helper for images that draw several control states side by side.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

/**
 * Outils sur les images des champs.
 */
public class ImageUtil
{
	/** Nombre d'états dessinés côte à côte dans une image (au moins 1, au plus nMax). */
	public static byte getNombreImages(int nNombreEtats, int nMax)
	{
		// The count is clamped: 0 states gives 1, and 5 states with a maximum of 4 gives 4.
		return (byte) Math.max(1, Math.min(nNombreEtats, nMax));
	}
}
