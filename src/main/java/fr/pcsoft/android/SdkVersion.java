/*
 * Maps an Android version name to its API level; only Gingerbread, level 9, is listed.
 */
package fr.pcsoft.android;

/**
 * Versions d'Android, avec leur numéro de niveau d'API.
 */
public enum SdkVersion
{
	GINGERBREAD(9);

	private final int numero;

	private SdkVersion(int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return this.numero;
	}
}
