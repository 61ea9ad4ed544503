/*
 * Builds a table indexed by EWDPropriete ordinal: three properties map to 1, 2 and 3, and every
 * other ordinal stays 0.
 */
package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class PropertyOrdinalMap {
  static final int[] ordinalMap = new int[EWDPropriete.values().length];

  static {
    try {
    	// Catching NoSuchFieldError keeps the table loading even if this constant is absent at run
    	// time.
    	ordinalMap[EWDPropriete.PROP_TYPECODEBARRES.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    
    try {
    	ordinalMap[EWDPropriete.PROP_TYPECONTENU.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    
    try {
    	ordinalMap[EWDPropriete.PROP_VALEURBRUTE.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
