/*
 * Framework exception for contact errors; both constructors pass the message, and optionally an
 * error denomination, straight to FrameworkException.
 */
package fr.pcsoft.wdjava.framework.contact;

import fr.pcsoft.wdjava.framework.errors.FrameworkException;

public class ContactException extends FrameworkException
{
  public ContactException( String message)
  { 
    super( message ); 
  }

  public ContactException( String message, String sDenominationError )
  { 
    super( message, sDenominationError );
  }
}
