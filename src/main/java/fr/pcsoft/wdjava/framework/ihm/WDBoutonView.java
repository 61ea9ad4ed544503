package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import fr.pcsoft.wdjava.framework.ihm.style.Alignements;

class WDBoutonView extends Button
{
	private final WDBouton bouton;

	WDBoutonView(final WDBouton _bouton, final Context _context)
	{
		super(_context);
		bouton = _bouton;
	}

	@Override
	protected int[] onCreateDrawableState(final int extraSpace)
	{
		if (bouton != null && bouton.modeInterrupteur && bouton.enfonce && isEnabled())
		{
			return PRESSED_ENABLED_FOCUSED_SELECTED_WINDOW_FOCUSED_STATE_SET;
		}
		return super.onCreateDrawableState(extraSpace);
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
		if (bouton == null)
		{
			// appelé par le constructeur de Button, avant que le bouton soit connu
			return;
		}
		boolean redraw;
		if (bouton.image != null)
		{
			bouton.image.setState(getDrawableState());
			redraw = true;
		}
		else
		{
			redraw = getBackground() == null && bouton.fondEnfonce != null;
		}

		if (redraw && bouton.vueBouton != null)
		{
			bouton.vueBouton.invalidate();
		}
	}

	@Override
	protected void onDraw(final Canvas _canvas)
	{
		if (getBackground() == null)
		{
			if (bouton.fondNormal != null)
			{
				if (isPressed() || bouton.enfonce)
				{
					if (bouton.fondEnfonce != null)
					{
						bouton.fondEnfonce.dessiner(_canvas, this, null);
					}
				}
				else
				{
					bouton.fondNormal.dessiner(_canvas, this, null);
				}
			}
		}

		if (bouton.image == null)
		{
			super.onDraw(_canvas);
		}
		else
		{
			final byte alignement = Alignements.extraireAlignement(bouton.alignementImage, 16);

			drawAligned(_canvas, bouton.image, alignement);

			// 3 : à gauche, 5 : à droite
			if (alignement == 3
				|| alignement == 5)
			{
				int translateX = 0;
				if ((bouton.vueBouton.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
				{
					translateX = (alignement == 5 ? -1 : 1)
						* (bouton.image.getBounds().width() / 2);
				}
				else if ((bouton.vueBouton.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
					&& alignement == 3)
				{
					translateX = bouton.image.getBounds().width() + 3;//le 3 c'est pour avoir un espace séparateur
				}
				else if ((bouton.vueBouton.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT
					&& alignement == 5)
				{
					translateX = -(bouton.image.getBounds().width() + 3);//le 3 c'est pour avoir un espace séparateur
				}

				if (translateX != 0)
				{
					_canvas.save();
					try
					{
						_canvas.translate(translateX, 0);
						super.onDraw(_canvas);
					}
					finally
					{
						_canvas.restore();
					}
					return;
				}
			}
			super.onDraw(_canvas);
		}

	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event)
	{
		// dans l'état 1, le bouton ne traite pas les évènements
		return bouton._getEtat() != 1
			&& super.dispatchTouchEvent(event);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// dans l'état 1, le bouton ne traite pas les évènements
		return bouton._getEtat() != 1
			&& super.dispatchKeyEvent(event);
	}

	/**
	 * Dessine le dessin associé à une image au bord du canvas
	 * 
	 * @param _canvas
	 *           Le canvas du dessin
	 * @param _drawable
	 *           Le dessin à afficher
	 * @param _alignement
	 *           L'alignement utilisé
	 */
	private void drawAligned(final Canvas _canvas, final Drawable _drawable, final byte _alignement)
	{
		final int compPaddingTop = getCompoundPaddingTop();
		final int compPaddingLeft = getCompoundPaddingLeft();
		final int compPaddingRight = getCompoundPaddingRight();
		final int compPaddingBottom = getCompoundPaddingBottom();

		final int leftPadding = getPaddingLeft();

		final int scrollX = getScrollX();
		final int scrollY = getScrollY();
		final int right = getRight();
		final int left = getLeft();
		final int bottom = getBottom();
		final int top = getTop();

		final int height = (bottom - top) - compPaddingBottom - compPaddingTop;
		final int width = (right - left) - compPaddingRight - compPaddingLeft;

		// sans libellé affiché, l'image est centrée
		final int alignement = bouton.libelleVisible && !bouton.libelle.equals("") ? _alignement
			: 4;

		_canvas.save();
		try
		{
			switch (alignement)
			{
				case 3: // gauche
					// on translate le calque aux bonnes positions
					_canvas.translate(
						scrollX + leftPadding,
						scrollY + compPaddingTop
							+ (height - _drawable.getBounds().height()) / 2);
					break;

				case 1: // haut
					_canvas.translate(
						scrollX + compPaddingLeft + (width - _drawable.getBounds().width()) / 2,
						scrollY + getPaddingTop());
					break;

				case 5: // droite
					// on translate le calque aux bonnes positions
					_canvas.translate((scrollX + right - left) - getPaddingRight() - _drawable.getBounds().width(),
						scrollY + compPaddingTop + ((height - _drawable.getBounds().height()) / 2));
					break;

				case 7: // bas
					// on translate le calque aux bonnes positions
					_canvas.translate(
						scrollX + compPaddingLeft + (width - _drawable.getBounds().width()) / 2,
						scrollY + (bottom - top) - getPaddingBottom() - _drawable.getBounds().height());
					break;

				default:
					// on translate le calque aux bonnes positions
					_canvas.translate(
						scrollX + compPaddingLeft + (width - _drawable.getBounds().width()) / 2,
						scrollY + compPaddingTop + (height - _drawable.getBounds().height()) / 2);
					break;
			}
			_drawable.draw(_canvas);
		}
		finally
		{
			_canvas.restore();
		}
	}
}
