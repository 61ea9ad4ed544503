/*
 * Contract for loading and unloading a library, with isLoaded reporting the current state.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Chargeur de la bibliothèque du moteur de données.
 */
public interface HFLoader
{
	boolean load();

	void unload();

	boolean isLoaded();
}
