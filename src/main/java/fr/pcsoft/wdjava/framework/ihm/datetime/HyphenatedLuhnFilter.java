/*
 * A per-keystroke filter that shapes a single typed digit or hyphen into hyphen-separated groups
 * of the displayed text, rejecting a keystroke by returning an empty string. The number of hyphens
 * already shown picks the group. A digit that fills a group gets a hyphen appended, and the static
 * InputMask.selectionBounds is set past it. Filling the fourth group also appends a weighted check
 * digit.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class HyphenatedLuhnFilter implements TextFormatter {
   final InputMask owner;

   HyphenatedLuhnFilter(InputMask owner) {
      this.owner = owner;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      if(text.length() == 1) {
         char typed = text.charAt(0);
         if(Character.isDigit(typed) || typed == 45) {
            String displayed = control.getTexteAffiche();
            // The -1 limit keeps a trailing empty segment, so a display ending in a hyphen sends
            // input into the next group.
            String[] segments = displayed.split("-", -1);
            int lastIndex = segments.length - 1;
            int segmentLength = segments[lastIndex].length();
            switch(lastIndex) {
            case 0:
               // The first group holds three digits: "12" plus a typed "3" becomes "3-", with the
               // cursor at 4, just past that hyphen.
               if(segmentLength == 3 && typed != 45) {
                  text = "";
                  break;
               }

               if(Character.isDigit(typed) && segmentLength == 2) {
                  text = text + "-";
                  InputMask.selectionBounds[0] = displayed.length() + 2;
                  InputMask.selectionBounds[1] = displayed.length() + 2;
               }
               break;
            case 1:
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
            case 2:
               // The third group's room shrinks as the second grows, so together they hold at most
               // eight digits, with the hyphen added at the eighth.
               if(segmentLength == 8 - segments[1].length() && typed != 45) {
                  text = "";
                  break;
               }

               if(Character.isDigit(typed) && segmentLength == 7 - segments[1].length()) {
                  text = text + "-";
                  InputMask.selectionBounds[0] = displayed.length() + 2;
                  InputMask.selectionBounds[1] = displayed.length() + 2;
               }
               break;
            case 3:
               // Likewise the second, third and fourth groups share nine digits, and the digit
               // that reaches nine also triggers the check digit.
               if(segmentLength == 9 - (segments[1].length() + segments[2].length()) && typed != 45) {
                  text = "";
                  break;
               }

               if(Character.isDigit(typed) && segmentLength == 8 - (segments[1].length() + segments[2].length())) {
                  text = text + "-";
                  int sum = 0;
                  // The check runs over the text as it will be after insertion at position, with
                  // the hyphens removed.
                  String digits = StringUtils.replace(displayed.substring(0, position) + text
                          + displayed.substring(position), "-", "");
                  int digitCount = digits.length();

                  // weighted sum, weights alternating 1 and 3, then the check digit
                  int checkDigit;
                  for(checkDigit = 0; digitCount > checkDigit; ++checkDigit) {
                     char digit = digits.charAt(checkDigit);
                     if(checkDigit % 2 == 0) {
                        sum += Character.digit(digit, 10);
                     } else {
                        sum += Character.digit(digit, 10) * 3;
                     }
                  }

                  // For the digits "1234" the sum is 1+6+3+12=22, giving 8; a sum ending in 0
                  // gives 0.
                  checkDigit = 10 - sum % 10;
                  if(checkDigit == 10) {
                     checkDigit = 0;
                  }

                  if(checkDigit != 10) {
                     text = text + checkDigit;
                  } else {
                     text = text + "";
                  }

                  // The cursor moves past the digit, the hyphen and the check digit just added.
                  InputMask.selectionBounds[0] = displayed.length() + text.length();
                  InputMask.selectionBounds[1] = displayed.length() + text.length();
               }
               break;
            case 4:
               // The fifth group accepts only digits, so a typed hyphen is dropped.
               if(!Character.isDigit(typed)) {
                  text = "";
               }
            }
         }
      }

      return text;
   }
}
