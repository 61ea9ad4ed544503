package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDConnexionException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDInternalException;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.Collection;
import java.util.LinkedHashMap;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
    protected LinkedHashMap fields = new LinkedHashMap<>();
    protected HFField currentField = null;
    protected int position = 0;
    protected boolean inTransaction = false;
    protected boolean enabled = true;
    protected Object[] values2 = null;
    protected Object[] values = null;
    protected Object[] buffer = null;
    protected HFFile currentKey = null;

    protected HFField current = null;
    protected HFField defaultField = null;
    protected HFRemote connection = null;
    protected byte mode = 0;
    private int bufferSize;

    long handle;

    protected HFDataAccess parent;

    protected String connectionName = "";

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
                ConnectionUtils.reportError(getSession());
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
                    long[] l1 = new long[fields.size()];
                    int i = 0;

                    for (HFField field : (Collection<HFField>) fields.values()) {
                        if (field.getBoundId() != -1L) {
                            l1[i++] = field.getId();
                            // Each collected field's id is reset to -1 so it no longer points at
                            // the released item.
                            field.setId(-1L);
                        }
                    }

                    if (i < l1.length) {
                        long[] l2 = new long[i];
                        System.arraycopy(l1, 0, l2, 0, i);
                        l1 = l2;
                    }

                    try {
                        getHF().releaseItems(l1);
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
        String str1 = "";

        if (!str.equals("") && str.charAt(0) == RecordWriter.KEY_MARKER) {
            String[] l1 = StringUtils.split(str.substring(1, str.length()), String.valueOf(RecordWriter.LIST_SEPARATOR));

            for (int i = 0; i < l1.length; i++) {
                String[] l2 = StringUtils.split(l1[i], String.valueOf(RecordWriter.VALUE_SEPARATOR));

                if (l2.length > 1) {
                    if (str1.equals("")) {
                        str1 = l2[1];
                    } else {
                        str1 = str1 + RecordWriter.VALUE_SEPARATOR + l2[1];
                    }
                }
            }
        }

        // The kept values are joined with VALUE_SEPARATOR and then split again into one array.
        return StringUtils.split(str1, String.valueOf(RecordWriter.VALUE_SEPARATOR));
    }

    private boolean seekRecord(final long recId, final int nMode) {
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
                ConnectionUtils.reportError(getSession());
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
                    ConnectionUtils.reportError(session);
                }

            } else if (currentField == null) {

                hasRecord = getHF().read(handle);
                if (hasRecord) {
                    readCurrentRecord();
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
            ConnectionUtils.reportError(getSession());
        } catch (WDInternalException e) {
            WDErreurManager.reportInternal(e);
        } catch (WDConnexionException e) {
            WDErreurManager.reportConnexion(e);
        }

        return hasRecord;
    }

    // Decodes an entry of the string table.
    private static String unscramble(char[] b) {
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

    private static char[] toScrambledChars(final String str) {
        final char[] b = str.toCharArray();
        if (b.length < 2) {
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

        StringBuffer query = new StringBuffer(ERR1[68]).append(getPhysicalName());
        StringBuffer sqlParams = new StringBuffer(ERR1[28]);
        int compteur = 0;
        // Virtual and ignored fields never appear in the condition. Values come from values2, the
        // original values, not the edited ones.
        for (HFField key : (Collection<HFField>) fields.values()) {

            if (key.isVirtual() || key.isIgnored()) {
                continue;
            }
            if (!key.isAutoId() && !key.isUniqueKey()) {
                if (compteur != 0) {
                    sqlParams.append(ERR1[10]);
                }
                compteur++;
                sqlParams.append(formatCondition(key, values2[key.getIndex()], 1, true, true, true));
                continue;
            }

            // a unique key alone identifies the record
            sqlParams = new StringBuffer(ERR1[28]).append(formatCondition(key, values2[key.getIndex()], 1, true, true, true));
            break;
        }

        // Closes the parenthesis opened by the condition prefix.
        query = query.append(sqlParams.toString()).append(")");

        WDHF_Connexion session = getConnexion2("", true, true);
        if (session != null) {
            if (session.getDBAccess().execute(query.toString(), 1)) {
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

            ColumnDescriptor error = new ColumnDescriptor(70405, WDMSG.formatWithOne(ERR1[56], getName()), 0, "", getName(), "", connexion.getDriverJDBC(),
            connexion._getSourceConnexion());
            HfSession.getCurrent().setSession(error);
        }

        return exist;
    }

    protected WDHF_Connexion getConnection() {
        WDHF_Connexion connection = HfSession.getCurrent().getConnexion(connectionName);
        if (connection == null) {
            // An unknown connection name is reported through executeNamed, and null is returned.
            executeNamed(WDMSG.formatWithOne(ERR1[66], connectionName));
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

    @Override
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

    private static final String[] ERR1;
}
