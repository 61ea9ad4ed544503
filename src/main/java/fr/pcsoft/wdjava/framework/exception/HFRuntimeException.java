/*
 * WDRuntimeException subtype for HFSQL function failures, with message and optional detailed
 * message forwarded unchanged.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur d'exécution d'une fonction HFSQL.
 */
public class HFRuntimeException extends WDRuntimeException
{
	public HFRuntimeException(String message)
	{
		super(message);
	}

	public HFRuntimeException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
