/*
 * Test helpers that drive the program under Robolectric the way a user would. Static state holds
 * the windows opened so far and the one on top. lancer starts the launcher, suivre turns each
 * started intent into a built activity, and fermer finishes them all and clears the state for the
 * next test. Answers to dialogs and outside apps are posted to the main looper before the action
 * that needs them, and they run when that action idles the looper. Screen reading and touching
 * walk the view tree depth-first.
 */
package com.calvivik.inventariofree;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvivik.inventariofree.wdgen.GWDPinventario;

import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

/**
 * The host's part, as a user does it under Robolectric: starts the program from its launcher, opens each window
 * that the program starts, answers its dialogs and reads the screen.
 */
public final class Appli
{
	private static Activity s_activite = null;
	/**
	 * Shared by every test in the JVM until fermer clears it; ouvertes hands out this list itself,
	 * so callers see later changes.
	 */
	private static final java.util.List<Activity> s_ouvertes = new java.util.ArrayList<Activity>();

	private Appli()
	{
	}

	/** Launcher and splash: the project starts and asks for its first window (opened by suivre). */
	public static void lancer()
	{
		Robolectric.buildActivity(GWDPinventario.WDLanceur.class).setup();
		// Idling runs the work the launcher posted, which queues the start of the first window for
		// suivre.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens every window activity that the program has started since, and returns the one on top. An answer posted
	 * with repondre just before runs when the first of them shows its dialog.
	 */
	public static Activity suivre()
	{
		Intent intent;
		// getNextStartedActivity consumes each intent, and building a window may start another, so
		// the loop runs until the queue is empty; if nothing was started, the previous top
		// activity (or null) is returned.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
		{
			s_activite = Robolectric.buildActivity(classe(intent), intent).setup().get();
			s_ouvertes.add(s_activite);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return s_activite;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classe(Intent intent)
	{
		try
		{
			// The intent must name its component, as the program's window starts do.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Every window activity opened so far, in order. */
	public static java.util.List<Activity> ouvertes()
	{
		return s_ouvertes;
	}

	/** Ends the session: every window activity opened so far finishes, so that the next lancer starts afresh. */
	public static void fermer()
	{
		for (Activity activite : s_ouvertes)
		{
			activite.finish();
		}
		s_ouvertes.clear();
		s_activite = null;
		// Idling runs whatever the finish calls posted before the next test begins.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Activity on top. */
	public static Activity activite()
	{
		return s_activite;
	}

	/**
	 * Answers the next dialog that the program shows, as a user would: types the text (if any) and presses the button
	 * (1 = positive, 2 = negative, 3 = neutral); its text goes to out.
	 */
	public static void repondre(final String texte, final int bouton, final StringBuilder out)
	{
		// The runnable runs at the next idle of the main looper; if no dialog is showing then, it
		// returns and the answer is spent, not kept for a later dialog.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				Dialog d = ShadowDialog.getLatestDialog();
				if (d == null || !d.isShowing())
				{
					return;
				}
				if (out != null)
				{
					lire(d.getWindow().getDecorView(), out);
				}
				EditText saisie = chercher(d.getWindow().getDecorView(), EditText.class);
				if (texte != null && saisie != null)
				{
					saisie.setText(texte);
				}
				// Any value other than 1 or 2 presses the neutral button.
				int which = bouton == 1 ? AlertDialog.BUTTON_POSITIVE : bouton == 2 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
				Button b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : null;
				if (b != null)
				{
					b.performClick();
				}
				else
				{
					// A dialog that is not an AlertDialog, or has no such button, is just
					// dismissed.
					d.dismiss();
				}
			}
		});
	}

	/** Taps row nLigne (from 0) of a looper, as a user does: its selection code runs. */
	public static void toucherLigne(AbstractElement zoneRepetee, int nLigne)
	{
		// The first AdapterView inside the element is used, and the row index also serves as the
		// item id.
		AdapterView<?> liste = chercher(zoneRepetee.getVue(), AdapterView.class);
		liste.performItemClick(liste, nLigne, nLigne);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Answers the next app that the program starts for a result (scanner, camera, dictation), as that app would: call
	 * it just before the action; the program's request goes to demande, the answer (code, data) comes back to it.
	 */
	public static void repondreApp(final int nCode, final Intent donnees, final Intent[] demande)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			// Kept as a field of this runnable, so the count survives the reposts of this same
			// instance below.
			private int m_nEssais = 0;

			public void run()
			{
				// an outside app is asked by its action, with no component; the program's own windows keep theirs
				Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
				if (intent == null || intent.getComponent() != null)
				{
					// Reposting waits for the program to start the outside app; after 10000 tries
					// it gives up silently.
					if (++m_nEssais < 10000)
					{
						new Handler(Looper.getMainLooper()).post(this);
					}
					return;
				}
				// peek left the intent queued; taking it off here stops suivre from trying to open
				// it as a window.
				demande[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				// The result is delivered to the activity that ActivityHolder reports, keyed by
				// the request intent.
				shadowOf(ActivityHolder.getActivity()).receiveResult(intent, nCode, donnees);
			}
		});
	}

	/** Touches what shows this text: the first row of a list that contains it, else a view whose text it is. */
	public static void toucher(Activity activite, String texte)
	{
		// Lists take precedence over plain views: a row matches when its text contains texte, but
		// a view only when its text equals it.
		AdapterView<?> liste = liste(activite.getWindow().getDecorView(), texte);
		if (liste != null)
		{
			int position = position(liste, texte);
			liste.performItemClick(ligne(liste, position), position, liste.getAdapter().getItemId(position));
		}
		else
		{
			View vue = vue(activite.getWindow().getDecorView(), texte);
			if (vue == null)
			{
				// The error carries the screen text, to show what could have been touched.
				throw new IllegalStateException(texte + " ?\n" + ecran(activite));
			}
			vue.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Chooses an option of the activity's options menu by its text; false if it is greyed (nothing runs). */
	public static boolean menu(Activity activite, String option)
	{
		// A fresh menu is filled by the activity itself, so greyed options reflect its current
		// state; titles must match exactly.
		Menu menu = new RoboMenu(activite);
		activite.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
		{
			if (menu.getItem(i).getTitle().toString().equals(option))
			{
				if (!menu.getItem(i).isEnabled())
				{
					return false;
				}
				shadowOf(activite).clickMenuItem(menu.getItem(i).getItemId());
				shadowOf(Looper.getMainLooper()).idle();
				return true;
			}
		}
		throw new IllegalStateException(option + " ?");
	}

	/**
	 * Long press on what shows this text (a list row or a view), then chooses the option of the context menu that
	 * opens; false if the option is greyed (nothing runs).
	 */
	public static boolean menuContextuel(Activity activite, String texte, String option)
	{
		AdapterView<?> liste = liste(activite.getWindow().getDecorView(), texte);
		View vue = liste != null ? ligne(liste, position(liste, texte)) : vue(activite.getWindow().getDecorView(), texte);
		return menuContextuel(vue, option);
	}

	/** Long press on a view, then chooses an option of the context menu that opens. */
	public static boolean menuContextuel(View vue, String option)
	{
		vue.performLongClick();
		// Expects the long press to show an AlertDialog whose list items are MenuItems.
		AlertDialog dialogue = (AlertDialog) ShadowDialog.getLatestDialog();
		AdapterView<?> options = dialogue.getListView();
		for (int i = 0; i < options.getAdapter().getCount(); i++)
		{
			MenuItem item = (MenuItem) options.getAdapter().getItem(i);
			if (item.getTitle().toString().equals(option))
			{
				if (item.isEnabled())
				{
					options.performItemClick(ligne(options, i), i, i);
				}
				// The dialog is dismissed whether or not the option ran.
				dialogue.dismiss();
				shadowOf(Looper.getMainLooper()).idle();
				return item.isEnabled();
			}
		}
		throw new IllegalStateException(option + " ?");
	}

	// The list that shows a row containing this text
	private static AdapterView<?> liste(View v, String texte)
	{
		if (v instanceof AdapterView && v.isShown() && ((AdapterView<?>) v).getAdapter() != null)
		{
			// A shown list without the text ends this branch; its children are not searched.
			return position((AdapterView<?>) v, texte) >= 0 ? (AdapterView<?>) v : null;
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				AdapterView<?> liste = liste(((ViewGroup) v).getChildAt(i), texte);
				if (liste != null)
				{
					return liste;
				}
			}
		}
		return null;
	}

	private static int position(AdapterView<?> liste, String texte)
	{
		for (int i = 0; i < liste.getAdapter().getCount(); i++)
		{
			// Tabs become '|' as in ecran, so a row copied from that output matches.
			if (String.valueOf(liste.getAdapter().getItem(i)).replace('\t', '|').contains(texte))
			{
				return i;
			}
		}
		return -1;
	}

	// The view of a row, brought into sight first
	private static View ligne(AdapterView<?> liste, int position)
	{
		// A row outside the visible range has no child view. Selecting it and laying the list out
		// again at its current size brings it in, and the child index is then counted from the
		// first visible row.
		if (position < liste.getFirstVisiblePosition() || position > liste.getLastVisiblePosition())
		{
			liste.setSelection(position);
			liste.measure(View.MeasureSpec.makeMeasureSpec(liste.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(liste.getHeight(), View.MeasureSpec.EXACTLY));
			liste.layout(liste.getLeft(), liste.getTop(), liste.getRight(), liste.getBottom());
		}
		return liste.getChildAt(position - liste.getFirstVisiblePosition());
	}

	// A shown view whose text is this one
	private static View vue(View v, String texte)
	{
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(texte))
		{
			return v;
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				View vue = vue(((ViewGroup) v).getChildAt(i), texte);
				if (vue != null)
				{
					return vue;
				}
			}
		}
		return null;
	}

	/** Text of what the activity shows: its title, then each visible text and each row of a list, one a line. */
	public static String ecran(Activity activite)
	{
		StringBuilder out = new StringBuilder();
		out.append("[").append(activite.getTitle()).append("]\n");
		lire(activite.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void lire(View v, StringBuilder out)
	{
		// A view that is not VISIBLE is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE)
		{
			return;
		}
		// A list prints every row of its adapter, including rows off screen, and its child views
		// are not read again.
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null)
		{
			AdapterView<?> liste = (AdapterView<?>) v;
			for (int i = 0; i < liste.getAdapter().getCount(); i++)
			{
				out.append("  | ").append(String.valueOf(liste.getAdapter().getItem(i)).replace('\t', '|')).append('\n');
			}
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
		{
			out.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				lire(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T chercher(View v, Class<T> classe)
	{
		// Pre-order search: the view itself is tried first, then its children in order, and the
		// first match wins.
		if (classe.isInstance(v))
		{
			return (T) v;
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				T t = chercher(((ViewGroup) v).getChildAt(i), classe);
				if (t != null)
				{
					return t;
				}
			}
		}
		return null;
	}
}
