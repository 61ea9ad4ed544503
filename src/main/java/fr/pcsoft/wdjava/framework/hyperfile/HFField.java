/*
 * Describes one field of a file or one column of a query and reads or writes its value in the
 * current record of the owning HFDataAccess. getValeur and setValeur index the owner's values
 * array with this field's index; the array is loaded lazily from the owner on first use and
 * converted both ways by convertValue and toWD according to the field type. The engine identifier
 * comes from register and is reset by invalidate. Values saved with attachRecord are put back by
 * restoreValue. copyFor gives a field bound to another owner with its own row cache, and release
 * cuts the links to owner and cache.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Rubrique d'un fichier ou colonne d'une requête.
 * <p>
 * La rubrique porte sa description (nom, type, indice dans l'enregistrement, clé, identifiant
 * automatique, valeur par défaut) ; sa valeur est celle de l'enregistrement en cours de l'accès aux
 * données propriétaire (HFDataAccess.values), lue et écrite par getValeur/setValeur.
 * </p>
 * Types : 2 texte, 7 réel, 9 entier, 24 identifiant automatique sur 8 octets, 30 mémo binaire.
 */
public class HFField extends HFItem implements Cloneable
{
	public static final int TYPE_TEXTE = 2;
	public static final int TYPE_REEL = 7;
	public static final int TYPE_ENTIER = 9;
	public static final int TYPE_IDAUTO = 24;
	public static final int TYPE_MEMO_BINAIRE = 30;

	private final String name;
	private final int type;
	/**
	 * Position in the owner's record array; must be set before any value access, since -1 is not a
	 * valid array index.
	 */
	private int index = -1;
	/**
	 * Engine identifier, -1 until register asks the engine and again after invalidate.
	 */
	private long id = -1L;
	private int keyType = 0;
	private boolean autoId = false;
	private boolean notNull = false;
	private Object defaultValue = null;
	private int size = 0;
	/**
	 * Null means detached: getValeur then returns the initial value, and isValeurNull returns
	 * false.
	 */
	private HFDataAccess owner = null;
	private RowCache rowCache = null;
	private boolean filtered = false;
	private boolean ascending = true;
	private boolean pendingWrite = false;
	private boolean used = false;
	private boolean valid = true;
	private boolean currentIndex = false;
	/**
	 * Created on the first attachRecord; maps a position identifier to the value the field had
	 * then.
	 */
	private HashMap<Integer, Object> savedValues = null;

	/**
	 * @param name nom de la rubrique
	 * @param type type HF de la rubrique
	 * @param keyType 0 : pas une clé, 1 : clé avec doublons, 2 : clé unique
	 * @param autoId identifiant automatique
	 */
	public HFField(String name, int type, int keyType, boolean autoId)
	{
		this.name = name;
		this.type = type;
		// An auto-id is always treated as a unique key, whatever keyType was passed: HFField("ID",
		// 24, 0, true) gets key type 2.
		this.keyType = autoId ? 2 : keyType;
		this.autoId = autoId;
	}

	// ---------------------------------------------------------------- description

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public WDChaine getNom()
	{
		return new WDChaine(this.name);
	}

	public String getItemName()
	{
		return this.name;
	}

	public String getBaseItemName()
	{
		return this.name;
	}

	public int getType()
	{
		return this.type;
	}

	public int getHFType()
	{
		return this.type;
	}

	public int getFieldType()
	{
		return this.type;
	}

	public int getIndex()
	{
		return this.index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setIndex(long index)
	{
		// Narrowing cast: a long above Integer.MAX_VALUE wraps to a negative index.
		this.index = (int) index;
	}

	public int getPosition()
	{
		return this.index;
	}

	public int getRank()
	{
		return this.index;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getIdentifier()
	{
		return this.id;
	}

	public long getRemoteId()
	{
		return this.id;
	}

	public long getHandle()
	{
		return this.id;
	}

	public long getBoundId()
	{
		return this.id;
	}

	@Override
	public long getGroupId()
	{
		return this.id;
	}

	public int getKeyType()
	{
		return this.keyType;
	}

	public boolean isKey()
	{
		return this.keyType != 0;
	}

	public boolean isUniqueKey()
	{
		return this.keyType == 2;
	}

	public boolean isPrimaryKey()
	{
		return this.autoId;
	}

	/**
	 * Excludes the auto-id even though its key type is 2.
	 */
	public boolean isIndexed()
	{
		return this.keyType != 0 && !this.autoId;
	}

	public int getIndexType()
	{
		return this.keyType;
	}

	public boolean isAutoId()
	{
		return this.autoId;
	}

	public boolean isAutoIncrement()
	{
		return this.autoId;
	}

	public boolean isAutoNumber()
	{
		return this.autoId;
	}

	public int getPriority()
	{
		// Ranks the auto-id above every key type: auto-id 3, unique key 2, key with duplicates 1,
		// no key 0.
		return this.autoId ? 3 : this.keyType;
	}

	public boolean isNotNull()
	{
		return this.notNull;
	}

	public void setNotNull(boolean notNull)
	{
		this.notNull = notNull;
	}

	public boolean isNullable()
	{
		return !this.notNull;
	}

	public boolean isOptional()
	{
		return !this.notNull;
	}

	public Object getDefaultValue()
	{
		return this.defaultValue;
	}

	public void setDefaultValue(Object defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public int getSize()
	{
		return this.size;
	}

	public int getLength()
	{
		return this.size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public boolean isNumericType()
	{
		switch (this.type)
		{
			// These type codes take the numeric paths of getValue, getNullReplacement and toWD;
			// any code not listed is handled as text.
			case 3: case 4: case 5: case 6: case 7: case 9: case 17: case 24: case 25: case 26: case 27: case 36: case 37: case 38: case 41:
				return true;
			default:
				return false;
		}
	}

	public boolean isNumeric()
	{
		return isNumericType();
	}

	public boolean isText()
	{
		return this.type == TYPE_TEXTE;
	}

	public boolean isStringType()
	{
		return this.type == TYPE_TEXTE;
	}

	public boolean isMemo()
	{
		return this.type == TYPE_MEMO_BINAIRE;
	}

	// Une rubrique décrite par l'analyse est une rubrique simple, lue et écrite telle quelle.

	public boolean isComposite()
	{
		return false;
	}

	public boolean isCompositeKey()
	{
		return false;
	}

	public boolean isMultiple()
	{
		return false;
	}

	public boolean isMultiValued()
	{
		return false;
	}

	public boolean isVirtual()
	{
		return false;
	}

	public boolean isMapped()
	{
		return false;
	}

	public boolean isIgnored()
	{
		return false;
	}

	public boolean isRaw()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public boolean isSystem()
	{
		return false;
	}

	public boolean isUnsupported()
	{
		return false;
	}

	public boolean isLockForbidden()
	{
		return false;
	}

	public boolean isFallback()
	{
		return false;
	}

	public boolean isFlagged()
	{
		return false;
	}

	public boolean isEncoded()
	{
		return false;
	}

	public boolean isDefaultIgnored()
	{
		// A field counts as having no default exactly when none was set, and getValue then falls
		// back to the type's neutral value.
		return this.defaultValue == null;
	}

	public boolean requiresConversion()
	{
		return false;
	}

	public boolean needsConversion()
	{
		return false;
	}

	public int getCount()
	{
		return 1;
	}

	@Override
	public int getItemCount()
	{
		return 1;
	}

	@Override
	public Iterator getItemNames()
	{
		// A simple field is its own single component, so the iterator yields its name once.
		return Arrays.asList(new String[] {this.name}).iterator();
	}

	public Iterator getFieldNames()
	{
		return getItemNames();
	}

	public Iterator getComponentNames()
	{
		return getFieldNames();
	}

	public Iterator componentIterator()
	{
		return getFieldNames();
	}

	public Object[] getComponentValues(Object[] record)
	{
		// One-element array taken from the record at this field's index.
		return new Object[] {record[this.index]};
	}

	/**
	 * Composantes et sens de tri d'une clé composée : la rubrique seule, dans son sens.
	 */
	public HashMap getValueMap()
	{
		// Insertion-ordered map returned through its HashMap supertype, holding the field name
		// with true for ascending.
		LinkedHashMap<String, Boolean> map = new LinkedHashMap<String, Boolean>();
		map.put(this.name, Boolean.valueOf(this.ascending));
		return map;
	}

	@Override
	public HFItem getLinkItem()
	{
		return this;
	}

	// ---------------------------------------------------------------- bornes

	public Object getNullReplacement()
	{
		// Numeric fields get a Long 0 and every other type an empty string, whatever the field's
		// declared default.
		return isNumericType() ? (Object) Long.valueOf(0L) : "";
	}

	public Object getMaxReplacement()
	{
		return getMaxValue();
	}

	@Override
	public Object getMinValue()
	{
		switch (this.type)
		{
			// Bounds follow the stored Java type of each field type, so a range search can start
			// and end with them.
			case TYPE_REEL: return Double.valueOf(-Double.MAX_VALUE);
			case TYPE_ENTIER: return Integer.valueOf(Integer.MIN_VALUE);
			case TYPE_IDAUTO: return Long.valueOf(Long.MIN_VALUE);
			default: return "";
		}
	}

	@Override
	public Object getMaxValue()
	{
		switch (this.type)
		{
			case TYPE_REEL: return Double.valueOf(Double.MAX_VALUE);
			case TYPE_ENTIER: return Integer.valueOf(Integer.MAX_VALUE);
			case TYPE_IDAUTO: return Long.valueOf(Long.MAX_VALUE);
			// Text and other types are bounded by the empty string below and by a one-character
			// string of the highest char value above.
			default: return String.valueOf('\uffff');
		}
	}

	public boolean isInclusive()
	{
		return true;
	}

	public boolean isBounded()
	{
		return false;
	}

	public int getSearchMode()
	{
		return 0;
	}

	// ---------------------------------------------------------------- noms SQL

	public String getSqlName()
	{
		return this.name;
	}

	@Override
	public String getSqlName(boolean surround, SqlBuilder builder)
	{
		return resolveName(surround, builder);
	}

	/**
	 * Nom de la colonne, entouré par le délimiteur de la syntaxe quand demandé.
	 */
	public String resolveName(boolean surround, SqlBuilder builder)
	{
		// Surrounding needs both the flag and a builder; with no builder the bare name is returned
		// even when surround is true.
		return (surround && builder != null) ? builder.surround(this.name) : this.name;
	}

	public String formatName(boolean surround, SqlBuilder builder)
	{
		return resolveName(surround, builder);
	}

	public String toSql(boolean surround, SqlBuilder builder)
	{
		return resolveName(surround, builder);
	}

	/**
	 * Nom qualifié par la table du fichier propriétaire.
	 */
	public String getQualifiedName(boolean surround, SqlBuilder builder)
	{
		// A detached field gives just its own name, with no table prefix.
		if (this.owner == null)
		{
			return resolveName(surround, builder);
		}
		return this.owner.resolveName(surround, builder) + "." + resolveName(surround, builder);
	}

	/**
	 * Terme de tri : la colonne suivie du sens de parcours.
	 */
	public String toText(boolean ascending)
	{
		// ASC when the requested direction equals the field's own, DESC otherwise: a descending
		// field (ascending false) given false yields "NAME ASC".
		return getSqlName() + ((ascending == this.ascending) ? " ASC" : " DESC");
	}

	public String getSortKey(boolean description, boolean variant)
	{
		return this.name;
	}

	public boolean isAscending()
	{
		return this.ascending;
	}

	public void setFlag(boolean ascending)
	{
		this.ascending = ascending;
	}

	// ---------------------------------------------------------------- valeur

	public HFDataAccess getOwner()
	{
		return this.owner;
	}

	public void setOwner(HFDataAccess owner)
	{
		this.owner = owner;
	}

	/**
	 * Valeur initiale de la rubrique dans un enregistrement vide (hRaz) : la valeur par défaut
	 * décrite, sinon 0 pour une rubrique numérique et une chaîne vide pour les autres.
	 */
	public Object getValue()
	{
		// A described default wins over the type rules below.
		if (this.defaultValue != null)
		{
			return this.defaultValue;
		}
		if (isNumericType())
		{
			// A real starts at Double 0.0 and any other numeric type at Long 0.
			return (this.type == TYPE_REEL) ? (Object) Double.valueOf(0.0) : (Object) Long.valueOf(0L);
		}
		// A binary memo starts as null, anything else as an empty string.
		return (this.type == TYPE_MEMO_BINAIRE) ? null : "";
	}

	private Object[] getRecord()
	{
		// The owner's record is fetched on first access and then shared by every field of that
		// owner; an owner is required, since this method does not check for one.
		if (this.owner.values == null)
		{
			this.owner.values = this.owner.getValues();
		}
		return this.owner.values;
	}

	/**
	 * Valeur de la rubrique dans l'enregistrement en cours du propriétaire.
	 */
	@Override
	public WDObjet getValeur()
	{
		// Without an owner the initial value is converted, so a detached field still reads as 0 or
		// empty.
		return toWD(this.owner != null ? getRecord()[this.index] : getValue());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Writes straight into the shared record, so an owner and a valid index are required.
		getRecord()[this.index] = convertValue(valeur);
	}

	@Override
	public boolean isValeurNull()
	{
		// A detached field never reports null, even though its initial value can be null for a
		// binary memo.
		return this.owner != null && getRecord()[this.index] == null;
	}

	public void clearValue()
	{
		// Skipped when the owner's record has not been loaded yet, so clearing never triggers a
		// read.
		if (this.owner != null && this.owner.values != null)
		{
			this.owner.values[this.index] = getValue();
		}
	}

	public void setValid(boolean valid)
	{
		this.valid = valid;
	}

	/**
	 * Convertit une valeur du langage en valeur stockée dans l'enregistrement.
	 */
	public Object convertValue(WDObjet valeur)
	{
		// Both a Java null and a language value marked null are stored as null.
		if (valeur == null || valeur.isValeurNull())
		{
			return null;
		}
		switch (this.type)
		{
			case TYPE_REEL: return Double.valueOf(valeur.getDouble());
			case TYPE_ENTIER: return Integer.valueOf(valeur.getInt());
			case TYPE_IDAUTO: return Long.valueOf(valeur.getLong());
			// Type code 37 is stored as a Boolean.
			case 37: return Boolean.valueOf(valeur.getBoolean());
			// A binary memo is stored as a new WDChaine built from the value, not as a Java
			// string.
			case TYPE_MEMO_BINAIRE: return new WDChaine(valeur);
			default: return valeur.getString();
		}
	}

	public Object convert(WDChaine valeur)
	{
		return convertValue(valeur);
	}

	public Object parseValue(WDChaine valeur)
	{
		return convertValue(valeur);
	}

	public WDChaine encode(WDChaine valeur)
	{
		return valeur;
	}

	/**
	 * Valeur du langage pour une valeur stockée (lue par le pilote ou saisie).
	 */
	public WDObjet toWD(Object valeur)
	{
		// Language values, such as the WDChaine stored for a binary memo, are returned as they
		// are.
		if (valeur instanceof WDObjet)
		{
			return (WDObjet) valeur;
		}
		// A null stored value reads as an empty WDEntier for numeric types and an empty WDChaine
		// for the others.
		if (valeur == null)
		{
			return isNumericType() ? (WDObjet) new WDEntier() : new WDChaine();
		}
		switch (this.type)
		{
			case TYPE_REEL:
				return new WDReel(valeur instanceof Number ? ((Number) valeur).doubleValue() : Double.parseDouble(valeur.toString()));
			case TYPE_ENTIER:
				// Strings are trimmed before parsing, so " 42 " gives 42; a Number is narrowed
				// with intValue, so a Long above the int range wraps.
				return new WDEntier(valeur instanceof Number ? ((Number) valeur).intValue() : Integer.parseInt(valeur.toString().trim()));
			case TYPE_IDAUTO:
				return new WDEntier8(valeur instanceof Number ? ((Number) valeur).longValue() : Long.parseLong(valeur.toString().trim()));
			case 37:
				// True for Boolean.TRUE or for any Number other than 0; a string, even "true",
				// gives false.
				return new WDBooleen(Boolean.TRUE.equals(valeur) || (valeur instanceof Number && ((Number) valeur).intValue() != 0));
			default:
				// Types with no conversion of their own keep the Java kind of the value:
				// floating-point values become WDReel, other numbers WDEntier8, anything else its
				// text.
				if (valeur instanceof Double || valeur instanceof Float)
				{
					return new WDReel(((Number) valeur).doubleValue());
				}
				if (valeur instanceof Number)
				{
					return new WDEntier8(((Number) valeur).longValue());
				}
				return new WDChaine(valeur.toString());
		}
	}

	/**
	 * Rétablit la valeur mémorisée sous l'identifiant de position donné (hRetourPosition).
	 */
	public void restoreValue(Integer recordId, int version, boolean keep)
	{
		// Does nothing when no value was saved under that identifier. With keep true the saved
		// value stays available for another restore; otherwise it is removed.
		if (this.savedValues != null && this.savedValues.containsKey(recordId))
		{
			getRecord()[this.index] = keep ? this.savedValues.get(recordId) : this.savedValues.remove(recordId);
		}
	}

	@Override
	public void attachRecord(Integer recordId)
	{
		if (this.savedValues == null)
		{
			this.savedValues = new HashMap<Integer, Object>();
		}
		// Saving again under the same identifier replaces the earlier value.
		this.savedValues.put(recordId, getRecord()[this.index]);
	}

	public void setCurrentIndex(boolean currentIndex)
	{
		this.currentIndex = currentIndex;
	}

	// ---------------------------------------------------------------- cache de parcours

	public RowCache getRowCache()
	{
		return this.rowCache;
	}

	public void setRowCache(RowCache rowCache)
	{
		this.rowCache = rowCache;
	}

	public boolean hasLink()
	{
		return this.rowCache != null;
	}

	public RowCache getLink()
	{
		return this.rowCache;
	}

	@Override
	public boolean isFiltered()
	{
		return this.filtered;
	}

	public void setFiltered(boolean filtered)
	{
		this.filtered = filtered;
	}

	public void setPendingWrite(boolean pendingWrite)
	{
		this.pendingWrite = pendingWrite;
	}

	public void setUsed(boolean used)
	{
		this.used = used;
	}

	// ---------------------------------------------------------------- moteur connecté

	/**
	 * Associe la rubrique à son identifiant auprès du moteur connecté.
	 */
	@Override
	public void register(HFRemote session, long fileHandle)
	{
		// The engine resolves the identifier from the file handle and this field's name; open,
		// refreshId and loadValue do the same.
		this.id = session.getItemId(fileHandle, this.name);
	}

	public void open(HFRemote session, long fileHandle)
	{
		register(session, fileHandle);
	}

	public void refreshId(HFRemote session, long fileHandle)
	{
		register(session, fileHandle);
	}

	public void invalidate(HFRemote session, long fileHandle)
	{
		// Only the identifier is reset; the next register gives a fresh one.
		this.id = -1L;
	}

	public void loadValue(HFRemote session, long fileHandle)
	{
		register(session, fileHandle);
	}

	// ---------------------------------------------------------------- copie

	public HFField copy()
	{
		// The copy is detached: no owner, no saved values and no row cache.
		HFField copie = copyFor(null);
		copie.rowCache = null;
		return copie;
	}

	public HFField copyFor(HFDataAccess owner)
	{
		try
		{
			// Shallow clone: description fields are copied, while owner, saved values and row
			// cache are replaced below so the copy shares none of them.
			HFField copie = (HFField) super.clone();
			copie.owner = owner;
			copie.savedValues = null;
			if (this.rowCache != null)
			{
				// The copy gets its own cache tied to the copy, so moving through one field's
				// cache does not move the other's.
				copie.rowCache = this.rowCache.copyWithContext(copie);
			}
			return copie;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void release()
	{
		// The cache is released before the link to it is dropped; the field is detached
		// afterwards, and getValeur falls back to the initial value.
		if (this.rowCache != null)
		{
			this.rowCache.release();
			this.rowCache = null;
		}
		this.owner = null;
		this.savedValues = null;
	}

	@Override
	public String getNomSourceDonnees()
	{
		// Qualified with the owner's name when attached, for example "CLIENT.NOM", and the bare
		// field name otherwise.
		return (this.owner != null ? this.owner.getName() + "." : "") + this.name;
	}
}
