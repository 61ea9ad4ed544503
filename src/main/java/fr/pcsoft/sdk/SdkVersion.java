/*
 * Maps Android version names to API levels taken from Build.VERSION_CODES constants, so each
 * number is the platform's own value for that version.
 */
package fr.pcsoft.sdk;

import android.os.Build;

/**
 * Versions d'Android (niveau d'API) auxquelles le framework compare l'appareil.
 */
public enum SdkVersion
{
	FROYO(Build.VERSION_CODES.FROYO),
	GINGERBREAD(Build.VERSION_CODES.GINGERBREAD);

	private final int numero;

	SdkVersion(int numero)
	{
		this.numero = numero;
	}

	/**
	 * @return le niveau d'API de la version
	 */
	public int getNumero()
	{
		return numero;
	}
}
