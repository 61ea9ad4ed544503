/*
 * Image view for a dragged or swiped row, shown in its own window above the list; while swiping it
 * clips off whatever has moved past the row's original span.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

class DragImageView extends ImageView
{
	final ListDragSwipeHandler handler;
	
	DragImageView(ListDragSwipeHandler p_handler,Context p_Context)
	{
		super(p_Context);
		handler = p_handler;
	}
	
	@Override
	protected void onDraw(Canvas p_canvas)
	{
		if (handler.mState==ListDragSwipeHandler.GESTURE_SWIPE)
		{
		    // Moved right by 40 px on a 300 px wide image, only columns 0 to 259 are drawn, so the
		    // visible part still ends where the row ended.
		    if (handler.mDragLayoutParams.x>handler.mWindowOffsetX)
		    {
			    p_canvas.clipRect(0,0,getWidth()-(handler.mDragLayoutParams.x-handler.mWindowOffsetX),getHeight());
		    }
		    else
		    if (handler.mDragLayoutParams.x<handler.mWindowOffsetX)
		    {
			    p_canvas.clipRect(handler.mWindowOffsetX-handler.mDragLayoutParams.x,0,getWidth(),getHeight());
		    }
		}
		super.onDraw(p_canvas);
	}
}
