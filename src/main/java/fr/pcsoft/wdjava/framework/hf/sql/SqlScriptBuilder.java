/*
 * Static helpers that build SQL text from HFDataAccess and HFField metadata, passing null instead
 * of a dialect to resolveName. buildCreateScript assembles one table statement from
 * columnDefinition output and adds one statement per indexed column from SqlBuilder.buildFilter.
 * convertValue normalizes date and time values through Conversions. Fragments come from a static
 * table built at class load by this class's own decode and toChars, which use their own key set.
 */
package fr.pcsoft.wdjava.framework.hf.sql;

import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.RecordWriter;
import fr.pcsoft.wdjava.framework.hyperfile.SqlBuilder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class SqlScriptBuilder implements RecordWriter
{
	/**
	 * Holds 13 entries, indexes 0 to 12.
	 */
	private static final String[] sqlFragments = {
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

	public static final Object convertValue(Object valueHF, int iHyperFileFieldType)
	{
		Object valueSQL = valueHF;
		// Types 11, 14 and 34 go through toString, so a null value throws NullPointerException for
		// those types. Every other type is returned unchanged.
		switch (iHyperFileFieldType)
		{
			case 11:
				valueSQL = Conversions.normalizeDate(valueHF.toString());
				break;
			case 14:
				valueSQL = Conversions.normalizeDateTime(valueHF.toString());
				break;
			case 34:
				valueSQL = Conversions.normalizeTime(valueHF.toString());
				break;
		}
		return valueSQL;
	}

	public static final String columnDefinition(HFDataAccess dataAccess, HFField column)
	{
		StringBuffer str = new StringBuffer("");

		str.append(column.resolveName(true, null)).append(" ");

		// Field types are grouped onto five fragments: 5, 8, 7, 10 and 9. An unlisted type adds no
		// type text.
		switch (column.getFieldType())
		{
			case 2:
			case 11:
			case 12:
			case 14:
			case 17:
			case 29:
			case 34:
			case 35:
			case 39:
			case 40:
				str.append(sqlFragments[5]);
				break;
			case 3:
			case 4:
			case 5:
			case 9:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
				str.append(sqlFragments[8]);
				break;
			case 6:
			case 7:
			case 41:
				str.append(sqlFragments[7]);
				break;
			case 24:
			case 38:
				str.append(sqlFragments[10]);
				break;
			case 28:
			case 30:
				str.append(sqlFragments[9]);
				break;
		}

		// Auto-increment columns never get a default clause. The default text is formatted by the
		// data access's getDBAccess2().formatValue, and the not-null fragment is written only when
		// no default is written.
		if ((column.getDefaultValue() != null) && !column.isAutoIncrement())
			str.append(sqlFragments[11]).append(dataAccess.getDBAccess2().formatValue(column, column.getDefaultValue(), 0));
		else if (column.isNotNull())
			str.append(sqlFragments[6]);

		return str.toString();
	}

	public static final String prefixName(String keyName)
	{
		return sqlFragments[12] + keyName;
	}

	public static final String buildConstraint(String tableName, String sOldConstraintName, String sConstraintType, String sConstraint, int iSize)
	{
		StringBuffer sb = new StringBuffer("");
		sb.append(sqlFragments[3]).append(tableName).append(sqlFragments[2]).append(sOldConstraintName).append(sConstraintType).append(sConstraint);
		// An iSize of -1 or lower leaves out fragment 4 and the size.
		if (iSize > -1)
			sb.append(sqlFragments[4]).append(iSize);
		return sb.toString();
	}

	public static final String buildRangeConstraint(String tableName, String sOldConstraintName, String sConstraintType, String sConstraint, long lLowerBound, long lUpperBound, String sDefaultValue, boolean append)
	{
		StringBuffer sb = new StringBuffer("");
		// Fragment 4 comes before the lower bound and fragment 1 separates it from the upper
		// bound.
		sb.append(sqlFragments[3]).append(tableName).append(sqlFragments[2]).append(sOldConstraintName).append(sConstraintType).append(sConstraint).append(sqlFragments[4]).append(lLowerBound).append(sqlFragments[1]).append(lUpperBound);
		return sb.toString();
	}
	
	public static final String[] buildCreateScript(HFDataAccess dataAccess)
	{
		String sTablename;
		String sColumnName;
		HFField column;
		Map<String, HFField> hashMapOfColumns = dataAccess.getColumns();
		LinkedList<String> listOfSql = new LinkedList<String>();
		Iterator<String> iterator;
		StringBuffer sb = new StringBuffer(sqlFragments[0]);

		sb.append(dataAccess.resolveName(true, null)).append("");
		iterator = hashMapOfColumns.keySet().iterator();
		while (iterator.hasNext())
		{
			// Each column is looked up by its key, so statements follow the map's key-set order.
			sColumnName = (String) iterator.next();
			column = hashMapOfColumns.get(sColumnName);
			if (!column.isMapped())
			{
				sb.append(columnDefinition(dataAccess, column));
				sb.append(sqlFragments[1]);
			}
			if (column.isIndexed())
			{
				// sTablename is reused here to hold the filter statement. A null or empty result
				// is dropped.
				sTablename = SqlBuilder.buildFilter(dataAccess, column);
				if ((sTablename != null) && !sTablename.equals(""))
					listOfSql.add(sTablename);
			}
		}

		sTablename = sb.toString().trim();
		// Removes a single trailing ',' left after the last column definition.
		sTablename = (sTablename.lastIndexOf(',') == (sTablename.length() - 1)) ? sTablename.substring(0, sTablename.length() - 1) : sTablename;

		// The table statement is inserted at index 0, so the returned array holds it first,
		// followed by the filter statements in column order.
		listOfSql.add(0, new StringBuffer(sTablename).append("").toString());
		return (String[]) listOfSql.toArray(new String[listOfSql.size()]);
	}

	// XOR-decodes the obfuscated string constants
	private static String decode(char[] chars)
	{
		// The character at index 9 uses case 9 % 5 = 4, which is the default key 39.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 19;
					break;
				case 1:
					key = 29;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 39;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		// Only one-character arrays are XORed with 39 before decode.
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 39);
		return chars;
	}
	
}
