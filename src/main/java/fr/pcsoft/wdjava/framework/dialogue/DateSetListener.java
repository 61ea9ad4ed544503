/*
 * Receives the picked date for pickDate and stores it in slot 0 of the array pickDate returns
 * from, rebuilt as a WDDate with a 1-based month; picker month 11 becomes month 12.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import fr.pcsoft.wdjava.framework.WDDate;

class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	final AndroidDialogProvider outer;
	final WDDate[] results;

	DateSetListener(AndroidDialogProvider provider, WDDate[] dates)
	{
		outer = provider;
		results = dates;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
	{
		// DatePicker months are zero-based
		results[0] = new WDDate(year, 1 + monthOfYear, dayOfMonth);
	}
}
