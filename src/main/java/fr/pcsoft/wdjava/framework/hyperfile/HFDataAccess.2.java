package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
  private static final String[] messages;
  private static final char[] delimiters;
  private static final String[] keywords;

  protected LinkedHashMap fields = new LinkedHashMap();
  protected HFField currentField = null;
  protected boolean found = false;
  protected boolean enabled = true;
  protected Object[] values = null;
  protected HashMap cache = null;

  protected byte mode = 0;

  long handle;
  
  protected HFDataAccess parent;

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
        int skippedBefore = skipWhitespace(expression, index);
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
        int skippedAfter = skipWhitespace(expression, index);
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

        skippedAfter = skipWhitespace(expression, index);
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
        skippedAfter = skipWhitespace(expression, index);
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
        skippedAfter = skipWhitespace(expression, index);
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
          // Names are passed through StringUtils.formatName unless isDeleted() is true.
          final String name = !isDeleted() ? StringUtils.formatName(element) : element;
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
  private final void putError(final Integer field, final ColumnAttribute attribute) {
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
        ConnectionUtils.reportSessionError(getSession());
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
        ConnectionUtils.reportSessionError(getSession());
      }
    } catch (final WDRuntimeException e) {
      WDErreurManager.handleRuntimeError(e);
    } catch (final WDException e) {
      WDErreurManager.handleError(e);
    }

    return success && found;
  }

}
