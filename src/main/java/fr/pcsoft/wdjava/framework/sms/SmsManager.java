/*
 * Gives the WinDev SMS layer access to the device inbox, sending and SIM country lookup, with all
 * state held in static fields. Reading goes open() then moveNext(): both share one cursor over the
 * inbox and copy the current row into the WDAPISMS fields through fillFromCursor. deleteMessage
 * and getCount each query the inbox again with a cursor of their own and close it. send reads its
 * input from the same WDAPISMS fields and hands the message to a timed task. Every message key,
 * column name and lookup result comes from a string table built once in the static initializer.
 */
package fr.pcsoft.wdjava.framework.sms;

import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import fr.pcsoft.wdjava.api.WDCOM.WDAPISMS;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.charset.TimedOperation;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.exception.WDException2;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Date;
import java.util.Locale;

/**
 * Holds no instance state: every member is static, so all callers in the process share one read
 * position over the inbox.
 */
public class SmsManager {
   /**
    * Name of the column that fillFromCursor copies into WDAPISMS.Message.
    */
   private static final String messageBodyColumn;
   /**
    * Name of the column that deleteMessage reads to build the per-message URI.
    */
   private static final String idColumn;
   /**
    * Name of the column read both as the reception time and as the argument of the delete filter.
    */
   private static final String dateColumn;
   /**
    * Parsed into the URI that queryInbox queries.
    */
   private static final String smsInboxUri;
   /**
    * Name of the column that fillFromCursor copies into WDAPISMS.Numero.
    */
   private static final String addressColumn;
   /**
    * Table indexed from 0 to 195, holding message keys, the system service name and the results of
    * getSimCountryCode.
    */
   private static final String[] strings;
   /**
    * Read position shared by open, moveNext, deleteMessage and closeCursor; null until open() runs
    * and again after closeCursor().
    */
   private static Cursor currentCursor;
   /**
    * Passed as the time limit to TimedOperation.execute in send; starts at 10000.
    */
   private static int sendTimeout;

   /**
    * Runs once, on first use of the class, so the table and the named fields are filled before any
    * method can read them.
    */
   static
   {
      // The size of 196 matches the highest index, 195, that the lookup switches use.
      final String[] values = new String[195 + 1];
      messageBodyColumn = decode(toChars(""));
      idColumn = decode(toChars(""));
      dateColumn = decode(toChars(""));
      smsInboxUri = decode(toChars(""));
      addressColumn = decode(toChars(""));
      values[0] = decode(toChars(""));
      values[1] = decode(toChars(""));
      values[2] = decode(toChars(""));
      values[3] = decode(toChars(""));
      values[4] = decode(toChars(""));
      values[5] = decode(toChars(""));
      values[6] = decode(toChars(""));
      values[7] = decode(toChars(""));
      values[8] = decode(toChars(""));
      values[9] = decode(toChars(""));
      values[10] = decode(toChars(""));
      values[11] = decode(toChars(""));
      values[12] = decode(toChars(""));
      values[13] = decode(toChars(""));
      values[14] = decode(toChars(""));
      values[15] = decode(toChars(""));
      values[16] = decode(toChars(""));
      values[17] = decode(toChars(""));
      values[18] = decode(toChars(""));
      values[19] = decode(toChars(""));
      values[20] = decode(toChars(""));
      values[21] = decode(toChars(""));
      values[22] = decode(toChars(""));
      values[23] = decode(toChars(""));
      values[24] = decode(toChars(""));
      values[25] = decode(toChars(""));
      values[26] = decode(toChars(""));
      values[27] = decode(toChars(""));
      values[28] = decode(toChars(""));
      values[29] = decode(toChars(""));
      values[30] = decode(toChars(""));
      values[31] = decode(toChars(""));
      values[32] = decode(toChars(""));
      values[33] = decode(toChars(""));
      values[34] = decode(toChars(""));
      values[35] = decode(toChars(""));
      values[36] = decode(toChars(""));
      values[37] = decode(toChars(""));
      values[38] = decode(toChars(""));
      values[39] = decode(toChars(""));
      values[40] = decode(toChars(""));
      values[41] = decode(toChars(""));
      values[42] = decode(toChars(""));
      values[43] = decode(toChars(""));
      values[44] = decode(toChars(""));
      values[45] = decode(toChars(""));
      values[46] = decode(toChars(""));
      values[47] = decode(toChars(""));
      values[48] = decode(toChars(""));
      values[49] = decode(toChars(""));
      values[50] = decode(toChars(""));
      values[51] = decode(toChars(""));
      values[52] = decode(toChars(""));
      values[53] = decode(toChars(""));
      values[54] = decode(toChars(""));
      values[55] = decode(toChars(""));
      values[56] = decode(toChars(""));
      values[57] = decode(toChars(""));
      values[58] = decode(toChars(""));
      values[59] = decode(toChars(""));
      values[60] = decode(toChars(""));
      values[61] = decode(toChars(""));
      values[62] = decode(toChars(""));
      values[63] = decode(toChars(""));
      values[64] = decode(toChars(""));
      values[65] = decode(toChars(""));
      values[66] = decode(toChars(""));
      values[67] = decode(toChars(""));
      values[68] = decode(toChars(""));
      values[69] = decode(toChars(""));
      values[70] = decode(toChars(""));
      values[71] = decode(toChars(""));
      values[72] = decode(toChars(""));
      values[73] = decode(toChars(""));
      values[74] = decode(toChars(""));
      values[75] = decode(toChars(""));
      values[76] = decode(toChars(""));
      values[77] = decode(toChars(""));
      values[78] = decode(toChars(""));
      values[79] = decode(toChars(""));
      values[80] = decode(toChars(""));
      values[81] = decode(toChars(""));
      values[82] = decode(toChars(""));
      values[83] = decode(toChars(""));
      values[84] = decode(toChars(""));
      values[85] = decode(toChars(""));
      values[86] = decode(toChars(""));
      values[87] = decode(toChars(""));
      values[88] = decode(toChars(""));
      values[89] = decode(toChars(""));
      values[90] = decode(toChars(""));
      values[91] = decode(toChars(""));
      values[92] = decode(toChars(""));
      values[93] = decode(toChars(""));
      values[94] = decode(toChars(""));
      values[95] = decode(toChars(""));
      values[96] = decode(toChars(""));
      values[97] = decode(toChars(""));
      values[98] = decode(toChars(""));
      values[99] = decode(toChars(""));
      values[100] = decode(toChars(""));
      values[101] = decode(toChars(""));
      values[102] = decode(toChars(""));
      values[103] = decode(toChars(""));
      values[104] = decode(toChars(""));
      values[105] = decode(toChars(""));
      values[106] = decode(toChars(""));
      values[107] = decode(toChars(""));
      values[108] = decode(toChars(""));
      values[109] = decode(toChars(""));
      values[110] = decode(toChars(""));
      values[111] = decode(toChars(""));
      values[112] = decode(toChars(""));
      values[113] = decode(toChars(""));
      values[114] = decode(toChars(""));
      values[115] = decode(toChars(""));
      values[116] = decode(toChars(""));
      values[117] = decode(toChars(""));
      values[118] = decode(toChars(""));
      values[119] = decode(toChars(""));
      values[120] = decode(toChars(""));
      values[121] = decode(toChars(""));
      values[122] = decode(toChars(""));
      values[123] = decode(toChars(""));
      values[124] = decode(toChars(""));
      values[125] = decode(toChars(""));
      values[126] = decode(toChars(""));
      values[127] = decode(toChars(""));
      values[128] = decode(toChars(""));
      values[129] = decode(toChars(""));
      values[130] = decode(toChars(""));
      values[131] = decode(toChars(""));
      values[132] = decode(toChars(""));
      values[133] = decode(toChars(""));
      values[134] = decode(toChars(""));
      values[135] = decode(toChars(""));
      values[136] = decode(toChars(""));
      values[137] = decode(toChars(""));
      values[138] = decode(toChars(""));
      values[139] = decode(toChars(""));
      values[140] = decode(toChars(""));
      values[141] = decode(toChars(""));
      values[142] = decode(toChars(""));
      values[143] = decode(toChars(""));
      values[144] = decode(toChars(""));
      values[145] = decode(toChars(""));
      values[146] = decode(toChars(""));
      values[147] = decode(toChars(""));
      values[148] = decode(toChars(""));
      values[149] = decode(toChars(""));
      values[150] = decode(toChars(""));
      values[151] = decode(toChars(""));
      values[152] = decode(toChars(""));
      values[153] = decode(toChars(""));
      values[154] = decode(toChars(""));
      values[155] = decode(toChars(""));
      values[156] = decode(toChars(""));
      values[157] = decode(toChars(""));
      values[158] = decode(toChars(""));
      values[159] = decode(toChars(""));
      values[160] = decode(toChars(""));
      values[161] = decode(toChars(""));
      values[162] = decode(toChars(""));
      values[163] = decode(toChars(""));
      values[164] = decode(toChars(""));
      values[165] = decode(toChars(""));
      values[166] = decode(toChars(""));
      values[167] = decode(toChars(""));
      values[168] = decode(toChars(""));
      values[169] = decode(toChars(""));
      values[170] = decode(toChars(""));
      values[171] = decode(toChars(""));
      values[172] = decode(toChars(""));
      values[173] = decode(toChars(""));
      values[174] = decode(toChars(""));
      values[175] = decode(toChars(""));
      values[176] = decode(toChars(""));
      values[177] = decode(toChars(""));
      values[178] = decode(toChars(""));
      values[179] = decode(toChars(""));
      values[180] = decode(toChars(""));
      values[181] = decode(toChars(""));
      values[182] = decode(toChars(""));
      values[183] = decode(toChars(""));
      values[184] = decode(toChars(""));
      values[185] = decode(toChars(""));
      values[186] = decode(toChars(""));
      values[187] = decode(toChars(""));
      values[188] = decode(toChars(""));
      values[189] = decode(toChars(""));
      values[190] = decode(toChars(""));
      values[191] = decode(toChars(""));
      values[192] = decode(toChars(""));
      values[193] = decode(toChars(""));
      values[194] = decode(toChars(""));
      values[195] = decode(toChars(""));
      // The table is published only after every slot is filled, so no reader sees a partial array.
      strings = values;
      // Reading starts with no cursor, so moveNext throws until open() has been called.
      currentCursor = null;
      sendTimeout = 10000;
      // Registers the listener as part of class loading, so the first call to any method here also
      // hooks this class into the current project.
      WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
   }

   /**
    * Returns a table entry chosen from the two-letter ISO country of the SIM, or the default
    * locale's country when running in the emulator. Any code that is null, not two characters long
    * or not in the switch gives "". For example, "fr" becomes "FR", the outer case 'F' and the
    * inner case 'R' are taken, and strings[184] is returned.
    */
   public static final String getSimCountryCode()
   {
      String countryIso = "";
      if (WDProjet.getInstance().isExecDansEmulateur())
         countryIso = Locale.getDefault().getCountry();
      else
      {
         // Uses the system service named by strings[177]; if the service is missing, countryIso
         // keeps its starting value "" and the method falls through to return "".
         TelephonyManager manager = (TelephonyManager) WDAppManager.getCtxAndroid().getSystemService(strings[177]);
         if (manager != null)
            countryIso = manager.getSimCountryIso();
      }
      // The length check comes first, so charAt(0) and charAt(1) below can never go out of range.
      if ((countryIso != null) && (countryIso.length() == 2))
      {
         // Uppercasing lets lower-case codes from the SIM match the upper-case case labels.
         countryIso = countryIso.toUpperCase();
         // Each outer case returns from every branch of its inner switch, so no case falls through
         // into the next letter.
         switch (countryIso.charAt(0))
         {
            default:
               return "";
            case 'A':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'L':
                     return strings[125];
                  case 'Q':
                     return strings[157];
                  case 'R':
                     return strings[140];
                  case 'Z':
                     return strings[178];
                  case 'M':
                     return strings[31];
                  case 'O':
                     return strings[26];
                  case 'U':
                     return strings[57];
                  case 'F':
                     return strings[195];
                  case 'E':
                     return strings[102];
                  case 'D':
                     return strings[183];
                  case 'T':
                     return strings[129];
               }
            case 'B':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'Y':
                     return strings[101];
                  case 'E':
                     return strings[190];
                  case 'Z':
                     return strings[89];
                  case 'J':
                     return strings[99];
                  case 'M':
                     return strings[24];
                  case 'O':
                     return strings[49];
                  case 'W':
                     return strings[159];
                  case 'B':
                     return strings[155];
                  case 'S':
                     return strings[79];
                  case 'F':
                     return strings[147];
                  case 'D':
                     return strings[18];
                  case 'H':
                     return strings[106];
                  case 'R':
                     return strings[182];
                  case 'T':
                     return strings[142];
                  case 'G':
                     return strings[160];
                  case 'A':
                     return strings[192];
                  case 'I':
                     return strings[187];
                  case 'N':
                     return strings[20];
               }
            case 'C':
               switch (countryIso.charAt(1))
               {
                  // Here 'A' shares the default branch and returns "".
                  case 'A':
                  default:
                     return "";
                  case 'Z':
                     return strings[122];
                  case 'Y':
                     return strings[107];
                  case 'U':
                     return strings[108];
                  case 'V':
                     return strings[181];
                  case 'H':
                     return strings[45];
                  case 'L':
                     return strings[32];
                  case 'I':
                     return strings[71];
                  case 'M':
                     return strings[166];
                  case 'R':
                     return strings[170];
                  case 'O':
                     return strings[133];
                  case 'G':
                     return strings[90];
                  case 'F':
                     return strings[172];
                  case 'D':
                     return strings[55];
                  case 'N':
                     return strings[185];
               }
            case 'D':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'E':
                     return strings[73];
                  case 'Z':
                     return strings[84];
                  case 'J':
                     return strings[35];
                  case 'K':
                     return strings[141];
                  case 'O':
                     return strings[50];
               }
            case 'E':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'G':
                     return strings[15];
                  case 'E':
                     return strings[23];
                  case 'S':
                     return strings[167];
                  case 'C':
                     return strings[46];
                  case 'T':
                     return strings[67];
               }
            case 'F':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'I':
                     return strings[163];
                  case 'R':
                     return strings[184];
                  case 'Ö':
                     return strings[173];
               }
            case 'G':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'Y':
                     return strings[179];
                  case 'T':
                     return strings[156];
                  case 'R':
                     return strings[109];
                  case 'Q':
                     return strings[47];
                  case 'P':
                     return strings[126];
                  case 'N':
                     return strings[47];
                  case 'M':
                     return strings[48];
                  case 'L':
                     return strings[25];
                  case 'I':
                     return strings[41];
                  case 'H':
                     return strings[175];
                  case 'F':
                     return strings[22];
                  case 'E':
                     return strings[103];
                  case 'B':
                     return strings[123];
                  case 'A':
                     return strings[44];
                  case 'W':
                     return strings[82];
               }
            case 'H':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'U':
                     return strings[127];
                  case 'K':
                     return strings[95];
                  case 'N':
                     return strings[53];
                  case 'R':
                     return strings[86];
                  case 'T':
                     return strings[56];
               }
            case 'I':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'R':
                     return strings[17];
                  case 'D':
                     return strings[134];
                  case 'E':
                     return strings[59];
                  case 'Q':
                     return strings[68];
                  case 'L':
                     return strings[78];
                  case 'N':
                     return strings[151];
                  case 'T':
                     return strings[117];
                  case 'S':
                     return strings[77];
               }
            case 'J':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'M':
                     return strings[30];
                  case 'O':
                     return strings[51];
                  case 'P':
                     return strings[87];
               }
            case 'K':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  // Returns "" explicitly, the same result as an unmatched code.
                  case 'Z':
                     return "";
                  case 'P':
                     return strings[16];
                  case 'R':
                     return strings[52];
                  case 'W':
                     return strings[154];
                  case 'E':
                     return strings[128];
                  case 'M':
                     return strings[194];
                  case 'G':
                     return strings[153];
                  case 'H':
                     return strings[27];
               }
            case 'L':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'A':
                     return strings[65];
                  case 'V':
                     return strings[100];
                  case 'T':
                     return strings[120];
                  case 'S':
                     return strings[135];
                  case 'R':
                     return strings[80];
                  case 'B':
                     return strings[137];
                  case 'I':
                     return strings[110];
                  case 'K':
                     return strings[115];
                  case 'U':
                     return strings[61];
               }
            case 'M':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'A':
                     return strings[75];
                  case 'C':
                     return strings[92];
                  case 'D':
                     return strings[21];
                  case 'E':
                     return strings[148];
                  case 'N':
                     return strings[29];
                  case 'Y':
                     return strings[144];
                  case 'X':
                     return strings[150];
                  case 'Z':
                     return strings[81];
                  case 'R':
                     return strings[34];
                  case 'U':
                     return strings[174];
                  case 'T':
                     return strings[66];
                  case 'O':
                     return strings[169];
                  case 'L':
                     return strings[161];
                  case 'Q':
                     return strings[36];
                  case 'W':
                     return strings[113];
                  case 'V':
                     return strings[40];
                  case 'K':
                     return strings[70];
                  case 'G':
                     return strings[186];
               }
            case 'N':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'A':
                     return strings[64];
                  case 'C':
                     return strings[38];
                  case 'E':
                     return strings[37];
                  case 'G':
                     return strings[191];
                  case 'L':
                     return strings[98];
                  case 'I':
                     return strings[43];
                  case 'O':
                     return strings[165];
                  case 'P':
                     return strings[145];
                  case 'Z':
                     return strings[138];
               }
            case 'P':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'A':
                     return strings[19];
                  case 'K':
                     return strings[54];
                  case 'G':
                     return strings[118];
                  case 'R':
                     return strings[119];
                  case 'H':
                     return strings[63];
                  case 'S':
                     return strings[139];
                  case 'F':
                     return strings[176];
                  case 'Y':
                     return strings[74];
                  case 'L':
                     return strings[85];
                  case 'T':
                     return strings[136];
                  case 'E':
                     return strings[131];
               }
            case 'R':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  // Returns "" explicitly, like the default branch.
                  case 'U':
                     return "";
                  case 'S':
                     return strings[39];
                  case 'W':
                     return strings[72];
                  case 'O':
                     return strings[162];
               }
            case 'S':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'A':
                     return strings[116];
                  case 'Y':
                     return strings[76];
                  case 'V':
                     return strings[124];
                  case 'R':
                     return strings[111];
                  case 'K':
                     return strings[130];
                  case 'L':
                     return strings[88];
                  case 'I':
                     return strings[83];
                  case 'G':
                     return strings[149];
                  case 'N':
                     return strings[189];
                  case 'Z':
                     return strings[146];
                  case 'B':
                     return strings[132];
                  case 'C':
                     return strings[28];
                  case 'E':
                     return strings[58];
                  case 'D':
                     return strings[97];
                  case 'M':
                     return strings[193];
                  case 'O':
                     return strings[94];
               }
            case 'T':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'R':
                     return strings[42];
                  case 'T':
                     return strings[143];
                  case 'N':
                     return strings[180];
                  case 'M':
                     return strings[91];
                  case 'W':
                     return strings[62];
                  case 'J':
                     return strings[188];
                  case 'Z':
                     return strings[69];
                  case 'H':
                     return strings[168];
                  case 'D':
                     return strings[114];
                  case 'G':
                     return strings[152];
               }
            case 'U':
               switch (countryIso.charAt(1))
               {
                  // Here 'S' shares the default branch and returns "".
                  case 'S':
                  default:
                     return "";
                  case 'Y':
                     return strings[104];
                  case 'Z':
                     return strings[96];
                  case 'A':
                     return strings[121];
                  case 'G':
                     return strings[112];
               }
            case 'V':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'A':
                     return strings[33];
                  case 'E':
                     return strings[164];
                  case 'N':
                     return strings[93];
               }
            case 'Y':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'E':
                     return strings[105];
               }
            case 'Z':
               switch (countryIso.charAt(1))
               {
                  default:
                     return "";
                  case 'A':
                     return strings[171];
                  case 'M':
                     return strings[60];
                  case 'W':
                     return strings[158];
               }
         }
      }
      return "";
   }

   /**
    * Deletes the inbox message at a 1-based index, the same numbering that fillFromCursor writes
    * into WDAPISMS.Indice. Returns false when the inbox cannot be queried, returns whether the
    * provider removed at least one row, and throws strings[0] for an index outside 1..count.
    */
   public static final boolean deleteMessage(int index) throws WDException2
   {
      Cursor cursor = null;
      try
      {
         // Uses a fresh cursor rather than currentCursor, so an iteration in progress keeps its
         // position.
         cursor = queryInbox();
         if (cursor == null)
            return false;
         // Converts to the 0-based cursor position: index 1 becomes position 0. Index 0 asks for
         // position -1 and index count+1 asks for position count, so both fail the move and lead
         // to the throw below.
         if (cursor.moveToPosition(index - 1)
               && (!cursor.isAfterLast()) && (!cursor.isBeforeFirst()))
         {
            // Stays -1 if the id column is missing, which still builds a URI, just with -1 as its
            // suffix.
            int id = -1;
            int column = cursor.getColumnIndex(idColumn);
            if (column != -1)
               id = cursor.getInt(column);
            // Stays -1 if the date column is missing; the value is passed as the single argument
            // of the strings[2] filter.
            long date = -1L;
            column = cursor.getColumnIndex(dateColumn);
            if (column != -1)
               date = cursor.getLong(column);
            // Targets one message by appending its id to the strings[1] prefix, and also narrows
            // the match with the date filter.
            boolean deleted = WDAppManager.getResolver().delete(Uri.parse(strings[1] + id), strings[2], new String[] { String.valueOf(date) }) > 0;
            // Refreshes the shared cursor after a successful delete so that a later moveNext does
            // not return the removed row. A cursor that is already closed is left alone.
            if (deleted)
               if ((currentCursor != null) && (!currentCursor.isClosed()))
                  currentCursor.requery();
            return deleted;
         }
         // Thrown inside the try block, so the finally clause still closes the cursor.
         throw new WDException2(WDMSG.formatNoArgs(strings[0]));
      }
      finally
      {
         // Closes the local cursor on every path: on a normal return, on the early false and on
         // any exception.
         if (cursor != null)
            cursor.close();
      }
   }

   /**
    * Queries every column of the inbox with no filter and the provider's default order.
    * ContentResolver.query can return null, and every caller checks for that.
    */
   private static final Cursor queryInbox()
   {
      Uri uri = Uri.parse(smsInboxUri);
      return WDAppManager.getResolver().query(uri, null, null, null, null);
   }

   /**
    * Counts inbox rows with a throwaway cursor, so calling it does not move or refresh the shared
    * read position. Returns 0 when the query yields no cursor.
    */
   public static final int getCount()
   {
      Cursor cursor = null;
      try
      {
         if ((cursor = queryInbox()) == null)
            return 0;
         return cursor.getCount();
      }
      finally
      {
         if (cursor != null)
            cursor.close();
      }
   }

   /**
    * Setting the field to null after closing makes the next open() run a new query instead of
    * calling requery on a closed cursor.
    */
   static final void closeCursor()
   {
      if (currentCursor != null)
      {
         currentCursor.close();
         currentCursor = null;
      }
   }

   /**
    * Moves the shared cursor one row forward and loads that row into the WDAPISMS fields. Throws
    * strings[13] if open() has not been called or the previous pass has ended.
    */
   public static final boolean moveNext() throws WDException2
   {
      if (currentCursor == null)
         throw new WDException2(WDMSG.formatNoArgs(strings[13]));
      if (currentCursor.moveToNext())
      {
         fillFromCursor(currentCursor);
         return true;
      }
      // Past the last row the cursor is closed and cleared, so a second moveNext after false
      // throws rather than returning false again.
      closeCursor();
      return false;
   }

   /**
    * Sends the message held in WDAPISMS.Message to WDAPISMS.Numero and returns normally only when
    * the task's result is -1. Each validation failure and each other result becomes a WDException2
    * whose message comes from the string table.
    */
   public static final void send() throws WDException2
   {
      String number = WDAPISMS.Numero.getString();
      if (number.equals(""))
         throw new WDException2(WDMSG.formatNoArgs(strings[11]));
      String text = WDAPISMS.Message.getString();
      // The 160-character limit is checked on the raw text, before the replacement on the next
      // line can change its length.
      if (text.length() > 160)
         throw new WDException2(WDMSG.formatNoArgs(strings[10]));
      text = StringUtils.replace(text, strings[8], "\n");
      // The national prefix is applied only on a real device and only when TypeNumero is 1, the
      // value fillFromCursor assigns to numbers that start with '+'.
      if ((!WDProjet.getInstance().isExecDansEmulateur()) && (WDAPISMS.TypeNumero.opEgal(1)))
      {
         String indicatif = WDAPISMS.PrefixeNational.getString();
         // Replaces a leading '0' with the prefix. For example, "0612345678" with prefix "+44"
         // becomes "+44612345678". With an empty prefix the number is left as it is.
         if ((number.indexOf('0') == 0) && (!indicatif.equals("")))
            number = indicatif + number.substring(1);
         if (number.indexOf('+') != 0)
            number = "" + number;
      }
      // Rejects the number after any rewriting, so the prefixed form is the one that gets checked.
      if (!PhoneNumberUtils.isWellFormedSmsAddress(number))
         throw new WDException2(WDMSG.formatNoArgs(strings[9]));
      TimedOperation operation = new SmsSendTask(text, number);
      try
      {
         // Runs the send task with the hourglass option, bounded by sendTimeout.
         operation.execute(TimedOperation.OPTION_AFFICHE_SABLIER, "", sendTimeout);
      }
      catch (Exception exception)
      {
         // Any failure to run the task becomes the same strings[5] error that unknown result codes
         // get below, with the cause's message attached.
         throw new WDException2(WDMSG.formatNoArgs(strings[5]), exception.getMessage());
      }
      Integer action = (Integer)operation.getResult();
      // A task that produced no result is handled the same way as the result code -16.
      if (action == null)
         action = Integer.valueOf(-16);
      // Codes 2, 3 and 4 share the strings[12] template and differ only in the detail string each
      // one inserts.
      switch (action.intValue())
      {
         case 2:
            throw new WDException2(WDMSG.formatWithOne(strings[12], strings[6]));
         case 3:
            throw new WDException2(WDMSG.formatWithOne(strings[12], strings[7]));
         case 4:
            throw new WDException2(WDMSG.formatWithOne(strings[12], strings[4]));
         case -1:
            break;
         case -16:
            throw new WDException2(WDMSG.formatNoArgs(strings[3]));
         default:
            throw new WDException2(WDMSG.formatNoArgs(strings[5]));
      }
   }

   /**
    * Starts or restarts reading at the first inbox row and loads it into the WDAPISMS fields.
    * Returns false when the inbox cannot be queried or is empty.
    */
   public static final boolean open()
   {
      // An existing cursor is refreshed rather than replaced, so it picks up messages that arrived
      // or were deleted since the last read.
      if (currentCursor != null)
         currentCursor.requery();
      else
         currentCursor = queryInbox();
      // When false is returned the cursor is not closed; it stays in currentCursor and is reused
      // by the next open().
      if ((currentCursor != null) && (currentCursor.moveToFirst()))
      {
         fillFromCursor(currentCursor);
         return true;
      }
      return false;
   }

   /**
    * Copies the row under the cursor into the WDAPISMS fields. A cursor that is null, closed or
    * off its rows only logs strings[14] and leaves the fields unchanged.
    */
   private static final void fillFromCursor(Cursor cursor)
   {
      String number;
      if ((cursor == null) || (cursor.isClosed()) || (cursor.isBeforeFirst()) || (cursor.isAfterLast()))
      {
         Log2.log(strings[14]);
         return;
      }
      int i = cursor.getColumnIndex(dateColumn);
      // The stored long is used as epoch milliseconds for java.util.Date; a missing column gives
      // an empty date.
      WDAPISMS.DateReception.setValeur(i != -1 ? Conversions.formatDateTimeDefault(new Date(cursor.getLong(i))) : "");
      i = cursor.getColumnIndex(messageBodyColumn);
      WDAPISMS.Message.setValeur(i != -1 ? cursor.getString(i) : "");
      i = cursor.getColumnIndex(addressColumn);
      // A missing address column gives "", which in turn sets TypeNumero to 2 below.
      number = i != -1 ? cursor.getString(i) : "";
      WDAPISMS.Numero.setValeur(number);
      // Adds 1 to the 0-based position, so the first row gets Indice 1, the value that
      // deleteMessage expects for it.
      WDAPISMS.Indice.setValeur(cursor.getPosition() + 1);
      // Only a number starting with '+' gets 1; any other number, including an empty one, gets 2.
      WDAPISMS.TypeNumero.setValeur(number.indexOf('+') == 0 ? 1 : 2);
   }

   // XORs each character with a key cycling over five values
   private static String decode(char[] chars)
   {
      // Works in place on the given array, so the array passed in is overwritten. XOR undoes
      // itself, so running the loop twice over the same array restores its starting content.
      int length = chars.length;
      for (int j = 0; length > j; j++)
      {
         char c = chars[j];
         int key;
         // The key depends only on the position: for example, j = 7 gives 7 % 5 = 2 and uses 26,
         // and j = 10 starts the cycle again with 124.
         switch (j % 5)
         {
            case 0:
               key = 124;
               break;
            case 1:
               key = 89;
               break;
            case 2:
               key = 26;
               break;
            case 3:
               key = 107;
               break;
            default:
               key = 2;
               break;
         }
         chars[j] = ((char)(c ^ key));
      }
      // Interning makes every table entry share its instance with any equal interned string.
      return new String(chars).intern();
   }

   /**
    * Returns a new array from toCharArray, so decode's in-place changes never affect the source
    * literal.
    */
   private static char[] toChars(String s)
   {
      char[] chars = s.toCharArray();
      // Only one-character input gets this extra XOR with 2. Longer and empty arrays pass through
      // unchanged.
      if (chars.length == 1)
         chars[0] ^= 2;
      return chars;
   }
}
