/*
 * Unchecked exception extending RuntimeException directly, so catch blocks for WDRuntimeException
 * do not intercept it.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Demande de fin de l'application levée par un traitement d'erreur : elle remonte jusqu'à la boucle de l'application
 * qui la termine.
 */
public class ApplicationExitException extends RuntimeException
{
	public ApplicationExitException(String message)
	{
		super(message);
	}
}
