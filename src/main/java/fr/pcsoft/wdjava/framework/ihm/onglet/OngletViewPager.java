/*
 * ViewPager that handles swipe touches only while it is enabled and bit 0 of the container's flags
 * is set. Otherwise it neither intercepts nor consumes touches, so they stay with its children or
 * pass up to its parent.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

class OngletViewPager extends ViewPager
{
	final OngletPagerContainer owner;
	
	OngletViewPager(OngletPagerContainer p_owner, Context context) {
		super(context);
		owner = p_owner;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (isEnabled() == false || (owner.flags & 1) == 0)
		{
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (isEnabled() == false || (owner.flags & 1) == 0)
		{
			return false;
		}
		return super.onTouchEvent(event);
	}
}
