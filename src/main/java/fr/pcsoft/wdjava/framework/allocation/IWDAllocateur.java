package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Fabrique des elements d'un tableau (ou d'une collection) dont le type n'est pas un type simple.
 */
public interface IWDAllocateur
{
	/** Code de type du langage des elements. */
	int getTypeWL();

	/** Nouvel element. */
	WDObjet creerInstance();

	/** Classe des elements. */
	Class getClasseWD();

	/** Vrai si les elements sont alloues dynamiquement. */
	boolean isDynamique();
}
