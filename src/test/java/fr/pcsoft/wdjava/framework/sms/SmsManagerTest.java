/*
 * Checks that no message is read from the inbox, that sending with an empty number throws, then
 * sends a text and reads the destination and body back from the shadow of Android's default
 * SmsManager.
 */
package fr.pcsoft.wdjava.framework.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDCOM.WDAPISMS;
import fr.pcsoft.wdjava.framework.exception.WDException2;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

// Lecture de la boîte de réception (URI masquée : rien à lire) et envoi d'un SMS par le SmsManager de Robolectric
@RunWith(RobolectricTestRunner.class)
public class SmsManagerTest
{
	@Test
	public void litLesMessagesEtEnvoieUnSms()
	{
		new WDProjet() {};
		// No messages: the count is 0 and open returns false.
		assertEquals(0, SmsManager.getCount());
		assertFalse(SmsManager.open());

		// An empty recipient number must make send throw WDException2.
		WDAPISMS.Numero.setValeur("");
		try
		{
			SmsManager.send();
			fail();
		}
		catch (WDException2 e)
		{
		}

		WDAPISMS.Numero.setValeur("600111222");
		WDAPISMS.Message.setValeur("Inventario");
		try
		{
			SmsManager.send();
		}
		catch (WDException2 e)
		{
			// aucun accusé d'envoi sous Robolectric : l'attente se termine sans résultat
		}
		// The shadow of the default SmsManager keeps the parameters of the last text sent, so
		// number and message are checked there.
		android.telephony.SmsManager sms = android.telephony.SmsManager.getDefault();
		assertEquals("600111222", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("Inventario", shadowOf(sms).getLastSentTextMessageParams().getText());
	}
}
