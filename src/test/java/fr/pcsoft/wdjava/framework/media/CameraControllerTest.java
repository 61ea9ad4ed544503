/*
 * Registers one back-facing camera with Robolectric's camera shadow, opens it through the
 * CameraController singleton, reads one property, then releases it.
 */
package fr.pcsoft.wdjava.framework.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

// The camera control on Robolectric's camera shadows: open, read the camera number, release
@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest
{
	@Test
	public void ouvreLitEtLibereLaCamera() throws MediaException
	{
		// Only the construction of the project matters here; its reference is not kept.
		new WDProjet()
		{
		};
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		// Camera id 0 is registered with the shadow so that ensureCameraOpen has a camera to open.
		ShadowCamera.addCameraInfo(0, info);
		CameraController camera = CameraController.getInstance();
		camera.ensureCameraOpen();
		assertNotNull(camera.mCamera);
		// The property names are hidden strings (empty): the first one tested, the camera number, answers
		assertEquals(1, camera.getProperty("").getInt());
		assertFalse(camera.isPreviewing());
		camera.releaseCamera();
		// releaseCamera sets mCamera back to null.
		assertNull(camera.mCamera);
	}
}
