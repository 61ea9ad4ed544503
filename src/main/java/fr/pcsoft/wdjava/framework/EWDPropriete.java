/*
 * Lists the language properties, each paired with its name as written in code, and finds a
 * property again from that name.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Proprietes du langage (objet..Propriete).
 */
public enum EWDPropriete
{
	PROP_ADRESSE("ADRESSE"),
	PROP_ALTITUDE("ALTITUDE"),
	PROP_ALTITUDEVALIDE("ALTITUDEVALIDE"),
	PROP_CODEPOSTAL("CODEPOSTAL"),
	PROP_COLONNE("COLONNE"),
	PROP_CONTENU("CONTENU"),
	PROP_DATEMESURE("DATEMESURE"),
	PROP_DIRECTION("DIRECTION"),
	PROP_DIRECTIONVALIDE("DIRECTIONVALIDE"),
	PROP_ETIQUETTE("ETIQUETTE"),
	PROP_HAUTEUR("HAUTEUR"),
	PROP_JOUR("JOUR"),
	PROP_LARGEUR("LARGEUR"),
	PROP_LATITUDE("LATITUDE"),
	PROP_LIBELLE("LIBELLE"),
	PROP_LIGNE("LIGNE"),
	PROP_LONGITUDE("LONGITUDE"),
	PROP_NOM("NOM"),
	PROP_NUMERO("NUMERO"),
	PROP_PAYS("PAYS"),
	PROP_POSITIONVALIDE("POSITIONVALIDE"),
	PROP_PRECISION("PRECISION"),
	PROP_PRECISIONVALIDE("PRECISIONVALIDE"),
	PROP_PROTOCOLE("PROTOCOLE"),
	PROP_REGION("REGION"),
	PROP_RUE("RUE"),
	PROP_TYPE("TYPE"),
	PROP_TYPECODEBARRES("TYPECODEBARRES"),
	PROP_TYPECONTENU("TYPECONTENU"),
	PROP_VALEUR("VALEUR"),
	PROP_VALEURBRUTE("VALEURBRUTE"),
	PROP_VILLE("VILLE"),
	PROP_VISIBLE("VISIBLE"),
	PROP_VITESSE("VITESSE"),
	PROP_VITESSEVALIDE("VITESSEVALIDE"),
	PROP_X("X"),
	PROP_Y("Y");

	private final String m_strNom;

	EWDPropriete(String nom)
	{
		m_strNom = nom;
	}

	/** Nom de la propriete dans le langage, en majuscules et sans accent. */
	public String getNom()
	{
		return m_strNom;
	}

	/** Propriete d'apres son nom (sans tenir compte de la casse), null si elle n'existe pas. */
	public static EWDPropriete getPropByName(String nom)
	{
		if (nom == null)
		{
			return null;
		}
		// Surrounding spaces are dropped and one leading ".." is removed, so " ..Libelle" and
		// "LIBELLE" both give PROP_LIBELLE.
		String cherche = nom.trim();
		if (cherche.startsWith(".."))
		{
			cherche = cherche.substring(2);
		}
		// Linear search over all constants that ignores case, so "latitude" matches PROP_LATITUDE.
		// A name with no match returns null, and so does "....X", since only one ".." is stripped.
		for (EWDPropriete propriete : values())
		{
			if (propriete.m_strNom.equalsIgnoreCase(cherche))
			{
				return propriete;
			}
		}
		return null;
	}
}
