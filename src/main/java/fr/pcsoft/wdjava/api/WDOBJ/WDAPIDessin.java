/*
 * Packs three colour channels into one integer.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDEntier;

/**
 * Fonctions de dessin de l'API WLangage.
 */
public class WDAPIDessin
{
	/**
	 * Couleur composée de ses parts rouge, verte et bleue (0 à 255) :
	 * rouge + vert * 256 + bleu * 65536.
	 */
	public static WDEntier rvb(int rouge, int vert, int bleu)
	{
		// Each part is masked to its low 8 bits, so 256 wraps to 0 and -1 becomes 255. For
		// example, rvb(255, 128, 0) gives 255 + 32768 = 33023.
		return new WDEntier((rouge & 0xFF) | ((vert & 0xFF) << 8) | ((bleu & 0xFF) << 16));
	}
}
