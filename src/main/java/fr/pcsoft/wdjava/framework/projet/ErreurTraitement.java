/*
 * Applies one error-handling mode, fixed at construction, to a non-fatal error passed to traiter.
 * Depending on the mode, it rethrows the error, attaches a value and rethrows, or logs and ends
 * the application. Ending happens either by ApplicationExitException or by
 * WDProjet.terminerApplication. In mode 1 it instead calls a named procedure, whose numeric return
 * can itself ask for an exit. getMode exposes the mode number.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.dialogue.DialogProvider;
import fr.pcsoft.wdjava.framework.exception.ApplicationExitException;
import fr.pcsoft.wdjava.framework.exception.ErreurHandler;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.lang.reflect.InvocationTargetException;

class ErreurTraitement implements ErreurHandler {

   /**
    * XORs each char in place with a key picked by its index mod 5 (index 8 uses 117) and returns
    * the interned string.
    */
   private static String xorDecode( char[] inString ) {
      final int length = inString.length;
      for( int i = 0; length > i; i++ ) {
         final char c = inString[i];
         final int mask;
         switch( i % 5 ) {
            case 0:
               mask = 55;
               break;
            case 1:
               mask = 77;
               break;
            case 2:
               mask = 48;
               break;
            case 3:
               mask = 117;
               break;
            default:
               mask = 51;
               break;
         }
         inString[i] = (char)( mask ^ c );
      }
      return new String( inString ).intern();
   }

   /**
    * A one-char input gets an extra XOR with 51 before xorDecode applies its position key.
    */
   private static char[] stringToChars( String inString ) {
      final char[] goalChars = inString.toCharArray();
      if( goalChars.length == 1 ) {
         goalChars[0] = (char)( goalChars[0] ^ 51 );
      }
      return goalChars;
   }

   private final WDContexte contexte;
   private final Object param;
   private final WDContexte.PCode pcode;
   /**
    * Put before the procedure name in the log lines written by mode 1.
    */
   private final static String messagePrefix = xorDecode( stringToChars( "" ) );

   // VARIABLES ----------------------------------------------------------
   final int nTraitement;

   /**
    * @param contexte
    *           Le contexte de l'erreur.
    * @param traitement
    *           Le traitement à exécuter.
    * @param param
    *           Le paramètre éventuel de l'erreur.
    * @param pcode
    *           L'élément en cours d'éxécution lors de l'erreur.
    */
   ErreurTraitement( WDContexte contexte, int traitement, Object param, WDContexte.PCode pcode ) {
      super();
      this.contexte = contexte;
      this.nTraitement = traitement;
      this.param = param;
      this.pcode = pcode;
   }

   @Override
   public int getMode() {
      return nTraitement;
   }

   @Override
   public void traiter( WDErreurNonFatale erreur ) {
      switch( nTraitement ) {
         // Mode 0 rethrows the error unchanged.
         case 0:
            throw erreur;

         // A non-null param that is not a WDObjet makes traiter return with no effect. Otherwise
         // the error's value is param, or, when param is null, a WDVoid named after the running
         // procedure. The message is logged at level 1, with an error dialog if logging throws,
         // and the error is rethrown.
         case 6:
            if( param != null && !( param instanceof WDObjet ) ) {
               break;
            }
            erreur.setValeur( param != null ? (WDObjet)param : new WDVoid( pcode.nomProcedure ) );
            try {
               DialogProvider.getInstance().logMessage( erreur.getMessage(), 1 );
            } catch( Exception ex ) {
               DialogProvider.getInstance().showDialog( DialogProvider.DIALOG_ERREUR, erreur.getMessage(), new String[0], 0 );
            }
            throw erreur;

         // Same as mode 6 without the logging step.
         case 5:
            if( param != null && !( param instanceof WDObjet ) ) {
               break;
            }
            erreur.setValeur( param != null ? (WDObjet)param : new WDVoid( pcode.nomProcedure ) );
            throw erreur;

         // The caller receives ApplicationExitException, not the original error.
         case 3:
         case 4:
            try {
               DialogProvider.getInstance().logMessage( erreur.getMessage(), 2 );
            } catch( Exception ex ) {
               DialogProvider.getInstance().showDialog( DialogProvider.DIALOG_ERREUR, erreur.getMessage(), new String[0], 0 );
            }
            throw new ApplicationExitException( null );

         // After asking the project to terminate, traiter returns normally, so the caller carries
         // on past it.
         case 2:
            try {
               DialogProvider.getInstance().logMessage( erreur.getMessage(), 4 );
            } catch( Exception ex ) {
               DialogProvider.getInstance().showDialog( DialogProvider.DIALOG_ERREUR, erreur.getMessage(), new String[0], 0 );
            }
            WDProjet.getInstance().terminerApplication();
            break;

         case 1:
            // param must be non-null here because toString is called on it; if no procedure has
            // that name, nothing else happens.
            final WDCallback callback = WDCallback.chercherProcedure( param.toString(), 0 );
            if( callback != null ) {
               WDObjet retour = null;
               try {
                  retour = callback.executerProcedureCallback( new WDObjet[0], 1 );
               } catch( IllegalArgumentException e ) {
                  Log2.printException( messagePrefix + param, e );
               } catch( IllegalAccessException e ) {
                  Log2.printException( messagePrefix + param, e );
               } catch( InvocationTargetException e ) {
                  // Only a WDException raised inside the procedure propagates; every other failure
                  // is just logged and retour stays null.
                  Log2.printException( messagePrefix + param, e );
                  final Throwable erreurSrc = e.getTargetException();
                  if( erreurSrc instanceof WDException ) {
                     throw (WDException)erreurSrc;
                  }
               }
               if( retour != null && retour instanceof WDObjet && retour.isNumerique() ) {
                  // Codes de retour particuliers de la procédure appelée
                  switch( retour.getInt() ) {
                     // Integer.MIN_VALUE + 3 exits by exception, and MIN_VALUE + 4 on the next
                     // case terminates the project; other numbers are ignored.
                     case -2147483645:
                        throw new ApplicationExitException( null );

                     case -2147483644:
                        WDProjet.getInstance().terminerApplication();
                        break;
                  }
               }
            }
            break;
         // Unknown modes do nothing, so the error goes no further.
         default:
            break;
      }
   }
}
