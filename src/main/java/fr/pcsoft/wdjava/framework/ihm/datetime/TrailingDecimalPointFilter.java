/*
 * A per-keystroke filter that appends "." after a digit typed at the end of the display right
 * after another digit, only with no selection and at most twelve characters shown.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class TrailingDecimalPointFilter implements TextFormatter {
   final InputMask owner;

   TrailingDecimalPointFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      if(text.length() == 1) {
         String displayed = control.getTexteAffiche();
         if(control.getDebutSelection() == control.getFinSelection() && position >= 1 && position == displayed.length() && Character.isDigit(displayed.charAt(position - 1)) && Character.isDigit(text.charAt(0)) && displayed.length() + 1 < 14) {
            // Displayed "5" with "3" typed at position 1 gives "3."; with the selection at 1, the
            // cursor is set to 3.
            text = text + ".";
            InputMask.selectionBounds[0] = control.getDebutSelection() + 2;
            InputMask.selectionBounds[1] = control.getDebutSelection() + 2;
         }
      }

      return text;
   }
}
