/*
 * Base of the language's arrays, indexed from 1, with one or more dimensions. Each level holds
 * either last-dimension elements in _tabElement or one sub-array per row in _tabTableau, and the
 * shared walkers (counting, flattened access, release) branch on which of the two is set.
 * Storage-specific work such as resizing, copying, sorting and searching is left to subclasses,
 * and get, chercher, setValeur and getClone are built on it. A dynamic top-level array grows
 * through redimensionner when it is indexed past its end or assigned a series of another size.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.util.ArrayList;

/**
 * Tableau du langage, a une ou plusieurs dimensions, indice a partir de 1.
 * Une dimension est portee par une liste d'elements ; plusieurs dimensions, par un sous-tableau par ligne.
 */
public abstract class WDTableau extends WDObjet implements ITableau
{
	/** Elements de la derniere dimension. */
	protected ArrayList<WDObjet> _tabElement;

	/** Sous-tableaux quand il reste des dimensions. */
	protected WDTableau[] _tabTableau;

	/**
	 * Number of dimensions; above 1, chercher searches by column and series assignment fills rows
	 * and columns.
	 */
	protected int _iNbDimension;

	/** Nombre d'elements (de lignes) de ce niveau. */
	protected int _iNbElement;

	/**
	 * When set, elements come from this allocator, and the array counts as an array of class
	 * instances.
	 */
	protected IWDAllocateur _allocateur;

	/** Indice (base 0) du dernier element trouve par une recherche. */
	protected int _iLastIndex;

	/**
	 * Element type code, checked by isTableauClasse and passed on when getClone builds the copy.
	 */
	protected int _iTypeElement;

	/** Taille de chaque dimension. */
	protected int[] _tabDimension;

	/**
	 * Column count of a two-dimension array; series assignment never lowers it.
	 */
	protected int _iNbColonne;

	/** Niveau de ce tableau (1 pour le tableau lui-meme, 2 pour ses lignes...). */
	protected int _iNiveauDimension;

	protected boolean _bAlloue;

	protected WDTableau()
	{
	}

	// ---------------------------------------------------------------- a redefinir

	public abstract boolean estDynamique();

	protected abstract boolean verifCompatAffectation(WDTableau tableau);

	public abstract void versChaine(StringBuffer buffer, String separateur, String separateurColonne);

	public abstract void depuisChaine(String chaine, String separateurLigne, String separateurColonne);

	public abstract int ajouterElement(WDObjet objet);

	public abstract int insererElement(WDObjet objet, int position);

	public abstract void supprimerTout();

	public abstract void copierTableau(ITableau tableau);

	public abstract void supprimerElement(int position);

	public abstract void redimensionner(int[] tabDimension, int niveau);

	protected abstract void trier(boolean croissant);

	protected abstract void trierColonne(int colonne, boolean croissant);

	protected abstract void trierColonnes(int[] colonnes);

	protected abstract void trierTableauClasse(String criteres);

	protected abstract void trierTableauAvecCallback(WDCallback callback);

	/** Recherche d'une valeur (dans une colonne, ou -1) ; mode 2 du debut, 3 apres le dernier trouve, 4 avant, 5 de la fin. */
	protected abstract int recherche(WDObjet[] objets, WDObjet valeur, int mode, int indice, int colonne);

	protected abstract int rechercheTableauClasse(WDObjet[] objets, String[] membres, WDObjet[] valeurs, int mode, int indice);

	protected abstract int rechercheDichotomiqueClasse(WDObjet[] objets, WDObjet[] valeurs, String[] membres);

	protected abstract int rechercheDichotomique(WDObjet[] objets, WDObjet valeur, int colonne);

	protected abstract int rechercheMultiColonne(WDObjet[] objets, WDObjet[] valeurs, int mode, int indice, int[] colonnes);

	/** Seul un tableau dynamique se realloue. */
	public void allouerTableau(int nbDimensions, int[] tabDimension, int niveau, int typeElement)
	{
		WDErreurManager.raiseError(getNomType());
	}

	public void allouerTableau(int nbDimensions, int[] tabDimension, int niveau, IWDAllocateur allocateur)
	{
		// Forwards the allocator's type code, so a subclass that overrides the int overload
		// handles both.
		allouerTableau(nbDimensions, tabDimension, niveau, allocateur.getTypeWL());
	}

	protected void liberationTableau()
	{
		if (_tabElement != null)
		{
			// Only the leaf list is emptied; sub-arrays are kept and emptied recursively, so the
			// sizes in _tabDimension stay as they were.
			_tabElement.clear();
		}
		else if (_tabTableau != null)
		{
			for (WDTableau sousTableau : _tabTableau)
			{
				sousTableau.liberationTableau();
			}
		}
		// Reset at every level, so get sees any index as out of range until the array is resized.
		_iNbElement = 0;
	}

	public void liberer()
	{
		liberationTableau();
	}

	// ---------------------------------------------------------------- description

	@Override
	public boolean isTableau()
	{
		return true;
	}

	@Override
	public boolean isTableauAssociatif()
	{
		return false;
	}

	@Override
	public boolean isNumerique()
	{
		return false;
	}

	@Override
	public boolean isChaine()
	{
		return false;
	}

	@Override
	public boolean isValeurNull()
	{
		return false;
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_TABLEAU;
	}

	public boolean isTableauFixe()
	{
		return false;
	}

	public boolean isNull()
	{
		// Counts leaf elements, so an array whose rows exist but are all empty is still null.
		return getNbElementTotal() == 0;
	}

	/** Tableau d'objets (classes, structures). */
	public boolean isTableauClasse()
	{
		// A non-null allocator is enough on its own; otherwise only the type code decides.
		return _allocateur != null || _iTypeElement == 36;
	}

	public int getNbDimension()
	{
		return _iNbDimension;
	}

	public int getNbColonne()
	{
		return _iNbColonne;
	}

	/** Nombre d'elements (de lignes) de la premiere dimension. */
	public int getNbElement()
	{
		return _iNbElement;
	}

	public int getTypeElement()
	{
		return _iTypeElement;
	}

	public int[] getNbElementParDimension()
	{
		// Returns a copy, so agrandir can edit it before passing it to redimensionner without
		// changing this array.
		return _tabDimension == null ? new int[0] : _tabDimension.clone();
	}

	public ArrayList<WDObjet> getTabValeur()
	{
		// Returns the live list, null when this level holds sub-arrays, so changes made through it
		// affect the array.
		return _tabElement;
	}

	public WDTableau[] getTabTableau()
	{
		return _tabTableau;
	}

	/** Nombre total d'elements, toutes dimensions confondues. */
	public long getNbElementTotal()
	{
		if (_tabElement != null)
		{
			return _tabElement.size();
		}
		long total = 0;
		if (_tabTableau != null)
		{
			for (WDTableau sousTableau : _tabTableau)
			{
				// Recursive sum over rows: 2 rows of 3 elements give 6.
				total += sousTableau.getNbElementTotal();
			}
		}
		return total;
	}

	/** Element x (base 1) en parcourant le tableau ligne par ligne ; null hors du tableau. */
	public WDObjet getXiemeElement(int x)
	{
		if (x < 1)
		{
			return null;
		}
		if (_tabElement != null)
		{
			return x <= _tabElement.size() ? _tabElement.get(x - 1) : null;
		}
		if (_tabTableau != null)
		{
			// Walks the rows in order, subtracting each row's size. With 2 rows of 3, x = 5 skips
			// row 1 (reste becomes 2) and returns element 2 of row 2; an x past the total falls
			// through to null.
			int reste = x;
			for (WDTableau sousTableau : _tabTableau)
			{
				long nb = sousTableau.getNbElementTotal();
				if (reste <= nb)
				{
					return sousTableau.getXiemeElement(reste);
				}
				reste -= nb;
			}
		}
		return null;
	}

	/** Remplace l'element x (base 1, ligne par ligne) ; sans effet hors du tableau. */
	public void setXiemeElement(int x, WDObjet valeur)
	{
		// On a leaf level an x past the list does nothing, and on a sub-array level an x past the
		// total ends the loop without writing.
		if (x >= 1 && _tabElement != null && x <= _tabElement.size())
		{
			_tabElement.set(x - 1, valeur);
		}
		else if (x >= 1 && _tabTableau != null)
		{
			int reste = x;
			for (WDTableau sousTableau : _tabTableau)
			{
				long nb = sousTableau.getNbElementTotal();
				if (reste <= nb)
				{
					sousTableau.setXiemeElement(reste, valeur);
					return;
				}
				reste -= nb;
			}
		}
	}

	// ---------------------------------------------------------------- acces

	/**
	 * Element (ou ligne) i, base 1. Un tableau dynamique s'agrandit quand on accede juste apres son dernier element
	 * ou au-dela ; hors d'un tableau fixe, ou avant 1, erreur du langage.
	 */
	@Override
	public WDObjet get(int i)
	{
		if (i < 1 || i > _iNbElement)
		{
			// Only the top level of a dynamic array grows, to exactly i rows: with 3 elements,
			// get(5) resizes to 5 and returns the fifth. Rows of a multi-dimension array never
			// grow on their own.
			if (i >= 1 && estDynamique() && _iNiveauDimension == 1)
			{
				agrandir(i);
			}
			else
			{
				WDErreurManager.raiseError(getNomType() + "[" + i + "] : 1.." + _iNbElement);
				// Reached only if raiseError returns, in which case the caller gets null.
				return null;
			}
		}
		// Returns a leaf element on the last dimension, or else the whole row sub-array.
		return _tabElement != null ? _tabElement.get(i - 1) : _tabTableau[i - 1];
	}

	@Override
	public WDObjet get(int i, int j)
	{
		// Only the row index can grow a dynamic array; j is checked by the row's own get, which
		// never grows.
		return get(i).get(j);
	}

	/**
	 * Recherche (TableauCherche) : indice (base 1) du premier element egal a la valeur, -1 sinon. A une dimension
	 * valeurs = {valeur}, a deux {colonne, valeur}. Mode 1 : dichotomique (tableau trie) ; 2 a 5 : lineaire depuis le
	 * debut, apres ou avant le dernier trouve, depuis la fin.
	 */
	public int chercher(int mode, WDObjet[] valeurs)
	{
		boolean parColonne = _iNbDimension > 1;
		// In one dimension the leaves are copied into a fresh array; in several, the row
		// sub-arrays are passed and the column picks the value inside each row.
		WDObjet[] objets = parColonne ? _tabTableau : (_tabElement != null ? _tabElement.toArray(new WDObjet[0]) : null);
		WDObjet valeur = valeurs[parColonne ? 1 : 0];
		// On a two-dimension array, valeurs {2, v} searches column 2 for v; -1 tells the search
		// there is no column.
		int colonne = parColonne ? valeurs[0].getInt() : -1;
		// Linear modes get indice -1, which leaves the starting point to the mode.
		return mode == 1 ? rechercheDichotomique(objets, valeur, colonne) : recherche(objets, valeur, mode, -1, colonne);
	}

	/** Porte la premiere dimension a nbLignes. */
	protected void agrandir(int nbLignes)
	{
		int[] dimensions = getNbElementParDimension();
		// Only the first dimension changes; the other sizes come from the copy, and level 0
		// resizes from the top.
		dimensions[0] = nbLignes;
		redimensionner(dimensions, 0);
	}

	// ---------------------------------------------------------------- affectation

	/**
	 * Affectation d'une serie [a, b, ...] (une sous-serie par ligne a deux dimensions) ou d'un autre tableau.
	 * Un tableau dynamique prend le nombre de lignes (et de colonnes) de la serie.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// The value from getValeur is what gets tested, so a wrapper around a series or array is
		// handled like the series or array itself.
		WDObjet v = valeur.getValeur();
		if (v instanceof WDSerie)
		{
			affecterSerie((WDSerie) v);
		}
		else if (v instanceof WDTableau)
		{
			if (v == this)
			{
				// Assigning an array to itself leaves it unchanged.
				return;
			}
			if (!verifCompatAffectation((WDTableau) v))
			{
				erreurConversion(v.getNomType());
				return;
			}
			copierTableau((WDTableau) v);
		}
		else
		{
			erreurConversion(v.getNomType());
		}
	}

	private void affecterSerie(WDSerie serie)
	{
		WDObjet[] valeurs = serie.getTabValeurs();
		if (_iNbDimension <= 1)
		{
			if (estDynamique() && valeurs.length != _iNbElement)
			{
				// A fixed array keeps its size, and each element is reached through get, so a
				// series longer than a fixed array hits get's out-of-range error.
				redimensionner(new int[]{valeurs.length}, 0);
			}
			for (int i = 0; i < valeurs.length; i++)
			{
				get(i + 1).setValeur(valeurs[i]);
			}
			return;
		}
		int nbColonnes = _iNbColonne;
		for (WDObjet ligne : valeurs)
		{
			WDObjet l = ligne.getValeur();
			if (l instanceof WDSerie)
			{
				// The widest row wins, with the current column count as a floor: with 2 columns
				// and rows [1,2,3] and [4], nbColonnes is 3.
				nbColonnes = Math.max(nbColonnes, ((WDSerie) l).getNbValeur());
			}
		}
		// Resizes only when the row count differs or a row is wider, and replaces only dimensions
		// 0 and 1.
		if (estDynamique() && (valeurs.length != _iNbElement || nbColonnes != _iNbColonne))
		{
			int[] dimensions = getNbElementParDimension();
			dimensions[0] = valeurs.length;
			dimensions[1] = nbColonnes;
			redimensionner(dimensions, 0);
		}
		for (int i = 0; i < valeurs.length; i++)
		{
			WDObjet l = valeurs[i].getValeur();
			WDObjet ligne = get(i + 1);
			if (l instanceof WDSerie)
			{
				WDObjet[] colonnes = ((WDSerie) l).getTabValeurs();
				for (int j = 0; j < colonnes.length; j++)
				{
					// A shorter row leaves its remaining columns untouched.
					ligne.get(j + 1).setValeur(colonnes[j]);
				}
			}
			else
			{
				// A plain value given in place of a row goes into column 1 only.
				ligne.get(1).setValeur(l);
			}
		}
	}

	@Override
	public WDObjet getClone()
	{
		// The copy is always a WDTableauSimple with the same dimension sizes, built from the
		// allocator if there is one and from the type code otherwise.
		WDTableauSimple copie = _allocateur != null ? new WDTableauSimple(_iNbDimension, getNbElementParDimension(), 0, _allocateur)
			: new WDTableauSimple(_iNbDimension, getNbElementParDimension(), 0, _iTypeElement);
		for (int x = 1; x <= getNbElementTotal(); x++)
		{
			// Elements are paired by flattened position, and each copy element takes the source
			// value through its own setValeur.
			copie.getXiemeElement(x).setValeur(getXiemeElement(x));
		}
		return copie;
	}
}
