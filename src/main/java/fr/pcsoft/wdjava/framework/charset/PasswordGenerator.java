/*
 * Builds a password of the given length by drawing each character uniformly from the alphabet with
 * SecureRandom, and uses the default alphabet when none is given.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.security.SecureRandom;

/**
 * Génération de mots de passe.
 */
public final class PasswordGenerator
{
	private static final String ALPHABET_DEFAUT = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	private PasswordGenerator()
	{
	}

	public static String generate(int longueur, String alphabet)
	{
		if (alphabet == null || alphabet.length() == 0)
		{
			alphabet = ALPHABET_DEFAUT;
		}
		SecureRandom hasard = new SecureRandom();
		// Math.max keeps a negative length out of the StringBuilder capacity; the loop then runs
		// zero times and an empty string is returned.
		StringBuilder sb = new StringBuilder(Math.max(0, longueur));
		for (int i = 0; i < longueur; i++)
		{
			sb.append(alphabet.charAt(hasard.nextInt(alphabet.length())));
		}
		return sb.toString();
	}
}
