package fr.pcsoft.wdjava.framework.ihm;

import java.util.Iterator;

/**
 * Interface permettant de récupérer les éléments enfants d'un élément via son
 * nom.
 */
public interface ChildrenAccessor {
	/**
	 * Retourne l'élément fils portant le nom donné.
	 * 
	 * @param sNom
	 *            Le nom de l'élément fils recherché.
	 */
	public AbstractElement getFils(String sNom);

	public Iterator getLstFils();

	/**
	 * Retourne l'élément fils portant le nom donné parmi les enfants directs.
	 * 
	 * @param sNom
	 *            Le nom de l'élément recherché.
	 */
	public AbstractElement getFilsDirect(String sNom);
}
