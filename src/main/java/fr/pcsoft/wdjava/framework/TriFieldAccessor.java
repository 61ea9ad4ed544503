/*
 * Reads a member of each array element straight from a Java field by reflection, for code working
 * through WDCollectionAccessor.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

import java.lang.reflect.Field;

/**
 * Membre d'un objet lu par son champ Java.
 */
class TriFieldAccessor extends WDCollectionAccessor
{
	private final Field m_field;

	TriFieldAccessor(WDTableau tableau, Field field)
	{
		super(tableau);
		m_field = field;
	}

	@Override
	public WDObjet getMemberValue(WDObjet element)
	{
		try
		{
			return (WDObjet) m_field.get(element);
		}
		catch (IllegalAccessException e)
		{
			// An inaccessible field raises a language error named after the field and yields null.
			// Otherwise the field must hold a WDObjet for the cast to succeed.
			WDErreurManager.raiseError(m_field.getName());
			return null;
		}
	}
}
