/*
 * Comparator that sorts size strings by width times height, smallest first.
 */
package fr.pcsoft.wdjava.framework.media;

import java.util.Comparator;

/**
 * Ordre des tailles d'image "largeur x hauteur" : de la plus petite surface à la plus grande.
 */
final class SizeComparator implements Comparator<String>
{
	final CameraController owner;

	SizeComparator(final CameraController _owner)
	{
		owner = _owner;
	}

	@Override
	public int compare(String taille1, String taille2)
	{
		return Long.compare(surface(taille1), surface(taille2));
	}

	// Surface d'une taille "LxH" (0 si elle n'est pas lisible)
	private static long surface(String taille)
	{
		String s = taille.trim();
		int pos = s.indexOf('x');
		// When there is no 'x', a tab is tried as the separator. With neither, or with a
		// non-numeric part, the area is 0, so unreadable sizes sort first. For example, "640x480"
		// gives 307200.
		if (pos < 0)
			pos = s.indexOf('\t');
		try
		{
			return pos < 0 ? 0 : Long.parseLong(s.substring(0, pos).trim()) * Long.parseLong(s.substring(pos + 1).trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
