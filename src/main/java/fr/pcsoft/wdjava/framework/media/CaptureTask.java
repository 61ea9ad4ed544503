/*
 * Runs one photo or video capture as a timed operation. run creates an empty media store entry,
 * points the system capture intent at it, starts the activity and registers a
 * CaptureResultReceiver filtered on the intent's action. The receiver later calls onFileCaptured
 * with the path and onComplete to end the task. If no capture app exists, the task ends at once
 * with a MediaException.
 */
package fr.pcsoft.wdjava.framework.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * Capture d'une photo (type 2) ou d'une vidéo par l'application appareil photo du système : l'image est écrite
 * dans une entrée de la médiathèque créée pour elle, et CaptureResultReceiver donne le chemin du fichier capturé.
 */
final class CaptureTask extends TimedOperation<String>
{
	final CameraController owner;

	/**
	 * Only the value 2 selects a photo; every other value captures video.
	 */
	final int nTypeCapture;

	final Activity activiteEnCours;

	// Date (en secondes) du lancement : une image plus ancienne n'est pas celle de la capture
	final long lDateCourante;

	CaptureTask(final CameraController _owner, final int _nTypeCapture, final Activity _activite, final long _lDate)
	{
		owner = _owner;
		nTypeCapture = _nTypeCapture;
		activiteEnCours = _activite;
		lDateCourante = _lDate;
	}

	/**
	 * Only stores the result; the task stays open until onComplete calls finish.
	 */
	void onFileCaptured(final String chemin)
	{
		setResult(chemin);
	}

	void onComplete()
	{
		finish();
	}

	@Override
	protected void run()
	{
		final boolean bPhoto = nTypeCapture == 2;
		// insert may return null. The intent then carries no EXTRA_OUTPUT, and the receiver is
		// given a null Uri.
		Uri sortie = activiteEnCours.getContentResolver().insert(bPhoto ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
			: MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		Intent intent = new Intent(bPhoto ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
		if (sortie != null)
			intent.putExtra(MediaStore.EXTRA_OUTPUT, sortie);
		try
		{
			activiteEnCours.startActivityForResult(intent, bPhoto ? ActivityHolder.NOTIF_CAPTURE_IMAGE : ActivityHolder.NOTIF_CAPTURE_VIDEO);
			// Registration comes after the start, so an ActivityNotFoundException skips it and no
			// receiver is left behind for a task that has already failed.
			ActivityHolder.enregistrerRecepteur(activiteEnCours, new CaptureResultReceiver(this, sortie, null),
				new IntentFilter(intent.getAction()));
		}
		catch (ActivityNotFoundException e)
		{
			// Setting the error and then finishing releases the waiting side with the failure,
			// instead of leaving it waiting for a result that cannot come.
			setError(new MediaException(e.getMessage()));
			finish();
		}
	}
}
