package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.FrameworkConstants;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.errors.FrameworkException;
import fr.pcsoft.wdjava.framework.text.TextUtils;

/**
 * Classe qui regroupe les fonctions de la famille Chaîne de l'API WLangage.
 */
public class WDAPIChaine {

	/**
	 * Tableau des constantes de cette classe (chaines).
	 */
	private final static String[] strings = {decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer(""))};

    /** 
     * Convertit une chaîne de l'encodage UTF-8 en ANSI.
     * @param utf8 Chaîne au format UTF-8 à convertir en ANSI.
     * @return une chaine en ANSI
     * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#ansiVersUnicode(WDObjet, int)
     * @see WDAPIChaine#UnicodeVersAnsi(WDObjet)
     */
    public static final WDObjet UTF8VersAnsi(WDObjet utf8) {
        return UTF8VersAnsi(utf8, 0xff);
    }

    /** 
     * Convertit une chaîne de l'encodage UTF-8 en ANSI.
     * @param utf8 Chaîne au format UTF-8 à convertir en ANSI.
     * @param lpCaractere option de conversion
	 * @return une chaine en ANSI
	 * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#ansiVersUnicode(WDObjet, int)
     * @see WDAPIChaine#UnicodeVersAnsi(WDObjet)
	 */
	public static final WDObjet UTF8VersAnsi(final WDObjet utf8, final int lpCaractere) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[9],false);
        try {
			return TextUtils.utf8ToAnsi(utf8,lpCaractere);
		}
        finally {
            contexte.finExecFoncWL();
		}
	}

    /** 
     * Convertit une chaîne de l'encodage UTF-8 en chaîne du projet.
     * @param utf8 Chaîne au format UTF-8 à convertir.
     * @return la chaine convertie
     * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#ansiVersUnicode(WDObjet, int)
     * @see WDAPIChaine#UnicodeVersAnsi(WDObjet)
     */
    public static WDChaine UTF8VersChaine(WDObjet utf8) {
        return UTF8VersChaine(utf8, 0xff);
    }

    /** 
     * Convertit une chaîne de l'encodage UTF-8 en chaîne du projet :
     * en ANSI si le projet est en mode ANSI, en UNICODE sinon.
     * @param utf8 Chaîne au format UTF-8 à convertir.
     * @param lpCaractere option de conversion en ANSI
	 * @return la chaine convertie
     * @see WDAPIChaine#UTF8VersAnsi(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#ansiVersUnicode(WDObjet, int)
     * @see WDAPIChaine#UnicodeVersAnsi(WDObjet)
     */
    public static WDChaine UTF8VersChaine(WDObjet utf8, final int lpCaractere) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[10],false);
        try {
	        if(!WDProjet.getInstance().isModeAnsi())
	        	return TextUtils.utf8ToUnicode(utf8);
	        return TextUtils.utf8ToAnsi(utf8,lpCaractere);
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Convertit une chaîne de l'encodage UTF-8 en UNICODE (UTF-16).
     * @param utf8 Chaîne au format UTF-8 à convertir
     * @return une chaine en UTF-16
     * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersAnsi(WDObjet)
     * @see WDAPIChaine#ansiVersUnicode(WDObjet, int)
     * @see WDAPIChaine#UnicodeVersAnsi(WDObjet)
     */
    public static final WDObjet UTF8VersUnicode(WDObjet utf8) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[1],false);
        try {
			return TextUtils.utf8ToUnicode(utf8);
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Convertit une chaîne de l'encodage UTF-16 en ANSI.
     * @param unicode Chaîne au format UTF-16 à convertir en ANSI.
     * @return une chaine en ANSI
     * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#ansiVersUnicode(WDObjet, int)
     * @see WDAPIChaine#UTF8VersAnsi(WDObjet)
     */
    public static WDChaine UnicodeVersAnsi(WDObjet unicode) {
        return UnicodeVersAnsi(unicode, 0xff);
    }

    /** 
     * Convertit une chaîne de l'encodage UTF-16 en ANSI.
     * @param unicode Chaîne au format UTF-16 à convertir en ANSI.
     * @param lpCaractere option de conversion
     * @return une chaine en ANSI
     * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#ansiVersUnicode(WDObjet, int)
     * @see WDAPIChaine#UTF8VersAnsi(WDObjet)
     */
    public static WDChaine UnicodeVersAnsi(WDObjet unicode, final int lpCaractere) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[12],false);
        try {
			return TextUtils.unicodeToAnsi(unicode,lpCaractere);
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Convertit une chaîne ANSI en UNICODE (UTF-16).
     * @param ansi Chaîne au format ANSI à convertir en UTF-16.
     * @return une chaine en UTF-16
     * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#UnicodeVersAnsi(WDObjet)
     * @see WDAPIChaine#UTF8VersAnsi(WDObjet)
     */
    public static WDChaine ansiVersUnicode(WDObjet ansi) {
        return ansiVersUnicode(ansi, 0xff);
    }

    /** 
     * Convertit une chaîne ANSI en UNICODE (UTF-16).
     * @param ansi Chaîne au format ANSI à convertir en UTF-16.
     * @param lpCaractere option de conversion
     * @return une chaine en UTF-16
     * @see WDAPIChaine#UTF8VersChaine(WDObjet, int)
     * @see WDAPIChaine#UTF8VersUnicode(WDObjet)
     * @see WDAPIChaine#UnicodeVersAnsi(WDObjet)
     * @see WDAPIChaine#UTF8VersAnsi(WDObjet)
     */
    public static WDChaine ansiVersUnicode(WDObjet ansi, final int lpCaractere) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[20],false);
        try {
			return TextUtils.ansiToUnicode(ansi,lpCaractere);
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Retourne le code du premier caractère de la chaîne spécifiée.
     * @param chaine Chaîne dont vous voulez connaître le code.
     * @return le code du premier caractère de la chaîne.
     */
    public static WDEntier asc(WDObjet chaine) {
        return new WDEntier(TextUtils.charCode(chaine));
    }

    /** 
     * Retourne un caractère à partir son code ASCII
     * @param i L'API retourne le caractère correspondant au code ASCII précisé.
     * @return une chaine encodée en ANSI, null en cas d'erreur
     * @see WDAPIChaine#caractUnicode(int)
     */
    public static WDChaine caract(final int i) {
    	WDChaine res = null;
    	try {
    		res = TextUtils.charFromCode(i);
    	}
    	catch(FrameworkException e) {
    		WDErreurManager.reportErrorWithMessage(e.getMessage(),e.getDetail(),WDMSG.getText(strings[17]));
    	}
    	return res;
    }

    /** 
     * Retourne le caractère correspond au code UNICODE fournit
     * @param i code UNICODE du caractère
     * @return la chaine encodée en UTF-16
     * @see WDAPIChaine#caract(int)
     */
    public static WDChaine caractUnicode(final int i) {
    	return new WDChaine(TextUtils.unicodeCharFromCode(i));
    }

    /** 
     * Indique si une chaîne commence par une autre
     * @param Occurrence Occurrence à rechercher.
     * @param Chaine_Source Chaîne à analyser.
     * @return le résultat du test
     * @see WDAPIChaine#chaineCommencePar(WDObjet, WDObjet, int)
     */
    public static WDEntier chaineCommencePar(WDObjet Occurrence, WDObjet Chaine_Source) {
        return chaineCommencePar(Occurrence, Chaine_Source, 0);
    }

    /** 
     * Indique si une chaîne commence par une autre
     * @param Occurrence Occurrence à rechercher.
     * @param Chaine_Source Chaîne à analyser.
     * @param lpSensibilites options de comparaison
     * @return le résultat du test
     * @see WDAPIChaine#chaineCommencePar(WDObjet, WDObjet)
     */
    public static WDEntier chaineCommencePar(WDObjet Occurrence, WDObjet Chaine_Source, int lpSensibilites) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[2],false);
        try {
			return new WDEntier(TextUtils.startsWith(Occurrence, Chaine_Source, lpSensibilites));
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Compare deux chaines
     * @param lpChaine1 Chaine de référence
     * @param lpChaine2 Chaine comparée à la Chaine de référence
     * @return le résultat de la comparaison
     * @see WDAPIChaine#chaineCompare(WDObjet, WDObjet, int)
     */
    public static WDEntier chaineCompare(WDObjet lpChaine1, WDObjet lpChaine2) {
        return chaineCompare(lpChaine1, lpChaine2, 0);
    }

    /** 
     * Compare deux chaines
     * @param lpChaine1 Chaine de référence
     * @param lpChaine2 Chaine comparée à la Chaine de référence
     * @param lpSensibilite options de comparaison
     * @return le résultat de la comparaison
     * @see WDAPIChaine#chaineCompare(WDObjet, WDObjet)
     */
    public static WDEntier chaineCompare(WDObjet lpChaine1, WDObjet lpChaine2, int lpSensibilite) {
        return new WDEntier(StringUtils.compare(lpChaine1.getString(), lpChaine2.getString(), lpSensibilite));
    }

    /** 
     * Construit une chaîne de caractères
     * @param _wdObjet Objet contenant le modèle de la chaîne
     * @return La chaîne construite
     * @see WDAPIChaine#chaineConstruit(WDObjet, String[])
     */
    public static WDChaine chaineConstruit(WDObjet _wdObjet) {
        return chaineConstruit(_wdObjet, null);
    }

    /** 
     * Construit une chaîne de caractères
     * @param _wdObjet Objet contenant le modèle de la chaîne
     * @param parametres paramètres de construction (peut être null)
     * @return La chaîne construite
     * @see WDAPIChaine#chaineConstruit(WDObjet)
     */
    public static WDChaine chaineConstruit(WDObjet _wdObjet, String[] parametres) {
        return new WDChaine(StringUtils.build(_wdObjet.getString(), parametres));
    }

    /** 
     * Indique si une chaîne finit par une autre
     * @param Occurrence Occurrence à rechercher.
     * @param Chaine_Source Chaîne à analyser.
     * @return le résultat du test
     * @see WDAPIChaine#chaineFinitPar(WDObjet, WDObjet, int)
     */
    public static WDEntier chaineFinitPar(WDObjet Occurrence, WDObjet Chaine_Source) {
        return chaineFinitPar(Occurrence, Chaine_Source, 0);
    }

    /** 
     * Indique si une chaîne finit par une autre
     * @param Occurrence Occurrence à rechercher.
     * @param Chaine_Source Chaîne à analyser.
     * @param lpSensibilites options de comparaison
     * @return le résultat du test
     * @see WDAPIChaine#chaineFinitPar(WDObjet, WDObjet)
     */
    public static WDEntier chaineFinitPar(WDObjet Occurrence, WDObjet Chaine_Source, int lpSensibilites) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[0],false);
        try {
			return new WDEntier(TextUtils.endsWith(Occurrence, Chaine_Source, lpSensibilites));
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Retourne le contenu d'un objet sous forme de chaîne de caractères
     * @param chaine_en_sortie Objet dont vous souhaitez récupérer le contenu
     * @return chaine une chaine contenant la représentation de chaine_en_sortie.
     */
    public static WDChaine chaineFormate(WDObjet chaine_en_sortie) {
        return new WDChaine(chaine_en_sortie.getString());
    }

    /** 
     * Retourne le contenu d'un objet formaté sous forme de chaîne de caractères
     * @param chaine_en_sortie Objet dont vous souhaitez récupérer le contenu formaté
     * @param options option de formatage
     * @return chaine la chaîne formatée
     * @see WDAPIChaine#chaineFormate(WDObjet)
     */
    public static WDChaine chaineFormate(WDObjet chaine_en_sortie, int options) {
        return new WDChaine(StringUtils.format(chaine_en_sortie.getString(), options));
    }

    /** 
     * Inversion de chaîne
     * @param chaine chaîne à inverser.
     * @return la chaîne inversée
     */
    public static final WDObjet chaineInverse(WDObjet chaine) {
		WDContexte contexte = ContextManager.openContextProtectThread(strings[19],false);
        try {
			return TextUtils.reverseString(chaine);
		}
        finally {
            contexte.finExecFoncWL();
		}
	}

    /** 
     * Compte le nombre de fois que l'occurrence est présente dans la chaine source
     * @param occurrence chaîne à rechercher dans chaineSource.
     * @param chaineSource chaîne à analyser.
     * @return le nombre de fois que l'occurrence est trouvée dans chaineSource
     * @see WDAPIChaine#chaineOccurrence(WDObjet, WDObjet, int)
     */
    public static WDEntier chaineOccurrence(WDObjet occurrence, WDObjet chaineSource) {
        return chaineOccurrence(occurrence, chaineSource, 0);
    }

    /** 
     * Compte le nombre de fois que l'occurrence est présente dans la chaine source
     * @param occurrence chaîne à rechercher dans chaineSource.
     * @param chaineSource chaîne à analyser.
     * @param lpSensibilite mode de recherche (seuls les bits 4 et 2 sont pris en compte)
     * @return le nombre de fois que l'occurrence est trouvée dans chaineSource
     * @see WDAPIChaine#chaineOccurrence(WDObjet, WDObjet)
     */
    public static WDEntier chaineOccurrence(WDObjet occurrence, WDObjet chaineSource, int lpSensibilite) {
        return new WDEntier(TextUtils.countOccurrences(occurrence.getValeur(), chaineSource.getValeur(), (lpSensibilite & 4) == 4, (lpSensibilite & 2) == 2));
    }

    /** 
     * Convertit une chaîne en UTF8
     * @param ChaineSource chaîne à convertir au format UTF-8
     * @return la chaine au format UTF-8
     * @see WDAPIChaine#chaineVersUTF8(WDObjet, int)
     */
    public static WDChaine chaineVersUTF8(WDObjet ChaineSource) {
        return chaineVersUTF8(ChaineSource, 0xff);
    }

    /** 
     * Convertit une chaîne en UTF8
     * @param ChaineSource chaîne à convertir au format UTF-8
     * @param utfCar option de conversion
	 * @return une chaine au format UTF-8
     * @see WDAPIChaine#chaineVersUTF8(WDObjet)
     */
    public static WDChaine chaineVersUTF8(WDObjet ChaineSource, final int utfCar) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[7],false);
        try {
			return TextUtils.toUtf8(ChaineSource, utfCar);
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Compléter une chaîne avec le caractère espace jusqu'à une taille donnée
     * @param chaine chaîne à compléter.
     * @param taille taille finale souhaitée
     * @return la chaîne complétée
     */
    public static WDChaine complete(WDObjet chaine, int taille) {
        return complete(chaine, taille, " ");
    }

    /** 
     * Compléter une chaîne avec un caractère précisé jusqu'à une taille donnée
     * Fonctionne également avec des chaines binaires
     * @param chaine chaîne à compléter.
     * @param nombre nombre de caractères de la taille finale souhaitée
     * @param caractere caractère de complément
     * @return la chaîne complétée
     */
    public static WDChaine complete(WDObjet chaine, int nombre, String caractere) {
    	if(chaine.isMemoBinaire())
    		return new WDChaine(TextUtils.completeBinary(chaine.getDonneeBinaire(), nombre, Conversions.stringToBytes(caractere)));
        return new WDChaine(StringUtils.complete(chaine.getString(), nombre, caractere));
    }

    /** 
     * Complète un nom de répertoire avec un séparateur final.
     * @param chaineComplétée nom de répertoire à compléter
     * @return chaîne créée avec la complétude
     */
    public static WDChaine completeRep(String chaineComplétée) {
        return new WDChaine(FileUtils.addTrailingSeparator(chaineComplétée));
    }

    /** 
     * Décompléter un nom de répertoire : supprime le séparateur final.
     * @param chaine nom de répertoire à décompléter.
     * @return Chaîne décomplétée
     */
    public static WDChaine decompleteRep(String chaine) {
        return new WDChaine(FileUtils.removeTrailingSeparator(chaine));
    }

    /** 
     * Retourne la partie droite de la chaîne
     * @param chaine chaîne source
     * @return chaîne droite
     */
    public static WDChaine droite(WDObjet chaine) {
        return new WDChaine(TextUtils.rightPart(chaine.getString()));
    }

    /** 
     * Retourne une chaîne des nbCar caractères les plus à droite de la chaîne
     * @param chaine L'API travaille sur une copie de la chaîne que vous spécifiée.
     * @param nbCar Nombre de caractères à correspondre. Par exemple,
     * si vous spécifiez en paramètre 4 cette fonction retourne les 4 caractères de droite de la chaîne.
     * @return chaîne droite
     * @see WDAPIChaine#droite(WDObjet)
     */
    public static WDChaine droite(WDObjet chaine, int nbCar) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[6],false);
        try {
			return TextUtils.right(chaine, nbCar);
		}
        catch(FrameworkException e) {
            WDErreurManager.reportErrorInContext(contexte,e.getMessage(),e.getDetail());
            return new WDChaine(FrameworkConstants.DEFAULT_STRING);
        }
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Extrait une partie d&rsquo;une chaîne en fonction d&rsquo;un caractère de séparation (tabulation).
     * @param ChaineSource Chaîne à analyser.
     * @param numPartie numéro de la partie à extraire
     * @return Tronçon à extraire.
     * @see WDAPIChaine#extraitChaine(WDObjet, int, WDObjet, int)
     */
    public static WDChaine extraitChaine(WDObjet ChaineSource, int numPartie) {
        return extraitChaine(ChaineSource, numPartie, new WDChaine("\t"), 0);
    }

    /** 
     * Extrait une partie d&rsquo;une chaîne en fonction d&rsquo;un caractère de séparation spécifique.
     * @param ChaineSource Chaîne à analyser.
     * @param numPartie numéro de la partie à extraire
     * @param séparateur Ce paramètre correspond à la chaîne de séparation.
     * @return Tronçon à extraire.
     * @see WDAPIChaine#extraitChaine(WDObjet, int)
     */
    public static WDChaine extraitChaine(WDObjet ChaineSource, int numPartie, WDObjet séparateur) {
        return extraitChaine(ChaineSource, numPartie, séparateur, 0);
    }

    /** 
     * Extrait une partie d&rsquo;une chaîne en fonction d&rsquo;un caractère de séparation spécifique.
     * @param ChaineSource Chaîne à analyser.
     * @param numPartie numéro de la partie à extraire
     * @param séparateur Ce paramètre correspond à la chaîne de séparation.
     * @param mode Type de test de l&rsquo;API. 
     * @return Tronçon à extraire, null en cas d'erreur.
     * @see WDAPIChaine#extraitChaine(WDObjet, int)
     * @see WDAPIChaine#extraitChaine(WDObjet, int, WDObjet)
     */
    public static WDChaine extraitChaine(WDObjet ChaineSource, int numPartie, WDObjet séparateur, int mode) {
    	WDChaine res = null;
        WDContexte contexte = ContextManager.openContextProtectThread(strings[18],false);
        try {
			return TextUtils.extractPart(ChaineSource.getValeur(), numPartie, séparateur.getValeur(), mode);
		}
        catch(FrameworkException e) {
            WDErreurManager.reportError(e.getMessage(),e.getDetail());
        }
        finally {
            contexte.finExecFoncWL();
		}
        return res;
    }

    /** 
     * Retourne la partie gauche de la chaîne
     * @param chaine chaîne source
     * @return chaîne gauche
     * @see WDAPIChaine#gauche(WDObjet, int)
     */
    public static WDChaine gauche(WDObjet chaine) {
        return new WDChaine(TextUtils.leftPart(chaine.getString()));
    }

    /** 
     * Retourne une chaîne contenant les nbCar caractères les plus à gauche de la chaîne
     * @param chaine L'API travaille sur une copie de la chaîne que vous spécifiée.
     * @param nbCar Nombre de caractères à correspondre. Par exemple,
     * si vous spécifiez en paramètre 4 cette fonction retourne les 4 caractères de gauche de la chaîne.
     * @return chaîne gauche
     * @see WDAPIChaine#gauche(WDObjet)
     */
    public static WDChaine gauche(WDObjet chaine, int nbCar) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[15],false);
        try {
			return TextUtils.left(chaine, nbCar);
		}
        catch(FrameworkException e) {
            WDErreurManager.reportErrorInContext(contexte,e.getMessage(),e.getDetail());
            return new WDChaine(FrameworkConstants.DEFAULT_STRING);
        }
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Inversion de chaîne (chaine)
     * @param chaine chaîne source
     * @return la chaîne chaine inversée.
     */
    public static WDChaine inverse(WDObjet chaine) {
        return TextUtils.invert(chaine);
    }

    /** 
     * Passe une chaîne en caractères majuscules
     * @param chaine chaîne source
     * @return la chaîne en majuscule.
     */
    public static WDChaine majuscule(WDObjet chaine) {
        return new WDChaine(TextUtils.toUpperCase(chaine.getString()));
    }

    /** 
     * Retourne une partie de la chaîne, à partir du caractère précisé jusqu&rsquo;à la fin de la chaîne.
     * @param source chaîne source
     * @param debut Caractère à partir duquel l&rsquo;API commence à copier la chaîne.
     * @return la chaîne contenant la partie demandée
     * @see WDAPIChaine#milieu(WDObjet, int, int)
     */
    public static WDChaine milieu(WDObjet source, int debut) {
        return milieu(source, debut, source.getString().length());
    }

    /** 
     * Retourne une partie de la chaîne, à partir du caractère précisé
     * @param source chaîne source
     * @param lpIndexDepart Caractère à partir duquel l&rsquo;API commence à copier la chaîne.
     * @param lpNombreCar Nombre maximum de caractères souhaités.
     * @return la chaîne lpIndexDepart...lpIndexDepart+lpNombreCar
     * @see WDAPIChaine#milieu(WDObjet, int)
     */
    public static WDChaine milieu(WDObjet source, int lpIndexDepart, int lpNombreCar) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[16],false);
        try {
			return TextUtils.middle(source, lpIndexDepart, lpNombreCar);
		}
        catch(FrameworkException e) {
            WDErreurManager.reportErrorInContext(contexte,e.getMessage(),e.getDetail());
            return new WDChaine(FrameworkConstants.DEFAULT_STRING);
        }
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Retourne un texte converti (en minuscule)
     * @param chaine à convertir
     * @return la chaîne convertie en minuscules
     */
    public static WDChaine minuscule(WDObjet chaine) {
        return new WDChaine(TextUtils.toLowerCase(chaine.getString()));
    }

    /** 
     * Recherche une chaine dans une autre
     * @param Chaine_1 Chaîne à rechercher.
     * @param Chaine_2 Chaîne à analyser.
     * @return la position de la chaîne trouvée.
     * @see WDAPIChaine#position(WDObjet, WDObjet, int, int)
     */
    public static WDEntier position(WDObjet Chaine_1, WDObjet Chaine_2) {
        return position(Chaine_1, Chaine_2, 1, 0);
    }

    /** 
     * Recherche une chaine dans une autre
     * @param Chaine_1 Chaîne à rechercher.
     * @param Chaine_2 Chaîne à analyser.
     * @param positionDepart Position dans la chaîne où démarre la recherche (dans Chaine_2)
     * @return la position de la chaîne trouvée.
     * @see WDAPIChaine#position(WDObjet, WDObjet)
     */
    public static WDEntier position(WDObjet Chaine_1, WDObjet Chaine_2, int positionDepart) {
        return position(Chaine_1, Chaine_2, positionDepart, 0);
    }

    /** 
     * Recherche une chaine dans une autre
     * @param Chaine_1 Chaîne à rechercher.
     * @param Chaine_2 Chaîne à analyser.
     * @param positionDepart Position dans la chaîne où démarre la recherche (dans Chaine_2)
     * @param lpMode mode de recherche
     * @return la position de la chaîne trouvée.
     */
    public static WDEntier position(WDObjet Chaine_1, WDObjet Chaine_2, int positionDepart, int lpMode) {
        return new WDEntier(TextUtils.position(Chaine_1, Chaine_2, positionDepart, lpMode));
    }

    /** 
     * Récupère la n-ème occurrence d&rsquo;une chaîne donnée dans une autre
     * @param chaine1 Chaîne à rechercher.
     * @param chaine2 Chaîne à analyser.
     * @param nième numéro de l&rsquo;occurrence
     * @return la position de la nîème occurrence trouvée. Le premier caractère de la chaîne correspond à 1.
     * @see WDAPIChaine#positionOccurrence(WDObjet, WDObjet, int, int)
     */
    public static WDEntier positionOccurrence(WDObjet chaine1, WDObjet chaine2, int nième) {
        return positionOccurrence(chaine1, chaine2, nième, 0);
    }

    /** 
     * Récupère la n-ème occurrence d&rsquo;une chaîne donnée dans une autre
     * @param chaine1 Chaîne à rechercher.
     * @param chaine2 Chaîne à analyser.
     * @param nième numéro de l&rsquo;occurrence
     * @param lpSensibilite mode de recherche
     * @return la position de la nîème occurrence trouvée, null en cas d'erreur.
     * Le premier caractère de la chaîne correspond à 1.
     */
    public static WDEntier positionOccurrence(WDObjet chaine1, WDObjet chaine2, int nième, int lpSensibilite) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[5],false);
        try {
			return new WDEntier(TextUtils.positionOfOccurrence(chaine1, chaine2, nième, lpSensibilite) + 1);
		}
        catch(FrameworkException e) {
            WDErreurManager.reportError(e.getMessage(),e.getDetail());
            return null;
        }
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Remplacer une chaîne dans une autre
     * @param Chaine Chaîne d&rsquo;origine à laquelle vous souhaitez appliquer un remplacement.
     * @param Chaine_A_Remplacer Chaîne à remplacer.
     * @param Chaine_De_Remplacement Chaîne de remplacement.
     * @return Chaîne après remplacement
     * @see WDAPIChaine#remplace(WDObjet, WDObjet, WDObjet, int)
     */
    public static WDChaine remplace(WDObjet Chaine, WDObjet Chaine_A_Remplacer, WDObjet Chaine_De_Remplacement) {
        return remplace(Chaine, Chaine_A_Remplacer, Chaine_De_Remplacement, 0);
    }

    /** 
     * Remplacer une chaîne dans une autre
     * @param Chaine Chaîne d&rsquo;origine à laquelle vous souhaitez appliquer un remplacement.
     * @param Chaine_A_Remplacer Chaîne à remplacer.
     * @param Chaine_De_Remplacement Chaîne de remplacement.
     * @param mode option de remplacement (0 par défaut)
     * @return Chaîne après remplacement
     * @see WDAPIChaine#remplace(WDObjet, WDObjet, WDObjet)
     */
    public static WDChaine remplace(WDObjet Chaine, WDObjet Chaine_A_Remplacer, WDObjet Chaine_De_Remplacement, int mode) {
        return TextUtils.replace(Chaine, Chaine_A_Remplacer, Chaine_De_Remplacement, mode);
    }

    /** 
     * Répéter une chaîne de caractères n fois
     * @param chaine chaîne à répéter
     * @param nombre nombre de fois à répéter chaine
     * @return la chaine chaine répétée nombre fois 
     */
    public static WDChaine repete(WDObjet chaine, int nombre) {
        return new WDChaine(TextUtils.repeat(chaine.getString(), nombre));
    }

    /** 
     * Supprime les accents de la chaîne
     * @param chaîne chaîne dont on veut supprimer les accents
     * @return la chaîne sans accent
     */
    public static WDChaine sansAccent(WDObjet chaîne) {
        return new WDChaine(StringUtils.removeAccents(chaîne.getString()));
    }

    /** 
     * Supprimer des caractères au début et à la fin d&rsquo;une chaine
     * @param chaine chaîne d&rsquo;origine à laquelle vous souhaitez appliquer une suppression de caractères.
     * @param caractere caractères à supprimer dans chaine.
     * @return Chaîne après suppression
     * @see WDAPIChaine#sansCaractereDroite(String, String)
     * @see WDAPIChaine#sansCaractereGauche(String, String)
     */
    public static WDChaine sansCaractere(String chaine, String caractere) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[3],false);
        try {
			return new WDChaine(TextUtils.removeChars(chaine, caractere, true, true));
		}
        finally {
            contexte.finExecFoncWL();
		}
	}

    /** 
     * Supprimer des caractères à droite d&rsquo;une chaine
     * @param chaine chaîne d&rsquo;origine à laquelle vous souhaitez appliquer une suppression de caractères.
     * @param caractere caractères à supprimer dans chaine.
     * @return Chaîne après suppression
     * @see WDAPIChaine#sansCaractere(String, String)
     * @see WDAPIChaine#sansCaractereGauche(String, String)
     */
    public static WDChaine sansCaractereDroite(String chaine, String caractere) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[11],false);
        try {
			return new WDChaine(TextUtils.removeChars(chaine, caractere, true, false));
		}
        finally {
            contexte.finExecFoncWL();
		}
	}

    /** 
     * Supprimer des caractères à gauche d&rsquo;une chaine
     * @param chaine chaîne d&rsquo;origine à laquelle vous souhaitez appliquer une suppression de caractères.
     * @param caractere caractères à supprimer dans chaine.
     * @return Chaîne après suppression
     * @see WDAPIChaine#sansCaractere(String, String)
     * @see WDAPIChaine#sansCaractereDroite(String, String)
     */
    public static WDChaine sansCaractereGauche(String chaine, String caractere) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[8],false);
        try {
			return new WDChaine(TextUtils.removeChars(chaine, caractere, false, true));
		}
        finally {
            contexte.finExecFoncWL();
		}
	}

    /** 
     * Supprime les espaces de la chaîne
     * @param chaîne chaîne dont on veut supprimer les espaces
     * @return la chaine sans espace
     */
    public static WDChaine sansEspace(WDObjet chaîne) {
        return new WDChaine(TextUtils.removeSpaces(chaîne.getString()));
    }

    /** 
     * Retourne la taille de la chaîne 
     * @param chaîneDeCaractères chaîne dont on veut la taille
     * @return la taille de la chaine
     * @see WDAPIChaine#tailleCommune(WDObjet, WDObjet)
     * @see WDAPIChaine#tailleVersChaine(long, int)
     */
    public static WDEntier taille(WDObjet chaîneDeCaractères) {
        return new WDEntier(TextUtils.length(chaîneDeCaractères));
    }

    /** 
     * Retourne la taille commune de deux chaines
     * @param chaine1 Chaîne 1
     * @param chaine2 Chaîne 2
     * @return la taille commune des deux chaînes
     * @see WDAPIChaine#tailleCommune(WDObjet, WDObjet, int)
     * @see WDAPIChaine#taille(WDObjet)
     */
    public static WDEntier tailleCommune(WDObjet chaine1, WDObjet chaine2) {
        return tailleCommune(chaine1, chaine2, 0);
    }

    /** 
     * Retourne la taille commune de deux chaines
     * @param chaine1 Chaîne 1
     * @param chaine2 Chaîne 2
     * @param mode mode de comparaison
     * @return la taille commune des deux chaînes
     */
    public static WDEntier tailleCommune(WDObjet chaine1, WDObjet chaine2, int mode) {
    	WDContexte contexte = ContextManager.openContextProtectThread(strings[21],false);
        try {
			return new WDEntier(TextUtils.commonLength(chaine1, chaine2, mode));
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Retourne une taille lisible ( Ko, Mo, etc )
     * @param taille taille voulant être explicitée
     * @return La chaine représentant la taille
     * @see WDAPIChaine#tailleVersChaine(long, int)
     */
    public static WDChaine tailleVersChaine(long taille) {
        return tailleVersChaine(taille, 0x143E);
    }

    /**
     * Retourne une taille lisible ( Ko, Mo, etc )
     * @param taille taille voulant être explicitée
     * @param mode options de formatage
     * @return La chaine représentant la taille
     * @see WDAPIChaine#tailleVersChaine(long)
     */
    public static WDChaine tailleVersChaine(long taille, int mode) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[4],false);
        try {
			return new WDChaine(StringUtils.sizeToString(taille,mode));
		}
        finally {
            contexte.finExecFoncWL();
		}
	}

    /** 
     * Troncature de chaîne
     * @param donnee chaîne ou réel à tronquer.
     * @param tailleMax taille du résultat
     * @return la donnée tronquée
     */
    public static final WDObjet tronque(WDObjet donnee, int tailleMax) {
        return tronque(donnee, tailleMax, true);
    }

    /** 
     * Troncature de chaîne
     * @param donnee chaîne ou réel à tronquer.
     * @param tailleMax taille du résultat
     * @param bFullChar option de troncature
     * @return la donnée tronquée
     */
    public static final WDObjet tronque(WDObjet donnee, int tailleMax, boolean bFullChar) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[14],false);
        try {
        	return TextUtils.truncate(donnee, tailleMax, bFullChar);
		}
        finally {
            contexte.finExecFoncWL();
		}
    }

    /** 
     * Retourne le nombre correspondant au contenu de la chaîne.
     * @param chaine Chaîne à convertir en nombre.
     * @return réel Retourne le nombre correspondant au contenu de la chaîne.
     */
    public static WDReel val(WDObjet chaine) {
        return new WDReel(Conversions.parseDoubleValue(chaine.getString()));
    }

    /** 
     * Retourne le nombre correspondant au contenu de la chaîne, exprimé dans la base donnée.
     * @param chaine Chaîne à convertir en nombre.
     * @param radix base de la chaine
     * @return réel Retourne le nombre correspondant au contenu de la chaîne.
     * @see WDAPIChaine#val(WDObjet)
     */
    public static WDReel val(WDObjet chaine, int radix) {
        return new WDReel(Conversions.parseWithRadix(chaine.getString(), radix));
    }

    /** 
     * Retourne le nombre correspondant au contenu de la chaîne.
     * @param chaine Chaîne à convertir en nombre.
     * @param radix base (entier) ou préfixe (chaîne) de la chaine
     * @return Retourne le nombre correspondant au contenu de la chaîne.
     * @see WDAPIChaine#val(WDObjet)
     */
    public static WDReel val(WDObjet chaine, WDObjet radix) {
    	// radix est soit un entier soit une chaine
        return radix.isNumerique() ? val(chaine,radix.getInt()) : val(chaine,radix.getString());
    }

    /** 
     * Retourne le nombre correspondant au contenu de la chaîne.
     * @param chaine Chaîne à convertir en nombre.
     * @param prefix1 préfixe indiquant la base (hexadécimal ou octal)
     * @return réel Retourne le nombre correspondant au contenu de la chaîne.
     * @see WDAPIChaine#val(WDObjet, int)
     * @see WDAPIChaine#val(WDObjet, WDObjet)
     */
    public static WDReel val(WDObjet chaine, String prefix1) {
        return prefix1.equals("") ? new WDReel(Conversions.parseWithRadix(chaine.getString(), 16)) 
        : (prefix1.equals("") ? new WDReel(Conversions.parseWithRadix(chaine.getString(), 8)) 
        : new WDReel(Conversions.parseDoubleValue(chaine.getString())));
    }

    /** 
     * Vérification d&rsquo;une expression régulière
     * @param chaine chaîne à vérifier
     * @param expression expression régulière
     * @return si la chaîne correspond à l'expression, null en cas d'erreur
     */
    public static WDBooleen verifieExpressionReguliere(WDObjet chaine, String expression) {
        WDContexte contexte = ContextManager.openContextProtectThread(strings[13],false);
        try {
			return new WDBooleen(TextUtils.matchesRegex(chaine.getString(), expression));
		}
        catch(FrameworkException e) {
            WDErreurManager.reportError(e.getMessage(),e.getDetail());
        }
        finally {
            contexte.finExecFoncWL();
		}
        return null;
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
				c = (char)(c ^ 'S');
				break;
			case 1:
				c = (char)(c ^ 'c');
				break;
			case 2:
				c = (char)(c ^ 'M');
				break;
			case 3:
				c = (char)(c ^ 'L');
				break;
			default:
				c = (char)(c ^ ',');
				break;
			}
			strTabParam[i] = c;
		}
		return new String(strTabParam).intern();
	}
	private static char[] toCharBuffer(String strParam) {
		char[] ca = strParam.toCharArray();
		if (ca.length == 1)
			ca[0] = (char)(ca[0] ^ ',');
		return ca;
	}
}
