/*
 * Contract for an indexed collection of WDObjet elements that can be filled, read by index or
 * name, traversed through an IWDParcours, emptied and queried for its element type; searching and
 * sorting take a type code and arguments.
 */
package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public interface CollectionAccess
{
	int ajouterElement(WDObjet element);
	
	int chercher(int i, WDObjet[] wobjets);
	
	IWDParcours creerParcours(WDObjet variable, WDObjet indice,
			WDObjet pas, WDObjet numTraversalIndex, boolean bInverse, boolean bCopie);
	
	WDObjet creerVariableParcours();
	
	Class getClasseType();
	
	WDObjet getElementByIndice(long index);
	
	WDObjet getElementByName(String nomElement);
	
	long getNbElementTotal();
	
	int getTypeElement();
	
	void insererElement(WDObjet element, WDObjet indice);
	
	boolean isAlloue();
	
	void supprimerElement(WDObjet indice);
	
	void supprimerTout();
	
	void trier(int type, WDObjet wvar);
}
