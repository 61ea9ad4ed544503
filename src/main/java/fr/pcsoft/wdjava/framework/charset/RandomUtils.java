/*
 * Keeps one shared Random that seed replaces and that randomInt and randomDouble draw from. All
 * three are synchronized on the class, so a reseed never interleaves with a draw. generateGuid
 * uses UUID and is independent of that generator.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.util.Random;
import java.util.UUID;

/**
 * Générateur de nombres aléatoires (fonctions Hasard, InitHasard, DonneGUID).
 */
public final class RandomUtils
{
	private static Random generateur = new Random();

	private RandomUtils()
	{
	}

	/**
	 * Réinitialise le générateur : germe négatif = germe tiré de l'horloge.
	 */
	public static synchronized void seed(int germe)
	{
		generateur = (germe < 0) ? new Random() : new Random(germe);
	}

	/**
	 * Entier aléatoire entre min et max inclus (bornes remises dans l'ordre).
	 */
	public static synchronized int randomInt(int min, int max)
	{
		if (min > max)
		{
			int t = min;
			min = max;
			max = t;
		}
		// The long arithmetic keeps max - min + 1 from overflowing, since the span from
		// Integer.MIN_VALUE to Integer.MAX_VALUE is 2^32. For example, min 1 and max 6 gives 1 +
		// floor(d * 6), which lies in 1..6.
		return (int) (min + (long) (generateur.nextDouble() * ((long) max - min + 1)));
	}

	public static synchronized double randomDouble()
	{
		return generateur.nextDouble();
	}

	/**
	 * GUID aléatoire : version 1 sous forme "{XXXXXXXX-XXXX-...}", sinon 32 chiffres hexadécimaux.
	 */
	public static String generateGuid(int version)
	{
		String guid = UUID.randomUUID().toString().toUpperCase();
		// Version 1 keeps the hyphens and adds braces; any other version strips the hyphens,
		// leaving 32 hex digits.
		return (version == 1) ? "{" + guid + "}" : guid.replace("-", "");
	}
}
