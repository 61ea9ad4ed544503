/*
 * Exports itself through Java RMI and tracks whether it is still exported. deconnection removes it
 * only when no call is running, while unexport removes it in all cases.
 */
package fr.pcsoft.wdjava.framework.rmi;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Serveur d'appels distants sur le RMI de Java : exporté sur un port anonyme.
 */
public class WDServeurRMI implements IWDServeurRMI, Remote
{
	/**
	 * Tells unexport whether there is anything to remove.
	 */
	private boolean exporte = false;

	@Override
	public void export()
	{
		try
		{
			// Port 0 lets the RMI runtime choose any free port.
			UnicastRemoteObject.exportObject(this, 0);
			this.exporte = true;
		}
		catch (RemoteException e)
		{
			WDErreurManager.raiseError(e);
		}
	}

	/**
	 * Retire le serveur sans couper les appels en cours : il reste exporté tant qu'un appel est en cours.
	 */
	@Override
	public void deconnection()
	{
		try
		{
			// unexportObject with force false returns false while calls are pending. The flag then
			// stays true, and unexport can still remove the server.
			this.exporte = this.exporte && !UnicastRemoteObject.unexportObject(this, false);
		}
		catch (NoSuchObjectException e)
		{
			// The runtime no longer knows this object, so it is no longer exported.
			this.exporte = false;
		}
	}

	/**
	 * Retire le serveur, appels en cours compris.
	 */
	@Override
	public void unexport()
	{
		try
		{
			if (this.exporte)
			{
				UnicastRemoteObject.unexportObject(this, true);
			}
		}
		catch (NoSuchObjectException e)
		{
		}
		// Cleared even when removal threw, so repeated calls do nothing further.
		this.exporte = false;
	}
}
