/*
 * Maps a type code to a fresh language variable, or defers to an allocator when one is given. The
 * allocate overloads all go through createElement, and some then pass a first value through the
 * new variable's setValeur. The fromString and wrap helpers box plain Java strings and byte arrays
 * into string and buffer variables.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.MemoBinaire;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Cree les variables du langage d'apres leur code de type.
 */
public final class ElementAllocator
{
	private ElementAllocator()
	{
	}

	/** Nouvelle variable du type donne, par l'allocateur s'il y en a un. */
	public static WDObjet createElement(int type, IWDAllocateur allocateur)
	{
		if (allocateur != null)
		{
			// The allocator takes precedence, so the type code is ignored whenever one is
			// supplied.
			return allocateur.creerInstance();
		}
		// Several codes share a class; for example, three codes all yield WDReel. A code not
		// listed raises a language error and, if that returns, gives null.
		switch (type)
		{
			case WDObjet.TYPE_BOOLEEN:
				return new WDBooleen();
			case WDObjet.TYPE_ENTIER8:
			case 5:
				return new WDEntier8();
			case WDObjet.TYPE_ENTIER:
			case 9:
				return new WDEntier();
			case 10:
			case WDObjet.TYPE_REEL:
			case 14:
				return new WDReel();
			case WDObjet.TYPE_CHAINE_A:
				return new WDChaineA();
			case WDObjet.TYPE_CHAINE_U:
				return new WDChaineU();
			case WDObjet.TYPE_CHAINE:
			case 21:
			case 22:
			case 23:
			case 81:
				return new WDChaine();
			case WDObjet.TYPE_BUFFER:
				return new WDBuffer();
			case WDObjet.TYPE_DATE:
				return new WDDate();
			case WDObjet.TYPE_HEURE:
				return new WDHeure();
			case WDObjet.TYPE_DATEHEURE:
				return new WDDateHeure();
			case WDObjet.TYPE_DUREE:
				return new WDDuree();
			case WDObjet.TYPE_MEMO_BINAIRE:
				return new MemoBinaire();
			default:
				WDErreurManager.raiseError("type " + type);
				return null;
		}
	}

	public static WDObjet allocate(int type)
	{
		return createElement(type, null);
	}

	public static WDObjet allocate(int type, IWDAllocateur allocateur)
	{
		return createElement(type, allocateur);
	}

	/** Nouvelle variable du type donne, qui recoit la valeur. */
	public static WDObjet allocate(int type, WDObjet valeur)
	{
		// How the value is converted into the target type is up to the new variable's setValeur.
		WDObjet element = createElement(type, null);
		element.setValeur(valeur);
		return element;
	}

	public static WDObjet allocateWithValue(int type, String valeur)
	{
		WDObjet element = createElement(type, null);
		element.setValeur(valeur);
		return element;
	}

	/** Valeur transmise sous forme de chaine (parametre d'une fenetre ouverte par un Intent). */
	public static WDObjet fromString(String valeur)
	{
		// Always produces a string variable, without any type code.
		return new WDChaine(valeur);
	}

	/** Chaine rendue par une fonction. */
	public static WDChaine wrap(String valeur)
	{
		return new WDChaine(valeur);
	}

	/** Buffer rendu par une fonction. */
	public static WDBuffer wrap(byte[] valeur)
	{
		return new WDBuffer(valeur);
	}
}
