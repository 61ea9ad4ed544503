/*
 * Timed operation that takes one picture with the controller's open camera. run hands takePicture
 * a PhotoCallback bound to this task, and that callback ends the task through reportError and
 * finishCapture.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.charset.TimedOperation;

/**
 * Prise d'une photo par l'appareil photo du champ Caméra : attend que PhotoCallback ait écrit l'image.
 */
final class PhotoCapture extends TimedOperation<String>
{
	final CameraController owner;

	final String filePath;

	final Camera.Parameters parameters;

	PhotoCapture(final CameraController _owner, final String _filePath, final Camera.Parameters _parameters)
	{
		owner = _owner;
		filePath = _filePath;
		parameters = _parameters;
	}

	// Permet au callback de la photo de signaler une erreur sur la tâche
	static void reportError(final PhotoCapture capture, final Exception e)
	{
		capture.setError(e);
	}

	/** La photo est écrite (ou a échoué) : la tâche est terminée. */
	void finishCapture()
	{
		// filePath is always set as the result, so an error reported earlier still comes with the
		// path.
		setResult(filePath);
		finish();
	}

	@Override
	protected void run()
	{
		// mCamera must already be open. takePicture is asynchronous and returns before the picture
		// exists.
		owner.mCamera.takePicture(null, null, new PhotoCallback(this));
	}
}
