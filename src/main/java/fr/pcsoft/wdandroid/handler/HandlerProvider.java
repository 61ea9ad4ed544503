/*
 * Caches one Handler bound to the main looper, as used by the launcher's deferred start.
 */
package fr.pcsoft.wdandroid.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Fournit le Handler du thread principal (file des messages de l'interface).
 */
public final class HandlerProvider
{
	private static Handler s_handler = null;

	private HandlerProvider()
	{
	}

	/** Handler du thread principal. */
	public static synchronized Handler getHandler()
	{
		// The cached handler is reused only while its looper is the main one. synchronized stops
		// threads from racing on the field.
		if (s_handler == null || s_handler.getLooper() != Looper.getMainLooper())
		{
			s_handler = new Handler(Looper.getMainLooper());
		}
		return s_handler;
	}
}
