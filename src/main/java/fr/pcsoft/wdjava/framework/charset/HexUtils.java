/*
 * Static conversions between numbers, byte arrays and uppercase hexadecimal text, with no shared
 * state.
 */
package fr.pcsoft.wdjava.framework.charset;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Conversions hexadécimales.
 */
public final class HexUtils
{
	private HexUtils()
	{
	}

	/**
	 * Octets en hexadécimal, à partir d'un décalage, avec un retour à la ligne tous les <code>parLigne</code> octets (0 = aucun).
	 */
	public static String bytesToHex(byte[] octets, int debut, int parLigne)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = Math.max(0, debut); i < octets.length; i++)
		{
			// A break goes before each group after the first: with parLigne 2, bytes {1, 2, 3}
			// give "0102", then CRLF, then "03".
			if (parLigne > 0 && i > debut && (i - debut) % parLigne == 0)
			{
				sb.append("\r\n");
			}
			// Each nibble is masked with 0xF, so a negative byte still gives two digits; -1 gives
			// "FF".
			sb.append(Character.toUpperCase(Character.forDigit((octets[i] >> 4) & 0xF, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(octets[i] & 0xF, 16)));
		}
		return sb.toString();
	}

	/**
	 * Entier en hexadécimal sur <code>nombreBits</code> bits (0 = sans zéros de tête).
	 */
	public static String integerToHex(WDObjet valeur, int nombreBits)
	{
		long v = valeur.getLong();
		if (nombreBits > 0 && nombreBits < 64)
		{
			// Keeps only the low bits, so -1 on 8 bits becomes FF; with 0 bits or 64 and above,
			// the full two's complement is kept.
			v &= (1L << nombreBits) - 1;
		}
		String hex = Long.toHexString(v).toUpperCase();
		// Pads to whole hex digits: 255 on 16 bits gives 4 digits, "00FF", and 0 bits means no
		// padding.
		int chiffres = (nombreBits + 3) / 4;
		StringBuilder sb = new StringBuilder();
		for (int i = hex.length(); i < chiffres; i++)
		{
			sb.append('0');
		}
		return sb.append(hex).toString();
	}

	/**
	 * Hexadécimal en octets (les caractères non hexadécimaux sont ignorés).
	 */
	public static byte[] hexToBytes(String hexa, int mode)
	{
		StringBuilder chiffres = new StringBuilder();
		for (int i = 0; i < hexa.length(); i++)
		{
			if (Character.digit(hexa.charAt(i), 16) >= 0)
			{
				chiffres.append(hexa.charAt(i));
			}
		}
		if (chiffres.length() % 2 != 0)
		{
			// An odd digit count gets a leading zero, so "ABC" becomes {0x0A, 0xBC}.
			chiffres.insert(0, '0');
		}
		byte[] octets = new byte[chiffres.length() / 2];
		for (int i = 0; i < octets.length; i++)
		{
			octets[i] = (byte) Integer.parseInt(chiffres.substring(2 * i, 2 * i + 2), 16);
		}
		return octets;
	}

	public static long hexToLong(String hexa)
	{
		String s = hexa.trim();
		if (s.startsWith("0x") || s.startsWith("0X"))
		{
			s = s.substring(2);
		}
		// Up to 16 digits parse as unsigned, so "FFFFFFFFFFFFFFFF" gives -1; non-hex text throws
		// NumberFormatException.
		return s.length() == 0 ? 0 : Long.parseUnsignedLong(s, 16);
	}
}
