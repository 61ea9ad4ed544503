/*
 * Stores the button's description in fields. When a WDBoutonView exists, setters push each change
 * to it straight away. creerVue builds the view from the stored fields, and libererVue drops it,
 * after which setters only store. In switch mode a click flips enfonce before the inherited click
 * processing runs. An image that holds several states is wrapped in a BoutonDrawable showing one
 * strip.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.image.ImageUtil;
import fr.pcsoft.wdjava.framework.ihm.style.Alignements;

/**
 * Champ bouton, affiché par un WDBoutonView : libellé, image, image de fond, état et traitement de clic.
 */
public class WDBouton extends ButtonControl
{
	/** Décalage de l'alignement de l'image dans alignementImage (lu par WDBoutonView). */
	static final int DECALAGE_ALIGNEMENT_IMAGE = 16;

	// lus par WDBoutonView et BoutonDrawable
	boolean modeInterrupteur = false;
	boolean enfonce = false;
	Drawable image = null;
	Fond fondNormal = null;
	Fond fondEnfonce = null;
	WDBoutonView vueBouton = null;
	/**
	 * The image alignment is packed at offset DECALAGE_ALIGNEMENT_IMAGE and starts centred;
	 * setImage with a position rewrites only that slot.
	 */
	int alignementImage = Alignements.rangerAlignement(0, Alignements.CENTRE, DECALAGE_ALIGNEMENT_IMAGE);
	String libelle = "";
	boolean libelleVisible = true;
	/**
	 * Passed to ImageUtil.getNombreImages to get the number of state strips in the image; the
	 * value 1 is used until setImageEtat changes it.
	 */
	int parametresImage = 1;

	private String m_strImage = "";
	private String m_strImageFond = "";
	private int m_nTypeBouton = 0;
	private int m_nTypeActionPredefinie = 0;
	private int m_nImageFondEtat = 1;
	private int m_nHAlign = 1;
	private int m_nVAlign = 1;
	private int m_nCouleurLibelle = -1;
	private de m_policeLibelle = null;

	// ---------------------------------------------------------------- description

	public void setTypeBouton(int nType)
	{
		m_nTypeBouton = nType;
	}

	public void setTypeActionPredefinie(int nAction)
	{
		m_nTypeActionPredefinie = nAction;
	}

	/** Bouton interrupteur : chaque clic l'enfonce ou le relâche. */
	public void setBoutonOnOff(boolean bOnOff)
	{
		modeInterrupteur = bOnOff;
	}

	/** Nombre d'états dessinés dans l'image du bouton. */
	public void setImageEtat(int nNbEtats)
	{
		parametresImage = nNbEtats;
	}

	public void setImageFondEtat(int nNbEtats)
	{
		m_nImageFondEtat = nNbEtats;
	}

	public void setImageFond9Images(int[] tabMode, int nMargeGauche, int nMargeHaut, int nMargeDroite, int nMargeBas)
	{
	}

	public void setLibelleHAlign(int nAlign)
	{
		m_nHAlign = nAlign;
		// Applied at once only when the view exists; otherwise creerVue uses getGravite.
		majGravite();
	}

	public void setLibelleVAlign(int nAlign)
	{
		m_nVAlign = nAlign;
		majGravite();
	}

	public void setStyleLibelleRepos(int nCouleur, de police)
	{
		m_nCouleurLibelle = nCouleur;
		m_policeLibelle = police;
		// Without a view the style is only stored; creerVue applies the stored colour and font.
		if (vueBouton != null)
		{
			appliquerStyleTexte(vueBouton, police, nCouleur);
		}
	}

	public void setStyleLibelleSurvol(int nCouleur, de police)
	{
	}

	public void setStyleLibelleEnfonce(int nCouleur, de police)
	{
	}

	/** Cadre du bouton au repos : dessiné quand le bouton n'a pas d'image de fond. */
	public void setStyleCadreRepos(int nType, int nCouleurFond, int nCouleurBord, int nEpaisseur, int nRayonX, int nRayonY)
	{
		// Replaces any earlier frame; Fond converts its colours once, at construction.
		fondNormal = new Fond(nType, nCouleurFond, nCouleurBord, nEpaisseur, nRayonX, nRayonY);
	}

	public void setStyleCadreSurvol(int nType, int nCouleurFond, int nCouleurBord, int nEpaisseur, int nRayonX, int nRayonY)
	{
	}

	public void setStyleCadreEnfonce(int nType, int nCouleurFond, int nCouleurBord, int nEpaisseur, int nRayonX, int nRayonY)
	{
		fondEnfonce = new Fond(nType, nCouleurFond, nCouleurBord, nEpaisseur, nRayonX, nRayonY);
	}

	// ---------------------------------------------------------------- libellé et images

	@Override
	public void setLibelle(String strLibelle)
	{
		super.setLibelle(strLibelle);
		// Copied into libelle because the view is built from this field; a hidden label is shown
		// as empty text.
		libelle = strLibelle;
		if (vueBouton != null)
		{
			vueBouton.setText(libelleVisible ? libelle : "");
		}
	}

	public void setImage(String strImage)
	{
		m_strImage = strImage;
		if (vueBouton != null)
		{
			// The image is reloaded and the view invalidated so that it redraws with the new
			// drawable.
			chargerImage(vueBouton);
			vueBouton.invalidate();
		}
	}

	/** Image du bouton, avec son mode d'affichage et sa position par rapport au libellé. */
	public void setImage(String strImage, int nMode, int nPosition)
	{
		// Position codes 1 to 4 map to left, top, right and bottom, and any other code to centre.
		// Only the image slot of alignementImage changes before the name is loaded.
		alignementImage = Alignements.rangerAlignement(alignementImage, getAlignementPosition(nPosition), DECALAGE_ALIGNEMENT_IMAGE);
		setImage(strImage);
	}

	public String getImage()
	{
		return m_strImage;
	}

	@Override
	public void setImageFond(String strImage)
	{
		m_strImageFond = strImage;
		if (vueBouton != null)
		{
			// The background is replaced at once; with no view it is loaded later by creerVue.
			vueBouton.setBackground(chargerImage(vueBouton.getContext(), strImage));
		}
	}

	public void setImageFond(String strImage, int nMode, int nTransparence, int nOption)
	{
		// Mode, transparency and option are not used; only the image name matters.
		setImageFond(strImage);
	}

	public void setImageFond(String strImage, int nMode, int nTransparence, int nOption, int nEtat)
	{
		// The state argument is not used either; this overload behaves like the one above.
		setImageFond(strImage);
	}

	private static byte getAlignementPosition(int nPosition)
	{
		switch (nPosition)
		{
			case 1:
				return Alignements.GAUCHE;
			case 2:
				return Alignements.HAUT;
			case 3:
				return Alignements.DROITE;
			case 4:
				return Alignements.BAS;
			default:
				return Alignements.CENTRE;
		}
	}

	private void chargerImage(View vue)
	{
		// Loads the drawable by name through the inherited loader, which may return null.
		image = chargerImage(vue.getContext(), m_strImage);
		int nNbImages = ImageUtil.getNombreImages(parametresImage, 32);
		// Only a bitmap holding more than one state is split; any other drawable is used as it is.
		if (image instanceof BitmapDrawable && nNbImages > 1)
		{
			// une image par état, côte à côte : BoutonDrawable montre celle de l'état du bouton
			Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
			BoutonDrawable boutonDrawable = new BoutonDrawable(this, bitmap);
			// The source is the first of nNbImages equal-width strips. For example, a 300×60
			// bitmap with 3 states gives a 100×60 source rectangle.
			boutonDrawable.setRectSource(0, 0, bitmap.getWidth() / nNbImages, bitmap.getHeight());
			image = boutonDrawable;
		}
		if (image != null)
		{
			// Bounds take the intrinsic size so the view can draw the image without another
			// measure; a null image is left null.
			image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		}
	}

	private void majGravite()
	{
		if (vueBouton != null)
		{
			vueBouton.setGravity(getGravite());
		}
	}

	private int getGravite()
	{
		// Code 0 means left or top, 2 means right or bottom, and anything else centres. For
		// example, m_nHAlign 2 with m_nVAlign 0 gives RIGHT|TOP.
		int h = m_nHAlign == 0 ? Gravity.LEFT : (m_nHAlign == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
		int v = m_nVAlign == 0 ? Gravity.TOP : (m_nVAlign == 2 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
		return h | v;
	}

	// ---------------------------------------------------------------- clic

	@Override
	public void clicSurBoutonGauche()
	{
	}

	@Override
	protected void executerPCode(int nIdPCode)
	{
		// The state is flipped before the inherited processing, so code reacting to the click sees
		// the new state. refreshDrawableState makes the view redraw as pressed or released.
		if (nIdPCode == PCODE_CLIC && modeInterrupteur)
		{
			enfonce = !enfonce;
			if (vueBouton != null)
			{
				vueBouton.refreshDrawableState();
			}
		}
		super.executerPCode(nIdPCode);
	}

	// ---------------------------------------------------------------- vue

	@Override
	protected View creerVue(Context ctx)
	{
		// Assigned before chargerImage runs, since chargerImage reads its context from this view.
		vueBouton = new WDBoutonView(this, ctx);
		vueBouton.setText(libelleVisible ? libelle : "");
		vueBouton.setGravity(getGravite());
		// Clears capitalisation, padding and minimum sizes so that the view takes exactly the size
		// of the field.
		vueBouton.setAllCaps(false);
		vueBouton.setPadding(0, 0, 0, 0);
		vueBouton.setMinHeight(0);
		vueBouton.setMinWidth(0);
		vueBouton.setMinimumHeight(0);
		vueBouton.setMinimumWidth(0);
		appliquerStyleTexte(vueBouton, m_policeLibelle, m_nCouleurLibelle);
		Drawable fond = chargerImage(ctx, m_strImageFond);
		vueBouton.setBackground(fond);
		chargerImage(vueBouton);
		// The view returned is the one initialiserVue gives back for the fully built button view.
		return initialiserVue(vueBouton);
	}

	@Override
	public void libererVue()
	{
		super.libererVue();
		// From here on, setters only store values until creerVue runs again.
		vueBouton = null;
	}

	/** Fond dessiné d'un bouton sans image de fond : rectangle arrondi coloré et bordé. */
	static class Fond
	{
		/**
		 * A type of 0 means no border is drawn; any other value allows one.
		 */
		private final int m_nType;
		/**
		 * A null colour means that part of the fond is not painted; convertirCouleur decides when
		 * that happens.
		 */
		private final Integer m_couleurFond;
		private final Integer m_couleurBord;
		private final int m_nEpaisseur;
		private final int m_nRayonX;
		private final int m_nRayonY;

		Fond(int nType, int nCouleurFond, int nCouleurBord, int nEpaisseur, int nRayonX, int nRayonY)
		{
			m_nType = nType;
			m_couleurFond = convertirCouleur(nCouleurFond);
			m_couleurBord = convertirCouleur(nCouleurBord);
			// The thickness is at least 1, so a requested 0 still gives a one-pixel border.
			m_nEpaisseur = Math.max(nEpaisseur, 1);
			m_nRayonX = nRayonX;
			m_nRayonY = nRayonY;
		}

		/** Dessine le fond dans la vue (sur le rectangle donné, toute la vue s'il est null). */
		void dessiner(Canvas canvas, View vue, Rect rect)
		{
			// With no rectangle, the whole view is filled.
			RectF zone = rect != null ? new RectF(rect) : new RectF(0, 0, vue.getWidth(), vue.getHeight());
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			if (m_couleurFond != null)
			{
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(m_couleurFond.intValue());
				canvas.drawRoundRect(zone, m_nRayonX, m_nRayonY, paint);
			}
			// The border needs both a colour and a non-zero type; the fill depends only on its
			// colour.
			if (m_couleurBord != null && m_nType != 0)
			{
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(m_nEpaisseur);
				paint.setColor(m_couleurBord.intValue());
				// The stroke is centred on the path, so the zone is inset by half the thickness to
				// keep the border inside it. For example, thickness 4 moves each side in by 2.
				zone.inset(m_nEpaisseur / 2f, m_nEpaisseur / 2f);
				canvas.drawRoundRect(zone, m_nRayonX, m_nRayonY, paint);
			}
		}
	}
}
