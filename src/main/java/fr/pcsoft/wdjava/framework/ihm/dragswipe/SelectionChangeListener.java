package fr.pcsoft.wdjava.framework.ihm.dragswipe;

import java.util.EventListener;

// Implémenté par les entités Java intéressées à recevoir des évennements de sélection
public interface SelectionChangeListener extends EventListener
{
	void onSelectionChanged(DragSwipeEvent p_event);
}
