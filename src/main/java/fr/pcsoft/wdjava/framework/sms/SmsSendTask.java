/*
 * Sends one SMS and completes the timed operation when the system broadcasts the send result. A
 * receiver for a package-specific action is registered before sending, and a one-shot pending
 * intent of that action is passed to the telephony SmsManager. The receiver stores the result
 * code, unregisters itself and finishes the task.
 */
package fr.pcsoft.wdjava.framework.sms;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * Envoi d'un SMS par le SmsManager d'Android ; le résultat est le code que le système renvoie pour l'envoi
 * (Activity.RESULT_OK ou SmsManager.RESULT_ERROR_xxx).
 */
final class SmsSendTask extends TimedOperation<Integer>
{
	private final String texte;
	private final String numero;

	SmsSendTask(String texte, String numero)
	{
		this.texte = texte;
		this.numero = numero;
	}

	@Override
	protected void run()
	{
		final Context context = WDAppManager.getCtxAndroid();
		// The action name carries the package name, so only this app's send results match the
		// filter.
		final String action = context.getPackageName() + ".SMS_ENVOYE";
		// The receiver is not exported, so only broadcasts from within the app can reach it.
		context.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context ctx, Intent intent)
			{
				try
				{
					// The result code is the one the system attached to the sent broadcast.
					SmsSendTask.this.setResult(Integer.valueOf(getResultCode()));
				}
				finally
				{
					// In finally, the receiver is unregistered and the task finished even if
					// storing the result fails. It handles exactly one broadcast.
					ctx.unregisterReceiver(this);
					SmsSendTask.this.finish();
				}
			}
		}, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
		// The explicit package keeps the broadcast inside this app.
		Intent envoye = new Intent(action).setPackage(context.getPackageName());
		PendingIntent intentionEnvoi = PendingIntent.getBroadcast(context, 0, envoye, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
		// No delivery intent is given, so the result covers sending, not receipt.
		android.telephony.SmsManager.getDefault().sendTextMessage(numero, null, texte, intentionEnvoi, null);
	}
}
