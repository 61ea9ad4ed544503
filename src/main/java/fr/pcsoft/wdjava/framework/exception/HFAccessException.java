/*
 * Unchecked WDRuntimeException subtype whose constructors forward a message, and optionally a
 * detailed message, to the parent.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Accès refusé ou impossible à un élément HFSQL.
 */
public class HFAccessException extends WDRuntimeException
{
	public HFAccessException(String message)
	{
		super(message);
	}

	public HFAccessException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
