/*
 * A per-keystroke filter for a seven-character display: when an ASCII digit is typed, it appends
 * StringUtils.computeCheckDigit of the eight characters and selects the character after the typed
 * one.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class SevenDigitChecksumFilter implements TextFormatter {
   final InputMask owner;

   SevenDigitChecksumFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      if(text.length() == 1) {
         char typed = text.charAt(0);
         if(Character.isDigit(typed)) {
            String displayed = control.getTexteAffiche();
            // the eighth digit completes the number: append its check value
            if(displayed.length() == 7 && typed > 47 && typed < 58) {
               text = text + StringUtils.computeCheckDigit(displayed + text);
               InputMask.selectionBounds[0] = 8;
               InputMask.selectionBounds[1] = 9;
            }
         }
      }

      return text;
   }
}
