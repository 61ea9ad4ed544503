/*
 * Holds a language string and converts it on demand. Integer text is parsed exactly, other text
 * goes through the real-number reading, and byte forms use ISO-8859-1 with one byte per character.
 * Every constructor and setter turns a null input into the empty string, so m_strValeur never
 * holds null.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Chaine du langage.
 */
public class WDChaine extends WDObjet
{
	protected String m_strValeur = "";

	public WDChaine()
	{
	}

	public WDChaine(String valeur)
	{
		m_strValeur = valeur == null ? "" : valeur;
	}

	public WDChaine(WDObjet valeur)
	{
		setValeur(valeur);
	}

	public WDChaine(int valeur)
	{
		setValeur(valeur);
	}

	public WDChaine(BufferedInputStream flux)
	{
		// Reads the stream to its end in 4096-byte blocks. The stream is not closed here, so the
		// caller keeps ownership of it.
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		byte[] tampon = new byte[4096];
		try
		{
			for (int lu = flux.read(tampon); lu > 0; lu = flux.read(tampon))
			{
				octets.write(tampon, 0, lu);
			}
		}
		catch (IOException e)
		{
			// On a read error the error flag is raised, and the bytes read up to that point are
			// still kept as the value.
			WDObjet.ErreurDetectee.setValeur(true);
		}
		m_strValeur = new String(octets.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	/** Type des chaines du projet : ANSI ou Unicode selon le mode du projet. */
	public static int getTypeChaineAnsiOuUnicode()
	{
		// Unicode is used when no project exists yet; ANSI is used only for a created project in
		// ANSI mode.
		return WDProjet.isCree() && WDProjet.getInstance().isModeAnsi() ? TYPE_CHAINE_A : TYPE_CHAINE_U;
	}

	/** Valeur numerique du debut de la chaine. */
	public double atof()
	{
		return chaineVersReel(m_strValeur);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_CHAINE;
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public boolean isNumerique()
	{
		return false;
	}

	@Override
	public boolean isEntier()
	{
		return false;
	}

	@Override
	public boolean isValeurNull()
	{
		return false;
	}

	@Override
	public String getString()
	{
		return m_strValeur;
	}

	@Override
	public long getLong()
	{
		// Integer text is parsed as a long, so it keeps every digit. Any other text goes through
		// the real reading and is truncated toward zero, so text read as 12.7 gives 12.
		if (isChaineEntiere(m_strValeur))
		{
			String t = m_strValeur.trim();
			return Long.parseLong(t.startsWith("+") ? t.substring(1) : t);
		}
		return (long) chaineVersReel(m_strValeur);
	}

	@Override
	public int getInt()
	{
		// Narrowing cast: a long outside the int range wraps around instead of being clamped.
		return (int) getLong();
	}

	@Override
	public double getDouble()
	{
		return chaineVersReel(m_strValeur);
	}

	@Override
	public boolean getBoolean()
	{
		return chaineVersBooleen(m_strValeur);
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		// Characters above 255 cannot be encoded in ISO-8859-1 and are replaced. WDChaineU
		// overrides this method with UTF-16.
		return m_strValeur.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_strValeur = valeur == null ? "" : valeur.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_strValeur = valeur == null ? "" : valeur;
	}

	@Override
	public void setValeur(int valeur)
	{
		m_strValeur = String.valueOf(valeur);
	}

	@Override
	public void setValeur(long valeur)
	{
		m_strValeur = String.valueOf(valeur);
	}

	@Override
	public void setValeur(double valeur)
	{
		m_strValeur = reelVersChaine(valeur);
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_strValeur = valeur ? "1" : "0";
	}

	@Override
	public void setValeur(byte[] valeur)
	{
		m_strValeur = new String(valeur, StandardCharsets.ISO_8859_1);
	}

	/** Chaine vide. */
	public boolean isVide()
	{
		return m_strValeur.length() == 0;
	}

	@Override
	public WDObjet get(int i)
	{
		return extraireChaine(i);
	}
}
