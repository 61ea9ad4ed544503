/*
 * Builds a table from EWDPropriete ordinals to the numbers 1 to 6 for the position, row, column
 * and size properties; every other property maps to 0.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class ProprieteOrdinalMap {

	/**
	 * Sized by the number of constants, so every ordinal is a valid index.
	 */
	static final int[] indexProprietes = new int[EWDPropriete.values().length];
	static {
		// Each entry has its own try block, so a constant missing at run time (NoSuchFieldError)
		// skips only that entry and leaves it at 0.
		try {
			indexProprietes[EWDPropriete.PROP_X.ordinal()] = 1;
		}
		catch( NoSuchFieldError e ) {
		}
		try {
			indexProprietes[EWDPropriete.PROP_COLONNE.ordinal()] = 2;
		}
		catch( NoSuchFieldError e ) {
		}
		try {
			indexProprietes[EWDPropriete.PROP_Y.ordinal()] = 3;
		}
		catch( NoSuchFieldError e ) {
		}
		try {
			indexProprietes[EWDPropriete.PROP_LIGNE.ordinal()] = 4;
		}
		catch( NoSuchFieldError e ) {
		}
		try {
			indexProprietes[EWDPropriete.PROP_LARGEUR.ordinal()] = 5;
		}
		catch( NoSuchFieldError e ) {
		}
		try {
			indexProprietes[EWDPropriete.PROP_HAUTEUR.ordinal()] = 6;
		}
		catch( NoSuchFieldError e ) {
		}
	}
}
