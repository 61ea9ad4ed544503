package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.framework.ihm.image.AsyncImageTask;
import fr.pcsoft.wdjava.framework.ihm.image.ImageRequest;

import java.util.HashMap;

class CellImageLoadTask extends AsyncImageTask {
   final CachedBitmapCanvas canvas;
   final ChampImage champImage;

   CellImageLoadTask(CachedBitmapCanvas canvas, ImageRequest request,ChampImage pChampImage) {
      super(request);
      this.canvas = canvas;
      champImage=pChampImage;
   }

   @Override
   protected void attachProgress(ProgressBar progress) {
      // non utilisé dans le cadre de l'utilisation dans une cellule de répétée
   }

   @Override
   protected void layoutProgress(ProgressBar pProgressBar) {
      // non utilisé dans le cadre de l'utilisation dans une cellule de répétée
   }

   @Override
   protected void onReleased() {
      super.onReleased();
      // On retire cette tâche de la liste des tâches en cours du canvas
      CachedBitmapCanvas.detachTask(canvas, this);
   }

   @Override
   protected void onPostExecute(final Drawable result) {
      super.onPostExecute(result);
      if (!isCancelled() && !this.champImage.isReleased()) {
         // On ajoute le résultat dans le cache et on invalide le dessin du canvas
         if (CachedBitmapCanvas.getDrawableCache(this.canvas) == null) {
            CachedBitmapCanvas.setDrawableCache(this.canvas, new HashMap<>(2));
         }
         CachedBitmapCanvas.getDrawableCache(this.canvas).put(((ButtonControl)this.champImage)._getNom(),result);
         CachedBitmapCanvas.setViewDrawn(this.canvas, false);
         // On  récupère l'indice de la cellule dans la liste et on utilise cet indice pour appeler le callback de redessin des cellules
         final int indiceCellule = this.canvas.zoneRepetee.cellCache.getPositionForCache(this.canvas);
         if ( indiceCellule >=0 ) {
            this.canvas.zoneRepetee.redessinerCellule(indiceCellule,false);
         }
      }
   }

}
