/*
 * Frame layout that lets its CanvasPainter paint onto the canvas before the children are
 * dispatched, so the painted content sits beneath the child views.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

class DrawingFrameLayout extends FrameLayout
{
   final CanvasPainter owner;
   DrawingFrameLayout(CanvasPainter pOwner,Context pContext)
   {
      super(pContext);
      this.owner=pOwner;
   }

   @Override
   protected void dispatchDraw(Canvas canvas)
   {
      this.owner.paint(canvas);
      super.dispatchDraw(canvas);
   }

}
