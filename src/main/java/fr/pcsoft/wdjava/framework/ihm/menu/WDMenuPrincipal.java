/*
 * Connects a window's main menu to its activity's options menu. Items are built in action-bar
 * mode, so each option's own setting decides whether it shows as an action.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Menu principal d'une fenêtre : il devient le menu d'options de son activité (dans la barre d'action).
 * <p>
 * L'activité de la fenêtre le construit par creerMenuOptions (onCreateOptionsMenu) et lui transmet la sélection par
 * selectionOption (onOptionsItemSelected) ; quand une option change, le menu d'options est invalidé pour être reconstruit.
 */
public class WDMenuPrincipal extends WDMenu
{
	/** onCreateOptionsMenu : remplit le menu d'options de l'activité. */
	public boolean creerMenuOptions(Menu menu)
	{
		return remplirMenu(menu, true);
	}

	/** onOptionsItemSelected : exécute la sélection de l'option choisie ; faux si l'élément n'est pas de ce menu. */
	public boolean selectionOption(MenuItem item)
	{
		return selectionOption(item.getItemId());
	}

	@Override
	protected void majMenu()
	{
		WDFenetre fenetre = getFenetreMere();
		// With no parent window or activity yet, the change is dropped; creerMenuOptions reads the
		// current option state whenever it runs.
		Activity activite = fenetre != null ? fenetre.getActivite() : null;
		if (activite != null)
			activite.invalidateOptionsMenu();
	}
}
