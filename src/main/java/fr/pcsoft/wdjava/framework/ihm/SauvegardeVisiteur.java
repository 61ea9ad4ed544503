/*
 * An ElementListener that asks each visited element to save its own value and takes no action for
 * ignored components.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SauvegardeVisiteur implements fr.pcsoft.wdjava.framework.ihm.ElementListener {

				final GestionnairePlans conteneurManager;

				SauvegardeVisiteur( GestionnairePlans conteneurManager ) {
					this.conteneurManager = conteneurManager;
				}

				@Override
				public void sauvegarder( AbstractElement courant ) {
					courant.sauverValeur();
				}

				@Override
				public void ignorerElement( Composant wc ) {

				}
}
