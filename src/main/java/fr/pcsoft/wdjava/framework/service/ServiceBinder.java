/*
 * Binder returned to clients in the same process so they can reach the local service object
 * directly.
 */
package fr.pcsoft.wdjava.framework.service;

import android.os.Binder;

/**
 * Lien rendu aux clients du service local (dans le même processus) : donne accès au service.
 */
public class ServiceBinder extends Binder
{
	/**
	 * Set once at creation; the same service is returned to every client.
	 */
	private final WDServiceLocal service;

	public ServiceBinder(WDServiceLocal service)
	{
		this.service = service;
	}

	public WDServiceLocal getService()
	{
		return service;
	}
}
