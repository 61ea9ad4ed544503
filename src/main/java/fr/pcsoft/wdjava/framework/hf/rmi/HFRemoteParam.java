package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Serializable;

/**
 * Description d'une rubrique transmise au moteur distant : nom, type et indice dans l'enregistrement.
 */
public class HFRemoteParam implements Serializable
{
	private String name = "";
	private int type = 0;
	private int index = -1;

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getType()
	{
		return this.type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getIndex()
	{
		return this.index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}
}
