/*
 * Base Android activity that forwards its lifecycle to the window returned by getFenetre. Create,
 * start, resume and stop each run a one-shot task object that receives the Rappels adapter.
 * Finish, destroy, configuration and menu events call the window's activity_ methods directly.
 * ActivityHolder keeps the current activity: it is set on create and on resume, and cleared on
 * destroy only if it still points to this instance. Requests sent through startActivityForResult
 * are recorded in ActivityHolder, so that onActivityResult can hand each result back to the code
 * waiting for it.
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

/**
 * Activité d'une fenêtre : chaque fenêtre générée déclare sa classe WDActiviteFenetre qui étend celle-ci et
 * rend son objet fenêtre (getFenetre). Le cycle de vie de l'activité est transmis à la fenêtre.
 */
public abstract class WDActivite extends Activity
{
	/**
	 * One adapter per activity is handed to every lifecycle task, so the tasks see the framework
	 * view of this activity rather than the raw Activity.
	 */
	private final Rappels m_rappels = new Rappels();
	/**
	 * True between onResume and onPause; Rappels.isActive reads it.
	 */
	private boolean m_bActive = false;

	/** Fenêtre affichée par l'activité. */
	protected abstract WDFenetre getFenetre();

	/** Interface de l'activité vue par le framework. */
	public ActivityCallbacks getRappels()
	{
		return m_rappels;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The activity is registered as current before the create task runs, so code executed
		// while the window is created can find it.
		ActivityHolder.setActivity(this);
		new ActivityCreateTask(getFenetre(), m_rappels, savedInstanceState).run();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		new ActivityStartTask(getFenetre(), m_rappels).run();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_bActive = true;
		// The activity is registered again on resume because another activity may have become
		// current in between.
		ActivityHolder.setActivity(this);
		new ActivityResumeTask(m_rappels).run();
	}

	@Override
	protected void onPause()
	{
		// The flag is cleared before super.onPause, so isActive already returns false while the
		// platform pauses the activity.
		m_bActive = false;
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		new ActivityStopTask(m_rappels).run();
	}

	@Override
	public void finish()
	{
		// The window is told before super.finish, so its finish handling runs while the activity
		// is still running.
		getFenetre().activity_onFinish(this);
		super.finish();
	}

	@Override
	protected void onDestroy()
	{
		getFenetre().activity_onDestroy(this);
		// The holder is cleared only if it still holds this instance, because a newer activity may
		// already have replaced it, and clearing it then would lose the newer one.
		if (ActivityHolder.getActivity() == this)
		{
			ActivityHolder.setActivity(null);
		}
		super.onDestroy();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options)
	{
		// The request is recorded before the launch, so its result can be matched to it in
		// onActivityResult.
		ActivityHolder.memoriserDemande(requestCode, intent);
		super.startActivityForResult(intent, requestCode, options);
	}

	/** Résultat d'une activité lancée par le framework (scanner, appareil photo...) : diffusé à celui qui l'attend. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ActivityHolder.diffuserResultat(this, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		getFenetre().activity_onConfigurationChanged(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// When the window reports that it built the menu, the platform default is skipped;
		// otherwise super decides the result.
		return getFenetre().activity_onCreateOptionsMenu(this, menu) || super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Same rule as menu creation: the platform handles the item only when the window returns
		// false.
		return getFenetre().activity_onOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
	}

	/**
	 * L'activité vue par le framework (tâches du cycle de vie). getFenetre() y est public, alors qu'il est
	 * protégé dans les activités générées.
	 */
	private final class Rappels implements ActivityCallbacks
	{
		/**
		 * Each adapter method calls the same-named method of the enclosing activity. Calling a
		 * lifecycle method through it therefore runs this class's override again, including the
		 * forwarding to the window and the task it starts.
		 */
		@Override
		public void onBackPressed()
		{
			WDActivite.this.onBackPressed();
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			WDActivite.this.onActivityResult(requestCode, resultCode, data);
		}

		@Override
		public void onNewIntent(Intent intent)
		{
			WDActivite.this.onNewIntent(intent);
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig)
		{
			WDActivite.this.onConfigurationChanged(newConfig);
		}

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			WDActivite.this.onCreate(savedInstanceState);
		}

		@Override
		public void onWindowFocusChanged(boolean hasFocus)
		{
			WDActivite.this.onWindowFocusChanged(hasFocus);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			return WDActivite.this.onKeyDown(keyCode, event);
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu)
		{
			return WDActivite.this.onCreateOptionsMenu(menu);
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
			return WDActivite.this.onOptionsItemSelected(item);
		}

		@Override
		public void onResume()
		{
			WDActivite.this.onResume();
		}

		@Override
		public void onSaveInstanceState(Bundle outState)
		{
			WDActivite.this.onSaveInstanceState(outState);
		}

		@Override
		public void onStop()
		{
			WDActivite.this.onStop();
		}

		@Override
		public WDFenetre getFenetre()
		{
			return WDActivite.this.getFenetre();
		}

		@Override
		public boolean isActive()
		{
			// Reads the flag that onResume sets and onPause clears.
			return m_bActive;
		}

		@Override
		public void onDestroy()
		{
			WDActivite.this.onDestroy();
		}

		@Override
		public void onRestart()
		{
			WDActivite.this.onRestart();
		}

		@Override
		public Activity getActivity()
		{
			// Gives the tasks the real Activity for calls that need the platform object.
			return WDActivite.this;
		}

		@Override
		public void onStart()
		{
			WDActivite.this.onStart();
		}

		@Override
		public void onLowMemory()
		{
			WDActivite.this.onLowMemory();
		}

		@Override
		public void onUserInteraction()
		{
			WDActivite.this.onUserInteraction();
		}
	}
}
