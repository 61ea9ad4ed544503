/*
 * A text filter that keeps only the digits of the text and regroups them into dot-separated pairs
 * counted from the right, so an odd count starts with one lone digit.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;

class DigitPairDotFilter implements TextFormatter {
   final InputMask owner;

   DigitPairDotFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      int start = 1;
      // Empty text is returned as is, while text that has no digits at all comes back empty.
      if(!text.equals("")) {
         StringBuffer result = new StringBuffer();
         int length = text.length();
         StringBuffer digits = new StringBuffer();

         for(int index = 0; index < length; ++index) {
            char current = text.charAt(index);
            if(Character.isDigit(current)) {
               digits.append(current);
            }
         }

         int digitCount = digits.length();
         // an odd count leaves a single leading digit before the pairs
         if(digitCount % 2 != 0) {
            result.append(digits.charAt(0));
            if(digitCount > 1) {
               result.append('.');
            }
         } else {
            start = 0;
         }

         // start is 1 after a lone digit and 0 otherwise, so each step copies the pair at start
         // and start+1; "12345" gives "1.23.45" and "1234" gives "12.34".
         for(; start < digitCount; start += 2) {
            result.append(digits.charAt(start));
            result.append(digits.charAt(start + 1));
            if(start + 2 < digitCount) {
               result.append('.');
            }
         }

         text = result.toString();
      }

      return text;
   }
}
