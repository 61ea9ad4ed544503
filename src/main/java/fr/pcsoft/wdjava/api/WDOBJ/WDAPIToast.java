/*
 * Shows a toast through Android's Toast class for the ToastAffiche language function. The three
 * public overloads all lead to afficher, which opens and closes the function context around the
 * call. Duration and alignment codes are turned into Android constants there, and gravite maps
 * each alignment code.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * ToastAffiche : message bref affiché par-dessus l'application, qui disparaît de lui-même.
 */
public class WDAPIToast
{
	/** Durée : 0 courte, 1 longue. */
	private static final int DUREE_LONGUE = 1;
	/** Cadrage horizontal et vertical : 0 à gauche / en haut, 1 au centre, 2 à droite / en bas. */
	private static final int CADRAGE_CENTRE = 1, CADRAGE_FIN = 2;

	public static void toastAffiche(String strMessage)
	{
		toastAffiche(strMessage, 0);
	}

	public static void toastAffiche(String strMessage, int nDuree)
	{
		// Passing -1 for both alignments tells afficher to leave the toast at the system's default
		// position.
		afficher(strMessage, nDuree, -1, -1);
	}

	public static void toastAffiche(String strMessage, int nDuree, int nCadrageVertical, int nCadrageHorizontal)
	{
		afficher(strMessage, nDuree, nCadrageVertical, nCadrageHorizontal);
	}

	private static void afficher(String strMessage, int nDuree, int nCadrageVertical, int nCadrageHorizontal)
	{
		WDContexte contexte = ContextManager.openContext("ToastAffiche");
		try
		{
			// When no activity is available, the application context from WDAppManager is used so
			// the toast can still be created.
			Activity activite = ActivityHolder.getActivity(true);
			// Only a duration of 1 gives LENGTH_LONG, so 0, 5 or -1 all give a short toast.
			Toast toast = Toast.makeText(activite != null ? activite : WDAppManager.getCtxAndroid(), strMessage,
					nDuree == DUREE_LONGUE ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			// Sans cadrage demandé, le toast garde la position par défaut du système
			if (nCadrageVertical >= 0 && nCadrageHorizontal >= 0)
				toast.setGravity(gravite(nCadrageVertical, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM)
						| gravite(nCadrageHorizontal, Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT), 0, 0);
			toast.show();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	private static int gravite(int nCadrage, int nDebut, int nCentre, int nFin)
	{
		// Maps 1 to the centre constant, 2 to the end constant and any other value to the start
		// constant. For example, gravite(2, TOP, CENTER_VERTICAL, BOTTOM) gives BOTTOM, while 0, 7
		// or -3 give TOP.
		return nCadrage == CADRAGE_CENTRE ? nCentre : (nCadrage == CADRAGE_FIN ? nFin : nDebut);
	}
}
