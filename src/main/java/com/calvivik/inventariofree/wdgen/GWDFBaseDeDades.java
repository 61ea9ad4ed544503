/*
 * Manages the inventory database files kept in the data directory: picking one to connect to,
 * creating a new inv_<name>.db file, and deleting one together with its documents folder. The
 * select and delete buttons both call fWD_seleccionarFitxerBaseDades with the full name of one of
 * two edit fields that sit left of the visible area. That method lists the inv_*.db files and
 * opens the XCombo child window with that field name and the list. Each edit field acts when focus
 * leaves it holding a non-empty name, either connecting to that file or deleting it. creerChamps
 * must build every control before initialiserObjet configures and registers them, and the menus
 * are set up after the controls.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.de;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * The window class. Each public field holds one control or menu, typed by an inner class that
 * configures itself in initialiserObjet. The inner classes read sibling fields such as
 * mWD_GR_Recherche, mWD_MenuContextuel1 and mWD__Menu through GWDFBaseDeDades.this, so every field
 * must already be constructed by creerChamps before any control's initialiserObjet runs.
 */
public class GWDFBaseDeDades extends WDFenetre {
    /**
     * Plain group created first in creerChamps and initialised under the name GR_Recherche before
     * any control, because IMG_BarraGris joins it during its own initialisation. It is the only
     * control in this file that calls setGroupe.
     */
    public WDGroupe mWD_GR_Recherche;
    public GWDBTN_SeleccionarBaseDades mWD_BTN_SeleccionarBaseDades;
    /**
     * Button that starts the selection flow. A click lists the inv_*.db files and hands the hidden
     * SAI_FitxerSeleccionat field's full name to the child window, so that field's sortieChamp
     * does the actual connect.
     */
    class GWDBTN_SeleccionarBaseDades extends WDBouton {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            // Binds the control to the enclosing window instance; every control and menu option in
            // this file starts its configuration with this call after super.initialiserObjet.
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449502709206286201L);
            setChecksum("1104944905");
            setNom("BTN_SeleccionarBaseDades");
            setType(4);
            // WDChaineMultilangue.getString takes one text per project language. Judging by the
            // texts, the order here is French, Spanish, English, Catalan, and every multilingual
            // string in this file follows that same order.
            setLibelle(WDChaineMultilangue.getString("Choisir la base de donn\u00e9es", "Seleccionar la Base de Datos", "Select the Database", "Selecciona la base de dades"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(false);
            setEtatInitial(0);
            // The three action buttons share x 31 and size 259x48 and are stacked at y 231, 298
            // and 361. With height 48 that leaves gaps of 19 and 15 pixels, and the last button
            // ends at 409, inside the window height of 430.
            setPositionInitiale(31,231);
            setTailleInitiale(259,48);
            setPlan(0);
            setAncrage(5);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(1);
            setTauxAncrage(1000, 1000, 500, 500);
            setNumTab(-1);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\SeleccionarBD.png", "C:\\Mes Projets Mobile\\Inventario\\SeleccionarBD.png", "C:\\Mes Projets Mobile\\Inventario\\SeleccionarBD.png", "C:\\Mes Projets Mobile\\Inventario\\SeleccionarBD.png"), 0, 2);
            setStyleLibelleRepos(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

            // activerEcoute is overridden below to enable the click listener, and it runs before
            // terminerInitialisation so that clicSurBoutonGauche can receive taps.
            activerEcoute();
            terminerInitialisation();
        }
        
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // The string is the window name BaseDeDades (set in the window's initialiserObjet)
            // followed by the field name SAI_FitxerSeleccionat. fWD_seleccionarFitxerBaseDades
            // compares it exactly to decide whether to add the default inventario row, so both
            // names must stay in step with setNom.
            GWDFBaseDeDades.this.fWD_seleccionarFitxerBaseDades(new WDChaineA("BaseDeDades.SAI_FitxerSeleccionat"));
        }
    
        @Override
        public void activerEcoute(){
            activerEcouteurClic();
        }
    };
    public GWDIMG_BarraGris mWD_IMG_BarraGris;
    /**
     * Header background image, 320x54 at the top-left corner. It spans the full 320-pixel window
     * width and sits at the lowest altitude of the header items, so the icon, title and back
     * button drawn at altitudes 3 to 5 are placed over it.
     */
    class GWDIMG_BarraGris extends WDChampImage {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            // Needs mWD_GR_Recherche to be non-null, which holds because creerChamps builds the
            // group before this image. The window's initialiserObjet also initialises the group
            // ahead of this control.
            setGroupe(GWDFBaseDeDades.this.mWD_GR_Recherche);
            setQuid(3449502709206351737L);
            setChecksum("1105012265");
            setNom("IMG_BarraGris");
            setType(30001);
            setLibelle(WDChaineMultilangue.getString("", "", "", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(0,0);
            setTailleInitiale(320,54);
            setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png"));
            setPlan(0);
            setAncrage(8);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(2);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(3, 0, true, 2500);
            setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            setOrientationExif(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);

            activerEcoute();
            terminerInitialisation();
        }
    
        @Override
        public void activerEcoute(){
        }
    };
    public GWDIMG_Icona mWD_IMG_Icona;
    /**
     * 40x40 icon at (4,6) in the header. It is the only control given the custom context menu, so
     * the system information option is reached by long-pressing this icon.
     */
    class GWDIMG_Icona extends WDChampImage {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449502709206417273L);
            setChecksum("1105077801");
            setNom("IMG_Icona");
            setType(30001);
            setLibelle(WDChaineMultilangue.getString("", "", "", ""));
            // creerChamps has already constructed mWD_MenuContextuel1 at this point, but the
            // menu's own initialiserObjet only runs later in the window's sequence, after all the
            // controls. The menu is therefore attached before its option has been added.
            setMenuContextuel(GWDFBaseDeDades.this.mWD_MenuContextuel1);
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(4,6);
            setTailleInitiale(40,40);
            setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png", "C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png", "C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png", "C:\\Mes Projets Mobile\\Inventario\\ConfigurarBD.png"));
            setPlan(0);
            setAncrage(0);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(3);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setTransparence(1);
            setParamImage(6, 0, true, 2500);
            setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            setOrientationExif(false);
            setSymetrie(0);
            setPresenceLibelle(false);
            setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0, 0), 0);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);

            activerEcoute();
            terminerInitialisation();
        }
    
        @Override
        public void activerEcoute(){
        }
    };
    public GWDLIB_BarraSuperior mWD_LIB_BarraSuperior;
    /**
     * Title label in the header. It starts at x 50, just right of the icon (x 4 to 44), and is 141
     * wide, ending at x 191 near the back button that begins at 188.
     */
    class GWDLIB_BarraSuperior extends WDLibelle {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449502709206482809L);
            setChecksum("1105141057");
            setNom("LIB_BarraSuperior");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
            setLibelle(WDChaineMultilangue.getString("Base de don\u00e9es", "Base de datos", "Database", "Base de dades"));
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setEtatInitial(0);
            setPositionInitiale(50,6);
            setTailleInitiale(141,40);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(1);
            setAncrage(8);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(4);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(32768);
            setPresenceLibelle(true);
            setStyleLibelle(0, -1, creerPolice("Droid Sans",-8.0, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);

            activerEcoute();
            terminerInitialisation();
        }
    
        @Override
        public void activerEcoute(){
        }
    };
    public GWDBTN_Atras1 mWD_BTN_Atras1;
    /**
     * Header back button at (188,4), 131 wide, so it ends at x 319 within the 320-pixel width.
     * Unlike the three action buttons it is navigable and has tab number 2.
     */
    class GWDBTN_Atras1 extends WDBouton {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449502709206548345L);
            setChecksum("1105207049");
            setNom("BTN_Atras1");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Retour", "Atr\u00e1s", "Back", "Enrere"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(188,4);
            setTailleInitiale(131,48);
            setPlan(0);
            setAncrage(4);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(5);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setNumTab(2);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"), 0, 2);
            setStyleLibelleRepos(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

            activerEcoute();
            terminerInitialisation();
        }
        
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Runs the handling of the main menu's MENU_Atras option instead of closing directly;
            // that option's selectionOptionMenu calls WDAPIFenetre.ferme. mWD__Menu is initialised
            // during the window's initialiserObjet, so it is ready before any tap can arrive.
            WDAPIVM.executeTraitement(GWDFBaseDeDades.this.mWD__Menu.mWD_MENU_Atras, 32);
        }
    
        @Override
        public void activerEcoute(){
            activerEcouteurClic();
        }
    };
    public GWDBTN_AfegirBaseDades mWD_BTN_AfegirBaseDades;
    /**
     * Button that creates a new database. It does not go through the child window: it prompts for
     * a name in a loop, checks it, builds inv_<name>.db in the data directory and connects to it.
     */
    class GWDBTN_AfegirBaseDades extends WDBouton {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449525347691815967L);
            setChecksum("817862726");
            setNom("BTN_AfegirBaseDades");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Ajouter nouvelle base de donn\u00e9es", "A\u00f1adir nueva Base de Datos", "Add new database", "Afegir nova base de dades"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(31,298);
            setTailleInitiale(259,48);
            setPlan(0);
            setAncrage(5);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(6);
            setTauxAncrage(1000, 1000, 500, 500);
            setNumTab(-1);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\AfegirBD.png", "C:\\Mes Projets Mobile\\Inventario\\AfegirBD.png", "C:\\Mes Projets Mobile\\Inventario\\AfegirBD.png", "C:\\Mes Projets Mobile\\Inventario\\AfegirBD.png"), 0, 2);
            setStyleLibelleRepos(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

            activerEcoute();
            terminerInitialisation();
        }
        
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // nomBase holds the name being typed and is reused as the prompt's edit value, so a
            // rejected name is shown again on the next turn. fichier holds the full path built
            // from it.
            WDObjet nomBase = new WDChaineA();
            WDObjet fichier = new WDChaineA();
            // The suggested name is inventario followed by today's date written with the _JJ_MM_AA
            // mask. It contains only underscores and digits, so it passes the character check
            // below as long as the mask yields no dots or commas.
            nomBase.setValeur(new WDChaineA("inventario").opPlus(WDAPIDate.dateVersChaine(WDAPIDate.dateDuJour(), new WDChaineA("_JJ_MM_AA").getString())));
            // Each turn shows the prompt once. Only the Cancel answer leaves through break; an
            // invalid name or an already existing file shows a message and comes back to the
            // prompt.
            do {
                // The two buttons, Create and Cancel, are mapped to return values 1 and 2. Those
                // are the only values tested below, so any other answer falls through both tests
                // and the loop asks again.
                WDObjet reponse = WDAPIDialogue.saisie(WDChaineMultilangue.getString("Nom de la Base de donn\u00e9es (n'utilisez pas d'espaces ni de caract\u00e8res sp\u00e9ciaux tels que des points et des virgules)", "Nombre de la Base de datos (no utilizar espacios en blanco ni caracteres especiales como el punto y la coma)", "Database Name (do not use spaces or special characters such as dot and comma)", "Nom de la base de dades (no utilitzar espais en blanc ni car\u00e0cters especials com el punt i la coma)"), new String[]{WDChaineMultilangue.getString("Cr\u00e9er la base de donn\u00e9es", "Crear la Base de datos", "Create the Database", "Crear la Base de dades"), WDChaineMultilangue.getString("Annuler", "Cancelar", "Cancel", "Cancel\u00b7lar")}, new int[]{1,2}, 0, 1, 1, "", nomBase);
                if (reponse.opEgal(1)) {
                    // Counts the occurrences of space, dot and comma in the name. The
                    // non-short-circuit | evaluates all three counts, and any count above 0
                    // rejects the name. Example: "mi tienda" has one space, so the info message
                    // appears and continue restarts the prompt with that text.
                    if ((WDAPIChaine.chaineOccurrence(nomBase, new WDChaineA(" ")).opSup(0)|WDAPIChaine.chaineOccurrence(nomBase, new WDChaineA(".")).opSup(0)|WDAPIChaine.chaineOccurrence(nomBase, new WDChaineA(",")).opSup(0))) {
                        WDAPIDialogue.info(WDChaineMultilangue.getString("Le nom de la base de donn\u00e9es contient des caract\u00e8res non valides", "El nombre de la base de datos contiene caracteres no permitidos", "The name of the database contains invalid characters", "El nom de la base de dades cont\u00e9 car\u00e0cters no permesos"));
                        continue;
                    }
                    // The comparison is made on the uppercased name, so Inventario or INVENTARIO
                    // are rejected too. A database named inventario would be stored as
                    // inv_inventario.db, but selecting the row inventario in SAI_FitxerSeleccionat
                    // opens the separate inventario.db, so that file could never be chosen.
                    if (WDAPIChaine.majuscule(nomBase).opEgal("INVENTARIO")) {
	                    WDAPIDialogue.info(new WDChaineA("Nombre de base de datos no permitida").getString());
	                    continue;
           	        }
                    // completeRep makes sure the data directory ends with a separator before the
                    // prefix is appended. Example: the name tienda gives the data directory
                    // followed by inv_tienda.db, the same form that fWD_seleccionarFitxerBaseDades
                    // lists and the delete field removes.
                    fichier.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("inv_").opPlus(nomBase).opPlus(".db"));
                    // An existing file is never overwritten: the message is shown with the name as
                    // its parameter, and the loop returns to the prompt so the user can choose
                    // another name.
                    if (WDAPIFichier.fFichierExiste(fichier.getString()).getBoolean()) {
                        WDAPIDialogue.info(WDChaineMultilangue.getString("La base de donn\u00e9es n'a pas pu \u00eatre cr\u00e9\u00e9. Il existe d\u00e9j\u00e0 une base de donn\u00e9es avec cet nom", "La base de datos no ha podido ser creada. Ya existe una base de datos con este nombre", "The database could not be created. There already exists a database that name", "La base de dades no ha pogut ser creada. Ja hi ha una base de dades amb aquest nom"), new String[]{nomBase.getString()});
                    } else {
                        // The new path is passed to the shared connection procedure with true, the
                        // same call SAI_FitxerSeleccionat makes when an existing database is
                        // chosen. The window is closed only after the connect and the confirmation
                        // message.
                        GWDCPProcediments_Android.fWD_connectaBaseDades(fichier, new WDBooleen(true));
                        WDAPIDialogue.info(WDChaineMultilangue.getString("La base de donn\u00e9es a \u00e9t\u00e9 cr\u00e9\u00e9e", "La Base de datos ha sido creada", "The database has been created", "La Base de dades ha estat creada"), new String[]{nomBase.getString()});
                        WDAPIFenetre.ferme();
                    }
                }
                else if (reponse.opEgal(2)) {
                    break;
                }
            } while (true);
        }

        @Override
        public void activerEcoute(){
            activerEcouteurClic();
        }
    };
    public GWDBTN_EsborrarBaseDades mWD_BTN_EsborrarBaseDades;
    /**
     * Button that starts the delete flow. It passes the full name of SAI_BDBorrar, for which no
     * default row is added, so the default inventario database never appears in the list offered
     * for deletion.
     */
    class GWDBTN_EsborrarBaseDades extends WDBouton {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449525364871819826L);
            setChecksum("817997405");
            setNom("BTN_EsborrarBaseDades");
            setType(4);
            setLibelle(WDChaineMultilangue.getString("Suppression d'une base de donn\u00e9es", "Borrar una Base de Datos", "Deleting a Database", "Esborrar una base de dades"));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(31,361);
            setTailleInitiale(259,48);
            setPlan(0);
            setAncrage(5);
            setImageEtat(1);
            setImageFondEtat(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(7);
            setTauxAncrage(1000, 1000, 500, 500);
            setNumTab(-1);
            setLettreAppel(65535);
            setTypeBouton(0);
            setTypeActionPredefinie(0);
            setBoutonOnOff(false);
            setLibelleVAlign(1);
            setLibelleHAlign(4);
            setPresenceLibelle(true);
            setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\EsborrarBD.png", "C:\\Mes Projets Mobile\\Inventario\\EsborrarBD.png", "C:\\Mes Projets Mobile\\Inventario\\EsborrarBD.png", "C:\\Mes Projets Mobile\\Inventario\\EsborrarBD.png"), 0, 2);
            setStyleLibelleRepos(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleSurvol(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleLibelleEnfonce(0, creerPolice("Droid Sans",-8.0, 0));
            setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
            setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
            setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
            setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);

            activerEcoute();
            terminerInitialisation();
        }
        
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // With no inv_*.db file in the data directory, the list stays empty for this caller,
            // and fWD_seleccionarFitxerBaseDades shows the "no database file found" message
            // instead of opening the child window.
            GWDFBaseDeDades.this.fWD_seleccionarFitxerBaseDades(new WDChaineA("BaseDeDades.SAI_BDBorrar"));
        }
    
        @Override
        public void activerEcoute(){
            activerEcouteurClic();
        }
    };
    public GWDLIB_SansNom1 mWD_LIB_SansNom1;
    /**
     * Explanatory text block at (4,56), 314x166, so it runs down to y 222, just above the first
     * action button at y 231. Each language's text contains CRLF breaks, and it uses a smaller
     * font size than the other labels.
     */
    class GWDLIB_SansNom1 extends WDLibelle {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449526279706030545L);
            setChecksum("824173833");
            setNom("LIB_SansNom1");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
            setLibelle(WDChaineMultilangue.getString("Si vous avez des diff\u00e9rents magasins, des soci\u00e9t\u00e9s diff\u00e9rentes ou seulement \u00e0 enregistrer les diff\u00e9rents stocks qui passent par le programme, vous pouvez cr\u00e9er une base de donn\u00e9es pour chacun d'eux.\r\nChaque base de donn\u00e9es fonctionne de mani\u00e8re ind\u00e9pendante, et conserve l'inventaire dans chaque base de don\u00e9es.\r\nChoisissez l'option de faire:", "Si tienes diversos almacenes, diferentes empresas o simplemente quieres guardar los diferentes inventarios que vayas realizando con el programa, puedes crear una base de datos para cada uno de ellos.\r\nCada base de datos trabajar\u00e1 de forma independiente, y almacena un inventario en cada una.\r\nEscoge la opci\u00f3n a efectuar:", "If you have different stores, different companies or just want to save the various stocks that go by the program, you can create a database for each of them.\r\nEach database will work independently, and store every inventory in each of them.\r\nChoose the option:", "Si tens diversos magatzems, diferents empreses o simplement vols guardar els diferents inventaris que vagis realitzant amb el programa, pots crear una base de dades per a cada un.\r\nCada base de dades treballar\u00e0 de forma independent, i emmagatzema un inventari en cadascuna d'elles.\r\nTria l'opci\u00f3 a fer:"));
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setEtatInitial(0);
            setPositionInitiale(4,56);
            setTailleInitiale(314,166);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(1);
            setAncrage(5);
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(8);
            setTauxAncrage(1000, 1000, 500, 500);
            setEllipse(0);
            setPresenceLibelle(true);
            setStyleLibelle(0, -1, creerPolice("Droid Sans",-7.0, 0), 3);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);

            activerEcoute();
            terminerInitialisation();
        }
    
        @Override
        public void activerEcoute(){
        }
    };
    public GWDSAI_FitxerSeleccionat mWD_SAI_FitxerSeleccionat;
    /**
     * Holds the name of the database to connect to. Its initial x of -443 with width 316 puts its
     * right edge at -127, fully left of the window. Its name is passed to the child window as the
     * target field.
     */
    class GWDSAI_FitxerSeleccionat extends WDChampSaisieSimple {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            // The caption area is 144 wide starting at x 0 and the input area 172 wide starting at
            // x 144. Together they cover 144 + 172 = 316, the control's full width.
            setRectLibelle(0,2,144,48);
            setRectCompPrincipal(144,2,172,48);
            setQuid(3449531167401185100L);
            setChecksum("846546222");
            setNom("SAI_FitxerSeleccionat");
            setType(20001);
            setLibelle(WDChaineMultilangue.getString("Champ de saisie", "", "Edit control", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setTaille(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(-443,146);
            setTailleInitiale(316,52);
            setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
            setPlan(0);
            setCadrageHorizontal(0);
            setMotDePasse(false);
            setAncrage(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(9);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", "", "", ""));
            setNumTab(5);
            setModeAscenseur(2,2);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "", "", "")));
            setParamBtnActionClavier(0, WDChaineMultilangue.getString("", "", "", ""));
            setPresenceLibelle(true);
            setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0, 0), -2);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {1,4,1,4,2,4,1,4,1}, new int[] {10,10,10,10}, 5, 5);
            setStyleSaisie(0, -1, creerPolice("Droid Sans",-9.0, 0));

            activerEcoute();
            terminerInitialisation();
        }
        
        @Override
        public void sortieChamp() {
            super.sortieChamp();
            WDObjet dossier = new WDChaineA();
            if(opDiff("")){
                // The name inventario maps to the default file inventario.db with no prefix, and
                // any other name X maps to inv_X.db. Example: tienda becomes the data directory
                // followed by inv_tienda.db. This is why the add button refuses the name
                // inventario.
                if(opEgal("inventario")){
                    dossier.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("inventario.db"));
                } else {
                    dossier.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("inv_").opPlus(this).opPlus(".db"));
                }
                GWDCPProcediments_Android.fWD_connectaBaseDades(dossier, new WDBooleen(true));
                // The toast appends the chosen name after a CRLF. The window then closes, so the
                // caller is back on the previous screen already connected to the new database.
                WDAPIToast.toastAffiche(new WDChaineA("Se ha seleccionado la base de datos \r\n").opPlus(this).getString());
                WDAPIFenetre.ferme();
            }
        }
    
        @Override
        public void activerEcoute(){
            activerEcouteurFocus();
        }
    };
    public GWDSAI_BDBorrar mWD_SAI_BDBorrar;
    /**
     * Holds the name of the database to delete and is placed left of the window like
     * SAI_FitxerSeleccionat: x -447 with width 316 ends at -131. It has the next tab number after
     * that field, 6 against 5.
     */
    class GWDSAI_BDBorrar extends WDChampSaisieSimple {
    
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setRectLibelle(0,2,144,48);
            setRectCompPrincipal(144,2,172,48);
            setQuid(3449545658696632746L);
            setChecksum("922340538");
            setNom("SAI_BDBorrar");
            setType(20001);
            setLibelle(WDChaineMultilangue.getString("Champ de saisie", "", "Edit control", ""));
            setMenuContextuelSysteme();
            setNote(WDChaineMultilangue.getString("", "", "", ""));
            setTaille(0);
            setNavigable(true);
            setEtatInitial(0);
            setPositionInitiale(-447,213);
            setTailleInitiale(316,52);
            setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
            setPlan(0);
            setCadrageHorizontal(0);
            setMotDePasse(false);
            setAncrage(0);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
            setTailleMin(0,0);
            setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
            setVisibleInitial(true);
            setAltitude(10);
            setTauxAncrage(1000, 1000, 1000, 1000);
            setEllipse(0);
            setIndication(WDChaineMultilangue.getString("", "", "", ""));
            setNumTab(6);
            setModeAscenseur(2,2);
            setEffacementAutomatique(true);
            setFinSaisieAutomatique(false);
            setLettreAppel(65535);
            setSelectionEnAffichage(true);
            setPersistant(false);
            setClavierEnSaisie(true);
            setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "", "", "")));
            setParamBtnActionClavier(0, WDChaineMultilangue.getString("", "", "", ""));
            setPresenceLibelle(true);
            setStyleLibelle(16777215, creerPolice("Droid Sans",-9.0, 0), -2);
            setCadreExterieur(1, -1, 1644825, 0, 4, 4);
            setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[] {1,4,1,4,2,4,1,4,1}, new int[] {10,10,10,10}, 5, 5);
            setStyleSaisie(0, -1, creerPolice("Droid Sans",-9.0, 0));

            activerEcoute();
            terminerInitialisation();
        }
        
        /**
         * Runs when focus leaves the field with a non-empty name. It asks for confirmation,
         * deletes inv_<name>.db, and only if that succeeds removes the database's documents
         * folder.
         */
        @Override
        public void sortieChamp() {
            super.sortieChamp();
            WDObjet dossier = new WDChaineA();
            if (opDiff("")) {
                // fWD_xOuiNon gets the question, the dialog title and this field's value, and its
                // result is compared with 1 to mean the user confirmed. Any other result ends the
                // method without touching any file.
                if (GWDCPProcediments_Android.fWD_xOuiNon(new WDChaineA("Deseas realmente borrar la base de datos: "), new WDChaineA("Borrado de base de datos"), this).opEgal(1)) {
                    // The path always carries the inv_ prefix, so this field can only delete
                    // databases that were listed from inv_*.db files and never the default
                    // inventario.db. The result of fSupprime is compared with true to choose
                    // between the success and error branches.
                    if(WDAPIFichier.fSupprime(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("inv_").opPlus(this).opPlus(".db").getString()).opEgal(true)){
                        // The documents folder path depends on the runtime. Under the simulator it
                        // is a relative "documentos\" path; on a device it is the memory card root
                        // plus "inventario/documentos/". Both append the name of the deleted
                        // database held in this field.
                        if(WDAPIVM.enModeSimulateur().getBoolean()){
                            dossier.setValeur(new WDChaineA("documentos\\").opPlus(this));
                        }else{
                            dossier.setValeur(GWDCPProcediments_Android.fWD_tarjaMemoria().opPlus("inventario/documentos/").opPlus(this));
                        }
                        // The folder is removed only after the existence check, so a database that
                        // never had a documents folder still reaches the success message.
                        if(WDAPIFichier.fRepertoireExiste(dossier.getString()).getBoolean()){
                            WDAPIFichier.fRepSupprime(dossier.getString(), 1);
                        }
                        WDAPIDialogue.info(new WDChaineA("El fichero de base de datos ha sido borrado").getString());
                    }else{
                        // The error dialog adds the framework's last error information as a
                        // parameter. In this branch the documents folder is left in place, because
                        // the database file is still there.
                        WDAPIDialogue.erreur(new WDChaineA("Error borrando el fichero de base de datos").getString(),new String[]{WDAPIVM.erreurInfo(1).getString()});
                    }
                }
            }
        }
    
        @Override
        public void activerEcoute(){
            activerEcouteurFocus();
        }
    };
    
    public GWDM_Menu mWD__Menu;
    /**
     * Main menu of the window with one option, MENU_Atras. The back button also runs this option,
     * so closing from the button and from the menu share one handler.
     */
    class GWDM_Menu extends WDMenuPrincipal {
    
        /**
         * The option object is created when the menu is constructed in creerChamps, but it is
         * configured and added only in initialiserSousObjets, which initialiserObjet calls as its
         * last step.
         */
        public GWDMMENU_Atras mWD_MENU_Atras = new GWDMMENU_Atras(true);
        
        @Override
        public void initialiserSousObjets() {
            // The option must be initialised before ajouterMenu so that it is added with its name,
            // label and listener already set.
            mWD_MENU_Atras.initialiserObjet();
            ajouterMenu(mWD_MENU_Atras);
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449502709206744953L);
            setNom("_Menu");
            setType(40001);
            setStyleOptionRepos(-150994944, -16777215, de.creerPolice("Tahoma",-11.0, 0));
            setStyleOptionSurvol(-150994944, -16777215, de.creerPolice("Tahoma",-11.0, 0));

            // Calls the window's activerEcoute, which is empty. The context menu does the same, so
            // any code added there runs once for each of these calls as well as once from the
            // window.
            GWDFBaseDeDades.this.activerEcoute();
            initialiserSousObjets();
        }
        
        /**
         * Back/close option. Its selection closes the window without connecting to or deleting
         * anything.
         */
        class GWDMMENU_Atras extends WDOptionMenu {

            public GWDMMENU_Atras(boolean actif){
                // Passes the active flag given at construction, always true here, plus a second
                // flag that the context menu option does not pass.
                super(actif, true);
            }
            
            @Override
            public void initialiserObjet(){
                super.initialiserObjet();
                setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
                setConteneurMenu(GWDM_Menu.this);
                setQuid(3449502709206810489L);
                setNom("MENU_Atras");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Atr\u00e1s / Cerrar", "Atr\u00e1s / Cerrar", "Atr\u00e1s / Cerrar", "Atr\u00e1s / Cerrar"));
                setEtat(0);
                setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png"));
                setVisible(true);
                setCochee(false);
                setNumero(1);
                setAffichageDansActionBar(false);

                activerEcoute();
            }
    
            @Override
            public void selectionOptionMenu(){
                super.selectionOptionMenu();
                // The only close path that leaves the connection as it is. The other ways the
                // window closes are after a successful create or select.
                WDAPIFenetre.ferme();
            }
    
            public void activerEcoute(){
                activerEcouteurSelectionMenu();
            }
        }        
    }
    
    public GWDMMenuContextuel1 mWD_MenuContextuel1;
    /**
     * Context menu attached to IMG_Icona with one option that shows device information. Like the
     * main menu, it adds its option at the end of its own initialiserObjet.
     */
    class GWDMMenuContextuel1 extends WDMenuContextuel {
        public GWDMInformacion_del_sistema mWD_Informacion_del_sistema = new GWDMInformacion_del_sistema(true);
        
        @Override
        public void initialiserSousObjets() {
            mWD_Informacion_del_sistema.initialiserObjet();
            ajouterMenu(mWD_Informacion_del_sistema);
        }
        
        @Override
        public void initialiserObjet(){
            super.initialiserObjet();
            setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
            setQuid(3449502709206876025L);
            setNom("MenuContextuel1");
            setType(40001);
            setTitreMenu(WDChaineMultilangue.getString("", "", "", ""));
            setStyleOptionRepos(-16777215, -16777215, de.creerPolice("Tahoma",-11.0, 0));
            setStyleOptionSurvol(-16777215, -16777215, de.creerPolice("Tahoma",-11.0, 0));

            GWDFBaseDeDades.this.activerEcoute();
            initialiserSousObjets();
        }
        
        /**
         * Keeps this menu out of the action bar, which matches isAvecActionBar returning false for
         * the window and setAffichageDansActionBar(false) on both options.
         */
        @Override
        public boolean isModeActionBar() {
            return false;
        }
        
        /**
         * Option that shows one info dialog of system values. titreSuivant sets the title used by
         * that dialog.
         */
        class GWDMInformacion_del_sistema extends WDOptionMenu {

            public GWDMInformacion_del_sistema(boolean actif){
                super(actif);
            }
            
            @Override
            public void initialiserObjet(){
                super.initialiserObjet();
                setFenetre(GWDFBaseDeDades.this.getWDFenetreThis());
                setConteneurMenu(GWDMMenuContextuel1.this);
                setQuid(3449502709206941561L);
                setNom("Informaci\u00f3n_del_sistema");
                setType(40001);
                setLibelle(WDChaineMultilangue.getString("Information du Syst\u00e8me", "Informaci\u00f3n del sistema", "System Information", "Incormaci\u00f3 del sistema"));
                setEtat(0);
                setImage(WDChaineMultilangue.getString("", "", "", ""));
                setVisible(true);
                setCochee(false);
                setNumero(4);
                setAffichageDansActionBar(false);

                activerEcoute();
            }
    
            @Override
            public void selectionOptionMenu(){
                super.selectionOptionMenu();
                WDAPIFenetre.titreSuivant(new WDChaineA("Informaci\u00f3n del sistema").getString());
                // The main text is the system version, and six more lines follow as parameters.
                // Capacity uses sysEspace(4) and free space uses sysEspace(3), each divided by
                // 1024 twice and formatted with the 6d mask before " MBytes" is appended. Example:
                // a value of 8589934592 becomes 8192.
                WDAPIDialogue.info(new WDChaineA("Versi\u00f3n del sistema: ").opPlus(WDAPISys.sysVersionWindows()).getString(), new String[] {new WDChaineA("Resoluci\u00f3n pantalla: ").opPlus(WDAPISys.sysXRes()).opPlus("x").opPlus(WDAPISys.sysYRes()).getString(), new WDChaineA("Estado de la tarjeta SD: ").opPlus(WDAPISys.sysEtatCarteStockage()).getString(), new WDChaineA("Tarjeta SD: ").opPlus(GWDCPProcediments_Android.fWD_tarjaMemoria()).getString(), new WDChaineA("Capacidad SD: ").opPlus(WDAPINum.numeriqueVersChaine(WDAPISys.sysEspace(4).opDiv(1024).opDiv(1024), new WDChaineA("6d").getString())).opPlus(" MBytes").getString(), new WDChaineA("Espacio libre SD: ").opPlus(WDAPINum.numeriqueVersChaine(WDAPISys.sysEspace(3).opDiv(1024).opDiv(1024), new WDChaineA("6d").getString())).opPlus(" MBytes").getString(), new WDChaineA("IMEI: ").opPlus(WDAPISys.sysIMEI(new WDChaineA("Cellular Line").getString())).getString()});
            }
    
            public void activerEcoute(){
                activerEcouteurSelectionMenu();
            }
        }
        
    }
    
    @Override
    protected void creerChamps(){
        mWD_GR_Recherche = new WDGroupe();
        mWD_BTN_SeleccionarBaseDades = new GWDBTN_SeleccionarBaseDades();
        mWD_IMG_BarraGris = new GWDIMG_BarraGris();
        mWD_IMG_Icona = new GWDIMG_Icona();
        mWD_LIB_BarraSuperior = new GWDLIB_BarraSuperior();
        mWD_BTN_Atras1 = new GWDBTN_Atras1();
        mWD_BTN_AfegirBaseDades = new GWDBTN_AfegirBaseDades();
        mWD_BTN_EsborrarBaseDades = new GWDBTN_EsborrarBaseDades();
        mWD_LIB_SansNom1 = new GWDLIB_SansNom1();
        mWD_SAI_FitxerSeleccionat = new GWDSAI_FitxerSeleccionat();
        mWD_SAI_BDBorrar = new GWDSAI_BDBorrar();
        mWD__Menu = new GWDM_Menu();
        mWD_MenuContextuel1 = new GWDMMenuContextuel1();
    }
    
    @Override
    public void initialiserObjet()
    {
        setQuid(3449502709205761913L);
        setChecksum("1109038802");
        setNom("BaseDeDades");
        setType(1);
        setMenuContextuelSysteme();
        setNote(WDChaineMultilangue.getString("", "", "", ""));
        setCouleur(0);
        setCouleurFond(16777215);
        setPositionInitiale(0,0);
        // A 320x430 window. The header items are laid out for the 320 width and the lowest button
        // ends at y 409.
        setTailleInitiale(320,430);
        setTitre(WDChaineMultilangue.getString("Base de don\u00e9es", "Base de datos", "Database", "Base de dades"));
        setTailleMin(-1,-1);
        setTailleMax(20000,20000);
        setVisibleInitial(true);
        setPersistant(true);
        setGFI(true);
        setAnimationFenetre(0);
        setImageFond(WDChaineMultilangue.getString("", "", "", ""), 4, 0, 1);

        activerEcoute();
        
        // The group is registered before any control because IMG_BarraGris calls setGroupe on it
        // while it initialises.
        mWD_GR_Recherche.init("GR_Recherche");
        ajouter("GR_Recherche", mWD_GR_Recherche);
        mWD_BTN_SeleccionarBaseDades.initialiserObjet();
        ajouter("BTN_SeleccionarBaseDades", mWD_BTN_SeleccionarBaseDades);
        mWD_IMG_BarraGris.initialiserObjet();
        ajouter("IMG_BarraGris", mWD_IMG_BarraGris);
        mWD_IMG_Icona.initialiserObjet();
        ajouter("IMG_Icona", mWD_IMG_Icona);
        mWD_LIB_BarraSuperior.initialiserObjet();
        ajouter("LIB_BarraSuperior", mWD_LIB_BarraSuperior);
        mWD_BTN_Atras1.initialiserObjet();
        ajouter("BTN_Atras1", mWD_BTN_Atras1);
        mWD_BTN_AfegirBaseDades.initialiserObjet();
        ajouter("BTN_AfegirBaseDades", mWD_BTN_AfegirBaseDades);
        mWD_BTN_EsborrarBaseDades.initialiserObjet();
        ajouter("BTN_EsborrarBaseDades", mWD_BTN_EsborrarBaseDades);
        mWD_LIB_SansNom1.initialiserObjet();
        ajouter("LIB_SansNom1", mWD_LIB_SansNom1);
        mWD_SAI_FitxerSeleccionat.initialiserObjet();
        ajouter("SAI_FitxerSeleccionat", mWD_SAI_FitxerSeleccionat);
        mWD_SAI_BDBorrar.initialiserObjet();
        ajouter("SAI_BDBorrar", mWD_SAI_BDBorrar);
        // The main menu is registered after the back button, whose click handler reads
        // mWD__Menu.mWD_MENU_Atras. Clicks can only arrive once initialisation is complete.
        mWD__Menu.initialiserObjet();
        ajouterMenuPrincipal(mWD__Menu);
        // Initialising the context menu here adds its option, and IMG_Icona already holds a
        // reference to this object from its own initialisation.
        mWD_MenuContextuel1.initialiserObjet();
        ajouterMenuContextuel(mWD_MenuContextuel1);

        terminerInitialisation();
    }
    
    /**
     * The window asks for a maximised display with a title bar, a system bar and an automatic
     * scroll bar, all without an action bar.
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
        return true;
    }
    
    /**
     * No action bar, consistent with the menus, which keep their options out of it.
     */
    @Override
    public boolean isAvecActionBar() {
        return false;
    }
    
    @Override
    public String getNomGabarit()
    {
        // Names the template that the buttons' and edit fields' nine-part background images also
        // refer to.
        return "150 ActivAndroid 2" ;
    }
    
    
    @Override
    public void activerEcoute(){
        
    }
    
    /**
     * Builds the list for the XCombo child window from the inv_*.db files in the data directory.
     * Rows are separated by CRLF, and each row holds the name twice with a TAB between. The list
     * starts empty, and the first row gets no CRLF before it. Example: with inv_tienda.db and
     * inv_almacen.db, called from the selection field, the list holds the rows tienda, almacen and
     * inventario, each as name TAB name, and the count is 3. Rows appear in the order
     * fListeFichier returns the files. With no files, the delete field gets the "not found"
     * message. The selection field still opens the child window, with only the default row.
     */
    public void fWD_seleccionarFitxerBaseDades(WDObjet prm_chpOrigen) {
        // Paired with finExecProcLocale in the outer finally, so the local procedure context is
        // closed even if listing the files or opening the child window throws.
        initExecProcLocale("SeleccionarFitxerBaseDades");
        WDObjet wDVarliste = new WDChaineA();
        WDChaineA wDVartexte = new WDChaineA();
        WDObjet wDVarlisteFitxers = new WDChaineA();
        WDObjet wDVarpattern = new WDChaineA();
        WDObjet wDVarnomBase = new WDChaineA();
        WDObjet wDVarnombre = new WDEntier();
        try {
            prm_chpOrigen = WDParametre.traiterParametre(prm_chpOrigen, 1, true, 19) ;
            // The list and the counter are reset on every call, so selecting or deleting again
            // rebuilds the list from the files that exist at that moment.
            wDVarliste.setValeur("");
            wDVarnombre.setValeur(0);
            // Atribuim el patro que haurien d'acomplir els noms dels fitxers.
            wDVarpattern.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("inv_*.db" ));
            // Enumeram el bucle per trobar totes les Bases de Dades.
            wDVarlisteFitxers.setValeur(WDAPIFichier.fListeFichier(wDVarpattern.getString(), new WDEntier(6)));
            // Extraiem el nom del fitxer i el guadam a la llista grupa de fitxers
            IWDParcours parcours = null;
            try {
                // Walks the substrings of the file list separated by CRLF, placing each entry in
                // wDVartexte. The finally below ends the walk even if an extraction fails.
                parcours = WDParcoursSousChaine.pourTout(wDVartexte, wDVarlisteFitxers.getString(), new WDChaineA("\r\n").getString(), 2);
                while (parcours.testParcours()) {
                    // The three extractions reduce each entry to the bare database name: the path
                    // is cut at the folder separator held in
                    // GWDPinventario.vWD_gbSeparadorCarpetes, the text after the inv_ prefix is
                    // kept as piece 2, and the .db suffix is then removed. Example: an entry
                    // ending in inv_tienda.db gives tienda.
                    wDVarnomBase.setValeur(WDAPIChaine.extraitChaine(parcours.getVariableParcours(),  new WDEntier8(-2147483645L).getInt(), GWDPinventario.vWD_gbSeparadorCarpetes));
                    // Ens quedam nom\u00e9s amb el nom del fitxer sense l'extensi\u00f3
                    wDVarnomBase.setValeur(WDAPIChaine.extraitChaine(wDVarnomBase,  2, new WDChaineA("inv_")));
                    wDVarnomBase.setValeur(WDAPIChaine.extraitChaine(wDVarnomBase,  new WDEntier8(-2147483648L).getInt(), new WDChaineA(".db")));
                    // Afegim el nom a la llista.
                    wDVarliste.setValeur(wDVarliste.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDVarnomBase.opPlus("\t").opPlus(wDVarnomBase))));
                    // Counts one row per listed file. The default row adds one more below, and the
                    // test before opening the child window depends on this total.
                    wDVarnombre.setValeur(wDVarnombre.opPlus( 1));
                }
            }
            finally {
                if (parcours != null) {
                    // Ends the walk in every case, including when the loop finished normally.
                    parcours.finParcours();
                }
            }
            // Cream l'entrada per defecte
            if (prm_chpOrigen.opEgal("BaseDeDades.SAI_FitxerSeleccionat")) {
                wDVarliste.setValeur(wDVarliste.opPlus(new WDChaineOptionnelle("\r\n").opPlus("inventario\tinventario")));
                wDVarnombre.setValeur(wDVarnombre.opPlus( 1));
            } else if (prm_chpOrigen.opEgal("BaseDeDades.SAI_BDBorrar")) {
            }
            // Si hi ha alguna BBDD, mostram el desplegable complet, en cas contrari mostram un missatge d'avis.
            if (wDVarnombre.opSup( 0)) {
                // The child window receives four values: an empty first value, the target field's
                // full name, the title Base de datos and the built list. The target field then
                // handles the chosen name in its own sortieChamp.
                WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_XCombo, new WDObjet[] {new WDChaineA(""), prm_chpOrigen, new WDChaineA("Base de datos"), wDVarliste});
            } else {
                // Mostram el missatge d'avis
                WDAPIDialogue.info(WDChaineMultilangue.getString("Pas trouv\u00e9 aucun fichier de base de don\u00e9es", "No se ha encontrado ning\u00fan archivo de base de datos", "Not found any database file", "No s'ha trobat cap arxiu de base de dades"));
            }
        }
        finally {
            finExecProcLocale();
        }
    }
    
    /**
     * Activity class for this window. It returns the window instance kept by the project object,
     * so the activity and the rest of the program work on that same shared instance.
     */
    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPinventario.ms_Project.mWD_BaseDeDades;
        }
    }

}
