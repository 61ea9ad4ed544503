/*
 * Lazily created singleton that asks the system media scanner to index an image or video file, so
 * that file appears in the device's media library.
 */
package fr.pcsoft.wdjava.framework.ihm.gallery;

import android.content.Context;
import android.media.MediaScannerConnection;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * Déclare à la médiathèque du système les fichiers d'image et de vidéo créés par l'application (galerie).
 */
public final class MediaFileRegistry
{
	/** Type de média : image. */
	public static final int TYPE_IMAGE = 1;
	/** Type de média : vidéo. */
	public static final int TYPE_VIDEO = 2;

	private static MediaFileRegistry ms_instance = null;

	private MediaFileRegistry()
	{
	}

	public static synchronized MediaFileRegistry getInstance()
	{
		// Created on the first call; the method is synchronized, so only one instance is ever
		// made.
		if (ms_instance == null)
			ms_instance = new MediaFileRegistry();
		return ms_instance;
	}

	/**
	 * Fait analyser le fichier par la médiathèque.
	 * @param strChemin chemin du fichier
	 * @param nType TYPE_IMAGE ou TYPE_VIDEO
	 * @param nOptions réservé (0)
	 */
	public void register(String strChemin, int nType, int nOptions)
	{
		Context ctx = WDAppManager.getCtxAndroid();
		if (ctx != null && strChemin != null && !strChemin.equals(""))
			MediaScannerConnection.scanFile(ctx, new String[] { strChemin },
				new String[] { nType == TYPE_VIDEO ? "video/*" : "image/*" }, null);
	}
}
