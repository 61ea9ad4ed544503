/*
 * Drag-and-drop callbacks: onDrag may refuse a drag, onDrop gets from and to positions.
 */
package fr.pcsoft.wdjava.framework.ihm.dragswipe;

public interface DragDropListener 
{
	boolean onDrag(int p_nPosition);
	boolean onDrop(int p_nFrom,int p_nTo);
}
