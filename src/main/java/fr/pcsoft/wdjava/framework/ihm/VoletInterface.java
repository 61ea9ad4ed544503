/*
 * Read and write access to one pane of a tab control. The current and initial state and visibility
 * are kept apart and returned as WDObjet; the image is set by name. Child controls are attached by
 * name.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Volet d'un champ à volets (onglet) : son libellé, son image, son état, sa visibilité et ses champs.
 */
public interface VoletInterface
{
	public boolean isVoletOnglet();

	/** Position du volet dans son champ (base 0). */
	public void setIndice(int nIndice);

	/**
	 * The current state is separate from the initial state set below; each has its own getter.
	 */
	public void setEtat(int nEtat);

	public void setEtatInitial(int nEtat);

	public WDObjet getEtat();

	public WDObjet getEtatInitial();

	public WDObjet getVisible();

	public WDObjet getVisibleInitial();

	public WDObjet getNom();

	public WDObjet getImage();

	public void setImage(String strImage);

	/** Ajoute un champ au volet. */
	public void ajouterFils(String strNom, ButtonControl champ);
}
