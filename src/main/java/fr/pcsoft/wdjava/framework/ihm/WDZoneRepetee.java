/*
 * Manages a repeated zone: rows held in a lazily created ModeleAdapter, each row an ElementModele
 * with one value per WDAttributZR slot. The adapter's getView builds or reuses a cached LigneVue
 * per position. That LigneVue holds a copy of every zone field, and remplirLigneVue pushes each
 * attribute's value into the matching copy's property. Row numbers in the public API are base 1,
 * while model and view positions are base 0. Changes to rows, the selection, breaks or fields mark
 * cached views stale and notify the model so visible rows are filled again. Break groups are
 * tracked by value string, and a row's group is collapsed if that value is in the break's set.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.dragswipe.DragDropListener;
import fr.pcsoft.wdjava.framework.ihm.graphique.ListeValeursObserver;
import fr.pcsoft.wdjava.framework.ihm.dragswipe.ListDragSwipeHandler;
import fr.pcsoft.wdjava.framework.ihm.dragswipe.SwipeListener;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Zone répétée : une liste de lignes (ElementModele) rangées dans un ModeleAdapter et affichées par un
 * RepeteeGridView. Chaque ligne a une valeur par attribut (WDAttributZR, dans l'ordre d'ajout) ; la vue d'une
 * ligne porte une copie de chaque champ de la zone, à sa position, qui montre la valeur de ses attributs.
 * <p>
 * La valeur de la zone est le numéro (base 1) de la ligne en cours, -1 s'il n'y en a pas. Toucher une ligne la
 * rend courante et lance selectionLigne quand ce traitement est activé.
 */
public class WDZoneRepetee extends ButtonControl
{
	// lus par ModeleAdapter, RepeteeGridView, RepeteeFlagResetter
	ModeleAdapter modeleDonnees = null;
	/**
	 * cache and cellCache are one object, so invalidating or clearing through either name affects
	 * both.
	 */
	final CacheLignes cache = new CacheLignes();
	final CacheLignes cellCache = cache;
	final EtatAffichage etatAffichage = new EtatAffichage();
	final GestionnaireEdition gestionnaireEdition = new GestionnaireEdition();
	/**
	 * afficher sets this and posts a RepeteeFlagResetter to the view; while it is set, later
	 * afficher calls skip the full-range notify.
	 */
	boolean refreshPending = false;

	private final List<WDAttributZR> m_attributs = new ArrayList<WDAttributZR>();
	/**
	 * Keys are upper-cased with Locale.ROOT so getElement finds fields regardless of case.
	 * Insertion order is kept, and that is the order the copies are added to each row layout.
	 */
	private final Map<String, ButtonControl> m_champs = new LinkedHashMap<String, ButtonControl>();
	/**
	 * Base 1 number of the current row, or -1 when there is none. The adapter callbacks
	 * majSelectionApresInsertion and majSelectionApresSuppression keep it in step with row
	 * changes.
	 */
	private int m_nLigneCourante = -1;
	private boolean m_bEcouteurSelection = false;
	private int[] m_rectCompPrincipal = null;
	// sens, nombre de colonnes, largeur et hauteur d'une cellule
	private int[] m_paramAffichage = new int[] {0, 1, 0, 0};
	private int m_nModeSelection = 0;
	private int m_nCouleurFondCellule = -1;
	private int m_nCouleurSelection = -1;
	private RepeteeGridView m_vueZR = null;
	private int m_nModeDnd = 0;
	private int m_nModeSwipe = 0;
	// glisser-déplacer et balayage des lignes (lu par RepeteeGridView)
	ListDragSwipeHandler dragSwipe = null;
	// ruptures : attribut de chaque rupture et valeurs des groupes enroulés
	private final List<WDAttributZR> m_liaisonsRupture = new ArrayList<WDAttributZR>();
	/**
	 * Parallel to m_liaisonsRupture: index i holds the string values of the collapsed groups for
	 * break i.
	 */
	private final List<Set<String>> m_groupesEnroules = new ArrayList<Set<String>>();

	// ---------------------------------------------------------------- description

	public void setRectCompPrincipal(int x, int y, int nLargeur, int nHauteur)
	{
		m_rectCompPrincipal = new int[] {x, y, nLargeur, nHauteur};
	}

	/** Affichage des lignes : sens, nombre de colonnes, largeur et hauteur d'une cellule. */
	public void setParamAffichage(int nSens, int nNbColonnes, int nLargeurCellule, int nHauteurCellule)
	{
		m_paramAffichage = new int[] {nSens, nNbColonnes, nLargeurCellule, nHauteurCellule};
	}

	public void setModeSelection(int nMode)
	{
		m_nModeSelection = nMode;
	}

	/** Couleurs des cellules : fond, fond alterné, texte, fond de la ligne sélectionnée. */
	public void setCouleurCellule(int nCouleurFond, int nCouleurFondAlterne, int nCouleurTexte, int nCouleurSelection)
	{
		m_nCouleurFondCellule = nCouleurFond;
		m_nCouleurSelection = nCouleurSelection;
	}

	public void setModeAscenseur(int nHorizontal, int nVertical)
	{
	}

	public void setSaisieEnCascade(boolean bCascade)
	{
	}

	public void setEnregistrementSortieLigne(boolean bEnregistrement)
	{
	}

	public void setBtnEnrouleDeroule(boolean bBouton)
	{
	}

	public void setScrollRapide(boolean bScrollRapide, String strImage)
	{
	}

	/** Déplacement des lignes par glisser-déplacer : 0 non, 1 poignée à gauche, 2 poignée à droite. */
	public void setDeplacementParDnd(int nMode)
	{
		m_nModeDnd = nMode;
	}

	/** Suppression d'une ligne par balayage : 0 non. */
	public void setSwipe(int nMode)
	{
		m_nModeSwipe = nMode;
	}

	public void setCadreCelluleSelection9Images(String strImage, int[] tabMode, int[] tabMarges, int nOption1, int nOption2)
	{
	}

	public void setStyleSeparateurVerticaux(boolean bVisible, int nCouleur)
	{
	}

	public void setStyleSeparateurHorizontaux(int nEpaisseur, int nCouleur)
	{
	}

	public void setDessinerLigneVide(boolean bDessiner)
	{
	}

	/** Plusieurs cellules par ligne d'affichage (redéfini par une zone répétée multicolonne). */
	protected boolean isModeMultiColonne()
	{
		return false;
	}

	/** Remplissage en largeur d'abord : zone multicolonne de sens 1. */
	boolean isHorizontale()
	{
		// True only for a multicolumn zone whose first display parameter is 1; a plain zone is
		// never horizontal, whatever its sense.
		return isModeMultiColonne() && m_paramAffichage[0] == 1;
	}

	public WDObjet getHauteurLigne()
	{
		return new WDEntier(m_paramAffichage[3]);
	}

	// ---------------------------------------------------------------- attributs et champs

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		// The attribute's index is its position in m_attributs, which is also its slot in every
		// row's value array built by creerLigne.
		attribut.setZoneRepetee(this, m_attributs.size());
		m_attributs.add(attribut);
	}

	public void ajouterChamp(String strNom, ButtonControl champ)
	{
		m_champs.put(strNom.toUpperCase(Locale.ROOT), champ);
		champ.setMonParent(this);
	}

	/** Crée un attribut pour chaque champ de la zone qu'aucun attribut ne relie : sa valeur (libellé d'un libellé). */
	public void creerAttributAuto()
	{
		for (ButtonControl champ : m_champs.values())
		{
			boolean relie = false;
			for (WDAttributZR attribut : m_attributs)
			{
				// Attributes are compared to the field by reference; one match is enough to skip
				// the field.
				relie |= attribut.getChampAssocie() == champ;
			}
			if (!relie)
			{
				WDAttributZR attribut = new WDAttributZR();
				attribut.setNom(champ._getNom());
				attribut.setChampAssocie(champ);
				// A label is bound by its caption, and every other field by its value.
				attribut.setProprieteAssocie(champ instanceof WDLibelle ? EWDPropriete.PROP_LIBELLE : EWDPropriete.PROP_VALEUR);
				ajouterAttributZR(attribut);
			}
		}
	}

	public List<WDAttributZR> getAttributs()
	{
		return m_attributs;
	}

	/** Attribut relié à la propriété du champ de la zone, null s'il n'y en a pas. */
	WDAttribut getAttribut(ButtonControl champ, EWDPropriete propriete)
	{
		for (WDAttributZR attribut : m_attributs)
		{
			if (attribut.getChampAssocie() == champ && attribut.getProprieteAssociee() == propriete)
			{
				return attribut;
			}
		}
		return null;
	}

	/**
	 * Crée un attribut relié à la propriété du champ (propriété affectée pour une seule ligne) : chaque ligne
	 * prend la valeur de la propriété du champ, jusqu'à ce qu'on l'affecte pour elle.
	 */
	WDAttribut creerAttribut(String strNom, EWDPropriete propriete, ButtonControl champ)
	{
		WDAttributZR attribut = new WDAttributZR();
		attribut.setNom(strNom);
		attribut.setChampAssocie(champ);
		attribut.setProprieteAssocie(propriete);
		// The attribute's default is the field's current value of that property.
		attribut.setValeurDefautAttribut(champ.getValeurPropriete(propriete));
		ajouterAttributZR(attribut);
		// Existing rows were built without this slot, so each one gets its own clone of the
		// default.
		for (int i = 0; i < getOccurrence(); i++)
		{
			((ElementModele) getModele().getItem(i)).setValeurAttribut(attribut.getIndiceAttribut(), attribut.getValeurDefautAttribut().getClone());
		}
		return attribut;
	}

	/** Valeurs de l'attribut dans les lignes, suivies au fil des changements des lignes (pour un autre champ). */
	public ListeValeursObserver getListeValeurs(WDAttributZR attribut)
	{
		// Forces the model to exist before the adapter that follows row changes is built over it.
		getModele();
		return new ZoneRepeteeAdapter(this, attribut);
	}

	/** Indice de l'attribut de ce nom (sans tenir compte de la casse), -1 s'il n'existe pas. */
	public int getIndiceAttribut(String strNom)
	{
		for (WDAttributZR attribut : m_attributs)
		{
			if (attribut._getNom().equalsIgnoreCase(strNom))
			{
				return attribut.getIndiceAttribut();
			}
		}
		return -1;
	}

	/** Champ de la zone de ce nom (commun à toutes les lignes). */
	public ButtonControl getElement(String strNom)
	{
		return m_champs.get(strNom.toUpperCase(Locale.ROOT));
	}

	// ---------------------------------------------------------------- lignes

	/** Modèle des lignes, créé au premier besoin. */
	ModeleAdapter getModele()
	{
		// Created on first use, so row methods work before any view exists.
		if (modeleDonnees == null)
		{
			modeleDonnees = new ModeleAdapter(this);
		}
		return modeleDonnees;
	}

	/** Modèle interne des lignes : l'adaptateur qui donne la vue de chaque ligne au RepeteeGridView. */
	ArrayAdapter<ElementModele> creerModeleInterne()
	{
		// Uses the zone view's Context once it is built, and the application Context before that.
		return new AdaptateurLignes(m_vueZR != null ? m_vueZR.getContext() : WDAppManager.getCtxAndroid());
	}

	/** Nombre de lignes. */
	public int getOccurrence()
	{
		return getModele().getCount();
	}

	/** Ligne nLigne (base 1). */
	public ElementModele getLigne(int nLigne)
	{
		verifierLigne(nLigne);
		// The base 1 row number is turned into a base 0 model position.
		return (ElementModele) getModele().getItem(nLigne - 1);
	}

	private void verifierLigne(int nLigne)
	{
		// Valid rows run from 1 to the count. With 3 rows, both 0 and 4 are reported through
		// WDErreurManager.
		if (nLigne < 1 || nLigne > getOccurrence())
		{
			WDErreurManager.raiseError(_getNom() + " : ligne " + nLigne + " inexistante (" + getOccurrence() + " ligne(s))");
		}
	}

	/** Ligne construite à partir de valeurs données dans l'ordre des attributs. */
	private ElementModele creerLigne(WDObjet[] valeurs)
	{
		// The array holds as many values as the larger of the two counts. Slots without a given
		// value take a clone of the attribute default, or an empty string. For example, with 3
		// attributes and 2 values, slot 2 gets its default; extra values beyond the attributes are
		// kept.
		WDObjet[] copie = new WDObjet[Math.max(valeurs.length, m_attributs.size())];
		for (int i = 0; i < copie.length; i++)
		{
			WDObjet defaut = i < m_attributs.size() ? m_attributs.get(i).getValeurDefautAttribut() : null;
			// The value is cloned so the row never shares an object with the caller.
			copie[i] = i < valeurs.length && valeurs[i] != null ? valeurs[i].getValeur().getClone()
				: (defaut != null ? defaut.getClone() : new WDChaine(""));
		}
		return new ElementModele(this, copie);
	}

	/** Valeurs d'une ligne données par une chaîne : une valeur par attribut, séparées par des tabulations. */
	public static WDObjet[] decouperLigne(String strLigne)
	{
		// A limit of -1 keeps trailing empty pieces, so "a\t\t" gives three values, not one.
		String[] morceaux = strLigne.split("\t", -1);
		WDObjet[] valeurs = new WDObjet[morceaux.length];
		for (int i = 0; i < morceaux.length; i++)
		{
			valeurs[i] = new WDChaine(morceaux[i]);
		}
		return valeurs;
	}

	/** Ajoute une ligne à la fin ; rend son numéro. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		getModele().add(creerLigne(valeurs));
		return getOccurrence();
	}

	/** Insère une ligne à la position nLigne (base 1) ; rend son numéro. */
	public int insererLigne(int nLigne, WDObjet[] valeurs)
	{
		// The position is clamped to between 1 and count + 1. With 3 rows, 10 becomes 4 (an
		// append) and 0 becomes 1.
		int position = Math.max(1, Math.min(nLigne, getOccurrence() + 1));
		getModele().insertItem(creerLigne(valeurs), position - 1);
		return position;
	}

	/** Remplace les valeurs de la ligne nLigne (base 1). */
	public void modifierLigne(int nLigne, WDObjet[] valeurs)
	{
		verifierLigne(nLigne);
		getModele().replaceItem(creerLigne(valeurs), nLigne - 1, true);
	}

	/** Supprime la ligne nLigne (base 1). */
	public void supprimerLigne(int nLigne)
	{
		verifierLigne(nLigne);
		getModele().removeItem(nLigne - 1);
	}

	public void supprimerTout()
	{
		getModele().clear();
		// No rows remain, so there is no current row.
		m_nLigneCourante = -1;
	}

	/** Déplace la ligne nSource à la position nDestination (base 1) ; elle reste la ligne en cours si elle l'était. */
	public void deplacerLigne(int nSource, int nDestination)
	{
		verifierLigne(nSource);
		// The destination is clamped to existing rows; a move onto the source position does
		// nothing.
		int destination = Math.max(1, Math.min(nDestination, getOccurrence()));
		if (destination == nSource)
		{
			return;
		}
		// Read before the move so the selection can follow the moved row to its new number.
		boolean courante = m_nLigneCourante == nSource;
		getModele().moveItem(nSource - 1, destination - 1);
		if (courante)
		{
			selectionner(destination);
		}
	}

	/** Première ligne (base 1) dont l'attribut vaut la valeur cherchée, -1 s'il n'y en a pas. */
	public int chercher(int nIndiceAttribut, WDObjet valeur)
	{
		// A linear scan using opEgal on the attribute's value; the first match wins.
		for (int i = 1; i <= getOccurrence(); i++)
		{
			if (getLigne(i).getValeurAttribut(nIndiceAttribut).opEgal(valeur))
			{
				return i;
			}
		}
		return -1;
	}

	/** Affecte la valeur d'un attribut dans la ligne nLigne et redessine la ligne. */
	public void setValeurAttribut(int nLigne, int nIndiceAttribut, WDObjet valeur)
	{
		ElementModele ligne = getLigne(nLigne);
		ligne.setValeurAttribut(nIndiceAttribut, valeur);
		majLigne(ligne);
	}

	/** Position (base 0) d'une ligne dans le modèle, -1 si elle n'y est plus. */
	int positionLigne(ElementModele ligne)
	{
		// The position comes from the internal ArrayAdapter, so a row that has been removed gives
		// -1.
		return ((ArrayAdapter<ElementModele>) getModele().getModel()).getPosition(ligne);
	}

	/** Redessine une ligne qui a changé. */
	void majLigne(ElementModele ligne)
	{
		int position = positionLigne(ligne);
		if (position >= 0)
		{
			// Only that one row is notified, and only if it is still in the model.
			getModele().notifyRangeChanged(position, position);
		}
	}

	// ---------------------------------------------------------------- ruptures

	/** Ajoute une rupture : les lignes qui se suivent avec la même valeur de l'attribut forment un groupe. */
	public void ajouterRupture(WDAttributZR attribut)
	{
		m_liaisonsRupture.add(attribut);
		m_groupesEnroules.add(new HashSet<String>());
	}

	/** Indice de la rupture liée à l'attribut, -1 s'il n'y en a pas. */
	public int getIndiceLiaisonRupture(WDAttributZR attribut)
	{
		return m_liaisonsRupture.indexOf(attribut);
	}

	private String getValeurRupture(int nRupture, int position)
	{
		// The position is base 0, so the row is fetched as position + 1; values are compared as
		// strings.
		return getLigne(position + 1).getValeurAttribut(m_liaisonsRupture.get(nRupture).getIndiceAttribut()).getString();
	}

	/** Vrai si la ligne (position base 0) commence un groupe de la rupture. */
	boolean isDebutRupture(int nRupture, int position)
	{
		// With values A, A, B at positions 0, 1 and 2, groups start at 0 and 2.
		return position == 0 || !getValeurRupture(nRupture, position).equals(getValeurRupture(nRupture, position - 1));
	}

	/** Vrai si le groupe de la ligne (position base 0) est enroulé pour la rupture. */
	public boolean isRuptureEnroulee(int nRupture, int position)
	{
		// Collapse is keyed by value, so separate groups that share a value collapse together.
		return m_groupesEnroules.get(nRupture).contains(getValeurRupture(nRupture, position));
	}

	/** Enroule le groupe de la ligne (position base 0) s'il est déroulé, le déroule sinon. */
	public void basculerEnroulementRupture(int nRupture, int position)
	{
		if (nRupture < 0 || position < 0 || position >= getOccurrence())
		{
			return;
		}
		String strValeur = getValeurRupture(nRupture, position);
		// If the value was not in the set, it is added; so a single call toggles the group.
		if (!m_groupesEnroules.get(nRupture).remove(strValeur))
		{
			m_groupesEnroules.get(nRupture).add(strValeur);
		}
		// Collapsing changes which headers and layouts are shown in many rows, so every cached
		// view is marked stale and refilled.
		cache.invalidateCaches();
		getModele().notifyRangeChanged(0, getOccurrence() - 1);
	}

	// ---------------------------------------------------------------- ligne en cours

	public int getLigneCourante()
	{
		return m_nLigneCourante;
	}

	/** Rend la ligne nLigne (base 1) courante ; -1 ou 0 : aucune ligne. */
	public void selectionner(int nLigne)
	{
		if (nLigne > 0)
		{
			verifierLigne(nLigne);
		}
		// 0 or any negative number clears the selection to -1.
		m_nLigneCourante = nLigne > 0 ? nLigne : -1;
		// Every cached row is marked stale because the selection colour of both the old and new
		// rows changes.
		cache.invalidateCaches();
		if (m_vueZR != null)
		{
			getModele().notifyRangeChanged(0, getOccurrence() - 1);
		}
	}

	void majSelectionApresInsertion(int position)
	{
		// position is the base 0 index of the inserted row. For example, with current row 3, an
		// insert at position 2 (new row 3) pushes it to 4, while an insert at position 3 leaves it
		// at 3.
		if (m_nLigneCourante > position)
		{
			m_nLigneCourante++;
		}
	}

	void majSelectionApresSuppression(int position)
	{
		// The removed row is number position + 1. For example, current row 5 with position 2
		// removed becomes 4.
		if (m_nLigneCourante > position + 1)
		{
			m_nLigneCourante--;
		}
		else if (m_nLigneCourante == position + 1)
		{
			// la ligne suivante (ou la dernière) devient la ligne en cours
			m_nLigneCourante = getOccurrence() > 0 ? Math.min(m_nLigneCourante, getOccurrence()) : -1;
		}
	}

	/** Sans rupture ni filtre, la position d'une ligne dans la vue est celle du modèle. */
	int convertirIndiceModeleVersVue(int position)
	{
		return position;
	}

	int convertirIndiceVueVersModele(int position)
	{
		return position;
	}

	/** Redessine la ligne de la position (base 0) ; bImmediat n'y change rien : la ligne est remplie à nouveau. */
	void redessinerCellule(int position, boolean bImmediat)
	{
		// Positions outside the model are ignored.
		if (position >= 0 && position < getOccurrence())
		{
			getModele().notifyRangeChanged(position, position);
		}
	}

	/** Vrai si la propriété change la position ou la taille d'un champ (les lignes sont alors refaites). */
	boolean isPropNeedUpdateLayout(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_X || propriete == EWDPropriete.PROP_Y || propriete == EWDPropriete.PROP_LARGEUR
			|| propriete == EWDPropriete.PROP_HAUTEUR;
	}

	/** Un champ de la zone a changé : toutes les lignes sont remplies à nouveau. */
	@Override
	public void repeindreChamp()
	{
		// Keeps the cached views and only marks them stale, so each visible row is refilled with
		// fresh values.
		cache.invalidateCaches();
		getModele().notifyRangeChanged(0, getOccurrence() - 1);
	}

	/** La position ou la taille d'un champ de la zone a changé : les vues des lignes sont reconstruites. */
	void reconstruireLignes()
	{
		// Drops the cached views so every row is built again by creerLigneVue with the new field
		// positions and sizes.
		cache.clear();
		getModele().notifyRangeChanged(0, getOccurrence() - 1);
	}

	boolean isEnEdition()
	{
		// Editing is in progress while the tracker holds a position of 0 or more.
		return gestionnaireEdition.getIndiceCelluleEnEdition() >= 0;
	}

	boolean isUpdateCacheOnDataSetChanged()
	{
		return true;
	}

	/** Valeur de la zone : le numéro de la ligne en cours. */
	@Override
	public WDObjet getValeur()
	{
		// The zone's value is the current row number, so -1 when no row is selected.
		return new WDEntier(m_nLigneCourante);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Assigning a number selects that row; 0 or a negative number clears the selection.
		selectionner(valeur.getInt());
	}

	/** zr[i] : la ligne i. */
	@Override
	public ElementModele get(int i)
	{
		return getLigne(i);
	}

	@Override
	public ElementModele get(WDObjet indice)
	{
		return getLigne(indice.getInt());
	}

	// ---------------------------------------------------------------- traitements

	public void activerEcouteurSelection()
	{
		m_bEcouteurSelection = true;
	}

	/** Traitement de sélection d'une ligne (redéfini par le code généré). */
	public void selectionLigne()
	{
	}

	@Override
	protected void executerPCode(int nIdPCode)
	{
		if (nIdPCode == PCODE_SELECTION_LIGNE)
		{
			// The selection event runs selectionLigne; every other event goes to the parent class.
			selectionLigne();
		}
		else
		{
			super.executerPCode(nIdPCode);
		}
	}

	/** Toucher une ligne : elle devient la ligne en cours, puis selectionLigne. */
	void clicLigne(int position)
	{
		// The view position is base 0, and selection uses base 1.
		selectionner(position + 1);
		if (m_bEcouteurSelection)
		{
			appelPCode(PCODE_SELECTION_LIGNE);
		}
	}

	/** Toucher la zone : un champ grisé garde l'évènement pour lui (il ne réagit pas). */
	static boolean access$000(WDZoneRepetee zoneRepetee, MotionEvent event)
	{
		// Returns true only when the zone is greyed.
		return zoneRepetee._getEtat() == ETAT_GRISE;
	}

	// ---------------------------------------------------------------- affichage

	/** Redessine les lignes ; nPremiereLigne > 0 : la ligne nPremiereLigne est amenée en haut de la zone. */
	public void afficher(int nPremiereLigne)
	{
		if (nPremiereLigne > 0)
		{
			// The requested first row is kept even with no view, so creerVue can scroll to it
			// later.
			etatAffichage.premiereLigne = nPremiereLigne;
		}
		cache.invalidateCaches();
		if (m_vueZR != null)
		{
			if (!refreshPending)
			{
				// Only one full notify per posted reset; repeated afficher calls until then just
				// update the cache flags and the scroll position.
				refreshPending = true;
				getModele().notifyRangeChanged(0, getOccurrence() - 1);
				m_vueZR.post(new RepeteeFlagResetter(this));
			}
			if (etatAffichage.premiereLigne > 0)
			{
				// The base 1 row is turned into the base 0 adapter position.
				m_vueZR.setSelection(etatAffichage.premiereLigne - 1);
			}
		}
	}

	@Override
	protected View creerVue(Context ctx)
	{
		m_vueZR = new RepeteeGridView(this, ctx);
		ModeleAdapter modele = getModele();
		// A plain zone has one column, and a multicolumn zone has at least 1.
		m_vueZR.setNumColumns(isModeMultiColonne() ? Math.max(m_paramAffichage[1], 1) : 1);
		m_vueZR.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		m_vueZR.setVerticalSpacing(0);
		m_vueZR.setHorizontalSpacing(0);
		m_vueZR.setAdapter((ArrayAdapter<ElementModele>) modele.getModel());
		m_vueZR.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View vue, int position, long id)
			{
				// A greyed zone ignores taps entirely.
				if (_getEtat() != ETAT_GRISE)
				{
					clicLigne(position);
				}
			}
		});
		m_vueZR.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			public boolean onItemLongClick(AdapterView<?> parent, View vue, int position, long id)
			{
				// la ligne touchée devient la ligne en cours avant l'ouverture du menu contextuel
				selectionner(position + 1);
				// Returning false leaves the long click unconsumed, so later handlers such as a
				// context menu still run.
				return false;
			}
		});
		if (etatAffichage.premiereLigne > 0)
		{
			m_vueZR.setSelection(etatAffichage.premiereLigne - 1);
		}
		if (m_nModeDnd != 0 || m_nModeSwipe != 0)
		{
			creerDragSwipe(ctx);
		}
		return initialiserVue(m_vueZR);
	}

	/** Une ligne se déplace par glisser-déplacer (poignée) et se supprime par balayage, selon les modes. */
	private void creerDragSwipe(Context ctx)
	{
		// The handler is given the cell height converted to pixels.
		dragSwipe = new ListDragSwipeHandler(m_vueZR, convertirDimension(ctx, m_paramAffichage[3]));
		// A swipe mode, or a right grip, selects swipe gestures; otherwise gestures are
		// drag-and-drop.
		dragSwipe.setGestureType(m_nModeSwipe != 0 || m_nModeDnd == ListDragSwipeHandler.DND_GRIP_RIGHT
			? ListDragSwipeHandler.GESTURE_SWIPE : ListDragSwipeHandler.GESTURE_DND);
		if (m_nModeDnd != 0)
		{
			dragSwipe.setDragDropListener(new DragDropListener()
			{
				public boolean onDrag(int nPosition)
				{
					// Dragging starts only when the zone is in the active state.
					return _getEtat() == ETAT_ACTIF;
				}

				public boolean onDrop(int nDepart, int nArrivee)
				{
					// Positions are converted to base 1; deplacerLigne clamps the destination and
					// keeps the selection on the moved row.
					deplacerLigne(nDepart + 1, nArrivee + 1);
					return true;
				}
			});
		}
		if (m_nModeSwipe != 0)
		{
			dragSwipe.setAnimateOnRelease(true);
			dragSwipe.setSwipeListener(new SwipeListener()
			{
				public boolean onSwipe(int nPosition)
				{
					return _getEtat() == ETAT_ACTIF;
				}

				public void onPostSwipe(int nPosition)
				{
					// Only a position that is still in the model is removed.
					if (nPosition >= 0 && nPosition < getOccurrence())
					{
						supprimerLigne(nPosition + 1);
					}
				}
			});
		}
	}

	@Override
	public void libererVue()
	{
		if (dragSwipe != null)
		{
			// The gesture handler is released and dropped before the view it was attached to is
			// released.
			dragSwipe.release();
			dragSwipe = null;
		}
		super.libererVue();
		m_vueZR = null;
		// Cached row views belong to the released view, so they are discarded and rebuilt on the
		// next display.
		cache.clear();
	}

	/** Vue d'une ligne : une copie de chaque champ de la zone à sa position. */
	private LigneVue creerLigneVue(Context ctx)
	{
		WDLayout layout = new WDLayout(ctx);
		LigneVue ligneVue = new LigneVue(layout);
		// Without breaks, the row view is the field layout itself, sized to the cell height.
		if (m_liaisonsRupture.isEmpty())
		{
			layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertirDimension(ctx, m_paramAffichage[3])));
		}
		else
		{
			// avec des ruptures : l'en-tête de chaque rupture au-dessus des champs de la ligne
			LinearLayout conteneur = new LinearLayout(ctx);
			conteneur.setOrientation(LinearLayout.VERTICAL);
			conteneur.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ligneVue.entetes = new RuptureHeader[m_liaisonsRupture.size()];
			for (int i = 0; i < ligneVue.entetes.length; i++)
			{
				// One header per break, in break order, placed above the field layout.
				ligneVue.entetes[i] = new RuptureHeader(ctx, m_liaisonsRupture.get(i), ligneVue.cellule);
				conteneur.addView(ligneVue.entetes[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			conteneur.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertirDimension(ctx, m_paramAffichage[3])));
			ligneVue.vue = conteneur;
		}
		for (ButtonControl champ : m_champs.values())
		{
			// Each row gets its own copy of the field, so rows can show different values at the
			// original field's position.
			final ButtonControl copie = champ.clonerChampPourZR();
			View vue = copie.construireVue(ctx);
			if (vue == null)
			{
				continue;
			}
			// The original field's X and Y are used as is for positions inside the row layout,
			// converted to pixels.
			layout.addView(vue, convertirDimension(ctx, champ.getX()), convertirDimension(ctx, champ.getY()),
				convertirDimension(ctx, champ.getLargeur()), convertirDimension(ctx, champ.getHauteur()));
			// Keyed by the original field because attributes refer to the original, and
			// remplirLigneVue looks copies up that way.
			ligneVue.copies.put(champ, copie);
			if (copie.isChampEditableDansZR() && copie instanceof WDChampSaisieSimple)
			{
				// Editable input copies are tracked so text typed in a row is stored back into
				// that row.
				gestionnaireEdition.suivre(this, ligneVue, champ, (WDChampSaisieSimple) copie);
			}
		}
		return ligneVue;
	}

	/** Montre dans la vue d'une ligne les valeurs de ses attributs. */
	private void remplirLigneVue(LigneVue ligneVue, int position)
	{
		ElementModele ligne = (ElementModele) getModele().getItem(position);
		ligneVue.ligne = ligne;
		// The cell remembers its position so the break headers act on the right row.
		ligneVue.cellule.indice = position;
		if (ligneVue.entetes != null)
		{
			// en-tête au début de chaque groupe ; les champs d'une ligne d'un groupe enroulé sont cachés
			boolean bEnroulee = false;
			for (int i = 0; i < ligneVue.entetes.length; i++)
			{
				boolean bDebut = isDebutRupture(i, position);
				// A header shows only at the start of its group and only if no earlier break is
				// collapsed. For example, if break 0 is collapsed, every later header is hidden.
				ligneVue.entetes[i].setVisibility(bDebut && !bEnroulee ? View.VISIBLE : View.GONE);
				ligneVue.entetes[i].maj(getValeurRupture(i, position), isRuptureEnroulee(i, position));
				bEnroulee |= isRuptureEnroulee(i, position);
			}
			// The row's fields are hidden if its group is collapsed in any break.
			ligneVue.layout.setVisibility(bEnroulee ? View.GONE : View.VISIBLE);
		}
		for (Map.Entry<ButtonControl, ButtonControl> entree : ligneVue.copies.entrySet())
		{
			// Each copy mirrors the current visibility of its original field.
			entree.getValue().setVisible(entree.getKey().isVisible());
		}
		for (WDAttributZR attribut : m_attributs)
		{
			ButtonControl copie = ligneVue.copies.get(attribut.getChampAssocie());
			if (copie != null)
			{
				// Each attribute pushes the row's value into the bound property of the copy;
				// attributes whose field has no copy are skipped.
				copie.affecterPropriete(attribut.getProprieteAssociee(), ligne.getValeurAttribut(attribut.getIndiceAttribut()));
			}
		}
		// -1 means unset. The current row takes the selection colour if one is set; otherwise the
		// row's own background is used, then the cell background.
		int couleur = position + 1 == m_nLigneCourante && m_nCouleurSelection != -1 ? m_nCouleurSelection
			: (ligne.getCouleurFond() != -1 ? ligne.getCouleurFond() : m_nCouleurFondCellule);
		Integer fond = convertirCouleur(couleur);
		// When the colour conversion gives null, the background is 0, which Android treats as
		// fully transparent.
		ligneVue.layout.setBackgroundColor(fond != null ? fond.intValue() : 0);
		ligneVue.aJour = true;
	}

	/** Vue d'une ligne et copies des champs qu'elle affiche. */
	static class LigneVue
	{
		final WDLayout layout;
		final Map<ButtonControl, ButtonControl> copies = new LinkedHashMap<ButtonControl, ButtonControl>();
		ElementModele ligne = null;
		boolean aJour = false;
		/** Vue de la ligne dans la liste : le layout des champs, ou le conteneur des en-têtes de rupture et du layout. */
		View vue;
		RuptureHeader[] entetes = null;
		final CellHolder cellule = new CellHolder();
		/** Image de la ligne gardée en cache (CachedBitmapCanvas), null si la ligne n'en a pas. */
		CachedBitmapCanvas canvas = null;

		LigneVue(WDLayout layout)
		{
			this.layout = layout;
			vue = layout;
		}
	}

	/** Adaptateur des lignes pour la vue de la zone. */
	private class AdaptateurLignes extends ArrayAdapter<ElementModele>
	{
		AdaptateurLignes(Context ctx)
		{
			super(ctx, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Views are cached by position rather than recycled through convertView, so each
			// position keeps its own copies.
			LigneVue ligneVue = cache.get(position);
			if (ligneVue == null)
			{
				ligneVue = creerLigneVue(parent.getContext());
				cache.set(position, ligneVue);
			}
			// The view is refilled when marked stale, or when a different row now sits at this
			// position, such as after a move.
			if (!ligneVue.aJour || ligneVue.ligne != getItem(position))
			{
				remplirLigneVue(ligneVue, position);
			}
			return ligneVue.vue;
		}
	}

	/** Vues des lignes déjà construites, par position. */
	class CacheLignes
	{
		private final ArrayList<LigneVue> m_vues = new ArrayList<LigneVue>();
		/** Image de ligne en cours de dessin (entre CachedBitmapCanvas.updateBitmapSize et drawView). */
		CachedBitmapCanvas currentCanvas = null;

		/** Position (base 0) de la ligne dont l'image est gardée dans ce canvas, -1 s'il n'y en a pas. */
		int getPositionForCache(CachedBitmapCanvas canvas)
		{
			for (LigneVue ligneVue : m_vues)
			{
				if (ligneVue != null && ligneVue.canvas == canvas && ligneVue.ligne != null)
				{
					return positionLigne(ligneVue.ligne);
				}
			}
			return -1;
		}

		LigneVue get(int position)
		{
			// Positions beyond the list give null, meaning no cached view.
			return position < m_vues.size() ? m_vues.get(position) : null;
		}

		void set(int position, LigneVue ligneVue)
		{
			// Pads with nulls so any position can be set directly.
			while (m_vues.size() <= position)
			{
				m_vues.add(null);
			}
			m_vues.set(position, ligneVue);
		}

		void onItemInserted(int position)
		{
			if (position < m_vues.size())
			{
				// Shifts later cached views down one slot so they stay with their rows; an insert
				// beyond the list changes nothing.
				m_vues.add(position, null);
			}
		}

		void onItemRemoved(int position)
		{
			if (position < m_vues.size())
			{
				// Shifts later cached views up one slot; the removed row's view is discarded.
				m_vues.remove(position);
			}
		}

		void onItemChanged(int position)
		{
			onRangeChanged(position, position);
		}

		void onRangeChanged(int premier, int dernier)
		{
			// The range is clamped to the list, so a range beyond it or an empty one has no
			// effect.
			for (int i = Math.max(premier, 0); i <= dernier && i < m_vues.size(); i++)
			{
				if (m_vues.get(i) != null)
				{
					m_vues.get(i).aJour = false;
				}
			}
		}

		void invalidateCaches()
		{
			// With an empty list this is onRangeChanged(0, -1), which does nothing.
			onRangeChanged(0, m_vues.size() - 1);
		}

		void clear()
		{
			m_vues.clear();
		}

		/** Avant de dessiner : remplit à nouveau les lignes affichées qui ne sont plus à jour. */
		void update()
		{
			for (LigneVue ligneVue : m_vues)
			{
				// Only views still attached to a parent and holding a row are refilled; detached
				// ones wait for getView.
				if (ligneVue != null && !ligneVue.aJour && ligneVue.vue.getParent() != null && ligneVue.ligne != null)
				{
					// The position is recomputed from the row, since the cache slot may no longer
					// match the model after moves.
					int position = positionLigne(ligneVue.ligne);
					if (position >= 0)
					{
						remplirLigneVue(ligneVue, position);
					}
				}
			}
		}
	}

	/** Première ligne affichée demandée par ZoneRépétéeAffiche. */
	static class EtatAffichage
	{
		/**
		 * 0 means no first row has been requested; otherwise it holds a base 1 row number.
		 */
		int premiereLigne = 0;

		void reinitialiser()
		{
			premiereLigne = 0;
		}
	}

	/** Saisie en cours dans un champ de saisie d'une ligne. */
	static class GestionnaireEdition
	{
		private int m_nIndice = -1;
		private View m_vue = null;

		int getIndiceCelluleEnEdition()
		{
			return m_nIndice;
		}

		/** Termine la saisie en cours : le champ perd le focus (sa valeur est alors rangée dans la ligne). */
		void stopEdition()
		{
			View vue = m_vue;
			// The fields are cleared before clearFocus; the focus-loss listener still stores the
			// value in the row.
			m_nIndice = -1;
			m_vue = null;
			if (vue != null)
			{
				vue.clearFocus();
			}
		}

		/** Suit le focus du champ de saisie d'une ligne ; à la perte du focus sa valeur va dans la ligne. */
		void suivre(final WDZoneRepetee zr, final LigneVue ligneVue, final ButtonControl champ, final WDChampSaisieSimple copie)
		{
			final View saisie = copie.getVueSaisie();
			// Any listener already on the input is kept and called after this one, so its
			// behaviour is preserved.
			final View.OnFocusChangeListener ecouteur = saisie.getOnFocusChangeListener();
			saisie.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				public void onFocusChange(View v, boolean bFocus)
				{
					// The position is read from the row at event time, because rows may have moved
					// since the view was built.
					int position = ligneVue.ligne != null ? zr.positionLigne(ligneVue.ligne) : -1;
					if (bFocus)
					{
						m_nIndice = position;
						m_vue = v;
					}
					else
					{
						for (WDAttributZR attribut : zr.m_attributs)
						{
							// Only attributes bound to this field's value receive the typed value;
							// other bound properties are untouched.
							if (attribut.getChampAssocie() == champ && attribut.getProprieteAssociee() == EWDPropriete.PROP_VALEUR
								&& ligneVue.ligne != null)
							{
								ligneVue.ligne.setValeurAttribut(attribut.getIndiceAttribut(), copie.getValeur());
							}
						}
						// Tracking is cleared only if the view losing focus is the tracked one, so
						// a different input that gained focus first stays tracked.
						if (m_vue == v)
						{
							m_nIndice = -1;
							m_vue = null;
						}
					}
					if (ecouteur != null)
					{
						ecouteur.onFocusChange(v, bFocus);
					}
				}
			});
		}
	}
}
