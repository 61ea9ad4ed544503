/*
 * Reads and writes the Android primary clip as plain text through the system ClipboardManager,
 * fetched from the application context on each call. A missing manager or an empty clip yields "",
 * FORMAT_AUCUN or false instead of failing.
 */
package fr.pcsoft.wdjava.framework.charset;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

/**
 * Accès au presse-papier d'Android.
 */
public final class ClipboardUtils
{
	/** Format texte */
	public static final int FORMAT_TEXTE = 1;
	/** Presse-papier vide */
	public static final int FORMAT_AUCUN = 0;

	private ClipboardUtils()
	{
	}

	private static ClipboardManager getManager()
	{
		return (ClipboardManager) WDAppManager.getCtxAndroid().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public static String getClipboardText()
	{
		ClipboardManager cm = getManager();
		if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0)
		{
			return "";
		}
		// Only the first item is read, and coerceToText turns non-text items such as URIs into
		// text.
		CharSequence texte = cm.getPrimaryClip().getItemAt(0).coerceToText(WDAppManager.getCtxAndroid());
		return texte != null ? texte.toString() : "";
	}

	public static int getClipboardFormat()
	{
		ClipboardManager cm = getManager();
		// Any primary clip counts as text, whatever its content type.
		return (cm != null && cm.hasPrimaryClip()) ? FORMAT_TEXTE : FORMAT_AUCUN;
	}

	public static boolean setClipboard(WDObjet contenu)
	{
		ClipboardManager cm = getManager();
		if (cm == null)
		{
			return false;
		}
		// The clip label is empty, and the content is the variable's string form.
		cm.setPrimaryClip(ClipData.newPlainText("", contenu.getString()));
		return true;
	}
}
