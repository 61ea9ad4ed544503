/*
 * Runnable that clears the repeated zone's refreshPending flag each time it runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

class RepeteeFlagResetter implements Runnable
{
   final WDZoneRepetee zoneRepetee;
   RepeteeFlagResetter(WDZoneRepetee zoneRepetee)
   {
      super();
      this.zoneRepetee=zoneRepetee;
   }
   public void run()
   {
      this.zoneRepetee.refreshPending=false;
   }
}
