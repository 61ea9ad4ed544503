/*
 * Options that an element of a described query can carry, each stored with a string value in the
 * element's option map.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

/**
 * Options portées par les éléments d'une requête décrite (WDDescRequeteWDR).
 */
public enum EWDOptionRequete
{
	NOT_IN,
	NOT_BETWEEN,
	LIKE_COMMENCE_PAR,
	LIKE_FINI_PAR,
	LIKE_CONTIENT,
	LIKE_CASE_SENSITIVE,
	NOT_LIKE,
	NOT_NULL,
	MATCH_AGAINST_ALL,
	TRI,
	TYPE_SOUS_REQUETE,
	OPERATEUR_SOUS_REQUETE,
	SELECT,
	INDEX_RUB
}
