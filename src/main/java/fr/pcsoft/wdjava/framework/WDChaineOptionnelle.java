/*
 * Starts out holding the separator alone. Adding a part gives a new value, separator plus part,
 * that remembers the part; apresChaine then drops the separator when the preceding text is empty.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Partie optionnelle d'une concatenation ("[sep]" du langage) : la partie ajoutee n'est precedee du separateur
 * que si elle n'est pas vide et que la chaine a laquelle elle s'ajoute ne l'est pas non plus.
 */
public class WDChaineOptionnelle extends WDChaine
{
	// partie ajoutee au separateur, sans lui (null tant que rien n'est ajoute)
	private String partie = null;

	public WDChaineOptionnelle(String separateur)
	{
		super(separateur);
	}

	/** "" quand la partie ajoutee est vide, separateur + partie sinon. */
	@Override
	public WDObjet opPlus(WDObjet partie)
	{
		return opPlus(partie.getString());
	}

	@Override
	public WDObjet opPlus(String partie)
	{
		// An empty part drops the separator too and gives a plain empty string.
		if (partie.length() == 0)
		{
			return new WDChaine("");
		}
		WDChaineOptionnelle resultat = new WDChaineOptionnelle(getString() + partie);
		resultat.partie = partie;
		return resultat;
	}

	/** Ajoutee a une chaine vide, la partie vient sans son separateur. */
	String apresChaine(String chaine)
	{
		// Example with separator ", " and part "Paris": "Lyon" gives "Lyon, Paris", while "" gives
		// "Paris".
		return chaine.length() == 0 && partie != null ? partie : chaine + getString();
	}
}
