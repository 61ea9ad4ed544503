/*
 * Declares the activity lifecycle, key, menu and result hooks that a host activity implements,
 * plus accessors for its WDFenetre window, the underlying Activity and whether it is active. The
 * task classes in this package go through getActivity and getFenetre to forward events to the
 * window.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public interface ActivityCallbacks
{
	void onBackPressed();

	void onActivityResult(int requestCode,
							int resultCode,
							Intent data);

	void onNewIntent(Intent intent);

	void onConfigurationChanged(Configuration newConfig);

	void onCreate(Bundle savedInstanceState);

	void onWindowFocusChanged(boolean hasFocus);

	boolean onKeyDown(int keyCode, KeyEvent event);

	boolean onCreateOptionsMenu(Menu menu);

	boolean onOptionsItemSelected(MenuItem item);

	void onResume();

	void onSaveInstanceState(Bundle outState);

	void onStop();

	WDFenetre getFenetre();

	boolean isActive();

	void onDestroy();

	void onRestart();

	Activity getActivity();

	void onStart();

	void onLowMemory();

	void onUserInteraction();
}
