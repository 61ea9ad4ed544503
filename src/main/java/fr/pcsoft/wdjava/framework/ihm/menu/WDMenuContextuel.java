/*
 * Context menu for a field. As the view's context menu creator, it rebuilds its items from the
 * visible options each time the menu opens, with an optional header title. Clicks come back
 * through the listener that WDMenu sets on each item.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import android.view.ContextMenu;
import android.view.View;

/**
 * Menu contextuel d'un champ : il s'ouvre par un appui long sur la vue du champ (attacherVue), avec les options
 * visibles au moment de l'ouverture ; le choix d'une option exécute sa sélection.
 */
public class WDMenuContextuel extends WDMenu implements View.OnCreateContextMenuListener
{
	private String m_strTitreMenu = "";

	public void setTitreMenu(String strTitre)
	{
		m_strTitreMenu = strTitre;
	}

	/** Vrai si le menu s'affiche dans la barre d'action ; sinon (par défaut) c'est un menu contextuel flottant. */
	public boolean isModeActionBar()
	{
		return false;
	}

	/** Branche le menu sur la vue d'un champ : un appui long sur la vue l'ouvre. */
	public void attacherVue(View vue)
	{
		vue.setOnCreateContextMenuListener(this);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View vue, ContextMenu.ContextMenuInfo info)
	{
		// An empty title means no header.
		if (!m_strTitreMenu.equals(""))
			menu.setHeaderTitle(m_strTitreMenu);
		// False disables show-as-action settings, which only apply to the options menu.
		remplirMenu(menu, false);
	}
}
