/*
 * Abstract Drawable that moves the canvas origin to the top-left corner of its bounds and then
 * lets the subclass draw. dessinerCentre therefore works in local coordinates from 0,0 to
 * width,height. The half-transparent black background paint is the only paint this class owns, so
 * alpha and colour filter changes apply only to the background.
 */
package fr.pcsoft.wdjava.framework.ihm.graphique;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Dessin centré dans ses limites : les sous-classes dessinent au centre (dessinerCentre), éventuellement sur un
 * fond arrondi semi-transparent (dessinerFond).
 */
public abstract class DrawableCentre extends Drawable
{
	private final Paint m_peintureFond = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DrawableCentre()
	{
		// Black with alpha 0x80 out of 0xFF, which is about half opacity.
		m_peintureFond.setColor(0x80000000);
	}

	/** Dessine le contenu dans une zone de nLargeur x nHauteur pixels. */
	public abstract void dessinerCentre(Canvas canvas, int nLargeur, int nHauteur);

	/** Fond arrondi semi-transparent du rectangle donné. */
	protected void dessinerFond(Canvas canvas, int x, int y, int nLargeur, int nHauteur)
	{
		// The corner radius is a quarter of the shorter side, so a 200 x 80 box gets a radius of
		// 20.
		float rayon = Math.min(nLargeur, nHauteur) / 4f;
		canvas.drawRoundRect(new RectF(x, y, x + nLargeur, y + nHauteur), rayon, rayon, m_peintureFond);
	}

	@Override
	public void draw(Canvas canvas)
	{
		Rect limites = getBounds();
		// save and restore undo the translation, so later drawing on the same canvas is not
		// shifted.
		canvas.save();
		canvas.translate(limites.left, limites.top);
		dessinerCentre(canvas, limites.width(), limites.height());
		canvas.restore();
	}

	@Override
	public void setAlpha(int nAlpha)
	{
		m_peintureFond.setAlpha(nAlpha);
	}

	@Override
	public void setColorFilter(ColorFilter filtre)
	{
		m_peintureFond.setColorFilter(filtre);
	}

	@Override
	public int getOpacity()
	{
		// Always reported as translucent, because the background is semi-transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
