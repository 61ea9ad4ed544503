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
      return WDZoneRepetee.access$000(this.zoneRepetee,event) || super.dispatchTouchEvent(event);
   }

   @Override
   public void draw(Canvas canvas) {
      if (zoneRepetee.cellCache!=null) {
         zoneRepetee.cellCache.update();
      }
      super.draw(canvas);
   }

}
