package fr.pcsoft.wdjava.framework.contact;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactResultReceiver extends BroadcastReceiver
{
  final ContactProviderLauncher launcher;
  
  ContactResultReceiver(ContactProviderLauncher payload)
  {
    super();
    launcher = payload;
  }

/** Private static fields */
  private static final String[] extraKeys = {
    decodeString(splitKey("")),
    decodeString(splitKey(""))
  };

  
/** Private static methods */
  /**
   * Decrypt a string
   * @param data the cipher
   * @return the plain text
   */
  private static String decodeString(char[] data)
  {
    final char[] key = {' ', 'k', 'R', 27, '~'};
    int lg = data.length;
    int slotKey;
    
    for(int slot=0; lg> slot;slot++)
    {
      slotKey = slot%5;
      data[slot] ^= key[slotKey]; 
    }

    return new String(data).intern();
  }

  /**
   * prepare data for decryption
   * @param data the cipher
   * @return the characters to decrypt
   */
  private static char[] splitKey(String data)
  {
    char[] result = data.toCharArray();
    
    if( result.length==1 )
    {
      result[0] ^= '~';
    }
    return result;
  }

/** Class/instance overriding */
  /*
   * (non-Javadoc)
   * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
   */
  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      boolean bResultOK;
      
      bResultOK = intent.getIntExtra(extraKeys[1],Activity.RESULT_CANCELED)==Activity.RESULT_OK;

      if(bResultOK)
      {
        launcher.setResult(Long.valueOf(intent.getLongExtra(extraKeys[0], -1L)));
      }
    }
    finally
    {
      launcher.activiteEnCours.unregisterReceiver(this);
      launcher.finish();
    }
  }
}
