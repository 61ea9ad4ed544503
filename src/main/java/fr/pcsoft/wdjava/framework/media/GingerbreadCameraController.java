/*
 * Camera controller that picks a camera by its index among Camera.getNumberOfCameras and opens it
 * with Camera.open, using camera 0 when no index has been chosen.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

/**
 * Appareil photo des appareils à plusieurs caméras (Android 2.3 et suivants) : la caméra est choisie par son indice.
 */
class GingerbreadCameraController extends CameraController
{
	GingerbreadCameraController()
	{
		super();
	}

	@Override
	protected void setCameraIndex(int pnIndex) throws MediaException
	{
		// -1 is accepted and means no choice. The error message carries the one-based index, so
		// index 3 gives "4".
		if (pnIndex < -1 || pnIndex >= Camera.getNumberOfCameras())
			throw new MediaException(String.valueOf(pnIndex + 1));
		if (pnIndex != mCameraIndex)
		{
			// La caméra ouverte n'est plus la bonne : ses paramètres ne valent pas pour la nouvelle
			releaseCamera();
			resetParameters();
		}
		mCameraIndex = pnIndex;
	}

	@Override
	protected Camera openCamera()
	{
		if (mCameraIndex < 0)
			mCameraIndex = 0;
		return Camera.open(mCameraIndex);
	}
}
