/*
 * Timed operation that opens a contact screen through an Intent and waits for its answer. run()
 * picks one of two actions depending on bCreation and starts the activity for result with the
 * contact-selection request code. It then registers a ContactResultReceiver filtered on a third
 * action. That receiver stores the returned id through setResult when the result is OK,
 * unregisters itself and finishes this operation.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

final class ContactProviderLauncher extends TimedOperation
{
  final boolean bCreation;
  final Uri providerUri;
  final Activity activiteEnCours;


  ContactProviderLauncher(boolean bCreation, Uri providerUri, Activity activiteEnCours)
  {
    super();
    this.bCreation = bCreation;
    this.providerUri = providerUri;
    this.activiteEnCours = activiteEnCours;
  }

/** Private static fields */
  private static final String[] intentActions = {
    decryptChars(prepareChars("")).intern(),
    decryptChars(prepareChars("")).intern(),
    decryptChars(prepareChars("")).intern()
  };


/** Private static methods */

  /**
   * Decrypt a string
   * @param data the cipher
   * @return the plain text
   */
  private static String decryptChars(char[] data)
  {
    final char[] key = {'\\', 'x', '@', '#', 'p'};
    int lg = data.length;
    int slot;
    
    // XORs each char in place with key[i % 5], the same scheme the other contact classes use but
    // with this class's own key.
    for(int i=0; lg> i;i++)
    {
      slot = i%5;
      data[i] ^= key[slot]; 
    }
    
    return new String(data).intern();
  }

  /**
   * prepare data for decryption
   * @param data the cipher
   * @return the characters to decrypt
   */
  private static char[] prepareChars(String data)
  {
    char[] result = data.toCharArray();
    
    if( result.length== 1 )
    {
      result[0] ^= 'p';
    }
    return result;
  }
  

/** Class / Instance*/
  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.charset.TimedOperation#run()
   */
  @Override
  protected void run()
  {
    // bCreation true selects intentActions[0] and false selects intentActions[1]; providerUri is
    // the Intent data in both cases.
    Intent i = new Intent(bCreation?intentActions[0]:intentActions[1],providerUri);
    
    ContactResultReceiver receiver = new ContactResultReceiver(this);
    
    activiteEnCours.startActivityForResult(i, ActivityHolder.NOTIF_SELECTION_CONTACT);
    
    // The receiver is registered after the activity starts and unregisters itself in onReceive,
    // whether or not the result was OK.
    activiteEnCours.registerReceiver(receiver, new IntentFilter(intentActions[2]));
  }


}
