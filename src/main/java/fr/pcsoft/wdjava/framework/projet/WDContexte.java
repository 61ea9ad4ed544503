/*
 * Keeps the call stack of running code units for one execution context and answers questions about
 * it: which element, window, instance, procedure or function is running, and how to describe each
 * level for messages. Pushes happen through the initPCode* methods and pops through finPCode,
 * always at the head of a LinkedList, so index 0 is the innermost call. A second stack holds
 * IWDParcours objects, and a few flags track the running language function and non-fatal errors.
 * Stopping a thread is cooperative: demanderArretThread sets a volatile flag, and the target
 * thread stops itself the next time it enters a procedure or starts or ends a function.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.ActionFinPCode;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErreurHandler;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;
import fr.pcsoft.wdjava.framework.poo.ReflectionUtil;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.registry.Releasable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.thread.ContextThread;

import java.util.LinkedList;

/**
 * Released through Releasable; after release() both stacks are null, so no method that touches
 * them may be called again.
 */
public class WDContexte implements Releasable
{
   /**
    * Message templates indexed by position; getDescriptionPCode, getNomPCodeElement, getPileAppel
    * and the error paths pick entries by fixed index, so reordering this array changes every
    * message that uses it.
    */
   private static final String[] messages = new String[]{decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )), decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )), decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )), decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )), decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )),
      decoder( stringToChars( "" )), decoder( stringToChars( "" )),
      decoder( stringToChars( "" )), decoder( stringToChars( "" )),
      decoder( stringToChars( "" )) };
   /**
    * Stack of PCode entries with the most recent call at index 0; get(i) with a larger i looks at
    * an older caller.
    */
   private LinkedList pcodes = new LinkedList();
   /**
    * Created lazily by empileParcours; stays null until the first push, and every reader checks
    * for null.
    */
   private LinkedList parcours = null;
   /**
    * Set by notifExecFoncWL when the function runs as a thread and cleared by
    * arreterThreadSiNecessaire; volatile because demanderArretThread reads it from another thread.
    */
   private volatile boolean threadActif = false;
   /**
    * Once set by demanderArretThread it is never cleared here, so every later procedure entry or
    * function boundary on the target thread stops that thread.
    */
   private volatile boolean arretDemande = false;
   /**
    * The empty string means no language function is running; isFonctionWLEnCours and
    * getNomFonctionWLEnCours test for it.
    */
   private String idFonctionWL = "";
   private boolean fonctionHF = false;
   private WDErreurNonFatale derniereErreur = null;
   /**
    * Raised by notifErreurNonFatale, cleared by notifExecFoncWL or by isErreurDetectee(true).
    */
   private boolean erreurDetectee = false;
   /**
    * Only desactiverAppelPCodes writes it, setting it to false; nothing in this class sets it back
    * to true.
    */
   private boolean appelPCodeActif = true;
   private UIWindow fenetreFilleEnFermeture = null;

   /**
    * Finds the element that owns the entry at iPosition; when that entry has none, such as a
    * global procedure pushed with a null object, it walks towards older callers and returns the
    * first non-null element. Example: stack [global proc (null), window code (W)] at position 0
    * yields W; null if no entry below has an element.
    */
   private AbstractElement getObjetPCode( PCode pcode, int iPosition )
   {
      AbstractElement result = pcode.objetAPCode;
      if( result == null )
      {
         int i = iPosition + 1;
         int size = pcodes.size();
         while( result == null && i < size )
         {
            result = ( ( PCode )pcodes.get( i ) ).objetAPCode;
            i++;
         }
      }
      return result;
   }

   /**
    * Builds the readable label of one stack entry by choosing a template from codeType and filling
    * it with the element's full name, or the project name when fenetre is null.
    */
   private String getDescriptionPCode( PCode pcode, AbstractElement fenetre )
   {
      String s;
      String result;
      if( fenetre != null )
         s = fenetre.getNomComplet().getString();
      else
         s = WDProjet.getInstance().getNom();

      // Procedure, method, constructor and destructor entries (9, 10, 1119, 1120, 1121) fill the
      // template with the display name of nomProcedure instead of the element name; types 22 to
      // 25, 28, 29, 34 and any unlisted type yield an empty string.
      switch( pcode.codeType )
      {
         case 2:
            result = WDMSG.formatGroupOne( messages[ 49 ], s );
            break;
         case 3:
            result = WDMSG.formatGroupOne( messages[ 67 ], s );
            break;
         case 5:
         case 13:
            result = WDMSG.formatGroupOne( messages[ 69 ], s );
            break;
         case 9:
            // La procedure globale...
            result = WDMSG.formatGroupOne( messages[ 5 ], ReflectionUtil
                  .getNomAffichage( pcode.nomProcedure ));
            break;
         case 10:
            // La procedure locale...
            result = WDMSG.formatGroupOne( messages[ 52 ], ReflectionUtil
                  .getNomAffichage( pcode.nomProcedure ));
            break;
         case 11:
            result = WDMSG.formatGroupOne( messages[ 32 ], s );
            break;
         case 12:
            result = WDMSG.formatGroupOne( messages[ 4 ], s );
            break;
         case 14:
            result = WDMSG.formatGroupOne( messages[ 62 ], s );
            break;
         case 15:
            result = WDMSG.formatGroupOne( messages[ 33 ], s );
            break;
         case 16:
            result = WDMSG.formatGroupOne( messages[ 10 ], s );
            break;
         case 17:
            result = WDMSG.formatGroupOne( messages[ 70 ], s );
            break;
         case 18:
            result = WDMSG.formatGroupOne( messages[ 51 ], s );
            break;
         case 19:
            result = WDMSG.formatGroupOne( messages[ 56 ], s );
            break;
         case 20:
            result = WDMSG.formatGroupOne( messages[ 68 ], s );
            break;
         case 21:
            result = WDMSG.formatGroupOne( messages[ 37 ], s );
            break;
         case 22:
            result = "";
            break;
         case 23:
            result = "";
            break;
         case 24:
            result = "";
            break;
         case 25:
            result = "";
            break;
         case 26:
            result = WDMSG.formatGroupOne( messages[ 26 ], s );
            break;
         case 27:
            result = WDMSG.formatGroupOne( messages[ 59 ], s );
            break;
         case 28:
            result = "";
            break;
         case 29:
            result = "";
            break;
         case 30:
            result = WDMSG.formatGroupOne( messages[ 25 ], s );
            break;
         case 31:
            result = WDMSG.formatGroupOne( messages[ 28 ], s );
            break;
         case 32:
            result = WDMSG.formatGroupOne( messages[ 60 ], s );
            break;
         case 33:
            result = WDMSG.formatGroupOne( messages[ 71 ], s );
            break;
         case 34:
            result = "";
            break;
         case 35:
            result = WDMSG.formatGroupOne( messages[ 48 ], s );
            break;
         case 36:
            result = WDMSG.formatGroupOne( messages[ 16 ], s );
            break;
         case 101:
            result = WDMSG.formatGroupOne( messages[ 22 ], s );
            break;
         case 102:
            result = WDMSG.formatGroupOne( messages[ 14 ], s );
            break;
         case 116:
            result = WDMSG.formatGroupOne( messages[ 30 ], s );
            break;
         case 117:
            result = WDMSG.formatGroupOne( messages[ 39 ], s );
            break;
         case 118:
            result = WDMSG.formatGroupOne( messages[ 20 ], s );
            break;
         case 120:
            result = WDMSG.formatGroupOne( messages[ 9 ], s );
            break;
         case 124:
            result = WDMSG.formatGroupOne( messages[ 40 ], s );
            break;
         case 175:
            result = WDMSG.formatGroupOne( messages[ 27 ], s );
            break;
         case 176:
            result = WDMSG.formatGroupOne( messages[ 1 ], s );
            break;
         case 220:
            result = WDMSG.formatGroupOne( messages[ 29 ], s );
            break;
         case 221:
            result = WDMSG.formatGroupOne( messages[ 19 ], s );
            break;
         case 1101:
            result = WDMSG.formatGroupOne( messages[ 61 ], s );
            break;
         case 1102:
            result = WDMSG.formatGroupOne( messages[ 55 ], s );
            break;
         case 1103:
            result = WDMSG.formatGroupOne( messages[ 7 ], s );
            break;
         case 1104:
            result = WDMSG.formatGroupOne( messages[ 18 ], s );
            break;
         case 1105:
            result = WDMSG.formatGroupOne( messages[ 21 ], s );
            break;
         case 1106:
            result = WDMSG.formatGroupOne( messages[ 47 ], s );
            break;
         case 1107:
            result = WDMSG.formatGroupOne( messages[ 6 ], s );
            break;
         case 1108:
            result = WDMSG.formatGroupOne( messages[ 57 ], s );
            break;
         case 1109:
            result = WDMSG.formatGroupOne( messages[ 65 ], s );
            break;
         case 1110:
            result = WDMSG.formatGroupOne( messages[ 43 ], s );
            break;
         case 1111:
            result = WDMSG.formatGroupOne( messages[ 41 ], s );
            break;
         case 1112:
            result = WDMSG.formatGroupOne( messages[ 12 ], s );
            break;
         case 1114:
            result = WDMSG.formatGroupOne( messages[ 11 ], s );
            break;
         case 1115:
            result = WDMSG.formatGroupOne( messages[ 58 ], s );
            break;
         case 1116:
            result = WDMSG.formatGroupOne( messages[ 50 ], s );
            break;
         case 1117:
            result = WDMSG.formatGroupOne( messages[ 44 ], s );
            break;
         case 1118:
            result = WDMSG.formatGroupOne( messages[ 42 ], s );
            break;
         case 1119:
            result = WDMSG.formatGroupOne( messages[ 63 ], ReflectionUtil
                  .getNomAffichage( pcode.nomProcedure ));
            break;
         case 1120:
            result = WDMSG.formatGroupOne( messages[ 17 ], ReflectionUtil
                  .getNomAffichage( pcode.nomProcedure ));
            break;
         case 1121:
            result = WDMSG.formatGroupOne( messages[ 64 ], ReflectionUtil
                  .getNomAffichage( pcode.nomProcedure ));
            break;
         case 1122:
            result = WDMSG.formatGroupOne( messages[ 3 ], s );
            break;
         case 1123:
            result = WDMSG.formatGroupOne( messages[ 31 ], s );
            break;
         case 1124:
            result = WDMSG.formatGroupOne( messages[ 8 ], s );
            break;
         case 1125:
            result = WDMSG.formatGroupOne( messages[ 34 ], s );
            break;
         case 1126:
            result = WDMSG.formatGroupOne( messages[ 36 ], s );
            break;
         case 1127:
            result = WDMSG.formatGroupOne( messages[ 24 ], s );
            break;
         case 1128:
            result = WDMSG.formatGroupOne( messages[ 46 ], s );
            break;
         case 1129:
            result = WDMSG.formatGroupOne( messages[ 15 ], s );
            break;
         case 1130:
            result = WDMSG.formatGroupOne( messages[ 45 ], s );
            break;
         case 1132:
            result = WDMSG.formatGroupOne( messages[ 38 ], s );
            break;
         case 1133:
            result = WDMSG.formatGroupOne( messages[ 54 ], s );
            break;
         case 1134:
            result = WDMSG.formatGroupOne( messages[ 35 ], s );
            break;
         case 1135:
            result = WDMSG.formatGroupOne( messages[ 53 ], s );
            break;
         case 1136:
            result = WDMSG.formatGroupOne( messages[ 66 ], s );
            break;
         case 1137:
            result = WDMSG.formatGroupOne( messages[ 23 ], s );
            break;
         case 1138:
            result = WDMSG.formatGroupOne( messages[ 13 ], s );
            break;
         case 1139:
            result = WDMSG.formatGroupOne( messages[ 2 ], s );
            break;
         default:
            result = "";
            break;
      }
      return result;
   }

   /**
    * Called when a language function ends: if that function had marked the thread active and a
    * stop was requested meanwhile, the current thread stops here; otherwise only the active mark
    * is cleared.
    */
   private final void arreterThreadSiNecessaire()
   {
      if( threadActif )
      {
         if( arretDemande )
            arreterThread( null );
         threadActif = false;
      }
   }

   /**
    * A null argument means the current thread, which is how every caller in this class uses it. On
    * a thread that is not a ContextThread the whole application is terminated; on the current
    * ContextThread a ThreadDeath unwinds it; a ContextThread other than the current one is left
    * alone.
    */
   private final void arreterThread( Thread th )
   {
      if( th == null )
         th = Thread.currentThread();
      if( !( th instanceof ContextThread ))
      {
         WDProjet.getInstance().terminerApplication();
      }
      else if( Thread.currentThread() == th )
      {
         // ThreadDeath is an Error, so ordinary catch blocks for Exception let it pass and the
         // thread's stack unwinds to its end.
         throw new ThreadDeath();
      }
   }

   private final void marquerThreadActif()
   {
      threadActif = true;
   }

   /**
    * Looks up the window of the current call's context; getFenetreEnCours returns the element
    * itself if it is a window, else its parent window.
    */
   public static AbstractElement getMaFenetre()
   {
      return ( AbstractElement )WDAppelContexte.getContexte()
            .getFenetreEnCours();
   }

   /**
    * Reports an error through WDErreurManager when no child window is being closed, then returns
    * whatever setFenetreFilleEnFermeture last stored.
    */
   public static final AbstractElement getMaFenetreFille()
   {
      UIWindow fenetre = WDAppelContexte.getContexte()
            .getFenetreFilleEnFermeture();
      if( fenetre == null )
         WDErreurManager.declencherErreur( new String[]{WDMSG.formatNoArgs( messages[ 0 ] )});
      return ( AbstractElement )fenetre;
   }

   /**
    * Delegates to getSourceEnCours, which raises an error when no element is running.
    */
   public static WDObjet getMaSource()
   {
      return WDAppelContexte.getContexte().getSourceEnCours();
   }

   public static AbstractElement getMoiMeme()
   {
      return WDAppelContexte.getContexte().getObjetEnCours();
   }

   /**
    * Delegates to getParentEnCours on the current call's context, which raises an error when no
    * element is running.
    */
   public static AbstractElement getMonParent()
   {

      return WDAppelContexte.getContexte().getParentEnCours();
   }

   // Decodes a string by XOR with a key that cycles every 5 characters
   private static String decoder( char[] cDonnee )
   {
      for( int i = 0,
            iTaille = cDonnee.length; iTaille > i; i++ )
      {
         int iCle;
         switch( i % 5 )
         {
            case 0:
               iCle = 84;
               break;
            case 1:
               iCle = 115;
               break;
            case 2:
               iCle = 49;
               break;
            case 3:
               iCle = 101;
               break;
            default:
               iCle = 90;
               break;
         }
         cDonnee[ i ] = ( char )( cDonnee[ i ] ^ iCle );
      }
      // Interning returns the shared instance, so equal decoded strings are the same object.
      return new String( cDonnee ).intern();
   }

   /**
    * toCharArray returns a new array, so decoder can change it in place without touching the
    * literal; a one-character input is XORed with 90 first, longer inputs pass through unchanged.
    */
   private static char[] stringToChars( String sCle )
   {
      char[] cCle = sCle.toCharArray();
      if( cCle.length == 1 )
         cCle[ 0 ] = ( char )( cCle[ 0 ] ^ 90 );
      return cCle;
   }

   /**
    * Attaches a new ErreurTraitement to the innermost entry only, so the handling lasts until
    * finPCode pops that entry; on an empty stack nothing happens.
    */
   public void activerGestionAutoErreurNonFatale( final int iTraitement,
         final Object parametre )
         throws WDErreurNonFatale
   {
      if( !pcodes.isEmpty())
      {
         PCode pcode = ( PCode )pcodes.getFirst();
         pcode.actionErreur = new ErreurTraitement( this, iTraitement, parametre,
               pcode );
      }
   }

   /**
    * Called from another thread to stop threadRef; returns true only if the active thread was seen
    * to end within the wait. The flag is set even when no thread is active, so a later thread
    * start will stop at its first check.
    */
   public final boolean demanderArretThread( int iTimeout, Thread threadRef )
   {
      arretDemande = true;
      boolean res = false;
      if( threadActif )
      {
         long lDebutAttente = System.currentTimeMillis();
         try
         {
            // A negative timeout waits without limit; Thread.join(0) also waits without limit, so
            // zero behaves the same way.
            if( iTimeout < 0 )
               threadRef.join();
            else
               threadRef.join( iTimeout );
         }
         catch( InterruptedException e )
         {
            // An interrupted wait reports failure, but the stop request stays set.
            return res;
         }
         if( iTimeout > 0 )
         {
            long lFinAttente = System.currentTimeMillis();
            // join returns either when the thread ends or when the time runs out, so elapsed time
            // is used to tell them apart. Example: timeout 500, join returns after 120 ms gives
            // true; after 500 ms gives false, even if the thread ended right at the limit.
            if( ( lFinAttente - lDebutAttente ) >= iTimeout )
            {
               return res;
            }
         }
         res = true;
      }
      return res;
   }

   /**
    * Pops the most recent IWDParcours, or returns null when none was pushed or all were popped.
    */
   public IWDParcours depileParcours()
   {
      return parcours != null && !parcours.isEmpty()
            ? ( IWDParcours )parcours.removeFirst()
            : null;
   }

   public final void desactiverAppelPCodes()
   {
      appelPCodeActif = false;
   }

   /**
    * Pushes at the head, so getLastParcours and depileParcours see this object first.
    */
   public void empileParcours( IWDParcours parcours2 )
   {
      if( parcours == null )
      {
         parcours = new LinkedList();
      }
      parcours.addFirst( parcours2 );
   }

   /**
    * Replaces any end action already set on the innermost entry; finPCode runs it when that entry
    * is popped. Ignored on an empty stack.
    */
   public void enregistrerActionFinPCode( ActionFinPCode codeFin )
   {
      if( !pcodes.isEmpty())
      {
         ( ( PCode )pcodes.getFirst() ).actionFin = codeFin;
      }
   }

   /**
    * Runs the error handler of the entry at iIndex. In modes 5 and 6 a handler that throws passes
    * the original error on to the next older entry, and the chain stops at the first entry without
    * a handler or at the bottom. The error is not declared in the signature, so WDErreurNonFatale
    * is unchecked.
    */
   public void executerTraitementErreurNonFatale(
         WDErreurNonFatale erreurNonFatale, int iIndex )
   {
      if( iIndex < pcodes.size())
      {
         PCode code = ( PCode )pcodes.get( iIndex );
         if( code.actionErreur != null )
         {
            // Example: three entries, index 0 in mode 5 throws, index 1 in mode 6 handles it and
            // returns; control comes back to index 0, which then rethrows the error to the caller.
            if( code.actionErreur.getMode() == 5
                  || code.actionErreur.getMode() == 6 )
            {
               try
               {
                  // Records the depth being handled so the handler can tell which stack entry it
                  // works on.
                  erreurNonFatale.setIndexPCode( iIndex );
                  code.actionErreur.traiter( erreurNonFatale );
               }
               catch( WDErreurNonFatale err )
               {
                  // The exception from the handler, err, is dropped; the older entry receives the
                  // original error object.
                  if(( iIndex + 1 ) < pcodes.size() )
                     executerTraitementErreurNonFatale( erreurNonFatale,
                           iIndex + 1 );
               }
               // Only the outermost call of this recursion rethrows, whether its handler succeeded
               // or delegated, so one exception leaves this method per error.
               if( iIndex == 0 )
                  throw erreurNonFatale;
            }
            else
            {
               // Other modes call the handler once; anything it throws propagates with no
               // delegation to older entries.
               code.actionErreur.traiter( erreurNonFatale );
            }
         }
      }
   }

   /**
    * Resets the state set by notifExecFoncWL; the thread check must come after, since it may stop
    * the thread.
    */
   public void finExecFoncWL()
   {
      idFonctionWL = "";
      fonctionHF = false;
      arreterThreadSiNecessaire();
   }

   /**
    * Pops the innermost entry; an empty stack is ignored.
    */
   public void finPCode()
   {
      if( !pcodes.isEmpty())
      {
         PCode code = ( PCode )pcodes.removeFirst();
         // The end action runs before release() because release clears actionFin.
         if( code.actionFin != null )
            code.actionFin.executer();
         code.release();
      }
   }

   public final WDErreurNonFatale getDerniereErreurNonFatale()
   {
      return derniereErreur;
   }

   /**
    * Returns null when nothing runs; otherwise the running element if it is a window, else its
    * getFenetreMere(). The generic cast is unchecked, so a caller asking for the wrong UIWindow
    * subtype fails only where the result is used.
    */
   public <T extends UIWindow> T getFenetreEnCours()
   {
      AbstractElement fen = getObjetEnCours();
      if( fen == null )
         return null;
      if( fen.isFenetre())
         return ( T )fen;
      return ( T )fen.getFenetreMere();
   }

   public final UIWindow getFenetreFilleEnFermeture()
   {
      return fenetreFilleEnFermeture;
   }

   public final String getIdFonctionWLEnCours()
   {
      return idFonctionWL;
   }

   /**
    * Only PCodeValeur entries, pushed by the class constructor, destructor and method init calls,
    * carry an instance; any other innermost entry gives null.
    */
   public WDObjet getInstanceEnCours()
   {
      if( !pcodes.isEmpty())
      {
         PCode code = ( PCode )pcodes.getFirst();
         if( code instanceof PCodeValeur )
         {
            return ( ( PCodeValeur )code ).valeur;
         }
      }
      return null;
   }

   public PCode getLastPCode()
   {
      return !pcodes.isEmpty() ? ( PCode )pcodes.getFirst() : null;
   }

   public IWDParcours getLastParcours()
   {
      return parcours != null && !parcours.isEmpty()
            ? ( IWDParcours )parcours.getFirst()
            : null;
   }

   /**
    * Returns the texte stored by the init call that pushed the innermost PCodeValeur entry, or an
    * empty string for any other entry or an empty stack.
    */
   public String getNomClasseWLEnCours()
   {
      if( !pcodes.isEmpty())
      {
         PCode code = ( PCode )pcodes.getFirst();
         if( code instanceof PCodeValeur )
         {
            return ( ( PCodeValeur )code ).texte;
         }
      }
      return "";
   }


   /**
    * Resolves the stored identifier through WDMSG.getText; nothing is looked up when no function
    * is running.
    */
   public String getNomFonctionWLEnCours()
   {
      return !idFonctionWL.equals( "" ) ? WDMSG.getText( idFonctionWL ) : "";
   }

   /**
    * The description uses getObjetEnCours, so a top entry without an element borrows the element
    * of the nearest caller that has one.
    */
   public String getNomLastPCode()
   {
      String res;
      PCode pcodeEnCours = getLastPCode();
      if( pcodeEnCours != null )
      {
         res = getDescriptionPCode( pcodeEnCours, getObjetEnCours());
      }
      else
      {
         // With an empty stack the label uses the same template as codeType 14, filled with the
         // project name.
         res = WDMSG.formatGroupOne( messages[ 62 ], WDProjet.getInstance()
               .getNom());
      }
      return res;
   }

   /**
    * A negative index is clamped to 0 and an index at or past the stack size yields an empty
    * string.
    */
   public String getNomPCode( int index )
   {
      index = Math.max( 0, index );
      String result;
      if( index < pcodes.size())
      {
         PCode pcodeEnCours = ( PCode )pcodes.get( index );
         result = getDescriptionPCode( pcodeEnCours, getObjetPCode(
               pcodeEnCours, index ));
      }
      else
         result = "";
      return result;
   }

   /**
    * Gives only the name part of an entry's label, with the same index clamping as getNomPCode.
    */
   public String getNomPCodeElement( int index )
   {
      String res;
      index = Math.max( 0, index );
      if( index < pcodes.size())
      {
         PCode pcode = ( PCode )pcodes.get( index );

         switch( pcode.codeType )
         {
            case 9:
            case 10:
            case 1119:
               res = ReflectionUtil.getNomAffichage( pcode.nomProcedure );
               break;
            // Constructor and destructor entries use the raw class name, not its display name,
            // followed by a suffix from the message table.
            case 1120 :
               res = pcode.nomProcedure + "" + WDMSG.formatGroupNoArgs( messages[ 74 ] );
               break;
            case 1121:
               res = pcode.nomProcedure + "" + WDMSG.formatGroupNoArgs( messages[ 73 ] );
               break;
            // Other entries take the full name of their element, or of the nearest older element,
            // and fall back to the project name.
            default :
               AbstractElement objet = getObjetPCode( pcode, index );
               res = objet != null
                     ? objet.getNomComplet().getString()
                     : WDProjet.getInstance().getNom();
               break;
         }
      }
      else
         res = "";
      return res;
   }

   /**
    * The innermost entry's element, walking down to callers when it has none; null only when the
    * stack is empty or no entry has an element.
    */
   public AbstractElement getObjetEnCours()
   {
      return !pcodes.isEmpty()
            ? getObjetPCode( ( PCode )pcodes.getFirst(), 0 )
            : null;
   }

   /**
    * Raises an error through WDErreurManager when no element is running, then asks the element for
    * its parent.
    */
   public AbstractElement getParentEnCours()
   {
      AbstractElement objetEnCours = getObjetEnCours();
      if( objetEnCours == null )
         WDErreurManager.lancerErreur( WDMSG.formatNoArgs( messages[ 75 ] ));
      return objetEnCours.getMonParent();
   }


   /**
    * Joins the labels from innermost to outermost with a separator taken from the message table;
    * an empty stack gives an empty string. Example: two entries give "inner", separator, "outer".
    */
   public String getPileAppel()
   {
      StringBuffer result = new StringBuffer();
      int sz = pcodes.size();
      for( int i = 0; i < sz; i++ )
      {
         if( i > 0 )
            result.append( messages[ 72 ] );
         result.append( getNomPCode( i ));
      }
      return result.toString();
   }

   /**
    * Same error path as getParentEnCours, then casts the element's source to WDObjet.
    */
   public WDObjet getSourceEnCours()
   {
      AbstractElement objetEnCours = getObjetEnCours();
      if( objetEnCours == null )
         WDErreurManager.lancerErreur( WDMSG.formatNoArgs( messages[ 75 ] ));
      return ( WDObjet )objetEnCours.getMaSource();
   }

   public int getTaillePileAppel()
   {
      return pcodes.size();
   }

   /**
    * Pushes without checking for a stop request, unlike the procedure and method variants.
    */
   public void initPCode( int idPCode, AbstractElement objet )
   {
      PCode pcode = new PCode( idPCode, objet );
      pcodes.addFirst( pcode );
   }

   /**
    * Stores the class name both as nomProcedure for labels and as texte for getNomClasseWLEnCours,
    * and keeps the object being built so getInstanceEnCours can return it. Pushed without a stop
    * check.
    */
   public void initPCodeExecConstructeurClasse( String nomClasse, WDObjet objetExec )
   {
      PCodeValeur pcode = new PCodeValeur( 1120, null );
      pcode.nomProcedure = nomClasse ;
      pcode.valeur = objetExec ;
      pcode.texte = nomClasse ;
      pcodes.addFirst( pcode );
   }


   public void initPCodeExecDestructeurClasse( String nomClasse, WDObjet objetExec )
   {
      PCodeValeur pcode = new PCodeValeur( 1121, null );
      pcode.nomProcedure = nomClasse;
      pcode.valeur = objetExec ;
      pcode.texte = nomClasse;
      pcodes.addFirst( pcode );
   }

   /**
    * Checks for a stop request before pushing, so a stopped thread never enters the method; texte
    * holds the method name here, while nomProcedure holds the class name.
    */
   public void initPCodeExecMethodeClasse( String nomClasse,
                                           WDObjet objetExec,
                                           String nomMethode)
   {
      if( arretDemande )
         arreterThread( null );
      PCodeValeur pcode = new PCodeValeur( 1119,
            null );
      pcode.nomProcedure = nomClasse;
      pcode.valeur = objetExec;
      pcode.texte = nomMethode;
      pcodes.addFirst( pcode );
   }

   /**
    * Stops the thread before the push if a stop was requested; the entry has no element, so
    * element lookups fall through to older callers.
    */
   public void initPCodeExecProcGlobale( String nomProc )
   {
      if( arretDemande )
         arreterThread( null );
      PCode pcode = new PCode( 9, null );
      pcode.nomProcedure = nomProc;
      pcodes.addFirst( pcode );
   }

   /**
    * Same stop check as the other procedure entries; the entry carries its own element, so lookups
    * stop at this level.
    */
   public void initPCodeExecProcLocale( String nomProc, AbstractElement objet )
   {
      if( arretDemande )
         arreterThread( null );
      PCode pcode = new PCode( 10, objet );
      pcode.nomProcedure = nomProc;
      pcodes.addFirst( pcode );
   }

   public final boolean isAppelPCodeActif()
   {
      return appelPCodeActif;
   }

   /**
    * Read and optional reset in one call; passing true lets the caller consume the flag so the
    * same error is not reported twice.
    */
   public final boolean isErreurDetectee( boolean raz )
   {
      boolean erreur = erreurDetectee;
      if( raz )
         erreurDetectee = false;
      return erreur;
   }

   /**
    * Looks only at the innermost entry and compares the element by identity, not equals.
    */
   public boolean isExecPCode( int idPCode, AbstractElement objet )
   {
      boolean result = false;
      if( !pcodes.isEmpty())
      {
         PCode p = ( PCode )pcodes.getFirst();
         result = p.codeType == idPCode && p.objetAPCode == objet;
      }
      return result;
   }

   /**
    * True whenever the stack is empty, meaning no code unit has been pushed yet or all have been
    * popped.
    */
   public boolean isExecPCodeInitProjet()
   {
      return pcodes.isEmpty();
   }

   public final boolean isFonctionHFEnCours()
   {
      return fonctionHF;
   }

   public final boolean isFonctionWLEnCours()
   {
      return !idFonctionWL.equals( "" );
   }

   /**
    * Searches every level of the stack; a null objet matches any element, so only the type is
    * compared.
    */
   public final boolean isPCodeEnCours( int pcodeId, AbstractElement objet )
   {
      if( !pcodes.isEmpty())
      {
         for( int i = 0,
               sz = pcodes.size(); i < sz; i++ )
         {
            PCode actualPCode = ( PCode )pcodes.get( i );
            if( actualPCode.codeType == pcodeId
                  && ( objet == null || actualPCode.objetAPCode == objet ))
               return true;
         }
      }
      return false;
   }

   /**
    * Keeps only the latest error; the flag is cleared by notifExecFoncWL at the next function
    * start, but derniereErreur stays until another error or release.
    */
   public final void notifErreurNonFatale( WDErreurNonFatale erreurNonFatale )
   {
      derniereErreur = erreurNonFatale;
      erreurDetectee = true;
   }

   /**
    * A pending stop request is honoured before any state changes, so a stopped thread never starts
    * the next function.
    */
   public void notifExecFoncWL( String idFoncWLExec, boolean bIsThread,
                                boolean bFonctionHF )
   {
      if( arretDemande )
         arreterThread( null );
      idFonctionWL = idFoncWLExec;
      erreurDetectee = false;
      fonctionHF = bFonctionHF;
      // Only a threaded function marks the thread active, which is what lets finExecFoncWL and
      // demanderArretThread act on it.
      if( bIsThread )
         marquerThreadActif();
   }

   /**
    * Releases every PCode and every non-null IWDParcours before clearing the lists, then drops the
    * references so this context holds nothing afterwards.
    */
   @Override
   public void release()
   {
      if( pcodes != null )
      {
         for( PCode p : ( LinkedList<PCode> )pcodes )
            p.release();
         pcodes.clear();
         pcodes = null;
      }
      if( parcours != null )
      {
         for( IWDParcours p : ( LinkedList<IWDParcours> )parcours )
         {
            if( p != null )
               p.release();
         }
         parcours.clear();
         parcours = null;
      }
      derniereErreur = null;
      fenetreFilleEnFermeture = null;
   }

   /**
    * Read back by getMaFenetreFille; storing null makes that accessor report an error.
    */
   public final void setFenetreFilleEnFermeture( UIWindow fenetre )
   {
      fenetreFilleEnFermeture = fenetre;
   }

   /**
    * One level of the call stack: its type code, the element it runs for, an optional procedure or
    * class name, and optional error and end actions set after the push.
    */
   public static class PCode
   {
      /**
       * Decoded once when the class loads and placed between fields in toString.
       */
      private static final String separateur;
      static
      {
         separateur = decoder(
               stringToChars( "" ));
      }

      /**
       * The constructor always overwrites this initial value.
       */
      int codeType = 14;

      AbstractElement objetAPCode = null;

      String nomProcedure = null;

      ErreurHandler actionErreur = null;

      ActionFinPCode actionFin = null;

      /**
       * The element may be null, as for global procedures and class entries;
       * WDContexte.getObjetPCode then looks further down the stack.
       */
      public PCode( int id, AbstractElement objet )
      {
         codeType = id;
         objetAPCode = objet;
      }

      // Decodes a string by XOR with a key that cycles every 5 characters
      private static String decoder( char[] cDonnee )
      {
         for( int i = 0,
               iTaille = cDonnee.length; iTaille > i; i++ )
         {
            int iCle;
            switch( i % 5 )
            {
               case 0:
                  iCle = 56;
                  break;
               case 1:
                  iCle = 18;
                  break;
               case 2:
                  iCle = 88;
                  break;
               case 3:
                  iCle = 93;
                  break;
               default:
                  iCle = 51;
                  break;
            }
            cDonnee[ i ] = ( char )( cDonnee[ i ] ^ iCle );
         }
         // The interned result lets every PCode share one separator string.
         return new String( cDonnee ).intern();
      }

      /**
       * Same pre-step as the outer class but with 51 for one-character inputs, matching this
       * decoder's fifth key.
       */
      private static char[] stringToChars( String sCle )
      {
         char[] cCle = sCle.toCharArray();
         if( cCle.length == 1 )
            cCle[ 0 ] = ( char )( cCle[ 0 ] ^ 51 );
         return cCle;
      }

      public final int getId()
      {
         return codeType;
      }

      public AbstractElement getObjetAPCode()
      {
         return objetAPCode;
      }

      /**
       * Clears the references to the element and actions so a popped entry keeps none of them
       * alive; codeType and nomProcedure are kept.
       */
      public void release()
      {
         objetAPCode = null;
         actionErreur = null;
         actionFin = null;
      }

      public final void setId( int id )
      {
         codeType = id;
      }

      /**
       * Produces type, separator, element name or an empty string, separator, procedure name; a
       * missing procedure name prints as "null" through string concatenation.
       */
      @Override
      public String toString()
      {
         return codeType + separateur
               + ( objetAPCode != null ? objetAPCode._getNom() : "" )
               + separateur + nomProcedure;
      }
   }

}
