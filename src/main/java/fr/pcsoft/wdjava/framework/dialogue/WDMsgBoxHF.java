/*
 * Maps message-box type codes onto the shared DialogProvider. Simple types use the info, OK/Cancel
 * and yes/no dialogs, while the three-button and custom-button types go through showInputDialog
 * with no input field. Each branch turns the provider's answer into one of the RESULT codes, which
 * match DialogProvider's RETOUR values.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import fr.pcsoft.wdjava.framework.log.Log2;

public class WDMsgBoxHF
{
	private static final int RESULT_OK = 1;
	private static final int TYPE_ABORT_RETRY_IGNORE = 2;
	private static final int TYPE_CANCEL_TWO_CHOICES = 6;
	private static final int TYPE_OK = 0;
	private static final int TYPE_RETRY_CANCEL = 5;
	private static final int TYPE_OK_CANCEL = 1;
	private static final int RESULT_SECOND_CHOICE = 11;
	private static final int RESULT_NO = 7;
	private static final int RESULT_FIRST_CHOICE = 10;
	private static final int TYPE_YES_NO = 4;
	private static final int TYPE_YES_NO_CANCEL = 3;
	private static final int RESULT_IGNORE = 5;
	private static final int RESULT_RETRY = 4;
	private static final int RESULT_ABORT = 3;
	private static final int RESULT_CANCEL = 2;
	private static final int RESULT_YES = 6;
	/**
	 * Captions used as button labels; index 0 is only logged, when the type is unknown.
	 */
	private static final String[] buttonLabels = new String[]{decodeChars(toCharKeys("")),
			decodeChars(toCharKeys("")), decodeChars(toCharKeys("")), decodeChars(toCharKeys("")),
			decodeChars(toCharKeys("")), decodeChars(toCharKeys("")), decodeChars(toCharKeys("")),
			decodeChars(toCharKeys("")), decodeChars(toCharKeys(""))
									};

	/**
	 * Only the low four bits of dialogType pick the branch: 0x23 & 0x0F = 3 selects
	 * TYPE_YES_NO_CANCEL. Values 7 to 15 fall to the default branch, which logs and returns -1.
	 */
	public static final int afficherMsgBox(String msg, String title, long dialogType)
	{
		int result;
		switch ((int) (0x0F & dialogType))
		{
			case TYPE_OK:
				DialogProvider.getInstance().showInfo(msg);
				result = RESULT_OK;
				break;

			case TYPE_OK_CANCEL:
				result = DialogProvider.getInstance().showOkCancelDialog(msg, 0) ? RESULT_OK : RESULT_CANCEL;
				break;

			case TYPE_ABORT_RETRY_IGNORE:
				// With three labels, showInputDialog places RESULT_ABORT, RESULT_RETRY and
				// RESULT_IGNORE on the positive, neutral and negative slots. A dialog closed
				// without a button returns 0, which is none of the RESULT codes.
				result = DialogProvider.getInstance().showInputDialog(msg, null, new String[]{buttonLabels[3], buttonLabels[2],
								buttonLabels[1]}, new int[]{RESULT_ABORT, RESULT_RETRY,
														RESULT_IGNORE}, 0, 2, 1, "");
				break;

			case TYPE_YES_NO_CANCEL:
				result = DialogProvider.getInstance().showInputDialog(msg, null, new String[]{buttonLabels[7], buttonLabels[6],
								buttonLabels[5]}, new int[]{RESULT_YES, RESULT_NO,
														RESULT_CANCEL}, 0, 2, 1, "");
				break;

			case TYPE_YES_NO:
				// An answer of 1 from showYesNoDialog becomes RESULT_YES; any other answer,
				// including 0 from a cancelled dialog, becomes RESULT_NO.
				result = DialogProvider.getInstance().showYesNoDialog(msg, 0) == RESULT_OK ? RESULT_YES : RESULT_NO;
				break;

			case TYPE_RETRY_CANCEL:
				// Two labels land on the positive and negative slots, so Retry is positive and
				// Cancel is negative.
				result = DialogProvider.getInstance().showInputDialog(msg, null, new String[]{buttonLabels[2], buttonLabels[5]},
						new int[]{RESULT_RETRY, RESULT_CANCEL}, 0, 1, 1, "");
				break;

			case TYPE_CANCEL_TWO_CHOICES:
				// Initial index 2 points at the RESULT_SECOND_CHOICE button, which with three
				// labels sits on the negative slot. Only that button would keep entered text if an
				// input zone were passed.
				result = DialogProvider.getInstance().showInputDialog(msg, null, new String[]{buttonLabels[5], buttonLabels[4],
						buttonLabels[8]}, new int[]{RESULT_CANCEL, RESULT_FIRST_CHOICE, RESULT_SECOND_CHOICE}, 2, 0, 1,
						"");
				break;

			default:
				result = -1;
				Log2.log(buttonLabels[0]);
				break;
		}
		return result;
	}

	// Decodes an obfuscated string constant.
	private static String decodeChars(char[] chars)
	{
		int i1;
		int len = chars.length;

		for (i1 = 0; len > i1; i1++)
		{
			char d1 = chars[i1];
			int key;
			switch (i1 % 5)
			{
				case 0:
					key = 65;
					break;

				case 1:
					key = 54;
					break;

				case 2:
					key = 32;
					break;

				case 3:
					key = 72;
					break;

				default:
					key = 126;
			}
			chars[i1] = (char) (key ^ d1);
		}

		return (new String(chars)).intern();
	}

	private static char[] toCharKeys(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (126 ^ chars[0]);
		return chars;
	}
}
