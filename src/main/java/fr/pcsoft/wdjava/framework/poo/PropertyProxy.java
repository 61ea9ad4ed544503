/*
 * Exposes one property of a PropertyHolder as a value. Every setValeur overload, whatever its
 * value type, goes straight to holder.setProp with the fixed propriete, and getRefProxy reads the
 * value back through holder.getProp. The proxy itself keeps no copy of the value.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.proxy.ValueProxy;

// Relaie les lectures et écritures de valeur vers une propriété du PropertyHolder.
class PropertyProxy extends ValueProxy {
	/**
	 * Both fields are set once in the constructor, so a proxy always targets the same holder and
	 * property.
	 */
	final PropertyHolder holder;
	final EWDPropriete propriete;

	PropertyProxy( PropertyHolder proper , EWDPropriete attr) {
		holder = proper;
		propriete = attr;
	}

	@Override
	public void setValeur(boolean valeur) {
		holder.setProp( propriete , valeur);
	}

	@Override
	public void setValeur(double valeur) {
		holder.setProp( propriete , valeur);
	}

	@Override
	public void setValeur(int valeur) {
		holder.setProp( propriete , valeur);
	}

	@Override
	public void setValeur(long valeur) {
		holder.setProp( propriete , valeur);
	}

	@Override
	public void setValeur(String valeur) {
		holder.setProp( propriete , valeur);
	}

	@Override
	public void setValeur(WDObjet source) {
		holder.setProp( propriete , source);
	}
	@Override
	public WDObjet getRefProxy() {
		return holder.getProp( propriete );
	}

	@Override
	public void release() {
		
	}

}
