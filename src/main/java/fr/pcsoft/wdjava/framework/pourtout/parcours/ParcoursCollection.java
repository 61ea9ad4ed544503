/*
 * Walks a collection by 1-based position, stepping by the absolute value of an optional step in
 * either direction. On the first test it checks the loop variable and places the position just
 * outside the range. Each later test moves one step and fetches the element. In copy mode the
 * element's value goes into the loop variable; otherwise getVariableParcours returns the element
 * itself. The index variable gets the position.
 */
package fr.pcsoft.wdjava.framework.pourtout.parcours;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.CollectionAccess;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/**
 * Parcours (POUR TOUT) des éléments d'une collection, du premier au dernier ou en sens inverse.<br>
 * Les parcours typés redéfinissent verifyType() pour contrôler la variable de parcours.
 */
public class ParcoursCollection implements IWDParcours
{
	/** Collection parcourue. */
	protected CollectionAccess collection;

	/** Variable de parcours (créée par la collection si le code n'en fournit pas). */
	protected WDObjet elementVariable;

	/** Variable recevant l'indice (base 1) de l'élément courant, peut être null. */
	private WDObjet indice;

	/** Pas du parcours, 1 si null ou nul. */
	private WDObjet pas;

	/** Parcours du dernier vers le premier élément. */
	private final boolean bInverse;

	/** La variable reçoit une copie de l'élément (sinon elle désigne l'élément lui-même). */
	private final boolean bCopie;

	/**
	 * True until the first testParcours, which sets up the variable and start position.
	 */
	private boolean bDebut = true;
	/**
	 * 1-based position of the current element; 0 or count + 1 before the first step.
	 */
	private long position = 0;
	private WDObjet courant = null;

	public ParcoursCollection(CollectionAccess collection, WDObjet variable, WDObjet indice, WDObjet pas, boolean bInverse, boolean bCopie)
	{
		this.collection = collection;
		this.elementVariable = variable;
		this.indice = indice;
		this.pas = pas;
		this.bInverse = bInverse;
		this.bCopie = bCopie;
	}

	/**
	 * Contrôle la variable de parcours avant le premier élément.
	 */
	protected void verifyType()
	{
		if (elementVariable == null)
		{
			elementVariable = collection.creerVariableParcours();
		}
	}

	private final int getPas()
	{
		// The sign of the step is ignored; direction comes only from bInverse. A step of -2 gives
		// 2, and 0 gives 1.
		int iPas = (pas != null) ? Math.abs(pas.getInt()) : 1;
		return (iPas == 0) ? 1 : iPas;
	}

	@Override
	public boolean testParcours()
	{
		if (collection == null)
		{
			return false;
		}
		if (bDebut)
		{
			bDebut = false;
			verifyType();
			// The first step lands pas away from the edge. Going forward with step 2 visits 2, 4,
			// 6. In reverse over 5 elements with step 2, it visits 4 then 2.
			position = bInverse ? collection.getNbElementTotal() + 1 : 0;
		}
		position += bInverse ? -getPas() : getPas();
		// The count is read again at each step, so the bound follows the collection's current
		// size.
		if (position < 1 || position > collection.getNbElementTotal())
		{
			courant = null;
			return false;
		}
		// getElementByIndice is 0-based while position is 1-based.
		courant = collection.getElementByIndice(position - 1);
		if (bCopie && elementVariable != null && courant != null)
		{
			elementVariable.setValeur(courant);
		}
		if (indice != null)
		{
			indice.setValeur(position);
		}
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return (bCopie || courant == null) ? elementVariable : courant;
	}

	@Override
	public void finParcours()
	{
		release();
	}

	@Override
	public void release()
	{
		collection = null;
		elementVariable = null;
		indice = null;
		pas = null;
		courant = null;
	}
}
