package fr.pcsoft.wdjava.framework.ihm.multitouch;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Variables du geste en cours, lues par les traitements des champs.
 */
public class WDGesture
{
	/** Direction du dernier balayage d'une ligne : 1 vers la droite, 2 vers la gauche. */
	public static final WDObjet Direction = new WDEntier(0);
}
