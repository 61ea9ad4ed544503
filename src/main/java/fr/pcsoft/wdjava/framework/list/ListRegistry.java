package fr.pcsoft.wdjava.framework.list;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Collection;
import java.util.HashMap;

/**
 * Registre des listes nommées.
 */
public class ListRegistry {
	
	/** The liste des listes. */
	private static HashMap lists;
	
	/** The list courante. */
	private static      ListData current;

	private final static String    defaultName = decode(toChars(""));
	
	static final private String[] strings = { 
		decode(toChars("")),
		decode(toChars(""))
		};
	
	private static String decode(char[] buffer) {
		for (int i = 0, length = buffer.length; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 49;
				break;
			case 1:
				key = 120;
				break;
			case 2:
				key = 59;
				break;
			case 3:
				key = 31;
				break;
			default:
				key = 32;
				break;
			}
			buffer[i] ^= key;
		}
		
		return new String(buffer).intern();
	}
	
	private static char[] toChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 32;
		
		return chars;
	}

	/**
	 *  Recherche dans la liste : si bRechercheCle est vrai, retourne l'élément associé à la clé,
	 *  sinon retourne l'indice de l'élément (-1 s'il est absent).
	 */
	public final static WDObjet find(String nomListe, WDObjet objet, boolean bRechercheCle) {
            ListData list = getList(nomListe);
            return bRechercheCle ? list.findKey(objet.getValeur()) : new WDEntier(list.findValue(objet.getValeur())) ;
	}
	
	/**
	 * Remplace l'élément situé à l'indice donné.
	 */
	public final static void set(String nomListe, WDObjet cle, WDObjet valeur, int indice) {
		getList(nomListe).set(cle.getValeur(), valeur.getValeur(), indice);
	}

	/**
	 *  Permet de selectionner la liste par défaut, en la créant si demandé.
	 */
	public final static synchronized String selectDefault(boolean bCreer, boolean bSelect) {
		ListData list = findList(defaultName);
		if (list == null && bCreer)
			list = createList(defaultName);

		if (list != null && bSelect)
			current = list;

		return defaultName;
	}

	/**
	 *  Efface l'ensemble des listes.
	 */
	private final synchronized static void clearAll() {
		if (null != lists) {
			for (ListData data : (Collection<ListData>) lists.values())
				data.removeAll();

			lists.clear();
		}
	}
	
	/**
	 * Ajout d'un element à une liste.
	 * 
	 * @param nom_liste
	 *          nomintut de la liste
	 * @param cle
	 *          clé de l'élément dans la liste
	 * @param valeur
	 *          objet equivalent à la chaine
	 */
	public final static void add(String nom_liste, WDObjet cle, WDObjet valeur) {
		getList(nom_liste).add(cle.getValeur(), valeur.getValeur());
	}

	/**
	 * Trie une liste.
	 */
	public static void sort(String nomListe, boolean bAscendant) {
		getList(nomListe).sort(bAscendant);
	}

	/**
	 * Retourne l'élément situé à l'indice donné, sans déplacer la position courante.
	 */
	public static WDObjet valueAt(String nomListe, int index) {
		return getList(nomListe).valueAt(index);
	}
	
	/**
	 * Retourne l'élément situé à l'indice donné et s'y positionne.
	 */
	public static WDObjet itemAt(String nomListe, int index) {
		return getList(nomListe).itemAt(index);
	}
	
	/**
	 * Indique si la fin du parcours est atteinte.
	 */
	public static boolean isEndReached(String nomListe) {
		return getList(nomListe).isEndReached();
	}
	
	/**
	 * Element sa valeur en passant au suivant.
	 */
	public final static WDObjet next(String nom_liste) {
		return getList(nom_liste).next();
	}
	
	/**
	 * Permet d'enlever un élément d'une liste. L'index de l'élément est donné.
	 */
	public final static void remove(String nomListe, int index) {
		getList(nomListe).remove(index);
	}
	
	/**
	 * Cherche le premier élément de la liste. Si le premier élément est trouvé, il
	 * est retourné.
	 */
	public final static WDObjet first(String nomListe) {
		return getList(nomListe).first();
	}
	
	/**
	 * Indique si le dernier accès à la liste a trouvé un élément.
	 */
	public final static boolean isValid(String nomListe) {
		return getList(nomListe).isValid();
	}
	
	/**
	 * Cherche et retourne le dernier élément d'une liste.
	 * 
	 * @param nom_liste
	 *          nom de la liste
	 */
	public final static WDObjet last(String nom_liste) {
		return getList(nom_liste).last();
	}
	
	/**
	 * Element sa valeur en passant au précédent.
	 */
	public final static WDObjet previous(String nom_liste) {
		return getList(nom_liste).previous();
	}
	
	/**
	 * Retourne la position de l'élément courrant d'une liste.
	 */
	public final static int getPosition(String nom_liste) {
		return getList(nom_liste).getPosition();
	}
	
	/**
	 *  Retourne la clé courante de la liste.
	 */
	public final static WDObjet currentKey(String nomListe) {
		ListData list = findList(nomListe);
		WDObjet key = null;
        
		if (list != null) {
			key = list.currentKey();
		}
        
		if (key == null) {
			WDErreurManager.raiseError(WDMSG.formatNoArgs(strings[1]));
		}
		return key;
	}
	
	/**
	 * Compte le nombre d'éléments dans une liste.
	 * 
	 * @param nom_liste
	 *          nom de la liste
	 */
	public final static int count(String nom_liste) {
		return getList(nom_liste).size();
	}
	
	/**
	 * Indique si une liste existe.
	 * 
	 * @param nomListe
	 *          nom de la liste a tester
	 */
	public final static boolean exists(String nomListe) {
		return (findList(nomListe) != null);
	}
	
	/**
	 * Retourne la liste nommée, ou la liste courante si le nom est vide.
	 */
	private final static synchronized ListData getList(String nom) {
		ListData ret = (nom != null && !nom.equals("") ? findList(nom) : current);

		if (null == ret)
			WDErreurManager.raiseError(WDMSG.formatNoArgs(strings[0]));

		return ret;
	}
	
	/**
	 * Detruit la liste.
	 */
	private final static synchronized void destroy(String nom) {
		ListData list = findList(nom);
		if (list != null) {
			list.removeAll();
			lists.remove(nom.toLowerCase());
			list.release();
		}
	}
	
	/**
	 * Creation des listes.
	 * 
	 * @param nom
	 *          nom de la liste a crer
	 */
	public final static synchronized ListData createList(String nom) {
		nom = (nom == null ? "" : nom).toLowerCase();
        
		if (lists == null) {
			lists = new HashMap();
		}
        
		if (lists.get(nom) != null) {
			lists.remove(nom);
		}
        ListData list;		
		lists.put(nom, (list = new ListData()));
		current = list;		
		return list;
	}
	
	/**
	 * Détruit une liste, ou toutes les listes si le nom est vide.
	 */
	public final static void release(String nom) {
		if (nom.equals("")) {
			clearAll();
		}  else {
			getList(nom);
			destroy(nom);
		}
	}	
	
	/**
	 * Retourne la liste associée au nom.
	 */
	private final static ListData findList(String nom) {
		nom = nom.toLowerCase();
		return (lists != null ? (ListData) lists.get(nom) : null);
	}
}
