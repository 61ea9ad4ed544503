/*
 * Maps the LATITUDE, LONGITUDE and ALTITUDE properties onto one Android Location, read and written
 * as reals; other properties go to PropertyHolder. The constructor, setValeur and getClone all
 * copy the Location, so two positions built these ways never share one.
 */
package fr.pcsoft.wdjava.framework.geo;

import android.location.Location;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.poo.PropertyHolder;

/**
 * Position géographique : LATITUDE, LONGITUDE et ALTITUDE, portées par une android.location.Location.
 */
public class WDGeoPosition extends PropertyHolder
{
	public final static EWDPropriete[] TAB_PROP_POSITION = { EWDPropriete.PROP_LATITUDE, EWDPropriete.PROP_LONGITUDE,
		EWDPropriete.PROP_ALTITUDE };

	private Location location;

	public WDGeoPosition()
	{
		// Uses an empty provider name; all coordinates start at 0.
		location = new Location("");
	}

	public WDGeoPosition(Location location)
	{
		this.location = new Location(location);
	}

	/**
	 * @return la position Android
	 */
	public Location getLocation()
	{
		// Returns the live Location, not a copy, so changes made through it change this position.
		return location;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_LATITUDE:
				return new WDReel(location.getLatitude());
			case PROP_LONGITUDE:
				return new WDReel(location.getLongitude());
			case PROP_ALTITUDE:
				return new WDReel(location.getAltitude());
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_LATITUDE:
				location.setLatitude(valeur.getDouble());
				return;
			case PROP_LONGITUDE:
				location.setLongitude(valeur.getDouble());
				return;
			case PROP_ALTITUDE:
				location.setAltitude(valeur.getDouble());
				return;
			default:
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// When checkType yields a WDGeoPosition, its Location is copied; any other value goes to
		// PropertyHolder.
		WDGeoPosition position = (WDGeoPosition) valeur.checkType(WDGeoPosition.class);
		if (position != null)
		{
			location = new Location(position.location);
		}
		else
		{
			super.setValeur(valeur);
		}
	}

	@Override
	public WDObjet getClone()
	{
		WDGeoPosition copie = (WDGeoPosition) super.getClone();
		copie.location = new Location(location);
		return copie;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_POSITION;
	}

	@Override
	public void razVariable()
	{
		// Resets by replacing the Location, which also detaches any Location handed out earlier by
		// getLocation.
		location = new Location("");
	}
}
