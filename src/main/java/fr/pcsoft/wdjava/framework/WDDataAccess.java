/*
 * Base for data accesses. Every property getter defaults to raising a read error named
 * "source.property", and subclasses override the getters they support. Sub-elements are looked up
 * through chercherSousElement, which finds nothing at this level. On a miss, get raises an error
 * while getElement returns null quietly, so each caller picks the behaviour it needs.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Base des accès aux données (fichier, requête, rubrique, connexion, source de données).
 * <p>
 * Chaque propriété du langage sur un accès aux données a ici son accesseur ; un accès qui ne
 * porte pas une propriété lève l'erreur "propriété interdite en lecture" avec son nom.
 * </p>
 */
public abstract class WDDataAccess extends WDObjet
{
	public WDDataAccess()
	{
		super();
	}

	/**
	 * Nom de l'accès aux données, utilisé dans les messages d'erreur.
	 */
	public String getNomSourceDonnees()
	{
		// Built on getNom, which defaults to an empty name, so a subclass overriding getNom
		// changes every error message.
		return getNom().getString();
	}

	/**
	 * Recherche l'élément nommé (rubrique, fichier) de l'accès aux données.
	 */
	public WDObjet chercherSousElement(String nom)
	{
		return null;
	}

	@Override
	public WDObjet get(String nom)
	{
		WDObjet element = chercherSousElement(nom);
		if (element == null)
		{
			// Example: source CLIENT and name Ville give the message "CLIENT.Ville".
			WDErreurManager.raiseError(getMessageAccesPropieteInterdite(nom));
		}
		return element;
	}

	public WDObjet getElement(String nom)
	{
		return chercherSousElement(nom);
	}

	public WDDataAccess getSourceDonnees()
	{
		// Returns this access itself unless a subclass overrides the method.
		return this;
	}

	public boolean isFichier()
	{
		return false;
	}

	public boolean isSourceDonnees()
	{
		return false;
	}

	/**
	 * Associe l'accès aux données à la connexion nommée.
	 */
	public void setConnexion(String nomConnexion)
	{
		// Refused by default with an error naming the connection; only subclasses that override
		// this method accept a connection.
		WDErreurManager.raiseError(getMessageAccesPropieteInterdite(nomConnexion));
	}

	public String getMessageAccesPropieteInterdite(String propriete)
	{
		return getNomSourceDonnees() + "." + propriete;
	}

	public String getMessageLecturePropieteInterdite(String propriete)
	{
		return getNomSourceDonnees() + "." + propriete;
	}

	private WDObjet lectureInterdite(String propriete)
	{
		// Shared by all the default getters below. After the error it returns null, which each
		// getter casts to its declared type.
		WDErreurManager.raiseError(getMessageLecturePropieteInterdite(propriete));
		return null;
	}

	public WDChaine getNom()
	{
		return new WDChaine("");
	}

	public WDChaine getNomDecrit()
	{
		return getNom();
	}

	public WDChaine getNomPhysique()
	{
		return (WDChaine) lectureInterdite("NomPhysique");
	}

	public WDChaine getNomPhysiqueDecrit()
	{
		return (WDChaine) lectureInterdite("NomPhysiqueDecrit");
	}

	public WDChaine getAbreviation()
	{
		return (WDChaine) lectureInterdite("Abreviation");
	}

	public WDChaine getBaseDeDonnees()
	{
		return (WDChaine) lectureInterdite("BaseDeDonnees");
	}

	public WDChaine getConnexion()
	{
		return (WDChaine) lectureInterdite("Connexion");
	}

	public WDChaine getConditionFiltre()
	{
		return (WDChaine) lectureInterdite("ConditionFiltre");
	}

	public WDChaine getRubriqueFiltree()
	{
		return (WDChaine) lectureInterdite("RubriqueFiltree");
	}

	public WDObjet getBorneMin()
	{
		return lectureInterdite("BorneMin");
	}

	public WDObjet getBorneMax()
	{
		return lectureInterdite("BorneMax");
	}

	public WDBooleen getFiltreAvecBornes()
	{
		return (WDBooleen) lectureInterdite("FiltreAvecBornes");
	}

	public WDBooleen getNouvelEnregistrement()
	{
		return (WDBooleen) lectureInterdite("NouvelEnregistrement");
	}

	public WDBooleen getNullSupporte()
	{
		return (WDBooleen) lectureInterdite("NullSupporte");
	}

	public WDEntier getNbRubrique()
	{
		return (WDEntier) lectureInterdite("NbRubrique");
	}

	public WDEntier getNbRubriqueCle()
	{
		return (WDEntier) lectureInterdite("NbRubriqueCle");
	}

	public WDEntier getNbRubriqueMemo()
	{
		return (WDEntier) lectureInterdite("NbRubriqueMemo");
	}

}
