/*
 * Checked exception that only passes its message up to DetailedException and leaves the context
 * unset.
 */
package fr.pcsoft.wdjava.framework.exception;

public class BasicMessageException extends DetailedException
{

	public BasicMessageException(String msg)
	{
		super(msg);
	}
}
