/*
 * Thin WDRuntimeException subclass; callers pick the one- or two-argument constructor depending on
 * whether a detailed message exists.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur décrite par le moteur HFSQL lors de la lecture d'une information d'erreur.
 */
public class HFErrorException extends WDRuntimeException
{
	public HFErrorException(String message)
	{
		super(message);
	}

	public HFErrorException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
