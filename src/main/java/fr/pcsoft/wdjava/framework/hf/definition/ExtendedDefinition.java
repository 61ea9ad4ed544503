/*
 * Alias definition bound to a connection, adding table, index, class, entry and exit names that
 * are fixed at construction and read through getters.
 */
package fr.pcsoft.wdjava.framework.hf.definition;

/**
 * Définition d'un alias sur une table d'une connexion : table, index, classe et points d'entrée.
 */
public class ExtendedDefinition extends SimpleDefinition
{
	private final String connexion;
	private final String nomTable;
	private final String nomIndex;
	private final String classe;
	private final String entree;
	private final String sortie;

	public ExtendedDefinition(String nomAlias, String connexion, String description)
	{
		// Short form: table, index, class, entry and exit become empty strings.
		this(nomAlias, connexion, "", "", "", "", "", description);
	}

	/**
	 * Arguments are stored as given, with no null check; alias and description go to
	 * SimpleDefinition.
	 */
	public ExtendedDefinition(String nomAlias, String connexion, String nomTable, String nomIndex, String classe, String entree, String sortie, String description)
	{
		super(nomAlias, description);
		this.connexion = connexion;
		this.nomTable = nomTable;
		this.nomIndex = nomIndex;
		this.classe = classe;
		this.entree = entree;
		this.sortie = sortie;
	}

	public String getConnexion()
	{
		return this.connexion;
	}

	public String getNomTable()
	{
		return this.nomTable;
	}

	public String getNomIndex()
	{
		return this.nomIndex;
	}

	public String getClasse()
	{
		return this.classe;
	}

	public String getEntree()
	{
		return this.entree;
	}

	public String getSortie()
	{
		return this.sortie;
	}
}
