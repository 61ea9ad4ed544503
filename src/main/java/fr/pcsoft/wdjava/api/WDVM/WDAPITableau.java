/*
 * Provides the Tableau language functions, each of which checks the argument through getTableau
 * and then delegates to WDTableau inside a named context. Indices follow the language's base 1.
 * String conversion fills a StringBuffer through versChaine with chosen separators.
 */
package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableau;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions Tableau* sur les tableaux du langage (indices base 1).
 */
public class WDAPITableau
{
	/** TableauOccurrence : nombre d'éléments (de lignes pour un tableau à deux dimensions). */
	public static WDObjet tableauOccurrence(WDObjet tableau)
	{
		WDContexte contexte = ContextManager.openContext("TableauOccurrence");
		try
		{
			// For a two-dimensional array, getNbElement gives the row count.
			return new WDEntier(getTableau(tableau).getNbElement());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * TableauCherche(tableau, mode, valeur) ou (tableau, mode, colonne, valeur) à deux dimensions : indice de
	 * l'élément (de la ligne) trouvé, -1 sinon.
	 */
	public static WDObjet tableauCherche(WDObjet tableau, int nMode, WDObjet[] tabValeurs)
	{
		WDContexte contexte = ContextManager.openContext("TableauCherche");
		try
		{
			// The mode and the values are passed as given. The number of values tells the
			// one-dimension form from the column form.
			return new WDEntier(getTableau(tableau).chercher(nMode, tabValeurs));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** TableauAjoute : ajoute la valeur à la fin d'un tableau à une dimension et rend son indice. */
	public static WDObjet tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		WDContexte contexte = ContextManager.openContext("TableauAjoute");
		try
		{
			// The index returned by ajouterElement becomes the result.
			return new WDEntier(getTableau(tableau).ajouterElement(valeur));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** TableauSupprime : supprime l'élément d'indice donné (les suivants remontent). */
	public static void tableauSupprime(WDObjet tableau, WDObjet indice)
	{
		WDContexte contexte = ContextManager.openContext("TableauSupprime");
		try
		{
			// The index is read with getInt and used as a base-1 index.
			getTableau(tableau).supprimerElement(indice.getInt());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** TableauSupprimeTout : vide le tableau. */
	public static void tableauSupprimeTout(WDObjet tableau)
	{
		WDContexte contexte = ContextManager.openContext("TableauSupprimeTout");
		try
		{
			getTableau(tableau).supprimerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** TableauVersChaine : éléments séparés par RC ; à deux dimensions, colonnes séparées par TAB et lignes par RC. */
	public static WDObjet tableauVersChaine(WDObjet tableau)
	{
		// The defaults are CRLF between rows and tab between columns.
		return tableauVersChaine(tableau, "\r\n", "\t");
	}

	public static WDObjet tableauVersChaine(WDObjet tableau, String strSeparateurLigne, String strSeparateurColonne)
	{
		WDContexte contexte = ContextManager.openContext("TableauVersChaine");
		try
		{
			StringBuffer sb = new StringBuffer();
			getTableau(tableau).versChaine(sb, strSeparateurLigne, strSeparateurColonne);
			return new WDChaine(sb.toString());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	private static WDTableau getTableau(WDObjet tableau)
	{
		// All the functions go through here, so a non-array argument is reported with its type
		// name followed by " : WDTableau ?".
		WDTableau t = (WDTableau) tableau.checkType(WDTableau.class);
		if (t == null)
			WDErreurManager.raiseError(tableau.getNomType() + " : " + WDTableau.class.getSimpleName() + " ?");
		return t;
	}
}
