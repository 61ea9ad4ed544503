/*
 * Calls the data functions the way the app does, against an SQLite file in the app's files
 * directory. The file is deleted before each test. Each test connects through connecte and reads
 * single values through sql, which runs a query into a data source and returns one column of its
 * first row. Tables are prepared directly with JDBC when a test needs existing data. The file test
 * describes the inventario file in the session by hand, binds it to the connection, and then
 * exercises the record buffer, bound fields and the read and write calls.
 */
package fr.pcsoft.wdjava.api.WDHF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.HfSession;
import fr.pcsoft.wdjava.framework.hyperfile.WDSourceDonnees;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Les fonctions de données comme l'application les appelle, sur un vrai fichier SQLite.<br>
 * Le fournisseur est donné ici sous la forme "SQLite" (l'application passe le nom de son fournisseur SQLite).<br>
 * L'analyse ne se charge pas : ResourceHelper.openResourceStream cherche la ressource brute avec un type de
 * ressource masqué (vide). Le test des opérations sur le fichier décrit donc lui-même le fichier "inventario"
 * dans la session, à la place de l'analyse.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFTest
{
	/**
	 * Connection name used by every call; getConnexion resolves it to the connection object.
	 */
	private static final String CNX = "LaMevaConnexio";
	private String chemin;

	@Before
	public void base() throws Exception
	{
		WDProjet projet = new WDProjet() {};
		projet.setNomAnalyseProjet("inventario");
		projet.setCreationAutomatiqueFichierDonnees(true);
		chemin = new File(RuntimeEnvironment.getApplication().getFilesDir(), "inventario.db").getAbsolutePath();
		// Removed before each test, so every test connects to a missing file unless it builds the
		// table first.
		new File(chemin).delete();
	}

	private boolean connecte(String fichier)
	{
		return WDAPIHF.hDecritConnexion(WDAPIHF.getConnexion(CNX), "", "", fichier, "", "SQLite", 3).getBoolean();
	}

	/** Table de la version 0 (sans Precio ni Importe) et deux produits. */
	private void tableVersion0() throws Exception
	{
		// Built with the SQLite JDBC driver directly, outside the framework, so the framework
		// finds an existing table.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + chemin); Statement s = c.createStatement())
		{
			s.execute("CREATE TABLE inventario (IDInventario INTEGER PRIMARY KEY, CodigoProducto TEXT, CodigoBarras TEXT, Titulo TEXT, Unidades REAL)");
			// Two products: Tornillo with 3 units and Arandela with 0.
			s.execute("INSERT INTO inventario VALUES (1, 'P1', '8400', 'Tornillo', 3), (2, 'P2', '8401', 'Arandela', 0)");
		}
	}

	/**
	 * Fails the test if the query does not run or returns no row, so callers get a value or a
	 * failure, never an empty read.
	 */
	private String sql(WDSourceDonnees ds, String texte, String colonne)
	{
		assertTrue(WDAPIHF.hExecuteRequeteSQL(ds, WDAPIHF.getConnexion(CNX).getString(), 4, texte).getBoolean());
		assertTrue(WDAPIHF.hLitPremier(ds).getBoolean());
		return ds.get(colonne).getString();
	}

	@Test
	public void connexionEtCreation()
	{
		// A path in a directory that does not exist fails to connect and leaves error text behind.
		assertFalse(connecte("/sans/repertoire/inventario.db"));
		assertFalse(WDAPIHF.hErreurInfo(1070).getString().isEmpty());
		assertTrue(connecte(chemin));
		try
		{
			WDAPIHF.hChangeConnexion(new WDChaineA("*"), WDAPIHF.getConnexion(CNX));
			fail("l'analyse s'est chargée");
		}
		catch (WDException e)
		{
			// HFDatabaseLoader : ressource de l'analyse introuvable (type de ressource masqué)
		}
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ActualitzaVersioDB"), CNX, 4, "pragma user_version=1").getBoolean());
		assertTrue(new File(chemin).exists());
		assertEquals("1", sql(new WDSourceDonnees("sdReqVerdb"), "pragma user_version", "user_version"));
	}

	@Test
	public void migrationDeVersion() throws Exception
	{
		tableVersion0();
		assertTrue(connecte(chemin));
		WDSourceDonnees version = new WDSourceDonnees("sdReqVerdb");
		assertEquals("0", sql(version, "pragma user_version", "user_version"));
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ALTER1"), CNX, 4, "ALTER TABLE inventario ADD Precio REAL").getBoolean());
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ALTER2"), CNX, 4, "ALTER TABLE inventario ADD Importe REAL").getBoolean());
		assertTrue(WDAPIHF.hExecuteRequeteSQL(new WDChaineA("ActualitzaVersioDB"), CNX, 4, "pragma user_version=1").getBoolean());
		// Closing and reconnecting shows the version and the new columns were written to the file,
		// not just held on the connection.
		WDAPIHF.hFermeConnexion(WDAPIHF.getConnexion(CNX));
		assertTrue(connecte(chemin));
		assertEquals("1", sql(version, "pragma user_version", "user_version"));
		// COUNT skips nulls, and the added Importe column is null in both rows, hence 0.
		assertEquals("0", sql(new WDSourceDonnees("r"), "SELECT COUNT(Importe) AS n FROM inventario", "n"));
	}

	@Test
	public void requeteParSourceDeDonnees() throws Exception
	{
		tableVersion0();
		assertTrue(connecte(chemin));
		WDSourceDonnees nb = new WDSourceDonnees("ReqNumRegs");
		// The count is parsed as a double before the int cast, so a value returned as a real still
		// reads as 2.
		assertEquals(2, (int) Double.parseDouble(sql(nb, "SELECT COUNT(*) AS NumeroRegs FROM Inventario", "NumeroRegs")));
		assertTrue(WDAPIHF.hAnnuleDeclaration(nb).getBoolean());

		WDSourceDonnees liste = new WDSourceDonnees("BFInventario");
		// Sorting by title puts Arandela before Tornillo, so the first row is Arandela.
		assertEquals("Arandela", sql(liste, "SELECT Inventario.Titulo AS Camp1, Inventario.Unidades AS Camp3 FROM Inventario ORDER BY Camp1", "Camp1"));
		assertFalse(WDAPIHF.hEnDehors(liste).getBoolean());
		assertTrue(WDAPIHF.hLitSuivant(liste).getBoolean());
		assertEquals("Tornillo", liste.get("Camp1").getString());
		// A third read past two rows fails and leaves the source out of range.
		assertFalse(WDAPIHF.hLitSuivant(liste).getBoolean());
		assertTrue(WDAPIHF.hEnDehors(liste).getBoolean());
		assertTrue(WDAPIHF.hAnnuleDeclaration(liste).getBoolean());

		assertFalse(WDAPIHF.hExecuteRequeteSQL(liste, CNX, 4, "SELECT * FROM Ventas").getBoolean());
		// The error text carries the SQLite message for the missing table.
		assertTrue(WDAPIHF.hErreurInfo(1070).getString().contains("no such table"));
	}

	@Test
	public void operationsSurLeFichier() throws Exception
	{
		tableVersion0();
		assertTrue(connecte(chemin));
		HFDataAccess fichier = new HFDataAccess("inventario");
		fichier.addField(new HFField("IDInventario", HFField.TYPE_IDAUTO, 2, true));
		fichier.addField(new HFField("CodigoProducto", HFField.TYPE_TEXTE, 0, false));
		fichier.addField(new HFField("CodigoBarras", HFField.TYPE_TEXTE, 1, false));
		fichier.addField(new HFField("Titulo", HFField.TYPE_TEXTE, 0, false));
		fichier.addField(new HFField("Unidades", HFField.TYPE_REEL, 0, false));
		fichier.setForceRefresh(true);
		// The hand-built description stands in for the analysis in the current session.
		HfSession.getCurrent().addDatabase(fichier);
		assertTrue(WDAPIHF.hChangeConnexion(fichier, WDAPIHF.getConnexion(CNX)).getBoolean());

		// hRaz, rubriques par leur nom, hRécupèreEnregistrement, liaison des champs
		assertTrue(WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("inventario")).getBoolean());
		WDAPIHF.getFichierSansCasseNiAccent("inventario").getRubriqueSansCasseNiAccent("codigoproducto").setValeur("P9");
		WDChampSaisieSimple titulo = new WDChampSaisieSimple();
		titulo.setLiaisonFichier("inventario", "titulo");
		titulo.setValeur(new WDChaineA("Clavo"));
		titulo.ecranVersFichier();
		// The record reads tab-separated in field order: ID 0, P9, empty barcode, Clavo, 0 units,
		// which shows the reset values and the bound field's write.
		assertEquals("0\tP9\t\tClavo\t0", WDAPIHF.hRecupereEnregistrement(fichier).getString());

		// hCopieEnreg depuis une requête, puis FichierVersEcran
		WDSourceDonnees req = new WDSourceDonnees("Reqinventario");
		sql(req, "SELECT * FROM inventario WHERE IDInventario=1", "Titulo");
		// Copies the query's current row, product 1, into the file buffer, which the bound field
		// then shows.
		assertTrue(WDAPIHF.hCopieEnreg(fichier, req).getBoolean());
		titulo.fichierVersEcran();
		assertEquals("Tornillo", titulo.getValeur().getString());

		// Les lectures et écritures sur le fichier s'arrêtent à l'ordre SQL de vérification de la table,
		// bâti avec les fragments masqués (SqlScriptBuilder) : SQLite le refuse.
		assertFalse(WDAPIHF.hLitRecherche(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("codigobarras"), new WDChaineA("8400")).getBoolean());
		// After the failed search, hTrouve also reports nothing found.
		assertFalse(WDAPIHF.hTrouve().getBoolean());
		// erreur SQL (catégorie 70018) ; ses textes (messages masqués de HFDataAccess) sont vides
		assertEquals(70018, HfSession.getCurrent().getSession().getKind());
		assertFalse(WDAPIHF.hAjoute(fichier).getBoolean());
		assertFalse(WDAPIHF.hSupprime(fichier).getBoolean());
		assertFalse(WDAPIHF.hCreationSiInexistant(fichier).getBoolean());
		try
		{
			// Unlike the calls above, hModifie does not return false here; it throws.
			WDAPIHF.hModifie(fichier);
			fail("hModifie sans enregistrement lu");
		}
		catch (WDException e)
		{
			// aucun enregistrement lu : erreur du langage
		}
	}
}
