/*
 * Runs the external picker as a TimedOperation. run puts two extras on the intent, starts the
 * activity for a result with request code 4102, and registers an IntentResultReceiver for a
 * broadcast action. The receiver later calls setResult or transmettreErreur and then finish. That
 * is how ActivityResultManager.launchPicker gets a value from getResult once execute returns.
 */
package fr.pcsoft.wdjava.framework.appli.selecteur;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;

final class IntentPickerTask extends TimedOperation {

   IntentPickerTask( Intent intent, String texte, Activity activity ) {
      this.intent = intent;
      this.texte = texte;
      this.activity = activity;
   }

   /**
    * XORs each char in place with a key picked by its index mod 5, for example index 3 uses 83,
    * and returns the interned string.
    */
   private static String decodeChars( char[] inString ) {
      final int length = inString.length;
      for( int i = 0; length > i; i++ ) {
         final char c = inString[i];
         final int mask;
         switch( i % 5 ) {
            case 0:
               mask = 35;
               break;
            case 1:
               mask = 124;
               break;
            case 2:
               mask = 81;
               break;
            case 3:
               mask = 83;
               break;
            default:
               mask = 58;
               break;
         }
         inString[i] = (char)( mask ^ c );
      }
      return new String( inString ).intern();
   }

   private static char[] toCharArray( String inString ) {
      final char[] retour = inString.toCharArray();
      if( retour.length == 1 ) {
         retour[0] = (char)( retour[0] ^ 58 );
      }
      return retour;
   }

   private final static String[] encodedStrings = {
      decodeChars( toCharArray( "" ) ),
      decodeChars( toCharArray( "" ) ),
      decodeChars( toCharArray( "" ) ),
      decodeChars( toCharArray( "" ) )
   };

   // VARIABLES ----------------------------------------------------------
   final Intent intent;
   final String texte;
   final Activity activity;

   // Permet au récepteur du résultat de transmettre une erreur à l'opération
   void transmettreErreur( Exception e ) {
      setError( e );
   }

   @Override
   protected void run() {
      this.intent.putExtra( encodedStrings[1], encodedStrings[3] );
      this.intent.putExtra( encodedStrings[2], this.texte );
      final IntentResultReceiver receiver = new IntentResultReceiver( this );
      // The outcome comes back as a broadcast caught by the receiver registered on the next line,
      // which unregisters itself after handling one.
      this.activity.startActivityForResult( this.intent, 4102 );
      this.activity.registerReceiver( receiver, new IntentFilter( encodedStrings[0] ) );
   }
}
