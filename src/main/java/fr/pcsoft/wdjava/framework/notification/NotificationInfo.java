/*
 * Holds a notification's id, title and message, and builds an ongoing Android Notification from
 * them.
 */
package fr.pcsoft.wdjava.framework.notification;

import android.app.Notification;
import android.content.Context;

/**
 * Description d'une notification : identifiant, titre, message et icône.
 */
public class NotificationInfo
{
	/** Identifiant non encore attribué. */
	public static final int ID_AUCUN = -1;

	/**
	 * Stays ID_AUCUN until setId is called; nothing in this class assigns it.
	 */
	private int id = ID_AUCUN;
	private final String titre;
	private final String message;

	public NotificationInfo(String titre, String message)
	{
		// A null title or message becomes an empty string, so neither the getters nor the builder
		// see null.
		this.titre = titre != null ? titre : "";
		this.message = message != null ? message : "";
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getTitre()
	{
		return titre;
	}

	public String getMessage()
	{
		return message;
	}

	/**
	 * Construit la notification à afficher dans le canal donné, avec l'icône de l'application.
	 */
	public Notification creerNotification(Context contexte, String idCanal)
	{
		// The builder constructor that takes a channel id exists from API 26. setOngoing(true)
		// keeps the user from swiping the notification away.
		return new Notification.Builder(contexte, idCanal)
			.setContentTitle(titre)
			.setContentText(message)
			.setSmallIcon(contexte.getApplicationInfo().icon)
			.setOngoing(true)
			.build();
	}
}
