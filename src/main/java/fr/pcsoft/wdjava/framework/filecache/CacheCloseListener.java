package fr.pcsoft.wdjava.framework.filecache;

import fr.pcsoft.wdjava.framework.projet.ProjectListener;

/**
 * Listener closing the files open in the cache when the project closes.
 *
 */
final class CacheCloseListener implements ProjectListener {
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onChangementTitre(String titre) {
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onFermetureProjet() {
		FileCache.closeAll();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onLowMemory() {
	}
}
