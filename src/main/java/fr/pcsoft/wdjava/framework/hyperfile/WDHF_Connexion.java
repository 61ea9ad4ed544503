/*
 * Describes a named connection and, for SQLite providers, owns the SQL dialect used to reach it.
 * decrire first closes any open dialect, then stores the description and derives the base type
 * from the provider. getDBAccess creates the dialect on its first call, and only for the SQLite
 * type; connecte then opens it. Other types get no dialect, so connecte returns false for them.
 * getCopieConnexion rebuilds an unopened connection from the stored description.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.dialect.AbstractSqlDialect;
import fr.pcsoft.wdjava.framework.hf.dialect.SqlStatementHandler;

/**
 * Connexion nommée (hDécritConnexion) : serveur ou fichier source, utilisateur, base, fournisseur
 * et mode d'accès.
 * <p>
 * Une connexion sans fournisseur est une connexion HFSQL (moteur natif). Une connexion à une base
 * SQLite passe par le pilote JDBC de SQLite et la syntaxe SqlStatementHandler ; ses fichiers sont
 * alors lus et écrits en SQL (HFDataAccess en mode 3).
 * </p>
 */
public class WDHF_Connexion extends WDDataAccess
{
	/**
	 * Type de base d'une connexion HFSQL.
	 */
	public static final int TYPE_BASE_HF = 16;

	/**
	 * Type de base d'une connexion SQLite par JDBC.
	 */
	public static final int TYPE_BASE_SQLITE = 17;

	/**
	 * Préfixe des URL du pilote JDBC de SQLite (org.xerial:sqlite-jdbc).
	 */
	private static final String PROTOCOLE_SQLITE = "jdbc:sqlite:";

	private final String nom;
	private int typeBase;
	private String source = "";
	private String utilisateur = "";
	private String motDePasse = "";
	private String baseDeDonnees = "";
	private String fournisseur = "";
	private int acces = 0;
	/**
	 * Null until getDBAccess runs for the SQLite type, and set back to null by release.
	 * getDriverJDBC and isConnexionActive read it directly and never create it, so they give ""
	 * and false until then.
	 */
	private AbstractSqlDialect dbAccess = null;

	public WDHF_Connexion(String nom, int typeBase)
	{
		this.nom = nom;
		this.typeBase = typeBase;
	}

	/**
	 * Décrit la connexion. Le type de base se déduit du fournisseur : un fournisseur vide est HFSQL,
	 * un fournisseur SQLite passe par JDBC.
	 */
	public void decrire(String utilisateur, String motDePasse, String source, String baseDeDonnees, String fournisseur, int acces)
	{
		// Releasing first drops the old dialect, so a connection described again with another
		// provider gets a fresh dialect of the right type on the next getDBAccess.
		release();
		this.utilisateur = utilisateur;
		this.motDePasse = motDePasse;
		this.source = source;
		this.baseDeDonnees = baseDeDonnees;
		this.fournisseur = fournisseur;
		this.acces = acces;
		// fournisseur must not be null. The SQLite test ignores case and matches anywhere in the
		// text, so "Sqlite3" gives TYPE_BASE_SQLITE; any other non-empty provider gives 0.
		if (fournisseur.equals(""))
		{
			this.typeBase = TYPE_BASE_HF;
		}
		else if (fournisseur.toLowerCase().indexOf("sqlite") >= 0)
		{
			this.typeBase = TYPE_BASE_SQLITE;
		}
		else
		{
			this.typeBase = 0;
		}
	}

	public final String _getNomConnexion()
	{
		return this.nom;
	}

	public final String _getSourceConnexion()
	{
		return this.source;
	}

	public final String _getBaseDeDonneesConnexion()
	{
		return this.baseDeDonnees;
	}

	public final String _getFournisseur()
	{
		return this.fournisseur;
	}

	public final int _getTypeBase()
	{
		return this.typeBase;
	}

	public final int _getAcces()
	{
		return this.acces;
	}

	public boolean isConnexionHyperFile()
	{
		return this.typeBase == TYPE_BASE_HF;
	}

	/**
	 * Syntaxe SQL de la connexion, créée au premier appel ; null pour une connexion HFSQL ou
	 * un fournisseur sans pilote.
	 */
	public SqlBuilder getDBAccess()
	{
		if (this.dbAccess == null && this.typeBase == TYPE_BASE_SQLITE)
		{
			this.dbAccess = new SqlStatementHandler();
			// The dialect receives the URL prefix of the SQLite JDBC driver before any connect.
			this.dbAccess.setProtocole(PROTOCOLE_SQLITE);
		}
		return this.dbAccess;
	}

	/**
	 * Nom du pilote, repris dans les erreurs (hErreurInfo).
	 */
	public String getDriverJDBC()
	{
		return this.dbAccess != null ? this.dbAccess.getDriverName() : "";
	}

	public boolean isConnexionActive()
	{
		return this.dbAccess != null && this.dbAccess.isConnected();
	}

	/**
	 * Ouvre la connexion ; base, quand elle n'est pas null, remplace la base décrite.
	 */
	public boolean connecte(boolean afficherErreur, String base)
	{
		AbstractSqlDialect syntaxe = (AbstractSqlDialect) getDBAccess();
		if (syntaxe == null)
		{
			return false;
		}
		// An open dialect is disconnected first, so calling connecte again reconnects with the
		// current description instead of keeping the earlier session.
		if (syntaxe.isConnected())
		{
			syntaxe.disconnect();
		}
		// A non-null base overrides the described database for this call only; the stored
		// baseDeDonnees is left unchanged.
		return syntaxe.connect(this.source, this.utilisateur, this.motDePasse, base != null ? base : this.baseDeDonnees, "");
	}

	/**
	 * Copie de la connexion pour la session d'un autre thread : même description, pas encore ouverte.
	 */
	public WDHF_Connexion getCopieConnexion(HFRemote analyse)
	{
		WDHF_Connexion copie = new WDHF_Connexion(this.nom, this.typeBase);
		// Going through decrire recomputes the type from the provider and leaves the copy without
		// a dialect.
		copie.decrire(this.utilisateur, this.motDePasse, this.source, this.baseDeDonnees, this.fournisseur, this.acces);
		return copie;
	}

	/**
	 * Ferme la connexion (hFermeConnexion).
	 */
	@Override
	public void release()
	{
		if (this.dbAccess != null)
		{
			this.dbAccess.disconnect();
			this.dbAccess = null;
		}
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaine(this.nom);
	}

	@Override
	public WDChaine getNom()
	{
		return new WDChaine(this.nom);
	}

	@Override
	public WDChaine getBaseDeDonnees()
	{
		return new WDChaine(this.baseDeDonnees);
	}
}
