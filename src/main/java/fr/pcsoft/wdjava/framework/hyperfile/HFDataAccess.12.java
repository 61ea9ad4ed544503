package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.HFRuntimeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.rmi.FieldDescriptor;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
   private static final String DEFAULT_KEY;
   private static final String[] messages;
   protected String defaultConnection;
   protected String name = "";
   private String defaultName = "";
   private String lastError = null;
   protected String connectionName = "";
   private String abbreviation = null;
   protected LinkedHashMap<String, HFField> fields = new LinkedHashMap<>();
   protected HFField currentField = null;
   protected boolean found = false;
   protected boolean enabled = true;
   protected Object[] values2 = null;
   protected Object[] values = null;
   protected HFFile currentKey = null;
   protected boolean hasError = false;
   protected HFField current = null;
   protected Boolean cached = null;
   protected boolean locked = false;
   protected HFRemote connection = null;
   protected byte mode = 0;
   long handle;
   protected boolean closed;
   protected HFDataAccess parent;
   private boolean freshState;
   private int bufferSize;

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
      if (!connexion.getDBAccess().execute(query.toString(), 1, listObjet.toArray())) {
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
                  FieldDescriptor[] descFields = new FieldDescriptor[fields.size()];
                  for (HFField fld : fields.values()) {
                     FieldDescriptor descField = new FieldDescriptor();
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

   public HFField getField(String name) {
      HFField f = (HFField)findItem(name);
      if (f==null) {
         WDErreurManager.raiseError(
               WDMSG.formatGroupTwo(messages[12],name,getName()));
      }
      return f;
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
               ConnectionUtils.checkError(getSession());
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
      return new WDChaine(resolveName(false,(HFContext) null));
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
      HFField f = (HFField)findItem(psName);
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
      return resolveName(true,(HFContext) null);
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
               ConnectionUtils.checkError(session);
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
                  closeRecord();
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

   public int getPosition() {
      // checked exceptions not declared by this method are rethrown as they are
      try {
         int result;
         // Not connected gives position 0. A negative result from the session triggers its error
         // check.
         if (!isConnected()) {
            result=0;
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
               ConnectionUtils.checkError(getSession());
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
}
