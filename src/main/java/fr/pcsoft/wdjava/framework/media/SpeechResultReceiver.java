/*
 * Broadcast receiver for a single speech recognition answer, bound to the task that registered it.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import java.util.ArrayList;

/**
 * Reçoit le résultat de l'activité de reconnaissance vocale : le texte le plus probable termine la tâche ; une
 * annulation ou un échec lui transmet une erreur.
 */
class SpeechResultReceiver extends BroadcastReceiver
{
	final SpeechRecognitionTask task;

	SpeechResultReceiver(SpeechRecognitionTask task)
	{
		this.task = task;
	}

	@Override
	public void onReceive(Context context, Intent receivedIntent)
	{
		try
		{
			// A missing return code counts as RESULT_CANCELED, so a broadcast without one becomes
			// an error.
			int resultCode = receivedIntent.getIntExtra(ActivityHolder.EXTRA_CODE_RETOUR, Activity.RESULT_CANCELED);
			ArrayList<String> textes = receivedIntent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// A RESULT_OK with a null or empty list is also an error, and the MediaException
			// carries the result code.
			if (resultCode == Activity.RESULT_OK && textes != null && !textes.isEmpty())
				task.setResult(textes.get(0));
			else
				task.reportError(new MediaException("", resultCode));
		}
		finally
		{
			// finally unregisters and finishes even when reading the extras throws, so the task
			// never stays waiting and the receiver handles only one answer.
			task.activity.unregisterReceiver(this);
			task.finish();
		}
	}
}
