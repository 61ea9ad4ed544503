/*
 * Immutable holder for the image name of one load request.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

/**
 * Demande de chargement d'une image : le nom de l'image (fichier associé au projet ou fichier de l'appareil).
 */
public class ImageRequest
{
	private final String m_strImage;

	public ImageRequest(String strImage)
	{
		// A null name is stored as "", so getImage never returns null.
		m_strImage = strImage != null ? strImage : "";
	}

	public String getImage()
	{
		return m_strImage;
	}
}
