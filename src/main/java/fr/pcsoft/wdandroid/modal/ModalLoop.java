/*
 * Lets code wait for a dialog's answer without returning. createLoop hands out an id and records
 * it in a shared set. run blocks until that id leaves the set or the timeout passes. arreter
 * removes the id, either directly or through the main-thread Handler from getHandler. On the main
 * thread, run pumps the Looper's queue itself by calling MessageQueue.next through reflection, so
 * clicks and dismissals are still dispatched. On other threads it waits on the class monitor,
 * which arreter notifies. createLoop must come before run, since run returns at once for an id
 * that is not in the set.
 */
package fr.pcsoft.wdandroid.modal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Boucle modale : le code qui affiche un dialogue attend la réponse de l'utilisateur sans rendre la main.
 * <p>
 * Sur le thread principal, la boucle traite elle-même les messages du Looper (clics, fermeture du dialogue...)
 * jusqu'à ce que la boucle soit arrêtée (arreter, appelé par l'écouteur de fermeture du dialogue) ; sur un autre
 * thread, elle attend simplement l'arrêt. Les boucles s'imbriquent : un dialogue ouvert pendant un autre a la sienne.
 */
public final class ModalLoop
{
	/**
	 * Last id handed out. Ids start at 1 and grow by one per createLoop, so 0 never names a loop.
	 */
	private static int ms_nDerniereBoucle = 0;
	/**
	 * Ids of loops still running. Guarded by the ModalLoop class lock, which is also the monitor
	 * that run waits on off the main thread.
	 */
	private static final Set<Integer> ms_boucleEnCours = new HashSet<Integer>();
	/**
	 * Reflective handle on MessageQueue.next, looked up once and then reused.
	 */
	private static Method ms_methodeSuivant = null;
	/**
	 * Built lazily by getHandler and rebuilt if it is not bound to the main Looper.
	 */
	private static Handler ms_handler = null;

	private ModalLoop()
	{
	}

	/** Prépare un Looper pour le thread courant s'il n'en a pas. */
	public static void prepare()
	{
		if (Looper.myLooper() == null)
			Looper.prepare();
	}

	/** Crée une nouvelle boucle et rend son identifiant. */
	public static synchronized int createLoop()
	{
		int nId = ++ms_nDerniereBoucle;
		ms_boucleEnCours.add(nId);
		return nId;
	}

	/** Arrête la boucle nId : run(.., nId, ..) rend la main. */
	public static void arreter(final int nId)
	{
		synchronized (ModalLoop.class)
		{
			// Removing an id that is absent has no effect, so stopping a loop twice changes
			// nothing.
			ms_boucleEnCours.remove(nId);
			// Wakes threads blocked in the non-main branch of run so they recheck the set before
			// their wait of up to 1 second ends.
			ModalLoop.class.notifyAll();
		}
		// Réveille la file du thread principal si elle attend un message
		Looper principal = Looper.getMainLooper();
		// The loop test on the main thread is only reached after next() returns, so an empty
		// Runnable is posted to make next() return and the stop be seen.
		if (principal != null)
			new android.os.Handler(principal).post(new Runnable()
			{
				@Override
				public void run()
				{
				}
			});
	}

	/**
	 * Handler du thread principal qui arrête les boucles : un message dont le champ what vaut l'identifiant d'une
	 * boucle (Message.obtain(getHandler(), nId).sendToTarget()) arrête cette boucle.
	 */
	public static synchronized Handler getHandler()
	{
		if (ms_handler == null || ms_handler.getLooper() != Looper.getMainLooper())
		{
			ms_handler = new Handler(Looper.getMainLooper())
			{
				@Override
				public void handleMessage(Message message)
				{
					// message.what carries the loop id; any value is passed to arreter, and an
					// unknown one removes nothing.
					arreter(message.what);
				}
			};
		}
		return ms_handler;
	}

	public static synchronized boolean isEnCours(int nId)
	{
		return ms_boucleEnCours.contains(nId);
	}

	/**
	 * Exécute la boucle nId jusqu'à son arrêt, ou jusqu'à ce que lTimeout millisecondes soient écoulées (0 : sans limite).
	 * nOptions et param sont reçus des appelants (3, null) et ne changent rien au traitement.
	 */
	public static void run(long lTimeout, int nId, int nOptions, Object param)
	{
		// Deadline in wall-clock milliseconds: lTimeout 5000 at time 1000 gives lFin 6000. A
		// lTimeout of 0 or less gives Long.MAX_VALUE, so the time test never ends the loop.
		long lFin = lTimeout > 0 ? System.currentTimeMillis() + lTimeout : Long.MAX_VALUE;
		try
		{
			// Only the main thread pumps its own queue; every other thread, with or without a
			// Looper, takes the waiting branch.
			if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper())
			{
				MessageQueue file = Looper.myQueue();
				// Avec un délai, un message vide posté à l'échéance réveille la file pour ne pas attendre au-delà
				Timer reveil = lTimeout > 0 ? new Timer(true) : null;
				if (reveil != null)
				{
					final Handler handler = new Handler(Looper.myLooper());
					reveil.schedule(new TimerTask()
					{
						@Override
						public void run()
						{
							// The message goes to a plain Handler without a handleMessage
							// override, so dispatching it does nothing except make next() return
							// near the deadline.
							handler.sendEmptyMessage(0);
						}
					}, lTimeout);
				}
				// The stop and the deadline are checked only between messages, so either is
				// noticed after the next message arrives.
				while (isEnCours(nId) && System.currentTimeMillis() < lFin)
				{
					// next() blocks until a message is ready; a null result means the queue is
					// quitting, which ends the loop.
					Message message = (Message) getMethodeSuivant().invoke(file);
					if (message == null)
						break;
					message.getTarget().dispatchMessage(message);
				}
				// Cancelling stops the timer thread so it does not post after the loop has ended.
				if (reveil != null)
					reveil.cancel();
			}
			else
			{
				synchronized (ModalLoop.class)
				{
					// Each wait lasts at most 1 second or the time left. For example, 300 ms
					// before the deadline it waits 300 ms; with no timeout, the 1-second bound
					// applies.
					while (ms_boucleEnCours.contains(nId) && System.currentTimeMillis() < lFin)
						ModalLoop.class.wait(Math.min(1000L, lFin - System.currentTimeMillis()));
				}
			}
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag; the loop ends and the finally block still unregisters
			// the id.
			Thread.currentThread().interrupt();
		}
		catch (ReflectiveOperationException e)
		{
			// A failure to find or call next() is rethrown unchecked, with the cause kept.
			throw new IllegalStateException(e);
		}
		finally
		{
			synchronized (ModalLoop.class)
			{
				// The id is removed on every exit (stop, timeout, interrupt, error), so isEnCours
				// is false afterwards, even for a loop that timed out.
				ms_boucleEnCours.remove(nId);
			}
		}
	}

	// Message suivant de la file (bloque jusqu'à ce qu'un message soit prêt), comme le fait Looper.loop()
	private static synchronized Method getMethodeSuivant() throws NoSuchMethodException
	{
		// The lookup and setAccessible run once, under the class lock.
		if (ms_methodeSuivant == null)
		{
			ms_methodeSuivant = MessageQueue.class.getDeclaredMethod("next");
			ms_methodeSuivant.setAccessible(true);
		}
		return ms_methodeSuivant;
	}
}
