/*
 * Keeps a field's state, click wiring, context menu and layout settings in fields, and copies the
 * state onto the Android view when one exists. Setters called before the view exists only store
 * their value; when a subclass builds its view in creerVue, initialiserVue replays the state, the
 * click listener and the context menu onto it. A click calls appelPCode(PCODE_CLIC), and
 * executerPCode maps that code to clicSurBoutonGauche, but only while the state is ETAT_ACTIF.
 * majGeometrie reads the parent window's width and height deltas and shifts or stretches anchored
 * fields by a per-mille share of them. Static helpers turn language colours, text sizes,
 * dimensions and image names into Android values, and the repeated-zone methods copy fields and
 * route property access to each row.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceHelper;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.io.File;

/**
 * Base commune des champs (bouton, libellé, champ de saisie, image, zone répétée, champ HTML, groupe).
 * <p>
 * Le champ garde son état (libellé, état, styles...) et le reporte sur sa vue quand elle existe ; la vue
 * est créée par creerVue quand la fenêtre s'ouvre (voir AbstractElement). Ce qui ne décrit que la mise en
 * page (ancrage, altitude, cadres...) est mémorisé.
 */
public abstract class ButtonControl extends AbstractElement implements ChampBase
{
	/** Etats d'un champ : actif, en lecture seule, grisé. */
	public static final int ETAT_ACTIF = 0;
	/**
	 * Read-only (1) keeps the view enabled in appliquerEtat, but its clicks are still ignored
	 * because the click listener only accepts ETAT_ACTIF.
	 */
	public static final int ETAT_LECTURE_SEULE = 1;
	public static final int ETAT_GRISE = 4;

	/** Pcodes des traitements des champs. */
	public static final int PCODE_SORTIE = 16;
	/**
	 * This is the only pcode that executerPCode handles here; the other codes do nothing at this
	 * level.
	 */
	public static final int PCODE_CLIC = 18;
	public static final int PCODE_MODIFICATION = 19;
	public static final int PCODE_SELECTION_LIGNE = 33;

	/** Préfixe des images fournies avec le gabarit. */
	private static final String PREFIXE_IMAGE_SYSTEME = "##SYSTEM##";

	/**
	 * Read by the click listener each time a click arrives, so a state change takes effect without
	 * rewiring the listener.
	 */
	private int m_nEtat = ETAT_ACTIF;
	private String m_strValeurInitiale = "";
	private WDGroupe m_groupe = null;
	private WDObjet m_menuContextuel = null;
	/**
	 * Remembered so that a view created later still gets the click listener from initialiserVue.
	 */
	private boolean m_bEcouteurClic = false;

	// mise en page (mémorisée)
	int ancrage = 0;
	/**
	 * Order is width, height, X, Y, each in thousandths of the window delta; null means 1000 for
	 * all four, so the field takes the whole delta.
	 */
	int[] tauxAncrage = null;
	int altitude = 0;
	boolean navigable = true;
	int numTab = 0;
	int lettreAppel = 0;
	/**
	 * Stores type, thickness, colour, background colour, X radius and Y radius in that order, as
	 * given to setCadreExterieur.
	 */
	int[] cadreExterieur = null;

	// style du libellé
	boolean presenceLibelle = true;
	/**
	 * -1 is the default colour; convertirCouleur turns -1 into null, so no text colour is set.
	 */
	int couleurLibelle = -1;
	int couleurFondLibelle = -1;
	de policeLibelle = null;
	int cadrageLibelle = 0;

	// ---------------------------------------------------------------- état

	public void setEtatInitial(int nEtat)
	{
		// The initial state goes through setEtat, so it also reaches the view if one already
		// exists.
		setEtat(nEtat);
	}

	public void setEtat(int nEtat)
	{
		m_nEtat = nEtat;
		// Without a view the value is only stored; initialiserVue applies it when the view is
		// created.
		if (getVue() != null)
		{
			appliquerEtat(getVue());
		}
	}

	public int _getEtat()
	{
		return m_nEtat;
	}

	/** Reporte l'état sur la vue : un champ grisé est désactivé. */
	protected void appliquerEtat(View vue)
	{
		vue.setEnabled(m_nEtat != ETAT_GRISE);
	}

	// ---------------------------------------------------------------- valeur initiale, groupe, menu

	public void setValeurInitiale(String strValeur)
	{
		m_strValeurInitiale = strValeur;
	}

	public String getValeurInitiale()
	{
		return m_strValeurInitiale;
	}

	public void setGroupe(WDGroupe groupe)
	{
		m_groupe = groupe;
		// The group is told about this field as well; a null group fails at this call.
		groupe.ajouterChamp(this);
	}

	public WDGroupe getGroupe()
	{
		return m_groupe;
	}

	/** Menu contextuel du champ : ouvert par un appui long sur sa vue. */
	public void setMenuContextuel(WDObjet menu)
	{
		// Only stored: the menu is attached in initialiserVue, so only views created after this
		// call get it.
		m_menuContextuel = menu;
	}

	public WDObjet getMenuContextuel()
	{
		return m_menuContextuel;
	}

	// ---------------------------------------------------------------- mise en page (mémorisée)

	public void setAncrage(int nAncrage)
	{
		ancrage = nAncrage;
	}

	public void setTauxAncrage(int nTauxLargeur, int nTauxHauteur, int nTauxX, int nTauxY)
	{
		tauxAncrage = new int[] {nTauxLargeur, nTauxHauteur, nTauxX, nTauxY};
	}

	public void setAltitude(int nAltitude)
	{
		altitude = nAltitude;
	}

	public void setNavigable(boolean bNavigable)
	{
		navigable = bNavigable;
	}

	public void setNumTab(int nNumTab)
	{
		numTab = nNumTab;
	}

	public void setLettreAppel(int nLettre)
	{
		lettreAppel = nLettre;
	}

	public void setCadreExterieur(int nType, int nEpaisseur, int nCouleur, int nCouleurFond, int nRayonX, int nRayonY)
	{
		cadreExterieur = new int[] {nType, nEpaisseur, nCouleur, nCouleurFond, nRayonX, nRayonY};
	}

	public void setPresenceLibelle(boolean bPresence)
	{
		presenceLibelle = bPresence;
	}

	public void setStyleLibelle(int nCouleur, de police, int nCadrage)
	{
		// -1 as background means the default label background.
		setStyleLibelle(nCouleur, -1, police, nCadrage);
	}

	public void setStyleLibelle(int nCouleur, int nCouleurFond, de police, int nCadrage)
	{
		couleurLibelle = nCouleur;
		couleurFondLibelle = nCouleurFond;
		policeLibelle = police;
		cadrageLibelle = nCadrage;
	}

	public de creerPolice(String strNom, double dTaille, int nStyle)
	{
		return de.creerPolice(strNom, dTaille, nStyle);
	}

	// ---------------------------------------------------------------- plan, ancrage

	/** La fenêtre passe au plan nPlan (PlanUpdater) : le champ est affiché s'il est de ce plan ou de plan 0. */
	public void majPlan(int nPlan)
	{
		appliquerVisibilite();
	}

	/** Montre ou cache la vue du champ, quel que soit son état (champ de saisie superposé à une zone répétée). */
	public void appliquerVisibilite(boolean bVisible)
	{
		if (getVue() != null)
		{
			// GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
			getVue().setVisibility(bVisible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Place la vue puis, pour un champ de la fenêtre, ajoute l'écart de taille de la fenêtre selon l'ancrage :
	 * tauxAncrage donne en millièmes la part de l'écart prise par la largeur, la hauteur, le X et le Y.
	 */
	@Override
	public void majGeometrie()
	{
		super.majGeometrie();
		WDFenetre fen = getFenetreMere();
		View vue = getVue();
		// Only a field whose direct parent is the window is moved here: a field inside another
		// container, a field with no anchoring, no window, no view, or layout params other than
		// FrameLayout's is left where it is.
		if (ancrage == 0 || fen == null || getMonParent() != fen || vue == null || !(vue.getLayoutParams() instanceof FrameLayout.LayoutParams))
		{
			return;
		}
		// With no rates set, every anchored dimension receives the full delta (1000 per mille).
		int[] taux = tauxAncrage != null ? tauxAncrage : new int[] {1000, 1000, 1000, 1000};
		int nDeltaLargeur = fen.getDeltaLargeurAncrage();
		int nDeltaHauteur = fen.getDeltaHauteurAncrage();
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vue.getLayoutParams();
		if ((ancrage & GestionnairePlans.ANCRAGE_LARGEUR) != 0)
		{
			// Multiplying before dividing keeps precision: a delta of 200 px at rate 500 adds 100
			// px; a delta of 3 px at rate 333 adds 0, because integer division truncates.
			lp.width += nDeltaLargeur * taux[0] / 1000;
		}
		if ((ancrage & GestionnairePlans.ANCRAGE_HAUTEUR) != 0)
		{
			lp.height += nDeltaHauteur * taux[1] / 1000;
		}
		if ((ancrage & GestionnairePlans.ANCRAGE_DROITE) != 0)
		{
			// Right anchoring moves the X position (left margin); the field's width is unchanged
			// unless ANCRAGE_LARGEUR is also set.
			lp.leftMargin += nDeltaLargeur * taux[2] / 1000;
		}
		if ((ancrage & GestionnairePlans.ANCRAGE_BAS) != 0)
		{
			lp.topMargin += nDeltaHauteur * taux[3] / 1000;
		}
		// Setting the params again makes the view apply the changed values in its next layout.
		vue.setLayoutParams(lp);
	}

	// ---------------------------------------------------------------- traitements

	/** Active le traitement de clic (clicSurBoutonGauche). */
	public void activerEcouteurClic()
	{
		m_bEcouteurClic = true;
		// A view that already exists is wired now; later views are wired in initialiserVue.
		if (getVue() != null)
		{
			brancherClic(getVue());
		}
	}

	public boolean isEcouteurClic()
	{
		return m_bEcouteurClic;
	}

	/** Traitement de clic du champ (redéfini par le code généré). */
	public void clicSurBoutonGauche()
	{
	}

	/**
	 * Maps the click pcode to clicSurBoutonGauche; any other pcode id does nothing here.
	 */
	@Override
	protected void executerPCode(int nIdPCode)
	{
		if (nIdPCode == PCODE_CLIC)
		{
			clicSurBoutonGauche();
		}
	}

	private void brancherClic(View vue)
	{
		vue.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Greyed (4) and read-only (1) fields both ignore clicks.
				if (m_nEtat == ETAT_ACTIF)
				{
					appelPCode(PCODE_CLIC);
				}
			}
		});
	}

	// ---------------------------------------------------------------- vue

	/** Vue du champ (celle qui est placée dans son conteneur). */
	public View getCompConteneur()
	{
		return getVue();
	}

	/**
	 * Applique à une vue qui vient d'être créée ce qui est commun aux champs : état, clic, menu contextuel.
	 * Les creerVue des champs l'appellent avant de rendre leur vue.
	 */
	protected View initialiserVue(View vue)
	{
		// The state is applied first so a greyed field starts disabled; the click listener and the
		// menu are then attached to the same view that is returned.
		appliquerEtat(vue);
		if (m_bEcouteurClic)
		{
			brancherClic(vue);
		}
		// The instanceof test is also false when no menu is set, so a null menu is skipped.
		if (m_menuContextuel instanceof WDMenuContextuel)
		{
			((WDMenuContextuel) m_menuContextuel).attacherVue(vue);
		}
		return vue;
	}

	/** Taille en pixels de l'écran d'une dimension de conception. */
	protected int convertirDimension(Context ctx, int nDimension)
	{
		WDFenetre fen = getFenetreMere();
		if (fen != null)
		{
			// The window's own conversion takes priority; the screen density is used only for a
			// field that has no parent window.
			return fen.convertirDimension(nDimension);
		}
		// Example: density 2.0 and a design dimension of 10 give 20 px; Math.round rounds a
		// half-pixel up.
		return Math.round(nDimension * ctx.getResources().getDisplayMetrics().density);
	}

	/** Applique une police et une couleur de texte (couleur -1 : celle par défaut). */
	protected static void appliquerStyleTexte(TextView vue, de police, int nCouleur)
	{
		// A null police leaves the current typeface and size unchanged.
		if (police != null)
		{
			police.appliquer(vue);
		}
		Integer couleur = convertirCouleur(nCouleur);
		if (couleur != null)
		{
			vue.setTextColor(couleur.intValue());
		}
	}

	/**
	 * Couleur Android d'une couleur du langage (rouge dans l'octet faible, puis vert, puis bleu) ;
	 * null pour -1 (couleur par défaut).
	 */
	public static Integer convertirCouleur(int nCouleur)
	{
		// Only -1 means "default"; other negative values still go through the byte masks below.
		if (nCouleur == -1)
		{
			return null;
		}
		// Red is in the low byte: 0x0000FF (255) gives Color.rgb(255, 0, 0); 0xFF0000 gives blue.
		return Integer.valueOf(Color.rgb(nCouleur & 0xFF, (nCouleur >> 8) & 0xFF, (nCouleur >> 16) & 0xFF));
	}

	/** Taille de texte en sp d'une police du langage. */
	protected static void appliquerTaille(TextView vue, double dTaille)
	{
		// A negative size is used as its absolute value, so -12 and 12 both give 12 sp.
		vue.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) Math.abs(dTaille));
	}

	// ---------------------------------------------------------------- images

	/**
	 * Nom de ressource d'une image : le préfixe des images du gabarit est retiré ; la casse est ignorée par
	 * la table des fichiers associés du projet.
	 */
	public static String getNomRessource(String strImage)
	{
		// The name is trimmed first, then the prefix is stripped once; spaces that follow the
		// prefix are kept.
		String nom = strImage.trim();
		if (nom.startsWith(PREFIXE_IMAGE_SYSTEME))
		{
			nom = nom.substring(PREFIXE_IMAGE_SYSTEME.length());
		}
		return nom;
	}

	/** Identifiant de la ressource associée à une image, -1 si l'image n'est pas associée au projet. */
	public static int getIdRessourceImage(String strImage)
	{
		// A null or blank name gives -1 without asking ResourceHelper.
		if (strImage == null || strImage.trim().length() == 0)
		{
			return -1;
		}
		return ResourceHelper.getResourceId(getNomRessource(strImage));
	}

	/**
	 * Dessin d'une image : fichier associé au projet (ressource) ou fichier de l'appareil ;
	 * null si l'image est vide ou introuvable.
	 */
	public static Drawable chargerImage(Context ctx, String strImage)
	{
		int id = getIdRessourceImage(strImage);
		// Only a positive id is taken as a project resource; any other id falls through to the
		// device-file path.
		if (id > 0)
		{
			return ctx.getResources().getDrawable(id, ctx.getTheme());
		}
		// The name is then tried as a device file path, unchanged and untrimmed.
		if (strImage != null && strImage.length() > 0 && new File(strImage).isFile())
		{
			// decodeFile returns null for a file it cannot decode, and null is then returned.
			Bitmap bitmap = BitmapFactory.decodeFile(strImage);
			if (bitmap != null)
			{
				return new BitmapDrawable(ctx.getResources(), bitmap);
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- propriétés

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// PROP_TYPE is answered from getType; every other property is handled by the superclass.
		if (propriete == EWDPropriete.PROP_TYPE)
		{
			return new WDEntier(getType());
		}
		return super.getProp(propriete);
	}

	// ---------------------------------------------------------------- zone répétée

	/** Copie du champ pour une ligne de zone répétée : elle aura sa propre vue. */
	public ButtonControl clonerChampPourZR()
	{
		try
		{
			// libererVue is called on the copy so that it gets its own view for its row and does
			// not share the original's.
			ButtonControl clone = (ButtonControl) clone();
			clone.libererVue();
			return clone;
		}
		catch (CloneNotSupportedException e)
		{
			// Callers get null when cloning is refused and must check for it.
			return null;
		}
	}

	/** Vrai pour un champ que l'utilisateur peut modifier dans une ligne de zone répétée. */
	public boolean isChampEditableDansZR()
	{
		// False at this level; fields that can be edited in a row return true.
		return false;
	}

	/** Affecte une propriété du champ (utilisé pour remplir les lignes de zone répétée). */
	public void affecterPropriete(EWDPropriete propriete, WDObjet valeur)
	{
		setProp(propriete, valeur);
	}

	/** Lit une propriété du champ. */
	public WDObjet getValeurPropriete(EWDPropriete propriete)
	{
		return getProp(propriete);
	}

	/** Attribut de la zone répétée du champ relié à cette propriété du champ, null s'il n'y en a pas. */
	public WDAttribut getAttribut(EWDPropriete propriete)
	{
		// Only a field whose direct parent is a repeated zone can be linked to an attribute; any
		// other field gives null.
		return getMonParent() instanceof WDZoneRepetee ? ((WDZoneRepetee) getMonParent()).getAttribut(this, propriete) : null;
	}

	/** La position ou la taille du champ a changé : sa vue est replacée (les lignes de sa zone répétée sont refaites). */
	public void updateLayout()
	{
		// Inside a repeated zone the rows are rebuilt; any other field only has its own geometry
		// recomputed.
		if (getMonParent() instanceof WDZoneRepetee)
		{
			((WDZoneRepetee) getMonParent()).reconstruireLignes();
		}
		else
		{
			majGeometrie();
		}
	}

	/** Vrai quand le champ n'a pas (ou plus) de vue : sa fenêtre est fermée. */
	@Override
	public boolean isReleased()
	{
		// No view means released, so a field whose view has not been created yet also reports
		// true.
		return getVue() == null;
	}

	/** Redessine la vue du champ. */
	public void repeindreChamp()
	{
		if (getVue() != null)
		{
			// Without a view there is nothing to redraw, so the call does nothing.
			getVue().invalidate();
		}
	}
}
