package fr.pcsoft.wdjava.framework.appli.selecteur;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.media.MediaException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityResultManager {

   final static private String[] encodedStrings = {
      decodeChars(toCharArray("")),
      decodeChars(toCharArray("")),
      decodeChars(toCharArray("")),
      decodeChars(toCharArray(""))
   };
   
   static private String decodeChars( char[] inString ) {
      final int length = inString.length;
      for( int i = 0; length > i; i++ ) {
         final char c = inString[i];
         final int mask;
         switch( i % 5 ) {
            case 0:
               mask = 11;
               break;
            case 1:
               mask = 31;
               break;
            case 2:
               mask = 100;
               break;
            case 3:
               mask = 43;
               break;
            default:
               mask = 86;
               break;
         }
         inString[i] = (char)( mask ^ c );
      }
      return new String( inString ).intern();
   }

   private static char[] toCharArray( String inString ) {
      final char[] retour = inString.toCharArray();
      if( retour.length == 1 ) {
         retour[0] = (char)( retour[0] ^ 86 );
      }
      return retour;
   }

   // VARIABLES ----------------------------
   static ArrayList<CallbackRegistration> registrations = null;

   /**
    * <p>
    * Permet d'enregistrer une procédure pour la fenêtre en cours.
    * </p>
    * <p>
    * Une fois enregistrée la procédure callback pourra être appelée lorsqu'un résultat sera reçu.
    * </p>
    * 
    * @param filtre
    *           : le préfixe que doit avoir un résultat pour être transmis à la procédure, chaîne vide pour
    *           tous les résultats
    * @param callBack
    *           : la procédure à appeler lors de la réception d'un résultat
    * @return l'identifiant de l'enregistrement
    * @throws MediaException
    *            : si aucune fenêtre n'est en cours.
    */
   public final static int register( String filtre, String callBack )
      throws MediaException {
      final WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
      if( fenetre == null ) {
         throw new MediaException( WDMSG.formatNoArgs( encodedStrings[3] ) );
      }
      final CallbackRegistration registration = new CallbackRegistration( fenetre, filtre, callBack );
      if( registrations == null ) {
         registrations = new ArrayList<CallbackRegistration>( 5 );
      }
      registrations.add( registration );
      return registration.id;
   }

   /**
    * <p>
    * Lance une activité externe et attend son résultat.
    * </p>
    * 
    * @param texte
    *           : le texte transmis à l'activité lancée
    * @throws MediaException
    *            : si aucune activité ne peut traiter la demande ou si une erreur est survenue.
    */
   public final static String launchPicker( String texte )
      throws MediaException {
      final Activity activity = ActivityHolder.getActivity();
      // Création de l'intent
      final Intent intent = new Intent( encodedStrings[1] );
      // on vérifie qu'au moins une activité peut traiter l'intent
      final List<ResolveInfo> packages = activity.getPackageManager().queryIntentActivities( intent, 0 );
      if( packages.isEmpty() ) {
         throw new MediaException( WDMSG.formatNoArgs( encodedStrings[2] ) );
      }
      final IntentPickerTask task = new IntentPickerTask( intent, texte, activity );
      try {
         task.execute( 0, "", 0 );
      } catch( final Exception ex ) {
         throw ex instanceof MediaException ? (MediaException)ex : new MediaException( ex
            .getMessage() );
      }
      // On récupère le résultat de l'opération
      return task.getResult().toString();
   }

   /**
    * <p>
    * Permet de d&eacute;senregistrer la procédure qui a &eacute;t&eacute; enregistr&eacute;e avec register
    * </p>
    * 
    * @param id
    *           : l'id du registre associé à la procédure
    * @throws MediaException
    *            : si aucun enregistrement ne correspond à l'id.
    **/
   public final static void unregister( int id )
      throws MediaException {
      // Si la liste d'enregistrement est vide
      if( null == registrations || registrations.isEmpty() ) {
         throw new MediaException( WDMSG.formatWithOne( encodedStrings[0], String.valueOf( id ) ) );
      }
      CallbackRegistration registration = null;
      // Recherche dans la liste le registre associée à l'id
      final Iterator<CallbackRegistration> it = registrations.iterator();
      while( it.hasNext() ) {
         registration = it.next();
         if( registration.id == id ) {
            registration.clear();
            it.remove();
            return;
         }
      }
      throw new MediaException( WDMSG.formatWithOne( encodedStrings[0], String.valueOf( id ) ) );
   }

   static void dispatch( String[] result ) {
      // Si le résultat est non null
      if( result != null ) {
         if( registrations == null || registrations.isEmpty() ) {
            return;
         }
         // On récupère la fenetre courante
         final WDFenetre fenetre = (WDFenetre)WDAppelContexte.getContexte().getFenetreEnCours();
         if( fenetre != null ) {
            final String nomFenetre = fenetre._getNom();
            // Pour chaque enregistrement de la fenêtre courante
            parcours:
            for( CallbackRegistration registration : registrations ) {
               if( registration.nomFenetre.equals( nomFenetre ) ) {
                  final int lg = result.length;
                  for( int i = 0; i < lg; i++ ) {
                     final String s = StringUtils.format( result[i], 68 );
                     if( s.startsWith( registration.prefixe ) || registration.prefixe.equals( "" ) ) {
                        final int nbParam = registration.callback.getNbParametre();
                        final WDObjet[] params = new WDObjet[nbParam];
                        if( nbParam > 0 ) {
                           params[0] = WDCallback.creerParamCallback( result[i] );
                        }
                        // Exécution du callback 
                        try {
                           registration.callback.executerProcedureCallback( params, 0 );
                        } catch( final Exception ex ) {
                           WDErreurManager.signalerErreur( ex.getMessage() );
                        }
                        break parcours;
                     }
                  }
               }
            }
         }
      }
   }
}
