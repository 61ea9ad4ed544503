/*
 * Wraps a subclass's call so it can run as a Runnable. run stores either the result or the thrown
 * exception and marks the task done. getResult then returns that result or rethrows that
 * exception, so the caller must run the task before asking for the result.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.util.concurrent.Callable;

/**
 * Tâche qui calcule un résultat (call) : run() l'exécute dans le fil courant et garde le résultat, ou l'exception
 * levée, que getResult() rend ensuite.
 */
public abstract class ResultTask<T> implements Callable<T>, Runnable
{
	private T result = null;
	private Exception error = null;
	private boolean done = false;

	@Override
	public void run()
	{
		try
		{
			result = call();
		}
		catch (Exception e)
		{
			error = e;
		}
		// done is set in both outcomes, so getResult can tell a task that never ran from one that
		// returned null.
		done = true;
	}

	/**
	 * @return le résultat de call()
	 * @throws Exception l'exception levée par call(), ou IllegalStateException si la tâche n'a pas été exécutée
	 */
	public T getResult() throws Exception
	{
		if (!done)
		{
			throw new IllegalStateException();
		}
		if (error != null)
		{
			throw error;
		}
		return result;
	}
}
