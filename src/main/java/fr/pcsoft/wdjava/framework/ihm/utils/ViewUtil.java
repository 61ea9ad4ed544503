/*
 * View helpers for posting work and for choosing the drawing layer.
 */
package fr.pcsoft.wdjava.framework.ihm.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Outils sur les vues.
 */
public class ViewUtil
{
	/**
	 * Cible où poster une action à exécuter après l'évènement en cours : le handler de la vue quand elle est
	 * attachée à une fenêtre, sinon celui du thread principal.
	 */
	public static Handler getPostTarget(View vue)
	{
		// A null or detached view has no handler, so a handler on the main looper is used instead.
		Handler handler = vue != null ? vue.getHandler() : null;
		return handler != null ? handler : new Handler(Looper.getMainLooper());
	}

	/** Type de couche de dessin de la vue (View.LAYER_TYPE_SOFTWARE : dessin logiciel, utile aux images 9 parties). */
	public static void setLayerType(View vue, int nType)
	{
		// A null paint leaves the layer's default paint in place.
		vue.setLayerType(nType, null);
	}
}
