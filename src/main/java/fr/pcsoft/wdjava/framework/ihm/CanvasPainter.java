/*
 * Single callback that receives a Canvas to draw onto.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Canvas;

/**
 * Ce qui dessine sous les vues filles d'un DrawingFrameLayout.
 */
public interface CanvasPainter
{
	public void paint(Canvas canvas);
}
