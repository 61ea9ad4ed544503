package com.calvivik.inventariofree.wdgen;

public class GWDFXCombo extends fr.pcsoft.wdjava.framework.ihm.WDFenetre {
	public GWDTitolFinestraXCombo mWD_TitolFinestraXCombo;
	public fr.pcsoft.wdjava.framework.WDObjet vWD_WrkValors;
	public GWDZR_Combo2 mWD_ZR_Combo2;
	public GWDZR_Combo1 mWD_ZR_Combo1;
	public fr.pcsoft.wdjava.framework.WDObjet vWD_WrkLabelCamp;
	public fr.pcsoft.wdjava.framework.WDObjet vWD_WrkNomRubrique;
	public fr.pcsoft.wdjava.framework.WDObjet vWD_WrkNomDelCamp;
	public GWDBTN_Atras mWD_BTN_Atras;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public fr.pcsoft.wdjava.framework.ihm.WDGroupe mWD_GR_Recherche;
	public fr.pcsoft.wdjava.framework.ihm.WDGroupe mWD_GR_Popup;

	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet [] po_parametres) {
		super.declarerGlobale(po_parametres);
		final int nNbPP=(po_parametres!=null?po_parametres.length:0);
		if (nNbPP > 0) {
			vWD_WrkNomRubrique = po_parametres[0];
		} else {
			vWD_WrkNomRubrique = null;
			erreurPassageParametreFenetre(nNbPP, 1);
		}
		ajouterVariableGlobale("WrkNomRubrique", vWD_WrkNomRubrique);
		if (1 < nNbPP) {
			vWD_WrkNomDelCamp = po_parametres[1];
		} else {
			vWD_WrkNomDelCamp = null;
			erreurPassageParametreFenetre(nNbPP, 2);
		}
		ajouterVariableGlobale("WrkNomDelCamp", vWD_WrkNomDelCamp);
		if (2 < nNbPP) {
			vWD_WrkLabelCamp = po_parametres[2];
		} else {
			vWD_WrkLabelCamp = null;
			erreurPassageParametreFenetre(nNbPP, 3);
		}
		ajouterVariableGlobale("WrkLabelCamp", vWD_WrkLabelCamp);
		if (3 < nNbPP) {
			vWD_WrkValors = po_parametres[3];
		} else {
			vWD_WrkValors = null;
			erreurPassageParametreFenetre(nNbPP, 4);
		}
		ajouterVariableGlobale("WrkValors", vWD_WrkValors);
	}
	public GWDFXCombo() {
		this.vWD_WrkNomRubrique = fr.pcsoft.wdjava.framework.WDVarNonAllouee.ref;
		this.vWD_WrkNomDelCamp = fr.pcsoft.wdjava.framework.WDVarNonAllouee.ref;
		this.vWD_WrkLabelCamp = fr.pcsoft.wdjava.framework.WDVarNonAllouee.ref;
		this.vWD_WrkValors = fr.pcsoft.wdjava.framework.WDVarNonAllouee.ref;
	}

	@Override
	public void init() {
		super.init();
		fr.pcsoft.wdjava.framework.WDChaineA LO_Valors = new fr.pcsoft.wdjava.framework.WDChaineA();
		fr.pcsoft.wdjava.framework.WDBooleen LO_HOHAValors = new fr.pcsoft.wdjava.framework.WDBooleen();
		fr.pcsoft.wdjava.framework.WDChaineA LO_Valor = new fr.pcsoft.wdjava.framework.WDChaineA();
		fr.pcsoft.wdjava.framework.WDEntier LO_NbElements = new fr.pcsoft.wdjava.framework.WDEntier();
		fr.pcsoft.wdjava.framework.WDEntier LO_Altura = new fr.pcsoft.wdjava.framework.WDEntier();
		mWD_TitolFinestraXCombo.setLibelle(this.vWD_WrkLabelCamp.getString());
		fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Combo1);
		fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Combo2);
		// When WrkValors names a memory zone, its entries become a CR/LF separated list
		if (this.vWD_WrkValors.opDiff("") & fr.pcsoft.wdjava.api.WDSTD.WDAPIMem.memExiste(this.vWD_WrkValors.getString()).getBoolean()) {
			LO_Valors.setValeur("");
			fr.pcsoft.wdjava.api.WDSTD.WDAPIMem.memPremier(this.vWD_WrkValors.getString());
			while (fr.pcsoft.wdjava.api.WDSTD.WDAPIMem.memEnDehors(this.vWD_WrkValors.getString()).opEgal(false)) {
				LO_Valors.setValeur(LO_Valors.opPlus(
				new fr.pcsoft.wdjava.framework.WDChaineOptionnelle("\r\n").opPlus(fr.pcsoft.wdjava.api.WDSTD.WDAPIMem.memRecupere(this.vWD_WrkValors.getString(),fr.pcsoft.wdjava.api.WDSTD.WDAPIMem.memEnCours(this.vWD_WrkValors.getString()).getInt()).opPlus("\t").opPlus(
				fr.pcsoft.wdjava.api.WDSTD.WDAPIMem.memValCle(this.vWD_WrkValors.getString())))));
				fr.pcsoft.wdjava.api.WDSTD.WDAPIMem.memSuivant(this.vWD_WrkValors.getString());
			}
			this.vWD_WrkValors.setValeur(LO_Valors);
		}
		// A filled third column sends the list to ZR_Combo1, otherwise to ZR_Combo2
		LO_HOHAValors.setValeur(false);
		fr.pcsoft.wdjava.framework.pourtout.IWDParcours LO_parcours0 = null;
		try {
			LO_parcours0 = fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine.pourTout(new fr.pcsoft.wdjava.framework.WDChaineA(), new fr.pcsoft.wdjava.framework.WDEntier(), this.vWD_WrkValors.getString(),new fr.pcsoft.wdjava.framework.WDChaineA("\r\n").getString(),2);
			while (LO_parcours0.testParcours()) {
				LO_Valor.setValeur(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.extraitChaine(LO_parcours0.getVariableParcours(),3,new fr.pcsoft.wdjava.framework.WDChaineA("\t")));
				if (LO_Valor.opDiff("") & LO_Valor.opDiff("\u0004")) {
					LO_HOHAValors.setValeur(true);
					break;
				}
			}
		}
		finally {
			if (LO_parcours0 != null)
			LO_parcours0.finParcours();
		}
		fr.pcsoft.wdjava.framework.pourtout.IWDParcours LO_parcours1 = null;
		try {
			LO_parcours1 = fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine.pourTout(new fr.pcsoft.wdjava.framework.WDChaineA(), new fr.pcsoft.wdjava.framework.WDEntier(), this.vWD_WrkValors.getString(),new fr.pcsoft.wdjava.framework.WDChaineA("\r\n").getString(),2);
			while (LO_parcours1.testParcours()) {
				if (LO_HOHAValors.getBoolean()) {
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_Combo1,LO_parcours1.getVariableParcours().getString());
				} else {
					fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_Combo2,LO_parcours1.getVariableParcours().getString());
				}
			}
		}
		finally {
			if (LO_parcours1 != null)
			LO_parcours1.finParcours();
		}
		//AIXI EVITO QE SI NO TE DADES EM SORTIGA I NO PUGUI POSAR RES.
		if ((fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Combo1).opInfEgal(0)) &  (fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Combo2).opInfEgal(0))) {
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.titreSuivant(this.vWD_WrkLabelCamp.getString());
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue.info(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString(	"Il n'existe aucune enregistrement pour s\u00e9lectionner",
					"No hay ning\u00fan registro para poder seleccionar",
					"There are no records to select",
					"No hi ha cap registre per a poder seleccionar"));
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
		}
		// ZR_Combo1 is shown on plan 1, ZR_Combo2 on plan 2
		if (LO_HOHAValors.getBoolean()) {
			GWDPinventario.ms_Project.mWD_XCombo.opIncProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_LARGEUR, new fr.pcsoft.wdjava.framework.WDEntier(65));
			GWDPinventario.ms_Project.mWD_XCombo.setColonne( 0);
			fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().setPlan(1);
		} else {
			fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().setPlan(2);
		}
		LO_NbElements.setValeur(fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Combo1).opPlus(fr.pcsoft.wdjava.api.WDOBJ.WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_ZR_Combo2)));// Numero items
		// Grows the window by one row per item beyond two (at most three rows) and moves it up by half the growth
		if (!LO_NbElements.opSupEgal(0) || !LO_NbElements.opInfEgal(2)) {
			if (LO_NbElements.opSupEgal(3) && LO_NbElements.opInfEgal(4)) {
				// Nombre d'items superiors a 2
				LO_Altura.setValeur(mWD_ZR_Combo1.getHauteurLigne().opPlus(2).opMult(LO_NbElements.opMoins(2)));
				fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().opIncProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_HAUTEUR,LO_Altura);
				fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().opDecProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_LIGNE,LO_Altura.opDiv(2));
			} else if (LO_NbElements.opSup(4)) {
				// Nombre d'items superiors a 4
				LO_Altura.setValeur(mWD_ZR_Combo1.getHauteurLigne().opPlus(2).opMult(3));
				fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().opIncProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_HAUTEUR,LO_Altura);
				fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().opDecProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_LIGNE,LO_Altura.opDiv(2));
			}
		}
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps() {
		mWD_GR_Popup = new fr.pcsoft.wdjava.framework.ihm.WDGroupe();
		mWD_GR_Recherche = new fr.pcsoft.wdjava.framework.ihm.WDGroupe();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_ZR_Combo1 = new GWDZR_Combo1();
		mWD_TitolFinestraXCombo = new GWDTitolFinestraXCombo();
		mWD_ZR_Combo2 = new GWDZR_Combo2();
		mWD_BTN_Atras = new GWDBTN_Atras();
	}

	@Override
	public void initialiserObjet() {
		setQuid(3326303393113758830L);
		setChecksum("805262639");
		setNom("XCombo");
		setType(1);
		setMenuContextuelSysteme();
		setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
		setCouleur(0);
		setCouleurFond(14737632);
		setPositionInitiale(10, 10);
		setTailleInitiale(275, 163);
		setTitre(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Titol", "Titol", "Titol", ""));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""),1,0,1);
		activerEcoute();
		mWD_GR_Popup.init("GR_Popup");
		ajouter("GR_Popup",mWD_GR_Popup);
		mWD_GR_Recherche.init("GR_Recherche");
		ajouter("GR_Recherche",mWD_GR_Recherche);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
		mWD_ZR_Combo1.initialiserObjet();
		ajouter("ZR_Combo1",mWD_ZR_Combo1);
		mWD_TitolFinestraXCombo.initialiserObjet();
		ajouter("TitolFinestraXCombo",mWD_TitolFinestraXCombo);
		mWD_ZR_Combo2.initialiserObjet();
		ajouter("ZR_Combo2",mWD_ZR_Combo2);
		mWD_BTN_Atras.initialiserObjet();
		ajouter("BTN_Atras",mWD_BTN_Atras);
		terminerInitialisation();
	}

	@Override
	public boolean isMaximisee() {
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return false;
	}

	@Override
	public boolean isAvecBarreSysteme() {
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}

	@Override
	public boolean isAvecActionBar() {
		return false;
	}

	@Override
	public String getNomGabarit() {
		return "150 ActivAndroid 2";
	}

	// Composant : BTN_Atras [3421803722591991537]
	class GWDBTN_Atras extends fr.pcsoft.wdjava.framework.ihm.WDBouton {
		// @Position(x=228,y=2) Taille:(43,39) anchor:4 plan:0
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setQuid(3421803722591991537L);
			setChecksum("1605447276");
			setNom("BTN_Atras");
			setType(4);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(228, 2);
			setTailleInitiale(43, 39);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setPresenceLibelle(true);
			setImage(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png", "C:\\Mes Projets Mobile\\inventario\\Tancar-back.png"),0,2);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2,13553358,1644825,0,4,4);
			setStyleCadreSurvol(2,13553358,1644825,0,4,4);
			setStyleCadreEnfonce(2,13553358,1644825,0,4,4);
			setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,6,9);
			setImageFond(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10", "##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Btn_Std.png?E5_3NP_9_6_10_10"),1,0,1,1);
			activerEcoute();
			terminerInitialisation();
		}
	}

	// Composant : ZR_Combo2 [3421374577011551838]
	class GWDZR_Combo2 extends fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee {
		// @Position(x=2,y=41) Taille:(267,116) anchor:6 plan:2
		public GWDATT_ValorVisualitzat mWD_ATT_ValorVisualitzat = new GWDATT_ValorVisualitzat();
		public GWDATT_ValorRetornat mWD_ATT_ValorRetornat = new GWDATT_ValorRetornat();
		public GWDLIB_ValorVisualitzat mWD_LIB_ValorVisualitzat = new GWDLIB_ValorVisualitzat();

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			this.mWD_ATT_ValorVisualitzat.initialiserObjet();
			ajouterAttributZR(this.mWD_ATT_ValorVisualitzat);
			this.mWD_ATT_ValorRetornat.initialiserObjet();
			ajouterAttributZR(this.mWD_ATT_ValorRetornat);
			this.mWD_LIB_ValorVisualitzat.initialiserObjet();
			ajouterChamp("LIB_ValorVisualitzat",this.mWD_LIB_ValorVisualitzat);
			creerAttributAuto();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurSelection();
		}

		@Override
		public void selectionLigne() {
			super.selectionLigne();
			if (GWDFXCombo.this.vWD_WrkNomRubrique.opEgal("")) {
				if (fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.champExiste(GWDFXCombo.this.vWD_WrkNomDelCamp.getString()).getBoolean()) {
					// A button (type 4) receives the value as its caption
					if (fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).getProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_TYPE).opEgal(4)) {
						fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).setProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_LIBELLE,this.mWD_ATT_ValorRetornat);
					} else {
						fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).setValeur(this.mWD_ATT_ValorRetornat);
						fr.pcsoft.wdjava.api.WDVM.WDAPIVM.executeTraitement(GWDFXCombo.this.vWD_WrkNomDelCamp,16);
					}
				} else {
					fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),5).setValeur(this.mWD_ATT_ValorRetornat);
				}
			} else {
				fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).setValeur(this.mWD_ATT_ValorVisualitzat);
				fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomRubrique.getString(),6).setValeur(this.mWD_ATT_ValorRetornat);// OBTING EL NOM DE RUBRICA i L CANVIO
			}
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
		}

		// Composant : LIB_ValorVisualitzat [3421374577011879518]
		class GWDLIB_ValorVisualitzat extends fr.pcsoft.wdjava.framework.ihm.WDLibelle {
			// @Position(x=2,y=2) Taille:(263,53) anchor:8 plan:0
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFXCombo.this.getWDFenetreThis());
				setQuid(3421374577011879518L);
				setChecksum("567516610");
				setNom("LIB_ValorVisualitzat");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("0", "0", "0", "0")));
				setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Titulo / Nombre", "Titulo / Nombre", "Titulo / Nombre", "Titulo / Nombre"));
				setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(2, 2);
				setTailleInitiale(263, 53);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(1644825,-1,creerPolice("Droid Sans", -9.0, 1),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		// Composant : ATT_ValorVisualitzat
		class GWDATT_ValorVisualitzat extends fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ValorVisualitzat");
				setChampAssocie(GWDZR_Combo2.this.mWD_LIB_ValorVisualitzat);
				setProprieteAssocie(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_LIBELLE);
				GWDZR_Combo2.this.activerEcoute();
				terminerInitialisation();
			}
		}

		// Composant : ATT_ValorRetornat
		class GWDATT_ValorRetornat extends fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ValorRetornat");
				setProprieteAssocie(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_VALEUR);
				GWDZR_Combo2.this.activerEcoute();
				terminerInitialisation();
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setRectCompPrincipal(0,0,267,57);
			setQuid(3421374577011551838L);
			setChecksum("567201242");
			setNom("ZR_Combo2");
			setType(30);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Seleccionar el campo para ordenar y buscar registros", "Seleccionar el campo para ordenar y buscar registros", "Seleccionar el campo para ordenar y buscar registros", ""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 41);
			setTailleInitiale(267, 116);
			setValeurInitiale("");
			setPlan(2);
			setAncrage(6);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(2);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,264,57);
			setBtnEnrouleDeroule(false);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(1644825,creerPolice("Droid Sans", -7.0, 0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreCelluleSelection9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1,4,1,2,2,2,1,4,1}, new int[]{4,4,4,4}, 1, 5);
			setStyleSeparateurVerticaux(true,1644825);
			setStyleSeparateurHorizontaux(1,12632256);
			setCouleurCellule(-1,-1,0,47102);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
	}

	// Composant : TitolFinestraXCombo [3326303393114152046]
	class GWDTitolFinestraXCombo extends fr.pcsoft.wdjava.framework.ihm.WDLibelle {
		// @Position(x=2,y=5) Taille:(226,29) anchor:8 plan:0
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setQuid(3326303393114152046L);
			setChecksum("803752214");
			setNom("TitolFinestraXCombo");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("0", "0", "0", "0")));
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Titulo del campo", "Titulo del campo", "Titulo del campo", "Titulo del campo"));
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
			setEtatInitial(0);
			setPositionInitiale(2, 5);
			setTailleInitiale(226, 29);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(16777215,-1,creerPolice("Droid Sans", -10.0, 1),3);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}

	// Composant : ZR_Combo1 [3326303393113889902]
	class GWDZR_Combo1 extends fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee {
		// @Position(x=2,y=41) Taille:(267,116) anchor:10 plan:1
		public GWDATT_ValorVisualitzat mWD_ATT_ValorVisualitzat = new GWDATT_ValorVisualitzat();
		public GWDATT_ValorRetornat mWD_ATT_ValorRetornat = new GWDATT_ValorRetornat();
		public GWDATT_ImatgeElement mWD_ATT_ImatgeElement = new GWDATT_ImatgeElement();
		public GWDLIB_ValorVisualitzat mWD_LIB_ValorVisualitzat = new GWDLIB_ValorVisualitzat();
		public GWDIMG_ImatgeElement mWD_IMG_ImatgeElement = new GWDIMG_ImatgeElement();

		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			this.mWD_ATT_ValorVisualitzat.initialiserObjet();
			ajouterAttributZR(this.mWD_ATT_ValorVisualitzat);
			this.mWD_ATT_ValorRetornat.initialiserObjet();
			ajouterAttributZR(this.mWD_ATT_ValorRetornat);
			this.mWD_ATT_ImatgeElement.initialiserObjet();
			ajouterAttributZR(this.mWD_ATT_ImatgeElement);
			this.mWD_LIB_ValorVisualitzat.initialiserObjet();
			ajouterChamp("LIB_ValorVisualitzat",this.mWD_LIB_ValorVisualitzat);
			this.mWD_IMG_ImatgeElement.initialiserObjet();
			ajouterChamp("IMG_ImatgeElement",this.mWD_IMG_ImatgeElement);
			creerAttributAuto();
		}

		@Override
		public void activerEcoute() {
			activerEcouteurSelection();
		}

		@Override
		public void selectionLigne() {
			super.selectionLigne();
			if (GWDFXCombo.this.vWD_WrkNomRubrique.opEgal("")) {
				if (fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers.champExiste(GWDFXCombo.this.vWD_WrkNomDelCamp.getString()).getBoolean()) {
					// A button (type 4) receives the value as its caption
					if (fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).getProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_TYPE).opEgal(4)) {
						fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).setProp(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_LIBELLE,this.mWD_ATT_ValorRetornat);
					} else {
						fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).setValeur(this.mWD_ATT_ValorRetornat);
						fr.pcsoft.wdjava.api.WDVM.WDAPIVM.executeTraitement(GWDFXCombo.this.vWD_WrkNomDelCamp,16);
					}
				} else {
					fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),5).setValeur(this.mWD_ATT_ValorRetornat);
				}
			} else {
				fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomDelCamp.getString(),4).setValeur(this.mWD_ATT_ValorVisualitzat);
				fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(GWDFXCombo.this.vWD_WrkNomRubrique.getString(),6).setValeur(this.mWD_ATT_ValorRetornat);// OBTING EL NOM DE RUBRICA i L CANVIO
			}
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme();
		}

		// Composant : IMG_ImatgeElement [3417660993996103921]
		class GWDIMG_ImatgeElement extends fr.pcsoft.wdjava.framework.ihm.WDChampImage {
			// @Position(x=4,y=11) Taille:(32,32) anchor:0 plan:0
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFXCombo.this.getWDFenetreThis());
				setQuid(3417660993996103921L);
				setChecksum("893822914");
				setNom("IMG_ImatgeElement");
				setType(30001);
				setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
				setMenuContextuelSysteme();
				setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
				setNavigable(false);
				setEtatInitial(0);
				setPositionInitiale(4, 11);
				setTailleInitiale(32, 32);
				setValeurInitiale(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
				setPlan(0);
				setAncrage(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setTransparence(1);
				setParamImage(6,0,true,100);
				setZoneClicage(true);
				setPCodeMultitouch(false);
				setChargementEnTacheDeFond(false);
				setOrientationExif(false);
				setSymetrie(0);
				setPresenceLibelle(false);
				setStyleLibelle(16777215,creerPolice("Droid Sans", -9.0, 0),0);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		// Composant : ATT_ValorVisualitzat
		class GWDATT_ValorVisualitzat extends fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ValorVisualitzat");
				setChampAssocie(GWDZR_Combo1.this.mWD_LIB_ValorVisualitzat);
				setProprieteAssocie(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_LIBELLE);
				GWDZR_Combo1.this.activerEcoute();
				terminerInitialisation();
			}
		}

		// Composant : ATT_ValorRetornat
		class GWDATT_ValorRetornat extends fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ValorRetornat");
				setProprieteAssocie(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_VALEUR);
				GWDZR_Combo1.this.activerEcoute();
				terminerInitialisation();
			}
		}

		// Composant : ATT_ImatgeElement
		class GWDATT_ImatgeElement extends fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR {
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("ATT_ImatgeElement");
				setChampAssocie(GWDZR_Combo1.this.mWD_IMG_ImatgeElement);
				setProprieteAssocie(fr.pcsoft.wdjava.framework.EWDPropriete.PROP_VALEUR);
				GWDZR_Combo1.this.activerEcoute();
				terminerInitialisation();
			}
		}

		// Composant : LIB_ValorVisualitzat [3326303393114086510]
		class GWDLIB_ValorVisualitzat extends fr.pcsoft.wdjava.framework.ihm.WDLibelle {
			// @Position(x=48,y=2) Taille:(214,53) anchor:8 plan:0
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
			}

			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFXCombo.this.getWDFenetreThis());
				setQuid(3326303393114086510L);
				setChecksum("803686678");
				setNom("LIB_ValorVisualitzat");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDChaineU(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("0", "0", "0", "0")));
				setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Titulo / Nombre", "Titulo / Nombre", "Titulo / Nombre", "Titulo / Nombre"));
				setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
				setEtatInitial(0);
				setPositionInitiale(48, 2);
				setTailleInitiale(214, 53);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setAncrage(8);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setTauxAncrage(1000, 1000, 1000, 1000);
				setEllipse(0);
				setPresenceLibelle(true);
				setStyleLibelle(1644825,-1,creerPolice("Droid Sans", -9.0, 1),3);
				setCadreExterieur(1,-1,1644825,0,4,4);
				activerEcoute();
				terminerInitialisation();
			}
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setRectCompPrincipal(0,0,267,57);
			setQuid(3326303393113889902L);
			setChecksum("803502382");
			setNom("ZR_Combo1");
			setType(30);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("Seleccionar el campo para ordenar y buscar registros", "Seleccionar el campo para ordenar y buscar registros", "Seleccionar el campo para ordenar y buscar registros", ""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(2, 41);
			setTailleInitiale(267, 116);
			setValeurInitiale("");
			setPlan(1);
			setAncrage(10);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setModeAscenseur(1,1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0,1,264,57);
			setBtnEnrouleDeroule(false);
			setScrollRapide(false,null);
			setDeplacementParDnd(0);
			setSwipe(0);
			setPresenceLibelle(false);
			setStyleLibelle(1644825,creerPolice("Droid Sans", -7.0, 0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			setCadreCelluleSelection9Images("##SYSTEM##C:\\Mes Projets Mobile\\inventario\\ActivAndroid 2_Select.gif?E5_3NP_4_4_4_4", new int[]{1,4,1,2,2,2,1,4,1}, new int[]{4,4,4,4}, 1, 5);
			setStyleSeparateurVerticaux(true,1644825);
			setStyleSeparateurHorizontaux(1,12632256);
			setCouleurCellule(-1,-1,0,47102);
			setDessinerLigneVide(false);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
	}

	// Composant : IMG_SansNom1 [3326303393113824366]
	class GWDIMG_SansNom1 extends fr.pcsoft.wdjava.framework.ihm.WDChampImage {
		// @Position(x=0,y=0) Taille:(271,40) anchor:8 plan:0
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		}

		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFXCombo.this.getWDFenetreThis());
			setGroupe(GWDFXCombo.this.mWD_GR_Recherche);
			setQuid(3326303393113824366L);
			setChecksum("803426814");
			setNom("IMG_SansNom1");
			setType(30001);
			setLibelle(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
			setMenuContextuelSysteme();
			setNote(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("", "", "", ""));
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0, 0);
			setTailleInitiale(271, 40);
			setValeurInitiale(fr.pcsoft.wdjava.framework.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\inventario\\CapBarraFonsVerda.png", "C:\\Mes Projets Mobile\\inventario\\CapBarraFonsVerda.png", "C:\\Mes Projets Mobile\\inventario\\CapBarraFonsVerda.png", "C:\\Mes Projets Mobile\\inventario\\CapBarraFonsVerda.png"));
			setPlan(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setTransparence(1);
			setParamImage(3,0,true,2500);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(16777215,creerPolice("Droid Sans", -9.0, 0),0);
			setCadreExterieur(1,-1,1644825,0,4,4);
			activerEcoute();
			terminerInitialisation();
		}
	}

	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.framework.ihm.activite.WDActivite {
		@Override
		protected fr.pcsoft.wdjava.framework.ihm.WDFenetre getFenetre() {
			return GWDPinventario.ms_Project.mWD_XCombo;
		}
	}
}
