/*
 * Lifecycle of a remote-call server: export when the access object is created, then deconnection
 * and unexport when it is released.
 */
package fr.pcsoft.wdjava.framework.rmi;

/**
 * Serveur d'appels distants auquel un objet d'accès est attaché : exporté quand l'objet est créé,
 * déconnecté puis retiré quand l'objet est libéré.
 */
public interface IWDServeurRMI
{
	void export();

	void unexport();

	void deconnection();
}
