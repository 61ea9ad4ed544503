/*
 * Both constructors forward to WDRuntimeException, the second adding a detailed message; being
 * unchecked, it needs no throws clause.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Fermeture demandée pendant un appel distant.
 */
public class CloseRequestException extends WDRuntimeException
{
	public CloseRequestException(String message)
	{
		super(message);
	}

	public CloseRequestException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
