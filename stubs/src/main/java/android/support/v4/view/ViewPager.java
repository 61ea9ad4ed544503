// Stand-in for the android.support.v4 ViewPager, which no registry here serves: a small working
// replacement that has only the members the project calls (its tab control). It shows one page at a time
// under its title strip (a PagerTitleStrip child), switches page by setCurrentItem or by a horizontal swipe,
// and tells its OnPageChangeListener. Not the library's code.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup
{
	public interface OnPageChangeListener
	{
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	private PagerAdapter adapter = null;
	private int currentItem = 0;
	private Object currentObject = null;
	private int currentObjectPosition = -1;
	private OnPageChangeListener listener = null;
	private float downX = 0;
	private boolean dragging = false;
	private final int touchSlop;

	private final DataSetObserver observer = new DataSetObserver()
	{
		@Override
		public void onChanged()
		{
			dataSetChanged();
		}
	};

	public ViewPager(Context context)
	{
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public PagerAdapter getAdapter()
	{
		return adapter;
	}

	public void setAdapter(PagerAdapter newAdapter)
	{
		if (adapter != null)
		{
			adapter.unregisterDataSetObserver(observer);
			destroyCurrent();
		}
		adapter = newAdapter;
		currentItem = 0;
		if (adapter != null)
		{
			adapter.registerDataSetObserver(observer);
			populate();
		}
	}

	public void setOnPageChangeListener(OnPageChangeListener pageListener)
	{
		listener = pageListener;
	}

	public int getCurrentItem()
	{
		return currentItem;
	}

	public void setCurrentItem(int item)
	{
		if (adapter == null || adapter.getCount() == 0)
		{
			return;
		}
		int position = Math.max(0, Math.min(item, adapter.getCount() - 1));
		if (position == currentItem && currentObject != null)
		{
			return;
		}
		currentItem = position;
		populate();
		if (listener != null)
		{
			listener.onPageSelected(position);
		}
	}

	private void destroyCurrent()
	{
		if (currentObject != null)
		{
			adapter.destroyItem(this, currentObjectPosition, currentObject);
			currentObject = null;
			currentObjectPosition = -1;
		}
	}

	/** Shows the page of currentItem (only that page exists) and updates the title strips. */
	void populate()
	{
		int count = adapter.getCount();
		currentItem = Math.max(0, Math.min(currentItem, count - 1));
		if (currentObject != null && currentObjectPosition != currentItem)
		{
			destroyCurrent();
		}
		if (currentObject == null && count > 0)
		{
			currentObject = adapter.instantiateItem(this, currentItem);
			currentObjectPosition = currentItem;
		}
		for (int i = 0; i < getChildCount(); i++)
		{
			if (getChildAt(i) instanceof PagerTitleStrip)
			{
				((PagerTitleStrip) getChildAt(i)).updateText(currentItem, adapter);
			}
		}
		requestLayout();
		invalidate();
	}

	void dataSetChanged()
	{
		if (currentObject != null)
		{
			int position = adapter.getItemPosition(currentObject);
			if (position == PagerAdapter.POSITION_NONE)
			{
				destroyCurrent();
			}
			else if (position != PagerAdapter.POSITION_UNCHANGED)
			{
				currentItem = position;
				currentObjectPosition = position;
			}
		}
		populate();
	}

	private boolean isDecor(View child)
	{
		return child instanceof PagerTitleStrip;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int decorHeight = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (isDecor(child))
			{
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
				decorHeight += child.getMeasuredHeight();
			}
		}
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (!isDecor(child))
			{
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, height - decorHeight), MeasureSpec.EXACTLY));
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int top = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (isDecor(child))
			{
				child.layout(0, top, r - l, top + child.getMeasuredHeight());
				top += child.getMeasuredHeight();
			}
		}
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (!isDecor(child))
			{
				child.layout(0, top, r - l, b - t);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				dragging = Math.abs(event.getX() - downX) > touchSlop;
				break;
			default:
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				return true;
			case MotionEvent.ACTION_UP:
				float dx = event.getX() - downX;
				if (Math.abs(dx) > getWidth() / 3)
				{
					setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
				}
				dragging = false;
				return true;
			default:
				return true;
		}
	}
}
