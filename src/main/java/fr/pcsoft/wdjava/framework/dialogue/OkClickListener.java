/*
 * Positive button handler that sets the WDBooleen answer to true and dismisses; if this button is
 * not clicked, the answer keeps its prior value.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.content.DialogInterface;

import fr.pcsoft.wdjava.framework.WDBooleen;

class OkClickListener implements DialogInterface.OnClickListener
{
	final AndroidDialogProvider outer;
	final WDBooleen answer;

	OkClickListener(AndroidDialogProvider provider, WDBooleen booleen)
	{
		outer = provider;
		answer = booleen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		answer.setValeur(true);
		dialog.dismiss();
	}
}
