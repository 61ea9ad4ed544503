/*
 * Contract for storing and looking up WDObjet global variables by string key.
 */
package fr.pcsoft.wdjava.framework.registry;

import fr.pcsoft.wdjava.framework.WDObjet;

public interface GlobalVariableStore {
    void ajouterVariableGlobale(String key, WDObjet value);
    WDObjet chercherVariableGlobale(String key);
}
