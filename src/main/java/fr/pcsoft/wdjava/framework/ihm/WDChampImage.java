/*
 * Holds the image as a name or, for a buffer value, as a decoded Bitmap kept in imageMemoire. A
 * memory image is shown on the UI thread through an ImageMemoireRunnable. A name is loaded
 * directly, or in the background when that option is set; in that case the ImageView sits in a
 * WDLayout that also hosts the progress wheel. Only one load task is kept: each new name cancels
 * the previous task, and releasing the view cancels it as well.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.image.AsyncImageTask;
import fr.pcsoft.wdjava.framework.ihm.image.ImageRequest;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher;

/**
 * Champ image, affiché par un ImageView. Sa valeur est le nom de l'image : un fichier associé au projet
 * (voir ButtonControl.chargerImage) ou un fichier de l'appareil ; un buffer qui contient une image l'affiche
 * (image en mémoire, ImageMemoireRunnable). Avec le chargement en tâche de fond, l'image nommée est chargée par
 * une ImageProgressTask, qui montre une roue de progression pendant le chargement.
 */
public class WDChampImage extends ButtonControl
{
	private String m_strImage = "";
	ImageView imageView = null;
	// avec le chargement en tâche de fond : conteneur de l'image et de la roue de progression, tâche en cours
	WDLayout containerLayout = null;
	/**
	 * The current background load, or null; setImage and libererVue cancel it before replacing or
	 * dropping it.
	 */
	AsyncImageTask loadTask = null;
	// image en mémoire (valeur donnée par un buffer)
	Bitmap imageMemoire = null;
	private boolean m_bTacheDeFond = false;
	private int m_nModeAffichage = 0;
	/**
	 * Stored only; nothing in this class reads it.
	 */
	private int m_nTransparence = 0;
	private boolean m_bZoneClicage = true;

	public void setTransparence(int nTransparence)
	{
		m_nTransparence = nTransparence;
	}

	/** Mode d'affichage de l'image (mémorisé ; l'image est affichée proportionnellement dans le champ). */
	public void setParamImage(int nMode, int nOption, boolean bHauteQualite, int nDuree)
	{
		m_nModeAffichage = nMode;
	}

	public void setZoneClicage(boolean bZoneClicage)
	{
		m_bZoneClicage = bZoneClicage;
	}

	public void setPCodeMultitouch(boolean bMultitouch)
	{
	}

	/** Chargement de l'image en tâche de fond, avec une roue de progression (ImageProgressTask). */
	public void setChargementEnTacheDeFond(boolean bTacheDeFond)
	{
		m_bTacheDeFond = bTacheDeFond;
	}

	public void setOrientationExif(boolean bOrientationExif)
	{
	}

	public void setSymetrie(int nSymetrie)
	{
	}

	// ---------------------------------------------------------------- valeur : le nom de l'image

	@Override
	public void setValeurInitiale(String strValeur)
	{
		super.setValeurInitiale(strValeur);
		setImage(strValeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaine(m_strImage);
	}

	/** Nom d'une image, ou buffer qui contient une image (image en mémoire). */
	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur.getValeur() instanceof WDBuffer)
		{
			byte[] octets = valeur.getDonneeBinaire();
			// An empty or undecodable buffer gives null, and the value then falls through to the
			// name path below.
			imageMemoire = octets != null && octets.length > 0 ? BitmapFactory.decodeByteArray(octets, 0, octets.length) : null;
			if (imageMemoire != null)
			{
				// The name is cleared, so getValeur returns an empty string while a memory image
				// is shown.
				m_strImage = "";
				// The ImageView is updated through UiThreadDispatcher rather than here; false asks
				// for display, not erasure.
				UiThreadDispatcher.dispatch(new ImageMemoireRunnable(this, false));
				return;
			}
		}
		// Any earlier memory image is dropped before the name takes over.
		imageMemoire = null;
		setImage(valeur.getString());
	}

	private void setImage(String strImage)
	{
		m_strImage = strImage != null ? strImage : "";
		// A task still loading the previous name is cancelled and forgotten before anything new
		// starts.
		if (loadTask != null)
		{
			loadTask.cancel(true);
			loadTask = null;
		}
		// A background load needs a view, the background option and a non-empty name. An empty
		// name takes the direct path below.
		if (imageView != null && m_bTacheDeFond && m_strImage.length() > 0)
		{
			loadTask = new ImageProgressTask(this, new ImageRequest(m_strImage));
			loadTask.start(true);
		}
		else if (imageView != null)
		{
			// Without the background option, the image is loaded synchronously on the caller's
			// thread.
			imageView.setImageDrawable(chargerImage(imageView.getContext(), m_strImage));
		}
	}

	/** Affiche l'image donnée (image chargée en tâche de fond). */
	public void setDrawable(Drawable dessin)
	{
		if (imageView != null)
		{
			imageView.setImageDrawable(dessin);
		}
	}

	/** Affiche l'image en mémoire ; bEffacement : l'image est effacée. Rend vrai si l'affichage a changé. */
	boolean updateImageMemoire(boolean bEffacement)
	{
		// With no view nothing changes and imageMemoire is kept, so creerVue can still show it
		// later.
		if (imageView == null)
		{
			return false;
		}
		if (bEffacement)
		{
			imageMemoire = null;
			imageView.setImageDrawable(null);
		}
		else
		{
			imageView.setImageBitmap(imageMemoire);
		}
		return true;
	}

	/** Nom de l'image affichée. */
	public String getImage()
	{
		return m_strImage;
	}

	// ---------------------------------------------------------------- vue

	@Override
	protected View creerVue(Context ctx)
	{
		imageView = new ImageView(ctx);
		// FIT_CENTER scales the image to fit the view while keeping its proportions.
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setAdjustViewBounds(false);
		// A memory image takes precedence over the name.
		if (imageMemoire != null)
		{
			imageView.setImageBitmap(imageMemoire);
		}
		else if (!m_bTacheDeFond)
		{
			imageView.setImageDrawable(chargerImage(ctx, m_strImage));
		}
		// Without background loading, the ImageView alone is the field's view.
		if (!m_bTacheDeFond)
		{
			return initialiserVue(imageView);
		}
		// l'image est placée dans un conteneur qui reçoit aussi la roue de progression du chargement
		containerLayout = new WDLayout(ctx);
		// The image fills the container at the field's size, converted by convertirDimension.
		containerLayout.addView(imageView, 0, 0, convertirDimension(ctx, getLargeur()), convertirDimension(ctx, getHauteur()));
		if (imageMemoire == null)
		{
			// imageView now exists, so setImage starts the background task here.
			setImage(m_strImage);
		}
		return initialiserVue(containerLayout);
	}

	@Override
	public void libererVue()
	{
		// The task is cancelled before the view is released, so it does not run on for a dropped
		// view.
		if (loadTask != null)
		{
			loadTask.cancel(true);
			loadTask = null;
		}
		super.libererVue();
		imageView = null;
		containerLayout = null;
	}
}
