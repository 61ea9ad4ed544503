/*
 * Checked exception whose no-argument form uses an empty message; the other forms pass the message
 * and an optional context up unchanged.
 */
package fr.pcsoft.wdjava.framework.exception;

public class EmptyMessageException extends DetailedException
{
	public EmptyMessageException()
	{
		super("");
	}
	
	public EmptyMessageException(String msg)
	{
		super(msg);
	}

	public EmptyMessageException(String msg, String context)
	{
		super(msg, context);
	}
}
