/*
 * Date picker built from the given listener and initial year, month and day; a null or empty title
 * leaves whatever title the parent constructor set.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.DatePickerDialog;
import android.content.Context;

// Sélecteur avec le titre demandé par le code (rien si le titre est vide)
class TitledDatePickerDialog extends DatePickerDialog
{
	final AndroidDialogProvider outer;

	TitledDatePickerDialog(AndroidDialogProvider provider, Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day, String title)
	{
		super(context, listener, year, month, day);
		outer = provider;
		if ((title != null) && (!title.equals("")))
			setTitle(title);
	}
}
