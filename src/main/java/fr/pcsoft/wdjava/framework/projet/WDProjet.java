/*
 * Holds the state of the single project instance. It keeps windows and global variables keyed by
 * upper-cased name, the project's declared settings, the next-title slot, the listeners, and the
 * local service. The generated project subclass overrides the resource and setting methods.
 * initialiserProjet declares resources, marks the project created, and then runs initProjet.
 * lancerProjet opens a window by name. terminerApplication stops the service, notifies listeners
 * and finishes every window's activity.
 */
package fr.pcsoft.wdjava.framework.projet;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityState;
import fr.pcsoft.wdjava.framework.registry.GlobalVariableStore;
import fr.pcsoft.wdjava.framework.service.WDServiceLocal;
import fr.pcsoft.wdjava.framework.ihm.ButtonControl;
import fr.pcsoft.wdjava.framework.ressource.ResourceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Projet : fenêtres, variables globales, ressources associées et langues.<br>
 * La classe générée du projet l'étend ; son unique instance est créée au chargement de cette classe, avant
 * tout contexte Android : le constructeur et les setters de déclaration ne touchent donc pas à Android.
 * initialiserProjet (lanceur) déclare les ressources puis exécute initProjet ; lancerProjet ouvre la première
 * fenêtre.
 */
public abstract class WDProjet implements GlobalVariableStore
{
	/** Le framework ne s'exécute jamais sous Windows. */
	public static final boolean OS_WINDOWS = false;

	/**
	 * Set by the constructor and again by initialiserProjet. The last project constructed is the
	 * one getInstance returns.
	 */
	private static WDProjet s_instance = null;

	private String m_strNom = "";
	private String m_strNomAnalyse = "";
	private boolean m_bModeGestionFichier = false;
	private boolean m_bCreationAutoFichierDonnees = false;
	private String[] m_tabCollectionsProcedures = new String[0];
	private String[] m_tabParametres = null;
	/**
	 * Consumed by getTitreSuivant, so a title set once applies to a single window or dialog.
	 */
	private String m_strTitreSuivant = null;
	/**
	 * Becomes true only after resources are declared, and it stays true even if initProjet fails.
	 */
	private boolean m_bInitialise = false;
	/**
	 * Insertion order is kept so getFenetres and terminerApplication see windows in declaration
	 * order. A second window under the same name replaces the first.
	 */
	private final Map<String, WDFenetre> m_fenetres = new LinkedHashMap<String, WDFenetre>();
	private final Map<String, WDObjet> m_variablesGlobales = new HashMap<String, WDObjet>();
	/**
	 * Listeners are only added, and nothing here removes them.
	 */
	private final List<ProjectListener> m_ecouteurs = new ArrayList<ProjectListener>();
	/** Service local de l'application, lié par ProjetServiceStarter (null tant qu'il n'est pas lié). */
	WDServiceLocal serviceLocal = null;

	public WDProjet()
	{
		// Registering in the constructor makes the instance reachable before initialiserProjet
		// runs.
		s_instance = this;
	}

	public static WDProjet getInstance()
	{
		return s_instance;
	}

	public static boolean isCree()
	{
		return s_instance != null && s_instance.m_bInitialise;
	}

	// ---------------------------------------------------------------- déclarations du projet

	public void ajouterFenetre(String strNom, WDFenetre fenetre)
	{
		// Upper-casing with Locale.ROOT makes lookups ignore case the same way whatever the device
		// language. getFenetre and the global variables use the same rule.
		m_fenetres.put(strNom.toUpperCase(Locale.ROOT), fenetre);
	}

	/** Fenêtre du projet de ce nom (sans tenir compte de la casse), null si elle n'existe pas. */
	public WDFenetre getFenetre(String strNom)
	{
		return m_fenetres.get(strNom.toUpperCase(Locale.ROOT));
	}

	/** Fenêtres du projet, dans l'ordre de leur déclaration. */
	public List<WDFenetre> getFenetres()
	{
		// Returns a copy, so callers can't change the project's window table through it.
		return new ArrayList<WDFenetre>(m_fenetres.values());
	}

	/**
	 * Langues du projet : les codes de langue, dans l'ordre des traductions des textes multilingues, et le code
	 * de la langue par défaut, qui est la langue courante au départ.
	 */
	public void setLangueProjet(int[] tabLangues, int[] tabSousLangues, int nLangueDefaut)
	{
		WDChaineMultilangue.setLanguesProjet(tabLangues, nLangueDefaut);
	}

	/** Nation de la langue courante (Nation()). */
	public int getLangueCourante()
	{
		return WDChaineMultilangue.getNation();
	}

	public void setNomAnalyseProjet(String strNomAnalyse)
	{
		m_strNomAnalyse = strNomAnalyse;
	}

	public String getNomAnalyseProjet()
	{
		return m_strNomAnalyse;
	}

	public void setModeGestionFichier(boolean bMultiUtilisateur)
	{
		m_bModeGestionFichier = bMultiUtilisateur;
	}

	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return m_bModeGestionFichier;
	}

	public void setCreationAutomatiqueFichierDonnees(boolean bCreationAuto)
	{
		m_bCreationAutoFichierDonnees = bCreationAuto;
	}

	public boolean isCreationAutoFichierDonnees()
	{
		return m_bCreationAutoFichierDonnees;
	}

	/** Vrai quand l'analyse du projet est chargée dans la session de données. */
	public boolean isAccesHFCharge()
	{
		fr.pcsoft.wdjava.framework.hyperfile.HfSession session = fr.pcsoft.wdjava.framework.hyperfile.HfSession.getInstance(false);
		// getInstance(false) is asked not to create a session, so this only reports an analysis
		// already loaded.
		return session != null && session.hasAnalysis();
	}

	/** Requête de l'analyse portant ce nom : le projet généré n'en déclare aucune. */
	public fr.pcsoft.wdjava.framework.hf.requete.WdrRequest getRequeteWDR(String strNomRequete)
	{
		return null;
	}

	public void setNomCollectionProcedure(String[] tabNoms)
	{
		m_tabCollectionsProcedures = tabNoms;
	}

	public String[] getNomCollectionProcedure()
	{
		return m_tabCollectionsProcedures;
	}

	@Override
	public void ajouterVariableGlobale(String strNom, WDObjet valeur)
	{
		// A global declared twice keeps the last value, even if the names differ only in case.
		m_variablesGlobales.put(strNom.toUpperCase(Locale.ROOT), valeur);
	}

	@Override
	public WDObjet chercherVariableGlobale(String strNom)
	{
		return m_variablesGlobales.get(strNom.toUpperCase(Locale.ROOT));
	}

	/**
	 * Associe un fichier du projet (image, page...) à une ressource de l'application.
	 * La clé est le nom du fichier tel que le code généré l'écrit ; la recherche ne tient pas compte de la casse.
	 */
	public void ajouterFichierAssocie(String strFichier, int nIdRessource, String strRepertoire)
	{
		ResourceHelper.registerResourceId(strFichier, nIdRessource, strRepertoire);
	}

	/**
	 * Identifiant de la ressource associée au fichier, 0 si aucune. Le préfixe "##SYSTEM##" (fichier du gabarit)
	 * est ignoré, ainsi que la casse ; la partie qui suit '?' fait partie du nom.
	 */
	public int getIdRessource(String strFichier)
	{
		if (strFichier == null)
		{
			return 0;
		}
		// The name is normalised by ButtonControl.getNomRessource before lookup, and any negative
		// result is clamped to 0. A file with no resource therefore reads as 0.
		return Math.max(0, ResourceHelper.getResourceId(ButtonControl.getNomRessource(strFichier)));
	}

	// ---------------------------------------------------------------- traitements redéfinis par le projet généré

	/** Déclare les ressources du projet (ajouterFichierAssocie). */
	protected void declarerRessources()
	{
	}

	/** Code d'initialisation du projet. */
	public void initProjet()
	{
	}

	public String getVersionApplication()
	{
		return "";
	}

	public String getNomAPK()
	{
		return "";
	}

	public int getIdNomApplication()
	{
		return 0;
	}

	public int getIdIconeApplication()
	{
		return 0;
	}

	public boolean isModeAnsi()
	{
		return false;
	}

	/** Masque d'affichage des dates du projet. */
	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	/** Masque d'affichage des heures du projet. */
	public String getFormatMasqueHeure()
	{
		return "HH:MM:SS";
	}

	/** Noms des jours de la semaine propres au projet, null si le projet garde ceux du framework. */
	public String getJourSemaine()
	{
		return null;
	}

	/** Noms des mois propres au projet, null si le projet garde ceux du framework. */
	public String getMoisAnnee()
	{
		return null;
	}

	public boolean isAffectationTableauParCopie()
	{
		return false;
	}

	public String getPackageRacine()
	{
		Context ctx = WDAppManager.getCtxAndroid();
		return ctx != null ? ctx.getPackageName() : "";
	}

	/** Caractéristiques de l'écran pour lequel les fenêtres ont été dessinées. */
	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		return 0;
	}

	// ---------------------------------------------------------------- exécution

	/**
	 * Initialise le projet : déclaration des ressources puis code d'initialisation du projet.
	 *
	 * @param strNom nom du projet.
	 * @param strConfiguration nom de la configuration.
	 * @param tabParametres paramètres de la ligne de commande (null sur Android).
	 */
	public void initialiserProjet(String strNom, String strConfiguration, String[] tabParametres)
	{
		// Resources are declared before m_bInitialise is set. isCree is already true while
		// initProjet runs, so project code can rely on it.
		s_instance = this;
		m_strNom = strNom;
		m_tabParametres = tabParametres;
		declarerRessources();
		m_bInitialise = true;
		initProjet();
	}

	/** Ouvre la première fenêtre du projet. */
	public void lancerProjet(String strNomFenetre)
	{
		WDFenetre fenetre = getFenetre(strNomFenetre);
		// An unknown name raises a framework error and opens nothing.
		if (fenetre == null)
		{
			WDErreurManager.declencherErreur(new String[] { "Fenêtre " + strNomFenetre + " inconnue du projet." });
			return;
		}
		fenetre.ouvrir(null);
	}

	/**
	 * Exécute le traitement du projet de ce numéro (221 : fermeture de l'application). Le projet généré n'a
	 * qu'un code d'initialisation, exécuté par initialiserProjet : aucun autre traitement à lancer.
	 */
	public void appelPCode(int nIdPCode)
	{
	}

	/** Ajoute un écouteur prévenu des événements du projet (fermeture...). */
	public void ajouterEcouteurProjet(ProjectListener ecouteur)
	{
		// The same listener added twice is notified twice.
		m_ecouteurs.add(ecouteur);
	}

	/** Vrai si l'application s'exécute dans l'émulateur Android. */
	public boolean isExecDansEmulateur()
	{
		// Heuristic based on the build fingerprint and product name reported by android.os.Build.
		return Build.FINGERPRINT.startsWith("generic") || Build.PRODUCT.contains("sdk");
	}

	/**
	 * Service local de l'application : au premier appel, le service est démarré et lié, et l'appel attend que la
	 * liaison soit établie.
	 * @return le service, null s'il n'a pas pu être lié
	 */
	public WDServiceLocal getServiceLocal()
	{
		// serviceLocal is filled by ProjetServiceStarter. If starting fails, the error is handed
		// to the error manager and null is returned. The next call tries again.
		if (serviceLocal == null)
		{
			try
			{
				new ProjetServiceStarter(this).execute(0, "", 0);
			}
			catch (Exception e)
			{
				WDErreurManager.handleError(e);
			}
		}
		return serviceLocal;
	}

	/** Arrête le service local : retour en arrière-plan puis fin de la liaison. */
	public void arreterServiceLocal()
	{
		WDServiceLocal service = serviceLocal;
		// The field is cleared before stopping, so a later getServiceLocal starts and binds a new
		// service.
		serviceLocal = null;
		if (service != null)
		{
			if (service.isRunning())
			{
				service.stop();
			}
			service.unbind();
		}
	}

	/** Termine l'application : ferme toutes les fenêtres ouvertes. */
	public void terminerApplication()
	{
		// The exiting flag is set first, before anything is torn down.
		ActivityState.exiting = true;
		arreterServiceLocal();
		// The listeners are iterated over a copy, so a listener that registers another during the
		// callback doesn't break the loop.
		for (ProjectListener ecouteur : new ArrayList<ProjectListener>(m_ecouteurs))
		{
			ecouteur.onFermetureProjet();
		}
		for (WDFenetre fenetre : m_fenetres.values())
		{
			Activity activite = fenetre.getActivite();
			// Activities already finishing are skipped, so finish is called at most once per
			// window here.
			if (activite != null && !activite.isFinishing())
			{
				activite.finish();
			}
		}
	}

	public String getNom()
	{
		return m_strNom;
	}

	public String[] getParametres()
	{
		return m_tabParametres;
	}

	/** Nom de l'application (ressource du nom). */
	public String getNomApplication()
	{
		Context ctx = WDAppManager.getCtxAndroid();
		// Falls back to the project name when there is no context or no name resource id.
		return ctx != null && getIdNomApplication() != 0 ? ctx.getString(getIdNomApplication()) : m_strNom;
	}

	/** Le projet s'exécute dans le seul thread principal. */
	public boolean isMultiThread()
	{
		return false;
	}

	/** Titre de la prochaine fenêtre ou boîte de dialogue (TitreSuivant). */
	public void setTitreSuivant(String strTitre)
	{
		m_strTitreSuivant = strTitre;
	}

	/** Titre donné par TitreSuivant, null s'il n'y en a pas ; il ne sert qu'une fois. */
	public String getTitreSuivant()
	{
		// Reading clears the slot. A second read returns null until setTitreSuivant is called
		// again.
		String strTitre = m_strTitreSuivant;
		m_strTitreSuivant = null;
		return strTitre;
	}

	/** Vrai si la version d'Android est au moins celle demandée (niveau d'API). */
	public boolean isVersionCompatible(int nVersion)
	{
		return Build.VERSION.SDK_INT >= nVersion;
	}

	public String getVersionOS()
	{
		return Build.VERSION.RELEASE;
	}

	/** Répertoire des fichiers de l'application. */
	public String getRepertoireApplication()
	{
		File rep = WDAppManager.getRepertoireFichiersApplication();
		return rep != null ? rep.getPath() : "";
	}

	/** Fichier où les erreurs fatales sont consignées. */
	public File getFichierErrWL()
	{
		// The error file is named after the APK name in the application directory. It is returned
		// only if it already exists.
		File f = new File(getRepertoireApplication(), getNomAPK() + ".err");
		return f.exists() ? f : null;
	}

	/** Préférences de l'application (paramètres persistants). */
	public SharedPreferences getPreferences()
	{
		// The package name serves as the preferences file name, in private mode.
		return WDAppManager.getCtxAndroid().getSharedPreferences(getPackageRacine(), Context.MODE_PRIVATE);
	}
}
