/*
 * Shows a label field through a LibelleTextView, and the field's value is its label text.
 * Alignment, ellipsis, text style and background are stored on the field. Each setter also applies
 * the change to the view if one exists; creerVue applies all stored settings when the view is
 * built, and libererVue drops the reference so later setters only store.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Champ libellé, affiché par un LibelleTextView. Sa valeur est son libellé.
 */
public class WDLibelle extends ButtonControl
{
	// lu par LibelleTextView
	boolean texteVisible = true;

	private LibelleTextView m_vueLibelle = null;
	private int m_nTypeSaisie = 0;
	private WDObjet m_masqueSaisie = null;
	private String m_strFormatMemorise = "";
	private int m_nCadrageHorizontal = 0;
	private int m_nCadrageVertical = 0;
	private int m_nEllipse = 0;

	public void setTypeSaisie(int nType)
	{
		m_nTypeSaisie = nType;
	}

	/** Masque d'affichage du libellé (mémorisé). */
	public void setMasqueSaisie(WDObjet masque)
	{
		m_masqueSaisie = masque;
	}

	public WDObjet getMasqueSaisie()
	{
		return m_masqueSaisie;
	}

	public void setFormatMemorise(String strFormat)
	{
		m_strFormatMemorise = strFormat;
	}

	/** Cadrage horizontal : 0 à gauche, 1 centré, 2 à droite. */
	public void setCadrageHorizontal(int nCadrage)
	{
		m_nCadrageHorizontal = nCadrage;
		majGravite();
	}

	/** Cadrage vertical : 0 en haut, 1 centré, 2 en bas. */
	public void setCadrageVertical(int nCadrage)
	{
		m_nCadrageVertical = nCadrage;
		majGravite();
	}

	public void setEllipse(int nEllipse)
	{
		m_nEllipse = nEllipse;
		if (m_vueLibelle != null)
		{
			// Any nonzero value truncates the end of the text; zero removes truncation.
			m_vueLibelle.setEllipsize(nEllipse != 0 ? TextUtils.TruncateAt.END : null);
		}
	}

	@Override
	public void setLibelle(String strLibelle)
	{
		super.setLibelle(strLibelle);
		if (m_vueLibelle != null)
		{
			m_vueLibelle.setText(strLibelle);
		}
	}

	@Override
	public void setStyleLibelle(int nCouleur, int nCouleurFond, de police, int nCadrage)
	{
		super.setStyleLibelle(nCouleur, nCouleurFond, police, nCadrage);
		if (m_vueLibelle != null)
		{
			appliquerStyleTexte(m_vueLibelle, police, nCouleur);
		}
	}

	// ---------------------------------------------------------------- valeur : le libellé

	@Override
	public WDObjet getValeur()
	{
		return getLibelle();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The value is stored as its string form, so getValeur returns it as the label, not as the
		// original object.
		setLibelle(valeur.getString());
	}

	// ---------------------------------------------------------------- vue

	private int getGravite()
	{
		// Values other than 1 and 2 fall back to left and top. For example, horizontal 1 with
		// vertical 2 gives CENTER_HORIZONTAL | BOTTOM.
		int h = m_nCadrageHorizontal == 1 ? Gravity.CENTER_HORIZONTAL : (m_nCadrageHorizontal == 2 ? Gravity.RIGHT : Gravity.LEFT);
		int v = m_nCadrageVertical == 1 ? Gravity.CENTER_VERTICAL : (m_nCadrageVertical == 2 ? Gravity.BOTTOM : Gravity.TOP);
		return h | v;
	}

	private void majGravite()
	{
		if (m_vueLibelle != null)
		{
			m_vueLibelle.setGravity(getGravite());
		}
	}

	@Override
	protected View creerVue(Context ctx)
	{
		m_vueLibelle = new LibelleTextView(this, ctx);
		m_vueLibelle.setText(getLibelle().getString());
		m_vueLibelle.setGravity(getGravite());
		// Padding and font padding are removed, so the text starts right at the view's position.
		m_vueLibelle.setPadding(0, 0, 0, 0);
		m_vueLibelle.setIncludeFontPadding(false);
		if (m_nEllipse != 0)
		{
			m_vueLibelle.setEllipsize(TextUtils.TruncateAt.END);
		}
		appliquerStyleTexte(m_vueLibelle, policeLibelle, couleurLibelle);
		// A null result from convertirCouleur leaves the view's default background in place.
		Integer fond = convertirCouleur(couleurFondLibelle);
		if (fond != null)
		{
			m_vueLibelle.setBackgroundColor(fond.intValue());
		}
		return initialiserVue(m_vueLibelle);
	}

	@Override
	public void libererVue()
	{
		super.libererVue();
		m_vueLibelle = null;
	}

	/**
	 * Dessine le cadre extérieur du libellé (type, épaisseur, couleur, couleur de fond, rayons) :
	 * une bordure quand l'épaisseur est positive.
	 */
	void dessinerCadreExterieur(Canvas canvas, int[] cadre)
	{
		// Nothing is drawn without a frame array, with a thickness of zero or less, or when no
		// view exists.
		if (cadre == null || cadre[1] <= 0 || m_vueLibelle == null)
		{
			return;
		}
		// Index 2 holds the colour, index 1 the thickness, and indexes 4 and 5 the corner radii.
		Integer couleur = convertirCouleur(cadre[2]);
		if (couleur == null)
		{
			return;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(cadre[1]);
		paint.setColor(couleur.intValue());
		RectF zone = new RectF(0, 0, m_vueLibelle.getWidth(), m_vueLibelle.getHeight());
		// The rectangle is inset by half the stroke width so the whole stroke stays inside the
		// view. For example, thickness 4 on a 100x40 view gives a rectangle from (2, 2) to (98,
		// 38).
		zone.inset(cadre[1] / 2f, cadre[1] / 2f);
		canvas.drawRoundRect(zone, cadre[4], cadre[5], paint);
	}
}
