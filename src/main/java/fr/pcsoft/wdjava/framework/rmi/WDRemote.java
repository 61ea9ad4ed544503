package fr.pcsoft.wdjava.framework.rmi;

/**
 * Objet accessible à distance (moteur de données servi par un autre processus).
 */
public interface WDRemote
{
}
