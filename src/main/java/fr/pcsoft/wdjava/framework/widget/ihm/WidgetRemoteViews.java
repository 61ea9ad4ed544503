/*
 * Component contract that exposes an Android RemoteViews, its widget provider class and a view id.
 */
package fr.pcsoft.wdjava.framework.widget.ihm;

import android.widget.RemoteViews;

import fr.pcsoft.wdjava.framework.ihm.Composant;

public interface WidgetRemoteViews extends Composant
{
	public RemoteViews getRemoteViews();

	@SuppressWarnings("rawtypes")
	public Class getClasseWidgetProvider();
	
	public int getViewId();
}
