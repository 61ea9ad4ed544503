/*
 * Checked exception that forwards its message and optional context to DetailedException unchanged.
 */
package fr.pcsoft.wdjava.framework.exception;

public class TitledMessageException extends DetailedException
{

	public TitledMessageException(String msg)
	{
		super(msg);
	}

	public TitledMessageException(String msg, String context)
	{
		super(msg, context);
	}
}
