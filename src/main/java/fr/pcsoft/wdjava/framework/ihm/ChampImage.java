/*
 * Contract for image controls. Besides being a component, child container and paintable, an image
 * control frees its in-memory image, accepts a Drawable, reports whether it is clickable, writes
 * its image to a stream and converts a position array into image coordinates.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.framework.ihm.dessin.Paintable;
import fr.pcsoft.wdjava.framework.registry.ChildContainer;

import java.io.OutputStream;

public interface ChampImage extends Composant,ChildContainer,Paintable
{
   void libererImageMemoire();

   void setDrawable(Drawable pDrawable);
   boolean isClicable();
   boolean sauverImage(final OutputStream pOutputStream);
   void convertirPositionDansImage(int[] pPos);
}
