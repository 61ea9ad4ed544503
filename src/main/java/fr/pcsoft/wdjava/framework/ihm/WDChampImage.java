package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Champ image, affiché par un ImageView. Sa valeur est le nom de l'image : un fichier associé au projet
 * (voir ButtonControl.chargerImage) ou un fichier de l'appareil.
 */
public class WDChampImage extends ButtonControl
{
	private String m_strImage = "";
	private ImageView m_vueImage = null;
	private int m_nModeAffichage = 0;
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

	public void setChargementEnTacheDeFond(boolean bTacheDeFond)
	{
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

	@Override
	public void setValeur(WDObjet valeur)
	{
		setImage(valeur.getString());
	}

	private void setImage(String strImage)
	{
		m_strImage = strImage != null ? strImage : "";
		if (m_vueImage != null)
		{
			m_vueImage.setImageDrawable(chargerImage(m_vueImage.getContext(), m_strImage));
		}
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
		m_vueImage = new ImageView(ctx);
		m_vueImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		m_vueImage.setAdjustViewBounds(false);
		m_vueImage.setImageDrawable(chargerImage(ctx, m_strImage));
		return initialiserVue(m_vueImage);
	}

	@Override
	public void libererVue()
	{
		super.libererVue();
		m_vueImage = null;
	}
}
