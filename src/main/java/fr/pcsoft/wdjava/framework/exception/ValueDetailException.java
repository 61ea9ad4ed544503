/*
 * Checked exception that forwards its message and optional context to DetailedException unchanged.
 */
package fr.pcsoft.wdjava.framework.exception;

public class ValueDetailException extends DetailedException
{
	public ValueDetailException(String msg)
	{
		super(msg);
	}

	public ValueDetailException(String msg, String context)
	{
		super(msg, context);
	}
}
