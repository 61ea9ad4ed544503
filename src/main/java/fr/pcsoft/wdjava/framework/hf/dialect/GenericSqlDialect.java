/*
 * Provides a SQL dialect whose constraint text, dialect name and index suffix come from a static
 * table of strings built once when the class loads. buildConstraint joins its arguments between
 * table entries 3, 1, 2 and 0, and listKeyNames joins the column names of an HFDataAccess into one
 * string.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.RecordWriter;

import java.util.Iterator;

public class GenericSqlDialect extends AbstractSqlDialect implements RecordWriter
{
	/**
	 * Each entry is produced by toChars and then decode during class initialization.
	 * buildConstraint uses entries 0 to 3, getDialectName uses entry 4 and getIndexSuffix uses
	 * entry 5.
	 */
	private static final String[] sqlTokens = { 	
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
		// The key repeats every five characters, so the character at index 7 uses case 7 % 5 = 2,
		// key 113. The array is changed in place, which is harmless because toChars always hands
		// over a fresh array from toCharArray.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 110;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 113;
					break;
				case 3:
					key = 46;
					break;
				default:
					key = 24;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		// Only a one-character array gets this extra XOR with 24 before decode. Longer arrays pass
		// through unchanged.
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 24);
		return chars;
	}

	@Override
	public String quoteIdentifier(String sIdentifier)
	{		
		return null;
	}
	
	@Override
	public String buildConstraint(String sTablename, String sName, String sID, String sColumnName, int size)
	{
		StringBuffer sSql = new StringBuffer("");
		// sName, sID and sColumnName are appended back to back with no table entry between them.
		// StringBuffer writes a null argument as the text "null".
		sSql.append(sqlTokens[3]).append(sTablename).append(sqlTokens[1]).append(sName).append(sID).append(sColumnName).append(sqlTokens[2]).append(size).append(sqlTokens[0]);
		return sSql.toString();
	}
	
	@Override
	public String buildRangeConstraint(String name, String sOldConstraintName, String sConstraintType, String sConstraint, long lLowerBound, long lUpperBound, String sDefaultValue, boolean append)
	{		
		return null;
	}
	
	@Override
	public String[] buildCreateScript(HFDataAccess dataAccess)
	{		
		return null;		
	}
	
	@Override
	public String buildColumnType(HFDataAccess dataAccess,HFField column)
	{		
		return null;
	}
	
	@Override
	public String listKeyNames(HFDataAccess dataAccess)
	{
		StringBuffer sb = new StringBuffer(" ");
		
		int i = 0;
		// Names come out in the column map's key-set iteration order.
		Iterator<String> it = dataAccess.getColumns().keySet().iterator();
		while (it.hasNext())
		{
			// The counter places the separator only between names, never before the first one.
			if (i>0)
				sb.append("");
			sb.append("").append(it.next()).append("");
			i++;
		}
		return sb.toString();
	}
	
	@Override
	public boolean isAutoIncrement(HFDataAccess dataAccess,HFField field)
	{		
		return false;
	}
	
	@Override
	public long countRows(HFDataAccess dataAccess,HFField field)
	{		
		return 0;
	}
	
	@Override
	public int getErrorCategory()
	{		
		return 0;
	}

	@Override
	public boolean supportsAutoIncrement()
	{		
		return false;
	}

	@Override
	public String getDialectName()
	{
		return sqlTokens[4];
	}
	
	public String getIndexSuffix()
	{
		return sqlTokens[5];
	}
}
