/*
 * Groups the app's global procedures for an Android inventory tool. Each one wraps its body
 * between initExecProcGlobale and finExecProcGlobale inside try/finally, so the closing call runs
 * on every return path, early ones included. The procedures fill lookup memory zones, detect the
 * storage card and device serial, look up inventario rows by field, run yes/no and support-code
 * dialogs with their check-character arithmetic, and format numbers, dates and accented text. They
 * also render the HTML inventory report from a template, manage per-code document files, and open
 * and migrate the SQLite database. Inicialitzacio_Android extracts the Inventario.html resource
 * that EmissioInventari loads later. TarjaMemoria supplies the base folder for report and document
 * paths, and ConnectaBaseDades configures the LaMevaConnexio connection that NumeroRegistres
 * queries.
 */
package com.calvivik.inventariofree.wdgen;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDChaineOptionnelle;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.hyperfile.WDSourceDonnees;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.framework.projet.WDCollProcAndroid;
import fr.pcsoft.wdjava.framework.projet.WDParametre;

/**
 * Procédures globales de la collection Procediments (version Android).
 */
class GWDCPProcediments_Android extends WDCollProcAndroid
{
	/**
	 * Creates each lookup zone with memCree and then adds its code/label pairs with memAjoute, so
	 * a zone's memCree must run before any memAjoute on that name. Other code can then read a
	 * label by zone name and key.
	 */
	public static void fWD_inicialitzarZonesMemoria()
	{
		initExecProcGlobale("InicialitzarZonesMemoria");
		try {
			// Memory zones of code/label pairs. Keys are single characters, except that in
			// TipusDeGastos key and label are the same text and Llengues uses integer language
			// codes. Its key 7, paired with Español, is also the default language in
			// Inicialitzacio_Android.
			WDAPIMem.memCree(new WDChaineA("Morositats").getString());
			WDAPIMem.memAjoute(new WDChaineA("Morositats").getString(),new WDChaineA("S"),new WDChaineA("Sin incidencias"));
			WDAPIMem.memAjoute(new WDChaineA("Morositats").getString(),new WDChaineA("D"),new WDChaineA("Deudor"));
			WDAPIMem.memAjoute(new WDChaineA("Morositats").getString(),new WDChaineA("M"),new WDChaineA("Moroso"));
			WDAPIMem.memAjoute(new WDChaineA("Morositats").getString(),new WDChaineA("N"),new WDChaineA("No vender"));
			WDAPIMem.memCree(new WDChaineA("TipusLinies").getString());
			WDAPIMem.memAjoute(new WDChaineA("TipusLinies").getString(),new WDChaineA(" "),new WDChaineA("Venta"));
			WDAPIMem.memAjoute(new WDChaineA("TipusLinies").getString(),new WDChaineA("R"),new WDChaineA("Regalo"));
			WDAPIMem.memAjoute(new WDChaineA("TipusLinies").getString(),new WDChaineA("B"),new WDChaineA("Bonificaci\u00f3n"));
			WDAPIMem.memAjoute(new WDChaineA("TipusLinies").getString(),new WDChaineA("D"),new WDChaineA("Dep\u00f3sito"));
			WDAPIMem.memAjoute(new WDChaineA("TipusLinies").getString(),new WDChaineA("M"),new WDChaineA("Descuento mercanc\u00eda"));
			WDAPIMem.memAjoute(new WDChaineA("TipusLinies").getString(),new WDChaineA("C"),new WDChaineA("Cambio"));
			WDAPIMem.memCree(new WDChaineA("FormesDeCobrament").getString());
			WDAPIMem.memAjoute(new WDChaineA("FormesDeCobrament").getString(),new WDChaineA("E"),new WDChaineA("Efectivo"));
			WDAPIMem.memAjoute(new WDChaineA("FormesDeCobrament").getString(),new WDChaineA("B"),new WDChaineA("Tal\u00f3n bancario"));
			WDAPIMem.memAjoute(new WDChaineA("FormesDeCobrament").getString(),new WDChaineA("T"),new WDChaineA("Tarjeta"));
			WDAPIMem.memAjoute(new WDChaineA("FormesDeCobrament").getString(),new WDChaineA("O"),new WDChaineA("Otros"));
			WDAPIMem.memCree(new WDChaineA("TipusDeGastos").getString());
			WDAPIMem.memAjoute(new WDChaineA("TipusDeGastos").getString(),new WDChaineA("Kil\u00f3metros"),new WDChaineA("Kil\u00f3metros"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeGastos").getString(),new WDChaineA("Carburante"),new WDChaineA("Carburante"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeGastos").getString(),new WDChaineA("Autopistas"),new WDChaineA("Autopistas"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeGastos").getString(),new WDChaineA("Parkings"),new WDChaineA("Parkings"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeGastos").getString(),new WDChaineA("Comidas"),new WDChaineA("Comidas"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeGastos").getString(),new WDChaineA("Hoteles"),new WDChaineA("Hoteles"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeGastos").getString(),new WDChaineA("Otros"),new WDChaineA("Otros"));
			WDAPIMem.memCree(new WDChaineA("TipusDeCabeceras").getString());
			WDAPIMem.memAjoute(new WDChaineA("TipusDeCabeceras").getString(),new WDChaineA("P"),new WDChaineA("Pedido"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeCabeceras").getString(),new WDChaineA("A"),new WDChaineA("Albar\u00e1n"));
			WDAPIMem.memAjoute(new WDChaineA("TipusDeCabeceras").getString(),new WDChaineA("F"),new WDChaineA("Factura"));
			WDAPIMem.memCree(new WDChaineA("TiposDeConexion").getString());
			WDAPIMem.memAjoute(new WDChaineA("TiposDeConexion").getString(),new WDChaineA("1"),new WDChaineA("Directa por la SD"));
			WDAPIMem.memAjoute(new WDChaineA("TiposDeConexion").getString(),new WDChaineA("2"),new WDChaineA("FTP"));
			WDAPIMem.memAjoute(new WDChaineA("TiposDeConexion").getString(),new WDChaineA("3"),new WDChaineA("LAN"));
			WDAPIMem.memCree(new WDChaineA("RepresentanteVenta").getString());
			WDAPIMem.memAjoute(new WDChaineA("RepresentanteVenta").getString(),new WDChaineA("1"),new WDChaineA("El titular de la PDA"));
			WDAPIMem.memAjoute(new WDChaineA("RepresentanteVenta").getString(),new WDChaineA("2"),new WDChaineA("El asignado en la ficha del cliente"));
			WDAPIMem.memCree(new WDChaineA("RepresentanteVenta").getString());
			WDAPIMem.memAjoute(new WDChaineA("RepresentanteVenta").getString(),new WDChaineA("1"),new WDChaineA("El titular de la PDA"));
			WDAPIMem.memAjoute(new WDChaineA("RepresentanteVenta").getString(),new WDChaineA("2"),new WDChaineA("El asignado en la ficha del cliente"));
			WDAPIMem.memCree(new WDChaineA("Llengues").getString());
			WDAPIMem.memAjoute(new WDChaineA("Llengues").getString(),new WDEntier(7),new WDChaineA("Espa\u00f1ol"));
			WDAPIMem.memAjoute(new WDChaineA("Llengues").getString(),new WDEntier(201),new WDChaineA("Catal\u00e0"));
			WDAPIMem.memAjoute(new WDChaineA("Llengues").getString(),new WDEntier(202),new WDChaineA("Euskara"));
			WDAPIMem.memAjoute(new WDChaineA("Llengues").getString(),new WDEntier(3),new WDChaineA("English"));
			WDAPIMem.memAjoute(new WDChaineA("Llengues").getString(),new WDEntier(5),new WDChaineA("Fran\u00e7ais"));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns the storage card folder with a trailing "/", or an empty string when running in the
	 * simulator or when no usable card is reported. Callers treat the empty result as "no external
	 * storage".
	 */
	public static WDObjet fWD_tarjaMemoria()
	{
		initExecProcGlobale("TarjaMemoria");
		WDObjet wDVarTarjaMemoria=new WDChaineA();
		WDObjet wDVarsysEtatCarteStockage=new WDEntier();
		WDObjet wDVarsysRepCarteStockage=new WDChaineA();
		try {
			// In the simulator no card path is used, so the result stays empty and callers fall
			// back to relative paths.
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				wDVarTarjaMemoria.setValeur("");
			} else {
				wDVarsysEtatCarteStockage.setValeur(WDAPISys.sysEtatCarteStockage());
				// Only a card state equal to 1 yields a path. For any other state the result stays
				// empty.
				if (wDVarsysEtatCarteStockage.opEgal(1)) {
					wDVarsysRepCarteStockage.setValeur(WDAPISys.sysRepCarteStockage());
					// The separator is appended here so callers can concatenate a relative path
					// directly, for example dir + "/" + "inventario/documentos/".
					wDVarTarjaMemoria.setValeur(wDVarsysRepCarteStockage.opPlus("/"));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarTarjaMemoria;
	}

	/**
	 * Builds a SELECT on File for rows where Camp equals Valor, quoting Valor according to the
	 * field type, and returns true when at least one row is found. Only the "inventario" file is
	 * actually queried; any other file shows a message and returns false. When Recupera is true,
	 * the first matching row is copied into the file's record buffer.
	 */
	public static WDObjet fWD_xLitRecherche(WDObjet pFile,final WDObjet pCamp,final WDObjet pValor,final WDObjet pRecupera  )
	{
		initExecProcGlobale("XLitRecherche");
	    final WDObjet wDVarxLitRecherche=new WDBooleen();
		final WDObjet wDVarCamp=new WDChaineA();
		final WDObjet wDVarTipusCamp=new WDEntier();
		final WDObjet wDVarReq=new WDChaineA();
		final WDObjet vWD_ReqInventario=new WDSourceDonnees("Reqinventario");
		try {
			final WDObjet wDParamFData_File=WDParametre.traiterParametre(pFile,1,true,0);
			final WDObjet wDParamFData_Camp=WDParametre.traiterParametre(pCamp,2,true,0);
			final WDObjet wDParamFData_Valor=WDParametre.traiterParametre(pValor,3,true,0);
			// The fourth parameter is optional. The short overload passes true, so callers get the
			// record copied unless they ask otherwise.
			final WDObjet wDParamFData_Recupera=WDParametre.traiterParametre(pRecupera,4,true,1);
			wDVarxLitRecherche.setValeur(false);
			// The field type is read through indirection on "File.Camp", so Camp must name an
			// existing item of File or the lookup cannot resolve.
			wDVarTipusCamp.setValeur(WDIndirection.get(wDParamFData_File.opPlus(".").opPlus(wDParamFData_Camp).getString(), 6).getProp(EWDPropriete.PROP_TYPE));
			final WDObjet wDTipus=WDIndirection.get(wDParamFData_File.opPlus(".").opPlus(wDParamFData_Camp).getString(), 6).getProp(EWDPropriete.PROP_TYPE);
			// For type codes 5, 22 and 26 the value goes into the SQL unquoted. For 12, 36 and 2
			// it is trimmed and wrapped in single quotes.
			if (wDTipus.opEgal(5) || wDTipus.opEgal(22) || wDTipus.opEgal(26)) {
				wDVarCamp.setValeur(wDParamFData_Valor);
			} else {
				if (wDTipus.opEgal(12) || wDTipus.opEgal(36) || wDTipus.opEgal(2)) {
					// Les apostrophes de la valeur sont doublées pour rester dans la chaîne SQL
					wDVarCamp.setValeur(new WDChaineA("'").opPlus(WDAPIChaine.remplace(WDAPIChaine.sansEspace(wDParamFData_Valor),new WDChaineA("'"),new WDChaineA("''"))).opPlus("'"));
				} else {
					// Any other type code shows the file, field and type code in a dialog and
					// returns false without running a query.
					WDAPIDialogue.info(new WDChaineA("XLitRecherche (\tTipus de camp no considerat").getString(),new String[]{wDParamFData_File.getString(),wDParamFData_Camp.getString(),WDIndirection.get(wDParamFData_File.opPlus(".").opPlus(wDParamFData_Camp).getString(), 6).getProp(EWDPropriete.PROP_TYPE).getString()});
					return new WDBooleen(false);
				}
			}
			// Example: File "inventario", Camp "Titulo" (a quoted type) and Valor " O'Neil "
			// become SELECT * FROM inventario WHERE Titulo='O''Neil'.
			wDVarReq.setValeur(new WDChaineA("SELECT * FROM ").opPlus(wDParamFData_File).opPlus(" WHERE ").opPlus(wDParamFData_Camp).opPlus("=").opPlus(wDVarCamp));
			if (wDParamFData_File.opEgal("inventario")) {
				WDAPIHF.hExecuteRequeteSQL(vWD_ReqInventario,wDVarReq.getString());
				WDAPIHF.hLitPremier(vWD_ReqInventario);
				// Only the first row is read, so duplicates beyond the first are ignored; an empty
				// result leaves the return value false.
				if (!WDAPIHF.hEnDehors(vWD_ReqInventario).getBoolean()) {
					wDVarxLitRecherche.setValeur(true);
					if (wDParamFData_Recupera.getBoolean()) {
						// The query row is copied into the file's current record, which is the
						// record callers read after a true return.
						WDAPIHF.hCopieEnreg(WDIndirection.get(wDParamFData_File.getString(), 3),vWD_ReqInventario);
					}
				}
			} else {
				WDAPIDialogue.info(new WDChaineA("Función XLitRecherche sobre el fichero ").opPlus(wDParamFData_File).opPlus(" no ha sido implementada").getString(),new String[]{new WDChaineA("Los datos del fichero no se han podido leer").getString()});
			}
			return wDVarxLitRecherche;
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Three-argument form that always copies the found record, by passing Recupera as true.
	 */
	public static WDObjet fWD_xLitRecherche(WDObjet wDParamFData_File,final WDObjet wDParamFData_Camp,final WDObjet wDParamFData_Valor  )
	{
		return fWD_xLitRecherche(wDParamFData_File,wDParamFData_Camp,wDParamFData_Valor,new WDBooleen(true));
	}

	/**
	 * Returns a device identifier. The simulator gets a fixed string; on a device the system
	 * serial number is used, and GWDCPpOutils.NumSerieBasatEnHard is called only when that serial
	 * is empty.
	 */
	public static WDObjet fWD_numeroDeSerieDispositiu()
	{
		initExecProcGlobale("NumeroDeSerieDispositiu");
	    final WDObjet wDVarNumeroDeSerieDispositiu=new WDChaineA();
		try {
			wDVarNumeroDeSerieDispositiu.setValeur("");
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				wDVarNumeroDeSerieDispositiu.setValeur("1234567890");
			} else {
				wDVarNumeroDeSerieDispositiu.setValeur(WDAPISys.sysNumSerie());
				// An empty system serial falls back to the hardware-based value, so callers get
				// that value instead of an empty identifier whenever that call returns one.
				if (wDVarNumeroDeSerieDispositiu.opEgal("")) {
					wDVarNumeroDeSerieDispositiu.setValeur(GWDCPpOutils.NumSerieBasatEnHard());
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarNumeroDeSerieDispositiu;
	}

	/**
	 * Joins up to nine text pieces with CRLF separators and shows them in a two-button Oui/Non
	 * dialog whose captions follow the active language. Returns the value bound to the pressed
	 * button: 1 for the first button and 0 for the second.
	 */
	public static WDObjet fWD_xOuiNon(WDObjet pCadena1,final WDObjet pCadena2,final WDObjet pCadena3,final WDObjet pCadena4,final WDObjet pCadena5,final WDObjet pCadena6,final WDObjet pCadena7,final WDObjet pCadena8,final WDObjet pCadena9  )
	{
		initExecProcGlobale("XOuiNon");
	    final WDObjet wDVarxOuiNon=new WDChaineA();
		try {
			final WDObjet wDParamdsCadena1=WDParametre.traiterParametre(pCadena1,1,true,19);
			final WDObjet wDParamdsCadena2=WDParametre.traiterParametre(pCadena2,2,true,19);
			final WDObjet wDParamdsCadena3=WDParametre.traiterParametre(pCadena3,3,true,19);
			final WDObjet wDParamdsCadena4=WDParametre.traiterParametre(pCadena4,4,true,19);
			final WDObjet wDParamdsCadena5=WDParametre.traiterParametre(pCadena5,5,true,19);
			final WDObjet wDParamdsCadena6=WDParametre.traiterParametre(pCadena6,6,true,19);
			final WDObjet wDParamdsCadena7=WDParametre.traiterParametre(pCadena7,7,true,19);
			final WDObjet wDParamdsCadena8=WDParametre.traiterParametre(pCadena8,8,true,19);
			final WDObjet wDParamdsCadena9=WDParametre.traiterParametre(pCadena9,9,true,19);
			wDVarxOuiNon.setValeur(wDParamdsCadena1);
			// Each later piece is appended after a CRLF separator built as an optional string,
			// through WDChaineOptionnelle.
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena2)));
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena3)));
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena4)));
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena5)));
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena6)));
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena7)));
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena8)));
			wDVarxOuiNon.setValeur(wDVarxOuiNon.opPlus(new WDChaineOptionnelle("\r\n").opPlus(wDParamdsCadena9)));
			// The message pattern "%1" is filled with the joined text. The int array {1,0} maps
			// the first button to 1 and the second to 0.
			return WDAPIDialogue.dialogue(WDChaineMultilangue.getString("%1","%1","%1","%1"),new String[]{WDChaineMultilangue.getString("Oui","Si","Yes","Si"),WDChaineMultilangue.getString("Non","No","No","No")},new int[]{1,0},0,1,1,"",new String[]{wDVarxOuiNon.getString()});
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * The shorter overloads pad the missing pieces with empty strings and delegate to the
	 * nine-argument form.
	 */
	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1,final WDObjet wDParamdsCadena2  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,wDParamdsCadena2,new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1,final WDObjet wDParamdsCadena2,final WDObjet wDParamdsCadena3  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,wDParamdsCadena2,wDParamdsCadena3,new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1,final WDObjet wDParamdsCadena2,final WDObjet wDParamdsCadena3,final WDObjet wDParamdsCadena4  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,wDParamdsCadena2,wDParamdsCadena3,wDParamdsCadena4,new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1,final WDObjet wDParamdsCadena2,final WDObjet wDParamdsCadena3,final WDObjet wDParamdsCadena4,final WDObjet wDParamdsCadena5  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,wDParamdsCadena2,wDParamdsCadena3,wDParamdsCadena4,wDParamdsCadena5,new WDChaineA(""),new WDChaineA(""),new WDChaineA(""),new WDChaineA(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1,final WDObjet wDParamdsCadena2,final WDObjet wDParamdsCadena3,final WDObjet wDParamdsCadena4,final WDObjet wDParamdsCadena5,final WDObjet wDParamdsCadena6  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,wDParamdsCadena2,wDParamdsCadena3,wDParamdsCadena4,wDParamdsCadena5,wDParamdsCadena6,new WDChaineA(""),new WDChaineA(""),new WDChaineA(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1,final WDObjet wDParamdsCadena2,final WDObjet wDParamdsCadena3,final WDObjet wDParamdsCadena4,final WDObjet wDParamdsCadena5,final WDObjet wDParamdsCadena6,final WDObjet wDParamdsCadena7  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,wDParamdsCadena2,wDParamdsCadena3,wDParamdsCadena4,wDParamdsCadena5,wDParamdsCadena6,wDParamdsCadena7,new WDChaineA(""),new WDChaineA(""));
	}

	public static WDObjet fWD_xOuiNon(WDObjet wDParamdsCadena1,final WDObjet wDParamdsCadena2,final WDObjet wDParamdsCadena3,final WDObjet wDParamdsCadena4,final WDObjet wDParamdsCadena5,final WDObjet wDParamdsCadena6,final WDObjet wDParamdsCadena7,final WDObjet wDParamdsCadena8  )
	{
		return fWD_xOuiNon(wDParamdsCadena1,wDParamdsCadena2,wDParamdsCadena3,wDParamdsCadena4,wDParamdsCadena5,wDParamdsCadena6,wDParamdsCadena7,wDParamdsCadena8,new WDChaineA(""));
	}

	/**
	 * Converts a string into lowercase hex, two digits per character. Example: "AB" gives
	 * character codes 65 and 66, formatted with "08x" as "00000041" and "00000042", and the last
	 * two characters give "4142". An empty input returns an empty string.
	 */
	public static WDObjet fWD_valHash(WDObjet pHashin)
	{
		initExecProcGlobale("ValHash");
	    final WDObjet wDValHash=new WDChaineA();
		final WDObjet wDVarHashinLen=new WDEntier();
		try {
			final WDObjet wDHashin=WDParametre.traiterParametre(pHashin,1,false,19);
			wDVarHashinLen.setValeur(WDAPIChaine.taille(wDHashin));
			final WDObjet wDVari=new WDEntier(1);
			while(wDVari.opInfEgal(wDVarHashinLen)) {
				// Keeping only the rightmost two of the eight hex digits means any code above 255
				// loses its high digits.
				wDValHash.setValeur(wDValHash.opPlus(WDAPIChaine.droite(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(wDHashin.extraireChaine(wDVari.getInt())),new WDChaineA("08x").getString()),2)));
				wDVari.opInc();
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDValHash;
	}

	/**
	 * Runs a challenge/response check. A random number up to 999999 is shown as a six-digit ID in
	 * an input dialog, and the call returns true only when the entered code has six characters
	 * whose 5th equals the smallest digit of the ID and whose 6th equals the largest. If the
	 * dialog is cancelled, no check runs and the result keeps its initial value.
	 */
	public static WDObjet fWD_autoritzacioSAT()
	{
		initExecProcGlobale("AutoritzacioSAT");
	    final WDObjet wDVarAutoritzacioSAT=new WDBooleen();
		final WDObjet wDVarRand=new WDEntier();
		final WDObjet wDVarID=new WDChaineA();
		final WDObjet wDVarcodi=new WDChaineA();
		final WDObjet wDVarMinim=new WDEntier();
		final WDObjet wDVarMaxim=new WDEntier();
		try {
			wDVarRand.setValeur(WDAPIDiversSTD.hasard(999999));
			// "06d" pads the random number with leading zeros, so the ID always has six characters
			// and the digit scan below covers positions 1 to 6. For example, 5172 becomes
			// "005172".
			wDVarID.setValeur(WDAPINum.numeriqueVersChaine(wDVarRand,new WDChaineA("06d").getString()));
			WDAPIFenetre.titreSuivant(new WDChaineA("Servicio de Asistencia t\u00e8cnica").getString());
			// The prompt captions come from the multilingual strings. Only a return of 1, the
			// first button, leads to the code check, and the typed code lands in wDVarcodi.
			if (WDAPIDialogue.saisie(WDChaineMultilangue.getString("Nom de la Base de donn\u00e9es (n'utilisez pas d'espaces ni de caract\u00e8res sp\u00e9ciaux tels que des points et des virgules)","Nombre de la Base de datos (no utilizar espacios en blanco ni caracteres especiales como el punto y la coma)","Database Name (do not use spaces or special characters such as dot and comma)","Nom de la base de dades (no utilitzar espais en blanc ni car\u00e0cters especials com el punt i la coma)"),new String[]{WDChaineMultilangue.getString("Cr\u00e9er la base de donn\u00e9es","Crear la Base de datos","Create the Database","Crear la Base de dades"),WDChaineMultilangue.getString("Annuler","Cancelar","Cancel","Cancel\u00b7lar")},new int[]{1,2},0,1,1,"",wDVarcodi,new String[]{wDVarID.getString(),new WDChaineA("\r\n").getString()}).opEgal(1)) {
				// Le code attendu se termine par le plus petit et le plus grand chiffre de l'identifiant
				wDVarMinim.setValeur(9);
				wDVarMaxim.setValeur(0);
				final WDObjet wDVari=new WDEntier(1);
				// Scans the six ID digits, starting from minimum 9 and maximum 0 so that the first
				// digit always replaces both bounds.
				while(wDVari.opInfEgal(6)) {
					if (wDVarID.extraireChaine(wDVari.getInt()).opInf(wDVarMinim)) {
						wDVarMinim.setValeur(wDVarID.extraireChaine(wDVari.getInt()));
					}
					if (wDVarID.extraireChaine(wDVari.getInt()).opSup(wDVarMaxim)) {
						wDVarMaxim.setValeur(wDVarID.extraireChaine(wDVari.getInt()));
					}
					wDVari.opInc();
				}
				// Example: ID "305172" has minimum 0 and maximum 7, so any six-character code
				// ending in "07" passes. "1234" fails the length test and shows the error message.
				if (WDAPIChaine.taille(wDVarcodi).opEgal(6) & wDVarcodi.extraireChaine(5).opEgal(wDVarMinim) & wDVarcodi.extraireChaine(6).opEgal(wDVarMaxim)) {
					wDVarAutoritzacioSAT.setValeur(true);
				} else {
					WDAPIDialogue.info(new WDChaineA("Codigo de Autorización incorrecto").getString());
					wDVarAutoritzacioSAT.setValeur(false);
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarAutoritzacioSAT;
	}

	/**
	 * Second challenge/response form. The ID is an 8-character base-36 string from SATGenerarID,
	 * and the entered code is accepted when, after upper-casing, it is 8 characters long and its
	 * characters 7 to 8 equal SATDigitsControl computed over the whole 8-character ID.
	 */
	public static WDObjet fWD_sATAutoritzarOperacio()
	{
		initExecProcGlobale("SATAutoritzarOperacio");
	    final WDObjet wDVarATAutoritzarOperacio=new WDBooleen();
		final WDObjet wDVarID=new WDChaineA();
		final WDObjet wDVarcodi=new WDChaineA();
		try {
			wDVarID.setValeur(fWD_sATGenerarID());
			WDAPIFenetre.titreSuivant(new WDChaineA("Servicio de Asistencia t\u00e8cnica").getString());
			if (WDAPIDialogue.saisie(WDChaineMultilangue.getString("Nom de la Base de donn\u00e9es (n'utilisez pas d'espaces ni de caract\u00e8res sp\u00e9ciaux tels que des points et des virgules)","Nombre de la Base de datos (no utilizar espacios en blanco ni caracteres especiales como el punto y la coma)","Database Name (do not use spaces or special characters such as dot and comma)","Nom de la base de dades (no utilitzar espais en blanc ni car\u00e0cters especials com el punt i la coma)"),new String[]{WDChaineMultilangue.getString("Cr\u00e9er la base de donn\u00e9es","Crear la Base de datos","Create the Database","Crear la Base de dades"),WDChaineMultilangue.getString("Annuler","Cancelar","Cancel","Cancel\u00b7lar")},new int[]{1,2},0,1,1,"",wDVarcodi,new String[]{wDVarID.getString(),new WDChaineA("\r\n").getString()}).opEgal(1)) {
				// Upper-casing makes the check case-insensitive, which matters because the digit
				// alphabet contains only uppercase letters.
				wDVarcodi.setValeur(WDAPIChaine.majuscule(wDVarcodi));
				// The control is recomputed from the full 8-character ID, check characters
				// included, so it generally differs from the two characters at the end of the ID.
				if (WDAPIChaine.taille(wDVarcodi).opEgal(8) & fWD_sATDigitsControl(wDVarID).opEgal(wDVarcodi.extraireSousChaine(7,8))) {
					wDVarATAutoritzarOperacio.setValeur(true);
				} else {
					WDAPIDialogue.info(new WDChaineA("Codigo de Autorización incorrecto").getString());
					wDVarATAutoritzarOperacio.setValeur(false);
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarATAutoritzarOperacio;
	}

	/**
	 * Builds an 8-character ID: six random characters from the 36-character alphabet 0-9A-Z,
	 * followed by the two check characters that SATDigitsControl computes over those six.
	 */
	public static WDObjet fWD_sATGenerarID()
	{
		initExecProcGlobale("SATGenerarID");
		final WDObjet wDVarBase=new WDEntier();
		final WDObjet wDVarPrimers=new WDEntier();
		final WDObjet wDVarDigits=new WDChaineA();
		final WDObjet wDVarSortida=new WDChaineA();
		final WDObjet wDVarind=new WDEntier();
		try {
			wDVarBase.setValeur(36);
			wDVarPrimers.setValeur(1);
			wDVarDigits.setValeur("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
			// Seeds the random generator before drawing the six positions.
			WDAPIDiversSTD.initHasard();
			for (int ind = 0; ind < 6; ind++)
			{
				// Draws a 1-based position from 1 to 36, matching the character positions used by
				// extraireChaine on the alphabet.
				wDVarind.setValeur(WDAPIDiversSTD.hasard(1,36));
				wDVarSortida.setValeur(wDVarSortida.opPlus(wDVarDigits.extraireChaine(wDVarind.getInt())));
			}
			wDVarSortida.setValeur(wDVarSortida.opPlus(fWD_sATDigitsControl(wDVarSortida)));
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarSortida;
	}

	/**
	 * Computes two check characters from a 6- or 8-character string over the alphabet 0-9A-Z. Any
	 * other length, or any character outside the alphabet, returns an empty string.
	 */
	public static WDObjet fWD_sATDigitsControl(WDObjet pHashin)
	{
		initExecProcGlobale("SATDigitsControl");
	    final WDObjet wDVarATDigitsControl=new WDChaineA();
		final WDObjet wDVarsL=new WDEntier();
		final WDObjet wDVarMinim=new WDEntier();
		final WDObjet wDVarMaxim=new WDEntier();
		final WDObjet wDVarDigits=new WDChaineA();
		final WDObjet wDVarind=new WDEntier();
		try {
			final WDObjet wDHashin=WDParametre.traiterParametre(pHashin,1,false,19);
			wDVarsL.setValeur(WDAPIChaine.taille(wDHashin));
			// Lengths other than 6 and 8 return empty. An empty control never matches two code
			// characters, so callers reject those inputs.
			if (wDVarsL.opDiff(6) & wDVarsL.opDiff(8)) {
				return new WDChaineA("");
			}
			wDVarMinim.setValeur(36);
			wDVarMaxim.setValeur(1);
			wDVarDigits.setValeur("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
			final WDObjet wDVari=new WDEntier(1);
			while(wDVari.opInfEgal(wDVarsL)) {
				// Position is 1-based in the alphabet ('0'=1, '9'=10, 'A'=11, 'Z'=36). A character
				// not found gives 0, and that ends the call with an empty result.
				wDVarind.setValeur(WDAPIChaine.position(wDVarDigits,wDHashin.extraireChaine(wDVari.getInt())));
				if (wDVarind.opInfEgal(0)) {
					return new WDChaineA("");
				}
				if (wDVarind.opInf(wDVarMinim)) {
					wDVarMinim.setValeur(wDVarind);
				}
				if (wDVarind.opSup(wDVarMaxim)) {
					wDVarMaxim.setValeur(wDVarind);
				}
				wDVari.opInc();
			}
			// Each bound is shifted down by one position, with 1 wrapping to 36, so each check
			// character is the alphabet character just before the minimum or maximum character.
			if (wDVarMinim.opEgal(1)) {
				wDVarMinim.setValeur(36);
			} else {
				wDVarMinim.setValeur(wDVarMinim.opMoins(1));
			}
			if (wDVarMaxim.opEgal(1)) {
				wDVarMaxim.setValeur(36);
			} else {
				wDVarMaxim.setValeur(wDVarMaxim.opMoins(1));
			}
			// Example: "ABC123" has positions 11,12,13,2,3,4, so minimum 2 and maximum 13.
			// Shifted, they become 1 and 12, giving "0B". For "A3B9Z0" the minimum 1 wraps to 36
			// and the maximum 36 becomes 35, giving "ZY".
			wDVarATDigitsControl.setValeur(wDVarDigits.extraireChaine(wDVarMinim.getInt()).opPlus(wDVarDigits.extraireChaine(wDVarMaxim.getInt())));
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarATDigitsControl;
	}

	/**
	 * Formats a number as text, but returns an empty string for zero. The report therefore shows
	 * blank cells instead of zero values. An empty format code falls back to the default
	 * conversion.
	 */
	public static WDObjet fWD_xNumeriqueVersChaine(WDObjet pNum,final WDObjet pCodisFormat  )
	{
		initExecProcGlobale("XNumeriqueVersChaine");
	    try {
			final WDObjet wDParamdNum=WDParametre.traiterParametre(pNum,1,true,0);
			final WDObjet wDParamdsCodisFormat=WDParametre.traiterParametre(pCodisFormat,2,true,19);
			if (wDParamdNum.opEgal(0)) {
				return new WDChaineA("");
			} else {
				if (wDParamdsCodisFormat.opEgal("")) {
					return WDAPINum.numeriqueVersChaine(wDParamdNum);
				} else {
					return WDAPINum.numeriqueVersChaine(wDParamdNum,wDParamdsCodisFormat.getString());
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * One-argument form using the default number formatting.
	 */
	public static WDObjet fWD_xNumeriqueVersChaine(WDObjet wDParamdNum  )
	{
		return fWD_xNumeriqueVersChaine(wDParamdNum,new WDChaineA(""));
	}

	/**
	 * Restores the saved language code, defaulting to 7, applies it as the active nation, and
	 * extracts Inventario.html from the resources. This must run before EmissioInventari, which
	 * loads that file by the same name.
	 */
	public static void fWD_inicialitzacio_Android()
	{
		initExecProcGlobale("Inicialitzacio_Android");
		try {
			// The stored "Llengua" value is kept in the project-wide
			// GWDPinventario.vWD_LlenguaActiva so other code can read the active language.
			GWDPinventario.vWD_LlenguaActiva.setValeur(WDAPIPersist.chargeParametre(new WDChaineA("Llengua").getString(),new WDEntier(7).getString()));
			WDAPIVM.nation(GWDPinventario.vWD_LlenguaActiva.getInt());
			WDAPIFichier.fExtraitRessource(new WDChaineA("Inventario.html").getString());
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Renders the inventory as HTML from the Inventario.html template, writes it to a file named
	 * after the current date and time, and opens it in the VisorHTML window. Filtre "T" keeps
	 * every row, "S" keeps rows with zero Unidades and "C" keeps rows with non-zero Unidades.
	 * Returns true only when the file was saved and opened.
	 */
	public static WDObjet fWD_emissioInventari(WDObjet pFiltre)
	{
		initExecProcGlobale("EmissioInventari");
	    final WDObjet wDVarEmissioInventari=new WDBooleen();
		final WDObjet wDVarHTML=new WDEntier();
		final WDObjet wDVarCabecera=new WDEntier();
		final WDObjet wDVarCabeceraFi=new WDEntier();
		final WDObjet wDVarLinia=new WDEntier();
		final WDObjet wDVarLiniaFi=new WDEntier();
		final WDObjet wDVarPeu=new WDEntier();
		final WDObjet wDVarPeuFi=new WDEntier();
		final WDObjet wDVarLiniesPerPag=new WDEntier();
		final WDObjet wDVarsortida=new WDChaineA();
		final WDObjet wDVarNovaPag=new WDBooleen();
		final WDObjet wDVarFitxerPlantilla=new WDChaineA();
		final WDObjet wDVarPlantilla=new WDBuffer();
		final WDObjet wDVari=new WDEntier();
		final WDObjet wDVarLiniaActual=new WDChaineA();
		final WDObjet wDVarPeuActual=new WDChaineA();
		final WDObjet wDVarLin=new WDChaineA();
		final WDObjet wDVarNumLinies=new WDEntier();
		final WDObjet wDVarPaginaTotal=new WDEntier();
		final WDObjet wDVarTotal=new WDReel();
		final WDObjet vWD_RLinDoc=new WDSourceDonnees("RLinDoc");
		final WDObjet wDVarLinWork=new WDChaineA();
		final WDObjet wDVarInicioBloque=new WDEntier();
		final WDObjet wDVarFinBloque=new WDEntier();
		final WDObjet wDVarCapcalera=new WDChaineA();
		final WDObjet wDVarCosLinia=new WDChaineA();
		final WDObjet wDVarPeuParcial=new WDChaineA();
		final WDObjet wDVarLiniaBuida=new WDChaineA();
		final WDObjet wDVarFitxer=new WDChaineA();
		try {
			// On a device with no storage card the report is refused before any work. The
			// simulator skips this check.
			if (!WDAPIVM.enModeSimulateur().getBoolean() & fWD_tarjaMemoria().opEgal("")) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("Cet appareil n'a pas de stockage externe ou mémoire SD","Este dispositivo no dispone de espacio de almacenamiento externo o memoria SD","This device has no external storage or SD memory","Aquest dispositiu no disposa de espai d'emmagatzemament extern o memoria SD"),new String[]{WDChaineMultilangue.getString("Afin de délivrer des documents de vente, il est nécessaire d'avoir","Para poder emitir documentos de venta es indispensable disponer de ella","In order to issue sales documents it is necessary to have","Per poder emetre documents de venda és indispensable disposar-ne")});
				return new WDBooleen(false);
			}
			WDAPIFenetre.titreSuivant(new WDChaineA("Emitiendo Inventario ").getString());
			// The hourglass shown here is switched off on the template-error path and on both save
			// outcomes.
			WDAPIDivers.sablier(true);
			wDVarFitxerPlantilla.setValeur("Inventario.html");
			// The template is read from the file extracted by Inicialitzacio_Android, and each
			// section marker's position is recorded.
			wDVarPlantilla.setValeur(WDAPIFichier.fChargeTexte(wDVarFitxerPlantilla.getString()));
			wDVarHTML.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("<html>")));
			wDVarCabecera.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("<! CABECERA>")));
			wDVarCabeceraFi.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("<! FIN CABECERA>")));
			wDVarLinia.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("<! LINEA>")));
			wDVarLiniaFi.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("<! FIN LINEA>")));
			wDVarPeu.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("<! PIE>")));
			wDVarPeuFi.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("<! FIN PIE>")));
			// Missing any of the six markers stops with an "invalid template" message. The <html>
			// marker is not checked here.
			if (wDVarCabecera.opEgal(0) | wDVarCabeceraFi.opEgal(0) | wDVarLinia.opEgal(0) | wDVarLiniaFi.opEgal(0) | wDVarPeu.opEgal(0) | wDVarPeuFi.opEgal(0)) {
				WDAPIDivers.sablier(false);
				WDAPIDialogue.info(new WDChaineA("Plantilla inválida").getString(),new String[]{new WDChaineA("No se han podido localizar los indicadores de las secciones del formato").getString()});
				return new WDBooleen(false);
			}
			// "LineasDetalle=" is 14 characters long, so the two characters right after it hold
			// the page size. For example, "LineasDetalle=25" gives 25. Without the tag the size
			// stays 0 and no paging or padding happens.
			wDVari.setValeur(WDAPIChaine.position(wDVarPlantilla,new WDChaineA("LineasDetalle=")));
			if (wDVari.opSup(0)) {
				wDVarLiniesPerPag.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(wDVarPlantilla,wDVari.opPlus(14).getInt(),2)));
			}
			// These copies of the line and footer blocks have every placeholder %01% to %98%
			// replaced by "&nbsp". They serve as blank padding lines and as the footer that closes
			// each full page.
			wDVarLiniaActual.setValeur(wDVarPlantilla.extraireSousChaine(wDVarLinia.getInt(),wDVarLiniaFi.opMoins(1).getInt()));
			wDVarPeuActual.setValeur(wDVarPlantilla.extraireSousChaine(wDVarPeu.getInt(),wDVarPeuFi.opMoins(1).getInt()));
			wDVari.setValeur(1);
			// Replaces every placeholder %01% to %98% in these copies, so blank padding lines and
			// page-closing footers show no data.
			while (wDVari.opInfEgal(98)) {
				wDVarLin.setValeur(new WDChaineA("%").opPlus(WDAPINum.numeriqueVersChaine(wDVari,new WDChaineA("02d").getString())).opPlus("%"));
				if (WDAPIChaine.chaineOccurrence(wDVarPeuActual,wDVarLin).opSup(0)) {
					wDVarPeuActual.setValeur(WDAPIChaine.remplace(wDVarPeuActual,wDVarLin,new WDChaineA("&nbsp")));
				}
				if (WDAPIChaine.chaineOccurrence(wDVarLiniaActual,wDVarLin).opSup(0)) {
					wDVarLiniaActual.setValeur(WDAPIChaine.remplace(wDVarLiniaActual,wDVarLin,new WDChaineA("&nbsp")));
				}
				wDVari.opInc();
			}
			// Output starts with the template text from <html> up to just before the header
			// marker.
			wDVarsortida.setValeur(wDVarPlantilla.extraireSousChaine(wDVarHTML.getInt(),wDVarCabecera.opMoins(1).getInt()));
			wDVarPaginaTotal.setValeur(0);
			wDVarTotal.setValeur(0);
			// Reads every Inventario row in query order and filters in memory.
			WDAPIHF.hExecuteRequeteSQL(vWD_RLinDoc,new WDChaineA("SELECT * FROM Inventario").getString());
			WDAPIHF.hLitPremier(vWD_RLinDoc);
			while (!WDAPIHF.hEnDehors(vWD_RLinDoc).getBoolean()) {
				// & binds tighter than |, so this reads as T, or S with zero units, or C with
				// non-zero units. Any other filter value keeps no rows.
				if (pFiltre.opEgal("T") | pFiltre.opEgal("S") & vWD_RLinDoc.get("Unidades").opEgal(0) | pFiltre.opEgal("C") & vWD_RLinDoc.get("Unidades").opDiff(0)) {
					wDVarNovaPag.setValeur(false);
					wDVarNumLinies.setValeur(wDVarNumLinies.opPlus(1));
					if (wDVarLiniesPerPag.opDiff(0) & wDVarNumLinies.opMoins(1).opMod(wDVarLiniesPerPag).opEgal(0)) {
						wDVarNovaPag.setValeur(true);
						wDVarPaginaTotal.setValeur(wDVarPaginaTotal.opPlus(1));
					}
					// Takes the template from the header marker through the footer end marker, so
					// a single substitution pass fills the header, line and footer blocks at once.
					wDVarLinWork.setValeur(wDVarPlantilla.extraireSousChaine(wDVarCabecera.getInt(),wDVarPeuFi.opPlus(11).getInt()));
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%01%"),vWD_RLinDoc.get("CodigoBarras")));
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%02%"),vWD_RLinDoc.get("CodigoProducto")));
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%03%"),fWD_xCadenaAHTML(vWD_RLinDoc.get("Titulo"))));
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%04%"),fWD_xNumeriqueVersChaine(vWD_RLinDoc.get("Unidades"),new WDChaineA("10,2fS"))));
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%05%"),fWD_xNumeriqueVersChaine(vWD_RLinDoc.get("Precio"),new WDChaineA("10,2fS"))));
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%06%"),fWD_xNumeriqueVersChaine(vWD_RLinDoc.get("Importe"),new WDChaineA("10,2fS"))));
					// %91% receives today's date as JJ-MM-AA and %92% the running total including
					// this row, so each partial footer shows the total up to its row.
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%91%"),fWD_xDateVersChaine(WDAPIDate.dateDuJour(),new WDChaineA("JJ-MM-AA"))));
					wDVarTotal.setValeur(wDVarTotal.opPlus(vWD_RLinDoc.get("Importe")));
					wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%92%"),fWD_xNumeriqueVersChaine(wDVarTotal,new WDChaineA("10,2fS"))));
					// Cuts the filled header, line body and partial footer back out of the working
					// copy by their markers.
					wDVarInicioBloque.setValeur(WDAPIChaine.position(wDVarLinWork,new WDChaineA("<! CABECERA>")));
					wDVarFinBloque.setValeur(WDAPIChaine.position(wDVarLinWork,new WDChaineA("<! FIN CABECERA>")));
					wDVarCapcalera.setValeur(wDVarLinWork.extraireSousChaine(wDVarInicioBloque.getInt(),wDVarFinBloque.opMoins(1).getInt()));
					wDVarInicioBloque.setValeur(WDAPIChaine.position(wDVarLinWork,new WDChaineA("<! LINEA>")));
					wDVarFinBloque.setValeur(WDAPIChaine.position(wDVarLinWork,new WDChaineA("<! FIN LINEA>")));
					wDVarCosLinia.setValeur(wDVarLinWork.extraireSousChaine(wDVarInicioBloque.getInt(),wDVarFinBloque.opMoins(1).getInt()));
					wDVarInicioBloque.setValeur(WDAPIChaine.position(wDVarLinWork,new WDChaineA("<! PIE>")));
					wDVarFinBloque.setValeur(WDAPIChaine.position(wDVarLinWork,new WDChaineA("<! FIN PIE>")));
					wDVarPeuParcial.setValeur(wDVarLinWork.extraireSousChaine(wDVarInicioBloque.getInt(),wDVarFinBloque.opMoins(1).getInt()));
					if (wDVarNovaPag.getBoolean()) {
						// Except on the first page, the blanked footer closes the previous page
						// before the new header is added.
						if (wDVarNumLinies.opSup(1)) {
							wDVarsortida.setValeur(wDVarsortida.opPlus(wDVarPeuActual));
						}
						wDVarsortida.setValeur(wDVarsortida.opPlus(wDVarCapcalera));
					}
					// Rows alternate background colour by their count among kept rows: even rows
					// get #FFEDDC and odd rows #FFFFFF.
					if (wDVarNumLinies.opMod(2).opEgal(0)) {
						wDVarCosLinia.setValeur(WDAPIChaine.remplace(wDVarCosLinia,new WDChaineA("%COLORFILA%"),new WDChaineA("#FFEDDC")));
					} else {
						wDVarCosLinia.setValeur(WDAPIChaine.remplace(wDVarCosLinia,new WDChaineA("%COLORFILA%"),new WDChaineA("#FFFFFF")));
					}
					wDVarsortida.setValeur(wDVarsortida.opPlus(wDVarCosLinia));
				}
				WDAPIHF.hLitSuivant(vWD_RLinDoc);
			}
			// Complète la dernière page avec des lignes vides
			if (wDVarLiniesPerPag.opDiff(0)) {
				wDVari.setValeur(wDVarNumLinies.opPlus(1));
				while (wDVari.opInfEgal(wDVarPaginaTotal.opMult(wDVarLiniesPerPag))) {
					if (wDVari.opMod(2).opEgal(0)) {
						wDVarLiniaBuida.setValeur(WDAPIChaine.remplace(wDVarLiniaActual,new WDChaineA("%COLORFILA%"),new WDChaineA("#FFEDDC")));
					} else {
						wDVarLiniaBuida.setValeur(WDAPIChaine.remplace(wDVarLiniaActual,new WDChaineA("%COLORFILA%"),new WDChaineA("#FFFFFF")));
					}
					wDVarsortida.setValeur(wDVarsortida.opPlus(wDVarLiniaBuida));
					wDVari.opInc();
				}
			}
			// The partial footer from the last kept row closes the report. With no kept rows it is
			// empty.
			wDVarsortida.setValeur(wDVarsortida.opPlus(wDVarPeuParcial));
			// The remainder after the footer marker gets %92% formatted directly, so unlike the
			// per-row cells a zero total still prints as a number here.
			wDVarLinWork.setValeur(wDVarPlantilla.extraireFinChaine(wDVarPeuFi.getInt()));
			wDVarLinWork.setValeur(WDAPIChaine.remplace(wDVarLinWork,new WDChaineA("%92%"),WDAPINum.numeriqueVersChaine(wDVarTotal,new WDChaineA("10,2fS").getString())));
			wDVarsortida.setValeur(wDVarsortida.opPlus(wDVarLinWork));
			// The file name is "inventario_", the date as AAAAMMJJ, "_", the time as HHMM and
			// ".html". Two reports in the same minute share a name.
			wDVarFitxer.setValeur(new WDChaineA("inventario_").opPlus(fWD_xDateVersChaine(WDAPIDate.dateDuJour(),new WDChaineA("AAAAMMJJ"))).opPlus("_").opPlus(WDAPIDate.heureVersChaine(WDAPIDate.maintenant(),new WDChaineA("HHMM").getString())).opPlus(".html"));
			// On a device the name is prefixed with the card folder. In the simulator it stays
			// relative.
			if (fWD_tarjaMemoria().opDiff("")) {
				wDVarFitxer.setValeur(fWD_tarjaMemoria().opPlus(wDVarFitxer));
			}
			if (WDAPIFichier.fSauveTexte(wDVarFitxer.getString(),wDVarsortida).getBoolean()) {
				// The viewer window receives the saved file name as its parameter.
				WDAPIFenetre.ouvreFille(GWDPinventario.ms_Project.mWD_VisorHTML,new WDObjet[]{wDVarFitxer});
				WDAPIDivers.sablier(false);
				wDVarEmissioInventari.setValeur(true);
			} else {
				WDAPIDialogue.info(new WDChaineA("Error generant informe").getString());
				WDAPIDivers.sablier(false);
				wDVarEmissioInventari.setValeur(false);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarEmissioInventari;
	}

	/**
	 * Formats a date with the given format, returning an empty string when the date is not valid,
	 * so empty or malformed dates produce blank text instead of an error.
	 */
	public static WDObjet fWD_xDateVersChaine(WDObjet pData,final WDObjet pFormat  )
	{
		initExecProcGlobale("XDateVersChaine");
	    final WDObjet wDVarxDateVersChaine=new WDChaineA();
		try {
			final WDObjet wDParamdtData=WDParametre.traiterParametre(pData,1,true,19);
			final WDObjet wDParamdsFormat=WDParametre.traiterParametre(pFormat,2,false,19);
			if (WDAPIDate.dateValide(wDParamdtData).getBoolean()) {
				wDVarxDateVersChaine.setValeur(WDAPIDate.dateVersChaine(wDParamdtData,wDParamdsFormat.getString()));
			} else {
				wDVarxDateVersChaine.setValeur("");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarxDateVersChaine;
	}

	/**
	 * Replaces the listed accented Latin letters with their named HTML entities, for example
	 * "Ñandú" becomes "&Ntilde;and&uacute;". Any other character, including markup characters,
	 * passes through unchanged.
	 */
	public static WDObjet fWD_xCadenaAHTML(WDObjet pCadena)
	{
		initExecProcGlobale("XCadenaAHTML");
		WDObjet wDVarCadenaAHTML;
	    try {
			wDVarCadenaAHTML=WDParametre.traiterParametre(pCadena,1,false,19);
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("À"),new WDChaineA("&Agrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Á"),new WDChaineA("&Aacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Â"),new WDChaineA("&Acirc;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Ç"),new WDChaineA("&Ccedil;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("È"),new WDChaineA("&Egrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("É"),new WDChaineA("&Eacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Ì"),new WDChaineA("&Igrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Í"),new WDChaineA("&Iacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Ñ"),new WDChaineA("&Ntilde;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Ò"),new WDChaineA("&Ograve;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Ó"),new WDChaineA("&Oacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Ù"),new WDChaineA("&Ugrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("Ú"),new WDChaineA("&Uacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("à"),new WDChaineA("&agrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("á"),new WDChaineA("&aacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("â"),new WDChaineA("&acirc;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ç"),new WDChaineA("&ccedil;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("è"),new WDChaineA("&egrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("é"),new WDChaineA("&eacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ê"),new WDChaineA("&ecirc;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ì"),new WDChaineA("&igrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("í"),new WDChaineA("&iacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("î"),new WDChaineA("&icirc;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ï"),new WDChaineA("&iuml;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ñ"),new WDChaineA("&ntilde;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ò"),new WDChaineA("&ograve;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ó"),new WDChaineA("&oacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ô"),new WDChaineA("&ocirc;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ù"),new WDChaineA("&ugrave;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ú"),new WDChaineA("&uacute;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("û"),new WDChaineA("&ucirc;")));
			wDVarCadenaAHTML.setValeur(WDAPIChaine.remplace(wDVarCadenaAHTML,new WDChaineA("ü"),new WDChaineA("&uuml;")));
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarCadenaAHTML;
	}

	/**
	 * Deletes every file named code_*.* in the documents folder. The folder is relative in the
	 * simulator and under the storage card's inventario/documentos/ on a device.
	 */
	public static void fWD_documentsAssociatsEsborrar(WDObjet pCodi)
	{
		initExecProcGlobale("DocumentsAssociatsEsborrar");
		final WDObjet wDVarRuta=new WDChaineA();
		final WDObjet wDVarRutaTemp=new WDChaineA();
		final WDObjet wDVarFitxers=new WDChaineA();
		try {
			final WDObjet wDParamdsfcodi=WDParametre.traiterParametre(pCodi,1,false,19);
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				wDVarRuta.setValeur(new WDChaineA("documentos\\").opPlus(wDParamdsfcodi).opPlus("_*.*"));
			} else {
				// When TarjaMemoria returns empty, the path becomes relative,
				// inventario/documentos/code_*.*.
				wDVarRuta.setValeur(fWD_tarjaMemoria().opPlus("inventario/documentos/").opPlus(wDParamdsfcodi).opPlus("_*.*"));
			}
			wDVarRutaTemp.setValeur(wDVarRuta);
			// The file list comes back as one CRLF-separated string, which the loop below splits.
			wDVarFitxers.setValeur(WDAPIFichier.fListeFichier(wDVarRutaTemp.getString(),new WDEntier(5)));
			IWDParcours wDParcourswDVarFitxers = null;
			try
			{
				// Iterates over each CRLF-separated entry. finParcours in the inner finally
				// releases the iteration even if a delete throws.
				wDParcourswDVarFitxers = WDParcoursSousChaine.pourTout(new WDChaineA(),wDVarFitxers.getString(),new WDChaineA("\r\n").getString(),2);
				while (wDParcourswDVarFitxers.testParcours()) {
					WDAPIFichier.fSupprime(wDParcourswDVarFitxers.getVariableParcours().getString());
				}
			}
			finally
			{
				if(wDParcourswDVarFitxers!=null)
				{
					wDParcourswDVarFitxers.finParcours();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Renames every file named oldcode_*.* in the documents folder so that its name starts with
	 * the new code instead, using the same folder rules as DocumentsAssociatsEsborrar.
	 */
	public static void fWD_documentsAssociatsModificarCodi(WDObjet pCodiAntic,final WDObjet pCodiNou  )
	{
		initExecProcGlobale("DocumentsAssociatsModificarCodi");
		final WDObjet wDVarRuta=new WDChaineA();
		final WDObjet wDVarRutaTemp=new WDChaineA();
		final WDObjet wDVarrutaantiga=new WDChaineA();
		final WDObjet wDVarNourutaantiga=new WDChaineA();
		try {
			final WDObjet wDParamdsfcodiantic=WDParametre.traiterParametre(pCodiAntic,1,false,19);
			final WDObjet wDParamdsfcodinou=WDParametre.traiterParametre(pCodiNou,2,false,19);
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				wDVarRuta.setValeur(new WDChaineA("documentos\\").opPlus(wDParamdsfcodiantic).opPlus("_*.*"));
			} else {
				wDVarRuta.setValeur(fWD_tarjaMemoria().opPlus("inventario/documentos/").opPlus(wDParamdsfcodiantic).opPlus("_*.*"));
			}
			wDVarRutaTemp.setValeur(wDVarRuta);
			wDVarrutaantiga.setValeur(WDAPIFichier.fListeFichier(wDVarRutaTemp.getString(),new WDEntier(5)));
			IWDParcours wDParcourswDVarrutaantiga = null;
			try
			{
				wDParcourswDVarrutaantiga = WDParcoursSousChaine.pourTout(new WDChaineA(),wDVarrutaantiga.getString(),new WDChaineA("\r\n").getString(),2);
				while (wDParcourswDVarrutaantiga.testParcours()) {
					// The match includes the "documentos/" prefix, so only the code right after
					// the folder changes. For example, ".../documentos/A12_1.jpg" with new code
					// "B7" becomes ".../documentos/B7_1.jpg".
					wDVarNourutaantiga.setValeur(WDAPIChaine.remplace(wDParcourswDVarrutaantiga.getVariableParcours(),new WDChaineA("documentos/").opPlus(wDParamdsfcodiantic),new WDChaineA("documentos/").opPlus(wDParamdsfcodinou)));
					WDAPIFichier.fRenomme(wDParcourswDVarrutaantiga.getVariableParcours().getString(),wDVarNourutaantiga.getString());
				}
			}
			finally
			{
				if(wDParcourswDVarrutaantiga!=null)
				{
					wDParcourswDVarrutaantiga.finParcours();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Counts the files named code_*.* in the documents folder.
	 */
	public static WDObjet fWD_documentsAssociatsComptador(WDObjet pCodi)
	{
		initExecProcGlobale("DocumentsAssociatsComptador");
		final WDObjet wDVarRuta=new WDChaineA();
		final WDObjet wDVarRutaTemp=new WDChaineA();
		final WDObjet wDVarFitxers=new WDChaineA();
		try {
			final WDObjet wDPcodi=WDParametre.traiterParametre(pCodi,1,true,19);
			if (WDAPIVM.enModeSimulateur().getBoolean()) {
				wDVarRuta.setValeur(new WDChaineA("documentos\\").opPlus(wDPcodi).opPlus("_*.*"));
			} else {
				wDVarRuta.setValeur(fWD_tarjaMemoria().opPlus("inventario/documentos/").opPlus(wDPcodi).opPlus("_*.*"));
			}
			wDVarRutaTemp.setValeur(wDVarRuta);
			wDVarFitxers.setValeur(WDAPIFichier.fListeFichier(wDVarRutaTemp.getString(),new WDEntier(5)));
			// An empty listing means no files, so the result is 0. Otherwise the count is
			// separators plus one: three files give two CRLFs, so the result is 3.
			if (wDVarFitxers.opEgal("")) {
				return new WDEntier(0);
			}
			return WDAPIChaine.chaineOccurrence(wDVarFitxers,new WDChaineA("\r\n")).opPlus(1);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns the row count of a table through the shared connection LaMevaConnexio, or 0 when the
	 * query fails or returns no row.
	 */
	public static WDObjet fWD_numeroRegistres(WDObjet pTaula)
	{
		initExecProcGlobale("NumeroRegistres");
	    final WDObjet wDVarnumeroRegistres=new WDEntier();
		final WDObjet vWD_RSNumeroDeRegistros=new WDSourceDonnees("ReqNumRegs");
		try {
			final WDObjet wDPtaula=WDParametre.traiterParametre(pTaula,1,true,19);
			wDVarnumeroRegistres.setValeur(0);
			// The table name is concatenated directly into the COUNT(*) query and read back
			// through the NumeroRegs alias.
			if (WDAPIHF.hExecuteRequeteSQL(vWD_RSNumeroDeRegistros,WDAPIHF.getConnexion("LaMevaConnexio").getString(),4,new WDChaineA("SELECT COUNT(*) AS NumeroRegs FROM ").opPlus(wDPtaula).getString()).opEgal(true)) {
				if (WDAPIHF.hLitPremier(vWD_RSNumeroDeRegistros).getBoolean()) {
					wDVarnumeroRegistres.setValeur(vWD_RSNumeroDeRegistros.get("NumeroRegs"));
				}
			}
			// The query declaration is cancelled whatever the outcome, so the data source name can
			// be reused on the next call.
			WDAPIHF.hAnnuleDeclaration(vWD_RSNumeroDeRegistros);
		}
		finally
		{
			finExecProcGlobale();
		}
		return wDVarnumeroRegistres;
	}

	/**
	 * Points LaMevaConnexio at an SQLite file, assigns all data files to it, and brings the schema
	 * to user_version 1. A new file gets version 1 directly; version 0 gets the Precio and Importe
	 * columns added before being stamped 1. It then sets the menu title and saves the path
	 * encrypted under "BaseDeDatosActiva". Returns false only on the early exits.
	 */
	public static WDObjet fWD_connectaBaseDades(WDObjet pRuta,final WDObjet pConEspera  )
	{
		initExecProcGlobale("ConnectaBaseDades");
		final WDObjet wDVarversio=new WDChaineA();
		final WDObjet vWD_sdReqVerdb=new WDSourceDonnees("sdReqVerdb");
		final WDObjet wDVarApliCaParamDeSistema=new WDChaineA();
		final WDObjet wDVarTitol=new WDChaineA();
		try {
			final WDObjet wDParamsRuta=WDParametre.traiterParametre(pRuta,1,true,19);
			final WDObjet wDPConEspera=WDParametre.traiterParametre(pConEspera,2,true,1);
			// Version gratuite : base de données fixe dans le répertoire des données
			if (new WDEntier(25).opSup(0)) {
				// Because 25 > 0 holds, the path is always the data folder plus "inventario.db",
				// whatever the caller passed.
				wDParamsRuta.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("inventario.db"));
			} else {
				if (wDParamsRuta.opEgal("")) {
					wDParamsRuta.setValeur(WDAPICrypt.decrypte(WDAPIPersist.chargeParametre(new WDChaineA("BaseDeDatosActiva").getString()),new WDChaineA("_crypt_key_placeholder_").getString()));
					if (wDParamsRuta.opEgal("")) {
						wDParamsRuta.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepDonnees().getString()).opPlus("inventario.db"));
					}
				}
			}
			// The name is the last path segment with ".db" and a leading "inv_" removed. For
			// example, ".../inv_tienda.db" gives "tienda" and ".../inventario.db" gives
			// "inventario".
			GWDPinventario.vWD_gbNombreBaseDeDatos.setValeur(WDAPIChaine.extraitChaine(wDParamsRuta,1,GWDPinventario.vWD_gbSeparadorCarpetes,1));
			GWDPinventario.vWD_gbNombreBaseDeDatos.setValeur(WDAPIChaine.extraitChaine(GWDPinventario.vWD_gbNombreBaseDeDatos,1,new WDChaineA(".db"),0));
			if (GWDPinventario.vWD_gbNombreBaseDeDatos.extraireSousChaine(1,4).opEgal("inv_")) {
				GWDPinventario.vWD_gbNombreBaseDeDatos.setValeur(GWDPinventario.vWD_gbNombreBaseDeDatos.extraireFinChaine(5));
			}
			// Unless ConEspera is true, a database other than "inventario" whose file is missing
			// returns false without connecting.
			if (!wDPConEspera.getBoolean() & GWDPinventario.vWD_gbNombreBaseDeDatos.opDiff("inventario") && !WDAPIFichier.fFichierExiste(wDParamsRuta.getString()).getBoolean()) {
				return new WDBooleen(false);
			}
			// An SQLite connection is described at the path, and any failure shows the error
			// details and returns false.
			if (WDAPIHF.hDecritConnexion(WDAPIHF.getConnexion("LaMevaConnexio"),new WDChaineA("").getString(),new WDChaineA("").getString(),wDParamsRuta.getString(),new WDChaineA("").getString(),new WDChaineA("WinDevSQLite").getString(),3).opEgal(false)) {
				WDAPIDialogue.erreur(new WDChaineA("Error en HDecritConnexion").getString(),new String[]{WDAPIHF.hErreurInfo(1070).getString()});
				return new WDBooleen(false);
			}
			// "*" assigns every data file to this connection, which the creation and query steps
			// below rely on.
			if (WDAPIHF.hChangeConnexion(new WDChaineA("*"),WDAPIHF.getConnexion("LaMevaConnexio")).opEgal(false)) {
				WDAPIDialogue.erreur(new WDChaineA("Error en HChangeConnexion").getString(),new String[]{WDAPIHF.hErreurInfo(1070).getString()});
				return new WDBooleen(false);
			}
			// A missing file is created through hCreationSiInexistant and then stamped version 1,
			// through the HF query in the simulator or JExecutaSQL on a device.
			if (!WDAPIFichier.fFichierExiste(wDParamsRuta.getString()).getBoolean()) {
				WDAPIHF.hCreationSiInexistant(new WDChaineA("*"));
				if (WDAPIVM.enModeSimulateur().getBoolean()) {
					if (!WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ActualitzaVersioDB"),WDAPIHF.getConnexion("LaMevaConnexio").getString(),4,new WDChaineA("pragma user_version=1").getString()).getBoolean()) {
						wDVarversio.setValeur("ERROR");
					}
				} else {
					wDVarversio.setValeur(GWDCPpOutils.JExecutaSQL(wDParamsRuta.getString(),new WDChaineA("pragma user_version=1").getString()));
				}
				if (wDVarversio.opEgal("ERROR")) {
					WDAPIDialogue.info(new WDChaineA("Error actualizando version BD").getString());
				}
			} else {
				// An existing file still runs hCreationSiInexistant so any missing tables are
				// created before the version is read.
				WDAPIHF.hCreationSiInexistant(new WDChaineA("*"));
				if (WDAPIVM.enModeSimulateur().getBoolean()) {
					if (WDAPIHF.hExecuteRequeteSQL(vWD_sdReqVerdb,WDAPIHF.getConnexion("LaMevaConnexio").getString(),4,new WDChaineA("pragma user_version").getString()).getBoolean()) {
						if (WDAPIHF.hLitPremier(vWD_sdReqVerdb).getBoolean()) {
							wDVarversio.setValeur(vWD_sdReqVerdb.get("user_version"));
						}
					} else {
						wDVarversio.setValeur("ERROR");
					}
				} else {
					wDVarversio.setValeur(GWDCPpOutils.JExecutaQuerySQL(wDParamsRuta.getString(),new WDChaineA("pragma user_version").getString()));
				}
				if (wDVarversio.opEgal("ERROR")) {
					WDAPIDialogue.info(new WDChaineA("No ha sido posible leer la versión de la base de datos").getString(),new String[]{new WDChaineA("Pongase en contacto con NorteSoft").getString()});
				} else {
					// The version text is turned into a number. 0 triggers the migration, 1 needs
					// nothing, and any other value only shows a message while the connection stays
					// in use.
					WDObjet wDVersioNum=WDAPIChaine.val(wDVarversio);
					if (wDVersioNum.opEgal(0)) {
						// Migration de la version 0 vers la version 1
						if (WDAPIVM.enModeSimulateur().getBoolean()) {
							if (!WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ALTER1"),WDAPIHF.getConnexion("LaMevaConnexio").getString(),4,new WDChaineA("ALTER TABLE inventario ADD Precio REAL").getString()).getBoolean()) {
								wDVarversio.setValeur("ERROR");
							}
							if (!WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ALTER2"),WDAPIHF.getConnexion("LaMevaConnexio").getString(),4,new WDChaineA("ALTER TABLE inventario ADD Importe REAL").getString()).getBoolean()) {
								wDVarversio.setValeur("ERROR");
							}
						} else {
							wDVarApliCaParamDeSistema.setValeur(GWDCPpOutils.JExecutaSQL(wDParamsRuta.getString(),new WDChaineA("ALTER TABLE inventario ADD Precio REAL").getString()));
							wDVarApliCaParamDeSistema.setValeur(GWDCPpOutils.JExecutaSQL(wDParamsRuta.getString(),new WDChaineA("ALTER TABLE inventario ADD Importe REAL").getString()));
						}
						if (wDVarApliCaParamDeSistema.opEgal("ERROR")) {
							WDAPIDialogue.info(new WDChaineA("No se ha podido realizar la modificación de la base de datos para adaptarla a la nueva versión").getString(),new String[]{new WDChaineA("Pongase en contacto con NorteSoft").getString()});
						} else {
							if (WDAPIVM.enModeSimulateur().getBoolean()) {
								if (!WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ActualitzaVersioDB"),WDAPIHF.getConnexion("LaMevaConnexio").getString(),4,new WDChaineA("pragma user_version=1").getString()).getBoolean()) {
									wDVarversio.setValeur("ERROR");
								}
							} else {
								wDVarversio.setValeur(GWDCPpOutils.JExecutaSQL(wDParamsRuta.getString(),new WDChaineA("pragma user_version=1").getString()));
							}
							if (wDVarversio.opEgal("ERROR")) {
								WDAPIDialogue.info(new WDChaineA("No se ha podido actualizar la versión de la Base de datos a la 1").getString(),new String[]{new WDChaineA("Pongase en contacto con NorteSoft").getString()});
							}
						}
						// After the ALTERs the connection is closed, described again, reassigned
						// and checked for missing files, so later access runs on a fresh
						// connection to the changed schema.
						WDAPIHF.hFermeConnexion(WDAPIHF.getConnexion("LaMevaConnexio"));
						if (WDAPIHF.hDecritConnexion(WDAPIHF.getConnexion("LaMevaConnexio"),new WDChaineA("").getString(),new WDChaineA("").getString(),wDParamsRuta.getString(),new WDChaineA("").getString(),new WDChaineA("WinDevSQLite").getString(),3).opEgal(false)) {
							WDAPIDialogue.erreur(new WDChaineA("Error en HDecritConnexion").getString(),new String[]{WDAPIHF.hErreurInfo(1070).getString()});
							return new WDBooleen(false);
						}
						if (WDAPIHF.hChangeConnexion(new WDChaineA("*"),WDAPIHF.getConnexion("LaMevaConnexio")).opEgal(false)) {
							WDAPIDialogue.erreur(new WDChaineA("Error en HChangeConnexion").getString(),new String[]{WDAPIHF.hErreurInfo(1070).getString()});
							return new WDBooleen(false);
						}
						WDAPIHF.hCreationSiInexistant(new WDChaineA("*"));
					} else if (!wDVersioNum.opEgal(1)) {
						WDAPIDialogue.info(new WDChaineA("Versión de la Base de datos incorrecta").getString(),new String[]{new WDChaineA("pragma user_version=").opPlus(wDVarversio).getString()});
					}
				}
			}
			// With the constant test true, the menu title is always the fixed one and the database
			// name is not shown.
			if (new WDEntier(25).opSup(0)) {
				wDVarTitol.setValeur("inventario - FREE");
			} else {
				wDVarTitol.setValeur(new WDChaineA("inventario - (").opPlus(GWDPinventario.vWD_gbNombreBaseDeDatos).opPlus(")"));
			}
			GWDPinventario.ms_Project.mWD_MenuAndroid.setTitre(wDVarTitol.getString());
			// The path is stored encrypted so later calls can read "BaseDeDatosActiva" back with
			// the same key.
			WDAPIPersist.sauveParametre(new WDChaineA("BaseDeDatosActiva").getString(),WDAPICrypt.crypte(wDParamsRuta,new WDChaineA("_crypt_key_placeholder_").getString()).getString());
			return new WDBooleen(true);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * No-argument form: empty path and ConEspera false.
	 */
	public static WDObjet fWD_connectaBaseDades()
	{
		return fWD_connectaBaseDades(new WDChaineA(""),new WDBooleen(false));
	}

	/**
	 * Path-only form with ConEspera false, so an unknown database whose file is missing makes the
	 * call return false.
	 */
	public static WDObjet fWD_connectaBaseDades(WDObjet wDParamsRuta  )
	{
		return fWD_connectaBaseDades(wDParamsRuta,new WDBooleen(false));
	}

}
