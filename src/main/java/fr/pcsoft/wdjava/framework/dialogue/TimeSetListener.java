/*
 * Stores the picked time for pickTime in slot 0 of the shared array, as a WDHeure with seconds
 * fixed at 0; the slot stays null if this is never called.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import fr.pcsoft.wdjava.framework.WDHeure;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{
	final AndroidDialogProvider outer;
	final WDHeure[] results;

	TimeSetListener(AndroidDialogProvider provider, WDHeure[] heures)
	{
		outer = provider;
		results = heures;
	}

	@Override
	public void onTimeSet(TimePicker timePicker, int hour, int minute)
	{
		results[0] = new WDHeure(hour, minute, 0);
	}
}
