/*
 * A Composant that can run its global declarations when asked.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface GlobalDeclarable extends Composant {

    public void executerDeclarationGlobales();
    
}
