/*
 * Gives internal data-access errors their own type; both constructors hand their texts to
 * WDRuntimeException, which turns null into an empty string.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur interne de l'accès aux données.
 */
public class WDInternalException extends WDRuntimeException
{
	public WDInternalException(String message)
	{
		super(message);
	}

	public WDInternalException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
