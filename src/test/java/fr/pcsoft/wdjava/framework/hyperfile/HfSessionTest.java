/*
 * Tests a session's database pool, looked up by name regardless of case, its copy into a thread
 * session with parent links kept, and a row cache's deleted-row marks.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.framework.thread.ContextThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Le pool des bases de la session (clés en minuscules) et les lignes supprimées d'un cache
@RunWith(RobolectricTestRunner.class)
public class HfSessionTest
{
	@Test
	public void baseTrouveeEtFermeeParSonNomEnMajuscules()
	{
		HfSession session = new HfSession();
		HFDataAccess fichier = new HFDataAccess("Inventario");
		session.addDatabase(fichier);
		assertSame(fichier, session.findDatabase("Inventario"));
		session.closeDatabase("Inventario");
		// The lowercased name finds nothing once the base is closed.
		assertNull(session.getOpenDatabase("inventario"));
	}

	@Test
	public void sessionDUnThreadAvecLaBaseParentCopiee()
	{
		HfSession principale = HfSession.getCurrent();
		// "a" est parcourue avant "b" dans le pool
		HFDataAccess fille = new HFDataAccess("a");
		HFDataAccess parent = new HFDataAccess("b");
		fille.parent = parent;
		principale.addDatabase(fille);
		principale.addDatabase(parent);
		try
		{
			// The copied child must point at the copied parent, not the original.
			HfSession copie = HfSession.forContext(new ContextThread(null, "t"));
			assertSame(copie.getOpenDatabase("b"), copie.getOpenDatabase("a").parent);
		}
		finally
		{
			// Closing in finally keeps these bases out of the shared current session for other
			// tests.
			principale.closeDatabase("a");
			principale.closeDatabase("b");
		}
	}

	@Test
	public void plusDeLignesSupprimeesQueLaCapaciteDuCache()
	{
		RowCache cache = new RowCache(null, 0);
		for (int i = 0; i < 60; i++)
		{
			cache.deleteCurrentRow();
		}
		// Sixty deletions must still leave row 0 marked deleted.
		assertTrue(cache.isDeletedRow(0));
	}
}
