/*
 * Copies each orientation reading from the system listener into the owning CameraController's
 * mOrientation field, replacing the previous value.
 */
package fr.pcsoft.wdjava.framework.media;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener {
	final CameraController owner;

	OrientationListener(final CameraController _controler, final Context ctx) {
		super(ctx);
		owner = _controler;
	}

	@Override
	public void onOrientationChanged(int _orientation) {
		owner.mOrientation = _orientation;
	}

}
