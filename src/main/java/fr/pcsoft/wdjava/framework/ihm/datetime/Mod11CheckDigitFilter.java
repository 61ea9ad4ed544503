/*
 * A per-keystroke filter that shapes a single typed digit or hyphen into hyphen-separated groups,
 * returning an empty string to reject a keystroke. The count of hyphens shown picks the group. A
 * digit that fills a group gets a hyphen appended, and InputMask.selectionBounds is pointed past
 * it. Filling the third group also appends a modulo 11 check digit.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class Mod11CheckDigitFilter implements TextFormatter {
   final InputMask owner;

   Mod11CheckDigitFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      if(text.length() == 1) {
         char typed = text.charAt(0);
         if(Character.isDigit(typed) || typed == 45) {
            String displayed = control.getTexteAffiche();
            String[] segments = displayed.split("-", -1);
            int lastIndex = segments.length - 1;
            int segmentLength = segments[lastIndex].length();
            switch(lastIndex) {
            case 0:
               // The first group holds five digits, and the hyphen is added as the fifth is typed.
               if(segmentLength == 5 && typed != 45) {
                  text = "";
                  break;
               }

               if(Character.isDigit(typed) && segmentLength == 4) {
                  text = text + "-";
                  InputMask.selectionBounds[0] = displayed.length() + 2;
                  InputMask.selectionBounds[1] = displayed.length() + 2;
               }
               break;
            case 1:
               // The first and second groups together hold at most eight digits.
               if(segmentLength == 8 - segments[0].length() && typed != 45) {
                  text = "";
                  break;
               }

               if(Character.isDigit(typed) && segmentLength == 7 - segments[0].length()) {
                  text = text + "-";
                  InputMask.selectionBounds[0] = displayed.length() + 2;
                  InputMask.selectionBounds[1] = displayed.length() + 2;
               }
               break;
            case 2:
               // All three groups hold nine digits, and the ninth triggers the check digit.
               if(segmentLength == 9 - (segments[0].length() + segments[1].length()) && typed != 45) {
                  text = "";
                  break;
               }

               if(Character.isDigit(typed) && segmentLength == 8 - (segments[0].length() + segments[1].length())) {
                  text = text + "-";
                  int sum = 0;
                  // The digits come from the text as it will be after insertion at position, with
                  // the hyphens removed.
                  String digits = StringUtils.replace(displayed.substring(0, position) + text
                          + displayed.substring(position), "-", "");
                  int digitCount = digits.length();

                  // weighted sum with decreasing weights from 10, then the modulo 11 check digit
                  int checkDigit;
                  for(checkDigit = 0; digitCount > checkDigit; ++checkDigit) {
                     char digit = digits.charAt(checkDigit);
                     sum += Character.digit(digit, 10) * (10 - checkDigit);
                  }

                  // For "100000000" the sum is 10, and 10 % 11 is 10, so 1 is appended; a
                  // remainder of 0 gives 0, while a remainder of 1 yields 10, for which nothing is
                  // appended.
                  checkDigit = 11 - sum % 11;
                  if(checkDigit == 11) {
                     checkDigit = 0;
                  }

                  if(checkDigit != 10) {
                     text = text + checkDigit;
                  } else {
                     text = text + "";
                  }

                  InputMask.selectionBounds[0] = displayed.length() + text.length();
                  InputMask.selectionBounds[1] = displayed.length() + text.length();
               }
               break;
            case 3:
               // In the last group a typed hyphen is dropped and digits pass.
               if(!Character.isDigit(typed) && typed != 88) {
                  text = "";
               }
            }
         }
      }

      return text;
   }
}
