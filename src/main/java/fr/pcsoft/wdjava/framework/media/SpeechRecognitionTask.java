/*
 * Timed operation that starts the system speech recognizer in free-form mode, with an optional
 * prompt, and registers a SpeechResultReceiver for its answer. The receiver sets either the text
 * or an error and finishes the task. When no recognizer activity exists, run ends the task itself
 * with a MediaException.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.RecognizerIntent;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * Reconnaissance vocale par l'application du système : lance l'activité de reconnaissance et attend le texte
 * reconnu (reçu par SpeechResultReceiver).
 */
public final class SpeechRecognitionTask extends TimedOperation<String>
{
	final String invite;

	final Activity activity;

	public SpeechRecognitionTask(final String _invite, final Activity _activity)
	{
		invite = _invite;
		activity = _activity;
	}

	// Permet au récepteur du résultat de signaler une erreur sur la tâche
	void reportError(final Exception e)
	{
		setError(e);
	}

	@Override
	protected void run()
	{
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// A null prompt and an empty prompt both leave out EXTRA_PROMPT.
		if (invite != null && !invite.equals(""))
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, invite);
		try
		{
			activity.startActivityForResult(intent, ActivityHolder.NOTIF_RECONNAISSANCE_VOCALE);
			// The filter uses the recognizer action, so only broadcasts with that action reach the
			// receiver. The receiver unregisters itself after handling one.
			ActivityHolder.enregistrerRecepteur(activity, new SpeechResultReceiver(this),
				new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
		}
		catch (ActivityNotFoundException e)
		{
			setError(new MediaException(e.getMessage()));
			finish();
		}
	}
}
