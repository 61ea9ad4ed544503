/*
 * Serializable read result: record values plus found, outside, modified and has-next flags set one
 * by one by the producer. The success flag is never set directly; it follows whether values were
 * supplied.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import java.io.Serializable;

/**
 * Résultat d'une lecture par le moteur : valeurs de l'enregistrement et indicateurs
 * (hTrouve, hEnDehors, enregistrement modifié, suite disponible).
 */
public class HFRemoteResult implements Serializable
{
	private Object[] values = null;
	private Object[] parameters = null;
	private boolean success = false;
	private boolean found = false;
	/**
	 * Starts true, so a result whose producer never calls setOutside reports the outside state.
	 */
	private boolean outside = true;
	private boolean modified = false;
	private boolean next = false;

	public Object[] getValues()
	{
		return this.values;
	}

	public void setValues(Object[] values)
	{
		this.values = values;
		// Success is derived here: a null array marks the read as failed, any array, even an empty
		// one, as successful.
		this.success = values != null;
	}

	public Object[] getParameters()
	{
		// Without separate parameters the record values are returned, so callers always get one
		// array or null.
		return this.parameters != null ? this.parameters : this.values;
	}

	public void setParameters(Object[] parameters)
	{
		this.parameters = parameters;
	}

	public int getItemCount()
	{
		return this.values != null ? this.values.length : 0;
	}

	public boolean isSuccess()
	{
		return this.success;
	}

	public boolean isValid()
	{
		// Valid needs both a successful read and a found record; success alone is not enough.
		return this.success && this.found;
	}

	public boolean isFound()
	{
		return this.found;
	}

	public void setFound(boolean found)
	{
		this.found = found;
	}

	public boolean isEnabled()
	{
		// Returns the outside flag as it was set.
		return this.outside;
	}

	public void setOutside(boolean outside)
	{
		this.outside = outside;
	}

	public boolean isModified()
	{
		return this.modified;
	}

	public void setModified(boolean modified)
	{
		this.modified = modified;
	}

	public boolean hasNext()
	{
		return this.next;
	}

	public void setNext(boolean next)
	{
		this.next = next;
	}
}
