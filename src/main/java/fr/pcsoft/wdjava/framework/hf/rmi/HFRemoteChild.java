/*
 * Field description built in one call; its key type and auto-id flag are fixed once built, while
 * the name, type and index inherited from HFRemoteParam stay settable.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

/**
 * Description d'une rubrique d'un fichier telle que le moteur la donne (getChildren) : nom, type,
 * type de clé (0 aucune, 1 avec doublons, 2 unique) et identifiant automatique ; elle sert aussi de
 * lien de rubrique (indice = position dans le fichier).
 */
public class HFRemoteChild extends HFRemoteParam
{
	private final int keyType;
	private final boolean autoId;

	public HFRemoteChild(String name, int type, int index, int keyType, boolean autoId)
	{
		// The inherited link starts at -1, so resolve asks the engine for it on first use.
		setName(name);
		setType(type);
		setIndex(index);
		this.keyType = keyType;
		this.autoId = autoId;
	}

	public int getKeyType()
	{
		return this.keyType;
	}

	public boolean isAutoId()
	{
		return this.autoId;
	}
}
