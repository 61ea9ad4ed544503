/*
 * Exception carrying a single message string, passed unchanged to the DetailedException
 * constructor.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

public class WDInvalidSQLException extends DetailedException
{
	public WDInvalidSQLException(String p_szMessage)
	{
		super(p_szMessage);
	}
}
