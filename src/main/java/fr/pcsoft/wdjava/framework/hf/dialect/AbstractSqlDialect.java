/*
 * Wraps one JDBC connection and runs the SQL that the data-access layer hands over. The statement
 * and result of the last executed order are kept open for the read methods: compileClause,
 * getIntegerOption and sliceArray consume the cursor one row at a time. compileClause closes the
 * result when it finishes, getIntegerOption closes it when asked, and the next executeStatement
 * always closes it. Every SQLException goes through setError, which updates the driver code, the
 * message and the HF category that getCount returns. Many public methods come in pairs that call
 * each other, so a subclass must override one method of each pair.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.requete.Request;
import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.RowCache;
import fr.pcsoft.wdjava.framework.hyperfile.SqlBuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Base des syntaxes SQL accédées par un pilote JDBC.
 * <p>
 * La syntaxe tient la connexion JDBC, exécute les ordres que lui passent les accès aux données,
 * garde le dernier résultat (lu par compileClause, getIntegerOption et sliceArray) et la dernière
 * erreur : code du pilote (getIndex), message (getSuffix) et catégorie HF (getCount, donnée par
 * translateErrorCode de chaque syntaxe).
 * </p>
 */
public abstract class AbstractSqlDialect extends SqlBuilder
{
	/**
	 * Stays null until connect succeeds, and is reset to null by a failed connect or by
	 * disconnect; isConnected and isNull rely on this.
	 */
	protected Connection connection = null;

	/**
	 * Driver-specific code of the last SQLException; reset to 0 at the start of each
	 * executeStatement.
	 */
	protected int lastErrorCode = 0;

	protected String lastErrorMessage = "";

	/**
	 * HF category of the last error, as computed by translateErrorCode; 0 means no error since the
	 * last executeStatement.
	 */
	private int errorCategory = 0;

	/**
	 * Prefix placed in front of any source that does not already start with "jdbc:".
	 */
	private String protocole = "";

	private String databaseName = "";

	/**
	 * Statement and result of the last executeStatement, always closed and cleared together by
	 * closeResult.
	 */
	private Statement statement = null;

	private ResultSet resultSet = null;

	/**
	 * Key read back after an insert, or null when the last order produced none.
	 */
	private Object generatedKey = null;

	/**
	 * Préfixe d'URL du pilote JDBC, ajouté devant une source donnée sous forme de chemin.
	 */
	public void setProtocole(String protocole)
	{
		this.protocole = protocole;
	}

	public boolean connect(String url, String user, String password, String database, String options)
	{
		// Example: with protocole "jdbc:drv:" and url "base.db", the driver receives
		// "jdbc:drv:base.db"; a full "jdbc:" URL is passed through unchanged.
		if (!url.startsWith("jdbc:"))
		{
			url = this.protocole + url;
		}
		// A null database name is stored as "", so getDatabaseName never returns null.
		this.databaseName = database != null ? database : "";
		try
		{
			this.connection = DriverManager.getConnection(url, user, password);
			return true;
		}
		catch (SQLException e)
		{
			setError(e);
			this.connection = null;
			return false;
		}
	}

	public boolean isConnected()
	{
		return this.connection != null;
	}

	/**
	 * Ferme le résultat en cours et la connexion JDBC.
	 */
	public void disconnect()
	{
		// The open result is closed first, because its statement belongs to the connection being
		// closed.
		closeResult();
		if (this.connection != null)
		{
			try
			{
				this.connection.close();
			}
			catch (SQLException e)
			{
				setError(e);
			}
			// Cleared even when close threw, so the dialect always ends up disconnected.
			this.connection = null;
		}
	}

	public String getDatabaseName()
	{
		return this.databaseName;
	}

	protected void setError(SQLException e)
	{
		this.lastErrorCode = e.getErrorCode();
		this.lastErrorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
		// Order matters: translateErrorCode may read lastErrorCode and lastErrorMessage, which are
		// set just above.
		this.errorCategory = translateErrorCode(e);
		// Copies the error into the inherited fields that getIndex, getPrefix and getSuffix
		// expose.
		this.index = this.lastErrorCode;
		this.prefix = getDriverName();
		this.suffix = this.lastErrorMessage;
	}

	private void clearError()
	{
		this.lastErrorCode = 0;
		this.lastErrorMessage = "";
		this.errorCategory = 0;
		reset();
	}

	private void closeResult()
	{
		try
		{
			if (this.resultSet != null)
			{
				this.resultSet.close();
			}
			if (this.statement != null)
			{
				this.statement.close();
			}
		}
		catch (SQLException e)
		{
			setError(e);
		}
		this.resultSet = null;
		this.statement = null;
	}

	/**
	 * Exécute un ordre SQL ; un résultat de lecture reste disponible pour compileClause.
	 */
	public boolean executeStatement(String sql, Object[] params)
	{
		// Any result still pending is closed here, so only one result cursor is open at a time.
		closeResult();
		clearError();
		this.generatedKey = null;
		if (this.connection == null)
		{
			// Without a connection no SQLException exists, so the category is set directly and the
			// SQL text is kept as the message.
			this.errorCategory = 73001;
			this.suffix = sql;
			return false;
		}
		try
		{
			boolean hasResult;
			// Plain Statement when there are no parameters; otherwise a PreparedStatement with
			// 1-based placeholders.
			if (params == null || params.length == 0)
			{
				this.statement = this.connection.createStatement();
				hasResult = this.statement.execute(sql, Statement.RETURN_GENERATED_KEYS);
			}
			else
			{
				PreparedStatement prepared = this.connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
				this.statement = prepared;
				for (int i = 0; i < params.length; i++)
				{
					Object param = params[i];
					// A WDObjet is bound as its binary content; for example a WDChaineU gives its
					// UTF-16LE bytes. Any other object is bound as it is.
					prepared.setObject(i + 1, (param instanceof WDObjet) ? ((WDObjet) param).getDonneeBinaire() : param);
				}
				hasResult = prepared.execute();
			}
			// A SELECT leaves its cursor in resultSet; an update that touched at least one row
			// tries to read a generated key.
			if (hasResult)
			{
				this.resultSet = this.statement.getResultSet();
			}
			else if (this.statement.getUpdateCount() > 0)
			{
				ResultSet keys = this.statement.getGeneratedKeys();
				if (keys != null)
				{
					if (keys.next())
					{
						// Only the first column of the first key row is kept.
						this.generatedKey = keys.getObject(1);
					}
					keys.close();
				}
			}
			return true;
		}
		catch (SQLException e)
		{
			setError(e);
			// On failure the half-opened statement is closed, so isEmpty reports no pending
			// result.
			closeResult();
			return false;
		}
	}

	/*
	 * Chaque syntaxe redéfinit un membre de chacun des couples ci-dessous ; l'autre membre du
	 * couple renvoie à celui-ci.
	 */

	/**
	 * Catégorie HF de l'erreur (1 doublon, 3 colonne inconnue, 70018 table inconnue, 99 autre).
	 */
	protected int translateErrorCode(SQLException exception)
	{
		// If a subclass overrides neither translateErrorCode nor getErrorCategory, every error
		// falls into category 99.
		return getErrorCategory();
	}

	public int getErrorCategory()
	{
		return 99;
	}

	public int getLastErrorCode()
	{
		return this.lastErrorCode;
	}

	public String quoteName(String name)
	{
		// If neither quoteName nor quoteIdentifier is overridden, the two calls recurse until the
		// stack overflows; the same holds for each pair below.
		return quoteIdentifier(name);
	}

	@Override
	public String quoteIdentifier(String source)
	{
		return quoteName(source);
	}

	public String buildIndexSql(String table, String columns, String condition, String order, int count)
	{
		return buildConstraint(table, columns, condition, order, count);
	}

	public String buildConstraint(String table, String columns, String condition, String order, int count)
	{
		return buildIndexSql(table, columns, condition, order, count);
	}

	public String buildLimitSql(String table, String columns, String condition, String order, long start, long count, String key, boolean ascending)
	{
		return buildRangeConstraint(table, columns, condition, order, start, count, key, ascending);
	}

	public String buildRangeConstraint(String table, String columns, String condition, String order, long start, long count, String key, boolean ascending)
	{
		return buildLimitSql(table, columns, condition, order, start, count, key, ascending);
	}

	public String[] getCreateStatements(HFDataAccess table)
	{
		return buildCreateScript(table);
	}

	public String[] buildCreateScript(HFDataAccess table)
	{
		return getCreateStatements(table);
	}

	@Override
	public String getColumnDefinition(HFDataAccess table, HFField field)
	{
		return buildColumnType(table, field);
	}

	public String buildColumnType(HFDataAccess table, HFField field)
	{
		return getColumnDefinition(table, field);
	}

	public boolean isAutoIncrementColumn(HFDataAccess table, HFField field)
	{
		return isAutoIncrement(table, field);
	}

	public boolean isAutoIncrement(HFDataAccess table, HFField field)
	{
		return isAutoIncrementColumn(table, field);
	}

	public long queryColumnValue(HFDataAccess table, HFField field)
	{
		return countRows(table, field);
	}

	public long countRows(HFDataAccess table, HFField field)
	{
		return queryColumnValue(table, field);
	}

	public String getDriverName()
	{
		return getDialectName();
	}

	public String getDialectName()
	{
		return getDriverName();
	}

	/**
	 * Vrai quand la base numérote elle-même les identifiants automatiques.
	 */
	public boolean isEnabled()
	{
		return supportsAutoIncrement();
	}

	public boolean supportsAutoIncrement()
	{
		return isEnabled();
	}

	public boolean isCaseSensitive()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	/**
	 * Vrai quand le nom tient dans la longueur donnée (0 : pas de limite).
	 */
	public boolean checkNameLength(String name, int length)
	{
		// Example: length 30 rejects a 31-character name, while a length of 0 or less accepts any
		// name.
		return length <= 0 || name.length() <= length;
	}

	public String buildAlterSql(String table, String column)
	{
		// The table and column definition are inserted unquoted, so "t" and "c INTEGER" give
		// "ALTER TABLE t ADD c INTEGER".
		return "ALTER TABLE " + table + " ADD " + column;
	}

	public String getQuoteString()
	{
		return getQuote();
	}

	/**
	 * Ordre supplémentaire de création pour la colonne (index), ou null.
	 */
	public String getColumnStatement(HFDataAccess table, HFField field)
	{
		return null;
	}

	/**
	 * Liste des colonnes clés du fichier, séparées par des virgules.
	 */
	public String listKeyNames(HFDataAccess table)
	{
		StringBuilder liste = new StringBuilder();
		// Walks the columns in getColumns() iteration order and joins the keys with commas and no
		// spaces; returns "" when the file has no key.
		for (Iterator i = table.getColumns().values().iterator(); i.hasNext();)
		{
			HFField field = (HFField) i.next();
			if (field.isKey())
			{
				if (liste.length() > 0)
				{
					liste.append(',');
				}
				liste.append(field.resolveName(true, this));
			}
		}
		return liste.toString();
	}

	/**
	 * Valeur rangée pour une colonne NULL.
	 */
	public Object getNullValue()
	{
		return null;
	}

	/**
	 * Lecture d'une colonne date, heure ou date-heure du résultat.
	 */
	protected Object getTimestampValue(HFField field, ResultSet resultSet, int column) throws SQLException
	{
		return resultSet.getString(column);
	}

	/**
	 * Générateur des requêtes décrites (WDR) pour cette syntaxe.
	 */
	public Request getRequestBuilder()
	{
		return createRequest();
	}

	@Override
	public Object convertValue(Object value, int type)
	{
		return value;
	}

	/**
	 * Nom SQL du type HF donné.
	 */
	public String getTypeName(int type)
	{
		// TYPE_ENTIER and TYPE_IDAUTO both map to INTEGER; any type not listed falls back to TEXT.
		switch (type)
		{
			case HFField.TYPE_REEL:
				return "REAL";
			case HFField.TYPE_ENTIER:
			case HFField.TYPE_IDAUTO:
				return "INTEGER";
			case HFField.TYPE_MEMO_BINAIRE:
				return "BLOB";
			default:
				return "TEXT";
		}
	}

	// ---------------------------------------------------------------- ordres

	@Override
	public boolean checkOption(String sql, boolean forExpression)
	{
		return executeStatement(sql, null);
	}

	@Override
	public boolean matchesType(String sql, int columnKind)
	{
		return executeStatement(sql, null);
	}

	@Override
	public boolean matchesTypeArgs(String sql, int columnKind, Object[] args)
	{
		return executeStatement(sql, args);
	}

	@Override
	public boolean checkArgs(String sql, Object[] source)
	{
		return executeStatement(sql, source);
	}

	/**
	 * Exécute une suite d'ordres (script de création) ; s'arrête au premier échec.
	 */
	@Override
	public boolean checkNames(String[] statements)
	{
		// Orders already run are not undone when a later one fails; an empty array returns true.
		for (int i = 0; i < statements.length; i++)
		{
			if (!executeStatement(statements[i], null))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public String[] getColumnNames(HFDataAccess table)
	{
		return getCreateStatements(table);
	}

	@Override
	public String joinNames(String statement, String tableName)
	{
		return statement;
	}

	@Override
	public String buildFunction(String table, String columns, String condition, String order, int count)
	{
		return buildIndexSql(table, columns, condition, order, count);
	}

	@Override
	public String buildRange(String table, String columns, String condition, String order, long start, long count, String key, boolean ascending)
	{
		return buildLimitSql(table, columns, condition, order, start, count, key, ascending);
	}

	@Override
	public boolean supportsPagedQuery()
	{
		return true;
	}

	@Override
	public void flush()
	{
		try
		{
			// In auto-commit mode each order has already been committed, so a commit is only sent
			// when auto-commit is off.
			if (this.connection != null && !this.connection.getAutoCommit())
			{
				this.connection.commit();
			}
		}
		catch (SQLException e)
		{
			setError(e);
		}
	}

	@Override
	public boolean isEqualTo(String dbType, String expectedType, String otherType, String columnName, String reference)
	{
		// The column name and reference arguments are not used; the database type matches if it
		// equals either name, ignoring case.
		return dbType.equalsIgnoreCase(expectedType) || dbType.equalsIgnoreCase(otherType);
	}

	// ---------------------------------------------------------------- lecture du résultat

	/**
	 * Indices des colonnes du résultat en cours, par nom en minuscules.
	 */
	private HashMap<String, Integer> columnIndexes() throws SQLException
	{
		ResultSetMetaData meta = this.resultSet.getMetaData();
		HashMap<String, Integer> indexes = new HashMap<String, Integer>();
		for (int i = 1; i <= meta.getColumnCount(); i++)
		{
			// Labels are lower-cased so that rubric names match whatever their case. With two
			// identical labels, the later column wins.
			indexes.put(meta.getColumnLabel(i).toLowerCase(), Integer.valueOf(i));
		}
		return indexes;
	}

	private Object[] readRow(HFDataAccess dataAccess, HashMap<String, Integer> indexes) throws SQLException
	{
		// Values are placed at each rubric's own index, not in result-column order. A rubric with
		// no matching column stays null rather than taking getNullValue.
		Object[] record = new Object[dataAccess.getColumns().size()];
		for (Iterator i = dataAccess.getColumns().values().iterator(); i.hasNext();)
		{
			HFField field = (HFField) i.next();
			Integer column = indexes.get(field.getName().toLowerCase());
			if (column != null)
			{
				int type = field.getType();
				// Columns whose type is 11, 14 or 34 are read through getTimestampValue, which a
				// subclass can override; all others use getObject.
				Object value = (type == 11 || type == 14 || type == 34) ? getTimestampValue(field, this.resultSet, column.intValue()) : this.resultSet.getObject(column.intValue());
				record[field.getIndex()] = (value != null) ? value : getNullValue();
			}
		}
		return record;
	}

	/**
	 * Rubriques décrivant les colonnes du résultat en cours (requête SQL), dans l'ordre des colonnes.
	 */
	public HFField[] getResultFields()
	{
		// Without a pending result, or after an error, an empty array is returned instead of null.
		if (this.resultSet == null)
		{
			return new HFField[0];
		}
		try
		{
			ResultSetMetaData meta = this.resultSet.getMetaData();
			HFField[] fields = new HFField[meta.getColumnCount()];
			for (int i = 0; i < fields.length; i++)
			{
				int type;
				switch (meta.getColumnType(i + 1))
				{
					// Integer-like JDBC types, BOOLEAN included, become TYPE_IDAUTO. Anything not
					// listed, such as VARCHAR or DATE, becomes TYPE_TEXTE.
					case Types.INTEGER: case Types.BIGINT: case Types.SMALLINT: case Types.TINYINT: case Types.BOOLEAN:
						type = HFField.TYPE_IDAUTO;
						break;
					case Types.REAL: case Types.FLOAT: case Types.DOUBLE: case Types.NUMERIC: case Types.DECIMAL:
						type = HFField.TYPE_REEL;
						break;
					case Types.BLOB: case Types.BINARY: case Types.VARBINARY:
						type = HFField.TYPE_MEMO_BINAIRE;
						break;
					default:
						type = HFField.TYPE_TEXTE;
				}
				// Example: a DECIMAL column labelled "total" gives HFField("total", TYPE_REEL, 0,
				// false).
				fields[i] = new HFField(meta.getColumnLabel(i + 1), type, 0, false);
			}
			return fields;
		}
		catch (SQLException e)
		{
			setError(e);
			return new HFField[0];
		}
	}

	/**
	 * Range les lignes du résultat en cours dans le cache.
	 * 
	 * @return le nombre de lignes lues, -1 en cas d'erreur
	 */
	@Override
	public int compileClause(HFDataAccess dataAccess, RowCache cache)
	{
		if (this.resultSet == null)
		{
			return 0;
		}
		int count = 0;
		try
		{
			// The name-to-index map is built once, and each row reuses it.
			HashMap<String, Integer> indexes = columnIndexes();
			while (this.resultSet.next())
			{
				// Rows are stored at positions 0, 1, 2 and so on; for three rows the method
				// returns 3.
				cache.putRow(readRow(dataAccess, indexes), count);
				count++;
			}
			// The result is closed once fully read, so a second call returns 0 until another
			// executeStatement.
			closeResult();
			return count;
		}
		catch (SQLException e)
		{
			setError(e);
			closeResult();
			// Rows stored before the failure remain in the cache.
			return -1;
		}
	}

	/**
	 * Valeur entière de la colonne donnée (1 = première) sur la première ligne du résultat.
	 */
	@Override
	public Integer getIntegerOption(int column, boolean close)
	{
		Integer value = null;
		try
		{
			// Each call moves the cursor one row forward. When there is no result or no row left,
			// null is returned.
			if (this.resultSet != null && this.resultSet.next())
			{
				// By JDBC rules, getInt returns 0 for an SQL NULL, so a NULL value cannot be told
				// apart from 0 here.
				value = Integer.valueOf(this.resultSet.getInt(column));
			}
		}
		catch (SQLException e)
		{
			setError(e);
		}
		// Pass close as false to keep the cursor for later calls; the result is closed even after
		// an error when close is true.
		if (close)
		{
			closeResult();
		}
		return value;
	}

	/**
	 * Valeurs des rubriques données sur la ligne suivante du résultat, rangées à leur indice
	 * dans un enregistrement de fieldCount valeurs ; null en fin de résultat.
	 */
	@Override
	public Object[] sliceArray(Object[] fields, int fieldCount, int row)
	{
		try
		{
			if (this.resultSet == null || !this.resultSet.next())
			{
				return null;
			}
			Object[] record = new Object[fieldCount];
			for (int i = 0; i < fields.length; i++)
			{
				// fields[i] describes result column i+1, and its getIndex() must be below
				// fieldCount.
				record[((HFField) fields[i]).getIndex()] = this.resultSet.getObject(i + 1);
			}
			return record;
		}
		catch (SQLException e)
		{
			setError(e);
			return null;
		}
	}

	@Override
	public boolean matchesColumn(HFDataAccess table, HFField field)
	{
		return isAutoIncrementColumn(table, field);
	}

	@Override
	public long computeLength(HFDataAccess table, HFField field)
	{
		return queryColumnValue(table, field);
	}

	/**
	 * Clé générée par la dernière insertion.
	 */
	@Override
	public Object getValue()
	{
		return this.generatedKey;
	}

	/**
	 * Catégorie HF de la dernière erreur (0 : pas d'erreur).
	 */
	@Override
	public int getCount()
	{
		return this.errorCategory;
	}

	@Override
	public boolean isValid()
	{
		try
		{
			// Unlike isNull, this also asks the driver whether the connection has been closed.
			return this.connection != null && !this.connection.isClosed();
		}
		catch (SQLException e)
		{
			setError(e);
			return false;
		}
	}

	@Override
	public boolean isNull()
	{
		return this.connection == null;
	}

	@Override
	public boolean isEmpty()
	{
		// Stays true after a failed executeStatement and after compileClause or
		// getIntegerOption(close) has closed the result.
		return this.resultSet == null;
	}

	@Override
	public boolean isPresent()
	{
		return this.resultSet != null;
	}

	@Override
	public boolean isNumeric()
	{
		return false;
	}

	@Override
	public boolean isUpdatable()
	{
		return !isReadOnly();
	}

	@Override
	public boolean isAppend()
	{
		try
		{
			// Auto-commit is treated as append mode; any driver error counts as false.
			return this.connection != null && this.connection.getAutoCommit();
		}
		catch (SQLException e)
		{
			setError(e);
			return false;
		}
	}

	@Override
	public boolean isDistinct()
	{
		return isCaseSensitive();
	}

	@Override
	public String getEscapeClause()
	{
		// Built around the inherited escapeChar, giving ESCAPE followed by that one character in
		// single quotes.
		return "ESCAPE '" + escapeChar + "'";
	}

	@Override
	public String getQuote()
	{
		return "\"";
	}

	@Override
	public String getSeparator()
	{
		return ";";
	}
}
