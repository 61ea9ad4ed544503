/*
 * Provides the Date and Heure language functions: the current date and time, date validation, and
 * formatting of dates and times with a mask. Values are first converted to WDDate or WDHeure
 * through Conversions, then checked or formatted by DateUtils, inside a named context.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.DateUtils;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

/**
 * Fonctions de la famille Date et Heure de l'API WLangage.
 */
public class WDAPIDate
{
	/**
	 * Date du jour.
	 */
	public static WDDate dateDuJour()
	{
		// No context is opened for the current date or the current time.
		return new WDDate();
	}

	/**
	 * Heure courante.
	 */
	public static WDHeure maintenant()
	{
		return new WDHeure();
	}

	/**
	 * Indique si une date (ou une chaîne "AAAAMMJJ") est valide.
	 */
	public static WDBooleen dateValide(WDObjet date)
	{
		WDContexte laStack = ContextManager.openContext("dateValide");
		try
		{
			// A NumberFormatException during conversion means the value is not a valid date, so
			// false is returned instead of an error.
			return new WDBooleen(DateUtils.isValidDateString(Conversions.toWDDate(date, false, false)));
		}
		catch(NumberFormatException e)
		{
			return new WDBooleen(false);
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Met une date sous forme de chaîne selon un masque (JJ, MM, AAAA...).
	 */
	public static WDChaine dateVersChaine(WDObjet date, String masque)
	{
		WDContexte laStack = ContextManager.openContext("dateVersChaine");
		try
		{
			// There is no catch here: conversion or formatting errors propagate to the caller
			// after finally closes the context.
			return new WDChaine(DateUtils.formatDate(Conversions.toWDDate(date, false, false), masque));
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	 * Met une heure sous forme de chaîne selon un masque (HH, MM, SS...).
	 */
	public static WDChaine heureVersChaine(WDObjet heure, String masque)
	{
		WDContexte laStack = ContextManager.openContext("heureVersChaine");
		try
		{
			return new WDChaine(DateUtils.formatTime(Conversions.toWDHeure(heure, false), masque));
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}
}
