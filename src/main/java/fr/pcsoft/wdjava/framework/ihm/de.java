/*
 * Immutable font description built through creerPolice. It stores the name, the absolute size and
 * a bit set of style flags. getStyleTypeface turns the bold and italic bits into a Typeface style,
 * and appliquer sets the typeface, size and underline on a TextView.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Police d'un champ ou d'une option de menu : nom, taille et style (1 gras, 2 italique, 4 souligné).
 * La taille est donnée en points (négative dans le code généré) et appliquée en sp.
 */
public class de
{
	public static final int STYLE_GRAS = 1;
	public static final int STYLE_ITALIQUE = 2;
	public static final int STYLE_SOULIGNE = 4;

	private final String m_strNom;
	private final double m_dTaille;
	private final int m_nStyle;

	private de(String strNom, double dTaille, int nStyle)
	{
		m_strNom = strNom;
		// The absolute value is stored, so a negative size from generated code such as -10 is kept
		// as 10.
		m_dTaille = Math.abs(dTaille);
		m_nStyle = nStyle;
	}

	public static de creerPolice(String strNom, double dTaille, int nStyle)
	{
		return new de(strNom, dTaille, nStyle);
	}

	public String getNom()
	{
		return m_strNom;
	}

	public double getTaille()
	{
		return m_dTaille;
	}

	public int getStyle()
	{
		return m_nStyle;
	}

	/** Style Android (Typeface) de la police. */
	public int getStyleTypeface()
	{
		int style = Typeface.NORMAL;
		if ((m_nStyle & STYLE_GRAS) != 0)
		{
			// The bits combine: style 3 (bold and italic) gives BOLD | ITALIC, which equals
			// Typeface.BOLD_ITALIC.
			style |= Typeface.BOLD;
		}
		if ((m_nStyle & STYLE_ITALIQUE) != 0)
		{
			style |= Typeface.ITALIC;
		}
		return style;
	}

	/** Applique la police à une vue texte. */
	public void appliquer(TextView vue)
	{
		// The family is always sans-serif with the computed style. Underline is not a Typeface
		// style, so it is handled separately below.
		vue.setTypeface(Typeface.create(Typeface.SANS_SERIF, getStyleTypeface()));
		// A size of 0 leaves the view's current text size unchanged.
		if (m_dTaille > 0)
		{
			vue.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) m_dTaille);
		}
		if ((m_nStyle & STYLE_SOULIGNE) != 0)
		{
			// The underline flag is ORed into the existing flags so the other paint flags stay
			// set.
			vue.setPaintFlags(vue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		}
	}
}
