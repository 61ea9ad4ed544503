/*
 * Tree model of a described query: clauses hold ordered child elements, and a query holds one
 * clause per clause class plus its union queries. Each concrete element turns itself into SQL by
 * calling the matching visit overload of the Request it is given, so the text for every node is
 * chosen by the request's syntax rather than by the node. Literal is the exception and returns its
 * text unchanged, and Requete calls request.toSql for the whole query. Rubrique also reads the
 * current HfSession to find the described field of its file.
 */
package fr.pcsoft.wdjava.framework.hf.requete;

import fr.pcsoft.wdjava.framework.hyperfile.HFDataAccess;
import fr.pcsoft.wdjava.framework.hyperfile.HFField;
import fr.pcsoft.wdjava.framework.hyperfile.HfSession;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description arborescente d'une requête de l'analyse : une requête est faite de clauses, chaque
 * clause d'éléments (rubriques, fichiers, jointures, expressions, littéraux, paramètres).
 * Le texte SQL de chaque élément est produit par Request (visit) pour la syntaxe de la connexion.
 */
public final class WDDescRequeteWDR
{
	/**
	 * Never instantiated; the class only groups the element types.
	 */
	private WDDescRequeteWDR()
	{
	}

	/**
	 * Elément d'une requête, avec son alias et ses options.
	 */
	public static abstract class Element
	{
		/**
		 * Never null: setAlias turns a null alias into the empty string, so callers can test the
		 * alias with isEmpty.
		 */
		private String alias = "";
		/**
		 * One value per option: setting the same option again replaces the earlier value, and a
		 * stored null value reads back the same as an absent option.
		 */
		private final EnumMap<EWDOptionRequete, String> options = new EnumMap<EWDOptionRequete, String>(EWDOptionRequete.class);

		public abstract String getCodeSQL(Request request) throws WDInvalidSQLException;

		public String getAlias()
		{
			return this.alias;
		}

		public void setAlias(String alias)
		{
			this.alias = alias != null ? alias : "";
		}

		/**
		 * Valeur de l'option, ou null quand l'élément ne la porte pas.
		 */
		public String getOption(EWDOptionRequete option)
		{
			return this.options.get(option);
		}

		public void setOption(EWDOptionRequete option, String valeur)
		{
			this.options.put(option, valeur);
		}

		/**
		 * Only Literal overrides this, from the flag given at construction; every other element
		 * reports false.
		 */
		public boolean isNumerique()
		{
			return false;
		}
	}

	/**
	 * Elément composé d'une suite d'éléments.
	 */
	public static abstract class Clause extends Element
	{
		/**
		 * Children kept in insertion order, duplicates allowed; getElementAt throws
		 * IndexOutOfBoundsException outside 0 to getNbElement() - 1.
		 */
		private final List<Element> elements = new ArrayList<Element>();

		public int getNbElement()
		{
			return this.elements.size();
		}

		public Element getElementAt(int indice)
		{
			return this.elements.get(indice);
		}

		public void ajouteElement(Element element)
		{
			this.elements.add(element);
		}
	}

	public static class Literal extends Element
	{
		private final String valeur;
		private final boolean numerique;

		public Literal(String valeur, boolean numerique)
		{
			this.valeur = valeur;
			this.numerique = numerique;
		}

		@Override
		public String getCodeSQL(Request request)
		{
			// The text goes out exactly as given, without asking the request, so it must already
			// be written in the target syntax.
			return this.valeur;
		}

		@Override
		public boolean isNumerique()
		{
			return this.numerique;
		}
	}

	public static class Parametre extends Element
	{
		private final String nom;

		public Parametre(String nom)
		{
			this.nom = nom;
		}

		public String getNom()
		{
			return this.nom;
		}

		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Rubrique extends Element
	{
		private final String nom;
		private final String nomFichier;
		private final String aliasFichier;

		public Rubrique(String nom, String nomFichier, String aliasFichier)
		{
			this.nom = nom;
			this.nomFichier = nomFichier;
			this.aliasFichier = aliasFichier;
		}

		public String getNom()
		{
			return this.nom;
		}

		public String getNomFichier()
		{
			return this.nomFichier;
		}

		public String getAliasFichier()
		{
			return this.aliasFichier;
		}

		/**
		 * Rubrique décrite dans l'analyse, quand son fichier est ouvert dans la session.
		 */
		public HFField getRubriqueAnalyse()
		{
			// The file is looked up by name in the current session's cache, so the result is null
			// both when that file is not cached there and when the cache has no item of that name.
			HFDataAccess fichier = HfSession.getCurrent().getCachedDatabase(this.nomFichier);
			return fichier != null ? (HFField) fichier.findItemByName(this.nom) : null;
		}

		@Override
		public String getCodeSQL(Request request)
		{
			return request.visit(this);
		}
	}

	public static class Fichier extends Element
	{
		private final String nom;

		public Fichier(String nom)
		{
			this.nom = nom;
		}

		public String getNom()
		{
			return this.nom;
		}

		@Override
		public String getCodeSQL(Request request)
		{
			return request.visit(this);
		}
	}

	public static class Jointure extends Element
	{
		private final int type;
		private final Element partieGauche;
		private final Element partieDroite;
		private final Element conditionON;

		public Jointure(int type, Element partieGauche, Element partieDroite, Element conditionON)
		{
			this.type = type;
			this.partieGauche = partieGauche;
			this.partieDroite = partieDroite;
			this.conditionON = conditionON;
		}

		public int getType()
		{
			return this.type;
		}

		public Element getPartieGauche()
		{
			return this.partieGauche;
		}

		public Element getPartieDroite()
		{
			return this.partieDroite;
		}

		public boolean isTableGauche()
		{
			// True only when the left side is a file itself; a nested join or any other element on
			// that side gives false.
			return this.partieGauche instanceof Fichier;
		}

		public boolean isTableDroite()
		{
			return this.partieDroite instanceof Fichier;
		}

		public Element getConditionON()
		{
			return this.conditionON;
		}

		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	/**
	 * Opérateur ou fonction appliqué à ses opérandes.
	 */
	public static class Expression extends Clause
	{
		private final int typeOperateurOuFonction;
		private final String operateurOuFonction;
		private final String expression;
		private final boolean fonctionChaine;

		public Expression(int typeOperateurOuFonction, String operateurOuFonction, String expression, boolean fonctionChaine)
		{
			this.typeOperateurOuFonction = typeOperateurOuFonction;
			this.operateurOuFonction = operateurOuFonction;
			this.expression = expression;
			this.fonctionChaine = fonctionChaine;
		}

		public int getTypeOperateurOuFonction()
		{
			return this.typeOperateurOuFonction;
		}

		public String getOperateurOuFonction()
		{
			return this.operateurOuFonction;
		}

		public String getExpression()
		{
			return this.expression;
		}

		public boolean isFonctionChaine()
		{
			return this.fonctionChaine;
		}

		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Select extends Clause
	{
		private final int type;

		public Select(int type)
		{
			this.type = type;
		}

		public int getType()
		{
			return this.type;
		}

		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class From extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Where extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Having extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class GroupBy extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class OrderBy extends Clause
	{
		/**
		 * Both positions stay -1 until a setter is called.
		 */
		private int positionDebut = -1;
		private int positionFin = -1;

		public int getPositionDebut()
		{
			return this.positionDebut;
		}

		public void setPositionDebut(int positionDebut)
		{
			this.positionDebut = positionDebut;
		}

		public void setPositionFin(int positionFin)
		{
			this.positionFin = positionFin;
		}

		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Limit extends Clause
	{
		private final int type;
		private final long nbEnregs;
		private final long offset;

		public Limit(int type, long nbEnregs, long offset)
		{
			this.type = type;
			this.nbEnregs = nbEnregs;
			this.offset = offset;
		}

		public int getType()
		{
			return this.type;
		}

		public long getNbEnregs()
		{
			return this.nbEnregs;
		}

		public long getOffset()
		{
			return this.offset;
		}

		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Insert extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Update extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Delete extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	public static class Set extends Clause
	{
		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			return request.visit(this);
		}
	}

	/**
	 * Requête : ses clauses par type, son type (1 et 2 sélection, 3 modification, 4 insertion,
	 * 5 suppression), les requêtes en union et, pour une sous-requête, l'opérande comparé.
	 */
	public static class Requete extends Element
	{
		private final int type;
		/**
		 * Keyed by the clause's exact runtime class: setClause replaces an earlier clause of the
		 * same class, keeping its original place in the iteration order, and getClause returns
		 * null when no clause of that class was set.
		 */
		private final LinkedHashMap<Class<? extends Clause>, Clause> clauses = new LinkedHashMap<Class<? extends Clause>, Clause>();
		private final List<Requete> unions = new ArrayList<Requete>();
		private boolean unionAvecDoublons = false;
		/**
		 * Null unless the query is used as a sub-query compared with another element.
		 */
		private Element operande = null;

		public Requete(int type)
		{
			this.type = type;
		}

		public int getType()
		{
			return this.type;
		}

		public <T extends Clause> T getClause(Class<T> classe)
		{
			return classe.cast(this.clauses.get(classe));
		}

		public void setClause(Clause clause)
		{
			this.clauses.put(clause.getClass(), clause);
		}

		public int getNbRequetesUnion()
		{
			return this.unions.size();
		}

		public Requete getRequeteUnionAt(int indice)
		{
			return this.unions.get(indice);
		}

		public void ajouteUnion(Requete requete)
		{
			this.unions.add(requete);
		}

		public boolean isUnionAvecDoublons()
		{
			return this.unionAvecDoublons;
		}

		public void setUnionAvecDoublons(boolean avecDoublons)
		{
			this.unionAvecDoublons = avecDoublons;
		}

		public Element getOperande()
		{
			return this.operande;
		}

		public void setOperande(Element operande)
		{
			this.operande = operande;
		}

		@Override
		public String getCodeSQL(Request request) throws WDInvalidSQLException
		{
			// The whole query, with its clauses and unions, is built by the request's toSql with a
			// null second argument, not by a visit overload.
			return request.toSql(this, null);
		}
	}
}
