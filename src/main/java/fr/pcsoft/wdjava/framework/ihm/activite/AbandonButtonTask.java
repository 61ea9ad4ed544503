/*
 * Lets the button captured at construction have appelPCode(18) invoked later, whenever run() is
 * executed.
 */
package fr.pcsoft.wdjava.framework.ihm.activite;

import fr.pcsoft.wdjava.framework.ihm.ButtonControl;

/**
 * Appelle le code 18 du bouton abandon
 */
final class AbandonButtonTask implements Runnable
{
	final ButtonControl	btnAbandon;

	AbandonButtonTask(ButtonControl p_btnAbandon)
	{
		btnAbandon = p_btnAbandon;
	}

	@Override
	public void run()
	{
		btnAbandon.appelPCode(18);
	}
}
