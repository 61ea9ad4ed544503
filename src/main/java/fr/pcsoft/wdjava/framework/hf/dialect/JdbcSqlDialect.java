/*
 * Turns the column and index metadata of an HFDataAccess into SQL text, and runs queries on the
 * inherited JDBC connection. buildCreateScript collects one column definition per unmapped field
 * from buildColumnType and builds a separate buffer of key and index clauses, then joins the two
 * into one script string. isAutoIncrement and countRows run their queries on connection and store
 * any SQLException in the inherited lastErrorCode and lastErrorMessage fields. getErrorCategory
 * reads lastErrorCode, so it describes the most recent failure either query recorded. All SQL
 * pieces come from a static table built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.RecordWriter;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class JdbcSqlDialect extends AbstractSqlDialect implements RecordWriter
{
	/**
	 * Holds 39 entries, indexes 0 to 38, and each is referenced by index from the methods below.
	 */
	private static final String[] sqlTokens = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	// XOR-decodes the obfuscated string constants
	private static String decode(char[] chars)
	{
		// The five keys cycle by position, so the character at index 6 uses case 6 % 5 = 1, key
		// 74.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 55;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 29;
					break;
				case 3:
					key = 34;
					break;
				default:
					key = 9;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		// A one-character array is XORed with 9 here before decode processes it.
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 9);
		return chars;
	}

	@Override
	public String quoteIdentifier(String sIdentifier)
	{		
		return sqlTokens[36] + sIdentifier;
	}
	
	@Override
	public String buildConstraint(String sTablename, String sName, String sID, String sColumnName, int size)
	{
		StringBuffer sSql = new StringBuffer("");
		// sName, sID and sColumnName are concatenated with no separator between them.
		sSql.append(sqlTokens[11]).append(sTablename).append(sqlTokens[8]).append(sName).append(sID).append(sColumnName);
		// A size of -1 or lower leaves out the length part. A size of 0 is still appended.
		if (size>-1)
			sSql.append(sqlTokens[1]).append(size);
		return sSql.toString();
	}
	
	@Override
	public String buildRangeConstraint(String name, String sOldConstraintName, String sConstraintType, String sConstraint, long lLowerBound, long lUpperBound, String sDefaultValue, boolean append)
	{
		StringBuffer sb = new StringBuffer("");
		// The lower bound follows entry 1 and the upper bound follows entry 5, matching the
		// separator used between columns in buildCreateScript.
		sb.append(sqlTokens[11]).append(name).append(sqlTokens[8]).append(sOldConstraintName).append(sConstraintType).append(sConstraint).append(sqlTokens[1]).append(lLowerBound).append(sqlTokens[5]).append(lUpperBound);
		return sb.toString();
	}

	@Override
	public boolean checkNameLength(String sName, int length)
	{
		// For a positive length, entry 1 and the length are appended before the superclass check,
		// so the checked text is longer than sName. A length of 0 or less checks sName unchanged.
		if (length>0)
			sName = sName + sqlTokens[1] + length;
		return super.checkNameLength(sName, length);
	}
	
	@Override
	public String[] buildCreateScript(HFDataAccess dataAccess)
	{
		HFField field;
		
		// sb holds the column definitions, each followed by entry 5. The indexes buffer collects
		// key and index clauses in the same field order and is appended only after sb is finished.
		StringBuffer sb = new StringBuffer(sqlTokens[7]);
				
		sb.append(dataAccess.resolveName(true, this)).append("");
		
		StringBuffer indexes = new StringBuffer();
		
		Iterator<HFField> it = dataAccess.getColumns().values().iterator();
		// bPK allows at most one entry-3 clause. It goes to the first auto-increment field, or to
		// the first primary-key field if no auto-increment field came earlier. Every later key
		// field gets entry 2 instead.
		boolean bPK = false;
		while (it.hasNext())
		{
			field = it.next();
			if (!field.isMapped())
			{
				sb.append(buildColumnType(dataAccess, field));
				sb.append(sqlTokens[5]);
			}
			if (field.isAutoIncrement())
			{
				if (!bPK)
				{
					indexes.append(sqlTokens[3]);
					bPK = true;
				}
				else
					indexes.append(sqlTokens[2]);
			}
			else if (field.isPrimaryKey())
			{
				// When the data access has a current field, a primary key never takes entry 3,
				// even if it is the first key.
				if (!bPK && !dataAccess.hasCurrentField())
				{
					indexes.append(sqlTokens[3]);
					bPK = true;
				}
				else
					indexes.append(sqlTokens[2]);	
			}
			else if (field.getIndexType() == 1)
				indexes.append(sqlTokens[2]);
			else if (field.getIndexType() == 2)
				indexes.append(sqlTokens[4]);	
			
			// A mapped field writes no column definition. Instead, its name and its value-map
			// keys, separated by entry 5, go into the index buffer.
			if (field.isMapped())
			{
				indexes.append(field.resolveName(true, this)).append("");
				Iterator<String> it2 = field.getValueMap().keySet().iterator();
				int i = 0;
				while (it2.hasNext())
				{
					if (i>0)
						indexes.append(sqlTokens[5]);
					indexes.append((String)it2.next());
					i++;
				}
				indexes.append("");
			}
			else if (field.isIndexed() || field.isAutoIncrement()) 
			{
				indexes.append("").append(field.resolveName(true, this));
				// For field types 2 and 39 longer than 256, the length and entry 6 are added. This
				// is the same threshold at which buildColumnType switches those types to entry 22.
				if ((field.getFieldType() == 2 || field.getFieldType() == 39) && field.getLength() > 256)
					indexes.append("").append(field.getLength()).append(sqlTokens[6]);
				else
					indexes.append("");				
			}
		}

		String sSQL = sb.toString().trim();
		// Removes only one trailing ',' and only if the trimmed text ends with it.
		sSQL = (sSQL.lastIndexOf(',') == (sSQL.length() - 1)) ? sSQL.substring(0, sSQL.length() - 1) : sSQL;		
		sSQL +=indexes.toString().trim();
		return new String[]{sSQL + ""};
	}
	
	@Override
	public boolean isAutoIncrement(HFDataAccess dataAccess,HFField field)
	{
		boolean bResult = false;
		Statement st = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			// The query wraps the field name and table name with entries 9, 8 and 10. The
			// auto-increment flag is read from column 1 of the result metadata.
			sb.append(sqlTokens[9]).append(field.resolveName(true, this)).append(sqlTokens[8]).append(dataAccess.resolveName(true, this)).append(sqlTokens[10]);
			st = connection.createStatement();
			st.executeQuery(sb.toString());
			// The ResultSet returned by executeQuery is ignored, and the same result is fetched
			// again through getResultSet.
			bResult = st.getResultSet().getMetaData().isAutoIncrement(1);
		}
		catch (SQLException e)
		{
			lastErrorCode = e.getErrorCode();
			lastErrorMessage = e.getLocalizedMessage();		
			bResult = false;
		}
		finally
		{
			// The statement is closed on every path. A failure while closing overwrites any error
			// recorded by the query itself.
			try
			{
				if (st!=null)
					st.close();
			}
			catch (SQLException e)
			{
				lastErrorCode = e.getErrorCode();
				lastErrorMessage = e.getLocalizedMessage();		
			}

		}
		return bResult;
	}
	
	@Override
	public long countRows(HFDataAccess dataAccess,HFField field)
	{
		// Stays -1 if the query fails. It becomes 0 when the query returns no row, and otherwise
		// holds the long value of column 1 of the first row.
		long lRows = -1;
		Statement st = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append(sqlTokens[37]).append(field.resolveName(true, this)).append(sqlTokens[38]).append(dataAccess.resolveName(true, this));
			st = connection.createStatement();
			st.executeQuery(sb.toString());
			lRows = st.getResultSet().next() ? st.getResultSet().getLong(1) : 0;
		}
		catch (SQLException e)
		{
			lastErrorCode = e.getErrorCode();
			lastErrorMessage = e.getLocalizedMessage();		
		}
		finally
		{
			try
			{
				if (st!=null)
					st.close();
			}
			catch (SQLException e)
			{
				lastErrorCode = e.getErrorCode();
				lastErrorMessage = e.getLocalizedMessage();		
			}
		}
		return lRows;
	}
	
	@Override
	public String buildColumnType(HFDataAccess dataAccess,HFField column)
	{		
		// bDefaultValue is cleared for types 24 and 38 and for types 2 and 39 longer than 256. In
		// those cases the default clause is skipped and only the not-null check applies. For
		// example, type 2 with length 300, a default value and not-null yields entry 22 followed
		// by entry 34.
		boolean bDefaultValue = true;
		StringBuffer str = new StringBuffer("");
		
		str.append(column.resolveName(true, this)).append(" ");		
		
		// A field type with no case here gets no type text, so only the name and a space are
		// written.
		switch (column.getFieldType())
		{
			case 2:
			case 39:
			{
				int length = column.getLength();
				// A length up to and including 256 gives entry 17 plus the length. A length of 257
				// or more gives entry 22.
				if (length>256)
				{
					str.append(sqlTokens[22]);
					bDefaultValue = false;
				}
				else
					str.append(sqlTokens[17]).append(length).append("");
				break;
			}
			case 3:
				str.append(sqlTokens[33]);
				break;
			case 4:
				str.append(sqlTokens[21]);
				break;
			case 5:
				str.append(sqlTokens[25]);
				break;
			case 6:
				str.append(sqlTokens[35]);
				break;
			case 7:
			case 41:
				str.append(sqlTokens[14]);
				break;
			case 9:
				str.append(sqlTokens[26]);
				break;
			case 11:
				str.append(sqlTokens[23]);
				break;
			case 12:
				str.append(sqlTokens[32]);
				break;
			case 14:
				str.append(sqlTokens[16]);
				break;
			case 17:
				str.append(sqlTokens[13]);
				break;
			case 24:
				str.append(sqlTokens[28]);
				bDefaultValue = false;
				break;
			case 25:
				str.append(sqlTokens[19]);
				break;
			case 26:
				str.append(sqlTokens[20]);
				break;
			case 27:
				str.append(sqlTokens[18]);
				break;
			case 28:
				// Type 28 always writes its length, with no 256 threshold.
				str.append(sqlTokens[17]).append(column.getLength()).append("");
				break;
			case 29:
			case 40:
				str.append(sqlTokens[30]);
				break;
			case 30:
				str.append(sqlTokens[27]);
				break;
			case 34:
				str.append(sqlTokens[31]);
				break;
			case 35:
				str.append(sqlTokens[25]);
				break;
			case 36:
				str.append(sqlTokens[29]);
				break;
			case 37:
				str.append(sqlTokens[21]);
				break;
			case 38:
				str.append(sqlTokens[24]);
				bDefaultValue = false;
				break;
		}
		// Because of the else, the not-null entry is written only when no default clause is
		// written.
		if ((column.getDefaultValue() != null) && bDefaultValue)
		{
			str.append(sqlTokens[15]).append(formatValue(column, column.getDefaultValue(), 0));
		}
		else if (column.isNotNull())
			str.append(sqlTokens[34]);
		return str.toString();
	}

	@Override
	public int getErrorCategory()
	{
		// 1062 maps to 1, 1054 to 3 and 1146 to 70018. Every other code, including the initial
		// value when nothing has failed yet, gives 99.
		int iCategory = 99;
		switch (lastErrorCode)
		{
			case 1062:
				iCategory = 1;
				break;
			case 1054:
				iCategory = 3;
				break;
			case 1146:
				iCategory = 70018;
				break;
		}
		return iCategory;
	}

	@Override
	public boolean supportsAutoIncrement()
	{
		return true;
	}

	@Override
	public String getDialectName()
	{
		return sqlTokens[12];
	}

	public String getIndexSuffix()
	{
		return sqlTokens[0];
	}
}
