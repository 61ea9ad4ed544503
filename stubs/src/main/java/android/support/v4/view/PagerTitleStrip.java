// Stand-in for the android.support.v4 PagerTitleStrip, which no registry here serves: a small working
// replacement that has only the members the project calls. Put in a ViewPager, it shows the titles of the
// previous, current and next pages in its three TextView children (in that order). Not the library's code.
package android.support.v4.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PagerTitleStrip extends ViewGroup
{
	final TextView mPrevText;
	final TextView mCurrText;
	final TextView mNextText;

	public PagerTitleStrip(Context context)
	{
		super(context);
		mPrevText = new TextView(context);
		mCurrText = new TextView(context);
		mNextText = new TextView(context);
		mPrevText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mCurrText.setGravity(Gravity.CENTER);
		mNextText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		addView(mPrevText);
		addView(mCurrText);
		addView(mNextText);
		setWillNotDraw(false);
	}

	void updateText(int currentItem, PagerAdapter adapter)
	{
		int count = adapter != null ? adapter.getCount() : 0;
		mPrevText.setText(currentItem >= 1 && currentItem - 1 < count ? adapter.getPageTitle(currentItem - 1) : "");
		mCurrText.setText(currentItem >= 0 && currentItem < count ? adapter.getPageTitle(currentItem) : "");
		mNextText.setText(currentItem + 1 < count ? adapter.getPageTitle(currentItem + 1) : "");
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int third = width / 3;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(third, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = Math.max(height, child.getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
		{
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int third = (r - l) / 3;
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).layout(i * third, getPaddingTop(), (i + 1) * third, b - t - getPaddingBottom());
		}
	}
}
