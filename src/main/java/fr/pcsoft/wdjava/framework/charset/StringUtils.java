/*
 * Static string helpers: replacement, splitting and joining, %n templates, flag-driven formatting,
 * comparison, padding, stripping of shortcut marks, size labels and Luhn check digits. Several
 * public names only forward to one implementation (replace, replaceAll and substitute; format and
 * build; join and joindre; normalize and removeAccents), so behaviour is changed in the target
 * method. Many methods return their input on null or empty arguments, but format with options,
 * compare, complete, pad, insert and computeCheckDigit expect a non-null string.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Utilitaires sur les chaînes de caractères.
 */
public final class StringUtils
{
	/** Options de ChaîneFormate */
	public static final int FORMATE_MAJUSCULE = 1;
	/**
	 * These are bit flags meant to be ORed together, and format(String, int) tests each one
	 * independently.
	 */
	public static final int FORMATE_MINUSCULE = 2;
	public static final int FORMATE_SANS_ESPACE = 4;
	public static final int FORMATE_SANS_ACCENT = 8;
	public static final int FORMATE_SANS_PONCTUATION = 16;

	/**
	 * Indexed by the number of divisions by 1024 in sizeToString; To is the largest unit, so
	 * larger sizes stay in To.
	 */
	private static final String[] UNITES_TAILLE = { "o", "Ko", "Mo", "Go", "To" };

	private StringUtils()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNullOrEmpty(String s)
	{
		return isEmpty(s);
	}

	/**
	 * Remplace toutes les occurrences d'une chaîne. Une chaîne recherchée vide ne remplace rien.
	 */
	public static String replace(String s, String ancienne, String nouvelle)
	{
		return replace(s, ancienne, nouvelle, false);
	}

	public static String replace(String s, String ancienne, String nouvelle, boolean bSansCasse)
	{
		// An empty search string returns s unchanged, because indexOf of "" would match at the
		// same position forever.
		if (s == null || isEmpty(ancienne))
		{
			return s;
		}
		// In case-insensitive mode the matches are found in lowercased copies, but the text is cut
		// from the original s, so the parts that are not replaced keep their case.
		String recherche = bSansCasse ? s.toLowerCase() : s;
		String occ = bSansCasse ? ancienne.toLowerCase() : ancienne;
		StringBuilder sb = new StringBuilder(s.length());
		int debut = 0;
		int pos;
		while ((pos = recherche.indexOf(occ, debut)) >= 0)
		{
			sb.append(s, debut, pos).append(nouvelle);
			// The search resumes after the match, so inserted text is never rescanned: replacing
			// "a" with "aa" in "aa" gives "aaaa" and stops.
			debut = pos + occ.length();
		}
		sb.append(s.substring(debut));
		return sb.toString();
	}

	public static String replaceAll(String s, String ancienne, String nouvelle)
	{
		return replace(s, ancienne, nouvelle, false);
	}

	public static String substitute(String s, String ancienne, String nouvelle)
	{
		return replace(s, ancienne, nouvelle, false);
	}

	/**
	 * Remplace chaque caractère de <code>de</code> par le caractère de même rang de <code>vers</code>
	 * (supprimé s'il n'y en a pas).
	 */
	public static String replaceChars(String s, String de, String vers)
	{
		if (isEmpty(s) || isEmpty(de))
		{
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// rang is the first position of c in de. With de "abc" and vers "x", "cab" becomes
			// "x": a maps to x, while b and c have no counterpart and are dropped.
			int rang = de.indexOf(c);
			if (rang < 0)
			{
				sb.append(c);
			}
			else if (vers != null && rang < vers.length())
			{
				sb.append(vers.charAt(rang));
			}
		}
		return sb.toString();
	}

	public static String removeAccents(String s)
	{
		if (s == null)
		{
			return null;
		}
		// NFD splits an accented letter into its base letter plus combining marks, which the regex
		// then removes, so "é" becomes "e".
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	/**
	 * Caractère d'un octet lu dans un fichier texte, décodé comme les chaînes de l'application (ANSI ou non).
	 */
	public static char byteToChar(int octet)
	{
		String s = Conversions.bytesToStringDefault(new byte[] { (byte) octet });
		// Decoding one byte can yield an empty string; in that case the raw byte value is returned
		// as the char.
		return s.length() > 0 ? s.charAt(0) : (char) octet;
	}

	/**
	 * Forme normalisée d'un nom (sans accents) pour servir de clé.
	 */
	public static String normalize(String s)
	{
		return removeAccents(s);
	}

	/**
	 * Découpe une chaîne selon un séparateur (un séparateur vide donne la chaîne entière).
	 */
	public static String[] split(String s, String separateur)
	{
		if (s == null)
		{
			return new String[0];
		}
		// An empty separator would loop forever in indexOf, as in replace, so the whole string is
		// returned as one part.
		if (isEmpty(separateur))
		{
			return new String[] { s };
		}
		ArrayList<String> parties = new ArrayList<String>();
		int debut = 0;
		int pos;
		while ((pos = s.indexOf(separateur, debut)) >= 0)
		{
			parties.add(s.substring(debut, pos));
			debut = pos + separateur.length();
		}
		// The tail after the last separator is always added: "a,,b" gives three parts, "a," gives
		// "a" and "", and "" gives one empty part.
		parties.add(s.substring(debut));
		return parties.toArray(new String[parties.size()]);
	}

	/**
	 * Découpe une liste de valeurs séparées par des virgules.
	 */
	public static String[] splitToArray(String s)
	{
		return split(s, ",");
	}

	public static String join(String[] parties)
	{
		return join(parties, "");
	}

	public static String join(String[] parties, String separateur)
	{
		StringBuilder sb = new StringBuilder();
		// An empty array gives an empty string, and the separator only goes between parts, never
		// at the ends.
		for (int i = 0; i < parties.length; i++)
		{
			if (i > 0)
			{
				sb.append(separateur);
			}
			sb.append(parties[i]);
		}
		return sb.toString();
	}

	public static String joindre(String[] parties, String separateur)
	{
		return join(parties, separateur);
	}

	/**
	 * Remplace %1, %2... par les paramètres de même rang ; les marques sans paramètre restent telles quelles.
	 */
	public static String format(String modele, String[] parametres)
	{
		if (modele == null || parametres == null)
		{
			return modele;
		}
		StringBuilder sb = new StringBuilder(modele.length());
		int i = 0;
		while (i < modele.length())
		{
			char c = modele.charAt(i);
			// A % followed by at least one digit starts a mark, and every following digit belongs
			// to it, so %12 means the twelfth parameter and not %1 followed by 2. A digit run too
			// long for an int makes parseInt throw.
			if (c == '%' && i + 1 < modele.length() && Character.isDigit(modele.charAt(i + 1)))
			{
				int fin = i + 1;
				while (fin < modele.length() && Character.isDigit(modele.charAt(fin)))
				{
					fin++;
				}
				int rang = Integer.parseInt(modele.substring(i + 1, fin));
				// Out-of-range marks, such as %0, or %9 with three parameters, fall through: only
				// the % is copied here and the digits are copied on the next passes, so the mark
				// stays as written.
				if (rang >= 1 && rang <= parametres.length)
				{
					sb.append(parametres[rang - 1]);
					i = fin;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	/**
	 * Construction d'une chaîne à partir d'un modèle (%1, %2...) et de paramètres.
	 */
	public static String build(String modele, String[] parametres)
	{
		return format(modele, parametres);
	}

	/**
	 * Met en forme une chaîne selon les options FORMATE_*.
	 */
	public static String format(String s, int options)
	{
		// Accents are removed before punctuation and spaces, and when both case flags are set the
		// uppercase flag wins.
		if ((options & FORMATE_SANS_ACCENT) != 0)
		{
			s = removeAccents(s);
		}
		if ((options & FORMATE_SANS_PONCTUATION) != 0)
		{
			// \p{Punct} covers ASCII punctuation only, so non-ASCII punctuation marks are kept.
			s = s.replaceAll("\\p{Punct}", "");
		}
		if ((options & FORMATE_SANS_ESPACE) != 0)
		{
			s = s.replaceAll("\\s", "");
		}
		if ((options & FORMATE_MAJUSCULE) != 0)
		{
			s = s.toUpperCase();
		}
		else if ((options & FORMATE_MINUSCULE) != 0)
		{
			s = s.toLowerCase();
		}
		return s;
	}

	public static String capitalize(String s)
	{
		// Only the first character is uppercased; the rest keep their case.
		return isEmpty(s) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	/**
	 * Comparaison de deux chaînes : négatif, 0 ou positif.
	 * @param sensibilite 4 : sans casse, 16 : sans accents
	 */
	public static int compare(String s1, String s2, int sensibilite)
	{
		// With flag 16, accents are stripped before comparing, so "é" and "e" compare equal; bits
		// other than 4 and 16 are ignored.
		if ((sensibilite & 16) != 0)
		{
			s1 = removeAccents(s1);
			s2 = removeAccents(s2);
		}
		return (sensibilite & 4) != 0 ? s1.compareToIgnoreCase(s2) : s1.compareTo(s2);
	}

	/**
	 * Complète une chaîne jusqu'à la taille donnée avec le motif (ou la tronque).
	 */
	public static String complete(String s, int taille, String motif)
	{
		// When taille does not exceed the length, s is truncated to taille, and a negative taille
		// gives an empty string through Math.max.
		if (taille <= s.length())
		{
			return s.substring(0, Math.max(0, taille));
		}
		StringBuilder sb = new StringBuilder(s);
		if (isEmpty(motif))
		{
			motif = " ";
		}
		// The whole pattern is appended on each pass and the result is cut to taille, so "ab"
		// completed to 5 with "xy" gives "abxyx".
		while (sb.length() < taille)
		{
			sb.append(motif);
		}
		sb.setLength(taille);
		return sb.toString();
	}

	public static String pad(String s, int taille, String motif)
	{
		// Unlike complete, pad never truncates: a string that is already long enough is returned
		// as it is.
		return taille <= s.length() ? s : complete(s, taille, motif);
	}

	public static String padRight(String s, int taille, String motif)
	{
		return pad(s, taille, motif);
	}

	public static String insert(String s, int position, String insertion)
	{
		// The position is clamped to 0..length, so an out-of-range position inserts at the
		// matching end instead of throwing.
		position = Math.max(0, Math.min(position, s.length()));
		return s.substring(0, position) + insertion + s.substring(position);
	}

	/**
	 * Libellé sans les marques de raccourci : "&amp;" est retiré, "&amp;&amp;" donne "&amp;".
	 */
	public static void convert(String libelle, StringBuffer resultat)
	{
		// A lone trailing & is dropped, and "&&&" yields "&": the first pair collapses to one &
		// and the third is removed.
		for (int i = 0; i < libelle.length(); i++)
		{
			char c = libelle.charAt(i);
			if (c == '&')
			{
				if (i + 1 < libelle.length() && libelle.charAt(i + 1) == '&')
				{
					resultat.append('&');
					i++;
				}
				continue;
			}
			resultat.append(c);
		}
	}

	/**
	 * Taille en octets écrite avec l'unité la plus grande qui garde au moins 1 (o, Ko, Mo, Go, To).
	 */
	public static String sizeToString(long taille, int mode)
	{
		double valeur = taille;
		int unite = 0;
		// The value is divided by 1024 until it is below 1024 or the unit is To, so 1536 becomes
		// 1.5 with unit index 1 (Ko).
		while (Math.abs(valeur) >= 1024 && unite < UNITES_TAILLE.length - 1)
		{
			valeur /= 1024;
			unite++;
		}
		// Plain bytes print as the exact integer. Larger units print with two decimals and a dot
		// (Locale.ROOT), then trailing zeros and a bare dot are trimmed: 1.50 gives "1.5 Ko" and
		// 2.00 gives "2 Ko". The dot test keeps a byte count such as 1000 from losing its zeros.
		String nombre = (unite == 0) ? Long.toString(taille) : String.format(java.util.Locale.ROOT, "%.2f", valeur);
		if (nombre.indexOf('.') >= 0)
		{
			nombre = nombre.replaceAll("0+$", "").replaceAll("\\.$", "");
		}
		return nombre + " " + UNITES_TAILLE[unite];
	}

	/**
	 * Chiffre de contrôle (formule de Luhn) à ajouter après les chiffres de la chaîne (les autres caractères sont ignorés).
	 */
	public static String computeCheckDigit(String s)
	{
		int somme = 0;
		// Doubling starts at true because the check digit will take the rightmost place, which
		// puts the current last digit at a doubled position.
		boolean bDouble = true;
		for (int i = s.length() - 1; i >= 0; i--)
		{
			char c = s.charAt(i);
			if (!Character.isDigit(c))
			{
				continue;
			}
			int chiffre = (c - '0') * (bDouble ? 2 : 1);
			// A doubled digit above 9 is reduced to the sum of its digits, for example 8 * 2 = 16
			// gives 7. Non-digits were skipped above without toggling bDouble.
			somme += chiffre > 9 ? chiffre - 9 : chiffre;
			bDouble = !bDouble;
		}
		// For example, "7992739871" sums to 67, so the check digit is (10 - 7) % 10 = 3; the outer
		// % 10 turns a sum ending in 0 into 0 rather than 10.
		return String.valueOf((10 - somme % 10) % 10);
	}
}
