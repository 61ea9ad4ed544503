package fr.pcsoft.wdjava.framework.filecache;

import fr.pcsoft.wdjava.framework.projet.EcouteurProjet;

/**
 * Listener closing the files open in the cache when the project closes.
 *
 */
final class CacheCloseListener implements EcouteurProjet {
	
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
