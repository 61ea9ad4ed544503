/*
 * GridView for a WDZoneRepetee. It offers touch events to the zone and to its drag-and-swipe
 * handler before normal grid handling, and it updates the zone's cell cache before every draw.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.GridView;

class RepeteeGridView extends GridView
{
   final WDZoneRepetee zoneRepetee;

   RepeteeGridView(WDZoneRepetee zoneRepetee,Context pContext)
   {
      super(pContext);
      this.zoneRepetee = zoneRepetee;
   }
   public boolean dispatchTouchEvent(MotionEvent event)
   {
      // If WDZoneRepetee.access$000 reports the event handled, the grid's own dispatch is skipped.
      return WDZoneRepetee.access$000(this.zoneRepetee,event) || super.dispatchTouchEvent(event);
   }

   /** Un glisser-déplacer ou un balayage de ligne qui commence garde les évènements suivants pour la zone. */
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      if (zoneRepetee.dragSwipe != null && zoneRepetee.dragSwipe.onTouchEvent(event)) {
         return true;
      }
      return super.onInterceptTouchEvent(event);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Down events stay with the grid. Later events go to dragSwipe only once its state is
      // non-zero, and they are consumed when dragSwipe handles them.
      if (zoneRepetee.dragSwipe != null && event.getActionMasked() != MotionEvent.ACTION_DOWN
         && zoneRepetee.dragSwipe.getState() != 0 && zoneRepetee.dragSwipe.onTouchEvent(event)) {
         return true;
      }
      return super.onTouchEvent(event);
   }

   @Override
   public void draw(Canvas canvas) {
      // The cell cache is updated before super.draw, so the grid draws with the refreshed cache.
      if (zoneRepetee.cellCache!=null) {
         zoneRepetee.cellCache.update();
      }
      super.draw(canvas);
   }

}
