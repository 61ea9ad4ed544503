/*
 * Holds one callback registration for a window: an id taken from a shared counter, the window's
 * name, a filter prefix and the procedure found by name. The prefix goes through
 * StringUtils.format with 68, the same call ActivityResultManager.dispatch applies to each result
 * before comparing. The object listens for its window closing. On close it removes itself from
 * ActivityResultManager.registrations and drops its references.
 */
package fr.pcsoft.wdjava.framework.appli.selecteur;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.GestionnairePlans;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WindowCloseListener;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class CallbackRegistration implements WindowCloseListener {

   /**
    * Ids start at 1, and each construction takes the next value.
    */
   private static int nextId = 1;
   private final static String messageKey = decodeChars( toCharArray( "" ) );

   /**
    * XORs each char in place with a key picked by its index mod 5, then returns the interned
    * string; index 7, for example, gives 7 % 5 = 2 and key 97.
    */
   static private String decodeChars( char[] inString ) {
      final int length = inString.length;
      for( int i = 0; length > i; i++ ) {
         final char c = inString[i];
         final int mask;
         switch( i % 5 ) {
            case 0:
               mask = 100;
               break;
            case 1:
               mask = 119;
               break;
            case 2:
               mask = 97;
               break;
            case 3:
               mask = 20;
               break;
            default:
               mask = 99;
               break;
         }
         inString[i] = (char)( mask ^ c );
      }
      return new String( inString ).intern();
   }

   private static char[] toCharArray( String inString ) {
      final char[] retour = inString.toCharArray();
      // A one-char input gets an extra XOR with 99 before decodeChars applies its position key.
      if( retour.length == 1 ) {
         retour[0] = (char)( retour[0] ^ 99 );
      }
      return retour;
   }

   int id = 0;
   String nomFenetre = "";
   String prefixe = "";
   WDCallback callback = null;

   /**
    * A failed lookup is reported through WDErreurManager with the procedure name. The close
    * listener is added last, so a closing window can find this entry.
    */
   CallbackRegistration( WDFenetre fenetre, String prefixe, String nomCallback ) {
      this.id = nextId++;
      this.nomFenetre = fenetre._getNom();
      this.prefixe = StringUtils.format( prefixe, 68 );
      this.callback = WDCallback.chercherProcedure( nomCallback, -1 );
      if( this.callback == null ) {
         WDErreurManager.signalerErreur( WDMSG.formatWithOne( messageKey, nomCallback ) );
      }
      fenetre.ajouterEcouteurFermeture( this );
   }

   /**
    * The null check on the callback keeps a second call from releasing it again.
    */
   public void clear() {
      this.nomFenetre = null;
      this.prefixe = null;
      if( this.callback != null ) {
         this.callback.release();
         this.callback = null;
      }
   }

   @Override
   public void onFermeture( GestionnairePlans gestionnairePlans ) {
      if( null != ActivityResultManager.registrations ) {
         ActivityResultManager.registrations.remove( this );
         clear();
      }
   }
}
