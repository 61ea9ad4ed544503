/*
 * Reads a member of each array element through the language property given at construction, by
 * calling getProp on the element.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Membre d'un objet lu par sa propriete.
 */
class DichotomiePropAccessor extends WDCollectionAccessor
{
	private final EWDPropriete m_propriete;

	DichotomiePropAccessor(WDTableau tableau, EWDPropriete propriete)
	{
		super(tableau);
		m_propriete = propriete;
	}

	@Override
	public WDObjet getMemberValue(WDObjet element)
	{
		return element.getProp(m_propriete);
	}
}
