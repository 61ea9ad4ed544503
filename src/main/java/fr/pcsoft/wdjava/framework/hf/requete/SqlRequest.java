/*
 * Request generator tied to one SQL syntax, given as the builder handed to the parent class.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.hyperfile.SqlBuilder;

/**
 * Générateur des requêtes décrites (WDR) pour une syntaxe SQL donnée.
 */
public class SqlRequest extends Request
{
	public SqlRequest(SqlBuilder builder)
	{
		super(builder);
	}
}
