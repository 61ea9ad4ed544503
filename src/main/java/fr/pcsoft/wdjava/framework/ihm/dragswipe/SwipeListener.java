/*
 * Swipe callbacks: onSwipe decides whether to animate, and onPostSwipe follows the collapse.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

public interface SwipeListener 
{
	boolean onSwipe(int p_nPosition);
	void onPostSwipe(int p_nPosition);
}
