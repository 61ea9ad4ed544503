/*
 * Unchecked error for the remote HFSQL engine, storing nothing beyond what WDRuntimeException
 * keeps.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Échec d'un appel au moteur HFSQL distant.
 */
public class HFRemoteException extends WDRuntimeException
{
	public HFRemoteException(String message)
	{
		super(message);
	}

	public HFRemoteException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
