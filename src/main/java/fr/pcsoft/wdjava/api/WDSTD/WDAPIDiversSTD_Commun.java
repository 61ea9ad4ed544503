package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.allocation.ElementAllocator;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.charset.ClipboardUtils;
import fr.pcsoft.wdjava.framework.charset.FileUtils;
import fr.pcsoft.wdjava.framework.charset.HexUtils;
import fr.pcsoft.wdjava.framework.charset.PasswordGenerator;
import fr.pcsoft.wdjava.framework.charset.RandomUtils;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIDiversSTD_Commun
{
      ////////////////////////////////////////////////////////////////////////////
      private static final String[] lookupNames = new String[]
      {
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
      ////////////////////////////////////////////////////////////////////////////

      
      /**
       * Permet de retourner une représentation hexadécimale du contenu d'un buffer.<br>
       * <br>
       * @param buffer buffer binaire dont on souhaite avoir la représentation hexadécimale.
       * @return la représentation hexadécimale sous forme de chaine du contenu du buffer
       *       
       */
      public final static WDChaine bufferVersHexa(WDObjet buffer)
      {
            return bufferVersHexa(buffer, 1, 16);
      }
      
      /**
       * Permet de retourner une représentation hexadécimale du contenu d'un buffer.<br>
       * <br>
       * @param buffer buffer binaire dont on souhaite avoir la représentation hexadécimale.
       * @param offsetDebut numéro de l'octet depuis lequel le résultat hexadécimal doit être généré.<br>
       * @return la représentation hexadécimale sous forme de chaine du contenu du buffer
       *       
       */
      public final static WDChaine bufferVersHexa(WDObjet buffer, int offsetDebut)
      {
            return bufferVersHexa(buffer, offsetDebut, 16);
      }
      
      /**
       * Permet de retourner une représentation hexadécimale du contenu d'un buffer.<br>
       * <br>
       * @param buffer buffer binaire dont on souhaite avoir la représentation hexadécimale.
       * @param offsetDebut numéro de l'octet depuis lequel le résultat hexadécimal doit être généré.<br>
       * @param nombreOctetParLigne nombre d'octets affichés par ligne (dans la chaine générée).<br>
       * @return la représentation hexadécimale sous forme de chaine du contenu du buffer
       *       
       */
      public final static WDChaine bufferVersHexa(WDObjet buffer, int offsetDebut, int nombreOctetParLigne)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[7]);
            try
            {
                  return ElementAllocator.wrap(HexUtils.bytesToHex(buffer.getDonneeBinaire(), offsetDebut, nombreOctetParLigne));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de générer un 'GUID' sous la forme d'une chaine de caractères.<br>
       * <br>
       * @return identifiant généré sous la forme d'une chaine
       *       
       */
      public final static WDChaine donneGUID()
      {
            return donneGUID(1);
      }
      
      /**
       * Permet de générer un 'GUID' sous la forme d'une chaine de caractères.<br>
       * <br>
       * @param version numéro de version pour spécifier la méthode de génération.<br>
       *        Par défaut, la version utilisée est la version 1.<br>
       * @return identifiant généré sous la forme d'une chaine
       *       
       */
      public final static WDChaine donneGUID(int version)
      {
            return new WDChaine(RandomUtils.generateGuid(version));
      }

      /**
       * Permet d'obtenir l'équivalent hexadécimal d'une valeur entière sous forme de chaine.<br>
       * <br> 
       * @param val la valeur entière à encoder sous forme hexadécimale
       * @return renvoie la valeur hexadécimale d'une valeur entière
       *      
       */
      public final static WDChaine entierVersHexa(WDObjet val)
      {
            return entierVersHexa(val, 0);
      }

      /**
       * Permet d'obtenir l'équivalent hexadécimal d'une valeur entière sous forme de chaine.<br>
       * <br> 
       * @param val la valeur entière à encoder sous forme hexadécimale
       * @param nombreBits nombre de bits servant à encoder le nombre entier.<br>
       * @return renvoie la valeur hexadécimale d'une valeur entière
       *      
       */
      public final static WDChaine entierVersHexa(WDObjet val, int nombreBits)
      {
            return new WDChaine(HexUtils.integerToHex(val, nombreBits));
      }


      /**
       *  Teste si une valeur reçue en paramètre est un nombre impair<br/>
       *  retourne Vrai si la valeur reçue en paramètre est un nombre impair<br/> 
       */
      public static WDBooleen estImpair(WDObjet verifie)
      {
            return new WDBooleen((verifie.getInt() % 2) != 0);
      }

      /**
       *  Teste si une valeur reçue en paramètre est un nombre pair<br/>
       *  retourne Vrai si la valeur reçue en paramètre est un nombre pair<br/> 
       */
      public static WDBooleen estPair(WDObjet verifie)
      {
            return new WDBooleen((verifie.getInt() % 2) == 0);
      }

      /**
       *  Permet de générer automatiquement un mot de passe de la longueur donnée.<br/>
       */
      public final static WDChaine genereMotdePasse(int longueur)
      {
            return genereMotdePasse(longueur, null);
      }
      public final static WDChaine genereMotdePasse(int longueur, String alphabet)
      {
            return ElementAllocator.wrap(PasswordGenerator.generate(longueur, alphabet));
      }
      
      
      /**
       * Génère un nombre aléatoire entier entre 1 et valeurMax.<br>
       * <br> 
       * @param valeurMax valeur maximum souhaitée pour la génération du nombre aléatoire
       * @return : entier correspondant au nombre aléatoire généré
       *      
       */       
      public static WDEntier hasard(int valeurMax)
      {
            return hasard(1, valeurMax);
      }
      
      /**
       * Génère un nombre aléatoire entier entre valeurMin et valeurMax.<br>
       * <br> 
       * @param valeurMin valeur minimum souhaitée pour la génération du nombre aléatoire.<br>
       * @param valeurMax valeur maximum souhaitée pour la génération du nombre aléatoire.<br>
       * @return : entier correspondant au nombre aléatoire généré
       *      
       */
      public static WDEntier hasard(int valeurMin, int valeurMax)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[0]);
            try
            {
                  return new WDEntier(RandomUtils.randomInt(valeurMin, valeurMax));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }            
      }

      /**
       * Fonction permettant de générer un nombre aléatoire de type réel<br>
       * <br>    
       * @return : réel correspondant au nombre aléatoire généré
       *      
       */
      public static WDReel hasard()
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[0]);
            try
            {
                  return new WDReel(RandomUtils.randomDouble());
            }
            finally
            {
                  laStack.finExecFoncWL();
            } 
      }

      /**
       * Permet de convertir une représentation hexadécimale stockée dans une chaine en buffer.<br>
       * <br> 
       * @param monhexa la chaine contenant la représentation hexadécimale du contenu à reconstruire sous forme de buffer<br>
       *        <br>
       * @return le buffer résultant de la conversion de la chaine hexadécimale
       *       
       */
      public final static WDBuffer hexaVersBuffer(String monhexa)
      {
            return hexaVersBuffer(monhexa, 1);
      }

      /**
       * Permet de convertir une représentation hexadécimale stockée dans une chaine en buffer.<br>
       * <br> 
       * @param monhexa la chaine contenant la représentation hexadécimale du contenu à reconstruire sous forme de buffer<br>
       *        <br>
       * @param mode mode de conversion souhaité<br>
       * @return le buffer résultant de la conversion de la chaine hexadécimale
       *       
       */
      public final static WDBuffer hexaVersBuffer(String monhexa, int mode)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[3]);
            try
            {
                  return ElementAllocator.wrap(HexUtils.hexToBytes(monhexa, mode));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de convertir une valeur au format hexadécimal (codé en chaine) en un entier.<br>
       * <br> 
       * Si la valeur ne tient pas sur un entier de 4 octets, alors la valeur entière retournée sera de type 
       * <i>Entier sur 8 octets</i>.<br>
       * <br> 
       * @param val valeur à convertir sous forme de chaine hexadécimale<br>
       *        <br>
       * @return retourne la valeur hexadécimale convertie en entier
       *       
       */
      public final static WDObjet hexaVersEntier(String val)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[1]);
            try
            {
                  long       nVal = HexUtils.hexToLong(val);
                  WDObjet res = null;
                  if (nVal>=Integer.MIN_VALUE && nVal<=Integer.MAX_VALUE)
                  {
                        res = new WDEntier(nVal);
                  }
                  else
                  {
                     res = new WDEntier8(nVal);
                  }
                  return res;
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      
      /**
       *  Initialise le générateur de nombres aléatoires "Hasard"<br/>
       */
      public static void initHasard()
      {
            initHasard(-1);
      }
      
      /**
       *  Initialise le générateur de nombres aléatoires "Hasard" avec la valeur reçue en paramètre<br/>
       *  @param germe germe du générateur de nombres aléatoires<br/>  
      */
      public static void initHasard(int germe)
      {
            RandomUtils.seed(germe);
      }

      /**
       * Permet de retourner le contenu du presse-papier sous la forme d'un texte.<br>
       *       
       */
      public static WDChaine pressePapier()
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[8]);
            try
            {
                  return new WDChaine(ClipboardUtils.getClipboardText());
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de savoir si le contenu du presse-papier est au format indiqué.<br>
       * <br>
       * @param format constante de format<br>
       * @return : Vrai si le format du presse-papier correspond au format indiqué, faux sinon<br>
       *       
       */
      public static WDBooleen pressePapierFormat(int format)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[6]);
            try
            {
                  return new WDBooleen(format==ClipboardUtils.getClipboardFormat());
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de décoder une chaine encodée au format URL.<br>
       * <br> 
       * Cette fonction est l'inverse de la fonction URLEncode.<br>
       * <br> 
       * @param URL séquence URL à convertir<br>
       * @return chaine contenant le résultat du décodage de la séquence URL.
       *       
       */
      
      public static WDChaine urlDecode(String URL)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[5]);
            try
            {
                  return new WDChaine(FileUtils.urlDecode(URL));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de convertir une chaine dans le format utilisé pour les URL.<br>
       * <br> 
       * @param chaine chaine de caractères à convertir au format URL<br>
       * @return résultat de la conversion au format URL sous forme de chaine<br>     
       */
      
      public static WDChaine urlEncode(String chaine)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[2]);
            try
            {
                  return new WDChaine(FileUtils.urlEncode(chaine));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }

      /**
       * Permet de mettre un contenu dans le presse papier.<br>
       * <br>
       * @param contenu contenu à mettre dans le presse papier<br> 
       * @return :<br>
       * &bull; faux si une erreur est survenue<br>
       * &bull; vrai sinon.<br>
       *       
       */
      public static WDBooleen versPressePapier(WDObjet contenu)
      {
            WDContexte laStack = ContextManager.openContext(lookupNames[4]);
            try
            {
                  return new WDBooleen(ClipboardUtils.setClipboard(contenu));
            }
            finally
            {
                  laStack.finExecFoncWL();
            }
      }
      
      
      /**
       * Fonction privée pour décoder une chaine de caractères à partir d'un tableau de caractères
       * 
       * @param input tableau de caractères à décoder (modifié sur place)
       * 
       * @return chaine décodée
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
                        case 0 : key = 0x24 ; break;                        
                        case 1 : key = 0x39 ; break;
                        case 2 : key = 0x3f ; break;
                        case 3 : key = 0x38 ; break;
                        default : key = 0x24 ; break;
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
                  result[0] ^= 0x24; // Chaine courte : xor supplémentaire sur le premier caractère
            }
            return result;
      }
      ////////////////////////////////////////////////////////////////////////////
}
