/*
 * Generic HFSQL error type: forwards its message and optional detail straight to
 * WDRuntimeException.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur renvoyée par le moteur HFSQL.
 */
public class HFException extends WDRuntimeException
{
	public HFException(String message)
	{
		super(message);
	}

	public HFException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
