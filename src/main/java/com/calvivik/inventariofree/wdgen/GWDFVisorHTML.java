/*
 * Shows an HTML file in a window and lets the user close it, open the file in the application
 * associated with it, or send it as an email attachment. The window takes one parameter, the file
 * path, in declarerGlobale and keeps it in vWD_WrkNomFitxerHTML. init then loads that file's text
 * into the HTML control, and the print and email menu options read the same field. creerChamps
 * must run before initialiserObjet and declarerGlobale, because both use the control fields it
 * assigns. The email and print buttons have no logic of their own: each click runs the matching
 * menu option's selection handler, so the menu and the buttons share one code path.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampHTML;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.ihm.de;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Window made of a top bar (background image, icon, title label and three buttons), an HTML
 * control below it and a three-option main menu. Each control is a nested class whose
 * initialiserObjet sets its own identity, layout and style, and then enables its own listeners.
 */
public class GWDFVisorHTML extends WDFenetre
{
	/**
	 * Main menu. initialiserObjet attaches it with ajouterMenuPrincipal after all the other
	 * controls, and the two image buttons reach its options through this field.
	 */
	public GWDM_Menu mWD__Menu;

	/**
	 * Group that the top bar image joins through setGroupe. It is a plain WDGroupe with no
	 * subclass, so it is set up with init(name) instead of initialiserObjet.
	 */
	public WDGroupe mWD_GR_Recherche;

	public GWDIMG_BarraGris mWD_IMG_BarraGris;

	/**
	 * Control that displays the loaded file. Its designed initial content is replaced in init.
	 */
	public GWDHTML1 mWD_HTML1;

	/**
	 * Icon in the top-left corner. declarerGlobale replaces the image it is given at
	 * initialisation.
	 */
	public GWDIMG_Icona mWD_IMG_Icona;

	public GWDBTN_Atras mWD_BTN_Atras;

	/**
	 * Title label. declarerGlobale replaces its text and hides it when sysXRes is below 500.
	 */
	public GWDLIB_BarraSuperior mWD_LIB_BarraSuperior;

	public GWDBTN_Imprimir mWD_BTN_Imprimir;

	public GWDBTN_Email mWD_BTN_Email;

	/**
	 * Path of the HTML file, received as the window's first parameter. It starts as the
	 * unallocated marker and becomes null when no parameter is passed. After traiterParametre it
	 * is read by init, by the print option and by the email option, which attaches it as is.
	 */
	public WDObjet vWD_WrkNomFitxerHTML=WDVarNonAllouee.ref;

	/**
	 * Receives the window parameters and finishes the set-up steps that need the controls. It
	 * calls setLibelle, setVisible and setValeur on control fields, so creerChamps must already
	 * have assigned them, or these calls throw NullPointerException.
	 */
	@Override
	public void declarerGlobale(WDObjet [] pAWDParamsFenetre)
	{
		// Stays 0 when the framework passes a null array, so a null array follows the same path as
		// an empty one.
		int vWD_NB_Parametres=0;
		super.declarerGlobale(pAWDParamsFenetre);

		if (pAWDParamsFenetre!=null)
		{
			vWD_NB_Parametres = pAWDParamsFenetre.length;
		}
		// Only the first element is used, and any further parameters are ignored here. With one
		// argument, such as a file path, the field takes that object as is.
		if (vWD_NB_Parametres>0)
		{
			vWD_WrkNomFitxerHTML = pAWDParamsFenetre[0];
		}
		else
		{
			// No parameter: the field is set to null and the framework is told that 0 values
			// arrived where 1 was expected.
			vWD_WrkNomFitxerHTML = null;
			erreurPassageParametreFenetre(vWD_NB_Parametres, 1);
		}
		// Registers the value under the name WrkNomFitxerHTML before the next line replaces the
		// field with its processed form.
		ajouterVariableGlobale("WrkNomFitxerHTML", vWD_WrkNomFitxerHTML);

		// Processes the value as parameter number 1. The result, not the raw argument, is what
		// init and the menu options read afterwards.
		vWD_WrkNomFitxerHTML = WDParametre.traiterParametre(vWD_WrkNomFitxerHTML, 1, true, 0);

		// If this runs after initialiserObjet, this title replaces the one set there. getString
		// returns the variant for the current language, and the arguments follow the language
		// order marked on each line.
		WDContexte.getMaFenetre().setTitre(WDChaineMultilangue.getString(
        "Inventaire aperçu", // Français
        "Previsualización Inventario", // Español
        "Preview Inventory", // English
        "Previsualització Inventari")); // Catalán

		// Overwrites the label's designed text with the window heading.
		mWD_LIB_BarraSuperior.setLibelle(WDChaineMultilangue.getString(
        "Inventaire", // Français
        "Inventario", // Español
        "Inventory", // English
        "Inventari")); // Catalán

		// Hides the label when sysXRes returns less than 500. For example, 480 hides it, and 500
		// or more leaves it shown.
		if (WDAPISys.sysXRes().opInf( 500)) {
			mWD_LIB_BarraSuperior.setVisible(false);
		}

		// Replaces the image that the icon received through setValeurInitiale in its own
		// initialiserObjet.
		mWD_IMG_Icona.setValeur("Inventario.png");

		// Selects plane 1, which is the plane of the email and print buttons. Every other control
		// is set to plane 0.
		WDContexte.getMaFenetre().setPlan (1);	
	}

	/**
	 * Loads the file named by the parameter into the HTML control. It relies on declarerGlobale
	 * having already set vWD_WrkNomFitxerHTML.
	 */
	@Override
	public void init()
	{
		// Base initialisation runs first, so the controls are ready before a value is written to
		// one of them.
		super.init();
		
		// fChargeTexte reads the whole file as text, and the result becomes the HTML content,
		// replacing the designed initial value.
		mWD_HTML1.setValeur(WDAPIFichier.fChargeTexte(
							vWD_WrkNomFitxerHTML.getString()));
	}

	/**
	 * Nothing to enable at window level. Both the window's initialiserObjet and the menu's
	 * initialiserObjet call this, so anything added here runs twice.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Only constructs the controls; their properties are set later, in initialiserObjet. The group
	 * is created here so that it already exists when the top bar image calls setGroupe with it.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_Recherche = new WDGroupe();
		mWD_IMG_BarraGris = new GWDIMG_BarraGris();
		mWD_HTML1 = new GWDHTML1();
		mWD_IMG_Icona = new GWDIMG_Icona();
		mWD_BTN_Atras = new GWDBTN_Atras();
		mWD_LIB_BarraSuperior = new GWDLIB_BarraSuperior();
		mWD_BTN_Imprimir = new GWDBTN_Imprimir();
		mWD_BTN_Email = new GWDBTN_Email();
		// The menu's constructor creates its three options at once, so the buttons can refer to
		// them as soon as this line has run.
		mWD__Menu = new GWDM_Menu();
	}

	/**
	 * Configures the window itself, then initialises each control and registers it under its name,
	 * then the menu, and ends with terminerInitialisation. Because of this order, every control
	 * and the menu are registered before the set-up is closed.
	 */
	@Override
	public void initialiserObjet()
	{
		// Identity values for the window (id, checksum, name and type). The name matches the
		// mWD_VisorHTML field that the activity returns.
		setQuid(3369031501790397271L);
		setChecksum("1012463245");
		setNom("VisorHTML");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		// Designed size of 320 by 430. The top bar covers y 0 to 54 and the HTML control covers y
		// 50 to 428, so the two overlap by 4 pixels.
		setTailleInitiale(320, 430);
		// Title set at design time. declarerGlobale sets another one through
		// WDContexte.getMaFenetre().
		setTitre(WDChaineMultilangue.getString(
        "Licencia incompatible", // Français
        "Licencia incompatible", // Español
        "Licencia incompatible", // English
        "Llicència incompatible")); // Catalán
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", // Français
        "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", // Español
        "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg", // English
        "C:\\Mes Projets Mobile\\inventario\\BG_iGes.jpg"), 7, 0, 1); // Catalán

		// Calls the window's own activerEcoute, which is empty in this class.
		activerEcoute();
		// The group is initialised before IMG_BarraGris, because that control passes the group to
		// setGroupe.
		mWD_GR_Recherche.init("GR_Recherche");
		// Each control is added under the same name that it gives itself through setNom.
		ajouter("GR_Recherche", mWD_GR_Recherche);
		mWD_IMG_BarraGris.initialiserObjet();
		ajouter("IMG_BarraGris", mWD_IMG_BarraGris);
		mWD_HTML1.initialiserObjet();
		ajouter("HTML1", mWD_HTML1);
		mWD_IMG_Icona.initialiserObjet();
		ajouter("IMG_Icona", mWD_IMG_Icona);
		mWD_BTN_Atras.initialiserObjet();
		ajouter("BTN_Atras", mWD_BTN_Atras);
		mWD_LIB_BarraSuperior.initialiserObjet();
		ajouter("LIB_BarraSuperior", mWD_LIB_BarraSuperior);
		mWD_BTN_Imprimir.initialiserObjet();
		ajouter("BTN_Imprimir", mWD_BTN_Imprimir);
		mWD_BTN_Email.initialiserObjet();
		ajouter("BTN_Email", mWD_BTN_Email);

		// The menu comes after all the controls and is attached as the main menu rather than
		// through ajouter.
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		// Closes the window set-up once every control and the menu are registered.
		terminerInitialisation();
	}

	/**
	 * With the overrides that follow, these fixed answers give a maximised window with a title bar
	 * and a system bar, no automatic scrollbars and no action bar. The menu options also keep
	 * themselves out of the action bar.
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

	/**
	 * Name of the gabarit used by the window. The same name appears in the path of each button's
	 * background image.
	 */
	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

	/**
	 * Android activity for this window. When the framework asks it for its window, it returns the
	 * field held by the project's ms_Project instance instead of creating a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPinventario.ms_Project.mWD_VisorHTML;
		}
	}

	/**
	 * Main menu with three options, numbered 1 (close), 2 (print) and 3 (email). They are added in
	 * the order close, email, print.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		public GWDMMENU_Tancar mWD_MENU_Tancar;

		public GWDMMENU_Enviar_por_email mWD_MENU_Enviar_por_email;

		public GWDMMENU_Imprimir mWD_MENU_Imprimir;

		/**
		 * Creates all three options as visible. Their properties are set only when
		 * initialiserSousObjets runs.
		 */
		public GWDM_Menu()
		{
			mWD_MENU_Tancar = new GWDMMENU_Tancar(true);
			mWD_MENU_Enviar_por_email = new GWDMMENU_Enviar_por_email(true);
			mWD_MENU_Imprimir = new GWDMMENU_Imprimir(true);
		}

		/**
		 * Initialises each option before adding it, so each option joins the menu already
		 * configured.
		 */
		@Override
		public void initialiserSousObjets()
		{
			mWD_MENU_Tancar.initialiserObjet();
			ajouterMenu(mWD_MENU_Tancar);
			mWD_MENU_Enviar_por_email.initialiserObjet();
			ajouterMenu(mWD_MENU_Enviar_por_email);
			mWD_MENU_Imprimir.initialiserObjet();
			ajouterMenu(mWD_MENU_Imprimir);
		}

		/**
		 * Binds the menu to the outer window and sets its identity and styles. It builds the
		 * options last, through initialiserSousObjets.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			setQuid(3369031501790921574L);
			setNom("_Menu");
			setType(40001);
			// The rest style and the hover style are identical, so the options keep the same look
			// when hovered.
			setStyleOptionRepos(-150994944, -16777215, de.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-150994944, -16777215, de.creerPolice("Tahoma", -11.0, 0));
			// Calls the enclosing window's activerEcoute, not a menu method; that method is empty
			// in this class.
			GWDFVisorHTML.this.activerEcoute();
			initialiserSousObjets();
		}

		/**
		 * Print option: hands the file to the application that the system associates with it, then
		 * closes the window.
		 */
		class GWDMMENU_Imprimir extends WDOptionMenu
		{
			public GWDMMENU_Imprimir(boolean pBoolVisible)
			{
				super(pBoolVisible, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				// Links the option to the menu instance that encloses it.
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3369031501791118182L);
				setNom("MENU_Imprimir");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString(
        "Imprimer", // Français
        "Imprimir", // Español
        "Print", // English
        "Imprimir")); // Català
				setEtat(0);
				setImage(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\Inventario\\Impressora.png", // Français
        "C:\\Mes Projets Mobile\\Inventario\\Impressora.png", // Español
        "C:\\Mes Projets Mobile\\Inventario\\Impressora.png", // English
        "C:\\Mes Projets Mobile\\Inventario\\Impressora.png")); // Català
				setVisible(true);
				setCochee(false);
				// Position 2 in the menu numbering.
				setNumero(2);
				setAffichageDansActionBar(false);
				// The listener is enabled only after every property is set.
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				// Runs the base handler, opens the file path with lanceAppliAssociee, then closes
				// this window. The print button reaches this same code.
				super.selectionOptionMenu();
				// Utilisation de l'application externe associée
				WDAPIDiversSTD.lanceAppliAssociee(vWD_WrkNomFitxerHTML.getString());
				
				// Fermeture de la fenêtre
				WDAPIFenetre.ferme();
			}

			/**
			 * Enables the selection listener through which selectionOptionMenu is reached.
			 */
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Email option: asks for a recipient address, then opens a mail application with the HTML
		 * file attached.
		 */
		class GWDMMENU_Enviar_por_email extends WDOptionMenu
		{
			public GWDMMENU_Enviar_por_email(boolean pBoolVisible)
			{
				super(pBoolVisible, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3369031501791052646L);
				setNom("MENU_Enviar_por_email");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString(
        "Envoyer par email", // Français
        "Enviar por email", // Español
        "Send by email", // English
        "Enviar per email")); // Català
				setEtat(0);
				setImage(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png", // Français
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png", // Español
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png", // English
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png")); // Català
				setVisible(true);
				setCochee(false);
				// Position 3, the last in the menu numbering, although this option is added
				// second.
				setNumero(3);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				// The address is typed into a new string on each selection, so nothing is kept
				// between selections.
				super.selectionOptionMenu();
				// Saisie adresse email destino
				WDChaineA vWD_Email_Destino=new WDChaineA();
				// saisie shows the input dialog, and its result is compared with 1. Only that
				// result composes the mail; any other result ends the handler without sending
				// anything.
				if (WDAPIDialogue.saisie(WDChaineMultilangue.getString(
		        "Mail électronique (e-mail)", // Français
		        "Dirección de correo electrónico (e-mail)", // Español
		        "Address electronic mail (e-mail)", // English
		        "Adreça electrònica (email)"), vWD_Email_Destino). // Català
				opEgal(1))
				{
					// Compose el email
					WDAPIEmail.Destinataire.get(1).setValeur(vWD_Email_Destino);
					// Recipient 1 receives the typed address and the recipient count is set to 1,
					// so exactly one recipient is used.
					WDAPIEmail.NbDestinataire.setValeur(1);
					// Fixed subject and empty body; the content is sent only as the attachment.
					WDAPIEmail.Sujet.setValeur("Inventario");
					WDAPIEmail.Message.setValeur("");
					// Archivos adjuntos
					WDAPIEmail.Attache.get(1).setValeur(vWD_WrkNomFitxerHTML);
					// Attachment 1 is the processed parameter object that the window loaded, and
					// the count of 1 limits the mail to it. emailLanceAppli then opens the mail
					// application with these values.
					WDAPIEmail.NbAttache.setValeur(1);
				
					// Envia el email
					WDAPIEmail.emailLanceAppli();
				}
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		/**
		 * Close option: does nothing except close the window.
		 */
		class GWDMMENU_Tancar extends WDOptionMenu
		{
			public GWDMMENU_Tancar(boolean pBoolVisible)
			{
				super(pBoolVisible, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3369031501790987110L);
				setNom("MENU_Tancar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString(
        "Retour / Fermer", // Français
        "Cerrar / Atras", // Español
        "Back / Close", // English
        "Enrere / Tancar")); // Català
				setEtat(0);
				setImage(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", // Français
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", // Español
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", // English
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png")); // Català
				setVisible(true);
				setCochee(false);
				// Number 1: first in the menu numbering and also the first option added.
				setNumero(1);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				// Runs the base handler, then closes the window. The back button also closes the
				// window, but without this handler.
				super.selectionOptionMenu();
				// Fermeture de la fenêtre
				WDAPIFenetre.ferme();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}

	/**
	 * Email button: an image button with an empty label, on plane 1 and in tab position 3. Its
	 * click reuses the email menu option.
	 */
	class GWDBTN_Email extends WDBouton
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
			// Ties the button to the outer window instance.
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			setQuid(3369031501790856038L);
			setChecksum("1008303827");
			setNom("BTN_Email");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setNavigable(true);
			setEtatInitial(0);
			// Covers x 86 to 136 and y 4 to 52 inside the 54-pixel-high top bar.
			setPositionInitiale(86, 4);
			setTailleInitiale(50, 48);
			// Plane 1, which is the plane declarerGlobale selects for the window.
			setPlan(1);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			// In tab order it comes after the back button (1) and the print button (2).
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png", // Français
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png", // Español
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png", // English
        "C:\\Mes Projets Mobile\\inventario\\CorreuElectronic.png"), 0, 2); // Català
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int []{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString(
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // Français
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // Español
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // English
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1); // Català

			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Base click handling runs first. The email option's selection code then runs through
		 * executeTraitement with code 32, so a change made to that option also applies to this
		 * button.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
			WDAPIVM.executeTraitement(GWDFVisorHTML.this.mWD__Menu.mWD_MENU_Enviar_por_email, 32);
		}

		/**
		 * Enables click listening, so that taps reach clicSurBoutonGauche.
		 */
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Print button: same size and style as the email button, placed to its right, in tab position
	 * 2. Its click delegates to the print option.
	 */
	class GWDBTN_Imprimir extends WDBouton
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
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			setQuid(3369031501790790502L);
			setChecksum("1008238291");
			setNom("BTN_Imprimir");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setNavigable(true);
			setEtatInitial(0);
			// Covers x 138 to 188, starting 2 pixels after the email button ends at 136 and ending
			// where the back button begins.
			setPositionInitiale(138, 4);
			setTailleInitiale(50, 48);
			setPlan(1);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			// Second in tab order.
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\Impressora.png", // Français
        "C:\\Mes Projets Mobile\\inventario\\Impressora.png", // Español
        "C:\\Mes Projets Mobile\\inventario\\Impressora.png", // English
        "C:\\Mes Projets Mobile\\inventario\\Impressora.png"), 0, 2); // Català
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int []{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString(
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // Français
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // Español
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // English
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1); // Català

			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// Delegates to the print option, so the file opens externally and the window closes
			// exactly as it does from the menu.
			super.clicSurBoutonGauche();
		
			WDAPIVM.executeTraitement(GWDFVisorHTML.this.mWD__Menu.mWD_MENU_Imprimir, 32);
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Title label on the left of the top bar, with no listener. declarerGlobale sets its text and
	 * its visibility.
	 */
	class GWDLIB_BarraSuperior extends WDLibelle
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
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			setQuid(3369031501790724966L);
			setChecksum("1008172299");
			setNom("LIB_BarraSuperior");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString(
        "0", // Français
        "0", // Español
        "0", // English
        "0")));
			// Designed text, replaced in declarerGlobale.
			setLibelle(WDChaineMultilangue.getString(
        "Licencia", // Français
        "Licencia", // Español
        "Licencia", // English
        "Llicéncia")); // Català
			setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setEtatInitial(0);
			// Spans x 45 to 186, right after the icon (x 4 to 44), over the same range as the
			// email and print buttons. The label is on plane 0 and those buttons are on plane 1.
			setPositionInitiale(45, 6);
			setTailleInitiale(141, 40);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(32768);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice("Droid Sans", -8.0, 0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Back button: labelled, the widest of the three at 131 pixels, and in tab position 1. It
	 * closes the window directly.
	 */
	class GWDBTN_Atras extends WDBouton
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
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			setQuid(3369031501790659430L);
			setChecksum("1008107219");
			setNom("BTN_Atras");
			setType(4);
			setLibelle(WDChaineMultilangue.getString(
        "Retour", // Français
        "Atrás", // Español
        "Back", // English
        "Enrere")); // Català
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setNavigable(true);
			setEtatInitial(0);
			// Covers x 188 to 319, ending 1 pixel short of the 320-pixel window width.
			setPositionInitiale(188, 4);
			setTailleInitiale(131, 48);
			// Plane 0, unlike the email and print buttons, which use plane 1.
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", // Français
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", // Español
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", // English
        "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"), 0, 2); // Català
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int []{1,4,1,2,2,2,1,4,1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString(
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // Français
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // Español
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", // English
        "##SYSTEM##C:\\WinDev Mobile 18\\Personnel\\Gabarits\\150 ActivAndroid 2\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1); // Català

			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Base click handling, then the window closes directly, without going through the close
		 * menu option or its base selection handler.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
		
		    WDAPIFenetre.ferme();
		}

		/**
		 * Click listening is enabled, so taps reach clicSurBoutonGauche.
		 */
		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Icon image of 40 by 40 at x 4, y 6. Its activerEcoute is empty, so it registers no click
	 * handler. Its initial image is replaced in declarerGlobale.
	 */
	class GWDIMG_Icona extends WDChampImage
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
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			setQuid(3369031501790593879L);
			setChecksum("1008043492");
			setNom("IMG_Icona");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			// Not navigable, so focus passes over it.
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(4, 6);
			setTailleInitiale(40, 40);
			setValeurInitiale(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\Licencia.png", // Français
        "C:\\Mes Projets Mobile\\inventario\\Licencia.png", // Español
        "C:\\Mes Projets Mobile\\inventario\\Licencia.png", // English
        "C:\\Mes Projets Mobile\\inventario\\Licencia.png")); // Català
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// Listeners are enabled, here none, before terminerInitialisation ends this control's
			// set-up.
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * HTML control under the top bar, 320 by 378 starting at y 50, filling the rest of the
	 * designed window.
	 */
	class GWDHTML1 extends WDChampHTML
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
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			setQuid(3369031501790528343L);
			setChecksum("1007984796");
			setNom("HTML1");
			setType(23);
			setLibelle(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 50);
			setTailleInitiale(320, 378);
			// Designed per-language content containing the markers %1 and %2. init overwrites it
			// with the loaded file's text.
			setValeurInitiale(WDChaineMultilangue.getString(
        "<html>\r\n<head>\r\n<meta content=\"text/html; charset=ISO-8859-1\"\r\nhttp-equiv=\"content-type\">\r\n<title></title>\r\n</head>\r\n<body>\r\n<small><span style=\"font-family: Droid Sans;\"><big\r\nstyle=\"color: rgb(51, 51, 255);\">%1</big><br>\r\n</span></small>\r\n<div style=\"text-align: center;\"><small style=\"color: rgb(204, 0, 0);\"><span\r\nstyle=\"font-family: Droid Sans;\"><big style=\"font-weight: bold;\">%2</big></span></small><br>\r\n<small><span style=\"font-family: Droid Sans;\"></span></small></div>\r\n<small><span style=\"font-family: Droid Sans;\"><br>\r\nExisten\r\n4 versiones de iGes para todas las necesidades y todos los bolsillos</span>:<br>\r\n<br>\r\n</small>\r\n<table style=\"text-align: left; width: 100%;\" border=\"0\" cellpadding=\"2\"\r\ncellspacing=\"2\">\r\n<tbody>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; color: rgb(153, 0, 0); width: 105px; background-color: rgb(247, 247, 247);\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Básica</span></small><br>\r\n<small> </small></div>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"market://com.example.iges\">Android Market</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; width: 1255px; background-color: rgb(247, 247, 247);\"><small>La\r\nmas sencilla, trabaja de forma autónoma (no necesita ordenador de\r\nescritorio) y además es gratuita</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(247, 247, 247); color: rgb(153, 0, 0); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Autónoma</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"market://com.example.iges\">Android Market</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(247, 247, 247); width: 1255px;\"><small>Para\r\nlos que sin necesitar conexión con el ordenador de escritorio,\r\nnecesitan mas funcionalidades y un servicio profesional de asistencia\r\ntécnica</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); color: rgb(153, 0, 0); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Profesional</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"http://www.vendor.example/iges/ES/tarifas.php\">www.vendor.example</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); width: 1255px;\"><small>Para\r\nel profesional autónomo de la venta que tiene en su ordenador de\r\nsobremesa el centro de gestión/facturación</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; color: rgb(153, 0, 0); background-color: rgb(255, 252, 229); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Empresarial</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"http://www.vendor.example/iges/ES/tarifas.php\">www.vendor.example</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); width: 1255px;\"><small>Para\r\nlas empresas con varios representantes que requieren conexi\u00f3n con su ERP</small></td>\r\n</tr>\r\n</tbody>\r\n</table>\r\n<small><br>\r\n<br>\r\n</small>\r\n</body>\r\n</html>\r\n\r\n", // Français
        "<html>\r\n<head>\r\n<meta content=\"text/html; charset=ISO-8859-1\"\r\nhttp-equiv=\"content-type\">\r\n<title></title>\r\n</head>\r\n<body>\r\n<small><span style=\"font-family: Droid Sans;\"><big\r\nstyle=\"color: rgb(51, 51, 255);\">%1</big><br>\r\n</span></small>\r\n<div style=\"text-align: center;\"><small style=\"color: rgb(204, 0, 0);\"><span\r\nstyle=\"font-family: Droid Sans;\"><big style=\"font-weight: bold;\">%2</big></span></small><br>\r\n<small><span style=\"font-family: Droid Sans;\"></span></small></div>\r\n<small><span style=\"font-family: Droid Sans;\"><br>\r\nExisten\r\n4 versiones de iGes para todas las necesidades y todos los bolsillos</span>:<br>\r\n<br>\r\n</small>\r\n<table style=\"text-align: left; width: 100%;\" border=\"0\" cellpadding=\"2\"\r\ncellspacing=\"2\">\r\n<tbody>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; color: rgb(153, 0, 0); width: 105px; background-color: rgb(247, 247, 247);\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Básica</span></small><br>\r\n<small> </small></div>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"market://com.example.iges\">Android Market</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; width: 1255px; background-color: rgb(247, 247, 247);\"><small>La\r\nmas sencilla, trabaja de forma autónoma (no necesita ordenador de\r\nescritorio) y además es gratuita</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(247, 247, 247); color: rgb(153, 0, 0); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Autónoma</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"market://com.example.iges\">Android Market</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(247, 247, 247); width: 1255px;\"><small>Para\r\nlos que sin necesitar conexión con el ordenador de escritorio,\r\nnecesitan mas funcionalidades y un servicio profesional de asistencia\r\ntécnica</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); color: rgb(153, 0, 0); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Profesional</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"http://www.vendor.example/iges/ES/tarifas.php\">www.vendor.example</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); width: 1255px;\"><small>Para\r\nel profesional autónomo de la venta que tiene en su ordenador de\r\nsobremesa el centro de gestión/facturación</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; color: rgb(153, 0, 0); background-color: rgb(255, 252, 229); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Empresarial</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"http://www.vendor.example/iges/ES/tarifas.php\">www.vendor.example</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); width: 1255px;\"><small>Para\r\nlas empresas con varios representantes que requieren conexi\u00f3n con su ERP</small></td>\r\n</tr>\r\n</tbody>\r\n</table>\r\n<small><br>\r\n<br>\r\n</small>\r\n</body>\r\n</html>\r\n\r\n", // Español
        "<html>\r\n<head>\r\n<meta content=\"text/html; charset=ISO-8859-1\"\r\nhttp-equiv=\"content-type\">\r\n<title></title>\r\n</head>\r\n<body>\r\n<small><span style=\"font-family: Droid Sans;\"><big\r\nstyle=\"color: rgb(51, 51, 255);\">%1</big><br>\r\n</span></small>\r\n<div style=\"text-align: center;\"><small style=\"color: rgb(204, 0, 0);\"><span\r\nstyle=\"font-family: Droid Sans;\"><big style=\"font-weight: bold;\">%2</big></span></small><br>\r\n<small><span style=\"font-family: Droid Sans;\"></span></small></div>\r\n<small><span style=\"font-family: Droid Sans;\"><br>\r\nExisten\r\n4 versiones de iGes para todas las necesidades y todos los bolsillos</span>:<br>\r\n<br>\r\n</small>\r\n<table style=\"text-align: left; width: 100%;\" border=\"0\" cellpadding=\"2\"\r\ncellspacing=\"2\">\r\n<tbody>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; color: rgb(153, 0, 0); width: 105px; background-color: rgb(247, 247, 247);\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Básica</span></small><br>\r\n<small> </small></div>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"market://com.example.iges\">Android Market</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; width: 1255px; background-color: rgb(247, 247, 247);\"><small>La\r\nmas sencilla, trabaja de forma autónoma (no necesita ordenador de\r\nescritorio) y además es gratuita</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(247, 247, 247); color: rgb(153, 0, 0); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Autónoma</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"market://com.example.iges\">Android Market</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(247, 247, 247); width: 1255px;\"><small>Para\r\nlos que sin necesitar conexión con el ordenador de escritorio,\r\nnecesitan mas funcionalidades y un servicio profesional de asistencia\r\ntécnica</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); color: rgb(153, 0, 0); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Profesional</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"http://www.vendor.example/iges/ES/tarifas.php\">www.vendor.example</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); width: 1255px;\"><small>Para\r\nel profesional autónomo de la venta que tiene en su ordenador de\r\nsobremesa el centro de gestión/facturación</small></td>\r\n</tr>\r\n<tr>\r\n<td\r\nstyle=\"font-family: Droid Sans; color: rgb(153, 0, 0); background-color: rgb(255, 252, 229); width: 105px;\">\r\n<div style=\"text-align: center;\"><small><span\r\nstyle=\"font-weight: bold;\">Empresarial</span></small><br>\r\n</div>\r\n<small> </small>\r\n<div style=\"text-align: center;\"><small><a\r\nhref=\"http://www.vendor.example/iges/ES/tarifas.php\">www.vendor.example</a></small></div>\r\n</td>\r\n<td\r\nstyle=\"font-family: Droid Sans; background-color: rgb(255, 252, 229); width: 1255px;\"><small>Para\r\nlas empresas con varios representantes que requieren conexi\u00f3n con su ERP</small></td>\r\n</tr>\r\n</tbody>\r\n</table>\r\n<small><br>\r\n<br>\r\n</small>\r\n</body>\r\n</html>\r\n\r\n", // English
        "")); // Català
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			// Altitude 2, just above the top bar image, which is at 1.
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setSecuriteHTML(true);
			setParamZoom(false);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("MS Shell Dlg", -7.0, 0), 0);
			setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Background image of the top bar at 0,0, sized 320 by 54, with the lowest altitude (1). It is
	 * a member of GR_Recherche.
	 */
	class GWDIMG_BarraGris extends WDChampImage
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
			setFenetre(GWDFVisorHTML.this.getWDFenetreThis());
			// Requires mWD_GR_Recherche to have been created by creerChamps. The window's
			// initialiserObjet initialises the group before this control.
			setGroupe(GWDFVisorHTML.this.mWD_GR_Recherche);
			setQuid(3369031501790462807L);
			setChecksum("1007912420");
			setNom("IMG_BarraGris");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString(
        "", // Français
        "", // Español
        "", // English
        ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			// Same width as the window and 54 pixels high, so it lies behind the icon, the label
			// and all three buttons, which fall between y 4 and 52.
			setTailleInitiale(320, 54);
			setValeurInitiale(WDChaineMultilangue.getString(
        "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", // Français
        "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", // Español
        "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", // English
        "C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png")); // Català
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 2500);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9.0, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}
}
