/*
 * Keeps the application's current Activity in a static field and relays the results of activities
 * launched for a result. memoriserDemande records the intent action for each request code, and
 * diffuserResultat later rebroadcasts the result under that action to this package's receivers,
 * which are registered through enregistrerRecepteur. The class also defines request codes and the
 * intent action and extra names, and rebuilds call parameters from a bundle. Its state is static,
 * so all callers share one current activity and one pending-request table.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.ElementAllocator;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class ActivityHolder
{
	/**
	 * Each request code is 1 shifted left by 12 and ORed with a small index, so the codes form a
	 * contiguous run that starts at the Bluetooth code and grows by one per constant.
	 */
	public final static int NOTIF_CHANGEMENT_VISIBILITE_BLUETOOTH = 0x01 << 12; // 0x1000
	public final static int NOTIF_CAPTURE_IMAGE = 0x01 << 12 | 0x01; // 0x1001
	public final static int NOTIF_CAPTURE_VIDEO = 0x01 << 12 | 0x02; // 0x1002
	public final static int NOTIF_SCAN_CODE_BARRE = 0x01 << 12 | 0x03; // 0x1003
	public final static int NOTIF_FICHE_CONTACT = 0x01 << 12 | 0x04; // 0x1004
	public final static int NOTIF_SELECTION_CONTACT = 0x01 << 12 | 0x05; // 0x1005
	public final static int NOTIF_RECONNAISSANCE_VOCALE = 0x01 << 12 | 0x06; // 0x1006
	public final static int NOTIF_SYNTHESE_VOCALE = 0x01 << 12 | 0x07; // 0x1007
	public final static int NOTIF_ALBUM = 0x01 << 12 | 0x08; // 0x1008
	public final static int NOTIF_NFC = 0x01 << 12 | 0x09; // 0x1009
	public final static int NOTIF_CREATION_RDV = 0x01 << 12 | 0x0A; // 0x100A

	/**
	 * Action and extra names are computed once, at class initialisation, by passing each literal
	 * through toCharArray and then decodeString.
	 */
	public static final String ACTION_RECONNAISSANCE_VOCALE = decodeString(toCharArray(""));
	public final static String EXTRA_WDNOTIFICATION = decodeString(toCharArray(""));

	public static final int ACTION_NOTIF_CLIC = 1;
	public static final int ACTION_NOTIF_ANNULATION = 2;
	public static final String EXTRA_CODE_RETOUR = decodeString(toCharArray(""));
	public static final String ACTION_TAG_NFC = decodeString(toCharArray(""));
	public static final String EXTRA_PREMIERE_FENETRE = decodeString(toCharArray(""));

	public static final String EXTRA_URI_ALBUM = decodeString(toCharArray(""));
	public static final String ACTION_DECODE = decodeString(toCharArray(""));
	public static final String ACTION_SELECT_CONTACT = decodeString(toCharArray(""));
	public static final String EXTRA_ID_CONTACT = decodeString(toCharArray(""));
	public static final String ACTION_SELECT_ALBUM = decodeString(toCharArray(""));
	public static final String EXTRA_URI_MEDIA = decodeString(toCharArray(""));
	public static final String ACTION_SYNTHESE_VOCALE = decodeString(toCharArray(""));

	public static final String ACTION_ENCODE = decodeString(toCharArray(""));
	public static final String EXTRA_BOOT_START = decodeString(toCharArray(""));
	public static final String ACTION_CREATE_RDV = decodeString(toCharArray(""));
	public static final String EXTRA_NB_PARAM = decodeString(toCharArray(""));
	public static final String EXTRA_PARAM_STRING = decodeString(toCharArray(""));
	public static final String EXTRA_MESSAGE = decodeString(toCharArray(""));
	public static final String ACTION_EDIT_CONTACT = decodeString(toCharArray(""));
	public static final String EXTRA_ACTION = decodeString(toCharArray(""));

	/**
	 * Set only by setActivity; getActivity(false) returns it as is, which may be null or an
	 * activity that is finishing.
	 */
	private static Activity currentActivity = null;

	// Action de l'intent lancé pour chaque code de demande : son résultat est diffusé sous cette action
	private static final SparseArray<String> actionsDemandees = new SparseArray<String>();

	/**
	 * Equivalent to getActivity(false), so it never falls back to the current window.
	 */
	public static final Activity getActivity()
	{
		return getActivity(false); 
	}

	/**
	 * When asked to, and when the stored activity is null or finishing, this returns the UI
	 * component of the window currently running in WDAppelContexte, cast to Activity. If there is
	 * no such window, it returns the stored value, possibly null.
	 */
	public static final Activity getActivity(boolean p_recupCurrentFenetre)
	{
		if (p_recupCurrentFenetre && (currentActivity == null || currentActivity.isFinishing()))
		{
			UIWindow w = WDAppelContexte.getContexte().getFenetreEnCours();
			if (w != null)
			{
				return (Activity) w.getUIComp();
			}
		}
		return currentActivity;
	}

	public static final void setActivity(Activity a)
	{
		currentActivity = a;
	}

	/** Mémorise l'action d'une activité lancée pour un résultat (appelé par startActivityForResult). */
	public static final void memoriserDemande(int nCodeDemande, Intent intent)
	{
		// A null intent, or one without an action, is stored as an empty string rather than
		// skipped, so diffuserResultat still finds the request. A repeated request code overwrites
		// the earlier action.
		actionsDemandees.put(nCodeDemande, intent != null && intent.getAction() != null ? intent.getAction() : "");
	}

	/**
	 * Diffuse le résultat d'une activité lancée par le framework aux récepteurs qui l'attendent : l'intent diffusé
	 * porte l'action de la demande, les extras du résultat et le code retour (EXTRA_CODE_RETOUR).
	 */
	public static final void diffuserResultat(Activity activite, int nCodeDemande, int nCodeRetour, Intent resultat)
	{
		// Unknown request codes are ignored. A known code is removed before broadcasting, so each
		// recorded request is broadcast at most once.
		String strAction = actionsDemandees.get(nCodeDemande);
		if (strAction == null)
			return;
		actionsDemandees.remove(nCodeDemande);
		Intent diffusion = new Intent(strAction);
		// Setting the package limits delivery to receivers in this application.
		diffusion.setPackage(activite.getPackageName());
		// Result extras are copied only when present, while the return code is always added, even
		// when resultat is null.
		if (resultat != null && resultat.getExtras() != null)
			diffusion.putExtras(resultat.getExtras());
		diffusion.putExtra(EXTRA_CODE_RETOUR, nCodeRetour);
		activite.sendBroadcast(diffusion);
	}

	/** Enregistre un récepteur des résultats diffusés par l'application elle-même (non exporté). */
	public static final void enregistrerRecepteur(Context ctx, BroadcastReceiver recepteur, IntentFilter filtre)
	{
		// From API 33 on, the receiver is registered with RECEIVER_NOT_EXPORTED. Earlier versions
		// use the two-argument overload, which has no export flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			ctx.registerReceiver(recepteur, filtre, Context.RECEIVER_NOT_EXPORTED);
		else
			ctx.registerReceiver(recepteur, filtre);
	}

	public static final WDObjet[] getParameters(Bundle p_bundle)
	{
		// Reads the count under EXTRA_NB_PARAM and each value under EXTRA_PARAM_STRING followed by
		// its index. With a count of 2, it reads the keys suffixed 0 and 1. A missing count yields
		// an empty array.
		int iNb = p_bundle.getInt(EXTRA_NB_PARAM, 0);
		WDObjet[] params = new WDObjet[iNb];
		for (int i = 0; i < iNb; i++)
		{
			params[i] = ElementAllocator.fromString(p_bundle.getString(EXTRA_PARAM_STRING + String.valueOf(i)));
		}
		return params;
	}
	
	/**
	 * Rewrites the array in place, XOR-ing each character with one of five constants chosen by its
	 * index modulo 5. It then interns the result, so equal names share one instance.
	 */
	private static String decodeString(char[] b_) {
		int i_=0;
		int l_ = b_.length;
		while (l_>i_) {
			switch (i_%5) {
				case 0:
					b_[i_] = (char)(b_[i_] ^ 100);
					break;
				case 1:
					b_[i_] = (char)(b_[i_] ^ 32);
					break;
				case 2:
					b_[i_] = (char)(b_[i_] ^ 45);
					break;
				case 3:
					b_[i_] = (char)(b_[i_] ^ 52);
					break;
				default:
					b_[i_] = (char)(b_[i_] ^ 6);
					break;
			}
			i_++;
		}
		return new String(b_).intern();
	}
	
	/**
	 * A single-character input is first XOR-ed with the constant decodeString uses for index 4.
	 * Longer or empty inputs pass through unchanged.
	 */
	private static char[] toCharArray(String s) {
		char[] ar = s.toCharArray();  
		if (ar.length==1) {
			ar[0] = (char) (ar[0] ^ 6);
		}
		return ar;
	}
}
