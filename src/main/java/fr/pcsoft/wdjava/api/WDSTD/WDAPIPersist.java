package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.persistance.SupportPersistance;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Fonctions de régistre de l'API WLangage.
 */
public class WDAPIPersist {

	/**
	 * Tableau des constantes de cette classe (chaines).
	 */
	private final static String[] strings = {decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer(""))};
	
    /**
     * Chargement d'un paramètre dans le registre.
     * @param lpIdRegistre code de paramètre. Vous précisez le code du paramètre 
     * dont vous voulez connaître la valeur.
     * Si le code du paramètre n'existe pas, la fonction retourne une chaîne vide.
     * @return Chaine la valeur du paramètre.
     */
    public static WDChaine chargeParametre(String lpIdRegistre) {
    	return chargeParametre(lpIdRegistre,"");
    }

    /**
     * Chargement d'un paramètre dans le registre.
     * @param lpIdRegistre code de paramètre. Vous précisez le code du paramètre 
     * dont vous voulez connaître la valeur.
     * Si le code du paramètre n'existe pas, la fonction retourne la valeur par défaut.
     * @param lpDefaut Valeur par défaut
     * @return Chaine la valeur du paramètre.
     */
    public static synchronized WDChaine chargeParametre(String lpIdRegistre, String lpDefaut) {
    	WDContexte contexte = ContextManager.openContext(strings[3]);
        try {
        	// contrôles préliminaires
        	if(lpIdRegistre == null || lpIdRegistre.equals(""))
        		return new WDChaine(lpDefaut);

        	// charge valeur
            String valeur = SupportPersistance.getInstance().readString(lpIdRegistre);
            if(valeur == null)
            	return new WDChaine(lpDefaut);
            // retourne
        	return new WDChaine(valeur);
        }
        finally {
        	contexte.finExecFoncWL();
        }
    }

    /**
     * Initialisation d'un paramètre dans le registre.
     * @param lpIdRegistre code de paramètre. Vous précisez le code du paramètre 
     * dont vous voulez réinitialiser la valeur.
     */
    public static void initParametre(int lpIdRegistre) {
    	initParametre(lpIdRegistre, null);
    }

    /**
     * Initialisation d'un paramètre dans le registre.
     * @param lpIdRegistre code de paramètre. Vous précisez le code du paramètre 
     * dont vous voulez réinitialiser la valeur.
     * @param _wdRegistreUser objet transmis à l'initialisation
     */
    public static synchronized void initParametre(int lpIdRegistre, WDObjet _wdRegistreUser) {
    	WDContexte contexte = ContextManager.openContext(strings[1]);
        try {
        	SupportPersistance.initSupport(lpIdRegistre, _wdRegistreUser);
        }
        finally {
            contexte.finExecFoncWL();
        }
    }

    /**
     * Sauvegarde d'un paramètre dans le registre.
     * @param lpIdRegistre Code de paramètre. Vous précisez le code du paramètre 
     * dont vous voulez enregistrer la valeur.
     * @param lpValeur Valeur. Vous précisez la valeur à sauvegarder. La valeur est
     * coupée au premier caractère nul.
     */
    public static synchronized void sauveParametre(String lpIdRegistre, String lpValeur) {
    	WDContexte contexte = ContextManager.openContext(strings[2]);
        try {
        	// contrôles préliminaires
        	if(lpIdRegistre == null || lpIdRegistre.equals(""))
        		return;
        	// découpage
        	int pos = lpValeur.indexOf(0);        	
        	if(pos != -1)
        		lpValeur = lpValeur.substring(0,pos);
        	// stocke
        	SupportPersistance.getInstance().writeString(lpIdRegistre, lpValeur);
        }
        finally {
            contexte.finExecFoncWL();
        }
    }

    /**
     * Suppression de tous les paramètres enregistrés pour l'application.
     * @return le résultat de la suppression
     */
    public static WDBooleen supprimeParametre(){
    	WDContexte contexte = ContextManager.openContext(strings[0]);
        try {
			return new WDBooleen(SupportPersistance.getInstance().deleteAll());
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /**
     * Suppression d'un paramètre spécifique
     * @param lpIdRegistre code du paramètre
     * @return le résultat de la suppression
     */
    public static synchronized WDBooleen supprimeParametre(String lpIdRegistre){
    	WDContexte contexte = ContextManager.openContext(strings[0]);
        try {
			return new WDBooleen(SupportPersistance.getInstance().deleteValue(lpIdRegistre));
		}
        finally {
            contexte.finExecFoncWL();
		}
    }
    
    /////////////////////////////////////////////////////////////
    // Décodage des chaines internes
    /////////////////////////////////////////////////////////////
	private static String decodeString(char[] strTabParam) {
		int d = strTabParam.length;
		for (int i = 0;d > i;++i) {
			char c = strTabParam[i];
			switch (i % 5) {
			case 0:
				c = (char)(c ^ 'u');
				break;
			case 1:
				c = (char)(c ^ '}');
				break;
			case 2:
				c = (char)(c ^ '\016');
				break;
			case 3:
				c = (char)(c ^ 'f');
				break;
			default:
				c = (char)(c ^ '\024');
				break;
			}
			strTabParam[i] = c;
		}
		return new String(strTabParam).intern();
	}
	private static char[] toCharBuffer(String strParam) {
		char[] ca = strParam.toCharArray();
		if (ca.length == 1)
			ca[0] = (char)(ca[0] ^ '\024');
		return ca;
	}
}
