package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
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
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Window class. Each control is a non-static inner class, so its initialiserObjet can reach the
 * window through GWDFQuantA.this. The public mWD_ fields each hold the one instance of their type,
 * created in creerChamps.
 */
public class GWDFQuantA extends WDFenetre
{
	/**
	 * Plane-1 button near the bottom of the window that opens a web address when tapped.
	 */
	class GWDBTN_WebADZ extends WDBouton
	{

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		}

		@Override
		public void initialiserObjet()
		{
			// The base initialisation runs first, so every setter below overrides the framework
			// defaults instead of being overwritten by them; every control here opens its
			// initialiserObjet the same way.
			super.initialiserObjet();
			// Binds the control to the window returned by getWDFenetreThis, so the window object
			// must exist before any control is initialised.
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938812164535L);
			setChecksum("1067404974");
			setNom("BTN_WebADZ");
			setType(4);
			// The web address fills all four language slots, so the caption is the same whatever
			// the current language.
			setLibelle(WDChaineMultilangue.getString("www.examplesoft.example", 
"www.examplesoft.example", 
"www.examplesoft.example", 
"www.examplesoft.example"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(true);
			setEtatInitial(0);
			// Position 87,366 with size 146x48 puts the bottom edge at 366 + 48 = 414, inside the
			// 430-pixel window height set in the window's initialiserObjet.
			setPositionInitiale(87, 366);
			setTailleInitiale(146, 48);
			setPlan(1);
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			// 2147483647 is Integer.MAX_VALUE, so width and height have no practical upper bound;
			// every control here uses the same bounds.
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(0, 1000, 500, 1000);
			// Tab order runs 1 for this button, 2 for BTN_Atras1 and 3 for BTN_Probar_iGes2; the
			// other controls get no tab number.
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", 
"", 
"", 
""), 0, 2);
			// The three caption styles are given the same colour and font, so the caption looks
			// the same in every button state.
			setStyleLibelleRepos(16711680, creerPolice(
"Droid Sans", 
-7.0, 
0));
			setStyleLibelleSurvol(16711680, creerPolice(
"Droid Sans", 
-7.0, 
0));
			setStyleLibelleEnfonce(16711680, creerPolice(
"Droid Sans", 
-7.0, 
0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			// Nine entries, one for each slice of the nine-part background image set just below.
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1},
										10,
										10,
										6,
										9);
			setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 
"##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 
"##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 
"##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			// Listeners are registered before terminerInitialisation ends the setup; every control
			// here keeps this order.
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The base handler runs first, then the address string is handed to whatever app the
			// device associates with it, typically a browser.
			WDAPIDiversSTD.lanceAppliAssociee(new WDChaineA("http://www.examplesoft.example").getString());
		}

		@Override
		public void activerEcoute()
		{
			// Only this button, BTN_Atras1, BTN_Probar_iGes2 and the inventario2 image turn on the
			// click listener. The other controls override activerEcoute with an empty body and so
			// handle no clicks.
			activerEcouteurClic();
		}
	}

	/**
	 * Header bar image spanning the full 320-pixel window width at the top, 54 pixels high.
	 * Because it is on plane 0, it is tied to neither plane 1 nor plane 2.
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			// Joins the GR_Recherche group. That group must already exist from creerChamps and has
			// been initialised by the window's initialiserObjet before this control, which calls
			// mWD_GR_Recherche.init ahead of it.
			setGroupe(GWDFQuantA.this.mWD_GR_Recherche);
			setQuid(3366455938812230071L);
			setChecksum("1067472334");
			setNom("IMG_BarraGris");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(320, 54);
			// For an image control the initial value is the image path, here the same in every
			// language slot.
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", 
"C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", 
"C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png", 
"C:\\Mes Projets Mobile\\inventario\\PanelSuperior.png"));
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3, 0, true, 2500);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice(
"Droid Sans", 
-9.0, 
0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			// activerEcoute is empty for this control, so the bar reacts to no events.
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Back button in the header. It is on plane 0, so it is not tied to either numbered plane.
	 */
	class GWDBTN_Atras1 extends WDBouton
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938812426679L);
			setChecksum("1067667118");
			setNom("BTN_Atras1");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Retour", 
"Atr\u00e1s", 
"Back", 
"Enrere"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(true);
			setEtatInitial(0);
			// At x 188 with width 131 its right edge is at 319, one pixel short of the 320-pixel
			// window width.
			setPositionInitiale(188, 4);
			setTailleInitiale(131, 48);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", 
"C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", 
"C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", 
"C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"), 0, 2);
			setStyleLibelleRepos(0, creerPolice(
"Droid Sans", 
-8.0, 
0));
			setStyleLibelleSurvol(0, creerPolice(
"Droid Sans", 
-8.0, 
0));
			setStyleLibelleEnfonce(0, creerPolice(
"Droid Sans", 
-8.0, 
0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1},
										10,
										10,
										6,
										9);
			setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 
"##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 
"##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", 
"##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Runs a handler of the main menu's back option instead of closing the window here, so
			// the button and the menu option share the behaviour of that option's
			// selectionOptionMenu. mWD__Menu must have been built in creerChamps by the time the
			// button is tapped.
			WDAPIVM.executeTraitement(mWD__Menu.mWD_MENU_Atras, 32);
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Header title for plane 2. It uses the same 141x40 box at 50,6 as LIB_BarraSuperior on plane
	 * 1, so the title shown swaps with the plane.
	 */
	class GWDLIB_BarraSuperior1 extends WDLibelle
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938812688823L);
			setChecksum("1067928806");
			setNom("LIB_BarraSuperior1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", 
"0", 
"0", 
"0")));
			// The same title text in every language slot.
			setLibelle(WDChaineMultilangue.getString("Inventario 2", 
"Inventario 2", 
"Inventario 2", 
"Inventario 2"));
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setEtatInitial(0);
			// Starts at x 50, after the 40-pixel icon that spans x 4 to 44.
			setPositionInitiale(50, 6);
			setTailleInitiale(141, 40);
			setPlan(2);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(32768);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice(
"Droid Sans", 
-8.0, 
0), 3);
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
	 * Header title for plane 1. Its four language texts match the window title set in the window's
	 * initialiserObjet.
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938812361143L);
			setChecksum("1067601126");
			setNom("LIB_BarraSuperior");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", 
"0", 
"0", 
"0")));
			setLibelle(WDChaineMultilangue.getString("A propos de Inventario", 
"Acerca de Inventario", 
"About Inventario", 
"Quant a Inventario"));
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setEtatInitial(0);
			setPositionInitiale(50, 6);
			setTailleInitiale(141, 40);
			setPlan(1);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			// Its altitude of 7, like the icon's 6 and the back button's 8, is higher than the
			// header bar's 5, which stacks these controls above the bar.
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(32768);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice(
"Droid Sans", 
-8.0, 
0), 3);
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
	 * Header icon. It is the only control given MenuContextuel1; every other control and the
	 * window use the system context menu, so this icon is the only place where the
	 * system-information option can be reached.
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938812295607L);
			setChecksum("1067537870");
			setNom("IMG_Icona");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			// Stores the context menu instance constructed in creerChamps. That menu's own
			// initialiserObjet runs later in the window's initialiserObjet, so only the reference
			// has to exist at this point.
			setMenuContextuel(GWDFQuantA.this.mWD_MenuContextuel1);
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(false);
			setEtatInitial(0);
			// With a 40x40 size it covers x 4 to 44 and y 6 to 46, inside the 54-pixel header bar.
			setPositionInitiale(4, 6);
			setTailleInitiale(40, 40);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\About.png", 
"C:\\Mes Projets Mobile\\inventario\\About.png", 
"C:\\Mes Projets Mobile\\inventario\\About.png", 
"C:\\Mes Projets Mobile\\inventario\\About.png"));
			setPlan(0);
			setAncrage(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(6, 0, true, 2500);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice(
"Droid Sans", 
-9.0, 
0), 0);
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
	 * Plane-1 logo image. setZoneClicage(false) and an empty activerEcoute mean it reacts to no
	 * clicks.
	 */
	class GWDiGes extends WDChampImage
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938811705783L);
			setChecksum("1066948046");
			setNom("iGes");
			setType(8);
			setLibelle(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(false);
			setEtatInitial(0);
			// Centred horizontally: a width of 160 starting at 80 has its middle at 80 + 160 / 2 =
			// 160, half of the 320-pixel window width.
			setPositionInitiale(80, 67);
			setTailleInitiale(160, 77);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\inventario.png", 
"C:\\Mes Projets Mobile\\inventario\\inventario.png", 
"C:\\Mes Projets Mobile\\inventario\\inventario.png", 
"C:\\Mes Projets Mobile\\inventario\\inventario.png"));
			setPlan(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(6, 0, true, 2500);
			setZoneClicage(false);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice(
"Droid Sans", 
-9.0, 
0), 0);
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
	 * Plane-1 description label. Each of its four language strings splits its two paragraphs with
	 * \r\n.
	 */
	class GWDLIB_Copyright1 extends WDLibelle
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3367579863335769446L);
			setChecksum("1369384649");
			setNom("LIB_Copyright1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", 
"0", 
"0", 
"0")));
			// The four strings are in French, Spanish, English and Catalan order, the same order
			// used by every multilingual string in this class.
			setLibelle(WDChaineMultilangue.getString("Inventario est un programme simple pour aider \u00e0 la construction de l'inventaire d'entrep\u00f4t\r\nPour utiliser l'appareil comme un lecteur de code-barres vous doit avoir install\u00e9 l'application \"Barcode Scanner\" de Zxing Team, que vous pouvez t\u00e9l\u00e9charger gratuitement sur l'Android Market.", 
"Inventario es un sencillo programa de ayuda para la confecci\u00f3n del inventario de  almac\u00e9n\r\nPara utilizar la c\u00e1mara de fotos como lector de c\u00f3digo de barras es imprescindible tener instalada la aplicaci\u00f3n \"Barcode Scanner\" de Zxing Team, que puedes descargar gratuitamente del Android Market.", 
"Inventario is a simple program to help the construction of the warehouse inventory\r\nTo use the camera as a barcode reader you must have installed the application \"Barcode Scanner\" de Zxing Team, that you can download free from the Android Market.", 
"Inventari \u00e9s un senzill programa d'ajuda per a la confecci\u00f3 de l'inventari de magatzem\r\nPer utilitzar la c\u00e0mera de fotos com a lector de codi de barres \u00e9s imprescindible tenir instal \u00b7 lat el programa \"Barcode Scanner\" de Zxint Team, que pots descarregar gratu\u00eftament de l'Android Market."));
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setEtatInitial(0);
			// Starts at y 177, just below LIB_Version, which ends at 152 + 23 = 175. Its 143-pixel
			// height ends at 320, just before LIB_Copyright at 322.
			setPositionInitiale(2, 177);
			setTailleInitiale(316, 143);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice(
"Droid Sans", 
-7.0, 
0), 3);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDLIB_Copyright extends WDLibelle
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938811902391L);
			setChecksum("1067142374");
			setNom("LIB_Copyright");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", 
"0", 
"0", 
"0")));
			setLibelle(WDChaineMultilangue.getString("Copyright \u00a9 2011 \r\nExample Soft", 
"Copyright \u00a9 2011 \r\nExample Soft", 
"Copyright \u00a9 1999-2011 \r\nExample Soft", 
"Copyright \u00a9 1999-2011 \r\nExample Soft"));
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setEtatInitial(0);
			setPositionInitiale(2, 322);
			setTailleInitiale(316, 42);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 500, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice(
"Droid Sans", 
-7.0, 
0), 3);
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
	 * Version label on plane 1. The fixed text set below shows only until the window's init
	 * replaces it with a localized prefix followed by the executable's version.
	 */
	class GWDLIB_Version extends WDLibelle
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938811771319L);
			setChecksum("1067011302");
			setNom("LIB_Version");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", 
"0", 
"0", 
"0")));
			setLibelle(WDChaineMultilangue.getString("Versi\u00f3n: 1.00", 
"Versi\u00f3n: 1.00", 
"Versi\u00f3n: 1.00", 
"Versi\u00f3n: 1.00"));
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setEtatInitial(0);
			// Spans y 152 to 175 and 316 of the 320 pixels in width, leaving 2 pixels on each
			// side, the same margins as the other plane-1 labels.
			setPositionInitiale(2, 152);
			setTailleInitiale(316, 23);
			setPlan(1);
			setCadrageHorizontal(1);
			setCadrageVertical(0);
			setAncrage(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 500, 500);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(0, -1, creerPolice(
"Droid Sans", 
-8.0, 
0), 3);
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
	 * Control fields. All are assigned in creerChamps and are null until then, so no code may use
	 * them earlier.
	 */
	public GWDiGes mWD_iGes;
	/**
	 * A plain group with no subclass. The window names and registers it in its own
	 * initialiserObjet rather than through an inner class.
	 */
	public WDGroupe mWD_GR_Recherche;
	public GWDLIB_Version mWD_LIB_Version;
	public GWDLIB_Copyright mWD_LIB_Copyright;
	public GWDBTN_WebADZ mWD_BTN_WebADZ;
	public GWDIMG_BarraGris mWD_IMG_BarraGris;
	public GWDIMG_Icona mWD_IMG_Icona;
	public GWDLIB_BarraSuperior mWD_LIB_BarraSuperior;
	public GWDBTN_Atras1 mWD_BTN_Atras1;
	public GWDLIB_BarraSuperior1 mWD_LIB_BarraSuperior1;
	public GWDLIB_Copyright1 mWD_LIB_Copyright1;
	/**
	 * Main menu field, assigned in creerChamps.
	 */
	public GWDM_Menu mWD__Menu;
	/**
	 * Main menu with one back/close option. Its constructor creates the option; its
	 * initialiserObjet styles the menu and then, through initialiserSousObjets, initialises the
	 * option and adds it.
	 */
	class GWDM_Menu extends WDMenuPrincipal {
		class GWDMMENU_Atras extends WDOptionMenu
		{

			/**
			 * Passes bDeclaration to the base option together with a second true flag, which the
			 * context menu option's constructor does not pass.
			 */
			public GWDMMENU_Atras(boolean bDeclaration)
			{
				super(bDeclaration, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFQuantA.this.getWDFenetreThis());
				// Registers the owning menu, reached through GWDM_Menu.this, as this option's
				// container.
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3366455938812885431L);
				setNom("MENU_Atras");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Retour / Fermer", 
"Atr\u00e1s / Cerrar", 
"Back / Close", 
"Enrere / Tancar"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", 
"C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", 
"C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", 
"C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png"));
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
				// Closes the current window. Both this menu option and BTN_Atras1 end up here.
				WDAPIFenetre.ferme();
			}

			public void activerEcoute()
			{
				// This listener is what lets selectionOptionMenu run. The option's
				// initialiserObjet calls activerEcoute as its last step.
				activerEcouteurSelectionMenu();
			}

		}
		public GWDMMENU_Atras mWD_MENU_Atras;
		public GWDM_Menu() {
			// The option is created in the constructor so that initialiserSousObjets can
			// initialise it later. The window constructs this menu in creerChamps.
			mWD_MENU_Atras=new GWDMMENU_Atras(true);
		}

		@Override
		public void initialiserSousObjets()
		{
			// The option is initialised before it is added, so the menu always receives a fully
			// configured entry.
			mWD_MENU_Atras.initialiserObjet();
			ajouterMenu(mWD_MENU_Atras);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938812819895L);
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-150994944, -16777215, de.creerPolice(
					"Tahoma",
					-11.0,
					0));
			setStyleOptionSurvol(-150994944, -16777215, de.creerPolice(
					"Tahoma",
					-11.0,
					0));
			// Calls the window's activerEcoute, whose body is empty, and then builds the back
			// option through initialiserSousObjets.
			GWDFQuantA.this.activerEcoute();
			initialiserSousObjets();
		}
	}
	/**
	 * Field for the clickable plane-2 image, assigned in creerChamps.
	 */
	public GWDinventario2 mWD_inventario2;
	/**
	 * Clickable plane-2 image that opens a Google Play listing. It ends at x 31 + 85 = 116, two
	 * pixels left of BTN_Probar_iGes2 at x 118.
	 */
	class GWDinventario2 extends WDChampImage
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(2853971915628910949L);
			setChecksum("1033633787");
			setNom("inventario2");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(31, 56);
			setTailleInitiale(85, 77);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Inventario_2.png", 
"C:\\Mes Projets Mobile\\Inventario\\Inventario_2.png", 
"C:\\Mes Projets Mobile\\Inventario\\Inventario_2.png", 
"C:\\Mes Projets Mobile\\Inventario\\Inventario_2.png"));
			setPlan(2);
			setAncrage(4);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(11);
			setTauxAncrage(1000, 1000, 500, 500);
			setTransparence(1);
			setParamImage(6, 0, true, 2500);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice(
"Droid Sans", 
-9.0, 
0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the same store address as BTN_Probar_iGes2, so tapping this image and tapping
			// that button have the same effect.
			WDAPIDiversSTD.lanceAppliAssociee(new WDChaineA("https://play.google.com/store/apps/details?id=com.calvivik.inventario_2").getString());
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Field for the plane-2 HTML control, assigned in creerChamps.
	 */
	public GWDHTM_SansNom1 mWD_HTM_SansNom1;
	/**
	 * Plane-2 HTML control holding a long note in four languages. It starts at y 135 and is 291
	 * pixels high, ending at 426 in the 430-pixel window, the lowest edge of any control.
	 */
	class GWDHTM_SansNom1 extends WDChampHTML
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(2853975746746201556L);
			setChecksum("1040104094");
			setNom("HTM_SansNom1");
			setType(23);
			setLibelle(WDChaineMultilangue.getString("HTML", 
"HTML", 
"HTML", 
"HTML"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 135);
			setTailleInitiale(316, 291);
			// Each language variant is a complete HTML document with its own style block and a
			// closing link to the store page, so a change to the wording has to be repeated in all
			// four strings.
			setValeurInitiale(WDChaineMultilangue.getString("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\r\n<html><head>\r\n<meta content=\"text/html; charset=ISO-8859-1\" http-equiv=\"content-type\">\r\n<style type=\"text/css\">\r\n\t.blau {\r\n\t\tcolor:#3366FF;\r\n\t\tfont-weight:bold;\r\n    }\r\n\t.subver {\r\n\t\tcolor:gray;\t\r\n\t\tfont-size:xx-small;\r\n\t}\r\n\t.profesional {\r\n\t\tfont-weight:bold;\r\n\t\tbackground-color: rgb(102, 255, 255);\r\n\t\tfont-size: x-small;\r\n\t\tpadding-left: 5px;\r\n\t\tpadding-right: 5px;\r\n\t}\t\r\n\t.empresarial {\r\n\t\tfont-weight:bold;\r\n\t\tbackground-color: blue;\r\n\t\tcolor: white;\t\t\r\n\t\tfont-size: x-small;\r\n\t\tpadding-left: 5px;\r\n\t\tpadding-right: 5px;\r\n\t}\t\t\r\n</style>\t\r\n<title>update_es</title>\r\n</head>\r\n<body>\r\n\r\n<div style=\"margin-left: 0px; font-size: small; font-family: verdana,geneva;\">\r\n<strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big><span style=\"color: rgb(51, 102, 255); text-decoration: underline;\"></span></strong>\r\nest la nouvelle application pour la gestion des stocks de l'entrep\u00f4t que viens a remplacer la version 1.<br><strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big></strong> n'est pas une simple mise a jour de inventarie, est une application <strong>COMPLETMENT NOUVELLE</strong> qui a \u00e9t\u00e9 <i>redessin\u00e9</i> et <i>reprogramm\u00e9e</i> a partir de z\u00e9ro.<br>\r\nVous pouvez toujours utiliser la version 1.1 pour l'instant, mais sera bient\u00f4t \u00e9limin\u00e9e dans de nombreux terminaux, il peut cesser de fonctionner, donc nous vous recommandons d'installer et essayer Inventario2. Les principales <u>nouveaut\u00e9s</u> sont:\r\n<br>\r\n<br>\r\n<ul>\r\n<li><span class=\"blau\">Aspect g\u00e9n\u00e9ral modernis\u00e9</span>, menus d\u00e9roulants,  ic\u00f4nes redessin\u00e9es, boutons flottants, etc... </li>\r\n<li>Nouveau  <span class=\"blau\">Panneau de Control</span> avec un r\u00e9sum\u00e9 des donn\u00e9es (<i>Dash Board</i>), <i>garphe du progr\u00e8s</i> et des acc\u00e8s directs aux options les plus utilis\u00e9es.</li>\r\n<li><span class=\"blau\">Nouveaux champs pour les d\u00e9tails du produit/lecture</span>: </strong>Producteur</strong>, <strong>Emplacement</strong>, 2 <strong>Propri\u00e9t\u00e9s</strong> (par exemple pour les tailles et couleurs), <strong>Date/Heure</strong> de la derni\u00e8re lecture et <strong>Observations</strong> (pour annoter d'autres informations).</li>\r\n<li>Le d\u00e9codage de les lectures du code \u00e0 barres avec la cam\u00e9ra du dispositif est <i>dans l'application elle-m\u00eame</i> (pas besoin de t\u00e9l\u00e9charger des biblioth\u00e8ques externes)</li>\r\n<li><span class=\"blau\">Personnalisation du cycle de lecture de les </span> codes \u00e0 barres:</li>\r\n<ul>\r\n<li>Trois nouvelles formes de lecture, que l'utilisateur peut seleccioar selon le mode pr\u00e9f\u00e9r\u00e9 de travail:</li>\r\n<ul>\r\n<li>Lecture simple de le <strong>Code \u00e0 barres</strong> du produit</li>\r\n<li>Lecture de le <strong>Code \u00e0 barres</strong> et ouverture du clavier numerique pour la introducction de les <strong>unit\u00e9es</strong></li>\r\n<li>Lecture de le <strong>Code \u00e0 barres</strong>, introduction des <strong>Unit\u00e9es</strong> et ouverture du <strong>Formulaire de la lecture</strong> pour pouvoir compl\u00e9ter toute autre information (prix, taille, emplacement...)</li>\r\n</ul>\r\n<li>Pour chaque produit lit, dans le cas o\u00f9 existent dej\u00e0 unit\u00e9s pr\u00e9c\u00e9dentes du produit, il est possible de sp\u00e9cifier l'op\u00e9ration \u00e0 effectuer avec les unit\u00e9s lire: <strong>\u00e9craser</strong>, <strong>Ajouter a les existantes</strong> ou <strong>Demander</strong></li>\r\n<li>Il est \u00e9galement possible de d\u00e9finir la valeur initiale des unit\u00e9s sur le dans le clavier: <strong>0</strong>, <strong>1</strong> ou <strong>Unit\u00e9es Actuelles</strong>.</li>\r\n</ul>\r\n<li>Nouvel \u00e9cran <span class=\"blau\">Param\u00e8tres</span> de l'application avec les champs suivants: <strong>Langue</strong>, <strong>Format de date</strong>, <strong>Symbole mon\u00e9taire</strong>, <strong>Caract\u00e8re s\u00e9parateur d\u00e9cimal</strong>, <strong>Nombre de decimals</strong> pour le prix, <strong>Tipus de lector</strong> de Codi de Barres\r\n  pour les unit\u00e9es, etc...</li>\r\n<li>Nouvelle <span class=\"blau\">Politique de licences</span> pour poivoir utiliser l'application payant per utilisation avece abonnements annuels.</li>\r\n<li>Nouvelle licence<span class=\"empresarial\">Entreprise</span> con\u00e7ue pour les enterprises qui exigent des inventaires continus en ligne avec plusieurs terminaux acc\u00e9dant \u00e0 une base de donn\u00e9es unique et centralis\u00e9e.</li>\r\n <center><a href=\"https://play.google.com/store/apps/details?id=com.calvivik.inventario_2\">Tester Inventario2</a> </center>\r\n\r\n</body></html>", 
"<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n<html><head>\r\n<meta content=\"text/html; charset=ISO-8859-1\" http-equiv=\"content-type\">\n<style type=\"text/css\">\n\t.blau {\n\t\tcolor:#3366FF;\n\t\tfont-weight:bold;\n    }\n\t.subver {\n\t\tcolor:gray;\t\n\t\tfont-size:xx-small;\n\t}\n\t.profesional {\n\t\tfont-weight:bold;\n\t\tbackground-color: rgb(102, 255, 255);\n\t\tfont-size: x-small;\n\t\tpadding-left: 5px;\n\t\tpadding-right: 5px;\n\t}\t\n\t.empresarial {\n\t\tfont-weight:bold;\n\t\tbackground-color: blue;\n\t\tcolor: white;\t\t\n\t\tfont-size: x-small;\n\t\tpadding-left: 5px;\n\t\tpadding-right: 5px;\n\t}\t\t\n</style>\t\r\n<title>update_es</title>\n</head>\r\n<body>\n\n<div style=\"margin-left: 0px; font-size: small; font-family: verdana,geneva;\">\n<strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big><span style=\"color: rgb(51, 102, 255); text-decoration: underline;\"></span></strong>\nes la nueva aplicaci\u00f3n de Example Soft para la gesti\u00f3n de Inventarios de Almac\u00e9n que viene a sustituir a la versi\u00f3n 1.<br><strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big></strong> no es una actualizaci\u00f3n mas de Inventario, sino que se trata de una aplicaci\u00f3n <strong>COMPLETAMENTE NUEVA</strong> que ha sido <i>redise\u00f1ada</i> y <i>reprogramada</i> desde cero.<br>Puedes seguir utilizando la versi\u00f3n 1.1 como hasta ahora, pero en breve quedar\u00e1 descatalogada y en muchos terminales dejar\u00e1 de funcionar, por lo que te recomendamos que instales y pruebes Inventario2. Las principales <u>novedades</u> son:\n<br>\n<br>\n<ul>\n<li><span class=\"blau\">Aspecto general modernizado</span>, men\u00fas deslizantes, iconos redise\u00f1ados, botones flotantes, etc... </li>\n<li>Nuevo <span class=\"blau\">Panel de Control</span> con resumen de datos (<i>Dash Board</i>), <i>gr\u00e1fico de progreso</i> y accesos directos a las opciones mas utilizadas.</li>\n<li><span class=\"blau\">Nuevos campos en la ficha del producto/lectura</span>: </strong>Proveedor</strong>, <strong>Ubicaci\u00f3n</strong>, 2 <strong>Propiedades</strong> (p.e. para tallas y colores), <strong>Fecha/Hora</strong> de \u00faltima lectura y <strong>Observaciones</strong> (para almacenar cualquier otra informaci\u00f3n).</li>\n<li>La decodificaci\u00f3n de las lecturas de codigo de barras mediante la c\u00e1mara de fotos del dispositivo est\u00e1 <i>integrada en la propia aplicaci\u00f3n</i> (no hace falta descargar librerias externas)</li>\n<li><span class=\"blau\">Personalizaci\u00f3n del ciclo de lecturas</span> de los c\u00f3digos de barras:</li>\n<ul>\n<li>Se introducen tres nuevas formas de lectura, que el usuario puede seleccionar:</li>\n<ul>\n<li>Lectura simple del <strong>C\u00f3digo de barras</strong> del producto</li>\n<li>Lectura de <strong>C\u00f3digo de barras</strong> y apertura del teclado num\u00e9rico para la introducci\u00f3n de las <strong>unidades</strong></li>\n<li>Lectura de <strong>C\u00f3digo de barras</strong>, introducci\u00f3n de las <strong>Unidades</strong> y apertura de la <strong>Ficha de la lectura</strong> para completar cualquier otro dato (precio, talla, ubicaci\u00f3n...)</li>\n</ul>\n<li>Para cada producto le\u00eddo, en caso de que ya existan unidades anteriores del producto, es posible especificar la operaci\u00f3n a realizar con las unidades le\u00eddas: <strong>Sobreescribirlas</strong>, <strong>A\u00f1adir a las existentes</strong> o <strong>Preguntar</strong></li>\n<li>Tambi\u00e9n es posible configurar el valor inicial del campo unidades del teclado num\u00e9rico: <strong>0</strong>, <strong>1</strong> o <strong>Unidades Actuales</strong>.</li>\n</ul>\n<li>Nueva pantalla de <span class=\"blau\">Ajustes</span> de la aplicaci\u00f3n con los siguientes campos: <strong>Idioma</strong>, <strong>Formato fechas</strong>, <strong>S\u00edmbolo de moneda</strong>, <strong>Caracter separador decimales</strong>, <strong>N\u00famero de decimales</strong> para los precios, <strong>Tipo de lector</strong> de C\u00f3digo de Barras\n  para las unidades, etc...</li>\n<li>Nueva <span class=\"blau\">Pol\u00edtica de licencias</span> para utilizar el programa en pago por uso mediante cuotas anuales.</li>\n<li>Nueva licencia <span class=\"empresarial\">Empresarial</span> pensada para PYMES que necesitan ralizar inventarios cont\u00ednuos con diversos terminales accediendo a una \u00fanica base de datos centralizada.</li>\r\n <center><a href=\"https://play.google.com/store/apps/details?id=com.calvivik.inventario_2\">Probar Inventario2</a> </center>\n\n</body></html>", 
"<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\r\n<html><head>\r\n<meta content=\"text/html; charset=ISO-8859-1\" http-equiv=\"content-type\">\r\n<style type=\"text/css\">\r\n\t.blau {\r\n\t\tcolor:#3366FF;\r\n\t\tfont-weight:bold;\r\n    }\r\n\t.subver {\r\n\t\tcolor:gray;\t\r\n\t\tfont-size:xx-small;\r\n\t}\r\n\t.profesional {\r\n\t\tfont-weight:bold;\r\n\t\tbackground-color: rgb(102, 255, 255);\r\n\t\tfont-size: x-small;\r\n\t\tpadding-left: 5px;\r\n\t\tpadding-right: 5px;\r\n\t}\t\r\n\t.empresarial {\r\n\t\tfont-weight:bold;\r\n\t\tbackground-color: blue;\r\n\t\tcolor: white;\t\t\r\n\t\tfont-size: x-small;\r\n\t\tpadding-left: 5px;\r\n\t\tpadding-right: 5px;\r\n\t}\t\t\r\n</style>\t\r\n<title>update_es</title>\r\n</head>\r\n<body>\r\n\r\n<div style=\"margin-left: 0px; font-size: small; font-family: verdana,geneva;\">\r\n<strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big><span style=\"color: rgb(51, 102, 255); text-decoration: underline;\"></span></strong>\r\nis the new application for the management of warehouse inventory which replaces the version 1.<br><strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big></strong> is not a simple update, but this is a <strong>BRAND NEW</strong> application that has been <i>redesigned</i> and <i>reprogrammed</i> from scratch.<br>\r\nYou can still use version 1.1 as of yet, but this will soon became phased out and in many terminals may stop working, so we recommend that you install and try Inventario2. The main new <u>features</u> are:\r\n<br>\r\n<br>\r\n<ul>\r\n<li><span class=\"blau\">General apperance modernized</span>, drop down menus, icons redesigned, floating buttons, etc... </li>\r\n<li>New <span class=\"blau\">Control Panel</span> with a summary of data (<i>Dash Board</i>), <i>chart progress</i> and shortcuts to the most used options.</li>\r\n<li><span class=\"blau\">New fields for product/reading form</span>: </strong>Supplier</strong>, <strong>Location</strong>, 2 <strong>Properties</strong> (e.g. for sizes and colors), <strong>Date/Time</strong> of last read and <strong>Observations</strong> (to store any other information).</li>\r\n<li>The decoding reading barcode with a camera device <i>is integrated into the application</i> (no need to download external libraries)</li>\r\n<li><span class=\"blau\">Personalization of barcode reads</span> cycle:</li>\r\n<ul>\r\n<li>Introduced three new forms of reading, that the user can select according to the preferred way of working:</li>\r\n<ul>\r\n<li>Simple <strong>Barcode</strong> reading product</li>\r\n<li><strong>Barcode</strong> reading and opening keypad for entering <strong>units</strong></li>\r\n<li><strong>Barcode</strong>reading, introduction of <strong>Units</strong> and opening the <strong>Form of read</strong>  in order to complete any other information (price, size, location ...)</li>\r\n</ul>\r\n<li>Reading process, in case of exiting previous units of the product read, it is possible to specify the operation to perform with the units read: <strong>Overwrite</strong>, <strong>Add to exiting</strong> or <strong>Ask</strong></li>\r\n<li>It is also possible to set the initial value of the field units of the keypad: <strong>0</strong>, <strong>1</strong> o <strong>Current units</strong>.</li>\r\n</ul>\r\n<li>New <span class=\"blau\">Settings</span> screen with the following fields: <strong>Language</strong>, <strong>Date format</strong>, <strong>Currency symbol</strong>, <strong>Decimal separator character</strong>, <strong>N\u00famber of decimals</strong> for prices, <strong>Type of barcode</strong> reader \r\n  for the units, etc...</li>\r\n<li>New <span class=\"blau\">License police</span> to use this programm by annual subscriptions.</li>\r\n<li>New <span class=\"empresarial\">Enterprise</span> license designed for enterprises that require continuous on-line inventories with several terminals accessing a single centralized database.</li>\r\n <center><a href=\"https://play.google.com/store/apps/details?id=com.calvivik.inventario_2\">Try Inventario2</a> </center>\r\n\r\n</body></html>", 
"<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\r\n<html><head>\r\n<meta content=\"text/html; charset=ISO-8859-1\" http-equiv=\"content-type\">\r\n<style type=\"text/css\">\r\n\t.blau {\r\n\t\tcolor:#3366FF;\r\n\t\tfont-weight:bold;\r\n    }\r\n\t.subver {\r\n\t\tcolor:gray;\t\r\n\t\tfont-size:xx-small;\r\n\t}\r\n\t.profesional {\r\n\t\tfont-weight:bold;\r\n\t\tbackground-color: rgb(102, 255, 255);\r\n\t\tfont-size: x-small;\r\n\t\tpadding-left: 5px;\r\n\t\tpadding-right: 5px;\r\n\t}\t\r\n\t.empresarial {\r\n\t\tfont-weight:bold;\r\n\t\tbackground-color: blue;\r\n\t\tcolor: white;\t\t\r\n\t\tfont-size: x-small;\r\n\t\tpadding-left: 5px;\r\n\t\tpadding-right: 5px;\r\n\t}\t\t\r\n</style>\t\r\n<title>update_es</title>\r\n</head>\r\n<body>\r\n\r\n<div style=\"margin-left: 0px; font-size: small; font-family: verdana,geneva;\">\r\n<strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big><span style=\"color: rgb(51, 102, 255); text-decoration: underline;\"></span></strong>\r\nes la nova aplicaci\u00f3 de Example Soft per a la gesti\u00f3 de Inventaris de Magatzem que ve a substituir a la versi\u00f3 1.<br><strong><big style=\"color: rgb(51, 102, 255);\">Inventario2</big></strong> no \u00e9s una actualitzaci\u00f3 mes de Inventari, sino que es tracta d'una aplicaci\u00f3 <strong>COMPLETAMENT NOVA</strong> que ha estat <i>redissenyada</i> i <i>reprogramada</i> desde zero.<br>\r\nPots continuar utilitzant la versi\u00f3 1.1 como fins ara, per\u00f2 en breu quedar\u00e0 descatalogada i en molts terminals es possible que deixi de funcionar, per la qual cosa et recomanem que instalis y provis Inventario2. Les principals <u>novetats</u> son:\r\n<br>\r\n<br>\r\n<ul>\r\n<li><span class=\"blau\">Aspecte general modernitzat</span>, menus desplegables, icones redissenyades, butons flotants, etc... </li>\r\n<li>Nou <span class=\"blau\">Panel de Control</span> amb un resum de dades (<i>Dash Board</i>), <i>gr\u00e0fic de progr\u00e9s</i> i accessos directes a les opcions mes utilitzades.</li>\r\n<li><span class=\"blau\">Nous camps a la fitxa del producte/lectura</span>: </strong>Prove\u00efdor</strong>, <strong>Ubicaci\u00f3</strong>, 2 <strong>Propietats</strong> (p.e. per a talles i colors), <strong>Data/Hora</strong> de la darrera lectura i <strong>Observacions</strong> (pera a emmagatzemar qualsevol altra informaci\u00f3).</li>\r\n<li>La decodificaci\u00f3 de les lectures de codi de barres amb la c\u00e0mara de fotos del dispositiu est\u00e0 <i>integrada a la propia aplicaci\u00f3</i> (no fa falta descarregar llibreries externes)</li>\r\n<li><span class=\"blau\">Personalizaci\u00f3 del cicle de lectures</span> dels codis de barres:</li>\r\n<ul>\r\n<li>S'introdueixen tres noves formes de lectura, que l'usuari pot seleccioar segons la forma de treballar que prefereixi:</li>\r\n<ul>\r\n<li>Lectura simple del <strong>Codi de barres</strong> del producte</li>\r\n<li>Lectura de <strong>Codi de barres</strong> i obertura del teclat num\u00e8ric per a la introducci\u00f3 de les <strong>unitats</strong></li>\r\n<li>Lectura de <strong>Codi de barres</strong>, introducci\u00f3 de les <strong>Unitats</strong> i obertura de la <strong>Fitxa de la lectura</strong> per a poder completar qualsevol altre dada dato (preu, talla, ubicaci\u00f3...)</li>\r\n</ul>\r\n<li>Per a cada producte llegit, en cas de que ja exist\u00edssin unitats anteriors del producte, es possible especificar l'operaci\u00f3 a realitzar amb les unitats llegides: <strong>Sobreescribirles</strong>, <strong>Afegir a les existents</strong> o <strong>Preguntar</strong></li>\r\n<li>Tamb\u00e9 es possible configurar el valor inicial del camp unitats del teclat num\u00e8ric: <strong>0</strong>, <strong>1</strong> o <strong>Unitats Actuals</strong>.</li>\r\n</ul>\r\n<li>Nova pantalla d'<span class=\"blau\">Ajustaments</span> de l'aplicaci\u00f3 amb els seg\u00fcents camps: <strong>Idioma</strong>, <strong>Format de dates</strong>, <strong>S\u00edmbol de moneda</strong>, <strong>Caracter separador de decimals</strong>, <strong>N\u00famero de decimals</strong> per als preus, <strong>Tipus de lector</strong> de Codi de Barres\r\n  per a les unitats, etc...</li>\r\n<li>Nova <span class=\"blau\">Pol\u00edtica de llic\u00e8ncies</span> pera a utilitzar el programa en pagament per us, mitjan\u00e7ant subscripcions anuals.</li>\r\n<li>Nova llic\u00e8ncia <span class=\"empresarial\">Empresarial</span> pensada per a PYMES que necessiten realitzar inventaris cont\u00ednuus on-line amb diversos terminales accedint a una \u00fanica base de dades centralitzada.</li>\r\n <center><a href=\"https://play.google.com/store/apps/details?id=com.calvivik.inventario_2\">Provar Inventario2</a> </center>\r\n\r\n</body></html>"));
			setPlan(2);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(12);
			setTauxAncrage(1000, 1000, 500, 1000);
			setSecuriteHTML(true);
			setParamZoom(true);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice(
"MS Shell Dlg", 
-7.0, 
0), 0);
			// The frame colours here are negative values, unlike the positive ones used by the
			// other controls' frames.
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
	 * Field for the plane-2 install button, assigned in creerChamps.
	 */
	public GWDBTN_Probar_iGes2 mWD_BTN_Probar_iGes2;
	/**
	 * Plane-2 install button. Its click opens the same store listing as the inventario2 image.
	 */
	class GWDBTN_Probar_iGes2 extends WDBouton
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
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(2904509073273223432L);
			setChecksum("799564741");
			setNom("BTN_Probar_iGes2");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Instaler Inventario2", 
"Instalar Inventario2", 
"Install Inventario2", 
"Instal\u00b7lar Inventario2"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(118, 70);
			setTailleInitiale(186, 48);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(1000, 1000, 500, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(6);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", 
"", 
"", 
""), 0, 2);
			setStyleLibelleRepos(16711680, creerPolice(
"Droid Sans", 
-9.0, 
4));
			setStyleLibelleSurvol(16711680, creerPolice(
"Droid Sans", 
-9.0, 
4));
			setStyleLibelleEnfonce(16711680, creerPolice(
"Droid Sans", 
-9.0, 
4));
			setStyleCadreRepos(1, -1, 1644825, 0, 4, 4);
			setStyleCadreSurvol(1, -1, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(1, -1, 1644825, 0, 4, 4);
			setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1},
										10,
										10,
										6,
										9);
			// The background path is empty, so unlike BTN_WebADZ and BTN_Atras1 this button has no
			// skin image for the nine-part settings above to slice.
			setImageFond(WDChaineMultilangue.getString("", 
"", 
"", 
""), 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The base handler runs first, then the store address is handed to the app the device
			// associates with it.
			WDAPIDiversSTD.lanceAppliAssociee(new WDChaineA("https://play.google.com/store/apps/details?id=com.calvivik.inventario_2").getString());
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Context menu attached only to IMG_Icona. Its one option shows a dialog of device
	 * information.
	 */
	class GWDMMenuContextuel1 extends WDMenuContextuel
	{

		class GWDMInformacion_del_sistema extends WDOptionMenu
		{

			public GWDMInformacion_del_sistema(boolean bDeclaration)
			{
				// Only bDeclaration reaches the base constructor, unlike the back option, which
				// also passes true.
				super(bDeclaration);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFQuantA.this.getWDFenetreThis());
				// Tied to this context menu through GWDMMenuContextuel1.this, the same way the
				// back option is tied to the main menu.
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3366455938813016503L);
				setNom("Informaci\u00f3n_del_sistema");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Information du Syst\u00e8me", 
"Informaci\u00f3n del sistema", 
"System Information", 
"Incormaci\u00f3 del sistema"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", 
"", 
"", 
""));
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
				// titreSuivant sets the title of the next dialog, so it has to come before the
				// info call below to apply to it. This title is fixed Spanish text, while the menu
				// caption is localized.
				WDAPIFenetre.titreSuivant(new WDChaineA("Informaci\u00f3n del sistema").getString());
				// Shows one message line plus six more, each a fixed Spanish caption concatenated
				// with a system value. Capacity and free space are divided by 1024 twice and
				// formatted with "6d" before the " MBytes" suffix, so a value of 8589934592 shows
				// as 8192. The SD-card line comes from GWDCPProcediments_Android.fWD_tarjaMemoria.
				WDAPIDialogue.info(new WDChaineA("Versi\u00f3n del sistema: ").opPlus(WDAPISys.sysVersionWindows()).getString(), new String []{
					new WDChaineA("Resoluci\u00f3n pantalla: ").opPlus(WDAPISys.sysXRes()).opPlus("x").opPlus(WDAPISys.sysYRes()).getString()
					, new WDChaineA("Estado de la tarjeta SD: ").opPlus(WDAPISys.sysEtatCarteStockage()).getString()
					, new WDChaineA("Tarjeta SD: ").opPlus(GWDCPProcediments_Android.fWD_tarjaMemoria()).getString()
					, new WDChaineA("Capacidad SD: ").opPlus(WDAPINum.numeriqueVersChaine(WDAPISys.sysEspace(4).opDiv(1024).opDiv(1024), new WDChaineA("6d").getString())).opPlus(" MBytes").getString()
					, new WDChaineA("Espacio libre SD: ").opPlus(WDAPINum.numeriqueVersChaine(WDAPISys.sysEspace(3).opDiv(1024).opDiv(1024), new WDChaineA("6d").getString())).opPlus(" MBytes").getString()
					, new WDChaineA("IMEI: ").opPlus(WDAPISys.sysIMEI(new WDChaineA("Cellular Line").getString())).getString()
					});
			}
			public void activerEcoute()
			{
				// This listener is what lets selectionOptionMenu run when the option is chosen.
				activerEcouteurSelectionMenu();
			}

		}
		public GWDMInformacion_del_sistema mWD_Informacion_del_sistema;
		public GWDMMenuContextuel1() {
			// The option is created in the constructor so that initialiserSousObjets can
			// initialise it and add it.
			mWD_Informacion_del_sistema=new GWDMInformacion_del_sistema(true);
		}

		@Override
		public void initialiserSousObjets()
		{
			// The option is initialised before it is added to the menu, matching the main menu's
			// order.
			mWD_Informacion_del_sistema.initialiserObjet();
			ajouterMenu(mWD_Informacion_del_sistema);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFQuantA.this.getWDFenetreThis());
			setQuid(3366455938812950967L);
			setNom("MenuContextuel1");
			setType(40001);
			setTitreMenu(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setStyleOptionRepos(-16777215, -16777215, de.creerPolice(
					"Tahoma",
					-11.0,
					0));
			setStyleOptionSurvol(-16777215, -16777215, de.creerPolice(
					"Tahoma",
					-11.0,
					0));
			// Calls the window's empty activerEcoute and then sets up the single option.
			GWDFQuantA.this.activerEcoute();
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			// Returning false keeps this menu out of action-bar mode, in line with the window's
			// isAvecActionBar and the option's setAffichageDansActionBar(false).
			return false;
		}
	}

	/**
	 * Window display flags. These fixed answers make the window maximised, with title and system
	 * bars, automatic scrollbars and no action bar.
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

	@Override
	public boolean isAvecActionBar()
	{
		return false;
	}

	/**
	 * Empty: the window registers no listeners of its own. Both menus call this during their
	 * setup.
	 */
	@Override
	public void activerEcoute()
	{
	}


	/**
	 * Constructs the group, every control and both menus without configuring them. The window's
	 * initialiserObjet then configures each one, so this method must have run first or every field
	 * it reads is still null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_Recherche=new WDGroupe();
		mWD_iGes = new GWDiGes();
		mWD_LIB_Version = new GWDLIB_Version();
		mWD_LIB_Copyright = new GWDLIB_Copyright();
		mWD_BTN_WebADZ = new GWDBTN_WebADZ();
		mWD_IMG_BarraGris = new GWDIMG_BarraGris();
		mWD_IMG_Icona = new GWDIMG_Icona();
		mWD_LIB_BarraSuperior = new GWDLIB_BarraSuperior();
		mWD_BTN_Atras1 = new GWDBTN_Atras1();
		mWD_LIB_BarraSuperior1 = new GWDLIB_BarraSuperior1();
		mWD_LIB_Copyright1 = new GWDLIB_Copyright1();
		mWD_inventario2 = new GWDinventario2();
		mWD_HTM_SansNom1 = new GWDHTM_SansNom1();
		mWD_BTN_Probar_iGes2 = new GWDBTN_Probar_iGes2();
		mWD__Menu = new GWDM_Menu();
		mWD_MenuContextuel1 = new GWDMMenuContextuel1();
	}


	/**
	 * Returns a constant template name for the window.
	 */
	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

	/**
	 * Context menu field. It is declared after creerChamps but assigned there like the other
	 * fields.
	 */
	public GWDMMenuContextuel1 mWD_MenuContextuel1;

	/**
	 * Sets the window's own properties, then initialises and registers every control by name, then
	 * both menus, and finishes with terminerInitialisation. The group comes before the controls so
	 * IMG_BarraGris can join it, while the context menu is initialised after IMG_Icona, which only
	 * stores the reference.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3366455938811640232L);
		setChecksum("1071498856");
		setNom("QuantA");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		// 320x430 is the size the controls are laid out against: every control stays within x 0 to
		// 320 and y 0 to 430, the lowest ending at 426.
		setTailleInitiale(320, 430);
		// The window title matches the caption of LIB_BarraSuperior in each language.
		setTitre(WDChaineMultilangue.getString("A propos de Inventario", 
"Acerca de Inventario", 
"About Inventario", 
"Quant a Inventario"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", 
"", 
"", 
""), 4, 0, 1);
		activerEcoute();
		// The group gets its name through init and is registered before any control that joins it.
		mWD_GR_Recherche.init("GR_Recherche");
		// Each control is registered under the same name that its own setNom call gives it.
		ajouter("GR_Recherche", mWD_GR_Recherche);
		mWD_iGes.initialiserObjet();
		ajouter("iGes", mWD_iGes);
		mWD_LIB_Version.initialiserObjet();
		ajouter("LIB_Version", mWD_LIB_Version);
		mWD_LIB_Copyright.initialiserObjet();
		ajouter("LIB_Copyright", mWD_LIB_Copyright);
		mWD_BTN_WebADZ.initialiserObjet();
		ajouter("BTN_WebADZ", mWD_BTN_WebADZ);
		mWD_IMG_BarraGris.initialiserObjet();
		ajouter("IMG_BarraGris", mWD_IMG_BarraGris);
		mWD_IMG_Icona.initialiserObjet();
		ajouter("IMG_Icona", mWD_IMG_Icona);
		mWD_LIB_BarraSuperior.initialiserObjet();
		ajouter("LIB_BarraSuperior", mWD_LIB_BarraSuperior);
		mWD_BTN_Atras1.initialiserObjet();
		ajouter("BTN_Atras1", mWD_BTN_Atras1);
		mWD_LIB_BarraSuperior1.initialiserObjet();
		ajouter("LIB_BarraSuperior1", mWD_LIB_BarraSuperior1);
		mWD_LIB_Copyright1.initialiserObjet();
		ajouter("LIB_Copyright1", mWD_LIB_Copyright1);
		mWD_inventario2.initialiserObjet();
		ajouter("inventario2", mWD_inventario2);
		mWD_HTM_SansNom1.initialiserObjet();
		ajouter("HTM_SansNom1", mWD_HTM_SansNom1);
		mWD_BTN_Probar_iGes2.initialiserObjet();
		ajouter("BTN_Probar_iGes2", mWD_BTN_Probar_iGes2);
		// Menus use their own registration calls, with the main menu first and the context menu
		// second.
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		mWD_MenuContextuel1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuel1);
		terminerInitialisation();
	}

	/**
	 * Receives the window's open parameters. The first parameter, if present, becomes the flag
	 * stored in vWD_gbObrirInventario2; otherwise the flag is false.
	 */
	@Override
	public void declarerGlobale(WDObjet[] aobjParametres)
	{
		super.declarerGlobale(aobjParametres);
		// Optional first parameter: open the window directly on the Inventario2 plane
		WDObjet inParam1;
		// A null or empty parameter array falls back to WDBooleen(false), so opening the window
		// without arguments leaves it on plane 1.
		inParam1 = (aobjParametres != null ? aobjParametres.length : 0) > 0 ? aobjParametres[0] : new WDBooleen(false);
		// Registers the raw parameter as the window global gbObrirInventario2 before it is
		// converted below.
		ajouterVariableGlobale("gbObrirInventario2", inParam1);
		// The value converted by WDParametre.traiterParametre is kept in the field that init
		// reads.
		vWD_gbObrirInventario2 = WDParametre.traiterParametre(inParam1, 1, false, 1);
	}
	/**
	 * Starts as the unallocated reference, so declarerGlobale must run before init calls
	 * getBoolean on it.
	 */
	public WDObjet vWD_gbObrirInventario2=WDVarNonAllouee.ref;

	@Override
	public void init()
	{
		super.init();
		WDObjet vWD_qsVersio=new WDChaineA();
		// Forces plane 1 each time init runs, even if the window last showed plane 2; only the
		// flag checked below moves it to plane 2.
		WDContexte.getMaFenetre().setPlan(1);
		// Reads the VERSION entry of the running executable's information into a local string.
		vWD_qsVersio.setValeur(WDAPIExe.exeInfo(new WDChaineA("VERSION").getString()));
		// Prefixes the version with a localized word. Only the Spanish prefix ends in a space, so
		// a version X shows as "Versión: X" in Spanish but "Version:X" in French and English.
		mWD_LIB_Version.setLibelle((new WDChaineU(WDChaineMultilangue.getString("Version:", 
"Versi\u00f3n: ", 
"Version:", 
"Versi\u00f3:"))).opPlus(vWD_qsVersio).getString());
		// A true flag switches to plane 2, which shows the HTML note and the install controls
		// instead of the description.
		if (vWD_gbObrirInventario2.getBoolean())
		{
			WDContexte.getMaFenetre().setPlan(2);
		}
	}

	/**
	 * Static activity class with no state that gives the platform this window to show on Android.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the QuantA window held by GWDPinventario.ms_Project, so the project object
			// must already have created that window.
			return GWDPinventario.ms_Project.mWD_QuantA;
		}
	}

}
