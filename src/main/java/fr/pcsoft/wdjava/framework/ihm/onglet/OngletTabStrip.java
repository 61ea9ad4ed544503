/*
 * PagerTabStrip for tab headers that locates its three title TextViews and attaches an
 * OngletTextWatcher to each, so icons and selection colours follow text changes. It also applies
 * the container's header background image to the labels and can paint a rectangle behind the
 * centre label. The labels are found first as the strip's first three children. Failing that, they
 * are read from PagerTitleStrip's declared fields by reflection, using the names held in
 * sTableauClefs.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.PagerTitleStrip;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.utils.ViewUtil;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.lang.reflect.Field;

class OngletTabStrip extends PagerTabStrip {
	/**
	 * Entry 0 is the log tag, and entries 1, 3 and 2 name the left, centre and right fields. All
	 * four are computed once, when the class loads.
	 */
	private static final String[] sTableauClefs = {decodeString(toCharArray("")),
			decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray(""))};

	/**
	 * The left, centre and right title views, which stay null until one of the lookups fills them.
	 */
	TextView			leftLabel	= null;
	TextView			centerLabel	= null;
	TextView			rightLabel	= null;

	/**
	 * Decides whether onDraw calls the strip's own drawing after the separator rectangle.
	 */
	private boolean	drawContent	= true;

	/**
	 * Paint for the rectangle behind the centre label. onDraw draws no rectangle while it is null.
	 */
	private Paint	separatorPaint	= null;

	final OngletPagerContainer owner;
	
	OngletTabStrip(OngletPagerContainer p_owner, Context context) {
		super(context);
		owner = p_owner;
		
		try
		{
			// On modifie la ligne de texte des onglets pour traiter l'image d'onglet
			if (getChildCount() >= 3)
			{
				// Only the first three children are examined, in the order left, centre, right. A
				// child that is not a TextView leaves its slot null.
				for (int i = 0; i < 3; i++)
				{
					View view = getChildAt(i);
					if (view != null && view instanceof TextView)
					{
						switch (i)
						{
							case 0:
								leftLabel = (( TextView) view);
								break;
							case 1:
								centerLabel = (( TextView) view);
								break;
							case 2:
								rightLabel = (( TextView) view);
								break;
						}
					}
				}
			}
			// If any slot is still null, all three are read again by reflection. On failure the
			// error is logged and construction returns early, with no watchers or background
			// attached.
			if (leftLabel == null || centerLabel == null || rightLabel == null)
			{
				// De manière directe via les champs dédiés de la classe
				try
				{
					Field field = PagerTitleStrip.class.getDeclaredField(sTableauClefs[1]);
					field.setAccessible(true);
					leftLabel = (( TextView) field.get(this));
					field = PagerTitleStrip.class.getDeclaredField(sTableauClefs[3]);
					field.setAccessible(true);
					centerLabel = (( TextView) field.get(this));
					field = PagerTitleStrip.class.getDeclaredField(sTableauClefs[2]);
					field.setAccessible(true);
					rightLabel = (( TextView) field.get(this));
				}
				catch (Exception ex)
				{
					Log2.logException(sTableauClefs[0], ex);
					return;
				}
			}

			// Each watcher is bound to its own label so it can tell the centre label from the side
			// labels.
			leftLabel.addTextChangedListener(new OngletTextWatcher(this, leftLabel));
			centerLabel.addTextChangedListener(new OngletTextWatcher(this, centerLabel));
			rightLabel.addTextChangedListener(new OngletTextWatcher(this, rightLabel));
			// Fond de l'entête des onglets
			String sImageFond = p_owner.getBackgroundImage();
			if (StringUtils.isEmpty(sImageFond) == false) {
				applyBackground(leftLabel, sImageFond);
				applyBackground(centerLabel, sImageFond);
				applyBackground(rightLabel, sImageFond);
			}
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

	private final void applyBackground(TextView view, String sBackGroundPath) {
		// Nothing changes if the image cannot be loaded. Otherwise half of tabMargin is added to
		// the left and right padding, and the view is switched to a software layer.
		Drawable d = ImageLoader.loadDrawable(sBackGroundPath);
		if (d != null) {
			view.setBackgroundDrawable(d);
			view.setPadding(view.getPaddingLeft() + OngletPagerContainer.tabMargin / 2, view.getPaddingTop(),
					view.getPaddingRight() + OngletPagerContainer.tabMargin / 2, view.getPaddingBottom());
			ViewUtil.setLayerType(view, View.LAYER_TYPE_SOFTWARE);
		}
	}
	
	/**
	 * Applies the same in-place XOR by index modulo 5 as ActivityHolder, with its own five
	 * constants, and then interns the result.
	 */
	private static String decodeString(char[] b_) {
		int i_=0;
		int l_ = b_.length;
		while (l_>i_) {
			switch (i_%5) {
				case 0:
					b_[i_] = (char)(b_[i_] ^ 55);
					break;
				case 1:
					b_[i_] = (char)(b_[i_] ^ 101);
					break;
				case 2:
					b_[i_] = (char)(b_[i_] ^ 65);
					break;
				case 3:
					b_[i_] = (char)(b_[i_] ^ 87);
					break;
				default:
					b_[i_] = (char)(b_[i_] ^ 33);
					break;
			}
			i_++;
		}
		return new String(b_).intern();
	}
	
	/**
	 * A single-character input is first XOR-ed with the constant used for index 4.
	 */
	private static char[] toCharArray(String s) {
		char[] ar = s.toCharArray();  
		if (ar.length==1) {
			ar[0] = (char) (ar[0] ^ 33);
		}
		return ar;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		if (separatorPaint != null && centerLabel != null)
		{
			// The rectangle spans the full height and extends tabMargin beyond each side of the
			// centre label. It is drawn before the strip content, so the labels stay on top.
			int top= 0;
			int bottom= getHeight();
			canvas.drawRect(centerLabel.getLeft()-OngletPagerContainer.tabMargin, top, centerLabel.getRight()+OngletPagerContainer.tabMargin, bottom, separatorPaint);
		}
		if (drawContent)
		{
			super.onDraw(canvas);
		}
	}
}
