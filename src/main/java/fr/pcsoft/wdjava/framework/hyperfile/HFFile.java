/*
 * Holds one filter set on a file: the built condition, the given expression, the browsed item and
 * optional bounds. A null condition, expression or item name becomes an empty string at
 * construction, while the bounds keep their nulls.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Filtre posé sur un fichier (hFiltre) : la condition SQL construite, l'expression ou la clé
 * donnée, la rubrique parcourue et les bornes.
 */
public class HFFile
{
	private String condition;
	private String expression;
	private String itemName;
	private String lowerBound;
	private String upperBound;

	public HFFile(String condition, String expression, String itemName, String lowerBound, String upperBound)
	{
		this.condition = condition != null ? condition : "";
		this.expression = expression != null ? expression : "";
		this.itemName = itemName != null ? itemName : "";
		// Bounds stay null when absent so isBounded can tell a missing bound from an empty one,
		// while the getters still return "". Example: lower "A" and upper null gives isBounded
		// true and getUpperBound "".
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
	}

	public String getItemName()
	{
		return this.itemName;
	}

	public String getCondition()
	{
		return this.condition;
	}

	/**
	 * Condition à ajouter aux requêtes de parcours.
	 */
	public String getFilterValue()
	{
		return this.condition;
	}

	public String getExpression()
	{
		return this.expression;
	}

	public String getLowerBound()
	{
		return this.lowerBound != null ? this.lowerBound : "";
	}

	public String getUpperBound()
	{
		return this.upperBound != null ? this.upperBound : "";
	}

	public boolean isBounded()
	{
		return this.lowerBound != null || this.upperBound != null;
	}
}
