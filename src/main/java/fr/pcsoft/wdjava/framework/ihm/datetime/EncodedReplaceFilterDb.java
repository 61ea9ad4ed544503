/*
 * A text filter that runs the text through StringUtils.replaceChars with two static strings.
 * toChars and then decode build both strings once, at class initialisation, so every instance
 * shares them.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.EditControl;

class EncodedReplaceFilterDb implements TextFormatter {
   private static final String[] strings = {decode(toChars("")), decode(toChars(""))};
   final InputMask owner;

   // XOR each character with a five-value rolling key
   private static final String decode(char[] chars) {
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         char key;
         switch(index % 5) {
         case 0:
            key = 46;
            break;
         case 1:
            key = 21;
            break;
         case 2:
            key = 15;
            break;
         case 3:
            key = 76;
            break;
         case 4:
         default:
            key = 97;
         }

         chars[index] = (char)(key ^ current);
      }

      // The array is overwritten in place, and interning makes equal decoded strings share one
      // instance.
      return (new String(chars)).intern();
   }

   EncodedReplaceFilterDb(InputMask owner) {
      this.owner = owner;
   }

   /**
    * A one-character value is XORed here with 97, the same as decode's fifth key, so that
    * character ends up XORed with both 97 and 46; other lengths pass unchanged.
    */
   private static final char[] toChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length == 1) {
         chars[0] ^= 97;
      }

      return chars;
   }

   @Override
   public String format(String text, int position, EditControl control) {
      // strings[0] goes in as the second argument and strings[1] as the third.
      return StringUtils.replaceChars(text, strings[0], strings[1]);
   }
}
