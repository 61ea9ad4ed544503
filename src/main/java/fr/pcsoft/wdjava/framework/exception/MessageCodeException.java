/*
 * Checked exception that forwards its message and optional context to DetailedException unchanged.
 */
package fr.pcsoft.wdjava.framework.exception;

public class MessageCodeException extends DetailedException
{
	public MessageCodeException(String msg)
	{
		super(msg);
	}

	public MessageCodeException(String msg, String context)
	{
		super(msg, context);
	}
}
