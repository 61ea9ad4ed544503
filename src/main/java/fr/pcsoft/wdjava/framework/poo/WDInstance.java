/*
 * Wraps an instance and returns it from getValeur, so code that reads the value works on the
 * wrapped object.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Variable qui désigne une instance d'objet du langage (objet dynamique).<br>
 * Valeur, propriétés et membres sont ceux de l'instance désignée.
 */
public class WDInstance extends WDObjet
{
	private final WDObjet m_instance;

	public WDInstance(WDObjet instance)
	{
		m_instance = instance;
	}

	@Override
	public WDObjet getValeur()
	{
		return m_instance;
	}
}
