/*
 * Holds one menu option's display state and pushes it onto an Android MenuItem when its menu is
 * rebuilt. Every setter that changes the display asks the owning menu to rebuild through majMenu,
 * which does nothing until setConteneurMenu has attached the option. Selection arrives as a pcode
 * from WDMenu.selectionOption and reaches the overridable selectionOptionMenu only after
 * activerEcouteurSelectionMenu has been called.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Option d'un menu : libellé, image, état (0 active, 4 grisée...), visibilité, coche, affichage dans la barre
 * d'action. Sa sélection (pcode 32) exécute selectionOptionMenu, que le code généré redéfinit, si l'écouteur a été
 * activé (activerEcouteurSelectionMenu).
 */
public class WDOptionMenu extends AbstractElement
{
	/** Pcode de la sélection d'une option de menu. */
	public static final int PCODE_SELECTION_MENU = 32;
	/** Pcode du clic, que le code passe aussi à executeTraitement pour lancer la sélection d'une option. */
	public static final int PCODE_CLIC = 18;
	/**
	 * Any other state value, such as 4, makes the option not selectable and disables its item.
	 */
	private static final int ETAT_ACTIF = 0;

	private WDMenu m_menu = null;
	private int m_nEtat = ETAT_ACTIF;
	private String m_strImage = "";
	private boolean m_bCochee = false;
	private boolean m_bDansBarreAction = false;
	private boolean m_bEcouteurSelection = false;

	// Les paramètres du constructeur viennent de la génération du code et ne changent pas le comportement de l'option
	public WDOptionMenu(boolean bValeur)
	{
	}

	public WDOptionMenu(boolean bValeur, boolean bMenuPrincipal)
	{
	}

	public void setConteneurMenu(WDMenu menu)
	{
		m_menu = menu;
		// Also registers the menu as this element's parent.
		setMonParent(menu);
	}

	public WDMenu getConteneurMenu()
	{
		return m_menu;
	}

	@Override
	public void setLibelle(String strLibelle)
	{
		super.setLibelle(strLibelle);
		majMenu();
	}

	public void setEtat(int nEtat)
	{
		m_nEtat = nEtat;
		majMenu();
	}

	public int _getEtat()
	{
		return m_nEtat;
	}

	/** Une option n'est choisissable que dans l'état actif (0). */
	public boolean isActive()
	{
		return m_nEtat == ETAT_ACTIF;
	}

	public void setImage(String strImage)
	{
		m_strImage = strImage;
		majMenu();
	}

	@Override
	public void setVisible(boolean bVisible)
	{
		super.setVisible(bVisible);
		majMenu();
	}

	public void setCochee(boolean bCochee)
	{
		m_bCochee = bCochee;
		majMenu();
	}

	public boolean isCochee()
	{
		return m_bCochee;
	}

	/** Numéro d'ordre de l'option dans l'éditeur (les options gardent l'ordre où elles sont ajoutées au menu). */
	public void setNumero(int nNumero)
	{
	}

	public void setAffichageDansActionBar(boolean bDansBarreAction)
	{
		m_bDansBarreAction = bDansBarreAction;
		majMenu();
	}

	public void activerEcouteurSelectionMenu()
	{
		m_bEcouteurSelection = true;
	}

	/** Traitement de sélection de l'option, redéfini par le code généré. */
	public void selectionOptionMenu()
	{
	}

	@Override
	protected void executerPCode(int nIdPCode)
	{
		// Both pcodes run the selection, but only once the listener is enabled; other pcodes are
		// ignored.
		if ((nIdPCode == PCODE_SELECTION_MENU || nIdPCode == PCODE_CLIC) && m_bEcouteurSelection)
			selectionOptionMenu();
	}

	/** Reporte l'état de l'option sur l'élément de menu Android qui la représente. */
	void appliquer(MenuItem item, boolean bBarreAction)
	{
		item.setEnabled(isActive());
		// An unchecked option leaves the item as remplirMenu created it, and remplirMenu adds
		// fresh items on every rebuild.
		if (m_bCochee)
			item.setCheckable(true).setChecked(true);
		// An id of 0 means no icon: either there is no project instance or no resource was found
		// for the image name.
		int nIdImage = WDProjet.getInstance() != null ? WDProjet.getInstance().getIdRessource(m_strImage) : 0;
		if (nIdImage != 0)
			item.setIcon(nIdImage);
		// Only the options menu passes true, so context menu items never get a show-as-action
		// setting.
		if (bBarreAction)
			item.setShowAsAction(m_bDansBarreAction ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
	}

	private void majMenu()
	{
		if (m_menu != null)
			m_menu.majMenu();
	}
}
