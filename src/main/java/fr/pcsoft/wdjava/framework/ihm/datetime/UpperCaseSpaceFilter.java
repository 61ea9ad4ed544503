/*
 * A per-keystroke filter that upper-cases the text. For a typed digit or space, it also appends a
 * space once the display holds 4, 9 or 20 non-space characters.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class UpperCaseSpaceFilter implements TextFormatter {
   final InputMask owner;

   UpperCaseSpaceFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      text = text.toUpperCase();
      if(text.length() == 1) {
         char typed = text.charAt(0);
         if(Character.isDigit(typed) || typed == 32) {
            String displayed = control.getTexteAffiche();
            String withoutSpaces = StringUtils.replace(displayed, " ", "");
            int count = withoutSpaces.length();
            // insert a separating space after the 4th, 9th and 20th character
            if(count == 4 || count == 9 || count == 20) {
               text = text + " ";
               InputMask.selectionBounds[0] = displayed.length() + 2;
               InputMask.selectionBounds[1] = displayed.length() + 2;
            }
         }
      }

      return text;
   }
}
