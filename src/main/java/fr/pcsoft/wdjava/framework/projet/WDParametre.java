/*
 * Converts the value an argument passes into the object a procedure works on. It returns the
 * caller's object as is (by address), a clone of its value for LOCAL parameters, or a new object
 * of the declared type built from the value. A string argument counts as matching any of the three
 * string types.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.ElementAllocator;

/**
 * Passage des parametres aux procedures.
 */
public final class WDParametre
{
	private WDParametre()
	{
	}

	/**
	 * Parametre recu par une procedure.
	 * @param valeur valeur passee par l'appelant
	 * @param rang rang du parametre (base 1)
	 * @param bLocal vrai pour un parametre LOCAL : la procedure travaille sur une copie
	 * @param type type declare du parametre, 0 s'il n'est pas type
	 * @return la variable de l'appelant (passage par adresse), ou une copie du type declare quand le parametre est LOCAL
	 * ou que la valeur n'est pas de ce type
	 */
	public static WDObjet traiterParametre(WDObjet valeur, int rang, boolean bLocal, int type)
	{
		if (valeur == null)
		{
			// A missing argument gets a fresh default object of the declared type, or null if the
			// parameter has no type.
			return type != 0 ? ElementAllocator.allocate(type) : null;
		}
		if (type == 0)
		{
			// With no type, a LOCAL parameter gets a clone of the underlying value, so the
			// caller's variable stays unchanged.
			return bLocal ? valeur.getValeur().getClone() : valeur;
		}
		if (!bLocal && estDuType(valeur, type))
		{
			return valeur;
		}
		// Reached for every typed LOCAL parameter and for values of another type. For example, a
		// number passed to a string parameter becomes a new string object.
		return ElementAllocator.allocate(type, valeur);
	}

	private static boolean estDuType(WDObjet valeur, int type)
	{
		// A declared string type also matches a value typed as another string kind, but only if
		// the value reports itself as a string.
		int typeValeur = valeur.getTypeVar();
		if (typeValeur == type)
		{
			return true;
		}
		// Les chaines ANSI, Unicode et "chaine" se valent
		return estChaine(type) && valeur.isChaine() && estChaine(typeValeur);
	}

	private static boolean estChaine(int type)
	{
		return type == WDObjet.TYPE_CHAINE || type == WDObjet.TYPE_CHAINE_A || type == WDObjet.TYPE_CHAINE_U;
	}
}
