/*
 * Maps EWDPropriete ordinals to small switch keys: PROP_TYPE to 1, PROP_NOM to 2, and every other
 * property to 0.
 */
package fr.pcsoft.wdjava.framework.contact;

import fr.pcsoft.wdjava.framework.EWDPropriete;

class PropertyOrdinalMap {
  static final int[] ordinals = new int[EWDPropriete.values().length];
  
  static {
    try {
      // Catching NoSuchFieldError means a constant missing at runtime leaves its slot at 0.
      ordinals[EWDPropriete.PROP_TYPE.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    
    try {
      ordinals[EWDPropriete.PROP_NOM.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
