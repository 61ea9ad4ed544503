/*
 * Camera picture callback that writes the captured bytes to the owner's filePath and registers the
 * file as an image once it exists. Any exception is passed to PhotoCapture.reportError. The stream
 * is closed and owner.finishCapture runs in the finally block, whether the write succeeds or
 * fails.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.ihm.gallery.MediaFileRegistry;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PhotoCallback implements Camera.PictureCallback {
	final PhotoCapture owner;

	PhotoCallback(final PhotoCapture _owner) {
		super();
		owner = _owner;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		BufferedOutputStream out = null;
		try {
			File file = FileUtils.createFileIfMissing(owner.filePath, true);
			out = new BufferedOutputStream(new FileOutputStream(file));
			out.write(data);
			out.flush();
			if (file.exists()) {
				MediaFileRegistry.getInstance().register(owner.filePath, MediaFileRegistry.TYPE_IMAGE, 0);
			}
		} catch (Exception e) {
			PhotoCapture.reportError(owner, e);
		} finally {
			if (out != null) {
				try {
					// A failure while closing is ignored so that finishCapture below still runs.
					out.close();
				} catch (IOException e) {
				}
			}
			owner.finishCapture();
		}
	}

}
