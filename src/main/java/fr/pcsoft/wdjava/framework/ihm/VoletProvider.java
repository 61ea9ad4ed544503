/*
 * Component container that returns the pane interface for a given control.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface VoletProvider extends ChampContainer,Composant
{
   VoletInterface getVoletFromChamp(ChampBase pChamp);
}
