/*
 * Validates and formats text typed into an edit control according to one of the MASQUE_ mask
 * types. setMaskType clears the per-instance state and then, for the chosen type, sets a full-text
 * Pattern, an optional partial Pattern, a pre-filter, a display formatter, a length cap and an
 * error message. The pattern sources and message keys come from a string table that the static
 * initializer builds once with toKeyChars and decrypt. formatTextWithOptions either runs the
 * formatter alone, or pre-filters the inserted text, splices it into the control's displayed text
 * and checks the whole result against the full pattern, returning BAD_FORMAT when it does not
 * match. The cursor and selection bounds sit in a static array shared by all instances and are
 * cleared on each format call.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.ihm.EditControl;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masque de saisie : expressions de validation et filtres de formatage selon le type de masque.
 */
public class InputMask implements MaskedTextFormatter {

   /**
    * Masque aucun.
    */
   public static final int MASQUE_VIDE = 0;
   /**
    * Tout doit commencer par une majuscule.
    */
   public static final int MASQUE_DEBUT_MAJUSCULE = 1;
   /**
    * Masque tout en majuscule.
    */
   public static final int MASQUE_MAJUSCULE = 2;
   /**
    * Masque tout en minuscule.
    */
   public static final int MASQUE_MINUSCULE = 3;
   /**
    * Masque lettres.
    */
   public static final int MASQUE_LETTRE = 4;
   /**
    * Masque chiffre.
    */
   public static final int MASQUE_CHIFFRE = 5;
   /**
    * Masque lettre ou chiffre.
    */
   public static final int MASQUE_LETTRE_CHIFFRE = 6;
   /**
    * Masque lettre majuscule.
    */
   public static final int MASQUE_LETTRE_MAJUSCULE = 7;
   /**
    * Masque lettre ou chiffre majuscule.
    */
   public static final int MASQUE_LETTRE_CHIFFRE_MAJUSCULE = 8;
   /**
    * Masque de numéro de téléphone.
    */
   public static final int MASQUE_TELEPHONE = 9;
   /**
    * Masque de nom de fichier.
    */
   public static final int MASQUE_NOM_FICHIER = 10;
   /**
    * Masque du code INSEE d'une commune.
    */
   public static final int MASQUE_INSEE = 11;
   /**
    * Masque du code INSEE d'une commune, avec la clé.
    */
   public static final int MASQUE_INSEE_CLE = 12;
   /**
    * Masque lettre, lettre puis chiffre.
    */
   public static final int MASQUE_LETTRE_LETTRE_CHIFFRE = 13;
   /**
    * Masque lettre majuscule, puis chiffre.
    */
   public static final int MASQUE_LETTRE_MAJUSCULE_CHIFFRE = 14;
   /**
    * Masque numérique.
    */
   public static final int MASQUE_NOMBRE = 15;
   /**
    * Masque de nom de fichier sans le chemin d'accès.
    */
   public static final int MASQUE_NOM_FICHIER_SANS_CHEMIN = 16;
   /**
    * Masque d'adresse email.
    */
   public static final int MASQUE_MAIL = 17;
   /**
    * Masque majuscule sans accents.
    */
   public static final int MASQUE_MAJUSCULE_SANS_ACCENT = 18;
   /**
    * Masque patronyme.
    */
   public static final int MASQUE_PATRONYME = 19;
   /**
    * Masque patronyme en majuscule.
    */
   public static final int MASQUE_PATRONYME_MAJUSCULE = 20;
   /**
    * Masque de téléphone français.
    */
   public static final int MASQUE_TELEPHONE_FR = 21;
   /**
    * Masque d'adresse IP.
    */
   public static final int MASQUE_ADRESSE_IP = 22;
   /**
    * Masque d'adresse IP V6.
    */
   public static final int MASQUE_ADRESSE_IP_V6 = 23;
   /**
    * Masque de Numéro SIREN.
    */
   public static final int MASQUE_NUM_SIREN = 24;
   /**
    * Masque de Numéro SIRET.
    */
   public static final int MASQUE_NUM_SIRET = 25;
   /**
    * Masque d'adresse MAC.
    */
   public static final int MASQUE_ADRESSE_MAC = 26;
   /**
    * Masque d'adresse courriel.
    */
   public static final int MASQUE_ADRESSE_EMAIL_RFC2822 = 27;
   /**
    * Masque de nombre romain.
    */
   public static final int MASQUE_NOMBRE_ROMAIN = 28;
   /**
    * Masque de code postal français.
    */
   public static final int MASQUE_CODE_POSTAL_FR = 29;
   /**
    * Masque de Compte bancaire
    */
   public static final int MASQUE_COMPTE_BANCAIRE = 30;
   /**
    * Masque de numéro de carte VISA.
    */
   public static final int MASQUE_CARTE_VISA = 31;
   /**
    * Masque de numéro de carte AmericanEXPRESS.
    */
   public static final int MASQUE_CARTE_AM_EXP = 32;
   /**
    * Masque de Numéro de Sécurité Sociale britannique.
    */
   public static final int MASQUE_NUM_SECU_UK = 33;
   /**
    * Masque de Numéro de Sécurité Sociale américaine.
    */
   public static final int MASQUE_NUM_SECU_US = 34;
   /**
    * Masque de Numéro de Sécurité Sociale canadienne.
    */
   public static final int MASQUE_NUM_SECU_CANADA = 35;
   /**
    * Masque de Numéro de Sécurité Sociale australienne.
    */
   public static final int MASQUE_NUM_SECU_AUSTRALIE = 36;
   /**
    * Masque de Numéro de Sécurité Sociale belge.
    */
   public static final int MASQUE_NUM_SECU_BELGIQUE = 37;
   /**
    * Masque de Numéro de Sécurité Sociale espagnole.
    */
   public static final int MASQUE_NUM_SECU_ESPAGNE = 38;
   /**
    * Masque de Numéro de Sécurité Sociale grecque.
    */
   public static final int MASQUE_NUM_SECU_GRECE = 39;
   /**
    * Masque de Numéro de Sécurité Sociale italienne.
    */
   public static final int MASQUE_NUM_SECU_ITALIE = 40;
   /**
    * Masque de Numéro de Sécurité Sociale néerlandaise.
    */
   public static final int MASQUE_NUM_SECU_PAYS_BAS = 41;
   /**
    * Masque de Numéro de Sécurité Sociale singapourienne.
    */
   public static final int MASQUE_NUM_SECU_SINGAPOUR = 42;
   /**
    * Masque de Numéro de Sécurité Sociale brésilienne.
    */
   public static final int MASQUE_NUM_SECU_BRESIL = 43;
   /**
    * Masque de Numéro ISBN 10.
    */
   public static final int MASQUE_ISBN_10 = 44;
   /**
    * Used by setMaskType to pick table entries 82 and 77, an upper-case pre-filter and a cap of
    * six characters.
    */
   public static final int MASQUE_CODE_POSTAL_ALL = 45;
   /**
    * Masque de Code postal autrichien.
    * 4 chiffres.
    */
   public static final int MASQUE_CODE_POSTAL_AUT = 46;
   /**
    * Masque de Code postal australien.
    * 4 chiffres.
    */
   public static final int MASQUE_CODE_POSTAL_AUS = 47;
   /**
    * Masque de Code postal belge.
    * 4 chiffres.
    */
   public static final int MASQUE_CODE_POSTAL_BEL = 48;
   /**
    * Masque de Code postal canadien.
    */
   public static final int MASQUE_CODE_POSTAL_CAN = 49;
   /**
    * Masque de Code postal néerlandais.
    */
   public static final int MASQUE_CODE_POSTAL_PB = 50;
   /**
    * Masque de Code postal italien.
    * 5 chiffres.
    */
   public static final int MASQUE_CODE_POSTAL_ITA = 51;
   /**
    * Masque de Code postal espagnol.
    * 5 chiffres.
    */
   public static final int MASQUE_CODE_POSTAL_ESP = 52;
   /**
    * Masque de Code postal britannique.
    */
   public static final int MASQUE_CODE_POSTAL_UK = 53;
   /**
    * Masque de Code postal américain.
    */
   public static final int MASQUE_CODE_POSTAL_US = 54;
   /**
    * Masque de Code postal brésilien.
    */
   public static final int MASQUE_CODE_POSTAL_BRE = 55;
   /**
    * Masque de Code postal grec.
    * 5 chiffres.
    */
   public static final int MASQUE_CODE_POSTAL_GRE = 56;
   /**
    * Masque de Code postal portugais.
    */
   public static final int MASQUE_CODE_POSTAL_POR = 57;
   /**
    * Masque de Code postal singapourien.
    */
   public static final int MASQUE_CODE_POSTAL_SING = 58;
   /**
    * Masque de Code postal suisse.
    */
   public static final int MASQUE_CODE_POSTAL_SUI = 59;
   /**
    * Masque de Numéro ISBN 13.
    */
   public static final int MASQUE_ISBN_13 = 60;
   /**
    * Masque de Numéro de RIB
    */
   public static final int MASQUE_RIB = 61;

   /**
    * Masque de Liste d'adresses Email.
    */
   public static final int MASQUE_MAIL_MULTIPLE = 62;
   /**
    * Masque de Liste d'adresses Email conforme RFC2822.
    */
   public static final int MASQUE_ADRESSE_EMAIL_RFC2822_MULT = 63;

   /**
    * Exclusive upper bound of the valid mask types: setMaskType maps this value and anything above
    * it, or anything below MASQUE_VIDE, back to MASQUE_VIDE.
    */
   public static final int MASQUE_UNDEF = 64;
   /**
    * The Constant DECIMAL_POINT.
    */
   private static final char DECIMAL_POINT = '.';
   private static final String PATTERN_SOURCE_G = decrypt(toKeyChars(""));
   private static final String PATTERN_SOURCE_N = decrypt(toKeyChars(""));
   private static final String PATTERN_SOURCE_L = decrypt(toKeyChars(""));
   private static final String PATTERN_SOURCE_K = decrypt(toKeyChars(""));
   /**
    * The only PATTERN_SOURCE_ field that setMaskType reads: MASQUE_COMPTE_BANCAIRE compiles it as
    * its full-text pattern, while its partial pattern still comes from MASK_STRINGS[10].
    */
   private static final String PATTERN_SOURCE_O = decrypt(toKeyChars(""));
   private static final String PATTERN_SOURCE_F = decrypt(toKeyChars(""));
   private static final String PATTERN_SOURCE_M = decrypt(toKeyChars(""));
   /**
    * Message indiquant que le format est incorrect.
    */
   public static final String BAD_FORMAT = decrypt(toKeyChars(""));
   /**
    * Table of 122 entries, indexed 0 to 121, holding both regex sources and message keys for
    * WDMSG. Several masks share an entry, so editing one entry changes all of them: entry 63 with
    * 3 for SIREN and the Dutch number, entry 46 with 89 for four postal codes, entry 36 for both
    * ISBN messages, and entry 11 for both mail masks.
    */
   private static final String[] MASK_STRINGS;
   /**
    * Static, so one array is shared by all InputMask instances. Slot 0 is returned as the cursor
    * position and slot 1 as the selection end, and the format calls write -1 into both.
    */
   static int[] selectionBounds;

   static {
      // Each entry is decoded in place through toKeyChars then decrypt. The array is assigned to
      // MASK_STRINGS only after all 122 slots are filled, so setMaskType, which the constructors
      // call, always sees a complete table.
      String[] strings = new String[122];
      strings[0] = decrypt(toKeyChars(""));
      strings[1] = decrypt(toKeyChars(""));
      strings[2] = decrypt(toKeyChars(""));
      strings[3] = decrypt(toKeyChars(""));
      strings[4] = decrypt(toKeyChars(""));
      strings[5] = decrypt(toKeyChars(""));
      strings[6] = decrypt(toKeyChars(""));
      strings[7] = decrypt(toKeyChars(""));
      strings[8] = decrypt(toKeyChars(""));
      strings[9] = decrypt(toKeyChars(""));
      strings[10] = decrypt(toKeyChars(""));
      strings[11] = decrypt(toKeyChars(""));
      strings[12] = decrypt(toKeyChars(""));
      strings[13] = decrypt(toKeyChars(""));
      strings[14] = decrypt(toKeyChars(""));
      strings[15] = decrypt(toKeyChars(""));
      strings[16] = decrypt(toKeyChars(""));
      strings[17] = decrypt(toKeyChars(""));
      strings[18] = decrypt(toKeyChars(""));
      strings[19] = decrypt(toKeyChars(""));
      strings[20] = decrypt(toKeyChars(""));
      strings[21] = decrypt(toKeyChars(""));
      strings[22] = decrypt(toKeyChars(""));
      strings[23] = decrypt(toKeyChars(""));
      strings[24] = decrypt(toKeyChars(""));
      strings[25] = decrypt(toKeyChars(""));
      strings[26] = decrypt(toKeyChars(""));
      strings[27] = decrypt(toKeyChars(""));
      strings[28] = decrypt(toKeyChars(""));
      strings[29] = decrypt(toKeyChars(""));
      strings[30] = decrypt(toKeyChars(""));
      strings[31] = decrypt(toKeyChars(""));
      strings[32] = decrypt(toKeyChars(""));
      strings[33] = decrypt(toKeyChars(""));
      strings[34] = decrypt(toKeyChars(""));
      strings[35] = decrypt(toKeyChars(""));
      strings[36] = decrypt(toKeyChars(""));
      strings[37] = decrypt(toKeyChars(""));
      strings[38] = decrypt(toKeyChars(""));
      strings[39] = decrypt(toKeyChars(""));
      strings[40] = decrypt(toKeyChars(""));
      strings[41] = decrypt(toKeyChars(""));
      strings[42] = decrypt(toKeyChars(""));
      strings[43] = decrypt(toKeyChars(""));
      strings[44] = decrypt(toKeyChars(""));
      strings[45] = decrypt(toKeyChars(""));
      strings[46] = decrypt(toKeyChars(""));
      strings[47] = decrypt(toKeyChars(""));
      strings[48] = decrypt(toKeyChars(""));
      strings[49] = decrypt(toKeyChars(""));
      strings[50] = decrypt(toKeyChars(""));
      strings[51] = decrypt(toKeyChars(""));
      strings[52] = decrypt(toKeyChars(""));
      strings[53] = decrypt(toKeyChars(""));
      strings[54] = decrypt(toKeyChars(""));
      strings[55] = decrypt(toKeyChars(""));
      strings[56] = decrypt(toKeyChars(""));
      strings[57] = decrypt(toKeyChars(""));
      strings[58] = decrypt(toKeyChars(""));
      strings[59] = decrypt(toKeyChars(""));
      strings[60] = decrypt(toKeyChars(""));
      strings[61] = decrypt(toKeyChars(""));
      strings[62] = decrypt(toKeyChars(""));
      strings[63] = decrypt(toKeyChars(""));
      strings[64] = decrypt(toKeyChars(""));
      strings[65] = decrypt(toKeyChars(""));
      strings[66] = decrypt(toKeyChars(""));
      strings[67] = decrypt(toKeyChars(""));
      strings[68] = decrypt(toKeyChars(""));
      strings[69] = decrypt(toKeyChars(""));
      strings[70] = decrypt(toKeyChars(""));
      strings[71] = decrypt(toKeyChars(""));
      strings[72] = decrypt(toKeyChars(""));
      strings[73] = decrypt(toKeyChars(""));
      strings[74] = decrypt(toKeyChars(""));
      strings[75] = decrypt(toKeyChars(""));
      strings[76] = decrypt(toKeyChars(""));
      strings[77] = decrypt(toKeyChars(""));
      strings[78] = decrypt(toKeyChars(""));
      strings[79] = decrypt(toKeyChars(""));
      strings[80] = decrypt(toKeyChars(""));
      strings[81] = decrypt(toKeyChars(""));
      strings[82] = decrypt(toKeyChars(""));
      strings[83] = decrypt(toKeyChars(""));
      strings[84] = decrypt(toKeyChars(""));
      strings[85] = decrypt(toKeyChars(""));
      strings[86] = decrypt(toKeyChars(""));
      strings[87] = decrypt(toKeyChars(""));
      strings[88] = decrypt(toKeyChars(""));
      strings[89] = decrypt(toKeyChars(""));
      strings[90] = decrypt(toKeyChars(""));
      strings[91] = decrypt(toKeyChars(""));
      strings[92] = decrypt(toKeyChars(""));
      strings[93] = decrypt(toKeyChars(""));
      strings[94] = decrypt(toKeyChars(""));
      strings[95] = decrypt(toKeyChars(""));
      strings[96] = decrypt(toKeyChars(""));
      strings[97] = decrypt(toKeyChars(""));
      strings[98] = decrypt(toKeyChars(""));
      strings[99] = decrypt(toKeyChars(""));
      strings[100] = decrypt(toKeyChars(""));
      strings[101] = decrypt(toKeyChars(""));
      strings[102] = decrypt(toKeyChars(""));
      strings[103] = decrypt(toKeyChars(""));
      strings[104] = decrypt(toKeyChars(""));
      strings[105] = decrypt(toKeyChars(""));
      strings[106] = decrypt(toKeyChars(""));
      strings[107] = decrypt(toKeyChars(""));
      strings[108] = decrypt(toKeyChars(""));
      strings[109] = decrypt(toKeyChars(""));
      strings[110] = decrypt(toKeyChars(""));
      strings[111] = decrypt(toKeyChars(""));
      strings[112] = decrypt(toKeyChars(""));
      strings[113] = decrypt(toKeyChars(""));
      strings[114] = decrypt(toKeyChars(""));
      strings[115] = decrypt(toKeyChars(""));
      strings[116] = decrypt(toKeyChars(""));
      strings[117] = decrypt(toKeyChars(""));
      strings[118] = decrypt(toKeyChars(""));
      strings[119] = decrypt(toKeyChars(""));
      strings[120] = decrypt(toKeyChars(""));
      strings[121] = decrypt(toKeyChars(""));
      MASK_STRINGS = strings;
      // Starts both bounds at -1, the same value formatTextWithOptions writes at the start of each
      // call.
      selectionBounds = new int[]{-1, -1};
   }

   /**
    * The effective mask after clamping; unknown types are stored as MASQUE_VIDE.
    */
   private int maskType = MASQUE_VIDE;
   /**
    * Checked against the whole spliced text in formatTextWithOptions and by matchesFull; null
    * means no content check.
    */
   private Pattern contentPattern = null;
   /**
    * Applied only to the inserted fragment on the validating path, before the full-pattern check.
    */
   private TextFormatter preFilter = null;
   /**
    * Consulted only by matchesPartial; null there means any text is accepted.
    */
   private Pattern partialPattern = null;
   /**
    * Run by applyFormatter, which formatTextWithOptions calls when empty input is allowed. Several
    * masks make this the same object as preFilter.
    */
   private TextFormatter formatter = null;
   /**
    * Length cap on the spliced text before it is matched. -1 and other non-positive values disable
    * truncation, and Integer.MAX_VALUE never truncates in practice.
    */
   private int maxLength = -1;
   /**
    * Set to the empty string by setMaskType and to null by reset, so callers of getErrorMessage
    * must handle both.
    */
   private String errorMessage = "";
   /**
    * Holds the unformatted input from the last applyFormatter call that had a formatter; every
    * formatTextWithOptions call clears it first.
    */
   private String rawValue = null;

   /**
    * Constructeur par defaut.
    */
   public InputMask() {
      // Goes through setMaskType so every field starts from the same reset state as an explicit
      // mask change.
      this(MASQUE_VIDE);
   }

   /**
    * Constructeur avec mask.
    *
    * @param maskType Type de masque à appliquer
    */
   public InputMask(final int maskType) {
      setMaskType(maskType);
   }

   /**
    * Returns entry 120 when contentPattern is true and entry 119 otherwise. When rfc2822 is true
    * it builds base + [121] + base + [118]; for example, with a base of B and entries S and E this
    * gives BSBE. Only the two e-mail masks call it, and only MASQUE_ADRESSE_EMAIL_RFC2822_MULT
    * passes true as the second flag.
    */
   private static final String buildPatternSource(final boolean contentPattern, final boolean rfc2822)
   {
      String source;
      if (contentPattern) {
         source = MASK_STRINGS[120];
         if (rfc2822) {
            source = new StringBuilder(source).append(MASK_STRINGS[121]).append(source).append(MASK_STRINGS[118]).toString();
         }
      } else {
         source = MASK_STRINGS[119];
         if (rfc2822) {
            source = new StringBuilder(source).append(MASK_STRINGS[121]).append(source).append(MASK_STRINGS[118]).toString();
         }
      }
      return source;
   }

   /**
    * Returns the input unchanged when the mask has no pre-filter, for example MASQUE_LETTRE, whose
    * content is checked only by the pattern.
    */
   private String applyPreFilter(final String _sChaine, final int _nPosition, final EditControl _editControl) {
      return preFilter != null ? preFilter.format(_sChaine, _nPosition, _editControl) : _sChaine;
   }

   /**
    * Returns the empty string when the first character is one of ten specific characters, and
    * otherwise returns the input unchanged. Only the first character is tested, so "a-" passes and
    * "-a" becomes "".
    */
   private String clearForbiddenStart(final String cleanedValue)
   {
      String result = cleanedValue;
      // Guards charAt(0), so an empty string is returned as it is.
      if (cleanedValue.length() > 0) {
         switch (cleanedValue.charAt(0)) {
            case '"':
               result = "";
               return result;
            case '&':
               result = "";
               return result;
            case '\'':
               result = "";
               return result;
            case '(':
               result = "";
               return result;
            case '-':
               result = "";
               return result;
            case '_':
               result = "";
               return result;
            case 'à':
               result = "";
               return result;
            case 'ç':
               result = "";
               return result;
            case 'è':
               result = "";
               return result;
            case 'é':
               result = "";
               return result;
            default:
               break;
         }
      }

      return result;
   }

   /**
    * Each call builds a new filter instance bound to this mask.
    */
   private final TextFormatter createLowerCaseFilter() {
      return new LowerCaseFilter(this);
   }

   /**
    * Creates a new instance on each call, so MASQUE_MAJUSCULE_SANS_ACCENT gets a formatter
    * separate from its own pre-filter.
    */
   private final TextFormatter createUpperCaseFilter() {
      return new UpperCaseFilter(this);
   }

   /**
    * XORs each character with a key picked by its index modulo 5, cycling through 49, 1, 98, 60
    * and 78; for example, index 7 gives 7 % 5 = 2 and uses key 98. The array passed in is
    * overwritten, and the result is interned. An empty array skips the loop and yields the empty
    * string.
    */
   private static String decrypt(final char[] encryptedChars)
   {
      int keyIndex = 0;

      for(int length = encryptedChars.length; length > keyIndex; ++keyIndex) {
         char ch = encryptedChars[keyIndex];
         int key;
         switch (keyIndex % 5) {
            case 0:
               key = 49;
               break;
            case 1:
               key = 1;
               break;
            case 2:
               key = 98;
               break;
            case 3:
               key = 60;
               break;
            default:
               key = 78;
         }

         encryptedChars[keyIndex] = (char)(key ^ ch);
      }

      return new String(encryptedChars).intern();
   }

   /**
    * Turns the string into a char array. A string of exactly one character first has that
    * character XORed with 78, so after decrypt applies key 49 at index 0 it carries both keys.
    * Longer or empty strings pass through unchanged.
    */
   private static char[] toKeyChars(final String keyString) {
      char[] chars = keyString.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 78);
      }

      return chars;
   }

   /**
    * Both flags are false, so this always takes the validating path: pre-filter, splice, then
    * full-pattern check.
    */
   @Override
   public String formatText(final EditControl _editControl, final String _sValueOut, final int _nPosition, final int _nLength) {
      return formatTextWithOptions(_editControl, _sValueOut, _nPosition, _nLength, false, false);
   }

   @Override
   public String formatTextWithOptions(final EditControl _editControl, final String _sValueOut, final int _nPosition, final int _nLength, final boolean _bAllowEmpty, final boolean _bValidate) {
      // State from any earlier call is cleared first, so getRawValue and the cursor getters
      // describe only this call.
      rawValue = null;
      selectionBounds[0] = -1;
      selectionBounds[1] = -1;
      String sFormattedValue;
      // With empty input allowed, only the formatter runs: no pre-filter, no length cap and no
      // pattern check, and BAD_FORMAT is never returned.
      if (_bAllowEmpty) {
         sFormattedValue = applyFormatter(_sValueOut, _nPosition, _editControl);
      } else {
         String sText = _sValueOut;
         // Only the digit mask strips a forbidden leading character, and it does so before the
         // pre-filter sees the text.
         if (maskType == MASQUE_CHIFFRE) {
            sText = clearForbiddenStart(_sValueOut);
         }

         sFormattedValue = applyPreFilter(sText, _nPosition, _editControl);
         // Without a content pattern, the pre-filtered fragment is returned as it is and the
         // displayed text is never read.
         if (contentPattern != null) {
            String displayedText = _editControl.getTexteAffiche();
            // The new text replaces _nLength characters at _nPosition with the filtered fragment.
            // For example, displayed "abcd" with position 1, length 2 and fragment "X" gives "a" +
            // "X" + "d" = "aXd", with a capacity of 4 - 2 + 1 = 3. The substring calls require 0 ≤
            // _nPosition ≤ _nPosition + _nLength ≤ the displayed length.
            StringBuffer sb = new StringBuffer(displayedText.length() - _nLength + sFormattedValue.length());
            sb.append(displayedText.substring(0, _nPosition)).append(sFormattedValue)
               .append(displayedText.substring(_nPosition + _nLength));
            // Truncation happens before matching, so text past the cap is ignored rather than
            // rejected. For example, with maxLength 2, "aXd" is tested as "aX".
            if (maxLength > 0 && maxLength < sb.length()) {
               sb.setLength(maxLength);
            }

            // matches() needs the whole spliced text to fit the pattern. On a mismatch the caller
            // gets the BAD_FORMAT constant in place of the fragment, not an exception.
            if (!contentPattern.matcher(sb.toString()).matches()) {
               sFormattedValue = BAD_FORMAT;
            }
         }
      }

      return sFormattedValue;
   }

   /**
    * Applique le filtre de formatage sur la chaîne _sChaine pour une position donnée.
    *
    * @param _sChaine la chaîne à formater
    * @param _nPosition la position
    * @param _editControl le contrôle
    * @return la chaine de valeur formatée
    */
   public String applyFormatter(final String _sChaine, final int _nPosition, final EditControl _editControl) {
      // rawValue is recorded only when a formatter exists, so for masks without one it stays null
      // after this call.
      String newValue = _sChaine;
      if (formatter != null) {
         rawValue = _sChaine;
         newValue = formatter.format(_sChaine, _nPosition, _editControl);
      }

      return newValue;
   }

   @Override
   public void reset() {
      // Unlike setMaskType, this leaves maskType and maxLength as they are and sets errorMessage
      // to null rather than to the empty string.
      contentPattern = null;
      preFilter = null;
      partialPattern = null;
      formatter = null;
      errorMessage = null;
      rawValue = null;
   }

   /**
    * Permet de changer le type de masque appliqué.
    *
    * @param type le type de masque à appliquer.
    */
   public void setMaskType(int type) {
      // Clamps out-of-range values. For example, 64 or -3 becomes MASQUE_VIDE (0).
      if (type < MASQUE_VIDE || type >= MASQUE_UNDEF) {
         type = MASQUE_VIDE;
      }

      maskType = type;
      // Every per-mask field is cleared before the switch, so a mask change never keeps a pattern,
      // filter or limit from the previous type.
      contentPattern = null;
      preFilter = null;
      partialPattern = null;
      formatter = null;
      errorMessage = "";
      maxLength = -1;
      switch (type) {
         case MASQUE_VIDE:
         default:
            maskType = MASQUE_VIDE;
            break;
         case MASQUE_DEBUT_MAJUSCULE:
            // Here the pre-filter and the formatter are one object, so the same transformation
            // runs on typed fragments and on the allowed-empty path.
            preFilter = new CapitalizeFilter(this);
            formatter = preFilter;
            break;
         case MASQUE_MAJUSCULE:
            preFilter = createUpperCaseFilter();
            formatter = preFilter;
            break;
         case MASQUE_MINUSCULE:
            preFilter = createLowerCaseFilter();
            formatter = preFilter;
            break;
         case MASQUE_LETTRE:
            // Only a content pattern is set: no filter or cap, so on the validating path the
            // fragment is inserted unchanged and only the pattern check can reject it.
            contentPattern = Pattern.compile(MASK_STRINGS[53]);
            break;
         case MASQUE_CHIFFRE:
            contentPattern = Pattern.compile(MASK_STRINGS[87]);
            break;
         case MASQUE_LETTRE_CHIFFRE:
            contentPattern = Pattern.compile(MASK_STRINGS[75]);
            break;
         case MASQUE_LETTRE_MAJUSCULE:
            // Shares entry 53 with MASQUE_LETTRE and adds upper-case filtering on both paths.
            contentPattern = Pattern.compile(MASK_STRINGS[53]);
            preFilter = createUpperCaseFilter();
            formatter = preFilter;
            break;
         case MASQUE_LETTRE_CHIFFRE_MAJUSCULE:
            contentPattern = Pattern.compile(MASK_STRINGS[75]);
            preFilter = createUpperCaseFilter();
            formatter = preFilter;
            break;
         case MASQUE_TELEPHONE:
            contentPattern = Pattern.compile(MASK_STRINGS[116]);
            break;
         case MASQUE_NOM_FICHIER:
            contentPattern = Pattern.compile(MASK_STRINGS[67]);
            maxLength = 255;
            break;
         case MASQUE_INSEE:
            contentPattern = Pattern.compile(MASK_STRINGS[111]);
            maxLength = 13;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[74]);
            break;
         case MASQUE_INSEE_CLE:
            contentPattern = Pattern.compile(MASK_STRINGS[111]);
            maxLength = 15;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[117]);
            break;
         case MASQUE_LETTRE_LETTRE_CHIFFRE:
            contentPattern = Pattern.compile(MASK_STRINGS[44]);
            break;
         case MASQUE_LETTRE_MAJUSCULE_CHIFFRE:
            contentPattern = Pattern.compile(MASK_STRINGS[44]);
            // Unlike MASQUE_LETTRE_MAJUSCULE, no formatter is set, so applyFormatter returns this
            // mask's text unchanged and upper-casing applies only on the validating path.
            preFilter = createUpperCaseFilter();
            break;
         case MASQUE_NOMBRE:
            // Gets a pre-filter but no formatter or length cap.
            contentPattern = Pattern.compile(MASK_STRINGS[15]);
            preFilter = new AmpersandReplaceFilter(this);
            break;
         case MASQUE_NOM_FICHIER_SANS_CHEMIN:
            contentPattern = Pattern.compile(MASK_STRINGS[107]);
            maxLength = 255;
            break;
         case MASQUE_MAIL:
            contentPattern = Pattern.compile(MASK_STRINGS[0]);
            maxLength = 255;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[11]);
            break;
         case MASQUE_MAJUSCULE_SANS_ACCENT:
            // The only case where the pre-filter and the formatter are different filter classes
            // with no pattern: typed fragments go through UpperCaseFilter2 and the allowed-empty
            // path goes through a new UpperCaseFilter.
            preFilter = new UpperCaseFilter2(this);
            formatter = createUpperCaseFilter();
            break;
         case MASQUE_PATRONYME:
            contentPattern = Pattern.compile(MASK_STRINGS[99]);
            break;
         case MASQUE_PATRONYME_MAJUSCULE:
            contentPattern = Pattern.compile(MASK_STRINGS[99]);
            preFilter = createUpperCaseFilter();
            break;
         case MASQUE_TELEPHONE_FR:
            // The validating path and the allowed-empty path use two different filter classes
            // here, and the spliced text is capped at 14 characters.
            contentPattern = Pattern.compile(MASK_STRINGS[61]);
            preFilter = new TrailingDecimalPointFilter(this);
            formatter = new DigitPairDotFilter(this);
            maxLength = 14;
            break;
         case MASQUE_ADRESSE_IP:
            contentPattern = Pattern.compile(MASK_STRINGS[43]);
            preFilter = new DecimalInputFilter(this);
            // Gets a partial pattern, which only matchesPartial reads; formatTextWithOptions
            // checks only the full pattern.
            partialPattern = Pattern.compile(MASK_STRINGS[20]);
            maxLength = 15;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[76]);
            break;
         case MASQUE_ADRESSE_IP_V6:
            contentPattern = Pattern.compile(MASK_STRINGS[37]);
            partialPattern = Pattern.compile(MASK_STRINGS[31]);
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[34]);
            maxLength = 39;
            break;
         case MASQUE_NUM_SIREN:
            contentPattern = Pattern.compile(MASK_STRINGS[63]);
            preFilter = new SevenDigitChecksumFilter(this);
            partialPattern = Pattern.compile(MASK_STRINGS[3]);
            formatter = new GroupingFilter(this);
            maxLength = 9;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[65]);
            break;
         case MASQUE_NUM_SIRET:
            contentPattern = Pattern.compile(MASK_STRINGS[70]);
            preFilter = new DigitCheckFilter(this);
            partialPattern = Pattern.compile(MASK_STRINGS[80]);
            formatter = new DigitGroupSpacer(this);
            maxLength = 14;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[86]);
            break;
         case MASQUE_ADRESSE_MAC:
            contentPattern = Pattern.compile(MASK_STRINGS[114]);
            partialPattern = Pattern.compile(MASK_STRINGS[35]);
            formatter = new ReplaceSpacingFilter(this);
            maxLength = 17;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[1]);
            break;
         case MASQUE_ADRESSE_EMAIL_RFC2822:
            // The full and partial patterns both come from buildPatternSource with the second flag
            // false, so each is a single base entry, 120 or 119.
            contentPattern = Pattern.compile(buildPatternSource(true, false));
            partialPattern = Pattern.compile(buildPatternSource(false, false));
            preFilter = createLowerCaseFilter();
            // Integer.MAX_VALUE leaves the cap check in place but never truncates.
            maxLength = Integer.MAX_VALUE;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[115]);
            break;
         case MASQUE_NOMBRE_ROMAIN:
            contentPattern = Pattern.compile(MASK_STRINGS[106]);
            partialPattern = Pattern.compile(MASK_STRINGS[55]);
            preFilter = createUpperCaseFilter();
            maxLength = Integer.MAX_VALUE;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[13]);
            break;
         case MASQUE_CODE_POSTAL_FR:
            contentPattern = Pattern.compile(MASK_STRINGS[51]);
            partialPattern = Pattern.compile(MASK_STRINGS[85]);
            maxLength = 5;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[57]);
            break;
         case MASQUE_COMPTE_BANCAIRE:
            contentPattern = Pattern.compile(PATTERN_SOURCE_O);
            partialPattern = Pattern.compile(MASK_STRINGS[10]);
            preFilter = new UpperCaseSpacingFilter(this);
            formatter = new TrimReplaceFilter(this);
            maxLength = 42;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[14]);
            break;
         case MASQUE_CARTE_VISA:
            contentPattern = Pattern.compile(MASK_STRINGS[40]);
            partialPattern = Pattern.compile(MASK_STRINGS[26]);
            formatter = new ReplaceParenFilter(this);
            maxLength = 19;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[30]);
            break;
         case MASQUE_CARTE_AM_EXP:
            contentPattern = Pattern.compile(MASK_STRINGS[81]);
            partialPattern = Pattern.compile(MASK_STRINGS[69]);
            formatter = new ReplaceHyphenFilter(this);
            maxLength = 17;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[93]);
            break;
         case MASQUE_NUM_SECU_UK:
            contentPattern = Pattern.compile(MASK_STRINGS[38]);
            partialPattern = Pattern.compile(MASK_STRINGS[84]);
            preFilter = createUpperCaseFilter();
            formatter = new EncodedReplaceFilterAb(this);
            maxLength = 13;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[8]);
            break;
         case MASQUE_NUM_SECU_US:
            contentPattern = Pattern.compile(MASK_STRINGS[64]);
            partialPattern = Pattern.compile(MASK_STRINGS[49]);
            formatter = new EncodedReplaceFilterC(this);
            maxLength = 11;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[78]);
            break;
         case MASQUE_NUM_SECU_CANADA:
            contentPattern = Pattern.compile(MASK_STRINGS[71]);
            partialPattern = Pattern.compile(MASK_STRINGS[6]);
            preFilter = new CheckDigitFilter(this);
            formatter = new ReplaceSeparatorFilter(this);
            maxLength = 11;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[2]);
            break;
         case MASQUE_NUM_SECU_AUSTRALIE:
            contentPattern = Pattern.compile(MASK_STRINGS[47]);
            partialPattern = Pattern.compile(MASK_STRINGS[112]);
            maxLength = 10;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[95]);
            break;
         case MASQUE_NUM_SECU_BELGIQUE:
            contentPattern = Pattern.compile(MASK_STRINGS[16]);
            partialPattern = Pattern.compile(MASK_STRINGS[24]);
            formatter = new EncodedReplaceFilterDb(this);
            maxLength = 13;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[18]);
            break;
         case MASQUE_NUM_SECU_ESPAGNE:
            contentPattern = Pattern.compile(MASK_STRINGS[100]);
            partialPattern = Pattern.compile(MASK_STRINGS[25]);
            preFilter = createUpperCaseFilter();
            formatter = new ReplaceSuffixFilter(this);
            maxLength = 10;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[45]);
            break;
         case MASQUE_NUM_SECU_GRECE:
            contentPattern = Pattern.compile(MASK_STRINGS[7]);
            partialPattern = Pattern.compile(MASK_STRINGS[52]);
            preFilter = createUpperCaseFilter();
            formatter = new EncodedReplaceFilterE(this);
            maxLength = 7;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[39]);
            break;
         case MASQUE_NUM_SECU_ITALIE:
            contentPattern = Pattern.compile(MASK_STRINGS[41]);
            partialPattern = Pattern.compile(MASK_STRINGS[104]);
            preFilter = createUpperCaseFilter();
            formatter = new EncodedReplaceFilterFb(this);
            maxLength = 20;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[48]);
            break;
         case MASQUE_NUM_SECU_PAYS_BAS:
            // Reuses the same full and partial entries as MASQUE_NUM_SIREN, but without its
            // pre-filter and formatter.
            contentPattern = Pattern.compile(MASK_STRINGS[63]);
            partialPattern = Pattern.compile(MASK_STRINGS[3]);
            maxLength = 9;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[32]);
            break;
         case MASQUE_NUM_SECU_SINGAPOUR:
            contentPattern = Pattern.compile(MASK_STRINGS[83]);
            partialPattern = Pattern.compile(MASK_STRINGS[96]);
            preFilter = createUpperCaseFilter();
            formatter = new EncodedReplaceFilterH(this);
            maxLength = 11;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[79]);
            break;
         case MASQUE_NUM_SECU_BRESIL:
            contentPattern = Pattern.compile(MASK_STRINGS[23]);
            partialPattern = Pattern.compile(MASK_STRINGS[5]);
            maxLength = 11;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[110]);
            break;
         case MASQUE_ISBN_10:
            contentPattern = Pattern.compile(MASK_STRINGS[50]);
            partialPattern = Pattern.compile(MASK_STRINGS[56]);
            // ISBN 10 and ISBN 13 share error entry 36 but use different patterns and pre-filters.
            preFilter = new Mod11CheckDigitFilter(this);
            maxLength = 13;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[36]);
            break;
         case MASQUE_CODE_POSTAL_ALL:
            contentPattern = Pattern.compile(MASK_STRINGS[82]);
            partialPattern = Pattern.compile(MASK_STRINGS[77]);
            preFilter = createUpperCaseFilter();
            maxLength = 6;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[17]);
            break;
         case MASQUE_CODE_POSTAL_AUT:
            contentPattern = Pattern.compile(MASK_STRINGS[46]);
            partialPattern = Pattern.compile(MASK_STRINGS[89]);
            maxLength = 4;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[42]);
            break;
         case MASQUE_CODE_POSTAL_AUS:
            contentPattern = Pattern.compile(MASK_STRINGS[46]);
            partialPattern = Pattern.compile(MASK_STRINGS[89]);
            maxLength = 4;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[91]);
            break;
         case MASQUE_CODE_POSTAL_BEL:
            contentPattern = Pattern.compile(MASK_STRINGS[46]);
            partialPattern = Pattern.compile(MASK_STRINGS[89]);
            maxLength = 4;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[54]);
            break;
         case MASQUE_CODE_POSTAL_CAN:
            contentPattern = Pattern.compile(MASK_STRINGS[59]);
            partialPattern = Pattern.compile(MASK_STRINGS[88]);
            preFilter = createUpperCaseFilter();
            formatter = new ReplaceCaseFilter(this);
            maxLength = 7;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[19]);
            break;
         case MASQUE_CODE_POSTAL_PB:
            contentPattern = Pattern.compile(MASK_STRINGS[105]);
            partialPattern = Pattern.compile(MASK_STRINGS[97]);
            preFilter = createUpperCaseFilter();
            formatter = new ReplaceSlashFilter(this);
            maxLength = 7;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[22]);
            break;
         case MASQUE_CODE_POSTAL_ITA:
            contentPattern = Pattern.compile(MASK_STRINGS[51]);
            partialPattern = Pattern.compile(MASK_STRINGS[85]);
            maxLength = 5;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[90]);
            break;
         case MASQUE_CODE_POSTAL_ESP:
            contentPattern = Pattern.compile(MASK_STRINGS[51]);
            partialPattern = Pattern.compile(MASK_STRINGS[85]);
            maxLength = 5;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[102]);
            break;
         case MASQUE_CODE_POSTAL_UK:
            contentPattern = Pattern.compile(MASK_STRINGS[29]);
            partialPattern = Pattern.compile(MASK_STRINGS[4]);
            preFilter = createUpperCaseFilter();
            formatter = new EncodedReplaceFilterI(this);
            maxLength = 8;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[98]);
            break;
         case MASQUE_CODE_POSTAL_US:
            contentPattern = Pattern.compile(MASK_STRINGS[103]);
            partialPattern = Pattern.compile(MASK_STRINGS[108]);
            maxLength = 10;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[101]);
            break;
         case MASQUE_CODE_POSTAL_BRE:
            contentPattern = Pattern.compile(MASK_STRINGS[27]);
            partialPattern = Pattern.compile(MASK_STRINGS[58]);
            formatter = new ReplaceDotFilter(this);
            maxLength = 9;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[9]);
            break;
         case MASQUE_CODE_POSTAL_GRE:
            contentPattern = Pattern.compile(MASK_STRINGS[51]);
            partialPattern = Pattern.compile(MASK_STRINGS[85]);
            maxLength = 5;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[66]);
            break;
         case MASQUE_CODE_POSTAL_POR:
            contentPattern = Pattern.compile(MASK_STRINGS[28]);
            partialPattern = Pattern.compile(MASK_STRINGS[72]);
            preFilter = createUpperCaseFilter();
            formatter = new EncodedReplaceFilterIb(this);
            maxLength = 38;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[62]);
            break;
         case MASQUE_CODE_POSTAL_SING:
            contentPattern = Pattern.compile(MASK_STRINGS[33]);
            partialPattern = Pattern.compile(MASK_STRINGS[21]);
            maxLength = 6;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[94]);
            break;
         case MASQUE_CODE_POSTAL_SUI:
            contentPattern = Pattern.compile(MASK_STRINGS[46]);
            partialPattern = Pattern.compile(MASK_STRINGS[89]);
            maxLength = 4;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[73]);
            break;
         case MASQUE_ISBN_13:
            contentPattern = Pattern.compile(MASK_STRINGS[12]);
            preFilter = new HyphenatedLuhnFilter(this);
            partialPattern = Pattern.compile(MASK_STRINGS[113]);
            maxLength = 17;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[36]);
            break;
         case MASQUE_RIB:
            contentPattern = Pattern.compile(MASK_STRINGS[92]);
            partialPattern = Pattern.compile(MASK_STRINGS[60]);
            preFilter = new UpperCaseSpaceFilter(this);
            formatter = new ReplacePrefixFilter(this);
            maxLength = 26;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[109]);
            break;
         case MASQUE_MAIL_MULTIPLE:
            contentPattern = Pattern.compile(MASK_STRINGS[68]);
            maxLength = Integer.MAX_VALUE;
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[11]);
            break;
         case MASQUE_ADRESSE_EMAIL_RFC2822_MULT:
            errorMessage = WDMSG.formatGroupNoArgs(MASK_STRINGS[115]);
            // The second flag true makes each pattern the base entry repeated around entry 121 and
            // closed by entry 118.
            contentPattern = Pattern.compile(buildPatternSource(true, true));
            partialPattern =  Pattern.compile(buildPatternSource(false, true));
            preFilter = createLowerCaseFilter();
            maxLength = Integer.MAX_VALUE;
            break;
      }
      // un motif vide ne reconnaîtrait que la chaîne vide : pas de contrôle du contenu
      if (contentPattern != null && contentPattern.pattern().length() == 0) contentPattern = null;
      if (partialPattern != null && partialPattern.pattern().length() == 0) partialPattern = null;
   }


   @Override
   public void setText(final String _sText) {
   }

   /**
    * Gets the cursor position.
    *
    * @return the cursor position
    * @see fr.pcsoft.wdjava.framework.ihm.datetime.MaskedTextFormatter#getCursorPosition()
    */
   @Override
   public final int getCursorPosition() {
      // Reads the shared static array, so another instance's format call can change what this
      // returns.
      return selectionBounds[0];
   }

   /**
    * Whole-string match against the partial pattern. With no partial pattern, which is the case
    * for most simple masks and after the empty-source check in setMaskType, any input passes,
    * including the empty string.
    */
   public boolean matchesPartial(final String _sChaine) {
      if (partialPattern != null) {
         Matcher matcher = partialPattern.matcher(_sChaine);
         return matcher.matches();
      } else {
         return true;
      }
   }

   @Override
   public boolean isComplete() {
      return true;
   }

   @Override
   public final int getSelectionEnd() {
      // Reads slot 1 of the same shared array as getCursorPosition.
      return selectionBounds[1];
   }

   /**
    * Same rule as formatTextWithOptions but without splicing or the length cap: the string given
    * must match entirely, and true is returned when no content pattern is set.
    */
   public boolean matchesFull(final String _sChaine) {
      if (contentPattern != null) {
         Matcher matcher = contentPattern.matcher(_sChaine);
         return matcher.matches();
      } else {
         return true;
      }
   }

   /**
    * Null unless the last format call went through applyFormatter with a formatter set.
    */
   public final String getRawValue() {
      return rawValue;
   }

   /**
    * Returns -1 for masks that set no cap, and Integer.MAX_VALUE for the e-mail, Roman numeral and
    * mail-list masks.
    */
   public final int getMaxTextLength() {
      return maxLength;
   }

   public final int getMaskType() {
      return maskType;
   }

   /**
    * Returns the empty string for masks that set no message after setMaskType, and null after
    * reset.
    */
   public final String getErrorMessage() {
      return errorMessage;
   }

}
