package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.log.Log2;

/**
 * décrit une colonne dans une table<br>
 */
public class ColumnDescriptor implements RecordWriter,Cloneable
{
	private static final String logTag = decrypt(toCharsForDecrypt(""));
	
	private int kind = 0;
	private String name = "";
	private String title = "";
	private int size = 0;
	private String sqlType = "";
	private String precision = "";
	private String functionName = "";
	private String comment = "";
	private String remarks = "";

	public ColumnDescriptor( int kind, String name, int size, String title, String sqlType, String precision, String comment, String remarks )
	{
	  this.kind = kind;
		this.name = name;
		this.title = title;
		this.size = size;
		this.sqlType = sqlType;
		this.precision = precision;
		this.comment = comment;
		this.remarks = remarks;
		this.functionName = WDAppelContexte.getContexte().getNomFonctionWLEnCours();
	}
	
	public ColumnDescriptor( int kind, String name, String sqlType )
	{
    super();
		this.kind = kind;
		this.name = name;
		this.sqlType = sqlType;
		this.functionName = WDAppelContexte.getContexte().getNomFonctionWLEnCours();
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
					key = 6;
					break;
				case 1:
					key = 40;
					break;
				case 2:
					key = 112;
					break;
				case 3:
					key = 66;
					break;
				default:
					key = 29;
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
			chars[0] ^= 0x1d;
		}
		return chars;
	}

	/**
	 * Renvoie le commentaire compl&eacute;mentaire associ&eacute; &agrave;  la colonne.
	 * 
	 * @return String Commentaire associ&eacute; &agrave;  la colonne
	 */
	public String getComment()
	{
		return comment;
	}
	
	/**
	 * Renvoie le champ de la description de la colonne.
	 * 
	 * @return String Description de la colonne
	 */
	public String getRemarks()
	{
		return remarks;
	}
	
  /**
   * Renvoie la taille associ&eacute;e &agrave; la colonne.
   * @return int Taille associ&eacute;e &agrave;  la colonne
   */
  public int getSize()
	{
		return this.size;
	}
	
	/**
	 * Renvoie une copie de l'objet.
	 * 
	 * @return ColumnDescriptor Copie de l'objet
	 */
	public ColumnDescriptor copy()
	{
		ColumnDescriptor ret = this;
		try
		{
			ret = (ColumnDescriptor) super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			Log2.printException(logTag, e);
		}
		return ret;
	}

  /**
   * Renvoie la pr&eacute;cision associ&eacute;e &agrave;  la colonne.
   * 
   * @return String Pr&eacute;cision associ&eacute;e &agrave;  la colonne
   */
  public String getPrecision()
	{
		return precision;
	}
  
  /**
   * Renvoie le nom de la fonction WL en cours lors de la cr&eacute;ation de la colonne.
   */
  public String getFunctionName()
  {
    return this.functionName;
  }
	
	public void clear()
	{
		name = null;
		title = null;
		sqlType = null;
		precision = null;
		functionName = null;
		comment = null;
		remarks = null;
	}

  /**
   * Renvoie la nature associ&eacute;e &agrave;  la colonne.
   * 
   * @return int <br>
   * Nature associ&eacute;e &agrave;  la colonne
   */
  public int getKind()
  {
    return this.kind;
  }

  /**
   *  Renvoie le type SQL associ&eacute; &agrave;  la colonne.<br>
   *  @return String Type SQL associ&eacute; &agrave;  la colonne
   */
  public String getSqlType()
  {
    return this.sqlType;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
	/**
	 * Renvoie le nom de la colonne.
	 * 
	 * @return String Nom de la colonne
	 */
  public String getName()
  {
    return this.name;
  }
}
