/*
 * Sets up the inventory application's project object and its start-up sequence. When the class
 * loads, it builds a single static instance that creates and registers ten windows by name, then
 * sets the project languages, analysis name, file handling and two procedure collections.
 * WDLanceur.init runs initialiserProjet through GWDPinventario_InitProjet, and WDLanceur.run then
 * opens the "MenuAndroid" window. initProjet allocates the shared static globals, restores the
 * saved language or derives one from the device language, picks the folder separator, and on
 * Android calls the collection's initialisation procedure. Each window getter checks its window
 * with verifierOuverte before returning the single object held for it.
 */
package com.calvivik.inventariofree.wdgen;

import com.calvivik.inventariofree.R;

import fr.pcsoft.wdandroid.WDAbstractLanceur;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.projet.EWDInfoPlateforme;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class GWDPinventario extends WDProjet
{
	/**
	 * Every global starts as the shared WDVarNonAllouee.ref marker and is only replaced by a typed
	 * value inside initProjet, so code that reads these fields before initProjet runs gets the
	 * marker rather than a value.
	 */
	public static WDObjet vWD_gbTipusllicencia = WDVarNonAllouee.ref;
	public static WDObjet vWD_DiriGes = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbNombreBaseDeDatos = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbRutayNombreBaseDeDatos = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAndroLlengua = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbAndroBDActiva = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbCadenaDePreusPerSeleccionar = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbNomCarpetaFTPADZSYNC = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbSeparadorCarpetes = WDVarNonAllouee.ref;
	public static WDObjet vWD_LlenguaActiva = WDVarNonAllouee.ref;

	/**
	 * The constructor creates each window object once, and the matching getter returns that same
	 * object every time.
	 */
	public GWDFIntroduccioUnitats mWD_IntroduccioUnitats;
	public GWDFMenuAndroid mWD_MenuAndroid;
	public GWDFXCombo mWD_XCombo;
	public GWDFBaseDeDades mWD_BaseDeDades;
	public GWDFQuantA mWD_QuantA;
	public GWDFVisorHTML mWD_VisorHTML;
	public GWDFSincronitzarDades mWD_SincronitzarDades;
	public GWDFBrowseSimple mWD_BrowseSimple;
	public GWDFBrowseFitxer mWD_BrowseFitxer;
	public GWDFFitxaInventari mWD_FitxaInventari;

	/**
	 * Set once in the static block and cleared only by GWDPinventario_TermineProjet; WDLanceur and
	 * the static helpers reach the project only through this field.
	 */
	public static GWDPinventario ms_Project;

	/**
	 * The windows are created first and then registered under the names that lookups by name use,
	 * such as lancerProjet in WDLanceur.run. "MenuAndroid" must keep that exact name or the
	 * start-up window cannot be found.
	 */
	public GWDPinventario() {

		// Création des fenêtres
		mWD_IntroduccioUnitats = new GWDFIntroduccioUnitats();
		mWD_MenuAndroid = new GWDFMenuAndroid();
		mWD_XCombo = new GWDFXCombo();
		mWD_BaseDeDades = new GWDFBaseDeDades();
		mWD_QuantA = new GWDFQuantA();
		mWD_VisorHTML = new GWDFVisorHTML();
		mWD_SincronitzarDades = new GWDFSincronitzarDades();
		mWD_BrowseSimple = new GWDFBrowseSimple();
		mWD_BrowseFitxer = new GWDFBrowseFitxer();
		mWD_FitxaInventari = new GWDFFitxaInventari();

		// Ajout des fenêtres
		ajouterFenetre("IntroduccioUnitats", mWD_IntroduccioUnitats);
		ajouterFenetre("MenuAndroid", mWD_MenuAndroid);
		ajouterFenetre("XCombo", mWD_XCombo);
		ajouterFenetre("BaseDeDades", mWD_BaseDeDades);
		ajouterFenetre("QuantA", mWD_QuantA);
		ajouterFenetre("VisorHTML", mWD_VisorHTML);
		ajouterFenetre("SincronitzarDades", mWD_SincronitzarDades);
		ajouterFenetre("BrowseSimple", mWD_BrowseSimple);
		ajouterFenetre("BrowseFitxer", mWD_BrowseFitxer);
		ajouterFenetre("FitxaInventari", mWD_FitxaInventari);
	}

	static {
		// Runs when the class loads, so ms_Project already exists when WDLanceur.init calls
		// GWDPinventario_InitProjet.
		ms_Project = new GWDPinventario();		
		ms_Project.setLangueProjet(new int[]{1, 8, 2, 19},
				new int[]{0,0,0,1},
				8);
				

		ms_Project.setNomAnalyseProjet("inventario");

		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);

		// Ajout des collections de procédures
		ms_Project.setNomCollectionProcedure(new String[]{
				"GWDCPProcediments_Android",
				"GWDCPpOutils"});
	}

	// Accès aux fenêtres
	public GWDFIntroduccioUnitats getIntroduccioUnitats(){
		// Checks the window with verifierOuverte before returning it; every getter below follows
		// the same two steps.
		mWD_IntroduccioUnitats.verifierOuverte();
		return mWD_IntroduccioUnitats;
	}
	public GWDFMenuAndroid getMenuAndroid(){
		mWD_MenuAndroid.verifierOuverte();
		return mWD_MenuAndroid;
	}
	public GWDFXCombo getXCombo(){
		mWD_XCombo.verifierOuverte();
		return mWD_XCombo;
	}
	public GWDFBaseDeDades getBaseDeDades(){
		mWD_BaseDeDades.verifierOuverte();
		return mWD_BaseDeDades;
	}
	public GWDFQuantA getQuantA(){
		mWD_QuantA.verifierOuverte();
		return mWD_QuantA;
	}
	public GWDFVisorHTML getVisorHTML(){
		mWD_VisorHTML.verifierOuverte();
		return mWD_VisorHTML;
	}
	public GWDFSincronitzarDades getSincronitzarDades(){
		mWD_SincronitzarDades.verifierOuverte();
		return mWD_SincronitzarDades;
	}
	public GWDFBrowseSimple getBrowseSimple(){
		mWD_BrowseSimple.verifierOuverte();
		return mWD_BrowseSimple;
	}
	public GWDFBrowseFitxer getBrowseFitxer(){
		mWD_BrowseFitxer.verifierOuverte();
		return mWD_BrowseFitxer;
	}
	public GWDFFitxaInventari getFitxaInventari(){
		mWD_FitxaInventari.verifierOuverte();
		return mWD_FitxaInventari;
	}

	/**
	 * Allocates each global with its type, gives some a starting value, and registers it under its
	 * name, so later lookups by name reach the same object as the static field. The language step
	 * comes after LlenguaActiva is registered and before the Android procedure runs, so that
	 * procedure sees the final language value.
	 */
	public void initProjet(){
		vWD_gbTipusllicencia = new WDEntier();
		ajouterVariableGlobale("gbTipusllicencia", vWD_gbTipusllicencia);
		vWD_DiriGes = new WDChaineA();
		ajouterVariableGlobale("DiriGes", vWD_DiriGes);
		vWD_gbNombreBaseDeDatos = new WDChaineA();
		ajouterVariableGlobale("gbNombreBaseDeDatos", vWD_gbNombreBaseDeDatos);
		vWD_gbRutayNombreBaseDeDatos = new WDChaineA();
		ajouterVariableGlobale("gbRutayNombreBaseDeDatos", vWD_gbRutayNombreBaseDeDatos);
		vWD_gbAndroLlengua = new WDEntier();
		// gbAndroLlengua always starts at 7; the language detection below writes only
		// LlenguaActiva and never changes this global.
		vWD_gbAndroLlengua.setValeur(7);
		ajouterVariableGlobale("gbAndroLlengua", vWD_gbAndroLlengua);
		vWD_gbAndroBDActiva = new WDBooleen();
		vWD_gbAndroBDActiva.setValeur(false);
		ajouterVariableGlobale("gbAndroBDActiva", vWD_gbAndroBDActiva);
		vWD_gbCadenaDePreusPerSeleccionar = new WDChaineA();
		ajouterVariableGlobale("gbCadenaDePreusPerSeleccionar", vWD_gbCadenaDePreusPerSeleccionar);
		vWD_gbNomCarpetaFTPADZSYNC = new WDChaineA();
		ajouterVariableGlobale("gbNomCarpetaFTPADZSYNC", vWD_gbNomCarpetaFTPADZSYNC);
		vWD_gbSeparadorCarpetes = new WDChaineA();
		// "/" is the default separator; the simulator check below may replace it.
		vWD_gbSeparadorCarpetes.setValeur("/");
		ajouterVariableGlobale("gbSeparadorCarpetes", vWD_gbSeparadorCarpetes);
		vWD_LlenguaActiva = new WDEntier();
		// Reads the stored "Llengua" parameter, with the string form of 0 passed as the second
		// argument. A result of 0 is the case that triggers device-language detection below.
		vWD_LlenguaActiva.setValeur(WDAPIPersist.chargeParametre(new WDChaineA("Llengua").getString(), new WDEntier(0).getString()));
		ajouterVariableGlobale("LlenguaActiva", vWD_LlenguaActiva);
		// A non-zero stored value is applied with nation as it is, and no detection takes place.
		if (vWD_LlenguaActiva.opDiff(0)) {
			WDAPIVM.nation(vWD_LlenguaActiva.getInt());
		} else {
			// In simulator mode the detection is skipped, so LlenguaActiva stays 0 and nation is
			// not called here.
			if (!WDAPIVM.enModeSimulateur().getBoolean()) {
				WDObjet LlenguaActiva;
				// Takes the first two characters of the device language and upper-cases them. For
				// example, a value beginning "fr" becomes "FR", which selects 5 below.
				LlenguaActiva = WDAPIChaine.majuscule(WDAPIChaine.gauche(new WDChaineU(GWDCPpOutils.LlenguatgeDispositiu()), 2));
				// Each branch passes the same code to nation and to LlenguaActiva so the two stay
				// in step. This method only reads the "Llengua" parameter and never writes the
				// detected code back.
				if (LlenguaActiva.opEgal("ES")) {
					WDAPIVM.nation(7);
					vWD_LlenguaActiva.setValeur(7);
				} else  if (LlenguaActiva.opEgal("FR")) {
					WDAPIVM.nation(5);
					vWD_LlenguaActiva.setValeur(5);
				} else  if (LlenguaActiva.opEgal("CA")) {
					WDAPIVM.nation(201);
					vWD_LlenguaActiva.setValeur(201);
				} else {
					// Any prefix other than ES, FR or CA falls back to 3.
					WDAPIVM.nation(3);
					vWD_LlenguaActiva.setValeur(3);
				}
			}
		}		
		// Runs after the language step in every case, so in the simulator the separator is "\"
		// whatever language was chosen.
		if (WDAPIVM.enModeSimulateur().getBoolean()) {
			vWD_gbSeparadorCarpetes.setValeur("\\");
		}
		if (WDAPIVM.enModeAndroid().getBoolean()) {
			// Called last so the Android initialisation finds every global already allocated, with
			// the language already set.
			GWDCPProcediments_Android.fWD_inicialitzacio_Android();
		}
	}

	public String getVersionApplication() {
		return "1.11";
	}

	public String getNomAPK() {
		return "inventario";
	}

	public int getIdNomApplication() {
		return R.string.app_name;
	}

	public boolean isModeAnsi() {
		return true;
	}

	public boolean isAffectationTableauParCopie() {
		return false;
	}

	public String getPackageRacine() {
		return "com.calvivik.inventariofree";
	}

	public int getIdIconeApplication() {
		return R.drawable.inventariofree_1;
	}

	/**
	 * Returns fixed reference values for each platform property listed. A property missing from
	 * the switch falls through and returns 0, the same as HAUTEUR_BARRE_BAS.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme pInfo) {
		switch(pInfo) {
			case LARGEUR_ECRAN:
				return 320;
			case HAUTEUR_ECRAN:
				return 480;
			case DPI_ECRAN:
				return 160;
			case HAUTEUR_BARRE_SYSTEME:
				return 25;
			case HAUTEUR_BARRE_BAS:
				return 0;
			case HAUTEUR_ACTION_BAR:
				return 56;
			case HAUTEUR_BARRE_TITRE:
				return 25;
		}
		return 0;
	}

	/**
	 * Maps file names to packaged resource ids. Many images are registered twice, once by bare
	 * name and once by full path, with both keys pointing to the same id, so a lookup by either
	 * form resolves to one resource.
	 */
	protected void declarerRessources(){
		ajouterFichierAssocie("VisualizarInventario.png", R.drawable.visualizarinventario_2, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\VisualizarInventario.png", R.drawable.visualizarinventario_2, "");
		ajouterFichierAssocie("inventario.png", R.drawable.inventario_3, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\inventario.png", R.drawable.inventario_3, "");
		ajouterFichierAssocie("ImprimirInventario.png", R.drawable.imprimirinventario_4, "");
		ajouterFichierAssocie("DocumentsAssociats.png", R.drawable.documentsassociats_5, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\DocumentsAssociats.png", R.drawable.documentsassociats_5, "");
		ajouterFichierAssocie("Calculadora.png", R.drawable.calculadora_6, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Calculadora.png", R.drawable.calculadora_6, "");
		ajouterFichierAssocie("Tancar-back.png", R.drawable.tancar_back_7, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", R.drawable.tancar_back_7, "");
		ajouterFichierAssocie("Filtre.png", R.drawable.filtre_8, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Filtre.png", R.drawable.filtre_8, "");
		ajouterFichierAssocie("Salir.png", R.drawable.salir_9, "");
		ajouterFichierAssocie("EfectuarInventario.png", R.drawable.efectuarinventario_10, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\EfectuarInventario.png", R.drawable.efectuarinventario_10, "");
		ajouterFichierAssocie("SeccioDesplegada.png", R.drawable.secciodesplegada_11, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\SeccioDesplegada.png", R.drawable.secciodesplegada_11, "");
		ajouterFichierAssocie("MostrarSeleccionats.png", R.drawable.mostrarseleccionats_12, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\MostrarSeleccionats.png", R.drawable.mostrarseleccionats_12, "");
		ajouterFichierAssocie("ExportarInventario.png", R.drawable.exportarinventario_13, "");
		ajouterFichierAssocie("BorrarInventario.png", R.drawable.borrarinventario_14, "");
		// This is the only entry that points to a raw resource rather than a drawable.
		ajouterFichierAssocie("Inventario.html", R.raw.inventario_15, "");
		ajouterFichierAssocie("MostrarTots.png", R.drawable.mostrartots_16, "");
		ajouterFichierAssocie("FlagEN.png", R.drawable.flagen_17, "");
		ajouterFichierAssocie("creu.png", R.drawable.creu_18, "");
		ajouterFichierAssocie("Ordenar.png", R.drawable.ordenar_19, "");
		ajouterFichierAssocie("Lupa.png", R.drawable.lupa_20, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Lupa.png", R.drawable.lupa_20, "");
		ajouterFichierAssocie("Cancelar.png", R.drawable.cancelar_21, "");
		ajouterFichierAssocie("ImportarProductos.png", R.drawable.importarproductos_22, "");
		ajouterFichierAssocie("FlagFR.png", R.drawable.flagfr_23, "");
		ajouterFichierAssocie("Lupainc.png", R.drawable.lupainc_24, "");
		ajouterFichierAssocie("Afegir.png", R.drawable.afegir_25, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Afegir.png", R.drawable.afegir_25, "");
		ajouterFichierAssocie("PonerACero.png", R.drawable.poneracero_26, "");
		ajouterFichierAssocie("Camarafoto.png", R.drawable.camarafoto_27, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png", R.drawable.camarafoto_27, "");
		ajouterFichierAssocie("FlagES.png", R.drawable.flages_28, "");
		ajouterFichierAssocie("About.png", R.drawable.about_29, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\About.png", R.drawable.about_29, "");
		ajouterFichierAssocie("Inventario_2.png", R.drawable.inventario_2_30, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Inventario_2.png", R.drawable.inventario_2_30, "");
		ajouterFichierAssocie("FlagCA.png", R.drawable.flagca_31, "");
		ajouterFichierAssocie("Guardar.png", R.drawable.guardar_32, "");
		ajouterFichierAssocie("C:\\Mes Projets Mobile\\Inventario\\Guardar.png", R.drawable.guardar_32, "");
		// Names carrying a "?" suffix map to resources whose ids repeat the suffix's numbers (here
		// 9_6_10_10) and end in _np3 or _selector.
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACTIVANDROID 2_BTN_STD.PNG?E5_3NP_9_6_10_10", R.drawable.activandroid_2_btn_std_33_np3_9_6_10_10_selector, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACTIVANDROID 2_EDT.PNG?E5_3NP_10_10_10_10", R.drawable.activandroid_2_edt_34_np3_10_10_10_10_selector, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\AFEGIRBD.PNG", R.drawable.afegirbd_35, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\CONFIGURARBD.PNG", R.drawable.configurarbd_36, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ESBORRARBD.PNG", R.drawable.esborrarbd_37, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\PANELSUPERIOR.PNG", R.drawable.panelsuperior_38, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\SELECCIONARBD.PNG", R.drawable.seleccionarbd_39, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACTIVANDROID 2_BREAK.GIF", R.drawable.activandroid_2_break_40, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACTIVANDROID 2_ROLLOVER.GIF", R.drawable.activandroid_2_rollover_41, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACTIVANDROID 2_SELECT.GIF?E5_3NP_4_4_4_4", R.drawable.activandroid_2_select_42_np3_4_4_4_4_selector, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\BARRAVERDA.PNG", R.drawable.barraverda_43, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\DESMARCARTOTS.PNG", R.drawable.desmarcartots_44, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\INDICADORMODIFICAT3.PNG", R.drawable.indicadormodificat3_45, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\BG_IGES.JPG", R.drawable.bg_iges_46, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\VEUREMINIATURES.PNG", R.drawable.veureminiatures_47, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACCEPTAR.PNG", R.drawable.acceptar_48, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\BROSSA.PNG", R.drawable.brossa_49, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\MICROFON.PNG", R.drawable.microfon_50, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\BACKSPACE.PNG", R.drawable.backspace_51, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\CA_TECH06.GIF?_3NP_12_12_12_12", R.drawable.ca_tech06_52_np3_12_12_12_12, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\IDIOMA.PNG", R.drawable.idioma_53, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\SORTIR.PNG", R.drawable.sortir_54, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACTIVANDROID 2_PROGBAR_ACTIV.PNG?_3NP_4_4_4_4", R.drawable.activandroid_2_progbar_activ_55_np3_4_4_4_4, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ACTIVANDROID 2_PROGBAR_BG.PNG?_3NP_4_4_4_4", R.drawable.activandroid_2_progbar_bg_56_np3_4_4_4_4, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\ENVIARDATOS.PNG", R.drawable.enviardatos_57, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\POPUP.PNG?_3NP_20_13_15_17", R.drawable.popup_58_np3_20_13_15_17, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\CORREUELECTRONIC.PNG", R.drawable.correuelectronic_59, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\IMPRESSORA.PNG", R.drawable.impressora_60, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\LICENCIA.PNG", R.drawable.licencia_61, "");
		// This has the same file name as the earlier ACTIVANDROID 2_BTN_STD entry but a different
		// path and a different id (…_62 instead of …_33), so the two keys resolve to separate
		// resources.
		ajouterFichierAssocie("C:\\WINDEV MOBILE 18\\PERSONNEL\\GABARITS\\150 ACTIVANDROID 2\\ACTIVANDROID 2_BTN_STD.PNG?E5_3NP_9_6_10_10", R.drawable.activandroid_2_btn_std_62_np3_9_6_10_10_selector, "");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\INVENTARIO\\CAPBARRAFONSVERDA.PNG", R.drawable.capbarrafonsverda_63, "");
	}
	/**
	 * Passes the project name, a platform label and the command-line parameters; WDLanceur.init
	 * passes null for the parameters.
	 */
	static void GWDPinventario_InitProjet(String[] _strParametresLigneCommande){
		ms_Project.initialiserProjet("inventario", "Application Android", _strParametresLigneCommande);
	}
	protected static void GWDPinventario_TermineProjet(){
		// After this runs, WDLanceur.run and any call made through ms_Project would fail with a
		// NullPointerException, so it must come after the last use.
		ms_Project = null;
	}

	/**
	 * init must run before run: init initialises the project, and run then opens "MenuAndroid" as
	 * the first window.
	 */
	public static class WDLanceur extends WDAbstractLanceur{ 
		public void init(){
			GWDPinventario.GWDPinventario_InitProjet(null);
		}
		public void run(){
			ms_Project.lancerProjet("MenuAndroid");
		}
	}
}
