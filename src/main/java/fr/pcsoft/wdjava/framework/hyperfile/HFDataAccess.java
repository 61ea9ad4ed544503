package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.exception.HFQueryException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Accès aux données HF.
 */
public class HFDataAccess extends WDDataAccess implements ItemResolver,RecordWriter
{
  private static final String DEFAULT_KEY;

  /**
   * Textes encodes utilises par la classe.
   */
  private final static String[] messages;

  private final static char[] delimiters;

  private final static String[] keywords;

  private static WDHF_Connexion connexion;

  protected String connectionName;

  /**
   * Nom du fichier.
   */
  protected String name = "";

  private String defaultName = "";

  private String abbreviation = null;

  protected String alias = "";

  private String lastError = null;

  protected LinkedHashMap fields = new LinkedHashMap<>();

  protected HFField currentField = null;

  protected int position = 0;

  protected boolean inTransaction = false;

  protected boolean found = false;

  protected boolean enabled = true;

  protected Object[] values2 = null;

  protected Object[] values = null;

  protected Object[] buffer = null;

  protected HFKey currentKey = null;

  protected boolean hasError = false;

  protected HFField current = null;

  protected HFField defaultField = null;

  protected HashMap cache = null;

  protected Boolean cached = null;

  protected boolean active = false;

  protected boolean transaction = false;

  protected HFRemote connection = null;

  protected byte accessMode = 0;

  long setId;

  protected boolean closed;

  private ArrayList children;

  protected HFDataAccess parent;

  protected boolean enabled2;

  private boolean freshState;

  private int cursorBufferSize;

  private int cacheSize;

  static
  {
    String[] ss = new String[87];
    DEFAULT_KEY = decode(toChars(""));
    ss[0] = decode(toChars(""));
    ss[1] = decode(toChars(""));
    ss[2] = decode(toChars(""));
    ss[3] = decode(toChars(""));
    ss[4] = decode(toChars(""));
    ss[5] = decode(toChars(""));
    ss[6] = decode(toChars(""));
    ss[7] = decode(toChars(""));
    ss[8] = decode(toChars(""));
    ss[9] = decode(toChars(""));
    ss[10] = decode(toChars(""));
    ss[11] = decode(toChars(""));
    ss[12] = decode(toChars(""));
    ss[13] = decode(toChars(""));
    ss[14] = decode(toChars(""));
    ss[15] = decode(toChars(""));
    ss[16] = decode(toChars(""));
    ss[17] = decode(toChars(""));
    ss[18] = decode(toChars(""));
    ss[19] = decode(toChars(""));
    ss[20] = decode(toChars(""));
    ss[21] = decode(toChars(""));
    ss[22] = decode(toChars(""));
    ss[23] = decode(toChars(""));
    ss[24] = decode(toChars(""));
    ss[25] = decode(toChars(""));
    ss[26] = decode(toChars(""));
    ss[27] = decode(toChars(""));
    ss[28] = decode(toChars(""));
    ss[29] = decode(toChars(""));
    ss[30] = decode(toChars(""));
    ss[31] = decode(toChars(""));
    ss[32] = decode(toChars(""));
    ss[33] = decode(toChars(""));
    ss[34] = decode(toChars(""));
    ss[35] = decode(toChars(""));
    ss[36] = decode(toChars(""));
    ss[37] = decode(toChars(""));
    ss[38] = decode(toChars(""));
    ss[39] = decode(toChars(""));
    ss[40] = decode(toChars(""));
    ss[41] = decode(toChars(""));
    ss[42] = decode(toChars(""));
    ss[43] = decode(toChars(""));
    ss[44] = decode(toChars(""));
    ss[45] = decode(toChars(""));
    ss[46] = decode(toChars(""));
    ss[47] = decode(toChars(""));
    ss[48] = decode(toChars(""));
    ss[49] = decode(toChars(""));
    ss[50] = decode(toChars(""));
    ss[51] = decode(toChars(""));
    ss[52] = decode(toChars(""));
    ss[53] = decode(toChars(""));
    ss[54] = decode(toChars(""));
    ss[55] = decode(toChars(""));
    ss[56] = decode(toChars(""));
    ss[57] = decode(toChars(""));
    ss[58] = decode(toChars(""));
    ss[59] = decode(toChars(""));
    ss[60] = decode(toChars(""));
    ss[61] = decode(toChars(""));
    ss[62] = decode(toChars(""));
    ss[63] = decode(toChars(""));
    ss[64] = decode(toChars(""));
    ss[65] = decode(toChars(""));
    ss[66] = decode(toChars(""));
    ss[67] = decode(toChars(""));
    ss[68] = decode(toChars(""));
    ss[69] = decode(toChars(""));
    ss[70] = decode(toChars(""));
    ss[71] = decode(toChars(""));
    ss[72] = decode(toChars(""));
    ss[73] = decode(toChars(""));
    ss[74] = decode(toChars(""));
    ss[75] = decode(toChars(""));
    ss[76] = decode(toChars(""));
    ss[77] = decode(toChars(""));
    ss[78] = decode(toChars(""));
    ss[79] = decode(toChars(""));
    ss[80] = decode(toChars(""));
    ss[81] = decode(toChars(""));
    ss[82] = decode(toChars(""));
    ss[83] = decode(toChars(""));
    ss[84] = decode(toChars(""));
    ss[85] = decode(toChars(""));
    ss[86] = decode(toChars(""));
    messages = ss;
    delimiters = new char[] {};
    keywords = new String[]{messages[35], messages[38], messages[31], messages[42]};
    connexion = new WDHF_Connexion(decode(toChars("")), 16);
  }

  /**
   * @param fileName
   *          Nom du fichier.
   */
  public HFDataAccess(String fileName)
  {
    accessMode = 3;
    setId = -1L;
    closed = false;
    children = null;
    parent = null;
    enabled2 = true;
    freshState = true;
    cursorBufferSize = 16;
    cacheSize = -1;
    name = fileName;
  }

  /**
   * Formatage d'une rubrique de type serie
   */
  private WDObjet wrapSerieValue(HFField hField, WDObjet hValue)
  {
    if (hField.isMultiple() && hValue != null && hValue.isSerie()) {
       hValue = HFSerieValues.create(this, hField, Conversions.objetsToStrings(((WDSerie)hValue).getTabValeurs()));
    }
    return hValue;
  }

  private String queryWithMemo(HFField field, WDObjet value1, WDObjet value2, String query) throws HFQueryException
  {
    String iResult;
    if(value1.isMemoBinaire())
    {
      if(value2.isMemoBinaire())
        iResult = getSession().query(setId,field.getItemName(),value1.getDonneeBinaire(),value2.getDonneeBinaire(),query);
      else
        iResult = getSession().query(setId,field.getItemName(),value1.getDonneeBinaire(),value2.getString(),query);
    }
    else
    {
      if(value2.isMemoBinaire())
        iResult = getSession().query(setId,field.getItemName(),value1.getString(),value2.getDonneeBinaire(),query);
      else
        iResult = getSession().query(setId,field.getItemName(),value1.getString(),value2.getString(),query);

    }
    return iResult;
  }
}
