/*
 * Adapts the shared SQL dialect base to one engine by turning HyperFile table and field
 * descriptions into SQL text: column definitions, create scripts, count-limited selects and
 * wrapped identifiers. Every SQL fragment comes from a string table built once at class load, with
 * each entry passed through prepare and then decode. getCreateStatements calls getColumnDefinition
 * for each non-virtual field and getColumnStatement for every field, and puts the table statement
 * first. connect adds an isolation change after the base connection, and queryColumnValue runs a
 * one-value query on the open connection, storing failures in lastErrorCode and lastErrorMessage
 * instead of throwing.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.RecordWriter;
import fr.pcsoft.wdjava.framework.hf.requete.Request;
import fr.pcsoft.wdjava.framework.hf.requete.SqlRequest;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class SqlSchemaBuilder extends AbstractSqlDialect implements RecordWriter {
   /**
    * Pattern handed to StringUtils.format in quoteName, which fills it with the stripped name and
    * the original name.
    */
   private static final String SQL_ENGINE_NAME = decode(prepare(""));
   /**
    * Text table indexed by position throughout the class; the indices used run from 0 to 41, so
    * the 42 entries must keep their order and count.
    */
   private static final String[] SQL_TEXT_ARRAY = new String[] {decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare(""))};

   /**
    * Places the name between a type-specific opening entry and closing entry; only types 11, 14
    * and 34 have such a pair, and any other type returns an empty string rather than the bare
    * name.
    */
   public static String wrapIdentifier(String name, int type) {
      StringBuffer buffer = new StringBuffer();
      switch(type) {
      case 11:
         buffer.append(SQL_TEXT_ARRAY[5]).append(name).append(SQL_TEXT_ARRAY[0]);
         break;
      case 14:
         buffer.append(SQL_TEXT_ARRAY[3]).append(name).append(SQL_TEXT_ARRAY[1]);
         break;
      case 34:
         buffer.append(SQL_TEXT_ARRAY[2]).append(name).append(SQL_TEXT_ARRAY[4]);
      }

      return buffer.toString();
   }

   // XOR-decodes an entry of the string table with a five-value key
   private static final String decode(char[] chars) {
      int length = chars.length;
      int index = 0;

      while(true) {
         if(length <= index) {
            return (new String(chars)).intern();
         }

         char current = chars[index];

         short key;
         // The key depends on the position modulo 5, so indices 0 and 5 share a key and index 7
         // uses the slot-2 key; the array is rewritten in place and the interned result is
         // returned once every position is done.
         int slot = index % 5;
         switch(slot) {
         case 0:
            key = 123;
            break;
         case 1:
            key = 42;
            break;
         case 2:
            key = 85;
            break;
         case 3:
            key = 39;
            break;
         default:
            key = 3;
         }

         chars[index] = (char)(key ^ current);
         ++index;
      }
   }

   private static final char[] prepare(String text) {
      // Only a one-character text is flipped with 3 here, so decode then applies its slot-0 key on
      // top of that flip.
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 3;
      }

      return chars;
   }

   @Override
   protected Object getTimestampValue(HFField field, ResultSet resultSet, int column) throws SQLException {
      // Reads the column straight through JDBC getTimestamp and never looks at the field.
      return resultSet.getTimestamp(column);
   }

   @Override
   public String getTypeName(int type) {
      String typeName;
      // Types 50 and 51 share entry 11, types 54 and 55 share entry 10, and every other type falls
      // back to the base dialect.
      switch(type) {
      case 50:
      case 51:
         typeName = SQL_TEXT_ARRAY[11];
         break;
      case 54:
      case 55:
         typeName = SQL_TEXT_ARRAY[10];
         break;
      default:
         typeName = super.getTypeName(type);
      }

      return typeName;
   }

   @Override
   public String quoteName(String name) {
      String quote = this.getQuoteString();
      String unquoted = name;
      // When the name starts and ends with the quote string and is longer than one character, its
      // first and last characters are cut off, so with a quote of " the name "A" becomes A; the
      // format receives both the cut and the original form.
      if(quote != null && !quote.equals("") && name.startsWith(quote) && name.endsWith(quote) && name.length() > 1) {
         unquoted = name.substring(1, name.length() - 1);
      }

      return StringUtils.format(SQL_ENGINE_NAME, new String[]{unquoted, name});
   }

   @Override
   public String buildAlterSql(String table, String column) {
      // Order is entry 15, column, entry 17, table, entry 18, column, entry 16, so the column name
      // appears twice.
      return (new StringBuffer(SQL_TEXT_ARRAY[15])).append(column).append(SQL_TEXT_ARRAY[17]).append(table).append(SQL_TEXT_ARRAY[18]).append(column).append(SQL_TEXT_ARRAY[16]).toString();
   }

   @Override
   public String buildIndexSql(String table, String columns, String condition, String order, int count) {
      StringBuffer buffer = new StringBuffer("");
      // Zero counts as a limit here; only negative counts take the entry-21 prefix, and condition
      // and order are appended as given with no separator added.
      if(count > -1) {
         buffer.append(SQL_TEXT_ARRAY[20]).append(count);
      } else {
         buffer.append(SQL_TEXT_ARRAY[21]);
      }

      buffer.append(table).append(SQL_TEXT_ARRAY[22]).append(columns).append(condition).append(order);
      return buffer.toString();
   }

   @Override
   public String buildLimitSql(String table, String columns, String condition, String order, long start, long count, String key, boolean ascending) {
      // Only a first page can be expressed: start 0 delegates with the count cast to int, so a
      // count of -1 reaches the no-limit branch, and any other start returns an empty string.
      return start == 0L?this.buildIndexSql(table, columns, condition, order, (int)count):"";
   }

   @Override
   public boolean connect(String url, String user, String password, String database, String options) {
      boolean connected;
      if(connected = super.connect(url, user, password, database, options)) {
         try {
            // read-uncommitted isolation when the driver supports it
            if(this.connection != null && this.connection.getMetaData().supportsTransactionIsolationLevel(1)) {
               this.connection.setTransactionIsolation(1);
            }
         } catch (SQLException e) {
            // A failure while changing isolation is only reported; connect still returns true
            // because the base connection succeeded.
            WDErreurManager.reportError(WDMSG.getMessage(SQL_TEXT_ARRAY[9], url, database) + "\n" + WDMSG.formatMessage(SQL_TEXT_ARRAY[8], database, String.valueOf(e.getErrorCode()), e.getMessage()));
         }
      }

      return connected;
   }

   @Override
   public boolean executeStatement(String sql, Object[] parameters) {
      // Passes the call to the base dialect unchanged.
      return super.executeStatement(sql, parameters);
   }

   @Override
   public String[] getCreateStatements(HFDataAccess table) {
      ArrayList statements = new ArrayList();
      int index = 0;
      StringBuffer createSql = new StringBuffer(SQL_TEXT_ARRAY[7]);
      createSql.append(table.resolveName(true, this)).append("");

      for(Iterator columns = table.getColumns().values().iterator(); columns.hasNext(); ) {
         HFField field = (HFField)columns.next();
         // Virtual fields stay out of the table statement, but the extra-statement lookup below
         // still runs for them.
         if(!field.isVirtual()) {
            createSql.append(this.getColumnDefinition(table, field));
            // Each accepted column is followed by entry 6, which leaves a trailing separator that
            // is removed below.
            createSql.append(SQL_TEXT_ARRAY[6]);
         }

         String extraSql = this.getColumnStatement(table, field);
         if(extraSql != null && !extraSql.equals("")) {
            statements.add(extraSql);
         }
      }

      // Trimming first lets the check below see the last real character; 44 is the code point of a
      // comma.
      String tableSql = createSql.toString().trim();
      // drop the trailing column separator
      if(tableSql.lastIndexOf(44) == tableSql.length() - 1) {
         tableSql = tableSql.substring(0, tableSql.length() - 1);
      }

      tableSql = tableSql + "";
      // Inserting at index 0 puts the table statement ahead of the per-column extras, which keep
      // column iteration order; for example, two fields with one extra give {table, extra}.
      statements.add(0, tableSql);
      statements.trimToSize();
      String[] result = new String[statements.size()];

      String statement;
      // Copies the list into the array in the same order.
      for(Iterator iterator = statements.iterator(); iterator.hasNext(); result[index++] = statement) {
         statement = (String)iterator.next();
      }

      return result;
   }

   @Override
   public boolean isAutoIncrementColumn(HFDataAccess table, HFField field) {
      // Reports no column as auto-increment for this engine and runs no query.
      return false;
   }

   @Override
   public long queryColumnValue(HFDataAccess table, HFField field) {
      // Stays -1 when the query fails; becomes 0 when no row comes back, or else the first column
      // of the first row read as a long.
      long value = -1L;
      Statement statement = null;

      try {
         StringBuffer query = new StringBuffer();
         query.append(SQL_TEXT_ARRAY[13]).append(field.resolveName(true, this)).append(SQL_TEXT_ARRAY[14]).append(table.resolveName(true, this));
         statement = this.connection.createStatement();
         statement.executeQuery(query.toString());
         value = statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0L;
      } catch (SQLException e) {
         // Errors are stored rather than thrown, so callers can tell a failure apart from a value
         // only through lastErrorCode.
         this.lastErrorCode = e.getErrorCode();
         this.lastErrorMessage = e.getLocalizedMessage();
      } finally {
         if(statement != null) {
            try {
               statement.close();
            } catch (SQLException e) {
               this.lastErrorCode = e.getErrorCode();
               this.lastErrorMessage = e.getLocalizedMessage();
               // a failed close discards the value read
               return -1L;
            }
         }

      }

      return value;
   }

   @Override
   public String getColumnDefinition(HFDataAccess table, HFField field) {
      StringBuffer definition = new StringBuffer("");
      definition.append(field.resolveName(true, this)).append(" ");
      // Types that share an entry get the same SQL text, for example 3 and 9 both use entry 40;
      // types 2, 39 and 28 also append the field size, and an unlisted type adds no type text.
      switch(field.getType()) {
      case 2:
      case 39:
         definition.append(SQL_TEXT_ARRAY[29]).append(field.getSize()).append("");
         break;
      case 3:
         definition.append(SQL_TEXT_ARRAY[40]);
         break;
      case 4:
         definition.append(SQL_TEXT_ARRAY[33]);
         break;
      case 5:
         definition.append(SQL_TEXT_ARRAY[31]);
         break;
      case 6:
         definition.append(SQL_TEXT_ARRAY[37]);
         break;
      case 7:
      case 41:
         definition.append(SQL_TEXT_ARRAY[30]);
         break;
      case 9:
         definition.append(SQL_TEXT_ARRAY[40]);
         break;
      case 11:
         definition.append(SQL_TEXT_ARRAY[36]);
         break;
      case 12:
         definition.append(SQL_TEXT_ARRAY[35]);
         break;
      case 14:
         definition.append(SQL_TEXT_ARRAY[36]);
         break;
      case 17:
         definition.append(SQL_TEXT_ARRAY[24]);
         break;
      case 24:
         definition.append(SQL_TEXT_ARRAY[39]);
         break;
      case 25:
         definition.append(SQL_TEXT_ARRAY[32]);
         break;
      case 26:
         definition.append(SQL_TEXT_ARRAY[31]);
         break;
      case 27:
         definition.append(SQL_TEXT_ARRAY[32]);
         break;
      case 28:
         definition.append(SQL_TEXT_ARRAY[34]).append(field.getSize()).append("");
         break;
      case 29:
      case 40:
         definition.append(SQL_TEXT_ARRAY[28]);
         break;
      case 30:
         definition.append(SQL_TEXT_ARRAY[27]);
         break;
      case 34:
         definition.append(SQL_TEXT_ARRAY[36]);
         break;
      case 35:
         definition.append(SQL_TEXT_ARRAY[32]);
         break;
      case 36:
         definition.append(SQL_TEXT_ARRAY[25]);
         break;
      case 37:
         definition.append(SQL_TEXT_ARRAY[41]);
         break;
      case 38:
         definition.append(SQL_TEXT_ARRAY[26]);
      }

      // A default is written only when one is set and the field does not flag it as ignored;
      // formatValue is called with mode 0.
      if(field.getDefaultValue() != null && !field.isDefaultIgnored()) {
         definition.append(SQL_TEXT_ARRAY[38]).append(this.formatValue(field, field.getDefaultValue(), 0));
      }

      // Entry 23 is added only when the field is neither nullable nor optional, so either flag
      // alone leaves it out.
      if(!field.isNullable() && !field.isOptional()) {
         definition.append(SQL_TEXT_ARRAY[23]);
      }

      return definition.toString();
   }

   @Override
   public Request getRequestBuilder() {
      // Each call returns a new SqlRequest bound to this dialect.
      return new SqlRequest(this);
   }

   @Override
   public Object getNullValue() {
      return null;
   }

   @Override
   public int getLastErrorCode() {
      // Returns 0 here even after queryColumnValue has stored an error code.
      return 0;
   }

   @Override
   public boolean isEnabled() {
      // Reports this dialect as disabled.
      return false;
   }

   @Override
   public String getDriverName() {
      return SQL_TEXT_ARRAY[12];
   }

   @Override
   public boolean isCaseSensitive() {
      return false;
   }

   public String getDatabaseName() {
      // Not marked as an override; returns a fixed table entry.
      return SQL_TEXT_ARRAY[19];
   }
}
