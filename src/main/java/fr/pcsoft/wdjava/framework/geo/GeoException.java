/*
 * Signals a geolocation failure with a message and an optional detail, both handed to
 * DetailedException.
 */
package fr.pcsoft.wdjava.framework.geo;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

/**
 * Erreur d'une fonction de géolocalisation (adresse introuvable, service absent...).
 */
public class GeoException extends DetailedException
{
	public GeoException(String message)
	{
		super(message);
	}

	public GeoException(String message, String detail)
	{
		super(message, detail);
	}
}
