/*
 * Accepts files by name. The constructor decides once: a plain name is compared ignoring case, and
 * a name containing * or ? is handed to WildcardFileFilter.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileFilter;

/**
 * Filtre de fichiers : le nom donné, avec jokers éventuels (<code>*</code>, <code>?</code>).
 */
final class ExactNameFilter implements FileFilter
{
	private final String nom;
	private final WildcardFileFilter jokers;

	ExactNameFilter(String nom)
	{
		this.nom = nom;
		// Null means no wildcard, which makes accept use the plain comparison.
		this.jokers = (nom.indexOf('*') >= 0 || nom.indexOf('?') >= 0) ? new WildcardFileFilter(nom) : null;
	}

	@Override
	public boolean accept(File fichier)
	{
		return jokers != null ? jokers.accept(fichier) : fichier.getName().equalsIgnoreCase(nom);
	}
}
