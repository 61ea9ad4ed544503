/*
 * Visitor that passes one fixed plan number to each visited Composant through majPlan and leaves
 * AbstractElement visits untouched.
 */
package fr.pcsoft.wdjava.framework.ihm;

class PlanUpdater implements ElementListener
{

	final GestionnairePlans gestionnairePlans;
	/**
	 * Le numéro de plan qui devient l'actif
	 */
	private final int nPlan;

	PlanUpdater(final GestionnairePlans _gestionnairePlans, final int _nPlan)
	{
		gestionnairePlans = _gestionnairePlans;
		nPlan = _nPlan;
	}

	/**
	 * Each visited Composant must be a ButtonControl, or the cast throws ClassCastException.
	 */
	@Override
	public void visitComposant(final Composant _element)
	{
		((ButtonControl) _element).majPlan(nPlan);
	}

	@Override
	public void visitElementIhm(final AbstractElement _element)
	{
		// rien à faire
	}
}
