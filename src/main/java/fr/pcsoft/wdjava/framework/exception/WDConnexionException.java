/*
 * Database connection error carried as a WDRuntimeException, with a plain message or a message
 * plus detail.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur de la connexion à une base de données.
 */
public class WDConnexionException extends WDRuntimeException
{
	public WDConnexionException(String message)
	{
		super(message);
	}

	public WDConnexionException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
