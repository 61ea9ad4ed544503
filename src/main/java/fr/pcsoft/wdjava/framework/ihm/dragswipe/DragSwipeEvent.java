/*
 * Value object that is built once and only read after that. EventObject rejects a null source, so
 * a source is required. The field defaults are always overwritten by the only constructor.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import java.util.EventObject;

// Évènement transmis à onSelectionChanged (direction, position, annulation)
public class DragSwipeEvent extends EventObject
{
	private int mDirection = 0;
	private int mPosition = 0;
	private boolean mCancelled = false;
	
	public DragSwipeEvent(Object p_source,int p_nDirection,int p_nPosition,boolean p_bCancelled)
	{
		super(p_source);
		mDirection = p_nDirection;
		mPosition = p_nPosition;
		mCancelled = p_bCancelled;
	}

	public int getPosition()
	{
		return mPosition;
	}
	
	public boolean isCancelled()
	{
		return mCancelled;
	}
	
	public int getDirection()
	{
		return mDirection;
	}
}
