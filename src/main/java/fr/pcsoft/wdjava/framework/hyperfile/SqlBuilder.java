package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.hf.dialect.JdbcSqlDialect;
import fr.pcsoft.wdjava.framework.hf.requete.Request;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Iterator;

/**
 * Classe abstraite g&eacute;rant la syntaxe SQL
 */
public abstract class SqlBuilder implements RecordWriter,Cloneable
{
	/**
	 * le caractère d'échappement dans une expression LIKE
	 */
	protected final static char escapeChar = '\\';
  
	private static final String[] keywords =
		{
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")),
			decrypt(toCharsForDecrypt("")) };
	
	protected String prefix = ""; //$NON-NLS-1$

	protected int index = 0;

	protected String suffix = ""; //$NON-NLS-1$

	protected String defaultAlias = null;

	/**
	 * Creates a filter string according to the search criteria.
	 *
	 * @param expression HFDataAccess
	 * @param requestId HFField
	 * @return String
	 */
	public static String buildFilter( HFDataAccess expression, HFField requestId )
	{
		int index = 0;
		String opr = ""; //$NON-NLS-1$
		StringBuffer ret = new StringBuffer();
		String col = expression.resolveName( true, null ), value = expression.resolveName( false, null );

		if ( requestId.isMultiValued() )
		{
			if(requestId.getSearchMode() != 1 && !requestId.isInclusive())
				ret = new StringBuffer(keywords[34]);
			else
				ret = new StringBuffer(keywords[35]);
			ret.append(value).append(opr).append(requestId.formatName(false, null)).append(keywords[36]);
			ret.append(keywords[37]).append(col).append(opr);
			for(Iterator<String> i = requestId.getValueMap().keySet().iterator(); i.hasNext();index++)
			{
				if(index > 0)
					ret.append(keywords[38]);
				ret.append(i.next());
			}
			ret.append(opr);
		}
		else
		{
			if(requestId.isInclusive() || requestId.isBounded() || requestId.getSearchMode() == 1)
			{
				ret = new StringBuffer(keywords[35]);
				ret.append(value).append(opr).append(requestId.formatName(false, null)).append(keywords[36]);
				ret.append(keywords[37]).append(col);
				ret.append(opr).append(requestId.formatName(true, null)).append(opr);
			}
			else
				if(requestId.getSearchMode() == 2)
				{
					ret = new StringBuffer(keywords[34]);
					ret.append(value).append(opr).append(requestId.formatName(false, null)).append(keywords[36]);
					ret.append(keywords[37]).append(col);
					ret.append(opr).append(requestId.formatName(true, null)).append(opr);
				}
		}
		return ret.toString();
	}

	/**
	 * D&eacute;code une cha&icirc;ne chiffr&eacute;e.
	 */
	private static String decrypt(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 120;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 122;
					break;
				case 3:
					key = 92;
					break;
				default:
					key = 64;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] toCharsForDecrypt(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 0x40;
		}
		return chars;
	}

  public abstract int compileClause(HFDataAccess expression, RowCache context);

	public abstract Integer getIntegerOption(int option, boolean append );

  public abstract Object convertValue(Object value, int i);

	/**
	 * Renvoie le texte associ&eacute; au code donn&eacute;.
	 * @param i int
	 * @return String
	 */
	public String getKeyword(int i)
	{
    String ret;
		switch(i)
		{		
			case 22:
				ret = keywords[29];
				break;
			case 23:
				ret = keywords[18];
				break;
			case 24:
				ret = keywords[8];
				break;
			case 25:
				ret = keywords[30];
				break;
			case 26:
				ret = keywords[10];
				break;
			case 27:
				ret = keywords[24];
				break;
			case 28:
				ret = keywords[23];
				break;
			case 29:
				ret = keywords[11];
				break;
			case 30:
				ret = keywords[7];
				break;
			case 31:
				ret = keywords[17];
				break;
			case 32:
				ret = keywords[13];
				break;
			case 33:
				ret = keywords[0];
				break;
			case 42:
				ret = keywords[32];
				break;
			case 43:
				ret = keywords[28];
				break;
			case 44:
				ret = keywords[27];
				break;
			case 45:
				ret = keywords[15];
				break;
			case 46:
				ret = keywords[26];
				break;
			case 50:
			case 51:
				ret = keywords[6];
				break;
			case 54:
			case 55:
				ret = keywords[31];
				break;
			case 56:
				ret = keywords[22];
				break;
			case 57:
				ret = keywords[16];
				break;
			case 59:
				ret = keywords[14];
				break;
			case 66:
				ret = keywords[20];
				break;
			case 67:
				ret = keywords[9];
				break;
			case 68:
				ret = keywords[21];
				break;
			case 72:
			case 110:
				ret = keywords[5];
				break;
			case 88:
				ret = keywords[25];
				break;
			case 97:
				ret = keywords[12];
				break;
			default:
				Log2.log(keywords[19]);
				ret = ""; //$NON-NLS-1$
				break;
		}
		return ret;
	}

	/**
	 * Formate une valeur pass&eacute;e en param&egrave;tre.<br>
	 * Le formatage des valeurs se fait selon les caract&eacute;ristiques du champ.<br>
	 * @param field HFField Informations sur le champ
	 * @param value Object La valeur contenue pour ce champ
	 * @param columnNum int Mode d'&eacute;chappement transmis &agrave; escapeString
	 * @return String La valeur annot&eacute;e pour &ecirc;tre utilis&eacute;e dans une requ&ecirc;te
	 */
	public String formatValue(HFField field, Object value, int columnNum )
	{
		String ret;
		if(value == null)
			ret = keywords[0];
		else
      if ( field.isNumericType() )
      {
        if ( value instanceof Number && Double.isInfinite(((Number)value).doubleValue() ))
          ret = (((Number)value).doubleValue() == Double.POSITIVE_INFINITY) ? field.getMaxValue().toString(): field.getMinValue().toString();
        else
        switch(field.getType())
        {
          case 3:
          case 4:
          case 5:
          case 9:
          case 26:
          case 36:
          case 38:
          ret = ( value instanceof Number) 
          ? String.valueOf(((Number)value).intValue())
          : (value instanceof WDObjet)
            ? String.valueOf(((WDObjet)value).getInt())
            : String.valueOf(Conversions.parseIntValue(value.toString()));
          break;
          case 6:
          case 7:
          ret = ( value instanceof Number) 
          ? value.toString()
          : (value instanceof WDObjet)
            ? String.valueOf(((WDObjet)value).getDouble())
            : String.valueOf(Conversions.parseDoubleValue(value.toString()));
          break;
          case 17:
          case 41:
          ret = ( value instanceof Number) 
            ? String.valueOf(((Number)value).doubleValue())
            : ( value instanceof WDObjet ) 
            ? String.valueOf(((WDObjet)value).getMonetaire())
            : String.valueOf(Conversions.parseDoubleValue(value.toString()));
          break;
          case 24:
          case 25:
          case 27:
          ret = ( value instanceof Number) 
          ? String.valueOf(((Number)value).longValue())
          : ( value instanceof WDObjet ) 
            ? String.valueOf(((WDObjet)value).getLong())
            : String.valueOf(Conversions.parseLongValue(value.toString()));
          break;
          case 37:
            boolean bValue = ( value instanceof Boolean) 
            ? ((Boolean)value).booleanValue()
            : ( value instanceof WDObjet ) 
            ? ((WDObjet)value).getBoolean()
            : Conversions.isTrueValue(value.toString());
            ret = (bValue) ? "" : ""; //$NON-NLS-1$ //$NON-NLS-2$
          break;
          default:
          ret = value.toString();
        }
      }
		  else
		  {
			switch(field.getType())
			{
				case 11:
					if(value instanceof Time)
						return keywords[3] + value.toString() + keywords[2];
					else
						if(value instanceof Timestamp)
							return keywords[1] + value.toString() + keywords[2];
					break;
				case 14:
					if(value instanceof Date)
						return keywords[4] + value.toString() + keywords[2];
					else
						if(value instanceof Timestamp)
							return keywords[1] + value.toString() + keywords[2];
					break;
		    case 30:
          return keywords[0];
				case 34:
					if(value instanceof Timestamp)
						return keywords[1] + value.toString() + keywords[2];
					else
						if(value instanceof Date)
							return keywords[1] + new Timestamp(((Date)value).getTime()) + keywords[2];
						else
							if(value instanceof Time)
								return keywords[1] + new Timestamp(((Time)value).getTime()) + keywords[2];
					break;
		    default:
					break;
			}
		  ret = escapeString( value.toString(), columnNum );
		  }
		return ret;
	}

	public abstract String quoteIdentifier(String source);

	public abstract String joinNames(String left, String right);

	public abstract String buildFunction(String columnName, String aggregation, String separator, String columnType,
		int num);

	public abstract String buildRange(String columnName, String columnType, String aggregation, String separator,
		long min, long max, String aggColumnName, boolean distinct );
	
	public abstract void flush();
	
	public abstract boolean matchesType(String sqlType, int columnKind );
	
	public abstract boolean checkOption(String sqlType, boolean forExpression );
	
	public abstract boolean matchesTypeArgs(String sqlType, int columnKind, Object[] args );
	
	public abstract boolean isEqualTo(String dbType, String expectedType, String otherType, String columnName, String reference );
	
	public abstract boolean checkArgs(String columnName, Object[] source );
	
	public abstract boolean checkNames(String[] columnNames );
	
	public abstract Object[] sliceArray(Object[] source, int startIndex, int endIndex );
	
	public abstract String[] getColumnNames(HFDataAccess expression );

	/**
	 * Build column list with separator.
	 * 
	 * @param expression HFDataAccess
	 * @return String
	 */
	public String buildColumnList(HFDataAccess expression )
	{
		StringBuffer columns = new StringBuffer( " " ); //$NON-NLS-1$
		int index = 0;
		HFField column;
		for ( Iterator<? extends HFField> i = expression.getColumns().values().iterator(); i.hasNext(); )
		{
			column = (HFField)i.next();
			if ( column.isMultiValued() )
				continue;
			if ( index > 0 )
				columns.append( "" ); //$NON-NLS-1$
			columns.append(column.getSqlName());
			index++;
		}
		return columns.toString();
	}

	/**
	 * Entoure le nom donn&eacute; par le d&eacute;limiteur renvoy&eacute; par getQuote.
	 * @param longName String
	 * @return String
	 */
	public String surround(String longName )
	{
		String ret = longName;
		String surround = this.getQuote().trim();
		if ( !StringUtils.isEmpty( surround ) )
		{
			ret = (new StringBuffer(longName.length() + surround.length() * 2)).append( surround ).append(longName).append(surround).toString();
		}
		return ret;
	}
	
	/**
	 * Escape a string according to the given mode.
	 * ' is doubled, \ is doubled for JdbcSqlDialect,
	 * % and _ are escaped in modes 2, 64 and 128.
	 * 
	 * @param source String
	 * @param colType int
	 * @return String
	 */
	public final String escapeString(String source, int colType )
	{
		char car;
		boolean forceEscape = false;
		boolean escaped = false;
    
    if ( colType == 2 || colType == 64 || colType == 128 )
		/** pour un filtre like, le '%' et le '_' doivent être escapés */
		{
			forceEscape = true;
		}
		StringBuffer buffer = new StringBuffer(source.length() + 2);
		buffer.append( "" ); //$NON-NLS-1$
		if ( colType == 64 || colType == 128 )
			buffer.append( "" ); //$NON-NLS-1$
		for ( int length = source.length(), index = 0; index < length; index++ )
		{
			car = source.charAt( index );
			switch ( car )
			{
				case '\'':
					buffer.append( car ).append( car );
					break;
				case escapeChar:
					if ( this instanceof JdbcSqlDialect )
						buffer.append( car ).append( car );
					else
						buffer.append( car );
					break;
				case '%':
				case '_':
					if ( forceEscape ) /* les caractère doivent eux-aussi êtres échappés */
					{
						buffer.append( escapeChar ).append( car );
						escaped = true;
					}
					else /* les caractère ne doivent PAS êtres échappés (cas d'une recherche égale strict) */
					{
						buffer.append( car );
					}
					break;
				default:
					buffer.append( car );
			}
		}
		if ( colType == 2 || colType == 64 )
			buffer.append( "" ); //$NON-NLS-1$
		buffer.append( "" ); //$NON-NLS-1$
		if ( escaped ) /* c'est une instruction like qui contient un %, un _ et doit être échappé */
		{
			String escapeSQL = this.getEscapeClause();
			if ( !StringUtils.isEmpty( escapeSQL ) )
				buffer.append( ' ' ).append( escapeSQL ); /* ...en conséquence, il faut ajouter la clause d'échappement */
		}
		return buffer.toString();
	}

	public abstract boolean isValid();

	public abstract boolean matchesColumn(HFDataAccess expression, HFField column );

	public abstract long computeLength(HFDataAccess expression, HFField column );

	public abstract boolean isNumeric();
	
	public abstract String getColumnDefinition(HFDataAccess expression, HFField column );
	
	public abstract boolean isUpdatable();
  
	/**
	 * Returns the suffix.
	 * 
	 * @return String
	 */
	public String getSuffix()
	{
		return suffix;
	}

	/**
	 * Returns a copy of the current object.
	 * 
	 * @return SqlBuilder
	 */
	public SqlBuilder copy()
	{
		SqlBuilder ret = this;
		try
		{
			ret = (SqlBuilder)super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			Log2.printException( keywords[33], e );
		}
		return ret;
	}

	/**
	 * Lib&egrave;re le pr&eacute;fixe et le suffixe.
	 */
	public void clearNames()
	{
		prefix = null;
		suffix = null;
	}

	/**
	 * Creates an instance of Request from the SqlBuilder. 
	 * 
	 * @return Request
	 */
	public Request createRequest()
	{
		return new Request( this );
	}

	public abstract boolean isNull();

	public abstract boolean isEmpty();

	/**
	 * Returns the current index.
	 * 
	 * @return int
	 */
	public int getIndex()
	{
		return this.index;
	}

	public abstract Object getValue();

	/**
	 * Returns the current prefix.
	 * 
	 * @return String
	 */
	public String getPrefix()
	{
		return prefix;
	}

	public abstract int getCount();

	public abstract boolean isPresent();

	public abstract boolean isAppend();

	/**
	 * Returns the escape clause appended after an escaped LIKE pattern.
	 * 
	 * @return String
	 */
	public abstract String getEscapeClause();

	public abstract boolean isDistinct();

	/**
	 * Remet l'index &agrave; z&eacute;ro et vide le suffixe.
	 */
	public void reset()
	{
		index = 0;
		suffix = ""; //$NON-NLS-1$
	}

	/**
	 * Returns the delimiter used by surround.
	 *
	 * @return String
	 */
	public abstract String getQuote();

	public abstract String getSeparator();

	/**
	 * Nom de la table du fichier tel qu'il s'écrit dans une requête.
	 * 
	 * @param dataAccess HFDataAccess
	 * @return String
	 */
	public String getTableName(HFDataAccess dataAccess)
	{
		return dataAccess.resolveName(true, this);
	}

	/**
	 * Indique si la syntaxe sait lire une page d'enregistrements à partir d'un rang (buildRange).
	 * 
	 * @return boolean
	 */
	public abstract boolean supportsPagedQuery();
}
