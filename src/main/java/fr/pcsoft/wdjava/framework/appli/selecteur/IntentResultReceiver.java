/*
 * Receives the broadcast carrying the picker's outcome and turns it into the result or error of
 * its IntentPickerTask. An int extra selects the branch. Codes 2 to 5 become a MediaException
 * carrying that code. Canceled gives an empty string. OK sends the returned strings to the
 * registered callbacks and sets them, joined, as the result. First-user gives a message-only
 * error.
 */
package fr.pcsoft.wdjava.framework.appli.selecteur;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

class IntentResultReceiver extends BroadcastReceiver {

   /**
    * XORs each char in place with a key picked by its index mod 5 (index 6 uses 33) and returns
    * the interned string.
    */
   private static String decodeChars( char[] inString ) {
      final int length = inString.length;
      for( int i = 0; length > i; i++ ) {
         final char c = inString[i];
         final int mask;
         switch( i % 5 ) {
            case 0:
               mask = 13;
               break;
            case 1:
               mask = 33;
               break;
            case 2:
               mask = 49;
               break;
            case 3:
               mask = 24;
               break;
            default:
               mask = 21;
               break;
         }
         inString[i] = (char)( mask ^ c );
      }
      return new String( inString ).intern();
   }

   private static char[] toCharArray( String inString ) {
      final char[] retour = inString.toCharArray();
      if( retour.length == 1 ) {
         retour[0] = (char)( retour[0] ^ 21 );
      }
      return retour;
   }

   private final static String[] encodedStrings = {
      decodeChars( toCharArray( "" ) ),
      decodeChars( toCharArray( "" ) ),
      decodeChars( toCharArray( "" ) ),
      decodeChars( toCharArray( "" ) ),
      decodeChars( toCharArray( "" ) )
   };

   // VARIABLES ---------------------
   final IntentPickerTask task;

   IntentResultReceiver( IntentPickerTask task ) {
      this.task = task;
   }

   @Override
   public void onReceive( Context context, Intent intent ) {
      // The finally block unregisters the receiver and finishes the task even when a branch
      // throws, so the waiting operation is not left blocked.
      try {
         //Récupération du code retour
         final int resultCode = intent.getIntExtra( encodedStrings[4], 0 );

         // A missing extra reads as 0, which equals Activity.RESULT_CANCELED, so the task then
         // gets an empty string.
         switch( resultCode ) {
            // Un Erreur est survenu            
            case 2:
            case 3:
            case 4:
            case 5:
               this.task.transmettreErreur( new MediaException( WDMSG.formatWithOne( encodedStrings[0],
                     String.valueOf( resultCode ) ), resultCode ) );
               break;
            case Activity.RESULT_CANCELED:
               // Pas de résultat on renvoie la chaine vide
               this.task.setResult( "" );
               break;
            case Activity.RESULT_OK:
               // Stays null when the list is absent or empty, and dispatch returns at once on
               // null.
               String[] resultat = null;
               // Résultat de l'activité
               final ArrayList<String> result = intent.getStringArrayListExtra( encodedStrings[3] );
               if( null != result && !result.isEmpty() ) {
                  resultat = new String[result.size()];
                  result.toArray( resultat );
               }
               // Transmission du résultat à l'utilisateur
               ActivityResultManager.dispatch( resultat );
               // Définition du result
               this.task.setResult( StringUtils.joindre( resultat, encodedStrings[2] ) );
               break;
            case Activity.RESULT_FIRST_USER:
               this.task.transmettreErreur( new MediaException( WDMSG.formatNoArgs( encodedStrings[1] ) ) );
               break;
            // Any other code sets neither result nor error; finish still runs.
            default:
               break;
         }
      } finally {
         // Désenregistre ce MBR du broadCast
         this.task.activity.unregisterReceiver( this );
         // Signale à l'opération que l'on a fini
         this.task.finish();
      }
   }
}
