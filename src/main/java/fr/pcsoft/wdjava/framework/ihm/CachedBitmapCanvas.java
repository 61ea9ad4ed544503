/*
 * Canvas that draws one cell view of a WDZoneRepetee into its own cached bitmap and tracks whether
 * that bitmap holds a current drawing. The usual order is updateBitmapSize to size or clear the
 * bitmap, then optionally clipToRect or redrawRect to limit drawing, then drawView, after which
 * isDrawnValid reports true. Between updateBitmapSize and drawView, the zone's cellCache points at
 * this canvas. Cell images load through CellImageLoadTask, which fills drawableCache keyed by
 * control name and marks the drawing stale; reset cancels those loads and empties the cache.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import fr.pcsoft.wdjava.framework.charset.ResultTask;
import fr.pcsoft.wdjava.framework.ihm.image.AsyncImageTask;
import fr.pcsoft.wdjava.framework.ihm.image.ImageRequest;
import fr.pcsoft.wdjava.framework.log.Log2;

import java.util.HashMap;
import java.util.LinkedList;

class CachedBitmapCanvas extends Canvas {
   final WDZoneRepetee zoneRepetee;
   /**
    * Becomes true only when drawView paints into a live bitmap; a resize, a clip change, reset or
    * a finished image load clears it.
    */
   private boolean viewDrawn=false;
   private Bitmap cacheBitmap=null;
   private HashMap<String,Drawable> drawableCache=null;
   /**
    * Image loads not yet released, kept so reset can cancel them; fetchImage also checks whether
    * any remain.
    */
   private LinkedList<AsyncTask> pendingTasks = null;
   /**
    * Set while a partial clip is active, so resetClip restores the full clip only when one was
    * replaced.
    */
   private boolean clipDirty = false;

   CachedBitmapCanvas(WDZoneRepetee zoneRepetee) {
      super();
      this.zoneRepetee = zoneRepetee;
   }

   final void releaseResources() {
      // Cancels the loads and clears the caches before the bitmap is recycled; afterwards the null
      // bitmap makes the drawing methods do nothing.
      reset();
      if ( cacheBitmap != null ) {
         cacheBitmap.recycle();
         cacheBitmap=null;
      }
   }

   final void redrawRect(final Rect delrect) {
      if ( cacheBitmap != null && !cacheBitmap.isRecycled()) {
         final int top=delrect.top;
         final int left=delrect.left;
         final int right=delrect.right;
         final int bottom=delrect.bottom;
         // getClipBounds overwrites delrect with the current clip, so the requested edges are
         // saved first. The requested rect is then cleared to transparent and the earlier clip
         // restored, which leaves delrect holding that earlier clip.
         getClipBounds(delrect);
         clipRegion(left,top,right,bottom);
         drawColor(0,PorterDuff.Mode.CLEAR);
         clipRegion(delrect.left,delrect.top,delrect.right,delrect.bottom);
      }
   }

   final void updateBitmapSize(int pWidth,int pHeight) {
      viewDrawn=false;
      // A bitmap of the same size is reused and only cleared; a missing bitmap or any other size
      // gets replaced.
      if ( cacheBitmap == null || cacheBitmap.getWidth() != pWidth || cacheBitmap.getHeight() != pHeight ) {
         if ( cacheBitmap != null ) {
            cacheBitmap.recycle();
            cacheBitmap=null;
         }
         // A zero or negative size leaves no bitmap, so drawView does nothing and isDrawnValid
         // stays false until a valid size arrives.
         if ( pWidth > 0 && pHeight > 0 ) {
            final ResultTask<Bitmap> callable=new BitmapCallable(this,pWidth,pHeight);
            // Creates the bitmap synchronously on the calling thread; if getResult throws, the
            // exception is logged and cacheBitmap stays null.
            callable.run();
            try {
               cacheBitmap=callable.getResult();
               setBitmap(cacheBitmap);
            } catch (Exception e) {
               Log2.logException(logTag, e);
            }
         }
      } else {
         drawColor(0,PorterDuff.Mode.CLEAR);
      }
      // Marks this as the canvas being filled; drawView sets the field back to null.
      if ( this.zoneRepetee.cellCache != null) {
         this.zoneRepetee.cellCache.currentCanvas=this;
      }
   }

   private static final String logTag=decodeChars(toXorChars(""));

   // Décodage XOR des chaînes chiffrées
   private static String decodeChars(char[] pChars) {
      int theLength=pChars.length;
      for (int index=0; theLength>index; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key=65;
               break;
            case 1:
               key=14;
               break;
            case 2:
               key=83;
               break;
            case 3:
               key=103;
               break;
            default:
               key=73;
               break;
         }
         pChars[index]=(char)(key ^ pChars[index]);
      }
      return new String(pChars).intern();
   }

   private static char[] toXorChars(String pValue) {
      char[] encCars=pValue.toCharArray();
      if ( encCars.length == 1 ) {
         encCars[0]=(char)(encCars[0] ^ 0x49);
      }
      return encCars;
   }

   private final void clipRegion(int pLeft,int pTop,int pRight,int pBottom) {
      final int viewWidth = getWidth();
      final int viewHeight = getHeight();
      // Example on a 200x100 canvas: (0,0,200,100) or anything larger counts as the full area and
      // restores the full clip. (10,0,200,100) replaces the clip and sets clipDirty.
      if ( pLeft <= 0 && pRight >= viewWidth && pTop <= 0 && pBottom >= viewHeight  ) {
         resetClip();
      } else {
         clipRect(pLeft,pTop,pRight,pBottom, Region.Op.REPLACE);
         clipDirty=true;
      }
   }

   private final void resetClip() {
      if (clipDirty) {
         final int viewWidth = getWidth();
         final int viewHeight = getHeight();
         // With no size yet, the flag stays set so a later call can retry.
         if (viewWidth > 0 && viewHeight > 0) {
            clipRect(0, 0, viewWidth, viewHeight, Region.Op.REPLACE);
            clipDirty = false;
         }
      }
   }

   final Bitmap getCacheBitmap() {
      return cacheBitmap;
   }

   final void clipToRect(final Rect delrect) {
      if ( cacheBitmap != null && !cacheBitmap.isRecycled() ) {
         // Limits the next drawView to delrect and marks the current drawing stale.
         viewDrawn=false;
         clipRegion(delrect.left,delrect.top,delrect.right,delrect.bottom);
      }
   }

   final void drawView(View view) {
      if ( cacheBitmap != null && !cacheBitmap.isRecycled() ) {
         view.draw(this);
         viewDrawn=true;
         resetClip();
      }
      // Cleared whether or not anything was drawn, which ends the window opened by
      // updateBitmapSize.
      if ( this.zoneRepetee.cellCache != null) {
         this.zoneRepetee.cellCache.currentCanvas = null;
      }
   }

   final void reset() {
      viewDrawn=false;
      resetClip();
      if ( this.drawableCache != null ) {
         this.drawableCache.clear();
      }
      if ( this.pendingTasks != null ) {
         // Cancellation with interruption is requested only for tasks not already cancelled; the
         // list is emptied afterwards.
         for(AsyncTask task : pendingTasks) {
            if ( !task.isCancelled()) {
               task.cancel(true);
            }
         }
         this.pendingTasks.clear();
      }
   }

   final boolean isDrawnValid() {
      return this.viewDrawn && cacheBitmap != null && !cacheBitmap.isRecycled();
   }

   public void loadImage(ImageRequest pRequest,ChampImage pImage) {
      AsyncImageTask task = new CellImageLoadTask(this,pRequest,pImage);
      addTask(task);
      // The task is recorded before it starts, so reset can cancel it from that point on.
      task.start(false);
   }

   private final void addTask(AsyncTask pTask) {
      if ( this.pendingTasks == null ) {
         this.pendingTasks = new LinkedList<>();
      }
      this.pendingTasks.add(pTask);
   }

   private final void removeTask(AsyncTask pTask) {
      if ( this.pendingTasks != null ) {
         this.pendingTasks.remove(pTask);
      }
   }

   public boolean hasImage(ChampImage composant) {
      // The lookup uses the control's name, so composant must also be a ButtonControl, and
      // controls with the same name share one entry.
      return (this.drawableCache!=null ? this.drawableCache.containsKey(((ButtonControl)composant)._getNom()) :false);
   }

   public Drawable fetchImage(ChampImage composant) {
      // While any load is pending, the drawable is only read; once none remain it is removed, so
      // the next call for that name returns null.
      return (this.drawableCache!=null ? (this.pendingTasks!=null && !this.pendingTasks.isEmpty() ? this.drawableCache.get(((ButtonControl)composant)._getNom()) : this.drawableCache.remove(((ButtonControl)composant)._getNom())) : null);
   }

   /**
    * These static helpers give CellImageLoadTask access to the private task list, the drawable
    * cache and the drawn flag.
    */
   static void detachTask(CachedBitmapCanvas pCanvas, AsyncTask pTask) {
      pCanvas.removeTask(pTask);
   }

   static HashMap<String,Drawable> getDrawableCache(CachedBitmapCanvas pCanvas) {
      return pCanvas.drawableCache;
   }

   static HashMap<String,Drawable> setDrawableCache(CachedBitmapCanvas pCanvas, HashMap<String,Drawable> pCache) {
      pCanvas.drawableCache = pCache;
      return pCache;
   }

   static boolean setViewDrawn(CachedBitmapCanvas pCanvas, boolean pDrawn) {
      pCanvas.viewDrawn = pDrawn;
      return pDrawn;
   }

}
