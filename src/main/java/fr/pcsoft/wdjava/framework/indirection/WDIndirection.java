/*
 * Resolves a name known only at run time to a language object: a data file, a field or window, a
 * global variable, or a file item, chosen by an indirection type code. get dispatches on the type.
 * chercherChamp and chercherVariable both split a "Window.Name" form at the first dot; otherwise
 * they look in the current window given by WDContexte, then fall back to a project-level lookup.
 * Variable indirection tries the field lookup first, so a field hides a global variable of the
 * same name. Any name that resolves to nothing ends in a language error.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Indirection {nom, type} : l'élément désigné par son nom, trouvé à l'exécution.
 * <ul>
 * <li>INDIRECTION_FICHIER : un fichier de données ("Fichier") ;</li>
 * <li>INDIRECTION_CHAMP : un champ ("Champ" de la fenêtre en cours, ou "Fenetre.Champ"), ou une fenêtre ("Fenetre") ;</li>
 * <li>INDIRECTION_VARIABLE : un champ s'il existe, sinon une variable globale de la fenêtre en cours (ou de la fenêtre
 * nommée dans "Fenetre.Variable") ou du projet ;</li>
 * <li>INDIRECTION_RUBRIQUE : une rubrique d'un fichier de données ("Fichier.Rubrique").</li>
 * </ul>
 * Un nom qui ne désigne rien est une erreur du langage.
 */
public class WDIndirection
{
	/**
	 * Type codes accepted by get; any other value finds nothing and goes down the same error path
	 * as an unknown name.
	 */
	public static final int INDIRECTION_FICHIER = 3;
	public static final int INDIRECTION_CHAMP = 4;
	public static final int INDIRECTION_VARIABLE = 5;
	public static final int INDIRECTION_RUBRIQUE = 6;

	/**
	 * element stays null for an unknown type code or a failed lookup, and that single null test
	 * raises the error for every case.
	 */
	public static WDObjet get(String strNom, int nType)
	{
		WDObjet element = null;
		switch (nType)
		{
			case INDIRECTION_FICHIER:
				element = WDAPIHF.getFichierSansCasseNiAccent(strNom);
				break;

			case INDIRECTION_CHAMP:
				element = chercherChamp(strNom);
				break;

			case INDIRECTION_VARIABLE:
				element = chercherChamp(strNom);
				if (element == null)
					element = chercherVariable(strNom);
				break;

			case INDIRECTION_RUBRIQUE:
				// nPoint > 0 rejects both a name with no dot and a name starting with one. For
				// "Client.Nom", nPoint is 6, the file is "Client" and the item is "Nom". Only the
				// first dot splits, so "A.B.C" asks file A for item "B.C".
				int nPoint = strNom.indexOf('.');
				if (nPoint > 0)
				{
					HFDataAccess fichier = WDAPIHF.getFichierSansCasseNiAccent(strNom.substring(0, nPoint));
					if (fichier != null)
						element = fichier.getRubriqueSansCasseNiAccent(strNom.substring(nPoint + 1));
				}
				break;

			default:
				break;
		}
		if (element == null)
			WDErreurManager.raiseError("{" + strNom + "} : ?");
		return element;
	}

	/**
	 * Champ de ce nom : "Fenetre.Champ" dans la fenêtre nommée, "Champ" dans la fenêtre en cours ; à défaut la fenêtre
	 * de ce nom ; null si rien ne porte ce nom.
	 */
	public static AbstractElement chercherChamp(String strNom)
	{
		int nPoint = strNom.indexOf('.');
		// A dotted name never falls back to the current window or to a whole-name window lookup: a
		// missing window or a missing child gives null.
		if (nPoint >= 0)
		{
			WDFenetre fenetre = WDProjet.getInstance().getFenetre(strNom.substring(0, nPoint));
			return fenetre != null ? fenetre.getFils(strNom) : null;
		}
		WDFenetre fenetre = getFenetreEnCours();
		AbstractElement champ = fenetre != null ? fenetre.getFils(strNom) : null;
		// With no current window, or no child of that name in it, the whole name is tried as a
		// window name. This is how INDIRECTION_CHAMP also reaches windows.
		return champ != null ? champ : WDProjet.getInstance().getFenetre(strNom);
	}

	// Variable globale : de la fenêtre nommée ("Fenetre.Variable"), sinon de la fenêtre en cours puis du projet
	private static WDObjet chercherVariable(String strNom)
	{
		int nPoint = strNom.indexOf('.');
		if (nPoint >= 0)
		{
			WDFenetre fenetre = WDProjet.getInstance().getFenetre(strNom.substring(0, nPoint));
			return fenetre != null ? fenetre.chercherVariableGlobale(strNom.substring(nPoint + 1)) : null;
		}
		WDFenetre fenetre = getFenetreEnCours();
		WDObjet variable = fenetre != null ? fenetre.chercherVariableGlobale(strNom) : null;
		// Project globals are reached only when there is no current window or it has no global of
		// that name, so a window global hides a project global with the same name.
		return variable != null ? variable : WDProjet.getInstance().chercherVariableGlobale(strNom);
	}

	/**
	 * getMaFenetre may give any AbstractElement. Anything that is not a WDFenetre counts as no
	 * current window, so the callers go straight to their project fallback.
	 */
	private static WDFenetre getFenetreEnCours()
	{
		AbstractElement fenetre = WDContexte.getMaFenetre();
		return fenetre instanceof WDFenetre ? (WDFenetre) fenetre : null;
	}
}
