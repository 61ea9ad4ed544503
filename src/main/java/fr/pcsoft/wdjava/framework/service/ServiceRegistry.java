/*
 * Single shared helper that moves a service to the foreground with a notification and back again.
 * It also gives the directory of the app's native libraries.
 */
package fr.pcsoft.wdjava.framework.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;

import fr.pcsoft.wdjava.framework.exception.ComponentException;
import fr.pcsoft.wdjava.framework.notification.NotificationInfo;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * Passage des services de l'application au premier plan (avec leur notification) et retour en arrière-plan.
 */
public final class ServiceRegistry
{
	/** Canal des notifications des services au premier plan. */
	private static final String ID_CANAL = "wdservice";

	/**
	 * Created on the first getInstance call. The synchronized getter makes sure only one instance
	 * is built.
	 */
	private static ServiceRegistry instance = null;

	private ServiceRegistry()
	{
	}

	public static synchronized ServiceRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new ServiceRegistry();
		}
		return instance;
	}

	/**
	 * Met le service au premier plan avec la notification décrite.
	 */
	public void startForeground(Service service, NotificationInfo notification)
	{
		NotificationManager gestionnaire = service.getSystemService(NotificationManager.class);
		// The channel is created only once. Its name is the title of the first notification shown,
		// and later titles don't rename it.
		if (gestionnaire.getNotificationChannel(ID_CANAL) == null)
		{
			gestionnaire.createNotificationChannel(new NotificationChannel(ID_CANAL, notification.getTitre(), NotificationManager.IMPORTANCE_LOW));
		}
		// The notification id links the foreground state to this notification. stopForeground must
		// get the same id to cancel it.
		service.startForeground(notification.getId(), notification.creerNotification(service, ID_CANAL));
	}

	/**
	 * Remet le service en arrière-plan et retire sa notification.
	 */
	public void stopForeground(Service service, int idNotification)
	{
		// Leaves the foreground and removes its notification. The explicit cancel then also
		// removes the notification under the given id.
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
		service.getSystemService(NotificationManager.class).cancel(idNotification);
	}

	/**
	 * Répertoire des bibliothèques natives de l'application.
	 */
	public String getBasePath() throws ComponentException
	{
		// Needs an Android context to exist. A null directory is reported as a ComponentException.
		String repertoire = WDAppManager.getCtxAndroid().getApplicationInfo().nativeLibraryDir;
		if (repertoire == null)
		{
			throw new ComponentException(null);
		}
		return repertoire;
	}
}
