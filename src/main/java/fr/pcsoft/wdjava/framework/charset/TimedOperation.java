/*
 * Runs an asynchronous task and blocks the caller until the task reports completion or a time
 * limit ends. A subclass implements run() and calls finish() when its work is complete, either
 * before run returns or later. If run returns without finishing, execute opens a modal loop, can
 * show a wait indicator, and waits in ModalLoop.run for the message that finish posts with the
 * same id. Errors stored through setError are rethrown after the wait. A timeout can also raise an
 * exception when the caller asks for it. The result travels back through setResult and getResult.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.os.Message;

import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class TimedOperation<T>
{
  /**
   * Message key formatted into the exception that execute throws on timeout.
   */
  private final static String         errorMessageKey = decryptChars(prepareChars(""));

  public final static int             OPTION_AFFICHE_SABLIER = 1;
  public final static int             OPTION_EXCEPTION_TIMEOUT = 2;

  /**
   * Read once per instance; when false, execute calls ModalLoop.prepare before run and never shows
   * the wait indicator.
   */
  private final boolean               supported = fr.pcsoft.wdjava.framework.support.SupportChecker.isSupported();
  /**
   * Id returned by ModalLoop.createLoop; finish posts a message with this value so that the
   * waiting loop can end.
   */
  private int                         messageWhat = -1;
  private boolean                     done = false;
  private Exception                   error = null;
  private T                           result = null;

  /**
   * Reverses a per-character XOR whose key cycles through five values by index modulo 5, then
   * interns the result.
   */
  private static String decryptChars( char[] in )
  {
    int l = in.length;
    for( int i = 0; l > i; i++ )
    {
      char c = in[i];
      int k = 0;
      switch( i % 5 )
      {
        case 0:
          k = 15;
          break;
        case 1:
          k = 105;
          break;
        case 2:
          k = 36;
          break;
        case 3:
          k = 29;
          break;
        default:
          k = 21;
          break;
      }
      // déchiffrement par XOR avec une clé cyclique
      in[i] = (char) (k ^ c);
    }
    return new String(in).intern();
  }

  private static char[] prepareChars( String in )
  {
    char[] result = in.toCharArray();
    if( result.length == 1 )
    {
      // A one-character input is XORed with 21 here and then with 15 in decryptChars, since index
      // 0 uses that key.
      result[0] = (char) (21 ^ result[0]);
    }
    return result;
  }

  /**
   * Posts the message at most once, because done is set afterward and checked first; this is what
   * releases a blocked execute.
   */
  public void finish()
  {
    if( !isDone() )
    {
      Message.obtain(fr.pcsoft.wdandroid.modal.ModalLoop.getHandler(), messageWhat).sendToTarget();
      done = true;
    }
  }

  public final void execute( int options, String titreAffichage, int tempsMax ) throws Exception
  {
    try
    {
      boolean afficheSablier = false;
      // A negative wait time is clamped to zero before it reaches ModalLoop.run.
      if( tempsMax < 0 )
        tempsMax = 0;
      if( !supported )
        fr.pcsoft.wdandroid.modal.ModalLoop.prepare();
      this.run();
      // If run already called finish, no loop is created and the wait is skipped.
      if( !done )
      {
        messageWhat = fr.pcsoft.wdandroid.modal.ModalLoop.createLoop();
        // The indicator is shown only when option bit 1 is set, support is available, the UI
        // dispatcher is active and the app is not in widget mode.
        if( (options & OPTION_AFFICHE_SABLIER) == OPTION_AFFICHE_SABLIER && supported && fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher.isActive() && !WDAppManager.isModeWidget() )
          afficheSablier = true;
        if( afficheSablier )
        {
          String titre = titreAffichage;
          if( titreAffichage.equals("") )
          {
            // on prend le titre suivant (si possible)
            titre = WDProjet.getInstance().getTitreSuivant();
            if( titre == null )
              titre = "";
          }
          fr.pcsoft.wdjava.framework.ihm.sablier.Sablier.getInstance().afficher(titre, false);
        }
        // et on attend que cela se débloque
        fr.pcsoft.wdandroid.modal.ModalLoop.run((long) tempsMax, messageWhat, 3, null);
        // on masque le sablier
        if( afficheSablier )
          fr.pcsoft.wdjava.framework.ihm.sablier.Sablier.getInstance().masquer();
      }
    }
    catch( Exception e )
    {
      // Exceptions from run, the loop or the indicator are stored here, the same way errors
      // reported by a subclass are stored, and are rethrown below.
      this.setError(e);
    }
    // A stored error is thrown before the timeout check; with option bit 2 set, a wait that ended
    // without finish raises the timeout exception.
    if( error != null )
      throw error;
    // si on a demandé à lever l'exception dans le cas d'un
    // timeout
    if( !done && (options & OPTION_EXCEPTION_TIMEOUT) == OPTION_EXCEPTION_TIMEOUT )
      throw new fr.pcsoft.wdjava.framework.exception.EmptyMessageException(WDMSG.formatNoArgs(errorMessageKey));
  }
  
  protected void setError( Exception error )
  {
    this.error = error;
  }
  
  public final void setResult(T result)
  {
    this.result = result;
  }
  
  public final T getResult()
  {
    return result;
  }
  
  /**
   * Starts the work; the implementation must call finish, directly or later, or execute waits
   * until the time limit.
   */
  protected abstract void run();
  
  public boolean isDone()
  {
    return done;
  }
}
