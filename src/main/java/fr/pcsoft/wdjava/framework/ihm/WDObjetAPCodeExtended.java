/*
 * Gives the persistence supports an interface-object's name, its kind (window, field or column),
 * its window and direct parent, and lets them set its persistence node name.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Objet de l'interface (fenêtre, champ, colonne) vu par les supports de persistance.
 */
public interface WDObjetAPCodeExtended
{
	public String _getNom();

	public boolean isFenetre();

	public boolean isChamp();

	public boolean isColonne();

	/** Fenêtre qui contient l'objet. */
	public WDFenetre getFenetreMere();

	/** Objet qui contient directement celui-ci (table d'une colonne, groupe d'un champ...). */
	public Object getPere();

	public void setNomNoeudPersistance(String strNom, int nTypeSupport);
}
