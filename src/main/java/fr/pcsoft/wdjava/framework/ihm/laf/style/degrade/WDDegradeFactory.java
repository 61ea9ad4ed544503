/*
 * Builds Android linear gradients from the colors, angle and stop percentages that generated code
 * passes in. The factory method wraps them in a DegradeLineaire, which keeps its own copies and
 * only turns them into a GradientDrawable when creerDrawable is called. Each call creates a new
 * drawable, so several views can each paint the same gradient with their own instance.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.style.degrade;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

/**
 * Création des dégradés décrits par le code généré.
 */
public final class WDDegradeFactory
{
	private WDDegradeFactory()
	{
	}

	/**
	 * Dégradé linéaire.
	 *
	 * @param tabCouleurs couleurs RVB (sans transparence), de la première à la dernière.
	 * @param nAngle angle en degrés (0 : de gauche à droite, 90 : de bas en haut).
	 * @param tabArrets position en pourcentage de chaque couleur intermédiaire.
	 */
	public static IWDDegrade creerDegrade_GEN(int[] tabCouleurs, int nAngle, int[] tabArrets)
	{
		return new DegradeLineaire(tabCouleurs, nAngle, tabArrets);
	}

	/** Dégradé linéaire de plusieurs couleurs. */
	static final class DegradeLineaire implements IWDDegrade
	{
		private final int[] m_tabCouleurs;
		private final int m_nAngle;
		private final int[] m_tabArrets;

		DegradeLineaire(int[] tabCouleurs, int nAngle, int[] tabArrets)
		{
			// The arrays are cloned so later changes by the caller don't alter the gradient; a
			// null color array throws here.
			m_tabCouleurs = tabCouleurs.clone();
			m_nAngle = nAngle;
			// A null stop array becomes empty, which leaves the colors evenly spaced.
			m_tabArrets = tabArrets != null ? tabArrets.clone() : new int[0];
		}

		@Override
		public Drawable creerDrawable()
		{
			int[] tabCouleurs = new int[m_tabCouleurs.length];
			for (int i = 0; i < tabCouleurs.length; i++)
			{
				// Keeps only the low 24 bits and forces full opacity, e.g. 0x12FF8000 becomes
				// 0xFFFF8000.
				tabCouleurs[i] = Color.rgb((m_tabCouleurs[i] >> 16) & 0xFF, (m_tabCouleurs[i] >> 8) & 0xFF, m_tabCouleurs[i] & 0xFF);
			}
			GradientDrawable degrade = new GradientDrawable(getOrientation(), tabCouleurs);
			// Positions need API 29, and they are applied only with exactly one stop per
			// intermediate color, e.g. 4 colors and 2 stops; otherwise the default even spacing
			// stays.
			if (Build.VERSION.SDK_INT >= 29 && m_tabArrets.length == tabCouleurs.length - 2)
			{
				float[] tabPositions = new float[tabCouleurs.length];
				// The first position stays 0 from array initialisation and the last is 1; stops
				// fill indexes 1 to n-2, so stops {30, 70} with 4 colors give 0, 0.3, 0.7, 1.
				tabPositions[tabPositions.length - 1] = 1.0f;
				for (int i = 0; i < m_tabArrets.length; i++)
				{
					tabPositions[i + 1] = m_tabArrets[i] / 100.0f;
				}
				degrade.setColors(tabCouleurs, tabPositions);
			}
			return degrade;
		}

		/** Orientation Android la plus proche de l'angle (par pas de 45 degrés). */
		private GradientDrawable.Orientation getOrientation()
		{
			// Rounds to the nearest multiple of 45 and folds it into 0..7, negative angles
			// included: 135 gives 3 (BR_TL), -90 gives -2 and then 6 (TOP_BOTTOM), 400 rounds to 9
			// and then 1.
			int nPas = ((Math.round(m_nAngle / 45.0f) % 8) + 8) % 8;
			switch (nPas)
			{
				case 1:
					return GradientDrawable.Orientation.BL_TR;
				case 2:
					return GradientDrawable.Orientation.BOTTOM_TOP;
				case 3:
					return GradientDrawable.Orientation.BR_TL;
				case 4:
					return GradientDrawable.Orientation.RIGHT_LEFT;
				case 5:
					return GradientDrawable.Orientation.TR_BL;
				case 6:
					return GradientDrawable.Orientation.TOP_BOTTOM;
				case 7:
					return GradientDrawable.Orientation.TL_BR;
				default:
					return GradientDrawable.Orientation.LEFT_RIGHT;
			}
		}
	}
}
