/*
 * Tab strip that ignores the height it is offered and always measures to the container's header
 * height, keeping the width spec it is given.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.content.Context;

class OngletTabStripMeasured extends OngletTabStrip
{
	final OngletPagerContainer owner;
	
	OngletTabStripMeasured(OngletPagerContainer p_owner, Context context)
	{
		super(p_owner, context);
		owner = p_owner;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(owner.getHeaderHeight(), MeasureSpec.EXACTLY));
	}
}
