/*
 * Orders files by name ignoring case, then breaks ties case-sensitively so different names never
 * compare equal.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.util.Comparator;

/**
 * Tri des fichiers par nom (sans tenir compte de la casse).
 */
final class FileNameComparator implements Comparator<File>
{
	@Override
	public int compare(File f1, File f2)
	{
		int res = f1.getName().compareToIgnoreCase(f2.getName());
		// "A.txt" and "a.txt" tie when case is ignored, then 'A' sorts before 'a'.
		return res != 0 ? res : f1.getName().compareTo(f2.getName());
	}
}
