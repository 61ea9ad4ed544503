/*
 * Turns the wildcard name into a case-insensitive regex once, at construction, then accepts only
 * non-directory files whose whole name matches it.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Filtre de fichiers selon un nom avec jokers : <code>*</code> (suite de caractères) et <code>?</code> (un caractère),
 * sans tenir compte de la casse. Les répertoires sont écartés.
 */
final class WildcardFileFilter implements FileFilter
{
	private final Pattern motif;

	WildcardFileFilter(String filtre)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < filtre.length(); i++)
		{
			char c = filtre.charAt(i);
			if (c == '*')
			{
				sb.append(".*");
			}
			else if (c == '?')
			{
				sb.append('.');
			}
			else
			{
				// Every other character is quoted, so regex metacharacters such as . or + match
				// literally.
				sb.append(Pattern.quote(String.valueOf(c)));
			}
		}
		// DOTALL lets * and ? also match line terminators, so they match any character of the
		// name.
		motif = Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}

	@Override
	public boolean accept(File fichier)
	{
		if (fichier.isDirectory())
		{
			return false;
		}
		// matches() requires the whole name to match, so "*.txt" rejects "a.txt.bak"; a name
		// without a dot gets a second try with a dot appended, so "*.*" also accepts "README".
		String nom = fichier.getName();
		// "*.*" accepte aussi les noms sans extension
		return motif.matcher(nom).matches() || (nom.indexOf('.') < 0 && motif.matcher(nom + ".").matches());
	}
}
