/*
 * Adds two file operations to WDAPIFichier_Commun: copying a named resource into a file, and
 * giving the path of the data directory. Resource extraction runs inside a context named by
 * contextName, which is computed once at class initialisation through stringToChars and
 * decodeToString. A MessageCodeException from the copy becomes a reported error and a false
 * result, and the context is closed in a finally block on every path. fRepDonnees opens no
 * context.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.MessageCodeException;
import fr.pcsoft.wdjava.framework.projet.WDAppManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.ResourceHelper;

/**
 * Librairie de fonction qui permet de gérer les fichiers
 */
public class WDAPIFichier extends WDAPIFichier_Commun
{
      /*
       * chaine encodée utilisée par la classe
       */
      private static final String contextName = decodeToString(stringToChars(""));

      /**
       * Extraction d'une ressource dans un fichier.<br/>
       */
      public final static WDBooleen fExtraitRessource(String nomRessource)
      {
            // The empty file name is passed on to ResourceHelper, which decides what target it
            // selects.
            return fExtraitRessource(nomRessource, "");
      }
      
      /**
       * Extraction d'une ressource dans un fichier spécifique.<br/>
       */
      public final static WDBooleen fExtraitRessource(String nomRessource, String nomFichier)
      {
            WDContexte laStack = ContextManager.openContext(contextName);
            try
            {
                  // Reaching the next line means the copy did not throw, so true is returned.
                  ResourceHelper.copyResourceToFile(nomRessource, nomFichier, true);
                  return new WDBooleen(true);
            }
            catch(MessageCodeException c)
            {
                  // The error is reported against the still-open context, with the exception's
                  // message and context, before finally closes it; other exception types are not
                  // caught here and propagate after the finally block runs.
                  WDErreurManager.signalerErreurContexte(laStack, c.getMessage(), c.getContext());
                  return new WDBooleen(false);
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet d'obtenir le chemin du répertoire de données.<br/>
       */
      public final static WDChaine fRepDonnees()
      {
            // Returns the path of the directory that WDAppManager reports for the database.
            return new WDChaine(WDAppManager.getRepertoireBDD().getPath());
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
                  // The key depends only on the position modulo 5, so positions 0, 5 and 10 share
                  // one key.
                  switch(p%5)
                  {
                        case 0 : key = 0x33 ; break;
                        case 1 : key = 0x61 ; break;
                        case 2 : key = 0x51 ; break;
                        case 3 : key = 0x02 ; break;
                        default : key = 0x29 ; break;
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
                  // Only one-character inputs get this extra XOR.
                  result[0] ^= 0x29; // Chaine courte : xor supplémentaire sur le premier caractère
            }
            return result;
      }

}
