/*
 * Shows one window that either imports products into the inventario data file or exports it to a
 * text file, chosen by the parameter that declarerGlobale stores in vWD_WrkAccio. init and
 * fWD_rutaFitxer both branch on that field, so the caption, the path shown and the path used match
 * for "Rebre" and "Enviar". The Executar button branches on it again to call fWD_importar or
 * fWD_exportar. Import loads the whole text file, splits it into lines and tab fields, and updates
 * or adds one record per line. Export walks an SQL query over Inventario, builds the whole text in
 * memory with fWD_campText cleaning each text field, and saves it in one write. The framework
 * calls creerChamps to create the controls before initialiserObjet configures and adds them.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVarNonAllouee;
import fr.pcsoft.wdjava.framework.hyperfile.WDSourceDonnees;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Window that exchanges the inventory with the user's management program or ERP through a text
 * file in the device's storage (connection type 1, "Directa por la SD"). Its single parameter
 * gives the job: "Rebre" imports the products from productos.txt, "Enviar" exports the inventory
 * to inventario.txt. Both files hold one product a line (CR/LF), its fields separated by a
 * tabulation: product code, barcode and title; the export adds units, price and amount.
 */
public class GWDFSincronitzarDades extends WDFenetre
{
	public GWDLIB_BarraSuperior mWD_LIB_BarraSuperior;

	public GWDBTN_Atras mWD_BTN_Atras;

	public GWDLIB_Fitxer mWD_LIB_Fitxer;

	public GWDBTN_Executar mWD_BTN_Executar;

	/**
	 * Holds WDVarNonAllouee.ref until declarerGlobale assigns the first window parameter, or null
	 * when none was passed. "Rebre" or "Enviar".
	 */
	public WDObjet vWD_WrkAccio=WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet [] pAWDParamsFenetre)
	{
		int vWD_NB_Parametres=0;
		super.declarerGlobale(pAWDParamsFenetre);

		// A null parameter array counts as zero parameters.
		if (pAWDParamsFenetre!=null)
		{
			vWD_NB_Parametres = pAWDParamsFenetre.length;
		}
		if (vWD_NB_Parametres>0)
		{
			// Only the first parameter is kept; any further ones are not read here.
			vWD_WrkAccio = pAWDParamsFenetre[0];
		}
		else
		{
			vWD_WrkAccio = null;
			// With no parameter the field is left null, and the framework's parameter-count error
			// is reported with 1 as the expected number.
			erreurPassageParametreFenetre(vWD_NB_Parametres, 1);
		}
		// The value is registered as window global WrkAccio before traiterParametre runs. The
		// field then holds whatever traiterParametre returns.
		ajouterVariableGlobale("WrkAccio", vWD_WrkAccio);

		vWD_WrkAccio = WDParametre.traiterParametre(vWD_WrkAccio, 1, true, 19);
	}

	/**
	 * The captions follow the job; the description shows the full name of the file, so the user
	 * knows where to copy the products file or where to take the inventory from.
	 */
	@Override
	public void init()
	{
		// super.init runs first. The captions set below replace the defaults that each control's
		// initialiserObjet gave.
		super.init();
		// A value other than "Rebre" or "Enviar" matches neither branch. The top bar then keeps
		// its default title, LIB_Fitxer stays empty and the Executar button keeps an empty
		// caption.
		if (vWD_WrkAccio.opEgal("Rebre"))
		{
			mWD_LIB_BarraSuperior.setLibelle(WDChaineMultilangue.getString("Importation de produits", 
"Importar productos", 
"Import products", 
"Importar productes"));
			mWD_BTN_Executar.setLibelle(WDChaineMultilangue.getString("Importer", 
"Importar", 
"Import", 
"Importar"));
			// The text is built as intro + the path from fWD_rutaFitxer + the line format, so the
			// user sees the exact path that fWD_importar reads.
			mWD_LIB_Fitxer.setLibelle((new WDChaineU(WDChaineMultilangue.getString("Copiez dans la m\u00e9moire de l'appareil le fichier des produits de votre logiciel de gestion ou ERP:\r\n", 
"Copia en la memoria del dispositivo el fichero de productos de tu programa de gesti\u00f3n o ERP:\r\n", 
"Copy to the device's storage the products file of your management software or ERP:\r\n", 
"Copia a la mem\u00f2ria del dispositiu el fitxer de productes del teu programa de gesti\u00f3 o ERP:\r\n"))).opPlus(fWD_rutaFitxer()).opPlus(WDChaineMultilangue.getString("\r\n\r\nUne ligne par produit: code produit, code-barres et titre, s\u00e9par\u00e9s par des tabulations. Les nouveaux produits sont ajout\u00e9s, les existants mis \u00e0 jour.", 
"\r\n\r\nUna l\u00ednea por producto: c\u00f3digo de producto, c\u00f3digo de barras y t\u00edtulo, separados por tabuladores. Los productos nuevos se a\u00f1aden y los existentes se actualizan.", 
"\r\n\r\nOne line per product: product code, barcode and title, separated by tabs. New products are added, existing ones updated.", 
"\r\n\r\nUna l\u00ednia per producte: codi de producte, codi de barres i t\u00edtol, separats per tabuladors. Els productes nous s'afegeixen i els existents s'actualitzen.")).getString());
		}
		else if (vWD_WrkAccio.opEgal("Enviar"))
		{
			mWD_LIB_BarraSuperior.setLibelle(WDChaineMultilangue.getString("Exportation du inventaire", 
"Exportar inventario", 
"Export inventory", 
"Exportar inventari"));
			mWD_BTN_Executar.setLibelle(WDChaineMultilangue.getString("Exporter", 
"Exportar", 
"Export", 
"Exportar"));
			// Same layout as the import text; the path shown is the one fWD_exportar writes.
			mWD_LIB_Fitxer.setLibelle((new WDChaineU(WDChaineMultilangue.getString("L'inventaire est enregistr\u00e9 dans la m\u00e9moire de l'appareil pour l'int\u00e9grer dans votre logiciel de gestion ou ERP:\r\n", 
"El inventario se guarda en la memoria del dispositivo para incorporarlo a tu programa de gesti\u00f3n o ERP:\r\n", 
"The inventory is saved to the device's storage to incorporate it into your management software or ERP:\r\n", 
"L'inventari es desa a la mem\u00f2ria del dispositiu per incorporar-lo al teu programa de gesti\u00f3 o ERP:\r\n"))).opPlus(fWD_rutaFitxer()).opPlus(WDChaineMultilangue.getString("\r\n\r\nUne ligne par produit: code produit, code-barres, titre, unit\u00e9s, prix et montant, s\u00e9par\u00e9s par des tabulations.", 
"\r\n\r\nUna l\u00ednea por producto: c\u00f3digo de producto, c\u00f3digo de barras, t\u00edtulo, unidades, precio e importe, separados por tabuladores.", 
"\r\n\r\nOne line per product: product code, barcode, title, units, price and amount, separated by tabs.", 
"\r\n\r\nUna l\u00ednia per producte: codi de producte, codi de barres, t\u00edtol, unitats, preu i import, separats per tabuladors.")).getString());
		}
	}

	/**
	 * Name of the exchange file: productos.txt for "Rebre", inventario.txt for "Enviar". Like the
	 * report's file, it goes in the storage card directory, or under the bare name (the
	 * application's directory) when there is no card.
	 */
	public WDObjet fWD_rutaFitxer()
	{
		// initExecProcLocale and finExecProcLocale bracket the body, and the finally keeps them
		// paired even if a call throws.
		initExecProcLocale("RutaFitxer");
		WDObjet vWD_RutaFitxer = new WDChaineA();
		try
		{
			// Every value other than "Rebre" selects inventario.txt, including a value that init
			// matches to no job.
			if (vWD_WrkAccio.opEgal("Rebre"))
			{
				vWD_RutaFitxer.setValeur("productos.txt");
			}
			else
			{
				vWD_RutaFitxer.setValeur("inventario.txt");
			}
			// fWD_tarjaMemoria is called twice: once to test for an empty result and once to build
			// the path. Its text is put directly before the file name with no separator added, so
			// it is used exactly as returned.
			if (GWDCPProcediments_Android.fWD_tarjaMemoria().opDiff(""))
			{
				vWD_RutaFitxer.setValeur(GWDCPProcediments_Android.fWD_tarjaMemoria().opPlus(vWD_RutaFitxer));
			}
		}
		finally
		{
			finExecProcLocale();
		}
		return vWD_RutaFitxer;
	}

	/**
	 * Reads productos.txt and writes each product in the inventario file: a product code already
	 * there updates its barcode and title, a new one is added unless the FREE quota of
	 * FitxaInventari refuses it. Lines without a product code are skipped. Ends with a dialog that
	 * gives the counts.
	 */
	public void fWD_importar()
	{
		initExecProcLocale("Importar");
		// Fitxer holds the path and Contingut the whole file text. The four integer counters start
		// from the WDEntier default and are only ever incremented.
		WDObjet vWD_Fitxer = new WDChaineA();
		WDObjet vWD_Contingut = new WDChaineA();
		WDObjet vWD_Codi = new WDChaineA();
		WDObjet vWD_CodiBarres = new WDChaineA();
		WDObjet vWD_Titol = new WDChaineA();
		// Llegits counts every line that has a product code, refused ones included. When the loop
		// runs to its end, it equals Afegits + Actualitzats + Refusats.
		WDObjet vWD_Llegits = new WDEntier();
		WDObjet vWD_Afegits = new WDEntier();
		WDObjet vWD_Actualitzats = new WDEntier();
		WDObjet vWD_Refusats = new WDEntier();
		try
		{
			vWD_Fitxer.setValeur(fWD_rutaFitxer());
			// A missing file ends the method before anything is read or written; the dialog's
			// second line shows the path that was looked for.
			if (!WDAPIFichier.fFichierExiste(vWD_Fitxer.getString()).getBoolean())
			{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Le fichier des produits n'existe pas", 
"No existe el fichero de productos", 
"The products file does not exist", 
"No existeix el fitxer de productes"), new String[] {vWD_Fitxer.getString()});
				return;
			}
			// CR/LF and LF line ends are both taken.
			vWD_Contingut.setValeur(WDAPIChaine.remplace(WDAPIFichier.fChargeTexte(vWD_Fitxer.getString()), new WDChaineA("\r\n"), new WDChaineA("\n")));
			IWDParcours LO_parcours0 = null;
			try
			{
				// Each pass sees one line without its separator. An empty piece, such as one after
				// a final line end, has an empty code and is skipped below.
				LO_parcours0 = WDParcoursSousChaine.pourTout(new WDChaineA(), vWD_Contingut.getString(), new WDChaineA("\n").getString(), 2);
				while (LO_parcours0.testParcours())
				{
					// Field 1 of the line, split on tabs and trimmed, is the code. For example,
					// "A01\t8412345678901\tTornavís" gives code "A01", barcode "8412345678901" and
					// title "Tornavís", while "\tXYZ" gives an empty code.
					vWD_Codi.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(LO_parcours0.getVariableParcours(), 1, new WDChaineA("\t"))));
					if (vWD_Codi.opEgal(""))
					{
						// Skipped lines are not counted as read, so a file holding only blank
						// lines ends in the empty-file error.
						continue;
					}
					vWD_Llegits.opInc();
					vWD_CodiBarres.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(LO_parcours0.getVariableParcours(), 2, new WDChaineA("\t"))));
					vWD_Titol.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.extraitChaine(LO_parcours0.getVariableParcours(), 3, new WDChaineA("\t"))));
					// As in FitxaInventari, a product exists only when the search found a record
					// whose code is the one read, not merely one that starts with it.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventario"), WDAPIHF.getRubriqueSansCasseNiAccent("codigoproducto"), vWD_Codi);
					if (WDAPIHF.hTrouve().getBoolean() & vWD_Codi.opEgal(WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto")))
					{
						// The record found stays in the file buffer, so only barcode and title
						// change. hModifie writes that buffer back over the same record.
						WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras").setValeur(vWD_CodiBarres);
						WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo").setValeur(vWD_Titol);
						// On the first failed update the method stops with an error naming the
						// code. Records written before it stay written, and no summary is shown.
						if (WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("inventario")).opEgal(false))
						{
							WDAPIDialogue.erreur(WDChaineMultilangue.getString("L'inscription n'est pas en mesure de mettre \u00e0 niveau", 
"El registro no se ha podido actualizar", 
"Registration is not able to upgrade", 
"El registre no ha pogut \u00e9sser actualitzat"), new String[] {vWD_Codi.getString(), WDAPIVM.erreurInfo().getString()});
							return;
						}
						vWD_Actualitzats.opInc();
					}
					// El cas d'estar afegint a la versió FREE un registre més de la quota: the same
					// count and limit as FitxaInventari, checked before each new product.
					else if (new WDEntier(25).opSup(0) && GWDCPProcediments_Android.fWD_numeroRegistres(new WDChaineA("Inventario")).opSup(25))
					{
						// Refused products are only counted. If fWD_numeroRegistres gives 24 and
						// three new products follow, and each hAjoute raises the count by one, the
						// first two are added (24 and 25 are not above 25) and the third is
						// refused (26). Updates of existing codes still go through after that.
						vWD_Refusats.opInc();
					}
					else
					{
						// hRaz clears the buffer left by the search, so the fields not set below
						// do not carry over values from the last record read.
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("inventario"));
						WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").setValeur(vWD_Codi);
						WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigobarras").setValeur(vWD_CodiBarres);
						WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("titulo").setValeur(vWD_Titol);
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("inventario"));
						vWD_Afegits.opInc();
					}
				}
			}
			finally
			{
				// The finally ends the line walk also when the loop returns early after a failed
				// update.
				if (LO_parcours0 != null)
				LO_parcours0.finParcours();
			}
			// This is tested only after the walk. Zero means no line had a code, so nothing was
			// written and the browse window is not flagged.
			if (vWD_Llegits.opEgal(0))
			{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Le fichier des produits est vide", 
"El fichero de productos est\u00e1 vac\u00edo", 
"The products file is empty", 
"El fitxer de productes \u00e9s buit"), new String[] {vWD_Fitxer.getString()});
				return;
			}
			// This runs only when at least one line was read, and before the summary dialog.
			// Unless fenEtat returns 8, BrowseFitxer gets "Refrescar" in vWD_AccioAlPriseDeFocus.
			if (WDAPIFenetre.fenEtat(GWDPinventario.ms_Project.mWD_BrowseFitxer).opDiff(8))
			{
				GWDPinventario.ms_Project.mWD_BrowseFitxer.vWD_AccioAlPriseDeFocus.setValeur("Refrescar");
			}
			// With nothing refused the summary shows three counts; the else branch adds the
			// refused count and the FREE limit text.
			if (vWD_Refusats.opEgal(0))
			{
				WDAPIDialogue.info(WDChaineMultilangue.getString("Importation termin\u00e9e", 
"Importaci\u00f3n finalizada", 
"Import finished", 
"Importaci\u00f3 finalitzada"), new String[] {
					new WDChaineU(WDChaineMultilangue.getString("Produits lus: ", "Productos le\u00eddos: ", "Products read: ", "Productes llegits: ")).opPlus(vWD_Llegits).getString()
					, new WDChaineU(WDChaineMultilangue.getString("Produits ajout\u00e9s: ", "Productos a\u00f1adidos: ", "Products added: ", "Productes afegits: ")).opPlus(vWD_Afegits).getString()
					, new WDChaineU(WDChaineMultilangue.getString("Produits mis \u00e0 jour: ", "Productos actualizados: ", "Products updated: ", "Productes actualitzats: ")).opPlus(vWD_Actualitzats).getString()
					});
			}
			else
			{
				// The products refused by the quota are counted, and the quota message of
				// FitxaInventari tells why.
				WDAPIDialogue.info(WDChaineMultilangue.getString("Importation termin\u00e9e", 
"Importaci\u00f3n finalizada", 
"Import finished", 
"Importaci\u00f3 finalitzada"), new String[] {
					new WDChaineU(WDChaineMultilangue.getString("Produits lus: ", "Productos le\u00eddos: ", "Products read: ", "Productes llegits: ")).opPlus(vWD_Llegits).getString()
					, new WDChaineU(WDChaineMultilangue.getString("Produits ajout\u00e9s: ", "Productos a\u00f1adidos: ", "Products added: ", "Productes afegits: ")).opPlus(vWD_Afegits).getString()
					, new WDChaineU(WDChaineMultilangue.getString("Produits mis \u00e0 jour: ", "Productos actualizados: ", "Products updated: ", "Productes actualitzats: ")).opPlus(vWD_Actualitzats).getString()
					, new WDChaineU(WDChaineMultilangue.getString("Produits non ajout\u00e9s: ", "Productos no a\u00f1adidos: ", "Products not added: ", "Productes no afegits: ")).opPlus(vWD_Refusats).getString()
					, WDChaineMultilangue.getString("Le nombre maximum d'enregistrements pour la version gratuite est de 25.\r\nSi vous voulez travailler sans cette limitation, vous pouvez acheter dans GooglePlay la version compl\u00e8te.","El n\u00famero m\u00e1ximo de registros para la versi\u00f3n FREE es de 25.\r\nSi quieres trabajar sin esta limitaci\u00f3n, puedes adquirir la versi\u00f3n completa en GooglePlay.","The maximum number of records for the FREE version is 25.\r\nIf you want to work without this limitation, you can purchase the full version at GooglePlay.","El nombre m\u00e0xim de registres per a la versi\u00f3 FREE \u00e9s de 25.\r\nSi vols treballar sense aquesta limitaci\u00f3, pots adquirir la versi\u00f3 completa a GooglePlay.")
					});
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Writes every row of Inventario to inventario.txt (the file is replaced) and tells where it
	 * is. Units, price and amount are written as plain numbers with a point for the decimals.
	 */
	public void fWD_exportar()
	{
		initExecProcLocale("Exportar");
		WDObjet vWD_Fitxer = new WDChaineA();
		WDObjet vWD_Contingut = new WDChaineA();
		WDObjet vWD_Escrits = new WDEntier();
		// RInventari holds the query result between hExecuteRequeteSQL and hAnnuleDeclaration.
		WDObjet vWD_RInventari = new WDSourceDonnees("RInventari");
		try
		{
			// This is the same path that init showed for "Enviar".
			vWD_Fitxer.setValeur(fWD_rutaFitxer());
			// If the query fails, the method stops before the file is touched.
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_RInventari, new WDChaineA("SELECT * FROM Inventario").getString()).getBoolean())
			{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Il y a eu une erreur en lisant l'inventaire", 
"Se ha producido un error leyendo el inventario", 
"There was an error reading the inventory", 
"S'ha produ\u00eft un error llegint l'inventari"), new String[] {WDAPIVM.erreurInfo().getString()});
				return;
			}
			// hLitPremier, then hLitSuivant at the end of each pass, walk the rows until hEnDehors
			// reports that the position is past the last one. An empty result is out at once, so
			// the loop body never runs.
			WDAPIHF.hLitPremier(vWD_RInventari);
			while (!WDAPIHF.hEnDehors(vWD_RInventari).getBoolean())
			{
				// Each row becomes one line: three text fields through fWD_campText and three
				// numbers through numeriqueVersChaine, joined by tabs, ended with CR/LF and
				// appended to the text held in memory. Only the text fields are cleaned.
				vWD_Contingut.setValeur(vWD_Contingut.opPlus(fWD_campText(vWD_RInventari.get("CodigoProducto"))).opPlus("\t").opPlus(fWD_campText(vWD_RInventari.get("CodigoBarras"))).opPlus("\t").opPlus(fWD_campText(vWD_RInventari.get("Titulo"))).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(vWD_RInventari.get("Unidades"))).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(vWD_RInventari.get("Precio"))).opPlus("\t").opPlus(WDAPINum.numeriqueVersChaine(vWD_RInventari.get("Importe"))).opPlus("\r\n"));
				// Escrits decides both the empty case and the count in the summary.
				vWD_Escrits.opInc();
				WDAPIHF.hLitSuivant(vWD_RInventari);
			}
			// The query is released before the empty test, so both paths below leave it freed.
			WDAPIHF.hAnnuleDeclaration(vWD_RInventari);
			// With no rows nothing is saved, so an inventario.txt already on the device stays as
			// it was.
			if (vWD_Escrits.opEgal(0))
			{
				WDAPIDialogue.info(WDChaineMultilangue.getString("L'inventaire est vide, il n'y a rien \u00e0 exporter", 
"El inventario est\u00e1 vac\u00edo, no hay nada que exportar", 
"The inventory is empty, there is nothing to export", 
"L'inventari \u00e9s buit, no hi ha res a exportar"));
				return;
			}
			// fSauveTexte writes the whole text in one call and replaces the file. On failure the
			// dialog shows the path and the count is not reported.
			if (!WDAPIFichier.fSauveTexte(vWD_Fitxer.getString(), vWD_Contingut).getBoolean())
			{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Il y a eu une erreur en enregistrant le fichier", 
"Se ha producido un error guardando el fichero", 
"There was an error saving the file", 
"S'ha produ\u00eft un error desant el fitxer"), new String[] {vWD_Fitxer.getString()});
				return;
			}
			WDAPIDialogue.info(WDChaineMultilangue.getString("Exportation termin\u00e9e", 
"Exportaci\u00f3n finalizada", 
"Export finished", 
"Exportaci\u00f3 finalitzada"), new String[] {
				new WDChaineU(WDChaineMultilangue.getString("Produits \u00e9crits: ", "Productos escritos: ", "Products written: ", "Productes escrits: ")).opPlus(vWD_Escrits).getString()
				, new WDChaineU(WDChaineMultilangue.getString("Fichier: ", "Fichero: ", "File: ", "Fitxer: ")).opPlus(vWD_Fitxer).getString()
				});
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * A text field of the export: tabulations and line ends become spaces, so that each product
	 * stays on its own line and keeps its columns.
	 */
	public WDObjet fWD_campText(WDObjet pValor)
	{
		initExecProcLocale("CampText");
		WDObjet vWD_CampText = new WDChaineA();
		try
		{
			// Each replacement works on the result of the one before. For example,
			// "Caixa\tgran\r\n" becomes "Caixa gran  ", because the CR/LF turns into two spaces
			// rather than one.
			vWD_CampText.setValeur(pValor);
			vWD_CampText.setValeur(WDAPIChaine.remplace(vWD_CampText, new WDChaineA("\t"), new WDChaineA(" ")));
			vWD_CampText.setValeur(WDAPIChaine.remplace(vWD_CampText, new WDChaineA("\r"), new WDChaineA(" ")));
			vWD_CampText.setValeur(WDAPIChaine.remplace(vWD_CampText, new WDChaineA("\n"), new WDChaineA(" ")));
		}
		finally
		{
			finExecProcLocale();
		}
		return vWD_CampText;
	}

	/**
	 * The window itself listens to no events; the two buttons turn on their own click listeners.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Must run before initialiserObjet, which calls initialiserObjet on each of these fields and
	 * would hit a null one otherwise.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_LIB_BarraSuperior = new GWDLIB_BarraSuperior();
		mWD_BTN_Atras = new GWDBTN_Atras();
		mWD_LIB_Fitxer = new GWDLIB_Fitxer();
		mWD_BTN_Executar = new GWDBTN_Executar();
	}

	@Override
	public void initialiserObjet()
	{
		setNom("SincronitzarDades");
		setType(1);
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
		setCouleur(0);
		setCouleurFond(16777215);
		setPositionInitiale(0, 0);
		setTailleInitiale(320, 430);
		setTitre(WDChaineMultilangue.getString("Synchroniser les donn\u00e9es", 
"Sincronizar datos", 
"Synchronize data", 
"Sincronitzar dades"));
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(false);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond(WDChaineMultilangue.getString("", 
"", 
"", 
""), 4, 0, 1);
		// Each control is initialised before ajouter registers it under its name.
		// terminerInitialisation comes only after all four are added.
		activerEcoute();
		mWD_LIB_BarraSuperior.initialiserObjet();
		ajouter("LIB_BarraSuperior", mWD_LIB_BarraSuperior);
		mWD_BTN_Atras.initialiserObjet();
		ajouter("BTN_Atras", mWD_BTN_Atras);
		mWD_LIB_Fitxer.initialiserObjet();
		ajouter("LIB_Fitxer", mWD_LIB_Fitxer);
		mWD_BTN_Executar.initialiserObjet();
		ajouter("BTN_Executar", mWD_BTN_Executar);
		terminerInitialisation();
	}

	/**
	 * The window opens maximised, with title bar, system bar and automatic scroll bars, and
	 * without an action bar.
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

	@Override
	public String getNomGabarit()
	{
		return "150 ActivAndroid 2";
	}

	/**
	 * Title of the job in the top bar; init gives its text.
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
			// Ties the control to the enclosing window instance.
			setFenetre(GWDFSincronitzarDades.this.getWDFenetreThis());
			setNom("LIB_BarraSuperior");
			setType(3);
			setTypeSaisie(0);
			// This title stays on screen only when init matches neither job.
			setLibelle(WDChaineMultilangue.getString("Synchroniser les donn\u00e9es", 
"Sincronizar datos", 
"Synchronize data", 
"Sincronitzar dades"));
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setEtatInitial(0);
			setPositionInitiale(8, 6);
			setTailleInitiale(176, 40);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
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
	 * Closes the window, as the back buttons of the other windows do.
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
			setFenetre(GWDFSincronitzarDades.this.getWDFenetreThis());
			setNom("BTN_Atras");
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
			setPositionInitiale(188, 4);
			setTailleInitiale(131, 48);
			setPlan(0);
			setAncrage(4);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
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
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -8.0, 0));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// After the framework's own click handling, this closes the current window.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Where the file is and what its lines hold; init gives its text.
	 */
	class GWDLIB_Fitxer extends WDLibelle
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
			setFenetre(GWDFSincronitzarDades.this.getWDFenetreThis());
			setNom("LIB_Fitxer");
			setType(3);
			setTypeSaisie(0);
			// Starts empty; init fills it with the path and the line format.
			setLibelle(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setEtatInitial(0);
			setPositionInitiale(8, 64);
			setTailleInitiale(304, 220);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(8);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setEllipse(0);
			setPresenceLibelle(true);
			setStyleLibelle(1644825, -1, creerPolice("Droid Sans", -8.0, 0), 3);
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
	 * Runs the job of the window parameter.
	 */
	class GWDBTN_Executar extends WDBouton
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
			setFenetre(GWDFSincronitzarDades.this.getWDFenetreThis());
			setNom("BTN_Executar");
			setType(4);
			// Empty until init sets the Import or Export caption, and it stays empty for any other
			// parameter value.
			setLibelle(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", 
"", 
"", 
""));
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(60, 300);
			setTailleInitiale(200, 48);
			setPlan(0);
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setTauxAncrage(1000, 1000, 1000, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setStyleLibelleRepos(0, creerPolice("Droid Sans", -9.0, 1));
			setStyleLibelleSurvol(0, creerPolice("Droid Sans", -9.0, 1));
			setStyleLibelleEnfonce(0, creerPolice("Droid Sans", -9.0, 1));
			setStyleCadreRepos(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreSurvol(2, 13553358, 1644825, 0, 4, 4);
			setStyleCadreEnfonce(2, 13553358, 1644825, 0, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The field is read at click time. "Rebre" imports, "Enviar" exports, and any other
			// value makes the click do nothing.
			if (GWDFSincronitzarDades.this.vWD_WrkAccio.opEgal("Rebre"))
			{
				GWDFSincronitzarDades.this.fWD_importar();
			}
			else if (GWDFSincronitzarDades.this.vWD_WrkAccio.opEgal("Enviar"))
			{
				GWDFSincronitzarDades.this.fWD_exportar();
			}
		}

		@Override
		public void activerEcoute()
		{
			activerEcouteurClic();
		}
	}

	/**
	 * Activity entry that always returns the single window instance held in
	 * GWDPinventario.ms_Project.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPinventario.ms_Project.mWD_SincronitzarDades;
		}
	}
}
