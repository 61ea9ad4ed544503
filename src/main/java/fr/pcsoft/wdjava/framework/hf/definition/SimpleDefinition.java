/*
 * Definition holding an alias name and a description, both fixed at construction.
 */
package fr.pcsoft.wdjava.framework.hf.definition;

/**
 * Définition réduite à un nom d'alias et sa description.
 */
public class SimpleDefinition extends DefinitionSpec
{
	private final String nomAlias;
	private final String description;

	public SimpleDefinition(String description)
	{
		// Without an alias, the name is the empty string rather than null.
		this("", description);
	}

	public SimpleDefinition(String nomAlias, String description)
	{
		this.nomAlias = nomAlias;
		this.description = description;
	}

	public String getNomAlias()
	{
		return this.nomAlias;
	}

	public String getDescription()
	{
		return this.description;
	}
}
