/*
 * Shows the files that belong to one inventory record and lets the user open, delete or photograph
 * them. The files appear in two repeating zones: a one-line list on plan 1 and a thumbnail grid on
 * plan 2. declarerGlobale reads up to three window parameters (operation, file name, record code)
 * and builds a wildcard path from the database name and the record code. It then sets the window
 * up for the chosen operation and shows plan 1. The list and thumbnail procedures share that path
 * and use the current plan to pick which zone to read. After a photo is added or a file is
 * deleted, both zones are reloaded and the return value of the FitxaInventari window is set to
 * "Refrescar".
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPICamera;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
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
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The public fields hold the controls and the four window-level variables that the procedures
 * below share; the controls are created in creerChamps.
 */
public class GWDFBrowseSimple extends WDFenetre {
    /**
     * These control references are only assigned in creerChamps, so they are null until it runs;
     * the procedures and the inner classes dereference them directly.
     */
    public GWDBTN_AfegirFoto mWD_BTN_AfegirFoto;
    public GWDBTN_Atras mWD_BTN_Atras;
    public WDGroupe mWD_GR_Recherche;
    public GWDIMG_BarraGris mWD_IMG_BarraGris;
    public GWDIMG_Icona mWD_IMG_Icona;
    public GWDMMenuContextuel1 mWD_MenuContextuel1;
    public GWDZR_BrowseMiniatures mWD_ZR_BrowseMiniatures;
    public GWDZR_BrowseSimple mWD_ZR_BrowseSimple;
    public GWDM_Menu mWD__Menu;

    /**
     * First window parameter. The values "MenuFitxersAuxiliars" and "DocumentosAsociados" choose
     * the setup branch in declarerGlobale and the handler that row selection calls in both zones.
     * It holds WDVarNonAllouee.ref until declarerGlobale assigns it.
     */
    public WDObjet vWD_WrkOperacio = WDVarNonAllouee.ref;
    /**
     * Second window parameter, or an empty string when the caller passes fewer than two; it
     * appears in the window title and in the message shown after a photo is stored.
     */
    public WDObjet vWD_WrkNomFitxer = WDVarNonAllouee.ref;
    /**
     * Third window parameter, or an empty string when absent. It is part of the wildcard path and
     * starts every photo file name, which is why new photos match that path and appear on reload.
     */
    public WDObjet vWD_WrkCodiRegistre = WDVarNonAllouee.ref;
    /**
     * Wildcard path of the form folder, separator, record code, "_*.*". Listing reads it whole;
     * fWD_afegirFoto takes its folder part, up to the separator it locates, as the place to create
     * the folder and write photos.
     */
    public WDObjet vWD_PatternDocuments = WDVarNonAllouee.ref;

    /**
     * In the "MenuFitxersAuxiliars" mode only the list zone is emptied and nothing is added, so
     * the zone stays empty. The finally block makes sure the local procedure context opened by
     * initExecProcLocale is closed even if clearing throws.
     */
    public void fWD_carregarMenuFitxersAuxiliars() {
        initExecProcLocale("CarregarMenuFitxersAuxiliars");
        try {
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_BrowseSimple);//Limpiamos la lista de cualquier valor anterior


        } finally {
            finExecProcLocale();
        }


    }

    /**
     * Row selection calls this in the "MenuFitxersAuxiliars" mode; its body only opens and closes
     * the local procedure context, so selecting a row has no other effect there.
     */
    public void fWD_seleccionarMenuFitxersAuxiliars() {
        initExecProcLocale("SeleccionarMenuFitxersAuxiliars");


        finExecProcLocale();
    }

    /**
     * Rebuilds both zones from the files that currently match vWD_PatternDocuments. Callers are
     * declarerGlobale in "DocumentosAsociados" mode, the photo menu option after a successful
     * capture, and fWD_esborrarDocument after a deletion. The zones therefore always show the
     * folder's state at the moment of the call.
     */
    public void fWD_carregarDocumentsAssociats() {//Procedimiento de carga en la ZR_BrowseSimple y en la ZR_BrowseMiniatures de los documentos asociados al registro clickado
        initExecProcLocale("CarregarDocumentsAssociats");
        // Passed to the substring iteration as its loop variable; the loop body reads each element
        // back through getVariableParcours rather than through this variable.
        WDChaineA vlSeparadorCadena = new WDChaineA();
        WDObjet vlFitxersEncontrados = new WDChaineA();
        WDObjet vlStrinTMPPunteroParcours = new WDChaineA();
        WDObjet vlFitxer = new WDChaineA();
        WDObjet vlPosicioCadena = new WDEntier();
        try {
            vlPosicioCadena.setValeur(0);
            // Both zones are emptied before refilling, so repeated calls after each photo or
            // deletion replace rows instead of adding duplicates.
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_BrowseSimple);//Antes de añadir los documentos de este registro, limpiamos la lista de cualquier valor anterior
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_BrowseMiniatures);//Limpiando la otra ZR_BrowseSimple asociada (la de las miniaturas)
            // The pattern is copied into a local string so that fListeFichier receives a plain
            // string value.
            vlStrinTMPPunteroParcours.setValeur(vWD_PatternDocuments);

            // fListeFichier returns every matching path in one string, with entries separated by
            // CR LF; the option value 5 is passed through unchanged. Because the pattern requires
            // the code followed by "_", code "R7" matches "R7_foto001.jpg" but not
            // "R70_foto001.jpg".
            vlFitxersEncontrados.setValeur(WDAPIFichier.fListeFichier(vlStrinTMPPunteroParcours.getString(), new WDEntier(5)));
            {// Recorrido de la lista de ficheros, una línea por fichero

                IWDParcours vlParcoursChaine4 = null;
                try {
                    // Splits the file list on "\r\n", so each pass of the loop below handles one
                    // full path.
                    vlParcoursChaine4 = WDParcoursSousChaine.pourTout(
                            vlSeparadorCadena,
                            vlFitxersEncontrados.getString(),
                            new WDChaineA("\r\n").getString(),
                            2);

                    while (vlParcoursChaine4.testParcours()) {
                        // vlFitxer is the piece of the path that extraitChaine picks using the
                        // project's folder-separator global; it becomes the visible title of the
                        // row.
                        vlFitxer.setValeur(WDAPIChaine.extraitChaine(
                                vlParcoursChaine4.getVariableParcours(),
                                new WDEntier8(-2147483645L).getInt(), GWDPinventario.vWD_gbSeparadorCarpetes));
                        // Each list row is the full path, a tab, and the extracted name. This
                        // matches the zone's attribute order ATT_ID then ATT_Titol, so ATT_ID
                        // later yields the path that is opened or deleted.
                        WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_BrowseSimple,

                                vlParcoursChaine4.getVariableParcours().opPlus("\t").opPlus(vlFitxer).getString());

                        // Each thumbnail row has three tab-separated values: path, name and path
                        // again. The third value lines up with ATT_Imatge, which feeds the value
                        // of Image1, so each cell shows the file itself as its picture.
                        WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_BrowseMiniatures,

                                vlParcoursChaine4.getVariableParcours().opPlus("\t").opPlus(vlFitxer).opPlus("\t").opPlus(vlParcoursChaine4.getVariableParcours()).getString());
                    }
                } finally {
                    // finParcours runs in finally so the iteration is released even if adding a
                    // row throws. The null check covers pourTout failing before the variable was
                    // assigned.
                    if (vlParcoursChaine4 != null)
                        vlParcoursChaine4.finParcours();
                }
            }

        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Opens the selected file with the application the system associates with it. The Abrir
     * context option calls it, and so does row selection in either zone in "DocumentosAsociados"
     * mode. The window's current plan decides which zone's selection is read; a plan other than 1
     * or 2 opens nothing.
     */
    public void fWD_seleccionarDocumento() {//Procedimiento que abre el documento seleccionado
        initExecProcLocale("SeleccionarDocumento");
        try {
            WDObjet plan = WDContexte.getMaFenetre().getPlan();
            if (plan.opEgal(1)) {
                // A zone's value is its selected row number, so a positive value means a row is
                // selected. get(zone) returns that row, and its ATT_ID attribute is the full path
                // written by fWD_carregarDocumentsAssociats.
                if (mWD_ZR_BrowseSimple.opSup(0)) {
                    WDAPIDiversSTD.lanceAppliAssociee(mWD_ZR_BrowseSimple.get(mWD_ZR_BrowseSimple).get("ATT_ID").getString());//Se lanza de forma asociada el docuemnto seleccionado
                }
            } else if (plan.opEgal(2)) {
                if (mWD_ZR_BrowseMiniatures.opSup(0)) {
                    WDAPIDiversSTD.lanceAppliAssociee(mWD_ZR_BrowseMiniatures.get(mWD_ZR_BrowseMiniatures).get("ATT_ID").getString());//Se lanza de forma asociada el docuemnto seleccionado
                }
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Devuelve un booleano indicando si se ha añadido la foto
     */
    public WDObjet fWD_afegirFoto() {//Procedimiento de captura de foto, con el tratamiento para su ubicación correspondiente
        // Captures a photo with the device camera and moves it into the record's folder under the
        // first unused name of the form code_fotoNNN.jpg. It returns true only when that move
        // succeeds. It returns false if the capture is cancelled, if no separator is found in the
        // pattern, or if the move fails.
        initExecProcLocale("AfegirFoto");
        WDObjet vlFoto = new WDChaineA();
        WDObjet vlResultat = new WDBooleen();
        WDObjet vlPosicioSeparador = new WDEntier();
        WDObjet vlComptaFotos = new WDEntier();
        WDObjet vlDesti = new WDChaineA();
        try {
            // The result is the path of the captured file. An empty result means no photo was
            // taken, so the method skips everything and returns false.
            vlFoto.setValeur(WDAPICamera.videoLanceAppli(2));
            vlResultat.setValeur(false);
            if (vlFoto.opDiff("")) {
                // Position of the folder separator in the pattern, as found by position with start
                // 0 and option 1. When no separator is found the result is 0, and the method then
                // stores nothing and returns false without a message.
                vlPosicioSeparador.setValeur(WDAPIChaine.position(vWD_PatternDocuments, GWDPinventario.vWD_gbSeparadorCarpetes, 0, 1));
                vlComptaFotos.setValeur(0);
                if (vlPosicioSeparador.opSup(0)) {
                    // The folder is the pattern up to just before the separator. For example, with
                    // the separator at position 14 of "documentos\db\R7_*.*", the folder is the
                    // first 13 characters, "documentos\db". The result of creating it is not
                    // checked.
                    WDAPIFichier.fRepCree(vWD_PatternDocuments.extraireSousChaine(1, vlPosicioSeparador.opMoins(1).getInt()).getString());
                    // The counter starts at 0 and is raised before each try, so the first name
                    // tried is number 1. The loop repeats while the candidate file exists. If
                    // R7_foto001.jpg and R7_foto002.jpg exist, the loop stops at 3.
                    do {
                        vlComptaFotos.setValeur(vlComptaFotos.opPlus(1));
                        // The destination is the pattern up to and including the separator, plus
                        // code, "_foto", the counter formatted with "03d", and ".jpg". Count 3
                        // gives "documentos\db\R7_foto003.jpg". Counts of 1000 and above give four
                        // or more digits.
                        vlDesti.setValeur(vWD_PatternDocuments.extraireSousChaine(1, vlPosicioSeparador.getInt()).opPlus(vWD_WrkCodiRegistre).opPlus("_foto").opPlus(WDAPINum.numeriqueVersChaine(vlComptaFotos, new WDChaineA("03d").getString())).opPlus(".jpg"));
                    } while (WDAPIFichier.fFichierExiste(vlDesti.getString()).getBoolean());
                    // On a failed move, the message in the current language is joined with
                    // erreurInfo so the user sees the system's reason; vlResultat stays false.
                    if (!WDAPIFichier.fDeplaceFichier(vlFoto.getString(), vlDesti.getString()).getBoolean()) {
                        WDAPIDialogue.info(new WDChaineU(WDChaineMultilangue.getString(
                                "Impossible de mettre la photo prise dans le dossier pour les documents",
                                "No se ha podido colocar la foto tomada en la carpeta correspondiente a los documentos de ",
                                "Could not put the photo taken in the folder for documents",
                                "No s'ha pogut col · locar la foto presa a la carpeta corresponent als documents de")).opPlus(WDAPIVM.erreurInfo()).getString());
                    } else {
                        // The success message receives the file name and record code as extra
                        // parameters, and the result then becomes true.
                        WDAPIDialogue.info(WDChaineMultilangue.getString(
                                "Photographie ajouté au catalogue:",
                                "Fotografia añadida al catálogo: ",
                                "Photographs added to the catalog: ",
                                "Fotografia afegida al catàleg: "), new String[]{vWD_WrkNomFitxer.getString(), vWD_WrkCodiRegistre.getString()});
                        vlResultat.setValeur(true);
                    }
                }
            }
        } finally {
            finExecProcLocale();
        }
        // The photo menu option reads this value to decide whether to flag FitxaInventari and
        // reload the zones. The photo button runs that same option code.
        return vlResultat;
    }

    /**
     * Deletes the selected file after the user confirms, then reloads both zones. It also flags
     * FitxaInventari for refresh. The title and path are read from the zone that matches the
     * current plan: the list on plan 1, the thumbnails on plan 2.
     */
    public void fWD_esborrarDocument() {
        initExecProcLocale("EsborrarDocument");
        WDObjet vlNomFitxer = new WDChaineA();
        WDObjet vlFitxerBorrar = new WDChaineA();
        try {
            // The plan tells which zone is on screen; only the visible zone's selection is
            // considered.
            WDObjet plan = WDContexte.getMaFenetre().getPlan();
            if (plan.opEgal(1)) {
                if (mWD_ZR_BrowseSimple.opSup(0)) {
                    vlNomFitxer.setValeur(mWD_ZR_BrowseSimple.get(mWD_ZR_BrowseSimple).get("ATT_Titol"));
                    vlFitxerBorrar.setValeur(mWD_ZR_BrowseSimple.get(mWD_ZR_BrowseSimple).get("ATT_ID"));
                }
            } else if (plan.opEgal(2)) {
                if (mWD_ZR_BrowseMiniatures.opSup(0)) {
                    vlNomFitxer.setValeur(mWD_ZR_BrowseMiniatures.get(mWD_ZR_BrowseMiniatures).get("ATT_Titol"));
                    vlFitxerBorrar.setValeur(mWD_ZR_BrowseMiniatures.get(mWD_ZR_BrowseMiniatures).get("ATT_ID"));
                }
            }
            // The path stays empty when no row is selected or the plan is neither 1 nor 2; the
            // method then ends without asking anything.
            if (vlFitxerBorrar.opDiff("")) {
                // The confirmation gets the announcement, the file's title and the question as
                // three separate texts; only a result of 1 goes on to delete.
                if (GWDCPProcediments_Android.fWD_xOuiNon(
                        new WDChaineA(WDChaineMultilangue.getString("On va á supprimer le fichier:", "Se va a eliminar el fichero:", "Being deleted the file: ", "S'eliminarà el fitxer:")),
                        vlNomFitxer,
                        new WDChaineA(WDChaineMultilangue.getString("Etes-vous sûr?", "¿Estás seguro?", "Are you sure?", "Estàs segur?"))).opEgal(1)) {
                    // A failed delete shows an error with erreurInfo as a parameter and leaves
                    // both zones as they were.
                    if (!WDAPIFichier.fSupprime(vlFitxerBorrar.getString()).getBoolean()) {
                        WDAPIDialogue.erreur(WDChaineMultilangue.getString(
                                "Il y avait une erreur de supprimer le document sélectionné",
                                "Se ha producido un error borrando el documento seleccionado",
                                "There was an error deleting the selected document",
                                "S'ha produït un error esborrant el document seleccionat"), new String[]{WDAPIVM.erreurInfo().getString()});
                    } else {
                        // After a successful delete the zones are rebuilt from disk, so the
                        // removed file disappears from both views.
                        fWD_carregarDocumentsAssociats();
                        WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_BrowseSimple, new WDChaineA("P"));
                        // Unless FitxaInventari's state equals 8, its return value is set to
                        // "Refrescar". The photo menu option takes this same step after a photo is
                        // stored.
                        if (WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_FitxaInventari).opDiff(8)) {
                            GWDPinventario.ms_Project.mWD_FitxaInventari.setValeurRenvoyee(new WDChaineA("Refrescar"));
                        }
                    }
                }
            }
        } finally {
            finExecProcLocale();
        }
    }

    @Override
    public void declarerGlobale(WDObjet[] p_tabParametre) {
        super.declarerGlobale(p_tabParametre);
        // A null parameter array counts as zero received, so the checks below never read past the
        // array.
        int nNbParametresRecus = ((p_tabParametre != null) ? p_tabParametre.length : 0);
        // With no parameters, vWD_WrkOperacio becomes null and erreurPassageParametreFenetre is
        // told that 0 were received against 1 required.
        if (nNbParametresRecus > 0) {
            vWD_WrkOperacio = p_tabParametre[0];
        } else {
            vWD_WrkOperacio = null;
            erreurPassageParametreFenetre(nNbParametresRecus, 1);
        }
        ajouterVariableGlobale("WrkOperacio", vWD_WrkOperacio);
        if (1 < nNbParametresRecus) {
            vWD_WrkNomFitxer = p_tabParametre[1];
        } else {
            vWD_WrkNomFitxer = new WDChaineA("");
        }
        ajouterVariableGlobale("WrkNomFitxer", vWD_WrkNomFitxer);
        if (2 < nNbParametresRecus) {
            vWD_WrkCodiRegistre = p_tabParametre[2];
        } else {
            vWD_WrkCodiRegistre = new WDChaineA("");
        }
        ajouterVariableGlobale("WrkCodiRegistre", vWD_WrkCodiRegistre);
        // Each parameter goes through traiterParametre with its position, 1 to 3; the result
        // replaces the raw value held in the field.
        vWD_WrkOperacio = WDParametre.traiterParametre(vWD_WrkOperacio, 1, true, 19);
        vWD_WrkNomFitxer = WDParametre.traiterParametre(vWD_WrkNomFitxer, 2, true, 19);
        vWD_WrkCodiRegistre = WDParametre.traiterParametre(vWD_WrkCodiRegistre, 3, true, 19);
        // The path string is created empty just before this test, so the branch that builds it
        // runs on every call.
        vWD_PatternDocuments = new WDChaineA();//Esto es el patrón de recolecta de todos los documentos asociados a este registro
        ajouterVariableGlobale("PatternDocuments", vWD_PatternDocuments);
        if (vWD_PatternDocuments.opEgal("")) {
            if (WDAPIVM.enModeSimulateur().getBoolean()) {
                // In the simulator the path is relative and uses backslashes. For example,
                // database "inv" and code "R7" give "documentos\inv\R7_*.*".
                vWD_PatternDocuments.setValeur(new WDChaineA("documentos\\").opPlus(GWDPinventario.vWD_gbNombreBaseDeDatos).opPlus("\\").opPlus(vWD_WrkCodiRegistre).opPlus("_*.*"));
            } else {
                // On the device the path starts with fWD_tarjaMemoria's result and uses forward
                // slashes. The same example gives that prefix followed by
                // "inventario/documentos/inv/R7_*.*".
                vWD_PatternDocuments.setValeur(GWDCPProcediments_Android.fWD_tarjaMemoria().opPlus("inventario/documentos/").opPlus(GWDPinventario.vWD_gbNombreBaseDeDatos).opPlus("/").opPlus(vWD_WrkCodiRegistre).opPlus("_*.*"));
            }
        }
        // The auxiliary-files mode removes the list zone's context menu, so the open and delete
        // options are not offered there. It then empties the list.
        if (vWD_WrkOperacio.opEgal("MenuFitxersAuxiliars")) {
            mWD_ZR_BrowseSimple.setMenuContextuel(new WDChaineA(""));//Se quita el menú contextual de la ZR
            fWD_carregarMenuFitxersAuxiliars();//Carga de los ficheros auxiliares
        } else if (vWD_WrkOperacio.opEgal("DocumentosAsociados")) {
            WDContexte.getMaFenetre().setImageFond((new WDChaineA("")).getString());//Quitando la imagen de fondo de esta ventana
            WDContexte.getMaFenetre().setTitre(new WDChaineU(WDChaineMultilangue.getString("Documents associés à ", "Documentos asociados a ", "Documents associated with ", "Documents associats a ")).opPlus(vWD_WrkNomFitxer).opPlus(" ").opPlus(vWD_WrkCodiRegistre).getString());//Mostraremos el nombre del fichero junto al código del registro con el que está asociado
            mWD_IMG_Icona.setValeur("DocumentsAssociats.png");
            mWD__Menu.mWD_MENU_Foto.setVisible(true);//Hacer visible la opción de añadir foto
            mWD__Menu.mWD_MENU_VerMiniaturas.setVisible(true);//Hacer visible la opción de ver miniaturas
            fWD_carregarDocumentsAssociats();//Carga de los documentos asocaidos (se auto cargan aquí todos los que concuerden con el patrón de búsqueda)
        }


        // Plan 1 shows the list zone and hides the thumbnail zone (plan 2). This matches the
        // starting caption of the thumbnail menu option, which offers the thumbnail view.
        WDContexte.getMaFenetre().setPlan(1);
    }

    /**
     * The window registers no listeners of its own; the menus' calls to this method through
     * GWDFBrowseSimple.this therefore do nothing.
     */
    @Override
    public void activerEcoute() {
    }

    @Override
    protected void creerChamps() {
        mWD_GR_Recherche = new WDGroupe();
        mWD_ZR_BrowseSimple = new GWDZR_BrowseSimple();
        mWD_IMG_BarraGris = new GWDIMG_BarraGris();
        mWD_IMG_Icona = new GWDIMG_Icona();
        mWD_BTN_Atras = new GWDBTN_Atras();
        mWD_ZR_BrowseMiniatures = new GWDZR_BrowseMiniatures();
        mWD_BTN_AfegirFoto = new GWDBTN_AfegirFoto();
        mWD__Menu = new GWDM_Menu();
        mWD_MenuContextuel1 = new GWDMMenuContextuel1();
    }


    @Override
    public void initialiserObjet() {
        setQuid(3355925297201815257L);
        setChecksum("793723401");
        setNom("BrowseSimple");
        setType(1);
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", "", "", ""));

        setCouleur(0);
        setCouleurFond(0xffffff);
        setPositionInitiale(0, 0);
        // The layout is built for 320 by 430. The header strip covers y 0 to 54, and both zones
        // start at y 55 with height 373, ending at 428 inside the window.
        setTailleInitiale(320, 430);
        setTitre(WDChaineMultilangue.getString("Photos et documents associés", "Fotos y documentos asciados", "Photos and documents associated", "Fotos i documents associats"));
        setTailleMin(-1, -1);
        setTailleMax(20000, 20000);
        setVisibleInitial(true);
        setPersistant(true);
        setGFI(true);
        setAnimationFenetre(0);
        // The background image set here is removed again by declarerGlobale in
        // "DocumentosAsociados" mode.
        setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg"), 8, 0, 1);
        activerEcoute();
        mWD_GR_Recherche.init("GR_Recherche");
        ajouter("GR_Recherche", mWD_GR_Recherche);

        mWD_ZR_BrowseSimple.initialiserObjet();
        ajouter("ZR_BrowseSimple", mWD_ZR_BrowseSimple);
        mWD_IMG_BarraGris.initialiserObjet();
        ajouter("IMG_BarraGris", mWD_IMG_BarraGris);
        mWD_IMG_Icona.initialiserObjet();
        ajouter("IMG_Icona", mWD_IMG_Icona);
        mWD_BTN_Atras.initialiserObjet();
        ajouter("BTN_Atras", mWD_BTN_Atras);
        mWD_ZR_BrowseMiniatures.initialiserObjet();
        ajouter("ZR_BrowseMiniatures", mWD_ZR_BrowseMiniatures);
        mWD_BTN_AfegirFoto.initialiserObjet();
        ajouter("BTN_AfegirFoto", mWD_BTN_AfegirFoto);
        mWD__Menu.initialiserObjet();
        ajouterMenuPrincipal(mWD__Menu);
        mWD_MenuContextuel1.initialiserObjet();
        ajouterMenuContextuel(mWD_MenuContextuel1);

        terminerInitialisation();

    }

    @Override
    public boolean isMaximisee() {
        return true;
    }

    @Override
    public boolean isAvecBarreDeTitre() {
        return true;
    }

    @Override
    public boolean isAvecBarreSysteme() {
        return true;
    }

    @Override
    public boolean isAvecAscenseurAuto() {
        return false;
    }

    @Override
    public boolean isAvecActionBar() {
        return false;
    }

    @Override
    public String getNomGabarit() {
        return "150 ActivAndroid 2";
    }

    /**
     * The activity resolves its window through the project-wide mWD_BrowseSimple field, so what it
     * displays is that instance.
     */
    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPinventario.ms_Project.mWD_BrowseSimple;
        }
    }

    /**
     * Context menu attached to both zones. It offers open (number 4) and delete (number 5), and
     * both act on the selected row of whichever zone the plan shows.
     */
    class GWDMMenuContextuel1 extends WDMenuContextuel {
        public GWDMMC_Abrir mWD_MC_Abrir = new GWDMMC_Abrir(true);
        public GWDMMC_Borrar_documento mWD_MC_Borrar_documento = new GWDMMC_Borrar_documento(true);

        @Override
        public void initialiserSousObjets() {
            mWD_MC_Abrir.initialiserObjet();
            ajouterMenu(mWD_MC_Abrir);
            mWD_MC_Borrar_documento.initialiserObjet();
            ajouterMenu(mWD_MC_Borrar_documento);
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());
            setQuid(3356342944402595742L);
            setNom("MenuContextuel1");
            setType(40001);
            setTitreMenu(WDChaineMultilangue.getString("", "", "", ""));


            setStyleOptionRepos(-16777215, -16777215, de.creerPolice("Tahoma",

                    -11.0, 0));
            setStyleOptionSurvol(-16777215, -16777215, de.creerPolice("Tahoma",

                    -11.0, 0));
            // This calls the window's activerEcoute, whose body is empty.
            GWDFBrowseSimple.this.activerEcoute();
            initialiserSousObjets();
        }

        @Override
        public boolean isModeActionBar() {
            return false;
        }

        class GWDMMC_Abrir extends WDOptionMenu {
            public GWDMMC_Abrir(boolean p_bVisible) {
                super(p_bVisible);
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setConteneurMenu(GWDMMenuContextuel1.this);
                setQuid(3356342944402661278L);
                setNom("MC_Abrir");
                setType(40001);

                setLibelle(WDChaineMultilangue.getString("Ouvrir le document", "Abrir el documento", "Open the document", "Obrir el document"));

                setEtat(0);
                setImage(WDChaineMultilangue.getString("", "", "", ""));

                setVisible(true);
                setCochee(false);
                setNumero(4);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            /**
             * The framework's own handling runs first, then the document open for the current
             * plan's selection.
             */
            @Override
            public void selectionOptionMenu() {
                super.selectionOptionMenu();
                fWD_seleccionarDocumento();
            }

            public void activerEcoute() {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMMC_Borrar_documento extends WDOptionMenu {
            public GWDMMC_Borrar_documento(boolean p_bVisible) {
                super(p_bVisible);
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setConteneurMenu(GWDMMenuContextuel1.this);
                setQuid(3356342995942412246L);
                setNom("MC_Borrar_documento");
                setType(40001);

                setLibelle(WDChaineMultilangue.getString("Supprimer le document", "Borrar el documento", "Delete the document", "Esborrar el document"));

                setEtat(0);
                setImage(WDChaineMultilangue.getString("", "", "", ""));

                setVisible(true);
                setCochee(false);
                setNumero(5);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            /**
             * After the framework's handling, the delete procedure asks for confirmation and
             * reloads both zones on success.
             */
            @Override
            public void selectionOptionMenu() {
                super.selectionOptionMenu();
                fWD_esborrarDocument();
            }

            public void activerEcoute() {
                activerEcouteurSelectionMenu();
            }
        }
    }

    /**
     * Thumbnail grid shown on plan 2. Each cell is 320 by 189 in its main rectangle and holds
     * Image1 (154 by 166 at 2,2) above LIB_Titol (154 by 17 at 2,170). The label's bottom edge at
     * 187 fits inside the cell.
     */
    class GWDZR_BrowseMiniatures extends WDZoneRepetee {
        public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
        public GWDATT_Titol mWD_ATT_Titol = new GWDATT_Titol();
        public GWDATT_Imatge mWD_ATT_Imatge = new GWDATT_Imatge();
        public GWDImage1 mWD_Image1 = new GWDImage1();
        public GWDLIB_Titol mWD_LIB_Titol = new GWDLIB_Titol();

        /**
         * Attributes are added in the order ATT_ID, ATT_Titol, ATT_Imatge, the same order as the
         * three tab-separated values that fWD_carregarDocumentsAssociats adds for each row.
         */
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();

            mWD_ATT_ID.initialiserObjet();
            ajouterAttributZR(mWD_ATT_ID);


            mWD_ATT_Titol.initialiserObjet();
            ajouterAttributZR(mWD_ATT_Titol);


            mWD_ATT_Imatge.initialiserObjet();
            ajouterAttributZR(mWD_ATT_Imatge);

            mWD_Image1.initialiserObjet();
            ajouterChamp("Image1", mWD_Image1);


            mWD_LIB_Titol.initialiserObjet();
            ajouterChamp("LIB_Titol", mWD_LIB_Titol);


            creerAttributAuto();


        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();

            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 320, 189);
            setQuid(3442034023821797659L);
            setChecksum("1853469745");
            setNom("ZR_BrowseMiniatures");
            setType(30);
            setLibelle(WDChaineMultilangue.getString("", "", "", ""));
            // Shares the single context menu with the list zone, so open and delete also work on
            // thumbnails.
            setMenuContextuel(mWD_MenuContextuel1);
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(true);
            setEtatInitial(1);

            setPositionInitiale(0, 55);
            setTailleInitiale(320, 373);
            setValeurInitiale("");
            // Plan 2 keeps this grid hidden until the thumbnail menu option switches the window's
            // plan.
            setPlan(2);
            setAncrage(10);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(5);
            setTauxAncrage(1000, 1000, 1000, 1000);

            setNumTab(3);
            setModeAscenseur(1, 1);
            setModeSelection(99);
            setSaisieEnCascade(false);
            setLettreAppel(0xffff);
            setEnregistrementSortieLigne(true);
            setPersistant(false);
            setParamAffichage(1, 2, 158, 189);
            setBtnEnrouleDeroule(false);
            setScrollRapide(false, null);
            setDeplacementParDnd(0);
            setSwipe(0);
            setPresenceLibelle(false);
            setStyleLibelle(0xffffff, creerPolice("Arial", -9, 0), 0);


            setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
            setCadreCelluleSelection9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
            setStyleSeparateurVerticaux(false, 0xc0c0c0);
            setStyleSeparateurHorizontaux(0, 0xc0c0c0);
            setCouleurCellule(0xffffffff, 0xffffffff, 0, 0xb7fe);
            setDessinerLigneVide(false);
            activerEcoute();
            initialiserSousObjets();

            terminerInitialisation();

        }

        /**
         * The dispatch is the same as in the list zone. In documents mode, selecting a cell opens
         * the file at once, while the context menu offers open and delete explicitly.
         */
        @Override
        public void selectionLigne() {
            super.selectionLigne();
            if (vWD_WrkOperacio.opEgal("MenuFitxersAuxiliars")) {
                fWD_seleccionarMenuFitxersAuxiliars();
            } else if (vWD_WrkOperacio.opEgal("DocumentosAsociados")) {
                fWD_seleccionarDocumento();
            }

        }

        @Override
        public void activerEcoute() {
            activerEcouteurSelection();
        }

        /**
         * Returning true lets cells fill several columns, so thumbnails sit side by side rather
         * than one per line.
         */
        @Override
        protected boolean isModeMultiColonne() {
            return true;
        }

        /**
         * ATT_ID has no associated control; it only keeps the full path that the open and delete
         * procedures read from the selected row.
         */
        class GWDATT_ID extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_ID");
                setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
                GWDZR_BrowseMiniatures.this.activerEcoute();
                terminerInitialisation();
            }

        }

        class GWDATT_Titol extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Titol");
                setChampAssocie(mWD_LIB_Titol);
                setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
                GWDZR_BrowseMiniatures.this.activerEcoute();
                terminerInitialisation();
            }

        }

        /**
         * ATT_Imatge feeds the value of Image1, so the path stored in each row's third value
         * decides the picture shown in that cell.
         */
        class GWDATT_Imatge extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Imatge");
                setChampAssocie(mWD_Image1);
                setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                GWDZR_BrowseMiniatures.this.activerEcoute();
                terminerInitialisation();
            }

        }

        class GWDImage1 extends WDChampImage {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setQuid(3442034642301295281L);
                setChecksum("1857665334");
                setNom("Image1");
                setType(30001);
                setLibelle(WDChaineMultilangue.getString("", "", "", ""));
                setMenuContextuelSysteme();
                setNote(WDChaineMultilangue.getString("", "", "", ""));
                setNavigable(false);
                setEtatInitial(0);

                setPositionInitiale(2, 2);
                setTailleInitiale(154, 166);
                setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
                setPlan(0);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(1);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setTransparence(1);
                setParamImage(6,
                        0, true, 100);
                setZoneClicage(true);

                setPCodeMultitouch(false);
                setChargementEnTacheDeFond(false);
                setOrientationExif(false);
                setSymetrie(0);

                setPresenceLibelle(false);
                setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9, 0), 0);

                setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
                activerEcoute();

                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }

        class GWDLIB_Titol extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setQuid(3442034023821994267L);
                setChecksum("1853652520");
                setNom("LIB_Titol");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(
                        WDChaineMultilangue.getString("0", "0", "0", "0")));
                // The caption set here is replaced on each row by the ATT_Titol attribute.
                setLibelle(WDChaineMultilangue.getString("Opción numero 1", "Opción numero 1", "Opción numero 1", "Opció número 1"));


                setNote(WDChaineMultilangue.getString("", "", "", ""));
                setEtatInitial(0);
                setPositionInitiale(2, 170);
                setTailleInitiale(154, 17);
                setPlan(0);
                setCadrageHorizontal(1);
                setCadrageVertical(1);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(2);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(0);
                setPresenceLibelle(true);
                setStyleLibelle(0x333333, -1, creerPolice("Droid Sans", -7, 0), 3);
                setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
                activerEcoute();

                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }
    }

    /**
     * The photo button runs the MENU_Foto option's code, so capture, refresh flag and reload
     * follow one path. The button has a visible initial state in every mode, while the menu option
     * is shown only in documents mode.
     */
    class GWDBTN_AfegirFoto extends WDBouton {
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();

            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

            setQuid(3445772916623379282L);
            setChecksum("1070688936");
            setNom("BTN_AfegirFoto");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Ajoute photo", "Añadir foto", "Add photo", "Afegir Foto"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(true);
            setEtatInitial(0);

            setPositionInitiale(55, 3);
            setTailleInitiale(131, 48);
            setPlan(0);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(6);
            setTauxAncrage(1000, 1000, 1000, 1000);

            setNumTab(4);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);

            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png", "C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png", "C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png", "C:\\Mes Projets Mobile\\Inventario\\Camarafoto.png"), 0, 2);
            setStyleLibelleRepos(0, creerPolice("Droid Sans", -8, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8, 0));
            setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
            setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
            setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},

                    10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0,

                    1, 1);
            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // executeTraitement runs MENU_Foto's handling (event code 18) instead of repeating the
            // photo logic here.
            WDAPIVM.executeTraitement(mWD__Menu.mWD_MENU_Foto, 18);
        }

        @Override
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    /**
     * Main menu with three options: close (number 1), add photo (number 2) and toggle thumbnails
     * (number 6). The last two start hidden and are shown by declarerGlobale in documents mode.
     */
    class GWDM_Menu extends WDMenuPrincipal {
        public GWDMMENU_Cerrar mWD_MENU_Cerrar = new GWDMMENU_Cerrar(true);
        public GWDMMENU_Foto mWD_MENU_Foto = new GWDMMENU_Foto(true);
        public GWDMMENU_VerMiniaturas mWD_MENU_VerMiniaturas = new GWDMMENU_VerMiniaturas(true);

        @Override
        public void initialiserSousObjets() {
            mWD_MENU_Cerrar.initialiserObjet();
            ajouterMenu(mWD_MENU_Cerrar);
            mWD_MENU_Foto.initialiserObjet();
            ajouterMenu(mWD_MENU_Foto);
            mWD_MENU_VerMiniaturas.initialiserObjet();
            ajouterMenu(mWD_MENU_VerMiniaturas);
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());
            setQuid(3355925297202732761L);
            setNom("_Menu");
            setType(40001);


            setStyleOptionRepos(-150994944, -16777215, de.creerPolice("Tahoma",

                    -11.0, 0));
            setStyleOptionSurvol(-150994944, -16777215, de.creerPolice("Tahoma",

                    -11.0,
                    0));
            GWDFBrowseSimple.this.activerEcoute();
            initialiserSousObjets();
        }

        class GWDMMENU_Cerrar extends WDOptionMenu {
            public GWDMMENU_Cerrar(boolean p_bVisible) {
                super(p_bVisible, true);
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setConteneurMenu(GWDM_Menu.this);
                setQuid(3355925297202798297L);
                setNom("MENU_Cerrar");
                setType(40001);

                setLibelle(WDChaineMultilangue.getString("Retour / Fermer", "Atrás / Cerrar", "Back / Close", "Enrere / Tancar"));

                setEtat(0);
                setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"));

                setVisible(true);
                setCochee(false);
                setNumero(1);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu() {
                super.selectionOptionMenu();
                WDActionPredefinie.executeActionPredefinie(1, null);
            }

            public void activerEcoute() {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMMENU_Foto extends WDOptionMenu {
            public GWDMMENU_Foto(boolean p_bVisible) {
                super(p_bVisible, true);
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setConteneurMenu(GWDM_Menu.this);
                setQuid(3356293706632753930L);
                setNom("MENU_Foto");
                setType(40001);

                setLibelle(WDChaineMultilangue.getString("Ajouter une photo", "Añadir foto", "Add photo", "Afegir foto"));

                setEtat(0);
                setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Camarafoto.png", "C:\\Mes Projets Mobile\\inventario\\Camarafoto.png", "C:\\Mes Projets Mobile\\inventario\\Camarafoto.png", "C:\\Mes Projets Mobile\\inventario\\Camarafoto.png"));

                setVisible(false);
                setCochee(false);
                setNumero(2);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu() {
                super.selectionOptionMenu();
                // Only a stored photo leads to the refresh flag and the reload. A cancelled
                // capture or a failed move leaves the zones unchanged.
                if (fWD_afegirFoto().opEgal(true)) {
                    if (WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_FitxaInventari).opDiff(8)) {
                        GWDPinventario.ms_Project.mWD_FitxaInventari.setValeurRenvoyee(new WDChaineA("Refrescar"));
                    }

                    // The reload makes the new code_fotoNNN.jpg file appear, because its name
                    // matches the record's wildcard path.
                    fWD_carregarDocumentsAssociats();
                }
            }

            public void activerEcoute() {
                activerEcouteurSelectionMenu();
            }
        }

        class GWDMMENU_VerMiniaturas extends WDOptionMenu {
            public GWDMMENU_VerMiniaturas(boolean p_bVisible) {
                super(p_bVisible, true);
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setConteneurMenu(GWDM_Menu.this);
                setQuid(3442059197187642862L);
                setNom("MENU_VerMiniaturas");
                setType(40001);

                setLibelle(WDChaineMultilangue.getString("Afficher les vignettes", "Ver miniaturas", "View thumbnails", "Veure miniatures"));

                setEtat(0);
                setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\VeureMiniatures.png", "C:\\Mes Projets Mobile\\inventario\\VeureMiniatures.png", "C:\\Mes Projets Mobile\\inventario\\VeureMiniatures.png", "C:\\Mes Projets Mobile\\inventario\\VeureMiniatures.png"));

                setVisible(false);
                setCochee(false);
                setNumero(6);
                setAffichageDansActionBar(false);
                activerEcoute();
            }

            @Override
            public void selectionOptionMenu() {
                super.selectionOptionMenu();

                // Only plans 1 and 2 are handled. After each switch the caption and image describe
                // the other view, which the next click will show.
                WDObjet plan = WDContexte.getMaFenetre().getPlan();
                if (plan.opEgal(1)) {//Estamos en la vista "x"
                    WDContexte.getMaFenetre().setPlan(2);//Ahora nos vamos a la vista "y", y tendremos que preparar el siguiente clic para que nos vuelva a movernos entre vistas

                    mWD_MENU_VerMiniaturas.setLibelle(WDChaineMultilangue.getString("Afficher la liste","Ver lista","List view","Veure la llista"));//Menu de "ver lista"
                    mWD_MENU_VerMiniaturas.setImage("VeureLlista.png");
                } else if (plan.opEgal(2)) {//Estamos en la vista "y"
                    WDContexte.getMaFenetre().setPlan(1);//Ahora nos vamos a la vista "x", y tendremos que preparar el siguiente clic para que nos vuelva a movernos entre vistas

                    mWD_MENU_VerMiniaturas.setLibelle(WDChaineMultilangue.getString("Afficher les vignettes","Ver miniaturas","View thumbnails","Veure miniatures"));
                    mWD_MENU_VerMiniaturas.setImage("VeureMiniatures.png");
                }
            }

            public void activerEcoute() {
                activerEcouteurSelectionMenu();
            }
        }
    }

    /**
     * Back button; a click closes this window through WDAPIFenetre.ferme.
     */
    class GWDBTN_Atras extends WDBouton {
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();

            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

            setQuid(3355925297202667225L);
            setChecksum("789957184");
            setNom("BTN_Atras");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Retour", "Atrás", "Back", "Enrere"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(true);
            setEtatInitial(0);

            setPositionInitiale(188, 4);
            setTailleInitiale(131, 48);
            setPlan(0);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(4);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(2);
            setLettreAppel(0xffff);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);

            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"), 0, 2);
            setStyleLibelleRepos(0, creerPolice("Droid Sans", -8, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8, 0));
            setStyleCadreRepos(2, 0xcecece, 0x191919, 0, 4, 4);
            setStyleCadreSurvol(2, 0xcecece, 0x191919, 0, 4, 4);
            setStyleCadreEnfonce(2, 0xcecece, 0x191919, 0, 4, 4);
            setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1},

                    10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0,

                    1, 1);
            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDAPIFenetre.ferme();
        }

        @Override
        public void activerEcoute() {
            activerEcouteurClic();
        }
    }

    /**
     * Header icon; declarerGlobale sets its value to "DocumentsAssociats.png" in documents mode.
     */
    class GWDIMG_Icona extends WDChampImage {
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();

            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

            setQuid(3355925297202536153L);
            setChecksum("789827936");
            setNom("IMG_Icona");
            setType(30001);
            setLibelle(WDChaineMultilangue.getString("", "", "", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(false);
            setEtatInitial(0);

            setPositionInitiale(4, 6);
            setTailleInitiale(40, 40);

            setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\DocumentsAssociats.png", "C:\\Mes Projets Mobile\\Inventario\\DocumentsAssociats.png", "C:\\Mes Projets Mobile\\Inventario\\DocumentsAssociats.png", "C:\\Mes Projets Mobile\\Inventario\\DocumentsAssociats.png"));

            setPlan(0);
            setAncrage(0);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(3);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(6,
                    0, true, 2500);
            setZoneClicage(true);

            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            setOrientationExif(false);
            setSymetrie(0);

            setPresenceLibelle(false);
            setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9, 0), 0);

            setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Header strip, 320 by 54 at the top, placed in the GR_Recherche group; the zones begin one
     * pixel below it.
     */
    class GWDIMG_BarraGris extends WDChampImage {
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();

            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

            setGroupe(mWD_GR_Recherche);
            setQuid(3355925297202470617L);
            setChecksum("789762400");
            setNom("IMG_BarraGris");
            setType(30001);
            setLibelle(WDChaineMultilangue.getString("", "", "", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(false);
            setEtatInitial(0);

            setPositionInitiale(0, 0);
            setTailleInitiale(320, 54);

            setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png"));

            setPlan(0);
            setAncrage(8);
            setTailleMin(0, 0);
            setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(2);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(3,
                    0, true, 2500);
            setZoneClicage(true);

            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            setOrientationExif(false);
            setSymetrie(0);

            setPresenceLibelle(false);
            setStyleLibelle(0xffffff, creerPolice("Droid Sans", -9, 0), 0);

            setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
            activerEcoute();

            terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * List zone shown on plan 1, one 42-pixel row per file. LIB_Titol shows the extracted name,
     * and ATT_ID keeps the full path for open and delete.
     */
    class GWDZR_BrowseSimple extends WDZoneRepetee {
        public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
        public GWDATT_Titol mWD_ATT_Titol = new GWDATT_Titol();
        public GWDLIB_Titol mWD_LIB_Titol = new GWDLIB_Titol();

        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();

            mWD_ATT_ID.initialiserObjet();
            ajouterAttributZR(mWD_ATT_ID);


            mWD_ATT_Titol.initialiserObjet();
            ajouterAttributZR(mWD_ATT_Titol);


            mWD_LIB_Titol.initialiserObjet();
            ajouterChamp("LIB_Titol", mWD_LIB_Titol);

            creerAttributAuto();

        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());
            setRectCompPrincipal(0, 0, 320, 42);
            setQuid(3355925297202011865L);
            setChecksum("789315201");
            setNom("ZR_BrowseSimple");
            setType(30);
            setLibelle(WDChaineMultilangue.getString("", "", "", ""));
            // This context menu is removed again by declarerGlobale in "MenuFitxersAuxiliars" mode
            // by passing an empty string.
            setMenuContextuel(mWD_MenuContextuel1);
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(true);
            setEtatInitial(1);

            setPositionInitiale(0, 55);
            setTailleInitiale(320, 373);
            setValeurInitiale("");
            // Plan 1 is the plan declarerGlobale selects last, so this list is what the window
            // shows first.
            setPlan(1);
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
            setLettreAppel(0xffff);
            setEnregistrementSortieLigne(true);
            setPersistant(false);
            setParamAffichage(0, 1, 317, 42);
            setBtnEnrouleDeroule(false);
            setScrollRapide(false, null);
            setDeplacementParDnd(0);
            setSwipe(0);
            setPresenceLibelle(false);
            setStyleLibelle(0xffffff, creerPolice("Arial", -9, 0), 0);
            setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
            setCadreCelluleSelection9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
            setStyleSeparateurVerticaux(true, 0xc0c0c0);
            setStyleSeparateurHorizontaux(1, 0xc0c0c0);
            setCouleurCellule(0xffffffff, 0xffffffff, 0, 0xb7fe);
            setDessinerLigneVide(false);
            activerEcoute();
            initialiserSousObjets();
            terminerInitialisation();
        }

        /**
         * The dispatch matches the thumbnail zone. In documents mode a tap opens the file; in
         * auxiliary-files mode the handler has no further effect.
         */
        @Override
        public void selectionLigne() {
            super.selectionLigne();

            if (vWD_WrkOperacio.opEgal("MenuFitxersAuxiliars")) {
                fWD_seleccionarMenuFitxersAuxiliars();
            } else if (vWD_WrkOperacio.opEgal("DocumentosAsociados")) {
                fWD_seleccionarDocumento();
            }

        }

        @Override
        public void activerEcoute() {
            activerEcouteurSelection();
        }

        /**
         * Like the thumbnail zone's ATT_ID, this attribute has no control and only carries the
         * path from each row's first tab-separated value.
         */
        class GWDATT_ID extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_ID");
                setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
                GWDZR_BrowseSimple.this.activerEcoute();
                terminerInitialisation();
            }

        }

        /**
         * ATT_Titol writes each row's second value, the extracted name, into the caption of
         * LIB_Titol.
         */
        class GWDATT_Titol extends WDAttributZR {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                setNom("ATT_Titol");
                setChampAssocie(mWD_LIB_Titol);
                setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
                GWDZR_BrowseSimple.this.activerEcoute();
                terminerInitialisation();
            }

        }

        class GWDLIB_Titol extends WDLibelle {
            @Override
            public void initialiserSousObjets() {
                super.initialiserSousObjets();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();

                setFenetre(GWDFBrowseSimple.this.getWDFenetreThis());

                setQuid(3355925297202274009L);
                setChecksum("789563512");
                setNom("LIB_Titol");
                setType(3);
                setTypeSaisie(0);
                setMasqueSaisie(new WDChaineU(
                        WDChaineMultilangue.getString("0", "0", "0", "0")));
                // This placeholder caption is overwritten per row through ATT_Titol.
                setLibelle(WDChaineMultilangue.getString("Opción numero 1", "Opción numero 1", "Opción numero 1", "Opció número 1"));


                setNote(WDChaineMultilangue.getString("", "", "", ""));
                setEtatInitial(0);
                setPositionInitiale(2, 6);
                setTailleInitiale(316, 30);
                setPlan(0);
                setCadrageHorizontal(0);
                setCadrageVertical(1);
                setAncrage(0);
                setTailleMin(0, 0);
                setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                setVisibleInitial(true);
                setAltitude(1);
                setTauxAncrage(1000, 1000, 1000, 1000);
                setEllipse(32768);
                setPresenceLibelle(true);
                setStyleLibelle(0x333333, -1, creerPolice("Arial", -12, 1), 3);

                setCadreExterieur(1, -1, 0x191919, 0, 4, 4);
                activerEcoute();

                terminerInitialisation();
            }

            @Override
            public void activerEcoute() {
            }
        }
    }

}
