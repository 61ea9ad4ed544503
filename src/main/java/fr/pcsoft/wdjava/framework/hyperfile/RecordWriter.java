package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Caractères du format texte des clés composées (hConstruitValClé) :
 * un marqueur de début, un séparateur entre les couples et un séparateur entre le nom et la valeur.
 */
public interface RecordWriter
{
	/**
	 * Marqueur placé en tête d'une valeur de clé composée.
	 */
	public static final char KEY_MARKER = '\u0001';

	/**
	 * Séparateur des couples rubrique/valeur.
	 */
	public static final char LIST_SEPARATOR = '\u0002';

	/**
	 * Séparateur entre le nom d'une rubrique et sa valeur.
	 */
	public static final char VALUE_SEPARATOR = '\u0003';

	public static final char KEY_PREFIX = KEY_MARKER;

	public static final char SUBQUERY_MARK = KEY_MARKER;

	public static final char CHAR_OBJECT_DELIM = KEY_MARKER;

	public static final char quoteChar = KEY_MARKER;

	public static final char KEY_SEPARATOR = LIST_SEPARATOR;

	public static final char ITEM_SEPARATOR = LIST_SEPARATOR;

	public static final char FIELD_SEPARATOR = VALUE_SEPARATOR;
}
