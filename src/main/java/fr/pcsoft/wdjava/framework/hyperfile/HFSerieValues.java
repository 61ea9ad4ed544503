/*
 * Builds a search value for a multi-valued item from a series of values: the composite-key text
 * from ConnectionUtils, wrapped in a WDChaine. The class only holds this static method.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Valeur de recherche d'une rubrique multiple donnée sous forme de série de valeurs.
 */
public final class HFSerieValues
{
	private HFSerieValues()
	{
	}

	/**
	 * Valeur au format des clés composées : le marqueur puis les valeurs séparées.
	 */
	public static WDObjet create(HFDataAccess fichier, HFField rubrique, String[] valeurs)
	{
		return new WDChaine(ConnectionUtils.getCompositeKeyValue(fichier, rubrique, valeurs).toString());
	}
}
