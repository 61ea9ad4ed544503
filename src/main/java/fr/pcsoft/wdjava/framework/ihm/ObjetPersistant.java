/*
 * Describes a persistent object by its project identifier and the checksum of its description. It
 * also holds the name of its persistence node together with the type of support that gave that
 * name; one setter writes both.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Objet dont la valeur est conservée d'une exécution à l'autre (champ persistant).
 */
public interface ObjetPersistant extends WDObjetAPCodeExtended
{
	/** Identifiant unique de l'objet dans le projet. */
	public long getQUID();

	/** Somme de contrôle de la description de l'objet. */
	public String getChecksum();

	/** Nom du noeud de persistance mémorisé ("" si aucun). */
	public String getNomNoeudPersistance();

	/** Type du support qui a donné le nom du noeud. */
	public int getTypeSupportPersistance();

	/**
	 * Writes the node name and its support type as one pair, so the two getters always describe
	 * the same assignment.
	 */
	public void setNomNoeudPersistance(String strNom, int nTypeSupport);
}
