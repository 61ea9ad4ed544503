/*
 * Holds the fields of one tab pane and builds the Android panel that shows them. Fields are
 * registered in order through ajouterFils. creerPanneau builds a WDLayout and places each field's
 * view relative to the tab. libererPanneau drops the panel, the cached image and the fields'
 * views. The pane's state is pushed to each field, and its visibility to the tab's label model.
 * The image is loaded lazily, and only once a panel exists to give a Context, so getDrawable and
 * getPanel return null before creerPanneau.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Volet d'un champ onglet : son panneau (WDLayout) contient les vues de ses champs, placées à leur position
 * dans la fenêtre moins celle du panneau (sous la barre des libellés de l'onglet).
 */
public class WDVoletOnglet extends AbstractOngletVolet
{
	/**
	 * Registration order, which is also the order the field views are added to the panel.
	 */
	private final List<ButtonControl> m_champs = new ArrayList<ButtonControl>();
	private WDLayout m_panneau = null;
	private Drawable m_image = null;

	/** Ajoute un champ au volet (et à l'onglet, qui le retrouve par son nom). */
	@Override
	public void ajouterFils(String strNom, ButtonControl champ)
	{
		super.ajouterFils(strNom, champ);
		m_champs.add(champ);
		// The pane becomes the field's parent, so it is the container the field reports.
		champ.setMonParent(this);
	}

	public List<ButtonControl> getChamps()
	{
		return m_champs;
	}

	/** Etat du volet, appliqué à chacun de ses champs. */
	@Override
	public void setEtat(int nEtat)
	{
		etat = nEtat;
		// One listener applies the state to every field, both as a UI element and as a component.
		OngletEtatListener ecouteur = new OngletEtatListener(onglet, nEtat);
		for (ButtonControl champ : m_champs)
		{
			ecouteur.visitElementIhm(champ);
			ecouteur.visitComposant(champ);
		}
	}

	/** Rend le volet visible ou invisible : la barre des libellés de l'onglet est mise à jour. */
	@Override
	public void setVisible(boolean bVisible)
	{
		visible = bVisible;
		if (onglet != null)
		{
			// Only the tab's label model is notified; the panel itself is not hidden here.
			onglet.getModele().notifier();
		}
	}

	@Override
	protected void appliquerImageVolet(String strImage)
	{
		// Without a panel there is no Context to load from, so the image is cleared here and
		// loaded later by getDrawable from the image name.
		m_image = m_panneau != null ? ButtonControl.chargerImage(m_panneau.getContext(), strImage) : null;
	}

	/** Image du volet, montrée à côté de son libellé. */
	public Drawable getDrawable()
	{
		// Loads on first request once both a panel and an image name exist, then keeps the result
		// until libererPanneau.
		if (m_image == null && m_panneau != null && image != null)
		{
			m_image = ButtonControl.chargerImage(m_panneau.getContext(), image);
		}
		return m_image;
	}

	/** Crée le panneau du volet et les vues de ses champs. */
	void creerPanneau(Context ctx)
	{
		m_panneau = new WDLayout(ctx);
		for (ButtonControl champ : m_champs)
		{
			View vue = champ.construireVue(ctx);
			if (vue != null)
			{
				// Field coordinates are window coordinates: subtracting the tab's origin, and the
				// label bar height for y, gives panel coordinates, clamped at 0. For example, with
				// the tab at y 100 and a 40 header, a field at y 150 lands at 10.
				m_panneau.addView(vue, onglet.convertirDimensionVolet(ctx, Math.max(0, champ.getX() - onglet.getX())),
					onglet.convertirDimensionVolet(ctx, Math.max(0, champ.getY() - onglet.getY() - onglet.getHauteurEntete())),
					onglet.convertirDimensionVolet(ctx, champ.getLargeur()), onglet.convertirDimensionVolet(ctx, champ.getHauteur()));
			}
		}
	}

	void libererPanneau()
	{
		// The panel and image are dropped together, because the image was loaded from the panel's
		// Context.
		m_panneau = null;
		m_image = null;
		for (ButtonControl champ : m_champs)
		{
			champ.libererVue();
		}
	}

	/** Panneau du volet, null tant que l'onglet n'est pas affiché. */
	public View getPanel()
	{
		return m_panneau;
	}
}
