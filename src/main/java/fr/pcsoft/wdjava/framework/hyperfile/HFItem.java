/*
 * Declares an item of a data access used as a grouping key. It exposes the item's name and
 * engine-side id, its registration on a remote session with a file handle, and the saved positions
 * attached to it. It also gives a linked item, the component names and their count, a SQL name,
 * min and max values and whether it is filtered. Every member is abstract, so subclasses hold all
 * the state.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;

import java.util.Iterator;

/**
 * Rubrique d'un accès aux données vue comme clé de groupage (clé composée, hSauvePosition) :
 * ses composantes, ses bornes et les positions mémorisées qui s'y rattachent.
 */
public abstract class HFItem extends WDDataAccess implements Item
{
	public abstract String getName();

	/**
	 * Identifiant de la rubrique auprès du moteur connecté.
	 */
	public abstract long getGroupId();

	public abstract void register(HFRemote session, long fileHandle);

	/**
	 * Rattache une position mémorisée (hSauvePosition) à la rubrique.
	 */
	public abstract void attachRecord(Integer recordId);

	public abstract HFItem getLinkItem();

	public abstract Iterator getItemNames();

	public abstract int getItemCount();

	public abstract String getSqlName(boolean surround, SqlBuilder builder);

	public abstract Object getMinValue();

	public abstract Object getMaxValue();

	public abstract boolean isFiltered();
}
