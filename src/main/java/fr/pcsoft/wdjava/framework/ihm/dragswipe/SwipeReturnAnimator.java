/*
 * Slides the swipe image back toward its start window offset, 10 dp every 5 ms, on the list's
 * handler. When it arrives, stop shows the row again, queues the selector restore and removes the
 * image. While it runs, moveDragImage leaves the image alpha alone.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher;
import fr.pcsoft.wdjava.framework.ihm.display.DensityUtil;

final class SwipeReturnAnimator implements Runnable
{
	final ListDragSwipeHandler handler;
	private View mItemView = null;
	private boolean mRunning = false;

	SwipeReturnAnimator(ListDragSwipeHandler p_handler,View itemView)
	{
		handler = p_handler;
		mItemView = itemView;
	}

	public void stop()
	{
		if (mRunning)
		{
			mRunning = false;
			handler.mListView.removeCallbacks(this);
			if (handler.mDragImage!=null && 
				handler.mDragImage.getParent()!=null)
			{
			    handler.moveDragImage(handler.mTouchOffsetX,0);
			}
			if (mItemView!=null)
			{
				mItemView.setVisibility(View.VISIBLE);
			}
			UiThreadDispatcher.post(new SelectorRestoreRunnable(this));
			handler.removeDragImage();
		}
	}

	public final boolean isRunning()
	{
		return mRunning;
	}
	
	public final void clearItemView()
	{
	  mItemView = null;
	}

	public void start()
	{
		mRunning = true;
	    if (handler.mDragImage!=null)
	    {
			handler.mDragImage.setAlpha(255);
			handler.mListView.getHandler().post(this);
	    }
	}

	public void run()
	{
		if (handler.mDragImage!=null && 
			handler.mDragImage.getParent()!=null)
		{
			int x = handler.mDragLayoutParams.x;
			if (x < handler.mWindowOffsetX)
			{
			    x += DensityUtil.dpToPx(10);
			    x = Math.min(handler.mWindowOffsetX,x);
			    // With offset 0 and x at -25, the image steps to -15 and then -5; the next step,
			    // 5, is clamped to 0 and stop runs instead of drawing.
			    if (x >= handler.mWindowOffsetX)
			    {
					stop();
					return;
			    }
			}
			else 
			{
			    x -= DensityUtil.dpToPx(10);
			    x = Math.max(handler.mWindowOffsetX,x);
			    if (x <= handler.mWindowOffsetX)
			    {
					stop();
					return;
			    }
			}
			
		    // moveDragImage sets x to mWindowOffsetX + rawX - mTouchOffsetX, so passing
		    // mTouchOffsetX plus the delta places the image exactly at x.
		    handler.moveDragImage(handler.mTouchOffsetX+(x-handler.mWindowOffsetX),0);
			handler.mDragImage.invalidate();
			handler.mListView.getHandler().postDelayed(this,5);
		}
	}
}
