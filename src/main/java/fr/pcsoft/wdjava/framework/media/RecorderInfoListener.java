/*
 * Stops recording once MediaRecorder reports that its maximum duration or maximum file size has
 * been reached. It does so by handing the recorder and its preview surface holder to
 * CameraController.releaseRecorder; other info events are ignored.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
	final CameraController cameraController;
	final SurfaceHolder holder;

	RecorderInfoListener(CameraController cameraController, SurfaceHolder holder) {
		this.cameraController = cameraController;
		this.holder = holder;
	}

	@Override
	public void onInfo(MediaRecorder recorder, int what, int extra) {
		if ((MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED == what)
				|| (MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED == what)) {
			cameraController.releaseRecorder(recorder, holder);
		}
	}

}
