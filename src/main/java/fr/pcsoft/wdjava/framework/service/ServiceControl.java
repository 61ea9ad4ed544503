/*
 * Contract for a service that runs ContextThread requests, starts with a notification, reports its
 * running state and stops.
 */
package fr.pcsoft.wdjava.framework.service;

import fr.pcsoft.wdjava.framework.notification.NotificationInfo;
import fr.pcsoft.wdjava.framework.thread.ContextThread;

public interface ServiceControl {
	void handleRequest(ContextThread thread);

	void start(NotificationInfo notifyInfo);

	boolean isRunning();

	void stop();
}
