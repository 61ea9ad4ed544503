/*
 * Declares the operations callers use on a database handle. HFDatabaseLoader.openDatabase builds a
 * WDHF, loads a description into it, redirects files to the application's database directory
 * through substituteDirectory, and returns the result typed as this interface. Most operations
 * take a long key or id, a name string, or both, and return primitives, String, WDChaine or
 * HFRemoteResult. Because the interface extends Cloneable, Object.clone on an implementation does
 * not throw CloneNotSupportedException, but clone stays protected unless the implementing class
 * widens it. Most methods declare both HFAccessException and HFException, and the few that differ
 * are marked below.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.HFAccessException;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteChild;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteParam;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;
import fr.pcsoft.wdjava.framework.rmi.WDRemote;

/**
 * WDHF is returned under this type by openDatabase, so WDHF implements every method declared here.
 * Adding an abstract method makes each implementing class fail to compile until it provides a
 * body.
 */
public abstract interface HFRemote
		extends
			WDRemote,
			Cloneable
{
	/**
	 * Takes a key, while hasChildren below takes none. The array return lets callers test length,
	 * but the contents and any null result are left to the implementation.
	 */
	public abstract HFRemoteChild[] getChildren(long key)
			throws HFAccessException, HFException;

	public abstract boolean hasChildren()
			throws HFAccessException, HFException;

	/**
	 * closeById, releaseById and reset declare WDException beside HFException and do not list
	 * HFAccessException. Catch blocks written for the other methods need adjusting for these
	 * three.
	 */
	public abstract void closeById(long id)
			throws HFException, WDException;

	public abstract void releaseById(long id)
			throws HFException, WDException;

	public abstract boolean isReleased()
			throws HFAccessException, HFException;

	public abstract boolean isClosedFlag()
			throws HFException, HFAccessException;

	public abstract boolean isClosedName(String name)
			throws HFAccessException, HFException;

	public abstract boolean canRead()
			throws HFAccessException, HFException;

	/**
	 * Reports its outcome through the boolean as well as through exceptions, so a caller that
	 * ignores the result can miss a failure. The same holds for closeConnection with the same long
	 * argument.
	 */
	public abstract boolean openConnection(long id)
			throws HFAccessException, HFException;

	/**
	 * Shares the parameter types (long, long, int) with checkRange, hasKeyRange, getSizeRange and
	 * the item property getters. Swapped key and index arguments compile without warning.
	 */
	public abstract boolean isRelatedIndex(long key, long index, int option)
			throws HFAccessException, HFException;

	public abstract String getTextById(long id)
			throws HFAccessException, HFException;

	public abstract void flush()
			throws HFAccessException, HFException;

	public abstract int getRevision()
			throws HFAccessException, HFException;

	public abstract boolean hasRevision(long id)
			throws HFAccessException, HFException;

	public abstract boolean closeConnection(long id)
			throws HFAccessException, HFException;

	public abstract String[] listNames()
			throws HFAccessException, HFException;

	public abstract void reset()
			throws HFException, WDException;

	public abstract boolean isReset(long id)
			throws HFAccessException, HFException;

	public abstract int getCountById(long id)
			throws HFAccessException, HFException;

	public abstract boolean isEmpty()
			throws HFAccessException, HFException;

	public abstract boolean isValid()
			throws HFAccessException, HFException;

	public abstract boolean isValidId(long id)
			throws HFAccessException, HFException;

	/**
	 * Declares only HFException. isClosedFlag and isClosedName also declare HFAccessException, so
	 * the three are not interchangeable in code that catches by type.
	 */
	public abstract boolean isClosed()
			throws HFException;

	public abstract boolean isRelated(long key, long index)
			throws HFAccessException, HFException;

	/**
	 * This overload takes two strings and the one further down takes five. Because they differ in
	 * arity, null arguments never make a call ambiguous between them.
	 */
	public abstract boolean openAnalysis(String name1, String name2)
			throws HFAccessException, HFException;

	public abstract String getName()
			throws HFAccessException, HFException;

	public abstract boolean containsKey(long key)
			throws HFAccessException, HFException;

	public abstract boolean containsRange(long key, long index)
			throws HFAccessException, HFException;

	public abstract boolean containsName(String name)
			throws HFAccessException, HFException;

	public abstract long getIdByName(String name)
			throws HFAccessException, HFException;

	public abstract String getNameById(long id)
			throws HFAccessException, HFException;

	public abstract boolean isOpen()
			throws HFAccessException, HFException;

	public abstract int getIntById(long id)
			throws HFAccessException, HFException;

	public abstract String getDescription()
			throws HFAccessException, HFException;

	public abstract void setDescription(String desc)
			throws HFAccessException, HFException;

	public abstract long getLongById(long id)
			throws HFAccessException, HFException;

	/**
	 * Declares only HFException. Since the result has the full interface type, calls can chain
	 * upward, such as getParent().getName().
	 */
	public abstract HFRemote getParent()
			throws HFException;

	/**
	 * Takes a String name rather than an HFRemote, so it is not the type-level inverse of
	 * getParent.
	 */
	public abstract void setParent(String name)
			throws HFAccessException, HFException;

	public abstract void setById(long id)
			throws HFAccessException, HFException;

	public abstract boolean isAvailable()
			throws HFAccessException, HFException;

	public abstract boolean isAvailableName(String name)
			throws HFAccessException, HFException;

	public abstract int getSize()
			throws HFException, HFAccessException;

	public abstract int getSizeAt(int index)
			throws HFException, HFAccessException;

	public abstract int getSizeByKey(long key, int index)
			throws HFException, HFAccessException;

	public abstract int getSizeRange(long key, long index, int option)
			throws HFException, HFAccessException;

	public abstract int getSizeNamed(String name, String field)
			throws HFException, HFAccessException;

	public abstract long getOffset(long key)
			throws HFAccessException, HFException;

	/**
	 * Has the same parameter list (boolean, long, int, int) as nextRecord, fetchRecordFlagged and
	 * selectRowsFlagged. Calling the wrong one of the four still compiles.
	 */
	public abstract HFRemoteResult getRecordFlagged(boolean forward,
													long key, int bindingIndex, int option)
			throws HFAccessException, HFException;

	/**
	 * Overloaded with a byte[] version further down. A literal null as the third argument matches
	 * both and is rejected as ambiguous, so cast it, for example (String[]) null.
	 */
	public abstract String filterStartsWith(long key, long index, String[] fields)
			throws HFAccessException, HFException;

	public abstract String getStringIndexed(String name, int index)
			throws HFAccessException, HFException;

	public abstract String getStringValue(String name, int index)
			throws HFAccessException, HFException;

	public abstract void removeName(String name)
			throws HFAccessException, HFException;

	public abstract boolean removeRange(long key, long value)
			throws HFAccessException, HFException;

	public abstract boolean removeKeyName(long key, String name)
			throws HFAccessException, HFException;

	/**
	 * getFileStringProperty takes the same (long, int) arguments and returns a String instead of a
	 * long. The pair lets one property code be read in either form.
	 */
	public abstract long getFileLongProperty(long key, int option)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult nextRecord(boolean forward, long key,
											  int bindingIndex, int option)
			throws HFAccessException, HFException;

	public abstract String getPath()
			throws HFAccessException, HFException;

	/**
	 * Mirrors getItemLongProperty, which takes identical (long, long, int) arguments. Only the
	 * method name chooses the return type.
	 */
	public abstract String getItemStringProperty(long key, long index, int option)
			throws HFAccessException, HFException;

	public abstract String filter(long key, String name)
			throws HFAccessException, HFException;

	public abstract void deleteName(String name)
			throws HFAccessException, HFException;

	public abstract void deleteNameIndex(String name, int index)
			throws HFAccessException, HFException;

	public abstract boolean deleteIndex(int index)
			throws HFAccessException, HFException;

	public abstract boolean deleteKey(long key)
			throws HFAccessException, HFException;

	public abstract boolean deleteRange(long key, long value)
			throws HFAccessException, HFException;

	public abstract boolean deleteNamePair(String s1, String s2)
			throws HFAccessException, HFException;

	/**
	 * Coexists with count(), which also takes no arguments and returns int. They are separate
	 * members, and an implementation may give them different results.
	 */
	public abstract int getCount()
			throws HFAccessException, HFException;

	public abstract long getPositionByName(String name)
			throws HFAccessException, HFException;

	public abstract boolean isEnabledNames(String name1, String name2)
			throws HFAccessException, HFException;

	public abstract String getStringByIndex(String text, int pos)
			throws HFAccessException, HFException;

	public abstract boolean isEnabled(long key)
			throws HFAccessException, HFException;

	public abstract long getPositionName(long key, String name)
			throws HFAccessException, HFException;

	public abstract long getPosition(long key, int index)
			throws HFAccessException, HFException;

	public abstract boolean isEnabledRange(long key, long index)
			throws HFAccessException, HFException;

	public abstract long getItemLongProperty(long key, long index, int option)
			throws HFAccessException, HFException;

	public abstract int getFlags()
			throws HFAccessException, HFException;

	public abstract int getFlagsRange(long key, long index)
			throws HFAccessException, HFException;

	public abstract void setFlagName(String name, int flags)
			throws HFAccessException, HFException;

	public abstract boolean hasKey(long key)
			throws HFAccessException, HFException;

	public abstract boolean hasKeyRange(long key, long index, int option)
			throws HFAccessException, HFException;

	public abstract boolean hasKeyName(long key, String name)
			throws HFAccessException, HFException;

	public abstract boolean hasName(String name)
			throws HFAccessException, HFException;

	/**
	 * openDatabase creates the directory from WDAppManager.getRepertoireBDD with mkdir if it is
	 * missing, then calls this with an empty string as the file argument and that directory's
	 * path. openDatabase does not read the boolean result.
	 */
	public abstract boolean substituteDirectory(String file, String directory)
			throws HFAccessException, HFException;

	public abstract int getIndexOf(String name)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult getRecord(long key)
			throws HFAccessException, HFException;

	/**
	 * Shares (HFRemoteResult, long, int) with checkRecord. checkRecordRange adds a long between
	 * key and option.
	 */
	public abstract boolean isRecordValid(HFRemoteResult record,
										  long key, int option)
			throws HFAccessException, HFException;

	public abstract boolean checkRecord(HFRemoteResult record, long key, int option)
			throws HFAccessException, HFException;

	public abstract boolean checkRecordRange(HFRemoteResult record, long key,
											 long index, int option)
			throws HFAccessException, HFException;

	public abstract boolean checkKeyNameIndex(long key, String name, int pos)
			throws HFAccessException, HFException;

	/**
	 * Takes seven positional arguments, four of them Strings. Strings passed in the wrong order
	 * compile without complaint.
	 */
	public abstract boolean copyFile(long key, String name,
										 long value, String text,
										 int option, String first, String second)
			throws HFAccessException, HFException;

	/**
	 * Has exactly the same signature as createDataFileIfAbsent, so only the chosen name decides
	 * which behavior runs.
	 */
	public abstract boolean createDataFile(long key, String name1, String name2,
										  String name3, int index)
			throws HFAccessException, HFException;

	/**
	 * Takes nine arguments: five Strings, then int, String, int. describeConnection further down
	 * has a similar tail after six Strings, so the two call shapes are easy to confuse.
	 */
	public abstract boolean checkLongRecord(long key, String name1, String name2,
											String name3, String name4,
											String name5, int option,
											String text, int flags)
			throws HFAccessException, HFException;

	public abstract boolean checkKeyFlag(long key, boolean flag)
			throws HFAccessException, HFException;

	public abstract boolean isIndexValid(int index)
			throws HFAccessException, HFException;

	public abstract boolean isKeyValid(long key)
			throws HFAccessException, HFException;

	public abstract boolean isRangeValid(long key, long index)
			throws HFAccessException, HFException;

	public abstract boolean isKeyNameValid(long key, String name)
			throws HFAccessException, HFException;

	public abstract boolean describeConnection(String name1, String name2,
										   String name3, String name4,
										   String name5, String name6,
										   int option, String text, int flags)
			throws HFAccessException, HFException;

	public abstract boolean checkFlag(boolean flag)
			throws HFAccessException, HFException;

	public abstract boolean openAnalysis(String name1, String name2, String name3,
									   String name4, String name5)
			throws HFAccessException, HFException;

	public abstract boolean createDataFileIfAbsent(long key, String name1, String name2,
											String name3, int pos)
			throws HFAccessException, HFException;

	public abstract boolean isNameValid(String nom)
			throws HFAccessException, HFException;

	public abstract boolean isNamePairValid(String s1, String s2)
			throws HFAccessException, HFException;

	public abstract String filterStartsWith(long key, long index, byte[] bytes)
			throws HFAccessException, HFException;

	/**
	 * Overloaded with a String[] version further down. As with filterStartsWith, a bare null third
	 * argument is ambiguous.
	 */
	public abstract String filterIdentical(long key, long index, byte[] bytes)
			throws HFAccessException, HFException;

	/**
	 * Four five-argument filter overloads differ only in whether the third and fourth arguments
	 * are String or byte[]. For example, filter(k, i, null, null, "x") matches all four and does
	 * not compile, while filter(k, i, (byte[]) null, (String) null, "x") resolves to this one.
	 */
	public abstract String filter(long key, long index,
											   byte[] bytes, String name,
											   String value)
			throws HFAccessException, HFException;

	public abstract String filter(long key, long index, byte[] low,
											byte[] high, String name)
			throws HFAccessException, HFException;

	public abstract String readKeyText(long key, String name,
									   String value, int option)
			throws HFAccessException, HFException;

	public abstract String getTextAt(long key, int index)
			throws HFAccessException, HFException;

	public abstract String getStringFlag(String text, boolean flag)
			throws HFAccessException, HFException;

	public abstract String getStringFlags(boolean f1, boolean f2)
			throws HFAccessException, HFException;

	public abstract void setPair(long index, long value)
			throws HFAccessException, HFException;

	public abstract void setName(String name)
			throws HFAccessException, HFException;

	public abstract void setNamedValue(String name, int index, String value)
			throws HFAccessException, HFException;

	public abstract boolean isReady()
			throws HFAccessException, HFException;

	public abstract boolean checkValue(int index, String value)
			throws HFAccessException, HFException;

	public abstract boolean checkValuePair(int index, String name, String value)
			throws HFAccessException, HFException;

	public abstract boolean checkKey(long index)
			throws HFAccessException, HFException;

	public abstract boolean checkKeyValue(long index, int option, String value)
			throws HFAccessException, HFException;

	public abstract boolean checkKeyValuePair(long index, int option,
											  String first, String second)
			throws HFAccessException, HFException;

	public abstract boolean checkKeyValues(long index, int option,
										   String[] values)
			throws HFAccessException, HFException;

	public abstract boolean checkRange(long index, long key, int option)
			throws HFAccessException, HFException;

	public abstract boolean checkRangeText(long index, long key, int option,
										   String text)
			throws HFAccessException, HFException;

	public abstract boolean checkRangeTexts(long index, long key, int option,
											String[] values)
			throws HFAccessException, HFException;

	public abstract boolean checkKeyName(long index, String name)
			throws HFAccessException, HFException;

	/**
	 * Takes a parameter array and returns a long. Unlike most members it declares only
	 * HFException.
	 */
	public abstract long executeQuery(String query, HFRemoteParam[] params)
			throws HFException;

	/**
	 * Returns Object, so callers must cast. A cast to the wrong type fails at run time with
	 * ClassCastException rather than at compile time.
	 */
	public abstract Object lookupValue(String query, String name)
			throws HFAccessException, HFException;

	public abstract long insertRecordFlagged(long key, int bindingIndex, boolean
			forceCalculate)
			throws HFAccessException, HFException;

	/**
	 * When loadDescription fails, openDatabase passes codes 1070 and 1089 to this method. It
	 * appends the first text to the formatted message after a newline and passes the second as a
	 * separate entry to raiseErrors.
	 */
	public abstract String describeError(int code)
			throws HFAccessException, HFException;

	public abstract long updateRecord(long index1, long index2,
									  long index3, int index4)
			throws HFAccessException, HFException;

	public abstract byte[] readBytes(String name, int index)
			throws HFAccessException, HFException;

	public abstract int count()
			throws HFException, HFAccessException;

	/**
	 * Returns WDChaine rather than String, like readGroupValues. Callers that expect plain text
	 * must convert the result.
	 */
	public abstract WDChaine readFields(long key, long keyItem, String[] fields)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult fetchRecord(long key, int bindingIndex)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult fetchRecordIndexed(long key, int index, int option)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult fetchRecordRange(long key, long value, int pos)
			throws HFException, HFAccessException;

	/**
	 * Shares (HFRemoteResult, int, long, int) with selectRows. Argument order and types are
	 * identical, so the two names alone tell them apart.
	 */
	public abstract HFRemoteResult fetchRecordFrom(HFRemoteResult record,
												   int index, long key, int pos)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult fetchRecordFlagged(boolean forward,
													  long key, int bindingIndex,
													  int option)
			throws HFException, HFAccessException;

	/**
	 * The ByName and ByBlob variants, for both fetchRecord and selectRows, differ in name and in a
	 * String versus byte[] at the same position. Because they are not overloads, a null there is
	 * never ambiguous.
	 */
	public abstract HFRemoteResult fetchRecordByName(boolean forward,
													 long key, int bindingIndex,
													 String name, int option)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult fetchRecordByBlob(boolean forward,
													 long key, int bindingIndex,
													 byte[] data, int option)
			throws HFException, HFAccessException;

	public abstract String filterIdentical(long key, long value, String[] fields)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult selectRows(HFRemoteResult record,
											  int index, long key, int option)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult selectRowsRange(HFRemoteResult record,
												   int index, long key,
												   long value, int option)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult selectRowsFlagged(boolean forward,
													 long key, int bindingIndex, int option)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult selectRowsFlaggedRange(boolean forward,
														  long key, int bindingIndex,
														  long range, int option)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult selectRowsByName(boolean forward,
													long key, int bindingIndex,
													String name, int option)
			throws HFException, HFAccessException;

	public abstract HFRemoteResult selectRowsByBlob(boolean forward,
													long key, int bindingIndex,
													byte[] data, int option)
			throws HFException, HFAccessException;

	/**
	 * Takes an int key where most members take long. A long must be narrowed with a cast, which
	 * keeps only the low 32 bits, so 4294967297L becomes 1. formatText has the same int key.
	 */
	public abstract int findIndex(int key, int option)
			throws HFException, HFAccessException;

	public abstract int findIndexByKey(long key, int index, int option)
			throws HFException, HFAccessException;

	public abstract String filter(long key, long index,
									 String first, String second, String third)
			throws HFException, HFAccessException;

	public abstract String filter(long key, long index,
										 String name, byte[] data, String value)
			throws HFException, HFAccessException;

	public abstract String formatText(int key, String value, boolean flag)
			throws HFException, HFAccessException;

	/**
	 * Takes seven String arguments in a fixed order. The compiler cannot catch values passed in
	 * the wrong slots.
	 */
	public abstract int insertRecord(String value1, String value2, String value3,
									 String value4, String value5, String value6,
									 String value7)
			throws HFException, HFAccessException;

	/**
	 * Four query overloads cover each String/byte[] mix of the low and high arguments. query(k,
	 * item, null, null, q) is ambiguous, while query(k, item, (byte[]) null, (String) null, q)
	 * selects the byte[] and String variant.
	 */
	public abstract String query(long key, String item, byte[] low, byte[] high, String query)
			throws HFAccessException, HFException;

	public abstract String query(long key, String item, byte[] low, String high, String query)
			throws HFAccessException, HFException;

	public abstract String query(long key, String item, String low, byte[] high, String query)
			throws HFAccessException, HFException;

	public abstract String query(long key, String item, String low, String high, String query)
			throws HFAccessException, HFException;

	/**
	 * The Forced and plain versions of the binary and string senders share identical signatures
	 * (boolean, long, long, value, int). Only the name selects between them.
	 */
	public abstract HFRemoteResult sendBinaryValueForced(boolean unique, long key, long item, byte[] value, int action)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult sendStringValueForced(boolean unique, long key, long item, String value, int action)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult sendBinaryValue(boolean unique, long key, long item, byte[] value, int action)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult sendStringValue(boolean unique, long key, long item, String value, int action)
			throws HFAccessException, HFException;

	/**
	 * sendItem, sendItemOverwrite, sendFirstItem and sendFirstItemOverwrite all take (boolean,
	 * long, long, int). sendItemAt inserts a long position before the final int.
	 */
	public abstract HFRemoteResult sendItemOverwrite(boolean unique, long key, long item, int action)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult sendItem(boolean unique, long key, long item, int action)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult sendFirstItemOverwrite(boolean unique, long key, long item, int action)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult sendFirstItem(boolean unique, long key, long item, int action)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult sendItemAt(boolean unique, long key, long item, long position, int action)
			throws HFAccessException, HFException;

	public abstract void removeById(long key)
			throws HFAccessException, HFException;

	/**
	 * Returns an HFRemoteResult and takes an extra int item, while seek below returns only a
	 * boolean for the same remaining arguments.
	 */
	public abstract HFRemoteResult seekWithItem(HFRemoteResult values, int item, long key, long recordId, int mode)
			throws HFAccessException, HFException;

	public abstract boolean seek(HFRemoteResult values, long key, long recordId, int mode)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult readRecord(long key)
			throws HFAccessException, HFException;

	public abstract HFRemoteResult readItem(long key, int item)
			throws HFAccessException, HFException;

	public abstract boolean deleteRecord(long key)
			throws HFAccessException, HFException;

	/**
	 * commit and rollback take the same single long key and return boolean, so each result has to
	 * be checked on its own.
	 */
	public abstract boolean commit(long key)
			throws HFAccessException, HFException;

	public abstract boolean rollback(long key)
			throws HFAccessException, HFException;

	public abstract int getAttribute(long key, int attribute)
			throws HFAccessException, HFException;

	public abstract int addRecord(long key)
			throws HFAccessException, HFException;

	public abstract int addGroupedRecord(long key, long item)
			throws HFAccessException, HFException;

	/**
	 * Extends addGroupedRecord's (long, long) arguments with an int rank. addRecord takes only the
	 * key, and all three return int.
	 */
	public abstract int insertGroupedRecord(long key, long item, int rank)
			throws HFAccessException, HFException;

	public abstract long getLongAttribute(long key, int attribute)
			throws HFAccessException, HFException;

	public abstract WDChaine readGroupValues(long key, long item, String[] values)
			throws HFAccessException, HFException;

	/**
	 * findDuplicate and findIdentical are each overloaded on byte[] versus String[]. A bare null
	 * third argument is ambiguous for either name.
	 */
	public abstract String findDuplicate(long key, long item, byte[] value)
			throws HFAccessException, HFException;

	public abstract String findIdentical(long key, long item, byte[] value)
			throws HFAccessException, HFException;

	public abstract String findDuplicate(long key, long item, String[] values)
			throws HFAccessException, HFException;

	public abstract String findIdentical(long key, long item, String[] values)
			throws HFAccessException, HFException;

	public abstract String findByExpression(long key, String expression)
			throws HFAccessException, HFException;

	public abstract String listItems(long key, String table, String keys, int option)
			throws HFAccessException, HFException;

	public abstract String getFileName(long key)
			throws HFAccessException, HFException;

	/**
	 * Identical in signature to createFile. The trailing int is named distinct in both.
	 */
	public abstract boolean createFileIfAbsent(long key, String query, String filter, String order, int distinct)
			throws HFAccessException, HFException;

	public abstract boolean createFile(long key, String query, String filter, String order, int distinct)
			throws HFAccessException, HFException;

	public abstract boolean remove(long key, long item)
			throws HFAccessException, HFException;

	public abstract boolean insert(long key, long item, int writeType)
			throws HFAccessException, HFException;

	public abstract int setOption(long key, int option, int value)
			throws HFAccessException, HFException;

	public abstract boolean writeRecord(long key, long recordId, int mode)
			throws HFAccessException, HFException;

	public abstract boolean processRecord(long key, long recordNumber)
			throws HFAccessException, HFException;

	public abstract boolean processCurrentRecord(long key)
			throws HFAccessException, HFException;

	public abstract long getItemId(long key, String itemName)
			throws HFAccessException, HFException;

	/**
	 * Noms des fichiers de données décrits par l'analyse, dans l'ordre de leurs positions.
	 */
	public abstract String[] getFileNames()
			throws HFAccessException, HFException;

	public abstract String getFileStringProperty(long key, int property)
			throws HFAccessException, HFException;

	public abstract boolean isDuplicateError()
			throws HFAccessException, HFException;

	public abstract String getStringAt(String name, int index)
			throws HFAccessException, HFException;

	public abstract boolean isEmptyName(String name)
			throws HFAccessException, HFException;

	public abstract boolean isDirty()
			throws HFAccessException, HFException;

	public abstract boolean isDirtyName(String name)
			throws HFAccessException, HFException;

	public abstract boolean hasData()
			throws HFAccessException, HFException;

	public abstract boolean canWrite()
			throws HFAccessException, HFException;

	/**
	 * Returns boolean for a long id, whereas closeById returns void and declares WDException, so
	 * the two report failure differently.
	 */
	public abstract boolean closeFile(long id)
			throws HFAccessException, HFException;
}
