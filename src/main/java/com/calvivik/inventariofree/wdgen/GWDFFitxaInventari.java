/*
 * Runs the inventory record form, which adds, scan-adds, edits or deletes one row of the
 * inventario file. The mode comes as the first window parameter and the record id as the second.
 * On opening, fWD_inicialitzacio loads or clears the record buffer and keeps a string snapshot of
 * it, and fWD_refrescarPantalla recomputes the amount and the photo count. The input controls are
 * bound to inventario fields, so fichierVersEcran and ecranVersFichier copy values between the
 * record buffer and the screen. Every close goes through fWD_tancarFinestra, which compares a
 * fresh snapshot with the opening one to decide whether to save. After saving or deleting, it
 * leaves a value for the browse and menu windows when they are open.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPICodeBarres;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIReconnaissanceVocale;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.hyperfile.WDSourceDonnees;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.de;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.media.WDCodeBarres;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The window's global variables are the vWD_ fields below, each registered by name in
 * declarerGlobale. Each control is an instance of an inner class, held in an mWD_ field.
 * creerChamps constructs the controls and initialiserObjet configures and registers them.
 */
public class GWDFFitxaInventari extends WDFenetre
{
/**
 * Mode string taken from the first parameter. The methods compare it against "AfegirCB", "Afegir",
 * "Editar" and "Esborrar", and that comparison chooses how the buffer is prepared, saved and
 * closed.
 */
public WDObjet vWD_localrequest = WDVarNonAllouee.ref;
/**
 * Value searched in the idinventario key when the mode is Editar or Esborrar. Nothing reads it in
 * the add modes.
 */
public WDObjet vWD_WrkIDInventari = WDVarNonAllouee.ref;
/**
 * Text of the last barcode read, whether typed in the simulator or captured by the scanner.
 * fWD_llegirCodiBarres empties it at the start of each read.
 */
public WDObjet vWD_CodiBarresLlegit = WDVarNonAllouee.ref;
/**
 * Set to true only when a scan matched a stored record, and set back to false when a scan found
 * nothing. On save, true selects hModifie instead of hAjoute. On a discard, true stops the
 * associated documents from being deleted.
 */
public WDObjet vWD_RegistreExistent = WDVarNonAllouee.ref;
/**
 * Whole inventario record serialised by hRecupereEnregistrement when the form was prepared.
 * fWD_tancarFinestra compares it with RegistreActual to decide whether anything changed.
 */
public WDObjet vWD_gsRegistreBak = WDVarNonAllouee.ref;
/**
 * Snapshot of the record taken in fWD_tancarFinestra, after the screen values were pushed into the
 * buffer.
 */
public WDObjet vWD_RegistreActual = WDVarNonAllouee.ref;
/**
 * Within this window it is set to true only in fWD_esborrarRegistre, when the deletion is declined
 * in Esborrar mode just before the window closes.
 */
public WDObjet vWD_ShaMarcatRegistrePerEsborrar = WDVarNonAllouee.ref;
/**
 * When true, fWD_tancarFinestra returns at once, without comparing, saving or closing.
 */
public WDObjet vWD_SortirSenseMes = WDVarNonAllouee.ref;

/**
 * Binds the two window parameters in order, then creates the six working variables. Each variable
 * is registered with ajouterVariableGlobale under its own name.
 */
@Override
public void declarerGlobale(WDObjet[] p)
{
	super.declarerGlobale(p);
	// A null array counts as zero arguments. For example, opening with a single argument gives
	// nNbr 1: p[0] is kept, and erreurPassageParametreFenetre is called with 1 and 2 for
	// WrkIDInventari.
	int nNbr = p != null ? p.length : 0;
	if(nNbr > 0)
		vWD_localrequest	=	p[0];
	else
	{
		vWD_localrequest	=	null;
		erreurPassageParametreFenetre(nNbr, 1);
	}
	ajouterVariableGlobale("localrequest",vWD_localrequest);
	if(nNbr > 1)
		vWD_WrkIDInventari	=	p[1];
	else
	{
		vWD_WrkIDInventari	=	null;
		erreurPassageParametreFenetre(nNbr, 2);
	}
	ajouterVariableGlobale("WrkIDInventari",vWD_WrkIDInventari);
	// The working variables are rebuilt every time the window declares its globals. The three
	// flags are set to false explicitly, so each opening starts with no scan match, no delete mark
	// and no early-exit request.
	vWD_CodiBarresLlegit = new WDChaineA();
	ajouterVariableGlobale("CodiBarresLlegit",vWD_CodiBarresLlegit);
	vWD_RegistreExistent = new WDBooleen();
	vWD_RegistreExistent.setValeur(false);
	ajouterVariableGlobale("RegistreExistent",vWD_RegistreExistent);
	vWD_gsRegistreBak = new WDChaineA();
	ajouterVariableGlobale("gsRegistreBak",vWD_gsRegistreBak);
	vWD_RegistreActual = new WDChaineA();
	ajouterVariableGlobale("RegistreActual",vWD_RegistreActual);
	vWD_ShaMarcatRegistrePerEsborrar = new WDBooleen();
	vWD_ShaMarcatRegistrePerEsborrar.setValeur(false);
	ajouterVariableGlobale("ShaMarcatRegistrePerEsborrar",vWD_ShaMarcatRegistrePerEsborrar);
	vWD_SortirSenseMes = new WDBooleen();
	vWD_SortirSenseMes.setValeur(false);
	ajouterVariableGlobale("SortirSenseMes",vWD_SortirSenseMes);
}

// INIT : Initialisation
@Override
public void init()
{
	super.init();
	// Initialisation must come before the refresh. It loads or clears the buffer and fills the
	// controls, and the refresh reads the product code, units and price back from those controls.
	fWD_inicialitzacio();
	fWD_refrescarPantalla();
	// In the "Esborrar" mode, fWD_inicialitzacio has already called fWD_esborrarRegistre once the
	// record was found, and each answer closed the window; the confirmation is asked only once.
	if(vWD_localrequest.opEgal("Esborrar") && !getActivite().isFinishing())
	{
		fWD_esborrarRegistre();
	}
}

// FOCUS : Réception du focus
@Override
public void priseDeFocus()
{
	super.priseDeFocus();
	// Another window can set this window's returned value before focus comes back. "Tancar" closes
	// the form, "Refrescar" reruns the refresh, and any other value is ignored.
	WDObjet vWD_valeur = WDContexte.getMaFenetre().getValeurRenvoyee();
	if(vWD_valeur.opEgal("Tancar"))
	{
		// The returned value is cleared before acting, so the same request is not handled again at
		// the next focus.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaineA(""));
		WDAPIFenetre.ferme();
	}
	else if(vWD_valeur.opEgal("Refrescar"))
	{
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaineA(""));
		// Like the Tancar branch, this one clears the value first, so one Refrescar request gives
		// exactly one refresh.
		fWD_refrescarPantalla();
	}
}

// MODIFICATION : Réception à chaque saisie dans des champs associés à des rubriques
@Override
public void modification()
{
	super.modification();
	// Every edit in a field-bound control recomputes the amount and the photo label, so
	// SAI_Importe follows units and price as they are typed.
	fWD_refrescarPantalla();
}



/**
 *  Esborra el registre actual i els documents associats, després de demanar confirmació.
 */
public void fWD_esborrarRegistre() {
	// initExecProcLocale opens the procedure's execution context. The finally block pairs it with
	// finExecProcLocale even when the method leaves early.
	initExecProcLocale("EsborrarRegistre");
	try {
		// Sets the title of the next dialog, which is the yes/no question on the following line.
		WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Suppresion du registre","Borrado del registro","Record delete","Supresi\u00f3 del registre"));
		// A result of 1 from fWD_xOuiNon counts as yes. Any other result takes the else branch and
		// deletes nothing.
		if(GWDCPProcediments_Android.fWD_xOuiNon(new WDChaineA(WDChaineMultilangue.getString("On va supprimer l'enregistrement en cours, \u00eates-vous s\u00fbr?","Se va a borrar el registro actual, \u00bfest\u00e1s seguro?","It will delete the current record, are you sure?","S'esborrar\u00e1 el registre actual, est\u00e0s segur?"))).opEgal(1))
		{
			// Documents are removed first, while the record is still current. They are keyed by
			// the codigoproducto field of the inventario buffer, not by the screen control, so
			// they match the stored row and not any unsaved typing.
			GWDCPProcediments_Android.fWD_documentsAssociatsEsborrar(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto"));
			// Deletes the current inventario record: the one found by idinventario in
			// fWD_inicialitzacio, or the one loaded by the last successful scan.
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("inventario"));
			// Si el browse está abierto, le indicamos que refresque tras el borrado.
			if (WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_BrowseFitxer).opDiff(8))
			{
				// Leaves "Esborrar" in the browse window's vWD_AccioAlPriseDeFocus. The call is
				// skipped when fenEtat returns 8 for that window.
				GWDPinventario.ms_Project.mWD_BrowseFitxer.vWD_AccioAlPriseDeFocus.setValeur("Esborrar");
			}
			WDAPIFenetre.ferme();
		}
		else
		{
			// La petición venía de borrar y se ha decidido no borrar: salimos.
			if(vWD_localrequest.opEgal("Esborrar"))
			{
				// In Esborrar mode, declining sets the flag and closes, so both answers end the
				// window. The Eliminar menu can also reach this method in another mode; a refusal
				// then returns with the form open and the record untouched.
				vWD_ShaMarcatRegistrePerEsborrar.setValeur(true);
				WDAPIFenetre.ferme();
			}
		}
	} finally {
		finExecProcLocale();
	}
}


/**
 *  Esto controla la inicialización de objetos en relación a la petición que se le ha hecho.
 */
public void fWD_inicialitzacio() {
	// Prepares the buffer and screen according to vWD_localrequest. Any value other than the four
	// handled modes skips every branch, and only the hourglass is cleared.
	initExecProcLocale("Inicialitzacio");
	try {
		// Gives the barcode control the first focus whatever the mode.
		WDAPIDivers.ecranPremier(mWD_SAI_CodigoBarras);
		if (vWD_localrequest.opEgal("AfegirCB"))
		{
			// El cas d'estar afegint a la versió FREE un registre més de la quota.
			if(new WDEntier(25).opSup(0) && GWDCPProcediments_Android.fWD_numeroRegistres(new WDChaineA("Inventario")).opSup(25))
			{
				// The first operand compares the constant 25 with 0 and is always true, so only
				// fWD_numeroRegistres decides. The test is strictly greater than 25: with 25
				// stored rows the add goes on and a 26th can be saved, while 26 or more shows the
				// message and closes.
				WDAPIDialogue.info(WDChaineMultilangue.getString("Le nombre maximum d'enregistrements pour la version gratuite est de 25.\r\nSi vous voulez travailler sans cette limitation, vous pouvez acheter dans GooglePlay la version compl\u00e8te.","El n\u00famero m\u00e1ximo de registros para la versi\u00f3n FREE es de 25.\r\nSi quieres trabajar sin esta limitaci\u00f3n, puedes adquirir la versi\u00f3n completa en GooglePlay.","The maximum number of records for the FREE version is 25.\r\nIf you want to work without this limitation, you can purchase the full version at GooglePlay.","El nombre m\u00e0xim de registres per a la versi\u00f3 FREE \u00e9s de 25.\r\nSi vols treballar sense aquesta limitaci\u00f3, pots adquirir la versi\u00f3 completa a GooglePlay."));
				WDAPIFenetre.ferme();
			}
			// In AfegirCB mode the scan fills the form. Unlike Afegir, nothing is stored in
			// gsRegistreBak here, so the close compares against the value that variable got in
			// declarerGlobale.
			fWD_llegirCodiBarres();
		}
		else if (vWD_localrequest.opEgal("Afegir"))
		{
			// El cas d'estar afegint a la versió FREE un registre més de la quota.
			if(new WDEntier(25).opSup(0) && GWDCPProcediments_Android.fWD_numeroRegistres(new WDChaineA("Inventario")).opSup(25))
			{
				// Same record quota as the AfegirCB branch, with the same strictly-greater-than-25
				// test.
				WDAPIDialogue.info(WDChaineMultilangue.getString("Le nombre maximum d'enregistrements pour la version gratuite est de 25.\r\nSi vous voulez travailler sans cette limitation, vous pouvez acheter dans GooglePlay la version compl\u00e8te.","El n\u00famero m\u00e1ximo de registros para la versi\u00f3n FREE es de 25.\r\nSi quieres trabajar sin esta limitaci\u00f3n, puedes adquirir la versi\u00f3n completa en GooglePlay.","The maximum number of records for the FREE version is 25.\r\nIf you want to work without this limitation, you can purchase the full version at GooglePlay.","El nombre m\u00e0xim de registres per a la versi\u00f3 FREE \u00e9s de 25.\r\nSi vols treballar sense aquesta limitaci\u00f3, pots adquirir la versi\u00f3 completa a GooglePlay."));
				WDAPIFenetre.ferme();
			}
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("inventario"));	// El cas d'estar afegint un registre. Neteja els valors dels camps.
			// The buffer-to-screen-to-buffer round trip builds the snapshot through the same path
			// fWD_tancarFinestra uses before comparing: ecranVersFichier, then
			// hRecupereEnregistrement. An untouched form therefore compares equal on close.
			WDAPIFenetre.fichierVersEcran();
			WDAPIFenetre.ecranVersFichier();
			// The snapshot is one string for the whole record. In Editar mode, fWD_tancarFinestra
			// also extracts its second field to detect a product code change.
			vWD_gsRegistreBak.setValeur(WDAPIHF.hRecupereEnregistrement(WDAPIHF.getFichierSansCasseNiAccent("inventario")));
		}
		else if (vWD_localrequest.opEgal("Editar") || vWD_localrequest.opEgal("Esborrar"))
		{
			// Searches idinventario for WrkIDInventari. On success that record becomes the current
			// buffer for both editing and deleting.
			if(WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventario"),WDAPIHF.getRubriqueSansCasseNiAccent("idinventario"),vWD_WrkIDInventari).opEgal(false))
			{
				WDAPIDialogue.info(WDChaineMultilangue.getString("Enregistrement non trouv\u00e9","Registro no encontrado","Record not found","Registre no trovat"));
				WDAPIDivers.sablier(false);
				// A missing record closes the window in both Editar and Esborrar modes, before any
				// snapshot or delete question.
				WDAPIFenetre.ferme();
			}
			else
			{
				if(vWD_localrequest.opEgal("Editar"))
				{
					// El cas d'estar editant un registre
					WDAPIFenetre.fichierVersEcran();
					// Same round trip as the Afegir branch, so the opening snapshot matches the
					// one computed on close.
					WDAPIFenetre.ecranVersFichier();
					// Copiem el registre per poder comparar-lo i veure si existeixen canvis al sortir.
					vWD_gsRegistreBak.setValeur(WDAPIHF.hRecupereEnregistrement(WDAPIHF.getFichierSansCasseNiAccent("inventario")));
				}
				else if(vWD_localrequest.opEgal("Esborrar"))
				{
					// Deletion is offered as soon as the record is found. In this mode both
					// answers close the window.
					fWD_esborrarRegistre();
				}
			}
		}
		// Clears the hourglass at the end of every branch that gets this far.
		WDAPIDivers.sablier(false);
	} finally {
		finExecProcLocale();
	}
}


/**
 *  Preguntar si guardar i/o guardar i sortir.
 *
 *  @param localrequest		Si és "True" serà el mateix que seleccionar "Sí guardar". Per defecte "False", que vol dir preguntar.
 */
public void fWD_tancarFinestra(WDObjet localrequest) {
	// Closes the form, saving first when needed. If the record is unchanged the window just
	// closes. If it changed, vWD_QueFer chooses: 1 saves, 2 discards, 3 goes back to editing.
	initExecProcLocale("TancarFinestra");
	// Starts as a new integer. If no branch assigns it, none of the three cases below matches and
	// execution falls through to the close.
	WDObjet	vWD_QueFer = new WDEntier();
	try {
		// The parameter defaults to false. The Save button and the Menu_Guardar option pass true,
		// which saves a changed record without asking.
		WDObjet	vWD_Guardar = WDParametre.traiterParametre(localrequest, 1, false, 1);
		if(vWD_SortirSenseMes.getBoolean())
		{
			// Leaves without saving and without closing. The finally block still ends the
			// procedure context.
			return;
		}
		WDAPIFenetre.ecranVersFichier();
		// The screen values go into the buffer and are serialised the same way as the opening
		// snapshot, so the next comparison only sees what the user changed.
		vWD_RegistreActual.setValeur(WDAPIHF.hRecupereEnregistrement(WDAPIHF.getFichierSansCasseNiAccent("inventario")));
		// Equal strings skip straight to the close: nothing is written and no prompt appears.
		if(vWD_gsRegistreBak.opDiff(vWD_RegistreActual))
		{
			if(vWD_Guardar.getBoolean())
			{
				vWD_QueFer.setValeur(1);
			}
			else
			{
				// dialogue returns the value paired with the chosen button, which is 1, 2 or 3
				// from the int array in the same order as the three labels.
				vWD_QueFer.setValeur(WDAPIDialogue.dialogue(WDChaineMultilangue.getString("Les donn\u00e9es ont \u00e9t\u00e9 modifi\u00e9es, vous souhaitez enregistrer les modifications?","Los datos han sido modificados, \u00bfquieres guardar los cambios?","The data has been modified, you want to save changes?","Les dades han estat modificades, vols guardar els canvis?"),new String[] { WDChaineMultilangue.getString("Oui, enregistrer les modifications","Si, guardar cambios","Yes, save changes","Si, guardar canvis"),WDChaineMultilangue.getString("Non, sortir sans enregistrer les modifications","No, salir sin guardar cambios","No exit without saving changes","No, sortir sense guardar canvis"),WDChaineMultilangue.getString("Annuler (retour a edition)","Cancelar (volver a editar)","Cancel (re-edit)","Cancel\u00b7lar (tornar a editar)")},new int[] { 1,2,3 },0,2,1,""));
			}
			if(vWD_QueFer.opEgal(1))
			{
				// In this branch only Editar writes anything. With Esborrar or an unknown mode
				// nothing is saved, and control still reaches the close below.
				if(!vWD_localrequest.opEgal("AfegirCB") && !vWD_localrequest.opEgal("Afegir"))
				{
					// El cas d'editar un registre
					if(vWD_localrequest.opEgal("Editar"))
					{
						WDAPIFenetre.ecranVersFichier();
						// A false result from hModifie shows a message, and the window still
						// closes afterwards. On success the browse is told to refresh and the
						// documents may be moved.
						if(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("inventario")).opEgal(false))
						{
							WDAPIDialogue.info(WDChaineMultilangue.getString("L'inscription n'est pas en mesure de mettre \u00e0 niveau","El registro no se ha podido actualizar","Registration is not able to upgrade","El registre no ha pogut \u00e9sser actualitzat"));
						}
						else
						{
							// Leaves "Refrescar" for the browse window, unless fenEtat returns 8
							// for it.
							if(WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_BrowseFitxer).opDiff(8))
							{
								GWDPinventario.ms_Project.mWD_BrowseFitxer.vWD_AccioAlPriseDeFocus.setValeur("Refrescar");
							}
							// Si el código de producto ha cambiado, se trasladan los documentos asociados al código nuevo.
							if(WDAPIChaine.extraitChaine(vWD_gsRegistreBak,2).opDiff(WDAPIChaine.extraitChaine(vWD_RegistreActual,2)))
							{
								// Compares field 2 of both snapshots, split by extraitChaine's
								// default separator. For example, A100 at opening and A200 now
								// moves the documents filed under A100 to A200, so they stay with
								// the renamed record.
								GWDCPProcediments_Android.fWD_documentsAssociatsModificarCodi(WDAPIChaine.extraitChaine(vWD_gsRegistreBak,2),WDAPIChaine.extraitChaine(vWD_RegistreActual,2));
							}
						}
					}
				}
				else
				{
					// Afegir o Afegir des del CB
					WDAPIFenetre.ecranVersFichier();
					// RegistreExistent is true only after a scan matched a stored record. That
					// record is then current, so it is updated rather than added again.
					if(vWD_RegistreExistent.getBoolean())
					{
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("inventario"));
						// The browse window gets "Refrescar" after an update and "Afegir" after a
						// new row. Both are skipped when fenEtat returns 8 for it.
						if(WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_BrowseFitxer).opDiff(8))
						{
							GWDPinventario.ms_Project.mWD_BrowseFitxer.vWD_AccioAlPriseDeFocus.setValeur("Refrescar");
						}
					}
					else
					{
						// Stores the buffer as a new row. The buffer was cleared by hRaz when the
						// form was prepared, then filled from the screen just above.
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("inventario"));
						if(WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_BrowseFitxer).opDiff(8))
						{
							GWDPinventario.ms_Project.mWD_BrowseFitxer.vWD_AccioAlPriseDeFocus.setValeur("Afegir");
						}
					}
				}
				// Si s'ha afegit des del CB, s'avisa al menú si està obert.
				if(vWD_localrequest.opEgal("AfegirCB") && WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_MenuAndroid).opDiff(8))
				{
					// Reached only on the save path. A discarded or cancelled scan-add leaves the
					// menu window's returned value unchanged.
					GWDPinventario.ms_Project.mWD_MenuAndroid.setValeurRenvoyee(new WDChaineA("AfegirCB"));
				}
			}
			else if(vWD_QueFer.opEgal(2))
			{
				// Se sale sin guardar: si se estaba añadiendo, se borran los documentos asociados al código.
				if(vWD_localrequest.opDans(new WDObjet[]{new WDChaineA("AfegirCB"),new WDChaineA("Afegir")}) & !vWD_RegistreExistent.getBoolean() && mWD_SAI_CodigoProducto.opDiff("") && GWDCPProcediments_Android.fWD_documentsAssociatsComptador(mWD_SAI_CodigoProducto).opSup(0))
				{
					// Discarding an add removes the documents already filed under the typed
					// product code, so no photos are left pointing at a record that was never
					// saved. The scan must not have matched an existing record, and the code must be
					// non-empty and have at least one document for this to run.
					GWDCPProcediments_Android.fWD_documentsAssociatsEsborrar(mWD_SAI_CodigoProducto);
				}
			}
			else if(vWD_QueFer.opEgal(3))
			{
				// Cancel goes back to the form without saving or closing. The opening snapshot is
				// kept, so the next close compares against it again.
				return;
			}
		}
		// Reached when nothing changed, after a save, after a discard, or for any dialog result
		// other than 1, 2 or 3.
		WDAPIFenetre.ferme();
		return;
	} finally {
		finExecProcLocale();
	}
}


public void fWD_tancarFinestra() {
	// Used by the Back button and the Atras menu option: a changed record brings up the save
	// question instead of being saved directly.
	fWD_tancarFinestra(new WDBooleen(false));
}


/**
 *  Genera un nou codi de delegació sumant 1 al màxim existent.
 */
public WDObjet fWD_generarNouCodiDelegacio() {
	// Returns the largest CodigoDelegacion in DELEGACIONES plus 1. For example, a largest code of
	// 41 yields 42.
	initExecProcLocale("GenerarNouCodiDelegacio");
	WDObjet	vWD_NouCodi = new WDEntier();
	// The SQL result is read through this data source, named RNouCodiDel.
	WDObjet	vWD_Registre = new WDSourceDonnees("RNouCodiDel");
	try {
		WDAPIHF.hExecuteRequeteSQL(vWD_Registre,new WDChaineA("SELECT MAX(CodigoDelegacion) AS UltimNumero FROM DELEGACIONES").getString());
		WDAPIHF.hLitPremier(vWD_Registre);
		// When hEnDehors reports that no row could be read, a message shows and the integer is
		// returned as it was constructed, with no value assigned.
		if(!WDAPIHF.hEnDehors(vWD_Registre).getBoolean())
		{
			// val turns the column into a number before adding 1, so a text-typed result still
			// gives a numeric code.
			vWD_NouCodi.setValeur(WDAPIChaine.val(vWD_Registre.get("UltimNumero")).opPlus(1));
		}
		else
		{
			WDAPIDialogue.info(new WDChaineA("No se ha podido generar un c\u00f3digo nuevo de delegaci\u00f3n").getString());
		}
	} finally {
		finExecProcLocale();
	}
	return vWD_NouCodi;
}

/**
 *  Llegeix un codi de barres i carrega el registre existent o prepara un de nou.
 */
public void fWD_llegirCodiBarres() {
	// Reads one barcode and either loads the matching record or prepares a new one prefilled with
	// the code. Runs from AfegirCB initialisation and from the scan button in any mode.
	initExecProcLocale("LlegirCodiBarres");
	try {
		// Cleared first, so a cancelled or failed read leaves an empty code instead of the
		// previous scan.
		vWD_CodiBarresLlegit.setValeur("");
		// In the simulator the code is typed into an input box. On a device the barcode scanner is
		// used.
		if(WDAPIVM.enModeSimulateur().getBoolean())
		{
			// Al simulador es demana el codi per teclat.
			if(WDAPIDialogue.saisie(new WDChaineA("Codi de barres").getString(),vWD_CodiBarresLlegit).opEgal(0))
			{
				// Cancelling the input box returns at once, before the empty-code check, so the
				// window stays open even in AfegirCB mode.
				return;
			}
		}
		else
		{
			WDObjet	vWD_Barcode = new WDInstance(new WDCodeBarres());
			// The cbCapture result is assigned into a WDCodeBarres instance. Its contenu property,
			// read below, holds the decoded text.
			vWD_Barcode.setValeur(WDAPICodeBarres.cbCapture());
			// An ErreurDetectee of 0 means the capture succeeded. Otherwise the code stays empty
			// and the empty-code branch runs.
			if(WDObjet.ErreurDetectee.opEgal(0))
			{
				vWD_CodiBarresLlegit.setValeur(vWD_Barcode.getProp(EWDPropriete.PROP_CONTENU));
			}
		}

		// An empty code closes the window only in AfegirCB mode. In the other modes the form is
		// left exactly as it was.
		if(vWD_CodiBarresLlegit.opEgal(""))
		{
			if(vWD_localrequest.opEgal("AfegirCB"))
			{
				// El cas d'estar afegint: si es desestima, sortim.
				WDAPIFenetre.ferme();
			}
		}
		else
		{
			// Searches inventario on codigobarras for the scanned text. The outcome is read
			// through hTrouve on the next line, not from this call's return value.
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventario"),WDAPIHF.getRubriqueSansCasseNiAccent("codigobarras"),vWD_CodiBarresLlegit);
			// A match needs both hTrouve and an exact equality between the scanned text and the
			// codigobarras of the loaded record. The single & evaluates both sides every time.
			if(WDAPIHF.hTrouve().getBoolean() & vWD_CodiBarresLlegit.opEgal(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras")))
			{
				// El producte ja existeix.
				vWD_RegistreExistent.setValeur(true);
				// The found record is now the current buffer and fills the screen, so a save on
				// close updates it through hModifie.
				WDAPIFenetre.fichierVersEcran();
				// A stored unit count of 0 becomes 1 before the units window opens. For example, a
				// record saved with 0 units shows 1.
				if(mWD_SAI_Unidades.opEgal(0))
				{
					mWD_SAI_Unidades.setValeur(1);
				}
				// Opens IntroduccioUnitats with a label, an empty string, the qualified control
				// name and the units control itself, the same arguments LlegirCodiBarres4 passes.
				WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_IntroduccioUnitats,new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("Unit\u00e9es","Unidades","Units","Unitats")),new WDChaineA(""),new WDChaineA("FitxaInventari.SAI_Unidades"),mWD_SAI_Unidades });
			}
			else
			{
				// Unknown barcode: the buffer and screen are cleared, then the scanned text goes
				// into both barcode and product code with 1 unit. For example, scanning
				// 8412345678905 puts that text in both fields.
				vWD_RegistreExistent.setValeur(false);
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("inventario"));	// El cas d'estar afegint un registre. Neteja els valors dels camps.
				WDAPIFenetre.fichierVersEcran();
				mWD_SAI_CodigoBarras.setValeur(vWD_CodiBarresLlegit);
				mWD_SAI_CodigoProducto.setValeur(vWD_CodiBarresLlegit);
				mWD_SAI_Unidades.setValeur(1);
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Produit inexistante, remplissez le formulaire","Producto inexistente, completa la ficha","Product not found, complete the form","Producte inexistent, completa la fitxa"));
			}
		}
	} finally {
		finExecProcLocale();
	}
}


/**
 *  Refrescar la pantalla: import, comptador de fotos i estat del codi del producte.
 */
public void fWD_refrescarPantalla() {
	// Recomputes the derived parts of the form. Runs at init, on focus with "Refrescar", on each
	// edit, on leaving units or price, and after voice input of units or price.
	initExecProcLocale("RefrescarPantalla");
	WDObjet	vWD_NombreFichierDocumenAsoc = new WDEntier();
	try {
		// Calcula el importe
		mWD_SAI_Importe.setValeur(mWD_SAI_Unidades.opMult(mWD_SAI_Precio));
		// Counts the documents filed under the product code currently shown in the control,
		// whether or not it has been saved.
		vWD_NombreFichierDocumenAsoc.setValeur(GWDCPProcediments_Android.fWD_documentsAssociatsComptador(mWD_SAI_CodigoProducto));
		if(vWD_NombreFichierDocumenAsoc.opEgal(0))
		{
			mWD_BTN_Fotos.setLibelle(WDChaineMultilangue.getString("Photos","Fotos","Photos","Fotos"));
		}
		else
		{
			// The label gets the count in brackets with no space, for example Fotos(3) for three
			// documents. A count of zero keeps the plain label.
			mWD_BTN_Fotos.setLibelle(new WDChaineU(WDChaineMultilangue.getString("Photos","Fotos","Photos","Fotos")).opPlus("(").opPlus(vWD_NombreFichierDocumenAsoc).opPlus(")").getString());
		}
		// Si s'està afegint i ja hi ha documents associats, el codi del producte queda bloquejat.
		boolean	vWD_ModusAfegir = vWD_localrequest.opEgal("Afegir");
		// Only plain Afegir locks the code. In the add modes saving moves no documents; that
		// happens only on the Editar path of fWD_tancarFinestra. So the code stays the one the
		// documents were filed under. Nothing here sets the state back.
		if(vWD_NombreFichierDocumenAsoc.opSup(0) & vWD_ModusAfegir)
		{
			mWD_SAI_CodigoProducto.setEtat(4);
		}
	} finally {
		finExecProcLocale();
	}
}


@Override
public void activerEcoute()
{
	// Enables the focus and modification listeners that make priseDeFocus and modification run for
	// the window.
	activerEcouteurFocus();
	activerEcouteurModification();
}
@Override
protected void creerChamps()
{
	// Only constructs the control objects. initialiserObjet dereferences these fields to configure
	// and register them, so it needs this to have run first.
	mWD_DadesAdministratives = new WDGroupe();
	mWD_GR_Recherche = new WDGroupe();
	mWD_SAI_Titulo = new GWDSAI_Titulo();
	mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
	mWD_IMG_Icona = new GWDIMG_Icona();
	mWD_BotoGuardar = new GWDBotoGuardar();
	mWD_BotoAtras = new GWDBotoAtras();
	mWD_SAI_CodigoBarras = new GWDSAI_CodigoBarras();
	mWD_LlegirCodiBarres = new GWDLlegirCodiBarres();
	mWD_SAI_CodigoProducto = new GWDSAI_CodigoProducto();
	mWD_SAI_Unidades = new GWDSAI_Unidades();
	mWD_BotoGuardar1 = new GWDBotoGuardar1();
	mWD_BotoAtras1 = new GWDBotoAtras1();
	mWD_LlegirCodiBarres4 = new GWDLlegirCodiBarres4();
	mWD_BTN_Micro_CodigoProducto = new GWDBTN_Micro_CodigoProducto();
	mWD_BTN_Micro_TituloProducto = new GWDBTN_Micro_TituloProducto();
	mWD_BTN_Micro_Unidades = new GWDBTN_Micro_Unidades();
	mWD_SAI_Precio = new GWDSAI_Precio();
	mWD_LlegirCodiBarres5 = new GWDLlegirCodiBarres5();
	mWD_BTN_Micro_Precio = new GWDBTN_Micro_Precio();
	mWD_SAI_Importe = new GWDSAI_Importe();
	mWD_BTN_Fotos = new GWDBTN_Fotos();
	mWD__Menu = new GWDM_Menu();
}
@Override
public void initialiserObjet()
{
	setQuid(3366477826239756982L);
	setChecksum("1346910286");
	setNom("FitxaInventari");
	setType(1);
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setCouleur(0);
	setCouleurFond(16777215);
	setPositionInitiale(0,0);
	setTailleInitiale(320,493);
	setTitre(WDChaineMultilangue.getString("Registre d'inventaire","Registro de inventario","Inventory record","Registre d'inventari"));
	setTailleMin(-1,-1);
	setTailleMax(20000,20000);
	setVisibleInitial(true);
	setPersistant(true);
	setGFI(true);
	setAnimationFenetre(0);
	setImageFond(WDChaineMultilangue.getString("","","",""),4,0,1);
	// Window listeners are enabled before any control is registered.
	activerEcoute();
	// Both groups are initialised before the controls, because IMG_SansNom1 attaches itself to
	// GR_Recherche during its own setup.
	mWD_DadesAdministratives.init("DadesAdministratives");
	ajouter("DadesAdministratives",mWD_DadesAdministratives);
	mWD_GR_Recherche.init("GR_Recherche");
	ajouter("GR_Recherche",mWD_GR_Recherche);
	mWD_SAI_Titulo.initialiserObjet();
	ajouter("SAI_Titulo",mWD_SAI_Titulo);
	mWD_IMG_SansNom1.initialiserObjet();
	ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
	mWD_IMG_Icona.initialiserObjet();
	ajouter("IMG_Icona",mWD_IMG_Icona);
	mWD_BotoGuardar.initialiserObjet();
	ajouter("BotoGuardar",mWD_BotoGuardar);
	mWD_BotoAtras.initialiserObjet();
	ajouter("BotoAtras",mWD_BotoAtras);
	mWD_SAI_CodigoBarras.initialiserObjet();
	ajouter("SAI_CodigoBarras",mWD_SAI_CodigoBarras);
	mWD_LlegirCodiBarres.initialiserObjet();
	ajouter("LlegirCodiBarres",mWD_LlegirCodiBarres);
	mWD_SAI_CodigoProducto.initialiserObjet();
	ajouter("SAI_CodigoProducto",mWD_SAI_CodigoProducto);
	mWD_SAI_Unidades.initialiserObjet();
	ajouter("SAI_Unidades",mWD_SAI_Unidades);
	mWD_BotoGuardar1.initialiserObjet();
	ajouter("BotoGuardar1",mWD_BotoGuardar1);
	mWD_BotoAtras1.initialiserObjet();
	ajouter("BotoAtras1",mWD_BotoAtras1);
	mWD_LlegirCodiBarres4.initialiserObjet();
	ajouter("LlegirCodiBarres4",mWD_LlegirCodiBarres4);
	mWD_BTN_Micro_CodigoProducto.initialiserObjet();
	ajouter("BTN_Micro_CodigoProducto",mWD_BTN_Micro_CodigoProducto);
	mWD_BTN_Micro_TituloProducto.initialiserObjet();
	ajouter("BTN_Micro_TituloProducto",mWD_BTN_Micro_TituloProducto);
	mWD_BTN_Micro_Unidades.initialiserObjet();
	ajouter("BTN_Micro_Unidades",mWD_BTN_Micro_Unidades);
	mWD_SAI_Precio.initialiserObjet();
	ajouter("SAI_Precio",mWD_SAI_Precio);
	mWD_LlegirCodiBarres5.initialiserObjet();
	ajouter("LlegirCodiBarres5",mWD_LlegirCodiBarres5);
	mWD_BTN_Micro_Precio.initialiserObjet();
	ajouter("BTN_Micro_Precio",mWD_BTN_Micro_Precio);
	mWD_SAI_Importe.initialiserObjet();
	ajouter("SAI_Importe",mWD_SAI_Importe);
	mWD_BTN_Fotos.initialiserObjet();
	ajouter("BTN_Fotos",mWD_BTN_Fotos);
	mWD__Menu.initialiserObjet();
	// The menu is registered through ajouterMenuPrincipal instead of ajouter. Its own setup
	// initialises and adds its four options.
	ajouterMenuPrincipal(mWD__Menu);
	// terminerInitialisation comes last, after every control and the menu are registered.
	terminerInitialisation();
}
public WDGroupe mWD_DadesAdministratives;
/**
 * Group that IMG_SansNom1 joins during its setup.
 */
public WDGroupe mWD_GR_Recherche;
/**
 * Multi-line title control bound to inventario.titulo. BTN_Micro_TituloProducto can fill it by
 * voice.
 */
public GWDSAI_Titulo mWD_SAI_Titulo;
   // Classe : SAI_Titulo.
   class GWDSAI_Titulo
                 extends WDChampSaisieMultiLigne
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setRectLibelle(0,0, 260,21);
	setRectCompPrincipal(1,21, 259,84);
	setQuid(3366477826240150198L);
	setChecksum("1342062263");
	setNom("SAI_Titulo");
	setType(20001);
	setLibelle(WDChaineMultilangue.getString("Titre / Description","Titulo / descripci\u00f3n","Title / Description","T\u00edtol / descripci\u00f3"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setTaille(40);
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(2,192);
	setTailleInitiale(260,107);
	setValeurInitiale(WDChaineMultilangue.getString("","","",""));
	setPlan(0);
	setCadrageHorizontal(0);
	setMotDePasse(false);
	// This binding lets fichierVersEcran and ecranVersFichier copy titulo between the record
	// buffer and the control, and it puts the value into the snapshots.
	setLiaisonFichier("inventario","titulo");
	setAncrage(4);
	setTypeSaisie(0);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0","0","0")));
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(1);
	setTauxAncrage(1000,1000,500,500);
	setEllipse(0);
	setIndication(WDChaineMultilangue.getString("Entrez le titre descriptif du produit","Introduce el titulo descriptivo del producto","Enter the descriptive title of the product","Introduce el titulo descriptivo delEntra el t\u00edtol descriptiu del producte"));
	setNumTab(6);
	setModeAscenseur(2,2);
	setEffacementAutomatique(true);
	setFinSaisieAutomatique(false);
	setLettreAppel(65535);
	setSelectionEnAffichage(true);
	setPersistant(false);
	setClavierEnSaisie(true);
	setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","","","")));
	setParamBtnActionClavier(0,WDChaineMultilangue.getString("","","",""));
	setPresenceLibelle(true);
	setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
	setCadreExterieur(1,-1,1644825,0,4,4);
	setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{ 1,4,1,4,2,4,1,4,1 },new int[]{ 10,10,10,10 },5,5);
	setStyleSaisie(0,-1,creerPolice("Droid Sans",-9.0,0));
	activerEcoute();
	terminerInitialisation();
}
/**
 * No listener is enabled, so the title control runs no code of its own on focus or click.
 */
@Override
public void activerEcoute()
{
}}
/**
 * Header image inside GR_Recherche, placed at the top. Its initial width of 320 equals the
 * window's.
 */
public GWDIMG_SansNom1 mWD_IMG_SansNom1;
   // Classe : IMG_SansNom1.
   class GWDIMG_SansNom1
                 extends WDChampImage
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	// Joins GR_Recherche, which must already be initialised; the window's initialiserObjet sees to
	// that.
	setGroupe(GWDFFitxaInventari.this.mWD_GR_Recherche);
	setQuid(3366477826240674486L);
	setChecksum("1342581429");
	setNom("IMG_SansNom1");
	setType(30001);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(false);
	setEtatInitial(0);
	setPositionInitiale(0,2);
	setTailleInitiale(320,54);
	setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png","C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png","C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png","C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png"));
	setPlan(0);
	setAncrage(8);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(2);
	setTauxAncrage(1000,1000,1000,1000);
	setTransparence(1);
	setParamImage(3,0,true,2500);
	setZoneClicage(true);
	setPCodeMultitouch(false);
	setChargementEnTacheDeFond(false);
	setOrientationExif(false);
	setSymetrie(0);
	setPresenceLibelle(false);
	setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
	setCadreExterieur(1,-1,1644825,0,4,4);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void activerEcoute()
{
}}
/**
 * Small 40 by 40 icon at the top left of the window, with no event code.
 */
public GWDIMG_Icona mWD_IMG_Icona;
   // Classe : IMG_Icona.
   class GWDIMG_Icona
                 extends WDChampImage
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3366477826240740022L);
	setChecksum("1342646965");
	setNom("IMG_Icona");
	setType(30001);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(false);
	setEtatInitial(0);
	setPositionInitiale(8,8);
	setTailleInitiale(40,40);
	setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Inventario.png","C:\\Mes Projets Mobile\\inventario\\Inventario.png","C:\\Mes Projets Mobile\\inventario\\Inventario.png","C:\\Mes Projets Mobile\\inventario\\Inventario.png"));
	setPlan(0);
	setAncrage(0);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(3);
	setTauxAncrage(1000,1000,1000,1000);
	setTransparence(1);
	setParamImage(6,0,true,2500);
	setZoneClicage(true);
	setPCodeMultitouch(false);
	setChargementEnTacheDeFond(false);
	setOrientationExif(false);
	setSymetrie(0);
	setPresenceLibelle(false);
	setStyleLibelle(16777215,creerPolice("Droid Sans",-9.0,0),0);
	setCadreExterieur(1,-1,1644825,0,4,4);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void activerEcoute()
{
}}
/**
 * Top-bar Save button. A click saves a changed record without asking, then closes.
 */
public GWDBotoGuardar mWD_BotoGuardar;
   // Classe : BotoGuardar.
   class GWDBotoGuardar
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3366477826240805558L);
	setChecksum("1342710677");
	setNom("BotoGuardar");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("Sauver","Guardar","Save","Desar"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(65,4);
	setTailleInitiale(127,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(4);
	setTauxAncrage(1000,1000,1000,1000);
	setNumTab(1);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Guardar.png","C:\\Mes Projets Mobile\\inventario\\Guardar.png","C:\\Mes Projets Mobile\\inventario\\Guardar.png","C:\\Mes Projets Mobile\\inventario\\Guardar.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	// Passing true skips the save question. If nothing changed, the window just closes.
	GWDFFitxaInventari.this.fWD_tancarFinestra(new WDBooleen(true));
}
@Override
public void activerEcoute()
{
	// The click listener is what makes clicSurBoutonGauche run. Without it the button would do
	// nothing.
	activerEcouteurClic();
}}
/**
 * Top-bar Back button. When the record changed, the user is asked whether to save, discard or keep
 * editing.
 */
public GWDBotoAtras mWD_BotoAtras;
   // Classe : BotoAtras.
   class GWDBotoAtras
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3366477826240871094L);
	setChecksum("1342776213");
	setNom("BotoAtras");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("Retour","Atr\u00e1s","Back","Enrere"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(192,4);
	setTailleInitiale(126,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(5);
	setTauxAncrage(1000,1000,1000,1000);
	setNumTab(2);
	setLettreAppel(65535);
	setTypeBouton(3);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	GWDFFitxaInventari.this.fWD_tancarFinestra();
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Barcode input bound to inventario.codigobarras. It gets first focus from fWD_inicialitzacio, and
 * fWD_llegirCodiBarres writes the scanned text into it for a new product.
 */
public GWDSAI_CodigoBarras mWD_SAI_CodigoBarras;
   // Classe : SAI_CodigoBarras.
   class GWDSAI_CodigoBarras
                 extends WDChampSaisieSimple
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setRectLibelle(0,0, 260,21);
	setRectCompPrincipal(1,21, 259,52);
	setQuid(3366479316667418167L);
	setChecksum("1415671009");
	setNom("SAI_CodigoBarras");
	setType(20001);
	setLibelle(WDChaineMultilangue.getString("Barcode","Codigo de barras","Barcode","Codi de barres"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setTaille(20);
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(2,58);
	setTailleInitiale(260,75);
	setValeurInitiale(WDChaineMultilangue.getString("","","",""));
	setPlan(0);
	setCadrageHorizontal(0);
	setMotDePasse(false);
	// The binding makes a scanned or typed barcode part of the saved record and of both snapshots.
	setLiaisonFichier("inventario","codigobarras");
	setAncrage(4);
	setTypeSaisie(0);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0","0","0")));
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(6);
	setTauxAncrage(1000,1000,500,500);
	setEllipse(0);
	setIndication(WDChaineMultilangue.getString("","","",""));
	setNumTab(3);
	setModeAscenseur(2,2);
	setEffacementAutomatique(true);
	setFinSaisieAutomatique(false);
	setLettreAppel(65535);
	setSelectionEnAffichage(true);
	setPersistant(false);
	setClavierEnSaisie(true);
	setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","","","")));
	setParamBtnActionClavier(0,WDChaineMultilangue.getString("","","",""));
	setPresenceLibelle(true);
	setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
	setCadreExterieur(1,-1,1644825,0,4,4);
	setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{ 1,4,1,4,2,4,1,4,1 },new int[]{ 10,10,10,10 },5,5);
	setStyleSaisie(0,-1,creerPolice("Droid Sans",-9.0,0));
	activerEcoute();
	terminerInitialisation();
}
@Override
public void activerEcoute()
{
}}
/**
 * Scan button beside the barcode field. It runs fWD_llegirCodiBarres.
 */
public GWDLlegirCodiBarres mWD_LlegirCodiBarres;
   // Classe : LlegirCodiBarres.
   class GWDLlegirCodiBarres
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3367171853788323214L);
	setChecksum("830061988");
	setNom("LlegirCodiBarres");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(264,79);
	setTailleInitiale(54,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(7);
	setTauxAncrage(1000,1000,500,500);
	setNumTab(4);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\EfectuarInventario.png","C:\\Mes Projets Mobile\\inventario\\EfectuarInventario.png","C:\\Mes Projets Mobile\\inventario\\EfectuarInventario.png","C:\\Mes Projets Mobile\\inventario\\EfectuarInventario.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	// A scan can run in any mode. A match makes the scanned record current and sets
	// RegistreExistent, which the save path reads in the add modes.
	GWDFFitxaInventari.this.fWD_llegirCodiBarres();
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Product code input bound to inventario.codigoproducto. Its value keys the documents that
 * GWDCPProcediments_Android counts, moves and deletes.
 */
public GWDSAI_CodigoProducto mWD_SAI_CodigoProducto;
   // Classe : SAI_CodigoProducto.
   class GWDSAI_CodigoProducto
                 extends WDChampSaisieSimple
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setRectLibelle(0,0, 260,21);
	setRectCompPrincipal(1,21, 259,50);
	setQuid(3367178592661606142L);
	setChecksum("899658149");
	setNom("SAI_CodigoProducto");
	setType(20001);
	setLibelle(WDChaineMultilangue.getString("Code du produit","Codigo de producto","Product code","Codi del producte"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setTaille(20);
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(2,127);
	setTailleInitiale(260,73);
	setValeurInitiale(WDChaineMultilangue.getString("","","",""));
	setPlan(0);
	setCadrageHorizontal(0);
	setMotDePasse(false);
	// Because of the binding, the code typed here is what the record keeps. When a record is
	// edited, a changed value makes fWD_tancarFinestra move the documents to the new code.
	setLiaisonFichier("inventario","codigoproducto");
	setAncrage(4);
	setTypeSaisie(0);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0","0","0")));
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(8);
	setTauxAncrage(1000,1000,500,500);
	setEllipse(0);
	setIndication(WDChaineMultilangue.getString("","","",""));
	setNumTab(5);
	setModeAscenseur(2,2);
	setEffacementAutomatique(true);
	setFinSaisieAutomatique(false);
	setLettreAppel(65535);
	setSelectionEnAffichage(true);
	setPersistant(false);
	setClavierEnSaisie(true);
	setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","","","")));
	setParamBtnActionClavier(0,WDChaineMultilangue.getString("","","",""));
	setPresenceLibelle(true);
	setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
	setCadreExterieur(1,-1,1644825,0,4,4);
	setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{ 1,4,1,4,2,4,1,4,1 },new int[]{ 10,10,10,10 },5,5);
	setStyleSaisie(0,-1,creerPolice("Droid Sans",-9.0,0));
	activerEcoute();
	terminerInitialisation();
}
@Override
public void activerEcoute()
{
}}
/**
 * Units input bound to inventario.unidades. Leaving it recomputes the amount through sortieChamp.
 */
public GWDSAI_Unidades mWD_SAI_Unidades;
   // Classe : SAI_Unidades.
   class GWDSAI_Unidades
                 extends WDChampSaisieSimple
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setRectLibelle(0,0, 204,21);
	setRectCompPrincipal(0,21, 204,52);
	setQuid(3367182458152078404L);
	setChecksum("919611372");
	setNom("SAI_Unidades");
	setType(20004);
	setLibelle(WDChaineMultilangue.getString("Unit\u00e9s d'inventaire","Unidades inventario","Inventory units","Unitats inventari"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setTaille(0);
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(2,290);
	setTailleInitiale(204,75);
	setValeurInitiale(WDChaineMultilangue.getString("","","",""));
	setPlan(0);
	setCadrageHorizontal(2);
	setMotDePasse(false);
	setLiaisonFichier("inventario","unidades");
	setAncrage(4);
	setTypeSaisie(1);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("MoneySystemMask","MoneySystemMask","MoneySystemMask","MoneySystemMask")));
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(9);
	setTauxAncrage(1000,1000,500,1000);
	setEllipse(0);
	setIndication(WDChaineMultilangue.getString("","","",""));
	setNumTab(7);
	setModeAscenseur(2,2);
	setEffacementAutomatique(true);
	setFinSaisieAutomatique(false);
	setLettreAppel(65535);
	setSelectionEnAffichage(true);
	setPersistant(false);
	setClavierEnSaisie(true);
	setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","","","")));
	setParamBtnActionClavier(0,WDChaineMultilangue.getString("","","",""));
	setPresenceLibelle(true);
	setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
	setCadreExterieur(1,-1,1644825,0,4,4);
	setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{ 1,4,1,4,2,4,1,4,1 },new int[]{ 10,10,10,10 },5,5);
	setStyleSaisie(0,-1,creerPolice("Droid Sans",-9.0,0));
	activerEcoute();
	terminerInitialisation();
}
@Override
public void sortieChamp()
{
	super.sortieChamp();
	// Leaving the field recomputes the amount, so the value typed is multiplied by the price
	// straight away.
	GWDFFitxaInventari.this.fWD_refrescarPantalla();
}
@Override
public void activerEcoute()
{
	// The focus listener is what lets sortieChamp run. Without it, the amount would only update
	// through the window's modification event.
	activerEcouteurFocus();
}}
/**
 * Save button placed at x -398 with width 149, so it ends at -249, fully left of the window area.
 * A click runs the Menu_Guardar option's code.
 */
public GWDBotoGuardar1 mWD_BotoGuardar1;
   // Classe : BotoGuardar1.
   class GWDBotoGuardar1
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3369023560328154472L);
	setChecksum("940130716");
	setNom("BotoGuardar1");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("Sauver","Guardar","Save","Desar"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(-398,50);
	setTailleInitiale(149,48);
	setPlan(0);
	setAncrage(0);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(10);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(8);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Guardar.png","C:\\Mes Projets Mobile\\inventario\\Guardar.png","C:\\Mes Projets Mobile\\inventario\\Guardar.png","C:\\Mes Projets Mobile\\inventario\\Guardar.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	// executeTraitement runs the selection code of Menu_Guardar, which calls fWD_tancarFinestra
	// with true.
	WDAPIVM.executeTraitement(GWDFFitxaInventari.this.mWD__Menu.mWD_Menu_Guardar, 32);
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Back button, also at a negative x (-241, width 149). A click runs the code of the
 * MenuPrincipal_Atras option.
 */
public GWDBotoAtras1 mWD_BotoAtras1;
   // Classe : BotoAtras1.
   class GWDBotoAtras1
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3369023800850703992L);
	setChecksum("944511716");
	setNom("BotoAtras1");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("Retour","Atr\u00e1s","Back","Enrere"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(-241,50);
	setTailleInitiale(149,48);
	setPlan(0);
	setAncrage(0);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(11);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(9);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	// Runs the MenuPrincipal_Atras selection code, which calls fWD_tancarFinestra with no
	// argument, so a changed record prompts.
	WDAPIVM.executeTraitement(GWDFFitxaInventari.this.mWD__Menu.mWD_MenuPrincipal_Atras, 32);
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Button beside the units field that opens IntroduccioUnitats for it.
 */
public GWDLlegirCodiBarres4 mWD_LlegirCodiBarres4;
   // Classe : LlegirCodiBarres4.
   class GWDLlegirCodiBarres4
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3444361444158392633L);
	setChecksum("887727317");
	setNom("LlegirCodiBarres4");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(208,315);
	setTailleInitiale(54,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(12);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(10);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Calculadora.png","C:\\Mes Projets Mobile\\Inventario\\Calculadora.png","C:\\Mes Projets Mobile\\Inventario\\Calculadora.png","C:\\Mes Projets Mobile\\Inventario\\Calculadora.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	// Passes a label, an empty string, the control's qualified name and the control itself.
	// LlegirCodiBarres5 uses the same four-argument form for the price.
	WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_IntroduccioUnitats,new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("Unit\u00e9es","Unidades","Units","Unitats")),new WDChaineA(""),new WDChaineA("FitxaInventari.SAI_Unidades"),GWDFFitxaInventari.this.mWD_SAI_Unidades });
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Voice input for the product code, placed beside that field and left out of keyboard navigation.
 */
public GWDBTN_Micro_CodigoProducto mWD_BTN_Micro_CodigoProducto;
   // Classe : BTN_Micro_CodigoProducto.
   class GWDBTN_Micro_CodigoProducto
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3444362668240544835L);
	setChecksum("904200444");
	setNom("BTN_Micro_CodigoProducto");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(false);
	setEtatInitial(0);
	setPositionInitiale(263,150);
	setTailleInitiale(55,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(13);
	setTauxAncrage(1000,1000,500,500);
	setNumTab(-1);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(1);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	WDObjet sTexte = new WDChaineA();
	// The product code control's label is the prompt passed to reconnaissanceVocaleDeclenche.
	sTexte.setValeur(WDAPIReconnaissanceVocale.reconnaissanceVocaleDeclenche(GWDFFitxaInventari.this.mWD_SAI_CodigoProducto.getLibelle().getString()));
	// An ErreurDetectee of false means recognition succeeded; otherwise the field keeps its value.
	// Only the first line is used, and spaces are then removed, so AB 12 34 becomes AB1234.
	if(WDObjet.ErreurDetectee.opEgal(false))
	{
	    // Es pren la primera línia del text reconegut.
	    GWDFFitxaInventari.this.mWD_SAI_CodigoProducto.setValeur(WDAPIChaine.extraitChaine(sTexte,1,new WDChaineA("\r\n")));
	    // Treure els espais, se substitueixen per res.
	    GWDFFitxaInventari.this.mWD_SAI_CodigoProducto.setValeur(WDAPIChaine.remplace(GWDFFitxaInventari.this.mWD_SAI_CodigoProducto,new WDChaineA(" "),new WDChaineA("")));
	}
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Voice input for the title. Only the first line of recognised text is kept, with its spaces.
 */
public GWDBTN_Micro_TituloProducto mWD_BTN_Micro_TituloProducto;
   // Classe : BTN_Micro_TituloProducto.
   class GWDBTN_Micro_TituloProducto
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3444363196550153597L);
	setChecksum("932831921");
	setNom("BTN_Micro_TituloProducto");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(false);
	setEtatInitial(0);
	setPositionInitiale(263,218);
	setTailleInitiale(55,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(14);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(-1);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(1);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	WDObjet sTexte = new WDChaineA();
	sTexte.setValeur(WDAPIReconnaissanceVocale.reconnaissanceVocaleDeclenche(GWDFFitxaInventari.this.mWD_SAI_Titulo.getLibelle().getString()));
	// On a recognition error the title is left unchanged. Unlike the product code, the spaces are
	// kept here.
	if(WDObjet.ErreurDetectee.opEgal(false))
	{
	    // Es pren la primera línia del text reconegut.
	    GWDFFitxaInventari.this.mWD_SAI_Titulo.setValeur(WDAPIChaine.extraitChaine(sTexte,1,new WDChaineA("\r\n")));
	}
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Voice input for the units. The first recognised line is converted to a number.
 */
public GWDBTN_Micro_Unidades mWD_BTN_Micro_Unidades;
   // Classe : BTN_Micro_Unidades.
   class GWDBTN_Micro_Unidades
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3444363531567707803L);
	setChecksum("942937117");
	setNom("BTN_Micro_Unidades");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(false);
	setEtatInitial(0);
	setPositionInitiale(263,315);
	setTailleInitiale(55,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(15);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(-1);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(1);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	WDObjet sTexte = new WDChaineA();
	sTexte.setValeur(WDAPIReconnaissanceVocale.reconnaissanceVocaleDeclenche(GWDFFitxaInventari.this.mWD_SAI_Unidades.getLibelle().getString()));
	// val turns the first line into a number, for example 12 gives 12. The refresh then recomputes
	// the amount with the new units.
	if(WDObjet.ErreurDetectee.opEgal(false))
	{
	    // Es converteix a número la primera línia del text reconegut.
	    GWDFFitxaInventari.this.mWD_SAI_Unidades.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(sTexte,1,new WDChaineA("\r\n"))));
	    GWDFFitxaInventari.this.fWD_refrescarPantalla();
	}
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Price input bound to inventario.precio with a +999 999,99 mask. Like the units field, leaving it
 * recomputes the amount.
 */
public GWDSAI_Precio mWD_SAI_Precio;
   // Classe : SAI_Precio.
   class GWDSAI_Precio
                 extends WDChampSaisieSimple
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setRectLibelle(0,0, 204,21);
	setRectCompPrincipal(0,21, 204,48);
	setQuid(3444403488127330785L);
	setChecksum("1421860263");
	setNom("SAI_Precio");
	setType(20004);
	setLibelle(WDChaineMultilangue.getString("Prix","Precio","Prix","Preu"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setTaille(0);
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(2,356);
	setTailleInitiale(204,71);
	setValeurInitiale(WDChaineMultilangue.getString("","","",""));
	setPlan(0);
	setCadrageHorizontal(2);
	setMotDePasse(false);
	setLiaisonFichier("inventario","precio");
	setAncrage(4);
	setTypeSaisie(1);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("+999 999,99","+999 999,99","+999 999,99","+999 999,99")));
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(16);
	setTauxAncrage(1000,1000,500,1000);
	setEllipse(0);
	setIndication(WDChaineMultilangue.getString("","","",""));
	setNumTab(11);
	setModeAscenseur(2,2);
	setEffacementAutomatique(true);
	setFinSaisieAutomatique(false);
	setLettreAppel(65535);
	setSelectionEnAffichage(true);
	setPersistant(false);
	setClavierEnSaisie(true);
	setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","","","")));
	setParamBtnActionClavier(0,WDChaineMultilangue.getString("","","",""));
	setPresenceLibelle(true);
	setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
	setCadreExterieur(1,-1,1644825,0,4,4);
	setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{ 1,4,1,4,2,4,1,4,1 },new int[]{ 10,10,10,10 },5,5);
	setStyleSaisie(0,-1,creerPolice("Droid Sans",-9.0,0));
	activerEcoute();
	terminerInitialisation();
}
@Override
public void sortieChamp()
{
	super.sortieChamp();
	// Recomputes units times price as soon as the price field loses focus.
	GWDFFitxaInventari.this.fWD_refrescarPantalla();
}
@Override
public void activerEcoute()
{
	activerEcouteurFocus();
}}
/**
 * Button beside the price field that opens IntroduccioUnitats for the price.
 */
public GWDLlegirCodiBarres5 mWD_LlegirCodiBarres5;
   // Classe : LlegirCodiBarres5.
   class GWDLlegirCodiBarres5
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3444407220458646169L);
	setChecksum("1426550743");
	setNom("LlegirCodiBarres5");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(208,379);
	setTailleInitiale(54,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(17);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(12);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Calculadora.png","C:\\Mes Projets Mobile\\Inventario\\Calculadora.png","C:\\Mes Projets Mobile\\Inventario\\Calculadora.png","C:\\Mes Projets Mobile\\Inventario\\Calculadora.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_IntroduccioUnitats,new WDObjet[] { new WDChaineU(WDChaineMultilangue.getString("Prix","Precio","Prix","Preu")),new WDChaineA(""),new WDChaineA("FitxaInventari.SAI_Precio"),GWDFFitxaInventari.this.mWD_SAI_Precio });
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Voice input for the price, converted with val like the units.
 */
public GWDBTN_Micro_Precio mWD_BTN_Micro_Precio;
   // Classe : BTN_Micro_Precio.
   class GWDBTN_Micro_Precio
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3444407250523555255L);
	setChecksum("1426688764");
	setNom("BTN_Micro_Precio");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("","","",""));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(false);
	setEtatInitial(0);
	setPositionInitiale(263,379);
	setTailleInitiale(55,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(18);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(-1);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(1);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png","C:\\Mes Projets Mobile\\inventario\\microfon.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-9.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-9.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	WDObjet sTexte = new WDChaineA();
	sTexte.setValeur(WDAPIReconnaissanceVocale.reconnaissanceVocaleDeclenche(GWDFFitxaInventari.this.mWD_SAI_Precio.getLibelle().getString()));
	if(WDObjet.ErreurDetectee.opEgal(false))
	{
	    // Es converteix a número la primera línia del text reconegut.
	    GWDFFitxaInventari.this.mWD_SAI_Precio.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(sTexte,1,new WDChaineA("\r\n"))));
	    // The refresh runs right after the new price is set, so the amount matches it.
	    GWDFFitxaInventari.this.fWD_refrescarPantalla();
	}
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Amount field bound to inventario.importe. It starts in state 1 and is left out of navigation and
 * tab order. fWD_refrescarPantalla and fichierVersEcran write its value.
 */
public GWDSAI_Importe mWD_SAI_Importe;
   // Classe : SAI_Importe.
   class GWDSAI_Importe
                 extends WDChampSaisieSimple
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setRectLibelle(0,0, 204,21);
	setRectCompPrincipal(0,21, 204,47);
	setQuid(3445390926319122351L);
	setChecksum("862727559");
	setNom("SAI_Importe");
	setType(20004);
	setLibelle(WDChaineMultilangue.getString("Montant","Importe","Amount","Import"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setTaille(0);
	setNavigable(false);
	setEtatInitial(1);
	setPositionInitiale(2,421);
	setTailleInitiale(204,70);
	setValeurInitiale(WDChaineMultilangue.getString("","","",""));
	setPlan(0);
	setCadrageHorizontal(2);
	setMotDePasse(false);
	// Being bound, the computed amount is stored in the record and takes part in both snapshots,
	// so a new price or unit count also shows up as a change on close.
	setLiaisonFichier("inventario","importe");
	setAncrage(4);
	setTypeSaisie(1);
	setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("+999 999,99","+999 999,99","+999 999,99","+999 999,99")));
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(19);
	setTauxAncrage(1000,1000,500,1000);
	setEllipse(0);
	setIndication(WDChaineMultilangue.getString("","","",""));
	setNumTab(-1);
	setModeAscenseur(2,2);
	setEffacementAutomatique(true);
	setFinSaisieAutomatique(false);
	setLettreAppel(65535);
	setSelectionEnAffichage(true);
	setPersistant(false);
	setClavierEnSaisie(true);
	setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","","","")));
	setParamBtnActionClavier(0,WDChaineMultilangue.getString("","","",""));
	setPresenceLibelle(true);
	setStyleLibelle(0,creerPolice("Droid Sans",-8.0,0),3);
	setCadreExterieur(1,-1,1644825,0,4,4);
	setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10",new int[]{ 1,4,1,4,2,4,1,4,1 },new int[]{ 10,10,10,10 },5,5);
	setStyleSaisie(0,-1,creerPolice("Droid Sans",-9.0,0));
	activerEcoute();
	terminerInitialisation();
}
@Override
public void activerEcoute()
{
}}
/**
 * Photos button. fWD_refrescarPantalla keeps the document count in its label, and a click runs the
 * OPT_Fotos_Documentos option's code.
 */
public GWDBTN_Fotos mWD_BTN_Fotos;
   // Classe : BTN_Fotos.
   class GWDBTN_Fotos
                 extends WDBouton
   {
@Override
public void initialiserSousObjets()
{
	super.initialiserSousObjets();
}
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3445769961663302407L);
	setChecksum("1048111021");
	setNom("BTN_Fotos");
	setType(4);
	setLibelle(WDChaineMultilangue.getString("Fotos","Fotos","Fotos","Fotos"));
	setMenuContextuelSysteme();
	setNote(WDChaineMultilangue.getString("","","",""));
	setNavigable(true);
	setEtatInitial(0);
	setPositionInitiale(208,443);
	setTailleInitiale(110,48);
	setPlan(0);
	setAncrage(4);
	setImageEtat(1);
	setImageFondEtat(5);
	setTailleMin(0,0);
	setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
	setVisibleInitial(true);
	setAltitude(20);
	setTauxAncrage(1000,1000,500,1000);
	setNumTab(13);
	setLettreAppel(65535);
	setTypeBouton(0);
	setTypeActionPredefinie(0);
	setBoutonOnOff(false);
	setLibelleVAlign(1);
	setLibelleHAlign(4);
	setPresenceLibelle(true);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png","C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png","C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png","C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png"),0,2);
	setStyleLibelleRepos(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleSurvol(0,creerPolice("Droid Sans",-8.0,0));
	setStyleLibelleEnfonce(0,creerPolice("Droid Sans",-8.0,0));
	setStyleCadreRepos(2,13553358,1644825,0,4,4);
	setStyleCadreSurvol(2,13553358,1644825,0,4,4);
	setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
	setImageFond9Images(new int[]{ 1,4,1,2,2,2,1,4,1 },10,10,6,9);
	setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10","##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
	activerEcoute();
	terminerInitialisation();
}
@Override
public void clicSurBoutonGauche()
{
	super.clicSurBoutonGauche();
	WDAPIVM.executeTraitement(GWDFFitxaInventari.this.mWD__Menu.mWD_OPT_Fotos_Documentos, 18);
}
@Override
public void activerEcoute()
{
	activerEcouteurClic();
}}
/**
 * Main menu with four options, numbered through setNumero as Eliminar 1, Menu_Guardar 2,
 * MenuPrincipal_Atras 3 and OPT_Fotos_Documentos 4.
 */
public GWDM_Menu mWD__Menu;

   // Classe : menu principal.
   class GWDM_Menu
                 extends WDMenuPrincipal
   {
      public GWDMMenu_Guardar mWD_Menu_Guardar = new GWDMMenu_Guardar(true);
      public GWDMEliminar mWD_Eliminar = new GWDMEliminar(true);
      public GWDMMenuPrincipal_Atras mWD_MenuPrincipal_Atras = new GWDMMenuPrincipal_Atras(true);
      public GWDMOPT_Fotos_Documentos mWD_OPT_Fotos_Documentos = new GWDMOPT_Fotos_Documentos(true);

      // Classe : Option du menu : Menu_Guardar.
      class GWDMMenu_Guardar
                    extends WDOptionMenu
      {
         public GWDMMenu_Guardar(boolean p)
         {
         	super(p,true);
         }
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setConteneurMenu(GWDM_Menu.this);
	setQuid(3366477826241002166L);
	setNom("Menu_Guardar");
	setType(40001);
	setLibelle(WDChaineMultilangue.getString("Sauver","Guardar","Save","Desar"));
	setEtat(0);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Acceptar.png","C:\\Mes Projets Mobile\\Inventario\\Acceptar.png","C:\\Mes Projets Mobile\\Inventario\\Acceptar.png","C:\\Mes Projets Mobile\\Inventario\\Acceptar.png"));
	setVisible(true);
	setCochee(false);
	setNumero(2);
	setAffichageDansActionBar(false);
	activerEcoute();
}
@Override
public void selectionOptionMenu()
{
	super.selectionOptionMenu();
	// Same save path as BotoGuardar: a changed record is saved without asking.
	GWDFFitxaInventari.this.fWD_tancarFinestra(new WDBooleen(true));
}
public void activerEcoute()
{
	activerEcouteurSelectionMenu();
}}

      // Classe : Option du menu : Eliminar.
      class GWDMEliminar
                    extends WDOptionMenu
      {
         public GWDMEliminar(boolean p)
         {
         	super(p,true);
         }
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setConteneurMenu(GWDM_Menu.this);
	setQuid(3366477826241067702L);
	setNom("Eliminar");
	setType(40001);
	setLibelle(WDChaineMultilangue.getString("Supprimir","Eliminar","Delete","Eliminar"));
	setEtat(0);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\brossa.png","C:\\Mes Projets Mobile\\Inventario\\brossa.png","C:\\Mes Projets Mobile\\Inventario\\brossa.png","C:\\Mes Projets Mobile\\Inventario\\brossa.png"));
	setVisible(true);
	setCochee(false);
	setNumero(1);
	setAffichageDansActionBar(false);
	activerEcoute();
}
@Override
public void selectionOptionMenu()
{
	super.selectionOptionMenu();
	// From Editar mode, declining leaves the form open, because the close on refusal happens only
	// in Esborrar mode.
	GWDFFitxaInventari.this.fWD_esborrarRegistre();
}
public void activerEcoute()
{
	activerEcouteurSelectionMenu();
}}

      // Classe : Option du menu : MenuPrincipal_Atras.
      class GWDMMenuPrincipal_Atras
                    extends WDOptionMenu
      {
         public GWDMMenuPrincipal_Atras(boolean p)
         {
         	super(p,true);
         }
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setConteneurMenu(GWDM_Menu.this);
	setQuid(3366477826241133238L);
	setNom("MenuPrincipal_Atras");
	setType(40001);
	setLibelle(WDChaineMultilangue.getString("Retour / Fermer","Atr\u00e1s / Cerrar","Back / Close","Enrere / Tancar"));
	setEtat(0);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png","C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png"));
	setVisible(true);
	setCochee(false);
	setNumero(3);
	setAffichageDansActionBar(false);
	activerEcoute();
}
@Override
public void selectionOptionMenu()
{
	super.selectionOptionMenu();
	// Same path as BotoAtras: a changed record prompts to save, discard or keep editing.
	GWDFFitxaInventari.this.fWD_tancarFinestra();
}
public void activerEcoute()
{
	activerEcouteurSelectionMenu();
}}

      // Classe : Option du menu : OPT_Fotos_Documentos.
      class GWDMOPT_Fotos_Documentos
                    extends WDOptionMenu
      {
         public GWDMOPT_Fotos_Documentos(boolean p)
         {
         	super(p,true);
         }
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setConteneurMenu(GWDM_Menu.this);
	setQuid(3445767955889122062L);
	setNom("OPT_Fotos_Documentos");
	setType(40001);
	setLibelle(WDChaineMultilangue.getString("Fotos / Documentos","Fotos / Documentos","Fotos / Documentos","Fotos / Documentos"));
	setEtat(0);
	setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png","C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png","C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png","C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png"));
	setVisible(true);
	setCochee(false);
	setNumero(4);
	setAffichageDansActionBar(false);
	activerEcoute();
}
@Override
public void selectionOptionMenu()
{
	super.selectionOptionMenu();
	// An empty product code stops the document browser from opening, because documents are filed
	// and counted by that code.
	if(GWDFFitxaInventari.this.mWD_SAI_CodigoProducto.opEgal(""))
	{
	    WDAPIDialogue.info(WDChaineMultilangue.getString("Pour attacher photos \u00e0 chaque produit, ils doivent avoir un code attribu\u00e9","Para asociar fotos a cada producto, es necesario que tengan un c\u00f3digo asignado","To associate photos to each product, they must have a code assigned","Per associar fotos a cada producte, cal que tingui un codi assignat"));
	}
	else
	{
	    // The browse window receives the operation "DocumentosAsociados", an empty file name and
	    // the product code control, whose value selects the documents shown.
	    WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_BrowseSimple,new WDObjet[] { new WDChaineA("DocumentosAsociados"),new WDChaineA(""),GWDFFitxaInventari.this.mWD_SAI_CodigoProducto });
	}
}
public void activerEcoute()
{
	activerEcouteurSelectionMenu();
}}

      @Override
      public void initialiserSousObjets()
      {
         // Initialises and adds the four options in declaration order. The menu's initialiserObjet
         // calls this as its last step.
         mWD_Menu_Guardar.initialiserObjet();
         ajouterMenu(mWD_Menu_Guardar);
         mWD_Eliminar.initialiserObjet();
         ajouterMenu(mWD_Eliminar);
         mWD_MenuPrincipal_Atras.initialiserObjet();
         ajouterMenu(mWD_MenuPrincipal_Atras);
         mWD_OPT_Fotos_Documentos.initialiserObjet();
         ajouterMenu(mWD_OPT_Fotos_Documentos);
      }
@Override
public void initialiserObjet()
{
	super.initialiserObjet();
	setFenetre(GWDFFitxaInventari.this.getWDFenetreThis());
	setQuid(3366477826240936630L);
	setNom("_Menu");
	setType(40001);
	setStyleOptionRepos (-150994944, -16777215, de.creerPolice ("Tahoma", -11.0, 0));
	setStyleOptionSurvol(-150994944, -16777215, de.creerPolice ("Tahoma", -11.0, 0));
	// Enables the window's focus and modification listeners again; the window's own
	// initialiserObjet has already done this before registering the menu.
	GWDFFitxaInventari.this.activerEcoute();
	initialiserSousObjets();
}}
   /**
    * Android activity for this window. getFenetre returns the instance held in
    * GWDPinventario.ms_Project.mWD_FitxaInventari, which links the activity to that window object.
    */
   public static class WDActiviteFenetre extends WDActivite
   {
      @Override
      protected WDFenetre getFenetre()
      {
         return GWDPinventario.ms_Project.mWD_FitxaInventari;
      }
   }
/**
 * Fixed window traits returned as constants: maximised, with a title bar, a system bar and
 * automatic scrollbars, and no action bar.
 */
@Override
public boolean isMaximisee ()
{
	return true;
}
@Override
public boolean isAvecBarreDeTitre ()
{
	return true;
}
@Override
public boolean isAvecBarreSysteme ()
{
	return true;
}
@Override
public boolean isAvecAscenseurAuto ()
{
	return true;
}
@Override
public boolean isAvecActionBar()
{
	return false;
}
/**
 * Name of the visual template applied to the window.
 */
@Override
public String getNomGabarit()
{
	return "150 ActivAndroid 2";
}
}
