/*
 * A text filter that upper-cases the first character only when the text goes in at position 0;
 * null, empty or later text comes back unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class CapitalizeFilter implements TextFormatter {
   final InputMask owner;

   CapitalizeFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      return position == 0 && text != null && !text.equals("")?Character.toUpperCase(text.charAt(0)) + text.substring(1):text;
   }
}
