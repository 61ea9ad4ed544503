/*
 * Declares the manager of the data accesses of one execution context. It hands out a data access
 * by name and access mode. It builds definition specs either by parsing a definition text or from
 * simple, paired or extended argument sets. It also reports last-error attributes, compares two
 * values by a type code and closes what is open. As a Releasable its owner can free it, and every
 * member is abstract.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.definition.DefinitionSpec;
import fr.pcsoft.wdjava.framework.registry.Releasable;

/**
 * Gestionnaire des accès aux données d'un contexte d'exécution, enregistré auprès du
 * gestionnaire de contextes (ContextManager.setRootHandler).
 */
public abstract class HFManager implements Releasable
{
	public abstract WDDataAccess getDataAccess(String nom, AccessMode modeAcces);

	public abstract DefinitionSpec parseDefinition(String definition);

	public abstract DefinitionSpec createSimpleDefinition(String nomAlias, String definition);

	public abstract DefinitionSpec createPairDefinition(String nomAlias, String typeExport, String fichierExport, String prefixeNomCol, String description);

	public abstract DefinitionSpec createExtendedDefinition(String nomAlias, String connexion, String nomTable, String nomIndex, String classe, String entree, String sortie, String description);

	/**
	 * Information sur la dernière erreur (hErreurInfo).
	 */
	public abstract String getAttribute(int attribut);

	public abstract void closeIfOpen();

	public abstract boolean compare(int type, WDObjet valeur1, WDObjet valeur2);

	public abstract boolean isBlocked();
}
