// Stand-in for the android.support.v4 PagerTabStrip, which no registry here serves: a small working
// replacement that has only the members the project calls. A PagerTitleStrip whose previous and next
// titles can be touched to go to those pages. Not the library's code.
package android.support.v4.view;

import android.content.Context;
import android.view.View;

public class PagerTabStrip extends PagerTitleStrip
{
	public PagerTabStrip(Context context)
	{
		super(context);
		mPrevText.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				changerPage(-1);
			}
		});
		mNextText.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				changerPage(1);
			}
		});
	}

	private void changerPage(int delta)
	{
		if (getParent() instanceof ViewPager)
		{
			ViewPager pager = (ViewPager) getParent();
			pager.setCurrentItem(pager.getCurrentItem() + delta);
		}
	}
}
