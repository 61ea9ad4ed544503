/*
 * Holds a fixed byte signature and tests whether a byte array starts with it. getBom hands out
 * copies, so the signature can't be changed through it.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Suite d'octets servant de signature (marque d'encodage en tête de fichier).
 */
public class BinaryData
{
	private final byte[] data;

	protected BinaryData(byte[] data)
	{
		// The array is stored without copying, so the caller must not change it afterwards.
		this.data = data;
	}

	public final byte[] getBom()
	{
		return data.clone();
	}

	public final int getBomLength()
	{
		return data.length;
	}

	/**
	 * Indique si les octets donnés commencent par la signature. Une signature vide ne reconnaît rien.
	 */
	public final boolean matches(byte[] octets)
	{
		// An input shorter than the signature can't match: {1, 2} matches {1, 2, 3} but not {1}.
		if (data.length == 0 || octets == null || octets.length < data.length)
		{
			return false;
		}
		for (int i = 0; i < data.length; i++)
		{
			if (octets[i] != data[i])
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString()
	{
		return Conversions.bytesToHex(data);
	}
}
