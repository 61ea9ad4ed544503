/*
 * Serializable field description whose engine link is fetched lazily by name and cached in value.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import fr.pcsoft.wdjava.api.WDHF.WDHF;

import java.io.Serializable;

/**
 * Description d'une rubrique transmise au moteur distant : nom, type et indice dans l'enregistrement,
 * et, côté moteur, le lien de la rubrique (son identifiant dans le fichier, -1 tant qu'il n'est pas résolu).
 */
public class HFRemoteParam implements Serializable
{
	private String name = "";
	private int type = 0;
	private int index = -1;
	/**
	 * -1 means not yet resolved; any other value is the last link the engine returned for this
	 * name.
	 */
	private long value = -1L;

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

	public long getValue()
	{
		return this.value;
	}

	/**
	 * Lien de la rubrique dans le fichier hf : celui déjà connu, sinon celui que le moteur donne.
	 */
	public long resolve(WDHF wdHF, long hf)
	{
		// Only the first call reaches the engine; later calls reuse the cached link. If the engine
		// returns -1, the next call asks again.
		if (this.value == -1L)
		{
			refresh(wdHF, hf);
		}
		return this.value;
	}

	/**
	 * Redemande au moteur le lien de la rubrique dans le fichier hf.
	 */
	public void refresh(WDHF wdHF, long hf)
	{
		// Always asks the engine, replacing the cached link, for example after the file has been
		// reopened under a new handle.
		this.value = wdHF.getItemId(hf, this.name);
	}
}
