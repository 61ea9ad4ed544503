/*
 * Static helper that cannot be instantiated; prepareCapture only delegates to ModalLoop.prepare.
 */
package fr.pcsoft.wdandroid.core;

import fr.pcsoft.wdandroid.modal.ModalLoop;

/**
 * Préparation d'une capture : le thread qui attend la fin de la capture (photo, vidéo) doit avoir une file de
 * messages pour recevoir les rappels de l'appareil photo.
 */
public final class CaptureHelper
{
	private CaptureHelper()
	{
	}

	public static void prepareCapture()
	{
		ModalLoop.prepare();
	}
}
