/*
 * Runs the inventory app's main Android screen: a scrolling list of menu entries built from a
 * fixed catalogue, an options menu, and a context menu for reordering entries or switching them
 * off. declarerGlobale fills the catalogue MatriuMenu and the default order string, then calls
 * fWD_carregarMenuPrincipal. That method rebuilds the list from the comma-separated codes
 * persisted under CadenaMenu, or from the whole catalogue when that value is empty. Tapping a row
 * opens the feature tied to its code or, while ModeEdicioMenu is true, flips the row's active
 * flag. Leaving edit mode through the Editar option calls fWD_desarMenuPrincipal before reloading,
 * so the edited order is persisted first. Three edit fields placed outside the window are named as
 * targets when XCombo is opened and act on their value when they lose focus.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDSerie;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.hyperfile.WDSourceDonnees;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.action.WDActionPredefinie;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.de;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * <p>
 * La classe des masques
 *   Android.
 * </p>
 * 
 * Composant mobile IHM : Fenêtre
 */
public class GWDFMenuAndroid
	extends WDFenetre
{
   // Attributs
	public WDObjet vWD_ModeEdicioMenu = WDVarNonAllouee.ref;
	/**
	 * Like every attribute in this group, this holds WDVarNonAllouee.ref until declarerGlobale
	 * assigns a real variable, so no method may read it before that method has run.
	 */
	public WDObjet vWD_TipusDocumentAlAfegirVenda = WDVarNonAllouee.ref;
	public WDObjet vWD_SerieAlAfegirVenda = WDVarNonAllouee.ref;
	/**
	 * Catalogue of menu entries, one row per entry with four columns: code, image file, title and
	 * description. Load and save both treat its last row as the exit entry and keep it out of the
	 * editable order.
	 */
	public WDObjet vWD_MatriuMenu = WDVarNonAllouee.ref;
	/**
	 * Default order string built from MatriuMenu in declarerGlobale. It uses the same comma-separated
	 * format as fWD_desarMenuPrincipal so the two can be compared directly.
	 */
	public WDObjet vWD_OrdreMenuBase = WDVarNonAllouee.ref;
	public WDObjet vWD_gsCodiBarresLlegit = WDVarNonAllouee.ref;
	/**
	 * Data source named in hExecuteRequeteSQL when code 400 sets units, prices and amounts to
	 * zero.
	 */
	public WDObjet vWD_ReqPosoACero = WDVarNonAllouee.ref;
	/**
	 * Data source used by code 500 for the DELETE that removes every Inventario row.
	 */
	public WDObjet vWD_ReqEsborroInventari = WDVarNonAllouee.ref;
	/**
	 * Row count of MatriuMenu, taken once in declarerGlobale to bound the loop that builds
	 * OrdreMenuBase.
	 */
	public WDObjet vWD_j = WDVarNonAllouee.ref;
	// Champs
	public GWDMenuPrincipal mWD_MenuPrincipal;
	public GWDSAI_unitats mWD_SAI_unitats;
	/**
	 * Edit field placed outside the window that XCombo is pointed at for the language choice; its
	 * sortieChamp applies and persists the language.
	 */
	public GWDSAI_Llengua mWD_SAI_Llengua;
	/**
	 * Edit field placed outside the window that is named as the XCombo target for code 100; losing
	 * focus while it holds a value starts fWD_emissioInventari.
	 */
	public GWDSAI_ValorSeleccionadoFiltro mWD_SAI_ValorSeleccionadoFiltro;
	/**
	 * Options menu with exit, database, language and about entries; the Editar context option
	 * disables its language entry while edit mode is on.
	 */
	public GWDM_Menu mWD__Menu;
	/**
	 * Context menu attached to the list in GWDMenuPrincipal.initialiserObjet; it holds Editar, the
	 * four move options and the default-menu option.
	 */
	public GWDMMenuContextuel1 mWD_MenuContextuel1;

   // Actions
	public void fWD_inicialitzarMenu()
	{
		// Paired with finExecProcLocale in the finally block, so the procedure context is closed
		// even if the dialog or the reload throws.
		initExecProcLocale("InicialitzarMenu");
		try
		{
			// Only a result of 1 from fWD_xOuiNon resets anything. The saved order is then
			// replaced by an empty value, which makes the next load fall back to the full
			// catalogue, and the list is rebuilt at once instead of waiting for the next load.
			if(GWDCPProcediments_Android.fWD_xOuiNon(new WDChaineA("El menú actual será sustituido por el Menú predeterminado Original de iGes"), new WDChaineA("¿Deseas usar el Menú Predeterminado?")).opEgal(1))
			{
				WDAPIPersist.sauveParametre((new WDChaineA("CadenaMenu")).getString(), (new WDChaineA("")).getString());
				// Reload uses the current ModeEdicioMenu, so in edit mode the list shows every
				// catalogue entry active and without the exit row.
				fWD_carregarMenuPrincipal();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Rebuilds the list from scratch: each call first empties it, then adds rows as tab-separated
	 * strings of code, image, title, description and an active flag of 1 or 0. The catalogue's
	 * last row is handled apart from the rest. It is appended after all other rows, active, and
	 * only outside edit mode, so in edit mode it can be neither moved nor switched off.
	 */
	public void fWD_carregarMenuPrincipal()
	{
		initExecProcLocale("CarregarMenuPrincipal");
		WDObjet vWD_Cadena = new WDChaineA();
		WDObjet vWD_Tamany = new WDEntier();
		WDObjet vWD_p = new WDEntier();
		WDChaineA vWD_s = new WDChaineA();
		try
		{
			// Default "" when CadenaMenu was never saved; that value selects the full-catalogue
			// branch below.
			vWD_Cadena.setValeur(WDAPIPersist.chargeParametre((new WDChaineA("CadenaMenu")).getString(), (new WDChaineA("")).getString()));
			// Tamany is the catalogue row count; the loops below stop at Tamany-1 because row
			// Tamany is the exit entry added at the end.
			vWD_Tamany.setValeur(WDAPITableau.tableauOccurrence(vWD_MatriuMenu));
			// Emptying first is needed because the Editar option calls this after every mode
			// change; without it rows would pile up on each call.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_MenuPrincipal);
			// Empty saved order: every catalogue row but the last goes in, in catalogue order, all
			// active.
			if(vWD_Cadena.opEgal(""))
			{
				for(WDObjet i = new WDEntier8(1); i.opInfEgal(vWD_Tamany.opMoins(1)); i.opInc())
				{
					// Row i becomes "code\timage\ttitle\tdescription\t1", e.g. the first catalogue
					// row gives "010\tEfectuarInventario.png\t…\t…\t1".
					WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_MenuPrincipal, vWD_MatriuMenu.get(i, 1).opPlus("\t").opPlus(vWD_MatriuMenu.get(i, 2)).opPlus("\t").opPlus(vWD_MatriuMenu.get(i, 3)).opPlus("\t").opPlus(vWD_MatriuMenu.get(i, 4)).opPlus("\t").opPlus(1).getString());
				}
			}
			else
			{
				// Set to null first so the finally block can tell whether the walk was ever
				// started.
				IWDParcours vWD_parc = null;
				try
				{
					// Walks the comma-separated codes of the saved string, e.g. "020,010" gives
					// "020" then "010".
					vWD_parc = (WDParcoursSousChaine.pourTout(vWD_s, vWD_Cadena.getString(), (new WDChaineA(",")).getString(), 2));
					// Each pass puts the next code in the walk variable; codes come in saved
					// order, and that order becomes the display order.
					while(vWD_parc.testParcours())
					{
						// Looks up the catalogue row whose column 1 equals the current code; only
						// a positive row number adds the entry, so a saved code no longer in the
						// catalogue is dropped.
						vWD_p.setValeur(WDAPITableau.tableauCherche(vWD_MatriuMenu, 2, new WDObjet[] {new WDEntier(1), vWD_parc.getVariableParcours()}));
						if(vWD_p.opSup(0))
						{
							// The active flag is 1 for each saved code, since
							// fWD_desarMenuPrincipal writes only active codes.
							WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_MenuPrincipal, vWD_MatriuMenu.get(vWD_p, 1).opPlus("\t").opPlus(vWD_MatriuMenu.get(vWD_p, 2)).opPlus("\t").opPlus(vWD_MatriuMenu.get(vWD_p, 3)).opPlus("\t").opPlus(vWD_MatriuMenu.get(vWD_p, 4)).opPlus("\t").opPlus(1).getString());
						}
					}
				}
				finally
				{
					// Ends the substring walk even when a row insert throws.
					if(vWD_parc != null)
					{
						vWD_parc.finParcours();
					}
				}
				// In edit mode the user must also see switched-off entries, so catalogue rows
				// whose code does not occur in the saved string are appended after the saved ones.
				// Example: saved "020,010" in edit mode lists 020 and 010 active, then 100, 200,
				// 300, 400, 500 and 600 inactive.
				if(vWD_ModeEdicioMenu.getBoolean())
				{
					for(WDObjet i = new WDEntier8(1); i.opInfEgal(vWD_Tamany.opMoins(1)); i.opInc())
					{
						if(WDAPIChaine.chaineOccurrence(vWD_Cadena, vWD_MatriuMenu.get(i, 1)).opEgal(0))
						{
							// Flag 0 marks the row as switched off; a tap in edit mode
							// (selectionLigne) can turn it back on.
							WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_MenuPrincipal, vWD_MatriuMenu.get(i, 1).opPlus("\t").opPlus(vWD_MatriuMenu.get(i, 2)).opPlus("\t").opPlus(vWD_MatriuMenu.get(i, 3)).opPlus("\t").opPlus(vWD_MatriuMenu.get(i, 4)).opPlus("\t").opPlus(0).getString());
						}
					}
				}
			}
			// Outside edit mode the exit row always ends the list, whatever the saved order. It
			// never enters CadenaMenu through the Editar option, because the list saved there was
			// loaded in edit mode and lacks it.
			if(!vWD_ModeEdicioMenu.getBoolean())
			{
				// Uses row Tamany directly, the catalogue's last row, whose code in the literal is
				// 999.
				WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_MenuPrincipal, vWD_MatriuMenu.get(vWD_Tamany, 1).opPlus("\t").opPlus(vWD_MatriuMenu.get(vWD_Tamany, 2)).opPlus("\t").opPlus(vWD_MatriuMenu.get(vWD_Tamany, 3)).opPlus("\t").opPlus(vWD_MatriuMenu.get(vWD_Tamany, 4)).opPlus("\t").opPlus(1).getString());
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	/**
	 * Saves the codes of the active rows, in displayed order, as "code,code,..." under
	 * CadenaMenu. The codes are joined by commas, matching the format of OrdreMenuBase.
	 */
	public void fWD_desarMenuPrincipal()
	{
		initExecProcLocale("DesarMenuPrincipal");
		WDObjet vWD_Cadena = new WDChaineA();
		WDObjet vWD_Tamany = new WDEntier();
		try
		{
			// Starts empty so the first code gets no leading comma, as the example below shows.
			vWD_Cadena.setValeur("");
			// Counts the rows on display, so the saved order is the order left by any Subir, Bajar
			// or move-to-end operations.
			vWD_Tamany.setValeur(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_MenuPrincipal));
			for(WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_Tamany); vWD_i.opInc())
			{
				// Reads each row's active flag by attribute name; rows flipped to false by
				// selectionLigne in edit mode are skipped.
				if(mWD_MenuPrincipal.get(vWD_i).get("ATT_ActiuElementMenu").opEgal(true))
				{
					// Example: active rows 020 then 010 give "020,010". Inactive rows are left
					// out, and that is how a switched-off entry stays hidden after reload.
					vWD_Cadena.setValeur(vWD_Cadena.opPlus(new WDChaineOptionnelle(",").opPlus(mWD_MenuPrincipal.get(vWD_i).get("ATT_CodiElementMenu"))));
				}
			}
			// If the result equals the full default order ("010,020,100,200,300,400,500,600"), an
			// empty value is stored. Loading then shows every catalogue row, including rows added
			// to MatriuMenu later. If every row is switched off, the string is also empty and the
			// full default menu comes back.
			if(vWD_OrdreMenuBase.opEgal(vWD_Cadena))
			{
				WDAPIPersist.sauveParametre((new WDChaineA("CadenaMenu")).getString(), (new WDChaineA("")).getString());
			}
			else
			{
				// Any other order is stored as built, e.g. "020,010" after moving 020 to the top
				// and switching the six other entries off.
				WDAPIPersist.sauveParametre((new WDChaineA("CadenaMenu")).getString(), vWD_Cadena.getString());
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

   // Code de déclaration des variables globales
	@Override
	public void declarerGlobale(WDObjet [] p_param_vWD_)
	{
		// Starts outside edit mode; among the shown methods only the Editar context option changes
		// this flag.
		vWD_ModeEdicioMenu = new WDBooleen();
		vWD_ModeEdicioMenu.setValeur(false);
		ajouterVariableGlobale("ModeEdicioMenu", vWD_ModeEdicioMenu);
		vWD_TipusDocumentAlAfegirVenda = new WDChaineA();
		vWD_TipusDocumentAlAfegirVenda.setValeur("");
		ajouterVariableGlobale("TipusDocumentAlAfegirVenda", vWD_TipusDocumentAlAfegirVenda);
		vWD_SerieAlAfegirVenda = new WDChaineA();
		vWD_SerieAlAfegirVenda.setValeur("");
		ajouterVariableGlobale("SerieAlAfegirVenda", vWD_SerieAlAfegirVenda);
		vWD_MatriuMenu = new WDTableauSimple(2, new int[] {8, 4}, 0, 19);
		// Each row is code, image file, title and description. Most titles and descriptions come
		// from WDChaineMultilangue.getString, whose four arguments hold the French, Spanish,
		// English and Catalan text in that order. The code strings are what selectionLigne
		// converts with val to dispatch, e.g. "010" becomes 10.
		vWD_MatriuMenu.setValeur(new WDSerie(new WDObjet[] {new WDSerie(new WDObjet[] {new WDChaineA("010"),new WDChaineA("EfectuarInventario.png"),new WDChaineU(WDChaineMultilangue.getString("Effectuer des inventaires", "Efectuar inventario", "Perform inventory", "Fer l'inventari")),new WDChaineU(WDChaineMultilangue.getString("Commencer ou continuer la lecture des données du stockage", "Inicia o continua la lectura de datos de productos del almacén", "Start or continue reading data products from storage", "Començar o continuar la lectura de productes del magatzem"))}),new WDSerie(new WDObjet[] {new WDChaineA("020"),new WDChaineA("VisualizarInventario.png"),new WDChaineU(WDChaineMultilangue.getString("Voir l'inventaire", "Visualizar inventario", "View inventory", "Veure l'inventari")),new WDChaineU(WDChaineMultilangue.getString("Consultation, modifie ou annule les registres d'inventaire", "Consulta, modifica o anula registros del inventario", "View, edit or delete inventory records", "Consulta, modifica o esborra registres de l'inventari"))}),new WDSerie(new WDObjet[] {new WDChaineA("100"),new WDChaineA("ImprimirInventario.png"),new WDChaineU(WDChaineMultilangue.getString("Impression de l'inventaire", "Imprimir inventario", "Print inventory", "Imprimir inventari")),new WDChaineU(WDChaineMultilangue.getString("Génère un document HTML avec des informations d'inventaire en cours", "Genera un documento html con la información del inventario actual", "Generates a html document with current inventory information", "Genera un document html amb la informació de l'inventari actual"))}),new WDSerie(new WDObjet[] {new WDChaineA("200"),new WDChaineA("ImportarProductos.png"),new WDChaineU(WDChaineMultilangue.getString("Importation de produits", "Importar productos", "Import products", "Importar productes")),new WDChaineU(WDChaineMultilangue.getString("Importer les données provenant des produits du logiciel de gestion ou ERP", "Importa datos de los productos de su programa de gestión o ERP", "Import data from the products of the management software or ERP", "Importar les dades de productes del programa de gestió o ERP"))}),new WDSerie(new WDObjet[] {new WDChaineA("300"),new WDChaineA("ExportarInventario.png"),new WDChaineU(WDChaineMultilangue.getString("Exportation du inventaire", "Exportar inventario", "Export inventory", "Exportar inventari")),new WDChaineU(WDChaineMultilangue.getString("Exporter les données du inventaire pour intégrer dans le logiciel de gestion ou ERP", "Exportar los datos del inventario para incorporarlos a su programa de gestión o ERP", "Export inventory data to incorporate into management software or ERP", "Exportar les dades de l'inventari per poder incorporar al programa de gestió o ERP"))}),new WDSerie(new WDObjet[] {new WDChaineA("400"),new WDChaineA("PonerACero.png"),new WDChaineU(WDChaineMultilangue.getString("Zéro stock", "Poner a cero el inventario", "Zero inventory", "Posar a zero l'inventari")),new WDChaineU(WDChaineMultilangue.getString("Efface les données des unités existantes afin que on peut faire un nouvel inventaire", "Pone a cero los datos de unidades de stock actuales para poder volver a realizar un nuevo inventario", "Clears data from existing stock units so they can go make a new inventory", "Posa a zero les dades de unitats de estoc de cara a poder fer un altre inventari"))}),new WDSerie(new WDObjet[] {new WDChaineA("500"),new WDChaineA("BorrarInventario.png"),new WDChaineU(WDChaineMultilangue.getString("Supprimer l'inventaire", "Borrar inventario", "Delete inventory", "Esborrar el inventari")),new WDChaineU(WDChaineMultilangue.getString("Supprime toutes les données d'inventaire et les produits", "Elimina todos los datos del inventario incluidos los productos !!!CUIDADO!!!", "Removes all inventory data including products", "Esborra totes les dades de l'inventari inclosos els productes"))}),new WDSerie(new WDObjet[] {new WDChaineA("600"),new WDChaineA("Inventario_2.png"),new WDChaineA("Inventario 2"),new WDChaineA("Información sobre el nuevo programa Inventario2")}),new WDSerie(new WDObjet[] {new WDChaineA("999"),new WDChaineA("salir.png"),new WDChaineU(WDChaineMultilangue.getString("Sortir", "Salir de inventario", "Exit", "Sortir")),new WDChaineU(WDChaineMultilangue.getString("Ferme le programme pour récupérer l'espace mémoire occupé par l'application", "Cerrar el programa para recuperar el espacio de memoria que ocupa la aplicación", "Close the program to recover the memory space occupied by the application", "Tanca el programa per recuperar l'espai de memòria que ocupa l'aplicació"))})}));
		ajouterVariableGlobale("MatriuMenu", vWD_MatriuMenu);
		// Left empty here and filled by the loop below; it must be complete before any call to
		// fWD_desarMenuPrincipal, which compares against it.
		vWD_OrdreMenuBase = new WDChaineA();
		ajouterVariableGlobale("OrdreMenuBase", vWD_OrdreMenuBase);
		vWD_gsCodiBarresLlegit = new WDChaineA();
		vWD_gsCodiBarresLlegit.setValeur("");
		ajouterVariableGlobale("gsCodiBarresLlegit", vWD_gsCodiBarresLlegit);
		vWD_ReqPosoACero = new WDSourceDonnees("ReqPosoACero");
		ajouterVariableGlobale("ReqPosoACero", vWD_ReqPosoACero);
		vWD_ReqEsborroInventari = new WDSourceDonnees("ReqEsborroInventari");
		ajouterVariableGlobale("ReqEsborroInventari", vWD_ReqEsborroInventari);
		vWD_j = new WDEntier();
		vWD_j.setValeur(WDAPITableau.tableauOccurrence(vWD_MatriuMenu));
		ajouterVariableGlobale("j", vWD_j);
		// Runs from 1 to rows minus 1, e.g. 9 rows give "010,...,600". Exit is left out exactly
		// as in the load and save loops, otherwise the comparison in fWD_desarMenuPrincipal would
		// never match.
		for(WDObjet i = new WDEntier8(1); i.opInfEgal(vWD_j.opMoins(1)); i.opInc())
		{
			// Example: after 010 and 020 the string is "010,020"; the third row then gives
			// "010,020,100".
			vWD_OrdreMenuBase.setValeur(vWD_OrdreMenuBase.opPlus(new WDChaineOptionnelle(",").opPlus(vWD_MatriuMenu.get(i, 1))));
		}
		// Runs after MatriuMenu and ModeEdicioMenu are set, because the load reads both.
		fWD_carregarMenuPrincipal();
		// The result of fWD_connectaBaseDades goes into the project-wide flag
		// GWDPinventario.vWD_gbAndroBDActiva, only after the menu list has been filled.
		GWDPinventario.vWD_gbAndroBDActiva.setValeur(GWDCPProcediments_Android.fWD_connectaBaseDades());
	}

   // Code d'initialisation des champs et des variables
	@Override
	public void init()
	{
		super.init();
		WDObjet vWD_MissatgeInicial = new WDBooleen();
		// The stored value defaults to 0 when the parameter is missing, which converts to false,
		// so the notice window opens on the first run.
		vWD_MissatgeInicial.setValeur(WDAPIPersist.chargeParametre((new WDChaineA("AvisInventario2Mostrat")).getString(), (new WDEntier(0)).getString()));
		if(!vWD_MissatgeInicial.getBoolean())
		{
			// The flag is stored as 1 before QuantA opens, so the notice appears only once,
			// however that window is left.
			WDAPIPersist.sauveParametre((new WDChaineA("AvisInventario2Mostrat")).getString(), (new WDEntier(1)).getString());
			WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_QuantA, new WDObjet[] {new WDBooleen(true)});
		}
	}

   // Code de priseDeFocus
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		WDObjet vWD_retscanner = new WDChaineA();
		// Reads the value currently stored as this window's returned value and tests only its
		// first tab-separated field, e.g. "AfegirCB\t123" gives "AfegirCB".
		vWD_retscanner.setValeur(WDContexte.getMaFenetre().getValeurRenvoyee());
		if(WDAPIChaine.extraitChaine(vWD_retscanner, 1, new WDChaineA("\t")).opEgal("AfegirCB"))
		{
			// Cleared before the child window opens; otherwise every later gain of focus would
			// match again and reopen FitxaInventari.
			WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaineA(""));
			WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_FitxaInventari, new WDObjet[] {new WDChaineA("AfegirCB"), new WDChaineA("")});
		}
	}

   // Code d'activation des cases
	@Override
	public void activerEcoute()
	{
		// Focus registration; besides the window's own initialiserObjet, the initialiserObjet of
		// both menus also calls this method.
		activerEcouteurFocus();
	}

   // Création des champs de la fenêtre
	@Override
	protected void creerChamps()
	{
		// Only constructs the objects; their setup happens later in initialiserObjet, where the
		// list attaches mWD_MenuContextuel1, which must already exist by then.
		mWD_MenuPrincipal = new GWDMenuPrincipal();
		mWD_SAI_unitats = new GWDSAI_unitats();
		mWD_SAI_Llengua = new GWDSAI_Llengua();
		mWD_SAI_ValorSeleccionadoFiltro = new GWDSAI_ValorSeleccionadoFiltro();
		mWD__Menu = new GWDM_Menu();
		mWD_MenuContextuel1 = new GWDMMenuContextuel1();
	}

   // Code d'initialisation du composant
	@Override
	public void initialiserObjet()
	{
		setQuid(3366448791924757647L);
		setChecksum("1010195151");
		setNom("MenuAndroid");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", "", "", ""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 430);
		setTitre(WDChaineMultilangue.getString("Inventaire", "Inventario", "Inventory", "Inventari"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg"), 8, 0, 1);
		activerEcoute();
		// Each control is set up and then registered under its name. These names must match the
		// ones used elsewhere, such as "MenuAndroid.SAI_Llengua" passed to XCombo and the
		// attribute names read by get().
		mWD_MenuPrincipal.initialiserObjet();
		ajouter("MenuPrincipal", mWD_MenuPrincipal);
		mWD_SAI_unitats.initialiserObjet();
		ajouter("SAI_unitats", mWD_SAI_unitats);
		mWD_SAI_Llengua.initialiserObjet();
		ajouter("SAI_Llengua", mWD_SAI_Llengua);
		mWD_SAI_ValorSeleccionadoFiltro.initialiserObjet();
		ajouter("SAI_ValorSeleccionadoFiltro", mWD_SAI_ValorSeleccionadoFiltro);
		mWD__Menu.initialiserObjet();
		// The options menu and the context menu are attached through their own calls rather than
		// ajouter.
		ajouterMenuPrincipal(mWD__Menu);
		mWD_MenuContextuel1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuel1);
		terminerInitialisation();
	}

	/**
	 * Fixed window traits reported to the framework: maximised, with title bar and system bar, no
	 * automatic scroll bar and no action bar.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

   // Code généré pour l'implémentation dynamique de la fenêtre
	public static class WDActiviteFenetre
		extends WDActivite
	{
		/**
		 * Android activity wrapper; it hands the framework the MenuAndroid instance held by the
		 * project.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPinventario.ms_Project.mWD_MenuAndroid;
		}
	}

	/**
	 * Scrolling list of menu entries. Each row carries five attributes; three feed the image and
	 * two labels of the row, and two (code and active flag) have no control of their own.
	 */
	class GWDMenuPrincipal
		extends WDZoneRepetee
	{
	   // Champs et constructeur des attributs
	   // Attribut '- ATT_CodiElementMenu'
		public GWDATT_CodiElementMenu mWD_ATT_CodiElementMenu = new GWDATT_CodiElementMenu();
	   // Attribut '- ATT_ImatgeElementMenu'
		public GWDATT_ImatgeElementMenu mWD_ATT_ImatgeElementMenu = new GWDATT_ImatgeElementMenu();
	   // Attribut '- ATT_TitolElementMenu'
		public GWDATT_TitolElementMenu mWD_ATT_TitolElementMenu = new GWDATT_TitolElementMenu();
	   // Attribut '- ATT_DescripcioElementMenu'
		public GWDATT_DescripcioElementMenu mWD_ATT_DescripcioElementMenu = new GWDATT_DescripcioElementMenu();
	   // Attribut '- ATT_ActiuElementMenu'
		public GWDATT_ActiuElementMenu mWD_ATT_ActiuElementMenu = new GWDATT_ActiuElementMenu();
	   // Champ 'IMG_ImatgeElementMenu'
		public GWDIMG_ImatgeElementMenu mWD_IMG_ImatgeElementMenu = new GWDIMG_ImatgeElementMenu();
	   // Champ 'LIB_TitolElementMenu'
		public GWDLIB_TitolElementMenu mWD_LIB_TitolElementMenu = new GWDLIB_TitolElementMenu();
	   // Champ 'LIB_DescripcioElementMenu'
		public GWDLIB_DescripcioElementMenu mWD_LIB_DescripcioElementMenu = new GWDLIB_DescripcioElementMenu();

	   // Code d'initialisation de la zone répétée
		@Override
		public void initialiserSousObjets()
		{
		   // Initialisation des attributs
			super.initialiserSousObjets();
			// Attribute order here matches the column order of the tab-separated rows added in
			// fWD_carregarMenuPrincipal: code, image, title, description, active flag.
			mWD_ATT_CodiElementMenu.initialiserObjet();
			ajouterAttributZR(mWD_ATT_CodiElementMenu);
			mWD_ATT_ImatgeElementMenu.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ImatgeElementMenu);
			mWD_ATT_TitolElementMenu.initialiserObjet();
			ajouterAttributZR(mWD_ATT_TitolElementMenu);
			mWD_ATT_DescripcioElementMenu.initialiserObjet();
			ajouterAttributZR(mWD_ATT_DescripcioElementMenu);
			mWD_ATT_ActiuElementMenu.initialiserObjet();
			ajouterAttributZR(mWD_ATT_ActiuElementMenu);
		   // Initialisation des champs
			mWD_IMG_ImatgeElementMenu.initialiserObjet();
			ajouterChamp("IMG_ImatgeElementMenu", mWD_IMG_ImatgeElementMenu);
			mWD_LIB_TitolElementMenu.initialiserObjet();
			ajouterChamp("LIB_TitolElementMenu", mWD_LIB_TitolElementMenu);
			mWD_LIB_DescripcioElementMenu.initialiserObjet();
			ajouterChamp("LIB_DescripcioElementMenu", mWD_LIB_DescripcioElementMenu);
			creerAttributAuto();
		}

	   // Code d'initialisation du composant
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the list to the enclosing window instance.
			setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
			setRectCompPrincipal(0, 0, 320, 61);
			setQuid(3366448791924823198L);
			setChecksum("1005655894");
			setNom("MenuPrincipal");
			setType(30);
			setLibelle(WDChaineMultilangue.getString("", "", "", ""));
			// Gives the list the context menu holding Editar and the move options, which act on
			// the list's selected row.
			setMenuContextuel(GWDFMenuAndroid.this.mWD_MenuContextuel1);
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 426);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 317, 61);
			setBtnEnrouleDeroule(false);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Arial", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreCelluleSelection9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[] {4, 4, 4, 4}, 1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(1, 12632256);
			setCouleurCellule(-1, -1, 0, 47102);
			setDessinerLigneVide(false);
			// Selection registration, whose handler is selectionLigne below.
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

	   // Code d'activation des cases
		@Override
		public void activerEcoute()
		{
			activerEcouteurSelection();
		}

	   // Code exécuté à la sélection d'une ligne
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// In edit mode a tap only flips the row's active flag; the new value reaches
			// CadenaMenu only when the Editar option ends edit mode.
			if(GWDFMenuAndroid.this.vWD_ModeEdicioMenu.getBoolean())
			{
				mWD_ATT_ActiuElementMenu.setValeur((mWD_ATT_ActiuElementMenu.getBoolean()) ? false: true);
				// Redisplays the row so the change shows at once.
				WDAPIZoneRepetee.zoneRepeteeAffiche(this, new WDChaineA("P"));
			}
			else
			{
				// The code string is turned into a number, so "010" equals 10 and "020" equals 20;
				// a code with no branch below does nothing.
				WDObjet vWD_idItem = WDAPIChaine.val(get(this).get("ATT_CodiElementMenu"));
				if(vWD_idItem.opEgal(10))
				{
					WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_FitxaInventari, new WDObjet[] {new WDChaineA("AfegirCB"), new WDChaineA("")});
				}
				else if(vWD_idItem.opEgal(20))
				{
					WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_BrowseFitxer, new WDObjet[] {new WDChaineA("Inventario"), new WDBooleen(true)});
				}
				else if(vWD_idItem.opEgal(100))
				{
					// Opens XCombo with the name of the filter field and three choices, each a
					// label, a tab and a one-letter value (T, C or S), separated by CRLF. The
					// field named is the one whose sortieChamp calls fWD_emissioInventari when it
					// holds a value.
					WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_XCombo, new WDObjet[] {new WDChaineA(""), new WDChaineA("MenuAndroid.SAI_ValorSeleccionadoFiltro"), new WDChaineU(WDChaineMultilangue.getString("Registres du Inventary", "Registros de inventario", "Inventory records", "Registres de l'inventari")), new WDChaineU(WDChaineMultilangue.getString("Tous", "Todos", "All", "Tots")).opPlus("\t").opPlus("T").opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Avec unités", "Con unidades", "With Units", "Amb unitats")).opPlus("\t").opPlus("C").opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Avec Unités = 0", "Con unidades = 0", "With Units = 0", "Amb unitats = 0")).opPlus("\t").opPlus("S")});
				}
				else if(vWD_idItem.opEgal(400))
				{
					// Sets the title of the next window opened, here the confirmation dialog.
					WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Réinitialiser", "Puesta a cero", "Reset", "Posada a zero"));
					// Only an answer of 1 runs the update.
					if(GWDCPProcediments_Android.fWD_xOuiNon(new WDChaineA(WDChaineMultilangue.getString("Ce processus réinitialise les unités introduites lecture / scanné le fichier d'inventaire", "Este proceso pone a cero las unidades introducidas leidas/escaneadas del fichero de inventario", "This process resets the units introduced read / scanned the inventory file", "Aquest procés posa a zero les unitats introduides llegides/escanejades del fitxer de inventari")), new WDChaineA(WDChaineMultilangue.getString("Les produits NE SONT PAS SUPPRIMES, seules les unités sont réinitialisés pour recommencer la lecture", "Los productos NO SE BORRAN, únicamente se ponen a cero las unidades para volver a empezar la lectura", "The products ARE NOT DELETED, only the units are reset to start over reading", "Els productes NO S'ESBORREN, només es posen a zero les unitats per tornar a començar la lectura")), new WDChaineA("¿Quieres realmente poner a cero las unidades del inventario?")).opEgal(1))
					{
						// One SQL statement sets Unidades, Precio and Importe to 0 on every
						// Inventario row and keeps the rows. A failure shows the text from
						// erreurInfo in an error dialog; success shows an info message.
						if(!WDAPIHF.hExecuteRequeteSQL(GWDFMenuAndroid.this.vWD_ReqPosoACero, (new WDChaineA("UPDATE Inventario SET Unidades=0 , Precio=0 , Importe=0")).getString()).getBoolean())
						{
							WDAPIDialogue.erreur(WDChaineMultilangue.getString("Il ya eu une erreur en remettant à zéro les unités de l'inventaire", "Se ha producido un error poniendo a cero las unidades del inventario", "There has been an error by resetting the units of inventory", "S'ha produït un error posant a zero les unitats de l'inventari"), new String[] {WDAPIVM.erreurInfo().getString()});
						}
						else
						{
							WDAPIDialogue.info(WDChaineMultilangue.getString("Processus terminé, les unités de l'inventaire sont nuls. Vous pouvez commencer à lire à nouveau les mêmes", "Proceso finalizado, las unidades del inventario están a cero. Puedes volver a empezar la lectura del mismo", "Process finished, the units of inventory are zero. You can start reading again", "Procés finalitzat, les unitats de l'inventari estan a zero. Pots tornar a començar la lectura del mateix"));
						}
					}
				}
				else if(vWD_idItem.opEgal(500))
				{
					WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Effacement de l'inventaire", "Borrado del inventario", "Clearing the inventory", "Esborrat de l'inventari"));
					if(GWDCPProcediments_Android.fWD_xOuiNon(new WDChaineA(WDChaineMultilangue.getString("Ce processus efface l'ensemble des stocks et de toutes les données sur les produits actuels", "Este proceso BORRA TODO el inventario y todos los datos de los productos actuales", "This process erases the entire inventory and all current product data", "Aquest procés ESBORRA tot l'inventari i totes les dades dels productes actuals")), new WDChaineA(WDChaineMultilangue.getString("Voulez-vous vraiment supprimer les codes d'inventaire, des unités, des titres ...?", "¿Quieres realmente BORRAR el inventario, codigos, unidades, titulos...?", "Do you really want DELETE the inventory codes, units, titles ...?", "Vols realment ESBORRAR l'inventari, codis, unitats, títols ...?"))).opEgal(1))
					{
						// Removes every Inventario row, products included, unlike code 400, which
						// only zeroes amounts.
						if(!WDAPIHF.hExecuteRequeteSQL(GWDFMenuAndroid.this.vWD_ReqEsborroInventari, (new WDChaineA("DELETE FROM Inventario")).getString()).getBoolean())
						{
							WDAPIDialogue.erreur(WDChaineMultilangue.getString("Il y a eu une erreur de supprimer l'inventaire", "Se ha producido un error borrando el inventario", "There was an error deleting the inventory", "Hi ha hagut un error esborrant l'inventari"), new String[] {WDAPIVM.erreurInfo().getString()});
						}
						else
						{
							WDAPIDialogue.info(WDChaineMultilangue.getString("Processus achevé, le fichier d'inventaire a été supprimé", "Proceso finalizado, el fichero de inventario ha sido borrado", "Process completed, the inventory file has been deleted", "Procés finalitzat, el fitxer de inventari ha estat esborrat"));
						}
					}
				}
				else if(vWD_idItem.opEgal(300))
				{
					// Codes 300 and 200 open the same SincronitzarDades window, told apart only by
					// the "Enviar" or "Rebre" argument.
					WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_SincronitzarDades, new WDObjet[] {new WDChaineA("Enviar")});
				}
				else if(vWD_idItem.opEgal(200))
				{
					WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_SincronitzarDades, new WDObjet[] {new WDChaineA("Rebre")});
				}
				else if(vWD_idItem.opEgal(600))
				{
					// Same window and argument as the one-time notice opened from init.
					WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_QuantA, new WDObjet[] {new WDBooleen(true)});
				}
				else if(vWD_idItem.opEgal(999))
				{
					// Code 999, the exit row, closes this window.
					WDAPIFenetre.ferme();
				}
			}
		}

	// Classe interne pour la gestion de l'attribut 'ATT_CodiElementMenu' de la zone répétée
		class GWDATT_CodiElementMenu
			extends WDAttributZR
		{
		   // Code d'initialisation de l'attribut de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation de l'objet
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_CodiElementMenu");
				// No control is linked, unlike the image, title and description attributes;
				// selectionLigne and fWD_desarMenuPrincipal read the value by name.
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDMenuPrincipal.this.activerEcoute();
				terminerInitialisation();
			}
		}

	// Classe interne pour la gestion de l'attribut 'ATT_ImatgeElementMenu' de la zone répétée
		class GWDATT_ImatgeElementMenu
			extends WDAttributZR
		{
		   // Code d'initialisation de l'attribut de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation de l'objet
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_ImatgeElementMenu");
				// The image control's value is the file name from catalogue column 2.
				setChampAssocie(mWD_IMG_ImatgeElementMenu);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDMenuPrincipal.this.activerEcoute();
				terminerInitialisation();
			}
		}

	// Classe interne pour la gestion de l'attribut 'ATT_TitolElementMenu' de la zone répétée
		class GWDATT_TitolElementMenu
			extends WDAttributZR
		{
		   // Code d'initialisation de l'attribut de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation de l'objet
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_TitolElementMenu");
				// The title from catalogue column 3 becomes the caption of LIB_TitolElementMenu.
				setChampAssocie(mWD_LIB_TitolElementMenu);
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDMenuPrincipal.this.activerEcoute();
				terminerInitialisation();
			}
		}

	// Classe interne pour la gestion de l'attribut 'ATT_DescripcioElementMenu' de la zone répétée
		class GWDATT_DescripcioElementMenu
			extends WDAttributZR
		{
		   // Code d'initialisation de l'attribut de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation de l'objet
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_DescripcioElementMenu");
				// The description from catalogue column 4 becomes the caption of
				// LIB_DescripcioElementMenu.
				setChampAssocie(mWD_LIB_DescripcioElementMenu);
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDMenuPrincipal.this.activerEcoute();
				terminerInitialisation();
			}
		}

	// Classe interne pour la gestion de l'attribut 'ATT_ActiuElementMenu' de la zone répétée
		class GWDATT_ActiuElementMenu
			extends WDAttributZR
		{
		   // Code d'initialisation de l'attribut de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation de l'objet
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setNom("ATT_ActiuElementMenu");
				// Also without a linked control; this is the flag flipped in edit mode and tested
				// when saving, with 1 or 0 coming from the row strings.
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDMenuPrincipal.this.activerEcoute();
				terminerInitialisation();
			}
		}

	// Classe interne pour la gestion du champ 'IMG_ImatgeElementMenu' de la zone répétée
		class GWDIMG_ImatgeElementMenu
			extends WDChampImage
		{
		   // Code d'initialisation du champ de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation du composant
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setQuid(3366448791925216414L);
				setChecksum("1006037557");
				setNom("IMG_ImatgeElementMenu");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", "", "", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(8, 7);
				setTailleInitiale(48, 48);
				setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(2424838, 0, true, 2500);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
				setCadreExterieur(1, -1, -218103808, -251658240, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

		   // Code d'activation des cases
			@Override
			public void activerEcoute()
			{
			}
		}

	// Classe interne pour la gestion du champ 'LIB_TitolElementMenu' de la zone répétée
		class GWDLIB_TitolElementMenu
			extends WDLibelle
		{
		   // Code d'initialisation du champ de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation du composant
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setQuid(3366448791925281950L);
				setChecksum("1006100813");
				setNom("LIB_TitolElementMenu");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
				// Design-time caption, replaced on each row by the title attribute.
				setLibelle(WDChaineMultilangue.getString("Opción numero 1", "Opción numero 1", "Opción numero 1", "Opción numero 1"));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(66, 1);
				setTailleInitiale(249, 25);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(3355443, -1, creerPolice("Arial", -11.0, 1), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

		   // Code d'activation des cases
			@Override
			public void activerEcoute()
			{
			}
		}

	// Classe interne pour la gestion du champ 'LIB_DescripcioElementMenu' de la zone répétée
		class GWDLIB_DescripcioElementMenu
			extends WDLibelle
		{
		   // Code d'initialisation du champ de zone répétée
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
			}

		   // Code d'initialisation du composant
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setQuid(3366448791925347486L);
				setChecksum("1006166349");
				setNom("LIB_DescripcioElementMenu");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
				// Design-time caption, replaced on each row by the description attribute.
				setLibelle(WDChaineMultilangue.getString("Esta es la descripción del elemento de menu", "Esta es la descripción del elemento de menu", "Esta es la descripción del elemento de menu", "Esta es la descripción del elemento de menu"));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(66, 28);
				setTailleInitiale(249, 32);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice("Arial", -7.0, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

		   // Code d'activation des cases
			@Override
			public void activerEcoute()
			{
			}
		}
	}

	class GWDSAI_unitats
		extends WDChampSaisieSimple
	{
	   // Code d'initialisation des sous-objets
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	   // Code d'initialisation du composant
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
			setRectLibelle(0, 2, 144, 48);
			setRectCompPrincipal(144, 2, 172, 48);
			setQuid(3366488340508071315L);
			setChecksum("1530037362");
			setNom("SAI_unitats");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("Champ de saisie", "", "Edit control", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// A negative x places the field left of the 320-wide window, so it is not seen.
			setPositionInitiale(-333, 105);
			setTailleInitiale(316, 52);
			setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", "", "", ""));
			setNumTab(2);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "", "", "")));
			setParamBtnActionClavier(0, WDChaineMultilangue.getString("", "", "", ""));
			setPresenceLibelle(true);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[] {10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

	   // Code d'activation des cases
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDSAI_Llengua
		extends WDChampSaisieSimple
	{
	   // Code d'initialisation des sous-objets
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	   // Code d'initialisation du composant
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
			setRectLibelle(0, 2, 144, 48);
			setRectCompPrincipal(144, 2, 172, 48);
			setQuid(3369074142576427203L);
			setChecksum("1358569320");
			setNom("SAI_Llengua");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("Champ de saisie", "", "Edit control", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// A negative x places this field outside the window as well; it exists to receive the
			// language value.
			setPositionInitiale(-345, 175);
			setTailleInitiale(316, 52);
			setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", "", "", ""));
			setNumTab(3);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "", "", "")));
			setParamBtnActionClavier(0, WDChaineMultilangue.getString("", "", "", ""));
			setPresenceLibelle(true);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[] {10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

	   // Code d'activation des cases
		@Override
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}

	   // Code exécuté à la perte du focus du champ
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			WDObjet vWD_Llegit = new WDEntier();
			// Text that val reads as 0 leaves the language unchanged.
			vWD_Llegit.setValeur(WDAPIChaine.val(this));
			if(vWD_Llegit.opDiff(0))
			{
				// Picking the language already active redoes nothing.
				if(GWDPinventario.vWD_LlenguaActiva.opDiff(vWD_Llegit))
				{
					GWDPinventario.vWD_LlenguaActiva.setValeur(vWD_Llegit);
					// The four values match the language list passed to XCombo from
					// MENU_ConfigurariGes: 201 Català, 7 Español, 3 English, 5 Français.
					if(GWDPinventario.vWD_LlenguaActiva.opEgal(201))
					{
						WDAPIVM.nation(201);
					}
					else if(GWDPinventario.vWD_LlenguaActiva.opEgal(5))
					{
						WDAPIVM.nation(5);
					}
					else if(GWDPinventario.vWD_LlenguaActiva.opEgal(7))
					{
						WDAPIVM.nation(7);
					}
					else if(GWDPinventario.vWD_LlenguaActiva.opEgal(3))
					{
						WDAPIVM.nation(3);
					}
					// This call runs for every accepted nonzero value, including values outside
					// the four listed above.
					WDAPIVM.nation(GWDPinventario.vWD_LlenguaActiva.getInt());
					WDAPIFenetre.utilise(GWDPinventario.ms_Project.mWD_MenuAndroid);
					// Persisted under Llengua, so the choice is kept for later sessions.
					WDAPIPersist.sauveParametre((new WDChaineA("Llengua")).getString(), GWDPinventario.vWD_LlenguaActiva.getString());
				}
			}
		}
	}

	class GWDSAI_ValorSeleccionadoFiltro
		extends WDChampSaisieSimple
	{
	   // Code d'initialisation des sous-objets
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

	   // Code d'initialisation du composant
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
			setRectLibelle(0, 2, 206, 39);
			setRectCompPrincipal(206, 2, 61, 39);
			setQuid(3370552152148105390L);
			setChecksum("1014888337");
			setNom("SAI_ValorSeleccionadoFiltro");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("ValorSeleccionadoFiltro", "ValorSeleccionadoFiltro", "ValorSeleccionadoFiltro", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setTaille(0);
			setNavigable(false);
			setEtatInitial(0);
			// A negative x places this field outside the window too; only its value and focus exit
			// are used.
			setPositionInitiale(-321, 265);
			setTailleInitiale(267, 43);
			setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("", "", "", ""));
			setNumTab(-1);
			setModeAscenseur(2, 2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(false);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "", "", "")));
			setParamBtnActionClavier(0, WDChaineMultilangue.getString("", "", "", ""));
			setPresenceLibelle(true);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[] {10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9.0, 0));
			activerEcoute();
			terminerInitialisation();
		}

	   // Code d'activation des cases
		@Override
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}

	   // Code exécuté à la perte du focus du champ
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// Only a non-empty value triggers the call; the field itself is passed to
			// fWD_emissioInventari.
			if(this.opDiff(""))
			{
				GWDCPProcediments_Android.fWD_emissioInventari(this);
			}
		}
	}

	class GWDM_Menu
		extends WDMenuPrincipal
	{
	   // Code d'initialisation des sous-objets
		public GWDMSortida mWD_Sortida = new GWDMSortida(true);
		public GWDMOPT_Base_de_datos mWD_OPT_Base_de_datos = new GWDMOPT_Base_de_datos(true);
		public GWDMMENU_ConfigurariGes mWD_MENU_ConfigurariGes = new GWDMMENU_ConfigurariGes(true);
		public GWDMAcerca_de mWD_Acerca_de = new GWDMAcerca_de(true);
		@Override
		public void initialiserSousObjets()
		{
			mWD_Sortida.initialiserObjet();
			ajouterMenu(mWD_Sortida);
			mWD_OPT_Base_de_datos.initialiserObjet();
			ajouterMenu(mWD_OPT_Base_de_datos);
			mWD_MENU_ConfigurariGes.initialiserObjet();
			ajouterMenu(mWD_MENU_ConfigurariGes);
			mWD_Acerca_de.initialiserObjet();
			ajouterMenu(mWD_Acerca_de);
		}

	   // Code d'initialisation du composant
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
			setQuid(3366448791925740702L);
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-150994944, -16777215, de.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-150994944, -16777215, de.creerPolice("Tahoma", -11.0, 0));
			GWDFMenuAndroid.this.activerEcoute();
			initialiserSousObjets();
		}

		class GWDMSortida
			extends WDOptionMenu
		{
			public GWDMSortida(boolean bValeur)
			{
				// Options-menu entries pass true as a second constructor argument; the
				// context-menu entries call super(bValeur) alone.
				super(bValeur, true);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3366448791925806238L);
				setNom("Sortida");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Fermer", "Salir", "Exit", "Sortir"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Sortir.png", "C:\\Mes Projets Mobile\\Inventario\\Sortir.png", "C:\\Mes Projets Mobile\\Inventario\\Sortir.png", "C:\\Mes Projets Mobile\\Inventario\\Sortir.png"));
				setVisible(true);
				setCochee(false);
				setNumero(1);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDActionPredefinie.executeActionPredefinie(1, null);
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMOPT_Base_de_datos
			extends WDOptionMenu
		{
			public GWDMOPT_Base_de_datos(boolean bValeur)
			{
				super(bValeur, true);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3449531485238997574L);
				setNom("OPT_Base_de_datos");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Base de donées", "Base de datos", "Database", "Base de dades"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png", "C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png", "C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png", "C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png"));
				setVisible(true);
				setCochee(false);
				setNumero(12);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Always true in this edition: the option only shows the full-version notice
				if(new WDEntier(25).opSup(0))
				{
					WDAPIDialogue.info(WDChaineMultilangue.getString("Cette option vous permet de travailler avec différentes bases de données afin d'enregistrer en tant que de nombreux stocks que vous avez besoin (un par magasin, par jour, par entreprise, etc ...) et est réservé aux utilisateurs de la version complète.\r\nSi vous voulez travailler sans cette limitation, vous pouvez acheter la version complète dans GooglePlay.", "Esta opción permite el trabajo con diferentes bases de datos para poder guardar tantos inventarios como necesites (uno por almacén, por día, por empresa, etc...) y está reservada para los usuarios de la versión completa.\r\nSi quieres trabajar sin esta limitación, puedes adquirir la versión completa en GooglePlay.", "This option allows you to work with different databases in order to save as many stocks as you need (one per store, per day, per company, etc ...) and is reserved for users of the full version.\r\nIf you want to work without this limitation, you can purchase the full version GooglePlay.", "Aquesta opció permet el treball amb diferents bases de dades per poder guardar tants inventaris com necessitis (un per magatzem, per dia, per empresa, etc ...) i està reservada per als usuaris de la versió completa.\r\nSi vols treballar sense aquesta limitació, pots adquirir la versió completa a GooglePlay."));
				}
				else
				{
					WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_BaseDeDades);
				}
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENU_ConfigurariGes
			extends WDOptionMenu
		{
			public GWDMMENU_ConfigurariGes(boolean bValeur)
			{
				super(bValeur, true);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3366448791925937310L);
				setNom("MENU_ConfigurariGes");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Langue", "Idioma", "Language", "Idioma"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Idioma.png", "C:\\Mes Projets Mobile\\inventario\\Idioma.png", "C:\\Mes Projets Mobile\\inventario\\Idioma.png", "C:\\Mes Projets Mobile\\inventario\\Idioma.png"));
				setVisible(true);
				setCochee(false);
				setNumero(2);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Language list: each CRLF-separated line is label, numeric language value and
				// flag image, tab-separated; XCombo is given the name of the SAI_Llengua field.
				WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_XCombo, new WDObjet[] {new WDChaineA(""), new WDChaineA("MenuAndroid.SAI_Llengua"), new WDChaineU(WDChaineMultilangue.getString("Langue", "Idioma", "Langue", "Idioma")), new WDChaineA("Català\t201\tFlagCA.png\r\nEspañol\t7\tFlagES.png\r\nEnglish\t3\tFlagEN.png\r\nFrançaise\t5\tFlagFR.png")});
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMAcerca_de
			extends WDOptionMenu
		{
			public GWDMAcerca_de(boolean bValeur)
			{
				super(bValeur, true);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3366448791926002846L);
				setNom("Acerca_de");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("A propos...", "Acerca de...", "About...", "Quant a..."));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\About.png", "C:\\Mes Projets Mobile\\Inventario\\About.png", "C:\\Mes Projets Mobile\\Inventario\\About.png", "C:\\Mes Projets Mobile\\Inventario\\About.png"));
				setVisible(true);
				setCochee(false);
				setNumero(7);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_QuantA);
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}

	class GWDMMenuContextuel1
		extends WDMenuContextuel
	{
	   // Code d'initialisation des sous-objets
		public GWDMEditar mWD_Editar = new GWDMEditar(true);
		public GWDMSubir mWD_Subir = new GWDMSubir(true);
		public GWDMBajar mWD_Bajar = new GWDMBajar(true);
		public GWDMMover_al_principio mWD_Mover_al_principio = new GWDMMover_al_principio(true);
		public GWDMMover_al_final mWD_Mover_al_final = new GWDMMover_al_final(true);
		public GWDMMenu_predeterminado mWD_Menu_predeterminado = new GWDMMenu_predeterminado(true);
		@Override
		public void initialiserSousObjets()
		{
			mWD_Editar.initialiserObjet();
			ajouterMenu(mWD_Editar);
			mWD_Subir.initialiserObjet();
			ajouterMenu(mWD_Subir);
			mWD_Bajar.initialiserObjet();
			ajouterMenu(mWD_Bajar);
			mWD_Mover_al_principio.initialiserObjet();
			ajouterMenu(mWD_Mover_al_principio);
			mWD_Mover_al_final.initialiserObjet();
			ajouterMenu(mWD_Mover_al_final);
			mWD_Menu_predeterminado.initialiserObjet();
			ajouterMenu(mWD_Menu_predeterminado);
		}

	   // Code d'initialisation du composant
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
			setQuid(3366448791926068382L);
			setNom("MenuContextuel1");
			setType(40001);
			setTitreMenu(WDChaineMultilangue.getString("", "", "", ""));
			setStyleOptionRepos(-16777215, -16777215, de.creerPolice("Tahoma", -22.0, 0));
			setStyleOptionSurvol(-16777215, -16777215, de.creerPolice("Tahoma", -22.0, 0));
			GWDFMenuAndroid.this.activerEcoute();
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

		class GWDMEditar
			extends WDOptionMenu
		{
			public GWDMEditar(boolean bValeur)
			{
				super(bValeur);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3366448791926133918L);
				setNom("Editar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Editar Menu principal", "Editar Menu principal", "Editar Menu principal", "Editar Menu principal"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(10);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIVM.multitache(-1);
				// Entering edit mode: the move and default-menu options get state 0, the state
				// Editar itself starts with, and the language option gets state 4, the state the
				// move options start in. The two groups swap back when edit mode ends.
				if(GWDFMenuAndroid.this.vWD_ModeEdicioMenu.opEgal(false))
				{
					GWDFMenuAndroid.this.vWD_ModeEdicioMenu.setValeur(true);
					// The caption changes to show how to leave edit mode.
					GWDMMenuContextuel1.this.mWD_Editar.setLibelle((new WDChaineA("Terminar edición")).getString());
					GWDMMenuContextuel1.this.mWD_Bajar.setEtat(0);
					GWDMMenuContextuel1.this.mWD_Subir.setEtat(0);
					GWDMMenuContextuel1.this.mWD_Mover_al_final.setEtat(0);
					GWDMMenuContextuel1.this.mWD_Mover_al_principio.setEtat(0);
					GWDMMenuContextuel1.this.mWD_Menu_predeterminado.setEtat(0);
					GWDFMenuAndroid.this.mWD__Menu.mWD_MENU_ConfigurariGes.setEtat(4);
					WDAPIToast.toastAffiche((new WDChaineA("Modo edición activado\r\nMantén pulsado el elemento de menú que quieras modificar")).getString(), 1);
				}
				else
				{
					// Leaving edit mode: the option states go back and the current order is saved.
					GWDFMenuAndroid.this.vWD_ModeEdicioMenu.setValeur(false);
					GWDMMenuContextuel1.this.mWD_Editar.setLibelle((new WDChaineA("Editar Menú")).getString());
					GWDMMenuContextuel1.this.mWD_Bajar.setEtat(4);
					GWDMMenuContextuel1.this.mWD_Subir.setEtat(4);
					GWDMMenuContextuel1.this.mWD_Mover_al_final.setEtat(4);
					GWDMMenuContextuel1.this.mWD_Mover_al_principio.setEtat(4);
					GWDMMenuContextuel1.this.mWD_Menu_predeterminado.setEtat(4);
					GWDFMenuAndroid.this.mWD__Menu.mWD_MENU_ConfigurariGes.setEtat(0);
					// Saving must come before the reload below, because fWD_carregarMenuPrincipal
					// empties the list and rebuilds it from CadenaMenu; in the other order the
					// edits would be lost.
					GWDFMenuAndroid.this.fWD_desarMenuPrincipal();
					WDAPIToast.toastAffiche((new WDChaineA("Modo edición desactivado")).getString(), 0);
				}
				// Runs in both branches. Entering edit mode shows the inactive rows and drops the
				// exit row; leaving drops inactive rows and appends the exit row.
				GWDFMenuAndroid.this.fWD_carregarMenuPrincipal();
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMSubir
			extends WDOptionMenu
		{
			public GWDMSubir(boolean bValeur)
			{
				super(bValeur);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3366448791926264990L);
				setNom("Subir");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Subir", "Subir", "Subir", "Subir"));
				// Starts in state 4; Editar switches it to 0 only while edit mode is on.
				setEtat(4);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(5);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Moves the selected row one place up (tdPrecedent); the new order stays only in
				// the list until edit mode is left and saved.
				WDAPIZoneRepetee.zoneRepeteeDeplaceLigne(GWDFMenuAndroid.this.mWD_MenuPrincipal, -1, new WDChaineA("tdPrecedent"));
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMBajar
			extends WDOptionMenu
		{
			public GWDMBajar(boolean bValeur)
			{
				super(bValeur);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3366448791926330526L);
				setNom("Bajar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Bajar", "Bajar", "Bajar", "Bajar"));
				setEtat(4);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(6);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Moves the selected row one place down (tdSuivant).
				WDAPIZoneRepetee.zoneRepeteeDeplaceLigne(GWDFMenuAndroid.this.mWD_MenuPrincipal, -1, new WDChaineA("tdSuivant"));
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMover_al_principio
			extends WDOptionMenu
		{
			public GWDMMover_al_principio(boolean bValeur)
			{
				super(bValeur);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3366448791926461598L);
				setNom("Mover_al_principio");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Mover al principio", "Mover al principio", "Mover al principio", "Mover al principio"));
				setEtat(4);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(14);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Moves the selected row to the top, then displays row 1 so the list shows the
				// moved entry.
				WDAPIZoneRepetee.zoneRepeteeDeplaceLigne(GWDFMenuAndroid.this.mWD_MenuPrincipal, -1, new WDChaineA("tdPremier"), 65536);
				WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFMenuAndroid.this.mWD_MenuPrincipal, new WDEntier(1));
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMover_al_final
			extends WDOptionMenu
		{
			public GWDMMover_al_final(boolean bValeur)
			{
				super(bValeur);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3366448791926527134L);
				setNom("Mover_al_final");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Mover al final", "Mover al final", "Mover al final", "Mover al final"));
				setEtat(4);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(15);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				WDAPIZoneRepetee.zoneRepeteeDeplaceLigne(GWDFMenuAndroid.this.mWD_MenuPrincipal, -1, new WDChaineA("tdDernier"), 65536);
				// Displays the last row, whose index equals the current row count.
				WDAPIZoneRepetee.zoneRepeteeAffiche(GWDFMenuAndroid.this.mWD_MenuPrincipal, WDAPIZoneRepetee.zoneRepeteeOccurrence(GWDFMenuAndroid.this.mWD_MenuPrincipal));
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMenu_predeterminado
			extends WDOptionMenu
		{
			public GWDMMenu_predeterminado(boolean bValeur)
			{
				super(bValeur);
			}
			// Code d'initialisation de l'option de menu
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFMenuAndroid.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3366448791926658206L);
				setNom("Menú_predeterminado");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Menú predeterminado", "Menú predeterminado", "Menú predeterminado", "Menú predeterminado"));
				setEtat(4);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(18);
				setAffichageDansActionBar(false);
				activerEcoute();
			}
			// Code exécuté à la sélection de l'option de menu
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Delegates to fWD_inicialitzarMenu, which asks for confirmation first. Example in
				// edit mode: confirming clears CadenaMenu and reloads every entry active in
				// catalogue order. Leaving edit mode then saves "010,020,100,200,300,400,500,600",
				// which equals OrdreMenuBase, so an empty value is stored again.
				GWDFMenuAndroid.this.fWD_inicialitzarMenu();
			}
			// Code d'activation des cases
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}
}
