/*
 * Exposes static math and bit functions that take primitives or WDObjet values and return
 * framework values such as WDReel, WDEntier, WDEntier8 and WDMonetaire. Trigonometric functions
 * take and return angles in degrees, converting to and from radians around StrictMath calls. The
 * rounding and factorial functions open a context from ContextManager, named by an entry of the
 * shared string table, and close it in a finally block, so it ends even on an early return or an
 * exception. Bad input is reported through WDErreurManager with message texts looked up from the
 * same table; abs and partieEntiere then return an integer 0.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDAPIMath {
	/**
	 * Built once when the class loads, by passing each entry through decryptString; indexes 4, 5,
	 * 6 and 10 name contexts, and the others are message keys passed to WDMSG.
	 */
	private static final String[] string = {decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer("")),
		decryptString(toCharBuffer(""))};
	
	/**
	 * The value is unwrapped with getValeur before it is tested; decimal values keep a real
	 * result, while other numeric values are read as int, so -3.7 gives 3.7 and an integer -5
	 * gives 5.
	 */
	public static WDObjet abs(WDObjet objet) {
		WDObjet valeur = objet.getValeur();
		if (valeur.isNumerique()) {
			if (valeur.isDecimal())
				return (new WDReel(StrictMath.abs(valeur
						.getDouble())));
			return (new WDEntier(StrictMath.abs(valeur.getInt())));
		}
		WDErreurManager.signalError(WDMSG.formatGroupTwo(string[2],
				"",
				WDMSG.getText(string[3])));
		return new WDEntier(0);
	}
	
	/**
	 * Returns degrees, so arcCosinus(0) is 90 because acos gives pi/2 radians; inputs outside
	 * -1..1 give NaN from StrictMath.acos.
	 */
	public static WDReel arcCosinus(double d) {
		return (new WDReel(StrictMath.toDegrees(StrictMath.acos(d))));
	}
	
	public static WDReel arcSinus(double d) {
		return (new WDReel(StrictMath.toDegrees(StrictMath.asin(d))));
	}
	
	public static WDReel arcTang(double d) {
		return (new WDReel(StrictMath.toDegrees(StrictMath.atan(d))));
	}
	
	public static WDObjet arrondi(WDObjet objet) {
		return arrondi(objet, 0);
	}
	
	/**
	 * The mode passed is BigDecimal.ROUND_HALF_UP, which rounds ties away from zero (2.5 to 3,
	 * -2.5 to -3). The finally block pairs each context open with finExecFoncWL, even if round
	 * throws.
	 */
	public static WDObjet arrondi(WDObjet objet, int nbDecimales) {
		WDContexte wdcontexte = ContextManager.openContextProtectThread(string[10],
				false);
		WDObjet resultat;
		try {
			resultat
					= fr.pcsoft.wdjava.framework.math.MathUtils.round(objet, nbDecimales, BigDecimal.ROUND_HALF_UP);
		} finally {
			wdcontexte.finExecFoncWL();
		}
		return resultat;
	}
	
	public static WDObjet arrondiInferieur(WDObjet objet) {
		return arrondiInferieur(objet, 0);
	}
	
	/**
	 * ROUND_FLOOR moves toward negative infinity, so -2.1 gives -3 rather than -2 at zero
	 * decimals.
	 */
	public static WDObjet arrondiInferieur(WDObjet objet, int nbDecimales) {
		WDContexte wdcontexte
				= ContextManager.openContextProtectThread(string[4], false);
		WDObjet resultat;
		try {
			resultat
					= fr.pcsoft.wdjava.framework.math.MathUtils.round(objet, nbDecimales, BigDecimal.ROUND_FLOOR);
		} finally {
			wdcontexte.finExecFoncWL();
		}
		return resultat;
	}
	
	public static WDObjet arrondiSuperieur(WDObjet objet) {
		return arrondiSuperieur(objet, 0);
	}
	
	/**
	 * ROUND_CEILING moves toward positive infinity, so -2.9 gives -2 and 2.1 gives 3.
	 */
	public static WDObjet arrondiSuperieur(WDObjet objet, int nbDecimales) {
		WDContexte wdcontexte = ContextManager.openContextProtectThread(string[5],
				false);
		WDObjet resultat;
		try {
			resultat
					= fr.pcsoft.wdjava.framework.math.MathUtils.round(objet, nbDecimales, BigDecimal.ROUND_CEILING);
		} finally {
			wdcontexte.finExecFoncWL();
		}
		return resultat;
	}
	
	public static WDReel coTang(double d) {
		// The cast truncates toward zero. For d = 270, quotient is 3, the remainder test is exact
		// and the result is 0. For d = 45, quotient is 0, the test fails, and 1/tan(pi/4) = 1 is
		// computed below.
		long quotient = (long) (d / 90.0);
		// Exact multiple of 90 degrees: odd multiples give 0, even ones are an error
		if (d - quotient * 90.0 == 0.0) {
			if (quotient % 2L != 0L) return new WDReel(0);
			WDErreurManager.signalErrorDetails(WDMSG.formatNoArgs(string[0]),
					"", WDMSG.getText(string[1]));
		}
		// Degrees are turned into radians here with pi/180 before the reciprocal of the tangent is
		// taken.
		return (new WDReel(1.0 / StrictMath.tan((3.141592653589793 * d
				/ 180.0))));
	}
	
	public static WDEntier construitEntier(int high, int low) {
		// Only the low 16 bits of each argument are kept, so high 0x1234 and low 0xABCD give
		// 0x1234ABCD. Passing back poidsFort and poidsFaible of that value rebuilds the same
		// number.
		return (new WDEntier(((high & 0xffff) << 16
				| (low & 0xffff))));
	}
	
	public static WDReel cosinus(double d) {
		return (new WDReel(StrictMath.cos(StrictMath.toRadians(d))));
	}
	
	public static WDEntier etBinaire(int i, int j) {
		return (new WDEntier(i & j));
	}
	
	public static WDReel exp(double d) {
		return (new WDReel(StrictMath.exp(d)));
	}
	
	public static WDObjet factorielle(int i) {
		WDContexte wdcontexte = ContextManager.openContextProtectThread(string[6],
				false);
		WDObjet resultat;
		try {
			// 20! is the largest factorial that fits in a long, so larger inputs return infinity
			// without calling MathUtils; this early return still runs the finally block.
			if (i > 20) return new WDReel(Double.POSITIVE_INFINITY);
			long l = fr.pcsoft.wdjava.framework.math.MathUtils.factorial(i);
			// Results above the int range, from 13! = 6227020800 upward, come back as WDEntier8;
			// 12! = 479001600 still fits a WDEntier.
			if (l < -2147483648L || l > 2147483647L)
				return new WDEntier8(l);
			resultat = (new WDEntier(l));
		} finally {
			wdcontexte.finExecFoncWL();
		}
		return resultat;
	}
	
	public static WDReel ln(double d) {
		return (new WDReel(StrictMath.log(d)));
	}
	
	public static WDReel log(double d) {
		// Computes the base-10 logarithm by change of base, so log(1000) is about 3, up to
		// floating-point rounding.
		return (new WDReel((StrictMath.log(d)
				/ StrictMath.log(10.0))));
	}
	
	public static WDEntier nonBinaire(int i) {
		return (new WDEntier(~i));
	}
	
	public static WDEntier ouBinaire(int i, int j) {
		return (new WDEntier(i | j));
	}
	
	public static WDEntier ouExclusifBinaire(int i, int j) {
		return (new WDEntier(i ^ j));
	}
	
	public static WDObjet partieDecimale(WDObjet objet) {
		WDObjet valeur = objet.getValeur();
		// Subtracting the int part and taking abs makes the result non-negative, e.g. 3.25 gives
		// 0.25. Monetary values are rebuilt through new BigDecimal(double), which carries the
		// double's exact binary value. Any non-decimal value yields a real 0.
		return valeur.isDecimal() ? (valeur.isMonetaire() ? new WDMonetaire(new BigDecimal(StrictMath.abs(valeur.getDouble()
				- (double) valeur.getInt()))) : (WDObjet) new WDReel(StrictMath.abs(valeur.getDouble()
				- (double) valeur.getInt()))) : new WDReel(0);
	}
	
	public static WDEntier partieEntiere(WDObjet objet) {
		WDObjet valeur = objet.getValeur();
		if (valeur.isNumerique())
			return new WDEntier(((new BigDecimal(valeur.getDouble())).setScale(0, BigDecimal.ROUND_FLOOR)).intValue());
		WDErreurManager.signalError(WDMSG.formatGroupTwo(string[2],
				"",
				WDMSG.getText(string[11])));
		return new WDEntier(0);
	}
	
	public static WDEntier poidsFaible(int i) {
		// Shifting left and then arithmetically right sign-extends the low 16 bits, so 0x0001FFFF
		// gives -1 and 0x00017FFF gives 32767.
		return (new WDEntier(i << 16 >> 16));
	}
	
	public static WDEntier poidsFort(int i) {
		// The arithmetic shift keeps the sign, so 0x80000000 gives -32768 rather than 32768.
		return (new WDEntier(i >> 16));
	}
	
	public static WDReel puissance(double d, double exponent) {
		return (new WDReel(Math.pow(d, exponent)));
	}
	
	public static WDReel racine(double d) {
		return (new WDReel(Math.sqrt(d)));
	}
	
	public static WDReel racine(double d, double n) {
		int signe = 1;
		// An index n of 0 would make the exponent 1.0/n infinite, so it is reported before the
		// sign checks.
		if (n == 0.0)
			WDErreurManager.signalErrorDetails(WDMSG.formatNoArgs(string[9]),
					"", WDMSG.getText(string[8]));
		// Even root of a negative number is an error; odd roots keep the sign
		if (d < 0.0
				&& n / 2.0 == (short) n / 2)
			WDErreurManager.signalErrorDetails(WDMSG.formatNoArgs(string[7]),
					"", WDMSG.getText(string[8]));
		else if (d < 0.0) {
			// Odd-index case: for racine(-8, 3), 3/2.0 = 1.5 is compared with (short)3/2 = 1, so
			// the sign is held here and the root of 8 is taken, giving -2. For racine(-4, 2), 1.0
			// equals 1, so it goes to the error branch instead.
			signe = -1;
			d = -d;
		}
		return (new WDReel((signe
				* Math.pow(d, (1.0 / n)))));
	}
	
	public static WDReel sinus(double d) {
		return (new WDReel(StrictMath.sin(StrictMath.toRadians(d))));
	}
	
	public static WDReel tang(double d) {
		return (new WDReel(StrictMath.tan(StrictMath.toRadians(d))));
	}
	
	// Decodes a string XORed with a repeating five-value key
	private static String decryptString(char[] cs) {
		// Works in place on the given array, picking the key by i % 5, and interns the result so
		// equal texts share one String instance.
		for (int i = 0, len = cs.length; len > i; i++) {
			char c = cs[i];
			int position = i % 5;
			char key = switch ((byte) position){
				case 0 -> 28;
				case 1 -> 59;
				case 2 -> 93;
				case 3 -> 68;
				default -> 35;
			};
			char decoded = (char) (key ^ c);
			cs[i] = decoded;
		}
		return new String(cs).intern();
	}
	
	private static char[] toCharBuffer(String string) {
		char[] cs = string.toCharArray();
		// A one-character input gets an extra XOR with '#' before decryptString applies its
		// position-0 key.
		if (cs.length == 1) cs[0] ^= '#';
		return cs;
	}
	
}
