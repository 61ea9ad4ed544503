// Stand-in for the android.support.v4 PagerAdapter, which no registry here serves: a small working
// replacement that has only the members the project calls (its tab control). Not the library's code.
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

public abstract class PagerAdapter
{
	public static final int POSITION_UNCHANGED = -1;
	public static final int POSITION_NONE = -2;

	private final DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	/** Creates the page for the position and adds its view to the container; returns the page's key object. */
	public abstract Object instantiateItem(View container, int position);

	/** Removes the page of the position from the container. */
	public abstract void destroyItem(View container, int position, Object object);

	public abstract boolean isViewFromObject(View view, Object object);

	/** New position of a page after a data change, POSITION_UNCHANGED or POSITION_NONE (page removed). */
	public int getItemPosition(Object object)
	{
		return POSITION_UNCHANGED;
	}

	public CharSequence getPageTitle(int position)
	{
		return null;
	}

	public void notifyDataSetChanged()
	{
		observable.notifyChanged();
	}

	public void registerDataSetObserver(DataSetObserver observer)
	{
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		observable.unregisterObserver(observer);
	}
}
