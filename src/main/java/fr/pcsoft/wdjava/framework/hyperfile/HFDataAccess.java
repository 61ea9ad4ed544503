package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.CloseRequestException;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.HFQueryException;
import fr.pcsoft.wdjava.framework.exception.HFRuntimeException;
import fr.pcsoft.wdjava.framework.exception.RemoteCallFailure;
import fr.pcsoft.wdjava.framework.exception.WDConnexionException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDInternalException;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.exception.WDSqlException;
import fr.pcsoft.wdjava.framework.hf.dialect.SqlSchemaBuilder;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteParam;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Accès aux données HF.
 * <p>
 * Each session call follows one pattern: WDException and WDRuntimeException go to WDErreurManager
 * and the method returns its failure value instead of throwing.
 * </p>
 * <p>
 * Data access for one file. When connected, searches are run by the session and a non-empty result
 * is kept in currentKey with hasError set. When not connected, the condition text is built
 * locally.
 * </p>
 */
public class HFDataAccess extends WDDataAccess implements ItemResolver,RecordWriter
{
  private static final String DEFAULT_KEY;

  /**
   * Textes encodes utilises par la classe.
   * Chaînes utilisées par la classe (clés de messages et fragments de requêtes).
   */
  private final static String[] messages;

  private final static char[] delimiters;

  private final static String[] keywords;

  /**
   * Connexion utilisée quand aucun nom de connexion n'est associé au fichier.
   */
  private static WDHF_Connexion connexion;

  /**
   * Nom de la connexion associée au fichier HFSQL.
   */
  protected String connectionName = "";

  protected String defaultConnection;

  /**
   * Nom du fichier.
   */
  protected String name = "";

  private String defaultName = "";

  private String abbreviation = null;

  protected String alias = "";

  private String lastError = null;

  /**
   * Rubriques du fichier, indexées par nom.
   * Liste des rubriques accessibles par cet accès aux données
   * Insertion order is kept, so by-name copying walks fields in the order they were added.
   */
  protected LinkedHashMap<String, HFField> fields = new LinkedHashMap<>();

  protected HFField currentField = null;

  /**
   * Position courante dans le fichier.
   * Position en cours sur l'accès aux données pour gérer la navigation
   */
  protected int position = 0;

  /**
   * Indique si l'accès fait parti d'une transaction opérationnelle.
   */
  protected boolean inTransaction = false;

  /**
   * Indique si la dernière lecture a permis de trouver ou non des données
   * Copied into the state that addRecord stores when the file is not opened.
   */
  protected boolean found = false;

  protected boolean outOfFile = true;

  /**
   * Indique si la dernière exécution a été réalisée ou non
   * Copied into the state that addRecord stores when the file is not opened.
   */
  protected boolean enabled = true;

  /**
   * derniere version du tampon d'accès aux données
   * Valeurs utilisées pour le calcul de addRecordAt hors connexion.
   */
  protected Object[] values2 = null;

  /**
   * tampon d'accès aux données
   */
  protected Object[] values = null;

  /**
   * Tampon d'enregistrement
   */
  protected Object[] buffer = null;

  /**
   * Clé d'index courant
   * Filtre dont la condition est ajoutée aux requêtes lorsqu'il est actif.
   */
  protected HFFile currentKey = null;

  /**
   * Flag indiquant la présence d'une erreur après une dernière requête
   * exécutée
   * Together with currentKey, decides hasActiveFilter; clearing it turns the filter off.
   */
  protected boolean hasError = false;

  protected HFField current = null;

  protected HFField defaultField = null;

  /**
   * États d'enregistrement indexés par identifiant.
   */
  protected HashMap cache = null;

  /**
   * Null means accessibility has not been computed yet.
   */
  protected Boolean cached = null;

  /**
   * Flag indiquant si le dernier enregistrement consulté est verrouillé
   * When true, getConnexion2 skips the lockRecord call.
   */
  protected boolean locked = false;

  /**
   * Flag indiquant si le mode de verrouillage demandé vaut 1
   */
  protected boolean active = false;

  protected boolean transaction = false;

  protected HFRemote connection = null;

  protected byte mode = 0;

  /**
   * Handle interne sur le fichier HFSQL.
   */
  long handle;

  protected boolean closed;

  /**
   * Liste des composants enfants.
   */
  private ArrayList children;

  protected HFDataAccess parent;

  protected boolean enabled2;

  private boolean freshState;

  private int bufferSize;

  private int cachedCount;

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
    mode = 3;
    handle = -1L;
    closed = false;
    children = null;
    parent = null;
    enabled2 = true;
    freshState = true;
    bufferSize = 16;
    cachedCount = -1;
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

  private String queryWithMemo(HFField field, WDObjet lowerBound, WDObjet upperBound, String query) throws HFQueryException
  {
    String iResult;
    if(lowerBound.isMemoBinaire())
    {
      if(upperBound.isMemoBinaire())
        iResult = getSession().query(handle,field.getItemName(),lowerBound.getDonneeBinaire(),upperBound.getDonneeBinaire(),query);
      else
        iResult = getSession().query(handle,field.getItemName(),lowerBound.getDonneeBinaire(),upperBound.getString(),query);
    }
    else
    {
      if(upperBound.isMemoBinaire())
        iResult = getSession().query(handle,field.getItemName(),lowerBound.getString(),upperBound.getDonneeBinaire(),query);
      else
        iResult = getSession().query(handle,field.getItemName(),lowerBound.getString(),upperBound.getString(),query);

    }
    return iResult;
  }

  /**
   * Rewrites a filter expression into the form built from the messages table and adds each field
   * name it meets to items. Errors go through executeNamed and scanning carries on afterwards.
   * operatorExpected flips on each operand, so it tells whether the next operand is the left or
   * the right side of a comparison.
   */
  private String parseExpression(final String expression, final LinkedList items) {
    final StringBuffer parsed = new StringBuffer("");
    int parenthesesBalance = 0;
    int closeParenthesesCount = 0;

    String operatorToken = "";
    String keywordToken = "";
    String operandToken = "";

    boolean operatorExpected = false;
    boolean operandExpected = false;
    boolean literalExpected = false;
    boolean keywordExpected = false;
    int index = 0;
    final int length = expression.length();

    final SqlBuilder sqlBuilder = getDBAccess2();

    while (index < length) {
      final char c = expression.charAt(index);

      switch (c) {
        case ' ':
        parsed.append(' ');
        break;
        case '\'':
        // Une constante alphanum vient de commencer, on cherche la constante
        final StringBuffer literal = new StringBuffer("");
        ++index;

        // Tant que la constante n'est pas finie
        while (index < length && expression.charAt(index) != '\'') {
          literal.append(expression.charAt(index));
          ++index;
        }

        // Si on est arrivé en fin de chaine
        if (index >= length) {
          executeNamed(WDMSG.getMessage(messages[32]));
          break;
        }

        if (operandExpected || literalExpected) {
          executeNamed(WDMSG.formatMessage(messages[41], literal.toString()));
        }

        operatorExpected = !operatorExpected;

        if (!operatorExpected) {
          if (operatorToken.equals("]") || operatorToken.equals(messages[40])) {
            parsed.append(messages[36]).append(literal.toString()).append(messages[44]);
            literalExpected = true;
          } else if (operatorToken.equals(messages[33])) {
            parsed.append('\'').append(literal.toString()).append(messages[44]);
            literalExpected = true;
            // This break only leaves the switch, so operandToken is not updated for this kind of
            // literal.
            break;
          } else {
            final String constant = literal.toString();
            // A right-hand literal is converted using the last field name collected, which is the
            // left operand. With no field collected yet, the lookup uses "".
            final String value = items.size() > 0 ? (String) items.getLast() : "";
            final HFField field = (HFField) findItemByName(value);

            if (field != null && field.requiresConversion()) {
              parsed.append(sqlBuilder.formatValue(field, field.convert(new WDChaine(constant)), 0));
            } else {
              parsed.append('\'').append(literal.toString()).append('\'');
            }
            literalExpected = true;
          }
        } else {
          parsed.append('\'').append(literal.toString()).append('\'');
          operandExpected = true;
          keywordExpected = false;
        }

        operandToken = literal.toString();
        break;
        case '(':
        parsed.append('(');
        ++parenthesesBalance;
        break;
        case ')':
        parsed.append(')');
        ++closeParenthesesCount;
        break;
        case '<':
        operatorToken = String.valueOf(c);
        parsed.append(c);

        // Blanks may separate the two characters of an operator. For "A < = 3", '<' is at 2, one
        // blank is skipped, '=' is read at 2+1+1 = 4 and index becomes 4.
        int skippedBefore = countSpacesAfter(expression, index);
        char nextChar = expression.charAt(index + 1 + skippedBefore);
        if (nextChar == '=' || nextChar == '>') {
          parsed.append(nextChar);
          index += ++skippedBefore;
          operatorToken += nextChar;
        }

        // Un opérateur doit suivre une première opérande
        if (!operandExpected) {
          executeNamed(WDMSG.formatMessage(messages[41], operatorToken));
        }

        operandExpected = false;
        break;
        case '=':
        operatorToken = String.valueOf(c);
        int skippedAfter = countSpacesAfter(expression, index);
        nextChar = expression.charAt(index + 1 + skippedAfter);
        if (nextChar == '=') {
          index += ++skippedAfter;
          operatorToken += nextChar;
        }

        // '=' and '==' produce the same output.
        parsed.append(messages[37]);
        if (!operandExpected) {
          executeNamed(WDMSG.formatMessage(messages[41], operatorToken));
        }

        operandExpected = false;
        break;
        case '>':
        operatorToken = String.valueOf(c);
        parsed.append(c);

        skippedAfter = countSpacesAfter(expression, index);
        nextChar = expression.charAt(index + 1 + skippedAfter);
        if (nextChar == '=') {
          parsed.append(nextChar);
          index += ++skippedAfter;
          operatorToken += nextChar;
        }

        // Un opérateur doit suivre une première opérande
        if (!operandExpected) {
          executeNamed(WDMSG.formatMessage(messages[41], operatorToken));
        }

        operandExpected = false;
        break;
        case ']':
        operatorToken = String.valueOf(c);
        skippedAfter = countSpacesAfter(expression, index);
        nextChar = expression.charAt(index + 1 + skippedAfter);
        if (nextChar == '=') {
          index += ++skippedAfter;
          operatorToken += nextChar;
        }

        parsed.append(messages[34]);
        if (!operandExpected) {
          executeNamed(WDMSG.formatMessage(messages[41], operatorToken));
        }

        operandExpected = false;
        break;
        case '~':
        operatorToken = String.valueOf(c);
        skippedAfter = countSpacesAfter(expression, index);
        nextChar = expression.charAt(index + 1 + skippedAfter);

        if (nextChar == '=' || nextChar == '~' || nextChar == ']') {
          index += ++skippedAfter;
          operatorToken += nextChar;
        } else {
          executeNamed(WDMSG.formatMessage(messages[41], operatorToken));
        }

        // Only '~]' produces text. '~=' and '~~' are reported with messages[39], and any other
        // character after '~' was already reported above.
        switch (nextChar) {
          case '=':
          case '~':
          executeNamed(WDMSG.formatMessage(messages[39], operatorToken));
          break;
          case ']':
          parsed.append(messages[34]);
          break;
        }

        if (!operandExpected) {
          executeNamed(WDMSG.formatMessage(messages[41], operatorToken));
        }

        operandExpected = false;
        break;

        default:
        // On parcourt la chaine jusqu'à trouver un séparateur
        final StringBuffer token = new StringBuffer("");
        // Arrays.binarySearch only works if delimiters is sorted; keywords must also be sorted and
        // upper case, since the token is upper-cased before the lookup.
        while (index < length
            && Arrays.binarySearch(delimiters, expression.charAt(index)) < 0) {
          token.append(expression.charAt(index++));
        }

        // On récupère la chaine obtenue
        final String element = token.toString();

        // Si on a trouvé un mot clé
        if (Arrays.binarySearch(keywords, element.toUpperCase()) >= 0) {
          if (!literalExpected) {
            executeNamed(WDMSG.formatMessage(messages[41], element));
          }
          if (element.equalsIgnoreCase(messages[38]) || element.equalsIgnoreCase(messages[35])) {
            parsed.append(messages[35]);
          } else if (element.equalsIgnoreCase(messages[31]) || element.equalsIgnoreCase(messages[42])) {
            parsed.append(messages[31]);
          }
          keywordToken = element;
          literalExpected = false;
          keywordExpected = true;
          // The token loop has already stopped on the delimiter, so step back one; the ++index at
          // the end of the outer loop would otherwise skip that delimiter.
          --index;
          break;
        }

        if (operandExpected || literalExpected) {
          executeNamed(WDMSG.formatMessage(messages[41], element));
        }

        operatorExpected = !operatorExpected;
        if (operatorExpected) {
          operandExpected = true;
          keywordExpected = false;
        } else {
          literalExpected = true;
        }

        // On vérifie si l'élément correspond à une constante numérique
        boolean numeric = true;
        try {
          Double.parseDouble(element);
        } catch (final NumberFormatException e) {
          numeric = false;
        }

        // Si ce n'est pas un élément numérique
        if (!numeric) {
          // Names are passed through StringUtils.normalize unless isDeleted() is true.
          final String name = !isDeleted() ? StringUtils.normalize(element) : element;
          parsed.append(name);

          // Un point indique un nom de rubrique qualifié par le nom du fichier
          final int dotIndex = element.indexOf('.');
          String fieldName = element;
          // A qualified name must use this file's name; only the part after the first dot is added
          // to items.
          if (dotIndex >= 0) {
            // Le nom du fichier
            final String fileName = element.substring(0, dotIndex);
            // Si la table est différente de celle ouverte
            if (StringUtils.compare(getName(), fileName, 20) != 0) {
              executeNamed(WDMSG.formatMessage(messages[43], fileName));
            }
            fieldName = element.substring(dotIndex + 1, element.length());
          }
          items.add(fieldName);
          operandToken = element;
        } else {
          parsed.append(element);
          operandToken = element;
        }
        // Same step back as after a keyword, so the delimiter that ended this token is read by the
        // outer loop.
        --index;
      }
      ++index;
    }

    // On vérifie si l'expression est correcte
    if (parenthesesBalance < closeParenthesesCount) {
      executeNamed(WDMSG.formatMessage(messages[41], ")"));
    }

    if (parenthesesBalance > closeParenthesesCount) {
      executeNamed(WDMSG.formatMessage(messages[41], "("));
    }

    // A flag still set at the end means the expression stopped in the middle of a comparison or
    // after a keyword.
    if (operandExpected) {
      executeNamed(WDMSG.formatMessage(messages[41], operandToken));
    }

    if (operatorExpected) {
      executeNamed(WDMSG.formatMessage(messages[41], operatorToken));
    }

    if (keywordExpected) {
      executeNamed(WDMSG.formatMessage(messages[41], keywordToken));
    }

    return parsed.toString();
  }

  private void setParent(final HFDataAccess master) {
    parent = master;
  }

  /**
   * The cache map is created on first use, and a second entry for the same field replaces the
   * first.
   */
  private final void putError(final Integer field, final HFRecordState attribute) {
    if (cache == null)
      cache = new HashMap();
    cache.put(field, attribute);
  }

  private final void logConnectionError(final String function, final String statement, final int code, final String message) {
    // Driver and connection parameters stay empty when no connection is returned.
    String jdbcDriver = "";
    String connectionParameters = "";
    final WDHF_Connexion connection = getConnexion2("", false, false);
    if (connection != null) {
      jdbcDriver = connection.getDriverJDBC();
      connectionParameters = connection._getSourceConnexion();
    }
    ConnectionUtils.reportError(function, code, message, getName(), statement, jdbcDriver, connectionParameters);
  }

  /**
   * Reads the record at position. With resetFromDisk, or with no filter field, mode 2 only checks
   * that the record is valid; otherwise only the filter field's value is fetched into values.
   */
  private boolean readRecord(final int position, final boolean resetFromDisk) {
    final HFRemote remote = getSession();
    boolean success = false;
    try {
      if (mode == 2) {
        final HFRemoteResult params = new HFRemoteResult();
        params.setValues(values);
        if (currentField == null || resetFromDisk) {
          success = remote.isRecordValid(params, handle, position);
        } else {
          final HFRemoteResult result = remote.fetchRecordFrom(params, currentField.getIndex(), handle, position);
          if (result != null) {
            if (success = result.isSuccess())
              values[currentField.getIndex()] = result.getValues()[0];
          } else {
            success = false;
          }
        }
      } else {
        // Buffers must be bound before read so the read fills values. fields is a LinkedHashMap,
        // so they are bound in insertion order.
        getHF().bindBuffers(handle, fields.values().toArray(), values);
        success = getHF().read(handle, position);

        if (success && !resetFromDisk) {

          // Mémorisation de la valeur de la rubrique de filtrage en cours
          if (currentField != null) {
            try {
              // Type 24 is kept as a Long and every other type as an Integer.
              if (currentField.getType() == 24) {
                values[currentField.getIndex()] = new Long(getHF()
                    .getLong(currentField.getId()));
              } else {
                values[currentField.getIndex()] = new Integer(getHF().getInt(currentField
                    .getId()));
              }
            } catch (final IllegalArgumentException e) {
              // En cas d'échec, on ouvre la rubrique de filtrage puis on relit sa valeur
              currentField.open(getSession(), handle);
              if (currentField.getType() == 24) {
                values[currentField.getIndex()] = new Long(getHF().getLong(currentField.getId()));
              } else {
                values[currentField.getIndex()] = new Integer(getHF().getInt(currentField.getId()));
              }
            }
          }

        }
      }

      // A failed read is reported through the session and also returns false.
      if (!success) {
        ConnectionUtils.reportLastError(getSession());
      }
    } catch (final WDRuntimeException e) {
      WDErreurManager.handleRuntimeError(e);
    } catch (final WDException e) {
      WDErreurManager.handleError(e);
    }
    return success;
  }

  /**
   * Moves to bookmark using index. The method returns true only if the seek succeeded and found is
   * true.
   */
  private boolean seekRecord(final long bookmark, final int index) {
    final HFRemote session = getSession();
    boolean success = false;
    try {
      // In mode 2 this method does not assign found or enabled.
      if (mode == 2) {
        final HFRemoteResult result = session.fetchRecordRange(handle, bookmark, index);

        success = restoreState(result, result.isSuccess());
      } else {
        success = getHF().seek(handle, bookmark, index);

        // Values are refreshed only after a successful seek, but found and enabled are read every
        // time.
        if (success) {
          refreshValues();
        }

        found = getHF().isFound(handle);
        enabled = getHF().isEnabled(handle);
      }

      if (!success) {
        ConnectionUtils.reportLastError(getSession());
      }
    } catch (final WDRuntimeException e) {
      WDErreurManager.handleRuntimeError(e);
    } catch (final WDException e) {
      WDErreurManager.handleError(e);
    }

    return success && found;
  }

  private boolean transferField(HFField pField, WDObjet pWDValeur, boolean pbSynchroneUnique, boolean pbForceWrite, int pAction)
  {
    HFRemote remote = getSession();
    boolean bReturn = false;
    try
    {
      // Mode 2 : les opérations passent par la session distante
      if (mode==2)
      {
        HFRemoteResult res = null;
        if (pbForceWrite)
        {
          if (pWDValeur.isMemoBinaire())
          {
            res = remote.sendBinaryValueForced(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getDonneeBinaire(),pAction);
          }
          else
          {
            res = remote.sendStringValueForced(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getString(),pAction);
          }
        }
        else
        {
          if (pWDValeur.isMemoBinaire())
          {
            res = remote.sendBinaryValue(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getDonneeBinaire(),pAction);
          }
          else
          {
            res = remote.sendStringValue(pbSynchroneUnique,handle,pField.getRemoteId(),pWDValeur.getString(),pAction);
          }
        }
        // The remote result's own validity is passed to restoreState.
        bReturn = restoreState(res, res.isValid());
      }
      else
      {
        // The cached item index can be stale; on IllegalArgumentException it is looked up again by
        // item name and stored back in the field, so later calls use the new index. A second
        // failure is not caught here.
        long lIndice = pField.getIndex();
        if (pbForceWrite)
        {
          try
          {
            bReturn = getHF().setItemValueForced(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().setItemValueForced(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
        }
        else
        {
          try
          {
            bReturn = getHF().setItemValue(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().setItemValue(pbSynchroneUnique,handle,lIndice,pWDValeur,pAction);
          }
        }
        // Values are reloaded only after a forced write that succeeded. A plain write or a failed
        // one leaves them as they were.
        if (bReturn && pbForceWrite)
        {
          // Mise à jour de la structure si on positionne une valeur à partir d'un objet WD
          refreshValues();
        }
        // Found and enabled are read back after every local call, even a failed one, before any
        // error is raised.
        found = getHF().isFound(handle);
        enabled = getHF().isEnabled(handle);
      }
      if (!bReturn)
      {
        ConnectionUtils.reportLastError(getSession());
      }
    }
    catch (WDException e)
    {
      WDErreurManager.handleException(e);
    }
    catch (WDRuntimeException e)
    {
      WDErreurManager.handleRuntimeException(e);
    }
    // True only when the write succeeded and the record is flagged as found. A successful write on
    // a record that is not found still returns false.
    return bReturn && found;
  }

  private boolean transferValue(HFField pField, boolean pbSynchroneUnique, boolean pbOverWritePrevious, int pAction)
  {
    HFRemote remote= getSession();
    boolean bReturn = false;
    try
    {
      // Mode 2 : les opérations passent par la session distante
      if (mode==2)
      {
        HFRemoteResult res = null;
        if (pbOverWritePrevious)
        {
          res = remote.sendItemOverwrite(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
        }
        else
        {
          res = remote.sendItem(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
        }
        bReturn = restoreState(res, res.isValid());
      }
      else
      {
        long lIndice = pField.getIndex();
        if (pbOverWritePrevious)
        {
          try
          {
            bReturn = getHF().moveItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().moveItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
          }
        }
        else
        {
          try
          {
            bReturn = getHF().moveItem(pbSynchroneUnique,handle,lIndice,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().moveItem(pbSynchroneUnique,handle,lIndice,pAction);
          }
        }
        if (bReturn && pbOverWritePrevious)
        {
          refreshValues();
        }
        found = getHF().isFound(handle);
        enabled = getHF().isEnabled(handle);
      }
      if (!bReturn)
      {
        ConnectionUtils.reportLastError(getSession());
      }
    }
    catch (WDRuntimeException e)
    {
      WDErreurManager.handleRuntimeException(e);
    }
    catch (WDException e)
    {
      WDErreurManager.handleException(e);
    }
    return bReturn && found;
  }

  private boolean transferAt(HFField pField, boolean pbSynchroneUnique, boolean pbOverWritePrevious, long plPos, int pAction)
  {
    HFRemote remote=getSession();
    boolean bReturn = false;
    try
    {
      // Mode 2 : les opérations passent par la session distante
      if (mode==2)
      {
        // Position 1 goes through the dedicated first-item calls. Any other position is passed on
        // as is.
        if (plPos==1)
        {
          HFRemoteResult res = null;
          if (pbOverWritePrevious)
          {
             res=remote.sendFirstItemOverwrite(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
          }
          else
          {
             res=remote.sendFirstItem(pbSynchroneUnique,handle,pField.getRemoteId(),pAction);
          }
          // Unlike the other transfers, restoreState is always passed true here, whatever the
          // remote result holds.
          bReturn = restoreState(res, true);
        }
        else
        {
          bReturn = restoreState(remote.sendItemAt(pbSynchroneUnique,handle,pField.getRemoteId(),plPos,pAction), true);
        }
      }
      else
      {
        long lIndice = pField.getIndex();
        if (plPos==1)
        {
          if (pbOverWritePrevious)
          {
            try
            {
              bReturn = getHF().moveFirstItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
            }
            catch (IllegalArgumentException e)
            {
              lIndice = getHF().findItemIndex(handle, pField.getItemName());
              pField.setIndex(lIndice);
              bReturn = getHF().moveFirstItemOverwrite(pbSynchroneUnique,handle,lIndice,pAction);
            }
          }
          else
          {
            try
            {
              bReturn = getHF().moveFirstItem(pbSynchroneUnique,handle,lIndice,pAction);
            }
            catch (IllegalArgumentException e)
            {
              lIndice = getHF().findItemIndex(handle, pField.getItemName());
              pField.setIndex(lIndice);
              bReturn = getHF().moveFirstItem(pbSynchroneUnique,handle,lIndice,pAction);
            }
          }
        }
        else
        {
          try
          {
            bReturn = getHF().moveItemAt(pbSynchroneUnique,handle,lIndice,plPos,pAction);
          }
          catch (IllegalArgumentException e)
          {
            lIndice = getHF().findItemIndex(handle, pField.getItemName());
            pField.setIndex(lIndice);
            bReturn = getHF().moveItemAt(pbSynchroneUnique,handle,lIndice,plPos,pAction);
          }
        }
        if (bReturn && pbOverWritePrevious)
        {
          refreshValues();
        }
        found = getHF().isFound(handle);
        enabled = getHF().isEnabled(handle);
      }
      if (!bReturn)
      {
        ConnectionUtils.reportLastError(getSession());
      }
    }
    catch (WDException e)
    {
      bReturn = false;
      WDErreurManager.handleException(e);
    }
    catch (WDRuntimeException e)
    {
      WDErreurManager.handleRuntimeException(e);
    }
    return bReturn && found;
  }

  /**
   * Returns false when there are no children or nothing matched. With pbAll false, only the first
   * child whose name matches is closed.
   */
  private boolean closeRequests(boolean pbAll, String pRequeteName)
  {
    boolean bReturn = false;
    if ((children!=null) && children.size()>0)
    {
      String sRqName= "";
      if (!pRequeteName.equals(""))
      {
        // Normalised and lower-cased like the names stored by registerChild. The comparison below
        // also ignores case.
        sRqName = StringUtils.normalize(pRequeteName).toLowerCase();
      }
      HfSession hfSession= HfSession.getCurrent();
      if (!children.isEmpty())
      {
        Iterator it= children.iterator();
        // Pour chaque requête fille
        while(it.hasNext())
        {
          String sRq= it.next().toString();
          HFDataAccess rq= hfSession.resolveDatabase(sRq);
          if(rq!=null)
          {
            if (pbAll || sRq.equalsIgnoreCase(sRqName))
            {
              // Si l'accès HF est chargé, la source doit être valide
              if (WDProjet.getInstance().isAccesHFCharge() && !validateSource(sRq))
              {
                return false;
              }
              // Ferme les requêtes filles de la requête
              rq.closeRequests(true, "");
              // Supprime la requête de la collection de requêtes
              if(rq.isRequete())
              {
                hfSession.removeQuery(sRq);
              }
              else
              {
                hfSession.closeDatabase(sRq);
              }
              // Removed through the iterator so the list can shrink while it is being walked.
              it.remove();
              bReturn= true;
              if (!pbAll)
              {
                break;
              }
            }
          }
        }
      }
      else
      {
        bReturn = true;
      }
    }
    return bReturn;
  }

  /**
   * Counts the whitespace characters that follow position i, stopping at the first non-whitespace
   * character or the end of the string. For example, "a  b" with i=0 gives 2. If i is less than
   * -1, the result is 0.
   */
  private int countSpacesAfter(String s, int i)
  {
    int nb= 0;
    int n= i+1;
    if(n>=0)
    {
      int sLength= s.length();
      while (n<sLength && Character.isWhitespace(s.charAt(n)))
      {
        ++n;
        ++nb;
      }
    }
    return nb;
  }

  /**
   * With no connection, the driver type and source are reported as empty strings.
   */
  private final void signalError(int pCode, String pErrageCode, String pMessage)
  {
    String sType = "";
    String sSource= "";
    WDHF_Connexion hf= getConnexion2("", false, false);
    if(hf!=null)
    {
      sType= hf.getDriverJDBC();
      sSource= hf._getSourceConnexion();
    }
    ConnectionUtils.reportError(pErrageCode,pCode,pMessage,getName(),"",sType,sSource);
  }

  /**
   * The name is stored lower-cased and normalised, so closeRequests can find it by name. The
   * object is also registered with the session as a request or a data access, according to
   * isRequete.
   */
  private void registerChild(HFDataAccess hf)
  {
    // Ajoute la requête à la liste à fermer quand la requête parent est fermée
    if(children==null)
    {
      children= new ArrayList();
    }
    children.add(StringUtils.normalize(hf.getName().toLowerCase()));
    if(hf.isRequete())
    {
      HfSession.getCurrent().addQuery((HFRequest)hf);
    }
    else
    {
      HfSession.getCurrent().addDatabase(hf);
    }
  }

  /**
   * Shallow copy: the new array holds the same element references. A null input gives null.
   */
  private Object[] copyArray(Object[] pValeurs)
  {
    Object[] tvRet = null;
    if (pValeurs == null)
    {
      return null;
    }

    tvRet = new Object[pValeurs.length];
    System.arraycopy(pValeurs, 0, tvRet, 0, pValeurs.length);

    return tvRet;
  }

  private final void logError(String pMessage)
  {
    logConnectionError(pMessage, "",0,"");
  }

    private final HFDataAccess getParent() {
        return parent;
    }


    public final boolean hasCurrentField() {
        return currentField != null;
    }

    /**
     * Bumps the position counter and points buffer at the same values2 array, not a copy.
     */
    private void markChanged(boolean flag) {
        position++;
        inTransaction = flag;
        buffer = values2;
    }

    private boolean validateSource(String str) {

        try {
            // Starts true, so a connection or internal error is only reported once and does not
            // also trigger reportError.
            boolean flag = true;

            try {
                flag = getSession().hasName(str);
            } catch (WDConnexionException e) {
                WDErreurManager.reportConnexion(e);
            } catch (WDInternalException e) {
                WDErreurManager.reportInternal(e);
            }

            if (!flag) {
                ConnectionUtils.reportLastError(getSession());
            }

            return flag;
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked ones, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private void refreshLinks() {
        if (currentKey != null) {
            HFField field = (HFField) findItem(currentKey.getItemName());
            if (field != null && field.hasLink() && field.getLink() != null) {
                field.getLink().setPosition(position);
                field.getLink().setModified(true);
            }
        }
    }

    private void releaseRecord() {
        try {
            if (connection != null && handle != -1L) {
                if (mode != 2) {
                    // Sized for every field, then trimmed to the bound ones. For example, 5 fields
                    // with 3 bound give a 3-element array.
                    long[] itemIds = new long[fields.size()];
                    int i = 0;

                    for (HFField field : (Collection<HFField>) fields.values()) {
                        if (field.getBoundId() != -1L) {
                            itemIds[i++] = field.getId();
                            // Each collected field's id is reset to -1 so it no longer points at
                            // the released item.
                            field.setId(-1L);
                        }
                    }

                    if (i < itemIds.length) {
                        long[] boundIds = new long[i];
                        System.arraycopy(itemIds, 0, boundIds, 0, i);
                        itemIds = boundIds;
                    }

                    try {
                        getHF().releaseItems(itemIds);
                        getHF().closeHandle(handle);
                    } catch (WDException wdE) {
                        WDErreurManager.reportMessage(wdE.getMessage());
                    } finally {
                        // The handle is marked closed even when releasing or closing throws, so a
                        // later call skips this block.
                        handle = -1L;
                    }
                } else {
                    // Mode 2 frees the remote handle by id instead of releasing item ids locally.
                    try {
                        getSession().removeById(handle);
                    } catch (WDConnexionException e) {
                        WDErreurManager.reportConnexion(e);
                    } catch (WDInternalException e) {
                        WDErreurManager.reportInternal(e);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only input starting with KEY_MARKER is parsed. For each LIST_SEPARATOR entry, the text after
     * the first VALUE_SEPARATOR is kept. An entry "a" VALUE_SEPARATOR "x" VALUE_SEPARATOR "z"
     * keeps only "x", and entries with no separator are skipped.
     */
    private String[] splitKeys(String str) {
        String joined = "";

        if (!str.equals("") && str.charAt(0) == RecordWriter.KEY_MARKER) {
            String[] entries = StringUtils.split(str.substring(1, str.length()), String.valueOf(RecordWriter.LIST_SEPARATOR));

            for (int i = 0; i < entries.length; i++) {
                String[] parts = StringUtils.split(entries[i], String.valueOf(RecordWriter.VALUE_SEPARATOR));

                if (parts.length > 1) {
                    if (joined.equals("")) {
                        joined = parts[1];
                    } else {
                        joined = joined + RecordWriter.VALUE_SEPARATOR + parts[1];
                    }
                }
            }
        }

        // The kept values are joined with VALUE_SEPARATOR and then split again into one array.
        return StringUtils.split(joined, String.valueOf(RecordWriter.VALUE_SEPARATOR));
    }

    private boolean writeRecordConnected(final long recId, final int nMode) {
        final HFRemote session = getSession();
        boolean found = false;

        try {
            if (mode == 2) {
                HFRemoteResult request = new HFRemoteResult();
                request.setValues(values);
                if (currentField != null) {
                    // In mode 2 with a current field, only that item comes back from the server,
                    // and its value is stored at the field's own index in values.
                    HFRemoteResult remoteResult = session.seekWithItem(request, currentField.getIndex(), handle, recId, nMode);
                    found = remoteResult != null;
                    if (found) {
                        found = remoteResult.isFound();
                        if (found) {
                            values[currentField.getIndex()] = remoteResult.getValues()[0];
                        }
                    }
                } else {
                    found = session.seek(request, handle, recId, nMode);
                }

            } else {
                // Binds the values array to the whole field list before seeking, so the local seek
                // and the item reads below work on the same slots.
                getHF().bindValues(handle, fields.values().toArray(), values);
                found = getHF().seek(handle, recId, nMode);

                if (found && currentField != null) {
                    try {
                        // HF type 24 is read as a long and boxed as Long. Every other type is read
                        // as an int.
                        if (currentField.getHFType() == 24) {
                            values[currentField.getIndex()] = new Long(getHF().getLong(currentField.getId()));
                        } else {
                            values[currentField.getIndex()] = new Integer(getHF().getInt(currentField.getId()));
                        }
                    } catch (IllegalArgumentException e) {
                        // the item id is no longer valid: refresh it and read again
                        currentField.refreshId(getSession(), handle);
                        if (currentField.getHFType() == 24) {
                            values[currentField.getIndex()] = new Long(getHF().getLong(currentField.getId()));
                        } else {
                            values[currentField.getIndex()] = new Integer(getHF().getInt(currentField.getId()));
                        }
                    }
                }
            }


        } catch (WDInternalException e) {
            WDErreurManager.reportInternal(e);
            return found;
        } catch (WDConnexionException e) {
            WDErreurManager.reportConnexion(e);
            return found;
        }

        if (!found) {
            try {
                ConnectionUtils.reportLastError(getSession());
            } catch (WDConnexionException e) {
                WDErreurManager.reportConnexion(e);
            } catch (WDInternalException e) {
                WDErreurManager.reportInternal(e);
            }
        }

        return found;
    }

    /**
     * The parameter shadows the field of the same name. With null, the whole record is read;
     * otherwise only that item is read.
     */
    private boolean navigate(final HFField currentField) {
        boolean hasRecord = false;
        final HFRemote session = getSession();

        try {
            if (mode == 2) {

                HFRemoteResult remoteResult = null;
                if (currentField == null) {
                    remoteResult = session.readRecord(handle);
                } else {
                    remoteResult = session.readItem(handle, currentField.getIndex());
                }
                if (remoteResult != null) {
                    hasRecord = remoteResult.isFound();
                    if (hasRecord) {
                        if (currentField == null) {
                            // With a remote whole-record read, values is replaced by the returned
                            // array rather than filled in place.
                            values = remoteResult.getValues();
                        } else {
                            values[currentField.getIndex()] = remoteResult.getValues()[0];
                        }
                    }
                }
                if (!hasRecord) {
                    ConnectionUtils.reportLastError(session);
                }

            } else if (currentField == null) {

                hasRecord = getHF().read(handle);
                if (hasRecord) {
                    refreshValues();
                }

            } else {
                long nId = currentField.getId();

                try {
                    hasRecord = getHF().readItem(handle, nId);
                } catch (IllegalArgumentException e) {
                    // the item id is no longer valid: look it up again by name
                    nId = getHF().getItemId(handle, currentField.getName());
                    currentField.setId(nId);
                    hasRecord = getHF().readItem(handle, nId);
                }

                if (hasRecord) {
                    values[currentField.getIndex()] = getHF().getItemValue(handle, currentField);
                }
            }

            if (hasRecord) {
                return hasRecord;
            }
            ConnectionUtils.reportLastError(getSession());
        } catch (WDInternalException e) {
            WDErreurManager.reportInternal(e);
        } catch (WDConnexionException e) {
            WDErreurManager.reportConnexion(e);
        }

        return hasRecord;
    }

    // Decodes an entry of the string table.
    private static String decode(char[] b) {
        int l = b.length;
        for (int i = 0; l > i; i++) {
            char c = b[i];
            switch (i % 5) {
                case 0:
                    c ^= 40;
                    break;
                case 1:
                    c ^= 68;
                    break;
                case 2:
                    c ^= 103;
                    break;
                case 3:
                    c ^= 110;
                    break;
                default:
                    c ^= 14;
            }
            b[i] = c;
        }
        return new String(b).intern();
    }

    private static char[] toChars(final String str) {
        final char[] b = str.toCharArray();
        if (b.length == 1) {
            b[0] ^= 14;
        }
        return b;
    }


    public final int getState() {
        return mode;
    }

    public String describe() {
        return resolveName(true, (SqlBuilder) null);
    }

    public HFField getLastField() {
        return current;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isDeleted() {
        return bufferSize == 17;
    }

    public SqlBuilder getDBAccess2() {
        return getConnexion2("", false, false).getDBAccess();
    }

    protected final String getConnectionName() {
        return connectionName;
    }

    public Object[] getOriginalValues() {
        return values2;
    }

    public boolean saveChanges() {
        boolean success = false;

        StringBuffer query = new StringBuffer(messages[68]).append(getPhysicalName());
        StringBuffer sqlParams = new StringBuffer(messages[28]);
        int compteur = 0;
        // Virtual and ignored fields never appear in the condition. Values come from values2, the
        // original values, not the edited ones.
        for (HFField key : (Collection<HFField>) fields.values()) {

            if (key.isVirtual() || key.isIgnored()) {
                continue;
            }
            if (!key.isAutoId() && !key.isUniqueKey()) {
                if (compteur != 0) {
                    sqlParams.append(messages[10]);
                }
                compteur++;
                sqlParams.append(formatCondition(key, values2[key.getIndex()], 1, true, true, true));
                continue;
            }

            // a unique key alone identifies the record
            sqlParams = new StringBuffer(messages[28]).append(formatCondition(key, values2[key.getIndex()], 1, true, true, true));
            break;
        }

        // Closes the parenthesis opened by the condition prefix.
        query = query.append(sqlParams.toString()).append(")");

        WDHF_Connexion session = getConnexion2("", true, true);
        if (session != null) {
            if (session.getDBAccess().matchesType(query.toString(), 1)) {
                success = true;
            } else {
                // A failed execute is reported through the connection. The method then returns
                // false.
                handleConnectionError(session, "");
            }
        }

        return success;
    }

    public boolean checkConnection() {
        boolean exist = false;

        if (isConnected()) {
            exist = saveChanges2();
        } else {
            WDHF_Connexion connexion = getConnection();

            ColumnDescriptor error = new ColumnDescriptor(70405, WDMSG.formatWithOne(messages[56], getName()), 0, "", getName(), "", connexion.getDriverJDBC(),
            connexion._getSourceConnexion());
            HfSession.getCurrent().setSession(error);
        }

        return exist;
    }

    protected WDHF_Connexion getConnection() {
        WDHF_Connexion connection = HfSession.getCurrent().getConnexion(connectionName);
        if (connection == null) {
            // An unknown connection name is reported through executeNamed, and null is returned.
            executeNamed(WDMSG.formatWithOne(messages[66], connectionName));
            connection = null;
        }

        return connection;
    }

    public HFField getDefaultField() {
        // Once set, the default field stays cached even if currentField changes later.
        if (defaultField != null) {
            return defaultField;
        }

        if (currentField != null) {
            defaultField = currentField;
            return defaultField;
        }

        // Picks the highest priority. On a tie, the earlier field in insertion order wins. With no
        // fields the result is null and nothing is cached.
        for (HFField field : (Collection<HFField>) fields.values()) {
            if (defaultField == null || field.getPriority() > defaultField.getPriority()) {
                defaultField = field;
            }
        }
        return defaultField;
    }

    public Object[] getValues() {
        // Sized by field count, so every field index must be below fields.size(). Slots of virtual
        // fields stay null.
        final Object[] values = new Object[fields.size()];
        for (HFField field : (Collection<HFField>) fields.values()) {
            if (field.isVirtual())
            {
                continue;
            }
            values[field.getIndex()] = field.getValue();
        }
        return values;
    }

    public WDEntier getType() {
        return new WDEntier(72);
    }

    public void unlockRecord() {
        // Does nothing when not connected.
        if (!isConnected()) {
            return;
        }
        try {
            getSession().setById(handle);
        } catch (WDConnexionException e) {
            WDErreurManager.reportConnexion(e);
        } catch (WDInternalException e) {
            WDErreurManager.reportInternal(e);
        }
    }

	/**
	 * Suppression de l'enregistrement pointé du fichier.
	 * <p>
	 * Si le fichier n'est pas ouvert ou si la suppression échoue, une erreur est signalée.
	 * </p>
	 * 
	 * @return Si l'opération s'est bien déroulée.
	 */
	public final boolean delete() {
		if (isOpened()) {
			try {
				return getSession().deleteRecord(this.handle);
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		}
		// Reached when the file is closed and when the session call throws; a plain false from
		// deleteRecord returns before this error is added.
		HfSession.getCurrent().setSession(
				new ColumnDescriptor(73001, WDMSG.getMessage(messages[13], WDMSG
						.getMessage(messages[76])), getName()));
		return false;
	}
	
    /**
     * Validation des modifications en cours.
     * 
     * @return si les modifications ont pu être validées
     */
    protected final boolean saveChanges2() {
        boolean lBZResultat = false;
        try {
            lBZResultat = getSession().commit(getRecordHandle());
            if (lBZResultat == false) {
                ConnectionUtils.reportLastError(getSession());
            }
        }
        catch (WDException e) {
            WDErreurManager.handleException(e);
        }
        catch (WDRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
        }
        return lBZResultat;
    }

	/**
	 * Indique si un filtre est actif pour ce fichier.
	 * 
	 * @return si un filtre est actif pour ce fichier.
	 */
	protected final boolean hasActiveFilter() {
		// The filter counts as active only while hasError is also true, so a non-null currentKey
		// alone is not enough.
		return currentKey != null && hasError;
	}

	/**
	 * Annule les modifications en cours.
	 * <p>
	 * Si le fichier n'est pas ouvert, seul l'état du filtre est réinitialisé.
	 * </p>
	 * 
	 * @return si les modifications ont pu être annulées
	 */
	public boolean undoChanges() {
		boolean lBZResultat = true;
		if (isOpened()) {
			lBZResultat = false;
			try {
				lBZResultat = getSession().rollback(this.handle);
				if (lBZResultat == false) {
					ConnectionUtils.reportLastError(getSession());
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		} else if (this.currentKey != null && hasActiveFilter()) {
			// On oublie l'erreur
			this.hasError = false;
			refreshLinks();
		}

		return lBZResultat;
	}
	
    /**
     * Indique si la liste des composants enfants n'est pas vide.
     * 
     * @return si des composants enfants sont présents.
     */
    public boolean hasPendingItems() {
        return this.children != null && this.children.isEmpty() == false;
    }

	/**
	 * Renvoie la valeur d'un attribut du fichier.
	 * 
	 * @param pAttID l'identifiant de l'attribut à interroger.
	 * @return la valeur de l'attribut, une valeur négative en cas d'erreur, ou 524288 si le fichier n'est pas
	 *         ouvert.
	 */
	public int getAttribute(final int pAttID) {
		int lIValeurRetourSpec = -1;
		if (isOpened()) {
			try {
				lIValeurRetourSpec = getSession().getAttribute(this.handle, pAttID);
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
			// The initial -1 is still there if the session call threw, so this check also runs
			// after an exception.
			if (lIValeurRetourSpec < 0) {
				ConnectionUtils.reportLastError(getSession());
			}
		} else {
			lIValeurRetourSpec = 524288;
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Ajoute un enregistrement dans le fichier.
	 * 
	 * @param pBObjetGroupage objet de groupage, ou <code>null</code>
	 * @return l'identifiant de l'enregistrement ajouté, sinon -1
	 */
	public int addRecord(final HFItem pBObjetGroupage) {
		int lIValeurRetourSpec = -1;
		if (isOpened()) {
			try {
				if (pBObjetGroupage == null) {
					lIValeurRetourSpec = getSession().addRecord(this.handle);
				} else {
					final long lJIdGroupage = pBObjetGroupage.getGroupId();
					try {
						lIValeurRetourSpec = getSession().addGroupedRecord(this.handle, lJIdGroupage);
					} catch (IllegalArgumentException e) {
						// Objet de groupage inconnu de la session : on l'enregistre puis on réessaie
						pBObjetGroupage.register(getSession(), this.handle);
						lIValeurRetourSpec = getSession().addGroupedRecord(this.handle, lJIdGroupage);
					}
				}
				// Only a real id stores a state; -1 checks the session's last error instead.
				if (lIValeurRetourSpec != -1) {
					this.putError(new Integer(lIValeurRetourSpec), HFRecordState.getDefault());
				} else {
					ConnectionUtils.reportLastError(getSession());
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		} else {
			// Hors connexion : on mémorise l'état actuel du fichier sous un identifiant temporaire
			final HFRecordState lBJEtatFichierCourant = new HFRecordState(this, this.found, this.enabled,
					this.values2, this.currentKey, this.hasError);
			final int lIIdentifiantEnregistrement = HfSession.getCurrent().nextId();
			final Integer lIIdentifiantEnregistrementSpec = new Integer(lIIdentifiantEnregistrement);
			putError(lIIdentifiantEnregistrementSpec, lBJEtatFichierCourant);
			lIValeurRetourSpec = lIIdentifiantEnregistrement;

			if (pBObjetGroupage != null) {
				pBObjetGroupage.attachRecord(lIIdentifiantEnregistrementSpec);
			} else {
				// With no group object, the id is attached to every field, in LinkedHashMap
				// insertion order.
				final Iterator lItrListeGroupage = this.fields.values().iterator();
				HFItem lBJObjetGroupage = null;
				while (lItrListeGroupage.hasNext()) {
					lBJObjetGroupage = (HFItem) lItrListeGroupage.next();
					lBJObjetGroupage.attachRecord(lIIdentifiantEnregistrementSpec);
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Insertion d'un enregistrement à un rang dans le fichier.
	 * <p>
	 * Si le fichier n'est pas ouvert, la valeur renvoyée est calculée à partir du nombre d'enregistrements du groupe
	 * rapporté à la taille du fichier (pour mille).
	 * </p>
	 * 
	 * @param pBObjetGroupage l'objet de groupage
	 * @param pIRang Le rang de l'enregistrement
	 * @return En cas de succès un nombre supérieur ou égal à 0, sinon -1.
	 */
	public int addRecordAt(final HFItem pBObjetGroupage, final int pIRang) {
		int lIValeurRetourSpec = -1;
		if (pBObjetGroupage != null) {
			if (isOpened()) {
				try {
					final long lJIdGroupage = pBObjetGroupage.getGroupId();
					// An IllegalArgumentException leads to one register-and-retry; a second one is
					// not caught by this method.
					try {
						lIValeurRetourSpec = getSession().insertGroupedRecord(this.handle, lJIdGroupage, pIRang);
					} catch (IllegalArgumentException e) {
						pBObjetGroupage.register(getSession(), this.handle);
						lIValeurRetourSpec = getSession().insertGroupedRecord(this.handle, lJIdGroupage, pIRang);
					}
					if (lIValeurRetourSpec == -1) {
						ConnectionUtils.reportLastError(getSession());
					}
				} catch (WDException e) {
					WDErreurManager.handleException(e);
				} catch (WDRuntimeException e) {
					WDErreurManager.handleRuntimeException(e);
				}
			} else {
				// Without values2, executeNamed is called and -1 is returned.
				if (this.values2 == null) {
					executeNamed(WDMSG.getMessage(messages[55], getName()));
				} else {
					// Vérification de l'élément de lien
					if (pBObjetGroupage.getLinkItem() == null) {
						// The missing link item is reported, but the computation below still runs.
						executeNamed(WDMSG.formatMessage(messages[9], pBObjetGroupage.getName(), getName()));
					}

					final long lILongueurMaxiFichier = querySize(0, "", pBObjetGroupage, true);

					// A zero size returns -1 before counting, so the division below never divides
					// by zero.
					if (lILongueurMaxiFichier == 0) {
						lIValeurRetourSpec = -1;
					} else {
						final int lILongueurEnregistrement = countGroupRecords(pBObjetGroupage, this.values2, true,
								null);

						if (lILongueurEnregistrement == -1) {
							lIValeurRetourSpec = -1;
						} else {
							// Group count per thousand of the file size, rounded half up: 25
							// records of 400 gives 25*1000/400 = 62.5, returned as 63. The product
							// is computed in int before the conversion to double.
							lIValeurRetourSpec = (int) Math.round((double) (lILongueurEnregistrement * 1000)
									/ (double) lILongueurMaxiFichier);
						}
					}
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Renvoie le nombre d'enregistrements associés à un groupage, obtenu par une requête sur la connexion.
	 * 
	 * @param pBObjetGroupage objet de groupage
	 * @param pIndice valeurs servant à la condition de recherche
	 * @param pBReformatage si les éléments doivent être reformatés
	 * @param pScopeGroupage condition supplémentaire, ou <code>null</code>
	 * @return le nombre d'enregistrements, ou -1 en cas d'erreur
	 */
	public int countGroupRecords(final HFItem pBObjetGroupage, final Object[] pIndice,
			final boolean pBReformatage, Object pScopeGroupage) {
		int lIValeurRetourSpec = -1;
		// On récupère la connexion active
		final WDHF_Connexion lBJConnexion = getConnexion2("", true, true);

		// No connection means -1 without a query being sent.
		if (lBJConnexion == null) {
			lIValeurRetourSpec = -1;
		} else {
			final StringBuffer lBJBuff = new StringBuffer(messages[51]);

			// Requête
			lBJBuff.append(pBObjetGroupage.getSqlName(true, lBJConnexion.getDBAccess()));

			lBJBuff.append(messages[50]).append(formatName((HFField) null, pBReformatage));

			final Object[] lTabDonnee = orderedObjects((HFField) pBObjetGroupage);

			// Conditions ajoutées seulement s'il y a des valeurs de clé
			if (lTabDonnee != null && lTabDonnee.length > 0) {
				lBJBuff.append(formatArgumentList(lTabDonnee, !pBReformatage, pIndice));
				if (pScopeGroupage != null) {
					lBJBuff.append(messages[10]).append(
							formatCondition((HFField) pBObjetGroupage, pScopeGroupage, 2, true, true, false));
				}

				// The active filter applies only to groups that report isFiltered.
				if (hasActiveFilter() && pBObjetGroupage.isFiltered()) {
					lBJBuff.append(messages[10]).append(this.currentKey.getCondition());
				}
			}

			// Exécution de la requête
			if (lBJConnexion.getDBAccess().checkOption(lBJBuff.toString(), true) == false) {
				handleConnectionError(lBJConnexion, "");
				lIValeurRetourSpec = -1;
			} else {
				final Integer lJTempResult = lBJConnexion.getDBAccess().getIntegerOption(1, true);
				if (lJTempResult == null) {
					handleConnectionError(lBJConnexion, "");
					lIValeurRetourSpec = -1;
				} else {
					lIValeurRetourSpec = lJTempResult.intValue();
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Renvoie la valeur d'un attribut de taille du fichier.
	 * <p>
	 * Si le fichier n'est pas ouvert, la valeur est obtenue par une requête sur la connexion.
	 * </p>
	 * 
	 * @param pIAttID l'identifiant de l'attribut à interroger
	 * @param pBScopeGroupage condition de groupage, ou chaîne vide
	 * @param pBObjetGroupage objet de groupage
	 * @param pIncludeFilter si le filtre actif est ajouté à la requête
	 * @return la valeur, ou -1 en cas d'erreur
	 */
	public long querySize(final int pIAttID, final String pBScopeGroupage,
			final HFItem pBObjetGroupage, final boolean pIncludeFilter) {
		long lIValeurRetourSpec = -1;
		if (isOpened()) {
			try {
				lIValeurRetourSpec = getSession().getLongAttribute(this.handle, pIAttID);
				if (lIValeurRetourSpec == -1) {
					ConnectionUtils.reportLastError(getSession());
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
		} else {
			final WDHF_Connexion lBJConnexionHFSQL = getConnexion2("", true, true);
			if (lBJConnexionHFSQL == null) {
				lIValeurRetourSpec = -1;
			} else {
				// On crée la requete
				final String lBZReq = messages[85];

				final String lBZAttribut = formatName((HFField) pBObjetGroupage, true);

				// S'il y a une chaîne de filtrage
				String lBZFiltrage = "";
				// pBScopeGroupage must not be null. An explicit scope takes precedence over the
				// active filter; the two are never combined.
				if (pBScopeGroupage.equals("") == false && pBObjetGroupage != null) {
					lBZFiltrage = messages[18]
							+ formatCondition((HFField) pBObjetGroupage, pBScopeGroupage, 2, true, true, false);
				} else if (pIncludeFilter && hasActiveFilter()
						&& !this.currentKey.getCondition().equals("")) {
					lBZFiltrage = messages[18] + this.currentKey.getCondition();
				}

				final String lBZrequest = lBJConnexionHFSQL.getDBAccess().buildFunction(lBZReq,
						lBZAttribut, lBZFiltrage, "", -1);

				if (lBJConnexionHFSQL.getDBAccess().checkOption(lBZrequest, true) == false) {
					handleConnectionError(lBJConnexionHFSQL, "");
					lIValeurRetourSpec = -1;
				} else {
					final Integer lJTempResult = lBJConnexionHFSQL.getDBAccess()
							.getIntegerOption(1, true);
					if (lJTempResult == null) {
						handleConnectionError(lBJConnexionHFSQL, "");
						lIValeurRetourSpec = -1;
					} else {
						// The Integer result is widened to long; the session path can return
						// values beyond int.
						lIValeurRetourSpec = lJTempResult.intValue();
					}
				}
			}
		}
		return lIValeurRetourSpec;
	}

	/**
	 * Renvoie la valeur associée à un groupage.
	 * <p>
	 * Si le fichier n'est pas ouvert, la valeur est construite à partir des rubriques du groupage et des valeurs
	 * passées.
	 * </p>
	 * 
	 * @param pObjetGroupage objet de groupage
	 * @param pTabTypeRecherche valeurs associées aux rubriques du groupage
	 * @return la valeur associée au groupage (chaîne vide en cas d'erreur de la session)
	 */
	public WDChaine getGroupKey(final HFItem pObjetGroupage, final String[] pTabTypeRecherche) {
		WDChaine lJValeurRetourSpec = null;
		if (isOpened()) {
			try {
				final long lJIdGroupage = pObjetGroupage.getGroupId();
				try {
					lJValeurRetourSpec = getSession().readGroupValues(this.handle, lJIdGroupage,
							pTabTypeRecherche);
				} catch (IllegalArgumentException e) {
					pObjetGroupage.register(getSession(), this.handle);
					lJValeurRetourSpec = getSession().readGroupValues(this.handle, lJIdGroupage,
							pTabTypeRecherche);
				}
			} catch (WDException e) {
				WDErreurManager.handleException(e);
			} catch (WDRuntimeException e) {
				WDErreurManager.handleRuntimeException(e);
			}
			// A null result, including one left after an exception, becomes an empty WDChaine, so
			// this branch never returns null.
			if (lJValeurRetourSpec == null) {
				ConnectionUtils.reportLastError(getSession());
				lJValeurRetourSpec = new WDChaine();
			}
		} else {
			final StringBuffer lBSBGroupage = new StringBuffer(String.valueOf(RecordWriter.KEY_PREFIX));

			// Only the shorter length is used: three values on a group of two items give two
			// parts, and the extra value is ignored.
			final int lIElementGroupage = Math.min(pTabTypeRecherche.length, pObjetGroupage.getItemCount());

			final Iterator lItrListeChampGarantided = pObjetGroupage.getItemNames();
			for (int lIIndiceGroupage = 0; lIIndiceGroupage < lIElementGroupage; lIIndiceGroupage++) {
				if (lIIndiceGroupage > 0) {
					lBSBGroupage.append(KEY_SEPARATOR);
				}
				final HFItem lBJRubriqueServantLeGroupage = (HFItem) findItemByName((String) lItrListeChampGarantided
						.next());

				// Remplacement des caractères 0 et 0xFFFF par les bornes de la rubrique
				pTabTypeRecherche[lIIndiceGroupage] = pTabTypeRecherche[lIIndiceGroupage]
						.replaceAll(String.valueOf((char) 0),
								lBJRubriqueServantLeGroupage.getMinValue().toString());

				pTabTypeRecherche[lIIndiceGroupage] = pTabTypeRecherche[lIIndiceGroupage]
						.replaceAll(String.valueOf((char) 65535),
								lBJRubriqueServantLeGroupage.getMaxValue().toString());

				// The key reads: prefix, name1, value separator, value1, then key separator before
				// each further name/value pair.
				lBSBGroupage.append(lBJRubriqueServantLeGroupage.getSqlName(false, null)).append(VALUE_SEPARATOR)
						.append(pTabTypeRecherche[lIIndiceGroupage]);
			}
			lJValeurRetourSpec = new WDChaine(lBSBGroupage.toString());
		}
		return lJValeurRetourSpec;
	}

	/**
	 * Renvoie la connexion du fichier, connectée si demandé.
	 * 
	 * @param pNomConnexionDefinitif nom passé à la connexion, ou chaîne vide
	 * @param pBArgumentField si la connexion doit être établie
	 * @param pBCheckLock si l'accès au fichier doit être vérifié au préalable
	 * @return la connexion, ou <code>null</code>
	 */
	public WDHF_Connexion getConnexion2(final String pNomConnexionDefinitif,
			final boolean pBArgumentField, final boolean pBCheckLock) {
		WDHF_Connexion lBJValeurRetour = null;
		// Vérification préalable de l'accès au fichier
		if (pBCheckLock && this.locked == false && !lockRecord((String) null, 3)) {
			return null;
		}
		if (this.connectionName.equals("") == false) {
			final WDHF_Connexion lBJConnexionFichier = HfSession.getCurrent()
					.getConnexion(this.connectionName);
			if (lBJConnexionFichier != null) {
				if (pBArgumentField) {
					// With an empty name an already active connection is reused; a non-empty name
					// always calls connecte, even on an active connection.
					if (pNomConnexionDefinitif.equals("")) {
						if (lBJConnexionFichier.isConnexionActive()
								|| lBJConnexionFichier.connecte(true, null)) {
							lBJValeurRetour = lBJConnexionFichier;
						} else {
							lBJValeurRetour = null;
						}
					} else {
						if (lBJConnexionFichier.connecte(true,
								pNomConnexionDefinitif)) {
							lBJValeurRetour = lBJConnexionFichier;
						} else {
							lBJValeurRetour = null;
						}
					}
				} else {
					// pBArgumentField false returns the connection without trying to connect it.
					lBJValeurRetour = lBJConnexionFichier;
				}
			} else {
				// Connexion introuvable : on le signale et on utilise la connexion par défaut
				WDErreurManager
						.handleError(WDMSG.getMessage(messages[66], this.connectionName));
				// An error is reported, yet the call still returns the shared default connection.
				lBJValeurRetour = connexion;
			}
		} else {
			lBJValeurRetour = connexion;
		}
		return lBJValeurRetour;
	}

	/**
	 * Renvoie l'état mémorisé sous un identifiant.
	 * 
	 * @param pICle l'identifiant
	 * @return l'état mémorisé, ou <code>null</code>
	 */
	public final HFRecordState getSubQuery(final Integer pICle) {
		// A cache that was never created behaves like an empty one.
		if (this.cache == null) {
			return null;
		}
		return (HFRecordState) this.cache.get(pICle);
	}

	/**
	 * Renvoie la rubrique enregistrée sous ce nom.
	 * 
	 * @param pNomChampComplet Le nom de la rubrique.
	 * @return la rubrique, ou <code>null</code>
	 */
	@Override
	public final <T extends Item> T findItem(final String pNomChampComplet) {
		// The cast is unchecked; a field of another type fails with ClassCastException where the
		// caller assigns the result.
		return (T) this.fields.get(pNomChampComplet);
	}

	/**
	 * Comparison 1 asks the session for a duplicate and 2 for an identical value. Any other code
	 * goes through formatFieldList with the value's string.
	 */
	public String formatField(HFField _field, int _comparison, WDObjet _oValue)
	{
		if (_field != null && _field.isComposite()) {
			_oValue = wrapSerieValue(_field, _oValue);
		}

		String sText;
		if (_field.isComposite() && _oValue.isMemoBinaire() && isConnected()) {
			try {
				long fieldId = _field.getIdentifier();
				// An IllegalArgumentException is retried once after invalidating the item. A
				// second one leaves the method, because only HFException and HFRuntimeException
				// are caught outside.
				try {
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _oValue.getDonneeBinaire());
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _oValue.getDonneeBinaire());
					} else {
						return formatFieldList(_field, _comparison, new String[]{_oValue.getString()});
					}
				} catch (IllegalArgumentException e) {
					// on réessaie après avoir invalidé la rubrique auprès de la session
					_field.invalidate(getSession(), handle);
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _oValue.getDonneeBinaire());
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _oValue.getDonneeBinaire());
					} else {
						sText = null;
					}
				}
			} catch (HFException e) {
				WDErreurManager.handleError(e);
				sText = null;
			} catch (HFRuntimeException e) {
				WDErreurManager.handleError(e);
				sText = null;
			}

			// A handled error also leaves sText null, so it goes to HFErrorChecker like an empty
			// result.
			if(sText!=null && !sText.equals(""))
			{
				currentKey = new HFFile("", "", sText, null, null); //$NON-NLS-1$ //$NON-NLS-2$
				hasError = true;

			} else {
				ConnectionUtils.reportLastError(getSession());
			}

			return sText;

		} else {
			String sValue=_oValue.getString();
			// A value starting with SUBQUERY_MARK carries several keys, which are split into one
			// value each.
			if(sValue.startsWith(String.valueOf(SUBQUERY_MARK)))
				return formatFieldList(_field, _comparison, splitKeys(sValue));

			return formatFieldList(_field, _comparison, new String[]{_oValue.getString()});

		}
	}

	/**
	 * Operands are joined with messages[10] inside an opening "(". A non-composite field reads
	 * only _aValues[0], so the array must not be empty.
	 */
	public String formatFieldList(HFField _field, int _comparison, String[] _aValues)
	{
		StringBuffer expression=new StringBuffer("("); //$NON-NLS-1$
		if(_field.isComposite())
		{
			HFField subField=null;
			// Extra values or extra subfields are ignored: 3 values on a 2-part key give 2
			// operands.
			int iNbElts = Math.min(_aValues.length, _field.getCount());
			Iterator it = _field.getFieldNames();
			for(int i=0; i<iNbElts; i++)
			{
				if(i>0) expression.append(messages[10]);
				subField = (HFField) findItemByName((String) it.next());
				expression.append(formatOperand(subField, _aValues[i], _comparison, true, false));
			}

		} else {
			expression.append(formatOperand(_field, _aValues[0], _comparison, true, false));
		}

		String sText;
		if (isConnected()) {
			try {
				long fieldId = _field.getIdentifier();
				try {
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _aValues);
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _aValues);
					} else {
						sText = getSession().findByExpression(handle, expression.append(")").toString()); //$NON-NLS-1$
					}
				} catch (IllegalArgumentException e) {
					// on réessaie après avoir invalidé la rubrique auprès de la session
					_field.invalidate(getSession(), handle);
					if (_comparison == 1) {
						sText = getSession().findDuplicate(handle, fieldId, _aValues);
					} else if (_comparison == 2) {
						sText = getSession().findIdentical(handle, fieldId, _aValues);
					} else {
						sText = getSession().findByExpression(handle, expression.append(")").toString()); //$NON-NLS-1$
					}
				}
			} catch (HFException e) {
				WDErreurManager.handleError(e);
				sText = null;
			} catch (HFRuntimeException e) {
				WDErreurManager.handleError(e);
				sText = null;
			}

			if(sText!=null && !sText.equals(""))
			{
				currentKey = new HFFile("", "", sText, null, null); //$NON-NLS-1$ //$NON-NLS-2$
				hasError = true;

			} else {
				ConnectionUtils.reportLastError(getSession());
			}

			return sText;

		} else {
			// On garde l'expression si aucune connexion n'est faite
			currentKey = new HFFile(expression.append(")").toString(), "", _field.getSqlName(), null, null); //$NON-NLS-1$ //$NON-NLS-2$
			hasError = true;
			sText = _field.getSqlName();
		}

		return sText;
	}

	/**
	 * A null value with _bIdentical adds messages[46] for operator 1 and messages[45] for any
	 * other operator, with no value text.
	 */
	public String formatOperand(HFField _field, Object _oValue, int _operator, boolean _bIdentical, boolean _useDatasource)
	{
		StringBuffer brutString=new StringBuffer();
		String name;
		if(_useDatasource)
		{
			name = _field.getQualifiedName(true, null);
		} else {
			name = _field.getSqlName();
		}
		brutString.append(name);
		if(_oValue==null && _bIdentical)
		{
			if(_operator==1)
				brutString.append(messages[46]);
			else
				brutString.append(messages[45]);
		}
		else
		{
			switch(_operator)
			{
			case 1:
				brutString.append(messages[37]);
				break;

			case 2:
			case 64:
				// Under 2 or 64, a flagged field takes the operator-1 text and the general value
				// formatting below.
				if(_field.isFlagged())
				{
					brutString.append(messages[37]);
					break;
				}
				if(_oValue!=null)
				{
					// This replaces the buffer, so the name is written again in wrapped form. The
					// early return formats _oValue.toString() instead of the raw object.
					if(_field.isIndexed() && !isConnected() && getConnection()._getTypeBase()==3)
						brutString = new StringBuffer(SqlSchemaBuilder.wrapIdentifier(name, _field.getType()));

					return brutString.append(messages[34]).append(getDBAccess2().formatValue(_field, _oValue.toString(), _operator)).toString();
				}
				return brutString.append(messages[46]).toString();

            case 4:
                brutString.append(messages[62]);
                break;
            case 8:
                brutString.append(messages[64]);
                break;
            case 16:
                brutString.append(messages[63]);
                break;
            case 32:
                brutString.append(messages[65]);
                break;

			// Any other code adds no operator text, so the value follows the name directly.
			default:
				break;
			}

			brutString.append(getDBAccess2().formatValue(_field, _oValue, _operator));
		}

        return brutString.toString();
	}

	/**
	 * _bAsc comes before _bIdentical here, which is the reverse of formatExpression's parameters.
	 */
	public String formatCondition(HFField _field, Object _oValue, int _operator, boolean _bAsc, boolean _bIdentical, boolean _bUseDatasource)
	{
		StringBuffer brutString=new StringBuffer();

		String name;
		if(_bUseDatasource)
			name = _field.getQualifiedName(true, null);
		else
			name = _field.getSqlName();
		brutString.append(name);
		if(_oValue==null && _bIdentical)
		{
			if(_operator==1)
				brutString.append(messages[46]);
			else
				brutString.append(messages[45]);
		}
		else
		{
			if(_operator==1)
			{
				brutString.append(messages[37]);
			}
			else if(_operator==2 || _operator==64)
			{
				// Under 2 or 64, a non-string field is formatted like operator 1. Only string
				// fields take the messages[34] path.
				if(!_field.isStringType())
				{
					brutString.append(messages[37]);
				}
				else
				{
					if(_oValue!=null)
					{
						// Unlike formatOperand, this wrapping applies whether or not a connection
						// is open.
						if(_field.isIndexed() && getConnection()._getTypeBase()==3)
							brutString = new StringBuffer(SqlSchemaBuilder.wrapIdentifier(name, _field.getType()));

						return brutString.append(messages[34]).append(getDBAccess2().formatValue(_field, _oValue.toString(), _operator)).toString();
					}
					else
						return brutString.append(messages[46]).toString();
				}

			} else {
			    // messages[49] is used when the requested direction matches the field's own, and
			    // messages[47] when it does not.
			    if(_bAsc == _field.isAscending()) {
			        brutString.append(messages[49]);
			    } else {
			        brutString.append(messages[47]);
			    }

				// Operators 16 and 32 get messages[48] where the others get a single space.
				if(_operator!=32 && _operator!=16)
					brutString.append(" "); //$NON-NLS-1$
				else
					brutString.append(messages[48]);
			}

			brutString.append(getDBAccess2().formatValue(_field, _oValue, _operator));
		}

		return brutString.toString();
	}

	/**
	 * Both arguments are ignored; this is always resolveName(true, null).
	 */
	public String formatName(HFField _field, boolean _raiseException)
	{
		return resolveName(true, null);
	}

	public String formatExpression(String _sField, int _operator, boolean _bIdentical, boolean _bAsc, String[] _table)
	{
		StringBuffer sName = new StringBuffer(""); //$NON-NLS-1$
		// The first character is dropped, so an empty _sField throws. Each part needs a name and a
		// value, or aElts[1] throws.
		_sField = _sField.substring(1, _sField.length());
		// Si il y a une mention à la fin, il faut la retirer
		String sMention = ""; //$NON-NLS-1$
		// A trailing char 0 or 0xFFFF is taken off and appended again to every value's text.
		if(_sField.endsWith(String.valueOf((char)0)) || _sField.endsWith(String.valueOf((char)0xFFFF)))
		{
			sMention = _sField.substring(_sField.length()-1);
			_sField = _sField.substring(0, _sField.length()-1);
		}
		// On crée un tableau contenant l'ensemble des éléments
		String[] sParts = StringUtils.split(_sField, String.valueOf(ITEM_SEPARATOR));
		// On parcourt les champs définis
		for(int i=0; i<sParts.length; i++)
		{
			String[] aElts = StringUtils.split(sParts[i], String.valueOf(FIELD_SEPARATOR));
			if(i>0) sName.append(messages[10]);

			HFField field = (HFField) findItemByName(aElts[0]);
			// The value is parsed by the field's type. formatExpressionList keeps the raw string
			// instead.
			Object objet = field.parseValue(new WDChaine(aElts[1]));
			if(!sMention.equals(""))
			{ //$NON-NLS-1$
				objet = objet.toString()+sMention;
			}

			sName.append(formatCondition(field, objet, _operator, _bIdentical, _bAsc, false));
		}
		return sName.toString();
	}

	public String formatExpressionList(String _key, int _operator, boolean _bIdentical, String[] _table)
	{
		StringBuffer sName=new StringBuffer(""); //$NON-NLS-1$
		_key = _key.substring(1, _key.length());
		// Si il y a une mention à la fin, il faut la retirer
		String sMention = ""; //$NON-NLS-1$
		if(_key.endsWith(String.valueOf((char)0)) || _key.endsWith(String.valueOf((char)0xFFFF)))
		{
			sMention = _key.substring(_key.length()-1);
			_key = _key.substring(0, _key.length()-1);
		}
		// On crée un tableau contenant l'ensemble des éléments
		String[] key = StringUtils.split(_key, String.valueOf(ITEM_SEPARATOR));
		// On parcourt les champs définis
		for(int i=0; i<key.length; i++)
		{
			String[] aElts = StringUtils.split(key[i], String.valueOf(FIELD_SEPARATOR));
			if(i>0) sName.append(messages[10]);

			HFField champ = (HFField) findItemByName(aElts[0]);

			Object objet = aElts[1];
			if(!sMention.equals(""))
			{ //$NON-NLS-1$
				objet = objet.toString()+sMention;
			}

			sName.append(formatOperand(champ, objet, _operator, _bIdentical, false));
		}
		return sName.toString();
	}

	/**
	 * Liste des rubriques retenues selon les indicateurs de _operator.<br>
	 * En mode connecté, la liste est demandée à la session.
	 */
	public String selectValues(String _table, String _keys, int _operator)
	{
		// Connected errors are handled and yield "".
		if(isConnected()) {
			String sResult;
			try {
				sResult = getSession().listItems(handle, _table, _keys, _operator);
			} catch (HFException e) {
				WDErreurManager.handleError(e);
				sResult = ""; //$NON-NLS-1$
			} catch (HFRuntimeException e) {
				WDErreurManager.handleError(e);
				sResult = ""; //$NON-NLS-1$
			}
			return sResult;

		} else {
			// En mode local, on parcourt les rubriques et on collecte celles demandées par le mode
			boolean bFlags = (_operator & 4) == 4;
			boolean bTabAll = (_operator & 8) == 8;
			boolean bDescription = (_operator & 0x80) == 0x80;
			boolean bVariant = (_operator & 0x2000) == 0x2000;
			boolean bDatasouce = (_operator & 0x10) == 0x10;
			boolean bParam = (_operator & 2) == 2;
			boolean bHidden = (_operator & 0x20) == 0x20;
			boolean bSort = (_operator & 0x40) == 0x40;
			// Description, variant and sort bits are not filters. For example, _operator 0x40
			// alone lists every non-composite field, sorted.
			boolean bAll = (_operator & 0x100) == 0x100;
			// aucun filtre demandé : filtre par défaut
			if(!bAll && !bDatasouce && !bFlags && !bTabAll && !bParam && !bHidden) bAll = true;

			// On a besoin d'un tableau permettant de collecter les éléments en vue du tri...
			ArrayList keys = new ArrayList();
			// On parcourt les rubriques
			Iterator itFields = fields.values().iterator();
			HFField field = null;
			while (itFields.hasNext()) {
				field = (HFField) itFields.next();
				// Composite keys are listed only for bits 8 or 0x20, never through the default
				// bAll.
				if (field.isComposite()) {
					if(bTabAll | bHidden) keys.add(field.getSortKey(bDescription, bVariant));
				} else {
					if (field.isReadOnly()) {
						if(bDatasouce | bHidden | bAll) {
							keys.add(field.getSortKey(bDescription, bVariant));
						}
					} else if (field.isSystem()) {
						if(bFlags | bHidden | bAll) keys.add(field.getSortKey(bDescription, bVariant));
					} else {
						if(bAll | bHidden | bParam) keys.add(field.getSortKey(bDescription, bVariant));
					}
				}
			}

			// Without 0x40, the order is the insertion order of fields. Sorting needs mutually
			// comparable keys.
			if(bSort) {
				Collections.sort(keys);
			}

			// On construit la liste séparée
			StringBuffer sResult = new StringBuffer();
			Iterator it = keys.iterator();
			// No matching field gives "".
			for(int i=0; it.hasNext(); i++) {
				if(i>0) sResult.append(messages[59]);
				sResult.append(it.next());
			}

			// On renvoie le résultat.
			return sResult.toString();
		}
	}

	/**
	 * Precedence: session file name, then the prefix of lastError, then defaultName, then name.
	 */
	public String resolveName(boolean rubRefType, SqlBuilder _select)
	{
		String sResult = null;
		if(isConnected()) {
			try {
                sResult = getSession().getFileName(handle);
            } catch (HFException e) {
                WDErreurManager.handleError(e);
                sResult = ""; //$NON-NLS-1$
            } catch (HFRuntimeException e) {
                WDErreurManager.handleError(e);
                sResult = ""; //$NON-NLS-1$
            }
			// On error the "" is returned as is. Only a null from the session falls back, and a
			// connected result is never surrounded.
			if(sResult != null) {
				return sResult;
			}
		}
		String name = lastError;
		if(lastError==null)
		{
			if(defaultName.equals(""))
				name = this.name;
			else
				name = defaultName;

		} else {
			// Without DEFAULT_KEY, the whole of lastError is used.
			int pos = lastError.indexOf(DEFAULT_KEY);
			if(pos!=-1)
			{
				name = lastError.substring(0, pos);
			}
		}

		if(rubRefType)
		{
			if(_select==null)
			{
				WDHF_Connexion conn = getConnexion2("", true, false); //$NON-NLS-1$
				if(conn!=null) _select = conn.getDBAccess();
			}
			// With no access object, the name is logged and returned unsurrounded.
			if(_select!=null)
			{
				name = _select.surround(name);
			} else {
				Log2.log(messages[57]);
			}
		}
		return name;
	}

	/**
	 * From the second kept field on, each link adds messages[79], an operator-1 condition on the
	 * previous field, and messages[17], and counts 2 to close. For example, three plain fields
	 * give needClosed 4 and five ")" at the end. _restriction must cover every field position.
	 */
	public String formatArgumentList(Object[] _detail, boolean _bKeepAll, Object[] _restriction)
	{
		StringBuffer sBuff = new StringBuffer();
		sBuff.append(messages[28]);

		HFField previous = null;
		String name;
		int needClosed=0;
		for(int i=0; i<_detail.length; i++)
		{
			HFField field = (HFField)_detail[i];
			if (field.isComposite()) {
				HashMap valueMap = field.getValueMap();
				Iterator it = valueMap.keySet().iterator();
				while(it.hasNext()) {
					name = it.next().toString();
					HFField fieldOrder = (HFField) findItemByName(name);
					boolean b = fieldOrder.isAscending();
					// The map's Boolean is applied only while this subfield's condition is built;
					// the earlier isAscending value is put back after.
					fieldOrder.setFlag(((Boolean)valueMap.get(name)).booleanValue());
					if(previous!=null)
					{
						sBuff.append(messages[79]).append(formatCondition(previous, _restriction[previous.getPosition()], 1, _bKeepAll, true, false)).append(messages[17]);
						needClosed+=2;
					}
					sBuff.append(formatCondition(fieldOrder, _restriction[fieldOrder.getPosition()], 0, _bKeepAll, true, false));
					fieldOrder.setFlag(b);
					previous = fieldOrder;
				}

			} else {
				// Type 100 is always skipped, and type 6 is skipped everywhere except at index 0.
				if(field.getType()==100 || (i>0 && field.getType()==6))
					continue;
				if(previous!=null)
				{
					sBuff.append(messages[79]).append(formatCondition(previous, _restriction[previous.getPosition()], 1, _bKeepAll, true, false)).append(messages[17]);
					needClosed+=2;
				}

				sBuff.append(formatCondition(field, _restriction[field.getPosition()], 0, _bKeepAll, true, false));
				previous = field;
			}
		}
		for(int i=0; i<needClosed; i++)
		{
			sBuff.append(")"); //$NON-NLS-1$
		}
		sBuff.append(")"); //$NON-NLS-1$
		return sBuff.toString();
	}

	public void handleConnectionError(WDHF_Connexion connection, String detail)
	{
		SqlBuilder dbAccess = connection.getDBAccess();
		// error codes 1, 3 and 70018 have their own messages, any other one is reported as 73001
		switch (dbAccess.getCount())
		{
			case 1:
			{
				// Only code 1 also switches the session to read-only before recording the error.
				HfSession.getCurrent().setReadOnly(true);
				ColumnDescriptor ce = new ColumnDescriptor(dbAccess.getCount(), WDMSG.format(messages[69], this.getName()), dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), dbAccess.getSuffix()), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
			case 3:
			{
				ColumnDescriptor ce = new ColumnDescriptor(dbAccess.getCount(), WDMSG.format(messages[70], this.getName()), dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), dbAccess.getSuffix()), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
			case 70018:
			{
				ColumnDescriptor ce = new ColumnDescriptor(dbAccess.getCount(), WDMSG.format(messages[71], this.getName()), dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), dbAccess.getSuffix()), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
			default:
			{
				String suffix = dbAccess.getSuffix();
				String msg;
				// An empty detail falls back to the generic message.
				if (!(detail.equals("")))
					msg = WDMSG.format(messages[73], detail);
				else
					msg = WDMSG.getMessage(messages[72]);
				// A non-empty suffix is appended to the message.
				if (suffix != null && !suffix.equals(""))
					msg = StringUtils.join(new String[]{msg, suffix});
				ColumnDescriptor ce = new ColumnDescriptor(73001, msg, dbAccess.getIndex(), WDMSG.format(messages[74], dbAccess.getPrefix(), String.valueOf(dbAccess.getIndex()), suffix), this.getName(), "", connection.getDriverJDBC(), connection._getSourceConnexion());
				HfSession.getCurrent().setSession(ce);
				break;
			}
		}
	}

	public void setForceRefresh(boolean closed) {
		this.closed = closed;
	}

	public void setDefaultValues(Object[] values)
	{
		this.values = values;
	}

	public boolean hasCursor()
	{
		return connection != null;
	}

	public boolean seek(int direction, int motif)
	{
		HFRemote session = getSession();
		boolean ok = false;

		try
		{
			// indexed mode reads through the remote session and leaves the current state untouched
			if (mode == 2)
			{
				HFRemoteResult result = session.fetchRecordIndexed(handle, direction, motif);
				ok = restoreState(result, result.isSuccess());
			}
			else
			{
				ok = getHF().readRecord(handle, direction, motif);
				if (ok)
					refreshValues();
				// Found and enabled states are refreshed after every read, even a failed one.
				found = getHF().isFound(handle);
				enabled = getHF().isEnabled(handle);
			}
			// A failed read in either mode reports the session's last error.
			if (!ok)
				ConnectionUtils.reportLastError(getSession());
		}
		catch (WDSqlException e)
		{
			WDErreurManager.handleSqlException(e);
		}
		catch (WDRuntimeException e)
		{
			WDErreurManager.handleRuntimeException(e);
		}
		return ok;
	}

	public boolean setValue(int item, String storedvalue, String value)
	{
		if (isConnected())
		{
			try
			{
				HFRemote session = getSession();
				// This local shadows the found field, which is left unchanged here.
				boolean found = session.checkKeyValuePair(handle, item, storedvalue, value);
				if (!found)
					ConnectionUtils.reportLastError(session);
				return found;
			}
			catch (WDSqlException e)
			{
				WDErreurManager.handleSqlException(e);
			}
			catch (WDRuntimeException e)
			{
				WDErreurManager.handleRuntimeException(e);
			}
		}
		// Reached when not connected or after an exception was handled; records error 73001 and
		// returns false.
		ColumnDescriptor error = new ColumnDescriptor(73001, WDMSG.format(messages[13], WDMSG.format(messages[14])), getName());
		HfSession.getCurrent().setSession(error);
		return false;
	}

	public boolean deleteItem(long handle)
	{
		if (isConnected())
		{
			try
			{
				// this.handle is this file's own handle; the parameter is the other one.
				return getSession().isRelated(this.handle, handle);
			}
			catch (WDSqlException e)
			{
				WDErreurManager.handleSqlException(e);
			}
			catch (WDRuntimeException e)
			{
				WDErreurManager.handleRuntimeException(e);
			}
		}
		ColumnDescriptor error = new ColumnDescriptor(73001, WDMSG.format(messages[13], WDMSG.format(messages[61])), getName());
		HfSession.getCurrent().setSession(error);
		return false;
	}

	public boolean writeRecord(long recordId, long flags)
	{
		// Either bit 0x100 or bit 0x400 turns on isFlagSet for writeRecord; bit 0x40 alone
		// decides the read-lock argument given to markChanged.
		boolean isFlagSet = (((flags & 0x100L) == 0x100L) || ((flags & 0x400L) == 0x400L));
		boolean isReadLocked = ((flags & 0x40L) == 0x40L);
		boolean retValue = false;
		// Values are filled before the connected check, so both write paths see them set.
		if (this.values == null)
			this.values = getValues();

		if (isConnected())
			return writeRecordConnected(recordId, (int) flags);

		if (values2 == null)
		{
			WDErreurManager.raiseError(WDMSG.format(messages[55], this.getName()));
			return retValue;
		}
		// A zero value skips this step; a negative one records error 70500 but the write still
		// goes ahead.
		if (recordId != 0L)
		{
			if (recordId < 0L)
				signalError(70500, WDMSG.format(messages[54], String.valueOf(recordId)), "");
			else
				executeNamed(WDMSG.format(messages[53], String.valueOf(recordId)));
		}
		if (this.active)
			executeNamed(WDMSG.format(messages[52], this.getName()));
		retValue = writeRecord(isFlagSet);
		if (retValue)
		{
			// Parameters and change marks are updated only after writeRecord succeeds.
			setParameters(copyArray(this.values), false);
			markChanged(isReadLocked);
		}
		return retValue;
	}

	public boolean addRecord(WDObjet element)
	{
		boolean retour = false;
		String alias = "";
		if (element != null)
			alias = element.getString();
		if (!(alias.equals("")))
		{
			// The mode and the project's auto-creation setting are saved here and restored in
			// finally, even when the check throws; auto-creation stays off during the check.
			byte retainMode = mode;
			boolean enableDataFileCreation = WDProjet.getInstance().isCreationAutoFichierDonnees();
			WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(false);
			try
			{
				HFRemote session;
				boolean wasConnected = isConnected();
				try
				{
					session = getSession();
					retour = false;
				}
				catch (WDException e)
				{
					// Losing the session is an error only if it was connected on entry; otherwise
					// the alias is accepted without a check.
					if (wasConnected)
						throw e;
					// no session while disconnected is not an error
					session = null;
					retour = true;
				}
				if (session != null)
					retour = session.isKeyNameValid(getRecordHandle(), alias);
			}
			catch (WDSqlException e)
			{
				WDErreurManager.handleSqlException(e);
			}
			catch (WDRuntimeException e)
			{
				WDErreurManager.handleRuntimeException(e);
			}
			finally
			{
				mode = retainMode;
				WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(enableDataFileCreation);
			}
			if (!retour)
			{
				ConnectionUtils.reportLastError(getSession());
				return retour;
			}
		}
		else
			retour = false;

		HFDataAccess subchild;
		try
		{
			// An empty alias always lands here, since retour was set to false above.
			if (alias.equals(""))
				return closeRequests(true, alias);
			subchild = this.createRequest(alias);
			if (subchild == null)
				return retour;
		}
		catch (WDException e)
		{
			WDErreurManager.raiseErrorDetail(e.getMessage(), e.getMessageDetail(), WDMSG.format(messages[15]));
			return retour;
		}

		try
		{
			if (element instanceof WDSourceDonnees)
				((WDSourceDonnees) element).setValeur(subchild);
			// True is returned once the child exists, even if assigning it to the element fails
			// and raises an error.
			return true;
		}
		catch (WDException e)
		{
			WDErreurManager.raiseErrorDetail(e.getMessage(), e.getMessageDetail(), WDMSG.format(messages[15]));
			return true;
		}
	}

	public final boolean isAccessible(WDHF_Connexion connexion)
	{
		// Computed once, on first call, and reused for every later connexion; false without asking
		// the connexion when there is no current field.
		if (cached == null)
			cached = hasCurrentField() ? new Boolean(connexion.getDBAccess().matchesColumn(this, currentField)) : Boolean.FALSE;
		return ((Boolean) cached).booleanValue();
	}

	public boolean copyFields(HFDataAccess dfic, String thisFields, String otherFields, int options)
	{
		// Bit 0x800 lets auto-increment fields be copied; bit 0x20 gives fields without a source
		// their default value.
		boolean isUnconditionnalCopy = ((options & 0x800) == 0x800);
		boolean needAgency = ((options & 0x20) == 0x20);
		boolean isCopyValid;

		HFField otherField;
		if (thisFields == null)
		{
			ArrayList agencyList = new ArrayList();
			isCopyValid = false;
			for (HFField field : (Collection<HFField>) fields.values())
			{
				if ((otherField = (HFField) dfic.findItemByName(field.getName())) != null)
				{
					// In by-name mode, auto-increment and read-only fields are skipped silently;
					// the explicit-list loop below raises an error for them instead.
					if (field.isAutoIncrement() && !isUnconditionnalCopy)
						continue;
					if (!field.isReadOnly())
					{
						WDObjet value = otherField.getValeur();
						// A null source value becomes an empty integer or string unless suspended,
						// so the target never receives null while not suspended.
						if (value.isValeurNull() && !isSuspended())
							value = field.isNumeric() ? new WDEntier() : new WDChaine();
						field.setValeur(value);
						isCopyValid = true;
					}
					continue;
				}
				if (needAgency)
					agencyList.add(field);
			}

			// An error is raised if not a single field was copied.
			if (!isCopyValid)
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[8], this.getName(), dfic.getName()));

			if (needAgency)
			{
				for (HFField field : (ArrayList<HFField>) agencyList)
					field.setValeur(field.getDefaultValue().toString());
			}

			return isCopyValid;
		}

		ArrayList outList = null, inList;
		if (thisFields.equals(""))
			inList = new ArrayList(fields.values());
		else
		{
			// Names are split on a separator, then trimmed, lower-cased and normalized before
			// lookup.
			String[] thisArray = StringUtils.split(thisFields, messages[6]);
			inList = new ArrayList(thisArray.length);
			for (int i = 0; i < thisArray.length; i++)
				inList.add(getField(StringUtils.normalize(thisArray[i].trim().toLowerCase())));
		}

		if (otherFields != null)
		{
			if (otherFields.equals(""))
			{
				inList = new ArrayList(dfic.getColumns().values());
				outList = null;
			}
			else
			{
				String[] otherArray = StringUtils.split(otherFields, messages[6]);
				outList = new ArrayList(otherArray.length);
				for (int i = 0; i < otherArray.length; i++)
					outList.add(dfic.getField(StringUtils.normalize(otherArray[i].trim().toLowerCase())));
			}
			if (outList == null || inList.size() != outList.size())
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[3], String.valueOf(inList.size()), String.valueOf(outList.size())));
		}

		isCopyValid = false;
		for (int i = 0; i < inList.size(); i++)
		{
			HFField field = (HFField) inList.get(i);
			if (field.isAutoIncrement() && !isUnconditionnalCopy)
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[2], this.getName(), field.getName()));
			if (field.isReadOnly())
				WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.format(messages[7], field.getName()));
			// Without an output list, source fields are matched by name; otherwise by position in
			// the two lists.
			if (outList == null)
				otherField = (HFField) dfic.findItemByName(field.getName());
			else
				otherField = (HFField) outList.get(i);
			if (otherField != null)
			{
				WDObjet value = otherField.getValeur();
				if (value.isValeurNull() && !isSuspended())
					value = field.isNumeric() ? new WDEntier() : new WDChaine();
				field.setValeur(value);
				isCopyValid = true;
			}
			else if (needAgency)
				field.setValeur(field.getDefaultValue().toString());
		}

		if (!isCopyValid)
			WDErreurManager.raiseError(WDMSG.format(messages[5], WDMSG.format(messages[4])) + "\n" + WDMSG.formatPair(messages[8], this.getName(), dfic.getName()));

		if (needAgency)
		{
			// fields left out of the copy get their default value
			for (HFField field : (Collection<HFField>) fields.values())
			{
				// Only fields outside inList are reset; copied ones keep their new value.
				if (inList != null && inList.contains(field))
					continue;
				field.setValeur(field.getDefaultValue().toString());
			}
		}
		return isCopyValid;
	}

	public boolean updateRecord(HFField pField, WDObjet pResultField, boolean preserveRecord, boolean refreshRecord, long pFlag) {
		// Bit 0x1000 clear makes v_parametre true. It picks condition mode 1 instead of 2 and is
		// stored as the cache's exact-match flag.
		boolean v_parametre = (pFlag & 0x1000L) != 0x1000L;
		boolean v_parentfield = (pFlag & 0x200000L) == 0x200000L;
		WDObjet v_memodate = pResultField;
		if (pField != null && pField.isCompositeKey()) {
			// Composite keys are wrapped first, so the empty-value test below sees the wrapped
			// value.
			v_memodate = wrapSerieValue(pField, pResultField);
		}
		
		// An empty value searches without a value
		if (!v_parametre) {
			if (v_memodate.opEgal("")) {
				// 0x1000 is known to be set here, so subtracting it only clears that bit, after
				// 0x200000 is cleared too. Example: 0x201000 becomes 0x0.
				return insertRecord(pField, preserveRecord, refreshRecord, (v_parentfield ? pFlag - 0x200000L : pFlag) - 0x1000L);
			}
		}
		HFField rubrique = pField;
		if (rubrique==null) {
			return false;
		}
		if (isConnected()) {
			// The flag is narrowed to int, so only its low 32 bits are passed on.
			return transferField(pField, v_memodate, preserveRecord, refreshRecord, (int) pFlag);
		}
		Object valeur = pField.convertValue(v_memodate);
		boolean v_filtre = (pFlag & 0x2000L)==0x2000L;
		boolean v_ordre = (pFlag & 0x4000L)==0x4000L;
		RowCache buffer=pField.getRowCache();
		if (buffer != null) {
			if (v_filtre) {
				// Reuse the cached rows when they still match the search
				if (buffer.getFilter().equalsIgnoreCase(valeur.toString()) && 
						buffer.getExhausted() && buffer.getExactMatch()==v_parametre && 
						(preserveRecord==buffer.getValid() || buffer.getEof())) {
					Object[] jointure;
					// When the direction differs, the outer test only passed because the cache is
					// at its end, so the last row is read.
					if (preserveRecord==buffer.getValid())
					 jointure = buffer.moveFirst(this);
					else
						jointure = buffer.moveLast(this);
					if (jointure!=null) {
						setParameters(jointure, refreshRecord);
						return true;
					}
					return false;
				}
			} else {
				// Without 0x2000 the cache is always dropped and the search is re-queried.
				buffer.reset(position);
				pField.setRowCache(null);
			}
		}
		WDHF_Connexion cnx = getConnexion2("", true, true);
		if (cnx != null) {
			String requete;
			String nameDB = cnx.getDBAccess().getTableName(this);
			HFField parentField = null;
			Object[] truc = null;
			String name;
			name = formatName(pField, preserveRecord);
						
			StringBuffer binding = new StringBuffer(messages[28]);
			if (pField.isCompositeKey()) {
				if (valeur.toString().startsWith(String.valueOf(CHAR_OBJECT_DELIM))) {
					if (v_parametre) {
						binding.append("(").append(formatExpression(valeur.toString(), 1, preserveRecord, true, null)).append(")");
					} else {
						binding.append("(").append(formatExpression(valeur.toString(), 2, preserveRecord, true, null)).append(")");
					}
					if (truc!=null) {
						parentField = (HFField) findItemByName((String) truc[0]);
						binding.append(messages[58]).append(formatCondition(parentField, truc[1], 4, preserveRecord, true, false));
					}
				} else {
					parentField = (HFField) findItemByName(pField.getBaseItemName());
					if (v_parametre) {
						binding.append(formatCondition(parentField, valeur, 1, preserveRecord, true, false));
					} else {
						binding.append(formatCondition(parentField, valeur, 2, preserveRecord, true, false));
					}
					// Each key condition is followed by a mode 4 condition on the same field,
					// joined by messages[58].
					binding.append(messages[58]).append(formatCondition(parentField, valeur, 4, preserveRecord, true, false));
				}
			} else {
				if (v_parametre) {
					binding.append(formatCondition(pField, valeur, 1, preserveRecord, true, false));
				} else {
					binding.append(formatCondition(pField, valeur, 2, preserveRecord, true, false));
				}
				binding.append(messages[58]).append(formatCondition(pField, valeur, 4, preserveRecord, true, false));
			}
			binding.append(")");
			if ((hasActiveFilter() && pField.getName().equals(currentKey.getItemName())) || v_ordre) {
				pField.setFiltered(true);
				binding.append(messages[10]).append(currentKey.getCondition());
			} else if (currentKey!=null && !pField.getName().equals(currentKey.getItemName())) {
				pField.setFiltered(false);
			}
			String orderBY = "";
			Object[] descendant = orderedObjects(pField);
			if (descendant != null) {
				orderBY = joinValues(descendant, preserveRecord);
			}
			buffer = new RowCache(pField, position, valeur.toString(), v_parametre, v_parentfield);
			int size = buffer.getCapacity();
			int code;
			// When enabled, the query is limited to the cache capacity; otherwise -1 is passed in
			// place of a limit.
			if (enabled) {
				code = size;
			} else {
				code = -1;
			}
			// The cache is attached before the query runs, so it stays on the field even if the
			// query fails.
			pField.setRowCache(buffer);
			buffer.setValid(preserveRecord);
			requete =  cnx.getDBAccess().buildFunction(nameDB, name, binding.toString(), orderBY, code);
			
			boolean resultat;
			resultat = executeOnConnection(requete, cnx, true);
			if (resultat) {
				size = buffer.getCapacity();
				int retourRowArray = cnx.getDBAccess().compileClause(this, buffer);
				// A partial fetch is accepted. Zero or fewer rows means not found, and -1 also
				// reports a connection error.
				if (retourRowArray < size) {
					if (retourRowArray <= 0) {
						if (retourRowArray == -1) {
							handleConnectionError(cnx, "");
						}
						found = false;
						outOfFile = true;
						return false;
					}
				}
				// Without a limit the whole result was fetched, so the cache is marked as at its
				// end.
				buffer.setEof(!enabled);
				Object[] ar = buffer.moveFirst(this);
				if (ar==null) {
					return false;
				}
				setParameters(ar, refreshRecord);
				// Returns found as left by setParameters, not just whether a row was read.
				return found;
			}	
		}		
		return false;
	}
	
	public boolean setFieldFromFile(HFField pField, File pFichier) {
		// Record values are loaded on first use.
		if (values == null) {
			values = getValues();
		}
		// Only fields of type 30 are expected here.
		if (pField.getType() != 30) {
			WDErreurManager.signalError(WDMSG.formatGroupTwo(messages[30],
					pField.getName(), getName()));
		}
		if (pFichier == null) {
			// A null file resets the field to its default value.
			values[pField.getIndex()] = pField.getDefaultValue();
		} else {
			try {
				BufferedInputStream bufInput = FileUtils.openBuffered(pFichier);
				WDChaine chaineContenu = new WDChaine(bufInput);
				values[pField.getIndex()] = chaineContenu;
			} catch (FileNotFoundException fe) {
				// Impossible de lire le fichier
				WDErreurManager.signalError(WDMSG.formatWithOne(messages[29],
						pFichier.getPath()));
				// False only when the file cannot be opened.
				return false;
			}
		}
		return true;
	}

	public boolean insertRecord(HFField pField, boolean pParametre, boolean pRow, long pFlag) {
		if (pField==null) {
			return false;
		}
		if (isConnected()) {
			return transferValue(pField, pParametre, pRow, (int) pFlag);
		}
		boolean v_filtre = (pFlag & 0x2000L)==0x2000L;
		boolean v_ordre = (pFlag & 0x4000L)==0x4000L;
		
		if (pField.getRowCache()!=  null) {
			RowCache buffer= pField.getRowCache();
			if (v_filtre) {
				// Reuse the cached rows when they still match the search
				if (buffer.getFilter()==null && 
						(pParametre==buffer.getValid()) && 
						buffer.getEof()) {
					Object[] jointure;
					if (pParametre==buffer.getValid()) {
						jointure= buffer.moveFirst(this);
					} else {
						jointure= buffer.moveLast(this);
					}
					if (jointure!=null) {
						setParameters(jointure, pRow);
						return true;
					}
					return false;
				}
			} else {
				buffer.reset(position);
				pField.setRowCache(null);
			}
		}
		WDHF_Connexion cnx = getConnexion2("", true, true);
		if (cnx != null) {
			String requete;
			String nomBaseDeDonnees = cnx.getDBAccess().getTableName(this);
			String v_nomChamp = formatName(pField, pParametre);
			
			String ordre = ""; 
			
			String v_nomSys = "";
			Object[] descendant = orderedObjects(pField);
			// The active filter condition is only added when the field has ordered objects.
			if (descendant != null && descendant.length > 0) {
				if (hasActiveFilter()) {
					if (currentKey.getItemName().equals(pField.getName()) || v_ordre) {
						pField.setFiltered(true);
						v_nomSys = messages[18] + currentKey.getCondition();
					} else if (currentKey != null && !pField.getName().equals(currentKey.getItemName())) {
						pField.setFiltered(false);
					}
				} else if (currentKey != null && !pField.getName().equals(currentKey.getItemName())) {
					pField.setFiltered(false);
				}
				ordre = joinValues(descendant, pParametre);
			} else {
				v_nomSys = "";
			}	
			RowCache buffer = new RowCache(pField, position);
			int size = buffer.getCapacity();
			int code;
			if (enabled) {
				code = size;
			} else {
				code = -1;
			}
			requete =  cnx.getDBAccess().buildFunction(nomBaseDeDonnees, v_nomChamp, v_nomSys, ordre, code);
			boolean b;
			b = executeOnConnection(requete, cnx, true);
			if (!b) {
				return false;
			}
			// Unlike updateRecord, the cache is attached only after the query succeeds.
			pField.setRowCache(buffer);
			buffer.setValid(pParametre);
			size = buffer.getCapacity();
			// Same fetch rules as updateRecord: zero or fewer rows means not found, and -1 also
			// reports a connection error.
			int retourRowArray = cnx.getDBAccess().compileClause(this, buffer);
			if (retourRowArray < size) {
				if (retourRowArray <= 0) {
					if (retourRowArray == -1) {
						handleConnectionError(cnx, "");
					}
					found = false;
					outOfFile = true;
					return false;
				}
			}
			buffer.setEof(!enabled);
			Object[] ar = buffer.moveFirst(this);
			if (ar==null) {
				return false;
			}
			setParameters(ar, pRow);
			return found;
		}
		return false;
	}

	public boolean fetchRecords(HFField pAnalysis, boolean pReading,
			boolean pLazyRead, long pCount, long pTimeout) {

		if (pAnalysis == null)
			return false;

		// Lecture déléguée lorsque l'accès est connecté
		if (isConnected()) {
			return transferAt(pAnalysis, pReading, pLazyRead, pCount,
					(int) pTimeout);
		}

		RowCache lRowCache = pAnalysis.getRowCache();

		if (lRowCache == null) {
			// Aucun cache n'est associé à la rubrique
			executeNamed(WDMSG.formatGroupTwo(messages[9],
					pAnalysis.getItemName(), getName()));
		}

		// Sens de lecture effectif selon l'ordre du cache
		boolean lForward;
		// A descending cache reverses the requested direction, so pReading true on a descending
		// cache reads backwards.
		if (!lRowCache.getValid()) {
			lForward = !pReading;
		} else {
			lForward = pReading;
		}

		int lCachePos = lRowCache.getMode();
		// The cache position has not fallen behind this.position, so the row is first looked for
		// in the cached rows without querying.
		if (lCachePos >= this.position) {
			Object[] values = null;

			// A count of 1 steps one row; any other count jumps pCount rows in one move.
			if (pCount == 1) {
				if (lForward)
					values = lRowCache.moveNext(this);
				else
					values = lRowCache.movePrevious(this);
			} else {
				if (lForward)// Index ascendant
					values = lRowCache.skipForward((int) pCount, this);
				else
					values = lRowCache.skipBackward((int) pCount, this);
			}

			if (values != null) {
				setParameters(values, pLazyRead);
				return true;
			}
			/*
			 * Si le cache est pris dans sa totalité, la lecture est
			 * suspendue
			 */
			if (lRowCache.isFull() && lRowCache.isAtEnd())
				return false;
			// Bout du cache atteint dans le sens de lecture, ou filtre encore
			// valide : il faut une clé de reprise ou un filtre périmé
			if ((lForward && lRowCache.isAtEnd())
					|| (!lForward && lRowCache.getFirstIndex() == 0)
					|| (lRowCache.hasFilter() && !lRowCache.isFilterExpired())) {
				// With no resume key and no expired filter, there is nothing left to query, so the
				// read stops.
				if (lRowCache.getResumeKey() == null
						&& (!lRowCache.hasFilter() || !lRowCache
								.isFilterExpired()))
					return false;
			}
			// Recalcule un nouveau cache
			lRowCache.setMode(this.position);
			lRowCache.setPosition(-1);
			lRowCache.setValid(pReading);
		} else {
			// Sinon reconstruire un cache
			// Mettre à jour la position (dernier enregistrement lu)
			lRowCache.setMode(this.position);
			// Obligation de repartir sur la première page
			lRowCache.setPosition(-1);
			lRowCache.setValid(pReading);

			// Inside a transaction the rebuilt cache restarts from the record buffer, or from
			// values2 when no buffer is held.
			if (inTransaction) {
				if (this.buffer != null)
					// Ajoute la clé courante
					lRowCache.setKey(this.buffer);
				else
					lRowCache.setKey(this.values2);
			}
		}

		// Marks the cache as not loaded before the query that refills it.
		lRowCache.setLoaded(false);

		WDHF_Connexion pConnection = getConnexion2("", true, true);
		if (pConnection == null) {
			// La base est inconnue
			return false;
		}

		String lTable = pConnection.getDBAccess().getTableName(this);
		String lName = formatName(pAnalysis, lRowCache.getValid());

		Object[] lObjects = orderedObjects(pAnalysis);
		String lFilter = "";
		String lSort = "";
		if (lObjects != null && lObjects.length > 0) {
			Object[] lSearchKey;
			if (lRowCache.getKey() == null) {
				lSearchKey = this.values2;
			} else {
				lSearchKey = lRowCache.getKey();
			}
			// Without a key there is no start point for the filter, so nothing is read.
			if (lSearchKey == null)
				return false;
			lFilter = formatArgumentList(lObjects, lRowCache.getValid(),
					lSearchKey);
			if (hasActiveFilter()) {
				// Ajoute le filtre
				if (pAnalysis.isFiltered())
					lFilter += messages[10] + currentKey.getFilterValue();
			}
			lSort = joinValues(lObjects, lRowCache.getValid());
		}
		// lMaxBlock is pCount - 1, capped at 100: pCount 5 gives 4, pCount 250 gives 100.
		long lMaxBlock = 0;
		if (pCount > 1) {
			lRowCache.setPageMode(false);
			if (pCount <= 100) {
				lMaxBlock = pCount - 1;
			} else {
				lMaxBlock = 100;
			}
		}
		String lStatement;
		if (pCount > 1) {
			// These are the rows skipped before the page. pCount 5 gives 5 - 4 - 1 = 0, and pCount
			// 250 gives 149, so it is nonzero only above 101.
			long lTotalCount = pCount - lMaxBlock - 1;
			long lPageSize = lRowCache.getCapacity();
			SqlBuilder lDBAccess = pConnection.getDBAccess();
			if (lDBAccess.supportsPagedQuery()) {
				String lCollisionValue = getMode().toSql(true, lDBAccess);
				lStatement = lDBAccess.buildRange(lTable, lName,
						lFilter, lSort, lTotalCount, lPageSize,
						lCollisionValue, pReading);
			} else if (lTotalCount != 0) {
				// Without paged queries, a first select over the ordered key columns skips
				// lTotalCount rows. The key found there becomes the start of the real page select.
				StringBuffer lStatementQuery = new StringBuffer(" ");
				for (int i = 0; i < lObjects.length; i++) {
					if (i > 0)
						lStatementQuery.append(messages[11]);
					lStatementQuery.append(((HFField) lObjects[i]).toSql(true,
							lDBAccess));
				}

				// Saute les enregistrements précédant la page à lire
				String lSkipStatement = lDBAccess.buildFunction(
						lStatementQuery.toString(), lName, lFilter, lSort,
						(int) lTotalCount);
				if (!executeOnConnection(lSkipStatement, pConnection, true))
					return false;

				Object[] lSearchKey = lDBAccess.sliceArray(lObjects,
						this.fields.size(), (int) lTotalCount);
				// No key at the skip position means end of file. The connection error is raised
				// only for a nonzero status.
				if (lSearchKey == null) {
					// Arrêt de la lecture suite à un report de fin de
					// fichier
					this.found = false;
					this.enabled = true;
					if (lDBAccess.getCount() != 0)
						handleConnectionError(pConnection, "");
					return false;
				}
				lStatement = lDBAccess.buildFunction(lTable, lName,
						formatArgumentList(lObjects, pReading, lSearchKey),
						lSort, (int) lPageSize);
			} else {
				lStatement = lDBAccess.buildFunction(lTable, lName, lFilter,
						lSort, (int) lPageSize);
			}
		} else {
			lStatement = pConnection.getDBAccess().buildFunction(lTable, lName,
					lFilter, lSort, lRowCache.getCapacity());
		}
		if (!executeOnConnection(lStatement, pConnection, true))
			return false;

		int lExpectedCount = lRowCache.getCapacity();

		int lCount = pConnection.getDBAccess().compileClause(this, lRowCache);
		// Teste les cas suivants :
		// 1) Rapport de fin de fichier si la page complète n'a pas été
		// lue
		// 2) S'il n'y a pas de résultat
		if (lCount < lExpectedCount) {
			if (lCount <= 0) {
				// A count of -1 marks a connection error, while 0 is a plain empty result.
				if (lCount == -1) {
					handleConnectionError(pConnection, "");
				}

				this.found = false;
				this.enabled = true;
				return false;
			} else {
				if (lMaxBlock == 0) {
					if (lCount <= 0) {
						this.enabled = true;
						return false;
					}
				} else {
					// A multi-row move needs lMaxBlock + 1 rows, for example 5 rows for pCount 5,
					// or the target row was not reached.
					if (lCount < (lMaxBlock + 1)) {
						this.enabled = true;
						return false;
					}
				}
			}
		}

		// Sets the page index to lMaxBlock - 1, 3 for pCount 5, before the readNext below.
		if (lMaxBlock > 0) {
			// Se positionne sur la page de données visée
			int i = (int) (lMaxBlock - 1);
			lRowCache.setPosition(i);
		}

		Object[] lValues = lRowCache.moveNext(this);
		if (lValues != null) {
			setParameters(lValues, pLazyRead);
			// The result is the found flag, not only whether a row came back.
			return this.found;
		} else {
			return false;
		}
	}

	public boolean restoreState(HFRemoteResult typeResultQuery,
			boolean withParameters) {
		boolean lNext = false;
		// A null result leaves the state unchanged and returns false.
		if (typeResultQuery != null) {
			lNext = typeResultQuery.hasNext();
			this.found = typeResultQuery.isFound();
			this.enabled = typeResultQuery.isEnabled();
			// Saved values are replaced only when asked for and when the result carries
			// parameters.
			if (withParameters && typeResultQuery.getParameters() != null) {
				this.values = typeResultQuery.getParameters();
			}
		}
		return lNext;
	}

	/**
	 * Mise à jour de la valeur des rubriques pour la page de mémorisation.
	 * 
	 * @param currentIndex
	 *            Index en cours
	 * @param typeQueryResultSaved
	 *            état mémorisé de la requête
	 * @param hflimit
	 *            indicateurs de restauration (8 : clé d'index courante, 2 :
	 *            conserver l'état mémorisé)
	 * @return true si ok
	 */
	public boolean applyState(Integer currentIndex,
			HFRecordState typeQueryResultSaved, int hflimit) {
		boolean lResult = true;

		// Flag 8 also restores the current key and error flag. Flag 2 keeps the saved state in the
		// cache afterwards.
		final boolean lCompil = (hflimit & 8) == 8;
		final boolean lChamp = (hflimit & 2) == 2;
		// A state marked for reload is read again, and the field-by-field restore is skipped.
		if (typeQueryResultSaved.mustReload()) {
			lResult = seekRecord(currentIndex.intValue(), hflimit);
		} else {
			this.enabled = typeQueryResultSaved.isEnabled();
			this.found = typeQueryResultSaved.isFound();
			setParameters(typeQueryResultSaved.getParameters(), true);

			// Rétablit les informations d'erreur
			if (lCompil) {
				this.currentKey = typeQueryResultSaved.getCurrentKey();
				this.hasError = typeQueryResultSaved.hasError();
			}

			// Parcours les rubriques
			Iterator itr = this.fields.values().iterator();
			while (itr.hasNext()) {
				HFField lAnalysis = (HFField) itr.next();
				lAnalysis.restoreValue(currentIndex, this.position, lChamp);

				// Only the field whose item name matches the current key is flagged as the current
				// index.
				if (lCompil && this.currentKey != null) {
					// Repositionne le flag d'index en cours
					lAnalysis.setCurrentIndex(lAnalysis.getItemName().equals(
							this.currentKey.getItemName()));
				}
			}
		}
		if (lChamp == false)
			this.cache.remove(currentIndex);
		return lResult;
	}

	/**
	 * Libération d'un verrouillage
	 * 
	 * @param pIndex
	 *            index de l'enregistrement
	 * @param checkHandle
	 *            vérifier l'index auprès de la session
	 * @param allowDelete
	 *            signaler l'erreur de session si l'index n'est pas valide
	 */
	public final boolean releaseRecord(Integer pIndex, boolean checkHandle,
			boolean allowDelete) {
		// Index -1 is rejected before any session check or cache removal.
		if (pIndex.intValue() == -1)
			return false;
		boolean lResult = true;
		if (checkHandle) {
			try {
				// Vérifie l'index
				lResult = getSession().isIndexValid(pIndex.intValue());
				if (!lResult && allowDelete)
					ConnectionUtils.reportLastError(getSession());
			} catch (WDException eErreur) {
				WDErreurManager.handleException(eErreur);
			} catch (WDRuntimeException eErreur) {
				WDErreurManager.handleRuntimeException(eErreur);
			}
		}
		// Retire l'enregistrement courant uniquement
		if (this.cache != null) {
			this.cache.remove(pIndex);
		}
		return lResult;
	}

	/**
	 * Verrouillage d'un enregistrement de l'analyse
	 * 
	 * @param pKey
	 *            clé de l'index
	 * @param pLockAttribute
	 *            type de verrouillage à effectuer
	 * @return true si ok
	 */
	public boolean lockRecord(String pKey, int pLockAttribute) {

		boolean pResult = true;

		if (isConnected()) {
			// Starts false so that an exception from the session leaves the lock reported as
			// failed.
			pResult = false;
			// Déclenche un verrouillage sur l'index en cours
			try {
				pResult = getSession().checkKeyNameIndex(getRecordHandle(),
						pKey, pLockAttribute);
				if (pResult == false) {
					ConnectionUtils.reportLastError(getSession());
				}
			} catch (WDException eErreur) {
				WDErreurManager.handleException(eErreur);
			} catch (WDRuntimeException eErreur) {
				WDErreurManager.handleRuntimeException(eErreur);
			}
		} else if (this.locked == false) {
			Iterator itr = this.fields.values().iterator();
			while (itr.hasNext()) {
				HFField lAnalysis = (HFField) itr.next();
				if (lAnalysis.isLockForbidden()) {
					WDErreurManager.raiseError(WDMSG.formatGroupTwo(
							messages[78], lAnalysis.getItemName(), getName()));
				}
			}
			// active records whether lock mode 1 was requested.
			this.active = pLockAttribute == 1;

			WDHF_Connexion con = getConnexion2("", true, false);
			if (con != null) {
				String lFilter = resolveName(true, con.getDBAccess());
				// A one-row select on the current expression checks that the table is reachable
				// before marking the record locked.
				String lStatement = con.getDBAccess().buildFunction(
						con.getDBAccess().getTableName(this), lFilter, "", "",
						1);

				if (con.getDBAccess().checkOption(lStatement, false) == false) {
					handleConnectionError(con, "");
					// autorise la création des fichiers de données si
					// nécessaire
					if ((con.getDBAccess().getCount() == 70018)
							&& (WDProjet.getInstance()
									.isCreationAutoFichierDonnees())
							&& executeStatement(pKey, "", "", 1, false)) {
						return lockRecord(pKey, pLockAttribute);
					}
					return false;
				}
				// Set only after a successful check, so later calls skip the field checks and the
				// query.
				this.locked = true;
			} else {
				pResult = false;
			}
		}
		return pResult;
	}

    /**
     * Runs a statement on the connection; on failure reports the connection error and resets the state flags.
     *
     * @param connectionOption statement to run
     * @param connection active connection
     * @param error flag passed on with the statement
     * @return {@code true} when the statement succeeded
     */
    public boolean executeOnConnection(String connectionOption, WDHF_Connexion connection, boolean error) {
        boolean negation = false;

        if (!connection.getDBAccess().checkOption(connectionOption, error)) {
            handleConnectionError(connection, "");
            this.found = false;
            this.enabled = true;
        } else {
            negation = true;
        }

        return negation;
    }

    /**
     * Creates the data file, on the session when connected, otherwise through the connection.
     * Automatic creation of data files is turned off while the session call runs.
     *
     * @return {@code true} on success
     */
    public boolean executeStatement(String query, String filter, String order, int distinctValues, boolean closeConnection) {
        boolean success = false;

        if (!isSuspended()) {
            return false;
        }

        if (isConnected()) {
            boolean autoCreate = WDProjet.getInstance().isCreationAutoFichierDonnees();
            WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(false);
            try {
                if (closeConnection) {
                    success = getSession().createFileIfAbsent(getRecordHandle(), query, filter, order, distinctValues);
                } else {
                    success = getSession().createFile(getRecordHandle(), query, filter, order, distinctValues);
                }
                if (!success) {
                    ConnectionUtils.reportLastError(getSession());
                }
            } catch (WDException execError) {
                WDErreurManager.handleError(execError);
            } catch (WDRuntimeException errRuntime) {
                WDErreurManager.handleError(errRuntime);
            } finally {
                WDProjet.getInstance().setCreationAutomatiqueFichierDonnees(autoCreate);
            }
            return success;
        } else {
            WDHF_Connexion connection = getConnexion2("", true, false);
            if (connection == null) {
                return false;
            }

            SqlBuilder adapter = connection.getDBAccess();
            if (!closeConnection) {
                String qualifiedName = adapter.quoteIdentifier(this.resolveName(true, adapter));
                if (!adapter.checkOption(qualifiedName, false)) {
                    handleConnectionError(connection, "");
                    return false;
                }
            } else {
                String countQuery = adapter.buildFunction(messages[19], this.resolveName(true, adapter), "", "", 0);
                if (adapter.checkOption(countQuery, false)) {
                    return true;
                }
            }

            if (!adapter.checkNames(adapter.getColumnNames(this))) {
                handleConnectionError(connection, "");
                return false;
            }
        }

        this.values2 = null;
        return true;
    }

    /**
     * Builds a parameterized statement from the field values and runs it on the connection.
     *
     * @param values values indexed by field
     * @param deleting whether non-zero automatic identifiers are written too
     * @return execution success state
     */
    public boolean executeParameterized(Object[] values, boolean deleting) {
        WDHF_Connexion connection = getConnexion2("", true, true);
        if (connection == null) {
            return false;
        }

        SqlBuilder adapter = connection.getDBAccess();
        StringBuffer query = new StringBuffer(messages[81]);

        query.append(getPhysicalName());

        StringBuffer fieldsList = new StringBuffer();
        StringBuffer placeholders = new StringBuffer(messages[83]);
        HFField autoNumberField = null;
        LinkedList valuesList = new LinkedList();
        int fieldCount = 0;

        Iterator iterator = fields.values().iterator();
        while (iterator.hasNext()) {
            HFField field = (HFField) iterator.next();
            if (field.isRaw()) {
                continue;
            }

            if (field.isAutoNumber()) {
                long currentKey;
                if (values[field.getIndex()] instanceof Number) {
                    currentKey = ((Number) values[field.getIndex()]).longValue();
                } else {
                    currentKey = Conversions.parseLongValue(values[field.getIndex()].toString());
                }

                // The automatic identifier stays out of the column list unless a non-zero one is written.
                if (!deleting || currentKey == 0L) {
                    autoNumberField = field;
                    if (fields.size() == 1) {
                        placeholders.append(messages[82]);
                    }
                    continue;
                }

                if (currentKey < 0L) {
                    executeNamed(WDMSG.formatMessage(messages[26], String.valueOf(currentKey), getName()));
                    return false;
                }
                autoNumberField = field;
            }

            if (fieldCount > 0) {
                fieldsList.append(messages[11]);
                placeholders.append(messages[11]);
            }

            fieldCount++;
            fieldsList.append(field.toSql(true, adapter));

            if (field.getType() == 30) {
                Object value = this.values[field.getIndex()];
                if (value instanceof WDChaine) {
                    valuesList.add(value);
                    placeholders.append("?");
                } else {
                    placeholders.append(messages[82]);
                }
            } else {
                placeholders.append(adapter.formatValue(field, values[field.getIndex()], 0));
            }
        }

        if (fieldsList.length() > 0) {
            query.append('(').append(fieldsList).append(')');
        }

        query.append(placeholders.toString()).append(")");
        String queryString = query.toString();

        if (!adapter.checkArgs(deleting ? adapter.joinNames(queryString, this.resolveName(true, adapter)) : queryString, valuesList.toArray())) {
            handleConnectionError(connection, "");
            return false;
        }

        Object result = null;
        if (isAccessible(connection)) {
            result = adapter.getValue();
        }

        if (!deleting && autoNumberField != null) {
            if (0L == 0L && result != null) {
                this.values[autoNumberField.getIndex()] = result;
            } else {
                if (0L == 0L) {
                    result = new Long(adapter.computeLength(this, autoNumberField));
                }
                this.values[autoNumberField.getIndex()] = result;
            }
        }

        return true;
    }

    /**
     * Finds a field by its name, whatever its case.
     *
     * @param fieldName field name
     * @return matching field or {@code null}
     */
    @Override
    public <T extends Item> T findItemByName(String fieldName) {
        fieldName = StringUtils.normalize(fieldName.toLowerCase());
        return (T) this.fields.get(fieldName);
    }

    /**
     * Builds the search condition on a key range or an expression and records it as the current filter.
     *
     * @param field source field, or {@code null} for expression search
     * @param lowerBound lower bound value
     * @param upperBound upper bound value
     * @param indexOrExpression expression, or an empty string
     * @return name of the key used
     */
    public String buildCondition(HFField field, WDObjet lowerBound, WDObjet upperBound, String indexOrExpression) {
        WDObjet lowerObject = lowerBound;
        WDObjet upperObject = upperBound;
        if (field != null && field.isRaw()) {
            lowerObject = wrapSerieValue(field, lowerBound);
            upperObject = wrapSerieValue(field, upperBound);
        }

        if (isConnected()) {
            if (upperObject != null && upperObject.isValeurNull()) {
                upperObject = lowerObject;
            } else if (upperObject == null) {
                upperObject = lowerObject;
            }

            String selectedIndex = null;
            try {
                if (field != null) {
                    try {
                        selectedIndex = queryWithMemo(field, lowerObject, upperObject, indexOrExpression);
                    } catch (IllegalArgumentException execError) {
                        field.loadValue(getSession(), handle);
                        selectedIndex = queryWithMemo(field, lowerObject, upperObject, indexOrExpression);
                    }
                } else {
                    selectedIndex = getSession().filter(handle, indexOrExpression);
                }

                if (selectedIndex != null && !selectedIndex.equals("")) {
                    ((HFField) this.findItemByName(selectedIndex)).setUsed(true);
                    String lowerText = lowerObject == null || lowerObject.isValeurNull() ? "" : lowerObject.getString();
                    String upperText = upperObject == null || upperObject.isValeurNull() ? "" : upperObject.getString();
                    this.currentKey = new HFFile("", indexOrExpression, selectedIndex, lowerText, upperText);
                    this.hasError = true;
                }
            } catch (WDException execError) {
                WDErreurManager.handleError(execError);
            } catch (WDRuntimeException errRuntime) {
                WDErreurManager.handleError(errRuntime);
            }
            if (selectedIndex == null || selectedIndex.equals("")) {
                ConnectionUtils.reportLastError(getSession());
            }
            return selectedIndex;
        } else {
            StringBuffer stringBuffer = new StringBuffer("");
            if (field != null && lowerObject != null && !lowerObject.isValeurNull()) {
                String lowerText = lowerObject.getString();
                stringBuffer.append("(");
                if (!field.isRaw()) {
                    lowerText = StringUtils.replace(lowerText, String.valueOf('\u0000'), field.getNullReplacement().toString());
                    lowerText = StringUtils.replace(lowerText, String.valueOf('\uffff'), field.getMaxReplacement().toString());
                    if (field.isEncoded()) {
                        lowerText = field.encode(new WDChaine(lowerText)).toString();
                    }
                }

                if (upperObject != null && !upperObject.isValeurNull()) {
                    String upperText = upperObject.getString();
                    if (lowerText.startsWith(String.valueOf(this.quoteChar))) {
                        stringBuffer.append(this.formatExpressionList(lowerText, 16, true, null));
                    } else {
                        stringBuffer.append(this.formatOperand(field, lowerText, 16, true, false));
                    }
                    stringBuffer.append(messages[10]);

                    if (!field.isRaw()) {
                        upperText = StringUtils.replace(upperText, String.valueOf('\u0000'), field.getNullReplacement().toString());
                        upperText = StringUtils.replace(upperText, String.valueOf('\uffff'), field.getMaxReplacement().toString());
                        if (field.isEncoded()) {
                            upperText = field.encode(new WDChaine(upperText)).toString();
                        }
                    }

                    if (upperText.startsWith(String.valueOf(this.quoteChar))) {
                        stringBuffer.append(this.formatExpressionList(upperText, 32, true, null));
                    } else {
                        stringBuffer.append(this.formatOperand(field, upperText, 32, true, false));
                    }
                } else if (lowerText.startsWith(String.valueOf(this.quoteChar))) {
                    stringBuffer.append(this.formatExpressionList(lowerText, 1, true, null));
                } else {
                    stringBuffer.append(this.formatOperand(field, lowerText, 1, true, false));
                }
                stringBuffer.append(")");
            } else {
                field = null;
            }

            LinkedList linkedList = null;
            if (!indexOrExpression.equals("")) {
                linkedList = new LinkedList();
                String parsedExpression = this.parseExpression(indexOrExpression, linkedList);
                if (parsedExpression.equals("")) {
                    return "";
                }

                if (!stringBuffer.toString().equals("")) {
                    stringBuffer.append(messages[17]).append(parsedExpression).append(")");
                } else {
                    stringBuffer.append("(").append(parsedExpression).append(")");
                }

                Iterator iterator = linkedList.iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    if (this.findItemByName(name) == null) {
                        this.executeNamed(WDMSG.formatMessage(messages[12], name, this.getName()));
                    }
                }

                WDHF_Connexion selectedConnection = this.getConnexion2("", true, true);
                if (selectedConnection == null) {
                    return "";
                }

                SqlBuilder selectedAdapter = selectedConnection.getDBAccess();
                String countQuery = selectedAdapter.buildFunction(messages[19], this.formatName((HFField) null, true), messages[18] + stringBuffer.toString(), "", 1);
                if (!selectedAdapter.checkOption(countQuery, false)) {
                    this.executeNamed(WDMSG.getErrorMessage(messages[20]));
                }

                // Without a key field, use the first automatic identifier of the expression, else its highest ranked field.
                if (field == null && !linkedList.isEmpty()) {
                    field = (HFField) this.findItemByName((String) linkedList.get(0));
                    Iterator fieldIterator = linkedList.iterator();
                    HFField selectedField = field;
                    while (fieldIterator.hasNext()) {
                        HFField boundField = (HFField) this.findItemByName((String) fieldIterator.next());
                        if (boundField.isAutoNumber()) {
                            selectedField = boundField;
                            break;
                        }
                        if (boundField.getRank() > field.getRank()) {
                            field = boundField;
                            selectedField = boundField;
                        }
                    }
                    if (selectedField.isFallback()) {
                        field = this.getDefaultField();
                    } else {
                        field = selectedField;
                    }
                } else if (field == null) {
                    field = this.getDefaultField();
                }
            }

            String selectedName = "";
            if (field != null) {
                selectedName = field.getName();
                field.setUsed(true);

                String lowerText = "";
                if (lowerObject != null && !lowerObject.isValeurNull()) {
                    lowerText = lowerObject.getString();
                }
                String upperText = "";
                if (upperObject != null && !upperObject.isValeurNull()) {
                    upperText = upperObject.getString();
                }
                this.currentKey = new HFFile(stringBuffer.toString(), indexOrExpression, selectedName, lowerText, upperText);
                this.hasError = true;
            }

            return selectedName;
        }
    }

    /**
     * Returns the fields of this data access.
     *
     * @return fields keyed by name
     */
    public final LinkedHashMap getColumns() {
        return this.fields;
    }

    /**
     * Resets the navigation state, the field values and the stored values.
     *
     * @param reconnect whether the connection names are cleared too
     */
    public void resetState(boolean reconnect) {
        this.releaseRecord();

        if (reconnect) {
            this.defaultConnection = null;
            this.connectionName = "";
        }

        this.position = 0;
        this.inTransaction = false;
        this.found = false;
        this.enabled = true;
        this.hasError = false;
        this.mode = 3;
        this.bufferSize = 16;
        this.closed = false;
        this.locked = false;
        this.active = false;
        this.enabled2 = false;
        this.freshState = true;

        if (this.fields != null) {
            Iterator iterator = this.fields.values().iterator();
            while (iterator.hasNext()) {
                HFField field = (HFField) iterator.next();
                if (field != null) {
                    field.clearValue();
                }
            }
        }

        this.currentField = null;

        if (this.values2 != null) {
            Object[] objectArray = this.values2;
            int i = objectArray.length;
            for (int j = 0; j < i; ++j) {
                objectArray[j] = null;
            }
            this.values2 = null;
        }

        if (this.values != null) {
            Object[] objectArray = this.values;
            int i = objectArray.length;
            for (int j = 0; j < i; ++j) {
                objectArray[j] = null;
            }
            this.values = null;
        }

        if (this.buffer != null) {
            Object[] objectArray = this.buffer;
            int i = objectArray.length;
            for (int j = 0; j < i; ++j) {
                objectArray[j] = null;
            }
            this.buffer = null;
        }

        this.currentKey = null;
        this.current = null;
        this.defaultField = null;

        if (this.cache != null) {
            this.cache.clear();
            this.cache = null;
        }

        this.cached = null;
    }

    /**
     * Stores the given values and optionally keeps a copy of them as the working values.
     *
     * @param values values to store
     * @param clearBuffer whether a copy is also kept as the working values
     */
    public void setParameters(Object[] values, boolean clearBuffer) {

        this.values2 = values;
        freshState = false;

        if (clearBuffer) {
            this.values = copyArray(values);
        }
    }

    /**
     * Applies an option to the entry registered under the given index.
     *
     * @param columnIndex entry index
     * @param option option value
     * @return {@code false} when no entry exists, otherwise the result of applying the option
     */
    public boolean applyColumnOption(int columnIndex, int option) {
        boolean success = false;
        Integer key = new Integer(columnIndex);
        HFRecordState subQuery = this.getSubQuery(key);
        if (subQuery != null) {
            success = this.applyState(key, subQuery, option);
        }
        return success;
    }

    /**
     * Writes the working values, on the session when connected, otherwise through the connection.
     *
     * @param flags option flags
     * @return success state
     */
    public boolean executeWithFlags(long flags) {
        boolean reverse = true;

        boolean countFirst = (flags & 0x100L) == 0x100L || (flags & 0x400L) == 0x400L;
        if ((flags & 0x40L) != 64L) {
            reverse = false;
        }

        if (this.values == null) {
            this.values = getValues();
        }

        if (isConnected()) {
            return readRecord((int) flags, countFirst);
        }
        if (active) {
            executeNamed(WDMSG.getMessage(messages[52], getName()));
        }

        boolean deleted = executeParameterized(values, countFirst);
        if (deleted) {
            setParameters(copyArray(values), false);
        }
        if (deleted) {
            markChanged(reverse);
        }

        return deleted;
    }

    /**
     * Runs the range check on the session; when not connected or on failure, error 73001 is recorded.
     *
     * @param value value to check
     * @param fieldIndex field index
     * @return result of the session check, {@code false} otherwise
     */
    public boolean seekRecord2(long value, int fieldIndex) {
        if (isConnected()) {
            try {
                return getSession().checkRange(handle, value, fieldIndex);
            } catch (WDException e) {
                WDErreurManager.handleError(e);
            } catch (WDRuntimeException e) {
                WDErreurManager.handleError(e);
            }
        }

        HfSession.getCurrent().setSession(
            new ColumnDescriptor(
                73001,
                WDMSG.getMessage(messages[13], WDMSG.getMessage(messages[86])),
                getName()
            )
        );
        return false;
    }

   public boolean removeObject(HFField source) {
      boolean undone = false;
      if (source != null) {
         if (this.isConnected()) {
            try {
               try {
                  undone = this.getSession().remove(this.handle, source.getHandle());
               } catch (IllegalArgumentException e) {
                  // register the item with the session, then retry
                  source.register(this.getSession(), this.handle);
                  undone = this.getSession().remove(this.handle, source.getHandle());
               }
               if (!undone) {
                  ConnectionUtils.reportLastError(this.getSession());
               }
            } catch (HFException e) {
               WDErreurManager.handleException(e);
            } catch (HFRuntimeException e) {
               WDErreurManager.handleRuntimeException(e);
            }
         } else {
            // Without a connection, removal only clears the cached value at the current position
            // and marks it dirty. It reports success even when there is no cache.
            RowCache cache = source.getRowCache();
            if (cache != null) {
               cache.setFilter((String)null);
               cache.setMode(this.position);
               cache.setModified(true);
            }

            undone = true;
         }
      }

      return undone;
   }

   public boolean insertObject(HFField object, int writeType) {
      boolean result = true;
      if (!this.isConnected()) {
         if (object.getRowCache() != null) {
            object.getRowCache().setMode(this.position);
         }

         RowCache cache = new RowCache(object, this.position);
         object.setRowCache(cache);
         cache.setModified(true);
         // Write type 16384 defers the write only when a current key is set.
         if (writeType == 16384 && this.currentKey != null) {
            object.setPendingWrite(true);
         }
      } else {
         try {
            long handle = object.getHandle();

            try {
               result = this.getSession().insert(this.handle, handle, writeType);
            } catch (IllegalArgumentException e) {
               // register the item with the session, then retry
               object.register(this.getSession(), this.handle);
               result = this.getSession().insert(this.handle, handle, writeType);
            }
         } catch (HFException e) {
            WDErreurManager.handleException(e);
            // Failures caught here also lead to the last session error being reported below.
            result = false;
         } catch (HFRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
            result = false;
         }

         if (!result) {
            ConnectionUtils.reportLastError(this.getSession());
         }
      }

      return result;
   }

   public int setOption(int option, int value) {
      // 1031 is returned when not connected or when the call fails
      if (!this.isConnected()) {
         return 1031;
      }

      try {
         return this.getSession().setOption(this.handle, option, value);
      } catch (HFException e) {
         WDErreurManager.handleException(e);
      } catch (HFRuntimeException e) {
         WDErreurManager.handleRuntimeException(e);
      }

      return 1031;
   }

   public boolean deleteRecord(long recordId, long flags) {
      boolean result;
      if (this.isConnected()) {
         result = false;
         try {
            // The narrowing cast keeps only the low 32 bits of flags.
            result = this.getSession().writeRecord(this.handle, recordId, (int)flags);
            if (!result) {
               ConnectionUtils.reportLastError(this.getSession());
            }
         } catch (HFException e) {
            WDErreurManager.handleException(e);
         } catch (HFRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
         }
      } else if (recordId != 0L) {
         // Without a connection, only record 0 is accepted. Any other record is reported and the
         // method returns false.
         this.executeNamed(WDMSG.formatWithOne(messages[53], String.valueOf(recordId)));
         result = false;
      } else {
         if (this.active) {
            // The active state is only reported. The write still goes on.
            this.executeNamed(WDMSG.formatWithOne(messages[52], this.getName()));
         }

         if (this.values2 == null) {
            this.executeNamed(WDMSG.formatWithOne(messages[55], this.getName()));
            return false;
         }

         result = this.saveChanges();
         // The current row cache is committed only after saveChanges succeeds.
         if (result && this.current != null && this.current.getRowCache() != null) {
            this.current.getRowCache().deleteCurrentRow();
         }
      }

      return result;
   }

   public boolean selectRecord(long count, long mode) {
      boolean result = false;

      if (this.isConnected()) {
         return this.seekRecord(count, (int)mode);
      }

      // Without a connection, only count 0 is supported. It restores values from a copy of
      // values2, so later edits do not alter values2.
      if (count != 0L) {
         this.executeNamed(WDMSG.formatWithOne(messages[53], String.valueOf(count)));
      } else {
         if (this.values2 == null) {
            this.executeNamed(WDMSG.formatWithOne(messages[55], this.getName()));
            return result;
         }

         this.values = this.copyArray(this.values2);
         result = true;
      }

      return result;
   }

   /**
    * Builds the ordered item list used for the record. The given field always comes first. Key
    * type 1 items are inserted at position 1, so a later one lands ahead of an earlier one. Key
    * type 2 items go before the first key type 0 item, or at the end if there is none yet. Key
    * type 0 items are appended.
    */
   public Object[] orderedObjects(HFField field) {
      if (field == null) {
         return new HFField[0];
      }

      if (this.currentField != null) {
         if (this.currentField.getName().equals(field.getName())) {
            return new HFField[]{field};
         }
         return new HFField[]{field, this.currentField};
      }

      ArrayList obs = new ArrayList();
      ArrayList itemNames = new ArrayList();
      obs.add(field);
      itemNames.add(field.getName());
      this.enabled2 = true;
      boolean typeOneFound = false;
      // insertion point before the first field of key type 0
      int index = -1;

      for (HFField other : (Collection<HFField>) this.fields.values()) {
         if (other.getName().equals(field.getName())) {
            continue;
         }

         // A primary key ends the scan at once, so items gathered so far are dropped and only the
         // field and the key are returned.
         if (other.isPrimaryKey()) {
            if (other.getName().equals(field.getName())) {
               return new HFField[]{field};
            }
            return new HFField[]{field, other};
         }

         if (other.getKeyType() == 1) {
            // A composite item is taken only if none of its components is already listed. Its
            // component names are recorded, not its own name, so later single items that are among
            // those components are skipped.
            if (other.isComposite()) {
               boolean pasDeJoker = true;
               Iterator it = other.componentIterator();
               while (it.hasNext()) {
                  if (itemNames.contains(it.next().toString())) {
                     pasDeJoker = false;
                     break;
                  }
               }

               if (pasDeJoker) {
                  obs.add(1, other);
                  Iterator it2 = other.componentIterator();
                  while (it2.hasNext()) {
                     itemNames.add(it2.next().toString());
                  }
               }
            } else if (!itemNames.contains(other.getName())) {
               obs.add(1, other);
               itemNames.add(other.getName());
            }

            typeOneFound = true;
         } else if (other.getKeyType() == 2) {
            if (other.isComposite()) {
               boolean pasDeJoker = true;
               Iterator it = other.componentIterator();
               while (it.hasNext()) {
                  if (itemNames.contains(it.next().toString())) {
                     pasDeJoker = false;
                     break;
                  }
               }

               if (pasDeJoker) {
                  if (index == -1) {
                     obs.add(other);
                  } else {
                     obs.add(index, other);
                  }

                  Iterator it2 = other.componentIterator();
                  while (it2.hasNext()) {
                     itemNames.add(it2.next().toString());
                  }
               }
            } else if (!itemNames.contains(other.getName())) {
               if (index == -1) {
                  obs.add(other);
               } else {
                  obs.add(index, other);
               }

               itemNames.add(other.getName());
            }
         } else if (other.getKeyType() == 0) {
            if (!other.isIgnored() && !itemNames.contains(other.getName())) {
               if (index == -1) {
                  index = obs.size();
               }

               obs.add(other);
               itemNames.add(other.getName());
            }
         }
      }

      // enabled2 is true only while the scan runs. Afterwards it tells whether any key type 1 item
      // was seen.
      this.enabled2 = typeOneFound;
      return obs.toArray();
   }

   public WDObjet copy() {
      HFDataAccess copie;
      try {
         copie = (HFDataAccess)this.clone();
      } catch (CloneNotSupportedException e) {
         Log2.logException(messages[1], e);
         return null;
      }

      if (this.fields != null) {
         // Sizing by size/0.75 keeps the map from rehashing while it is filled. For example, 6
         // fields give an initial capacity of 8.
         copie.fields = new LinkedHashMap((int)((double)this.fields.size() / 0.75D), 0.75F);
         Iterator it = this.fields.keySet().iterator();

         while(it.hasNext()) {
            String key = (String)it.next();
            HFField value = (HFField)this.fields.get(key);
            // Each field is copied for the new owner, so the copy never shares field objects with
            // this instance.
            copie.fields.put(key, value.copyFor(copie));
         }

         if (this.currentField != null) {
            // These references are looked up again by name so they point into the copy's own map,
            // not the original's.
            copie.currentField = (HFField)copie.findItemByName(this.currentField.getName());
         }

         if (this.current != null) {
            copie.current = (HFField)copie.findItemByName(this.current.getName());
         }

         if (this.defaultField != null) {
            copie.defaultField = (HFField)copie.findItemByName(this.defaultField.getName());
         }

         if (this.values2 != null) {
            copie.values2 = this.values2.clone();
         }

         if (this.values != null) {
            copie.values = this.values.clone();
         }

         if (this.buffer != null) {
            copie.buffer = this.buffer.clone();
         }

         if (this.cache != null) {
            copie.cache = (HashMap)this.cache.clone();
         }

         if (this.children != null) {
            copie.children = (ArrayList)this.children.clone();
         }

         // The copy starts with no connection and handle -1, so it cannot act on this instance's
         // session record.
         copie.connection = null;
         copie.handle = -1L;
      }

      return copie;
   }

   public String joinValues(Object[] fieldValues, boolean value) {
      if (fieldValues != null && fieldValues.length != 0) {
         StringBuffer str = new StringBuffer();
         str.append(messages[67]);
         int l = fieldValues.length;

         for(int i = 0; i < fieldValues.length; ++i) {
            --l;
            // Every element must be an HFField, or the cast throws.
            String celui_ci = ((HFField)fieldValues[i]).toText(value);
            str.append(celui_ci);
            // The separator is added after every entry except the last, and only when that entry's
            // text is non-empty. For example, texts "a", "", "b" give prefix + "a" + separator +
            // "" + "b".
            if (l > 0 && !celui_ci.equals("")) {
               str.append(messages[11]);
            }
         }

         return str.toString();
      } else {
         return "";
      }
   }

   public final boolean processRecord(long recordNumber) {
      boolean result = true;
      if (this.isConnected()) {
         try {
            // -1 targets the current record
            if (recordNumber != -1L) {
               result = this.getSession().processRecord(this.getRecordHandle(), recordNumber);
            } else {
               result = this.getSession().processCurrentRecord(this.getRecordHandle());
            }
         } catch (HFException e) {
            WDErreurManager.handleException(e);
         } catch (HFRuntimeException e) {
            WDErreurManager.handleRuntimeException(e);
         }

         if (!result) {
            ConnectionUtils.reportLastError(this.getSession());
         }
      }

      return result;
   }

   /**
    * Builds one update statement from the current values and runs it. Assignments come from values
    * and the match condition from values2. Returns false without running anything on a negative
    * auto-id in owner mode, on a missing connection, on base type 3 in owner mode, or on a failed
    * execute.
    */
   public boolean writeRecord(boolean owner) {

      final StringBuffer query = new StringBuffer(messages[27]).append( describe());
      query.append(messages[22]);
      final StringBuffer sbCond = new StringBuffer(messages[28]);
      List<Object> listObjet = new LinkedList<>();
      HFField field;
      int nbCond = 0;

      boolean bBlocVide = true;
      Iterator<HFField> i = fields.values().iterator();
      while (i.hasNext()) {
         field = i.next();
         if (!field.isIgnored()) {
            // Auto-id values may be held as a Number or as text. Text is parsed through WDEntier,
            // so "42" and 42L give the same key.
            if (field.isAutoId()) {
               long lKey = (values[field.getIndex()] instanceof Number)
                           ?((Number)values[field.getIndex()]).longValue()
                           :new WDEntier(values[field.getIndex()].toString()).getInt();
               if (owner && lKey<0L) {
                  setError(WDMSG.formatGroupTwo(messages[26],String.valueOf(lKey),getName()));
                  return false;
               } else if (!owner) {
                  sbCond.setLength(0);
                  sbCond.append(messages[28]);
                  sbCond.append(formatCondition(field,values2[field.getIndex()], 1, true,true,true));
                  nbCond = 1;
                  continue;
               }
            }
            if (!bBlocVide) {
               query.append(messages[11]);
            }
            if (field.getType() == 30) {
               final Object objValue = values[field.getIndex()];
               // Only a WDChaine is sent as a bound parameter. listObjet is filled in field order,
               // so parameters line up with the placeholders in the text.
               if (objValue == null || !(objValue instanceof WDChaine)) {
                  query.append(field.getQualifiedName(true,null)).append(messages[25]);
               } else {
                  listObjet.add(objValue);
                  query.append(field.getQualifiedName(true,null)).append(messages[24]);
               }
            } else {
               query.append(formatCondition(field,values[field.getIndex()], 1, true, false, true));
            }
            // An auto-id or unique-key field replaces whatever condition was built so far with a
            // match on its old value, and nbCond=1 stops later fields from adding to it.
            if (field.isAutoId() || field.isUniqueKey()) {
               sbCond.setLength(0);
               sbCond.append(messages[28]);
               sbCond.append(formatCondition(field,values2[field.getIndex()], 1, true,true,true));
               nbCond = 1;
            } else if (nbCond==0) {
               if (field.getType() != 30) {
                  if (!bBlocVide) {
                     sbCond.append(messages[10]);
                  }
                  sbCond.append(formatCondition(field,values2[field.getIndex()], 1, true,true,true));
               }
            }
            bBlocVide = false;
         }
      }
      query.append(sbCond.toString()).append(")");
      WDHF_Connexion connexion = getConnexion2("", true, true);
      if (connexion == null) {
         return false;
      }
      if (owner && (connexion._getTypeBase() == 3)) {
         setError(WDMSG.getErrorText(messages[23]));
         return false;
      }
      if (!connexion.getDBAccess().matchesTypeArgs(query.toString(), 1, listObjet.toArray())) {
         handleConnectionError(connexion,"");
         return false;
      }
      return true;
   }

   @Override
   public WDObjet chercherSousElement(String asName) {
      return (WDObjet) findItemByName(asName);
   }

   @Override
   protected Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public HFRemote getSession() {
      // checked exceptions not declared by this method are rethrown as they are
      try {
         // The session is opened lazily on the first call. Unsupported fields are checked before
         // opening, on every call while connection is still null.
         if (connection == null) {
            Iterator<HFField> collection = fields.values().iterator();
            HFField field;
            while (collection.hasNext()) {
               field = collection.next();
               if (field.isUnsupported()) {
                  WDErreurManager.raiseError(WDMSG
                        .formatGroupTwo(messages[78], field.getName(), getName()));
               }
            }
            connection = HfSession.getCurrent().openDefaultAnalysis();
            try {
               boolean closed = connection.isClosed();
               if (closed) {
                  // Descriptors are placed by getIndex(), which relies on the indexes addField
                  // gives out running 0..size-1 in insertion order.
                  HFRemoteParam[] descFields = new HFRemoteParam[fields.size()];
                  for (HFField fld : fields.values()) {
                     HFRemoteParam descField = new HFRemoteParam();
                     descField.setName(fld.getName());
                     descField.setType(fld.getType());
                     descField.setIndex(fld.getIndex());
                     descFields[fld.getIndex()] = descField;
                  }
                  // A closed connection gets a query handle and mode 2. An open one gets a file
                  // handle and mode 1.
                  handle = connection.executeQuery(getName(), descFields);
                  mode = 2;
               } else {
                  handle = getHF().getFileHandle(getName());
                  mode = 1;
               }
            } catch (HFException exception) {
               WDErreurManager.raiseError(messages[77]);
            }
         }
         return connection;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void setCurrentField(HFField field) {
      current = field;
   }

   public void setPhysicalName(String name) {
      defaultName = name;
   }

   public void setRangeFilterActive(boolean enabled) {
      // Ignored while no currentKey is set.
      if (currentKey != null) {
         this.hasError = enabled;
      }
   }

   public final boolean hasParent() {
      return parent!=null;
   }

   public final boolean lockRecord(boolean lock) {
      boolean result = true;
      // When not connected, no lock is attempted and true is returned.
      if (isConnected()) {
         try {
            result = getSession().checkKeyFlag(handle, lock);
            if (!result) {
               ConnectionUtils.reportLastError(getSession());
            }
         } catch (HFException exception) {
            WDErreurManager.raiseError(exception);
         } catch (HFRuntimeException exception) {
            WDErreurManager.raiseError(exception);
         }
      }
      return result;
   }

   public final String getName() {
      return name;
   }

   public void addField(HFField field) {
      String k = StringUtils.normalize(field.getName().toLowerCase());
      // The index is the map size at insertion. A name that normalizes to an existing key replaces
      // that entry but still takes the next index.
      field.setIndex(fields.size());
      fields.put(k, field);
      if (field.isAutoId()) {
         currentField = field;
      }
      field.setOwner(this);
   }

   public void addWhereClause(String asClause) {
      // While locked, clauses accumulate joined by DEFAULT_KEY, and the first one is prefixed with
      // the name. Otherwise each call replaces the previous clause.
      if (locked) {
         if (lastError==null) {
            lastError = getName()+DEFAULT_KEY+asClause;
         } else {
            lastError = lastError+DEFAULT_KEY+asClause;
         }
      } else {
         lastError = asClause;
      }
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public HFDataAccess getSourceDonnees() {
      return this;
   }

   public boolean setFieldValue(HFField field) {
      boolean result = true;
      // values is built on first use so the indexed write below has an array to hold it.
      if (values==null) {
         values = getValues();
      }
      // When connected, the call is delegated to navigate and freshState is left unchanged.
      if (isConnected()) {
         return navigate(field);
      }
      // A null field reloads every value. Otherwise only that field's slot is updated.
      if (field==null) {
         values = getValues();
      } else {
         values[field.getIndex()] = field.getValue();
      }
      freshState = true;
      return result;
   }


   @Override
   public WDChaine getAbreviation() {
      String result = abbreviation!=null?abbreviation : "";
      return new WDChaine(result);
   }

   @Override
   public WDChaine getBaseDeDonnees() {
      WDHF_Connexion cx = getConnexion2(connectionName, false, false);
      String res = cx!=null?cx._getBaseDeDonneesConnexion() : "";
      return new WDChaine(res);
   }

   @Override
   public WDObjet getBorneMax() {
      String res = currentKey!=null?currentKey.getUpperBound() : "";
      return new WDChaine(res);
   }

   @Override
   public WDObjet getBorneMin() {
      String res = currentKey!=null?currentKey.getLowerBound() : "";
      return new WDChaine(res);
   }

   @Override
   public WDChaine getConditionFiltre() {
      String res = hasActiveFilter()?currentKey.getCondition() : "";
      return new WDChaine(res);
   }

   @Override
   public WDChaine getConnexion() {
      return new WDChaine(getConnectionName());
   }

   @Override
   public WDObjet getElement(String asName) {
      WDObjet item = chercherSousElement(asName);
      if (item==null) {
         WDErreurManager.raiseError(WDMSG
               .formatGroupTwo(messages[12],asName, getName()));
      }
      return item;
   }

   @Override
   public WDBooleen getFiltreAvecBornes() {
      return new WDBooleen(
            currentKey!=null && currentKey.isBounded());
   }

   @Override
   public String getMessageAccesPropieteInterdite(String part) {
      return WDMSG.formatGroupTwo(messages[0], part, getName());
   }

   @Override
   public String getMessageLecturePropieteInterdite(String part) {
      return WDMSG.formatGroupTwo(messages[21], part, getName());
   }

   @Override
   public WDEntier getNbRubrique() {
      return new WDEntier(fields.size());
   }

   @Override
   public WDEntier getNbRubriqueCle() {
      int iCount = 0;
      Iterator<HFField> i = fields.values().iterator();
      while (i.hasNext()) {
         iCount = i.next().isKey() ? iCount+1 : iCount;
      }
      return new WDEntier(iCount);
   }

   @Override
   public WDEntier getNbRubriqueMemo() {
      int iCount = 0;
      Iterator<HFField> i = fields.values().iterator();
      while (i.hasNext()) {
         iCount = i.next().isMemo() ? iCount+1 : iCount;
      }
      return new WDEntier(iCount);
   }

   @Override
   public WDChaine getNom() {
      return new WDChaine(getName());
   }

   @Override
   public WDChaine getNomDecrit() {
      WDChaine chaine;
      if (hasParent() && parent!=null) {
         chaine = new WDChaine(parent.getName());
      } else {
         chaine = new WDChaine(getName());
      }
      return chaine;
   }

   @Override
   public WDChaine getNomPhysique() {
      return new WDChaine(resolveName(false,(SqlBuilder) null));
   }

   @Override
   public WDChaine getNomPhysiqueDecrit() {
      return new WDChaine(defaultName);
   }

   @Override
   public String getNomSourceDonnees() {
      return getName();
   }

   @Override
   public WDBooleen getNouvelEnregistrement() {
      // Offline, "new record" means a value was set locally since the last load. Connected, the
      // session is asked instead.
      boolean bAddMode = freshState;
      if (isConnected()) {
         try {
            bAddMode = getSession().containsKey(handle);
         } catch (HFException exception) {
            WDErreurManager.raiseError(exception);
         } catch (HFRuntimeException exception) {
            WDErreurManager.raiseError(exception);
         }
      }
      return new WDBooleen(bAddMode);
   }

   @Override
   public WDBooleen getNullSupporte() {
      return new WDBooleen(isSuspended());
   }

   @Override
   public WDChaine getRubriqueFiltree() {
      String res = currentKey!=null?currentKey.getItemName() : "";
      return new WDChaine(res);
   }

   public WDDataAccess getRubriqueSansCasseNiAccent(String psName) {
      HFField f = (HFField)findItemByName(psName);
      if (f==null) {
         WDErreurManager.raiseError(
               WDMSG.formatGroupTwo(messages[12], psName, getName()));
      }
      return f;
   }

   @Override
   public WDObjet getValeur() {
      return new WDChaine(getName());
   }

   public String getPhysicalName() {
      return resolveName(true,(SqlBuilder) null);
   }

   public void setStrictMode(boolean strictMode) {
      this.found = strictMode;
   }

   public boolean seekKey(String keyName) {
      boolean result;
      if (isConnected()) {
         try {
            HFRemote session = getSession();
            result = session.checkKeyName(handle, keyName);
            if (!result) {
               ConnectionUtils.reportLastError(session);
            }
            return result;
         } catch (HFException exception) {
            WDErreurManager.raiseError(exception);
         } catch (HFRuntimeException exception) {
            WDErreurManager.raiseError(exception);
         }
      }
      // Reached when not connected, or when an error was reported and reporting returned. Error
      // 73001 is recorded on the current session and false is returned.
      HfSession.getCurrent().setSession(
            new ColumnDescriptor(73001, WDMSG
                  .formatWithOne(messages[13], WDMSG
                        .getText(messages[60])), getName()));
      result = false;
      return result;
   }

   public long getRecordId(boolean asRecord) {
      // -1 means the handle is not resolved yet. Resolution happens only when asRecord is true.
      if (handle == -1L && asRecord) {
         try {
            HFRemote session = getSession();
            // Checked again because getSession() may itself have assigned handle while opening.
            if (handle == -1L) {
               handle = session.getPositionByName(getName());
            }
         } catch (HFException exception) {
            WDErreurManager.raiseError(exception);
         } catch (HFRuntimeException exception) {
            WDErreurManager.raiseError(exception);
         }
      }
      return handle;
   }

   public final String getAbbreviationText() {
      if (abbreviation == null) {
         return "";
      }
      return abbreviation;
   }

   public void setConnectionName(String name) {
      // checked exceptions not declared by this method are rethrown as they are
      try {
         // An empty name falls back on defaultConnection. If that is empty too, mode 1 with
         // bufferSize 16 is used. A connection name not known to the session leaves mode and
         // bufferSize unchanged.
         connectionName = name.equals("") ? defaultConnection : name;
         if (connectionName.equals("")) {
            mode = 1;
            bufferSize = 16;
         } else {
            WDHF_Connexion connexion = HfSession.getCurrent().getConnexion(connectionName);
            if (connexion != null) {
               if (!connexion.isConnexionHyperFile()) {
                  // Switching to a non-HyperFile connection drops the open record, the session and
                  // the handle, so the next getSession() reopens.
                  releaseRecord();
                  connection = null;
                  handle = -1L;
                  if (connexion._getTypeBase()==17) {
                     mode = 3;
                     bufferSize = 17;
                  } else {
                     mode = -1;
                  }
                  // bufferSize always ends up as the base type here, so the 17 set just above is
                  // the same value for type 17.
                  bufferSize = connexion._getTypeBase();
               } else {
                  mode = 1;
                  try {
                     if (connection != null) {
                        // A closed remote connection means query mode 2, matching what
                        // getSession() sets.
                        if (connection.isClosed()) {
                           mode = 2;
                        }
                     }
                  } catch (HFException exception) {
                     WDErreurManager.raiseError(exception);
                  }
                  bufferSize = connexion._getTypeBase();
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean isFichier() {
      return true;
   }

   @Override
   public boolean isSourceDonnees() {
      return true;
   }

   public void setDefaultConnection(String name) {
      // The default is recorded only while no connection name has been set. Either way the name is
      // applied at once.
      if (connectionName.equals("")) {
         defaultConnection = name;
      }
      setConnectionName(name);
   }

    /**
     * Renvoie la position courante dans le fichier.
     * 
     * @return la position courante
     */
   public int getPosition() {
      // checked exceptions not declared by this method are rethrown as they are
      try {
         int result;
         // Not connected gives the local position counter. A negative result from the session
         // triggers its error check.
         if (!isConnected()) {
            result=position;
         } else {
            try {
               result=getSession().getIntById(handle);
            } catch (HFException exception) {
               WDErreurManager.raiseError(exception);
               result=-1;
            } catch (HFRuntimeException exception) {
               WDErreurManager.raiseError(exception);
               result=-1;
            }
            if (result<0) {
               ConnectionUtils.reportLastError(getSession());
            }
         }
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected HFDataAccess duplicate(String name) {
      // Fields are copied through addField, so the copy gets fresh indexes in the same order and
      // becomes their owner. Connection, handle and values are not carried over.
      HFDataAccess da = new HFDataAccess(name);
      da.setDefaultConnection(defaultConnection);
      if (cached!=null) {
         da.cached = cached;
      }
      da.setForceRefresh(closed);
      HFField srcField;
      for (final Iterator i=fields.values().iterator();i.hasNext();) {
         srcField = (HFField)i.next();
         da.addField(srcField.copy());
      }
      return da;
   }

   final void releaseFields() {
      if (fields != null) {
         // Each field is released before the map is cleared. Null entries are skipped.
         for (final Iterator i = fields.values().iterator(); i.hasNext(); ) {
            final HFField hfField = (HFField) i.next();
            if (hfField != null) {
               hfField.release();
            }
         }
         fields.clear();
      }
   }

   public final long getRecordHandle() {
      // Always forces the handle to be resolved, opening the session if needed.
      return getRecordId(true);
   }

	/**
	 * Test si un nom est un nom de clé valide.
	 * 
	 * @param keyName indique le nom à tester.
	 * @return boolean
	 */
	public boolean isValidKeyName(String keyName) {
		// Returns true only when connected and the remote check succeeds. Every other path,
		// including a caught exception, records the key-name error and returns false.
		if (isConnected()) {
			try {
				HFRemote connexion = getSession();
				boolean result = connexion.removeKeyName(handle, keyName);
				if (!result) {
					ConnectionUtils.reportLastError(connexion);
				}

				return result;
			} catch (CloseRequestException e) {
				WDErreurManager.signalerErreur(e);
			} catch (RemoteCallFailure e) {
				WDErreurManager.signalerErreur(e);
			}
		}

		// exception sur le nom de la cle
		HfSession.getCurrent().setSession(
				new ColumnDescriptor(73001, WDMSG.formatWithOne(
						messages[13], WDMSG.getText(messages[16])),
						getName()));
		return false;
	}

	public HFField getField(String fieldName) {
		HFField result;
		try {
			// A non-empty name is looked up directly. An empty name falls back to the current
			// field, then the default field.
			if (!fieldName.equals("")) {
				result = (HFField) findItemByName(fieldName);
				if (result==null) {
					WDErreurManager.raiseError(
							WDMSG.formatGroupTwo(messages[12],fieldName,getName()));
				}
				return result;
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		try {
			result = current;
			if (result != null) {
				return result;
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		HFField 
		ret = getDefaultField();
		return ret;
	}

	/**
	 * Permet de refraichir les valeurs en memoire avec ce que l'hyperfile nous
	 * envoie
	 * 
	 */
	public void refreshValues() {
		try {
			// Values are read in the insertion order of fields and must line up with it.
			values = getHF().readValues(handle, fields.values().iterator(), fields.size());

		} catch (RemoteCallFailure e) {
			WDErreurManager.signalerErreur(e);
		}
	}

	/**
	 * Fixe le nom de l'index a utiliser
	 * 
	 * @param indexName
	 */
	public boolean selectElement(String indexName) {
		boolean keyFound = true;
		// keyFound starts as true, so a failed remote check is not treated as an unknown key. An
		// unknown key still gets its where clause added, but the method returns false.
		if (isConnected()) {
			// verification des parametres si les informations nous en donne la
			// possibilite
			try {
				keyFound = getSession().hasKeyName(handle, indexName);
			} catch (CloseRequestException e) {
				WDErreurManager.signalerErreur(e);
			} catch (RemoteCallFailure e) {
				WDErreurManager.signalerErreur(e);
			}

			// si la cle demande ne correspond pas en soi
			if (!keyFound) {
				ConnectionUtils.reportLastError(getSession());
			}
		}
		// si on est en train d'ouvrir le fichier il y a des verif à ne pas
		// faire
		else if (locked) {
			return keyFound;
		}

		try {
			// An empty index name falls back to defaultName.
			if (indexName.equals("")) {
				addWhereClause(defaultName);
			} else {
				addWhereClause(indexName);
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		return keyFound;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public final boolean isConnected() {
		// Modes 1 and 2 both count as connected; any other mode is local.
		return mode == 1 || mode == 2;
	}

	public boolean isParentValid(String indexName) {
		boolean keyFound = false;
		try {
			HFDataAccess parentFile = getParent();
			if (parentFile != null) {
				keyFound = parentFile.isValidKeyName(indexName);
			}
		} catch (WDException exception) {
			WDErreurManager.afficherErreurDetaillee(exception.getMessage(), exception.getMessageDetail(),
					WDMSG.getText(messages[15]));
		}
		return keyFound;
	}

	public HFDataAccess createRequest(String alias) throws WDException{
		
		// s'il existe déjà une requête de ce nom là, on lève une Exception
		if(HfSession.getCurrent().lookupDatabase(alias)!=null){
			WDErreurManager.afficherErreur(WDMSG.formatWithOne(messages[80], alias));
		}
		
		// on crée la requête
		HFDataAccess fd = duplicate(alias);
		
		// on lui fixe son parent et on l'ajoute
		fd.setParent(this);
		registerChild(fd);

		return fd;
	}
	
	public final boolean isSuspended() {
		return closed;
	}

	/**
	 * Surcharge de la methode qui libère l'element apres usage
	 * 
	 */
	@Override
	public void release() {
		try {
			super.release();

			// on s'assure que le fichier est reinitialiser
			resetState(true);

			name = null;
			defaultName = null;
			lastError = null;
			abbreviation = null;
			connection = null;
			parent = null;

			if (children != null) {
				children.clear();
				children = null;
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}
		// releaseFields() runs while the map is still set; fields is nulled only afterwards.
		releaseFields();
		
		fields = null;
	}

	/**
	 * Reinitialisation du fichier
	 */
	public boolean reset() {
		// on déréférence les champs et on les marque comme invalides
		for (HFField elem : (Collection<HFField>) fields.values()) {
			elem.clearValue();
			elem.setValid(false);
		}

		try {
			active = false;
			position = 0;
			inTransaction = false;
			buffer = null;
			currentKey = null;
			hasError = false;
			if (cache != null) {
				cache.clear();
			}
		} catch (RemoteCallFailure e) {
			throw e;
		}

		// on enlève la valeur par defaut sur le message d'erreur si il y en a
		// une
		if (lastError != null) {
			// Drops everything up to and including the first DEFAULT_KEY. For example, "A" +
			// DEFAULT_KEY + "B" becomes "B". The local position hides the field of the same name.
			int position = lastError.indexOf(DEFAULT_KEY);
			if (position != -1) {
				try {
					lastError = lastError.substring(position + DEFAULT_KEY.length(), lastError.length());
				} catch (RemoteCallFailure e) {
					throw e;
				}
			}
		}

		// The lock is cleared only after all other state is reset. This method always returns
		// true.
		locked = false;

		return true;
	}

	@Override
	public void setConnexion(String name) {
		// récupère la connexion
		WDHF_Connexion connexion = HfSession.getCurrent().getConnexion(name);

		if (connexion == null) {
			try {
				WDErreurManager.afficherErreurs(
						new String[] { WDMSG.formatWithOne(messages[66], name) });
			} catch (RemoteCallFailure e) {
				throw e;
			}

		} else {

			// The old state is reset before the new connection is attached. An unknown name only
			// shows an error and leaves state unchanged.
			reset();

			ConnectionUtils.attachConnection(this, connexion);
		}
	}

	@Override
	public void setValeur(WDObjet value) {
		WDMSG.formatWithOne(messages[75], getName());
	}

	public long getSize() {
		// Returns 0 when not connected, and -1 when the remote offset is unavailable.
		if (isConnected()) {
			long size = -1;
			try {
				try {
					size = getSession().getOffset(handle);
					if( size != -1)
						return size;
					ConnectionUtils.reportLastError(getSession());
				} catch (RemoteCallFailure e) {
					WDErreurManager.signalerErreur(e);
				}
			} catch (CloseRequestException Ex) {
				WDErreurManager.signalerErreur(Ex);
			}
			return size;
		}
		return 0L;
	}

	public int getRecordCount() {
		// si le nombre des enregistrements n'existe pas encore en cache
		if (cachedCount == -1) {
			if (isConnected()) {
				try {
					// The long result is cast to int, so counts above Integer.MAX_VALUE do not
					// fit.
					cachedCount = (int) getSession().getFileLongProperty(getRecordHandle(), 97);
				} catch (CloseRequestException ex) {
					WDErreurManager.signalerErreur(ex);
				} catch (RemoteCallFailure e) {
					WDErreurManager.signalerErreur(e);
				}
			}else{
				cachedCount = 0;
			}
		}
		return cachedCount;
	}

	public final boolean isOpened() {
		return found;
	}

	public boolean reconnect() {
		boolean validKey = true;
		// When not connected the result is always true. A current key with no active filter sets
		// hasError and refreshes links.
		if (isConnected() == false) {
			if (currentKey != null && !this.hasActiveFilter()){
				hasError = true;
				refreshLinks();
			}
			return validKey;
		}

		validKey = false;
		try {
			try {
				validKey = getSession().isKeyValid(handle);
				if (validKey){
					return validKey;
				}
				ConnectionUtils.reportLastError(getSession());
			} catch (RemoteCallFailure e) {
				WDErreurManager.signalerErreur(e);
			}
		} catch (CloseRequestException connectionError) {
			WDErreurManager.signalerErreur(connectionError);
		}

		return validKey;
	}

	public final boolean isLocked() {
		return locked;
	}

	/**
	 * Vrai pour une requête (HFRequest), faux pour un fichier.
	 */
	public boolean isRequete() {
		return false;
	}

	/**
	 * Rubrique de parcours : la rubrique courante, sinon la rubrique par défaut.
	 */
	protected HFField getMode() {
		return current != null ? current : getDefaultField();
	}

	/**
	 * Enregistre l'erreur 73001 du fichier dans la session (hErreurInfo).
	 */
	protected void executeNamed(String message) {
		HfSession.getCurrent().setSession(new ColumnDescriptor(73001, message, getName()));
	}

	protected void setError(String message) {
		executeNamed(message);
	}

	/**
	 * Relance une exception telle quelle, vérifiée ou non.
	 */
	@SuppressWarnings("unchecked")
	protected static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
	
	WDHF getHF(){
		try{
			return (WDHF)getSession();
		}catch(ClassCastException e){
			// A session that is not a WDHF shows an error, and the method then returns null.
			WDErreurManager.afficherErreur(WDMSG.formatNoArgs(messages[84]));
		}
		return null;
	}
}
