/*
 * Media error that carries an optional detail text and an optional result code from the external
 * activity.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

/**
 * Erreur d'une capture (code-barres, photo, vidéo, reconnaissance vocale) ou de l'appareil photo.
 */
public class MediaException extends DetailedException
{
	private int m_nCode = 0;

	public MediaException(String message)
	{
		super(message);
	}

	public MediaException(String message, String detail)
	{
		super(message, detail);
	}

	public MediaException(String message, int nCode)
	{
		super(message);
		// Only this constructor sets a code; the other constructors leave 0.
		m_nCode = nCode;
	}

	/** Détail de l'erreur (message système), chaîne vide si aucun. */
	public String getErrorDetail()
	{
		return getContext();
	}

	/** Code de retour de l'activité externe qui a causé l'erreur (0 si aucun). */
	public int getCode()
	{
		return m_nCode;
	}
}
