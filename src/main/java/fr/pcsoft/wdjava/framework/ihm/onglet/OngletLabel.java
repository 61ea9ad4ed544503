/*
 * TextView for one tab label of an OngletLabelBar. It takes its background image and icon
 * placement from the bar's tab control, and its text colour and border from a LafStyle. It centres
 * its top icon when it has no text, and caps its width at the bar's maxLabelWidth.
 */
package fr.pcsoft.wdjava.framework.ihm.onglet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.display.DensityUtil;
import fr.pcsoft.wdjava.framework.ihm.laf.border.LafBorder;
import fr.pcsoft.wdjava.framework.ihm.laf.color.LafColor;
import fr.pcsoft.wdjava.framework.ihm.laf.style.LafStyle;

final class OngletLabel extends TextView
{
	final OngletLabelBar owner;

	public OngletLabel(OngletLabelBar p_owner, Context context)
	{
		super(context);
		owner = p_owner;
		setGravity(Gravity.CENTER);
		String sImageFond = p_owner.onglet.getBackgroundImage();
		if (StringUtils.isEmpty(sImageFond) == false) {
			setBackgroundDrawable(ImageLoader.loadDrawable(sImageFond));
		}
		// Adds horizontal padding of 5 dp, converted to pixels for the screen density, and no
		// vertical padding.
		setPadding(DensityUtil.dpToPx(5), 0, DensityUtil.dpToPx(5), 0);
	}

	final void applyIcon(Drawable d)
	{
		// 8192 puts the icon below the text, 16384 on the left, 32768 on the right, and any other
		// value above it.
		switch (owner.onglet.getImagePosition())
		{
			case 8192:
				setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
				break;
			case 16384:
				setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
				break;
			case 32768:
				setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
				break;
			default:
				setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
				break;
		}
	}

	final void applyStyle(LafStyle style)
	{
		// Style element 2 is read as a LafColor for the text and element 4 as a LafBorder applied
		// to this view. The casts throw if the style holds other types there.
		setTextColor(((LafColor) style.getElement(2, false)).getColor());
		((LafBorder) style.getElement(4, true)).applyTo(this);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		String sText = getText().toString().trim();
		if (sText.equals(""))
		{
			// Pas de texte à afficher
			Drawable d = getCompoundDrawables()[1];// TOP
			if (d != null)
			{
				// Zero bounds keep the default drawing from painting the icon at its top position,
				// and it is drawn centred afterwards. For example, a 48-px icon in a 120×80 view
				// gets bounds (36,16)-(84,64).
				d.setBounds(0, 0, 0, 0);
				super.onDraw(canvas);
				int largeur = d.getIntrinsicWidth();
				int hauteur = d.getIntrinsicHeight();
				int deltaX = (getWidth() - largeur) / 2;
				int deltaY = (getHeight() - hauteur) / 2;
				d.setBounds(deltaX, deltaY, largeur + deltaX, hauteur + deltaY);
				d.draw(canvas);
			}
		}
		else
		{
			super.onDraw(canvas);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A cap of 0 or less means no limit. A wider result is re-measured at exactly
		// maxLabelWidth, keeping the same height spec.
		if (owner.maxLabelWidth > 0)
		{
			if (getMeasuredWidth() > owner.maxLabelWidth)
			{
				super.onMeasure(MeasureSpec.makeMeasureSpec(owner.maxLabelWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
			}
		}
	}
}
