/*
 * Android Service implementing ServiceControl. Binding returns a ServiceBinder wrapping this
 * instance. start puts the service in the foreground under a fixed notification id and holds a
 * wake lock, and stop undoes both. The running flag tracks the state between these two calls.
 */
package fr.pcsoft.wdjava.framework.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.PowerManager;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.notification.NotificationInfo;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.thread.ContextThread;

public class WDServiceLocal
extends Service
implements ServiceControl {

	/**
	 * Every notification passed to start is forced to this id.
	 */
	public static final int ID_NOTIF_FOREGROUND = 525;

	private final IBinder binder;
	private ServiceConnection serviceConnection;
	private PowerManager.WakeLock wakeLock;
	private boolean running;

	public WDServiceLocal() {
		binder = new ServiceBinder(this);
		serviceConnection = null;
		running = false;
		wakeLock = null;
	}

	public final void setServiceConnection(ServiceConnection serviceConnection) {
		this.serviceConnection = serviceConnection;
	}

	@Override
	public final void handleRequest(ContextThread thread) {
		// Delegates directly to the thread's execute, with no scheduling added here.
		thread.execute();
	}

	@Override
	public void start(NotificationInfo notifyInfo) {
		int idNotif = notifyInfo.getId();
		// An id of -1 is accepted silently. Any other id besides 525 triggers a warning, and the
		// id is then overwritten anyway.
		if (idNotif != -1 && idNotif != ID_NOTIF_FOREGROUND) {
			WDErreurManager.showWarning(new String[] { WDMSG.formatNoArgs(strings[1]) });
		}
		notifyInfo.setId(ID_NOTIF_FOREGROUND);
		ServiceRegistry.getInstance().startForeground(this, notifyInfo);
		// The wake lock is created once and reused. Because it is not reference-counted, several
		// start calls are undone by the single release in stop.
		if (wakeLock == null) {
			PowerManager localPowerManager = (PowerManager) WDAppManager.getCtxAndroid().getSystemService(strings[0]);
			wakeLock = localPowerManager.newWakeLock(1, getClass().getName());
			wakeLock.setReferenceCounted(false);
		}
		wakeLock.acquire();
		running = true;
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public void stop() {
		// After release the wake lock is nulled, so the next start creates a fresh one.
		ServiceRegistry.getInstance().stopForeground(this, ID_NOTIF_FOREGROUND);
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		running = false;
	}

	public void unbind() {
		// Does nothing when no connection was set. Clearing the field keeps a second call from
		// unbinding again.
		if (serviceConnection != null) {
			getApplicationContext().unbindService(serviceConnection);
			serviceConnection = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * strings[0] names the system service fetched for the PowerManager, and strings[1] is passed
	 * to WDMSG for the warning.
	 */
	private static final String[] strings = {
		decrypt(toCharArray("")),
		decrypt(toCharArray(""))
	};

	/**
	 * Each char is XORed in place with a key that cycles every five positions (N, Y, -, ~, Q), and
	 * the result is interned.
	 */
	private static String decrypt(char[] data) {
		final int l = data.length;
		for (int i=0;l>i;i++) {
			char d=0;
			switch(i%5) {
				case 0:
					d = 'N';
					break;
				case 1:
					d = 'Y';
					break;
				case 2:
					d = '-';
					break;
				case 3:
					d = '~';
					break;
				default:
					d = 'Q';
					break;
			}
			data[i]^=d;
		}
		return new String(data).intern();
	}

	/**
	 * Only a one-char input gets an extra XOR with 'Q' before decrypt.
	 */
	private static char[] toCharArray(String str) {
		char[] data=str.toCharArray();
		// si la chaine est trop petite, on chiffre le premier caractère
		if (data.length==1) {
			data[0]^='Q';
		}
		return data;
	}

}
