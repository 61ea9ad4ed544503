/*
 * Exception for XML handling errors, holding a message and an optional details string through
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class XmlException extends DetailedException
{
	public XmlException(String message)
	{
		super(message);
	}
	
	public XmlException(String message, String details)
	{
		super(message, details);
	}
}
