/*
 * Base for member readers. It holds the array the elements come from, and each subclass decides
 * how one element's member value is read.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Lit un membre des elements d'un tableau d'objets (pour les recherches et les tris sur un membre).
 */
public abstract class WDCollectionAccessor
{
	protected final WDTableau m_tableau;

	protected WDCollectionAccessor(WDTableau tableau)
	{
		m_tableau = tableau;
	}

	/** Valeur du membre pour l'element donne. */
	public abstract WDObjet getMemberValue(WDObjet element);
}
