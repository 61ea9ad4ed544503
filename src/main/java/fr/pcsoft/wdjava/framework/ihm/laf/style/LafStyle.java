/*
 * Style made of elements stored in a map keyed by element number; each value is a LafColor or a
 * LafBorder held as a plain Object. getElement can create and store a default on the first
 * request, so later calls return that same object.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.style;

import android.graphics.Color;

import fr.pcsoft.wdjava.framework.ihm.laf.border.LafBorder;
import fr.pcsoft.wdjava.framework.ihm.laf.color.LafColor;

import java.util.HashMap;
import java.util.Map;

/**
 * Style d'un élément : ses éléments par numéro (ELEMENT_COULEUR : LafColor du texte, ELEMENT_CADRE : LafBorder).
 */
public class LafStyle
{
	public static final int ELEMENT_COULEUR = 2;
	public static final int ELEMENT_CADRE = 4;

	/**
	 * Values are untyped, so callers cast them according to the element number.
	 */
	private final Map<Integer, Object> m_elements = new HashMap<Integer, Object>();

	public void setElement(int nElement, Object element)
	{
		m_elements.put(Integer.valueOf(nElement), element);
	}

	/** Elément du style ; s'il manque et que bCreer est vrai, l'élément par défaut (texte noir, sans cadre). */
	public Object getElement(int nElement, boolean bCreer)
	{
		Object element = m_elements.get(Integer.valueOf(nElement));
		if (element == null && bCreer)
		{
			// Every number other than ELEMENT_CADRE gets a black LafColor default, not only
			// ELEMENT_COULEUR. The border default is transparent with zero thickness, so applyTo
			// shows nothing.
			element = nElement == ELEMENT_CADRE ? new LafBorder(Color.TRANSPARENT, Color.TRANSPARENT, 0) : new LafColor(Color.BLACK);
			// The default is stored so that later calls return the same object.
			setElement(nElement, element);
		}
		return element;
	}
}
