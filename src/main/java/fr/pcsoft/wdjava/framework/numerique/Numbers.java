/*
 * Formats doubles with a small printf-like pattern parsed by hand, and picks the largest or
 * smallest language value by its double value. formatWithPattern parses the zero flag, width,
 * precision, type letter and grouping flag. It then builds the unsigned body through grouper or
 * the library formatters, and adds the sign and padding: zeros go after the sign, spaces before
 * it. Grouping and decimal marks come from the default locale's DecimalFormatSymbols.
 */
package fr.pcsoft.wdjava.framework.numerique;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Mise en forme et comparaison de valeurs numériques.
 */
public final class Numbers
{
	private Numbers()
	{
	}

	/**
	 * Met un nombre en chaîne selon un format "[0][largeur][,précision]type[S]" :<br/>
	 * 0 : complété par des zéros à gauche (sinon des espaces) ; largeur : taille minimale ;
	 * précision (après ',' ou '.') : nombre de décimales ; type : d (entier), f (réel), x/X (hexadécimal),
	 * o (octal), e (scientifique) ; S : séparateur des milliers.<br/>
	 * Un format vide donne l'écriture la plus courte du nombre.
	 * @throws NumberFormatException si le format n'est pas reconnu
	 */
	public static String formatWithPattern(double valeur, String format)
	{
		if (format == null || format.length() == 0)
		{
			return ecritureCourte(valeur);
		}
		int i = 0;
		int n = format.length();
		boolean bZeros = false;
		// A leading '0' is the zero flag and not part of the width: "08d" means zero padding to
		// width 8.
		if (format.charAt(i) == '0')
		{
			bZeros = true;
			i++;
		}
		int largeur = 0;
		while (i < n && Character.isDigit(format.charAt(i)))
		{
			largeur = largeur * 10 + (format.charAt(i++) - '0');
		}
		int precision = -1;
		if (i < n && (format.charAt(i) == ',' || format.charAt(i) == '.'))
		{
			i++;
			precision = 0;
			while (i < n && Character.isDigit(format.charAt(i)))
			{
				precision = precision * 10 + (format.charAt(i++) - '0');
			}
		}
		// A pattern with nothing left for the type letter, such as "10" or "5,2", is rejected.
		if (i >= n)
		{
			throw new NumberFormatException(format);
		}
		char type = format.charAt(i++);
		boolean bMilliers = false;
		if (i < n && format.charAt(i) == 'S')
		{
			bMilliers = true;
			i++;
		}
		// Only a type letter plus an optional 'S' may end the pattern, so "5dx" is rejected.
		if (i != n)
		{
			throw new NumberFormatException(format);
		}

		String corps;
		switch (type)
		{
			case 'd':
				// Math.round rounds half up before abs is taken: 2.5 gives 3, and -2.5 gives -2,
				// printed as -2.
				corps = grouper(Long.toString(Math.abs(Math.round(valeur))), bMilliers);
				break;
			case 'f':
			{
				// new BigDecimal(double) keeps the exact binary value, so HALF_UP sees 2.675 as
				// 2.67499… and gives 2.67 at precision 2. With no precision given, 6 decimals are
				// used.
				BigDecimal bd = new BigDecimal(Math.abs(valeur)).setScale(precision < 0 ? 6 : precision, BigDecimal.ROUND_HALF_UP);
				String texte = bd.toPlainString();
				int posPoint = texte.indexOf('.');
				String entier = posPoint >= 0 ? texte.substring(0, posPoint) : texte;
				String decimales = posPoint >= 0 ? texte.substring(posPoint + 1) : "";
				char sepDecimal = DecimalFormatSymbols.getInstance().getDecimalSeparator();
				corps = grouper(entier, bMilliers) + (decimales.length() > 0 ? sepDecimal + decimales : "");
				break;
			}
			case 'x':
				// Hex and octal cast to long, which drops the fraction, and they show negatives in
				// two's complement; -1 gives ffffffffffffffff, with no separate minus sign.
				corps = Long.toHexString((long) valeur);
				break;
			case 'X':
				corps = Long.toHexString((long) valeur).toUpperCase();
				break;
			case 'o':
				corps = Long.toOctalString((long) valeur);
				break;
			case 'e':
				// String.format uses the default locale for the mantissa's decimal mark.
				corps = String.format("%." + (precision < 0 ? 6 : precision) + "e", Math.abs(valeur));
				break;
			default:
				throw new NumberFormatException(format);
		}
		// The minus is dropped when every digit of the body is 0, so -0.001 with ",2f" prints
		// 0.00, not -0.00.
		boolean bNegatif = valeur < 0 && type != 'x' && type != 'X' && type != 'o' && !estZero(corps);
		StringBuilder sb = new StringBuilder();
		// taille counts the minus. For -42, "6d" gives three spaces then "-42", and "06d" gives
		// "-00042".
		int taille = corps.length() + (bNegatif ? 1 : 0);
		if (bZeros)
		{
			if (bNegatif)
			{
				sb.append('-');
			}
			for (int k = taille; k < largeur; k++)
			{
				sb.append('0');
			}
		}
		else
		{
			for (int k = taille; k < largeur; k++)
			{
				sb.append(' ');
			}
			if (bNegatif)
			{
				sb.append('-');
			}
		}
		return sb.append(corps).toString();
	}

	private static boolean estZero(String corps)
	{
		for (int i = 0; i < corps.length(); i++)
		{
			char c = corps.charAt(i);
			if (Character.isDigit(c) && c != '0')
			{
				return false;
			}
		}
		return true;
	}

	private static String grouper(String chiffres, boolean bMilliers)
	{
		if (!bMilliers || chiffres.length() <= 3)
		{
			return chiffres;
		}
		char sep = DecimalFormatSymbols.getInstance().getGroupingSeparator();
		StringBuilder sb = new StringBuilder();
		// premier is the length of the short first group. "1234567" gives 1, so separators go
		// before indices 1 and 4: 1,234,567. A length that is a multiple of 3 gives 0 and no
		// leading separator.
		int premier = chiffres.length() % 3;
		for (int i = 0; i < chiffres.length(); i++)
		{
			if (i > 0 && (i - premier) % 3 == 0)
			{
				sb.append(sep);
			}
			sb.append(chiffres.charAt(i));
		}
		return sb.toString();
	}

	private static String ecritureCourte(double valeur)
	{
		// Whole values below 1e15 in magnitude print as a long with no decimals. NaN fails the
		// rint test and goes to DecimalFormat.
		if (valeur == Math.rint(valeur) && !Double.isInfinite(valeur) && Math.abs(valeur) < 1e15)
		{
			return Long.toString((long) valeur);
		}
		// Keeps up to 15 decimals and drops trailing zeros, using the locale's decimal mark.
		DecimalFormat df = new DecimalFormat("0.###############", DecimalFormatSymbols.getInstance());
		return df.format(valeur);
	}

	/**
	 * Plus grande valeur d'une liste (null si la liste est vide).
	 */
	public static WDObjet maxOf(WDObjet[] valeurs)
	{
		WDObjet max = null;
		for (WDObjet v : valeurs)
		{
			// Only a strictly greater value replaces the current one, so the first of equal maxima
			// is kept. An empty array leaves null.
			if (max == null || v.getDouble() > max.getDouble())
			{
				max = v;
			}
		}
		return max;
	}

	/**
	 * Plus petite valeur d'une liste (null si la liste est vide).
	 */
	public static WDObjet minOf(WDObjet[] valeurs)
	{
		WDObjet min = null;
		for (WDObjet v : valeurs)
		{
			// Only a strictly smaller value replaces the current one, so the first of equal minima
			// is kept.
			if (min == null || v.getDouble() < min.getDouble())
			{
				min = v;
			}
		}
		return min;
	}
}
