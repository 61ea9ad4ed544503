/*
 * Visitor that sets the stored state on every visited component through ButtonControl.setEtat, so
 * visited components must be ButtonControl instances; plain interface elements are ignored.
 */
package fr.pcsoft.wdjava.framework.ihm;

class OngletEtatListener implements ElementListener
{
   final int etat;
   final WDOnglet onglet;

   OngletEtatListener(WDOnglet onglet,int etat)
   {
      super();
      this.onglet=onglet;
      this.etat=etat;
   }
   public void visitElementIhm(AbstractElement elementSource)
   {

   }
   public void visitComposant(Composant composant)
   {
      ((ButtonControl)composant).setEtat(this.etat);
   }
}
