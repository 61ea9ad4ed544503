/*
 * Callback with one method, onComplete, for signalling that a capture has finished.
 */
package fr.pcsoft.wdjava.framework.media;

public interface CaptureCallback {
	void onComplete();
}
