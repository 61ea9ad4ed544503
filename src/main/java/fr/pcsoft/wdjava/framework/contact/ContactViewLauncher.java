package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

final class ContactViewLauncher extends TimedOperation
{
  final Uri contactUri;
  final Activity activiteEnCours;


  ContactViewLauncher( Uri contactUri, Activity activiteEnCours)
  {
    super();
    this.contactUri = contactUri;
    this.activiteEnCours = activiteEnCours;
  }

/** Private static fields */
  private static final String[] intentActions = {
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
    final char[] key = {'%', '*', '\'', 'f', 'e'};
    int lg = data.length;
    int slot;
    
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
      result[0] ^= 'e';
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
    Intent i = new Intent(intentActions[1],contactUri);
    
    ContactViewResultReceiver receiver = new ContactViewResultReceiver(this);
    
    activiteEnCours.startActivityForResult(i, ActivityHolder.NOTIF_FICHE_CONTACT);
    
    activiteEnCours.registerReceiver(receiver, new IntentFilter(intentActions[0]));
  }


}
