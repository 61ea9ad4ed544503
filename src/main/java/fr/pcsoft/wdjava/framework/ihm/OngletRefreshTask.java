package fr.pcsoft.wdjava.framework.ihm;

class OngletRefreshTask implements Runnable
{
	/**
	 * Référence sur l'onglet à actualiser
	 */
	private final WDOnglet onglet;

	OngletRefreshTask(final WDOnglet _onglet)
	{
		onglet = _onglet;
	}

	@Override
	public void run()
	{
		// on génère l'évènement matérialisant le changement d'onglet
		onglet.appelPCode(17);
		// on génère l'évènement matérialisant le changement d'onglet pour son conteneur
		if (onglet.conteneur != null)
		{
			((AbstractElement) onglet.conteneur).appelPCode(17);
		}
		onglet.setModifie(true);
	}
}
