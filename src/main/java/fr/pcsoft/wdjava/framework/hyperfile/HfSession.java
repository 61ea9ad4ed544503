/*
 * Keeps the HyperFile session state: named connections, databases and queries in maps keyed by the
 * normalized lower-case name, plus a default and a current database, an opened analysis and a
 * column descriptor. Threads that are not a ContextThread share one static main instance. Each
 * ContextThread gets its own copy, taken from the nearest ancestor context that has a session or
 * else from the main instance, so its maps are separate from the source's. Name lookups try
 * databases first and then queries, loading a query from the project when it is absent. release
 * tears all of this down and leaves the maps null.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFDatabaseLoader;
import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.exception.HFErrorException;
import fr.pcsoft.wdjava.framework.exception.HFException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.definition.DefinitionSpec;
import fr.pcsoft.wdjava.framework.hf.definition.ExtendedDefinition;
import fr.pcsoft.wdjava.framework.hf.definition.PairDefinition;
import fr.pcsoft.wdjava.framework.hf.definition.SimpleDefinition;
import fr.pcsoft.wdjava.framework.hf.rmi.HFRemoteChild;
import fr.pcsoft.wdjava.framework.hf.requete.WdrRequest;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.thread.ContextThread;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HfSession extends HFManager implements Cloneable
{
	/**
	 * Built once at class load by passing each literal through unmask and then decode. Entries are
	 * used below as log texts, as separators and as patterns for StringUtils.format.
	 */
	private static final String[] STRINGS = new String[] {HfSession.decode(HfSession.unmask("")),
		HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask("")),
		HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask("")),
		HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask("")),
		HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask("")), HfSession.decode(HfSession.unmask(""))};
	/**
	 * Main session, created lazily by createInstance for threads that are not a ContextThread, and
	 * used as the source copied by forContext when no ancestor context has a session.
	 */
	private static HfSession instance = null;
	/**
	 * Insertion order is kept, so connexionIterator and releaseAll visit connections in the order
	 * they were added.
	 */
	private LinkedHashMap connexions = new LinkedHashMap();
	private HashMap databases = new HashMap();
	private HashMap queries = new HashMap();
	private String projectName;
	/**
	 * Descriptor of the current item, read by getAttribute; when it is null, getAttribute falls
	 * back to the analysis.
	 */
	private ColumnDescriptor session;
	private String label;
	private final int baseId;
	private boolean initialized;
	private boolean readOnly;
	private boolean blocked;
	private HFDataAccess currentDatabase;
	private HFDataAccess defaultDatabase;
	private HFRemote analysis;
	private int idCounter;
	
	public HfSession()
	{
		this.baseId = 0;
		this.readOnly = false;
		this.initialized = false;
		this.blocked = false;
		this.label = "";
		this.currentDatabase = null;
		this.defaultDatabase = null;
		this.projectName = "";
		this.idCounter = 0;
		this.analysis = null;
	}
	
	/**
	 * Crée la session du thread à partir de celle du premier thread parent qui en possède une,
	 * sinon à partir de la session principale.
	 */
	public static HfSession forContext(ContextThread cth)
	{
		HfSession session = null;
		ContextThread parentCtx = cth.getParentContext();
		// Stops at the first ancestor that holds a session, so the closest one wins.
		while(parentCtx != null && session == null)
		{
			session = (HfSession) parentCtx.getHfSession();
			parentCtx = parentCtx.getParentContext();
		}
		if(session != null)
		{
			// A copy is registered rather than the source, so the new thread never shares the
			// parent's maps.
			session = session.copy();
		}
		else
		{
			if(instance == null)
			{
				createInstance();
			}
			// The main instance is created first if needed, so a root thread's session is always
			// derived from it.
			session = instance.copy();
		}
		cth.setHfSession(session);		
		// The copy also becomes the root handler of the thread's context manager, just as
		// createInstance does for the main thread.
		cth.getContextManager().setRootHandler(session);
		return session;
	}
	private void releaseAll()
	{
		// Each active connection is released in its own try block; a failure is logged and the
		// loop moves on to the next connection.
		Iterator iter = this.connexions.values().iterator();
		WDHF_Connexion connexion;
		while(iter.hasNext())
		{
			try
			{
				connexion = (WDHF_Connexion) iter.next();
				if (connexion.isConnexionActive())
				{
					connexion.release();
				}
			}
			catch(WDException e)
			{
				Log2.logException(STRINGS[2],e);
			}
		}
		this.connexions.clear();
		// From here on the maps are null, so any method that reads connexions, databases or
		// queries on this session will fail.
		this.connexions = null;
		if(this.databases != null)
		{
			iter = this.databases.values().iterator();
			HFDataAccess bd;
			while(iter.hasNext())
			{
				bd = (HFDataAccess) iter.next();
				if (bd != null)
				{
					bd.release();
				}
			}
			this.databases.clear();
			this.databases = null;
		}
		if(this.queries != null)
		{
			iter = this.queries.values().iterator();
			HFRequest requete;

			while(iter.hasNext())
			{
				requete = (HFRequest) iter.next();
				if (requete != null)
				{
					requete.release();
				}
			}
			this.queries.clear();
			this.queries = null;
		}
		if(this.analysis != null)
		{
			try
			{
				// analysis is cleared only when reset succeeds. An IllegalArgumentException is
				// ignored and the field keeps its value.
				this.analysis.reset();
				this.analysis = null;
			}
			catch(IllegalArgumentException e)
			{
				
			}
			catch(HFException e)
			{
				WDErreurManager.handleException(e);
			}
			catch(WDException e)
			{
				WDErreurManager.handleMessage(e.getMessage());
			}
		}
		if(this.session != null)
		{
			this.session.clear();
			this.session = null;
		}
		this.label = null;
		this.currentDatabase = null;
		this.defaultDatabase = null;
		this.projectName = null;

	}
	private static final HfSession createInstance()
	{
		instance = new HfSession();
		// The new instance is registered with ConnectionUtils and installed as root handler of the
		// main thread's context manager before it is returned.
		ConnectionUtils.registerSession(instance);
		WDAppelContexte.getCtxManagerThreadPrincipal().setRootHandler(instance);
		return instance;
	}
	
	private HfSession copy()
	{
		HfSession session = null;
		try
		{
			// clone is shallow, so each map and reference below is replaced to give the copy its
			// own state.
			session = (HfSession) clone();
			try
			{
				if(this.analysis != null)
					session.analysis = this.analysis.getParent();
			}
			catch(HFException e)
			{
				WDErreurManager.handleException(e);
			}
			// Copie des connexions
			session.connexions = new LinkedHashMap((int) (this.connexions.size() / 0.75),0.75f);
			Object key;
			for(Iterator iter = this.connexions.keySet().iterator(); iter.hasNext();)
			{
				key = iter.next().toString();
				session.connexions.put(key,((WDHF_Connexion) this.connexions.get(key)).getCopieConnexion(this.analysis));
			}
			
			// Recopie des bases
			session.databases = new HashMap((int) (this.databases.size() / 0.75),0.75f);
			HFDataAccess bd;
			HFDataAccess copie;
			// Toutes les bases d'abord, pour que chaque parent soit dans la copie quand on le recherche
			for(Iterator iter = this.databases.keySet().iterator(); iter.hasNext();)
			{
				key = iter.next().toString();
				session.databases.put(key,((HFDataAccess) this.databases.get(key)).copy());
			}
			for(Iterator iter = this.databases.keySet().iterator(); iter.hasNext();)
			{
				key = iter.next().toString();
				bd = (HFDataAccess) this.databases.get(key);
				copie = (HFDataAccess) session.databases.get(key);
				try
				{
					if(bd.parent != null)
					{
						// The parent is found by name in the copy. If no base has that name, the
						// lookup falls back to the queries map, which still points to this
						// session's map at this stage.
						copie.parent = session.resolveDatabase(bd.parent.getName());
					}
				}
				catch(HFException e)
				{
					throw e;
				}
				
				session.databases.put(key,copie);
			}
			try
			{
				// The copy starts with no queries; they are loaded again on demand through
				// resolveQuery.
				session.queries = new HashMap();
				if(this.session != null)
					session.session = this.session.copy();
			}
			catch(HFException e)
			{
				throw e;
			}
			try
			{
				if(this.defaultDatabase != null)
				{
					session.defaultDatabase = session.resolveDatabase(this.defaultDatabase.getName());
				}
			}
			catch(HFException e)
			{
				throw e;
			}
			try
			{
				if(this.currentDatabase != null)
				{
					// When current and default are the same object, the copy keeps them the same
					// object instead of resolving the name twice.
					if(this.currentDatabase == this.defaultDatabase)
					{
						session.currentDatabase = session.defaultDatabase;
					}
					else
					{
						session.currentDatabase = session.resolveDatabase(this.currentDatabase.getName());
					}
				}
			}
			catch(HFException e)
			{
				throw e;
			}
		
		}
		catch(CloneNotSupportedException e)
		{
			Log2.printException(STRINGS[1],e);
			// In this case the caller receives this same session and shares all of its state.
			session = this;
		}
		return session;	
		
	
	}
	/**
	 * Retourne la session courante associée au thread courant.
	 * 
	 * @return la session courante associée au thread courant.
	 */
	public static HfSession getCurrent()
	{
		// Always creates a session if none exists, so a call from a ContextThread may register a
		// new copy on that thread.
		return getInstance(true);	}
	/**
	 * Retourne la session HF courante associée au thread en cours d'exécution 
	 * ou celle d'instance si elle existe. Si elle n'existe pas elle est créée puis associée 
	 * au threadCourant.
	 * @param creerInstance true pour créer la session si elle n'existe pas
	 * 
	 * @return la session HF
	 */
	public static HfSession getInstance(boolean creerInstance)
	{
		Thread thread = Thread.currentThread();
		// A ContextThread takes its session from its own slot, built by forContext. Any other
		// thread gets the static instance.
		if(thread instanceof ContextThread)
		{		
			
			ContextThread cth = (ContextThread) thread;
			HfSession session = (HfSession) cth.getHfSession();
			if(session == null && creerInstance)
			{
				session = forContext(cth);
			}
			return session;	
		}
		else
		{
			if(instance == null && creerInstance)
			{
				createInstance();
			}
			return instance;
		}
	}
	/**
	 * Permet de déchiffrer une chaine de caractères.
	 *
	 * @param value la chaine de caractères à décrypter
	 * 
	 * @return la chaine déchiffrée.
	 */
	private static String decode(final char[] value)
	{
		final int longueur = value.length;
		int modulo;
		char c;
		// Works on the array in place: each char is XORed with a key that cycles every 5 positions
		// (39, 43, 35, 119, 102). The result is interned, so equal texts share one String.
		for(int i=0;longueur > i;i++)
		{
			c = value[i];
			switch(i % 5)
			{
				case 0: modulo = 39; break;
				case 1: modulo = 43; break;
				case 2: modulo = 35; break;
				case 3: modulo = 119; break;
				// 4
				default: modulo = 102; break;
			}
			c = (char) (c ^ modulo);				
			value[i] = c;
		}
		return new String(value).intern();	
	}
	/**
	 * Prépare une chaine de caractères pour son déchiffrement.
	 * 
	 * @param texte la chaine à décrypter.
	 * @return les caractères de la chaine.
	 */
	private static char[] unmask(final String texte)
	{
		char[] c = texte.toCharArray();
		// Only single-char inputs get an extra XOR with 102 here, so their first char is XORed
		// twice in all.
		if(c.length == 1)
		{
			c[0] = (char) (c[0] ^ 102);
		}
		return c;
		
	}
	@Override
	public WDDataAccess getDataAccess(String nom,AccessMode modeAcces)
	{
		WDDataAccess bd = null;
		try
		{
			// CONNEXION and REQUETE look up by name. ANALYSE asks the default database for the
			// field, giving null when there is no default database. BASE opens the base and makes
			// it the default. Any other mode is logged and returns null.
			switch(modeAcces)
			{
				case CONNEXION : bd = this.getConnexion(nom);break;
				case ANALYSE : 
					HFDataAccess baseDefaut = this.getDefaultDatabase();
					if(baseDefaut != null)
					{
						bd = baseDefaut.getField(nom);
					}
					break;
				case REQUETE : bd = this.resolveQuery(nom);break;
				case BASE : bd = this.openDatabase(nom,true);break;
				default : Log2.log(STRINGS[0]);
			}
		}
		catch(WDException e)
		{
			throw e;
		}
		return bd;
	}
	@Override
	public DefinitionSpec parseDefinition(String definition)
	{

		SimpleDefinition definitionSpec = null;
		if(definition != null && !definition.equals(""))
		{
			// split drops trailing empty strings, so "a\t" gives one element and becomes a
			// SimpleDefinition of the whole text. "\t" gives zero elements and also falls into
			// case 0. "a\tb\tc\td" gives four elements; only the first three are passed to
			// ExtendedDefinition.
			String[] elements = definition.split("\t");

			switch(elements.length)
			{
				case 0:
				case 1:
					definitionSpec = new SimpleDefinition(definition);

					break;
				case 2:
					definitionSpec = new PairDefinition(elements[0],elements[1]);

					break;
				default:
					definitionSpec = new ExtendedDefinition(elements[0],elements[1],elements[2]);
					break;
			}

			if(definitionSpec != null)
			{
				definitionSpec.setDefinitionText(definition);
			}

		}
		// Returns null for a null or empty definition.
		return definitionSpec;

	}

	@Override
	public DefinitionSpec createSimpleDefinition(String nomAlias,String definition)
	{
		return new SimpleDefinition(nomAlias,definition);
	}
	@Override
	public DefinitionSpec createPairDefinition(String nomAlias,String typeExport,String fichierExport,String prefixeNomCol,String description)
	{
		return new PairDefinition(nomAlias,typeExport,fichierExport,prefixeNomCol,description);
	}
	@Override
	public DefinitionSpec createExtendedDefinition(String nomAlias,String connexion,String nomTable,
			String nomIndex,String classe,String entree,String sortie,String description)
	{
		return new ExtendedDefinition(nomAlias,connexion,nomTable,nomIndex,classe,entree,sortie,description);
	}
	/**
	 * Recherche une base de données HF par son nom logique, son abrégé ou, à défaut, une requête
	 * portant ce nom.
	 *
	 * @param nomBase le nom logique de la base ou son abrégé.
	 * @param memoriser true si la base trouvée doit devenir la base par défaut de la session.
	 * @return la base trouvée ou null si aucune n'a été trouvée 
	 */
	public final HFDataAccess openDatabase(String nomBase,boolean memoriser)
	{
		HFDataAccess bd = null;
		try
		{
			// An empty name means the current database, not the default one.
			if(nomBase.equals(""))
			{
				bd = this.getCurrentDatabase();
			}else
			{
				bd = this.getCachedDatabase(StringUtils.normalize(nomBase.toLowerCase()));
				// essai de rechercher sur l'abrégé
				if(bd == null && nomBase.length() <= 2)
				{					
					HFDataAccess candidat;
					for(Iterator iter = this.databases.values().iterator();iter.hasNext();)
					{
						candidat = (HFDataAccess) iter.next();
						if(candidat.getAbbreviationText().equalsIgnoreCase(nomBase))
						{
							bd = candidat;
							break;
						}
					}
				}
				if(bd == null)
				{
					// Si pas de base projet trouvée on peut envisager qu'une requete soit passée en argument
					bd = this.resolveQuery(nomBase);
				}
			}
			if (memoriser && bd != null)
			{
				// The base found becomes the default only; the current database is left unchanged.
				this.setDatabase(bd,false);
			}
			
		}
		catch(WDException e)
		{
			throw e;
		}
		
		return bd;
	}
	@Override
	public final String getAttribute(int attribut)
	{
		String positionDefinition;
		ColumnDescriptor definitionDonnee = this.getSession();
		if(definitionDonnee != null)
		{

			StringBuffer resultat = new StringBuffer("");
			// Each code selects one property of the descriptor. Codes 1089 and 1070 return at once
			// with a text joined from descriptor values and STRINGS separators. Any other code
			// yields "".
			switch(attribut)
			{
				case 1086 : positionDefinition = definitionDonnee.getTitle();break;
				case 1071 : positionDefinition = definitionDonnee.getSqlType();break;
				case 1072 : positionDefinition = definitionDonnee.getPrecision();break;
				case 1073 : positionDefinition = this.getLabel();break;
				case 1090 : positionDefinition = definitionDonnee.getRemarks();break;
				case 1091 : positionDefinition = definitionDonnee.getComment();break;	
				case 1083 : positionDefinition = String.valueOf(definitionDonnee.getSize());break;	
				case 1089 :
				{
					resultat.append(StringUtils.format(STRINGS[12],new String[]{STRINGS[7]}));
					resultat.append(STRINGS[8]);
					resultat.append(StringUtils.format(STRINGS[10],new String[]{WDAppelContexte.getContexte().getNomFonctionWLEnCours()}));
					resultat.append(STRINGS[8]);
					resultat.append(StringUtils.format(STRINGS[11],new String[]{String.valueOf(definitionDonnee.getKind())}));
					resultat.append(STRINGS[8]);
					resultat.append(STRINGS[5]);
					resultat.append(STRINGS[6]);
					resultat.append("\n");
					resultat.append(STRINGS[9]);
					resultat.append(STRINGS[8]);
					resultat.append(definitionDonnee.getName());
					resultat.append(STRINGS[8]);
					resultat.append(definitionDonnee.getTitle());
					return resultat.toString();
				}			
				case 1070 :
				{
					resultat.append(StringUtils.format(STRINGS[11],new String[]{String.valueOf(definitionDonnee.getKind())}));
					resultat.append(STRINGS[8]);
					resultat.append(STRINGS[9]);
					resultat.append(STRINGS[8]);
					resultat.append(definitionDonnee.getName());
					resultat.append(STRINGS[8]);
					resultat.append(definitionDonnee.getTitle());
					return resultat.toString();
				}
				
				default: positionDefinition = "";
			}
		}
		else
		{
			// Without a descriptor, the text comes from the default analysis, and only once the
			// session has been initialized. Errors are passed to WDErreurManager and the method
			// then returns "".
			if(this.isInitialized())
			{
				HFRemote analyse = this.openDefaultAnalysis();
				try
				{
					if(analyse != null)
						return analyse.describeError(attribut);
				}
				catch(HFException e)
				{
					WDErreurManager.handleException(e);
				}
				catch(HFErrorException e)
				{
					WDErreurManager.handleError(e);
				}
			}
			positionDefinition = "";
		}
		
		return positionDefinition;
	}
	@Override
	public void closeIfOpen()
	{
		// Passes !isBlocked() as the condition to logMessage, then registers this session with
		// ConnectionUtils.
		Log2.logMessage(!this.isBlocked(),STRINGS[4]);
		ConnectionUtils.registerSession(this);
	}
	public void addConnexion(WDHF_Connexion connexion)
	{
		// Keyed by the normalized lower-case name, so a second connection with the same name
		// replaces the first.
		String cle=StringUtils.normalize(connexion._getNomConnexion().toLowerCase());
		this.connexions.put(cle,connexion);
	}
	public void setSession(ColumnDescriptor session)
	{
		if(this.session != null)
		{
			// The old descriptor is cleared before it is replaced. The new one must not be null,
			// because its name is passed at once to the error info.
			this.session.clear();
		}
		this.session = session;
		WDErreurManager.setErrorInfo(WDAppelContexte.getContexte(),session.getName());
	}
	
	public void setDefaultDatabase(HFDataAccess bdDefaut)
	{
		this.defaultDatabase = bdDefaut;
	}
	public void setDatabase(HFDataAccess valeur,boolean remplacerBaseCourante)
	{
		// The default database is always replaced; the current one is replaced only when the flag
		// is set.
		this.defaultDatabase = valeur;
		if(remplacerBaseCourante)
			this.currentDatabase = valeur;
	}
	
	public void addQuery(HFRequest requete)
	{
		String nom = StringUtils.normalize(requete.getName().toLowerCase());
		this.queries.put(nom,requete);
	}
	public void setBlocked(boolean valeur)
	{
		this.blocked = valeur;
	}
	
	/**
	 * Compare deux valeurs selon l'opérateur donné (16 à 19).
	 */
	@Override
	public boolean compare(int type,WDObjet valeur1,WDObjet valeur2)
	{
		boolean resultat = false;
		switch(type)
		{
			// 16 to 19 map to equals, starts-with, contains and ends-with, all called with true
			// and 0L. Any other type is logged and the result is false.
			case 16 :
				try
				{
					resultat = ConnectionUtils.isEqual(valeur1,valeur2,true,0L);
					break;
				}
				catch(WDException e)
				{
					throw e;
				}
			case 17 : resultat = ConnectionUtils.startsWith(valeur1,valeur2,true,0L);break;
			case 18 : resultat = ConnectionUtils.contains(valeur1,valeur2,true,0L);break;
			case 19 : resultat = ConnectionUtils.endsWith(valeur1,valeur2,true,0L);break;
			default : 
				Log2.log(STRINGS[3]);
		}
		return resultat;
	}
	/**
	 * Permet d'ajouter une base HF au pool des bases utilisées par la session HF.
	 *
	 * @param bd la base HF à ajouter.
	 */
	public void addDatabase(HFDataAccess bd)
	{
		// Keyed by the normalized lower-case name; an entry with the same key is replaced.
		String cle = StringUtils.normalize(bd.getName().toLowerCase());
		this.databases.put(cle,bd);
	}
	/**
	 * Permet de supprimer un requête du pool de requêtes de la session. La requête est supprimée si
	 * elle est présente et elle est libérée.
	 * 
	 * @param nomRequete le nom de la requête à supprimée
	 */
	public void removeQuery(String nomRequete)
	{
		HFRequest requete = this.getQueryByName(nomRequete);
		if(requete != null)
		{
			// The query is released before it is removed from the map; a name that is not present
			// only leads to a no-op remove.
			requete.release();
		}
		this.queries.remove(StringUtils.normalize(nomRequete.toLowerCase()));
	}
	public void setReadOnly(boolean valeur)
	{
		this.readOnly = valeur;
	}
	@Override
	public boolean isBlocked()
	{
		return this.blocked;
	}
	public HFRemote openAnalysis(String nomIndex)
	{
		try
		{
			// Loads the analysis when there is none yet, or when an index name is given and the
			// current analysis is not open. With "" an existing analysis is returned as it is.
			if(this.analysis == null || (!nomIndex.equals("") && !this.analysis.isOpen()))
			{
				String nomAnalyse = WDProjet.getInstance().getNomAnalyseProjet();
				try
				{

					this.analysis = HFDatabaseLoader.openDatabase(nomAnalyse,nomIndex);
					// The first argument of findIndex depends on the project's multi-user file
					// mode; the second is the same in both cases.
					if(WDProjet.getInstance().isModeGestionFichierMultiUtilisateur())
					{
						this.analysis.findIndex(1031,1020);
					}
					else
					{
						this.analysis.findIndex(1030,1020);
					}
				}
				catch(HFException e)
				{
					// On failure the error is handled and the previous analysis, possibly null, is
					// returned.
					WDErreurManager.handleException(e);
				}
				catch(HFErrorException e)
				{
					WDErreurManager.handleError(e);
				}
			}
		}
		catch(HFException e)
		{
			WDErreurManager.handleException(e);
		}
		return this.analysis;
	}
	public HFDataAccess getDefaultDatabase()
	{
		return this.defaultDatabase;
	}
	/**
	 * Fichier de données décrit par l'analyse : créé à son premier usage avec les rubriques que
	 * l'analyse décrit, puis gardé dans la session. Null si l'analyse ne le décrit pas.
	 */
	public HFDataAccess loadDatabase(String nomFichier)
	{
		HFDataAccess bd = this.getCachedDatabase(nomFichier);
		if(bd != null)
		{
			return bd;
		}
		HFRemote analyse = this.openDefaultAnalysis();
		// A negative position, or no analysis at all, means the analysis does not describe this
		// file, and null is returned.
		long position = analyse != null ? analyse.getPositionByName(nomFichier) : -1L;
		if(position < 0L)
		{
			return null;
		}
		// The name is taken from the analysis file list at that position, not from the argument.
		bd = new HFDataAccess(analyse.getFileNames()[(int) position]);
		HFRemoteChild[] rubriques = analyse.getChildren(position);
		for(int i = 0; i < rubriques.length; i++)
		{
			bd.addField(new HFField(rubriques[i].getName(), rubriques[i].getType(), rubriques[i].getKeyType(), rubriques[i].isAutoId()));
		}
		// Un fichier décrit par l'analyse peut être créé (hCréation, hCréationSiInexistant)
		bd.setForceRefresh(true);
		this.addDatabase(bd);
		return bd;
	}
	
	/**
	 * Noms des fichiers de données décrits par l'analyse.
	 */
	public String[] getAnalysisFileNames()
	{
		HFRemote analyse = this.openDefaultAnalysis();
		return analyse != null ? analyse.getFileNames() : new String[0];
	}
	
	public HFRequest loadQuery(String nomRequete)
	{
		HFRequest requete = null;
		WdrRequest definition = WDProjet.getInstance().getRequeteWDR(nomRequete);
		if(definition != null)
		{
			requete = new HFRequest(definition);
			this.addQuery(requete);
		}
		return requete;
	}
	public Iterator queryIterator()
	{
		return this.queries.values().iterator();
	}
	public HFRequest getQuery(String nomRequete)
	{
		// The key is used as given, so callers must pass a normalized lower-case name.
		return (HFRequest) this.queries.get(nomRequete);
	}
	public final boolean isInitialized()
	{
		return this.initialized;
	}
	public int getStatus()
	{
		// Always 0 in this code.
		return 0;
	}
	/**
	 * Recherche la base de données HF portant le nom passé en paramètre  
	 * dans le pool des bases actuellement ouvertes. Si elle n'est pas localisée la requête 
	 * HF active portant ce nom est retournée.
	 *
	 * @param abrege : le nom de la base.
	 * @return la base HF associée dans le pool ou la requête HF. Retourne null si aucune base
	 * ou requête n'a été localisée.
	 */
	public HFDataAccess findDatabase(String abrege)
	{
		// Same steps as resolveDatabase: open databases first, then queries already loaded. Unlike
		// resolveQuery, it never loads a query from the project.
		String cle=StringUtils.normalize(abrege.toLowerCase());
		HFDataAccess objAccesDonn = this.getOpenDatabase(cle);
		if(objAccesDonn == null) 
		{
			objAccesDonn = this.getQuery(cle);
		}
		return objAccesDonn;
	}
	public final String getProjectName()
	{
		return this.projectName;
	}
	public final void setProjectName(String projectName)
	{
		this.projectName=projectName;
	}
	public int nextId()
	{
		// Pre-increment: the first call returns 1. A copy made by copy keeps the counter value it
		// had when cloned.
		this.idCounter++;
		return this.idCounter;
	}
	public HFRequest getQueryByName(String baseName)
	{
		String cle=StringUtils.normalize(baseName.toLowerCase());
		return (HFRequest) this.queries.get(cle);
	}
	public HFDataAccess getCachedDatabase(String nomBase)
	{
		String cle = StringUtils.normalize(nomBase.toLowerCase());
		return (HFDataAccess) this.databases.get(cle);
	}
	public final void markInitialized()
	{
		this.initialized = true;
	}
	public HFDataAccess resolveDatabase(String name)
	{
		String cle=StringUtils.normalize(name.toLowerCase());
		HFDataAccess bd = this.getOpenDatabase(cle);
		if(bd == null)
		{
			bd = this.getQuery(cle);
		}
		return bd;
	}
	public HFRemote openDefaultAnalysis()
	{
		return this.openAnalysis("");
	}
	public void closeDatabase(String baseName)
	{
		// The base is released before its key is removed; an unknown name only leads to a no-op
		// remove.
		String cle=StringUtils.normalize(baseName.toLowerCase());
		HFDataAccess bd=this.getOpenDatabase(cle);
		if(bd != null)
		{
			bd.release();
		}
		this.databases.remove(cle);
		
	}
	public boolean hasAnalysis()
	{
		try
		{
			return this.analysis != null;
		}
		catch(WDException e)
		{
			throw e;
		}
		
	}
	public HFDataAccess lookupDatabase(String logicalOrAlias)
	{
		// The name is normalized before lowercasing, which is the reverse of the other lookups.
		String cle=StringUtils.normalize(logicalOrAlias).toLowerCase();		
		HFDataAccess bd= this.getOpenDatabase(cle);
		HFRequest req= bd==null?this.getQuery(cle):null;
		return bd == null?req:bd;
	}	
	public WDHF_Connexion getConnexion(String connName)
	{
		String cle = StringUtils.normalize(connName.toLowerCase());
		return (WDHF_Connexion) this.connexions.get(cle);
		
	}
	public HFDataAccess getOpenDatabase(String nomLogique)
	{
		// The key is used as given, with no normalization.
		return (HFDataAccess) this.databases.get(nomLogique);
	}
	public Iterator connexionIterator()
	{
		return  this.connexions.values().iterator();
	}
	public HFDataAccess getCurrentDatabase()
	{
		return this.currentDatabase;
	}
	public HFRequest resolveQuery(String nomAliasRequeteAbrege)
	{
		HFRequest requete = null;
		String nomAlias=StringUtils.normalize(nomAliasRequeteAbrege.toLowerCase());
		requete = this.getQuery(nomAlias);
		if (requete == null)
		{
			// A query not yet loaded is built from the project's definition and added to this
			// session; null if the project has none.
			requete = this.loadQuery(nomAlias);
		}
		return requete;
	}
	public ColumnDescriptor getSession()
	{
		return this.session;
	}
	public int getDatabaseCount()
	{
		return this.databases.size();
	}
	public String getLabel()
	{
		return this.label;
	}
	@Override
	public void release()
	{
		// After this call the session's maps are null, so it cannot serve further lookups.
		this.releaseAll();	
		
	}
	public boolean isReadOnly()
	{
		return this.readOnly;
	}
	public void resetSession()
	{
		// Only the descriptor and flags are reset; connections, databases, queries and the
		// analysis stay in place, and the old descriptor is not cleared.
		this.session = null;
		this.readOnly = false;
		this.initialized = false;
		
	}
	public Iterator databaseIterator()
	{
		return this.databases.values().iterator();
	}
	
}
