/*
 * Extends ChampCelluleBase for controls hosted in a cell: values for a file link, notice of a
 * focus loss, and image loading from a request.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.image.ImageRequest;

public interface ChampCellule extends ChampCelluleBase {

    public WDObjet[] getValeurCelluleLiaisonFichier();

    public void notifFinFocus(ButtonControl cFocusOut);

    public boolean loadImage(ChampImage wdChampImage, ImageRequest request);
}
