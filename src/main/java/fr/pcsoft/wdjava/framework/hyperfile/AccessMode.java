/*
 * Kind of object that HfSession.getDataAccess looks for.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Nature de l'objet recherché par HfSession.getDataAccess.
 */
public enum AccessMode
{
	CONNEXION,
	ANALYSE,
	REQUETE,
	BASE
}
