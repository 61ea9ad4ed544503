/*
 * A text filter that runs the text through StringUtils.replaceChars with two static strings.
 * toChars and then decode build both strings once, at class initialisation, so every instance
 * shares them.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class EncodedReplaceFilterAb implements TextFormatter {
   private static final String[] strings = {decode(toChars("")),
           decode(toChars(""))};
   final InputMask owner;

   EncodedReplaceFilterAb(InputMask owner) {
      this.owner = owner;
   }

   /**
    * A one-character value is XORed here with 57, the same as decode's fifth key, so that
    * character ends up XORed with both 57 and 22; other lengths pass unchanged.
    */
   private static final char[] toChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 57;
      }

      return chars;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      // strings[1] goes in as the second argument and strings[0] as the third.
      return StringUtils.replaceChars(text, strings[1], strings[0]);
   }

   // XOR each character with a five-value rolling key
   private static final String decode(char[] chars) {
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 22;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 14;
            break;
         case 3:
            key = 113;
            break;
         case 4:
         default:
            key = 57;
         }

         chars[index] = (char)(key ^ current);
      }

      // The array is overwritten in place, and interning makes equal decoded strings share one
      // instance.
      return (new String(chars)).intern();
   }
}
