/*
 * Query-specific WDRuntimeException; both constructors only forward their arguments, adding no
 * state of their own.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur de construction ou d'exécution d'une requête.
 */
public class HFQueryException extends WDRuntimeException
{
	public HFQueryException(String message)
	{
		super(message);
	}

	public HFQueryException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
