/*
 * Drives a masked edit field for dates, times or both, keeping a display buffer, a parsed value
 * and the control's internal value in step. setText resolves the mask, which may be replaced by a
 * project-wide format, and compileMask turns it into a list of MaskSegment slots and a placeholder
 * template that the MaskedText buffer edits. Each keystroke enters through formatText, passes
 * formatCharAt and a per-segment validator that limits the digit and moves the selection, then is
 * written into the buffer and reparsed into date and time. formatValue then writes the value in
 * the chosen return layout to the component. formatString goes the other way: it parses a program
 * value by formatType, updates the internal value, and formatFrom renders the display text.
 * setFormatType sets dateTimeMode, which both setText and compileMask read, so the format type is
 * set before the mask.
 */
package fr.pcsoft.wdjava.framework.ihm.datetime;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.ihm.ButtonControl;
import fr.pcsoft.wdjava.framework.ihm.EditControl;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the state of one field: the mask, segment table, parsed date and time, and pending
 * selection. An instance belongs to a single edit control, given in the constructor, and is not
 * meant to be shared.
 */
public class DateTimeMask implements MaskedTextFormatter
{

	/**
	 * Marks an empty slot in the edit template. parseDate, parseTime, formatMonthDigit and
	 * formatDayDigit treat a segment containing '_' as not yet fully typed.
	 */
	public static final char CARACTERE_VIDE = '_';
	/**
	 * Return-format codes. formatType holds one of them; parseTypeName maps a name to a code,
	 * typeLabel maps a code to a label, and formatValue and formatString read and write values in
	 * that layout.
	 */
	public static final int TYPE_RETOUR_AAAAMMJJ = 1;
	public static final int TYPE_RETOUR_AAAAMMJJ2 = 3;
	public static final int TYPE_RETOUR_AAAAMMJJHHmmSS = 8;
	public static final int TYPE_RETOUR_AAAAMMJJHHmmSSCCC = 14;
	public static final int TYPE_RETOUR_AAMMJJ = 2;
	public static final int TYPE_RETOUR_HHMM = 9;
	public static final int TYPE_RETOUR_HHMMSS = 10;
	public static final int TYPE_RETOUR_HHMMSS2 = 12;
	public static final int TYPE_RETOUR_HHMMSSCC = 11;
	public static final int TYPE_RETOUR_JJMMAA = 5;
	public static final int TYPE_RETOUR_JJMMAAAA = 4;
	public static final int TYPE_RETOUR_JJMMAAAA2 = 13;
	public static final int TYPE_RETOUR_MMJJAA = 7;
	public static final int TYPE_RETOUR_MMJJAAAA = 6;
	public static final int TYPE_RETOUR_TEL_QUEL = 0;
	/**
	 * These SEGMENT_ values equal the MaskSegment type codes that compileMask gives to minutes
	 * (12), seconds (13), centiseconds (14), the AM/PM marker (16) and milliseconds (17).
	 * formatValue compares maxTimeTokenType with them to tell whether the mask had that part.
	 */
	private static final int SEGMENT_MINUTE=12;
	private static final int MASK_LENGTH_3=3;		
	private static final int MASK_LENGTH_8=8;
	private static final int STEP_ONE=1;
	private static final int MASK_LENGTH_7=7;
	private static final int SEGMENT_CENTISECOND=14;
	private static final int MAX_YEAR_2089=2089;
	private static final int ZERO_INDEX=0;
	private static final int MASK_LENGTH_4=4;
	private static final int MASK_LENGTH_15=15;
	private static final int SEGMENT_SECOND=13;
	private static final int MASK_LENGTH_6=6;
	private static final int SEGMENT_AM_PM=16;
	private static final int MASK_LENGTH_9=9;
	private static final int YEAR_BASE=1900;
	private static final int STEP_TWO=2;
	private static final int SEGMENT_MILLISECOND=17;
	private static final int MASK_LENGTH_11=11;
	private static final int MASK_LENGTH_10=10;
	private static final int MASK_LENGTH_5=5;	
	/**
	 * setText compares an incoming mask with these three values. A match is replaced by the
	 * project's date format, time format, or both joined by a space.
	 */
	public static final String MASQUE_DATETIME_PICKER;
	public static final String MASQUE_DATE_PICKER;
	public static final String MASQUE_TIME_PICKER;
	/**
	 * Table of 67 labels filled once by the static block and read by index throughout the class.
	 * Each index's role shows only in its uses; for example, formatAmPmMarker returns index 25 for
	 * an 'A' keystroke and index 24 for a 'P'.
	 */
	private static final String[] LIBELLES;
	/**
	 * Mask after setText has substituted any project format. formatFrom reads it as its default
	 * rendering rule, toString returns it, and hasAmPmMarker, isShortFormat and isLongFormat
	 * inspect it.
	 */
	private String	maskPattern		  = "";
	/**
	 * Built by registerToken while the mask compiles, holding one template character per slot.
	 * compileMask trims it to the segment range and passes it to buffer.setMask.
	 */
	private StringBuffer	formattedText	  = new StringBuffer( "" );

	/**
	 * True for a date field and false for a time field; the constructor fixes it.
	 */
	private boolean				dateMode		  = true;
	/**
	 * Set by setFormatType for the two date-plus-time return types. It lets compileMask and
	 * formatFrom treat hour, minute, second and fraction letters as segments inside a date mask.
	 */
	private boolean				dateTimeMode	  = false;
	private final int			origin			  = 0;
	/**
	 * Has one entry per template character. A segment of length n fills n consecutive entries that
	 * point to the same MaskSegment, and a literal character fills one null entry. After trimming,
	 * index i matches character i of the buffer text, so a cursor offset can index it directly.
	 */
	private ArrayList			tokens			  = new ArrayList();
	/**
	 * tokenStart and tokenEnd bound the range, in the untrimmed token list, from the first segment
	 * up to one past the last segment; textStart and textEnd bound the same range in
	 * formattedText. Each stays -1 until registerToken records a segment. Literals outside this
	 * range are dropped from the template.
	 */
	private int					tokenStart		  = -1;
	private int					textStart		  = -1;
	private int					tokenEnd		  = -1;
	private int					textEnd			  = -1;
	/**
	 * Selection the control should apply after the last keystroke, computed by the validators and
	 * moveCursorPast. getCursorPosition and getSelectionEnd expose it.
	 */
	private int					selectionStart	  = 0;
	private int					selectionEnd	  = 0;
	/**
	 * Parsed value of the field. It is null while the text cannot be parsed, and formatValue then
	 * returns an empty string.
	 */
	private WDDate						date			  = null;
	private WDHeure						time			  = null;
	/**
	 * Starts as the eight-digit year-month-day layout; the constructor switches time fields to
	 * hour-minute-second.
	 */
	private int					formatType		  = TYPE_RETOUR_AAAAMMJJ;
	/**
	 * Set by setText from hasAmPmMarker after compiling. When true, hour digits are checked
	 * against 12-hour bounds and hours are folded to 1 to 12 while parsing.
	 */
	private boolean				ampmFormat		  = false;
	/**
	 * When true, month-name patterns compile to segments of type 2 or 3, which registerToken
	 * skips, so they take no room in the template. When false they compile to a two-digit month
	 * slot of type 4. formatFrom also writes the numeric month into the buffer only when this is
	 * false.
	 */
	private boolean				monthNumeric	  = false;
	/**
	 * Highest date and time segment types seen during the last compile, reset to -1 by setText.
	 * formatValue uses maxTimeTokenType to fill parts the mask lacks with a fixed label instead of
	 * the time's own field.
	 */
	private int					maxDateTokenType  = -1;
	private int					maxTimeTokenType  = -1;
	/**
	 * Set to true only by setText when a picker mask arrives; no shown code sets it back to false.
	 */
	private boolean				pickerMode		  = false;
	/**
	 * Receives the internal value through modifValeurInterne. formatString(String, boolean) casts
	 * it to ButtonControl, which throws ClassCastException for any other control type.
	 */
	private EditControl	component	= null;
	/**
	 * Holds the text shown in the control, with the compiled template as its mask.
	 */
	private MaskedText buffer		= null;

	// Labels are stored encoded and decoded once when the class is loaded
	static
	{
		// Sized for indices 0 to 66, each assigned below before any instance method can run; a new
		// label index needs a larger array.
		String[] labels = new String[67];
		MASQUE_DATETIME_PICKER = decodeChars( stringToChars( "" ) );
		MASQUE_DATE_PICKER = decodeChars( stringToChars( "" ) );
		MASQUE_TIME_PICKER = decodeChars( stringToChars( "" ) );
		labels[0] = decodeChars( stringToChars( "" ) );
		labels[1] = decodeChars( stringToChars( "" ) );
		labels[2] = decodeChars( stringToChars( "" ) );
		labels[3] = decodeChars( stringToChars( "" ) );
		labels[4] = decodeChars( stringToChars( "" ) );
		labels[5] = decodeChars( stringToChars( "" ) );
		labels[6] = decodeChars( stringToChars( "" ) );
		labels[7] = decodeChars( stringToChars( "" ) );
		labels[8] = decodeChars( stringToChars( "" ) );
		labels[9] = decodeChars( stringToChars( "" ) );
		labels[10] = decodeChars( stringToChars( "" ) );
		labels[11] = decodeChars( stringToChars( "" ) );
		labels[12] = decodeChars( stringToChars( "" ) );
		labels[13] = decodeChars( stringToChars( "" ) );
		labels[14] = decodeChars( stringToChars( "" ) );
		labels[15] = decodeChars( stringToChars( "" ) );
		labels[16] = decodeChars( stringToChars( "" ) );
		labels[17] = decodeChars( stringToChars( "" ) );
		labels[18] = decodeChars( stringToChars( "" ) );
		labels[19] = decodeChars( stringToChars( "" ) );
		labels[20] = decodeChars( stringToChars( "" ) );
		labels[21] = decodeChars( stringToChars( "" ) );
		labels[22] = decodeChars( stringToChars( "" ) );
		labels[23] = decodeChars( stringToChars( "" ) );
		labels[24] = decodeChars( stringToChars( "" ) );
		labels[25] = decodeChars( stringToChars( "" ) );
		labels[26] = decodeChars( stringToChars( "" ) );
		labels[27] = decodeChars( stringToChars( "" ) );
		labels[28] = decodeChars( stringToChars( "" ) );
		labels[29] = decodeChars( stringToChars( "" ) );
		labels[30] = decodeChars( stringToChars( "" ) );
		labels[31] = decodeChars( stringToChars( "" ) );
		labels[32] = decodeChars( stringToChars( "" ) );
		labels[33] = decodeChars( stringToChars( "" ) );
		labels[34] = decodeChars( stringToChars( "" ) );
		labels[35] = decodeChars( stringToChars( "" ) );
		labels[36] = decodeChars( stringToChars( "" ) );
		labels[37] = decodeChars( stringToChars( "" ) );
		labels[38] = decodeChars( stringToChars( "" ) );
		labels[39] = decodeChars( stringToChars( "" ) );
		labels[40] = decodeChars( stringToChars( "" ) );
		labels[41] = decodeChars( stringToChars( "" ) );
		labels[42] = decodeChars( stringToChars( "" ) );
		labels[43] = decodeChars( stringToChars( "" ) );
		labels[44] = decodeChars( stringToChars( "" ) );
		labels[45] = decodeChars( stringToChars( "" ) );
		labels[46] = decodeChars( stringToChars( "" ) );
		labels[47] = decodeChars( stringToChars( "" ) );
		labels[48] = decodeChars( stringToChars( "" ) );
		labels[49] = decodeChars( stringToChars( "" ) );
		labels[50] = decodeChars( stringToChars( "" ) );
		labels[51] = decodeChars( stringToChars( "" ) );
		labels[52] = decodeChars( stringToChars( "" ) );
		labels[53] = decodeChars( stringToChars( "" ) );
		labels[54] = decodeChars( stringToChars( "" ) );
		labels[55] = decodeChars( stringToChars( "" ) );
		labels[56] = decodeChars( stringToChars( "" ) );
		labels[57] = decodeChars( stringToChars( "" ) );
		labels[58] = decodeChars( stringToChars( "" ) );
		labels[59] = decodeChars( stringToChars( "" ) );
		labels[60] = decodeChars( stringToChars( "" ) );
		labels[61] = decodeChars( stringToChars( "" ) );
		labels[62] = decodeChars( stringToChars( "" ) );
		labels[63] = decodeChars( stringToChars( "" ) );
		labels[64] = decodeChars( stringToChars( "" ) );
		labels[65] = decodeChars( stringToChars( "" ) );
		labels[66] = decodeChars( stringToChars( "" ) );
		LIBELLES = labels;
	}


	/**
	 * Until setText compiles a mask, tokens is empty, so formatCharAt finds no segment and every
	 * typed character is refused.
	 */
	public DateTimeMask(EditControl component, boolean dateMask)
	{
		super();
		dateMode = dateMask;
		this.component = component;

		if (dateMode)
			formatType = TYPE_RETOUR_AAAAMMJJ;
		else
			formatType = TYPE_RETOUR_HHMMSS;
		buffer = new MaskedText();
	}

	/**
	 * Returns what to insert for one typed character at the given trimmed cursor offset. An empty
	 * string refuses the character, label 2 means the selection moved and nothing is inserted, and
	 * any other string is the text to write, which may be more than one digit. Offsets outside the
	 * token list are refused at once.
	 */
	private String formatCharAt(char newChar, int position)
	{

		String result = "";

		if (position < 0 || position >= tokens.size())
			return result;

		MaskSegment segment = (MaskSegment) tokens.get(position);

		// A separator typed anywhere moves the selection to the next segment so the user can skip
		// a field; formatText sees label 2 and leaves the buffer untouched.
		if (newChar == '/' || newChar == ' ' || newChar == ':')
		{
			moveCursorPast(position, segment);
			result = LIBELLES[2];
		}
		else
		{
			// Letters pass on only in 12-hour mode and only as A or P, in either case; all other
			// non-digits are refused here.
			if (!Character.isDigit(newChar))
			{
				if (!ampmFormat)
				{
					return "";
				}
				if (Character.toUpperCase(newChar) != 'P' && Character.toUpperCase(newChar) != 'A')
				{
					return "";
				}
			}

			// A null entry is a literal position; a digit typed onto it is refused.
			if (segment == null)
			{
				result = "";
			}
			else
			{
				// Turns the trimmed cursor offset into an offset inside the segment. Example: with
				// two leading literals dropped (tokenStart 2), a segment recorded at absolute
				// position 5 and the cursor at 4 gives 2 + 4 - 5 = 1, the segment's second digit.
				int currentPosition = tokenStart + position - segment.getPosition();

				// Chooses a validator by segment type: 0 four-digit year, 1 two-digit year, 4 and
				// 5 month, 8 and 9 day, 10 and 11 hour, 12 minutes and 13 seconds (both use
				// formatSecondDigit's bounds), 14 centiseconds, 16 AM/PM marker, 17 milliseconds.
				// Other types are refused.
				switch (segment.getType())
				{

					case 0:
						result = formatYearDigit(newChar, segment, position, currentPosition);
						break;

					case 1:
						result = formatShortYearDigit(newChar, segment, position, currentPosition);
						break;

					case 4:
					case 5:
						result = formatMonthDigit(newChar, segment, position, currentPosition);
						break;

					case 8:
					case 9:
						result = formatDayDigit(newChar, segment, position, currentPosition);
						break;

					case 10:
					case 11:
						result = formatHourOrAmPm(newChar, segment, position, currentPosition);
						break;

					case 12:
					case 13:
						result = formatSecondDigit(newChar, segment, position, currentPosition);
						break;

					case 14:
						result = formatCentisecondDigit(newChar, segment, position, currentPosition);
						break;

					case 16:
						result = formatAmPmMarker(newChar, segment, position, currentPosition);
						break;

					case 17:
						result = formatMillisDigit(newChar, segment, position, currentPosition);
						break;

					default:
						result = "";
						break;
				}
			}
		}
		return result;
	}

	/**
	 * Gives the label of a return-format code. TEL_QUEL gives an empty string and an unknown code
	 * falls back to the year-month-day label at index 13. The two date-time codes read indices 5
	 * and 4 here, while parseTypeName compares against 60 and 62.
	 */
	public static String typeLabel(int formatType)
	{
		switch (formatType)
		{

			case TYPE_RETOUR_AAAAMMJJ:
				return LIBELLES[13];
			case TYPE_RETOUR_AAAAMMJJ2:
				return LIBELLES[7];
			case TYPE_RETOUR_AAMMJJ:
				return LIBELLES[10];
			case TYPE_RETOUR_JJMMAAAA:
				return LIBELLES[14];
			case TYPE_RETOUR_JJMMAAAA2:
				return LIBELLES[3];
			case TYPE_RETOUR_JJMMAA:
				return LIBELLES[9];
			case TYPE_RETOUR_MMJJAAAA:
				return LIBELLES[6];
			case TYPE_RETOUR_MMJJAA:
				return LIBELLES[16];
			case TYPE_RETOUR_HHMM:
				return LIBELLES[12];
			case TYPE_RETOUR_HHMMSS:
				return LIBELLES[8];
			case TYPE_RETOUR_HHMMSS2:
				return LIBELLES[11];
			case TYPE_RETOUR_HHMMSSCC:
				return LIBELLES[15];
			case TYPE_RETOUR_AAAAMMJJHHmmSS:
				return LIBELLES[5];
			case TYPE_RETOUR_TEL_QUEL:
				return "";
			case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
				return LIBELLES[4];
		}
		return LIBELLES[13];
	}

	/**
	 * Builds the internal value in the layout chosen by formatType from the parsed date and time,
	 * or returns an empty string when the value this field mainly holds is null. With normal set,
	 * a part the mask did not include is filled from a fixed label instead of the time object's
	 * field.
	 */
	private String formatValue(boolean normal)
	{
		StringBuffer val = new StringBuffer( "" );

		if (dateMode && date == null)
			return "";
		else if (!dateMode && time == null)
		{
			return "";
		}
		else
		{
			String timeString = "";
			// Converts the hour to 24-hour form for the output. With the marker at index 24 an
			// hour below 12 gets 12 added, so "03" becomes "15"; the sum is at least 12, so it
			// always has two digits. With the index-25 marker, hour 12 becomes label 1. If parsing
			// fails, the raw hour string is kept.
			if (time != null)
			{
				timeString = time.getChaineHeure();

				try
				{
					if (time.getAMPM().equals(LIBELLES[24]))
					{
						int intTime = Integer.parseInt(time.getChaineHeure());
						if (intTime < 12)
						{
							intTime += 12;
							timeString = "" + intTime;
						}
					}
					else
						if (time.getAMPM().equals(LIBELLES[25]))
						{
							if (Integer.parseInt(time.getChaineHeure()) == 12)
								timeString = LIBELLES[1];
						}
				}
				catch (Exception e)
				{
				}
			}

			switch (this.formatType)
			{

				case TYPE_RETOUR_TEL_QUEL:
					// Copies the buffer text as it stands, placeholders included.
					val.append(buffer.getText());
					break;

				case TYPE_RETOUR_AAAAMMJJ2:
					val.append(date.getChaineAnnee());
					val.append('-');
					val.append(date.getChaineMois());
					val.append('-');
					val.append(date.getChaineJour());
					break;

				case TYPE_RETOUR_AAAAMMJJ:
					val.append(date.getChaineAnnee());
					val.append(date.getChaineMois());
					val.append(date.getChaineJour());
					break;

				case TYPE_RETOUR_AAAAMMJJHHmmSS:
				case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
					val.append(date.getChaineAnnee());
					val.append(date.getChaineMois());
					val.append(date.getChaineJour());
					// A date-time value with no time yet gets label 63 for its whole time part.
					if (time == null)
						val.append(LIBELLES[63]);
					else
					{
						val.append(timeString);
						// Example: a mask with an hour but no minute leaves maxTimeTokenType at 10
						// or 11, below 12, so the minutes come from label 1 rather than the time
						// object.
						if (maxTimeTokenType < SEGMENT_MINUTE && normal)
						{
							val.append(LIBELLES[1]);
						}
						else
						{
							val.append(time.getChaineMinute());
						}

						if (maxTimeTokenType < SEGMENT_SECOND && normal)
						{
							val.append(LIBELLES[1]);
						}
						else
						{
							val.append(time.getChaineSeconde());
						}
						if (formatType == TYPE_RETOUR_AAAAMMJJHHmmSSCCC)
						{
							if (maxTimeTokenType < SEGMENT_MILLISECOND && normal)
							{
								val.append(LIBELLES[22]);
							}
							else
							{
								val.append(time.getChaineMilliseconde());
							}
						}
					}
					break;

				case TYPE_RETOUR_AAMMJJ:
					// Keeps the last two characters of a four-character year string: "2024" gives
					// "24".
					val.append(date.getChaineAnnee().substring(2, 4));
					val.append(date.getChaineMois());
					val.append(date.getChaineJour());
					break;

				case TYPE_RETOUR_JJMMAA:
					val.append(date.getChaineJour());
					val.append(date.getChaineMois());
					val.append(date.getChaineAnnee().substring(2, 4));
					break;

				case TYPE_RETOUR_JJMMAAAA:
					val.append(date.getChaineJour());
					val.append(date.getChaineMois());
					val.append(date.getChaineAnnee());
					break;

				case TYPE_RETOUR_JJMMAAAA2:
					val.append(date.getChaineJour());
					val.append('-');
					val.append(date.getChaineMois());
					val.append('-');
					val.append(date.getChaineAnnee());
					break;

				case TYPE_RETOUR_MMJJAAAA:
					val.append(date.getChaineMois());
					val.append(date.getChaineJour());
					val.append(date.getChaineAnnee());
					break;

				case TYPE_RETOUR_MMJJAA:
					val.append(date.getChaineMois());
					val.append(date.getChaineJour());
					val.append(date.getChaineAnnee().substring(2, 4));
					break;

				case TYPE_RETOUR_HHMM:
					val.append(timeString);
					if (maxTimeTokenType < SEGMENT_MINUTE && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						val.append(time.getChaineMinute());
					}

					break;

				case TYPE_RETOUR_HHMMSS:
					val.append(timeString);
					if (maxTimeTokenType < SEGMENT_MINUTE && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						val.append(time.getChaineMinute());
					}

					if (maxTimeTokenType < SEGMENT_SECOND && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						val.append(time.getChaineSeconde());
					}

					break;

				case TYPE_RETOUR_HHMMSSCC:
					val.append(timeString);
					if (maxTimeTokenType < SEGMENT_MINUTE && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						val.append(time.getChaineMinute());
					}

					if (maxTimeTokenType < SEGMENT_SECOND && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						val.append(time.getChaineSeconde());
					}

					if (maxTimeTokenType < SEGMENT_CENTISECOND && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						// Centiseconds are the first two digits of the milliseconds string: "457"
						// gives "45".
						val.append(time.getChaineMilliseconde().substring(ZERO_INDEX, 2));
					}

					break;

				case TYPE_RETOUR_HHMMSS2:
					val.append(timeString);
					val.append(':');
					if (maxTimeTokenType < SEGMENT_MINUTE && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						val.append(time.getChaineMinute());
					}

					val.append(':');
					if (maxTimeTokenType < SEGMENT_SECOND && normal)
					{
						val.append(LIBELLES[1]);
					}
					else
					{
						val.append(time.getChaineSeconde());
					}

					break;

				default:
					break;
			}

			return val.toString();
		}
	}

	/**
	 * Selects the next segment after the given one. It scans forward from the cursor, skips
	 * literal (null) entries and further entries of the same segment, and selects the whole first
	 * different segment found. Example: for tokens [d, d, null, m, m] and cursor 1, the month is
	 * selected as 3 to 5. If no segment follows, the selection collapses at cursor plus the
	 * segment length.
	 */
	private void moveCursorPast(int cursor, MaskSegment token)
	{
		int pos = cursor;

		for (pos = cursor; pos < tokens.size(); pos++)
		{
			MaskSegment copy = (MaskSegment) tokens.get(pos);

			if (copy != null && copy != token)
			{
				selectionStart = pos;
				selectionEnd = pos + copy.getLength();
				break;
			}
		}
		if (pos == tokens.size())
		{
			selectionStart = cursor + token.getLength();
			selectionEnd = cursor + token.getLength();
		}
	}

	/**
	 * Appends one mask element to the token list and template. A segment updates the highest date
	 * or time type seen, sets tokenStart and textStart on the first segment, and moves tokenEnd
	 * and textEnd one past itself. A null segment appends a literal character and a null entry.
	 */
	private void registerToken(MaskSegment token, char value)
	{

		if (token != null)
			switch (token.getType())
			{

				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					maxDateTokenType = Math.max(maxDateTokenType, token.getType());
					break;

				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 17:
					maxTimeTokenType = Math.max(maxTimeTokenType, token.getType());
					break;

				case 15:
				case 16:
				default:
					break;
			}
		if (token == null)
		{
			tokens.add(null);
			if (isPlaceholderChar(value))
			{
				formattedText.append( "" ).append(value);
			}
			else
			{
				formattedText.append(value);
			}

		}
		else
		{
			switch (token.getType())
			{
				// A four-digit year adds four entries. The template label at index 21 must have
				// exactly four characters, or tokens and formattedText stop lining up index for
				// index.
				case 0:
					if (tokenStart == -1)
					{
						tokenStart = tokens.size();
						textStart = formattedText.length();
					}
					// tokens.size() is read before the entries are added, so this is one past the
					// segment's last entry.
					tokenEnd = tokens.size() + token.getLength();
					textEnd = formattedText.length() + token.getLength();
					// Stores the untrimmed index; after compileMask trims the list, readers
					// subtract tokenStart to get a buffer offset.
					token.setPosition(tokens.size());
					tokens.add(token);
					tokens.add(token);
					tokens.add(token);
					tokens.add(token);
					formattedText.append(LIBELLES[21]);
					break;
				// Types 5, 9 and 11 come from single-letter patterns that compileMask does not
				// advance past, yet they still take two entries and the two-character label at
				// index 19.
				case 5:
				case 9:
				case 11:
					if (tokenStart == -1)
					{
						tokenStart = tokens.size();
						textStart = formattedText.length();
					}
					tokenEnd = tokens.size() + token.getLength();
					textEnd = formattedText.length() + token.getLength();
					token.setPosition(tokens.size());

					tokens.add(token);
					tokens.add(token);
					formattedText.append(LIBELLES[19]);
					break;

				// The AM/PM slot uses two entries and label 20 instead of '_' placeholders.
				case 16:
					if (tokenStart == -1)
					{
						tokenStart = tokens.size();
						textStart = formattedText.length();
					}
					tokenEnd = tokens.size() + token.getLength();
					textEnd = formattedText.length() + token.getLength();
					token.setPosition(tokens.size());
					tokens.add(token);
					tokens.add(token);
					formattedText.append(LIBELLES[20]);
					break;

				// The other editable types add getLength() entries, each shown as the empty-slot
				// character.
				case 1:
				case 4:
				case 8:
				case 10:
				case 12:
				case 13:
				case 14:
				case 17:
					if (tokenStart == -1)
					{
						tokenStart = tokens.size();
						textStart = formattedText.length();
					}
					tokenEnd = tokens.size() + token.getLength();
					textEnd = formattedText.length() + token.getLength();
					token.setPosition(tokens.size());
					for (int i = 0; i < token.getLength(); i++)
					{
						tokens.add(token);
						formattedText.append( CARACTERE_VIDE );
					}
					break;

				// Day-name and month-name segment types, and type 15, add nothing, so they do not
				// appear in the edit template; formatFrom still writes them into the display text.
				case 15:
				case 2:
				case 3:
				case 6:
				case 7:
				default:
					break;
			}
		}
	}

	/**
	 * Lists the literal characters that registerToken handles on a separate branch: L, H, A, *,
	 * the apostrophe, #, ? and U.
	 */
	private boolean isPlaceholderChar(char value)
	{
		switch (value)
		{
			case 'L':

			case 'H':

			case 'A':
				return true;

			case '*':
				return true;
			case '\'':
				return true;
			case '#':
				return true;
			case '?':
				return true;
			case 'U':
				return true;
		}
		return false;
	}

	/**
	 * Walks the mask once and registers a segment or literal for each character. A pattern is
	 * recognised when indexOf(label, i) equals i, which tests whether it starts exactly at the
	 * current index. After a match the iterator advances by the pattern length minus one, because
	 * the loop's own next() adds the last step. Example: a four-letter year at index 0 sets the
	 * index to 3, and next() then moves to 4. Returns the template trimmed to the segment range.
	 */
	private String compileMask(String minMask)
	{
		char value = '\0';

		StringCharacterIterator iterator = new StringCharacterIterator(minMask);

		value = iterator.first();

		while (iterator.getIndex() < iterator.getEndIndex())
		{
			MaskSegment token = null;

			switch (value)
			{

				case 'Y':

					// The four-letter year pattern is tried before the two-letter one, so a long
					// year is not split into two short years. Outside date mode a 'Y' is only a
					// literal.
					if (dateMode)
					{
						if (minMask.indexOf(LIBELLES[32], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 0, 4);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 3);
						}
						else
							if (minMask.indexOf(LIBELLES[40], iterator.getIndex()) == iterator.getIndex())
							{
								token = new MaskSegment(this, "", 0, 1, 2);
								registerToken(token, value);
								iterator.setIndex(iterator.getIndex() + 1);
							}
							else
							{
								registerToken(null, 'Y');
							}
					}
					else
					{
						registerToken(null, 'Y');
					}

					break;

				case 'd':

				case 'D':

					// Patterns that advance by three and by two give day-name segments of types 6
					// and 7, which registerToken gives no slot. Label 44 gives a two-digit day of
					// type 8.
					if (dateMode)
					{
						if (minMask.indexOf(LIBELLES[38], iterator.getIndex()) == iterator.getIndex() || minMask.indexOf(LIBELLES[53], iterator.getIndex()) == iterator.getIndex()
								|| minMask.indexOf(LIBELLES[52], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 6, 0);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 3);
						}
						else
							if (minMask.indexOf(LIBELLES[33], iterator.getIndex()) == iterator.getIndex() || minMask.indexOf(LIBELLES[57], iterator.getIndex()) == iterator.getIndex()
									|| minMask.indexOf(LIBELLES[54], iterator.getIndex()) == iterator.getIndex())
							{
								token = new MaskSegment(this, "", 0, 7, 0);
								registerToken(token, value);
								iterator.setIndex(iterator.getIndex() + 2);
							}
							else
								if (minMask.indexOf(LIBELLES[44], iterator.getIndex()) == iterator.getIndex())
								{
									token = new MaskSegment(this, "", 0, 8, 2);
									registerToken(token, value);
									iterator.setIndex(iterator.getIndex() + 1);
								}
								else
									if (minMask.indexOf("", iterator.getIndex()) == iterator.getIndex())
									{
										token = new MaskSegment(this, "", 0, 9, 2);
										registerToken(token, value);
									}
									else
									{
										registerToken(null, value);
									}
					}
					else
					{
						registerToken(null, value);
					}

					break;

				case 'M':

				case 'm':

					if (dateMode)
					{
						if (minMask.indexOf(LIBELLES[43], iterator.getIndex()) == iterator.getIndex() || minMask.indexOf(LIBELLES[30], iterator.getIndex()) == iterator.getIndex()
								|| minMask.indexOf(LIBELLES[51], iterator.getIndex()) == iterator.getIndex())
						{
							// Whether a month-name pattern becomes an editable numeric slot
							// depends on monthNumeric, which setText sets; see that field.
							if (!monthNumeric)
								registerToken(new MaskSegment(this, "", 0, 4, 2), value);
							else
								registerToken(new MaskSegment(this, "", 0, 2, 0), value);
							iterator.setIndex(iterator.getIndex() + 3);
						}
						else
							if (minMask.indexOf(LIBELLES[41], iterator.getIndex()) == iterator.getIndex() || minMask.indexOf(LIBELLES[55], iterator.getIndex()) == iterator.getIndex()
									|| minMask.indexOf(LIBELLES[45], iterator.getIndex()) == iterator.getIndex())
							{
								if (!monthNumeric)
									registerToken(new MaskSegment(this, "", 0, 4, 2), value);
								else
									registerToken(new MaskSegment(this, "", 0, 3, 0), value);
								iterator.setIndex(iterator.getIndex() + 2);
							}
							else
								if (minMask.indexOf(LIBELLES[35], iterator.getIndex()) == iterator.getIndex())
								{
									token = new MaskSegment(this, "", 0, 4, 2);
									registerToken(token, value);
									iterator.setIndex(iterator.getIndex() + 1);
								}
								else
									if (minMask.indexOf(LIBELLES[49], iterator.getIndex()) == iterator.getIndex() && dateTimeMode)
									{
										token = new MaskSegment(this, "", 0, 12, 2);
										registerToken(token, value);
										iterator.setIndex(iterator.getIndex() + 1);
									}
									else
										if (minMask.indexOf("", iterator.getIndex()) == iterator.getIndex())
										{
											token = new MaskSegment(this, "", 0, 5, 2);
											registerToken(token, value);
										}
										else
										{
											registerToken(null, value);
										}
					}
					else
					{
						// In a time field, 'M' or 'm' can only start a minute segment, matched by
						// either label.
						if (minMask.indexOf(LIBELLES[35], iterator.getIndex()) == iterator.getIndex() || minMask.indexOf(LIBELLES[49], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 12, 2);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 1);
						}
						else
						{
							registerToken(null, value);
						}
					}

					break;

				case 'J':

				case 'j':

					if (dateMode)
					{
						if (minMask.indexOf(LIBELLES[36], iterator.getIndex()) == iterator.getIndex() || minMask.indexOf(LIBELLES[46], iterator.getIndex()) == iterator.getIndex()
								|| minMask.indexOf(LIBELLES[50], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 6, 0);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 3);
						}
						else
							if (minMask.indexOf(LIBELLES[47], iterator.getIndex()) == iterator.getIndex() || minMask.indexOf(LIBELLES[58], iterator.getIndex()) == iterator.getIndex()
									|| minMask.indexOf(LIBELLES[56], iterator.getIndex()) == iterator.getIndex())
							{
								token = new MaskSegment(this, "", 0, 7, 0);
								registerToken(token, value);
								iterator.setIndex(iterator.getIndex() + 2);
							}
							else
								if (minMask.indexOf(LIBELLES[42], iterator.getIndex()) == iterator.getIndex())
								{
									token = new MaskSegment(this, "", 0, 8, 2);
									registerToken(token, value);
									iterator.setIndex(iterator.getIndex() + 1);
								}
								else
									if (minMask.indexOf("", iterator.getIndex()) == iterator.getIndex())
									{
										token = new MaskSegment(this, "", 0, 9, 2);
										registerToken(token, value);
									}
									else
									{
										registerToken(null, value);
									}
					}
					else
					{
						registerToken(null, value);
					}

					break;

				case 'H':

					// In a plain date mask, hour letters are literals. Otherwise a doubled letter
					// (label 31) gives a type-10 hour, and a lone one gives type 11 with no extra
					// advance.
					if (dateMode && !dateTimeMode)
					{
						registerToken(null, 'H');
					}
					else
					{
						if (minMask.indexOf(LIBELLES[31], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 10, 2);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 1);
						}
						else
						{
							token = new MaskSegment(this, "", 0, 11, 2);
							registerToken(token, value);
						}
					}

					break;

				case 'A':

					// 'A' may start a year pattern in date mode, or an AM/PM marker (label 25,
					// type 16). The marker is allowed inside a date mask only in date-time mode,
					// and is always allowed in a time field.
					if (dateMode)
					{
						if (minMask.indexOf(LIBELLES[37], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 0, 4);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 3);
						}
						else
							if (minMask.indexOf(LIBELLES[39], iterator.getIndex()) == iterator.getIndex())
							{
								token = new MaskSegment(this, "", 0, 1, 2);
								registerToken(token, value);
								iterator.setIndex(iterator.getIndex() + 1);
							}
							else
								if (dateTimeMode && minMask.indexOf(LIBELLES[25], iterator.getIndex()) == iterator.getIndex())
								{
									token = new MaskSegment(this, "", 0, 16, 2);
									registerToken(token, value);
									iterator.setIndex(iterator.getIndex() + 1);
								}
								else
								{
									registerToken(null, 'A');
								}
					}
					else
						if (minMask.indexOf(LIBELLES[25], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 16, 2);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 1);
						}
						else
						{
							registerToken(null, 'A');
						}

					break;

				case 'C':

					if (dateMode && !dateTimeMode)
					{
						registerToken(null, value);
					}
					else
						if (minMask.indexOf(LIBELLES[29], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 17, 3);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 2);
						}
						else
							if (minMask.indexOf(LIBELLES[34], iterator.getIndex()) == iterator.getIndex())
							{
								token = new MaskSegment(this, "", 0, 14, 2);
								registerToken(token, value);
								iterator.setIndex(iterator.getIndex() + 1);
							}
							else
							{
								registerToken(null, value);
							}

					break;

				case 'S':

					if (dateMode && !dateTimeMode)
					{
						registerToken(null, value);
					}
					else
						if (minMask.indexOf(LIBELLES[48], iterator.getIndex()) == iterator.getIndex())
						{
							token = new MaskSegment(this, "", 0, 13, 2);
							registerToken(token, value);
							iterator.setIndex(iterator.getIndex() + 1);
						}
						else
						{
							registerToken(null, value);
						}

					break;

				default:
					token = null;
					registerToken(token, value);
			}
			value = iterator.next();
		}

		// A mask with no segment leaves both ranges at 0 to 0, so the template and token list end
		// up empty.
		if (tokenStart == -1)
		{
			tokenStart = 0;
			textStart = 0;
		}

		if (tokenEnd == -1)
		{
			tokenEnd = 0;
			textEnd = 0;
		}

		// Trims literals before the first and after the last segment from both the token list and
		// the template, so buffer offsets start at the first segment.
		tokens = new ArrayList(tokens.subList(tokenStart, tokenEnd));

		formattedText = new StringBuffer(formattedText.toString().substring(textStart, textEnd));

		return formattedText.toString();
	}

	/**
	 * Matches the name against the format labels without regard to case. An unrecognised name is
	 * logged through Log2 and gives the year-month-day code. A null name throws
	 * NullPointerException at toUpperCase.
	 */
	public static int parseTypeName(String formatName)
	{
		int formatType = TYPE_RETOUR_AAAAMMJJ;

		String upperName = formatName.toUpperCase();

		if (upperName.equals(""))
			formatType = TYPE_RETOUR_TEL_QUEL;
		else
			if (upperName.equals(LIBELLES[13]))
				formatType = TYPE_RETOUR_AAAAMMJJ;
			else
				if (upperName.equals(LIBELLES[10]))
					formatType = TYPE_RETOUR_AAMMJJ;
				else
					if (upperName.equals(LIBELLES[7]))
						formatType = TYPE_RETOUR_AAAAMMJJ2;
					else
						if (upperName.equals(LIBELLES[14]))
							formatType = TYPE_RETOUR_JJMMAAAA;
						else
							if (upperName.equals(LIBELLES[3]))
								formatType = TYPE_RETOUR_JJMMAAAA2;
							else
								if (upperName.equals(LIBELLES[9]))
									formatType = TYPE_RETOUR_JJMMAA;
								else
									if (upperName.equals(LIBELLES[6]))
										formatType = TYPE_RETOUR_MMJJAAAA;
									else
										if (upperName.equals(LIBELLES[16]))
											formatType = TYPE_RETOUR_MMJJAA;
										else
											if (upperName.equals(LIBELLES[60]))
												formatType = TYPE_RETOUR_AAAAMMJJHHmmSS;
											else
												if (upperName.equals(LIBELLES[62]))
													formatType = TYPE_RETOUR_AAAAMMJJHHmmSSCCC;
												else
													if (upperName.equals(LIBELLES[12]))
														formatType = TYPE_RETOUR_HHMM;
													else
														if (upperName.equals(LIBELLES[8]))
															formatType = TYPE_RETOUR_HHMMSS;
														else
															if (upperName.equals(LIBELLES[15]))
																formatType = TYPE_RETOUR_HHMMSSCC;
															else
																if (upperName.equals(LIBELLES[11]))
																	formatType = TYPE_RETOUR_HHMMSS2;
																else
																	Log2.log(LIBELLES[61]);
		return formatType;
	}

	/**
	 * Gives the year string of a newly built WDDate; parseDate uses it when the mask has no year.
	 */
	private String getCurrentYear()
	{
		return new WDDate().getChaineAnnee();
	}

	/**
	 * Gives the minimum length for the current return layout and compares the input with it.
	 * Example: HHMM needs 4 characters, so "123" fails. TEL_QUEL and unknown codes need 0, so any
	 * input passes.
	 */
	private boolean isLongEnough(String maskInput)
	{
		int len = 8;

		switch (formatType)
		{
			case TYPE_RETOUR_TEL_QUEL:
				len = 0;
				break;

			case TYPE_RETOUR_AAAAMMJJ:
			case TYPE_RETOUR_JJMMAAAA:
			case TYPE_RETOUR_MMJJAAAA:
			case TYPE_RETOUR_HHMMSSCC:
			case TYPE_RETOUR_HHMMSS2:
				break;

			case TYPE_RETOUR_AAMMJJ:
				len = 6;
				break;

			case TYPE_RETOUR_AAAAMMJJ2:
				len = 10;
				break;

			case TYPE_RETOUR_JJMMAA:
				len = 6;
				break;

			case TYPE_RETOUR_MMJJAA:
				len = 6;
				break;

			case TYPE_RETOUR_AAAAMMJJHHmmSS:
				len = 14;
				break;

			case TYPE_RETOUR_HHMM:
				len = 4;
				break;

			case TYPE_RETOUR_HHMMSS:
				len = 6;
				break;

			case TYPE_RETOUR_JJMMAAAA2:
				len = 10;
				break;

			case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:
				len = 17;
				break;

			default:
				len = 0;
				break;
		}

		return maskInput.length() >= len;
	}

	/**
	 * Looks for the first occurrence of label 25 in the mask. It counts as a marker when it starts
	 * two characters before the end, or when the character two places after it is not 'M'.
	 */
	private boolean hasAmPmMarker()
	{
		int markerIndex = maskPattern.indexOf(LIBELLES[25]);
		if (markerIndex != -1)
		{
			if ((markerIndex == maskPattern.length() - 2 || maskPattern.charAt(markerIndex + 2) != 'M'))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives the month string of a newly built WDDate; parseDate uses it when the mask has no
	 * month.
	 */
	private String getCurrentMonth()
	{
		return new WDDate().getChaineMois();
	}

	/**
	 * True for the two date-plus-time return types; setFormatType stores the result in
	 * dateTimeMode.
	 */
	private boolean isMillisecondType()
	{
		return formatType == TYPE_RETOUR_AAAAMMJJHHmmSS || formatType == TYPE_RETOUR_AAAAMMJJHHmmSSCCC;
	}

	/**
	 * XORs each character in place with a key that cycles through five values by index, then
	 * returns the interned string. The caller's array is modified, and equal labels share one
	 * String instance.
	 */
	private static String decodeChars(char[] input) 
	{
		int length = input.length;
		for (int h = 0; length > h; h++)
		{
			char currentChar = input[h];
			int decodeKey = 0;
			switch (h % 5)
			{
				case 0:
					decodeKey = 0x3a;
					break;
				case 1:
					decodeKey = 0x73;
					break;
				case 2:
					decodeKey = 0x1f;
					break;
				case 3:
					decodeKey = 0x5e;
					break;
				default:
					decodeKey = 0x6b;
					break;
			}
			input[h] = (char) (currentChar ^ decodeKey);
		}
		String decodedString = new String(input);
		

		return decodedString.intern();
	}

	/**
	 * Returns the string's characters. A one-character input is first XORed with 0x6b before
	 * decodeChars processes it.
	 */
	private static char[] stringToChars(String input) 
	{
		char[] output = input.toCharArray();
		if (output.length == 1)
		{
			output[0] ^= 0x6b;
		}
		return output;
	}


	/**
	 * Validates a digit of a four-digit year. At the first digit, '1' or '2' advances one place.
	 * '0' inserts label 17 and then the digit, and '3' to '9' insert label 18 and then the digit;
	 * both jump the selection to the fourth digit. Label 17 is the same prefix parseDate puts
	 * before a two-digit year. The second and third digits advance one place, and the fourth moves
	 * to the next segment.
	 */
	public String formatYearDigit(char newChar, MaskSegment token, int cursor, int position) 
	{
		if (position == 0)
			switch (newChar)
			{
				case '0':
					selectionStart = cursor + 3;
					selectionEnd = cursor + 4;
					return LIBELLES[17] + newChar;

				case '1':
				case '2':
					selectionStart = cursor + 1;
					selectionEnd = cursor + 2;
					return "" + newChar;

				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					selectionStart = cursor + 3;
					selectionEnd = cursor + 4;
					return LIBELLES[18] + newChar;
			}
		if (position < 3)
		{
			selectionStart = cursor + 1;
			selectionEnd = cursor + 2;
		}
		else
		{
			moveCursorPast(cursor, token);
		}

		return "" + newChar;
	}

	/**
	 * Checks a digit against the per-position characters of minChar and maxChar. At the first
	 * position an out-of-range digit is padded with minChar's first character and the cursor jumps
	 * ahead. A segment of length 1 refuses it instead. Later positions rebuild the number typed so
	 * far from the buffer and refuse it if it exceeds maxChar as a whole. Example with bounds "02"
	 * and "47": '8' first gives "08" and leaves the segment; '4' then '9' makes 49, which is
	 * refused. Any exception, such as a position beyond the bound strings, also refuses the digit.
	 */
	public String formatRangeChar(char newChar, MaskSegment token, int cursor, int position, String minChar, String maxChar)
	{
		String result = "";

		try
		{
			int len = token.getLength();
			char minVal = minChar.charAt(position);
			char maxVal = maxChar.charAt(position);

			// For segments longer than two, the selection lands on the third character; for
			// two-character segments it leaves the segment, since the padded digit fills it.
			if (position == 0)
			{
				if (newChar < minVal || newChar > maxVal)
				{
					if (len == 1)
						result = "";
					else
					{
						if (len > 2)
						{
							selectionStart = cursor + 2;
							selectionEnd = cursor + 3;
						}
						else
							moveCursorPast(cursor, token);

						result = "" + minChar.charAt(0) + newChar;
					}
				}
				else
				{
					selectionStart = cursor + 1;
					selectionEnd = cursor + 2;
					result = "" + newChar;
				}
			}
			else
			{
				// The buffer slice runs from the segment start (cursor minus position) to the
				// cursor, so it holds the digits already typed in this segment.
				int newVal = Integer.parseInt(StringUtils.padRight(buffer.getText().substring(cursor - position, cursor) + newChar, len, ""));

				if (newVal > Integer.parseInt(maxChar))
				{
					result = "";
				}
				else
				{
					if (position + 1 < len)
					{
						selectionStart = cursor + 1;
						selectionEnd = cursor + 2;
					}
					else
						moveCursorPast(cursor, token);

					result = "" + newChar;
				}
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/**
	 * Renders the display text for the current date and time using another mask's pattern, when
	 * given, or this instance's pattern. It also rebuilds the matching buffer text, which gets
	 * only the editable numeric parts; day and month names go to the display alone. When the
	 * field's main value is null, the buffer is emptied and an empty string returned.
	 */
	public String formatFrom(DateTimeMask mask)
	{
		// Given another mask, it first reruns itself with null so this instance's own buffer is
		// refreshed from its own pattern; that return value is discarded.
		if (mask != null)
			formatFrom((DateTimeMask) null);

		if (dateMode && date == null)
		{
			this.buffer.setText("");
			return "";
		}
		else
			if (!dateMode && time == null)
			{
				this.buffer.setText("");
				return "";
			}
			else
			{
				StringBuffer newVal = new StringBuffer();

				StringBuffer newBufferVal = new StringBuffer();

				String parseRule = "";

				if (mask != null)
					parseRule = mask.toString();
				else
					parseRule = maskPattern;

				String parseRuleUpper = parseRule.toUpperCase();

				StringCharacterIterator iterator = new StringCharacterIterator(parseRule);

				char value = iterator.first();
				while (iterator.getIndex() < iterator.getEndIndex())
				{

					switch (value)
					{
						case 'Y':

							if (dateMode)
							{
								// Patterns are tested in the same order as in compileMask, so the
								// buffer text fills the same slots the template laid out.
								if (parseRule.indexOf(LIBELLES[32], iterator.getIndex()) == iterator.getIndex())
								{
									newVal.append(this.date.getChaineAnnee());
									newBufferVal.append(this.date.getChaineAnnee());
									iterator.setIndex(iterator.getIndex() + 3);
								}
								else
									if (parseRule.indexOf(LIBELLES[40], iterator.getIndex()) == iterator.getIndex())
									{
										newVal.append(this.date.getChaineAnnee().substring(2, 4));
										newBufferVal.append(this.date.getChaineAnnee().substring(2, 4));
										iterator.setIndex(iterator.getIndex() + 1);
									}
									else
										newVal.append('Y');
							}
							else
								newVal.append('Y');

							break;

						case 'd':

						case 'D':

							if (dateMode)
							{
								// The exact-case pattern is tried first and produces a capitalised
								// name; a match on the upper-cased rule then produces the name as
								// WDDate returns it. Both advance past the pattern without writing
								// to the buffer.
								if (parseRule.indexOf(LIBELLES[53], iterator.getIndex()) == iterator.getIndex())
								{
									newVal.append(StringUtils.capitalize(this.date.getJourEnLettre()));
									iterator.setIndex(iterator.getIndex() + 3);
								}
								else
									if (parseRuleUpper.indexOf(LIBELLES[38], iterator.getIndex()) == iterator.getIndex())
									{
										newVal.append(this.date.getJourEnLettre());
										iterator.setIndex(iterator.getIndex() + 3);
									}
									else
										if (parseRule.indexOf(LIBELLES[57], iterator.getIndex()) == iterator.getIndex())
										{
											newVal.append(StringUtils.capitalize(this.date.getJourEnLettreSur3()));
											iterator.setIndex(iterator.getIndex() + 2);
										}
										else
											if (parseRuleUpper.indexOf(LIBELLES[33], iterator.getIndex()) == iterator.getIndex())
											{
												newVal.append(this.date.getJourEnLettreSur3());
												iterator.setIndex(iterator.getIndex() + 2);
											}
											else
												if (parseRule.indexOf(LIBELLES[44], iterator.getIndex()) == iterator.getIndex())
												{
													newVal.append(this.date.getChaineJour());
													newBufferVal.append(this.date.getChaineJour());
													iterator.setIndex(iterator.getIndex() + 1);
												}
												else
													if (parseRule.indexOf("", iterator.getIndex()) == iterator.getIndex())
													{
														int intJour = Integer.parseInt(this.date.getChaineJour());
														if (intJour < 10)
															newVal.append(this.date.getChaineJour().charAt(1));
														else
															newVal.append(this.date.getChaineJour());
														newBufferVal.append(this.date.getChaineJour());

													}
													else
														newVal.append(value);
							}
							else
								newVal.append(value);

							break;

						case 'M':

						case 'm':

							if (this.dateMode)
							{
								if (parseRule.indexOf(LIBELLES[30], iterator.getIndex()) == iterator.getIndex())
								{
									newVal.append(StringUtils.capitalize(this.date.getMoisEnLettre()));
									if (!monthNumeric)
										newBufferVal.append(this.date.getChaineMois());
									iterator.setIndex(iterator.getIndex() + 3);
								}
								else
									if (parseRuleUpper.indexOf(LIBELLES[43], iterator.getIndex()) == iterator.getIndex())
									{
										newVal.append(this.date.getMoisEnLettre());
										if (!monthNumeric)
											newBufferVal.append(this.date.getChaineMois());
										iterator.setIndex(iterator.getIndex() + 3);
									}
									else
										if (parseRule.indexOf(LIBELLES[55], iterator.getIndex()) == iterator.getIndex())
										{
											String month = StringUtils.capitalize(this.date.getMoisEnLettreSur3());
											// A trailing period on the three-letter abbreviation
											// is dropped, so "abc." is shown as "abc".
											if (month.indexOf('.') == month.length() - 1)
												month = month.substring(0, month.length() - 1);
											newVal.append(month);
											if (!monthNumeric)
												newBufferVal.append(this.date.getChaineMois());
											iterator.setIndex(iterator.getIndex() + 2);
										}
										else
											if (parseRuleUpper.indexOf(LIBELLES[41], iterator.getIndex()) == iterator.getIndex())
											{
												String month = this.date.getMoisEnLettreSur3();
												if (month.indexOf('.') == month.length() - 1)
													month = month.substring(0, month.length() - 1);
												newVal.append(month);
												if (!monthNumeric)
													newBufferVal.append(this.date.getChaineMois());
												iterator.setIndex(iterator.getIndex() + 2);
											}
											else
												if (parseRule.indexOf(LIBELLES[35], iterator.getIndex()) == iterator.getIndex())
												{
													newVal.append(this.date.getChaineMois());
													newBufferVal.append(this.date.getChaineMois());
													iterator.setIndex(iterator.getIndex() + 1);
												}
												else
													if (parseRule.indexOf(LIBELLES[49], iterator.getIndex()) == iterator.getIndex() && dateTimeMode)
													{
														// In date-time mode with no time yet, two empty-slot
														// characters keep the display the same width as the
														// template.
														if (this.time == null)
														{
															newVal.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
														}
														else
														{
															newVal.append(this.time.getChaineMinute());
															newBufferVal.append(this.time.getChaineMinute());
														}
														iterator.setIndex(iterator.getIndex() + 1);
													}
													else
														if (parseRule.indexOf("", iterator.getIndex()) == iterator.getIndex())
														{
															int intMois = Integer.parseInt(this.date.getChaineMois());
															if (intMois < 10)
																newVal.append(this.date.getChaineMois().charAt(1));
															else
																newVal.append(this.date.getChaineMois());
															newBufferVal.append(this.date.getChaineMois());

														}
														else
															newVal.append(value);
							}
							else
								if (parseRuleUpper.indexOf(LIBELLES[35], iterator.getIndex()) == iterator.getIndex())
								{
									newVal.append(this.time.getChaineMinute());
									newBufferVal.append(this.time.getChaineMinute());
									iterator.setIndex(iterator.getIndex() + 1);
								}
								else
								{
									newVal.append(value);
								}

							break;

						case 'A':

							// The 'A' is read as a year pattern or literal in a plain date mask,
							// or wherever label 25 does not start here. Only otherwise is the
							// AM/PM marker written. In a time field without the marker, the
							// display gets 'A' but the buffer still gets label 25.
							if (this.dateMode && !dateTimeMode || parseRule.indexOf(LIBELLES[25], iterator.getIndex()) != iterator.getIndex())
							{
								if (this.dateMode)
								{
									if (parseRule.indexOf(LIBELLES[37], iterator.getIndex()) == iterator.getIndex())
									{
										newVal.append(this.date.getChaineAnnee());
										newBufferVal.append(this.date.getChaineAnnee());
										iterator.setIndex(iterator.getIndex() + 3);
									}
									else
										if (parseRule.indexOf(LIBELLES[39], iterator.getIndex()) == iterator.getIndex())
										{
											newVal.append(this.date.getChaineAnnee().substring(2, 4));
											newBufferVal.append(this.date.getChaineAnnee().substring(2, 4));
											iterator.setIndex(iterator.getIndex() + 1);
										}
										else
											newVal.append('A');
								}
								else
								{
									newVal.append('A');
									newBufferVal.append(LIBELLES[25]);
								}
							}
							else
							{
								// Any marker other than the two known ones is shown as the
								// index-24 marker.
								if (this.time.getAMPM().equals(LIBELLES[25]))
								{
									newVal.append(LIBELLES[25]);
									newBufferVal.append(LIBELLES[25]);
								}
								else
									if (this.time.getAMPM().equals(LIBELLES[24]))
									{
										newVal.append(LIBELLES[24]);
										newBufferVal.append(LIBELLES[24]);
									}
									else
									{
										newVal.append(LIBELLES[24]);
										newBufferVal.append(LIBELLES[24]);
									}
								iterator.setIndex(iterator.getIndex() + 1);
							}

							break;

						case 'C':

							if (this.dateMode && !dateTimeMode)
							{
								newVal.append('C');
							}
							else
								if (parseRule.indexOf(LIBELLES[29], iterator.getIndex()) == iterator.getIndex())
								{
									if (dateTimeMode && this.time == null)
									{
										newVal.append(CARACTERE_VIDE).append(CARACTERE_VIDE).append(CARACTERE_VIDE);
									}
									else
									{
										newVal.append(this.time.getChaineMilliseconde());
										newBufferVal.append(this.time.getChaineMilliseconde());
									}
									iterator.setIndex(iterator.getIndex() + 2);
								}
								else
									if (parseRule.indexOf(LIBELLES[34], iterator.getIndex()) == iterator.getIndex())
									{
										if (dateTimeMode && this.time == null)
										{
											newVal.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
										}
										else
										{
											newVal.append(this.time.getChaineMilliseconde().substring(0, 2));
											newBufferVal.append(this.time.getChaineMilliseconde().substring(0, 2));
										}
										iterator.setIndex(iterator.getIndex() + 1);
									}
									else
									{
										newVal.append('C');
									}

							break;

						case 'H':

							if (dateMode && !dateTimeMode)
							{
								newVal.append('H');
							}
							else
							{
								if (parseRule.indexOf(LIBELLES[31], iterator.getIndex()) == iterator.getIndex())
								{
									if (dateTimeMode && this.time == null)
									{
										newVal.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
									}
									else
									{
										newVal.append(this.time.getChaineHeure());
										newBufferVal.append(this.time.getChaineHeure());
									}
									iterator.setIndex(iterator.getIndex() + 1);
								}
								else
								{
									// A lone hour letter drops the leading zero for display ("07"
									// shows as "7"), while the buffer keeps both digits to match
									// its two-slot segment.
									if (dateTimeMode && this.time == null)
										newVal.append(CARACTERE_VIDE);
									else
									{
										int intHeure = Integer.parseInt(this.time.getChaineHeure());
										if (intHeure < 10)
											newVal.append(this.time.getChaineHeure().charAt(1));
										else
											newVal.append(this.time.getChaineHeure());
										newBufferVal.append(this.time.getChaineHeure());
									}
								}
							}

							break;

						case 'S':

							if (dateMode && !dateTimeMode)
								newVal.append('S');
							else
								if (parseRule.indexOf(LIBELLES[48], iterator.getIndex()) == iterator.getIndex())
								{
									if (dateTimeMode && this.time == null)
									{
										newVal.append(CARACTERE_VIDE).append(CARACTERE_VIDE);
									}
									else
									{
										newVal.append(this.time.getChaineSeconde());
										newBufferVal.append(this.time.getChaineSeconde());
									}
									iterator.setIndex(iterator.getIndex() + 1);
								}
								else
									newVal.append('S');

							break;

						case 'j':

						case 'J':

							if (dateMode)
							{
								if (parseRule.indexOf(LIBELLES[46], iterator.getIndex()) == iterator.getIndex())
								{
									newVal.append(StringUtils.capitalize(this.date.getJourEnLettre()));
									iterator.setIndex(iterator.getIndex() + 3);
								}
								else
									if (parseRuleUpper.indexOf(LIBELLES[36], iterator.getIndex()) == iterator.getIndex())
									{
										newVal.append(this.date.getJourEnLettre());
										iterator.setIndex(iterator.getIndex() + 3);
									}
									else
										if (parseRule.indexOf(LIBELLES[58], iterator.getIndex()) == iterator.getIndex())
										{
											String day = StringUtils.capitalize(this.date.getJourEnLettreSur3());
											if (day.indexOf('.') == day.length() - 1)
												day = day.substring(0, day.length() - 1);
											newVal.append(day);
											iterator.setIndex(iterator.getIndex() + 2);
										}
										else
											if (parseRuleUpper.indexOf(LIBELLES[47], iterator.getIndex()) == iterator.getIndex())
											{
												String day = this.date.getJourEnLettreSur3();
												if (day.indexOf('.') == day.length() - 1)
													day = day.substring(0, day.length() - 1);
												newVal.append(day);
												iterator.setIndex(iterator.getIndex() + 2);
											}
											else
												if (parseRule.indexOf(LIBELLES[42], iterator.getIndex()) == iterator.getIndex())
												{
													newVal.append(this.date.getChaineJour());
													newBufferVal.append(this.date.getChaineJour());
													iterator.setIndex(iterator.getIndex() + 1);
												}
												else
													if (parseRule.indexOf("", iterator.getIndex()) == iterator.getIndex())
													{
														int intJour = Integer.parseInt(this.date.getChaineJour());
														if (intJour < 10)
															newVal.append(this.date.getChaineJour().charAt(1));
														else
															newVal.append(this.date.getChaineJour());
														newBufferVal.append(this.date.getChaineJour());
													}
													else
														newVal.append(value);
							}
							else
								newVal.append(value);

							break;

						default:
							newVal.append(value);
					}

					value = iterator.next();
				}

				// The rebuilt buffer text goes to whichever instance supplied the pattern, so its
				// slots line up with that mask's template.
				if (mask != null)
					mask.buffer.setText(newBufferVal.toString());
				else
				{
					this.buffer.setText(newBufferVal.toString());
				}

				return newVal.toString();
			}
	}

	/**
	 * Handles one edit from the control. Non-empty input is checked only by its first character. A
	 * refused character restores the control's own selection. An accepted one is written into the
	 * buffer, which is then reparsed into date and time, and the internal value is pushed to the
	 * component. Empty input, as from a deletion, is applied to the buffer as is and the cursor is
	 * taken from the buffer. Any exception returns an empty string; otherwise the buffer text is
	 * returned.
	 */
	@Override
	public String formatText(EditControl control, String inputText, int start, int characterCount) 
	{
		// null when the input text is empty
		String charStr = null;

		try
		{
			if (!inputText.equals(""))
			{
				selectionStart = start;
				selectionEnd = start;

				// The selection is reset to the insertion point first, so a validator that does
				// not move it leaves the cursor where typing happened.
				charStr = formatCharAt(inputText.charAt(0), start);

				// Refusing a character must not move the caret, so the control's current selection
				// is copied back.
				if (charStr.equals(""))
				{
					selectionStart = control.getDebutSelection();
					selectionEnd = control.getFinSelection();
				}
			}
		}
		catch (Exception e)
		{
			return "";
		}

		if (charStr == null)
		{
			try
			{
				// No character to validate here, so the buffer edit is applied directly and the
				// cursor follows the buffer rather than a validator.
				buffer.applyInput(start, characterCount, inputText);
				if (dateMode)
				{
					date = parseDate(buffer.getText());
					if (dateTimeMode)
						this.time = parseTime(buffer.getText());
				}
				else
					this.time = parseTime(buffer.getText());

				// Passing true fills parts the mask lacks with the fixed label instead of stale
				// time fields.
				this.component.modifValeurInterne(formatValue(true));
				selectionStart = buffer.getCursor();
				selectionEnd = buffer.getCursor();
			}
			catch (Exception e)
			{
				return "";
			}
		}
		else
			if (!charStr.equals("") && !charStr.equals(LIBELLES[2]))
			{
				try
				{
					buffer.applyInput(start, characterCount, charStr);
					if (dateMode)
					{
						date = parseDate(buffer.getText());
						if (dateTimeMode)
							this.time = parseTime(buffer.getText());
					}
					else
						this.time = parseTime(buffer.getText());

					this.component.modifValeurInterne(formatValue(true));
				}
				catch (Exception e)
				{
					return "";
				}
			}

		return buffer.getText();
	}

	@Override
	public String formatTextWithOptions(EditControl cibleActive, String texte, int nSelDeb, int nSelFin, boolean bRetourForce, boolean bVidePossible)
	{
		return null;
	}

	/**
	 * Texte affiché pour une valeur donnée par le programme (au format de retour du masque) ; la valeur
	 * interne du champ est mise à jour.
	 */
	public String convertirValeur(String valeur)
	{
		return formatString(valeur, true, null);
	}

	/**
	 * Parses and renders like the three-argument form, but returns the component's own string
	 * instead of the rendered text.
	 */
	public String formatString(String newVal, boolean normalReturnType) 
	{
		formatString(newVal, normalReturnType, null);
		return ((ButtonControl) component).getString();
	}

	/**
	 * Clears the date and time, then parses strVal in the layout of formatType. Digit layouts
	 * first keep only the leading run of digits, so "2024-03-05" reduces to "2024" and a layout
	 * needing eight digits yields null. Separator layouts read fixed character offsets instead.
	 * After parsing, the component's internal value is updated, and the display text is rendered
	 * through formatFrom, with dtm's pattern if given.
	 */
	public String formatString(String strVal, boolean normalReturnType, DateTimeMask dtm)
	{
		this.time = null;
		this.date = null;
		switch (formatType)
		{
			case TYPE_RETOUR_TEL_QUEL:
				if (dateMode)
				{
					buffer.setText(strVal);
					this.date = parseDate(buffer.getText());
				}
				else
				{
					buffer.setText(strVal);
					this.time = parseTime(buffer.getText());
				}

				break;

			case TYPE_RETOUR_AAAAMMJJ:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 8)
				{
					this.date = new WDDate();
					// Example: "20240305" gives year 2024, month 3, day 5.
					this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(0, 4)));
					this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(4, 6)));
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(6, 8)));
				}
				else
					this.date = null;

				break;

			case TYPE_RETOUR_AAMMJJ:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 6)
				{
					this.date = new WDDate();

					// Two-digit years are placed in the 2000s: "240305" gives year 2024.
					this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(0, 2)) + 2000);
					this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(2, 4)));
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(4, 6)));
				}
				else
					this.date = null;

				break;

			case TYPE_RETOUR_AAAAMMJJ2:

				// Reads "YYYY-MM-DD" by offsets 0-4, 5-7 and 8-10 without checking the separators;
				// a non-numeric slice makes the date null.
				if (strVal.length() >= 10)
				{
					this.date = new WDDate();

					try
					{
						this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(0, 4)));
						this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(5, 7)));
						this.date.setJourSansVerif(Integer.parseInt(strVal.substring(8, 10)));
					}
					catch (Exception e)
					{
						this.date = null;
					}
				}
				else
					this.date = null;

				break;

			case TYPE_RETOUR_JJMMAAAA:

				strVal = this.extractDigits(strVal);

				// Parses as far as the digits reach. "0503" sets day 5 and month 3 and leaves the
				// year as the new WDDate holds it; a single digit yields null.
				if (strVal.length() >= 2)
				{
					this.date = new WDDate();
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(0, 2)));
					if (strVal.length() >= 4)
					{
						this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(2, 4)));
						if (strVal.length() >= 8)
						{
							this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(4, 8)));
						}
					}
				}
				else
					this.date = null;

				break;

			case TYPE_RETOUR_JJMMAA:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 2)
				{
					this.date = new WDDate();
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(0, 2)));
					if (strVal.length() >= 4)
					{
						this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(2, 4)));
						if (strVal.length() >= 6)
						{
							this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(4, 6)) + 2000);
						}
					}
				}
				else
					this.date = null;

				break;

			case TYPE_RETOUR_MMJJAAAA:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 4)
				{
					this.date = new WDDate();
					this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(0, 2)));
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(2, 4)));
					if (strVal.length() >= 8)
					{
						this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(4, 8)));
					}
				}
				else
					this.date = null;

				break;

			case TYPE_RETOUR_MMJJAA:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 4)
				{
					this.date = new WDDate();
					this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(0, 2)));
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(2, 4)));
					if (strVal.length() >= 6)
					{
						this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(4, 6)) + 2000);
					}
				}
				else
					this.date = null;

				break;

			case TYPE_RETOUR_AAAAMMJJHHmmSS:
			case TYPE_RETOUR_AAAAMMJJHHmmSSCCC:

				strVal = this.extractDigits(strVal);
				if (strVal.length() >= 8)
				{
					this.date = new WDDate();
					this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(0, 4)));
					this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(4, 6)));
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(6, 8)));
				}
				else
					this.date = null;
				if (strVal.length() >= 10)
				{
					this.time = new WDHeure();
					// Folds a 24-hour value to 12-hour form with a marker: 0 becomes 12 with label
					// 25, 12 stays 12 with label 24, 15 becomes 3 with label 24, and 1 to 11 keep
					// their value with label 25.
					if (this.ampmFormat)
					{
						int intHeure = Integer.parseInt(strVal.substring(8, 10));

						if (intHeure == 0)
						{
							this.time.setHeureSansVerif(12);
							this.time.setAMPM(LIBELLES[25]);
						}
						else
							if (intHeure == 12)
							{
								this.time.setHeureSansVerif(12);
								this.time.setAMPM(LIBELLES[24]);
							}
							else
								if (intHeure > 12)
								{
									this.time.setHeureSansVerif(intHeure - 12);
									this.time.setAMPM(LIBELLES[24]);
								}
								else
								{
									this.time.setHeureSansVerif(intHeure);
									this.time.setAMPM(LIBELLES[25]);
								}

					}
					else
						this.time.setHeureSansVerif(Integer.parseInt(strVal.substring(8, 10)));

					if (strVal.length() >= 12)
					{
						this.time.setMinuteSansVerif(Integer.parseInt(strVal.substring(10, 12)));
						if (strVal.length() >= 14)
						{
							this.time.setSecondeSansVerif(Integer.parseInt(strVal.substring(12, 14)));
							// Milliseconds are read only for the CCC layout, and only when all 17
							// digits are present; otherwise they are set to 0.
							if (this.formatType == TYPE_RETOUR_AAAAMMJJHHmmSSCCC)
							{
								if (strVal.length() >= 17)
								{
									this.time.setMillisecondeSansVerif(Integer.parseInt(strVal.substring(14, 17)));
								}
								else
									this.time.setMillisecondeSansVerif(0);
							}
						}
						else
							this.time.setSecondeSansVerif(0);

					}
					else
					{
						this.time.setMinuteSansVerif(0);
						this.time.setSecondeSansVerif(0);
					}
				}
				else
					this.time = null;
				break;

			case TYPE_RETOUR_HHMM:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 2)
				{
					this.time = new WDHeure();

					if (this.ampmFormat)
					{
						int intHeure = Integer.parseInt(strVal.substring(0, 2));

						if (intHeure == 0)
						{
							this.time.setHeureSansVerif(12);
							this.time.setAMPM(LIBELLES[25]);
						}
						else
							if (intHeure == 12)
							{
								this.time.setHeureSansVerif(12);
								this.time.setAMPM(LIBELLES[24]);
							}
							else
								if (intHeure > 12)
								{
									this.time.setHeureSansVerif(intHeure - 12);
									this.time.setAMPM(LIBELLES[24]);
								}
								else
								{
									this.time.setHeureSansVerif(intHeure);
									this.time.setAMPM(LIBELLES[25]);
								}

					}
					else
						this.time.setHeureSansVerif(Integer.parseInt(strVal.substring(0, 2)));

					if (strVal.length() >= 4)
					{
						this.time.setMinuteSansVerif(Integer.parseInt(strVal.substring(2, 4)));
					}
					else
						this.time.setMinuteSansVerif(0);
					this.time.setSecondeSansVerif(0);
					this.time.setMillisecondeSansVerif(0);
				}
				else
					this.time = null;

				break;

			case TYPE_RETOUR_HHMMSS:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 2)
				{
					this.time = new WDHeure();

					if (this.ampmFormat)
					{
						int intHeure = Integer.parseInt(strVal.substring(0, 2));

						if (intHeure == 0)
						{
							this.time.setHeureSansVerif(12);
							this.time.setAMPM(LIBELLES[25]);
						}
						else
							if (intHeure == 12)
							{
								this.time.setHeureSansVerif(12);
								this.time.setAMPM(LIBELLES[24]);
							}
							else
								if (intHeure > 12)
								{
									this.time.setHeureSansVerif(intHeure - 12);
									this.time.setAMPM(LIBELLES[24]);
								}
								else
								{
									this.time.setHeureSansVerif(intHeure);
									this.time.setAMPM(LIBELLES[25]);
								}

					}
					else
						this.time.setHeureSansVerif(Integer.parseInt(strVal.substring(0, 2)));

					if (strVal.length() >= 4)
					{
						this.time.setMinuteSansVerif(Integer.parseInt(strVal.substring(2, 4)));
						if (strVal.length() >= 6)
						{
							this.time.setSecondeSansVerif(Integer.parseInt(strVal.substring(4, 6)));
						}
						else
							this.time.setSecondeSansVerif(0);

					}
					else
					{
						this.time.setMinuteSansVerif(0);
						this.time.setSecondeSansVerif(0);
					}
					this.time.setMillisecondeSansVerif(0);
				}
				else
					this.time = null;

				break;

			case TYPE_RETOUR_HHMMSSCC:

				strVal = this.extractDigits(strVal);

				if (strVal.length() >= 2)
				{
					this.time = new WDHeure();

					if (this.ampmFormat)
					{
						int intHeure = Integer.parseInt(strVal.substring(0, 2));

						if (intHeure == 0)
						{
							this.time.setHeureSansVerif(12);
							this.time.setAMPM(LIBELLES[25]);
						}
						else
							if (intHeure == 12)
							{
								this.time.setHeureSansVerif(12);
								this.time.setAMPM(LIBELLES[24]);
							}
							else
								if (intHeure > 12)
								{
									this.time.setHeureSansVerif(intHeure - 12);
									this.time.setAMPM(LIBELLES[24]);
								}
								else
								{
									this.time.setHeureSansVerif(intHeure);
									this.time.setAMPM(LIBELLES[25]);
								}

					}
					else
						this.time.setHeureSansVerif(Integer.parseInt(strVal.substring(0, 2)));

					if (strVal.length() >= 4)
					{
						this.time.setMinuteSansVerif(Integer.parseInt(strVal.substring(2, 4)));
						if (strVal.length() >= 6)
						{
							this.time.setSecondeSansVerif(Integer.parseInt(strVal.substring(4, 6)));
							if (strVal.length() >= 8)
							{
								// Centiseconds become milliseconds: "45" gives 450.
								this.time.setMillisecondeSansVerif(Integer.parseInt(strVal.substring(6, 8)) * 10);
							}
							else
								this.time.setMillisecondeSansVerif(0);
						}
						else
						{
							this.time.setSecondeSansVerif(0);
							this.time.setMillisecondeSansVerif(0);
						}
					}
					else
					{
						this.time.setMinuteSansVerif(0);
						this.time.setSecondeSansVerif(0);
						this.time.setMillisecondeSansVerif(0);
					}
				}
				else
					this.time = null;

				break;

			case TYPE_RETOUR_HHMMSS2:

				// Reads "HH:MM:SS" by offsets, with minutes at 3-5 and seconds at 6-8. Any
				// exception sets the time back to null.
				if (strVal.length() >= 2)
				{
					try
					{
						this.time = new WDHeure();

						if (this.ampmFormat)
						{
							int intHeure = Integer.parseInt(strVal.substring(0, 2));

							if (intHeure == 0)
							{
								this.time.setHeureSansVerif(12);
								this.time.setAMPM(LIBELLES[25]);
							}
							else
								if (intHeure == 12)
								{
									this.time.setHeureSansVerif(12);
									this.time.setAMPM(LIBELLES[24]);
								}
								else
									if (intHeure > 12)
									{
										this.time.setHeureSansVerif(intHeure - 12);
										this.time.setAMPM(LIBELLES[24]);
									}
									else
									{
										this.time.setHeureSansVerif(intHeure);
										this.time.setAMPM(LIBELLES[25]);
									}

						}
						else
							this.time.setHeureSansVerif(Integer.parseInt(strVal.substring(0, 2)));

						if (strVal.length() >= 5)
						{
							this.time.setMinuteSansVerif(Integer.parseInt(strVal.substring(3, 5)));
							if (strVal.length() >= 8)
							{
								this.time.setSecondeSansVerif(Integer.parseInt(strVal.substring(6, 8)));
							}
							else
								this.time.setSecondeSansVerif(0);

						}
						else
						{
							this.time.setMinuteSansVerif(0);
							this.time.setSecondeSansVerif(0);
						}
						this.time.setMillisecondeSansVerif(0);
					}
					catch (Exception e)
					{
						this.time = null;
					}
				}
				else
					this.time = null;

				break;

			case TYPE_RETOUR_JJMMAAAA2:

				// Reads "DD-MM-YYYY" by offsets and fills as much as the string's length allows.
				// Unlike HHMMSS2, it has no try block, so a non-numeric slice throws to the
				// caller.
				if (strVal.length() >= 2)
				{
					this.date = new WDDate();
					this.date.setJourSansVerif(Integer.parseInt(strVal.substring(0, 2)));
					if (strVal.length() >= 5)
					{
						this.date.setMoisSansVerif(Integer.parseInt(strVal.substring(3, 5)));
						if (strVal.length() >= 10)
						{
							this.date.setAnneeSansVerif(Integer.parseInt(strVal.substring(6, 10)));
						}
					}
				}
				else
					this.date = null;

				break;

			default:
				break;
		}

		// normalReturnType goes to formatValue, so callers choose whether parts the mask lacks
		// come from the fixed label or from the parsed time.
		this.component.modifValeurInterne(this.formatValue(normalReturnType));

		return formatFrom(dtm);
	}

	/**
	 * Releases the mask, template, token list, parsed values, component and buffer. Any later call
	 * that touches these fields throws NullPointerException, so the instance cannot be reused.
	 */
	@Override
	public void reset()
	{
		maskPattern = null;
		formattedText = null;
		if (tokens != null)
		{
			tokens.clear();
			tokens = null;
		}
		date = null;
		time = null;
		component = null;
		if (buffer != null)
		{
			buffer.reset();
			buffer = null;
		}

	}

	@Override
	public void setText(String newMask) 
	{
		boolean shortMask = true;

		if (!formattedText.equals(""))
		{
			formattedText = new StringBuffer();
			tokens.clear();
		}

		// The highest types are reset so formatValue's checks reflect only the new mask.
		maxDateTokenType = -1;
		maxTimeTokenType = -1;

		// Label 64 stands for the project's default format: the date format, the time format, or
		// in date-time mode both joined by a space. The picker masks are also replaced by project
		// formats and turn on pickerMode, except the date-time picker, which leaves pickerMode as
		// it was.
		if (newMask.equals(LIBELLES[64]))
		{
			if (!dateTimeMode)
			{
				if (dateMode)
					newMask = WDProjet.getInstance().getFormatMasqueDate();
				else
					newMask = WDProjet.getInstance().getFormatMasqueHeure();
			}
			else
				newMask = WDProjet.getInstance().getFormatMasqueDate() + " " + WDProjet.getInstance().getFormatMasqueHeure();
		}
		else
			if (newMask.equals(MASQUE_DATE_PICKER))
			{
				newMask = WDProjet.getInstance().getFormatMasqueDate();
				pickerMode = true;
			}
			else
				if (newMask.equals(MASQUE_TIME_PICKER))
				{
					newMask = WDProjet.getInstance().getFormatMasqueHeure();
					pickerMode = true;
				}
				else if (newMask.equals(MASQUE_DATETIME_PICKER))
					newMask = WDProjet.getInstance().getFormatMasqueDate() + " " + WDProjet.getInstance().getFormatMasqueHeure();
		maskPattern = newMask;

		// monthNumeric becomes true when the resolved mask fully matches either the long or the
		// short format expression.
		if (!isLongFormat() && !isShortFormat())
			shortMask = false;
		monthNumeric = shortMask;

		String compiledMask = compileMask(newMask);
		buffer.setMask(compiledMask);
		// ampmFormat is computed after compiling, so compileMask never reads it; formatText and
		// the parse methods do.
		ampmFormat = hasAmPmMarker();
	}

	/**
	 * Gives the selection start left by the last keystroke, not the control's live caret.
	 */
	@Override
	public int getCursorPosition()
	{
		return selectionStart;
	}

	/**
	 * Reads year, month and day from buffer-style text by slicing each segment's slots out of the
	 * input. Types without slots, such as day names, are not in the token list. A missing month or
	 * year is taken from getCurrentMonth and getCurrentYear. Any exception, such as a slice past
	 * the end of the input, makes the result null.
	 */
	public WDDate parseDate(String input)
	{
		String year = "";
		String day = "";
		String month = "";
		WDDate date = null;
		try
		{
			Iterator iterator = tokens.iterator();
			MaskSegment token;
			while (iterator.hasNext())
			{
				token = (MaskSegment) iterator.next();

				if (token != null)
				{
					// The slice starts at the segment's untrimmed position minus tokenStart.
					// Example: with tokenStart 0, a year recorded at 0 reads input characters 0 to
					// 3.
					String tokenStr = input.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getLength());

					int index = 0;
					switch (token.getType())
					{
						case 0:
							index = tokenStr.indexOf('_');
							if (index == -1)
								year = tokenStr;
							else if (tokenStr.indexOf('_') == MASK_LENGTH_3)
								year = tokenStr.substring(0, MASK_LENGTH_3) + "";

							// The year occupies four entries in tokens; its other three are
							// skipped so it is read once.
							iterator.next();
							iterator.next();
							iterator.next();
							break;

						case 1:
							index = tokenStr.indexOf('_');
							// A two-digit year is used only when both digits are typed, prefixed
							// with label 17.
							if (index == -1)
								year = LIBELLES[17] + tokenStr;
							iterator.next();
							break;

						case 4:

						case 5:
							index = tokenStr.indexOf('_');
							// A month takes both digits when complete, keeps just the first digit
							// when only that is typed, and otherwise keeps any value found
							// earlier.
							month = ((index == -1) ? tokenStr : (tokenStr.charAt(0) != '_') ? "" + tokenStr.charAt(0) : month);
							iterator.next();
							break;

						case 8:

						case 9:
							index = tokenStr.indexOf('_');
							day = ((index == -1) ? tokenStr : (tokenStr.charAt(0) != '_') ? "" + tokenStr.charAt(0) : day);
							iterator.next();
							break;

						default:
							break;
					}
				}
			}

			if (day.equals(""))
			{
				if (this.maskPattern.indexOf("") != -1)
					return null;
				day = LIBELLES[28];
			}

			if (month.equals(""))
			{
				month = getCurrentMonth();
			}

			if (year.equals(""))
			{
				year = getCurrentYear();
			}

			date = new WDDate(year + month + day);
		}
		catch (Exception e)
		{
		}
		return date;
	}

	/**
	 * Only the first position of the marker slot takes input: 'A' gives label 25 and 'P' gives
	 * label 24, in either case, and both move to the next segment. Anything else is refused.
	 */
	public String formatAmPmMarker(char newChar, MaskSegment token, int cursor, int position) 
	{
		if (position == 0)
			if (Character.toUpperCase(newChar) == 'A')
			{
				moveCursorPast(cursor, token);
				return LIBELLES[25];
			}
			else
				if (Character.toUpperCase(newChar) == 'P')
				{

					moveCursorPast(cursor, token);
					return LIBELLES[24];
				}
		return "";
	}

	/**
	 * Two-digit year digits are checked with formatRangeChar against labels 1 and 27.
	 */
	public String formatShortYearDigit(char newChar, MaskSegment token, int cursor, int position) 
	{
		return formatRangeChar(newChar, token, cursor, position, LIBELLES[1], LIBELLES[27]);
	}

	@Override
	public boolean isComplete() 
	{
		return false;
	}

	/**
	 * Gives the selection end left by the last keystroke.
	 */
	@Override
	public int getSelectionEnd()
	{
		return selectionEnd;
	}

	/**
	 * Millisecond digits are checked with formatRangeChar against labels 22 and 23.
	 */
	public String formatMillisDigit(char newChar, MaskSegment token, int cursor, int position) 
	{
		return formatRangeChar(newChar, token, cursor, position, LIBELLES[22], LIBELLES[23]);
	}

	/**
	 * Returns the leading digits of the input and stops at the first non-digit: "12:30" gives
	 * "12", ":30" and "" give "".
	 */
	public String extractDigits(String input)
	{
		StringBuffer output = new StringBuffer("");

		for (int h = 0; h < input.length(); h++)
		{
			char c = input.charAt(h);

			if (Character.isDigit(c))
			{
				output.append(c);
			}
			else
				return output.toString();
		}

		return output.toString();
	}

	public String getText()
	{
		return buffer.getText();
	}

	/**
	 * Centisecond digits use the same bounds, labels 1 and 27, as two-digit years.
	 */
	public String formatCentisecondDigit(char newChar, MaskSegment token, int cursor, int position) 
	{
		return formatRangeChar(newChar, token, cursor, position, LIBELLES[1], LIBELLES[27]);
	}

	/**
	 * Reads hour, minutes, seconds, fraction and marker from buffer-style text by slicing each
	 * segment. Input shorter than the token list gives null, and so does a missing hour. Minutes,
	 * seconds and centiseconds that are missing default to label 1. Milliseconds take priority
	 * over centiseconds times ten. Any exception also gives null.
	 */
	public WDHeure parseTime(String input)
	{
		MaskSegment token;
		String hour = "";
		String minute = "";
		String second = "";
		String centisecond = "";
		String millisecond = "";
		String apm = "";
		WDHeure time;

		try
		{
			if (input.length() < tokens.size())
				return null;

			Iterator iterator = tokens.iterator();
			// Unlike parseDate, duplicate entries of a segment are not skipped. Each pass
			// recomputes the same values from the same slice, so the repeats leave the result
			// unchanged.
			while (iterator.hasNext())
			{
				token = (MaskSegment) iterator.next();

				if (token != null)
				{
					int index = 0;
					String tokenStr = input.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getLength());

					switch (token.getType())
					{
						case 11:

						case 10:
							index = tokenStr.indexOf('_');
							if (index == -1)
								hour = tokenStr;
							else
								if (tokenStr.charAt(0) != '_')
									hour = "" + tokenStr.charAt(0);

							try
							{
								// In 12-hour mode, hour 0 becomes label 65 and hours above 12 lose
								// 12 ("15" gives "3"); a non-numeric hour is cleared to empty.
								if (this.ampmFormat && !hour.equals(""))
								{
									int intHour = Integer.parseInt(hour);

									if (intHour == 0)
										hour = LIBELLES[65];
									else if (intHour > 12)
									{
										intHour -= 12;
										hour = "" + intHour;
									}
								}
							}
							catch (Exception e)
							{
								hour = "";
							}
							break;

						case 12:
							index = tokenStr.indexOf('_');
							if (index == -1)
								minute = tokenStr;
							else
								if (tokenStr.charAt(0) != '_')
									minute = "" + tokenStr.charAt(0);

							break;

						case 13:
							index = tokenStr.indexOf('_');
							if (index == -1)
								second = tokenStr;
							else
								if (tokenStr.charAt(0) != '_')
									second = "" + tokenStr.charAt(0);

							break;

						case 14:
							index = tokenStr.indexOf('_');
							if (index == -1)
								centisecond = tokenStr;
							else
								if (tokenStr.charAt(0) != '_')
									centisecond = "" + tokenStr.charAt(0);

							break;

						case SEGMENT_AM_PM:
							if (tokenStr.equals(LIBELLES[25]))
								apm = LIBELLES[25];
							else
								if (tokenStr.equals(LIBELLES[24]))
									apm = LIBELLES[24];
								else
									apm = "";
							break;

						case 17:
							index = tokenStr.indexOf('_');
							if (index == -1)
								millisecond = tokenStr;
							else
								if (tokenStr.charAt(0) != '_')
									millisecond = LIBELLES[1] + tokenStr.charAt(0);
								else
									if (tokenStr.charAt(1) != '_')
										millisecond = "" + tokenStr.charAt(0) + tokenStr.charAt(1);
							break;

						default:
							break;
					}
				}
			}

			if (hour.equals(""))
				time = null;
			else
			{
				if (minute.equals(""))
					minute = LIBELLES[1];
				if (second.equals(""))
					second = LIBELLES[1];
				if (centisecond.equals(""))
					centisecond = LIBELLES[1];

				time = new WDHeure(hour + minute + second);
				time.setAMPM(apm);
				if (!millisecond.equals(""))
					time.setMillisecondeSansVerif(Integer.parseInt(millisecond));
				else
					time.setMillisecondeSansVerif(Integer.parseInt(centisecond) * 10);
			}
		}

		catch (Exception e)
		{
			time = null;
		}

		return time;
	}

	/**
	 * In 12-hour mode a single-letter hour (type 11) uses formatMonthDigit's 1-to-12 check, and a
	 * double-letter hour uses bounds labels 28 and 65. In 24-hour mode both use labels 1 and 66.
	 */
	public String formatHourOrAmPm(char newChar, MaskSegment token, int cursor, int position)
	{
		if (ampmFormat)
		{
			if (token.getType() == 11)
			{
				return formatMonthDigit(newChar, token, cursor, position);
			}
			return formatRangeChar(newChar, token, cursor, position, LIBELLES[28], LIBELLES[65]);
		}

		return formatRangeChar(newChar, token, cursor, position, LIBELLES[1], LIBELLES[66]);

	}

	/**
	 * Gives the time parsed by the last keystroke or formatString, or null.
	 */
	public WDHeure getTime()
	{
		return this.time;
	}

	/**
	 * Used for both minutes and seconds, with bounds labels 1 and 0.
	 */
	public String formatSecondDigit(char newChar, MaskSegment token, int cursor, int position) 
	{
		return formatRangeChar(newChar, token, cursor, position, LIBELLES[1], LIBELLES[0]);
	}

	/**
	 * Validates a two-digit month. As the first digit, '0' or '1' waits for a second digit; any
	 * other digit stands alone as the month and the cursor leaves the segment. As the second
	 * digit, it is combined with the first digit read from the buffer and accepted only from 1 to
	 * 12: '1' then '3' makes 13 and is refused, and '0' then '0' is refused. If the first slot is
	 * still empty, or anything throws, the digit is refused and the cursor stays.
	 */
	public String formatMonthDigit(char newChar, MaskSegment token, int cursor, int position) 
	{
		String result;

		try
		{
			if (position == 0)
				if (newChar == '0' || newChar == '1')
				{
					selectionStart = cursor + 1;
					selectionEnd = cursor + 2;
					result = "" + newChar;
				}
				else
				{
					moveCursorPast(cursor, token);

					result = "" + newChar;
				}
			else
			{
				int start = token.getPosition();
				char c = buffer.getText().charAt(start - tokenStart);

				if (c != CARACTERE_VIDE)
				{
					int value = Integer.parseInt("" + c + newChar);
					if ((value > 0) && (value <= 12))
					{
						moveCursorPast(cursor, token);
						result = "" + newChar;
					}
					else
						result = "";

				}
				else
				{
					selectionStart = cursor;
					selectionEnd = cursor;
					result = "";
				}
			}
		}
		catch (Exception e)
		{
			selectionStart = cursor;
			selectionEnd = cursor;
			result = "";
		}

		return result;
	}

	/**
	 * Also sets dateTimeMode, which setText and compileMask read, so this is called before setText
	 * for the mask to compile with the right segments.
	 */
	public void setFormatType(String behavior)
	{
		formatType = parseTypeName(behavior);
		dateTimeMode = isMillisecondType();
	}

	/**
	 * Validates a two-digit day the same way as formatMonthDigit. The first digit may be 0 to 3 to
	 * wait for a second, and combined values from 1 to 31 are accepted without consulting the
	 * month already typed. Unlike formatMonthDigit, a refusal here leaves the selection as
	 * formatText set it.
	 */
	public String formatDayDigit(char newChar, MaskSegment token, int cursor, int position) 
	{
		String result = "";

		try
		{
			if (position == 0)
				if (newChar == '1' || newChar == '2' || newChar == '3' || newChar == '0')
				{
					selectionStart = cursor + 1;
					selectionEnd = cursor + 2;
					result = "" + newChar;
				}
				else
				{
					moveCursorPast(cursor, token);

					result = "" + newChar;
				}
			else
			{
				int start = token.getPosition();
				char c = buffer.getText().charAt(start - tokenStart);

				if (c != CARACTERE_VIDE)
				{
					int value = Integer.parseInt("" + c + newChar);
					if ((value > 0) && (value <= 31))
					{
						moveCursorPast(cursor, token);
						result = "" + newChar;
					}
					else
						result = "";

				}
				else
					result = "";
			}

		}
		catch (Exception e)
		{
		}
		return result;

	}

	public final boolean isPickerMode()
	{
		return pickerMode;
	}

	/**
	 * String.matches tests the whole resolved mask against the regular expression in label 59.
	 */
	public boolean isShortFormat()
	{
		return maskPattern.matches(LIBELLES[59]);
	}

	/**
	 * Gives the as-is code, TEL_QUEL, whatever formatType currently holds.
	 */
	public int getDefaultType()
	{
		return TYPE_RETOUR_TEL_QUEL;
	}

	/**
	 * Tests the whole resolved mask against the regular expression in label 26.
	 */
	public boolean isLongFormat()
	{
		return maskPattern.matches(LIBELLES[26]);
	}

	/**
	 * Gives the date parsed by the last keystroke or formatString, or null.
	 */
	public WDDate getDate() 
	{
		return date;
	}

	/**
	 * formatFrom reads another instance's pattern through this method, so it must keep returning
	 * the resolved mask.
	 */
	@Override
	public String toString() 
	{
		return maskPattern;
	}
}
