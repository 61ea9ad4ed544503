/*
 * On any MediaRecorder error, whatever its what and extra codes, passes the recorder and the
 * stored surface holder to the owner's releaseRecorder.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	final CameraController owner;
	final SurfaceHolder holder;

	RecorderErrorListener(final CameraController _owner, final SurfaceHolder _holder) {
		super();
		owner = _owner;
		holder = _holder;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		owner.releaseRecorder(mr, holder);
	}

}
