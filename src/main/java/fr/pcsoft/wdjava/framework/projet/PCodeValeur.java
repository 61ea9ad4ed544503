/*
 * Extends the PCode execution record with a value and a text; release also drops the value
 * reference, while texte keeps its content.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AbstractElement;

class PCodeValeur extends WDContexte.PCode {

   WDObjet valeur = null;
   String texte = "";

   public PCodeValeur( int nIgtContexte, AbstractElement element ) {
      super( nIgtContexte, element );
   }

   @Override
   public void release() {
      super.release();
      valeur = null;
   }
}
