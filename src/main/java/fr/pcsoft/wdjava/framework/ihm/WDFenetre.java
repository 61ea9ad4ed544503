/*
 * Runs one Android activity per opening of a window object that is created once and reused. ouvrir
 * stores the parameters and starts the nested WDActiviteFenetre class. The activity then calls the
 * activity_* methods in order: activity_onCreate rebuilds the fields, the globals and the view,
 * and runs the global declarations and init. activity_onResume runs the focus code,
 * activity_onFinish runs the closing code once, and activity_onDestroy releases the views. Each
 * callback first checks that it comes from the current activity, so a stale activity instance
 * cannot disturb the live one.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.registry.GlobalVariableStore;
import fr.pcsoft.wdjava.framework.persistance.SupportPersistance;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fenêtre : une activité Android (la classe WDActiviteFenetre de la fenêtre générée).<br>
 * L'objet fenêtre est créé une fois avec le projet et sert à chaque ouverture. Ouvrir la fenêtre (ouvrir) démarre
 * son activité ; à sa création l'activité appelle activity_onCreate, qui crée les champs (creerChamps), les
 * initialise (initialiserObjet : réglages de la fenêtre puis ajout des champs), construit la vue de chaque champ
 * à sa position (dans un FrameLayout, à l'échelle de l'écran), puis exécute declarerGlobale(paramètres) et init.
 * La prise de focus est exécutée à chaque reprise de l'activité, le code de fermeture quand elle se termine.
 */
public class WDFenetre extends GestionnairePlans implements UIWindow, ChildrenAccessor, GlobalVariableStore
{
	/** Valeur de FenEtat pour une fenêtre qui n'est pas ouverte. */
	public static final int ETAT_INEXISTANT = 8;
	/** Valeur de FenEtat pour une fenêtre ouverte. */
	public static final int ETAT_ACTIF = 1;
	/** Pcode du changement d'orientation. */
	public static final int PCODE_CHANGEMENT_ORIENTATION = 14;

	/**
	 * Keys are upper-cased names, so lookups ignore case. The LinkedHashMap keeps insertion order,
	 * which is the order the field views are added to the root FrameLayout, so a field added later
	 * is drawn on top.
	 */
	private final Map<String, AbstractElement> m_fils = new LinkedHashMap<String, AbstractElement>();
	/**
	 * Cleared at each activity creation, so global variables live only as long as one opening (or
	 * one recreation) of the window.
	 */
	private final Map<String, WDObjet> m_variablesGlobales = new HashMap<String, WDObjet>();
	private final List<AbstractElement> m_menusContextuels = new ArrayList<AbstractElement>();
	private AbstractElement m_menuPrincipal = null;
	private Activity m_activite = null;
	private FrameLayout m_racine = null;
	/**
	 * Set by ouvrir and read again at every activity_onCreate; it is never cleared, so a recreated
	 * activity gets the same array.
	 */
	private WDObjet[] m_parametres = null;
	/**
	 * True from activity_onCreate until activity_onDestroy of the current activity;
	 * verifierOuverte and the resume and finish callbacks rely on it.
	 */
	private boolean m_bOuverte = false;
	/**
	 * Reset to false in activity_onCreate and set by the PCODE_FERMETURE branch, so the closing
	 * code runs at most once per opening even if finish is reported several times.
	 */
	private boolean m_bFermetureExecutee = false;
	private String m_strTitre = "";
	/** Titre donné par TitreSuivant avant l'ouverture ; il remplace celui de la description. */
	private String m_strTitreImpose = null;
	/**
	 * The default -1 is outside the 0..0xFFFFFF range tested in appliquerFond, so until a colour
	 * is set the background is cleared instead of coloured.
	 */
	private int m_nCouleurFond = -1;
	private String m_strImageFond = "";
	private boolean m_bEcouteurFocus = false;
	private boolean m_bEcouteurModification = false;

	public WDFenetre()
	{
		// activity_onCreate sets the plan back to 1 as well, so every opening starts on plan 1
		// whatever plan was shown before.
		setPlan(1);
	}

	/** La fenêtre elle-même (pour les champs : setFenetre(getWDFenetreThis())). */
	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	@Override
	public boolean isFenetre()
	{
		return true;
	}

	@Override
	public WDFenetre getFenetreMere()
	{
		return this;
	}

	// ---------------------------------------------------------------- traitements redéfinis par la fenêtre générée

	/** Crée les champs de la fenêtre (à chaque ouverture). */
	protected void creerChamps()
	{
	}

	/** Déclarations globales de la fenêtre, avec les paramètres d'ouverture. */
	public void declarerGlobale(WDObjet[] tabParametres)
	{
	}

	public void init()
	{
	}

	public void priseDeFocus()
	{
	}

	public void fermetureFenetre()
	{
	}

	public void modification()
	{
	}

	public void changementOrientation()
	{
	}

	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isAvecBarreSysteme()
	{
		return true;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isAvecActionBar()
	{
		return false;
	}

	public String getNomGabarit()
	{
		return "";
	}

	public void activerEcouteurFocus()
	{
		m_bEcouteurFocus = true;
	}

	public void activerEcouteurModification()
	{
		m_bEcouteurModification = true;
	}

	// ---------------------------------------------------------------- description de la fenêtre

	public void setCouleur(int nCouleur)
	{
	}

	/**
	 * Before the view exists the colour is only stored; construireVueFenetre applies it later
	 * through appliquerFond, which needs m_racine to be non-null.
	 */
	public void setCouleurFond(int nCouleur)
	{
		m_nCouleurFond = nCouleur;
		if (m_racine != null)
		{
			appliquerFond();
		}
	}

	public void setImageFond(String strImage, int nMode, int nX, int nY)
	{
		setImageFond(strImage);
	}

	@Override
	public void setImageFond(String strImage)
	{
		// Null is stored as an empty string so that appliquerFond always has a name to look up as
		// a resource.
		m_strImageFond = strImage != null ? strImage : "";
		if (m_racine != null)
		{
			appliquerFond();
		}
	}

	public void setGFI(boolean bGFI)
	{
	}

	public void setAnimationFenetre(int nAnimation)
	{
	}

	public void setColonne(int nX)
	{
		// Only the horizontal position changes; the current Y is passed back unchanged.
		setPositionInitiale(nX, getY());
	}

	@Override
	public void setTitre(String strTitre)
	{
		m_strTitre = strTitre;
		// Without an activity the title is only stored; activity_onCreate applies it with
		// setTitle.
		if (m_activite != null)
		{
			m_activite.setTitle(strTitre);
		}
	}

	@Override
	public WDObjet getTitre()
	{
		return new WDChaine(m_strTitre);
	}

	@Override
	public String getTitreFenetre()
	{
		return m_strTitre;
	}

	/** Une fenêtre maximisée occupe son activité ; les autres gardent leur position et leur taille. */
	@Override
	public void majGeometrie()
	{
		// A maximised window keeps the MATCH_PARENT parameters set at creation, so its geometry is
		// never overwritten here.
		if (m_racine != null && !isMaximisee())
		{
			m_racine.setLayoutParams(getParametresRacine());
		}
	}

	private ViewGroup.LayoutParams getParametresRacine()
	{
		if (isMaximisee())
		{
			return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// Size and position are converted from design units to screen pixels. For example, with a
		// density of 2.0 a window at (10, 20) of size 300x200 gets margins 20 and 40 and a size of
		// 600x400.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(convertirDimension(getLargeur()), convertirDimension(getHauteur()));
		lp.leftMargin = convertirDimension(getX());
		lp.topMargin = convertirDimension(getY());
		return lp;
	}

	/** Ajoute le menu principal de la fenêtre (un WDMenuPrincipal). */
	public void ajouterMenuPrincipal(AbstractElement menu)
	{
		m_menuPrincipal = menu;
	}

	public AbstractElement getMenuPrincipal()
	{
		return m_menuPrincipal;
	}

	/** Ajoute un menu contextuel de la fenêtre (un WDMenuContextuel). */
	public void ajouterMenuContextuel(AbstractElement menu)
	{
		m_menusContextuels.add(menu);
	}

	public List<AbstractElement> getMenusContextuels()
	{
		return m_menusContextuels;
	}

	// ---------------------------------------------------------------- champs et variables globales

	/** Ajoute un champ (ou un groupe) à la fenêtre sous son nom. */
	public void ajouter(String strNom, AbstractElement champ)
	{
		// A second field with the same name, in any case, replaces the first one in the map and in
		// the view order.
		m_fils.put(strNom.toUpperCase(Locale.ROOT), champ);
		// A field that already has a parent window keeps it; only fields without one are attached
		// to this window.
		if (champ.getFenetreMere() == null)
		{
			champ.setFenetre(this);
		}
	}

	/** Champ de la fenêtre de ce nom : "Champ" ou "Fenetre.Champ" (sans tenir compte de la casse). */
	@Override
	public AbstractElement getFils(String strNom)
	{
		String strNomChamp = strNom;
		// Only the first dot splits the name. "Win.Field" with this window named "WIN" looks up
		// "Field", "Other.Field" returns null, and "A.B.C" looks up "B.C".
		int nPoint = strNom.indexOf('.');
		if (nPoint >= 0)
		{
			if (!strNom.substring(0, nPoint).equalsIgnoreCase(_getNom()))
			{
				return null;
			}
			strNomChamp = strNom.substring(nPoint + 1);
		}
		return getFilsDirect(strNomChamp);
	}

	@Override
	public AbstractElement getFilsDirect(String strNom)
	{
		// Upper-cased with Locale.ROOT to match the keys stored by ajouter, so the result does not
		// depend on the device locale.
		return m_fils.get(strNom.toUpperCase(Locale.ROOT));
	}

	@Override
	public Iterator getLstFils()
	{
		return m_fils.values().iterator();
	}

	@Override
	public void ajouterVariableGlobale(String strNom, WDObjet valeur)
	{
		// Same upper-case rule as the fields, so chercherVariableGlobale finds a variable whatever
		// the case used.
		m_variablesGlobales.put(strNom.toUpperCase(Locale.ROOT), valeur);
	}

	@Override
	public WDObjet chercherVariableGlobale(String strNom)
	{
		return m_variablesGlobales.get(strNom.toUpperCase(Locale.ROOT));
	}

	/** Copie la valeur de chaque champ relié à une rubrique dans sa rubrique. */
	@Override
	public void ecranVersFichier()
	{
		// Fields are visited in insertion order, the same order as fichierVersEcran below.
		for (AbstractElement fils : m_fils.values())
		{
			fils.ecranVersFichier();
		}
	}

	/** Affiche dans chaque champ relié à une rubrique la valeur de sa rubrique. */
	@Override
	public void fichierVersEcran()
	{
		for (AbstractElement fils : m_fils.values())
		{
			fils.fichierVersEcran();
		}
	}

	/** Début d'une procédure locale de la fenêtre : la fenêtre devient la fenêtre en cours. */
	public void initExecProcLocale(String strNomProcedure)
	{
		WDAppelContexte.getContexte().initPCodeExecProcLocale(strNomProcedure, this);
	}

	public void finExecProcLocale()
	{
		WDAppelContexte.getContexte().finPCode();
	}

	/** Erreur fatale : la fenêtre n'a pas reçu le nombre de paramètres attendu. */
	public void erreurPassageParametreFenetre(int nNbRecus, int nNbAttendus)
	{
		// Reports through WDErreurManager; for example, 1 received and 2 expected names both
		// counts in the message.
		WDErreurManager.declencherErreur(new String[] {
			"La fenêtre " + _getNom() + " attend " + nNbAttendus + " paramètre(s) et en a reçu " + nNbRecus + "." });
	}

	/** Erreur fatale si la fenêtre n'est pas ouverte. */
	public void verifierOuverte()
	{
		if (!m_bOuverte)
		{
			WDErreurManager.declencherErreur(new String[] { "La fenêtre " + _getNom() + " n'est pas ouverte." });
		}
	}

	// ---------------------------------------------------------------- ouverture et fermeture

	public boolean isOuverte()
	{
		return m_bOuverte;
	}

	/** Activité de la fenêtre, null si elle n'est pas ouverte. */
	public Activity getActivite()
	{
		return m_activite;
	}

	@Override
	public Object getUIComp()
	{
		return m_activite;
	}

	@Override
	public boolean isFenetreCree()
	{
		return m_activite != null;
	}

	/**
	 * Ouvre la fenêtre : démarre son activité (classe WDActiviteFenetre de la fenêtre générée) depuis l'activité
	 * en cours. Les paramètres sont remis à declarerGlobale quand l'activité est créée. Une fenêtre déjà ouverte
	 * n'est pas ouverte une seconde fois.
	 */
	public void ouvrir(WDObjet[] tabParametres)
	{
		// An activity that is finishing counts as closed, so the window can be opened again while
		// its old activity is still ending.
		if (m_activite != null && !m_activite.isFinishing())
		{
			// Déjà ouverte : elle reste telle quelle
			return;
		}
		m_parametres = tabParametres;
		// The current activity is preferred; if there is none, or it is finishing, the application
		// context is used instead.
		Context ctx = ActivityHolder.getActivity();
		if (ctx == null || ((Activity) ctx).isFinishing())
		{
			ctx = WDAppManager.getCtxAndroid();
		}
		Class<?> classeActivite;
		try
		{
			// The activity class must be the nested WDActiviteFenetre of the concrete window
			// class, found by name. If it is missing, an error is raised and nothing is started.
			classeActivite = Class.forName(getClass().getName() + "$WDActiviteFenetre");
		}
		catch (ClassNotFoundException e)
		{
			WDErreurManager.declencherErreur(new String[] { "La fenêtre " + getClass().getName() + " n'a pas d'activité." });
			return;
		}
		Intent intent = new Intent(ctx, classeActivite);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity, such as the application context fallback.
		if (!(ctx instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The imposed title is read before the start, and activity_onCreate uses it only once.
		m_strTitreImpose = WDProjet.getInstance().getTitreSuivant();
		ctx.startActivity(intent);
	}

	/** Ferme la fenêtre : son activité se termine (le code de fermeture est exécuté). */
	public void fermer()
	{
		if (m_activite != null && !m_activite.isFinishing())
		{
			m_activite.finish();
		}
	}

	/** Rapport de l'écran réel à l'écran de conception (pixels par pixel de conception). */
	public float getEchelle()
	{
		Context ctx = m_activite != null ? m_activite : WDAppManager.getCtxAndroid();
		return ctx != null ? ctx.getResources().getDisplayMetrics().density : 1.0f;
	}

	/** Convertit une dimension de conception en pixels de l'écran. */
	public int convertirDimension(int nDimension)
	{
		// Values from Integer.MAX_VALUE / 8 upward are returned unscaled; all others are
		// multiplied by getEchelle and rounded. For example, 15 at a density of 1.5 gives 22.5,
		// which rounds to 23.
		if (nDimension >= Integer.MAX_VALUE / 8)
		{
			return nDimension;
		}
		return Math.round(nDimension * getEchelle());
	}

	/** Création de l'activité de la fenêtre : construction de la fenêtre et de ses champs. */
	public void activity_onCreate(Activity activite, Bundle savedInstanceState)
	{
		// The fields, globals and menus from a previous opening are discarded here because
		// creerChamps builds them again for each new activity, including a recreated one.
		m_activite = activite;
		m_bOuverte = true;
		m_bFermetureExecutee = false;
		m_fils.clear();
		m_variablesGlobales.clear();
		m_menusContextuels.clear();
		m_menuPrincipal = null;
		// Les paramètres de la dernière ouverture restent connus : une activité recréée (rotation) les reçoit
		WDObjet[] tabParametres = m_parametres;
		String strTitreImpose = m_strTitreImpose;
		// Cleared at once, so a later recreation of the same opening keeps the title from the
		// description.
		m_strTitreImpose = null;

		setPlan(1);
		if (!isAvecBarreDeTitre())
		{
			// Android only accepts requestWindowFeature before the content view is set, so this
			// must stay ahead of construireVueFenetre.
			activite.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		creerChamps();

		WDContexte ctx = WDAppelContexte.getContexte();
		// Everything up to finPCode runs in the global-declaration pcode context with this window
		// as the current window.
		ctx.initPCode(PCODE_DECLARATION_GLOBALES, this);
		try
		{
			initialiserObjet();
			// Applied after initialiserObjet, so the imposed title wins over any title set while
			// the description is applied.
			if (strTitreImpose != null)
			{
				m_strTitre = strTitreImpose;
			}
			activite.setTitle(m_strTitre);
			construireVueFenetre(activite);
			// The global declarations run after the view is built, so they can reach the fields'
			// views. Persistent values are restored afterwards, so they override values set by the
			// declarations.
			declarerGlobale(tabParametres);
			restaurerPersistance();
		}
		catch (RuntimeException e)
		{
			// A runtime error in any step stops the remaining steps of the try; finPCode in
			// finally still closes the context so it stays balanced.
			afficherErreurFatale(e);
		}
		finally
		{
			ctx.finPCode();
		}
		// init runs outside the try, after the declaration context is closed, even if an error was
		// caught above.
		appelPCode(PCODE_INIT);
	}

	public void activity_onStart(Activity activite)
	{
	}

	/** Reprise de l'activité : la fenêtre reçoit le focus. */
	public void activity_onResume(Activity activite)
	{
		// Focus code is skipped for a stale activity, for a closed window and for an activity that
		// is already finishing.
		if (activite == m_activite && m_bOuverte && !activite.isFinishing())
		{
			appelPCode(PCODE_PRISE_FOCUS);
		}
	}

	public void activity_onStop(Activity activite)
	{
	}

	/** L'activité se termine : code de fermeture de la fenêtre (une seule fois par ouverture). */
	public void activity_onFinish(Activity activite)
	{
		// The flag is also checked inside executerPCode; checking here avoids even starting the
		// pcode call after the closing code has run.
		if (activite == m_activite && m_bOuverte && !m_bFermetureExecutee)
		{
			appelPCode(PCODE_FERMETURE);
		}
	}

	/** Destruction de l'activité : la fenêtre n'est plus ouverte. */
	public void activity_onDestroy(Activity activite)
	{
		// When an activity is recreated, the new instance may already be current when the old one
		// is destroyed; returning here keeps the new state intact.
		if (activite != m_activite)
		{
			return;
		}
		m_bOuverte = false;
		m_activite = null;
		m_racine = null;
		// The fields stay in m_fils until the next activity_onCreate clears them; only their views
		// are dropped.
		for (AbstractElement fils : m_fils.values())
		{
			fils.libererVue();
		}
	}

	public void activity_onConfigurationChanged(Activity activite)
	{
		// Orientation code runs only for the current activity.
		if (activite == m_activite)
		{
			appelPCode(PCODE_CHANGEMENT_ORIENTATION);
		}
	}

	/** Menu d'options de l'activité : construit à partir du menu principal par le menu lui-même. */
	public boolean activity_onCreateOptionsMenu(Activity activite, Menu menu)
	{
		// Returns false when there is no WDMenuPrincipal, which tells Android not to show an
		// options menu.
		return m_menuPrincipal instanceof WDMenuPrincipal && ((WDMenuPrincipal) m_menuPrincipal).creerMenuOptions(menu);
	}

	public boolean activity_onOptionsItemSelected(Activity activite, MenuItem item)
	{
		return m_menuPrincipal instanceof WDMenuPrincipal && ((WDMenuPrincipal) m_menuPrincipal).selectionOption(item);
	}

	@Override
	protected void executerPCode(int nIdPCode)
	{
		switch (nIdPCode)
		{
			case PCODE_INIT:
				init();
				break;
			case PCODE_PRISE_FOCUS:
				priseDeFocus();
				break;
			case PCODE_FERMETURE:
				// Le code de fermeture n'est exécuté qu'une fois par ouverture
				if (!m_bFermetureExecutee)
				{
					m_bFermetureExecutee = true;
					fermetureFenetre();
					// Persistent values are saved after the closing code, so changes made by that
					// code are written too.
					sauverPersistance();
					notifierFermeture();
				}
				break;
			case PCODE_CHANGEMENT_ORIENTATION:
				changementOrientation();
				break;
			default:
				break;
		}
	}

	/** Nom de la fenêtre (persistance). */
	public String getNomFenetre()
	{
		return _getNom();
	}

	// Valeurs des champs persistants relues du support de persistance à l'ouverture
	private void restaurerPersistance()
	{
		// A field whose value cannot be read is logged and skipped, so one failure does not stop
		// the others from being restored; a null value leaves the field as it is.
		for (AbstractElement fils : m_fils.values())
		{
			if (fils.isPersistant())
			{
				try
				{
					String strValeur = SupportPersistance.getInstance().readValue(fils);
					if (strValeur != null)
						fils.setValeur(strValeur);
				}
				catch (RuntimeException e)
				{
					Log2.logException(fils._getNom(), e);
				}
			}
		}
	}

	// Valeurs des champs persistants écrites dans le support de persistance à la fermeture
	private void sauverPersistance()
	{
		// save is called only when at least one persistent field was written, so a window with no
		// persistent fields never touches the store.
		boolean bEcrit = false;
		SauvegardeVisiteur visiteur = new SauvegardeVisiteur(this);
		for (AbstractElement fils : m_fils.values())
		{
			if (fils.isPersistant())
			{
				visiteur.sauvegarder(fils);
				bEcrit = true;
			}
		}
		if (bEcrit)
			SupportPersistance.getInstance().save();
	}

	/** Construit la vue de la fenêtre : chaque champ est placé à sa position, à l'échelle de l'écran. */
	private void construireVueFenetre(Activity activite)
	{
		// m_racine must be set before appliquerFond, which uses it.
		m_racine = new FrameLayout(activite);
		for (AbstractElement fils : m_fils.values())
		{
			View vue = fils.construireVue(activite);
			// Fields without a view are left out of the layout but stay in m_fils.
			if (vue == null)
			{
				continue;
			}
			// Each field is placed by left and top margins in design units converted to pixels,
			// the same conversion as getParametresRacine.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				convertirDimension(fils.getLargeur()), convertirDimension(fils.getHauteur()));
			lp.leftMargin = convertirDimension(fils.getX());
			lp.topMargin = convertirDimension(fils.getY());
			m_racine.addView(vue, lp);
		}
		appliquerFond();
		installerAncrage(m_racine);
		// The root is installed with the window's own parameters: MATCH_PARENT when maximised,
		// otherwise its size and margins.
		activite.setContentView(m_racine, getParametresRacine());
	}

	/** Fond de la fenêtre : l'image de fond si elle est une ressource du projet, sinon la couleur de fond. */
	private void appliquerFond()
	{
		// A nonzero resource id means the image name is a project resource; the image then takes
		// priority over the colour.
		int nIdImage = WDProjet.getInstance().getIdRessource(m_strImageFond);
		if (nIdImage != 0)
		{
			// Colour components are taken as the low byte, middle byte and high byte. For example,
			// 0x0000FF gives Color.rgb(255, 0, 0).
			m_racine.setBackgroundResource(nIdImage);
		}
		else if (m_nCouleurFond >= 0 && m_nCouleurFond <= 0xFFFFFF)
		{
			// Couleur du langage : 0xBBGGRR
			m_racine.setBackgroundColor(Color.rgb(m_nCouleurFond & 0xFF, (m_nCouleurFond >> 8) & 0xFF, (m_nCouleurFond >> 16) & 0xFF));
		}
		else
		{
			// Negative values (such as the default -1) and values above 0xFFFFFF remove the
			// background entirely.
			m_racine.setBackground(null);
		}
	}

	/** Vue racine de la fenêtre ouverte (les vues des champs y sont placées). */
	public ViewGroup getVueRacine()
	{
		return m_racine;
	}
}
