/*
 * Static file helpers with no shared state; each works only from the path or File it is given.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Accès au système de fichiers.
 */
public final class FileSystemUtils
{
	private FileSystemUtils()
	{
	}

	/**
	 * Flux d'une ressource de l'application (chemin de ressource Java), <code>null</code> s'il n'y en a pas.
	 */
	public static InputStream openResource(String chemin)
	{
		if (chemin == null || chemin.length() == 0)
		{
			return null;
		}
		// getResourceAsStream returns null when nothing is found, so null covers both an empty
		// path and a missing resource.
		return FileSystemUtils.class.getClassLoader().getResourceAsStream(FileUtils.normalizeSeparators(chemin));
	}

	public static InputStream openInputStream(File fichier) throws IOException
	{
		return new FileInputStream(fichier);
	}

	/**
	 * Un fichier est "système" s'il ne peut être ni lu ni modifié.
	 */
	public static boolean isSystemFile(File fichier)
	{
		// A file that doesn't exist is never a system file.
		return fichier.exists() && !fichier.canRead() && !fichier.canWrite();
	}

	/**
	 * Racine du système de fichiers qui porte le fichier.
	 */
	public static String getVolume(File fichier)
	{
		File f = fichier.getAbsoluteFile();
		// Climbs to the topmost parent of the absolute path, so "/sdcard/a.txt" gives "/".
		while (f.getParentFile() != null)
		{
			f = f.getParentFile();
		}
		// Interned, so equal volume strings are the same instance.
		return f.getPath().intern();
	}
}
