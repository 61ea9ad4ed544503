package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.list.ListRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Classe de librairie permettant de gérer les API de gestion de listes mémoires
 */
public class WDAPIMem
{
      /**
		 * chaines encodées utilisées par la classe
		 */
		private static final String[]  lookupNames = new String[]
		{
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars("")),
			decodeToString(stringToChars(""))
		};

      /**
       * Ajout d'une occurrence dans la liste mémoire actuelle.<br>
       * <br>
       */
      public static void memAjoute(WDObjet element, WDObjet cle)
      {
            memAjoute(ListRegistry.selectDefault(true, true), element, cle);
      }

      /**
       * Ajout d'une occurrence dans la liste mémoire.<br>
       * <br>
       * @param nomListe nom de la liste où l'occurrence doit être ajoutée.<br>
       */
      public static void memAjoute(String nomListe, WDObjet element, WDObjet cle)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[15]);
            try
            {
                  ListRegistry.add(nomListe, cle, element);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Création d'une liste mémoire du nom spécifié
       * <br/>
       * Paramètres :<br/>
       * nom : Nom de la liste mémoire qui sera créée
       * <br/>
       * Résultat : Aucun
       */
      public static void memCree(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[4]);
            try
            {
                  ListRegistry.createList(nomListe);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet d'aller sur la dernière occurrence de la liste actuelle.<br/>
       */
      public static WDObjet memDernier()
      {
            return memDernier(ListRegistry.selectDefault(true, true));
      }

      /**
       * Permet d'aller sur la dernière occurrence de la liste.<br/>
       * @param nomListe nom de la liste 
       */
      public static WDObjet memDernier(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[7]);
            try
            {
                  return ListRegistry.last(nomListe);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de retourner le numéro de l'occurrence en cours.<br/>
       * <br/>
       */
      public static WDEntier memEnCours()
      {
            return memEnCours(ListRegistry.selectDefault(true, true));
      }
      
      /**
       * Permet de retourner le numéro de l'occurrence en cours.<br/>
       * <br/>
       * @param nomListe nom de la liste dont on veut retourner le numéro de l'occurrence en cours.<br/>
       */
      public static WDEntier memEnCours(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[18]);
            try
            {
                  return new WDEntier(ListRegistry.getPosition(nomListe));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de tester la validité de la position courante.<br>
       * <br>
       */
      public static WDBooleen memEnDehors()
      {
            return memEnDehors(ListRegistry.selectDefault(true, true));
      }

      /**
       * Permet de tester la validité de la position courante.<br>
       * <br>
       * @param nomListe nom de la liste mémoire à tester
       */
      public static WDBooleen memEnDehors(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[6]);
            try
            {
                  return new WDBooleen(ListRegistry.isEndReached(nomListe));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de vérifier si la liste mémoire nomListe existe ou non.<br>
       * <br>
       * <br>
       * @param nomListe nom de la liste mémoire dont la présence doit être vérifiée.<br>
       * @return : Retourne vrai si la liste existe, faux sinon
       */
      public static WDBooleen memExiste(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[11]);
            try
            {
                  return new WDBooleen(ListRegistry.exists(nomListe));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de modifier une occurrence de la liste mémoire.<br>
       * <br>
       * @param nomListe nom de la liste dont l'occurrence doit être modifiée.<br>
       * @param cle nouvelle clé de l'occurrence.<br>
       * @param valeur nouvelle valeur de l'occurrence.<br>
       * @param indice occurrence à modifier.<br>
       */
      public static void memModifie(String nomListe, WDObjet cle, WDObjet valeur, int indice)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[0]);
            try
            {
                  ListRegistry.set(nomListe, cle, valeur, indice);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Nombre d'occurrences dans la liste mémoire actuelle.<br>
       * <br>
       */
      public static WDEntier memOccurrence()
      {
            return memOccurrence(ListRegistry.selectDefault(true, true));
      }
      
      /**
       * Nombre d'occurrences dans la liste mémoire.<br>
       * <br>
       * 
       * @param nomListe nom de la liste dont les occurrences doivent être comptées
       */
      public static WDEntier memOccurrence(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[12]);
            try
            {
                  return new WDEntier(ListRegistry.count(nomListe));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de se positionner sur l'occurrence de la liste mémoire au rang indiqué.<br>
       * 
       * @param nomListe nom de la liste mémoire<br>
       * @param pos index de l'occurrence souhaitée
       */
      public static WDObjet memPositionne(String nomListe, int pos)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[17]);
            try
            {
                  return ListRegistry.itemAt(nomListe, pos);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet d'aller sur l'occurrence précédente dans la liste mémoire actuelle.<br/>
       */
      public static WDObjet memPrecedent()
      {
            return memPrecedent(ListRegistry.selectDefault(true, true));
      }

      /**
       * Permet de se positionner sur l'occurrence précédente dans la liste mémoire.<br/>
       * 
       * @param nomListe nom de la liste mémoire utilisée
       */
      public static WDObjet memPrecedent(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[3]);
            try
            {
                  return ListRegistry.previous(nomListe);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet d'aller sur la première occurrence de la liste actuelle.<br>
       */
      public static WDObjet memPremier()
      {
            return memPremier(ListRegistry.selectDefault(true, true));
      }

      /**
       * Permet d'aller sur la première occurrence de la liste.<br>
       * @param nomListe nom de la liste mémoire
       */
      public static WDObjet memPremier(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[13]);
            try
            {
                  return ListRegistry.first(nomListe);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de rechercher une valeur dans la liste mémoire.<br>
       * 
       * @param nomListe nom de la liste où s'effectue la recherche<br>
       * @param valeur valeur à rechercher dans la liste<br>
       */
      public static WDObjet memRecherche(String nomListe, WDObjet valeur)
      {
            return memRecherche(nomListe, valeur, true);
      }
      
      /**
       * Permet de rechercher une valeur dans la liste mémoire.<br>
       * 
       * @param nomListe nom de la liste où s'effectue la recherche<br>
       * @param valeur valeur à rechercher dans la liste<br>
       * @param positionne option de recherche<br>
       */
      public static WDObjet memRecherche(String nomListe, WDObjet valeur, boolean positionne)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[2]);
            try
            {
                  return ListRegistry.find(nomListe, valeur, positionne);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }
      
      /**
       * Permet de récupérer une occurrence de la liste mémoire actuelle à l'index rangPosition spécifié 
       */
      public static WDObjet memRecupere(int rangPosition)
      {
            return memRecupere(ListRegistry.selectDefault(true, true), rangPosition);
      }

      /**
       * Permet de récupérer une occurrence de la liste spécifiée par nomListe à l'index rangPosition spécifié<br>
       * nomListe : Nom de la liste contenant l'occurrence à récupérer 
       * rangPosition : Index de l'occurrence dans la liste à récupérer
       */
      public static WDObjet memRecupere(String nomListe, int rangPosition)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[5]);
            try
            {
                  return ListRegistry.valueAt(nomListe, rangPosition);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet d'aller sur l'occurrence suivante de la liste mémoire actuelle.<br/>
       */
      public static WDObjet memSuivant()
      {
            return memSuivant(ListRegistry.selectDefault(true, true));
      }

      /**
       * Permet de se positionner sur l'occurrence suivante de la liste mémoire <br/>
       * associée au nom spécifié en paramètre.<br/>
       */
      public static WDObjet memSuivant(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[1]);
            try
            {
                  return ListRegistry.next(nomListe);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de supprimer de la liste mémoire l'occurrence à l'index spécifié<br>
       * 
       * @param nomListe nom de la liste mémoire où l'occurrence à l'index spécifié sera supprimée<br>
       * @param pos index de l'occurrence souhaitée.
       * 
       */
      public static void memSupprime(String nomListe, int pos)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[9]);
            try
            {
                  ListRegistry.remove(nomListe, pos);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de supprimer toutes les occurrences de la liste mémoire.<br>
       * <br>
       */
      public static void memSupprimeTout()
      {
            memSupprimeTout(ListRegistry.selectDefault(true, false));
      }
      
      /**
       * Permet de supprimer toutes les occurrences de la liste mémoire dont le nom est envoyé en paramètre.<br>
       * 
       * @param nomListe nom de la liste mémoire à vider
       */
      public static void memSupprimeTout(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[16]);
            try
            {
                  ListRegistry.release(nomListe);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de trier les différentes occurrences de la liste mémoire.<br>
       */
      public static void memTrie(String nomListe)
      {
            memTrie(nomListe, true);
      }
      
      /**
       * Permet de trier les différentes occurrences de la liste mémoire nomListe.<br>
       * <br>
       * @param nomListe nom de la liste mémoire à trier.<br>
       * @param ascendant sens du tri.<br>
       */
      public static void memTrie(String nomListe, boolean ascendant)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[10]);
            try
            {
                  ListRegistry.sort(nomListe, ascendant);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de savoir si la dernière recherche dans la liste mémoire actuelle a abouti.<br/>
       * <br>
       */
      public static WDBooleen memTrouve()
      {
            return memTrouve(ListRegistry.selectDefault(true, true));
      }

      /**
       * Permet de savoir si la dernière recherche dans la liste mémoire a abouti.<br/>
       * <br>
       * @param nomListe nom de la liste à contrôler.<br>
       */
      public static WDBooleen memTrouve(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[14]);
            try
            {
                  return new WDBooleen(ListRegistry.isValid(nomListe));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /** 
       * Permet de récupérer la valeur de la clé de la liste mémoire actuelle.<br/> 
       */
      public static WDObjet memValCle()
      {
            return memValCle(ListRegistry.selectDefault(false, false));
      }

      /** 
       * Permet de récupérer la valeur de la clé de la liste mémoire.<br/> 
       * @param nomListe nom de la liste mémoire 
       */
      public static WDObjet memValCle(String nomListe)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[8]);
            try
            {
                  return ListRegistry.currentKey(nomListe);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Fonction privée
       */
      private static String decodeToString(char[] input)
      {
            int taille = input.length;
            int key;
            for(int p = 0;taille>p;p++)
            {
                  char c= input[p];
                  switch(p%5)
                  {
                        case 0 : key = 0x2a ; break;
                        case 1 : key = 0x52 ; break;
                        case 2 : key = 0x30 ; break;
                        case 3 : key = 0x13 ; break;
                        default : key = 0x0a ; break;
                  }
                  c ^= key ;
                  input[p] = c;
            }
            return new String(input).intern();
      }
      private static char[] stringToChars(String input)
      {
            char[] result = input.toCharArray();
            if(result.length==1)
            {
                  result[0] ^= 0x0a; // Chaine courte : xor supplémentaire sur le premier caractère
            }
            return result;
      }

}
