/*
 * Holds a byte sequence that behaves as a string. Text conversions map each byte to one character
 * in ISO-8859-1, and numbers and booleans are stored as their decimal text.
 */
package fr.pcsoft.wdjava.framework;

import java.nio.charset.StandardCharsets;

/**
 * Buffer : suite d'octets.
 */
public class WDBuffer extends WDObjet
{
	protected byte[] m_tabOctet = new byte[0];

	public WDBuffer()
	{
	}

	public WDBuffer(byte[] octets)
	{
		// The array is copied, so later changes to the caller's array don't reach the buffer. A
		// null array gives an empty buffer.
		m_tabOctet = octets == null ? new byte[0] : octets.clone();
	}

	public WDBuffer(String valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_BUFFER;
	}

	/** Un buffer se concatene et se compare comme une chaine. */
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
	public boolean isValeurNull()
	{
		return false;
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		// Returns a copy, so callers cannot alter the stored bytes through it.
		return m_tabOctet.clone();
	}

	@Override
	public String getString()
	{
		// ISO-8859-1 maps each byte to one character, so text made only of characters up to 255
		// round-trips unchanged.
		return new String(m_tabOctet, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_tabOctet = valeur.getDonneeBinaire();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_tabOctet = valeur.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(byte[] valeur)
	{
		m_tabOctet = valeur.clone();
	}

	@Override
	public void setValeur(int valeur)
	{
		// Stored as text: 42 becomes the two bytes of "42", not a binary integer.
		setValeur(String.valueOf(valeur));
	}

	@Override
	public void setValeur(long valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	@Override
	public void setValeur(double valeur)
	{
		setValeur(reelVersChaine(valeur));
	}

	@Override
	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? "1" : "0");
	}

	/** Taille en octets. */
	public int getTaille()
	{
		return m_tabOctet.length;
	}
}
