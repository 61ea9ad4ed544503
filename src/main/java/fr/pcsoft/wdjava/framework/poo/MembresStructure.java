/*
 * Structure instance whose members are found by reflection: every non-static field of a WDObjet
 * type declared on the runtime class. The members can be joined into one string with a separator,
 * or filled back in order from an array of strings.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Instance de structure : ses membres sont ses champs WDObjet, dans l'ordre de declaration.
 */
public abstract class MembresStructure extends WDObjet implements ValueContainer
{
	/** Membres de la structure. */
	protected List<WDObjet> getMembres()
	{
		List<WDObjet> membres = new ArrayList<WDObjet>();
		// Only fields declared on the runtime class itself count, not inherited ones, and a null
		// field value is added as null.
		for (Field field : getClass().getDeclaredFields())
		{
			if (!Modifier.isStatic(field.getModifiers()) && WDObjet.class.isAssignableFrom(field.getType()))
			{
				// setAccessible lets private member fields be read; an IllegalAccessException is
				// rethrown unchecked.
				field.setAccessible(true);
				try
				{
					membres.add((WDObjet) field.get(this));
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		return membres;
	}

	/** Les membres mis bout a bout avec le separateur. */
	public String membresVersChaine(String separateur)
	{
		StringBuilder s = new StringBuilder();
		List<WDObjet> membres = getMembres();
		for (int i = 0; i < membres.size(); i++)
		{
			if (i > 0)
			{
				s.append(separateur);
			}
			// The separator goes only between members, so one member gives no separator and no
			// members give an empty string.
			s.append(membres.get(i).getString());
		}
		return s.toString();
	}

	/** Affecte les chaines aux membres, dans l'ordre. */
	public void chaineVersMembre(String[] chaines)
	{
		List<WDObjet> membres = getMembres();
		// Extra strings or extra members are ignored: three members and two strings set only the
		// first two.
		for (int i = 0; i < membres.size() && i < chaines.length; i++)
		{
			membres.get(i).setValeur(chaines[i]);
		}
	}
}
