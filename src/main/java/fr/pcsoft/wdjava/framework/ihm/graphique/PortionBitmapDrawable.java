/*
 * Drawable that scales one rectangle of a bitmap into its bounds. rectSource starts as the whole
 * bitmap and can be narrowed with setRectSource, which also changes the intrinsic size reported to
 * layouts.
 */
package fr.pcsoft.wdjava.framework.ihm.graphique;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Dessin d'une portion (rectSource) d'une image : une image qui contient plusieurs états côte à côte
 * n'en montre qu'un à la fois.
 */
public class PortionBitmapDrawable extends Drawable
{
	private final Bitmap m_bitmap;
	/**
	 * Bitmap filtering smooths the picture when the portion is scaled to the bounds.
	 */
	private final Paint m_paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	protected final Rect rectSource;

	public PortionBitmapDrawable(Bitmap bitmap)
	{
		m_bitmap = bitmap;
		rectSource = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public Bitmap getBitmap()
	{
		return m_bitmap;
	}

	public void setRectSource(int nGauche, int nHaut, int nDroite, int nBas)
	{
		// For example, with a 300 x 100 bitmap holding three states, (100, 0, 200, 100) shows the
		// second state and the intrinsic width becomes 100.
		rectSource.set(nGauche, nHaut, nDroite, nBas);
	}

	@Override
	public void draw(Canvas canvas)
	{
		// The source portion is stretched to fill getBounds, whatever the aspect ratio.
		canvas.drawBitmap(m_bitmap, rectSource, getBounds(), m_paint);
	}

	@Override
	public int getIntrinsicWidth()
	{
		return rectSource.width();
	}

	@Override
	public int getIntrinsicHeight()
	{
		return rectSource.height();
	}

	@Override
	public void setAlpha(int nAlpha)
	{
		m_paint.setAlpha(nAlpha);
	}

	@Override
	public void setColorFilter(ColorFilter filtre)
	{
		m_paint.setColorFilter(filtre);
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.TRANSLUCENT;
	}
}
