/*
 * Ties an image load to one WDChampImage. The loaded Drawable goes to setDrawable, the progress
 * bar is added to containerLayout and centred on imageView, and the control's loadTask field
 * tracks the running task.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.ihm.image.AsyncImageTask;
import fr.pcsoft.wdjava.framework.ihm.image.ImageRequest;

// AsyncTask utilisée pour charger en asynchrone une image et le cas échéant afficher une roue pendant le chargement
class ImageProgressTask extends AsyncImageTask {
   final WDChampImage image;

   ImageProgressTask(WDChampImage image, ImageRequest request) {
      super(request);
      this.image = image;
   }

   @Override
   protected void onReleased() {
      super.onReleased();
      // Clears loadTask only while it still points at this task, so a newer task started for the
      // same image keeps its reference.
      if (this.image.loadTask == this) {
         this.image.loadTask = null;
      }
   }

   @Override
   protected void onPostExecute(final Drawable result) {
      super.onPostExecute(result);
      // The result is discarded if the load was cancelled or the control was released.
      if (!isCancelled() && !this.image.isReleased()) {
         this.image.setDrawable(result);
      }
   }

   @Override
   public void attachProgress(ProgressBar pProgressBar) {
      this.image.containerLayout.addView(pProgressBar);
   }

   @Override
   public void layoutProgress(ProgressBar pProgressBar) {
      // measure(0,0) passes unspecified size specs, which yields the bar's natural size.
      pProgressBar.measure(0,0);
      final int pbWidth=pProgressBar.getMeasuredWidth();
      final int pbHeight=pProgressBar.getMeasuredHeight();
      WDLayout.LayoutParams imgLayoutParams = (WDLayout.LayoutParams)image.imageView.getLayoutParams();
      // Centres the bar on the image. For an image at x=10 with width 100 and a bar 40 wide, x is
      // 10+(100-40)/2=40; y is computed the same way.
      final WDLayout.LayoutParams progLayoutParams = new WDLayout.LayoutParams(imgLayoutParams.x + ((imgLayoutParams.width - pbWidth) / 2),imgLayoutParams.y + ((imgLayoutParams.height - pbHeight) / 2),pbWidth,pbHeight);
      pProgressBar.setLayoutParams(progLayoutParams);
      // A bar wider or taller than the image is hidden rather than spilling outside it.
      int visibility=(((pbWidth > imgLayoutParams.width || pbHeight > imgLayoutParams.height) ? View.INVISIBLE : View.VISIBLE));
      pProgressBar.setVisibility(visibility);
   }

}
