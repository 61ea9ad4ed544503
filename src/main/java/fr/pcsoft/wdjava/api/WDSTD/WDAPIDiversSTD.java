/*
 * Opens a file or address with its associated Android application through IntentHelper. Success
 * returns true, and a MessageCodeException is reported on the context and returns false.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.charset.IntentHelper;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions diverses de l'API WLangage propres à Android.
 */
public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun
{
	/**
	 * Ouvre un fichier ou une adresse avec l'application qui lui est associée.
	 */
	public static WDBooleen lanceAppliAssociee(String fichierOuAdresse)
	{
		WDContexte laStack = ContextManager.openContext("lanceAppliAssociee");
		try
		{
			// Success is reported as soon as openFileOrUri returns without throwing.
			IntentHelper.openFileOrUri(fichierOuAdresse);
			return new WDBooleen(true);
		}
		catch(MessageCodeException e)
		{
			// The exception's own context is passed as the error detail.
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}
}
