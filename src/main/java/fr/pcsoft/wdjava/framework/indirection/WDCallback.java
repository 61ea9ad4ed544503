/*
 * Finds a project procedure by name through reflection and calls it with framework values.
 * chercherProcedure scans the collection class names the project lists, loads each class from the
 * project's package, and keeps the first public static method whose name is the prefix plus the
 * procedure name, ignoring case. executerProcedureCallback then fits the argument list to the
 * method's parameter count and turns its result and failures into framework values and errors. The
 * creerParamCallback helpers wrap Java values so they can be passed as arguments.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Procedure globale du projet appelee par son nom (procedure de rappel : tri, parcours, erreur...).
 * Les procedures sont les methodes statiques "fWD_<nom>" des collections de procedures du projet.
 */
public class WDCallback
{
	private static final String PREFIXE = "fWD_";

	private final String m_strNom;
	private final Method m_methode;

	private WDCallback(String nom, Method methode)
	{
		m_strNom = nom;
		m_methode = methode;
	}

	/**
	 * Procedure du projet de ce nom ("Collection.Procedure" ou "Procedure"), sans tenir compte de la casse ;
	 * null si elle n'existe pas.
	 * @param nbParametre nombre de parametres attendu, ou un nombre negatif ou nul pour ne pas le verifier
	 */
	public static WDCallback chercherProcedure(String nom, int nbParametre)
	{
		// Returns null until the project has been created.
		if (nom == null || !WDProjet.isCree())
		{
			return null;
		}
		String nomProcedure = nom.trim();
		String nomCollection = null;
		// Only the last dot splits the name, so "A.B.Proc" searches collection "A.B" for "Proc".
		int point = nomProcedure.lastIndexOf('.');
		if (point >= 0)
		{
			nomCollection = nomProcedure.substring(0, point);
			nomProcedure = nomProcedure.substring(point + 1);
		}
		WDProjet projet = WDProjet.getInstance();
		String[] collections = projet.getNomCollectionProcedure();
		if (collections == null)
		{
			return null;
		}
		String paquetage = projet.getClass().getPackage() != null ? projet.getClass().getPackage().getName() : "";
		for (String collection : collections)
		{
			// A collection matches its bare name or the name with the GWDCP prefix, e.g. "Outils"
			// matches class "GWDCPOutils"; without a collection name, every collection is searched
			// in list order.
			if (nomCollection != null && !collection.equalsIgnoreCase(nomCollection) && !collection.equalsIgnoreCase("GWDCP" + nomCollection))
			{
				continue;
			}
			Class<?> classe;
			try
			{
				// Classes are looked up in the project class's package; names that don't load are
				// skipped.
				classe = Class.forName(paquetage.length() > 0 ? paquetage + "." + collection : collection);
			}
			catch (ClassNotFoundException e)
			{
				continue;
			}
			// getMethods returns public methods only, inherited ones included.
			for (Method methode : classe.getMethods())
			{
				if (Modifier.isStatic(methode.getModifiers()) && methode.getName().equalsIgnoreCase(PREFIXE + nomProcedure)
					&& (nbParametre <= 0 || methode.getParameterTypes().length >= nbParametre))
				{
					return new WDCallback(nomProcedure, methode);
				}
			}
		}
		return null;
	}

	/** Nombre de parametres de la procedure. */
	public int getNbParametre()
	{
		return m_methode.getParameterTypes().length;
	}

	public String getNom()
	{
		return m_strNom;
	}

	/** Execute la procedure ; les parametres manquants valent Null. */
	public WDObjet executerProcedureCallback(WDObjet[] parametres)
	{
		// Extra values are dropped and missing ones become WDObjet.NULL, so 2 values for a
		// 3-parameter procedure pass NULL as the third.
		Object[] arguments = new Object[getNbParametre()];
		for (int i = 0; i < arguments.length; i++)
		{
			arguments[i] = parametres != null && i < parametres.length ? parametres[i] : WDObjet.NULL;
		}
		try
		{
			Object resultat = m_methode.invoke(null, arguments);
			// A null or non-WDObjet result, e.g. from a void method, becomes a WDVoid named after
			// the procedure.
			return resultat instanceof WDObjet ? (WDObjet) resultat : new WDVoid(m_strNom);
		}
		catch (InvocationTargetException e)
		{
			Throwable cause = e.getCause();
			// Unchecked exceptions and errors thrown by the procedure are rethrown unwrapped;
			// checked ones are reported through raiseError.
			if (cause instanceof RuntimeException)
			{
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error)
			{
				throw (Error) cause;
			}
			WDErreurManager.raiseError(m_strNom + " : " + cause);
		}
		catch (IllegalAccessException e)
		{
			WDErreurManager.raiseError(m_strNom + " : " + e);
		}
		// Reached only when raiseError returns after an invocation failure.
		return new WDVoid(m_strNom);
	}

	/** Execute la procedure ; option reservee (0). */
	public WDObjet executerProcedureCallback(WDObjet[] parametres, int option) throws IllegalAccessException, InvocationTargetException
	{
		return executerProcedureCallback(parametres);
	}

	/** La procedure ne garde aucune ressource. */
	public void release()
	{
	}

	public static WDObjet creerParamCallback(String valeur)
	{
		return new WDChaine(valeur);
	}

	public static WDObjet creerParamCallback(int valeur)
	{
		return new WDEntier(valeur);
	}

	public static WDObjet creerParamCallback(long valeur)
	{
		return new WDEntier8(valeur);
	}

	public static WDObjet creerParamCallback(boolean valeur)
	{
		return new WDBooleen(valeur);
	}
}
