/*
 * Puts back the list selector saved when a swipe began and clears the saved reference, so running
 * it again does nothing.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

class SelectorRestoreRunnable implements Runnable
{
	final SwipeReturnAnimator animator;
	
	SelectorRestoreRunnable(SwipeReturnAnimator p_animator)
	{
		animator = p_animator;
	}

	@Override
	public void run()
	{
		if (animator.handler.mSavedSelector!=null)
		{
		    animator.handler.mListView.setSelector(animator.handler.mSavedSelector);
		    animator.handler.mSavedSelector = null;
		}
	}
}
