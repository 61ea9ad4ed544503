/*
 * Keeps one tab-strip title label in step with its text. On each change it sets the label's
 * visibility and icon and, for non-blank text, its selected state and colour from the container's
 * styles. The icon comes from the pane at the adapter's lastPosition, that is, the pane whose
 * title the adapter returned last.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.laf.color.LafColor;

class OngletTextWatcher implements TextWatcher
{
	final OngletTabStrip tabStrip;
	private TextView label= null;
	
	public OngletTextWatcher(OngletTabStrip p_tabStrip, TextView p_TextView) {
		tabStrip = p_tabStrip;
		label= p_TextView;
	}
	
	@Override
	public void afterTextChanged(Editable e)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start,
			int count,
			int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s,
			int start,
			int before,
			int count)
	{
		String sTexte = s.toString();
		
		Drawable d = null;
		// Empty text makes the label INVISIBLE, so it keeps its space, and no icon is fetched.
		if (!sTexte.equals("") != false)
		{
			// The strip's parent must be a ViewPager whose adapter is an OngletPagerAdapter,
			// otherwise these casts throw.
			OngletPagerAdapter adap = (( OngletPagerAdapter) ((ViewPager)tabStrip.getParent()).getAdapter());
			int position = adap.lastPosition;
			if (position >= 0 & position < adap.getCount())
			{
				WDVoletOnglet volet = tabStrip.owner.getModel().get(tabStrip.owner.getModel().convertIndexViewToModel(position));
				d = volet.getDrawable();
			}
			label.setVisibility(TextView.VISIBLE);
		}
		else
		{
			label.setVisibility(TextView.INVISIBLE);
		}
		// Whitespace-only text, such as the single space getPageTitle returns for an unnamed pane,
		// shows the icon alone on the left.
		if (sTexte.trim().equals("") != false)
		{
			label.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
		}
		else
		{
			// Side labels get the unselected style's colour and the centre label the selected one,
			// each taken from style element 2. The colour is left unchanged when the style is
			// null.
			if (label == tabStrip.rightLabel || label == tabStrip.leftLabel)
			{
				if (tabStrip.owner.unselectedStyle != null)
				{
					label.setTextColor(((LafColor) tabStrip.owner.unselectedStyle.getElement(2, false)).getColor());
				}
				label.setSelected(false);
			}
			else if (label == tabStrip.centerLabel)
			{
				if (tabStrip.owner.selectedStyle != null)
				{
					label.setTextColor(((LafColor) tabStrip.owner.selectedStyle.getElement(2, false)).getColor());
				}
				label.setSelected(true);
			}
			// Uses the same placement codes as OngletLabel.applyIcon: 8192 puts the icon at the
			// bottom, 16384 on the left, 32768 on the right, and anything else on top.
			switch (tabStrip.owner.getImagePosition())
			{
				case 8192:
					label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
					break;
				case 16384:
					label.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
					break;
				case 32768:
					label.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
					break;
				default:
					label.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
					break;
			}
		}
	}
}
