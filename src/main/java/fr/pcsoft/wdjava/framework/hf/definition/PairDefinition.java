/*
 * Alias definition that adds an export type, an export file and a column-name prefix, fixed at
 * construction, to the alias and description kept by SimpleDefinition.
 */
package fr.pcsoft.wdjava.framework.hf.definition;

/**
 * Définition d'un alias exporté : type et fichier d'export, préfixe des noms de colonnes.
 */
public class PairDefinition extends SimpleDefinition
{
	private final String typeExport;
	private final String fichierExport;
	private final String prefixeNomCol;

	public PairDefinition(String nomAlias, String description)
	{
		// Short form: the three export fields become empty strings.
		this(nomAlias, "", "", "", description);
	}

	public PairDefinition(String nomAlias, String typeExport, String fichierExport, String prefixeNomCol, String description)
	{
		super(nomAlias, description);
		this.typeExport = typeExport;
		this.fichierExport = fichierExport;
		this.prefixeNomCol = prefixeNomCol;
	}

	public String getTypeExport()
	{
		return this.typeExport;
	}

	public String getFichierExport()
	{
		return this.fichierExport;
	}

	public String getPrefixeNomCol()
	{
		return this.prefixeNomCol;
	}
}
