/*
 * Answers requests for information about the running application: exeInfo compares the requested
 * name, ignoring case, with entries of the lookupNames table and returns the matching value as a
 * WDChaine. The table is filled once, at class initialisation, by passing each literal through
 * stringToChars and then decodeToString. Each call opens a context through ContextManager and
 * closes it with finExecFoncWL in a finally block, so the context is released even when a lookup
 * throws.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import android.os.Build;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.version.WDInfoVersion;

/**
 * Classe de librairie permettant de gérer les API "Exécutable"
 */
public class WDAPIExe
{
      /*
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
            decodeToString(stringToChars(""))
      };

      /**
       * Recherche des informations sur l'application en cours
       * <br/>
       * Paramètres :<br/>
       * Information : Type d'information recherchée
       * <br/>
       * Résultat : Information recherchée (chaine vide si le type est inconnu)
       */
      public static WDChaine  exeInfo(String nomInformation)
      {
            WDChaine      infoRecherchee=null; 
            WDContexte laStack = ContextManager.openContext(lookupNames[7]);
            try
            {
                  // The tests run in order and the first match wins, so if two entries were equal
                  // ignoring case, only the earlier branch could ever be reached.
                  if(nomInformation.equalsIgnoreCase(lookupNames[4]))
                  {
                        // The result is the APK name with the table entry at index 3 appended as a
                        // suffix.
                        infoRecherchee = new WDChaine(WDProjet.getInstance().getNomAPK()+lookupNames[3]);
                  }
                  else if(nomInformation.equalsIgnoreCase(lookupNames[1]))
                  {
                        infoRecherchee = new WDChaine(WDProjet.getInstance().getVersionApplication());
                  }
                  else if(nomInformation.equalsIgnoreCase(lookupNames[0]))
                  {
                        infoRecherchee = new WDChaine(WDInfoVersion.getNumeroVersion());
                  }
                  else if(nomInformation.equalsIgnoreCase(lookupNames[2]))
                  {
                        infoRecherchee = new WDChaine(Build.VERSION.RELEASE);
                  }
                  else if(nomInformation.equalsIgnoreCase(lookupNames[6]))
                  {
                      // Gives the entry at index 5 when the application is flagged to start at
                      // launch, and an empty string otherwise.
                      infoRecherchee = new WDChaine(WDAppManager.isLancementAuDemarrage() ? lookupNames[5] : "");
                  }
                  else
                  {
                        // An unknown name gives an empty WDChaine rather than null.
                        infoRecherchee = new WDChaine("");
                  }
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
            
            return infoRecherchee;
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
                  // Each character is XORed with a key chosen by its position modulo 5, so
                  // positions 0, 5 and 10 share one key; the array is changed in place.
                  switch(p%5)
                  {
                        case 0 : key = 0x5b ; break;
                        case 1 : key = 0x0d ; break;
                        case 2 : key = 0x04 ; break;
                        case 3 : key = 0x67 ; break;
                        default : key = 0x65 ; break;
                  }
                  c ^= key ;
                  input[p] = c;
            }
            // Interning makes equal results share one String instance.
            return new String(input).intern();
      }
      private static char[] stringToChars(String input)
      {
            char[] result = input.toCharArray();
            if(result.length==1)
            {
                  // A one-character input gets this extra XOR before decodeToString applies its
                  // own position-0 key; longer inputs pass through unchanged.
                  result[0] ^= 0x65; // Chaine courte : xor supplémentaire sur le premier caractère
            }
            return result;
      }

}
