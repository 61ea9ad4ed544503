/*
 * Collapses a swiped row by shrinking its height in steps posted on the list's handler until it
 * reaches zero. finish then restores the selector, calls onPostSwipe and returns the row to its
 * original height and visibility. cancelAnimations may call finish early, and clearItemView
 * detaches the row so that finish leaves it alone.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import fr.pcsoft.wdjava.framework.ihm.display.DensityUtil;

final class SwipeOutAnimator implements Runnable
{
	final ListDragSwipeHandler handler;
	private View mItemView = null;
	private int mPosition = AdapterView.INVALID_POSITION;
	private int mOriginalHeight = 0;
	private boolean mRunning = false;

	SwipeOutAnimator(ListDragSwipeHandler p_handler,View itemView,int p_nPosition)
	{
		handler = p_handler;
		mItemView = itemView;
		mPosition = p_nPosition;
		mOriginalHeight = itemView.getHeight();
	}

	public void start()
	{
		mRunning = true;
		handler.mListView.getHandler().post(this);
	}

	public void finish()
	{
		if (mRunning)
		{
			try 
			{
				if (handler.mSavedSelector!=null)
				{
					handler.mListView.setSelector(handler.mSavedSelector);
					handler.mSavedSelector = null;
				}
				handler.mListView.removeCallbacks(this);
				if (handler.mSwipeListener!=null)
				{
					handler.mSwipeListener.onPostSwipe(mPosition);
				}
			}
			finally
			{
				// mRunning is cleared even if a callback throws, so any later finish does nothing.
				mRunning = false;
				if (mItemView!=null && 
					handler.mListView.getParent()!=null
					)
				{
					ViewGroup.LayoutParams params = mItemView.getLayoutParams();
					params.height = mOriginalHeight;
					mItemView.setLayoutParams(params);
					mItemView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public final void clearItemView()
	{
	    mItemView = null;
	}
	
	public final boolean isRunning()
	{
		return mRunning;
	}

	public void run()
	{
		// The last row is never shrunk; it finishes at once.
		if (mPosition==handler.mListView.getCount()-1)
		{
		    finish();
		}
		else 
		if (mItemView!=null && mItemView.getParent()!=null)
		{
			// Each step takes 10 dp off the row and posts itself again 5 ms later: at density 1,
			// an 80 px row shrinks in 8 steps.
			int height = Math.max(0,mItemView.getHeight()-DensityUtil.dpToPx(10));
			ViewGroup.LayoutParams params = mItemView.getLayoutParams();
			params.height = height;
			mItemView.setLayoutParams(params);
			if (height>0)
			{
				handler.mListView.getHandler().postDelayed(this,5);
			}
			else
			{
				finish();
			}
		}
	}
}
