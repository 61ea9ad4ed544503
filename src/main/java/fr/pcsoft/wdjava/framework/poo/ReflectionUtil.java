/*
 * Reflection and naming helpers: a case-insensitive field lookup up the class chain, and removal
 * of the package and the generated prefix from names.
 */
package fr.pcsoft.wdjava.framework.poo;

import java.lang.reflect.Field;

/**
 * Acces par reflexion aux classes generees.
 */
public final class ReflectionUtil
{
	private ReflectionUtil()
	{
	}

	/** Champ "prefixe + nom" (sans tenir compte de la casse) de la classe ou de ses ancetres ; null s'il n'existe pas. */
	public static Field findField(Class classe, String nom, String prefixe)
	{
		// A null prefix counts as none. The class is searched before its superclasses, so a
		// subclass field wins over an inherited field with the same name.
		String cherche = (prefixe == null ? "" : prefixe) + nom;
		for (Class c = classe; c != null; c = c.getSuperclass())
		{
			for (Field field : c.getDeclaredFields())
			{
				if (field.getName().equalsIgnoreCase(cherche))
				{
					return field;
				}
			}
		}
		return null;
	}

	/** Nom de la classe sans son paquetage. */
	public static String getClassName(Class classe)
	{
		if (classe == null)
		{
			return "";
		}
		String nom = classe.getName();
		// lastIndexOf gives -1 when there is no dot, so the whole name is kept. A nested class
		// keeps its outer name: "a.b.C$D" gives "C$D".
		return nom.substring(nom.lastIndexOf('.') + 1);
	}

	/** Nom d'une procedure tel que l'utilisateur l'a ecrit : sans le prefixe genere "fWD_" ni le paquetage. */
	public static String getNomAffichage(String nom)
	{
		if (nom == null)
		{
			return "";
		}
		String affichage = nom.substring(nom.lastIndexOf('.') + 1);
		// The package is removed before the prefix test, so "p.fWD_Calcul" gives "Calcul". The
		// prefix test is case-sensitive.
		return affichage.startsWith("fWD_") ? affichage.substring(4) : affichage;
	}
}
