/*
 * A text filter that returns the text with a space put before its 4th, 7th and 10th characters;
 * text beyond that gets no more spaces.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class DigitGroupSpacer implements TextFormatter {
   final InputMask owner;

   DigitGroupSpacer(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      int length = text.length();
      // The three extra characters of capacity match the most spaces this loop can add.
      StringBuffer buffer = new StringBuffer(length + 3);
      int count = 0;

      // For "1234567890123" the result is "123 456 789 0123".
      for(int index = 0; index < length; ++index) {
         char current = text.charAt(index);
         // a space before every group of three characters, up to the ninth one
         if(count > 0 && count % 3 == 0 && count <= 9) {
            buffer.append(' ');
         }

         buffer.append(current);
         ++count;
      }

      return buffer.toString();
   }
}
