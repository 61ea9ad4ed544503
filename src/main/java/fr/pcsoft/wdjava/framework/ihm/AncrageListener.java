/*
 * One-shot window anchoring listener. When the parent window reports anchoring, it posts an
 * AncrageRunnable built from this listener to the UI thread. It then unregisters itself from the
 * repeated zone's parent window.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher;

class AncrageListener implements WDFenetre.IEcouteurAncrageFenetre
{
   final SurfaceCallback owner;
   final SurfaceHolder holder;

   AncrageListener(SurfaceCallback owner,SurfaceHolder holder)
   {
      super();
      this.owner=owner;
      this.holder=holder;
   }
   public void onAncrage(WDFenetre pFenetre)
   {
      UiThreadDispatcher.dispatch(new AncrageRunnable(this));
      owner.parent.zoneRepetee.getFenetreMere().supprimerEcouteurAncrageFenetre(this);
   }
}
