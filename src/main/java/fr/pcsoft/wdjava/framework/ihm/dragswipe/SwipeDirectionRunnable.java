/*
 * Runs on the UI thread after a swipe passes half the list width. It publishes the direction, asks
 * the swipe listener, then either collapses the row with SwipeOutAnimator or slides the image back
 * with SwipeReturnAnimator.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.multitouch.WDGesture;

class SwipeDirectionRunnable implements Runnable
{
	final int direction;
	final View lineView;
	final ListDragSwipeHandler handler;
	
	SwipeDirectionRunnable(ListDragSwipeHandler p_handler,int p_nDirection,View p_lineView)
	{
		handler = p_handler;
		direction = p_nDirection;
	    lineView = p_lineView;
	}
		
	@Override
	public void run()
	{
		WDGesture.Direction.setValeur(direction);
				        
        boolean animate = true;
        if (handler.mSwipeListener!=null)
        {
            animate = handler.mSwipeListener.onSwipe(handler.mSwipePosition);
        }
        
        if (animate && handler.mAnimateOnRelease)
        {
	        handler.mDropAnimator = new SwipeOutAnimator(handler,lineView,handler.mSwipePosition);
	        handler.mDropAnimator.start();
	        
	        // The animator has already copied mSwipePosition, so the reset here does not affect
	        // it; the collapse works on the row view, not on the image.
	        handler.removeDragImage();
        }
        else
        {
	        handler.mReturnAnimator = new SwipeReturnAnimator(handler,lineView);
	        handler.mReturnAnimator.start();
        }
	}
}
