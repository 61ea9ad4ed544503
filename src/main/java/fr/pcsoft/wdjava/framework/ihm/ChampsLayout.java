package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;

import fr.pcsoft.wdjava.framework.log.Log2;

import java.util.Collection;

abstract class ChampsLayout extends WDLayout
{
	final WDZoneRepetee zoneRepetee;

	public ChampsLayout(final WDZoneRepetee _zoneRepetee, final Context _context)
	{
		super(_context);
		zoneRepetee = _zoneRepetee;
	}

	/**
	 * Ajoute les champs éditables.
	 * 
	 * @param _champsEditables
	 *           La liste des champs à examiner.
	 */
	public void addChamps(final Collection<ButtonControl> _champsEditables)
	{
		Log2.logMessage(getChildCount() == 0, message);
		for (final ButtonControl champ : _champsEditables)
		{
			if (champ.isChampEditableDansZR())
			{
				final ButtonControl champClone = champ.clonerChampPourZR();
				if (champClone != null)
				{
					addView(champClone.getCompConteneur());
					champClone.appliquerVisibilite(false);
				}
			}
		}
	}

	private static final String message = decrypt(toChars(""));

	private static char[] toChars(String _msg)
	{
		char[] result = _msg.toCharArray();
		final int longueur = result.length;
		// Si le message fait un seul caractère
		// On applique un xor de la clé sur le caractère 1
		if (longueur == 1)
		{
			result[0] = (char) (result[0] ^ 61);
		}
		return result;
	}

	private static String decrypt(final char[] _msg)
	{
		final int longueur = _msg.length;
		char numCle;
		for (int i = 0; longueur > i; i++)
		{
			switch (i % 5)
			{
				case 0:
					numCle = 108;
					break;
				case 1:
					numCle = 22;
					break;
				case 2:
					numCle = 117;
					break;
				case 3:
					numCle = 110;
					break;
				default:
					numCle = 61;
					break;
			}
			// On insère le caractère décrypter a sa place dans le tableau
			_msg[i] = (char) (_msg[i] ^ numCle);
		}
		// On revoie le message
		return new String(_msg).intern();
	}
}
