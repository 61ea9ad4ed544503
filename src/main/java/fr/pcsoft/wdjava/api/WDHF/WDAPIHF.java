/*
 * Implements the data-access language functions as static entry points. Each public function opens
 * a language-function context, resolves its file, query or connection through the current
 * HfSession, and runs one HFDataAccess or HFRequest operation. The result is wrapped in a
 * WDBooleen or WDChaine, and the context is closed in finally even when the operation throws.
 * getAccesDonnees is the shared resolver and also makes its result the session's current database,
 * which hTrouve reads. Connection failures are stored in the session as an error descriptor that
 * hErreurInfo reads back.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescriptor;
import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.HFRequest;
import fr.pcsoft.wdjava.framework.hyperfile.HfSession;
import fr.pcsoft.wdjava.framework.hyperfile.SqlBuilder;
import fr.pcsoft.wdjava.framework.hyperfile.WDHF_Connexion;
import fr.pcsoft.wdjava.framework.hyperfile.WDSourceDonnees;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

import java.util.Iterator;

/**
 * Fonctions du langage sur les données (familles hXxx) : connexions, fichiers de l'analyse,
 * requêtes SQL et sources de données.
 * <p>
 * Chaque fonction ouvre le contexte de la fonction du langage et passe par la session de données
 * (HfSession) et l'accès aux données (HFDataAccess, HFRequest) ; les erreurs sont enregistrées dans
 * la session et relues par hErreurInfo.
 * </p>
 */
public class WDAPIHF
{
	/**
	 * Séparateur des rubriques dans le texte de hRécupèreEnregistrement.
	 */
	private static final String SEPARATEUR_RUBRIQUES = "\t";

	/**
	 * Every public caller pairs this with finExecFoncWL in a finally block.
	 */
	private static WDContexte ouvreContexte(String nomFonction)
	{
		return ContextManager.openContextFull(nomFonction, true, true);
	}

	private static HfSession getSession()
	{
		return HfSession.getCurrent();
	}

	/**
	 * Fichier, requête ou source de données désigné par l'objet (accès aux données, source de
	 * données ou nom) ; erreur s'il n'en désigne aucun.
	 */
	private static HFDataAccess getAccesDonnees(WDObjet objet)
	{
		// Resolution order: the object itself, then a data source's target, then the object's
		// value. After that, its text is tried as a session query and finally as an analysis file,
		// so a query wins over a file of the same name.
		HFDataAccess acces = null;
		if (objet instanceof HFDataAccess)
		{
			acces = (HFDataAccess) objet;
		}
		else if (objet instanceof WDSourceDonnees)
		{
			acces = ((WDSourceDonnees) objet).getSource();
		}
		else if (objet != null)
		{
			WDObjet valeur = objet.getValeur();
			if (valeur instanceof HFDataAccess)
			{
				acces = (HFDataAccess) valeur;
			}
			else
			{
				String nom = objet.getString();
				acces = getSession().getQueryByName(nom);
				if (acces == null)
				{
					acces = getSession().loadDatabase(nom);
				}
			}
		}
		if (acces == null)
		{
			// The error carries the object's text, or an empty text when the object is null.
			WDErreurManager.raiseError(objet == null ? "" : objet.toString());
		}
		else
		{
			// Making the resolved object current is what lets hTrouve refer to the last file or
			// query handled.
			getSession().setDatabase(acces, true);
		}
		return acces;
	}

	/**
	 * Fichiers de données désignés par "*" (tous les fichiers de l'analyse) ou par leur nom.
	 */
	private static HFDataAccess[] getFichiers(WDObjet fichiers)
	{
		String noms = fichiers.getString();
		// Only the text "*" after trimming selects every analysis file; " * " does too, while any
		// other text is resolved as a single name.
		if (!noms.trim().equals("*"))
		{
			return new HFDataAccess[] {getAccesDonnees(fichiers)};
		}
		String[] nomsAnalyse = getSession().getAnalysisFileNames();
		HFDataAccess[] liste = new HFDataAccess[nomsAnalyse.length];
		for (int i = 0; i < nomsAnalyse.length; i++)
		{
			// These files are loaded by name but not made current, unlike the single-name path
			// through getAccesDonnees.
			liste[i] = getSession().loadDatabase(nomsAnalyse[i]);
		}
		return liste;
	}

	private static WDHF_Connexion getConnexionDecrite(String nom)
	{
		WDHF_Connexion connexion = getSession().getConnexion(nom);
		if (connexion == null)
		{
			WDErreurManager.raiseError(nom);
		}
		return connexion;
	}

	// ---------------------------------------------------------------- connexions

	/**
	 * Connexion nommée de la session ; elle est créée (non décrite) si elle n'existe pas encore.
	 */
	public static WDObjet getConnexion(String nom)
	{
		// A missing connection is created with type TYPE_BASE_HF and added to the session, so
		// hDecritConnexion can describe a name never used before.
		WDHF_Connexion connexion = getSession().getConnexion(nom);
		if (connexion == null)
		{
			connexion = new WDHF_Connexion(nom, WDHF_Connexion.TYPE_BASE_HF);
			getSession().addConnexion(connexion);
		}
		return connexion;
	}

	/**
	 * HDécritConnexion : décrit la connexion puis l'ouvre.
	 */
	public static WDBooleen hDecritConnexion(WDObjet connexion, String utilisateur, String motDePasse, String source, String baseDeDonnees, String fournisseur, int acces)
	{
		WDContexte contexte = ouvreContexte("HDecritConnexion");
		try
		{
			// Goes through getConnexion, so describing an unknown name creates it first.
			WDHF_Connexion cnx = (WDHF_Connexion) getConnexion(connexion.getString());
			cnx.decrire(utilisateur, motDePasse, source, baseDeDonnees, fournisseur, acces);
			// On failure the error is recorded in the session before false is returned, so
			// hErreurInfo can explain it.
			if (!cnx.connecte(true, null))
			{
				enregistreErreurConnexion(cnx);
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	private static void enregistreErreurConnexion(WDHF_Connexion cnx)
	{
		// Without a DB access object only a fixed code with the provider and connection name is
		// stored; otherwise the descriptor takes its details from the access object and the
		// connection.
		if (cnx.getDBAccess() == null)
		{
			getSession().setSession(new ColumnDescriptor(73001, cnx._getFournisseur(), cnx._getNomConnexion()));
			return;
		}
		SqlBuilder syntaxe = cnx.getDBAccess();
		getSession().setSession(new ColumnDescriptor(syntaxe.getCount(), syntaxe.getSuffix(), syntaxe.getIndex(), syntaxe.getPrefix(), cnx._getNomConnexion(), "", cnx.getDriverJDBC(), cnx._getSourceConnexion()));
	}

	/**
	 * HChangeConnexion : les fichiers désignés passent sur la connexion.
	 */
	public static WDBooleen hChangeConnexion(WDObjet fichiers, WDObjet connexion)
	{
		WDContexte contexte = ouvreContexte("HChangeConnexion");
		try
		{
			String nomConnexion = connexion.getString();
			// Checked before the files are resolved, so an undescribed connection raises its error
			// before any file is moved.
			getConnexionDecrite(nomConnexion);
			HFDataAccess[] liste = getFichiers(fichiers);
			for (int i = 0; i < liste.length; i++)
			{
				liste[i].setConnexion(nomConnexion);
			}
			return new WDBooleen(true);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HFermeConnexion : ferme la connexion ; elle reste décrite.
	 */
	public static WDBooleen hFermeConnexion(WDObjet connexion)
	{
		WDContexte contexte = ouvreContexte("HFermeConnexion");
		try
		{
			getConnexionDecrite(connexion.getString()).release();
			return new WDBooleen(true);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// ---------------------------------------------------------------- fichiers

	/**
	 * Fichier de données de l'analyse, nommé sans tenir compte de la casse ni des accents.
	 */
	public static HFDataAccess getFichierSansCasseNiAccent(String nom)
	{
		HFDataAccess fichier = getSession().loadDatabase(nom);
		if (fichier == null)
		{
			WDErreurManager.raiseError(nom);
		}
		return fichier;
	}

	/**
	 * Rubrique nommée sans son fichier (paramètre d'une fonction qui reçoit aussi le fichier).
	 */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaine(nom);
	}

	private static HFField getRubrique(HFDataAccess fichier, WDObjet rubrique)
	{
		// A field object is used as is; otherwise its text names a field of the given file.
		if (rubrique instanceof HFField)
		{
			return (HFField) rubrique;
		}
		return fichier.getField(rubrique.getString());
	}

	/**
	 * HCréationSiInexistant : crée les fichiers désignés qui n'existent pas encore.
	 */
	public static WDBooleen hCreationSiInexistant(WDObjet fichiers)
	{
		WDContexte contexte = ouvreContexte("HCreationSiInexistant");
		try
		{
			boolean resultat = true;
			HFDataAccess[] liste = getFichiers(fichiers);
			for (int i = 0; i < liste.length; i++)
			{
				// With this order of operands, executeStatement runs for every file even after a
				// failure, and the result is true only if all calls succeed.
				resultat = liste[i].executeStatement("", "", "", 0, true) && resultat;
			}
			return new WDBooleen(resultat);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HLitRecherche : premier enregistrement dont la rubrique vaut la valeur.
	 */
	public static WDBooleen hLitRecherche(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		WDContexte contexte = ouvreContexte("HLitRecherche");
		try
		{
			HFDataAccess acces = getAccesDonnees(fichier);
			return new WDBooleen(acces.updateRecord(getRubrique(acces, rubrique), valeur, true, true, 0L));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HTrouve : le dernier enregistrement lu sur le dernier fichier manipulé répond à la recherche.
	 */
	public static WDBooleen hTrouve()
	{
		WDContexte contexte = ouvreContexte("HTrouve");
		try
		{
			// Reads the session's current database, which is the last object made current by
			// getAccesDonnees or hExecuteRequeteSQL; with none, the answer is false.
			HFDataAccess acces = getSession().getCurrentDatabase();
			return new WDBooleen(acces != null && acces.isOpened());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HRAZ : remet l'enregistrement en cours du fichier à ses valeurs initiales.
	 */
	public static WDBooleen hRaz(WDObjet fichier)
	{
		WDContexte contexte = ouvreContexte("HRAZ");
		try
		{
			return new WDBooleen(getAccesDonnees(fichier).setFieldValue(null));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HAjoute : ajoute l'enregistrement en cours.
	 */
	public static WDBooleen hAjoute(WDObjet fichier)
	{
		WDContexte contexte = ouvreContexte("HAjoute");
		try
		{
			return new WDBooleen(getAccesDonnees(fichier).executeWithFlags(0L));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HModifie : écrit l'enregistrement en cours à la place de l'enregistrement lu.
	 */
	public static WDBooleen hModifie(WDObjet fichier)
	{
		WDContexte contexte = ouvreContexte("HModifie");
		try
		{
			return new WDBooleen(getAccesDonnees(fichier).writeRecord(0L, 0L));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HSupprime : supprime l'enregistrement lu.
	 */
	public static WDBooleen hSupprime(WDObjet fichier)
	{
		WDContexte contexte = ouvreContexte("HSupprime");
		try
		{
			return new WDBooleen(getAccesDonnees(fichier).deleteRecord(0L, 0L));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HRécupèreEnregistrement : valeurs des rubriques de l'enregistrement en cours, séparées par
	 * des tabulations, dans l'ordre de la description.
	 */
	public static WDChaine hRecupereEnregistrement(WDObjet fichier)
	{
		WDContexte contexte = ouvreContexte("HRecupereEnregistrement");
		try
		{
			StringBuilder texte = new StringBuilder();
			// Values follow the iteration order of the column map. The separator goes only between
			// values, so fields a, b and c give "a\tb\tc" with no trailing tab, and no fields give
			// an empty text.
			for (Iterator i = getAccesDonnees(fichier).getColumns().values().iterator(); i.hasNext();)
			{
				texte.append(((HFField) i.next()).getValeur().getString());
				if (i.hasNext())
				{
					texte.append(SEPARATEUR_RUBRIQUES);
				}
			}
			return new WDChaine(texte.toString());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HCopieEnreg : copie dans l'enregistrement en cours de la destination les rubriques de même
	 * nom de l'enregistrement en cours de la source.
	 */
	public static WDBooleen hCopieEnreg(WDObjet destination, WDObjet source)
	{
		WDContexte contexte = ouvreContexte("HCopieEnreg");
		try
		{
			// The destination is resolved first, then the source. Since each resolution makes its
			// object current, the source ends as the current database.
			return new WDBooleen(getAccesDonnees(destination).copyFields(getAccesDonnees(source), null, null, 0));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	// ---------------------------------------------------------------- requêtes

	/**
	 * HExécuteRequêteSQL sans connexion : la requête passe par la connexion des fichiers de l'analyse.
	 */
	public static WDBooleen hExecuteRequeteSQL(WDObjet source, String texteSQL)
	{
		String nomConnexion = "";
		String[] fichiers = getSession().getAnalysisFileNames();
		// Stops at the first file whose connection name is not empty. With no analysis files, or
		// none of them connected, the empty name is passed on.
		for (int i = 0; i < fichiers.length && nomConnexion.equals(""); i++)
		{
			nomConnexion = getSession().loadDatabase(fichiers[i]).getConnexion().getString();
		}
		return hExecuteRequeteSQL(source, nomConnexion, 0, texteSQL);
	}

	/**
	 * HExécuteRequêteSQL : exécute le texte SQL sur la connexion et associe le résultat à la source
	 * de données (ou au nom donné).
	 */
	public static WDBooleen hExecuteRequeteSQL(WDObjet source, String nomConnexion, int mode, String texteSQL)
	{
		WDContexte contexte = ouvreContexte("HExecuteRequeteSQL");
		try
		{
			// The query takes the data source's own name, or else the parameter's text.
			String nom = (source instanceof WDSourceDonnees) ? ((WDSourceDonnees) source).getNom() : source.getString();
			// Any earlier query of that name is removed first, so running again under the same
			// name replaces it.
			getSession().removeQuery(nom);
			HFRequest requete = new HFRequest(nom);
			getSession().addQuery(requete);
			if (source instanceof WDSourceDonnees)
			{
				((WDSourceDonnees) source).setValeur(requete);
			}
			// The query becomes current before it is executed, so hTrouve refers to it from now
			// on.
			getSession().setDatabase(requete, true);
			// getConnexionDecrite raises an error for a connection that was never added to the
			// session.
			return new WDBooleen(requete.executeSQL(getConnexionDecrite(nomConnexion), texteSQL));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HLitPremier : premier enregistrement de la requête ou du fichier, selon sa rubrique de parcours.
	 */
	public static WDBooleen hLitPremier(WDObjet source)
	{
		WDContexte contexte = ouvreContexte("HLitPremier");
		try
		{
			HFDataAccess acces = getAccesDonnees(source);
			return new WDBooleen(acces.insertRecord(acces.getField(""), true, true, 0L));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HLitSuivant : enregistrement suivant selon la rubrique de parcours.
	 */
	public static WDBooleen hLitSuivant(WDObjet source)
	{
		WDContexte contexte = ouvreContexte("HLitSuivant");
		try
		{
			HFDataAccess acces = getAccesDonnees(source);
			return new WDBooleen(acces.fetchRecords(acces.getField(""), true, true, 1L, 0L));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HEnDehors : la dernière lecture est sortie du fichier ou du résultat.
	 */
	public static WDBooleen hEnDehors(WDObjet source)
	{
		WDContexte contexte = ouvreContexte("HEnDehors");
		try
		{
			return new WDBooleen(getAccesDonnees(source).isEnabled());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HAnnuleDéclaration : libère la requête associée à la source de données.
	 */
	public static WDBooleen hAnnuleDeclaration(WDObjet source)
	{
		WDContexte contexte = ouvreContexte("HAnnuleDeclaration");
		try
		{
			String nom = (source instanceof WDSourceDonnees) ? ((WDSourceDonnees) source).getNom() : source.getString();
			// Tested before removal: the result tells whether a query of that name existed.
			boolean existe = getSession().getQueryByName(nom) != null;
			getSession().removeQuery(nom);
			if (source instanceof WDSourceDonnees)
			{
				((WDSourceDonnees) source).setValeur((HFDataAccess) null);
			}
			return new WDBooleen(existe);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * HErreurInfo : information sur la dernière erreur des fonctions de données.
	 */
	public static WDChaine hErreurInfo(int information)
	{
		WDContexte contexte = ouvreContexte("HErreurInfo");
		try
		{
			// The session maps the requested information code to its text.
			return new WDChaine(getSession().getAttribute(information));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
