/*
 * Holds the French message table for the framework and serves it through the standard
 * ResourceBundle mechanism. The static entries array is filled once, when the class is
 * initialised. Every key and most values pass first through stringToChars and then through decode,
 * which together turn each stored literal into the text that lookups use. A few values are plain
 * literals that skip both steps. getContents hands that same array to ListResourceBundle, which
 * reads each row as a key followed by its value. The helpers run during static initialisation, so
 * they must not depend on any static field declared after entries, because such a field would
 * still hold its default value at that point.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * Objet contenant les ressources de type message (fichier de propriétés) en langue Français pour le Framework uniquement.
 */ 
public class WDResProp_fr extends ListResourceBundle {
   /** Clefs et de valeurs des messages. */
   static final Object[][] entries = {

   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
   { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
{ decode(stringToChars("")), decode(stringToChars("")) },
{ decode(stringToChars("")), decode(stringToChars("")) },
{ decode(stringToChars("")), decode(stringToChars("")) },
{ decode(stringToChars("")), decode(stringToChars("")) },
{ decode(stringToChars("")), decode(stringToChars("")) },
{ decode(stringToChars("")),
    decode(stringToChars("")) },
{ decode(stringToChars("")), decode(stringToChars("")) },
{ decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), ""},
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), ""},
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
 { decode(stringToChars("")), decode(stringToChars("")) },
    };

    /**
     * Décodage d'une chaîne de caractères.
     * 
     * @param chars
     *           caractères à décoder
     * @return la String obtenue après décodage
     */
    private static String decode(char chars[]) {
      // decode works in place on the array it receives. It XORs each position with one of five
      // fixed masks, chosen by the index modulo five, and then turns the result into an interned
      // String. The caller's array is therefore changed. In the shown code each call gets a fresh
      // array from stringToChars, so no string literal is affected. Caching the length reads the
      // bound once, and a zero-length array skips the loop entirely.
      int max = chars.length;
      // The index i, not the character's value, picks the mask, so the same character can come out
      // differently at different positions in the same array.
      for (int i = 0; max > i; i++) {
        char c = chars[i];
        // key has no initializer. Every branch of the switch below assigns it, which is what lets
        // the compiler accept its use in the XOR after the switch.
        int key;
        // The mask repeats with a period of five. Positions 0, 5, 10 and so on use 0x36; positions
        // 1, 6, 11 use 0x02; positions 2, 7, 12 use 0x42; positions 3, 8, 13 use 0x18; positions
        // 4, 9, 14 use 0x37. For example, index 7 gives 7 % 5 = 2, which selects mask 0x42.
        switch (i % 5) {
          case 0:
            key = 0x36;
            break;
          case 1:
            key = 0x02;
            break;
          case 2:
            key = 0x42;
            break;
          case 3:
            key = 0x18;
            break;
          // The default branch is reached only for remainder 4. The loop starts i at zero and only
          // increments it, so i is never negative and i % 5 stays within 0 to 4.
          default:
            key = 0x37;
            break;
        }
        // XOR with a mask below 0x100 changes only the low eight bits, so the result stays a valid
        // char and cannot overflow. Worked example: a char 0x41 at index 7 becomes 0x41 ^ 0x42 =
        // 0x03. Applying the same mask at the same index again gives back the input, because XOR
        // is its own inverse. The mask therefore has to stay identical on both sides of any
        // change.
        c = (char) (c ^ key);
        // Writing the result back into chars is what makes the transform happen in place. The
        // String built after the loop is taken from this updated array.
        chars[i] = c;
      }
      // new String copies the array's contents, so the array can be discarded afterwards. intern
      // returns the pooled instance, so entries that decode to the same text share one String
      // object. ResourceBundle lookups still compare keys with equals and hashCode.
      return new String(chars).intern();
    }

    /**
     * Transformation d'une String en un tableau de caractère.
     * 
     * @param source
     *           String à transformer
     * @return le tableau de caractères
     */
    private static char[] stringToChars(final String source) {
      // toCharArray returns a new array, so the in-place work done later by decode never alters
      // the source literal. A null source would throw a NullPointerException here, and that would
      // abort the class's static initialisation.
      char chars[] = source.toCharArray();
      // Only a one-character input gets an extra adjustment. Empty inputs and inputs of two or
      // more characters are returned exactly as toCharArray produced them.
      if (chars.length == 1) {
        // This pre-mask combines with decode's mask for index 0, giving 0x37 ^ 0x36 = 0x01. For a
        // single character, the net effect of both steps is to flip its lowest bit. Example: 0x42
        // becomes 0x75 here, and decode then turns 0x75 into 0x43.
        chars[0] ^= 0x37;
      }
      // The returned array goes straight into decode, which overwrites it. No other reference to
      // it is kept, so that mutation is not seen anywhere else.
      return chars;
    }

   /**
    * {@inheritDoc}
    */ 
   @Override
   public Object[][] getContents() {
      // Returns the shared static array itself, not a copy, so any change a caller makes to it is
      // visible to every later call. ListResourceBundle reads this array when it builds its lookup
      // table. Each row must hold a String key and a non-null value, or that build fails. If two
      // rows share a key, the later row's value replaces the earlier one.
      return entries;
   }
}
