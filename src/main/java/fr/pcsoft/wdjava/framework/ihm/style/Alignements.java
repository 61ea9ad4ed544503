/*
 * Packs up to four 3x3 grid alignments into one int, one per byte, and reads them back.
 */
package fr.pcsoft.wdjava.framework.ihm.style;

/**
 * Alignements des champs. Un alignement est une case d'une grille de 3 x 3 :
 * 0 en haut à gauche, 1 en haut, 2 en haut à droite, 3 à gauche, 4 au centre, 5 à droite,
 * 6 en bas à gauche, 7 en bas, 8 en bas à droite. Plusieurs alignements se rangent dans un entier,
 * un par octet (décalage 0, 8, 16 ou 24).
 */
public class Alignements
{
	public static final byte HAUT = 1;
	public static final byte GAUCHE = 3;
	public static final byte CENTRE = 4;
	public static final byte DROITE = 5;
	public static final byte BAS = 7;

	/** Alignement rangé dans l'octet de décalage nDecalage ; centré s'il n'est pas une case de la grille. */
	public static byte extraireAlignement(int nAlignements, int nDecalage)
	{
		// An unsigned shift and a mask read the byte, e.g. 0x00000705 at shift 8 gives 7 (bottom);
		// values above 8 fall back to the center.
		int alignement = (nAlignements >>> nDecalage) & 0xFF;
		return alignement <= 8 ? (byte) alignement : CENTRE;
	}

	/** Range l'alignement nAlignement à l'octet de décalage nDecalage de nAlignements. */
	public static int rangerAlignement(int nAlignements, byte nAlignement, int nDecalage)
	{
		// Clears the target byte and then writes the new one, e.g. 0x0705 with 3 at shift 0 gives
		// 0x0703.
		return (nAlignements & ~(0xFF << nDecalage)) | ((nAlignement & 0xFF) << nDecalage);
	}
}
