/*
 * Gives errors from the SQL base their own type; it adds no state to WDRuntimeException, whose
 * constructors replace null texts with empty strings.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur renvoyée par la base SQL.
 */
public class WDSqlException extends WDRuntimeException
{
	public WDSqlException(String message)
	{
		super(message);
	}

	public WDSqlException(String message, String messageDetaille)
	{
		super(message, messageDetaille);
	}
}
