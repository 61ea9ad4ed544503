/*
 * Carries out the ZoneRépétée language functions by delegating to a WDZoneRepetee instance. Each
 * public method opens a context named after the function and closes it in finally. getLigne turns
 * the language's row argument into a concrete row before the zone is called. Zone search resolves
 * a "Zone.Attribut" path against the current window, and row moves turn tdPrecedent, tdSuivant,
 * tdPremier, tdDernier or a number into a target row.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions du langage sur les zones répétées : ajout, insertion, modification, suppression, recherche,
 * déplacement de lignes et affichage. Les lignes sont numérotées à partir de 1 ; -1 désigne la ligne en cours.
 */
public class WDAPIZoneRepetee
{
	/** Ligne donnée, ou la ligne en cours pour -1 (et 0). */
	private static int getLigne(WDZoneRepetee zr, int nLigne)
	{
		// Any value of 0 or less, not only -1, selects the current row. For example, -5 behaves
		// like -1.
		return nLigne > 0 ? nLigne : zr.getLigneCourante();
	}

	/** ZoneRépétéeAjoute : ajoute une ligne donnée par les valeurs de ses attributs séparées par des tabulations. */
	public static WDObjet zoneRepeteeAjoute(WDZoneRepetee zr, String strLigne)
	{
		// Splits the tab-separated text, then delegates, so the context is opened only once, by
		// zoneRepeteeAjouteLigne.
		return zoneRepeteeAjouteLigne(zr, WDZoneRepetee.decouperLigne(strLigne));
	}

	/** ZoneRépétéeAjouteLigne : ajoute une ligne donnée par les valeurs de ses attributs ; rend son numéro. */
	public static WDObjet zoneRepeteeAjouteLigne(WDZoneRepetee zr, WDObjet[] tabValeurs)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeAjouteLigne");
		try
		{
			// The row number returned by ajouterLigne is wrapped as the language result.
			return new WDEntier(zr.ajouterLigne(tabValeurs));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** ZoneRépétéeInsèreLigne : insère une ligne à la position donnée ; rend son numéro. */
	public static WDObjet zoneRepeteeInsereLigne(WDZoneRepetee zr, int nLigne, WDObjet[] tabValeurs)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeInsereLigne");
		try
		{
			// The insertion position is resolved before insertion, so -1 inserts at the current
			// row.
			return new WDEntier(zr.insererLigne(getLigne(zr, nLigne), tabValeurs));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** ZoneRépétéeModifieLigne : remplace les valeurs de la ligne donnée. */
	public static void zoneRepeteeModifieLigne(WDZoneRepetee zr, int nLigne, WDObjet[] tabValeurs)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeModifieLigne");
		try
		{
			zr.modifierLigne(getLigne(zr, nLigne), tabValeurs);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** ZoneRépétéeSupprime : supprime la ligne donnée. */
	public static void zoneRepeteeSupprime(WDZoneRepetee zr, int nLigne)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeSupprime");
		try
		{
			zr.supprimerLigne(getLigne(zr, nLigne));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** ZoneRépétéeSupprimeTout : supprime toutes les lignes. */
	public static void zoneRepeteeSupprimeTout(WDZoneRepetee zr)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeSupprimeTout");
		try
		{
			zr.supprimerTout();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** ZoneRépétéeOccurrence : nombre de lignes. */
	public static WDObjet zoneRepeteeOccurrence(WDZoneRepetee zr)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeOccurrence");
		try
		{
			return new WDEntier(zr.getOccurrence());
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * ZoneRépétéeCherche : numéro de la première ligne où l'attribut ("Zone.Attribut" ou
	 * "Fenetre.Zone.Attribut", dans la fenêtre en cours) vaut la valeur cherchée ; -1 si aucune ligne.
	 */
	public static WDObjet zoneRepeteeCherche(WDObjet attribut, String strValeur)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeCherche");
		try
		{
			// The last dot separates the zone path from the attribute. For
			// "Fenetre.Zone.Attribut", getFils receives "Fenetre.Zone" and the attribute is
			// "Attribut".
			String chemin = attribut.getString();
			int point = chemin.lastIndexOf('.');
			AbstractElement fenetre = WDContexte.getMaFenetre();
			// point > 0 requires a dot that is not the first character. A bare "Attribut" or a
			// current window that is not a WDFenetre leaves zr null.
			AbstractElement zr = point > 0 && fenetre instanceof WDFenetre ? ((WDFenetre) fenetre).getFils(chemin.substring(0, point)) : null;
			int indice = zr instanceof WDZoneRepetee ? ((WDZoneRepetee) zr).getIndiceAttribut(chemin.substring(point + 1)) : -1;
			// A negative index covers three cases: no window, a child that is not a repeated zone,
			// or an unknown attribute. If raiseError returns, the caller gets -1.
			if (indice < 0)
			{
				WDErreurManager.raiseError("ZoneRepeteeCherche : attribut " + chemin + " inconnu");
				return new WDEntier(-1);
			}
			// The cast cannot fail here, because a non-negative index is only obtained when zr is
			// a WDZoneRepetee.
			return new WDEntier(((WDZoneRepetee) zr).chercher(indice, new fr.pcsoft.wdjava.framework.WDChaine(strValeur)));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/**
	 * ZoneRépétéeDéplaceLigne : déplace une ligne vers la précédente ("tdPrecedent"), la suivante ("tdSuivant"),
	 * le début ("tdPremier"), la fin ("tdDernier") ou à un numéro de ligne.
	 */
	public static void zoneRepeteeDeplaceLigne(WDZoneRepetee zr, int nLigne, WDObjet destination)
	{
		// The short form delegates with option 0.
		zoneRepeteeDeplaceLigne(zr, nLigne, destination, 0);
	}

	public static void zoneRepeteeDeplaceLigne(WDZoneRepetee zr, int nLigne, WDObjet destination, int nOption)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeDeplaceLigne");
		try
		{
			// The source row is resolved first, because the relative directions below are computed
			// from it.
			int source = getLigne(zr, nLigne);
			String sens = destination.getString();
			int cible;
			// Direction names are matched without regard to case, so "TDSUIVANT" works too.
			if (sens.equalsIgnoreCase("tdPrecedent"))
			{
				// The target is not clamped here. Row 1 with tdPrecedent passes 0 to
				// deplacerLigne.
				cible = source - 1;
			}
			else if (sens.equalsIgnoreCase("tdSuivant"))
			{
				cible = source + 1;
			}
			else if (sens.equalsIgnoreCase("tdPremier"))
			{
				cible = 1;
			}
			else if (sens.equalsIgnoreCase("tdDernier"))
			{
				// The last row is the current row count, for example 12 for a zone of 12 rows.
				cible = zr.getOccurrence();
			}
			else
			{
				// Any other string is read as a row number through getInt.
				cible = destination.getInt();
			}
			zr.deplacerLigne(source, cible);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** ZoneRépétéeAffiche : redessine les lignes ; un numéro de ligne amène cette ligne en haut de la zone. */
	public static void zoneRepeteeAffiche(WDZoneRepetee zr, WDObjet mode)
	{
		WDContexte contexte = ContextManager.openContext("ZoneRepeteeAffiche");
		try
		{
			// A non-numeric mode passes 0, which only redraws. A number such as 7 asks afficher to
			// bring row 7 to the top.
			zr.afficher(mode.isNumerique() ? mode.getInt() : 0);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
