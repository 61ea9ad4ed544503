// Stand-in for the native database engine (a native library that can't be had here): it loads the analysis
// description for real and answers files, items and errors; every other engine call throws UnsatisfiedLinkError.
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteChild;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteParam;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * STAND-IN (stubs/ source root, not project code) for the native engine class WDHF, whose JNI
 * library cannot be had here.
 * <p>
 * It does for real what needs no engine: it reads the analysis description loaded from the
 * resource (loadDescription; format of res/raw/inventario.txt: "[file]" then one item a line,
 * "name TAB type [TAB KEY|UNIQUE]", types ID, TEXT, INTEGER, REAL, BLOB) and answers the
 * questions on it (getPositionByName, getChildren, getItemId, describeError); it copies and frees
 * that description (copy, release). Every other engine
 * call fails with UnsatisfiedLinkError, as a native method does when its library is not loaded.
 * </p>
 */
public class WDHF implements HFRemote
{
	private final List<String> fichiers = new ArrayList<String>();
	private final HashMap<String, Integer> indexFichiers = new HashMap<String, Integer>();
	private final List<HFRemoteChild[]> rubriques = new ArrayList<HFRemoteChild[]>();
	private static long dernierHandle = 0L;
	private final long handle = nouveauHandle();
	private boolean ouverte = false;
	private String repertoire = "";
	private int modeAcces = 0;
	private String derniereErreur = "";

	private static synchronized long nouveauHandle()
	{
		return ++dernierHandle;
	}

	private static UnsatisfiedLinkError absent(String fonction)
	{
		return new UnsatisfiedLinkError("WDHF." + fonction + ": native HF engine library not available");
	}

	public void init()
	{
		this.fichiers.clear();
		this.indexFichiers.clear();
		this.rubriques.clear();
		this.ouverte = false;
		this.derniereErreur = "";
	}

	/**
	 * Reads the analysis description; false (with describeError set) on a malformed line.
	 */
	public boolean loadDescription(String nomAnalyse, byte[] contenu)
	{
		init();
		List<HFRemoteChild> courant = null;
		String[] lignes = new String(contenu, StandardCharsets.UTF_8).split("\r?\n");
		for (int i = 0; i < lignes.length; i++)
		{
			String ligne = lignes[i].trim();
			if (ligne.length() == 0 || ligne.startsWith("#"))
			{
				continue;
			}
			if (ligne.startsWith("[") && ligne.endsWith("]"))
			{
				fermeFichier(courant);
				String nom = ligne.substring(1, ligne.length() - 1).trim();
				this.indexFichiers.put(nom.toLowerCase(), Integer.valueOf(this.fichiers.size()));
				this.fichiers.add(nom);
				courant = new ArrayList<HFRemoteChild>();
				continue;
			}
			String[] colonnes = ligne.split("\t+|\s+");
			int type = typeHF(colonnes.length > 1 ? colonnes[1] : "");
			if (courant == null || colonnes.length < 2 || type < 0)
			{
				this.derniereErreur = nomAnalyse + ":" + (i + 1) + ": " + ligne;
				init();
				return false;
			}
			boolean idAuto = colonnes[1].equalsIgnoreCase("ID");
			int cle = idAuto ? 2 : 0;
			if (colonnes.length > 2)
			{
				cle = colonnes[2].equalsIgnoreCase("UNIQUE") ? 2 : 1;
			}
			courant.add(new HFRemoteChild(colonnes[0], type, courant.size(), cle, idAuto));
		}
		fermeFichier(courant);
		this.ouverte = true;
		return true;
	}

	private void fermeFichier(List<HFRemoteChild> courant)
	{
		if (courant != null)
		{
			this.rubriques.add(courant.toArray(new HFRemoteChild[courant.size()]));
		}
	}

	private static int typeHF(String type)
	{
		if (type.equalsIgnoreCase("TEXT")) return 2;
		if (type.equalsIgnoreCase("REAL")) return 7;
		if (type.equalsIgnoreCase("INTEGER")) return 9;
		if (type.equalsIgnoreCase("ID")) return 24;
		if (type.equalsIgnoreCase("BLOB")) return 30;
		return -1;
	}

	@Override
	public String describeError(int code)
	{
		return this.derniereErreur;
	}

	/**
	 * Substitutes the data directory ("" = every file).
	 */
	@Override
	public boolean substituteDirectory(String fichier, String repertoire)
	{
		this.repertoire = repertoire;
		return true;
	}

	@Override
	public int findIndex(int mode, int option)
	{
		this.modeAcces = mode;
		return 0;
	}

	@Override
	public long getPositionByName(String nom)
	{
		Integer index = this.indexFichiers.get(nom.toLowerCase());
		if (index == null)
		{
			this.derniereErreur = nom;
			return -1L;
		}
		return index.longValue();
	}

	@Override
	public String[] getFileNames()
	{
		return this.fichiers.toArray(new String[this.fichiers.size()]);
	}

	@Override
	public HFRemoteChild[] getChildren(long fichier)
	{
		return this.rubriques.get((int) fichier);
	}

	@Override
	public long getItemId(long fichier, String nom)
	{
		HFRemoteChild[] liste = this.rubriques.get((int) fichier);
		for (int i = 0; i < liste.length; i++)
		{
			if (liste[i].getName().equalsIgnoreCase(nom))
			{
				return i;
			}
		}
		return -1L;
	}

	public long getFileHandle(String nom)
	{
		return getPositionByName(nom);
	}

	/**
	 * A local engine: its files are opened by handle, not through a remote query.
	 */
	@Override
	public boolean isClosed()
	{
		return false;
	}

	@Override
	public boolean isOpen()
	{
		return this.ouverte;
	}

	@Override
	public void reset()
	{
		init();
	}

	public void bindBuffers(long fichier, Object[] rubriques, Object[] valeurs)
	{
		throw absent("bindBuffers");
	}

	public void bindValues(long fichier, Object[] rubriques, Object[] valeurs)
	{
		throw absent("bindValues");
	}

	public void closeHandle(long fichier)
	{
		throw absent("closeHandle");
	}

	public void releaseItems(long[] rubriques)
	{
		throw absent("releaseItems");
	}

	public long findItemIndex(long fichier, String rubrique)
	{
		throw absent("findItemIndex");
	}

	public int getInt(long rubrique)
	{
		throw absent("getInt");
	}

	public long getLong(long rubrique)
	{
		throw absent("getLong");
	}

	public Object getItemValue(long fichier, HFField rubrique)
	{
		throw absent("getItemValue");
	}

	public boolean isFound(long fichier)
	{
		throw absent("isFound");
	}

	public boolean moveFirstItem(boolean unique, long fichier, long rubrique, int action)
	{
		throw absent("moveFirstItem");
	}

	public boolean moveFirstItemOverwrite(boolean unique, long fichier, long rubrique, int action)
	{
		throw absent("moveFirstItemOverwrite");
	}

	public boolean moveItem(boolean unique, long fichier, long rubrique, int action)
	{
		throw absent("moveItem");
	}

	public boolean moveItemOverwrite(boolean unique, long fichier, long rubrique, int action)
	{
		throw absent("moveItemOverwrite");
	}

	public boolean moveItemAt(boolean unique, long fichier, long rubrique, long position, int action)
	{
		throw absent("moveItemAt");
	}

	public boolean read(long fichier)
	{
		throw absent("read");
	}

	public boolean read(long fichier, int position)
	{
		throw absent("read");
	}

	public boolean readItem(long fichier, long rubrique)
	{
		throw absent("readItem");
	}

	public boolean readRecord(long fichier, int sens, int motif)
	{
		throw absent("readRecord");
	}

	public Object[] readValues(long fichier, Iterator rubriques, int nombre)
	{
		throw absent("readValues");
	}

	public boolean seek(long fichier, long enregistrement, int mode)
	{
		throw absent("seek");
	}

	public boolean setItemValue(boolean unique, long fichier, long rubrique, WDObjet valeur, int action)
	{
		throw absent("setItemValue");
	}

	public boolean setItemValueForced(boolean unique, long fichier, long rubrique, WDObjet valeur, int action)
	{
		throw absent("setItemValueForced");
	}

	@Override
	public HFRemote getParent()
	{
		return this;
	}

	@Override
	public boolean hasChildren()
	{
		throw absent("hasChildren");
	}

	@Override
	public void closeById(long id)
	{
		throw absent("closeById");
	}

	@Override
	public void releaseById(long id)
	{
		throw absent("releaseById");
	}

	@Override
	public boolean isReleased()
	{
		throw absent("isReleased");
	}

	@Override
	public boolean isClosedFlag()
	{
		throw absent("isClosedFlag");
	}

	@Override
	public boolean isClosedName(String name)
	{
		throw absent("isClosedName");
	}

	@Override
	public boolean canRead()
	{
		throw absent("canRead");
	}

	@Override
	public boolean openConnection(long id)
	{
		throw absent("openConnection");
	}

	@Override
	public boolean isRelatedIndex(long key, long index, int option)
	{
		throw absent("isRelatedIndex");
	}

	@Override
	public String getTextById(long id)
	{
		throw absent("getTextById");
	}

	@Override
	public void flush()
	{
		throw absent("flush");
	}

	@Override
	public int getRevision()
	{
		throw absent("getRevision");
	}

	@Override
	public boolean hasRevision(long id)
	{
		throw absent("hasRevision");
	}

	@Override
	public boolean closeConnection(long id)
	{
		throw absent("closeConnection");
	}

	@Override
	public String[] listNames()
	{
		throw absent("listNames");
	}

	@Override
	public boolean isReset(long id)
	{
		throw absent("isReset");
	}

	@Override
	public int getCountById(long id)
	{
		throw absent("getCountById");
	}

	@Override
	public boolean isEmpty()
	{
		throw absent("isEmpty");
	}

	@Override
	public boolean isValid()
	{
		throw absent("isValid");
	}

	@Override
	public boolean isValidId(long id)
	{
		throw absent("isValidId");
	}

	@Override
	public boolean isRelated(long key, long index)
	{
		throw absent("isRelated");
	}

	@Override
	public boolean openAnalysis(String name1, String name2)
	{
		throw absent("openAnalysis");
	}

	@Override
	public String getName()
	{
		throw absent("getName");
	}

	@Override
	public boolean containsKey(long key)
	{
		throw absent("containsKey");
	}

	@Override
	public boolean containsRange(long key, long index)
	{
		throw absent("containsRange");
	}

	@Override
	public boolean containsName(String name)
	{
		throw absent("containsName");
	}

	@Override
	public long getIdByName(String name)
	{
		throw absent("getIdByName");
	}

	@Override
	public String getNameById(long id)
	{
		throw absent("getNameById");
	}

	@Override
	public int getIntById(long id)
	{
		throw absent("getIntById");
	}

	@Override
	public String getDescription()
	{
		throw absent("getDescription");
	}

	@Override
	public void setDescription(String desc)
	{
		throw absent("setDescription");
	}

	@Override
	public long getLongById(long id)
	{
		throw absent("getLongById");
	}

	@Override
	public void setParent(String name)
	{
		throw absent("setParent");
	}

	@Override
	public void setById(long id)
	{
		throw absent("setById");
	}

	@Override
	public boolean isAvailable()
	{
		throw absent("isAvailable");
	}

	@Override
	public boolean isAvailableName(String name)
	{
		throw absent("isAvailableName");
	}

	@Override
	public int getSize()
	{
		throw absent("getSize");
	}

	@Override
	public int getSizeAt(int index)
	{
		throw absent("getSizeAt");
	}

	@Override
	public int getSizeByKey(long key, int index)
	{
		throw absent("getSizeByKey");
	}

	@Override
	public int getSizeRange(long key, long index, int option)
	{
		throw absent("getSizeRange");
	}

	@Override
	public int getSizeNamed(String name, String field)
	{
		throw absent("getSizeNamed");
	}

	@Override
	public long getOffset(long key)
	{
		throw absent("getOffset");
	}

	@Override
	public HFRemoteResult getRecordFlagged(boolean flag, long key, int pos, int option)
	{
		throw absent("getRecordFlagged");
	}

	@Override
	public String filterStartsWith(long key, long index, String[] fields)
	{
		throw absent("filterStartsWith");
	}

	@Override
	public String getStringIndexed(String name, int index)
	{
		throw absent("getStringIndexed");
	}

	@Override
	public String getStringValue(String name, int index)
	{
		throw absent("getStringValue");
	}

	@Override
	public void removeName(String name)
	{
		throw absent("removeName");
	}

	@Override
	public boolean removeRange(long key, long value)
	{
		throw absent("removeRange");
	}

	@Override
	public boolean removeKeyName(long key, String name)
	{
		throw absent("removeKeyName");
	}

	@Override
	public long getFileLongProperty(long key, int option)
	{
		throw absent("getFileLongProperty");
	}

	@Override
	public HFRemoteResult nextRecord(boolean findNext, long matchingKey, int resultCount, int option)
	{
		throw absent("nextRecord");
	}

	@Override
	public String getPath()
	{
		throw absent("getPath");
	}

	@Override
	public String getItemStringProperty(long key, long index, int option)
	{
		throw absent("getItemStringProperty");
	}

	@Override
	public String filter(long key, String name)
	{
		throw absent("filter");
	}

	@Override
	public void deleteName(String name)
	{
		throw absent("deleteName");
	}

	@Override
	public void deleteNameIndex(String name, int index)
	{
		throw absent("deleteNameIndex");
	}

	@Override
	public boolean deleteIndex(int index)
	{
		throw absent("deleteIndex");
	}

	@Override
	public boolean deleteKey(long key)
	{
		throw absent("deleteKey");
	}

	@Override
	public boolean deleteRange(long key, long value)
	{
		throw absent("deleteRange");
	}

	@Override
	public boolean deleteNamePair(String s1, String s2)
	{
		throw absent("deleteNamePair");
	}

	@Override
	public int getCount()
	{
		throw absent("getCount");
	}

	@Override
	public boolean isEnabledNames(String name1, String name2)
	{
		throw absent("isEnabledNames");
	}

	@Override
	public String getStringByIndex(String text, int pos)
	{
		throw absent("getStringByIndex");
	}

	@Override
	public boolean isEnabled(long key)
	{
		throw absent("isEnabled");
	}

	@Override
	public long getPositionName(long key, String name)
	{
		throw absent("getPositionName");
	}

	@Override
	public long getPosition(long key, int index)
	{
		throw absent("getPosition");
	}

	@Override
	public boolean isEnabledRange(long key, long index)
	{
		throw absent("isEnabledRange");
	}

	@Override
	public long getItemLongProperty(long key, long index, int option)
	{
		throw absent("getItemLongProperty");
	}

	@Override
	public int getFlags()
	{
		throw absent("getFlags");
	}

	@Override
	public int getFlagsRange(long key, long index)
	{
		throw absent("getFlagsRange");
	}

	@Override
	public void setFlagName(String name, int flags)
	{
		throw absent("setFlagName");
	}

	@Override
	public boolean hasKey(long key)
	{
		throw absent("hasKey");
	}

	@Override
	public boolean hasKeyRange(long key, long index, int option)
	{
		throw absent("hasKeyRange");
	}

	@Override
	public boolean hasKeyName(long key, String name)
	{
		throw absent("hasKeyName");
	}

	@Override
	public boolean hasName(String name)
	{
		throw absent("hasName");
	}

	@Override
	public int getIndexOf(String name)
	{
		throw absent("getIndexOf");
	}

	@Override
	public HFRemoteResult getRecord(long key)
	{
		throw absent("getRecord");
	}

	@Override
	public boolean isRecordValid(HFRemoteResult record, long key, int option)
	{
		throw absent("isRecordValid");
	}

	@Override
	public boolean checkRecord(HFRemoteResult record, long key, int option)
	{
		throw absent("checkRecord");
	}

	@Override
	public boolean checkRecordRange(HFRemoteResult record, long key, long index, int option)
	{
		throw absent("checkRecordRange");
	}

	@Override
	public boolean checkKeyNameIndex(long key, String name, int pos)
	{
		throw absent("checkKeyNameIndex");
	}

	@Override
	public boolean copyFile(long key, String name, long value, String text, int option, String first, String second)
	{
		throw absent("copyFile");
	}

	@Override
	public boolean createDataFile(long key, String name1, String name2, String name3, int index)
	{
		throw absent("createDataFile");
	}

	@Override
	public boolean checkLongRecord(long key, String name1, String name2, String name3, String name4, String name5, int option, String text, int flags)
	{
		throw absent("checkLongRecord");
	}

	@Override
	public boolean checkKeyFlag(long key, boolean flag)
	{
		throw absent("checkKeyFlag");
	}

	@Override
	public boolean isIndexValid(int index)
	{
		throw absent("isIndexValid");
	}

	@Override
	public boolean isKeyValid(long key)
	{
		throw absent("isKeyValid");
	}

	@Override
	public boolean isRangeValid(long key, long index)
	{
		throw absent("isRangeValid");
	}

	@Override
	public boolean isKeyNameValid(long key, String name)
	{
		throw absent("isKeyNameValid");
	}

	@Override
	public boolean describeConnection(String name1, String name2, String name3, String name4, String name5, String name6, int option, String text, int flags)
	{
		throw absent("describeConnection");
	}

	@Override
	public boolean checkFlag(boolean flag)
	{
		throw absent("checkFlag");
	}

	@Override
	public boolean openAnalysis(String name1, String name2, String name3, String name4, String name5)
	{
		throw absent("openAnalysis");
	}

	@Override
	public boolean createDataFileIfAbsent(long key, String name1, String name2, String name3, int pos)
	{
		throw absent("createDataFileIfAbsent");
	}

	@Override
	public boolean isNameValid(String nom)
	{
		throw absent("isNameValid");
	}

	@Override
	public boolean isNamePairValid(String s1, String s2)
	{
		throw absent("isNamePairValid");
	}

	@Override
	public String filterStartsWith(long key, long index, byte[] bytes)
	{
		throw absent("filterStartsWith");
	}

	@Override
	public String filterIdentical(long key, long index, byte[] bytes)
	{
		throw absent("filterIdentical");
	}

	@Override
	public String filter(long key, long index, byte[] bytes, String name, String value)
	{
		throw absent("filter");
	}

	@Override
	public String filter(long key, long index, byte[] b1, byte[] b2, String name)
	{
		throw absent("filter");
	}

	@Override
	public String readKeyText(long key, String name, String value, int option)
	{
		throw absent("readKeyText");
	}

	@Override
	public String getTextAt(long key, int index)
	{
		throw absent("getTextAt");
	}

	@Override
	public String getStringFlag(String text, boolean flag)
	{
		throw absent("getStringFlag");
	}

	@Override
	public String getStringFlags(boolean f1, boolean f2)
	{
		throw absent("getStringFlags");
	}

	@Override
	public void setPair(long index, long value)
	{
		throw absent("setPair");
	}

	@Override
	public void setName(String name)
	{
		throw absent("setName");
	}

	@Override
	public void setNamedValue(String name, int index, String value)
	{
		throw absent("setNamedValue");
	}

	@Override
	public boolean isReady()
	{
		throw absent("isReady");
	}

	@Override
	public boolean checkValue(int index, String value)
	{
		throw absent("checkValue");
	}

	@Override
	public boolean checkValuePair(int index, String name, String value)
	{
		throw absent("checkValuePair");
	}

	@Override
	public boolean checkKey(long index)
	{
		throw absent("checkKey");
	}

	@Override
	public boolean checkKeyValue(long index, int option, String value)
	{
		throw absent("checkKeyValue");
	}

	@Override
	public boolean checkKeyValuePair(long index, int option, String first, String second)
	{
		throw absent("checkKeyValuePair");
	}

	@Override
	public boolean checkKeyValues(long index, int option, String[] values)
	{
		throw absent("checkKeyValues");
	}

	@Override
	public boolean checkRange(long index, long key, int option)
	{
		throw absent("checkRange");
	}

	@Override
	public boolean checkRangeText(long index, long key, int option, String text)
	{
		throw absent("checkRangeText");
	}

	@Override
	public boolean checkRangeTexts(long index, long key, int option, String[] values)
	{
		throw absent("checkRangeTexts");
	}

	@Override
	public boolean checkKeyName(long index, String name)
	{
		throw absent("checkKeyName");
	}

	@Override
	public long executeQuery(String query, HFRemoteParam[] params)
	{
		throw absent("executeQuery");
	}

	@Override
	public Object lookupValue(String query, String name)
	{
		throw absent("lookupValue");
	}

	@Override
	public long insertRecordFlagged(long index1, int index2, boolean flag)
	{
		throw absent("insertRecordFlagged");
	}

	@Override
	public long updateRecord(long index1, long index2, long index3, int index4)
	{
		throw absent("updateRecord");
	}

	@Override
	public byte[] readBytes(String name, int index)
	{
		throw absent("readBytes");
	}

	@Override
	public int count()
	{
		throw absent("count");
	}

	@Override
	public WDChaine readFields(long index1, long index2, String[] fields)
	{
		throw absent("readFields");
	}

	@Override
	public HFRemoteResult fetchRecord(long key, int option)
	{
		throw absent("fetchRecord");
	}

	@Override
	public HFRemoteResult fetchRecordIndexed(long key, int index, int option)
	{
		throw absent("fetchRecordIndexed");
	}

	@Override
	public HFRemoteResult fetchRecordRange(long key, long value, int pos)
	{
		throw absent("fetchRecordRange");
	}

	@Override
	public HFRemoteResult fetchRecordFrom(HFRemoteResult record, int index, long key, int pos)
	{
		throw absent("fetchRecordFrom");
	}

	@Override
	public HFRemoteResult fetchRecordFlagged(boolean flag, long key, int value, int option)
	{
		throw absent("fetchRecordFlagged");
	}

	@Override
	public HFRemoteResult fetchRecordByName(boolean flag, long key, int value, String name, int option)
	{
		throw absent("fetchRecordByName");
	}

	@Override
	public HFRemoteResult fetchRecordByBlob(boolean flag, long key, int value, byte[] data, int option)
	{
		throw absent("fetchRecordByBlob");
	}

	@Override
	public String filterIdentical(long key, long value, String[] fields)
	{
		throw absent("filterIdentical");
	}

	@Override
	public HFRemoteResult selectRows(HFRemoteResult record, int index, long key, int option)
	{
		throw absent("selectRows");
	}

	@Override
	public HFRemoteResult selectRowsRange(HFRemoteResult record, int index, long key, long value, int option)
	{
		throw absent("selectRowsRange");
	}

	@Override
	public HFRemoteResult selectRowsFlagged(boolean flag, long key, int value, int option)
	{
		throw absent("selectRowsFlagged");
	}

	@Override
	public HFRemoteResult selectRowsFlaggedRange(boolean flag, long key, int value, long range, int option)
	{
		throw absent("selectRowsFlaggedRange");
	}

	@Override
	public HFRemoteResult selectRowsByName(boolean flag, long key, int value, String name, int option)
	{
		throw absent("selectRowsByName");
	}

	@Override
	public HFRemoteResult selectRowsByBlob(boolean flag, long key, int value, byte[] data, int option)
	{
		throw absent("selectRowsByBlob");
	}

	@Override
	public int findIndexByKey(long key, int index, int option)
	{
		throw absent("findIndexByKey");
	}

	@Override
	public String filter(long key, long index, String first, String second, String third)
	{
		throw absent("filter");
	}

	@Override
	public String filter(long key, long index, String name, byte[] data, String value)
	{
		throw absent("filter");
	}

	@Override
	public String formatText(int key, String value, boolean flag)
	{
		throw absent("formatText");
	}

	@Override
	public int insertRecord(String value1, String value2, String value3, String value4, String value5, String value6, String value7)
	{
		throw absent("insertRecord");
	}

	@Override
	public String query(long key, String item, byte[] low, byte[] high, String query)
	{
		throw absent("query");
	}

	@Override
	public String query(long key, String item, byte[] low, String high, String query)
	{
		throw absent("query");
	}

	@Override
	public String query(long key, String item, String low, byte[] high, String query)
	{
		throw absent("query");
	}

	@Override
	public String query(long key, String item, String low, String high, String query)
	{
		throw absent("query");
	}

	@Override
	public HFRemoteResult sendBinaryValueForced(boolean unique, long key, long item, byte[] value, int action)
	{
		throw absent("sendBinaryValueForced");
	}

	@Override
	public HFRemoteResult sendStringValueForced(boolean unique, long key, long item, String value, int action)
	{
		throw absent("sendStringValueForced");
	}

	@Override
	public HFRemoteResult sendBinaryValue(boolean unique, long key, long item, byte[] value, int action)
	{
		throw absent("sendBinaryValue");
	}

	@Override
	public HFRemoteResult sendStringValue(boolean unique, long key, long item, String value, int action)
	{
		throw absent("sendStringValue");
	}

	@Override
	public HFRemoteResult sendItemOverwrite(boolean unique, long key, long item, int action)
	{
		throw absent("sendItemOverwrite");
	}

	@Override
	public HFRemoteResult sendItem(boolean unique, long key, long item, int action)
	{
		throw absent("sendItem");
	}

	@Override
	public HFRemoteResult sendFirstItemOverwrite(boolean unique, long key, long item, int action)
	{
		throw absent("sendFirstItemOverwrite");
	}

	@Override
	public HFRemoteResult sendFirstItem(boolean unique, long key, long item, int action)
	{
		throw absent("sendFirstItem");
	}

	@Override
	public HFRemoteResult sendItemAt(boolean unique, long key, long item, long position, int action)
	{
		throw absent("sendItemAt");
	}

	@Override
	public void removeById(long key)
	{
		throw absent("removeById");
	}

	@Override
	public HFRemoteResult seekWithItem(HFRemoteResult values, int item, long key, long recordId, int mode)
	{
		throw absent("seekWithItem");
	}

	@Override
	public boolean seek(HFRemoteResult values, long key, long recordId, int mode)
	{
		throw absent("seek");
	}

	@Override
	public HFRemoteResult readRecord(long key)
	{
		throw absent("readRecord");
	}

	@Override
	public HFRemoteResult readItem(long key, int item)
	{
		throw absent("readItem");
	}

	@Override
	public boolean deleteRecord(long key)
	{
		throw absent("deleteRecord");
	}

	@Override
	public boolean commit(long key)
	{
		throw absent("commit");
	}

	@Override
	public boolean rollback(long key)
	{
		throw absent("rollback");
	}

	@Override
	public int getAttribute(long key, int attribute)
	{
		throw absent("getAttribute");
	}

	@Override
	public int addRecord(long key)
	{
		throw absent("addRecord");
	}

	@Override
	public int addGroupedRecord(long key, long item)
	{
		throw absent("addGroupedRecord");
	}

	@Override
	public int insertGroupedRecord(long key, long item, int rank)
	{
		throw absent("insertGroupedRecord");
	}

	@Override
	public long getLongAttribute(long key, int attribute)
	{
		throw absent("getLongAttribute");
	}

	@Override
	public WDChaine readGroupValues(long key, long item, String[] values)
	{
		throw absent("readGroupValues");
	}

	@Override
	public String findDuplicate(long key, long item, byte[] value)
	{
		throw absent("findDuplicate");
	}

	@Override
	public String findIdentical(long key, long item, byte[] value)
	{
		throw absent("findIdentical");
	}

	@Override
	public String findDuplicate(long key, long item, String[] values)
	{
		throw absent("findDuplicate");
	}

	@Override
	public String findIdentical(long key, long item, String[] values)
	{
		throw absent("findIdentical");
	}

	@Override
	public String findByExpression(long key, String expression)
	{
		throw absent("findByExpression");
	}

	@Override
	public String listItems(long key, String table, String keys, int option)
	{
		throw absent("listItems");
	}

	@Override
	public String getFileName(long key)
	{
		throw absent("getFileName");
	}

	@Override
	public boolean createFileIfAbsent(long key, String query, String filter, String order, int distinct)
	{
		throw absent("createFileIfAbsent");
	}

	@Override
	public boolean createFile(long key, String query, String filter, String order, int distinct)
	{
		throw absent("createFile");
	}

	@Override
	public boolean remove(long key, long item)
	{
		throw absent("remove");
	}

	@Override
	public boolean insert(long key, long item, int writeType)
	{
		throw absent("insert");
	}

	@Override
	public int setOption(long key, int option, int value)
	{
		throw absent("setOption");
	}

	@Override
	public boolean writeRecord(long key, long recordId, int mode)
	{
		throw absent("writeRecord");
	}

	@Override
	public boolean processRecord(long key, long recordNumber)
	{
		throw absent("processRecord");
	}

	@Override
	public boolean processCurrentRecord(long key)
	{
		throw absent("processCurrentRecord");
	}

	// ---- Members called by the remote access object (hf.rmi.WDAccesHFDistant) and the library loader ----

	/**
	 * Handle of this engine instance, given to every engine call.
	 */
	public long getHandle()
	{
		return this.handle;
	}

	/**
	 * A new engine instance holding the same analysis description and data directory.
	 */
	public WDHF copy()
	{
		WDHF copie = new WDHF();
		copie.fichiers.addAll(this.fichiers);
		copie.indexFichiers.putAll(this.indexFichiers);
		copie.rubriques.addAll(this.rubriques);
		copie.ouverte = this.ouverte;
		copie.repertoire = this.repertoire;
		copie.modeAcces = this.modeAcces;
		return copie;
	}

	/**
	 * Frees what the instance holds (its analysis description).
	 */
	public void release()
	{
		init();
	}

	/**
	 * Frees a file handle: only the positions of the loaded description are handles here.
	 */
	public void removeHandle(long fichier)
	{
		if (fichier < 0 || fichier >= this.fichiers.size())
		{
			throw new IllegalArgumentException(String.valueOf(fichier));
		}
	}

	public void removeHandles(long[] fichiers)
	{
		for (int i = 0; i < fichiers.length; i++)
		{
			removeHandle(fichiers[i]);
		}
	}

	/**
	 * Frees record buffers: the stand-in allocates none (every record read needs the native engine).
	 */
	public void removeRecords(long[] enregistrements)
	{
	}

	public static boolean jniLoadHF(String cheminBibliotheque)
	{
		throw absent("jniLoadHF");
	}

	public static void jniUnLoadHF()
	{
		throw absent("jniUnLoadHF");
	}

	public static String jniMessageErreur()
	{
		throw absent("jniMessageErreur");
	}

	@Override
	public String getFileStringProperty(long key, int property)
	{
		throw absent("getFileStringProperty");
	}

	@Override
	public boolean isDuplicateError()
	{
		throw absent("isDuplicateError");
	}

	@Override
	public String getStringAt(String name, int index)
	{
		throw absent("getStringAt");
	}

	@Override
	public boolean isEmptyName(String name)
	{
		throw absent("isEmptyName");
	}

	@Override
	public boolean isDirty()
	{
		throw absent("isDirty");
	}

	@Override
	public boolean isDirtyName(String name)
	{
		throw absent("isDirtyName");
	}

	@Override
	public boolean hasData()
	{
		throw absent("hasData");
	}

	@Override
	public boolean canWrite()
	{
		throw absent("canWrite");
	}

	@Override
	public boolean closeFile(long id)
	{
		throw absent("closeFile");
	}

	// Engine functions called by the remote access object: every one needs the native engine.

	public long getNbEnrWhileFilling(long handle, long p1)
	{
		throw absent("getNbEnrWhileFilling");
	}

	public boolean isCanGiveNbEnrWhileFilling(long handle, long p1)
	{
		throw absent("isCanGiveNbEnrWhileFilling");
	}

	public boolean isNbEnrNeedParse(long handle, long p1, long p2)
	{
		throw absent("isNbEnrNeedParse");
	}

	public boolean jniGetHEnDehors(long handle, long p1)
	{
		throw absent("jniGetHEnDehors");
	}

	public boolean jniGetHTrouve(long handle, long p1)
	{
		throw absent("jniGetHTrouve");
	}

	public long jniGetIdConnexionHF(long handle, String p1)
	{
		throw absent("jniGetIdConnexionHF");
	}

	public long jniGetIdRubriqueHF(long handle, long p1, String p2)
	{
		throw absent("jniGetIdRubriqueHF");
	}

	public String jniGetNomPhysique(long handle, long p1)
	{
		throw absent("jniGetNomPhysique");
	}

	public boolean jniGetNouvelEnregistrement(long handle, long p1)
	{
		throw absent("jniGetNouvelEnregistrement");
	}

	public long jniGetPropFichierLong(long handle, long p1, int p2)
	{
		throw absent("jniGetPropFichierLong");
	}

	public String jniGetPropFichierString(long handle, long p1, int p2)
	{
		throw absent("jniGetPropFichierString");
	}

	public long jniGetPropRubriqueLong(long handle, long p1, long p2, int p3)
	{
		throw absent("jniGetPropRubriqueLong");
	}

	public String jniGetPropRubriqueString(long handle, long p1, long p2, int p3)
	{
		throw absent("jniGetPropRubriqueString");
	}

	public boolean jniHActiveFiltre(long handle, long p1)
	{
		throw absent("jniHActiveFiltre");
	}

	public boolean jniHAjoute(long handle, long p1, int p2)
	{
		throw absent("jniHAjoute");
	}

	public boolean jniHAlias(long handle, long p1, String p2)
	{
		throw absent("jniHAlias");
	}

	public boolean jniHAliasTous(long handle)
	{
		throw absent("jniHAliasTous");
	}

	public boolean jniHAnnuleAlias(long handle, String p1)
	{
		throw absent("jniHAnnuleAlias");
	}

	public boolean jniHAnnuleDeclaration(long handle, long p1)
	{
		throw absent("jniHAnnuleDeclaration");
	}

	public boolean jniHAnnuleRecherche(long handle, long p1, long p2)
	{
		throw absent("jniHAnnuleRecherche");
	}

	public boolean jniHAvance(long handle, long p1, long p2, long p3, int p4)
	{
		throw absent("jniHAvance");
	}

	public boolean jniHBloqueNumEnr(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHBloqueNumEnr");
	}

	public boolean jniHChangeCle(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHChangeCle");
	}

	public boolean jniHChangeConnexion(long handle, long p1, long p2)
	{
		throw absent("jniHChangeConnexion");
	}

	public boolean jniHChangeConnexionTous(long handle, long p1)
	{
		throw absent("jniHChangeConnexionTous");
	}

	public boolean jniHChangeNom(long handle, long p1, String p2)
	{
		throw absent("jniHChangeNom");
	}

	public boolean jniHChangeRep(long handle, long p1, String p2)
	{
		throw absent("jniHChangeRep");
	}

	public boolean jniHChangeRepSQL(long handle, String p1, String p2)
	{
		throw absent("jniHChangeRepSQL");
	}

	public boolean jniHChangeRepTous(long handle, String p1)
	{
		throw absent("jniHChangeRepTous");
	}

	public String jniHConstruitValCle(long handle, long p1, long p2, String[] p3)
	{
		throw absent("jniHConstruitValCle");
	}

	public boolean jniHCopieFichier(long handle, long p1, String p2, long p3, String p4, int p5, String p6, String p7)
	{
		throw absent("jniHCopieFichier");
	}

	public boolean jniHCreation(long handle, long p1, String p2, String p3, String p4, int p5)
	{
		throw absent("jniHCreation");
	}

	public boolean jniHCreationSiInexistant(long handle, long p1, String p2, String p3, String p4, int p5)
	{
		throw absent("jniHCreationSiInexistant");
	}

	public boolean jniHDebloqueNumEnr(long handle, long p1, long p2)
	{
		throw absent("jniHDebloqueNumEnr");
	}

	public boolean jniHDecritConnexion(long handle, String p1, String p2, String p3, String p4, String p5, String p6, int p7, String p8, int p9)
	{
		throw absent("jniHDecritConnexion");
	}

	public boolean jniHDernier(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHDernier");
	}

	public boolean jniHDesactiveFiltre(long handle, long p1)
	{
		throw absent("jniHDesactiveFiltre");
	}

	public int jniHErreur(long handle, int p1)
	{
		throw absent("jniHErreur");
	}

	public boolean jniHErreurBlocage(long handle)
	{
		throw absent("jniHErreurBlocage");
	}

	public boolean jniHErreurDoublon(long handle)
	{
		throw absent("jniHErreurDoublon");
	}

	public String jniHErreurInfo(long handle, int p1)
	{
		throw absent("jniHErreurInfo");
	}

	public boolean jniHErreurIntegrite(long handle)
	{
		throw absent("jniHErreurIntegrite");
	}

	public boolean jniHErreurMotDePasse(long handle)
	{
		throw absent("jniHErreurMotDePasse");
	}

	public boolean jniHExecuteRequete(long handle, long p1, long p2, int p3, String[] p4)
	{
		throw absent("jniHExecuteRequete");
	}

	public boolean jniHExecuteRequeteSQL(long handle, long p1, long p2, int p3, String p4)
	{
		throw absent("jniHExecuteRequeteSQL");
	}

	public boolean jniHFerme(long handle, long p1)
	{
		throw absent("jniHFerme");
	}

	public boolean jniHFermeConnexion(long handle, long p1)
	{
		throw absent("jniHFermeConnexion");
	}

	public String jniHFiltreBinBin(long handle, long p1, long p2, byte[] p3, byte[] p4, String p5)
	{
		throw absent("jniHFiltreBinBin");
	}

	public String jniHFiltreBinString(long handle, long p1, long p2, byte[] p3, String p4, String p5)
	{
		throw absent("jniHFiltreBinString");
	}

	public String jniHFiltreCommencePar(long handle, long p1, long p2, String[] p3)
	{
		throw absent("jniHFiltreCommencePar");
	}

	public String jniHFiltreCommenceParBin(long handle, long p1, long p2, byte[] p3)
	{
		throw absent("jniHFiltreCommenceParBin");
	}

	public String jniHFiltreIdentique(long handle, long p1, long p2, String[] p3)
	{
		throw absent("jniHFiltreIdentique");
	}

	public String jniHFiltreIdentiqueBin(long handle, long p1, long p2, byte[] p3)
	{
		throw absent("jniHFiltreIdentiqueBin");
	}

	public String jniHFiltreStringBin(long handle, long p1, long p2, String p3, byte[] p4, String p5)
	{
		throw absent("jniHFiltreStringBin");
	}

	public String jniHFiltreStringString(long handle, long p1, long p2, String p3, String p4, String p5)
	{
		throw absent("jniHFiltreStringString");
	}

	public void jniHForceEcriture(long handle, long p1)
	{
		throw absent("jniHForceEcriture");
	}

	public void jniHForceEcritureTous(long handle)
	{
		throw absent("jniHForceEcritureTous");
	}

	public boolean jniHGereTransaction(long handle, long p1, boolean p2)
	{
		throw absent("jniHGereTransaction");
	}

	public boolean jniHGereTransactionTous(long handle, boolean p1)
	{
		throw absent("jniHGereTransactionTous");
	}

	public boolean jniHLiberePosition(long handle, int p1)
	{
		throw absent("jniHLiberePosition");
	}

	public String jniHListeRubrique(long handle, long p1, String p2, String p3, int p4)
	{
		throw absent("jniHListeRubrique");
	}

	public boolean jniHLit(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHLit");
	}

	public boolean jniHLitDernier(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHLitDernier");
	}

	public boolean jniHLitPrecedent(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHLitPrecedent");
	}

	public boolean jniHLitPremier(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHLitPremier");
	}

	public boolean jniHLitRechercheDernier(long handle, long p1, long p2, String p3, int p4)
	{
		throw absent("jniHLitRechercheDernier");
	}

	public boolean jniHLitRechercheDernierBin(long handle, long p1, long p2, byte[] p3, int p4)
	{
		throw absent("jniHLitRechercheDernierBin");
	}

	public boolean jniHLitRecherchePremier(long handle, long p1, long p2, String p3, int p4)
	{
		throw absent("jniHLitRecherchePremier");
	}

	public boolean jniHLitRecherchePremierBin(long handle, long p1, long p2, byte[] p3, int p4)
	{
		throw absent("jniHLitRecherchePremierBin");
	}

	public boolean jniHLitSuivant(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHLitSuivant");
	}

	public int jniHMode(long handle, long p1, int p2, int p3)
	{
		throw absent("jniHMode");
	}

	public int jniHModeTous(long handle, int p1, int p2)
	{
		throw absent("jniHModeTous");
	}

	public boolean jniHModifie(long handle, long p1, int p2)
	{
		throw absent("jniHModifie");
	}

	public boolean jniHModifie(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHModifie");
	}

	public boolean jniHModifieStructure(long handle, long p1, int p2, String p3, String p4)
	{
		throw absent("jniHModifieStructure");
	}

	public boolean jniHModifieStructureTous(long handle, int p1, String p2, String p3)
	{
		throw absent("jniHModifieStructureTous");
	}

	public long jniHNbEnr(long handle, long p1, int p2)
	{
		throw absent("jniHNbEnr");
	}

	public long jniHNumEnr(long handle, long p1)
	{
		throw absent("jniHNumEnr");
	}

	public boolean jniHOuvre(long handle, long p1, String p2, int p3)
	{
		throw absent("jniHOuvre");
	}

	public boolean jniHOuvreAnalyse(long handle, String p1, String p2, String p3, String p4, String p5)
	{
		throw absent("jniHOuvreAnalyse");
	}

	public boolean jniHOuvreConnexion(long handle, long p1)
	{
		throw absent("jniHOuvreConnexion");
	}

	public boolean jniHOuvreNouvelleConnexion(long handle, long p1, String p2, String p3, String p4, String p5, String p6, int p7, String p8, int p9)
	{
		throw absent("jniHOuvreNouvelleConnexion");
	}

	public boolean jniHPasse(long handle, long p1, String p2)
	{
		throw absent("jniHPasse");
	}

	public boolean jniHPasseSQL(long handle, String p1, String p2)
	{
		throw absent("jniHPasseSQL");
	}

	public boolean jniHPasseTous(long handle, String p1)
	{
		throw absent("jniHPasseTous");
	}

	public int jniHPositionCourante(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHPositionCourante");
	}

	public boolean jniHPrecedent(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHPrecedent");
	}

	public boolean jniHPremier(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHPremier");
	}

	public boolean jniHRaz(long handle, long p1, long p2)
	{
		throw absent("jniHRaz");
	}

	public boolean jniHRazTous(long handle, long p1)
	{
		throw absent("jniHRazTous");
	}

	public boolean jniHRechercheDernier(long handle, long p1, long p2, String p3, int p4)
	{
		throw absent("jniHRechercheDernier");
	}

	public boolean jniHRechercheDernierBin(long handle, long p1, long p2, byte[] p3, int p4)
	{
		throw absent("jniHRechercheDernierBin");
	}

	public boolean jniHRecherchePremier(long handle, long p1, long p2, String p3, int p4)
	{
		throw absent("jniHRecherchePremier");
	}

	public boolean jniHRecherchePremierBin(long handle, long p1, long p2, byte[] p3, int p4)
	{
		throw absent("jniHRecherchePremierBin");
	}

	public boolean jniHRecule(long handle, long p1, long p2, long p3, int p4)
	{
		throw absent("jniHRecule");
	}

	public boolean jniHRetourPosition(long handle, long p1, int p2, int p3)
	{
		throw absent("jniHRetourPosition");
	}

	public int jniHSauvePosition(long handle, long p1, long p2)
	{
		throw absent("jniHSauvePosition");
	}

	public boolean jniHSubstRep(long handle, String p1, String p2)
	{
		throw absent("jniHSubstRep");
	}

	public boolean jniHSuivant(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHSuivant");
	}

	public boolean jniHSupprime(long handle, long p1, long p2, int p3)
	{
		throw absent("jniHSupprime");
	}

	public boolean jniHSupprimeTout(long handle, long p1)
	{
		throw absent("jniHSupprimeTout");
	}

	public boolean jniHTransactionAnnule(long handle, String p1)
	{
		throw absent("jniHTransactionAnnule");
	}

	public boolean jniHTransactionDebut(long handle, String p1, String p2)
	{
		throw absent("jniHTransactionDebut");
	}

	public boolean jniHTransactionFin(long handle)
	{
		throw absent("jniHTransactionFin");
	}

	public boolean jniHTransactionLibere(long handle, long p1)
	{
		throw absent("jniHTransactionLibere");
	}

	public boolean jniHTransactionLibereEnreg(long handle, long p1, long p2)
	{
		throw absent("jniHTransactionLibereEnreg");
	}

	public String jniHTransactionListe(long handle, long p1)
	{
		throw absent("jniHTransactionListe");
	}

	public int jniHVerifieStruture(long handle, long p1, int p2)
	{
		throw absent("jniHVerifieStruture");
	}

	public int jniHVerifieStrutureTous(long handle, int p1)
	{
		throw absent("jniHVerifieStrutureTous");
	}

	public int jniHVersion(long handle, long p1)
	{
		throw absent("jniHVersion");
	}

	public boolean jniIsErreurFatale(long handle)
	{
		throw absent("jniIsErreurFatale");
	}

	public boolean jniIsNull(long handle, long p1, long p2)
	{
		throw absent("jniIsNull");
	}

	public void jniLibererIdConnexion(long handle, long p1)
	{
		throw absent("jniLibererIdConnexion");
	}

	public int jniSQLAvance(long handle, String p1)
	{
		throw absent("jniSQLAvance");
	}

	public String jniSQLBase(long handle)
	{
		throw absent("jniSQLBase");
	}

	public String jniSQLCol(long handle, String p1, int p2)
	{
		throw absent("jniSQLCol");
	}

	public String jniSQLColonne(long handle, String p1, boolean p2)
	{
		throw absent("jniSQLColonne");
	}

	public String jniSQLColonneTable(long handle, int p1, String p2, boolean p3)
	{
		throw absent("jniSQLColonneTable");
	}

	public int jniSQLConnecte(long handle, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
	{
		throw absent("jniSQLConnecte");
	}

	public int jniSQLConnexion(long handle)
	{
		throw absent("jniSQLConnexion");
	}

	public void jniSQLDeconnecte(long handle)
	{
		throw absent("jniSQLDeconnecte");
	}

	public void jniSQLDernier(long handle, String p1)
	{
		throw absent("jniSQLDernier");
	}

	public int jniSQLEnCours(long handle)
	{
		throw absent("jniSQLEnCours");
	}

	public boolean jniSQLEnDehors(long handle)
	{
		throw absent("jniSQLEnDehors");
	}

	public String jniSQLErreur(long handle)
	{
		throw absent("jniSQLErreur");
	}

	public int jniSQLExec(long handle, String p1, String p2)
	{
		throw absent("jniSQLExec");
	}

	public void jniSQLFerme(long handle, String p1)
	{
		throw absent("jniSQLFerme");
	}

	public void jniSQLInfoGene(long handle, String p1)
	{
		throw absent("jniSQLInfoGene");
	}

	public String jniSQLListeTables(long handle, boolean p1, boolean p2)
	{
		throw absent("jniSQLListeTables");
	}

	public String jniSQLLitCol(long handle, String p1, int p2)
	{
		throw absent("jniSQLLitCol");
	}

	public byte[] jniSQLLitMemo(long handle, String p1, int p2)
	{
		throw absent("jniSQLLitMemo");
	}

	public String jniSQLLitMemoTexte(long handle, String p1, int p2)
	{
		throw absent("jniSQLLitMemoTexte");
	}

	public String jniSQLMesErreur(long handle)
	{
		throw absent("jniSQLMesErreur");
	}

	public void jniSQLModifie(long handle, String p1, int p2, String p3)
	{
		throw absent("jniSQLModifie");
	}

	public int jniSQLNbCol(long handle)
	{
		throw absent("jniSQLNbCol");
	}

	public int jniSQLNbLig(long handle)
	{
		throw absent("jniSQLNbLig");
	}

	public void jniSQLPositionne(long handle, String p1, int p2)
	{
		throw absent("jniSQLPositionne");
	}

	public void jniSQLPrecedent(long handle, String p1)
	{
		throw absent("jniSQLPrecedent");
	}

	public void jniSQLPremier(long handle, String p1, int p2)
	{
		throw absent("jniSQLPremier");
	}

	public boolean jniSQLRecupEnCours(long handle)
	{
		throw absent("jniSQLRecupEnCours");
	}

	public int jniSQLRequete(long handle)
	{
		throw absent("jniSQLRequete");
	}

	public void jniSQLSuivant(long handle, String p1)
	{
		throw absent("jniSQLSuivant");
	}

	public String[] jniSQLTitreCol(long handle)
	{
		throw absent("jniSQLTitreCol");
	}

	public boolean jniSQLTransaction(long handle, int p1)
	{
		throw absent("jniSQLTransaction");
	}

	public boolean jniSQLTransactionSurConnexion(long handle, int p1, String p2)
	{
		throw absent("jniSQLTransactionSurConnexion");
	}

	public void jniSetValeurNull(long handle, long p1, long p2)
	{
		throw absent("jniSetValeurNull");
	}

	public boolean readBoolean(long rubrique)
	{
		throw absent("readBoolean");
	}

	public byte readByte(long rubrique)
	{
		throw absent("readByte");
	}

	public String readDecimal(long rubrique)
	{
		throw absent("readDecimal");
	}

	public double readDouble(long rubrique)
	{
		throw absent("readDouble");
	}

	public float readFloat(long rubrique)
	{
		throw absent("readFloat");
	}

	public int readInt(long rubrique)
	{
		throw absent("readInt");
	}

	public long readLong(long rubrique)
	{
		throw absent("readLong");
	}

	public short readShort(long rubrique)
	{
		throw absent("readShort");
	}

	public String readString(long rubrique)
	{
		throw absent("readString");
	}

	public long tableVirtualMove(long handle, long p1, long p2, long p3, int p4)
	{
		throw absent("tableVirtualMove");
	}

	public void writeBoolean(long rubrique, boolean valeur)
	{
		throw absent("writeBoolean");
	}

	public void writeByte(long rubrique, byte valeur)
	{
		throw absent("writeByte");
	}

	public void writeBytes(long rubrique, byte[] valeur)
	{
		throw absent("writeBytes");
	}

	public void writeDouble(long rubrique, double valeur)
	{
		throw absent("writeDouble");
	}

	public void writeFloat(long rubrique, float valeur)
	{
		throw absent("writeFloat");
	}

	public void writeInt(long rubrique, int valeur)
	{
		throw absent("writeInt");
	}

	public void writeLong(long rubrique, long valeur)
	{
		throw absent("writeLong");
	}

	public void writeShort(long rubrique, short valeur)
	{
		throw absent("writeShort");
	}

	public void writeString(long rubrique, String valeur)
	{
		throw absent("writeString");
	}
}
