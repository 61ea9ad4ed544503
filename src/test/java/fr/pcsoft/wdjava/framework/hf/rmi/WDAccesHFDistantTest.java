/*
 * Follows the life of a remote access object: export with its RMI server, one call that fails and
 * one that returns -1, a copy and a reset. A stub for the server can be obtained before the reset
 * but not after it, which shows that reset unexports it.
 */
package fr.pcsoft.wdjava.framework.hf.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.server.RemoteObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.exception.HFRemoteException;
import fr.pcsoft.wdjava.framework.rmi.WDServeurRMI;

/**
 * L'objet d'accès distant : exporté sur le serveur RMI à sa création, appelé pour une description de
 * connexion et une requête sur un fichier, copié comme la session le copie pour un autre thread, puis libéré.<br>
 * La description de connexion s'arrête dans le moteur natif (la doublure n'a pas sa bibliothèque) ; le moteur
 * du serveur n'a ouvert aucune analyse (l'ouverture est elle aussi native) : la requête n'y trouve pas le fichier.
 */
@RunWith(RobolectricTestRunner.class)
public class WDAccesHFDistantTest
{
	@Test
	public void exporteAppeleEtLibere() throws Exception
	{
		WDServeurRMI serveur = new WDServeurRMI();
		// The access object is built around the server that is exported for remote calls.
		WDAccesHFDistant acces = new WDAccesHFDistant(serveur);
		assertNotNull(RemoteObject.toStub(serveur));
		// No connection has been opened yet.
		assertTrue(acces.isClosed());
		try
		{
			acces.describeConnection("LaMevaConnexio", "", "", "", "", "", 0, "", 0);
			fail();
		}
		catch (HFRemoteException e)
		{
			// The error text names the native function that the description reached.
			assertTrue(e.getMessage(), e.getMessage().contains("jniHDecritConnexion"));
		}
		// One field description passed with the query.
		HFRemoteParam rubrique = new HFRemoteParam();
		rubrique.setName("Nombre");
		rubrique.setType(2);
		rubrique.setIndex(0);
		// -1 means the query did not find the file on the server's engine.
		assertEquals(-1L, acces.executeQuery("Producte", new HFRemoteParam[] { rubrique }));
		// getParent returns a different object, the copy used by another thread.
		assertNotSame(acces, acces.getParent());
		// reset releases the access object together with its exported server.
		acces.reset();
		try
		{
			// After reset no stub can be obtained, so the server is no longer exported.
			RemoteObject.toStub(serveur);
			fail();
		}
		catch (NoSuchObjectException e)
		{
		}
	}
}
