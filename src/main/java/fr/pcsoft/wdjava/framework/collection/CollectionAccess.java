package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

public interface CollectionAccess
{
	int ajouterElement(WDObjet textVar);
	
	int chercher(int i, WDObjet[] wobjets);
	
	IWDParcours creerParcours(WDObjet traversalIndex, WDObjet startIndex,
			WDObjet endIndex, WDObjet numTraversalIndex, boolean b1, boolean b2);
	
	WDObjet creerVariableParcours();
	
	Class getClasseType();
	
	WDObjet getElementByIndice(long index);
	
	WDObjet getElementByName(String groupKey);
	
	long getNbElementTotal();
	
	int getTypeElement();
	
	void insererElement(WDObjet w, WDObjet type);
	
	boolean isAlloue();
	
	void supprimerElement(WDObjet wvar);
	
	void supprimerTout();
	
	void trier(int type, WDObjet wvar);
}
