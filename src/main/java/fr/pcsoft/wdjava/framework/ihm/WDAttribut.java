package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Attribut relié à une propriété d'un champ (ButtonControl.getAttribut).
 */
public interface WDAttribut
{
	/** Valeur de l'attribut quand la ligne n'en a pas, null s'il n'en a pas. */
	public WDObjet getValeurDefautAttribut();
}
