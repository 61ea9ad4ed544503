/*
 * Supplies a second SQL dialect that hands most SQL generation to static SqlScriptBuilder helpers
 * and keeps only error-code translation, connection URL assembly and two metadata queries for
 * itself. Its string table is built at class load by the same prepare-then-decode pair as the
 * other dialect, but with its own keys. connect rewrites the URL and database name before it calls
 * the base class. isAutoIncrementColumn and queryColumnValue run short queries on the open
 * connection and store failures in lastErrorCode and lastErrorMessage, which getLastErrorCode then
 * returns.
 */
package fr.pcsoft.wdjava.framework.hf.dialect;

import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.RecordWriter;
import fr.pcsoft.wdjava.framework.hf.sql.SqlScriptBuilder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.sql.SQLException;
import java.sql.Statement;

public class SqlStatementHandler extends AbstractSqlDialect implements RecordWriter {
   /**
    * Twelve entries, indexed 0 to 11 below, so their order and count must stay fixed.
    */
   private static final String[] SQL_TEXTS = new String[] {decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare(""))
         , decode(prepare("")), decode(prepare("")), decode(prepare(""))};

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
         // Same position-modulo-5 scheme as the other dialect, but with a different set of keys;
         // the array is rewritten in place.
         int slot = index % 5;
         switch(slot) {
         case 0:
            key = 101;
            break;
         case 1:
            key = 117;
            break;
         case 2:
            key = 26;
            break;
         case 3:
            key = 108;
            break;
         default:
            key = 94;
         }

         chars[index] = (char)(key ^ current);
         ++index;
      }
   }

   private static final char[] prepare(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         // Only a one-character text is flipped here, with 0x5e, before decode runs.
         chars[0] ^= 0x5e;
      }

      return chars;
   }

   @Override
   protected int translateErrorCode(SQLException exception) {
      // Starts at 1; a lowercased message that starts with entry 1 maps to 70018, one that lacks
      // entry 0 maps to 99, and only a message that contains entry 0 without starting with entry 1
      // keeps 1.
      int errorCode = 1;
      String message = exception.getMessage().toLowerCase();
      if(message.startsWith(SQL_TEXTS[1])) {
         errorCode = 70018;
      } else if(message.indexOf(SQL_TEXTS[0]) < 0) {
         errorCode = 99;
      }

      return errorCode;
   }

   @Override
   public Object convertValue(Object value, int type) {
      // Conversion, quoting, index and limit SQL, create scripts and column definitions all
      // delegate to static SqlScriptBuilder helpers.
      return SqlScriptBuilder.convertValue(value, type);
   }

   @Override
   public String getTypeName(int type) {
      String typeName;
      // Types 42 and 44 share entry 11, and every other type defers to the base dialect.
      switch(type) {
      case 42:
      case 44:
         typeName = SQL_TEXTS[11];
         break;
      default:
         typeName = super.getTypeName(type);
      }

      return typeName;
   }

   @Override
   public String quoteName(String name) {
      return SqlScriptBuilder.prefixName(name);
   }

   @Override
   public String buildIndexSql(String table, String columns, String condition, String order, int count) {
      return SqlScriptBuilder.buildConstraint(table, columns, condition, order, count);
   }

   @Override
   public String buildLimitSql(String table, String columns, String condition, String order, long start, long count, String key, boolean ascending) {
      return SqlScriptBuilder.buildRangeConstraint(table, columns, condition, order, start, count, key, ascending);
   }

   @Override
   public boolean connect(String url, String user, String password, String database, String options) {
      String databaseName = null;
      // With no URL, the database name defaults to the application name plus entry 8, gets entry 8
      // appended when it has no '.' (code point 46), and the URL becomes entry 10 followed by that
      // name.
      if(url.equals("")) {
         if(database.equals("")) {
            database = WDProjet.getInstance().getNomApplication() + SQL_TEXTS[8];
         }

         if(database.indexOf(46) == -1) {
            database = database + SQL_TEXTS[8];
         }

         url = SQL_TEXTS[10] + database;
         databaseName = database;
      } else if(!url.toLowerCase().startsWith(SQL_TEXTS[9])) {
         databaseName = database;
         url = SQL_TEXTS[10] + url;
      } else {
         databaseName = database;
      }

      // In every branch the base class receives the database name, which may have been rewritten.
      return super.connect(url, user, password, databaseName, options);
   }

   @Override
   public String[] getCreateStatements(HFDataAccess table) {
      return SqlScriptBuilder.buildCreateScript(table);
   }

   @Override
   public boolean isAutoIncrementColumn(HFDataAccess table, HFField field) {
      Statement statement = null;

      boolean autoIncrement;
      try {
         StringBuffer query = new StringBuffer();
         query.append(SQL_TEXTS[5]).append(field.resolveName(true, this)).append(SQL_TEXTS[3]).append(table.resolveName(true, this)).append(SQL_TEXTS[4]);
         statement = this.connection.createStatement();
         statement.executeQuery(query.toString());
         // Only the result-set metadata is read and no row is fetched, so the answer comes from
         // the description of column 1 even when the table is empty.
         autoIncrement = statement.getResultSet().getMetaData().isAutoIncrement(1);
      } catch (SQLException e) {
         this.lastErrorCode = e.getErrorCode();
         this.lastErrorMessage = e.getLocalizedMessage();
         // A failed query counts as not auto-increment; a failed close records the error but,
         // unlike queryColumnValue, keeps the result.
         autoIncrement = false;
      } finally {
         if(statement != null) {
            try {
               statement.close();
            } catch (SQLException e) {
               this.lastErrorCode = e.getErrorCode();
               this.lastErrorMessage = e.getLocalizedMessage();
            }
         }

      }

      return autoIncrement;
   }

   @Override
   public long queryColumnValue(HFDataAccess table, HFField field) {
      // Stays -1 when the query fails; becomes 0 when no row comes back, or else the first column
      // of the first row read as a long.
      long value = -1L;
      Statement statement = null;

      try {
         StringBuffer query = new StringBuffer();
         query.append(SQL_TEXTS[7]).append(field.resolveName(true, this)).append(SQL_TEXTS[6]).append(table.resolveName(true, this));
         statement = this.connection.createStatement();
         statement.executeQuery(query.toString());
         value = statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0L;
      } catch (SQLException e) {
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
      return SqlScriptBuilder.columnDefinition(table, field);
   }

   @Override
   public int getLastErrorCode() {
      // Returns the code last stored by a failed query or close.
      return this.lastErrorCode;
   }

   @Override
   public boolean isEnabled() {
      // Reports this dialect as enabled, unlike the other dialect.
      return true;
   }

   @Override
   public String getDriverName() {
      return SQL_TEXTS[2];
   }

   @Override
   public boolean isCaseSensitive() {
      return false;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }
}
