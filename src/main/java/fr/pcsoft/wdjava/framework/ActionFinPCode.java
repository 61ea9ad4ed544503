/*
 * Single-method callback whose executer holds the work to run.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Action exécutée à la fin d'un traitement WL (enregistrée par WDContexte.enregistrerActionFinPCode).
 */
public interface ActionFinPCode
{
	void executer();
}
