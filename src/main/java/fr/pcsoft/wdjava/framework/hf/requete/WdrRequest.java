/*
 * Couples a query name with its described tree, the Requete whose getCodeSQL yields its SQL text.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.hf.requete.WDDescRequeteWDR.Requete;

/**
 * Requête de l'analyse (fichier WDR) : son nom et sa description.
 */
public class WdrRequest
{
	private final String nom;
	private final Requete description;

	public WdrRequest(String nom, Requete description)
	{
		this.nom = nom;
		this.description = description;
	}

	public String getNom()
	{
		return this.nom;
	}

	public Requete getDescription()
	{
		return this.description;
	}
}
