/*
 * Failed remote call as an unchecked WDRuntimeException; the optional second argument carries the
 * details.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Échec d'un appel distant.
 */
public class RemoteCallFailure extends WDRuntimeException
{
	public RemoteCallFailure(String message)
	{
		super(message);
	}

	public RemoteCallFailure(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
