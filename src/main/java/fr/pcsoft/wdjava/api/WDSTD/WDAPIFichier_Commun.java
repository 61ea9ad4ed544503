/*
 * Provides the Fichier language functions on paths: listing, existence tests, creating and
 * deleting directories, deleting, renaming and moving files, and loading and saving text. Each
 * function opens a named context, calls FileUtils and closes the context in finally. A
 * MessageCodeException is reported on the context with its own detail and turns into false or an
 * empty string.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.Holder;
import fr.pcsoft.wdjava.framework.charset.TextEncoding;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Fonctions de la famille Fichier communes aux plateformes (fichiers et répertoires désignés par leur chemin).
 */
public class WDAPIFichier_Commun
{
	/**
	 * Liste les fichiers correspondant à un chemin avec filtre (<code>*</code>, <code>?</code>).<br/>
	 * Résultat : les chemins complets des fichiers trouvés.
	 */
	public static WDChaine fListeFichier(String cheminFiltre, WDObjet options)
	{
		WDContexte laStack = ContextManager.openContext("fListeFichier");
		try
		{
			// The options object is passed as an int.
			return new WDChaine(FileUtils.listFilesMatching(cheminFiltre, options.getInt()));
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Indique si un fichier existe.
	 */
	public static WDBooleen fFichierExiste(String chemin)
	{
		WDContexte laStack = ContextManager.openContext("fFichierExiste");
		try
		{
			return new WDBooleen(FileUtils.isFile(chemin));
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Indique si un répertoire existe.
	 */
	public static WDBooleen fRepertoireExiste(String chemin)
	{
		WDContexte laStack = ContextManager.openContext("fRepertoireExiste");
		try
		{
			return new WDBooleen(FileUtils.isDirectory(chemin));
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Crée un répertoire (et les répertoires intermédiaires).
	 */
	public static WDBooleen fRepCree(String chemin)
	{
		WDContexte laStack = ContextManager.openContext("fRepCree");
		try
		{
			// The boolean from createDirectories becomes the result.
			return new WDBooleen(FileUtils.createDirectories(chemin));
		}
		catch(MessageCodeException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Supprime un répertoire.<br/>
	 * options : 1 pour supprimer aussi son contenu.
	 */
	public static WDBooleen fRepSupprime(String chemin, int options)
	{
		WDContexte laStack = ContextManager.openContext("fRepSupprime");
		try
		{
			// The options are passed through unchanged.
			return new WDBooleen(FileUtils.deleteFileOrDirectory(chemin, options));
		}
		catch(MessageCodeException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Supprime un fichier, ou les fichiers correspondant à un filtre.
	 */
	public static WDBooleen fSupprime(String chemin)
	{
		WDContexte laStack = ContextManager.openContext("fSupprime");
		try
		{
			// Option 0 is always passed; this function has no options argument.
			return new WDBooleen(FileUtils.deleteFiles(chemin, 0));
		}
		catch(MessageCodeException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Renomme un fichier.
	 */
	public static WDBooleen fRenomme(String source, String destination)
	{
		WDContexte laStack = ContextManager.openContext("fRenomme");
		try
		{
			return new WDBooleen(FileUtils.renameFile(source, destination));
		}
		catch(MessageCodeException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Déplace un fichier : renommage, ou copie puis suppression de la source si le renommage
	 * est refusé (autre système de fichiers).
	 */
	public static WDBooleen fDeplaceFichier(String source, String destination)
	{
		WDContexte laStack = ContextManager.openContext("fDeplaceFichier");
		try
		{
			// The cheap rename is tried first, and the copy is the fallback.
			if(FileUtils.renameFile(source, destination))
			{
				return new WDBooleen(true);
			}
			File fichierSource = FileUtils.toFile(source);
			// A missing source makes FileInputStream throw FileNotFoundException, which the
			// IOException catch reports with the source path as detail.
			FileUtils.copyStreamToFile(new FileInputStream(fichierSource), FileUtils.toFile(destination));
			// The result reflects only the deletion. If the copy succeeds but the delete fails,
			// the result is false even though the destination exists.
			return new WDBooleen(fichierSource.delete());
		}
		catch(MessageCodeException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDBooleen(false);
		}
		catch(IOException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), source);
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Lit le contenu d'un fichier texte (la marque d'encodage éventuelle choisit le décodage).
	 */
	public static WDChaine fChargeTexte(String chemin)
	{
		WDContexte laStack = ContextManager.openContext("fChargeTexte");
		try
		{
			Holder<TextEncoding> encodage = new Holder<TextEncoding>();
			// readFile stores any detected encoding in the holder, which is read right after.
			byte[] contenu = FileUtils.readFile(chemin, encodage);
			// When no encoding is found, the bytes are decoded with the default conversion.
			if(encodage.get() != null)
			{
				return new WDChaine(Conversions.decodeBytes(contenu, encodage.get().getName()));
			}
			return new WDChaine(Conversions.bytesToStringDefault(contenu));
		}
		catch(MessageCodeException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDChaine("");
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Écrit un texte dans un fichier (créé ou remplacé).
	 */
	public static WDBooleen fSauveTexte(String chemin, WDObjet texte)
	{
		WDContexte laStack = ContextManager.openContext("fSauveTexte");
		try
		{
			// Returns true only when writeStringToFile completes without throwing.
			FileUtils.writeStringToFile(texte.getString(), chemin, null, false);
			return new WDBooleen(true);
		}
		catch(MessageCodeException e)
		{
			WDErreurManager.signalerErreurContexte(laStack, e.getMessage(), e.getContext());
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}
}
