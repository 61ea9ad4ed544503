/*
 * String functions that take WDObjet values: each reads the text with getString(), works on plain
 * Java strings, and returns a new WDChaine, an int or a String. The search functions share one
 * path. preparer applies the sensitivity bits to both the text and the searched string, then
 * chercher finds a match at a 0-based index, optionally requiring word boundaries on both sides.
 * Byte strings are held as one char per byte through ISO-8859-1, which is how the UTF-8
 * conversions pass data in and out. The class is stateless and every method is static.
 */
package fr.pcsoft.wdjava.framework.text;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.errors.FrameworkException;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Traitements de chaînes de la famille Chaîne du WLangage.<br/>
 * Options de sensibilité : 4 = sans tenir compte de la casse, 16 = sans tenir compte des accents,
 * 2 = mot complet ; 1 = recherche depuis la fin (position).
 */
public final class TextUtils
{
	public static final int SANS_CASSE = 4;
	public static final int SANS_ACCENT = 16;
	public static final int MOT_COMPLET = 2;
	public static final int DEPUIS_FIN = 1;

	/** Rang spécial : premier élément */
	public static final int PREMIER_RANG = Integer.MIN_VALUE;
	/** Rang spécial : dernier élément */
	public static final int DERNIER_RANG = Integer.MIN_VALUE + 3;

	private TextUtils()
	{
	}

	// Chaîne d'octets (un caractère par octet) -> octets
	private static byte[] toOctets(String s)
	{
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * Keeps each char up to 0xFF and turns any higher one into the char whose code is
	 * remplacement; "é€" (0xE9, 0x20AC) with '?' gives "é?".
	 */
	private static String versAnsi(String s, int remplacement)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			sb.append(c > 0xFF ? (char) remplacement : c);
		}
		return sb.toString();
	}

	public static WDChaine utf8ToUnicode(WDObjet utf8)
	{
		// The text is taken as raw bytes, one per char, and decoded as UTF-8, so the chars 0xC3
		// and 0xA9 become "é"; an invalid byte sequence decodes to U+FFFD.
		return new WDChaine(new String(toOctets(utf8.getString()), StandardCharsets.UTF_8));
	}

	public static WDChaine utf8ToAnsi(WDObjet utf8, int remplacement)
	{
		return new WDChaine(versAnsi(new String(toOctets(utf8.getString()), StandardCharsets.UTF_8), remplacement));
	}

	public static WDChaine unicodeToAnsi(WDObjet unicode, int remplacement)
	{
		return new WDChaine(versAnsi(unicode.getString(), remplacement));
	}

	public static WDChaine ansiToUnicode(WDObjet ansi, int remplacement)
	{
		return new WDChaine(ansi.getString());
	}

	public static WDChaine toUtf8(WDObjet source, int remplacement)
	{
		// Inverse of utf8ToUnicode: the UTF-8 bytes are kept one per char, so "é" becomes the two
		// chars 0xC3 and 0xA9.
		return new WDChaine(new String(source.getString().getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
	}

	public static int charCode(WDObjet chaine)
	{
		String s = chaine.getString();
		// Returns the first UTF-16 unit, so a character above 0xFFFF yields its high surrogate; an
		// empty string gives 0.
		return s.length() > 0 ? s.charAt(0) : 0;
	}

	public static WDChaine charFromCode(int code) throws FrameworkException
	{
		// Only a single UTF-16 unit is accepted; a code outside 0..0xFFFF raises the error with
		// the code as its message.
		if (code < 0 || code > 0xFFFF)
		{
			throw new FrameworkException(String.valueOf(code));
		}
		return new WDChaine(String.valueOf((char) code));
	}

	public static String unicodeCharFromCode(int code)
	{
		// Gives a surrogate pair for code points above 0xFFFF, and an empty string instead of an
		// error for an invalid one.
		return Character.isValidCodePoint(code) ? new String(Character.toChars(code)) : "";
	}

	// Préparation selon les options de sensibilité
	private static String preparer(String s, int sensibilite)
	{
		// The flags are tested bit by bit, so they combine: 20 (4|16) removes accents and then
		// lowercases, while bits 1 and 2 are ignored here.
		if ((sensibilite & SANS_ACCENT) != 0)
		{
			s = StringUtils.removeAccents(s);
		}
		if ((sensibilite & SANS_CASSE) != 0)
		{
			s = s.toLowerCase();
		}
		return s;
	}

	public static int startsWith(WDObjet occurrence, WDObjet source, int sensibilite)
	{
		// Returns the prepared occurrence's length on a match, else 0: ("AB", "abc", 4) gives 2,
		// and an empty occurrence also gives 0.
		String occ = preparer(occurrence.getString(), sensibilite);
		return preparer(source.getString(), sensibilite).startsWith(occ) ? occ.length() : 0;
	}

	public static int endsWith(WDObjet occurrence, WDObjet source, int sensibilite)
	{
		String occ = preparer(occurrence.getString(), sensibilite);
		return preparer(source.getString(), sensibilite).endsWith(occ) ? occ.length() : 0;
	}

	public static WDObjet reverseString(WDObjet chaine)
	{
		// StringBuilder.reverse keeps surrogate pairs in order, so characters above 0xFFFF survive
		// the reversal.
		return new WDChaine(new StringBuilder(chaine.getString()).reverse().toString());
	}

	public static WDChaine invert(WDObjet chaine)
	{
		String s = chaine.getString();
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// XOR with 0xFF flips each byte-range char ('A' 0x41 becomes 0xBE), so inverting twice
			// gives the text back; chars above 0xFF pass unchanged.
			sb.append(c <= 0xFF ? (char) (c ^ 0xFF) : c);
		}
		return new WDChaine(sb.toString());
	}

	private static boolean estSeparateurMot(String s, int pos)
	{
		// Indices before the start or past the end count as separators, so a match at either edge
		// of the string can be a whole word.
		return pos < 0 || pos >= s.length() || !Character.isLetterOrDigit(s.charAt(pos));
	}

	// Recherche d'une occurrence à partir d'un indice (base 0), vers l'avant ou vers l'arrière
	private static int chercher(String source, String occ, int depart, boolean depuisFin, boolean motComplet)
	{
		// An empty search string never matches; otherwise countOccurrences would find it again at
		// the same index forever.
		if (occ.length() == 0)
		{
			return -1;
		}
		int pos = depuisFin ? source.lastIndexOf(occ, depart) : source.indexOf(occ, depart);
		// With motComplet, a match not bounded by separators is skipped and the search resumes one
		// index further in the same direction: "cat" in "concat cat" is found at 3 (after 'n'),
		// then at 7, which is returned.
		while (pos >= 0 && motComplet && !(estSeparateurMot(source, pos - 1) && estSeparateurMot(source, pos + occ.length())))
		{
			pos = depuisFin ? source.lastIndexOf(occ, pos - 1) : source.indexOf(occ, pos + 1);
		}
		return pos;
	}

	// La chaîne analysée vient en premier, comme dans les appels de l'application (ChaîneOccurrence(source, recherche))
	public static int countOccurrences(WDObjet source, WDObjet occurrence, boolean bSansCasse, boolean bMotComplet)
	{
		String occ = occurrence.getString();
		String src = source.getString();
		// Only case is folded here, through toLowerCase; accents are compared as they are.
		if (bSansCasse)
		{
			occ = occ.toLowerCase();
			src = src.toLowerCase();
		}
		int nb = 0;
		int pos = chercher(src, occ, 0, false, bMotComplet);
		while (pos >= 0)
		{
			nb++;
			// Resuming after the whole match counts non-overlapping occurrences, so "aa" in "aaaa"
			// gives 2, not 3.
			pos = chercher(src, occ, pos + occ.length(), false, bMotComplet);
		}
		return nb;
	}

	/**
	 * Position (base 1) d'une chaîne dans une autre, 0 si absente.
	 * @param depart position de départ (base 1) ; 0 = début, ou fin si la recherche part de la fin
	 */
	public static int position(WDObjet chaine, WDObjet recherche, int depart, int mode)
	{
		String src = preparer(chaine.getString(), mode);
		String occ = preparer(recherche.getString(), mode);
		boolean depuisFin = (mode & DEPUIS_FIN) != 0;
		int indice;
		if (depuisFin)
		{
			// Backward, depart - 1 is the last index where a match may start; 0 or a value past
			// the end searches the whole string, so ("abcabc", "abc", 0, 1) finds index 3 and
			// returns 4.
			indice = (depart <= 0 || depart > src.length()) ? src.length() : depart - 1;
		}
		else
		{
			indice = depart <= 0 ? 0 : depart - 1;
		}
		// Adding 1 turns the 0-based index into a 1-based position and the -1 of no match into 0;
		// forward with depart past the end, nothing is found and 0 is returned.
		return chercher(src, occ, indice, depuisFin, (mode & MOT_COMPLET) != 0) + 1;
	}

	/**
	 * Indice (base 0) de la n-ième occurrence, -1 si elle n'existe pas.
	 */
	public static int positionOfOccurrence(WDObjet chaine, WDObjet recherche, int n, int sensibilite) throws FrameworkException
	{
		// Ranks start at 1; unlike position, the result stays 0-based.
		if (n < 1)
		{
			throw new FrameworkException(String.valueOf(n));
		}
		String src = preparer(chaine.getString(), sensibilite);
		String occ = preparer(recherche.getString(), sensibilite);
		boolean depuisFin = (sensibilite & DEPUIS_FIN) != 0;
		int pos = depuisFin ? src.length() : 0;
		int trouve = -1;
		for (int i = 0; i < n; i++)
		{
			trouve = chercher(src, occ, pos, depuisFin, (sensibilite & MOT_COMPLET) != 0);
			if (trouve < 0)
			{
				return -1;
			}
			// The next search starts past the whole match forward, or just before it backward, so
			// matches never overlap: "-" in "a-b-c" with n = 2 finds 1, then 3.
			pos = depuisFin ? trouve - 1 : trouve + occ.length();
		}
		return trouve;
	}

	public static WDChaine replace(WDObjet chaine, WDObjet ancienne, WDObjet nouvelle, int mode)
	{
		String src = chaine.getString();
		String occ = ancienne.getString();
		String rempl = nouvelle.getString();
		if (occ.length() == 0)
		{
			return new WDChaine(src);
		}
		// Matches are found in prepared copies, but text is copied from the original at the same
		// indices, so kept parts keep their case and accents; this relies on preparation leaving
		// each char at its index.
		String srcRecherche = preparer(src, mode);
		String occRecherche = preparer(occ, mode);
		StringBuilder sb = new StringBuilder(src.length());
		int debut = 0;
		int pos = chercher(srcRecherche, occRecherche, 0, false, (mode & MOT_COMPLET) != 0);
		while (pos >= 0)
		{
			sb.append(src, debut, pos).append(rempl);
			// Replacement goes left to right without overlap: replacing "aa" by "b" in "aaa" gives
			// "ba".
			debut = pos + occ.length();
			pos = chercher(srcRecherche, occRecherche, debut, false, (mode & MOT_COMPLET) != 0);
		}
		sb.append(src.substring(debut));
		return new WDChaine(sb.toString());
	}

	/**
	 * Partie d'une chaîne délimitée par un séparateur.
	 * @param numPartie rang (base 1), PREMIER_RANG ou DERNIER_RANG
	 * @param mode 1 : rangs comptés depuis la fin
	 */
	public static WDChaine extractPart(WDObjet source, int numPartie, WDObjet separateur, int mode) throws FrameworkException
	{
		String src = source.getString();
		String sep = separateur.getString();
		java.util.ArrayList<String> parties = new java.util.ArrayList<String>();
		// Every separator cuts, so n separators give n+1 parts and adjacent separators give an
		// empty part: "a;b;;c" on ";" gives a, b, empty, c. An empty separator leaves the whole
		// text as one part.
		if (sep.length() == 0)
		{
			parties.add(src);
		}
		else
		{
			int debut = 0;
			int pos;
			while ((pos = src.indexOf(sep, debut)) >= 0)
			{
				parties.add(src.substring(debut, pos));
				debut = pos + sep.length();
			}
			parties.add(src.substring(debut));
		}
		int indice;
		// PREMIER_RANG and DERNIER_RANG are both negative, so they must be tested before the check
		// that rejects ranks below 1.
		if (numPartie == PREMIER_RANG)
		{
			indice = 0;
		}
		else if (numPartie == DERNIER_RANG)
		{
			indice = parties.size() - 1;
		}
		else if (numPartie >= 1)
		{
			// Counting from the end, rank 1 is the last part; with 4 parts, rank 2 gives index 2.
			indice = ((mode & DEPUIS_FIN) != 0) ? parties.size() - numPartie : numPartie - 1;
		}
		else
		{
			throw new FrameworkException(String.valueOf(numPartie));
		}
		// A rank beyond the number of parts gives an empty string rather than an error.
		return new WDChaine((indice >= 0 && indice < parties.size()) ? parties.get(indice) : "");
	}

	public static String leftPart(String chaine)
	{
		return chaine.length() > 0 ? chaine.substring(0, 1) : "";
	}

	public static String rightPart(String chaine)
	{
		return chaine.length() > 0 ? chaine.substring(chaine.length() - 1) : "";
	}

	public static WDChaine left(WDObjet chaine, int nbCar) throws FrameworkException
	{
		if (nbCar < 0)
		{
			throw new FrameworkException(String.valueOf(nbCar));
		}
		String s = chaine.getString();
		// The count is clamped, so asking for more than the length returns the whole string; right
		// does the same from the end.
		return new WDChaine(s.substring(0, Math.min(nbCar, s.length())));
	}

	public static WDChaine right(WDObjet chaine, int nbCar) throws FrameworkException
	{
		if (nbCar < 0)
		{
			throw new FrameworkException(String.valueOf(nbCar));
		}
		String s = chaine.getString();
		return new WDChaine(s.substring(Math.max(0, s.length() - nbCar)));
	}

	/**
	 * Partie du milieu d'une chaîne.
	 * @param depart position de départ (base 1)
	 */
	public static WDChaine middle(WDObjet chaine, int depart, int nbCar) throws FrameworkException
	{
		if (depart < 1 || nbCar < 0)
		{
			throw new FrameworkException(depart + ", " + nbCar);
		}
		String s = chaine.getString();
		// A start past the end yields an empty string, and the long sum keeps a huge nbCar from
		// overflowing; ("abcdef", 3, 2) gives "cd".
		int debut = Math.min(depart - 1, s.length());
		return new WDChaine(s.substring(debut, (int) Math.min((long) debut + nbCar, s.length())));
	}

	public static String toUpperCase(String chaine)
	{
		return chaine.toUpperCase();
	}

	public static String toLowerCase(String chaine)
	{
		return chaine.toLowerCase();
	}

	public static String repeat(String chaine, int nombre)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nombre; i++)
		{
			sb.append(chaine);
		}
		return sb.toString();
	}

	/**
	 * Supprime les caractères donnés à droite et/ou à gauche d'une chaîne.
	 */
	public static String removeChars(String chaine, String caracteres, boolean bDroite, boolean bGauche)
	{
		int debut = 0;
		int fin = chaine.length();
		if (bGauche)
		{
			// Each char of caracteres is stripped on its own, not as a substring. The right pass
			// stops at debut, so it never crosses what the left pass kept: ("xxabxx", "x", true,
			// false) gives "xxab".
			while (debut < fin && caracteres.indexOf(chaine.charAt(debut)) >= 0)
			{
				debut++;
			}
		}
		if (bDroite)
		{
			while (fin > debut && caracteres.indexOf(chaine.charAt(fin - 1)) >= 0)
			{
				fin--;
			}
		}
		return chaine.substring(debut, fin);
	}

	/**
	 * Supprime les espaces (et tabulations, retours à la ligne) à droite et à gauche.
	 */
	public static String removeSpaces(String chaine)
	{
		return removeChars(chaine, " \t\r\n", true, true);
	}

	public static int length(WDObjet chaine)
	{
		return chaine.getString().length();
	}

	/**
	 * Nombre de caractères communs au début des deux chaînes.
	 */
	public static int commonLength(WDObjet chaine1, WDObjet chaine2, int mode)
	{
		String s1 = preparer(chaine1.getString(), mode);
		String s2 = preparer(chaine2.getString(), mode);
		int n = 0;
		int max = Math.min(s1.length(), s2.length());
		// Compares after preparation, so ("Abc", "abd", 4) gives 2.
		while (n < max && s1.charAt(n) == s2.charAt(n))
		{
			n++;
		}
		return n;
	}

	public static WDObjet truncate(WDObjet donnee, int tailleMax, boolean bCaractereComplet)
	{
		String s = donnee.getString();
		// A negative maximum means no limit; sizes count UTF-16 units, not bytes.
		if (tailleMax < 0 || s.length() <= tailleMax)
		{
			return new WDChaine(s);
		}
		int fin = tailleMax;
		// On ne coupe pas une paire de substitution
		if (bCaractereComplet && fin > 0 && Character.isHighSurrogate(s.charAt(fin - 1)))
		{
			// "a" followed by a surrogate pair, cut at 2, ends on the high surrogate at index 1,
			// so the result is "a".
			fin--;
		}
		return new WDChaine(s.substring(0, fin));
	}

	/**
	 * Complète des données binaires jusqu'à la taille demandée avec le motif donné (ou les tronque).
	 */
	public static String completeBinary(byte[] donnees, int taille, byte[] motif)
	{
		byte[] resultat = new byte[Math.max(0, taille)];
		for (int i = 0; i < resultat.length; i++)
		{
			if (i < donnees.length)
			{
				resultat[i] = donnees[i];
			}
			else
			{
				// The pattern restarts right after the data: data {1,2}, taille 5 and pattern
				// {9,8} give 1,2,9,8,9. An empty pattern pads with zeros, and a negative taille
				// gives an empty result.
				resultat[i] = motif.length > 0 ? motif[(i - donnees.length) % motif.length] : 0;
			}
		}
		// Each byte becomes one char through ISO-8859-1, the same byte-string form that toOctets
		// reads back.
		return new String(resultat, StandardCharsets.ISO_8859_1);
	}

	public static boolean matchesRegex(String chaine, String expression) throws FrameworkException
	{
		try
		{
			// Pattern.matches requires the whole string to match, not just a part of it; a syntax
			// error is rethrown with the library's message.
			return Pattern.matches(expression, chaine);
		}
		catch (PatternSyntaxException e)
		{
			throw new FrameworkException(e.getMessage());
		}
	}
}
