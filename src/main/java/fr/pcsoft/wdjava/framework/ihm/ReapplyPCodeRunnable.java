/*
 * When run, calls appelPCode on the owner's repeated zone with 12 and then with 16, in that order.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ReapplyPCodeRunnable implements Runnable
{
   final PCodeTrigger owner;
   ReapplyPCodeRunnable(PCodeTrigger owner)
   {
      super();
      this.owner=owner;
   }
   public void run()
   {
      this.owner.zoneRepetee.appelPCode(12);
      this.owner.zoneRepetee.appelPCode(16);
   }
}
