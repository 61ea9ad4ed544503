/*
 * Click handler for a break header that expands or collapses that break group in the repeated
 * zone.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

class RuptureClickListener implements View.OnClickListener
{
   final RuptureHeader rupture;
   final CellHolder cell;

   RuptureClickListener(RuptureHeader rupture,CellHolder cell)
   {
      super();
      this.rupture=rupture;
      this.cell=cell;
   }
   public void onClick(View v)
   {
      // Does nothing if there is no column description or the header's cell index is negative; the
      // binding index comes from that description.
      if ( rupture.getDescriptionColonne()!=null && rupture.cell.indice>=0 ) {
         final WDZoneRepetee zoneRepetee = rupture.getDescriptionColonne().getZoneRepetee();
         zoneRepetee.basculerEnroulementRupture(zoneRepetee.getIndiceLiaisonRupture(rupture.getDescriptionColonne()),rupture.cell.indice);
      }
   }
}
