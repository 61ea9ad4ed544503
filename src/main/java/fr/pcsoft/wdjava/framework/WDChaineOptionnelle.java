package fr.pcsoft.wdjava.framework;

/**
 * Partie optionnelle d'une concatenation ("[sep]" du langage) : la partie ajoutee n'est precedee du separateur
 * que si elle n'est pas vide.
 */
public class WDChaineOptionnelle extends WDChaine
{
	public WDChaineOptionnelle(String separateur)
	{
		super(separateur);
	}

	/** "" quand la partie ajoutee est vide, separateur + partie sinon. */
	@Override
	public WDObjet opPlus(WDObjet partie)
	{
		String s = partie.getString();
		return new WDChaine(s.length() == 0 ? "" : getString() + s);
	}

	@Override
	public WDObjet opPlus(String partie)
	{
		return new WDChaine(partie.length() == 0 ? "" : getString() + partie);
	}
}
