/*
 * Defines the common value model: a plain value answers getValeur() with itself, while a holder
 * returns another object and almost every method forwards to it. Forwarding is decided by
 * isPorteur, so each default method either delegates or falls back to plain-value behaviour such
 * as the getInt to getLong to getDouble to getString conversion chain. Operators first unwrap both
 * operands with getValeur, then choose by kind: text concatenation, date and duration arithmetic,
 * or a numeric result that stays integer only when both sides are integer-like. Comparisons and
 * the static helpers fix how text is read as a number or a boolean.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.math.BigDecimal;

/**
 * Racine des valeurs du langage.
 * Une valeur "simple" (chaine, entier, reel, booleen, date...) redefinit getValeur() pour se rendre elle-meme
 * et les accesseurs de base ; les objets qui portent une valeur (champs, rubriques...) renvoient leur valeur
 * par getValeur() et toutes les operations passent alors par elle.
 */
public abstract class WDObjet implements Cloneable
{
	/** Valeur de la variable ErreurDetectee du langage. */
	public static final WDBooleen ErreurDetectee = new ErreurDetecteeBooleen(false);

	/** Valeur nulle. */
	public static final WDObjet NULL = new WDVoid("");

	// Codes de type du langage
	public static final int TYPE_BOOLEEN = 1;
	/**
	 * Codes returned by getTypeVar overrides; a holder reports its value's code and a plain object
	 * without an override reports TYPE_VOID.
	 */
	public static final int TYPE_ENTIER8 = 4;
	public static final int TYPE_ENTIER = 8;
	public static final int TYPE_REEL = 12;
	public static final int TYPE_CHAINE_A = 16;
	public static final int TYPE_CHAINE_U = 17;
	public static final int TYPE_CHAINE = 19;
	public static final int TYPE_BUFFER = 20;
	public static final int TYPE_DATE = 24;
	public static final int TYPE_HEURE = 25;
	public static final int TYPE_DATEHEURE = 26;
	public static final int TYPE_DUREE = 27;
	public static final int TYPE_MEMO_BINAIRE = 30;
	public static final int TYPE_TABLEAU = 34;
	public static final int TYPE_VOID = 0;

	// ---------------------------------------------------------------- valeur et type

	/** Valeur portee ; une valeur simple est sa propre valeur. */
	public WDObjet getValeur()
	{
		// Holders override this; returning this is what marks a plain value for isPorteur.
		return this;
	}

	/** Vrai si l'objet porte une autre valeur que lui-meme (champ, rubrique...). */
	private boolean isPorteur()
	{
		// A null or self value means plain; every forwarding method tests this first, which keeps
		// a plain value from recursing into itself.
		WDObjet valeur = getValeur();
		return valeur != null && valeur != this;
	}

	public int getTypeVar()
	{
		return isPorteur() ? getValeur().getTypeVar() : TYPE_VOID;
	}

	public int getTypeVarExt()
	{
		return getTypeVar();
	}

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	public boolean isNumerique()
	{
		// The kind tests answer false for a plain value unless its class overrides them, as
		// WDEntier does for isNumerique and isEntier.
		return isPorteur() && getValeur().isNumerique();
	}

	public boolean isEntier()
	{
		return isPorteur() && getValeur().isEntier();
	}

	/** Reel (nombre a virgule). */
	public boolean isDecimal()
	{
		// Derived, so it is false for WDEntier and its subclasses and for any non-numeric value.
		return isNumerique() && !isEntier();
	}

	/** Monetaire : le langage n'en cree pas ici, les montants sont des reels. */
	public boolean isMonetaire()
	{
		return isPorteur() && getValeur().isMonetaire();
	}

	/** Objet qui a du code (fenetre, champ) ; les valeurs n'en ont pas. */
	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isChaine()
	{
		return isPorteur() && getValeur().isChaine();
	}

	public boolean isBooleen()
	{
		return isPorteur() && getValeur().isBooleen();
	}

	public boolean isDate()
	{
		return isPorteur() && getValeur().isDate();
	}

	public boolean isHeure()
	{
		return isPorteur() && getValeur().isHeure();
	}

	public boolean isDateHeure()
	{
		return isPorteur() && getValeur().isDateHeure();
	}

	public boolean isDuree()
	{
		return isPorteur() && getValeur().isDuree();
	}

	public boolean isMemoBinaire()
	{
		return isPorteur() && getValeur().isMemoBinaire();
	}

	public boolean isTableau()
	{
		return isPorteur() && getValeur().isTableau();
	}

	public boolean isTableauAssociatif()
	{
		return isPorteur() && getValeur().isTableauAssociatif();
	}

	public boolean isSerie()
	{
		return isPorteur() && getValeur().isSerie();
	}

	public boolean isVoid()
	{
		return isPorteur() && getValeur().isVoid();
	}

	public boolean isValeurNull()
	{
		return isPorteur() && getValeur().isValeurNull();
	}

	/** Classe de l'objet du langage (classe, structure) ; sa propre classe pour une valeur simple. */
	public Class getClasseWD()
	{
		return getClass();
	}

	/** Rend l'objet (ou sa valeur) s'il est du type demande, null sinon. */
	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> classe)
	{
		// Tests the object itself first, then walks down the chain of held values; null when
		// nothing in the chain matches.
		if (classe.isInstance(this))
		{
			return (T) this;
		}
		return isPorteur() ? getValeur().checkType(classe) : null;
	}

	/** Copie de la valeur. */
	public WDObjet getClone()
	{
		// A holder yields a copy of its value, not of itself; a plain value gets Object.clone, a
		// shallow field copy, and the same instance comes back if cloning is refused.
		if (isPorteur())
		{
			return getValeur().getClone();
		}
		try
		{
			return (WDObjet) clone();
		}
		catch (CloneNotSupportedException e)
		{
			return this;
		}
	}

	/** Libere les ressources de l'objet. */
	public void release()
	{
	}

	// ---------------------------------------------------------------- conversions

	/** Leve l'erreur "conversion impossible" du langage. */
	protected void erreurConversion(String typeCible)
	{
		// The message names the source class and the target, for example "WDHeure -> Heure".
		WDErreurManager.raiseError(getNomType() + " -> " + typeCible);
	}

	public String getString()
	{
		if (isPorteur())
		{
			return getValeur().getString();
		}
		// A plain value without its own getString has no text form; the empty string is returned
		// only if raiseError comes back.
		erreurConversion("String");
		return "";
	}

	public int getInt()
	{
		if (isPorteur())
		{
			return getValeur().getInt();
		}
		// Plain values fall through getInt to getLong to getDouble to chaineVersReel(getString()),
		// so a class that supplies only getString gets every numeric form: text "12,7abc" gives
		// 12.7, then 12.
		return (int) getLong();
	}

	public long getLong()
	{
		if (isPorteur())
		{
			return getValeur().getLong();
		}
		return (long) getDouble();
	}

	public double getDouble()
	{
		if (isPorteur())
		{
			return getValeur().getDouble();
		}
		return chaineVersReel(getString());
	}

	public boolean getBoolean()
	{
		if (isPorteur())
		{
			return getValeur().getBoolean();
		}
		// Read with chaineVersBooleen, so "0" is false and "vrai" is true.
		return chaineVersBooleen(getString());
	}

	public BigDecimal getMonetaire()
	{
		if (isPorteur())
		{
			return getValeur().getMonetaire();
		}
		return BigDecimal.valueOf(getDouble());
	}

	/** Contenu binaire : octets de la chaine. */
	public byte[] getDonneeBinaire()
	{
		if (isPorteur())
		{
			return getValeur().getDonneeBinaire();
		}
		// ISO-8859-1 maps each character to one byte; characters outside that set are replaced.
		return getString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	@Override
	public String toString()
	{
		return getString();
	}

	// ---------------------------------------------------------------- affectation

	public void setValeur(WDObjet valeur)
	{
		if (isPorteur())
		{
			getValeur().setValeur(valeur);
			return;
		}
		// A plain value that does not override this cannot be assigned; the error names the source
		// type.
		erreurConversion(valeur == null ? "null" : valeur.getNomType());
	}

	public void setValeur(String valeur)
	{
		// The primitive setters wrap their argument and end in setValeur(WDObjet), so a class that
		// overrides only that method still receives every form.
		setValeur(new WDChaine(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(new WDEntier8(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	public void setValeur(BigDecimal valeur)
	{
		// The decimal is reduced to a double, so digits beyond double precision are lost here.
		setValeur(new WDReel(valeur.doubleValue()));
	}

	public void setValeur(byte[] valeur)
	{
		setValeur(new WDBuffer(valeur));
	}

	// ---------------------------------------------------------------- elements, membres et proprietes

	/** Element d'indice i (base 1) d'un tableau, ligne i d'une zone repetee. */
	public WDObjet get(int i)
	{
		if (isPorteur())
		{
			return getValeur().get(i);
		}
		// A plain value has no elements; the message shows type and index, as "WDEntier[3]".
		WDErreurManager.raiseError(getNomType() + "[" + i + "]");
		return null;
	}

	public WDObjet get(int i, int j)
	{
		// Reads row i, then element j of that row.
		return get(i).get(j);
	}

	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	public WDObjet get(WDObjet i, int j)
	{
		return get(i.getInt(), j);
	}

	/** Membre ou sous-element nomme. */
	public WDObjet get(String nom)
	{
		if (isPorteur())
		{
			return getValeur().get(nom);
		}
		WDErreurManager.raiseError(getNomType() + "." + nom);
		return null;
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		// PROP_VALEUR is handled before forwarding, so a holder answers with its held value object
		// instead of asking that value for its own property.
		if (propriete == EWDPropriete.PROP_VALEUR)
		{
			return getValeur();
		}
		if (isPorteur())
		{
			return getValeur().getProp(propriete);
		}
		WDErreurManager.raiseError(getNomType() + ".." + propriete.getNom());
		return null;
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_VALEUR)
		{
			setValeur(valeur);
			return;
		}
		if (isPorteur())
		{
			getValeur().setProp(propriete, valeur);
			return;
		}
		WDErreurManager.raiseError(getNomType() + ".." + propriete.getNom());
	}

	public void setProp(EWDPropriete propriete, String valeur)
	{
		setProp(propriete, new WDChaine(valeur));
	}

	public void setProp(EWDPropriete propriete, int valeur)
	{
		setProp(propriete, new WDEntier(valeur));
	}

	public void setProp(EWDPropriete propriete, double valeur)
	{
		setProp(propriete, new WDReel(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur)
	{
		setProp(propriete, new WDBooleen(valeur));
	}

	/** objet..Propriete += valeur */
	public void opIncProp(EWDPropriete propriete, WDObjet valeur)
	{
		// Read, combine and write back; opPlus concatenates when the property is text, so +=
		// appends to a text property.
		setProp(propriete, getProp(propriete).opPlus(valeur));
	}

	public void opIncProp(EWDPropriete propriete, int valeur)
	{
		opIncProp(propriete, new WDEntier(valeur));
	}

	/** objet..Propriete -= valeur */
	public void opDecProp(EWDPropriete propriete, WDObjet valeur)
	{
		setProp(propriete, getProp(propriete).opMoins(valeur));
	}

	public void opDecProp(EWDPropriete propriete, int valeur)
	{
		opDecProp(propriete, new WDEntier(valeur));
	}

	// ---------------------------------------------------------------- chaines

	/** s[[i]] : caractere i (base 1), chaine vide hors de la chaine. */
	public WDObjet extraireChaine(int i)
	{
		String s = getString();
		// Positions start at 1; "abc" with i = 2 gives "b", and 0 or 4 gives "".
		if (i < 1 || i > s.length())
		{
			return new WDChaine("");
		}
		return new WDChaine(s.substring(i - 1, i));
	}

	/** s[[debut A fin]] : caracteres debut a fin compris (base 1). */
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		String s = getString();
		// Bounds are clamped to the text: "abcdef" from 0 to 3 gives "abc", 5 to 10 gives "ef",
		// and 4 to 2 gives "".
		int d = Math.max(debut, 1);
		int f = Math.min(fin, s.length());
		if (d > f)
		{
			return new WDChaine("");
		}
		return new WDChaine(s.substring(d - 1, f));
	}

	/** s[[debut A]] : de debut a la fin (base 1). */
	public WDObjet extraireFinChaine(int debut)
	{
		String s = getString();
		int d = Math.max(debut, 1);
		if (d > s.length())
		{
			return new WDChaine("");
		}
		return new WDChaine(s.substring(d - 1));
	}

	// ---------------------------------------------------------------- operateurs arithmetiques

	/** Concatenation quand un des cotes est une chaine, addition sinon. */
	public WDObjet opPlus(WDObjet autre)
	{
		// The tests run in order and text wins: "1" + 2 gives "12". A WDChaineOptionnelle on the
		// right builds the result through its apresChaine with the left text. A date plus a number
		// adds whole days, two durations add their milliseconds, and anything else goes to
		// resultatNumerique.
		WDObjet a = getValeur();
		WDObjet b = autre.getValeur();
		if (a.isChaine() || b.isChaine())
		{
			return new WDChaine(b instanceof WDChaineOptionnelle ? ((WDChaineOptionnelle) b).apresChaine(a.getString()) : a.getString() + b.getString());
		}
		if (a.isDate() && b.isNumerique())
		{
			return ((WDDate) a).ajouterJours(b.getInt());
		}
		if (a.isDuree() && b.isDuree())
		{
			return new WDDuree(((WDDuree) a).getDureeEnMs() + ((WDDuree) b).getDureeEnMs());
		}
		return resultatNumerique(a, b, a.getDouble() + b.getDouble(), a.getLong() + b.getLong());
	}

	public WDObjet opPlus(String autre)
	{
		// Always concatenates, even when this value is a number: 5 plus "2" gives "52".
		return new WDChaine(getString() + autre);
	}

	public WDObjet opPlus(int autre)
	{
		return opPlus(new WDEntier(autre));
	}

	public WDObjet opPlus(long autre)
	{
		return opPlus(new WDEntier8(autre));
	}

	public WDObjet opPlus(double autre)
	{
		return opPlus(new WDReel(autre));
	}

	public WDObjet opMoins(WDObjet autre)
	{
		WDObjet a = getValeur();
		WDObjet b = autre.getValeur();
		// Two dates give the day difference as an integer; there is no text case here, so "10" -
		// "3" reaches resultatNumerique and, both being integer text, gives 7.
		if (a.isDate() && b.isDate())
		{
			return entier(((WDDate) a).getNbJours() - ((WDDate) b).getNbJours());
		}
		if (a.isDate() && b.isNumerique())
		{
			return ((WDDate) a).ajouterJours(-b.getInt());
		}
		if (a.isDuree() && b.isDuree())
		{
			return new WDDuree(((WDDuree) a).getDureeEnMs() - ((WDDuree) b).getDureeEnMs());
		}
		return resultatNumerique(a, b, a.getDouble() - b.getDouble(), a.getLong() - b.getLong());
	}

	public WDObjet opMoins(int autre)
	{
		return opMoins(new WDEntier(autre));
	}

	public WDObjet opMoins(long autre)
	{
		return opMoins(new WDEntier8(autre));
	}

	public WDObjet opMoins(double autre)
	{
		return opMoins(new WDReel(autre));
	}

	public WDObjet opMoins(String autre)
	{
		return opMoins(new WDChaine(autre));
	}

	/** Moins unaire. */
	public WDObjet opMoins()
	{
		WDObjet a = getValeur();
		// Passes the operand as both sides so the result follows its own kind: -(5) stays an
		// integer.
		return resultatNumerique(a, a, -a.getDouble(), -a.getLong());
	}

	public WDObjet opMult(WDObjet autre)
	{
		WDObjet a = getValeur();
		WDObjet b = autre.getValeur();
		return resultatNumerique(a, b, a.getDouble() * b.getDouble(), a.getLong() * b.getLong());
	}

	public WDObjet opMult(int autre)
	{
		return opMult(new WDEntier(autre));
	}

	public WDObjet opMult(double autre)
	{
		return opMult(new WDReel(autre));
	}

	/** Division : toujours reelle. */
	public WDObjet opDiv(WDObjet autre)
	{
		// Always real: 7 / 2 gives 3.5. getDouble forwards to held values, so no unwrapping is
		// needed.
		double diviseur = autre.getDouble();
		if (diviseur == 0)
		{
			WDErreurManager.raiseError(getString() + " / 0");
		}
		return new WDReel(getDouble() / diviseur);
	}

	public WDObjet opDiv(int autre)
	{
		return opDiv(new WDEntier(autre));
	}

	public WDObjet opDiv(double autre)
	{
		return opDiv(new WDReel(autre));
	}

	public WDObjet opMod(WDObjet autre)
	{
		WDObjet a = getValeur();
		WDObjet b = autre.getValeur();
		// Integer operands use Java's remainder, which keeps the dividend's sign: -7 modulo 3
		// gives -1; otherwise 7,5 modulo 2 gives 1.5.
		if (b.getDouble() == 0)
		{
			WDErreurManager.raiseError(getString() + " modulo 0");
		}
		if (estEntier(a) && estEntier(b))
		{
			return entier(a.getLong() % b.getLong());
		}
		return new WDReel(a.getDouble() % b.getDouble());
	}

	public WDObjet opMod(int autre)
	{
		return opMod(new WDEntier(autre));
	}

	/** ++ : la variable elle-meme est modifiee. */
	public void opInc()
	{
		// Computes the new value, then assigns it through setValeur, so the variable keeps its own
		// type; WDEntier overrides this with direct arithmetic.
		setValeur(opPlus(1));
	}

	/** -- */
	public void opDec()
	{
		setValeur(opMoins(1));
	}

	/** Entier quand les deux cotes sont entiers, reel sinon. */
	private static WDObjet resultatNumerique(WDObjet a, WDObjet b, double reel, long entier)
	{
		// Callers compute both forms up front and this only picks one: 2 + 3 gives WDEntier 5, 2 +
		// 0.5 gives WDReel 2.5.
		if (estEntier(a) && estEntier(b))
		{
			return entier(entier);
		}
		return new WDReel(reel);
	}

	private static WDObjet entier(long valeur)
	{
		// The narrowest type that holds the value: 3000000000 needs a WDEntier8.
		if (valeur >= Integer.MIN_VALUE && valeur <= Integer.MAX_VALUE)
		{
			return new WDEntier((int) valeur);
		}
		return new WDEntier8(valeur);
	}

	/** Un entier, un booleen ou une chaine qui represente un entier. */
	private static boolean estEntier(WDObjet o)
	{
		if (o.isEntier() || o.isBooleen())
		{
			return true;
		}
		if (o.isNumerique())
		{
			return false;
		}
		// A value that is neither numeric nor boolean is judged by its text, so "42" counts as
		// integer and "4,2" does not; a WDHeure, not numeric, counts as integer because its
		// "HHMMSSCC" text is all digits.
		return isChaineEntiere(o.getString());
	}

	// ---------------------------------------------------------------- comparaisons

	/**
	 * Compare deux valeurs : numeriquement quand les deux sont des nombres (ou une chaine qui represente un nombre
	 * face a un nombre), comme booleens quand un cote est booleen, comme chaines sinon.
	 */
	public static int comparer(WDObjet x, WDObjet y)
	{
		// The rules apply in order. Two text values always compare as strings, so "10" is less
		// than "9", while "10" against the integer 9 compares as numbers. The string case uses
		// compareTo, which is case sensitive.
		WDObjet a = x.getValeur();
		WDObjet b = y.getValeur();
		if (a.isBooleen() || b.isBooleen())
		{
			// A boolean against text that is not a number, such as "abc", skips this and falls to
			// the later rules.
			if ((a.isBooleen() || a.isNumerique() || isChaineNumerique(a.getString()))
				&& (b.isBooleen() || b.isNumerique() || isChaineNumerique(b.getString())))
			{
				return Boolean.compare(a.getBoolean(), b.getBoolean());
			}
		}
		boolean aNum = a.isNumerique() || a.isBooleen();
		boolean bNum = b.isNumerique() || b.isBooleen();
		if ((aNum && (bNum || isChaineNumerique(b.getString()))) || (bNum && isChaineNumerique(a.getString())))
		{
			return Double.compare(a.getDouble(), b.getDouble());
		}
		return a.getString().compareTo(b.getString());
	}

	public boolean opEgal(WDObjet autre)
	{
		return comparer(this, autre) == 0;
	}

	public boolean opEgal(String autre)
	{
		return comparer(this, new WDChaine(autre)) == 0;
	}

	public boolean opEgal(int autre)
	{
		return comparer(this, new WDEntier(autre)) == 0;
	}

	public boolean opEgal(long autre)
	{
		return comparer(this, new WDEntier8(autre)) == 0;
	}

	public boolean opEgal(double autre)
	{
		return comparer(this, new WDReel(autre)) == 0;
	}

	public boolean opEgal(boolean autre)
	{
		// Compares truth values directly without comparer, so the integer 5 equals true.
		return getBoolean() == autre;
	}

	public boolean opDiff(WDObjet autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(String autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(int autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(long autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(double autre)
	{
		return !opEgal(autre);
	}

	public boolean opDiff(boolean autre)
	{
		return !opEgal(autre);
	}

	public boolean opSup(WDObjet autre)
	{
		return comparer(this, autre) > 0;
	}

	public boolean opSup(String autre)
	{
		return opSup(new WDChaine(autre));
	}

	public boolean opSup(int autre)
	{
		return opSup(new WDEntier(autre));
	}

	public boolean opSup(long autre)
	{
		return opSup(new WDEntier8(autre));
	}

	public boolean opSup(double autre)
	{
		return opSup(new WDReel(autre));
	}

	public boolean opInf(WDObjet autre)
	{
		return comparer(this, autre) < 0;
	}

	public boolean opInf(String autre)
	{
		return opInf(new WDChaine(autre));
	}

	public boolean opInf(int autre)
	{
		return opInf(new WDEntier(autre));
	}

	public boolean opInf(long autre)
	{
		return opInf(new WDEntier8(autre));
	}

	public boolean opInf(double autre)
	{
		return opInf(new WDReel(autre));
	}

	public boolean opSupEgal(WDObjet autre)
	{
		return comparer(this, autre) >= 0;
	}

	public boolean opSupEgal(String autre)
	{
		return opSupEgal(new WDChaine(autre));
	}

	public boolean opSupEgal(int autre)
	{
		return opSupEgal(new WDEntier(autre));
	}

	public boolean opSupEgal(long autre)
	{
		return opSupEgal(new WDEntier8(autre));
	}

	public boolean opSupEgal(double autre)
	{
		return opSupEgal(new WDReel(autre));
	}

	public boolean opInfEgal(WDObjet autre)
	{
		return comparer(this, autre) <= 0;
	}

	public boolean opInfEgal(String autre)
	{
		return opInfEgal(new WDChaine(autre));
	}

	public boolean opInfEgal(int autre)
	{
		return opInfEgal(new WDEntier(autre));
	}

	public boolean opInfEgal(long autre)
	{
		return opInfEgal(new WDEntier8(autre));
	}

	public boolean opInfEgal(double autre)
	{
		return opInfEgal(new WDReel(autre));
	}

	/** x DANS (a, b, ...) */
	public boolean opDans(WDObjet[] valeurs)
	{
		// Stops at the first equal value; an empty array gives false.
		for (WDObjet valeur : valeurs)
		{
			if (opEgal(valeur))
			{
				return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- outils de conversion

	/** Vrai si la chaine (espaces retires) est un nombre ecrit en entier. */
	public static boolean isChaineNumerique(String s)
	{
		// Accepts whatever Double.parseDouble reads once a comma becomes a dot, so "3,5" and "1e3"
		// pass; the d and f suffixes that parseDouble also takes are refused, so "2f" fails, and
		// blank text fails.
		String t = s.trim();
		if (t.length() == 0)
		{
			return false;
		}
		try
		{
			Double.parseDouble(t.replace(',', '.'));
			return !t.endsWith("d") && !t.endsWith("D") && !t.endsWith("f") && !t.endsWith("F");
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	/** Vrai si la chaine est un entier. */
	public static boolean isChaineEntiere(String s)
	{
		// A leading "+" is removed before parseLong; "+12" passes, "1.0" fails, and digits beyond
		// the long range fail.
		String t = s.trim();
		if (t.length() == 0)
		{
			return false;
		}
		try
		{
			Long.parseLong(t.startsWith("+") ? t.substring(1) : t);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	/** Valeur numerique d'une chaine : le nombre qui la commence (0 s'il n'y en a pas). */
	public static double chaineVersReel(String s)
	{
		// Scans the longest prefix made of an optional sign, digits and at most one dot or comma,
		// then an exponent only when digits follow the e. Examples: " -3,5kg" gives -3.5, "1e3x"
		// gives 1000, "1e" gives 1, ",5" gives 0.5, and "abc" or "-" give 0.
		String t = s.trim();
		int fin = 0;
		int n = t.length();
		if (fin < n && (t.charAt(fin) == '-' || t.charAt(fin) == '+'))
		{
			fin++;
		}
		boolean chiffre = false;
		boolean point = false;
		while (fin < n)
		{
			char c = t.charAt(fin);
			if (c >= '0' && c <= '9')
			{
				chiffre = true;
			}
			else if ((c == '.' || c == ',') && !point)
			{
				point = true;
			}
			else
			{
				break;
			}
			fin++;
		}
		if (!chiffre)
		{
			return 0;
		}
		// exposant eventuel
		if (fin < n && (t.charAt(fin) == 'e' || t.charAt(fin) == 'E'))
		{
			int e = fin + 1;
			if (e < n && (t.charAt(e) == '-' || t.charAt(e) == '+'))
			{
				e++;
			}
			int debutExposant = e;
			while (e < n && Character.isDigit(t.charAt(e)))
			{
				e++;
			}
			if (e > debutExposant)
			{
				fin = e;
			}
		}
		return Double.parseDouble(t.substring(0, fin).replace(',', '.'));
	}

	/** Chaine vers booleen : un nombre vaut vrai s'il est non nul, "vrai"/"true" valent vrai. */
	public static boolean chaineVersBooleen(String s)
	{
		// Numeric text is true when nonzero, so "0" is false and "2,5" is true; otherwise only
		// "vrai" or "true", in any letter case, is true, so "oui" is false.
		String t = s.trim();
		if (isChaineNumerique(t))
		{
			return chaineVersReel(t) != 0;
		}
		return t.equalsIgnoreCase("vrai") || t.equalsIgnoreCase("true");
	}

	/** Ecriture d'un reel sans zeros inutiles : 2 et non 2.0. */
	public static String reelVersChaine(double d)
	{
		// NaN and infinities keep Java's spelling. Whole values below 1e18 print through long,
		// which keeps the cast within range: 2.0 gives "2". Others use the Double.toString digits
		// without exponent: 0.1 gives "0.1", 1e20 gives "100000000000000000000".
		if (Double.isNaN(d) || Double.isInfinite(d))
		{
			return String.valueOf(d);
		}
		if (d == Math.rint(d) && Math.abs(d) < 1e18)
		{
			return String.valueOf((long) d);
		}
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}
}
