/*
 * Turns an image name into a Drawable. A resource id known to the project is used first; otherwise
 * the name is read as a file path.
 */
package fr.pcsoft.wdjava.framework.ihm.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Chargement des images nommées par le code : fichier du projet (ressource de l'application) ou fichier du disque.
 */
public class ImageLoader
{
	/** Image de ce nom ; null si le nom est vide ou ne désigne aucune image. */
	public static Drawable loadDrawable(String strImage)
	{
		if (strImage == null || strImage.equals(""))
			return null;
		// An id of 0 means no resource: either there is no project yet or the project does not
		// know this name.
		int nIdRessource = WDProjet.getInstance() != null ? WDProjet.getInstance().getIdRessource(strImage) : 0;
		Context ctx = WDAppManager.getCtxAndroid();
		if (nIdRessource != 0 && ctx != null)
			return ctx.getDrawable(nIdRessource);
		// The fallback reads the string as a file path; createFromPath returns null when the file
		// cannot be decoded.
		return Drawable.createFromPath(strImage);
	}
}
