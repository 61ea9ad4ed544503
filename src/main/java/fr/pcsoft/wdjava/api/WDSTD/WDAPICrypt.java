/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key that getCipher derives from
 * the password with SHA-256. crypte prepends a fresh random IV to the ciphertext and
 * Base64-encodes the whole. decrypte splits that layout back apart. Both report failures on their
 * context and return an empty string.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import android.util.Base64;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Fonctions de cryptage de l'API WLangage : AES avec une clé tirée du mot de passe (SHA-256),
 * résultat en chaîne Base64 (vecteur d'initialisation en tête).
 */
public class WDAPICrypt
{
	/**
	 * 16 bytes is the AES block size, which CBC requires as the IV length.
	 */
	private static final int TAILLE_IV = 16;

	/**
	 * Crypte une chaîne avec un mot de passe.
	 */
	public static WDChaine crypte(WDObjet source, String motDePasse)
	{
		WDContexte laStack = ContextManager.openContext("crypte");
		try
		{
			byte[] iv = new byte[TAILLE_IV];
			// A new random IV for each call means the same text and password give a different
			// output each time.
			new SecureRandom().nextBytes(iv);
			byte[] crypte = getCipher(Cipher.ENCRYPT_MODE, motDePasse, iv).doFinal(source.getString().getBytes(StandardCharsets.UTF_8));
			// The layout is IV then ciphertext. For example, 5 bytes of UTF-8 text pad to 16 bytes
			// of ciphertext, giving 32 bytes in total and 44 Base64 characters.
			byte[] resultat = new byte[TAILLE_IV + crypte.length];
			System.arraycopy(iv, 0, resultat, 0, TAILLE_IV);
			System.arraycopy(crypte, 0, resultat, TAILLE_IV, crypte.length);
			return new WDChaine(Base64.encodeToString(resultat, Base64.NO_WRAP));
		}
		catch(GeneralSecurityException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), "");
			return new WDChaine("");
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Décrypte une chaîne cryptée par {@link #crypte(WDObjet, String)} avec le même mot de passe.
	 * Une chaîne vide donne une chaîne vide.
	 */
	public static WDChaine decrypte(WDObjet source, String motDePasse)
	{
		WDContexte laStack = ContextManager.openContext("decrypte");
		try
		{
			String texte = source.getString();
			// Empty input returns an empty string without reporting an error.
			if(texte.equals(""))
			{
				return new WDChaine("");
			}
			byte[] donnees = Base64.decode(texte, Base64.NO_WRAP);
			// At 16 bytes or fewer there is no ciphertext after the IV. The exception carries the
			// input text and is caught below.
			if(donnees.length <= TAILLE_IV)
			{
				throw new GeneralSecurityException(texte);
			}
			byte[] iv = new byte[TAILLE_IV];
			System.arraycopy(donnees, 0, iv, 0, TAILLE_IV);
			// Decryption starts right after the IV, over the remaining length.
			byte[] clair = getCipher(Cipher.DECRYPT_MODE, motDePasse, iv).doFinal(donnees, TAILLE_IV, donnees.length - TAILLE_IV);
			return new WDChaine(new String(clair, StandardCharsets.UTF_8));
		}
		catch(GeneralSecurityException | IllegalArgumentException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), "");
			return new WDChaine("");
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	private static Cipher getCipher(int mode, String motDePasse, byte[] iv) throws GeneralSecurityException
	{
		// The 32-byte SHA-256 digest serves directly as an AES-256 key, so the same password
		// always gives the same key.
		byte[] cle = MessageDigest.getInstance("SHA-256").digest(motDePasse.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(cle, "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
