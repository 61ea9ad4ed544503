/*
 * A text filter that upper-cases the whole text with the default locale and returns null
 * unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class UpperCaseFilter implements TextFormatter {
   final InputMask owner;

   UpperCaseFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      return text != null?text.toUpperCase():text;
   }
}
