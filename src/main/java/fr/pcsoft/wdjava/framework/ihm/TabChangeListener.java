package fr.pcsoft.wdjava.framework.ihm;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener
{

	private final WDOnglet onglet;

	TabChangeListener(final WDOnglet _onglet)
	{
		onglet = _onglet;
	}

	@Override
	public void onTabChanged(String _tabId)
	{
		// si le changement d'onglet n'est pas à ignorer
		if (!onglet.ignorerChangementOnglet)
		{
			// on genere l'evenement matérialisant le changement d'onglet
			onglet.appelPCode(17);
			// on genere l'evenement matérialisant le changement d'onglet pour son conteneur
			if (onglet.conteneur != null)
			{
				((AbstractElement) onglet.conteneur).appelPCode(17);
			}
			onglet.setModifie(true);
		}
	}
}
