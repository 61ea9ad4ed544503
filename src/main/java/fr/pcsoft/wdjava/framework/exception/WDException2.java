/*
 * Exception with a message and, optionally, a context text, both passed unchanged to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.exception;

public class WDException2 extends DetailedException
{
	public WDException2(String msg)
	{
		super(msg);
	}

	public WDException2(String msg, String context)
	{
		super(msg, context);
	}
}
