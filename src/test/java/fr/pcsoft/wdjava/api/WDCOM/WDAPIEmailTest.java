package fr.pcsoft.wdjava.api.WDCOM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * EmailLanceAppli comme la fenêtre du visualiseur HTML l'appelle : destinataire, sujet, fichier joint.<br>
 * L'action, le type et les noms des extras de l'intent sont des chaînes masquées (vides) : chaque extra écrase
 * le précédent sous le nom "", l'intent garde donc le dernier écrit (adresse, puis sujet, puis fichier).
 */
@RunWith(RobolectricTestRunner.class)
public class WDAPIEmailTest
{
	@Test
	public void intentDeLaMessagerie() throws Exception
	{
		new WDProjet() {};
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityHolder.setActivity(activite);
		ResolveInfo messagerie = new ResolveInfo();
		messagerie.activityInfo = new ActivityInfo();
		messagerie.activityInfo.packageName = "org.exemple.mail";
		messagerie.activityInfo.name = "Mail";
		shadowOf(activite.getPackageManager()).addResolveInfoForIntent(new Intent("").setType(""), messagerie);

		WDAPIEmail.emailRAZ();
		WDAPIEmail.Destinataire.get(1).setValeur("inventari@exemple.org");
		WDAPIEmail.NbDestinataire.setValeur(1);
		WDAPIEmail.emailLanceAppli();
		assertArrayEquals(new String[] { "inventari@exemple.org" }, shadowOf(activite).getNextStartedActivity().getStringArrayExtra(""));

		WDAPIEmail.Sujet.setValeur("Inventario");
		WDAPIEmail.emailLanceAppli();
		assertEquals("Inventario", shadowOf(activite).getNextStartedActivity().getStringExtra(""));

		File fichier = new File(activite.getCacheDir(), "inventario.html");
		try (FileWriter w = new FileWriter(fichier))
		{
			w.write("<html></html>");
		}
		WDAPIEmail.Attache.get(1).setValeur(fichier.getAbsolutePath());
		WDAPIEmail.NbAttache.setValeur(1);
		WDAPIEmail.emailLanceAppli();
		assertEquals(Uri.fromFile(fichier), shadowOf(activite).getNextStartedActivity().getParcelableExtra(""));

		// sans messagerie installée, l'appel avec destinataire signale l'erreur au lieu de planter
		shadowOf(activite.getPackageManager()).removeResolveInfosForIntent(new Intent("").setType(""), "org.exemple.mail");
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		WDAPIEmail.emailOuvreMessagerie("inventari@exemple.org", "Inventario", "");
		assertNull(shadowOf(activite).getNextStartedActivity());
	}
}
