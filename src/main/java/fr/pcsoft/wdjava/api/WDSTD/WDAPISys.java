/*
 * Provides the Sys language functions on Android: storage state, directory and space, device
 * identifier and serial number, read through DeviceInfo. Each function wraps its call in a named
 * context, and null values become empty strings.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.charset.DeviceInfo;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

import java.io.File;

/**
 * Fonctions de la famille Sys de l'API WLangage propres à Android.
 */
public class WDAPISys extends WDAPISys_Commun
{
	/**
	 * État de la carte de stockage : 1 ou 2 selon l'état reconnu, 0 sinon.
	 */
	public static WDEntier sysEtatCarteStockage()
	{
		WDContexte laStack = ContextManager.openContext("sysEtatCarteStockage");
		try
		{
			// The state code from getStorageState is returned unchanged.
			return new WDEntier(DeviceInfo.getStorageState());
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Répertoire de la carte de stockage.
	 */
	public static WDChaine sysRepCarteStockage()
	{
		WDContexte laStack = ContextManager.openContext("sysRepCarteStockage");
		try
		{
			File rep = DeviceInfo.getExternalDir();
			// When getExternalDir returns null, the result is an empty string.
			return new WDChaine(rep != null ? rep.getPath() : "");
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Espace de la carte de stockage en octets.
	 * @param type 4 : taille totale, sinon : taille disponible
	 */
	public static WDEntier8 sysEspace(int type)
	{
		WDContexte laStack = ContextManager.openContext("sysEspace");
		try
		{
			// The type is passed through unchanged. Per the doc comment, 4 gives the total size
			// and any other value the available size.
			return new WDEntier8(DeviceInfo.getStorageBytes(type));
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Identifiant de l'appareil (IMEI) pour la ligne indiquée.
	 * @param ligne nom de la ligne (une seule ligne est gérée)
	 */
	public static WDChaine sysIMEI(String ligne)
	{
		WDContexte laStack = ContextManager.openContext("sysIMEI");
		try
		{
			// getDeviceId can return null, which gives an empty string.
			String id = DeviceInfo.getDeviceId();
			return new WDChaine(id != null ? id : "");
		}
		catch(SecurityException e)
		{
			// Android refuse l'accès à l'identifiant : aucune valeur
			return new WDChaine("");
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Numéro de série de l'appareil.
	 */
	public static WDChaine sysNumSerie()
	{
		WDContexte laStack = ContextManager.openContext("sysNumSerie");
		try
		{
			// The value from getSystemSetting is wrapped without any check.
			return new WDChaine(DeviceInfo.getSystemSetting());
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}
}
