/*
 * Keeps the project's languages and the current language in static state shared by all callers,
 * and picks one translation from a list given in project-language order. setLanguesProjet must run
 * first: before it the language list is empty, the current index is 0 and getNation returns -1.
 * Nation numbers map to language codes through a fixed table, and every public method that reads
 * or writes the shared state is synchronized on the class.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Texte multilingue : une traduction par langue du projet, dans l'ordre des langues du projet.
 * Le projet (WDProjet.setLangueProjet) donne ses langues et sa langue par defaut ; Nation() change la langue courante.
 */
public final class WDChaineMultilangue
{
	/**
	 * Correspondance entre les numeros de nation du langage (Nation(), colonne 0) et les codes de langue
	 * que le projet donne a setLangueProjet (colonne 1).
	 */
	private static final int[][] NATION_LANGUE = {
		{5, 1},		// francais
		{3, 2},		// anglais
		{7, 8},		// espagnol
		{201, 19}	// catalan
	};

	/** Codes de langue du projet, dans l'ordre des traductions. */
	private static int[] s_tabLangue = new int[0];

	/** Indice de la langue par defaut du projet. */
	private static int s_nIndiceDefaut = 0;

	/** Indice de la langue courante. */
	private static int s_nIndiceCourant = 0;

	private WDChaineMultilangue()
	{
	}

	/** Langues du projet (codes de langue) et code de la langue par defaut, qui devient la langue courante. */
	public static synchronized void setLanguesProjet(int[] langues, int langueDefaut)
	{
		// Copies the array so later changes by the caller don't alter the project languages. A
		// default language missing from the list falls back to index 0.
		s_tabLangue = langues.clone();
		s_nIndiceDefaut = Math.max(0, indiceLangue(langueDefaut));
		s_nIndiceCourant = s_nIndiceDefaut;
	}

	/** Code de langue d'un numero de nation, -1 s'il n'est pas connu. */
	public static int nationVersLangue(int nation)
	{
		for (int[] ligne : NATION_LANGUE)
		{
			if (ligne[0] == nation)
			{
				return ligne[1];
			}
		}
		return -1;
	}

	/** Numero de nation d'un code de langue, -1 s'il n'est pas connu. */
	public static int langueVersNation(int langue)
	{
		for (int[] ligne : NATION_LANGUE)
		{
			if (ligne[1] == langue)
			{
				return ligne[0];
			}
		}
		return -1;
	}

	/** Change la langue courante ; une nation que le projet n'a pas ramene a la langue par defaut. */
	public static synchronized void setNation(int nation)
	{
		// Example with project languages {1, 2}: nation 3 maps to code 2, which is index 1. Nation
		// 7 maps to code 8, which is not in the project, so the default index is used.
		int indice = indiceLangue(nationVersLangue(nation));
		s_nIndiceCourant = indice >= 0 ? indice : s_nIndiceDefaut;
	}

	/** Nation de la langue courante. */
	public static synchronized int getNation()
	{
		if (s_nIndiceCourant < s_tabLangue.length)
		{
			return langueVersNation(s_tabLangue[s_nIndiceCourant]);
		}
		return -1;
	}

	/** Indice de la langue courante dans les langues du projet. */
	public static synchronized int getIndiceLangueCourante()
	{
		return s_nIndiceCourant;
	}

	private static int indiceLangue(int langue)
	{
		for (int i = 0; i < s_tabLangue.length; i++)
		{
			if (s_tabLangue[i] == langue)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Texte de la langue courante parmi les traductions (une par langue du projet) ;
	 * le texte de la langue par defaut quand la traduction manque.
	 */
	public static synchronized String getString(String... traductions)
	{
		// A null or empty translation for the current language falls back to the default
		// language's entry, which is returned even when it is empty. Failing that, the first entry
		// is used, or "" when none are given. Example with current index 1 and default index 0:
		// ("Bonjour", "") gives "Bonjour".
		if (s_nIndiceCourant < traductions.length && traductions[s_nIndiceCourant] != null && traductions[s_nIndiceCourant].length() > 0)
		{
			return traductions[s_nIndiceCourant];
		}
		if (s_nIndiceDefaut < traductions.length && traductions[s_nIndiceDefaut] != null)
		{
			return traductions[s_nIndiceDefaut];
		}
		return traductions.length > 0 ? traductions[0] : "";
	}
}
