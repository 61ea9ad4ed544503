package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDRuntimeException;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class HFDataAccess extends WDDataAccess implements ItemResolver, RecordWriter {
    private static final String[] messages;

    protected String connectionName = "";
    protected String defaultConnection;
    protected LinkedHashMap fields = new LinkedHashMap();
    protected HFField currentField = null;
    protected int position = 0;
    protected boolean inTransaction = false;
    protected boolean found = false;
    protected boolean enabled = true;
    protected Object[] values2 = null;
    protected Object[] values = null;
    protected Object[] buffer = null;
    protected HFFile currentKey = null;
    protected boolean hasError = false;
    protected HFField current = null;
    protected HFField defaultField = null;
    protected HashMap cache = null;
    protected boolean locked = false;
    protected boolean active = false;
    protected byte mode = 0;

    long handle;
    protected boolean closed;
    protected boolean enabled2;
    private boolean freshState;
    private int bufferSize;
    protected Boolean cached = null;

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

            if (!adapter.checkOption(adapter.getColumnNames(this))) {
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
    public <T extends HFItem> T findItemByName(String fieldName) {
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
        WDObjet wdObjet = lowerBound;
        WDObjet upperObject = upperBound;
        if (field != null && field.isRaw()) {
            wdObjet = wrapSerieValue(field, lowerBound);
            upperObject = wrapSerieValue(field, upperBound);
        }

        if (isConnected()) {
            if (upperObject != null && upperObject.isValeurNull()) {
                upperObject = wdObjet;
            } else if (upperObject == null) {
                upperObject = wdObjet;
            }

            String selectedIndex = null;
            try {
                if (field != null) {
                    try {
                        selectedIndex = queryWithMemo(field, wdObjet, upperObject, indexOrExpression);
                    } catch (IllegalArgumentException execError) {
                        field.loadValue(getSession(), handle);
                        selectedIndex = queryWithMemo(field, wdObjet, upperObject, indexOrExpression);
                    }
                } else {
                    selectedIndex = getSession().getPathName(handle, indexOrExpression);
                }

                if (selectedIndex != null && !selectedIndex.equals("")) {
                    ((HFField) this.findItemByName(selectedIndex)).setUsed(true);
                    String lowerText = wdObjet == null || wdObjet.isValeurNull() ? "" : wdObjet.getString();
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
            if (field != null && wdObjet != null && !wdObjet.isValeurNull()) {
                String lowerText = wdObjet.getString();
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
                if (wdObjet != null && !wdObjet.isValeurNull()) {
                    lowerText = wdObjet.getString();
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
    public final LinkedHashMap getFields() {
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
        SubQuery subQuery = this.getSubQuery(key);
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

        HFErrorLog.getCurrent().add(
            new HFError(
                73001,
                WDMSG.getMessage(messages[13], WDMSG.getMessage(messages[86])),
                getName()
            )
        );
        return false;
    }

}
