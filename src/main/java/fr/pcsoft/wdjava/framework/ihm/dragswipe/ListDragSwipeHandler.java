/*
 * Runs two row gestures on an AbsListView from touch events: drag-and-drop reordering started from
 * a grip strip at one edge, and a horizontal swipe started anywhere else. Both copy the touched
 * row into a bitmap held in a separate WindowManager window (mDragImage), which follows the finger
 * while mState holds the active gesture. Drag-and-drop resizes visible rows to open a gap, scrolls
 * near the edges and calls onDrop on release. A swipe hands off either to SwipeDirectionRunnable
 * or to SwipeReturnAnimator. removeDragImage ends every gesture, and release must be the last
 * call.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher;
import fr.pcsoft.wdjava.framework.ihm.CustomDrawView;
import fr.pcsoft.wdjava.framework.ihm.display.DensityUtil;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.lang.reflect.Method;

public class ListDragSwipeHandler
{
	public static final byte GESTURE_DND = 1;
	public static final byte GESTURE_SWIPE = 2;
	public static final byte DND_GRIP_LEFT = 1;
	public static final byte DND_GRIP_RIGHT = 2;

	/**
	 * Filled once in the static block: index 0 names the reflected method, 1 and 2 are exception
	 * log texts, 3 names the service for getWindowManager, and 4 is logged after the snapshot.
	 */
	private static final String[] encodedStrings = new String[5];
	/**
	 * Auto-scroll steps of 4 dp and 16 dp and a grip strip 20 dp wide, converted to pixels once
	 * when the class loads.
	 */
	private static final int sTinyStep;
	private static final int sSmallStep;
	private static final int sHandleSize;

	AbsListView mListView = null;
	private int mItemHeight = 0;
	/**
	 * Adapter positions of the dragged row and of the current drop target, each -1 when no drag is
	 * active.
	 */
	private int mDragPosition = -1;
	private int mDropPosition = -1;

	/**
	 * Largest swipe distance reached in the current swipe; it is reset on each swipe ACTION_DOWN.
	 */
	private int mMaxOffset = 0;
	boolean mAnimateOnRelease = false;
	/**
	 * Touch point relative to the touched row's top-left corner at ACTION_DOWN, so the image keeps
	 * the same offset under the finger.
	 */
	private int mTouchOffsetY = 0;
	int mTouchOffsetX = 0;
	/**
	 * Row top at ACTION_DOWN; a swipe starts only if the row is still there, so scrolling the list
	 * does not start one.
	 */
	private int mItemTop = 0;
	/**
	 * Raw minus list-local coordinate at ACTION_DOWN, which is the list's origin on screen; adding
	 * it turns local touch coordinates into window positions.
	 */
	int mWindowOffsetX = 0;
	private int mRawOffsetY = 0;
	/**
	 * Auto-scroll zones during a drag: the list scrolls up above mTopBound and down below
	 * mBottomBound.
	 */
	private int mTopBound = 0;
	private int mBottomBound = 0;
	ImageView mDragImage = null;
	WindowManager.LayoutParams mDragLayoutParams = null;
	private Rect mTempRect = new Rect();
	byte mState = 0;
	/**
	 * Holds the list selector while the transparent one is shown during a swipe;
	 * SelectorRestoreRunnable or SwipeOutAnimator.finish puts it back.
	 */
	Drawable mSavedSelector = null;
	private Drawable mTransparentSelector = null;
	private Method mHiddenMethod = null;

	SwipeOutAnimator mDropAnimator = null;
	SwipeReturnAnimator mReturnAnimator = null;
	private Paint mGripPaint = null;
	/**
	 * Chooses the grip edge: GESTURE_DND puts the drag grip on the left and GESTURE_SWIPE on the
	 * right, both in onTouchEvent and in drawGripLines.
	 */
	private byte mGestureType = GESTURE_DND;
	private DragDropListener mDragDropListener = null;
	SwipeListener mSwipeListener = null;
	int mSwipePosition = -1;

	private WindowManager mWindowManager;

	public ListDragSwipeHandler(AbsListView p_listView,int p_nItemHeight)
	{
		mListView = p_listView;
		mItemHeight = p_nItemHeight;
	}

	/**
	 * Both arguments are list-local touch coordinates. In a drag, the row top (y minus
	 * mTouchOffsetY) is kept inside the list: with a list 800 px high and an image 100 px high, y
	 * 780 with offset 70 gives 710, which is clamped to 700 before mRawOffsetY is added.
	 */
	void moveDragImage(int rawX,int rawY)
	{
		if (mState==GESTURE_DND)
		{
			mDragLayoutParams.y = Math.min(Math.max(0,rawY-mTouchOffsetY)+mRawOffsetY,mRawOffsetY+mListView.getHeight()-mDragImage.getHeight());
		}
		else 
		if (mState==GESTURE_SWIPE)
		{
			final int _distance = rawX-mTouchOffsetX;
			mDragLayoutParams.x = mWindowOffsetX + _distance;
			// Alpha fades linearly to 0 at two thirds of the width: width 600 gives threshold 400,
			// so a 100 px swipe gives 255*300/400 = 191. Alpha is left alone while the return
			// animation runs.
			final int threshold = mListView.getWidth()*2/3;
			if (threshold>0 && (mReturnAnimator==null || !mReturnAnimator.isRunning()))
			{
				int alpha = (int)Math.max(0.0,Math.min(255,(((double)(threshold-Math.abs(_distance))/(double)threshold) * 255.0)));
				mDragImage.setAlpha(alpha);
			}
		}
		
		WindowManager _wm = getWindowManager();
		if (_wm!=null && mDragImage.getParent()!=null)
		{
			_wm.updateViewLayout(mDragImage,mDragLayoutParams);
		}
	}

	/**
	 * Copies p_item into a bitmap inside a DragImageView and sets up top-left window params at the
	 * list's visible left edge. mState must already be set, because it selects y, the flags and
	 * the alpha. p_bEnableDrag adds the window at once; a swipe adds it later in ACTION_MOVE.
	 */
	private final void createDragImage(View p_item,boolean p_bEnableDrag)
	{
		Bitmap bitmap = null;
		if (p_item instanceof CustomDrawView)
		{
			final int width = p_item.getWidth();
			final int height = p_item.getHeight();
			if (width>0 && height>0)
			{
				bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
				p_item.draw(new Canvas(bitmap));
			}
		}
		else
		{
			final boolean cacheEnabled = p_item.isDrawingCacheEnabled();
			p_item.setDrawingCacheEnabled(true);
			try
			{
				p_item.destroyDrawingCache();
				bitmap = Bitmap.createBitmap(p_item.getDrawingCache());
			} 
			finally
			{
				p_item.setDrawingCacheEnabled(cacheEnabled);
			}
		}
		Log2.logMessage(bitmap!=null,encodedStrings[4]);

		mListView.getGlobalVisibleRect(mTempRect,null);
		
		mDragImage = new DragImageView(this,ActivityHolder.getActivity());
		if (bitmap!=null)
		{
			mDragImage.setImageBitmap(bitmap);
		}
		mDragLayoutParams = new WindowManager.LayoutParams();
		mDragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		mDragLayoutParams.x = mTempRect.left;
		mDragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mDragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mDragLayoutParams.format = PixelFormat.TRANSLUCENT;
		mDragLayoutParams.windowAnimations = 0;

		if (mState==GESTURE_SWIPE)
		{
			// The swipe window lacks FLAG_LAYOUT_IN_SCREEN, so its y is reduced by the top of the
			// visible display frame. The drag window sets that flag and keeps screen y.
			p_item.getWindowVisibleDisplayFrame(mTempRect);
			mDragLayoutParams.y = p_item.getTop()+mRawOffsetY-mTempRect.top;
			mDragLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		}
		else 
		if (mState==GESTURE_DND)
		{
			mDragLayoutParams.y = p_item.getTop()+mRawOffsetY;
			mDragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE|WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			mDragImage.setAlpha(128);
		}
		mDragImage.setLayoutParams(mDragLayoutParams);
		
		if (p_bEnableDrag)
		{
			WindowManager windowManager = getWindowManager();
			if (windowManager!=null)
			{
				windowManager.addView(mDragImage,mDragLayoutParams);
			}
		}
	}

	/**
	 * Returns the adapter position of the child whose hit rect contains the list-local point, or
	 * -1. Children are scanned from last to first, so where rects overlap the later child wins.
	 */
	private int findChildAt(int p_nX,int p_nY)
	{
		int returnedChild = -1;
		for (int child=mListView.getChildCount()-1;child>=0;--child)
		{
			final View view = mListView.getChildAt(child);
			view.getHitRect(mTempRect);
			if (mTempRect.contains(p_nX,p_nY))
			{
				returnedChild = mListView.getFirstVisiblePosition()+child;
				break;
			}
		}
		return returnedChild;
	}

	/**
	 * Probes half a row above the dragged image's top. A hit at or above the dragged row gives the
	 * position after it, and a hit below gives the hit itself. With no hit, a point above the list
	 * gives 0 and anywhere else gives -1. Example: mItemHeight 100, offset 40 and y 340 probe at
	 * 200; if position 2 is there and the drag began at 5, the result is 3.
	 */
	private int findDropPosition(int p_nX,int p_nY)
	{
		int found;
		int padded = p_nY-mTouchOffsetY-mItemHeight/2;
		if ((found = findChildAt(p_nX,padded))>=0)
		{
			if (found<=mDragPosition)
			{
				return found+1;
			}
		}
		else
		if (padded<0)
		{
			return 0;
		}
		return found;
	}
	
	static
	{
		sTinyStep = DensityUtil.dpToPx(4);
		sSmallStep = DensityUtil.dpToPx(16);
		sHandleSize = DensityUtil.dpToPx(20);
		
		encodedStrings[0] = decryptString(prepareChars(""));
		encodedStrings[1] = decryptString(prepareChars(""));
		encodedStrings[2] = decryptString(prepareChars(""));
		encodedStrings[3] = decryptString(prepareChars(""));
		encodedStrings[4] = decryptString(prepareChars(""));
	}

	/**
	 * Fetched lazily from the current activity and cached; removeDragImage clears the cache, so
	 * the next gesture fetches it again.
	 */
	private final WindowManager getWindowManager()
	{
		if (mWindowManager==null)
		{
			mWindowManager = (WindowManager)ActivityHolder.getActivity().getSystemService(encodedStrings[3]);
		}
		return mWindowManager;		
	}

	/**
	 * Resets the state and positions first, even when there is no image. It then detaches and
	 * recycles the snapshot bitmap, and removes the window only if the image is attached.
	 */
	final void removeDragImage()
	{
		mState = 0;
		mDropPosition = -1;
		mDragPosition = -1;
		mSwipePosition = -1;
		
		if (mDragImage!=null)
		{
			Drawable drawable = mDragImage.getDrawable();
			if (drawable!=null && drawable instanceof BitmapDrawable)
			{
				drawable.setCallback(null);
				mDragImage.unscheduleDrawable(drawable);
				Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
				if (bitmap!=null)
				{
					bitmap.recycle();
				}
			}

			WindowManager windowManager = getWindowManager();
			if (windowManager!=null)
			{
				if (mDragImage.getParent()!=null)
				{
					windowManager.removeView(mDragImage);
				}
				mDragImage.setImageDrawable(null);
				mDragImage = null;
				this.mWindowManager = null;
				mDragLayoutParams = null;
			}
		}
	}

	// Appel par réflexion d'une méthode non publique d'AbsListView
	private final void invokeHiddenMethod()
	{
		// A failed lookup leaves mHiddenMethod null and returns, so the next call looks it up
		// again; a failed invoke is only logged.
		if (mHiddenMethod==null)
		{
	        try
			{
	        	mHiddenMethod = AbsListView.class.getDeclaredMethod(encodedStrings[0]);
	            mHiddenMethod.setAccessible(true);
	        } 
	        catch (Exception p_e)
			{
	        	Log2.logException(encodedStrings[2],p_e);
	        	return;
			}
		}
		if (mHiddenMethod!=null)
		{
			try
			{
				mHiddenMethod.invoke(mListView);
			}
			catch (Exception p_e)
			{
				Log2.logException(encodedStrings[1],p_e);
			}
		}
	}

	/**
	 * XORs each char in place with one of five fixed keys chosen by its index modulo 5, so the
	 * input array itself changes; the result is interned.
	 */
	private static String decryptString(char[] p_chars) 
	{
		final int namelen = p_chars.length;
		for (int nIdx = 0;namelen>nIdx;nIdx++)
		{
			char prevChar = p_chars[nIdx];
			char keyChar;
			switch(nIdx%5)
			{
				case 0:
					keyChar = (char)14;
					break;

				case 1:
					keyChar = (char)102;
					break;

				case 2:
					keyChar = (char)97;
					break;

				case 3:
					keyChar = (char)77;
					break;
					
				default:
					keyChar = (char)38;
					break;
			}
			p_chars[nIdx] = (char)(keyChar ^ prevChar);			
		}		
		return new String(p_chars).intern();		
	}
	
	private static char[] prepareChars(String qElem)
	{
		char[] elemChars = qElem.toCharArray();
		if (elemChars.length==1)
		{
			elemChars[0] ^= 38;
		}
		return elemChars;
	}

	/**
	 * Removes pending animator callbacks and drops every reference. mListView is null afterwards,
	 * so no method that uses the list may be called again.
	 */
	public final void release()
	{
		removeDragImage();
		mDragDropListener = null;
		mDragImage = null;
		mDragLayoutParams = null;
		mWindowManager = null;
		mTempRect = null;
		mSavedSelector = null;
		mTransparentSelector = null;
		if (mDropAnimator!=null)
		{
			mListView.removeCallbacks(mDropAnimator);
			mDropAnimator.clearItemView();
			mDropAnimator = null;
		}
		if (mReturnAnimator!=null)
		{
			mListView.removeCallbacks(mReturnAnimator);
			mReturnAnimator.clearItemView();
			mReturnAnimator = null;
		}
		mListView = null;
		mGripPaint = null;
		mHiddenMethod = null;
	}

	public final void setItemHeight(int p_nValue)
	{
		mItemHeight = p_nValue;
	}

	/**
	 * Draws two columns of squares in a strip sHandleSize wide, at the edge onTouchEvent tests.
	 * With a 20 px strip the step is 4 px, so a 48 px row gets squares at y 12, 20 and 28, and the
	 * loop stops before 36. Rows narrower than two strips get no grip.
	 */
	public final void drawGripLines(Canvas canvas,int p_nWidth,int p_nHeight)
	{
		if (p_nWidth>=(2*sHandleSize))
		{
			if (mGripPaint==null)
			{
				mGripPaint = new Paint();
				mGripPaint.setColor(Color.GRAY);
				mGripPaint.setAlpha(96);
			}
			
			int xs = (mGestureType==GESTURE_SWIPE)?(p_nWidth-sHandleSize):0;
			int step = sHandleSize/5;
			for (int y = 3*step;y<p_nHeight-(3*step);y+=2*step)
			{
				canvas.drawRect(xs+step,y,xs+(2*step),y+step,mGripPaint);
				canvas.drawRect(xs+(3*step),y,xs+(4*step),y+step,mGripPaint);
			}
		}
	}

	public final void setSwipeListener(SwipeListener p_swipeListener)
	{
		mSwipeListener = p_swipeListener;
	}

	public final void setDragDropListener(DragDropListener p_dragDropListener)
	{
		mDragDropListener = p_dragDropListener;
	}

	public final void setAnimateOnRelease(boolean p_bAnimate)
	{
		mAnimateOnRelease = p_bAnimate;
	}

	public boolean onTouchEvent(MotionEvent p_motionEvent)
	{
		final int x = (int)p_motionEvent.getX();
		final int y = (int)p_motionEvent.getY();
		final int action = p_motionEvent.getAction();
		
		switch (action & MotionEvent.ACTION_MASK)
		{
	    case MotionEvent.ACTION_DOWN:
	        cancelAnimations();
	        if (mState!=0)
	        {
	            removeDragImage();
	        }
	        if (mDragDropListener!=null || mSwipeListener!=null)
	        {
                int position = mListView.pointToPosition(x,y);
				if (position==AdapterView.INVALID_POSITION)
				{
				    return false;
			    }

			    View item = mListView.getChildAt(position-mListView.getFirstVisiblePosition());
			    mTouchOffsetY = y-item.getTop();
			    mTouchOffsetX = x-item.getLeft();
			    mWindowOffsetX = (int)p_motionEvent.getRawX()-x;
			    mRawOffsetY = (int)p_motionEvent.getRawY()-y;
			    mItemTop = item.getTop();

				// A drag starts only inside the grip strip; a touch anywhere else prepares a swipe
				// if a swipe listener is set, and that swipe path does not report the down as
				// consumed.
				if (mDragDropListener!=null &&
					((mGestureType==GESTURE_DND && mTouchOffsetX<=sHandleSize) ||
					(mGestureType==GESTURE_SWIPE && mTouchOffsetX>=item.getWidth()-sHandleSize))
					)
				{
					mState = GESTURE_DND;
					mDragPosition = position;
					if (!mDragDropListener.onDrag(mDragPosition))
					{
					    return false;
					}
					createDragImage(item,true);

					final float scaledTouchSlop = DensityUtil.dpToPx(ViewConfiguration.getTouchSlop());
					final int listHeight = mListView.getHeight();
					// The bounds start at least one touch slop away from the finger, so a drag
					// begun near an edge does not scroll at once: a 900 px list, y 100 and slop 16
					// give a top bound of 84 instead of 300.
					mTopBound = (int)Math.min(y-scaledTouchSlop,listHeight/3);
					mBottomBound = (int)Math.max(y+scaledTouchSlop,listHeight*2/3);

					return true;
				}
				else
				if (mSwipeListener!=null)
				{
					mState = GESTURE_SWIPE;
					mSwipePosition = position;
		            mMaxOffset = 0;
					createDragImage(item,false);
				}
	        }
			break;

	    case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		    if (mState>0 && mDragImage!=null)
		    {
	            if (mState==GESTURE_DND)
		        {
		            mDragImage.setVisibility(View.INVISIBLE);
		            if (mDragDropListener!=null && mDragPosition>=0 && mDragPosition<mListView.getCount() &&
		            	mDropPosition>=0 && mDropPosition<mListView.getCount())
		            {
		                mDragDropListener.onDrop(mDragPosition,mDropPosition);
		            }
		            removeDragImage();
					// Restores every child's height and visibility. When there is no child at
					// index i, the hidden method runs and the loop ends only if there is still
					// none.
					int i = 0;
					for (;;)
					{
						View itemView = mListView.getChildAt(i);
						if (itemView==null)
						{
							invokeHiddenMethod();
							itemView = mListView.getChildAt(i);
							if (itemView==null)
							{
								return true;
							}
						}
						ViewGroup.LayoutParams params = itemView.getLayoutParams();
						params.height = mItemHeight;
						itemView.setLayoutParams(params);
						itemView.setVisibility(View.VISIBLE);
						++i;
					}
				}
	            else 
	            if (mState==GESTURE_SWIPE && mSwipePosition>=0 && mSwipePosition<mListView.getCount())
	            {
	                View itemView = mListView.getChildAt(mSwipePosition-mListView.getFirstVisiblePosition());
	                if (itemView!=null)
                    {
	                    // The swipe counts only past half the list width, so width 600 needs more
	                    // than 300 px; direction is 1 when the image sits right of its start. A
	                    // shorter swipe slides the image back.
	                    if (mDragImage!=null && getSwipeDistance()>(mListView.getWidth()/2))
	                    {
	                        // 1 : vers la droite, 2 : vers la gauche
	                        final int direction = (mDragLayoutParams.x>mWindowOffsetX)?1:2;
		                    cancelAnimations();
	                        UiThreadDispatcher.post(new SwipeDirectionRunnable(this,direction,itemView));
		    	    		break;
	                    }
	                    else
	                    if (itemView!=null && itemView.getParent()!=null)
	                    {
	                        mReturnAnimator = new SwipeReturnAnimator(this,itemView);
	                        mReturnAnimator.start();
	                    }
                    }
	            }
		    }
		    break;

	    case MotionEvent.ACTION_MOVE:
	    	if (mDragImage!=null && mState>0)
	    	{
		    	boolean enabled = false;
		    	if (mState==GESTURE_DND)
		    	{
			        moveDragImage(x,y);	
			        // The target is recomputed on every move, but rows are resized only when it
			        // changes and is not the last position.
			        int dropPosition = findDropPosition(0,y);
					if (dropPosition>=0)
					{
						if (dropPosition!=mDropPosition)
						{
							mDropPosition = dropPosition;
							if (mDropPosition<mListView.getCount()-1)
							{
								// Ligne agrandie pour montrer l'emplacement de dépôt
								int expandedChild = mDropPosition-mListView.getFirstVisiblePosition();
								// The dragged row still holds a slot above a lower target, so the
								// gap is one child further down: with first visible 0, drag 2 and
								// drop 4, child 5 is doubled.
								if (mDropPosition>mDragPosition)
								{
									expandedChild++;
								}
								View draggedView = mListView.getChildAt(mDragPosition-mListView.getFirstVisiblePosition());
								final int childCount = mListView.getChildCount();
								for (int child=0;child<childCount;child++)
								{
									View itemView = mListView.getChildAt(child);
									int itemHeight = mItemHeight;
									int visibility = View.VISIBLE;
									// When the target is the dragged row itself, the row stays
									// full height but invisible; for any other target it collapses
									// to 1 px.
									if (itemView.equals(draggedView))
									{
										if (mDropPosition==mDragPosition)
										{
											visibility = View.INVISIBLE;
										}
										else
										{
											itemHeight = 1;
										}
									}
									else
									if (child==expandedChild && mDropPosition<mListView.getCount()-1)
									{
										itemHeight *= 2;
									}
									ViewGroup.LayoutParams params = itemView.getLayoutParams();
									params.height = itemHeight;
									itemView.setLayoutParams(params);
									itemView.setVisibility(visibility);
								}
								invokeHiddenMethod();
							}
						}

					    final int listHeight = mListView.getHeight();
					    if (y>=listHeight/3)
					    {
					        mTopBound = listHeight/3;
					    }
					    if (y<=listHeight*2/3)
					    {
					        mBottomBound = listHeight*2/3;
					    }
					    // Past a bound the list scrolls 4 dp per move, or 16 dp beyond the middle
					    // of the zone: a 900 px list with its bottom bound at 600 scrolls 4 dp at
					    // y 700 and 16 dp at y 800.
					    int nScrollStep = 0;
					    if (y>mBottomBound)
					    {
					        nScrollStep = (y>(mBottomBound+listHeight)/2)?sSmallStep:sTinyStep;
					    }
					    else 
					    if (y<mTopBound)
					    {
					        nScrollStep = (y<(mTopBound/2))?-sSmallStep:-sTinyStep;
					    }
					    
					    if (nScrollStep!=0)
					    {
							int position = mListView.pointToPosition(0,listHeight/2);
							if (position==AdapterView.INVALID_POSITION)
							{
							    return true;
						    }
	
							// Scrolls by moving the middle row's top against the step. Downward
							// scrolling happens only while rows remain below, upward always, and
							// only for a ListView.
							if ((nScrollStep<0 || mListView.getFirstVisiblePosition()+
								mListView.getChildCount()<mListView.getCount()) &&
								mListView instanceof ListView)
							{
							    View item = mListView.getChildAt(position-mListView.getFirstVisiblePosition());
							    if (item!=null)
							    {
							        ((ListView)mListView).setSelectionFromTop(position,item.getTop()-(nScrollStep));
							    }
							}
							
							return true;
					    }
					}
					return true;
		    	}
				if (mState==GESTURE_SWIPE && mSwipePosition>=0)
				{
				    // The swipe window appears only after a mostly horizontal move: more than
				    // twice the scaled touch slop sideways, less than that vertically, and with
				    // the row not scrolled.
				    if (mDragImage.getParent()==null)
				    {
				        View srcView = mListView.getChildAt(mSwipePosition-mListView.getFirstVisiblePosition());
				        if (srcView!=null && 
				            Math.abs(x-srcView.getLeft()-mTouchOffsetX)>(DensityUtil.ms_nScaledTouchSlop*2) &&
				            Math.abs(y-srcView.getTop()-mTouchOffsetY)<(DensityUtil.ms_nScaledTouchSlop*2) &&
				            mItemTop==srcView.getTop()
				            )
				        {
				            enabled = true;
				            if (srcView.getVisibility()==View.VISIBLE)
				            {
				                srcView.setVisibility(View.INVISIBLE);
				            }
				            WindowManager windowManager = getWindowManager();
				            if (windowManager!=null)
				            {
				                windowManager.addView(mDragImage,mDragLayoutParams);
				            }
		        	        if (mTransparentSelector==null)
		        	        {
		    					mTransparentSelector = new ColorDrawable(Color.TRANSPARENT);
		        	        }
			    			Drawable current = mListView.getSelector();
		        	        if (current!=mTransparentSelector)
		        	        {
				                mSavedSelector = current;
				    			mListView.setSelector(mTransparentSelector);
				    		}
				        }
				    }
				    else
				    {
				        enabled = true;
				    }
					
				    if (enabled)
				    {			    
	                   moveDragImage(x,y);
	                   mMaxOffset = Math.max(mMaxOffset,getSwipeDistance());
		    	       return true;
				    }
				}
	    	}
	    	break;
		}
		return false;
	}

	public final DragDropListener getDragDropListener()
	{
		return mDragDropListener;
	}

	public final void setGestureType(int p_nType)
	{
		if (p_nType>=GESTURE_DND && p_nType<=GESTURE_SWIPE)
		{
			mGestureType = (byte)p_nType;
		}
	}

	public final boolean isAnimateOnRelease()
	{
		return mAnimateOnRelease;
	}

	public final boolean isAnimating()
	{
		return (mDropAnimator!=null && mDropAnimator.isRunning()) || 
				(mReturnAnimator!=null && mReturnAnimator.isRunning());
	}

	/**
	 * Valid only while mDragLayoutParams exists; it is the absolute horizontal offset of the image
	 * from its start.
	 */
	public final int getSwipeDistance()
	{
		return Math.abs(mDragLayoutParams.x-mWindowOffsetX);
	}

	public final int getSwipingPosition()
	{
		return (mState==GESTURE_SWIPE)?mSwipePosition:-1;
	}

	public final SwipeListener getSwipeListener()
	{
		return mSwipeListener;
	}

	/**
	 * finish on the collapse animator still calls onPostSwipe and restores the row; stop on the
	 * return animator removes the image.
	 */
	public final void cancelAnimations()
	{
		if (mDropAnimator!=null)
		{
			mDropAnimator.finish();
			mDropAnimator.clearItemView();
			mDropAnimator = null;
		}
		if (mReturnAnimator!=null)
		{
			mReturnAnimator.stop();
			mReturnAnimator.clearItemView();
			mReturnAnimator = null;
		}
	}

	public final int getState()
	{
		return mState;
	}

	public final int getMaxOffset()
	{
		return mMaxOffset;
	}
}
