/*
 * Implements the dialog provider with Android AlertDialog and picker dialogs, each shown through
 * showModal so the calling method can read, after showModal returns, what its button listener
 * stored. Result holders (WDEntier, WDBooleen, one-element arrays) are created fresh on each call
 * and handed to listener objects in this package, which write into them on click.
 * createAlertDialog gives every message dialog the same title, text padding and cancelable setup.
 * The show methods then add an icon and buttons whose captions come from the labels table through
 * WDMSG.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.LinearLayout;

import fr.pcsoft.wdandroid.modal.ModalLoop;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

class AndroidDialogProvider extends DialogProvider
{
	/**
	 * Button captions and one message token, each built once at class load by decodeChars. Indices
	 * are shared across methods: index 3 captions the OK button of the info, warning and OK/Cancel
	 * dialogs, and index 2 serves as both the three-button neutral caption and the Cancel caption.
	 */
	private static final String[] labels = new String[]{
			decodeChars(toCharKeys("")),
			decodeChars(toCharKeys("")),
			decodeChars(toCharKeys("")),
			decodeChars(toCharKeys("")),
			decodeChars(toCharKeys("")), decodeChars(toCharKeys("")), decodeChars(toCharKeys(""))
	};

	// Shows the dialog and, when requested, runs the modal loop until it is dismissed.
	private void showModal(Dialog dialog, boolean isAlertDialog)
	{
		// The loop id sits in a one-element array so the same holder can be handed to
		// DialogDismissListener. The loop is created before the listener is attached and before
		// show(), so the id already exists when any dismissal happens.
		final int[] idLoop = new int[1];
		idLoop[0] = ModalLoop.createLoop();
		dialog.setOnDismissListener(new DialogDismissListener(this, isAlertDialog, idLoop));
		dialog.show();
		// Every caller in this class passes true, so the result holders are read only after
		// ModalLoop.run returns.
		if (isAlertDialog)
			ModalLoop.run(0L, idLoop[0], 3, null);
	}

	/**
	 * Builds the common message dialog. ModalLoop.prepare() runs first, the message gets its line
	 * breaks, and the title comes from getDialogTitle for the current window. Cancelable is set to
	 * true, so the Back key can close the dialog without a button, which leaves the result holders
	 * at their initial values.
	 */
	private AlertDialog createAlertDialog(String message)
	{
		ModalLoop.prepare();
		// Every occurrence of the labels[4] token in the message becomes a newline before display.
		String msg = StringUtils.replace(message, labels[4], "\n");
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ActivityHolder.getActivity(true));
		WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getFenetreEnCours();
		String windowTitle;
		// With no current window, no title is set at all. An empty title is replaced by a single
		// space.
		if (fenetre != null)
		{
			windowTitle = DialogProvider.getInstance().getDialogTitle(fenetre);
			builder.setTitle(windowTitle.equals("") ? " " : windowTitle);
		}
		// Messages under 15 characters go through StringUtils.pad with width 15 and a space
		// filler; a 2-character text is padded, while a 15-character one is used unchanged.
		builder.setMessage(msg.length() < 15 ? StringUtils.pad(msg, 15, " ") : msg);
		builder.setCancelable(true);
		return builder.create();
	}

	// Decodes an obfuscated string constant.
	private static String decodeChars(char[] chars)
	{
		int i;
		int len = chars.length;

		// Each character is XORed in place with one of five keys picked by its position modulo 5,
		// so positions 0, 5 and 10 share key 83. The result is interned, so equal constants share
		// one String.
		for (i = 0; len > i; i++)
		{
			char d = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 83;
					break;

				case 1:
					key = 49;
					break;

				case 2:
					key = 115;
					break;

				case 3:
					key = 76;
					break;

				default:
					key = 46;
			}
			chars[i] = (char) (key ^ d);
		}

		return (new String(chars)).intern();
	}

	/**
	 * A one-character input is XORed with 46 before decodeChars sees it; longer or empty input
	 * passes through unchanged.
	 */
	private static char[] toCharKeys(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (46 ^ chars[0]);
		return chars;
	}

	@Override
	public int transferFiles(DialogOwner param, File sourceDir, File destDir)
	{
		return 1;
	}

	/**
	 * The three button listeners share returnValue. If the dialog is cancelled without a button,
	 * nothing in this method moves it from 0.
	 */
	@Override
	protected int showThreeButtonDialog(String message, int mask)
	{
		AlertDialog dialog = createAlertDialog(message);
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		final WDEntier returnValue = new WDEntier(0);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.formatGroupNoArgs(labels[0]), new ThreeButtonPositiveListener(this, returnValue));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.formatGroupNoArgs(labels[1]), new ThreeButtonNegativeListener(this, returnValue));
		dialog.setButton(DialogInterface.BUTTON_NEUTRAL, WDMSG.formatGroupNoArgs(labels[2]), new ThreeButtonNeutralListener(this, returnValue));
		showModal(dialog, true);
		return returnValue.getInt();
	}

	/**
	 * Shows up to three caller-defined buttons and an optional text field. Returns the value of
	 * the pressed button, or 0 if none was stored, and writes the edited text into pZoneEntree
	 * only for the button at pInitialButtonIndex.
	 */
	public int showInputDialog(String message, WDObjet pZoneEntree, String[] buttonLabels, int[] buttonValues, int pInitialButtonIndex, int pButtonStyle, int pIconeIndex, String pCheminIcone)
	{
		WDEntier returnValue = new WDEntier(0);
		AlertDialog dialog = createAlertDialog(message);
		// Icon indices 1 and 3 give the info icon and 2 gives the alert icon. Any other index
		// tries pCheminIcone, and a null, empty or unloadable path leaves the dialog without an
		// icon.
		switch (pIconeIndex)
		{
			case 1:
				dialog.setIcon(android.R.drawable.ic_dialog_info);
				break;

			case 2:
				dialog.setIcon(android.R.drawable.ic_dialog_alert);
				break;

			case 3:
				dialog.setIcon(android.R.drawable.ic_dialog_info);
				break;

			default:
				if ((pCheminIcone != null) && (!pCheminIcone.equals("")))
				{
					Drawable d = ImageLoader.loadDrawable(pCheminIcone);
					if (d != null)
						dialog.setIcon(d);
				}
				break;
		}
		int i;
		// Each label is passed through StringUtils.convert and written back into the caller's
		// array, so the passed array is modified.
		for (i = 0; i < buttonLabels.length; i++)
		{
			StringBuffer sb = new StringBuffer();
			StringUtils.convert(buttonLabels[i].toString(), sb);
			buttonLabels[i] = sb.toString();
		}
		int buttonType = DialogInterface.BUTTON_NEUTRAL;
		// Only positive, neutral and negative slots exist, so labels past the third are dropped.
		// Two labels {A, B} go to positive and negative. Three labels {A, B, C} go to positive,
		// neutral and negative.
		int nombreBouton = Math.min(3, buttonLabels.length);
		for (i = 0; i < nombreBouton; i++)
		{
			switch (i)
			{
				case 0:
					buttonType = DialogInterface.BUTTON_POSITIVE;
					break;
		
				case 1:
					buttonType = nombreBouton > 2 ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
					break;
		
				case 2:
					buttonType = DialogInterface.BUTTON_NEGATIVE;
					break;
			}

			// A button with no matching entry in buttonValues reports 0, the same value a
			// dismissed dialog leaves.
			int valeur = i < buttonValues.length ? buttonValues[i] : 0;
			dialog.setButton(buttonType, buttonLabels[i], new ButtonValueListener(this, returnValue, valeur));
		}

		EditText editText = null;
		// The field is pre-filled with the zone's current text and selects all of it on focus. The
		// margins given to setMargins are in pixels.
		if (pZoneEntree != null)
		{
			LinearLayout linearLayout = new LinearLayout(dialog.getContext());
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			editText = new EditText(dialog.getContext());
			editText.setText(pZoneEntree.getString());
			editText.setSelectAllOnFocus(true);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(8, 2, 8, 2);
			linearLayout.addView(editText, layoutParams);
			dialog.setView(linearLayout);
		}
		showModal(dialog, true);
		int valeurBouton = returnValue.getInt();
		// Buttons are matched by value and index together. With values {6, 7, 2} and
		// pInitialButtonIndex 0, pressing the button worth 6 stores the text, while 7 or 2 leave
		// pZoneEntree untouched. Any button sharing that value would match too.
		if (pZoneEntree != null)
			for (i = 0; i < nombreBouton; i++)
			{
				// The entered text is kept only when the validating button was pressed
				if (((i < buttonValues.length ? buttonValues[i] : 0) == valeurBouton) && (i == pInitialButtonIndex))
				{
					String s = "";
					if (editText != null)
						s = editText.getText().toString();
					pZoneEntree.setValeur(s);
					return valeurBouton;
				}
			}
		return valeurBouton;
	}

	/**
	 * choix starts at -1 and is returned as-is unless ListChoiceListener writes into it, so a list
	 * dismissed without a pick yields -1.
	 */
	public int showListChoice(String[] choices)
	{
		final int[] choix = new int[1];
		choix[0] = -1;
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ActivityHolder.getActivity());
		builder.setItems(choices, new ListChoiceListener(this, choix));
		AlertDialog dialog = builder.create();
		showModal(dialog, true);
		return choix[0];
	}

	/**
	 * Returns what DateSetListener wrote, or null when the picker closes without a date being set.
	 * A null initialDate starts from new WDDate().
	 */
	public WDDate pickDate(WDDate initialDate, String pDialogTitle)
	{
		if (initialDate == null)
			initialDate = new WDDate();
		final WDDate[] dateElue = new WDDate[1];
		// The month is lowered by one for the picker and DateSetListener adds it back; WDDate
		// month 3 opens the picker at month 2.
		Dialog datePickerDialog = new TitledDatePickerDialog(this, ActivityHolder.getActivity(), new DateSetListener(this, dateElue), initialDate._getAnnee(), initialDate._getMois() - 1, initialDate._getJour(), pDialogTitle);
		showModal(datePickerDialog, true);
		return dateElue[0];
	}

	/**
	 * Follows the same pattern as pickDate: the picker opens at the given hour and minute, and
	 * null comes back unless TimeSetListener fills heureElue[0].
	 */
	@Override
	public WDHeure pickTime(WDHeure initialHeure, boolean is24Hour, String title)
	{
		if (initialHeure == null)
			initialHeure = new WDHeure();
		WDHeure[] heureElue = { null };
		Dialog timePickerDialog = new TitledTimePickerDialog(this, ActivityHolder.getActivity(), new TimeSetListener(this,
				heureElue), initialHeure._getHeure(), initialHeure._getMinute(), is24Hour, title);
		showModal(timePickerDialog, true);
		return heureElue[0];
	}

	public WDObjet getObjectValue(String param, WDObjet pClasseAttendue)
	{
		return null;
	}

	public String getStringValue(DialogOwner param, String pClePhrase, String pElementsArg1, String pElementsArg2, String pElementsArg3)
	{
		return null;
	}

	public String getFormattedString(DialogOwner param, String pClePhrase, String pElementsArg1, String pElementsArg2, String pElementsArg3, String pElementsArg4, int arg2)
	{
		return null;
	}

	public String getFormattedText(DialogOwner param, String pClePhrase, String pElementsArg1, String pElementsArg2, String pElementsArg3, String pElementsArg4, int arg2)
	{
		return null;
	}

	public void logMessage(String param, int pFlags)
	{
	}

	/**
	 * Shows an info dialog with a single positive button and returns no answer once the dialog
	 * closes.
	 */
	@Override
	protected void showInfo(String message)
	{
		AlertDialog dialog = createAlertDialog(message);
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.formatGroupNoArgs(labels[3]), new InfoOkListener(this));
		showModal(dialog, true);
	}

	public void notifyDialog(String from, String what, String topic)
	{
	}

	/**
	 * The body shows technicalMessage, and the title set by createAlertDialog is overwritten.
	 * Cancelable is switched off after building, so only the button can close this dialog.
	 */
	@Override
	protected void showFatalError(String errorMessage, String technicalMessage, String stackTrace, String technicalCode)
	{
		AlertDialog dialog = createAlertDialog(technicalMessage);
		dialog.setTitle(WDMSG.formatGroupNoArgs(labels[6]));
		dialog.setCancelable(false);
		dialog.setIcon(android.R.drawable.ic_dialog_alert);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.formatGroupNoArgs(labels[5]), new FatalErrorOkListener(this));
		showModal(dialog, true);
	}

	/**
	 * Both listeners share returnValue. A cancel via Back leaves it at 0, which WDMsgBoxHF maps to
	 * RESULT_NO.
	 */
	@Override
	protected int showYesNoDialog(String message, int mask)
	{
		AlertDialog alertDialog = createAlertDialog(message);
		alertDialog.setIcon(android.R.drawable.ic_dialog_info);
		final WDEntier returnValue = new WDEntier(0);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.formatGroupNoArgs(labels[0]), new TwoButtonPositiveListener(this, returnValue));
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.formatGroupNoArgs(labels[1]), new TwoButtonNegativeListener(this, returnValue));
		showModal(alertDialog, true);
		return returnValue.getInt();
	}

	/**
	 * Uses the same layout as showInfo but with the alert icon. showAlert delegates here, so
	 * warnings and alerts look alike.
	 */
	@Override
	protected void showWarning(String message)
	{
		AlertDialog alertDialog = createAlertDialog(message);
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.formatGroupNoArgs(labels[3]), new WarningOkListener(this));
		showModal(alertDialog, true);
	}

	@Override
	protected void showAlert(String message)
	{
		showWarning(message);
	}

	/**
	 * returnValue starts false, so closing the dialog without pressing OK counts as Cancel.
	 */
	@Override
	protected boolean showOkCancelDialog(String message, int mask)
	{
		AlertDialog dialog = createAlertDialog(message);
		dialog.setIcon(android.R.drawable.ic_dialog_info);
		WDBooleen returnValue = new WDBooleen(false);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, WDMSG.formatGroupNoArgs(labels[3]), new OkClickListener(this, returnValue));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, WDMSG.formatGroupNoArgs(labels[2]), new CancelClickListener(this, returnValue));
		showModal(dialog, true);
		return returnValue.getBoolean();
	}
}
