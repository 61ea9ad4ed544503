/*
 * Base for values that stand for another object: reading the value returns the target from
 * getRefProxy. Each subclass chooses the target and handles writes.
 */
package fr.pcsoft.wdjava.framework.proxy;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Valeur qui en désigne une autre : les lectures passent par l'objet désigné, les écritures sont à la charge
 * des classes filles.
 */
public abstract class ValueProxy extends WDObjet
{
	/**
	 * @return l'objet désigné
	 */
	public abstract WDObjet getRefProxy();

	@Override
	public WDObjet getValeur()
	{
		// The target is asked for on every read and is not stored here.
		return getRefProxy();
	}
}
