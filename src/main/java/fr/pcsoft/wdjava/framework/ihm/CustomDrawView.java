/*
 * SurfaceView that shows the content view of a repeated zone's row. Each draw measures and lays
 * out the content at exactly the view's size before drawing it. dessiner locks the surface canvas,
 * clears it, draws, and always posts the canvas back; SurfaceCallback is registered so that the
 * holder's events reach this view.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Vue d'une zone répétée dessinée sur une surface : elle dessine sa vue de contenu (une ligne et ses
 * champs, mesurée et placée à la taille de la surface) quand la surface est prête (SurfaceCallback). Une
 * surface ne se capture pas par le cache de dessin : qui veut son image appelle draw(Canvas).
 */
public class CustomDrawView extends SurfaceView
{
	final WDZoneRepetee zoneRepetee;
	private final View m_contenu;

	public CustomDrawView(WDZoneRepetee zoneRepetee, Context ctx, View contenu)
	{
		super(ctx);
		this.zoneRepetee = zoneRepetee;
		m_contenu = contenu;
		// The callback gets this view so that surface events can start dessiner.
		getHolder().addCallback(new SurfaceCallback(this));
	}

	public View getContenu()
	{
		return m_contenu;
	}

	/** Dessine le contenu à la taille de la vue. */
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		int nLargeur = getWidth();
		int nHauteur = getHeight();
		// Before the first layout the size is 0, and the content is then neither measured nor
		// drawn.
		if (nLargeur > 0 && nHauteur > 0)
		{
			// EXACTLY forces the content to the view's size, whatever size it asks for.
			m_contenu.measure(MeasureSpec.makeMeasureSpec(nLargeur, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(nHauteur, MeasureSpec.EXACTLY));
			m_contenu.layout(0, 0, nLargeur, nHauteur);
			m_contenu.draw(canvas);
		}
	}

	/** Dessine le contenu sur la surface ; rend faux si la surface n'est pas disponible. */
	boolean dessiner(SurfaceHolder holder)
	{
		// lockCanvas returns null while the surface is not ready; nothing is drawn and false is
		// returned.
		Canvas canvas = holder.lockCanvas();
		if (canvas == null)
		{
			return false;
		}
		try
		{
			// Clearing with CLEAR stops the previous frame from showing through transparent parts
			// of the content.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			draw(canvas);
		}
		finally
		{
			// In finally, so the canvas is posted and released even if drawing throws.
			holder.unlockCanvasAndPost(canvas);
		}
		return true;
	}
}
