/*
 * Shows the Inventario table as a paged, searchable list in a repeating zone, and routes taps on
 * its rows to add, edit, page-loading or marking actions. declarerGlobale takes the call
 * parameters and builds the shared state: file name, editability, selection mode, page counters,
 * filter flags and marked IDs. init then runs the first query. The search controls, the stock
 * filter field and the menus all lead to fWD_executaRequete, which rebuilds the SQL from that
 * state and then refills or patches the zone. priseDeFocus applies a one-shot action flag, and in
 * mode 2 fermetureFenetre writes the marked IDs into a control named by the caller.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIToast;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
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
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.hyperfile.WDSourceDonnees;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampImage;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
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
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Controls are inner-class fields that creerChamps builds and initialiserObjet configures. The
 * fWD_ procedures share state through the vWD_ fields, which stay WDVarNonAllouee.ref until
 * declarerGlobale assigns them, so no procedure that reads them can run before declarerGlobale.
 */
public class GWDFBrowseFitxer extends WDFenetre
{
	/**
	 * Window display flags: maximised, with title bar and system bar, without automatic scroll and
	 * without action bar.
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

	/**
	 * Android activity wrapper. getFenetre returns the window instance held by the project object
	 * GWDPinventario.ms_Project, so the activity and that project field refer to the same window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPinventario.ms_Project.mWD_BrowseFitxer;
		}
	}

	/**
	 * Group joined through setGroupe by IMG_SansNom1, SAI_Buscar and SAI_Buscar_Gran. creerChamps
	 * creates it first and initialiserObjet calls init on it before those controls, so their
	 * setGroupe calls get a ready object.
	 */
	public WDGroupe mWD_GR_Recherche;

	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	/**
	 * Top banner image at (0,0), 320 by 54, spanning the full width of the 320-wide window. Its
	 * activerEcoute is empty, so it registers no listener.
	 */
	class GWDIMG_SansNom1 extends WDChampImage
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setGroupe(mWD_GR_Recherche);
			setQuid(3367215314712888758l);
			setChecksum("980571251");
			setNom("IMG_SansNom1");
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
			setTailleMax(2147483647, 2147483647);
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	public GWDZR_Fitxer mWD_ZR_Fitxer;
	/**
	 * Repeating zone that lists the records. Each row carries eleven attribute values. The arrays
	 * passed to zoneRepeteeAjouteLigne, zoneRepeteeInsereLigne and zoneRepeteeModifieLigne are
	 * positional, in the order initialiserSousObjets adds the attributes, from ATT_Estat to
	 * ATT_LIB_Accio_Libele. ATT_Camp0 holds either a record ID or one of the marker strings
	 * AVPAGINA, AFEGIRREGISTRE or NOHIHANREGISTRES.
	 */
	class GWDZR_Fitxer extends WDZoneRepetee
	{
		public GWDATT_Estat mWD_ATT_Estat = new GWDATT_Estat();
		/**
		 * First row position. Binds the row value to the value of IMG_ImatgeEstat, so each row
		 * shows its own image there. fWD_executaRequeteInventario puts "Camarafoto.png" here when
		 * fWD_documentsAssociatsComptador returns more than 0 for the product code.
		 */
		class GWDATT_Estat extends WDAttributZR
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
				setNom("ATT_Estat");
				// mWD_IMG_ImatgeEstat is declared after this attribute. That still works because
				// initialiserObjet runs only from the zone's initialiserSousObjets, after every
				// field initialiser of the zone has created its control.
				setChampAssocie(mWD_IMG_ImatgeEstat);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Every attribute calls the zone's activerEcoute here, which enables the zone's
				// selection listener again.
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_BarraEsquerra mWD_ATT_BarraEsquerra = new GWDATT_BarraEsquerra();
		/**
		 * Second row position, bound to the image of IMG_BarraEsquerra. The query selects '' AS
		 * ImatgeEsquerra, and the special rows also pass an empty string here.
		 */
		class GWDATT_BarraEsquerra extends WDAttributZR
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
				setNom("ATT_BarraEsquerra");
				setChampAssocie(mWD_IMG_BarraEsquerra);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_Camp0 mWD_ATT_Camp0 = new GWDATT_Camp0();
		/**
		 * Third row position, bound to the caption of LIB_Camp0. That label sits at x -88, outside
		 * the row, so the ID or marker string is carried per row without being seen.
		 * selectionLigne, fWD_editarRegistre, fWD_esborrarRegistre and the type 1 refresh query
		 * all read it.
		 */
		class GWDATT_Camp0 extends WDAttributZR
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
				setNom("ATT_Camp0");
				setChampAssocie(mWD_LIB_Camp0);
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_Camp1 mWD_ATT_Camp1 = new GWDATT_Camp1();
		/**
		 * Fourth row position, the caption of LIB_Camp1. It is filled with Inventario.Titulo
		 * (alias Camp1), which is also the ORDER BY key of the page query.
		 */
		class GWDATT_Camp1 extends WDAttributZR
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
				setNom("ATT_Camp1");
				setChampAssocie(mWD_LIB_Camp1);
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_Camp2 mWD_ATT_Camp2 = new GWDATT_Camp2();
		/**
		 * Fifth row position, the caption of LIB_Camp2. It is filled with the product code and
		 * barcode joined by " - ", built in fWD_executaRequeteInventario.
		 */
		class GWDATT_Camp2 extends WDAttributZR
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
				setNom("ATT_Camp2");
				setChampAssocie(mWD_LIB_Camp2);
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_Camp3 mWD_ATT_Camp3 = new GWDATT_Camp3();
		/**
		 * Sixth row position, the caption of LIB_Camp3. It is filled with Inventario.Unidades, the
		 * same column that the C and S stock filters test.
		 */
		class GWDATT_Camp3 extends WDAttributZR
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
				setNom("ATT_Camp3");
				setChampAssocie(mWD_LIB_Camp3);
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_CampData mWD_ATT_CampData = new GWDATT_CampData();
		/**
		 * Seventh row position, the value of LIB_CampData. The query always sends '' AS CampData,
		 * and fWD_inicialitzaCamps hides the control.
		 */
		class GWDATT_CampData extends WDAttributZR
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
				setNom("ATT_CampData");
				setChampAssocie(mWD_LIB_CampData);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_IMG_Accio_Visible mWD_ATT_IMG_Accio_Visible = new GWDATT_IMG_Accio_Visible();
		/**
		 * Eighth row position, the visibility of IMG_Accio: false for data rows and
		 * NOHIHANREGISTRES, true for the AFEGIRREGISTRE and AVPAGINA rows.
		 */
		class GWDATT_IMG_Accio_Visible extends WDAttributZR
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
				setNom("ATT_IMG_Accio_Visible");
				setChampAssocie(mWD_IMG_Accio);
				setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_IMG_Accio_Valeur mWD_ATT_IMG_Accio_Valeur = new GWDATT_IMG_Accio_Valeur();
		/**
		 * Ninth row position, the image of IMG_Accio: "Afegir.png" on the add row,
		 * "SeccioDesplegada.png" on the load-more row, empty on every other row.
		 */
		class GWDATT_IMG_Accio_Valeur extends WDAttributZR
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
				setNom("ATT_IMG_Accio_Valeur");
				setChampAssocie(mWD_IMG_Accio);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_LIB_Accio_Visible mWD_ATT_LIB_Accio_Visible = new GWDATT_LIB_Accio_Visible();
		/**
		 * Tenth row position, the visibility of LIB_Accio: true on each of the three special rows,
		 * false on data rows.
		 */
		class GWDATT_LIB_Accio_Visible extends WDAttributZR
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
				setNom("ATT_LIB_Accio_Visible");
				setChampAssocie(mWD_LIB_Accio);
				setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDATT_LIB_Accio_Libele mWD_ATT_LIB_Accio_Libele = new GWDATT_LIB_Accio_Libele();
		/**
		 * Eleventh and last row position, the caption of LIB_Accio, which carries the multilingual
		 * text of a special row.
		 */
		class GWDATT_LIB_Accio_Libele extends WDAttributZR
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
				setNom("ATT_LIB_Accio_Libele");
				setChampAssocie(mWD_LIB_Accio);
				setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Fitxer.this.activerEcoute();
				terminerInitialisation();
			}
		}

		public GWDLIB_Camp1 mWD_LIB_Camp1 = new GWDLIB_Camp1();
		/**
		 * Title line of a row: 308 wide at (7,2), fed by ATT_Camp1.
		 */
		class GWDLIB_Camp1 extends WDLibelle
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314713740741l);
				setChecksum("981420954");
				setNom("LIB_Camp1");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
				setLibelle(WDChaineMultilangue.getString("Camp1", "Camp1", "Camp1", "Camp1"));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(7, 2);
				setTailleInitiale(308, 25);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				// It is the only row label with a non-zero setEllipse value.
				setEllipse(32768);
				setPresenceLibelle(true);
				setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -10, 1), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_Camp2 mWD_LIB_Camp2 = new GWDLIB_Camp2();
		/**
		 * Second line of a row at (7,32), 231 wide, showing the code and barcode text. LIB_Camp3
		 * sits to its right on the same line at x 240, so 7+231 ends just short of it.
		 */
		class GWDLIB_Camp2 extends WDLibelle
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314713806293l);
				setChecksum("981486506");
				setNom("LIB_Camp2");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
				setLibelle(WDChaineMultilangue.getString("Camp2", "Camp2", "Camp2", "Camp2"));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(7, 32);
				setTailleInitiale(231, 18);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice("Droid Sans", -7, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_Camp0 mWD_LIB_Camp0 = new GWDLIB_Camp0();
		/**
		 * Holder of ATT_Camp0 inside the row.
		 */
		class GWDLIB_Camp0 extends WDLibelle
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314713871829l);
				setChecksum("981552042");
				setNom("LIB_Camp0");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
				setLibelle(WDChaineMultilangue.getString("camp0", "camp0", "camp0", "camp0"));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				// At x -88 and 43 wide, the label ends at -45, fully left of the row's visible
				// area.
				setPositionInitiale(-88, 12);
				setTailleInitiale(43, 31);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(1644825, -1, creerPolice("Droid Sans", -9, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDIMG_BarraEsquerra mWD_IMG_BarraEsquerra = new GWDIMG_BarraEsquerra();
		/**
		 * Strip 4 wide and 48 high at the left edge of the row. It takes its image per row from
		 * ATT_BarraEsquerra.
		 */
		class GWDIMG_BarraEsquerra extends WDChampImage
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314713937365l);
				setChecksum("981619858");
				setNom("IMG_BarraEsquerra");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", "", "", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(1, 2);
				setTailleInitiale(4, 48);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\BarraVerda.png", "C:\\Mes Projets Mobile\\inventario\\BarraVerda.png", "C:\\Mes Projets Mobile\\inventario\\BarraVerda.png", "C:\\Mes Projets Mobile\\inventario\\BarraVerda.png"));
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(4);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(1, 0, true, 2500);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_CampData mWD_LIB_CampData = new GWDLIB_CampData();
		/**
		 * Row date label fed by ATT_CampData. fWD_inicialitzaCamps hides it with
		 * getElement("LIB_CampData"), so that name must stay as registered in
		 * initialiserSousObjets.
		 */
		class GWDLIB_CampData extends WDLibelle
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314714002901l);
				setChecksum("981683114");
				setNom("LIB_CampData");
				setType(3);
				setTypeSaisie(2);
				// The stored format AAAAMMJJ and the display mask JJ-MM-AA differ. The value is
				// kept as year-month-day and shown as day-month-two-digit-year.
				setFormatMemorise("AAAAMMJJ");
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("JJ-MM-AA", "JJ-MM-AA", "JJ-MM-AA", "JJ-MM-AA")));
				setLibelle(WDChaineMultilangue.getString("data", "data", "data", "Camp1"));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(7, 2);
				setTailleInitiale(89, 25);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(5);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(3355443, -1, creerPolice("Droid Sans", -10, 1), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDIMG_ImatgeEstat mWD_IMG_ImatgeEstat = new GWDIMG_ImatgeEstat();
		/**
		 * Image 16 by 16 at x 301, in the top-right corner of the row (301+16 = 317 of the 320
		 * width), fed by ATT_Estat.
		 */
		class GWDIMG_ImatgeEstat extends WDChampImage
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314714068437l);
				setChecksum("981750930");
				setNom("IMG_ImatgeEstat");
				setType(30001);
				setLibelle(WDChaineMultilangue.getString("", "", "", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(301, 2);
				setTailleInitiale(16, 16);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\IndicadorModificat3.png", "C:\\Mes Projets Mobile\\inventario\\IndicadorModificat3.png", "C:\\Mes Projets Mobile\\inventario\\IndicadorModificat3.png", "C:\\Mes Projets Mobile\\inventario\\IndicadorModificat3.png"));
				setPlan(0);
				setAncrage(4);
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
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_Camp3 mWD_LIB_Camp3 = new GWDLIB_Camp3();
		/**
		 * Units label at (240,32), 73 wide, so it ends at 313 inside the 320-wide row. It is the
		 * only row label with setCadrageHorizontal(2).
		 */
		class GWDLIB_Camp3 extends WDLibelle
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314714133973l);
				setChecksum("981814186");
				setNom("LIB_Camp3");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
				setLibelle(WDChaineMultilangue.getString("Camp3", "Camp3", "Camp3", "Camp3"));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(240, 32);
				setTailleInitiale(73, 18);
				setPlan(0);
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(7);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(8421504, -1, creerPolice("Droid Sans", -7, 0), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDLIB_Accio mWD_LIB_Accio = new GWDLIB_Accio();
		/**
		 * Caption shown on special rows.
		 */
		class GWDLIB_Accio extends WDLibelle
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314714199524l);
				setChecksum("981879737");
				setNom("LIB_Accio");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
				// This initial caption equals the load-more text, but each row overrides it
				// through ATT_LIB_Accio_Libele, so data rows show an empty string.
				setLibelle(WDChaineMultilangue.getString("Charger plusieurs enregistrements ...", "Cargar mas registros...", "Load more records ...", "Carregar més registres..."));
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(55, 7);
				setTailleInitiale(260, 41);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(8);
				setTauxAncrage(1000, 1000, 500, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(16711680, -1, creerPolice("Droid Sans", -9, 1), 3);
				setCadreExterieur(1, -1, 1644825, 0, 4, 4);
				activerEcoute();
				terminerInitialisation();
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		public GWDIMG_Accio mWD_IMG_Accio = new GWDIMG_Accio();
		/**
		 * Icon of the special rows.
		 */
		class GWDIMG_Accio extends WDChampImage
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
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setQuid(3367215314714265060l);
				setChecksum("981947553");
				setNom("IMG_Accio");
				setType(8);
				setLibelle(WDChaineMultilangue.getString("", "", "", ""));
				setMenuContextuelSysteme();
				setNote(WDChaineMultilangue.getString("", "", "", ""));
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(14, 9);
				setTailleInitiale(37, 34);
				setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\SeccioDesplegada.png", "C:\\Mes Projets Mobile\\inventario\\SeccioDesplegada.png", "C:\\Mes Projets Mobile\\inventario\\SeccioDesplegada.png", "C:\\Mes Projets Mobile\\inventario\\SeccioDesplegada.png"));
				setPlan(0);
				setAncrage(4);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				// Starts hidden. It appears only on rows whose ATT_IMG_Accio_Visible value is
				// true.
				setVisibleInitial(false);
				setAltitude(9);
				setTauxAncrage(1000, 1000, 500, 1000);
				setTransparence(1);
				setParamImage(1, 0, true, 2500);
				setZoneClicage(false);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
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
		 * Order matters here. The order in which attributes are added defines the eleven column
		 * positions used by every row insert and update in fWD_executaRequeteInventario, so
		 * adding, removing or reordering an attribute shifts those arrays. Controls come after the
		 * attributes and are registered by name. That is how getElement("LIB_CampData") finds its
		 * control.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Estat.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Estat);
			mWD_ATT_BarraEsquerra.initialiserObjet();
			ajouterAttributZR(mWD_ATT_BarraEsquerra);
			mWD_ATT_Camp0.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Camp0);
			mWD_ATT_Camp1.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Camp1);
			mWD_ATT_Camp2.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Camp2);
			mWD_ATT_Camp3.initialiserObjet();
			ajouterAttributZR(mWD_ATT_Camp3);
			mWD_ATT_CampData.initialiserObjet();
			ajouterAttributZR(mWD_ATT_CampData);
			mWD_ATT_IMG_Accio_Visible.initialiserObjet();
			ajouterAttributZR(mWD_ATT_IMG_Accio_Visible);
			mWD_ATT_IMG_Accio_Valeur.initialiserObjet();
			ajouterAttributZR(mWD_ATT_IMG_Accio_Valeur);
			mWD_ATT_LIB_Accio_Visible.initialiserObjet();
			ajouterAttributZR(mWD_ATT_LIB_Accio_Visible);
			mWD_ATT_LIB_Accio_Libele.initialiserObjet();
			ajouterAttributZR(mWD_ATT_LIB_Accio_Libele);
			mWD_LIB_Camp1.initialiserObjet();
			ajouterChamp("LIB_Camp1", mWD_LIB_Camp1);
			mWD_LIB_Camp2.initialiserObjet();
			ajouterChamp("LIB_Camp2", mWD_LIB_Camp2);
			mWD_LIB_Camp0.initialiserObjet();
			ajouterChamp("LIB_Camp0", mWD_LIB_Camp0);
			mWD_IMG_BarraEsquerra.initialiserObjet();
			ajouterChamp("IMG_BarraEsquerra", mWD_IMG_BarraEsquerra);
			mWD_LIB_CampData.initialiserObjet();
			ajouterChamp("LIB_CampData", mWD_LIB_CampData);
			mWD_IMG_ImatgeEstat.initialiserObjet();
			ajouterChamp("IMG_ImatgeEstat", mWD_IMG_ImatgeEstat);
			mWD_LIB_Camp3.initialiserObjet();
			ajouterChamp("LIB_Camp3", mWD_LIB_Camp3);
			mWD_LIB_Accio.initialiserObjet();
			ajouterChamp("LIB_Accio", mWD_LIB_Accio);
			mWD_IMG_Accio.initialiserObjet();
			ajouterChamp("IMG_Accio", mWD_IMG_Accio);
			creerAttributAuto();
		}

		/**
		 * The zone is 320 by 378 at y 50, just under the 54-high banner. Rows are 320 by 52
		 * (setRectCompPrincipal and setParamAffichage). initialiserSousObjets is called here after
		 * activerEcoute, so the children are built only once the zone's own properties are set.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setRectCompPrincipal(0, 0, 320, 52);
			setQuid(3367215314712954294l);
			setChecksum("980648340");
			setNom("ZR_Fitxer");
			setType(30);
			setLibelle(WDChaineMultilangue.getString("", "", "", ""));
			// mWD_MenuContextuel1 exists at this point because creerChamps constructs every menu
			// before the window's initialiserObjet starts on the controls. The menu's own
			// initialiserObjet runs later.
			setMenuContextuel(mWD_MenuContextuel1);
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(0, 50);
			setTailleInitiale(320, 378);
			setValeurInitiale("");
			setPlan(0);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 317, 52);
			setBtnEnrouleDeroule(false);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreCelluleSelection9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4}, 1, 5);
			setStyleSeparateurVerticaux(true, 1644825);
			setStyleSeparateurHorizontaux(1, 12632256);
			setCouleurCellule(-1, -1, 0, 47102);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurSelection();
		}

		/**
		 * Dispatches on the tapped row's ATT_Camp0. AVPAGINA loads the next page, AFEGIRREGISTRE
		 * goes to the add option and NOHIHANREGISTRES does nothing. A record ID follows
		 * WrkModeSeleccio: 0 edits (Inventario) or shows details, 1 selects, and 2 toggles the
		 * mark on the row.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet oWDOccurence = new WDEntier();
			WDObjet oWDPos = new WDEntier();
			{
				// The attribute is read without a row index, as fWD_editarRegistre also does, to
				// get the value for the row just selected.
				WDObjet oWDCamp0 = mWD_ATT_Camp0;
				if (oWDCamp0.opEgal("AVPAGINA"))
				{
					// Drop the "load more" row and any placeholder row, then load the next page
					WDAPIZoneRepetee.zoneRepeteeSupprime(this, getInt());
					// After the delete, getOccurrence gives the new row count, so oWDOccurence
					// points at the last remaining row. Example: 302 rows (add row, 300 records,
					// load-more row); a tap on row 302 deletes it, the count drops to 301, and row
					// 301, a record, fails the test and stays.
					oWDOccurence.setValeur(getOccurrence());
					if (get(oWDOccurence).get("ATT_Camp0").opDans(new WDObjet[]{new WDChaineA("AFEGIRREGISTRE"), new WDChaineA("NOHIHANREGISTRES")}))
					{
						WDAPIZoneRepetee.zoneRepeteeSupprime(this, oWDOccurence.getInt());
					}

					// The page is raised before the query so that fWD_executaRequeteInventario
					// builds its LIMIT from the new page. Because the page is no longer 1, it
					// appends rows instead of clearing the zone. Example: with 300 per page, going
					// from page 1 to 2 gives " LIMIT 300,300".
					vWD_BRW_Pagina.setValeur(vWD_BRW_Pagina.opPlus(1));
					fWD_executaRequete(new WDEntier(0));
				}
				else if (oWDCamp0.opEgal("AFEGIRREGISTRE"))
				{
					// Hands the add row over to the main menu's MENU_Afegir through
					// WDAPIVM.executeTraitement with code 32. That option's selection handler
					// calls fWD_afegirRegistre.
					WDAPIVM.executeTraitement(mWD__Menu.mWD_MENU_Afegir, 32);
				}
				else
				{
					if (!oWDCamp0.opEgal("NOHIHANREGISTRES"))
					{
						WDObjet oWDModeSeleccio = vWD_WrkModeSeleccio;
						if (oWDModeSeleccio.opEgal(0))
						{
							// Only the file named Inventario opens the edit sheet on a tap. Any
							// other file name goes to fWD_veureDetallsRegistre.
							if (vWD_WrkNomFitxer.opEgal("Inventario"))
							{
								fWD_editarRegistre();
							}
							else
							{
								fWD_veureDetallsRegistre();
							}
						}
						else if (oWDModeSeleccio.opEgal(1))
						{
							fWD_seleccionarRegistre();
						}
						else if (oWDModeSeleccio.opEgal(2))
						{
							// tableauCherche returns -1 when the ID is not in
							// TaulaRegistresMarcats. So -1 means the row is unmarked and gets
							// added; any other value is the index to remove.
							oWDPos.setValeur(WDAPITableau.tableauCherche(vWD_TaulaRegistresMarcats, 2, new WDObjet[]{this.mWD_ATT_Camp0}));
							if (oWDPos.opEgal(-1))
							{
								WDAPITableau.tableauAjoute(vWD_TaulaRegistresMarcats, this.mWD_ATT_Camp0);
								get(this).setCouleurFond(WDAPIDessin.rvb(215, 225, 255).getInt());
								fWD_inicialitzaTitolFinestra();
							}
							else
							{
								WDAPITableau.tableauSupprime(vWD_TaulaRegistresMarcats, oWDPos);
								get(this).setCouleurFond(16777215);
								fWD_inicialitzaTitolFinestra();
							}
						}
					}

				}

			}
		}
	}

	public GWDBTN_Atras mWD_BTN_Atras;
	/**
	 * Compact back button at (270,4), 48 by 48. A left click closes the window through
	 * WDAPIFenetre.ferme.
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3367215314714723812l);
			setChecksum("982404481");
			setNom("BTN_Atras");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", "", "", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(270, 4);
			setTailleInitiale(48, 48);
			// Plan 1 holds the compact header: SAI_Buscar, BTN_Buscar and BTN_Atras. Plan 2 holds
			// the wide, labelled variants. fWD_inicialitzaBarraSuperior picks the plan from the
			// screen width.
			setPlan(1);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(7);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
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
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	public GWDSAI_Buscar mWD_SAI_Buscar;
	/**
	 * Search text for the list query. fWD_executaRequeteInventario and fWD_aplicarFiltre read only
	 * this field, so SAI_Buscar_Gran copies its value here.
	 */
	class GWDSAI_Buscar extends WDChampSaisieSimple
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setGroupe(mWD_GR_Recherche);
			setRectLibelle(0, 2, 2, 48);
			setRectCompPrincipal(2, 2, 171, 48);
			setQuid(3367215314714330596l);
			setChecksum("982010353");
			setNom("SAI_Buscar");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("", "", "", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(46, 3);
			setTailleInitiale(174, 52);
			setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
			setPlan(1);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("2", "2", "2", "2")));
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("Produit", "Producto", "Product", "Producte"));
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -8, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -10, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * In normal (non-incremental) mode, the filter is applied when focus leaves the field,
		 * then repriseSaisie sends focus back to the list. In incremental mode this handler does
		 * nothing and modification does the work.
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			if (!vWD_FiltreIncremental.getBoolean())
			{

				fWD_aplicarFiltre();
				WDAPIDivers.repriseSaisie(mWD_ZR_Fitxer);

			}

		}

		@Override
		public void modification()
		{
			super.modification();
			if (vWD_FiltreIncremental.getBoolean())
			{

				// FiltreActiu is cleared first because fWD_aplicarFiltre treats an active filter
				// as a request to clear the search. Example: while typing "AB", "A" sets the flag
				// to true, so without this line "B" would take the clearing branch and empty the
				// field.
				vWD_FiltreActiu.setValeur(false);
				fWD_aplicarFiltre();

			}

		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurFocus();
			activerEcouteurModification();
		}
	}

	public GWDBTN_Buscar mWD_BTN_Buscar;
	/**
	 * Compact search button. MenuCanviIncremental is its context menu, used to switch between
	 * normal and incremental search.
	 */
	class GWDBTN_Buscar extends WDBouton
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3367215314714396132l);
			setChecksum("982076801");
			setNom("BTN_Buscar");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("", "", "", ""));
			setMenuContextuel(mWD_MenuCanviIncremental);
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(221, 4);
			setTailleInitiale(48, 48);
			setPlan(1);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Lupa.png", "C:\\Mes Projets Mobile\\inventario\\Lupa.png", "C:\\Mes Projets Mobile\\inventario\\Lupa.png", "C:\\Mes Projets Mobile\\inventario\\Lupa.png"), 0, 2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_aplicarFiltre works as a toggle. With a filter already active, or with empty
			// text, it clears the search and lists everything; otherwise it applies the text.
			fWD_aplicarFiltre();
			// Hiding the keyboard is skipped in the simulator, here and in fWD_aplicarFiltre.
			if (!WDAPIVM.enModeSimulateur().getBoolean())
			{
				WDAPIDivers.clavierVisible(false);
			}

		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	public GWDBTN_Buscar_Gran mWD_BTN_Buscar_Gran;
	/**
	 * Labelled plan 2 counterpart of BTN_Buscar, with the same click code and context menu. Both
	 * variants must be kept in step.
	 */
	class GWDBTN_Buscar_Gran extends WDBouton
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3447326788513075855l);
			setChecksum("1037694754");
			setNom("BTN_Buscar_Gran");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Rechercher", "Buscar", "Search", "Buscar"));
			setMenuContextuel(mWD_MenuCanviIncremental);
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(75, 4);
			setTailleInitiale(121, 48);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(9);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Lupa.png", "C:\\Mes Projets Mobile\\inventario\\Lupa.png", "C:\\Mes Projets Mobile\\inventario\\Lupa.png", "C:\\Mes Projets Mobile\\inventario\\Lupa.png"), 0, 2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -8, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_aplicarFiltre();
			if (!WDAPIVM.enModeSimulateur().getBoolean())
			{
				WDAPIDivers.clavierVisible(false);
			}

		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	public GWDSAI_Buscar_Gran mWD_SAI_Buscar_Gran;
	/**
	 * Plan 2 search field in GR_Recherche, 27 wide here. fWD_inicialitzaCamps replaces its "code /
	 * description" hint with the indication of SAI_Buscar.
	 */
	class GWDSAI_Buscar_Gran extends WDChampSaisieSimple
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setGroupe(mWD_GR_Recherche);
			setRectCompPrincipal(0, 2, 27, 48);
			setQuid(3447326741268031463l);
			setChecksum("1037289695");
			setNom("SAI_Buscar_Gran");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("", "", "", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(46, 2);
			setTailleInitiale(27, 52);
			setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
			setPlan(2);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(8);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("2", "2", "2", "2")));
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(8);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setIndication(WDChaineMultilangue.getString("code / description", "Código o descripción", "Code or description", "Codi o descripció"));
			setNumTab(4);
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -8, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -10, 0));
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			// Copies this field into SAI_Buscar before anything else, because the query and
			// fWD_aplicarFiltre read SAI_Buscar.
			mWD_SAI_Buscar.setValeur(this);
			if (!vWD_FiltreIncremental.getBoolean())
			{

				fWD_aplicarFiltre();
				WDAPIDivers.repriseSaisie(mWD_ZR_Fitxer);

			}

		}

		@Override
		public void modification()
		{
			super.modification();
			if (vWD_FiltreIncremental.getBoolean())
			{

				// Same order as SAI_Buscar.modification, plus the copy: sync the value, clear
				// FiltreActiu, then apply. Each change therefore re-runs the search instead of
				// clearing it.
				mWD_SAI_Buscar.setValeur(this);
				vWD_FiltreActiu.setValeur(false);
				fWD_aplicarFiltre();

			}

		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurFocus();
			activerEcouteurModification();
		}
	}

	public GWDSAI_ValorSeleccionadoFiltro mWD_SAI_ValorSeleccionadoFiltro;
	/**
	 * Holds the stock filter code. Empty or "T" means all records, "C" adds Unidades!=0 and "S"
	 * adds Unidades=0. MENU_Filtrar passes this control's full name,
	 * "BrowseFitxer.SAI_ValorSeleccionadoFiltro", to the XCombo window.
	 */
	class GWDSAI_ValorSeleccionadoFiltro extends WDChampSaisieSimple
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setRectLibelle(0, 2, 206, 39);
			setRectCompPrincipal(206, 2, 61, 39);
			setQuid(3367215314714461668l);
			setChecksum("982141425");
			setNom("SAI_ValorSeleccionadoFiltro");
			setType(20001);
			setLibelle(WDChaineMultilangue.getString("ValorSeleccionadoFiltro", "ValorSeleccionadoFiltro", "ValorSeleccionadoFiltro", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setTaille(0);
			setNavigable(false);
			setEtatInitial(0);
			// At x -325 and 267 wide, the field ends at -58, outside the 320-wide window, so the
			// user never sees it.
			setPositionInitiale(-325, 121);
			setTailleInitiale(267, 43);
			setValeurInitiale(WDChaineMultilangue.getString("", "", "", ""));
			setPlan(0);
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0", "0", "0")));
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), -2);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			setCadreInterne9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Edt.png?E5_3NP_10_10_10_10", new int[]{1, 4, 1, 4, 2, 4, 1, 4, 1}, new int[]{10, 10, 10, 10}, 5, 5);
			setStyleSaisie(0, -1, creerPolice("Droid Sans", -9, 0));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * On exit, the title and the list are rebuilt from the new code.
		 * fWD_inicialitzaTitolFinestra and fWD_executaRequeteInventario both read this field.
		 */
		@Override
		public void sortieChamp()
		{
			super.sortieChamp();
			fWD_inicialitzaTitolFinestra();
			fWD_executaRequete(new WDEntier(0));
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurFocus();
		}
	}

	public GWDIMG_Icona mWD_IMG_Icona;
	/**
	 * Icon of 40 by 40 at (4,6) on the banner. Its activerEcoute is empty, so it registers no
	 * listener.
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3367215314714658276l);
			setChecksum("982340769");
			setNom("IMG_Icona");
			setType(30001);
			setLibelle(WDChaineMultilangue.getString("", "", "", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(4, 6);
			setTailleInitiale(40, 40);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\VisualizarInventario.png", "C:\\Mes Projets Mobile\\inventario\\VisualizarInventario.png", "C:\\Mes Projets Mobile\\inventario\\VisualizarInventario.png", "C:\\Mes Projets Mobile\\inventario\\VisualizarInventario.png"));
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
			setStyleLibelle(16777215, creerPolice("Droid Sans", -9, 0), 0);
			setCadreExterieur(1, -1, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	public GWDBTN_Atras_Gran mWD_BTN_Atras_Gran;
	/**
	 * Labelled plan 2 back button, with the same click code as BTN_Atras.
	 */
	class GWDBTN_Atras_Gran extends WDBouton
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
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3447326788513206943l);
			setChecksum("1037825842");
			setNom("BTN_Atras_Gran");
			setType(4);
			setLibelle(WDChaineMultilangue.getString("Retour", "Atrás", "Back", "Enrere"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(197, 4);
			setTailleInitiale(121, 48);
			setPlan(2);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(10);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(-1);
			setLettreAppel(65535);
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
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 6, 9);
			setImageFond(WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"), 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	public GWDM_Menu mWD__Menu;
	/**
	 * Main menu. Each option object is created by a field initialiser and configured only when
	 * initialiserSousObjets runs, at the end of initialiserObjet. fWD_adaptarMenu later changes
	 * the visibility of several options according to mode and editability.
	 */
	class GWDM_Menu extends WDMenuPrincipal
	{
		public GWDMMENU_Afegir mWD_MENU_Afegir = new GWDMMENU_Afegir(true);
		public GWDMMENU_Tancar mWD_MENU_Tancar = new GWDMMENU_Tancar(true);
		public GWDMMENU_Filtrar mWD_MENU_Filtrar = new GWDMMENU_Filtrar(true);
		public GWDMMENU_MostrarSeleccionados mWD_MENU_MostrarSeleccionados = new GWDMMENU_MostrarSeleccionados(true);
		public GWDMMENU_Desmarcar_todos mWD_MENU_Desmarcar_todos = new GWDMMENU_Desmarcar_todos(true);

		class GWDMMENU_Tancar extends WDOptionMenu
		{
			public GWDMMENU_Tancar(boolean pboolModele)
			{
				super(pboolModele, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3367215314714920420l);
				setNom("MENU_Tancar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Fermer", "Cerrar", "Close", "Tancar"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\Inventario\\Tancar-back.png"));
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
				WDActionPredefinie.executeActionPredefinie(1, null);
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENU_Afegir extends WDOptionMenu
		{
			public GWDMMENU_Afegir(boolean pboolModele)
			{
				super(pboolModele, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3367215314714854884l);
				setNom("MENU_Afegir");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Ajouter", "Añadir", "New record", "Afegir"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Afegir.png", "C:\\Mes Projets Mobile\\Inventario\\Afegir.png", "C:\\Mes Projets Mobile\\Inventario\\Afegir.png", "C:\\Mes Projets Mobile\\Inventario\\Afegir.png"));
				setVisible(true);
				setCochee(false);
				setNumero(5);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_afegirRegistre();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENU_Filtrar extends WDOptionMenu
		{
			public GWDMMENU_Filtrar(boolean pboolModele)
			{
				super(pboolModele, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3367215314714985956l);
				setNom("MENU_Filtrar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Filtrer", "Filtrar", "Filtre", "Filtrar"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\Filtre.png", "C:\\Mes Projets Mobile\\Inventario\\Filtre.png", "C:\\Mes Projets Mobile\\Inventario\\Filtre.png", "C:\\Mes Projets Mobile\\Inventario\\Filtre.png"));
				setVisible(false);
				setCochee(false);
				setNumero(13);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Opens XCombo as a child with an empty first argument, the target control's name,
				// a title, and a list of "label TAB code" lines joined by CR LF. The codes T, C
				// and S are the ones the query and the title test. Example in English: "View all
				// products\tT\r\nOnly products with stock\tC\r\nOut of stock items only\tS".
				WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_XCombo, new WDObjet[]{new WDChaineA(""), new WDChaineA("BrowseFitxer.SAI_ValorSeleccionadoFiltro"), new WDChaineU(WDChaineMultilangue.getString("Afficher les produits", "Mostrar productos", "Show Products", "Mostrar productes")), new WDChaineU(WDChaineMultilangue.getString("Voir tous les produits", "Ver todos los productos", "View all products", "Veure tots els productes")).opPlus("\t").opPlus("T").opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Seuls les produits avec un stock", "Solo productos con existencias", "Only products with stock", "Només productes amb existències")).opPlus("\t").opPlus("C").opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Seulement sans stock", "Sólo productos sin existencias", "Out of stock items only", "Només productes sense existències")).opPlus("\t").opPlus("S")});
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENU_MostrarSeleccionados extends WDOptionMenu
		{
			public GWDMMENU_MostrarSeleccionados(boolean pboolModele)
			{
				super(pboolModele, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3367215314715117028l);
				setNom("MENU_MostrarSeleccionados");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Voire seleccionees", "Mostrar seleccionados", "View selected", "Mostrar seleccionados"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\MostrarSeleccionats.png", "C:\\Mes Projets Mobile\\Inventario\\MostrarSeleccionats.png", "C:\\Mes Projets Mobile\\Inventario\\MostrarSeleccionats.png", "C:\\Mes Projets Mobile\\Inventario\\MostrarSeleccionats.png"));
				setVisible(false);
				setCochee(false);
				setNumero(20);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Toggles between showing only the marked records and showing all records. The
				// label and image swap to name the next action. Switching on is refused with a
				// message when TaulaRegistresMarcats is empty, matching the query, which adds its
				// IN clause only when at least one ID is marked.
				if (vWD_MostrarNomesSeleccionats.opEgal(true))
				{

					vWD_MostrarNomesSeleccionats.setValeur(false);
					mWD_MENU_MostrarSeleccionados.setLibelle(new WDChaineA("Mostrar seleccionados").getString());
					mWD_MENU_MostrarSeleccionados.setImage(new WDChaineA("MostrarSeleccionats.png").getString());
					fWD_executaRequete(new WDEntier(0));

				}
				else
					if (vWD_MostrarNomesSeleccionats.opEgal(false))
					{

						if (WDAPITableau.tableauOccurrence(vWD_TaulaRegistresMarcats).opInfEgal(0))
						{

							WDAPIDialogue.info(new WDChaineA("No hay ningun registro seleccionado").getString());

						}
						else
						{

							vWD_MostrarNomesSeleccionats.setValeur(true);
							mWD_MENU_MostrarSeleccionados.setLibelle(new WDChaineA("Mostrar todos").getString());
							mWD_MENU_MostrarSeleccionados.setImage(new WDChaineA("MostrarTots.png").getString());
							fWD_executaRequete(new WDEntier(0));

						}

					}

			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENU_Desmarcar_todos extends WDOptionMenu
		{
			public GWDMMENU_Desmarcar_todos(boolean pboolModele)
			{
				super(pboolModele, true);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDM_Menu.this);
				setQuid(3367215314715182564l);
				setNom("MENU_Desmarcar_todos");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Marquer tous", "Desmarcar todos", "Mark all", "Desmarcar todos"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Inventario\\DesmarcarTots.png", "C:\\Mes Projets Mobile\\Inventario\\DesmarcarTots.png", "C:\\Mes Projets Mobile\\Inventario\\DesmarcarTots.png", "C:\\Mes Projets Mobile\\Inventario\\DesmarcarTots.png"));
				setVisible(false);
				setCochee(false);
				setNumero(21);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Leaves MostrarNomesSeleccionats as it is. With the table now empty, the query
				// skips the IN clause, because that clause requires at least one marked ID.
				WDAPITableau.tableauSupprimeTout(vWD_TaulaRegistresMarcats);
				fWD_inicialitzaTitolFinestra();
				fWD_executaRequete(new WDEntier(0));
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			mWD_MENU_Afegir.initialiserObjet();
			ajouterMenu(mWD_MENU_Afegir);

			mWD_MENU_Tancar.initialiserObjet();
			ajouterMenu(mWD_MENU_Tancar);

			mWD_MENU_Filtrar.initialiserObjet();
			ajouterMenu(mWD_MENU_Filtrar);

			mWD_MENU_MostrarSeleccionados.initialiserObjet();
			ajouterMenu(mWD_MENU_MostrarSeleccionados);

			mWD_MENU_Desmarcar_todos.initialiserObjet();
			ajouterMenu(mWD_MENU_Desmarcar_todos);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3367215314714789348l);
			setNom("_Menu");
			setType(40001);
			setStyleOptionRepos(-150994944, -16777215, de.creerPolice("Tahoma", -11, 0));
			setStyleOptionSurvol(-150994944, -16777215, de.creerPolice("Tahoma", -11, 0));
			GWDFBrowseFitxer.this.activerEcoute();
			initialiserSousObjets();
		}

	}

	public GWDMMenuCanviIncremental mWD_MenuCanviIncremental;
	/**
	 * Context menu of both search buttons. It switches FiltreIncremental and saves it under
	 * "FiltreIncremental"; declarerGlobale reloads that value on the next opening, with true as
	 * default.
	 */
	class GWDMMenuCanviIncremental extends WDMenuContextuel
	{
		public GWDMBusqueda_normal mWD_Busqueda_normal = new GWDMBusqueda_normal(true);
		public GWDMBusqueda_incremental mWD_Busqueda_incremental = new GWDMBusqueda_incremental(true);

		class GWDMBusqueda_normal extends WDOptionMenu
		{
			public GWDMBusqueda_normal(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuCanviIncremental.this);
				setQuid(3367215314715313636l);
				setNom("Busqueda_normal");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Recherche simple", "Busqueda normal", "normal search", "Recerca normal"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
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
				vWD_FiltreIncremental.setValeur(false);
				// Only the image of BTN_Buscar changes here. BTN_Buscar_Gran gets its image the
				// next time fWD_actualitzarIconaBuscar runs.
				mWD_BTN_Buscar.setImage(new WDChaineA("lupa.png").getString());
				// The flag is saved as its string form, which declarerGlobale reads back with
				// chargeParametre into the boolean.
				WDAPIPersist.sauveParametre(new WDChaineA("FiltreIncremental").getString(), vWD_FiltreIncremental.getString());
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMBusqueda_incremental extends WDOptionMenu
		{
			public GWDMBusqueda_incremental(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuCanviIncremental.this);
				setQuid(3367215314715379172l);
				setNom("Búsqueda_incremental");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Recherche incrémental", "Búsqueda incremental", "Incremental Search", "Búsqueda incremental"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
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
				vWD_FiltreIncremental.setValeur(true);
				mWD_BTN_Buscar.setImage(new WDChaineA("lupainc.png").getString());
				WDAPIPersist.sauveParametre(new WDChaineA("FiltreIncremental").getString(), vWD_FiltreIncremental.getString());
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			mWD_Busqueda_normal.initialiserObjet();
			ajouterMenu(mWD_Busqueda_normal);

			mWD_Busqueda_incremental.initialiserObjet();
			ajouterMenu(mWD_Busqueda_incremental);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3367215314715248100l);
			setNom("MenuCanviIncremental");
			setType(40001);
			setTitreMenu(WDChaineMultilangue.getString("", "", "", ""));
			setStyleOptionRepos(-16777215, -16777215, de.creerPolice("Tahoma", -11, 0));
			setStyleOptionSurvol(-16777215, -16777215, de.creerPolice("Tahoma", -11, 0));
			GWDFBrowseFitxer.this.activerEcoute();
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

	}

	public GWDMMenuContextuel1 mWD_MenuContextuel1;
	/**
	 * Context menu of ZR_Fitxer with select, add, edit and delete. fWD_adaptarMenu hides
	 * Seleccionar in mode 0, and hides add, edit and delete when the file is not editable.
	 */
	class GWDMMenuContextuel1 extends WDMenuContextuel
	{
		public GWDMMENUCONTEXTUAL_Seleccionar mWD_MENUCONTEXTUAL_Seleccionar = new GWDMMENUCONTEXTUAL_Seleccionar(true);
		public GWDMMENUCONTEXTUAL_Afegir mWD_MENUCONTEXTUAL_Afegir = new GWDMMENUCONTEXTUAL_Afegir(true);
		public GWDMMENUCONTEXTUAL_Editar mWD_MENUCONTEXTUAL_Editar = new GWDMMENUCONTEXTUAL_Editar(true);
		public GWDMMENUCONTEXTUAL_Borrar mWD_MENUCONTEXTUAL_Borrar = new GWDMMENUCONTEXTUAL_Borrar(true);

		class GWDMMENUCONTEXTUAL_Seleccionar extends WDOptionMenu
		{
			public GWDMMENUCONTEXTUAL_Seleccionar(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3367215314715510244l);
				setNom("MENUCONTEXTUAL_Seleccionar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Seleccionar", "Seleccionar", "Seleccionar", "Seleccionar"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(10);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				// Runs a process of ZR_Fitxer with code 33 through WDAPIVM.executeTraitement,
				// instead of calling selectionLigne directly.
				WDAPIVM.executeTraitement(mWD_ZR_Fitxer, 33);
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENUCONTEXTUAL_Afegir extends WDOptionMenu
		{
			public GWDMMENUCONTEXTUAL_Afegir(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3367215314715641316l);
				setNom("MENUCONTEXTUAL_Afegir");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Añadir nuevo", "Añadir nuevo", "Añadir nuevo", "Afegir nou"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(7);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_afegirRegistre();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENUCONTEXTUAL_Editar extends WDOptionMenu
		{
			public GWDMMENUCONTEXTUAL_Editar(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3367215314715706852l);
				setNom("MENUCONTEXTUAL_Editar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Modificar datos", "Modificar datos", "Modificar datos", "Modificar dades"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(8);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_editarRegistre();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		class GWDMMENUCONTEXTUAL_Borrar extends WDOptionMenu
		{
			public GWDMMENUCONTEXTUAL_Borrar(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(3367215314715772388l);
				setNom("MENUCONTEXTUAL_Borrar");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Borrar registro", "Borrar registro", "Borrar registro", "Borrar registre"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(9);
				setAffichageDansActionBar(false);
				activerEcoute();
			}

			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fWD_esborrarRegistre();
			}

			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			mWD_MENUCONTEXTUAL_Seleccionar.initialiserObjet();
			ajouterMenu(mWD_MENUCONTEXTUAL_Seleccionar);

			mWD_MENUCONTEXTUAL_Afegir.initialiserObjet();
			ajouterMenu(mWD_MENUCONTEXTUAL_Afegir);

			mWD_MENUCONTEXTUAL_Editar.initialiserObjet();
			ajouterMenu(mWD_MENUCONTEXTUAL_Editar);

			mWD_MENUCONTEXTUAL_Borrar.initialiserObjet();
			ajouterMenu(mWD_MENUCONTEXTUAL_Borrar);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3367215314715444708l);
			setNom("MenuContextuel1");
			setType(40001);
			setTitreMenu(WDChaineMultilangue.getString("", "", "", ""));
			setStyleOptionRepos(-16777215, -16777215, de.creerPolice("Tahoma", -11, 0));
			setStyleOptionSurvol(-16777215, -16777215, de.creerPolice("Tahoma", -11, 0));
			GWDFBrowseFitxer.this.activerEcoute();
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

	}

	public GWDMMenuContextualRuta mWD_MenuContextualRuta;
	/**
	 * Context menu whose options set only captions, numbers and visibility. None of them overrides
	 * selectionOptionMenu, and each option's initialiserObjet calls the window's activerEcoute
	 * rather than an option listener.
	 */
	class GWDMMenuContextualRuta extends WDMenuContextuel
	{
		public GWDMMENUCON_IntroducirNuevaVenta mWD_MENUCON_IntroducirNuevaVenta = new GWDMMENUCON_IntroducirNuevaVenta(true);
		public GWDMMENUCON_IntroducirNuevaVisita mWD_MENUCON_IntroducirNuevaVisita = new GWDMMENUCON_IntroducirNuevaVisita(true);
		public GWDMMENUCON_GestionarCobrosPendientes mWD_MENUCON_GestionarCobrosPendientes = new GWDMMENUCON_GestionarCobrosPendientes(true);
		public GWDMVer_extracto_consumo_del_cliente mWD_Ver_extracto_consumo_del_cliente = new GWDMVer_extracto_consumo_del_cliente(true);

		class GWDMMENUCON_IntroducirNuevaVenta extends WDOptionMenu
		{
			public GWDMMENUCON_IntroducirNuevaVenta(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextualRuta.this);
				setQuid(3367215314715903460l);
				setNom("MENUCON_IntroducirNuevaVenta");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Añadir nueva venta", "Añadir nueva venta", "Añadir nueva venta", "Afegir nova venda"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(16);
				setAffichageDansActionBar(false);
				GWDFBrowseFitxer.this.activerEcoute();
			}
		}

		class GWDMMENUCON_IntroducirNuevaVisita extends WDOptionMenu
		{
			public GWDMMENUCON_IntroducirNuevaVisita(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextualRuta.this);
				setQuid(3367215314715968996l);
				setNom("MENUCON_IntroducirNuevaVisita");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Añadir nueva visita", "Añadir nueva visita", "Añadir nueva visita", "Afegir nova visita"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(17);
				setAffichageDansActionBar(false);
				GWDFBrowseFitxer.this.activerEcoute();
			}
		}

		class GWDMMENUCON_GestionarCobrosPendientes extends WDOptionMenu
		{
			public GWDMMENUCON_GestionarCobrosPendientes(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextualRuta.this);
				setQuid(3367215314716034532l);
				setNom("MENUCON_GestionarCobrosPendientes");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Gestionar cobros pendientes", "Gestionar cobros pendientes", "Gestionar cobros pendientes", "Gestionar cobraments pendents"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(18);
				setAffichageDansActionBar(false);
				GWDFBrowseFitxer.this.activerEcoute();
			}
		}

		class GWDMVer_extracto_consumo_del_cliente extends WDOptionMenu
		{
			public GWDMVer_extracto_consumo_del_cliente(boolean pboolModele)
			{
				super(pboolModele);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextualRuta.this);
				setQuid(3367215314716100068l);
				setNom("Ver_extracto_consumo_del_cliente");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Datos del cliente", "Datos del cliente", "Datos del cliente", "Dades del client"));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", "", "", ""));
				setVisible(true);
				setCochee(false);
				setNumero(19);
				setAffichageDansActionBar(false);
				GWDFBrowseFitxer.this.activerEcoute();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			mWD_MENUCON_IntroducirNuevaVenta.initialiserObjet();
			ajouterMenu(mWD_MENUCON_IntroducirNuevaVenta);

			mWD_MENUCON_IntroducirNuevaVisita.initialiserObjet();
			ajouterMenu(mWD_MENUCON_IntroducirNuevaVisita);

			mWD_MENUCON_GestionarCobrosPendientes.initialiserObjet();
			ajouterMenu(mWD_MENUCON_GestionarCobrosPendientes);

			mWD_Ver_extracto_consumo_del_cliente.initialiserObjet();
			ajouterMenu(mWD_Ver_extracto_consumo_del_cliente);

		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFBrowseFitxer.this.getWDFenetreThis());
			setQuid(3367215314715837924l);
			setNom("MenuContextualRuta");
			setType(40001);
			setTitreMenu(WDChaineMultilangue.getString("", "", "", ""));
			setStyleOptionRepos(-16777215, -16777215, de.creerPolice("Tahoma", -11, 0));
			setStyleOptionSurvol(-16777215, -16777215, de.creerPolice("Tahoma", -11, 0));
			GWDFBrowseFitxer.this.activerEcoute();
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

	}

	/**
	 * WrkNomFitxer picks the data file, and "Inventario" is the only one fWD_executaRequete
	 * queries. WrkFitxerEditable gates add, edit and delete. WrkModeSeleccio is 0, 1 or 2 as
	 * dispatched in selectionLigne. WrkNomDelCamp names the control that receives the marked IDs
	 * on close.
	 */
	public WDObjet vWD_WrkNomFitxer = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkFitxerEditable = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkNomDelCamp = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkModeSeleccio = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkCodiRegistre = WDVarNonAllouee.ref;
	public WDObjet vWD_WrkCodiRegistre2 = WDVarNonAllouee.ref;
	/**
	 * fWD_AccioAlPriseDeFocus is tested by priseDeFocus for "Tancar", "Refrescar", "Esborrar" or
	 * "Afegir". Within this class it is only initialised empty and cleared.
	 */
	public WDObjet vWD_AccioAlPriseDeFocus = WDVarNonAllouee.ref;
	/**
	 * FiltreActiu is true while a search text is applied. fWD_aplicarFiltre uses it as a toggle,
	 * and fWD_actualitzarIconaBuscar shows creu.png while it is set. FiltreIncremental chooses
	 * whether searching reacts to every change or only to field exit and button taps.
	 */
	public WDObjet vWD_FiltreActiu = WDVarNonAllouee.ref;
	public WDObjet vWD_FiltreIncremental = WDVarNonAllouee.ref;
	public WDObjet vWD_PoblacioAFiltrar = WDVarNonAllouee.ref;
	/**
	 * Paging state. BRW_Pagina starts at 1. BRW_NumRegistres is the filtered total counted on page
	 * 1. BRW_RegistresPerPagina is loaded from a persisted parameter, with 300 as default.
	 */
	public WDObjet vWD_BRW_Pagina = WDVarNonAllouee.ref;
	public WDObjet vWD_BRW_NumRegistres = WDVarNonAllouee.ref;
	public WDObjet vWD_BRW_RegistresPerPagina = WDVarNonAllouee.ref;
	/**
	 * TaulaRegistresMarcats holds the Camp0 IDs of marked rows, one per element, in the order they
	 * were marked. MostrarNomesSeleccionats limits the page query to those IDs.
	 */
	public WDObjet vWD_TaulaRegistresMarcats = WDVarNonAllouee.ref;
	public WDObjet vWD_MostrarNomesSeleccionats = WDVarNonAllouee.ref;
	/**
	 * The argument is the update type: 0 for a list or page load, 1 to refresh the selected row, 2
	 * to insert the current record. Only the file name "Inventario" has a query, so for any other
	 * name the call returns without touching the zone.
	 */
	public void fWD_executaRequete(WDObjet pWD_TipusActulitzacio)
	{
		// Every procedure here pairs initExecProcLocale with finExecProcLocale. The finally block
		// keeps them paired even when the body throws.
		initExecProcLocale("ExecutaRequete");
		try
		{
			if (vWD_WrkNomFitxer.opEgal("Inventario"))
			{
				fWD_executaRequeteInventario(pWD_TipusActulitzacio);
			}

		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Chooses the image of both search buttons from the filter state after putting both buttons in
	 * state 4 and back to 0.
	 */
	public void fWD_actualitzarIconaBuscar()
	{
		initExecProcLocale("ActualitzarIconaBuscar");
		try
		{
			mWD_BTN_Buscar.setEtat(4);
			mWD_BTN_Buscar_Gran.setEtat(4);
			mWD_BTN_Buscar.setEtat(0);
			mWD_BTN_Buscar_Gran.setEtat(0);
			// FiltreActiu is tested first, so an active filter shows creu.png even in incremental
			// mode. Otherwise incremental mode shows lupainc.png and normal mode lupa.png.
			if (vWD_FiltreActiu.getBoolean())
			{
				mWD_BTN_Buscar.setImage(new WDChaineA("creu.png").getString());
				mWD_BTN_Buscar_Gran.setImage(new WDChaineA("creu.png").getString());
			}
			else
				if (vWD_FiltreIncremental.getBoolean())
				{
					mWD_BTN_Buscar.setImage(new WDChaineA("lupainc.png").getString());
					mWD_BTN_Buscar_Gran.setImage(new WDChaineA("lupainc.png").getString());
				}
				else
				{
					mWD_BTN_Buscar.setImage(new WDChaineA("lupa.png").getString());
					mWD_BTN_Buscar_Gran.setImage(new WDChaineA("lupa.png").getString());
				}

		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Works as a toggle and always restarts paging at page 1. Example: FiltreActiu false and text
	 * "ABC" take the second branch, which sets FiltreActiu and queries with the LIKE filter. A
	 * second tap finds FiltreActiu true, empties both fields, clears the flag and queries
	 * everything.
	 */
	public void fWD_aplicarFiltre()
	{
		initExecProcLocale("AplicarFiltre");
		try
		{
			vWD_BRW_Pagina.setValeur(1);
			// The wide field wins when it has text. When it is empty, SAI_Buscar keeps its own
			// value, which is what the compact header uses.
			if (mWD_SAI_Buscar_Gran.opDiff(""))
			{
				mWD_SAI_Buscar.setValeur(mWD_SAI_Buscar_Gran);
			}

			// The non-short-circuit | evaluates both operands. Either an active filter or an empty
			// text leads to the clearing branch.
			if (vWD_FiltreActiu.getBoolean() |
			mWD_SAI_Buscar.opEgal(""))
			{
				if (!WDAPIVM.enModeSimulateur().getBoolean())
				{
					WDAPIDivers.clavierVisible(false);
				}

				mWD_SAI_Buscar.setValeur("");
				mWD_SAI_Buscar_Gran.setValeur("");
				mWD_SAI_Buscar.setEtat(0);
				mWD_SAI_Buscar_Gran.setEtat(0);
				vWD_FiltreActiu.setValeur(false);
				fWD_executaRequete(new WDEntier(0));
			}
			else
				if (mWD_SAI_Buscar.opDiff(""))
				{
					if (!vWD_FiltreIncremental.getBoolean())
					{
						// In normal mode both fields are set to state 4 and the keyboard is hidden
						// once the filter is applied. Incremental mode skips this step, so nothing
						// changes in the fields while the user is typing.
						mWD_SAI_Buscar.setEtat(4);
						mWD_SAI_Buscar_Gran.setEtat(4);
						if (!WDAPIVM.enModeSimulateur().getBoolean())
						{
							WDAPIDivers.clavierVisible(false);
						}

					}

					vWD_FiltreActiu.setValeur(true);
					fWD_executaRequete(new WDEntier(0));
				}

			// Runs after either branch, so the button icon matches the new FiltreActiu.
			fWD_actualitzarIconaBuscar();
		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Re-runs the list query. With a non-empty argument, it then looks up the row whose ATT_Camp0
	 * equals the argument, using zoneRepeteeCherche on "ZR_Fitxer.ATT_Camp0", and stores the row
	 * number in oWDNumLin.
	 */
	public void fWD_refrescarBrowse(WDObjet pWD_PathCamp)
	{
		initExecProcLocale("RefrescarBrowse");
		WDObjet oWDPathCamp = new WDChaineA();
		WDObjet oWDNumLin = new WDEntier();
		try
		{
			if (pWD_PathCamp.opEgal(""))
			{
				fWD_executaRequete(new WDEntier(0));
			}
			else
			{

				fWD_executaRequete(new WDEntier(0));
				oWDPathCamp.setValeur("ZR_Fitxer.ATT_Camp0");
				oWDNumLin.setValeur(WDAPIZoneRepetee.zoneRepeteeCherche(oWDPathCamp, pWD_PathCamp.getString()));

			}

		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Opens FitxaInventari as a child with action "Afegir" and ID 0. Edit and delete below pass
	 * "Editar" or "Esborrar" with the selected row's ATT_Camp0.
	 */
	public void fWD_afegirRegistre()
	{
		initExecProcLocale("AfegirRegistre");
		try
		{
			WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_FitxaInventari, new WDObjet[]{new WDChaineA("Afegir"), new WDEntier(0)});
		}

		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_seleccionarRegistre()
	{
		initExecProcLocale("SeleccionarRegistre");
		finExecProcLocale();
	}

	public void fWD_editarRegistre()
	{
		initExecProcLocale("EditarRegistre");
		try
		{
			WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_FitxaInventari, new WDObjet[]{new WDChaineA("Editar"), mWD_ZR_Fitxer.mWD_ATT_Camp0});
		}

		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_esborrarRegistre()
	{
		initExecProcLocale("EsborrarRegistre");
		try
		{
			WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_FitxaInventari, new WDObjet[]{new WDChaineA("Esborrar"), mWD_ZR_Fitxer.mWD_ATT_Camp0});
		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Builds the window title from the localised Inventario text, plus a suffix for the stock
	 * filter code. "C" adds the with-units text, "S" the without-units text, and empty or "T" adds
	 * nothing. Example in English: code "S" gives "Inventory (records without units)".
	 */
	public void fWD_inicialitzaTitolFinestra()
	{
		initExecProcLocale("InicialitzaTitolFinestra");
		WDObjet oWDPlaca = new WDChaineA();
		try
		{
			oWDPlaca.setValeur(vWD_WrkNomFitxer);

			oWDPlaca.setValeur(WDChaineMultilangue.getString("Inventaire", "Inventario", "Inventory", "Inventari"));
			WDObjet oWDValorFiltre = mWD_SAI_ValorSeleccionadoFiltro;
			// Same test order as the query: an empty code or "T" adds nothing, so the plain title
			// stays.
			if (!oWDValorFiltre.opEgal("") && !oWDValorFiltre.opEgal("T"))
			{
				if (oWDValorFiltre.opEgal("C"))
				{
					oWDPlaca.setValeur(oWDPlaca.opPlus(WDChaineMultilangue.getString(" (enregistrements avec unités)", " (registros con unidades)", " ( with unit records)", " (registres amb unitats)")));
				}
				else
					if (oWDValorFiltre.opEgal("S"))
					{
						oWDPlaca.setValeur(oWDPlaca.opPlus(WDChaineMultilangue.getString(" (enregistrements sans unités)", " (registros sin unidades)", " (records without units)", "( registres sense unitats)")));
					}

			}

			// WDContexte.getMaFenetre() returns the running window, whose title is set here. init
			// later reads that title back for its toast.
			WDContexte.getMaFenetre().setTitre(oWDPlaca.getString());
		}

		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_veureDetallsRegistre()
	{
		initExecProcLocale("VeureDetallsRegistre");
		finExecProcLocale();
	}

	/**
	 * Sets menu visibility from WrkModeSeleccio and WrkFitxerEditable, so both must already be
	 * assigned; declarerGlobale calls it after assigning them. Example: mode 2 on a read-only file
	 * shows Seleccionar, MostrarSeleccionados and Desmarcar_todos, and hides add, edit and delete.
	 */
	public void fWD_adaptarMenu()
	{
		initExecProcLocale("AdaptarMenu");
		try
		{
			mWD__Menu.mWD_MENU_MostrarSeleccionados.setVisible(false);
			mWD__Menu.mWD_MENU_Desmarcar_todos.setVisible(false);
			WDObjet oWDModeSeleccio = vWD_WrkModeSeleccio;
			if (oWDModeSeleccio.opEgal(0))
			{
				mWD_MenuContextuel1.mWD_MENUCONTEXTUAL_Seleccionar.setVisible(false);
			}
			else
				if (oWDModeSeleccio.opEgal(1))
				{
					mWD_MenuContextuel1.mWD_MENUCONTEXTUAL_Seleccionar.setVisible(true);
				}
				else
					if (oWDModeSeleccio.opEgal(2))
					{
						mWD_MenuContextuel1.mWD_MENUCONTEXTUAL_Seleccionar.setVisible(true);
						mWD__Menu.mWD_MENU_MostrarSeleccionados.setVisible(true);
						mWD__Menu.mWD_MENU_Desmarcar_todos.setVisible(true);
					}

			if (!vWD_WrkFitxerEditable.getBoolean())
			{
				mWD__Menu.mWD_MENU_Afegir.setVisible(false);
				mWD_MenuContextuel1.mWD_MENUCONTEXTUAL_Afegir.setVisible(false);
				mWD_MenuContextuel1.mWD_MENUCONTEXTUAL_Borrar.setVisible(false);
				mWD_MenuContextuel1.mWD_MENUCONTEXTUAL_Editar.setVisible(false);
			}

			// MENU_Filtrar starts hidden through setVisible(false) in its initialiserObjet, and
			// this line shows it.
			mWD__Menu.mWD_MENU_Filtrar.setVisible(true);
		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Hides LIB_CampData in the zone's row template, found by its registered name. It also gives
	 * SAI_Buscar_Gran the indication text of SAI_Buscar, so both fields show the same hint.
	 */
	public void fWD_inicialitzaCamps()
	{
		initExecProcLocale("InicialitzaCamps");
		try
		{
			mWD_ZR_Fitxer.getElement("LIB_CampData").setVisible(false);
			mWD_SAI_Buscar_Gran.setIndication(mWD_SAI_Buscar.getIndication().getString());
		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Builds one SQL statement from a %1 to %4 template and the update type, runs it on connection
	 * "LaMevaConnexio", then writes the result into ZR_Fitxer. Type 0 loads a page with the
	 * search, stock and marked-ID filters. Type 1 reloads the selected row by ATT_Camp0. Type 2
	 * inserts near the top the record whose ID is current in the inventario file. A failed query
	 * shows a message and closes the window.
	 */
	public void fWD_executaRequeteInventario(WDObjet pWD_TipusActualitzacio)
	{
		initExecProcLocale("ExecutaRequeteInventario");
		WDObjet oWDSQL = new WDChaineA();
		WDObjet oWDCampsSelect = new WDChaineA();
		WDObjet oWDOrdreSQL = new WDChaineA();
		WDObjet oWDQuantsRegistresMostrar = new WDChaineA();
		WDObjet oWDSQLComptador = new WDChaineA();
		WDObjet oWDFiltre = new WDChaineA();
		WDObjet oWDRegistresMarcatsComaSeparats = new WDChaineA();
		WDObjet oWDPrimerRegistreAMostrar = new WDEntier();
		WDObjet oWDUltimRegistreAMostrar = new WDEntier();
		WDObjet oWDOffset = new WDEntier();
		WDObjet oWDResultatExecucioSQL = new WDBooleen();
		WDObjet oWDRecordset = new WDSourceDonnees("BFInventario");
		WDObjet oWDProducteAMostrar = new WDChaineA();
		WDObjet oWDProductePrePedido = new WDChaineA();
		WDObjet oWDNumLinia = new WDEntier();
		WDObjet oWDExisteixEnPrepedido = new WDEntier();
		WDObjet oWDRecordsetComptador = new WDSourceDonnees("BFCountProductos");
		WDObjet oWDPosicioAInserir = new WDEntier();
		try
		{
			// traiterParametre is given default 0, so the argument is optional and an omitted
			// value means a list or page load.
			pWD_TipusActualitzacio = WDParametre.traiterParametre(pWD_TipusActualitzacio, 1, true, 0);
			// chaineConstruit replaces %1 to %4 with the select list, the WHERE clause, the ORDER
			// BY and the LIMIT, in that order. Types 1 and 2 pass empty strings for %3 and %4, so
			// only the matching row is read.
			oWDSQL.setValeur("SELECT \r\n%1\r\n" + "FROM \r\n" + "Inventario\r\n" + "%2\r\n" + "%3\r\n" + "%4");
			// The Camp aliases are the names read back through oWDRecordset.get. The empty
			// literals for ImatgeEsquerra, ImatgeEstat and CampData give every row a blank value
			// in those columns.
			oWDCampsSelect.setValeur("'' AS ImatgeEsquerra,\r\n" + "'' AS ImatgeEstat,\r\n" + "Inventario.IDInventario AS Camp0,\r\n" + "Inventario.Titulo AS Camp1,  \r\n" + "Inventario.CodigoProducto AS Camp2,\r\n" + "Inventario.CodigoBarras AS Camp21,\r\n" + "Inventario.Unidades AS Camp3,\r\n" + "Inventario.Precio,\r\n" + "Inventario.Importe,\r\n" + "'' AS CampData");
			oWDOrdreSQL.setValeur("ORDER BY Camp1");
			oWDFiltre.setValeur("");
			if (pWD_TipusActualitzacio.opEgal(0))
			{
				// Search, stock and marked-ID filters apply only to type 0. Types 1 and 2 fetch
				// one row by ID and ignore every filter.
				if (mWD_SAI_Buscar.opDiff(""))
				{
					// Double the single quotes so the search text stays inside the SQL literal
					WDObjet oWDTextBuscar = new WDChaineA();
					oWDTextBuscar.setValeur(WDAPIChaine.remplace(mWD_SAI_Buscar, new WDChaineA("'"), new WDChaineA("''")));
					oWDFiltre.setValeur(new WDChaineA("(UPPER(Inventario.Titulo) LIKE '%").opPlus(oWDTextBuscar).opPlus("%'").opPlus(" OR ").opPlus("UPPER(Inventario.CodigoProducto) LIKE '%").opPlus(oWDTextBuscar).opPlus("%')"));
				}

				WDObjet oWDValorFiltre = mWD_SAI_ValorSeleccionadoFiltro;
				if (!oWDValorFiltre.opEgal("") && !oWDValorFiltre.opEgal("T"))
				{
					if (oWDValorFiltre.opEgal("S"))
					{
						// Example: text "ABC" with code "S" gives "(UPPER(Inventario.Titulo) LIKE
						// '%ABC%' OR UPPER(Inventario.CodigoProducto) LIKE '%ABC%') AND
						// Inventario.Unidades=0". Code "C" differs only in the final comparison,
						// !=0.
						oWDFiltre.setValeur(oWDFiltre.opPlus(new WDChaineOptionnelle(" AND ").opPlus("Inventario.Unidades=0")));
					}
					else
						if (oWDValorFiltre.opEgal("C"))
						{
							oWDFiltre.setValeur(oWDFiltre.opPlus(new WDChaineOptionnelle(" AND ").opPlus("Inventario.Unidades!=0")));
						}

				}

				// Applies only when MostrarNomesSeleccionats is set and at least one ID is marked.
				// The non-short-circuit & evaluates the count in both cases.
				if (vWD_MostrarNomesSeleccionats.getBoolean() &
				WDAPITableau.tableauOccurrence(vWD_TaulaRegistresMarcats).opSup(0))
				{
					oWDRegistresMarcatsComaSeparats.setValeur(WDAPITableau.tableauVersChaine(
					vWD_TaulaRegistresMarcats));
					// The tableauVersChaine output is split on CR LF and rejoined with
					// quote-comma-quote, then wrapped in IN ('...'). Example: marked "12" and "45"
					// become "12\r\n45", then "12','45", then Inventario.IDinventario IN
					// ('12','45').
					oWDRegistresMarcatsComaSeparats.setValeur(WDAPIChaine.remplace(oWDRegistresMarcatsComaSeparats, new WDChaineA("\r\n"), new WDChaineA("','")));
					oWDFiltre.setValeur(oWDFiltre.opPlus(new WDChaineOptionnelle(" AND ").opPlus(new WDChaineA("Inventario.IDinventario IN ('").opPlus(
					oWDRegistresMarcatsComaSeparats).opPlus("')"))));
				}

				if (oWDFiltre.opDiff(""))
				{
					// WHERE is prefixed only after the whole clause is built, so an empty filter
					// leaves %2 empty and the statement has no WHERE at all.
					oWDFiltre.setValeur(new WDChaineA("WHERE ").opPlus(oWDFiltre));
				}

				// Example with page 3 and 300 per page: first row 601, last row 900, offset 600.
				oWDPrimerRegistreAMostrar.setValeur(vWD_BRW_Pagina.opMoins(1).opMult(vWD_BRW_RegistresPerPagina).opPlus(1));
				oWDUltimRegistreAMostrar.setValeur(vWD_BRW_Pagina.opMult(vWD_BRW_RegistresPerPagina));
				oWDOffset.setValeur(vWD_BRW_Pagina.opMoins(1).opMult(vWD_BRW_RegistresPerPagina));
				// Page 1 uses " LIMIT 300"; later pages use " LIMIT offset,count". Example: page 2
				// gives " LIMIT 300,300", and page 3 gives " LIMIT 600,300".
				if (vWD_BRW_Pagina.opEgal(1))
				{
					oWDQuantsRegistresMostrar.setValeur(new WDChaineA(" LIMIT ").opPlus(vWD_BRW_RegistresPerPagina));
				}
				else
				{
					oWDQuantsRegistresMostrar.setValeur(new WDChaineA(" LIMIT ").opPlus(oWDOffset).opPlus(",").opPlus(vWD_BRW_RegistresPerPagina));
				}

				// The page statement fills all four placeholders and is held in oWDSQLComptador.
				// The counting statement further down reuses the same variable after this one has
				// run.
				oWDSQLComptador.setValeur(WDAPIChaine.chaineConstruit(oWDSQL, new String[]{oWDCampsSelect.getString(), oWDFiltre.getString(), oWDOrdreSQL.getString(), oWDQuantsRegistresMostrar.getString()}));
			}
			else
				if (pWD_TipusActualitzacio.opEgal(1))
				{
					// Type 1 filters on the selected row's ATT_Camp0 and skips ordering and LIMIT.
					oWDSQLComptador.setValeur(WDAPIChaine.chaineConstruit(oWDSQL, new String[]{oWDCampsSelect.getString(), new WDChaineA(" WHERE Inventario.IDInventario='").opPlus(mWD_ZR_Fitxer.mWD_ATT_Camp0).opPlus("'").getString(), new WDChaineA("").getString(), new WDChaineA("").getString()}));
				}
				else
					if (pWD_TipusActualitzacio.opEgal(2))
					{
						// Type 2 takes the ID from the idinventario item of the inventario file as
						// the HF layer currently holds it. Both names are looked up without case
						// or accents.
						oWDSQLComptador.setValeur(WDAPIChaine.chaineConstruit(oWDSQL, new String[]{oWDCampsSelect.getString(), new WDChaineA(" WHERE Inventario.IDInventario='").opPlus(WDAPIHF.getFichierSansCasseNiAccent(
						"inventario").getRubriqueSansCasseNiAccent("idinventario")).opPlus("'").getString(), new WDChaineA("").getString(), new WDChaineA("").getString()}));
					}

			// hExecuteRequeteSQL fills oWDRecordset, declared under the name "BFInventario". Its
			// boolean result chooses between the error path and reading rows.
			oWDResultatExecucioSQL.setValeur(WDAPIHF.hExecuteRequeteSQL(oWDRecordset, WDAPIHF.getConnexion(
			"LaMevaConnexio").getString(),
			4, oWDSQLComptador.getString()));
			if (oWDResultatExecucioSQL.opEgal(false))
			{
				WDAPIDialogue.info(new WDChaineU(WDChaineMultilangue.getString("Erreur d'exécution de requête du fichier ", "Error ejecutando la consulta del fichero de ", "Error running query file", "Error executant la consulta al fitxer ")).opPlus(
				vWD_WrkNomFitxer).getString());
				// After the message the window closes, so the user never sees a half-filled list.
				WDAPIFenetre.ferme();
			}
			else
			{
				if (pWD_TipusActualitzacio.opEgal(0))
				{
					if (vWD_BRW_Pagina.opEgal(1))
					{
						// Only page 1 clears the zone. Later pages append after the rows already
						// shown, which is how "load more" builds up the list.
						WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Fitxer);
					}

					WDAPIHF.hLitPremier(oWDRecordset);
					// Reads the result in ORDER BY Camp1 order and appends one row per record,
					// with values in the attribute order set by the zone's initialiserSousObjets.
					while (!WDAPIHF.hEnDehors(oWDRecordset).getBoolean())
					{

						oWDProducteAMostrar.setValeur(oWDRecordset.get("Camp2"));
						// The " - " separator is joined through WDChaineOptionnelle. Example: code
						// "P001" and barcode "8412" display as "P001 - 8412".
						oWDProducteAMostrar.setValeur(oWDProducteAMostrar.opPlus(new WDChaineOptionnelle(" - ").opPlus(oWDRecordset.get("Camp21"))));
						oWDProductePrePedido.setValeur("");
						// When fWD_documentsAssociatsComptador returns more than 0 for the product
						// code, "Camarafoto.png" fills the ATT_Estat position. Otherwise that
						// position stays empty.
						if (GWDCPProcediments_Android.fWD_documentsAssociatsComptador(oWDRecordset.get("Camp2")).opSup(0))
						{
							oWDProductePrePedido.setValeur("Camarafoto.png");
						}

						oWDNumLinia.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Fitxer, new WDObjet[]{oWDProductePrePedido, oWDRecordset.get("ImatgeEsquerra"), oWDRecordset.get("Camp0"), oWDRecordset.get("Camp1"), oWDProducteAMostrar, oWDRecordset.get("Camp3"), oWDRecordset.get("CampData"), new WDBooleen(false), new WDChaineA(""), new WDBooleen(false), new WDChaineA("")}));
						// The marked state survives reloads because each new row is coloured from
						// TaulaRegistresMarcats. A -1 (not found) gets 16777215 and a hit gets
						// rvb(215,225,255), the same values selectionLigne uses.
						oWDExisteixEnPrepedido.setValeur(WDAPITableau.tableauCherche(vWD_TaulaRegistresMarcats, 2, new WDObjet[]{oWDRecordset.get("Camp0")}));
						if (oWDExisteixEnPrepedido.opEgal(-1))
						{
							mWD_ZR_Fitxer.get(oWDNumLinia).setCouleurFond(16777215);
						}
						else
						{
							mWD_ZR_Fitxer.get(oWDNumLinia).setCouleurFond(WDAPIDessin.rvb(215, 225, 255).getInt());
						}

						WDAPIHF.hLitSuivant(oWDRecordset);
					}

					// Special rows hold a fixed string in ATT_Camp0 instead of an ID.
					// "AFEGIRREGISTRE" goes at position 1 when the file is editable and page 1 is loaded.
					// "NOHIHANREGISTRES" is added only when the file is read-only and nothing was
					// loaded. selectionLigne tests these same strings, so both places must use
					// identical text.
					if (vWD_WrkFitxerEditable.getBoolean())
					{
						if (vWD_BRW_Pagina.opEgal(1))
						{
							WDAPIZoneRepetee.zoneRepeteeInsereLigne(mWD_ZR_Fitxer, 1, new WDObjet[]{new WDChaineA(""), new WDChaineA(""), new WDChaineA("AFEGIRREGISTRE"), new WDChaineA(""), new WDChaineA(""), new WDChaineA(""), new WDChaineA(""), new WDBooleen(true), new WDChaineA("Afegir.png"), new WDBooleen(true), new WDChaineU(WDChaineMultilangue.getString("Ajouter un nouveau produit", "Añadir nuevo producto", "Add new product", "Afegir un nou producte"))});
						}
					}
					else
						if (WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Fitxer).opInfEgal(0))
						{
							WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Fitxer, new WDObjet[]{new WDChaineA(""), new WDChaineA(""), new WDChaineA("NOHIHANREGISTRES"), new WDChaineA(""), new WDChaineA(""), new WDChaineA(""), new WDChaineA(""), new WDBooleen(false), new WDChaineA(""), new WDBooleen(true), new WDChaineU(WDChaineMultilangue.getString("Il n'existe pas de registres", "No existen registros", "There are no records", "No hi han registres"))});
						}

					// Counting runs on page 1 only. BRW_NumRegistres keeps that total for the
					// load-more test on later pages.
					if (vWD_BRW_Pagina.opEgal(1))
					{

						// The COUNT statement reuses the template with the same WHERE clause as
						// the page query, so the total matches the filtered list rather than the
						// whole table.
						oWDSQLComptador.setValeur(WDAPIChaine.chaineConstruit(oWDSQL, new String[]{new WDChaineA(" COUNT() AS Comptador ").getString(), oWDFiltre.getString(), new WDChaineA("").getString()}));
						oWDResultatExecucioSQL.setValeur(WDAPIHF.hExecuteRequeteSQL(oWDRecordsetComptador, WDAPIHF.getConnexion(
						"LaMevaConnexio").getString(),
						4, oWDSQLComptador.getString()));
						if (oWDResultatExecucioSQL.opEgal(false))
						{
							WDAPIDialogue.info(new WDChaineA("Error contant registres de ").opPlus(vWD_WrkNomFitxer).getString());
						}
						else
						{
							WDAPIHF.hLitPremier(oWDRecordsetComptador);
							vWD_BRW_NumRegistres.setValeur(oWDRecordsetComptador.get("Comptador"));
						}

						// Releases the counting source whether or not the count succeeded. On
						// failure BRW_NumRegistres keeps its previous value.
						WDAPIHF.hAnnuleDeclaration(oWDRecordsetComptador);
					}

					// Adds the load-more row when records remain beyond this page. Example: 750
					// records at 300 per page. Page 1 gets it (750 > 300), page 2 gets it (750 >
					// 600), and page 3 does not (750 > 900 is false).
					if (vWD_BRW_NumRegistres.opSup(vWD_BRW_Pagina.opMult(vWD_BRW_RegistresPerPagina)))
					{
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Fitxer, new WDObjet[]{new WDChaineA(""), new WDChaineA(""), new WDChaineA("AVPAGINA"), new WDChaineA(""), new WDChaineA(""), new WDChaineA(""), new WDChaineA(""), new WDBooleen(true), new WDChaineA("SeccioDesplegada.png"), new WDBooleen(true), new WDChaineU(WDChaineMultilangue.getString("Charger plusieurs enregistrements ...", "Cargar mas registros...", "Load more records ...", "Carregar més registres..."))});
					}

					// Page 1 redraws with mode "I" and selects row 1. Later pages redraw with "P"
					// and leave the selection where it was.
					if (vWD_BRW_Pagina.opEgal(1))
					{
						WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Fitxer, new WDChaineA("I"));
						mWD_ZR_Fitxer.setValeur(1);
					}
					else
					{
						WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Fitxer, new WDChaineA("P"));
					}

				}
				else
					if (pWD_TipusActualitzacio.opEgal(1))
					{
						// hLitPremier must succeed and hEnDehors must be false before the row is
						// rewritten. When no record matches, the zone is left as it was.
						boolean bTrobat = WDAPIHF.hLitPremier(oWDRecordset).opEgal(true);
						if (!WDAPIHF.hEnDehors(oWDRecordset).getBoolean() & bTrobat)
						{

							oWDProducteAMostrar.setValeur(oWDRecordset.get("Camp2"));
							oWDProducteAMostrar.setValeur(oWDProducteAMostrar.opPlus(new WDChaineOptionnelle(" - ").opPlus(oWDRecordset.get("Camp21"))));
							oWDProductePrePedido.setValeur("");
							if (GWDCPProcediments_Android.fWD_documentsAssociatsComptador(oWDRecordset.get("Camp2")).opSup(0))
							{
								oWDProductePrePedido.setValeur("Camarafoto.png");
							}

							// Rewrites the selected row (mWD_ZR_Fitxer.getInt()) in place with the
							// fresh values. It is then coloured rvb(235,239,255), a value distinct
							// from the marked colour.
							WDAPIZoneRepetee.zoneRepeteeModifieLigne(mWD_ZR_Fitxer, mWD_ZR_Fitxer.getInt(), new WDObjet[]{oWDProductePrePedido, oWDRecordset.get("ImatgeEsquerra"), oWDRecordset.get("Camp0"), oWDRecordset.get("Camp1"), oWDProducteAMostrar, oWDRecordset.get("Camp3"), oWDRecordset.get("CampData"), new WDBooleen(false), new WDChaineA(""), new WDBooleen(false), new WDChaineA("")});
							mWD_ZR_Fitxer.get(mWD_ZR_Fitxer).setCouleurFond(WDAPIDessin.rvb(235, 239, 255).getInt());
							WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Fitxer, new WDChaineA("P"));
						}

					}
					else
						if (pWD_TipusActualitzacio.opEgal(2))
						{
							boolean bTrobat = WDAPIHF.hLitPremier(oWDRecordset).opEgal(true);
							if (!WDAPIHF.hEnDehors(oWDRecordset).getBoolean() & bTrobat)
							{
								// New records go to row 1, or to row 2 when row 1 is the
								// AFEGIRREGISTRE row, so the add row stays on top. Example: rows
								// [add row, A, B] on an editable file give insertion at 2,
								// producing [add row, new, A, B].
								oWDPosicioAInserir.setValeur(1);
								if (mWD_ZR_Fitxer.get(1).get("ATT_Camp0").opEgal("AFEGIRREGISTRE"))
								{
									oWDPosicioAInserir.setValeur(2);
								}

								oWDProducteAMostrar.setValeur(oWDRecordset.get("Camp2"));
								oWDProducteAMostrar.setValeur(oWDProducteAMostrar.opPlus(new WDChaineOptionnelle(" - ").opPlus(oWDRecordset.get("Camp21"))));
								oWDProductePrePedido.setValeur("");
								if (GWDCPProcediments_Android.fWD_documentsAssociatsComptador(oWDRecordset.get("Camp2")).opSup(0))
								{
									oWDProductePrePedido.setValeur("Camarafoto.png");
								}

								WDAPIZoneRepetee.zoneRepeteeInsereLigne(mWD_ZR_Fitxer, oWDPosicioAInserir.getInt(), new WDObjet[]{oWDRecordset.get("ImatgeEstat"), oWDProductePrePedido, oWDRecordset.get("Camp0"), oWDRecordset.get("Camp1"), oWDProducteAMostrar, oWDRecordset.get("Camp3"), oWDRecordset.get("CampData"), new WDBooleen(false), new WDChaineA(""), new WDBooleen(false), new WDChaineA("")});
								// The inserted row gets colour 15269887, and the zone's value is
								// set to row 1.
								mWD_ZR_Fitxer.get(oWDPosicioAInserir).setCouleurFond(15269887);
								mWD_ZR_Fitxer.setValeur(1);
							}

						}

				// Runs after every successful query type, so the zone is redrawn and the main
				// result source is released even when no record was found.
				WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Fitxer, new WDChaineA("P"));
				WDAPIHF.hAnnuleDeclaration(oWDRecordset);
			}

		}

		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_inicialitzaIconaFinestra()
	{

		initExecProcLocale("InicialitzaIconaFinestra");
		finExecProcLocale();
		return ;

	}

	/**
	 * Chooses the window plan from the horizontal resolution. Above 500 it shows plan 2 (the
	 * labelled wide header); otherwise plan 1 (the compact header). Example: 480 gives plan 1 and
	 * 800 gives plan 2, while exactly 500 still gives plan 1. Called from declarerGlobale and
	 * after each orientation change.
	 */
	public void fWD_inicialitzaBarraSuperior()
	{
		initExecProcLocale("InicialitzaBarraSuperior");
		WDObjet _oWDLocPanelSuperior = new WDEntier();
		try
		{
			_oWDLocPanelSuperior.setValeur(WDAPISys.sysXRes());
			if (_oWDLocPanelSuperior.opSup(500))
			{
				WDContexte.getMaFenetre().setPlan(2);
			}
			else
			{
				WDContexte.getMaFenetre().setPlan(1);
			}

		}

		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Receives the window parameters and builds all shared state before init runs the first query.
	 * Parameters 1 (file name) and 2 (editable flag) are required, and a missing one is reported
	 * through erreurPassageParametreFenetre. Parameters 3 to 6 default to "" or 0. Each is
	 * registered by name with ajouterVariableGlobale before being typed with traiterParametre.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pa_woParametre)
	{
		super.declarerGlobale(pa_woParametre);
		// A null array counts as zero parameters. Example: two parameters give nb_param_recus 2,
		// so WrkNomDelCamp becomes "", WrkModeSeleccio 0, and both record codes "".
		int nb_param_recus = (pa_woParametre != null) ? pa_woParametre.length : 0;
		if (nb_param_recus > 0)
		{
			vWD_WrkNomFitxer = pa_woParametre[0];
		}
		else
		{
			vWD_WrkNomFitxer = null;
			erreurPassageParametreFenetre(nb_param_recus, 1);
		}

		ajouterVariableGlobale("WrkNomFitxer", vWD_WrkNomFitxer);
		if (nb_param_recus > 1)
		{
			vWD_WrkFitxerEditable = pa_woParametre[1];
		}
		else
		{
			vWD_WrkFitxerEditable = null;
			erreurPassageParametreFenetre(nb_param_recus, 2);
		}

		ajouterVariableGlobale("WrkFitxerEditable", vWD_WrkFitxerEditable);
		if (nb_param_recus > 2)
		{
			vWD_WrkNomDelCamp = pa_woParametre[2];
		}
		else
		{
			vWD_WrkNomDelCamp = new WDChaineA("");
		}

		ajouterVariableGlobale("WrkNomDelCamp", vWD_WrkNomDelCamp);
		if (nb_param_recus > 3)
		{
			vWD_WrkModeSeleccio = pa_woParametre[3];
		}
		else
		{
			vWD_WrkModeSeleccio = new WDEntier(0);
		}

		ajouterVariableGlobale("WrkModeSeleccio", vWD_WrkModeSeleccio);
		if (nb_param_recus > 4)
		{
			vWD_WrkCodiRegistre = pa_woParametre[4];
		}
		else
		{
			vWD_WrkCodiRegistre = new WDChaineA("");
		}

		ajouterVariableGlobale("WrkCodiRegistre", vWD_WrkCodiRegistre);
		if (nb_param_recus > 5)
		{
			vWD_WrkCodiRegistre2 = pa_woParametre[5];
		}
		else
		{
			vWD_WrkCodiRegistre2 = new WDChaineA("");
		}

		ajouterVariableGlobale("WrkCodiRegistre2", vWD_WrkCodiRegistre2);
		// traiterParametre runs after registration, and its return value replaces each field. Each
		// call carries the parameter's position and a type code.
		vWD_WrkNomFitxer = WDParametre.traiterParametre(vWD_WrkNomFitxer, 1, true, 19);
		vWD_WrkFitxerEditable = WDParametre.traiterParametre(vWD_WrkFitxerEditable, 2, true, 1);
		vWD_WrkNomDelCamp = WDParametre.traiterParametre(vWD_WrkNomDelCamp, 3, true, 19);
		vWD_WrkModeSeleccio = WDParametre.traiterParametre(vWD_WrkModeSeleccio, 4, true, 8);
		vWD_WrkCodiRegistre = WDParametre.traiterParametre(vWD_WrkCodiRegistre, 5, true, 19);
		vWD_WrkCodiRegistre2 = WDParametre.traiterParametre(vWD_WrkCodiRegistre2, 6, true, 19);
		vWD_AccioAlPriseDeFocus = new WDChaineA();
		ajouterVariableGlobale("AccioAlPriseDeFocus", vWD_AccioAlPriseDeFocus);
		vWD_FiltreActiu = new WDBooleen();
		vWD_FiltreActiu.setValeur(false);
		ajouterVariableGlobale("FiltreActiu", vWD_FiltreActiu);
		vWD_FiltreIncremental = new WDBooleen();
		// Set to true here, then overwritten at the end from the persisted "FiltreIncremental"
		// value, after the initialisation procedures have run.
		vWD_FiltreIncremental.setValeur(true);
		ajouterVariableGlobale("FiltreIncremental", vWD_FiltreIncremental);
		vWD_PoblacioAFiltrar = new WDChaineA();
		vWD_PoblacioAFiltrar.setValeur("");
		ajouterVariableGlobale("PoblacioAFiltrar", vWD_PoblacioAFiltrar);
		vWD_BRW_Pagina = new WDEntier();
		vWD_BRW_Pagina.setValeur(1);
		ajouterVariableGlobale("BRW_Pagina", vWD_BRW_Pagina);
		vWD_BRW_NumRegistres = new WDEntier();
		vWD_BRW_NumRegistres.setValeur(0);
		ajouterVariableGlobale("BRW_NumRegistres", vWD_BRW_NumRegistres);
		vWD_BRW_RegistresPerPagina = new WDEntier();
		// Pages hold 300 records when "BRW_RegistresPerPagina" has never been saved. Nothing in
		// this class saves that parameter.
		vWD_BRW_RegistresPerPagina.setValeur(WDAPIPersist.chargeParametre(
		new WDChaineA("BRW_RegistresPerPagina").getString(),
		new WDEntier(300).getString()));
		ajouterVariableGlobale("BRW_RegistresPerPagina", vWD_BRW_RegistresPerPagina);
		// One-dimensional array, empty at start. selectionLigne adds and removes IDs, and
		// MENU_Desmarcar_todos empties it.
		vWD_TaulaRegistresMarcats = new WDTableauSimple(1, new int[]{0}, 0, 19);
		ajouterVariableGlobale("TaulaRegistresMarcats", vWD_TaulaRegistresMarcats);
		vWD_MostrarNomesSeleccionats = new WDBooleen();
		vWD_MostrarNomesSeleccionats.setValeur(false);
		ajouterVariableGlobale("MostrarNomesSeleccionats", vWD_MostrarNomesSeleccionats);
		// The call order follows the dependencies. The title reads SAI_ValorSeleccionadoFiltro,
		// and fWD_adaptarMenu needs WrkModeSeleccio and WrkFitxerEditable, which are assigned
		// above.
		fWD_inicialitzaIconaFinestra();
		fWD_inicialitzaTitolFinestra();
		fWD_inicialitzaBarraSuperior();
		fWD_adaptarMenu();
		fWD_inicialitzaCamps();
		// fWD_actualitzarIconaBuscar runs only after this load, so the search icon reflects the
		// persisted mode rather than the true set earlier.
		vWD_FiltreIncremental.setValeur(WDAPIPersist.chargeParametre(
		new WDChaineA("FiltreIncremental").getString(),
		new WDBooleen(true).getString()));
		fWD_actualitzarIconaBuscar();
		// Passes ZR_Fitxer to WDAPIDivers.ecranPremier as the list control.
		WDAPIDivers.ecranPremier(mWD_ZR_Fitxer);
	}

	/**
	 * Loads page 1 with type 0 once declarerGlobale has set the state. In selection modes 1 and 2,
	 * a toast repeats the window title built by fWD_inicialitzaTitolFinestra.
	 */
	@Override
	public void init()
	{
		super.init();
		fWD_executaRequete(new WDEntier(0));
		if (vWD_WrkModeSeleccio.opDans(new WDObjet[]{new WDEntier(1), new WDEntier(2)}))
		{
			WDAPIToast.toastAffiche(WDContexte.getMaFenetre().getTitre().getString(), 0, 1, 1);
		}

		return ;

	}

	/**
	 * In mode 2, hands the marked IDs to the control named by WrkNomDelCamp if the user confirms.
	 * & binds tighter than &&, so once the mode is 2 the name, existence and count checks are all
	 * evaluated, including champExiste on an empty name.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		WDObjet oWDInsercioActulitzacio = new WDChaineA();
		if (vWD_WrkModeSeleccio.opEgal(2) &&
		vWD_WrkNomDelCamp.opDiff("") &
		WDAPIDivers.champExiste(vWD_WrkNomDelCamp.getString()).getBoolean() &
		WDAPITableau.tableauOccurrence(vWD_TaulaRegistresMarcats).opSup(0))
		{
			WDAPIFenetre.titreSuivant(new WDChaineA("Multiselección de productos").getString());
			// The question includes the number of marked records. Only a result equal to 1 from
			// fWD_xOuiNon takes the transfer path.
			if (GWDCPProcediments_Android.fWD_xOuiNon(new WDChaineA("¿Deseas añadir los ").opPlus(
			WDAPITableau.tableauOccurrence(vWD_TaulaRegistresMarcats)).opPlus(
			" registros marcados a la venta actual?")).opEgal(1))
			{
				oWDInsercioActulitzacio.setValeur("");
				WDObjet oWDIdRegistre = new WDEntier(1);
				// Joins the IDs with CR LF through WDChaineOptionnelle, for indices 1 to the
				// count. Example: marks "12" and "45" give "12\r\n45".
				while (oWDIdRegistre.opInfEgal(WDAPITableau.tableauOccurrence(vWD_TaulaRegistresMarcats)))
				{

					oWDInsercioActulitzacio.setValeur(oWDInsercioActulitzacio.opPlus(new WDChaineOptionnelle("\r\n").opPlus(
					vWD_TaulaRegistresMarcats.get(
					oWDIdRegistre))));
					oWDIdRegistre.opInc();
				}

				// WDIndirection resolves the receiving control from its name and sets its value.
				// executeTraitement then runs that control's process with code 16.
				WDIndirection.get(vWD_WrkNomDelCamp.getString(), 4).setValeur(oWDInsercioActulitzacio);
				WDAPIVM.executeTraitement(vWD_WrkNomDelCamp, 16);
			}

		}

		return ;

	}

	/**
	 * Acts on vWD_AccioAlPriseDeFocus and clears it before acting, so each value triggers once.
	 * "Refrescar" reloads the selected row (type 1) and "Esborrar" removes it. "Afegir" inserts
	 * the current record (type 2), except for the file name "EnRuta", which uses type 1. "Tancar"
	 * closes the window.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		WDObjet oWDAccio = vWD_AccioAlPriseDeFocus;
		if (oWDAccio.opEgal("Tancar"))
		{
			vWD_AccioAlPriseDeFocus.setValeur("");
			WDAPIFenetre.ferme();
		}
		else
			if (oWDAccio.opEgal("Refrescar"))
			{

				vWD_AccioAlPriseDeFocus.setValeur("");
				fWD_executaRequete(new WDEntier(1));

			}
			else
				if (oWDAccio.opEgal("Esborrar"))
				{
					vWD_AccioAlPriseDeFocus.setValeur("");
					// Removes the selected row from the zone only, without running any query.
					WDAPIZoneRepetee.zoneRepeteeSupprime(mWD_ZR_Fitxer, mWD_ZR_Fitxer.getInt());
					WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Fitxer, new WDChaineA("P"));
				}
				else
					if (oWDAccio.opEgal("Afegir"))
					{
						if (vWD_WrkNomFitxer.opEgal("EnRuta"))
						{
							vWD_AccioAlPriseDeFocus.setValeur("");
							fWD_executaRequete(new WDEntier(1));
						}
						else
						{
							vWD_AccioAlPriseDeFocus.setValeur("");
							fWD_executaRequete(new WDEntier(2));
						}

					}

		return ;

	}

	/**
	 * Re-runs the width test after rotation, so the header switches between plan 1 and plan 2.
	 */
	@Override
	public void changementOrientation()
	{
		super.changementOrientation();
		fWD_inicialitzaBarraSuperior();
		return ;

	}

	/**
	 * Enables the window's focus listener, which priseDeFocus depends on.
	 */
	@Override
	public void activerEcoute()
	{
		activerEcouteurFocus();
	}

	/**
	 * Constructs every control and menu before initialiserObjet configures any of them, so cross
	 * references (group, context menus) point to existing objects. GR_Recherche comes first
	 * because three controls join it.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_GR_Recherche = new WDGroupe();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_ZR_Fitxer = new GWDZR_Fitxer();
		mWD_SAI_Buscar = new GWDSAI_Buscar();
		mWD_BTN_Buscar = new GWDBTN_Buscar();
		mWD_SAI_ValorSeleccionadoFiltro = new GWDSAI_ValorSeleccionadoFiltro();
		mWD_IMG_Icona = new GWDIMG_Icona();
		mWD_BTN_Atras = new GWDBTN_Atras();
		mWD_SAI_Buscar_Gran = new GWDSAI_Buscar_Gran();
		mWD_BTN_Buscar_Gran = new GWDBTN_Buscar_Gran();
		mWD_BTN_Atras_Gran = new GWDBTN_Atras_Gran();
		mWD__Menu = new GWDM_Menu();
		mWD_MenuCanviIncremental = new GWDMMenuCanviIncremental();
		mWD_MenuContextuel1 = new GWDMMenuContextuel1();
		mWD_MenuContextualRuta = new GWDMMenuContextualRuta();
	}

	/**
	 * Sets the window's own properties (320 by 430, persistent), then initialises and registers
	 * each control by name in creerChamps order, with the menus last. These registered names are
	 * the ones used by getElement, WDIndirection and the
	 * "BrowseFitxer.SAI_ValorSeleccionadoFiltro" path passed to XCombo.
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(3367215314712823206l);
		setChecksum("985122060");
		setNom("BrowseFitxer");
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
		setImageFond(WDChaineMultilangue.getString("", "", "", ""), 4, 0, 1);
		activerEcoute();
		mWD_GR_Recherche.init("GR_Recherche");
		ajouter("GR_Recherche", mWD_GR_Recherche);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1", mWD_IMG_SansNom1);
		mWD_ZR_Fitxer.initialiserObjet();
		ajouter("ZR_Fitxer", mWD_ZR_Fitxer);
		mWD_SAI_Buscar.initialiserObjet();
		ajouter("SAI_Buscar", mWD_SAI_Buscar);
		mWD_BTN_Buscar.initialiserObjet();
		ajouter("BTN_Buscar", mWD_BTN_Buscar);
		mWD_SAI_ValorSeleccionadoFiltro.initialiserObjet();
		ajouter("SAI_ValorSeleccionadoFiltro", mWD_SAI_ValorSeleccionadoFiltro);
		mWD_IMG_Icona.initialiserObjet();
		ajouter("IMG_Icona", mWD_IMG_Icona);
		mWD_BTN_Atras.initialiserObjet();
		ajouter("BTN_Atras", mWD_BTN_Atras);
		mWD_SAI_Buscar_Gran.initialiserObjet();
		ajouter("SAI_Buscar_Gran", mWD_SAI_Buscar_Gran);
		mWD_BTN_Buscar_Gran.initialiserObjet();
		ajouter("BTN_Buscar_Gran", mWD_BTN_Buscar_Gran);
		mWD_BTN_Atras_Gran.initialiserObjet();
		ajouter("BTN_Atras_Gran", mWD_BTN_Atras_Gran);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		mWD_MenuCanviIncremental.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuCanviIncremental);
		mWD_MenuContextuel1.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextuel1);
		mWD_MenuContextualRuta.initialiserObjet();
		ajouterMenuContextuel(mWD_MenuContextualRuta);
		terminerInitialisation();
	}

}
