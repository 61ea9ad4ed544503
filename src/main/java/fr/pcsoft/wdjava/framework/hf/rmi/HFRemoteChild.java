package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Serializable;

/**
 * Description d'une rubrique d'un fichier telle que le moteur la donne (getChildren) : nom, type,
 * type de clé (0 aucune, 1 avec doublons, 2 unique) et identifiant automatique.
 */
public class HFRemoteChild implements Serializable
{
	private final String name;
	private final int type;
	private final int keyType;
	private final boolean autoId;

	public HFRemoteChild(String name, int type, int keyType, boolean autoId)
	{
		this.name = name;
		this.type = type;
		this.keyType = keyType;
		this.autoId = autoId;
	}

	public String getName()
	{
		return this.name;
	}

	public int getType()
	{
		return this.type;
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
