/*
 * Builds the local service with Robolectric, registers its binder so the project's bind succeeds,
 * runs one task through it, starts it in the foreground, stops it, and has the project unbind.
 */
package fr.pcsoft.wdjava.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import fr.pcsoft.wdjava.framework.notification.NotificationInfo;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.thread.ContextThread;

/**
 * Le service local démarré (lié) par le projet, un traitement exécuté par lui, puis arrêté.
 */
@RunWith(RobolectricTestRunner.class)
public class WDServiceLocalTest
{
	@Test
	public void demarreParLeProjetPuisArrete() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// create() runs the service's onCreate before the test uses it.
		WDServiceLocal service = Robolectric.buildService(WDServiceLocal.class).create().get();
		// Robolectric ne lie un service que si le test lui donne le lien que le service rend
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WDServiceLocal.class),
			service.onBind(new Intent(app, WDServiceLocal.class)));

		WDProjet projet = new WDProjet() {};
		// The project's getServiceLocal gives back the very instance bound above.
		assertSame(service, projet.getServiceLocal());

		final AtomicBoolean execute = new AtomicBoolean(false);
		ContextThread traitement = new ContextThread(new Runnable()
		{
			@Override
			public void run()
			{
				execute.set(true);
			}
		}, "traitement");
		service.handleRequest(traitement);
		// Waits at most five seconds; the assert below holds only if the task finished within that
		// time.
		traitement.join(5000);
		assertTrue(execute.get());

		// Premier plan : la notification est posée, puis le verrou de veille demande un service système dont le nom
		// est masqué (vide) : getSystemService rend null et le démarrage s'arrête là.
		try
		{
			service.start(new NotificationInfo("Inventario", ""));
			fail();
		}
		catch (NullPointerException e)
		{
		}
		// The foreground notification was posted with ID_NOTIF_FOREGROUND before the start stopped
		// with the exception.
		assertEquals(WDServiceLocal.ID_NOTIF_FOREGROUND, shadowOf(service).getLastForegroundNotificationId());

		service.stop();
		assertFalse(service.isRunning());
		// stop leaves the running state and takes the service out of the foreground.
		assertTrue(shadowOf(service).isForegroundStopped());

		projet.arreterServiceLocal();
		// Unbinding the project releases the one connection it opened.
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}
}
