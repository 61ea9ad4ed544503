package fr.pcsoft.wdjava.framework.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

// Recherche d'adresse par le Geocoder de Robolectric (aucune adresse), puis affichage d'une position par une intention
@RunWith(RobolectricTestRunner.class)
public class GeoHelperTest
{
	@Test
	public void chercheUneAdresseEtOuvreLaCarte() throws Exception
	{
		try
		{
			GeoHelper.findAddresses("Carrer Major 1, Lleida", 5);
			fail();
		}
		catch (GeoException e)
		{
			// le Geocoder de GeoHelper ne connaît aucune adresse
		}

		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityHolder.setActivity(activite);
		Location location = new Location("");
		location.setLatitude(41.61);
		location.setLongitude(0.62);
		WDGeoPosition position = new WDGeoPosition(location);
		assertEquals(41.61, position.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		GeoHelper.showPosition(position, "");
		// l'action et le modèle d'URL de la carte sont des chaînes masquées : l'intention part vide
		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals("", intent.getAction());

		// sans activité au premier plan, la carte part du contexte de l'application
		ActivityHolder.setActivity(null);
		GeoHelper.showMap(position, 12, GeoHelper.MODE_CARTE_2D);
		intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}
}
