/*
 * Base of the data-source definitions, keeping the text a definition came from; that text starts
 * as an empty string and changes only through setDefinitionText.
 */
package fr.pcsoft.wdjava.framework.hf.definition;

/**
 * Définition d'une source de données donnée par texte (alias, description), avec le texte
 * d'origine.
 */
public abstract class DefinitionSpec
{
	private String definitionText = "";

	public String getDefinitionText()
	{
		return this.definitionText;
	}

	public void setDefinitionText(String definitionText)
	{
		this.definitionText = definitionText;
	}
}
