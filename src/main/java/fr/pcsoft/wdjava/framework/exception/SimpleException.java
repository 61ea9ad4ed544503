/*
 * Checked exception that only passes its message up to DetailedException.
 */
package fr.pcsoft.wdjava.framework.exception;

public class SimpleException extends DetailedException
{
	public SimpleException(String msg)
	{
		super(msg);
	}
}
