/*
 * Checked exception that forwards its message and optional context to DetailedException unchanged.
 */
package fr.pcsoft.wdjava.framework.exception;

public class MessageDetailException extends DetailedException
{
	public MessageDetailException(String msg)
	{
		super(msg);
	}

	public MessageDetailException(String msg, String context)
	{
		super(msg, context);
	}
}
