/*
 * Reports whether the calling thread owns a Looper by testing Looper.myLooper() for null; the
 * class holds no state and cannot be instantiated.
 */
package fr.pcsoft.wdjava.framework.support;

import android.os.Looper;

/**
 * Vérifie ce que le fil courant permet aux traitements qui attendent une réponse.
 */
public final class SupportChecker
{
	private SupportChecker()
	{
	}

	/**
	 * Vrai si le fil courant a une file de messages (Looper) : sinon il faut en préparer une avant d'y attendre
	 * un message.
	 */
	public static boolean isSupported()
	{
		return Looper.myLooper() != null;
	}
}
