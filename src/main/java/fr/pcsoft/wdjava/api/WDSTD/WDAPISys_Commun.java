package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.display.DensityUtil;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Classe regroupant certaines fonctions de la famille Sys de l'API WLangage.
 */
public class WDAPISys_Commun {

    /** 
     * Lecture de la version du système d'exploitation
     * @return Une chaîne contenant la version du système d'exploitation
     */
    public static WDChaine sysVersionWindows() {
        return new WDChaine(WDProjet.getInstance().getVersionOS());
    }

    /**
     * Résolution en X de l'écran.
     * @return la résolution en X de l'écran.
     */
    public static WDEntier sysXRes() {
    	return new WDEntier(DensityUtil.getInstance().getScreenWidth());
    }

    /**
     * Résolution en Y de l'écran.
     * @return la résolution en Y de l'écran.
     */
    public static WDEntier sysYRes() {
    	return new WDEntier(DensityUtil.getInstance().getScreenHeight());
    }

    
}
