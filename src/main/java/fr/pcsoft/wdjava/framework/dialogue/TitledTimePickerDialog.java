/*
 * Time picker built from the given listener, initial hour and minute and 24-hour flag; a null or
 * empty title leaves the title set by the parent constructor.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.TimePickerDialog;
import android.content.Context;

// Sélecteur avec le titre demandé par le code (rien si le titre est vide)
class TitledTimePickerDialog extends TimePickerDialog
{
	final AndroidDialogProvider outer;

	TitledTimePickerDialog(AndroidDialogProvider provider, Context context, TimePickerDialog.OnTimeSetListener listener, int hour, int minute, boolean is24Hour, String title)
	{
		super(context, listener, hour, minute, is24Hour);
		outer = provider;
		if ((title != null) && (!title.equals("")))
			setTitle(title);
	}
}
