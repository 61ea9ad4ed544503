/*
 * Base of windows and controls. It holds identity, design-time geometry, visibility, plane, label,
 * returned value, persistence metadata and the Android view. Setters that affect display push the
 * change to the view through majGeometrie and appliquerVisibilite, which do nothing while there is
 * no view, so they work both before and after the window builds its views. getProp and setProp map
 * position, size, visibility and label onto these fields and pass every other property to the
 * parent class. appelPCode runs a handler between the context's initPCode and finPCode and turns
 * runtime errors into displayed errors, except application exit.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ApplicationExitException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.persistance.SupportPersistance;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Base commune des éléments d'IHM : la fenêtre (WDFenetre) et les champs qu'elle contient.
 * <p>
 * API offerte aux champs (qui l'étendent) :
 * <ul>
 * <li>identité : setNom / _getNom, getNomComplet ("Fenetre.Champ"), setFenetre / getFenetreMere, getMonParent,
 * getMaSource, isFenetre ; setQuid, setChecksum, setType / getType, setNote (méta-données) ;</li>
 * <li>initialisation (appelée par le code généré) : initialiserObjet, initialiserSousObjets, activerEcoute,
 * terminerInitialisation ;</li>
 * <li>position et taille en pixels de conception (écran de 320 de large) : setPositionInitiale, setTailleInitiale,
 * getX, getY, getLargeur, getHauteur, setTailleMin, setTailleMax ; visibilité : setVisibleInitial, setVisible,
 * isVisible ; plan : setPlan / getPlan (getNumeroPlan en entier ; un champ de plan 0 est visible dans tous les plans de sa fenêtre) ;
 * libellé : setLibelle / getLibelle ; setTitre / getTitre, setImageFond, get/setValeurRenvoyee (utiles à la
 * fenêtre, appelés sur WDContexte.getMaFenetre()) ; propriétés ..X/..Colonne, ..Y/..Ligne, ..Largeur,
 * ..Hauteur, ..Visible, ..Libellé par getProp / setProp ;</li>
 * <li>vue Android : la fenêtre, à son ouverture, appelle construireVue(contexte) sur chacun de ses fils
 * (dans l'ordre d'ajout, après initialiserObjet et avant declarerGlobale) ; construireVue appelle creerVue, que
 * chaque champ redéfinit pour créer sa vue à partir de son état courant, puis la fenêtre place cette vue à
 * (getX, getY, getLargeur, getHauteur) mis à l'échelle (convertirDimension). Ensuite getVue() rend la vue ;
 * un setter qui modifie l'affichage met la vue à jour quand elle existe (getVue() != null). majGeometrie() et
 * appliquerVisibilite() reportent la position/taille et la visibilité (visible et dans le plan) sur la vue ;</li>
 * <li>liaison fichier : ecranVersFichier / fichierVersEcran, que la fenêtre appelle sur chacun de ses champs
 * (EcranVersFichier, FichierVersEcran) et que redéfinit un champ relié à une rubrique ;</li>
 * <li>traitements : appelPCode(n) exécute le traitement n de l'élément dans un pcode du contexte (WDContexte),
 * ce qui rend WDContexte.getMaFenetre() juste pendant son exécution ; il appelle executerPCode(n), que chaque
 * champ redéfinit (18 clic, 16 sortie du champ, 32 option de menu, 33 sélection d'une ligne...).</li>
 * </ul>
 */
public abstract class AbstractElement extends WDObjet implements ObjetPersistant
{
	/** Pcode de la déclaration des globales d'une fenêtre. */
	public static final int PCODE_DECLARATION_GLOBALES = 0;
	/** Pcode de l'initialisation d'une fenêtre ou d'un champ. */
	public static final int PCODE_INIT = 1;
	/** Pcode de la prise de focus d'une fenêtre. */
	public static final int PCODE_PRISE_FOCUS = 13;
	/** Pcode de la fermeture d'une fenêtre. */
	public static final int PCODE_FERMETURE = 221;

	private String m_strNom = "";
	private long m_lQuid = 0;
	private String m_strChecksum = "";
	private int m_nType = 0;
	private String m_strLibelle = "";
	private WDFenetre m_fenetre = null;
	/**
	 * Logical parent. setFenetre fills it with the window when it is still empty, setMonParent can
	 * replace it, and getPere exposes it for persistence.
	 */
	private AbstractElement m_parent = null;
	/**
	 * Position and size in design pixels; majGeometrie scales them with the window's
	 * convertirDimension when it applies them to the view.
	 */
	private int m_nX = 0;
	private int m_nY = 0;
	private int m_nLargeur = 0;
	private int m_nHauteur = 0;
	private boolean m_bVisible = true;
	/**
	 * Compared with the window's current plane number by isAffiche.
	 */
	private int m_nPlan = 0;
	private WDObjet m_valeurRenvoyee = null;
	/**
	 * Null until construireVue runs and again after libererVue; every view update checks it first.
	 */
	private View m_vue = null;
	private boolean m_bPersistant = false;
	private String m_strNoeudPersistance = "";
	/**
	 * Stays -1 until setNomNoeudPersistance gives a support type.
	 */
	private int m_nTypeSupportPersistance = -1;

	// ---------------------------------------------------------------- identité

	public void setNom(String strNom)
	{
		m_strNom = strNom;
	}

	public String _getNom()
	{
		return m_strNom;
	}

	/** Nom complet : "Fenetre.Champ" pour un champ, le nom seul pour une fenêtre. */
	public WDObjet getNomComplet()
	{
		// A control without a window falls back to its bare name, as a window does. Example:
		// control "BTN_OK" in window "FEN_A" gives "FEN_A.BTN_OK".
		WDFenetre fen = getFenetreMere();
		if (isFenetre() || fen == null)
		{
			return new WDChaine(m_strNom);
		}
		return new WDChaine(fen._getNom() + "." + m_strNom);
	}

	public boolean isFenetre()
	{
		return false;
	}

	public void setFenetre(WDFenetre fenetre)
	{
		m_fenetre = fenetre;
		// The window becomes the parent only when none was set, so a control already placed in a
		// group keeps that group even when setFenetre comes after setMonParent.
		if (m_parent == null)
		{
			m_parent = fenetre;
		}
	}

	/** Fenêtre qui contient l'élément (la fenêtre elle-même pour une fenêtre). */
	public WDFenetre getFenetreMere()
	{
		return m_fenetre;
	}

	public void setMonParent(AbstractElement parent)
	{
		m_parent = parent;
	}

	public AbstractElement getMonParent()
	{
		return m_parent;
	}

	public Object getMaSource()
	{
		return this;
	}

	public void setQuid(long lQuid)
	{
		m_lQuid = lQuid;
	}

	/** Identifiant unique de l'élément dans le projet. */
	public long getQuid()
	{
		return m_lQuid;
	}

	public void setChecksum(String strChecksum)
	{
		m_strChecksum = strChecksum;
	}

	/** Somme de contrôle de la description de l'élément (persistance). */
	public String getChecksum()
	{
		return m_strChecksum;
	}

	public void setType(int nType)
	{
		m_nType = nType;
	}

	public int getType()
	{
		return m_nType;
	}

	public void setNote(String strNote)
	{
	}

	/** Vrai si l'élément a une valeur (un volet d'onglet n'en a pas). */
	protected boolean isEvaluable()
	{
		return true;
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setPersistant(boolean bPersistant)
	{
		m_bPersistant = bPersistant;
	}

	/** Vrai si la valeur de l'élément est conservée d'une ouverture de sa fenêtre à l'autre. */
	public boolean isPersistant()
	{
		return m_bPersistant;
	}

	/** Ecrit la valeur de l'élément dans le support de persistance (SauvegardeVisiteur). */
	public void sauverValeur()
	{
		// The element's string form is what gets saved, so a subclass changes the saved text by
		// overriding getString.
		SupportPersistance.getInstance().writeValue(this, getString());
	}

	// ---------------------------------------------------------------- persistance (ObjetPersistant)

	public long getQUID()
	{
		// Same identifier as getQuid, under the name used for persistence.
		return m_lQuid;
	}

	public boolean isChamp()
	{
		// Everything that is not a window counts as a control for persistence.
		return !isFenetre();
	}

	public boolean isColonne()
	{
		return false;
	}

	public Object getPere()
	{
		return m_parent;
	}

	public String getNomNoeudPersistance()
	{
		return m_strNoeudPersistance;
	}

	public int getTypeSupportPersistance()
	{
		return m_nTypeSupportPersistance;
	}

	public void setNomNoeudPersistance(String strNom, int nTypeSupport)
	{
		m_strNoeudPersistance = strNom;
		// Node name and support type are always set together.
		m_nTypeSupportPersistance = nTypeSupport;
	}

	public void setTailleMin(int nLargeur, int nHauteur)
	{
	}

	public void setTailleMax(int nLargeur, int nHauteur)
	{
	}

	// ---------------------------------------------------------------- initialisation

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	public void activerEcoute()
	{
	}

	public void terminerInitialisation()
	{
	}

	// ---------------------------------------------------------------- géométrie, visibilité, plan

	public void setPositionInitiale(int nX, int nY)
	{
		m_nX = nX;
		m_nY = nY;
		// Applying at once lets a geometry change made after the window opened move the view;
		// before that, majGeometrie returns early because the view is null.
		majGeometrie();
	}

	public void setTailleInitiale(int nLargeur, int nHauteur)
	{
		m_nLargeur = nLargeur;
		m_nHauteur = nHauteur;
		majGeometrie();
	}

	public int getX()
	{
		return m_nX;
	}

	public int getY()
	{
		return m_nY;
	}

	public int getLargeur()
	{
		return m_nLargeur;
	}

	public int getHauteur()
	{
		return m_nHauteur;
	}

	public void setVisibleInitial(boolean bVisible)
	{
		// Takes the same path as setVisible, so an initial visibility set after the view exists is
		// applied too.
		setVisible(bVisible);
	}

	public void setVisible(boolean bVisible)
	{
		m_bVisible = bVisible;
		appliquerVisibilite();
	}

	public boolean isVisible()
	{
		return m_bVisible;
	}

	public void setPlan(int nPlan)
	{
		m_nPlan = nPlan;
		// A plane change can hide or show the view without touching the visible flag.
		appliquerVisibilite();
	}

	public WDObjet getPlan()
	{
		return new WDEntier(m_nPlan);
	}

	public int getNumeroPlan()
	{
		return m_nPlan;
	}

	/** Vrai si l'élément est affiché : visible et dans le plan courant de sa fenêtre (ou de plan 0). */
	public boolean isAffiche()
	{
		WDFenetre fen = getFenetreMere();
		// A window depends only on its flag. A control is shown when it is visible and also has no
		// window, or is in plane 0, or is in the window's current plane. Example: a control in
		// plane 2 while the window shows plane 1 is hidden even with m_bVisible true.
		return m_bVisible && (isFenetre() || fen == null || m_nPlan == 0 || m_nPlan == fen.getNumeroPlan());
	}

	/** Reporte la visibilité (visible et dans le plan) sur la vue, si elle existe. */
	public void appliquerVisibilite()
	{
		if (m_vue != null && !isFenetre())
		{
			// GONE, not INVISIBLE, so a hidden control takes no room in its parent layout; the
			// window's own view is never changed here.
			m_vue.setVisibility(isAffiche() ? View.VISIBLE : View.GONE);
		}
	}

	/** Reporte la position et la taille sur la vue quand elle est placée dans une fenêtre. */
	public void majGeometrie()
	{
		WDFenetre fen = getFenetreMere();
		if (m_vue == null || fen == null || isFenetre())
		{
			return;
		}
		ViewGroup.LayoutParams lp = m_vue.getLayoutParams();
		// Only FrameLayout parameters are updated, so a view with other parameters, or with none
		// yet, keeps its geometry. Every value goes through convertirDimension, which scales
		// design pixels to the screen.
		if (lp instanceof FrameLayout.LayoutParams)
		{
			FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
			flp.leftMargin = fen.convertirDimension(m_nX);
			flp.topMargin = fen.convertirDimension(m_nY);
			flp.width = fen.convertirDimension(m_nLargeur);
			flp.height = fen.convertirDimension(m_nHauteur);
			// Setting the parameters again makes the view request a new layout with the changed
			// margins and size.
			m_vue.setLayoutParams(flp);
		}
	}

	// ---------------------------------------------------------------- libellé, titre, image, valeur renvoyée

	public void setLibelle(String strLibelle)
	{
		// Only the text is stored; an existing view is not touched here.
		m_strLibelle = strLibelle;
	}

	public WDObjet getLibelle()
	{
		return new WDChaine(m_strLibelle);
	}

	public void setTitre(String strTitre)
	{
		// Title and label share one field, so getTitre returns what setLibelle stored and the
		// reverse.
		setLibelle(strTitre);
	}

	public WDObjet getTitre()
	{
		return getLibelle();
	}

	public void setImageFond(String strImage)
	{
	}

	public WDObjet getValeurRenvoyee()
	{
		// Never null: an unset returned value reads as an empty string.
		return m_valeurRenvoyee != null ? m_valeurRenvoyee : new WDChaine("");
	}

	public void setValeurRenvoyee(WDObjet valeur)
	{
		m_valeurRenvoyee = valeur;
	}

	// ---------------------------------------------------------------- propriétés

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			// ..X and ..Colonne read the same field, as do ..Y and ..Ligne; each read builds a new
			// WDEntier or WDBooleen.
			case PROP_X:
			case PROP_COLONNE:
				return new WDEntier(m_nX);
			case PROP_Y:
			case PROP_LIGNE:
				return new WDEntier(m_nY);
			case PROP_LARGEUR:
				return new WDEntier(m_nLargeur);
			case PROP_HAUTEUR:
				return new WDEntier(m_nHauteur);
			case PROP_VISIBLE:
				return new WDBooleen(m_bVisible);
			case PROP_LIBELLE:
				return getLibelle();
			default:
				// Any other property is handled by the parent class.
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_X:
			case PROP_COLONNE:
				// Setting one coordinate keeps the stored other one and goes through
				// setPositionInitiale, so an existing view moves. Example: ..X = 40 on an element
				// at (10, 25) gives (40, 25).
				setPositionInitiale(valeur.getInt(), m_nY);
				break;
			case PROP_Y:
			case PROP_LIGNE:
				setPositionInitiale(m_nX, valeur.getInt());
				break;
			case PROP_LARGEUR:
				setTailleInitiale(valeur.getInt(), m_nHauteur);
				break;
			case PROP_HAUTEUR:
				setTailleInitiale(m_nLargeur, valeur.getInt());
				break;
			case PROP_VISIBLE:
				setVisible(valeur.getBoolean());
				break;
			case PROP_LIBELLE:
				setLibelle(valeur.getString());
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	// ---------------------------------------------------------------- vue Android

	/**
	 * Crée la vue de l'élément (appelé par la fenêtre à l'ouverture, avec l'activité comme contexte).
	 * Par défaut l'élément n'a pas de vue (groupe, attribut...).
	 */
	protected View creerVue(Context ctx)
	{
		return null;
	}

	/** Crée la vue de l'élément et la mémorise ; null si l'élément n'a pas de vue. */
	public final View construireVue(Context ctx)
	{
		// The view is stored before appliquerVisibilite, which reads m_vue, so an element hidden
		// or in another plane before opening starts hidden. A null from creerVue leaves the
		// element without a view, and later updates skip it.
		m_vue = creerVue(ctx);
		appliquerVisibilite();
		return m_vue;
	}

	/** Vue Android de l'élément, null tant que sa fenêtre n'est pas ouverte. */
	public View getVue()
	{
		return m_vue;
	}

	/** Oublie la vue (fermeture de la fenêtre). */
	public void libererVue()
	{
		// Only the reference is dropped; setters stop touching the view until construireVue runs
		// again.
		m_vue = null;
	}

	// ---------------------------------------------------------------- liaison fichier

	/** EcranVersFichier : un champ relié à une rubrique (setLiaisonFichier) y copie sa valeur. */
	public void ecranVersFichier()
	{
	}

	/** FichierVersEcran : un champ relié à une rubrique prend la valeur de la rubrique. */
	public void fichierVersEcran()
	{
	}

	// ---------------------------------------------------------------- traitements

	/** Exécute le traitement numéro nIdPCode de l'élément dans un pcode du contexte. */
	public void appelPCode(int nIdPCode)
	{
		WDContexte ctx = WDAppelContexte.getContexte();
		// initPCode and finPCode bracket the run, and the finally block makes sure finPCode runs
		// even when an error such as application exit escapes.
		ctx.initPCode(nIdPCode, this);
		try
		{
			executerPCode(nIdPCode);
		}
		catch (RuntimeException e)
		{
			// A runtime error stops only this handler: it is shown, and appelPCode returns
			// normally.
			afficherErreurFatale(e);
		}
		finally
		{
			ctx.finPCode();
		}
	}

	/** Erreur fatale dans un traitement : le traitement s'arrête et l'erreur est affichée (la sortie du projet passe). */
	static void afficherErreurFatale(RuntimeException e)
	{
		// Application exit is rethrown so it leaves the handler and reaches the caller instead of
		// being shown. A WDException is shown as it is; any other runtime error is wrapped in a
		// new one built from its toString.
		if (e instanceof ApplicationExitException)
		{
			throw e;
		}
		(e instanceof WDException ? (WDException) e : new WDException(e.toString())).afficher();
	}

	/** Traitement numéro nIdPCode de l'élément ; à redéfinir par les champs qui ont des traitements. */
	protected void executerPCode(int nIdPCode)
	{
	}
}
