/*
 * Static helper that removes the display options from an image description by cutting it at the
 * first '?'.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

/**
 * Noms des images des champs. Une image est décrite par son nom de fichier suivi, après un '?', de ses
 * options d'affichage (mode, découpage en 9 images...).
 */
public class Alignements
{
	/** Nom de fichier d'une image, sans ses options d'affichage ; "" pour aucune image. */
	public static String getImageName(String strImage)
	{
		if (strImage == null)
		{
			return "";
		}
		// For example, "logo.png?3" gives "logo.png"; a name without '?' is returned unchanged.
		int nOptions = strImage.indexOf('?');
		return nOptions >= 0 ? strImage.substring(0, nOptions) : strImage;
	}
}
