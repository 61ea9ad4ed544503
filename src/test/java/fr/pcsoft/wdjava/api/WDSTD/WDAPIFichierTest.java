/*
 * Creates a directory and three small files relative to the application directory, then lists them
 * with a wildcard filter. It reads one back, renames it, lists it again and deletes it. Relative
 * paths go in, but fListeFichier returns absolute paths, which is why fRenomme and fSupprime are
 * given the absolute form. Each step relies on the file the previous step left behind.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Liste des documents d'un produit ("code_*.*") comme les procédures de l'application la demandent sans carte de
 * stockage : chemin relatif au répertoire de l'application (un chemin absolu passe par la racine, texte masqué).
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIFichierTest
{
	@Test
	public void listeAvecFiltreSauveEtCharge()
	{
		// The file functions need a current project, and an anonymous subclass is created only
		// when no earlier test in the same run has made one.
		if (WDProjet.getInstance() == null)
		{
			new WDProjet()
			{
			};
		}
		String dossier = "inventario/documentos/";
		// Expected listing results are built from this absolute prefix, because fListeFichier
		// returns full paths even for a relative filter.
		String complet = FileUtils.getRepertoireApplication() + "/" + dossier;
		assertTrue(WDAPIFichier.fRepCree(dossier).getBoolean());
		assertTrue(WDAPIFichier.fSauveTexte(dossier + "12_foto001.jpg", new WDChaineA("x")).getBoolean());
		// This second file shares the prefix "12" with the first, so the filter on the next
		// listing has to separate them.
		assertTrue(WDAPIFichier.fSauveTexte(dossier + "123_foto001.jpg", new WDChaineA("y")).getBoolean());
		assertTrue(WDAPIFichier.fSauveTexte(dossier + "notas.txt", new WDChaineA("z")).getBoolean());

		// "12_*.*" requires an underscore right after "12", so "123_foto001.jpg" and "notas.txt"
		// are left out and the single match comes back alone.
		assertEquals(complet + "12_foto001.jpg", WDAPIFichier.fListeFichier(dossier + "12_*.*", new WDEntier(5)).getString());
		assertTrue(WDAPIFichier.fFichierExiste(dossier + "123_foto001.jpg").getBoolean());
		assertEquals("y", WDAPIFichier.fChargeTexte(dossier + "123_foto001.jpg").getString());
		// Renaming moves the file out of the "12" family into "99_", which the next listing
		// checks.
		assertTrue(WDAPIFichier.fRenomme(complet + "123_foto001.jpg", complet + "99_foto001.jpg").getBoolean());
		assertEquals(complet + "99_foto001.jpg", WDAPIFichier.fListeFichier(dossier + "99_*.*", new WDEntier(5)).getString());
		assertTrue(WDAPIFichier.fSupprime(complet + "99_foto001.jpg").getBoolean());
		// Once the only "99_" file is deleted, a listing with no match returns an empty string
		// rather than failing.
		assertEquals("", WDAPIFichier.fListeFichier(dossier + "99_*.*", new WDEntier(5)).getString());
	}
}
