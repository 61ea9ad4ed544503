/*
 * Keeps the field's value as a string. It shows it in a WebView built by creerVue, and again
 * whenever the value changes while the view exists. afficher chooses between loading a file and
 * rendering the string as HTML. The JavaScript and zoom settings are read from fields when the
 * view is built.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;

/**
 * Champ HTML, affiché par un WebView. Sa valeur est un texte HTML, ou le chemin d'un fichier à afficher.
 */
public class WDChampHTML extends ButtonControl
{
	private String m_strValeur = "";
	private WebView m_vueHTML = null;
	/**
	 * While this is true, JavaScript is disabled in the WebView; the setting is applied only in
	 * creerVue.
	 */
	private boolean m_bSecurite = true;
	private boolean m_bZoom = false;

	public void setSecuriteHTML(boolean bSecurite)
	{
		m_bSecurite = bSecurite;
	}

	public void setParamZoom(boolean bZoom)
	{
		m_bZoom = bZoom;
		if (m_vueHTML != null)
		{
			m_vueHTML.getSettings().setBuiltInZoomControls(bZoom);
		}
	}

	@Override
	public void setValeurInitiale(String strValeur)
	{
		super.setValeurInitiale(strValeur);
		setContenu(strValeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaine(m_strValeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setContenu(valeur.getString());
	}

	private void setContenu(String strValeur)
	{
		// A null value becomes the empty string, so afficher can always read its length.
		m_strValeur = strValeur != null ? strValeur : "";
		if (m_vueHTML != null)
		{
			afficher();
		}
	}

	/** Affiche le fichier nommé par la valeur s'il existe, sinon la valeur comme texte HTML. */
	private void afficher()
	{
		// A value is treated as a path only if it has 1 to 1023 characters and no '<'. For
		// example, "/sdcard/a.html" loads that file if it exists, while "<b>x</b>" is always
		// rendered as HTML.
		File fichier = m_strValeur.length() > 0 && m_strValeur.length() < 1024 && m_strValeur.indexOf('<') < 0 ? new File(m_strValeur) : null;
		if (fichier != null && fichier.isFile())
		{
			m_vueHTML.loadUrl(Uri.fromFile(fichier).toString());
		}
		else
		{
			// Any value that does not name an existing file is rendered as HTML text, with no base
			// URL.
			m_vueHTML.loadDataWithBaseURL(null, m_strValeur, "text/html", "UTF-8", null);
		}
	}

	@Override
	protected View creerVue(Context ctx)
	{
		m_vueHTML = new WebView(ctx);
		// Changing the security flag later does not affect a WebView that is already built.
		m_vueHTML.getSettings().setJavaScriptEnabled(!m_bSecurite);
		m_vueHTML.getSettings().setBuiltInZoomControls(m_bZoom);
		// afficher needs m_vueHTML, so it runs only after the WebView is created.
		afficher();
		return initialiserVue(m_vueHTML);
	}

	@Override
	public void libererVue()
	{
		super.libererVue();
		m_vueHTML = null;
	}
}
