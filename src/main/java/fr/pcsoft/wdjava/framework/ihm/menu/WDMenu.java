/*
 * Keeps a window menu's options in insertion order and rebuilds an Android Menu from them on
 * demand, so the displayed menu shows option state as it was at build time. Each visible option
 * becomes an item whose id is its list index plus one. The menu listens to its own items and maps
 * a clicked id back to its option to run the selection. Options call majMenu when they change, and
 * subclasses decide how the rebuild happens.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.ihm.de;

import java.util.ArrayList;
import java.util.List;

/**
 * Base des menus d'une fenêtre (menu principal, menus contextuels) : la liste de leurs options, et la construction
 * du menu Android correspondant à partir de l'état courant des options (libellé, image, état, visibilité, coche).
 */
public abstract class WDMenu extends AbstractElement implements MenuItem.OnMenuItemClickListener
{
	/**
	 * The index in this list gives both the item id and the item order in remplirMenu, so
	 * insertion order matters.
	 */
	private final List<WDOptionMenu> m_options = new ArrayList<WDOptionMenu>();

	/** Ajoute une option au menu (appelé par initialiserSousObjets du code généré). */
	public void ajouterMenu(WDOptionMenu option)
	{
		m_options.add(option);
		// Lets the option ask this menu to rebuild through majMenu whenever it changes.
		option.setConteneurMenu(this);
	}

	public List<WDOptionMenu> getOptions()
	{
		return m_options;
	}

	/** Style des options au repos : couleur du texte, couleur du fond, police (présentation, non reportée sur le menu Android). */
	public void setStyleOptionRepos(int nCouleurTexte, int nCouleurFond, de police)
	{
	}

	/** Style des options survolées (présentation, non reportée sur le menu Android). */
	public void setStyleOptionSurvol(int nCouleurTexte, int nCouleurFond, de police)
	{
	}

	/**
	 * Remplit le menu Android avec les options visibles du menu ; l'identifiant d'un élément est le rang de son option
	 * (base 1). Rend vrai si le menu a au moins un élément.
	 */
	protected boolean remplirMenu(Menu menu, boolean bBarreAction)
	{
		// The menu is cleared and rebuilt from scratch. Hidden options are skipped but keep their
		// ids: with the second of three options hidden, the items get ids 1 and 3.
		menu.clear();
		for (int i = 0; i < m_options.size(); i++)
		{
			WDOptionMenu option = m_options.get(i);
			if (!option.isVisible())
				continue;
			MenuItem item = menu.add(Menu.NONE, i + 1, i, option.getLibelle().getString());
			option.appliquer(item, bBarreAction);
			item.setOnMenuItemClickListener(this);
		}
		return menu.size() > 0;
	}

	/** Option qui correspond à l'élément d'identifiant nId d'un menu rempli par remplirMenu ; null sinon. */
	protected WDOptionMenu getOption(int nId)
	{
		// Reverses the id mapping; ids outside 1..size, such as 0, give null.
		return (nId >= 1 && nId <= m_options.size()) ? m_options.get(nId - 1) : null;
	}

	/** Sélection de l'élément d'identifiant nId : exécute la sélection de son option si elle est visible et active. */
	public boolean selectionOption(int nId)
	{
		WDOptionMenu option = getOption(nId);
		if (option == null)
			return false;
		// A known option that is hidden or greyed still returns true without running anything, so
		// the click counts as handled.
		if (option.isVisible() && option.isActive())
			option.appelPCode(WDOptionMenu.PCODE_SELECTION_MENU);
		return true;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		return selectionOption(item.getItemId());
	}

	/** Une option a changé : le menu affiché doit être reconstruit. */
	protected void majMenu()
	{
	}
}
