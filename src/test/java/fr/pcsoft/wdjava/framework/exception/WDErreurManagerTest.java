/*
 * Shows the two error paths. A non-fatal error signalled inside a function context becomes visible
 * through ErreurDetectee and the last recorded error once the function ends. A fatal error is
 * thrown as a WDException whose message joins its lines.
 */
package fr.pcsoft.wdjava.framework.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

import org.junit.Test;

/**
 * Erreurs du langage : une erreur non fatale laisse la fonction renvoyer son échec et donne son message à ErreurInfo,
 * une erreur fatale interrompt le traitement avec son message.
 */
public class WDErreurManagerTest
{
	@Test
	public void erreurNonFatalepuisErreurFatale()
	{
		// Error handling needs a current project.
		new WDProjet()
		{
		};
		// Opens a context named after the function being run, so the error is linked to it.
		WDContexte ctx = ContextManager.openContext("fSupprime");
		WDErreurManager.signalerErreurContexte(ctx, "Fichier introuvable", "inv_x.db");
		// The function must finish before the error is seen by the caller.
		ctx.finExecFoncWL();
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// Reading ErreurDetectee resets it, so a second read right after the first is false.
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("Fichier introuvable", WDAppelContexte.getContexte().getDerniereErreurNonFatale().getMessage());
		// The detail is kept separately from the message.
		assertEquals("inv_x.db", WDAppelContexte.getContexte().getDerniereErreurNonFatale().getMessageDetail());

		try
		{
			WDErreurManager.declencherErreur(new String[] { "Ligne 1", "Ligne 2" });
			fail();
		}
		catch (WDException e)
		{
			// The lines are joined with "\n" into the exception message.
			assertEquals("Ligne 1\nLigne 2", e.getMessage());
		}
	}
}
