/*
 * A deferred task that refreshes an image control's in-memory image and repaints the control only
 * when that refresh reports a change.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ImageMemoireRunnable implements Runnable {

	final WDChampImage champImage;
	final boolean bEffacementImgMemoire;

	ImageMemoireRunnable( WDChampImage champImage, boolean bEffacementImgMemoire ) {
		this.champImage = champImage;
		this.bEffacementImgMemoire = bEffacementImgMemoire;
	}

	@Override
	public void run() {
		// Does nothing if the control was released or lost its memory image before the task ran.
		if( !champImage.isReleased() && champImage.imageMemoire != null ) {
			if( champImage.updateImageMemoire( bEffacementImgMemoire ) ) {
				champImage.repeindreChamp();
			}
		}
	}

}
