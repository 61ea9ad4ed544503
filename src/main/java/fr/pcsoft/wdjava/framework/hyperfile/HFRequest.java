/*
 * Runs a SQL text on a named connection and browses its result held in memory. executeSQL must run
 * first. It registers the result columns as fields and fills a row cache attached to the default
 * field. insertRecord then reads the first or last row, and fetchRecords steps forward or backward
 * from the current one. Driver errors are stored in the current session.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.hf.dialect.AbstractSqlDialect;
import fr.pcsoft.wdjava.framework.hf.requete.WdrRequest;

/**
 * Requête : requête de l'analyse (WDR) ou requête SQL exécutée sur une connexion
 * (hExécuteRequêteSQL).
 * <p>
 * Les rubriques d'une requête SQL sont les colonnes de son résultat. Les lignes sont gardées dans
 * le cache de la rubrique de parcours ; hLitPremier, hLitSuivant et hEnDehors s'y déplacent.
 * </p>
 */
public class HFRequest extends HFDataAccess
{
	private final WdrRequest definition;
	private String texteSQL = "";

	public HFRequest(WdrRequest definition)
	{
		super(definition.getNom());
		this.definition = definition;
	}

	public HFRequest(String nom)
	{
		super(nom);
		this.definition = null;
	}

	public WdrRequest getDefinition()
	{
		return this.definition;
	}

	public String getTexteSQL()
	{
		return this.texteSQL;
	}

	@Override
	public boolean isRequete()
	{
		return true;
	}

	/**
	 * Exécute le texte SQL tel quel sur la connexion et range son résultat.
	 * Un échec est enregistré dans la session avec le code et le message du pilote.
	 */
	public boolean executeSQL(WDHF_Connexion connexion, String sql)
	{
		this.texteSQL = sql;
		setConnectionName(connexion._getNomConnexion());
		// The connection is looked up again through the name just set, so the dialect comes from
		// that lookup and not from the argument. A missing connection or a dialect that is not SQL
		// returns false without any session error.
		WDHF_Connexion cnx = getConnexion2("", true, false);
		if (cnx == null || !(cnx.getDBAccess() instanceof AbstractSqlDialect))
		{
			return false;
		}
		AbstractSqlDialect syntaxe = (AbstractSqlDialect) cnx.getDBAccess();
		this.found = false;
		this.enabled = true;
		// When checkOption fails, the dialect's error details are stored in the current session
		// together with the request name, the SQL text, the driver name and the connection source.
		if (!syntaxe.checkOption(sql, false))
		{
			HfSession.getCurrent().setSession(new ColumnDescriptor(syntaxe.getCount(), syntaxe.getSuffix(), syntaxe.getIndex(), syntaxe.getPrefix(), getName(), sql, cnx.getDriverJDBC(), cnx._getSourceConnexion()));
			return false;
		}
		HFField[] colonnes = syntaxe.getResultFields();
		for (int i = 0; i < colonnes.length; i++)
		{
			addField(colonnes[i]);
		}
		HFField parcours = getDefaultField();
		if (parcours != null)
		{
			RowCache lignes = new RowCache(parcours, this.position);
			// A negative count from compileClause is reported like a failed execution. Only a
			// successful fill marks the cache at end and attaches it, so a failed run leaves the
			// field's cache as it was.
			if (syntaxe.compileClause(this, lignes) < 0)
			{
				HfSession.getCurrent().setSession(new ColumnDescriptor(syntaxe.getCount(), syntaxe.getSuffix(), syntaxe.getIndex(), syntaxe.getPrefix(), getName(), sql, cnx.getDriverJDBC(), cnx._getSourceConnexion()));
				return false;
			}
			lignes.setEof(true);
			parcours.setRowCache(lignes);
		}
		return true;
	}

	/**
	 * Premier (ou dernier) enregistrement du résultat.
	 */
	@Override
	public boolean insertRecord(HFField rubrique, boolean premier, boolean copier, long options)
	{
		// With no field or no cache (executeSQL not run, or no default field), the read fails with
		// found false and enabled true.
		RowCache lignes = rubrique != null ? rubrique.getRowCache() : null;
		if (lignes == null)
		{
			this.found = false;
			this.enabled = true;
			return false;
		}
		Object[] enregistrement = premier ? lignes.moveFirst(this) : lignes.moveLast(this);
		if (enregistrement == null)
		{
			return false;
		}
		setParameters(enregistrement, copier);
		return this.found;
	}

	/**
	 * Enregistrement suivant (ou précédent) du résultat.
	 */
	@Override
	public boolean fetchRecords(HFField rubrique, boolean suivant, boolean copier, long nombre, long options)
	{
		RowCache lignes = rubrique != null ? rubrique.getRowCache() : null;
		if (lignes == null)
		{
			this.found = false;
			this.enabled = true;
			return false;
		}
		// nombre is narrowed to int before stepping; a null row means the step left the result and
		// sets found to false.
		Object[] enregistrement = suivant ? lignes.skipForward((int) nombre, this) : lignes.skipBackward((int) nombre, this);
		if (enregistrement == null)
		{
			this.found = false;
			this.enabled = true;
			return false;
		}
		setParameters(enregistrement, copier);
		return this.found;
	}
}
