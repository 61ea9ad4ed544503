/*
 * A Thread that runs the given Runnable with its own ContextManager and an optional HF session
 * object, and remembers the ContextThread that created it. When run ends, normally or by an
 * exception, the handlers are released and the session is dropped.
 */
package fr.pcsoft.wdjava.framework.thread;

import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Thread d'exécution de code WL disposant de ses propres contextes (contexte de traitements, session HF...).<br>
 * Les contextes sont libérés à la fin du thread.
 */
public class ContextThread extends Thread
{
	private final ContextManager gestionnaireContextes = new ContextManager();
	private final ContextThread contexteParent;
	private Object sessionHF = null;

	public ContextThread(Runnable traitement, String nom)
	{
		super(traitement, nom);
		Thread threadCourant = Thread.currentThread();
		// The parent is taken at construction, on the creating thread, not when the thread starts.
		contexteParent = threadCourant instanceof ContextThread ? (ContextThread) threadCourant : null;
	}

	@Override
	public void run()
	{
		try
		{
			super.run();
		}
		finally
		{
			gestionnaireContextes.releaseHandlers();
			sessionHF = null;
		}
	}

	/**
	 * Lance l'exécution du thread.
	 */
	public void execute()
	{
		start();
	}

	public final ContextManager getContextManager()
	{
		return gestionnaireContextes;
	}

	/**
	 * @return le thread WL qui a créé celui-ci, null s'il a été créé par un autre thread
	 */
	public final ContextThread getParentContext()
	{
		return contexteParent;
	}

	public final Object getHfSession()
	{
		return sessionHF;
	}

	public final void setHfSession(Object session)
	{
		sessionHF = session;
	}
}
