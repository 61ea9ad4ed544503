package fr.pcsoft.wdjava.framework.registry;

public interface Releasable {
    /**
     * Libére les ressources associée à l'objet compatible.
     */
    void release();
}
