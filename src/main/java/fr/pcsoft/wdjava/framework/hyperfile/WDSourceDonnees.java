/*
 * A named data-source variable that is bound to a data access and then reads that access's fields
 * by name. While unbound, its value and its string are its own name, and reading a field raises an
 * error.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Variable de type source de données : un nom, puis l'accès aux données (requête, alias) qui lui
 * est associé par hExécuteRequêteSQL et libéré par hAnnuleDéclaration.
 * Ses rubriques se lisent par leur nom (get).
 */
public class WDSourceDonnees extends WDObjet
{
	private final String nom;
	private HFDataAccess source = null;

	public WDSourceDonnees(String nom)
	{
		this.nom = nom;
	}

	public String getNom()
	{
		return this.nom;
	}

	/**
	 * Associe l'accès aux données à la variable.
	 */
	public void setValeur(HFDataAccess source)
	{
		this.source = source;
	}

	public HFDataAccess getSource()
	{
		return this.source;
	}

	/**
	 * Rubrique de l'accès aux données associé.
	 */
	@Override
	public WDObjet get(String nomRubrique)
	{
		if (this.source == null)
		{
			// The error text is "name.field", for example "SRC.Total"; null is returned if
			// raiseError returns.
			WDErreurManager.raiseError(this.nom + "." + nomRubrique);
			return null;
		}
		return this.source.getField(nomRubrique);
	}

	@Override
	public WDObjet getValeur()
	{
		// Once bound, the variable's value is the data access object itself.
		return this.source != null ? this.source : new WDChaine(this.nom);
	}

	@Override
	public String getString()
	{
		return this.source != null ? this.source.getName() : this.nom;
	}
}
