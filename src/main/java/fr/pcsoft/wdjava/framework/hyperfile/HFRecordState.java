/*
 * Snapshot of a data access, taken when a position is saved and used to restore it: found and
 * enabled flags, a copy of the record values, the current filter and an error flag. The shared
 * default state has no source, so mustReload reports true and the record is read again instead of
 * being taken from the snapshot.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

/**
 * Etat d'un fichier mémorisé par hSauvePosition et rétabli par hRetourPosition : indicateurs
 * hTrouve et hEnDehors, valeurs de l'enregistrement et filtre en cours.
 * L'état par défaut (position mémorisée par le moteur connecté) ne porte rien et demande une
 * relecture.
 */
public class HFRecordState
{
	private static final HFRecordState DEFAULT = new HFRecordState(null, false, true, null, null, false);

	private final HFDataAccess source;
	private final boolean found;
	private final boolean enabled;
	private final Object[] parameters;
	private final HFFile currentKey;
	private final boolean error;

	public HFRecordState(HFDataAccess source, boolean found, boolean enabled, Object[] parameters, HFFile currentKey, boolean error)
	{
		this.source = source;
		this.found = found;
		this.enabled = enabled;
		// The array is cloned so later changes to the caller's array do not alter the snapshot;
		// the clone is shallow, so the elements themselves are shared.
		this.parameters = parameters != null ? (Object[]) parameters.clone() : null;
		this.currentKey = currentKey;
		this.error = error;
	}

	public static HFRecordState getDefault()
	{
		return DEFAULT;
	}

	/**
	 * Vrai quand l'état ne porte pas de valeurs : l'enregistrement doit être relu.
	 */
	public boolean mustReload()
	{
		return this.source == null;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public boolean isFound()
	{
		return this.found;
	}

	public Object[] getParameters()
	{
		return this.parameters;
	}

	public HFFile getCurrentKey()
	{
		return this.currentKey;
	}

	public boolean hasError()
	{
		return this.error;
	}
}
