package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.numerique.Numbers;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Fonction de librairie relative numérique
 */
public class WDAPINum
{
	private static final String[]  lookupNames = new String[]
	{
		decodeToString(stringToChars(""))
		,
		decodeToString(stringToChars(""))
	};

	/**
	 * Permet de tester si l'expression est numérique ou une chaîne de caractère représentant un nombre.<br/>
	 * <br/>
	 */
	public static WDBooleen estNumerique(WDObjet expression)
	{
		boolean    bResultat = false;
		if (expression!=null)
		{
			WDObjet  wdVal = expression.getValeur();
			if (wdVal.isChaine())
			{
				bResultat = Conversions.looksLikeNumber(wdVal.getString());
			}
			else
			{
				bResultat = wdVal.isNumerique();
			}
		}
		
		return new WDBooleen(bResultat);
	}

	/**
	 * Retourne la plus grande valeur d'un tableau de nombres.<br/>
	 * <br>
	 * tableau : tableau contenant les nombres parmi lesquels la plus grande valeur sera recherchée
	 */
   public static WDObjet max(WDObjet[] tableau)
   {
      return Numbers.maxOf(tableau);
   }

	/**
	 * Retourne la plus petite valeur d'un tableau de nombres.<br/>
	 * <br>
	 * tableau : tableau contenant les nombres parmi lesquels la plus petite valeur sera recherchée
	 */
   public static WDObjet min(WDObjet[] tableau)
   {
      return Numbers.minOf(tableau);
   }

	/**
	 * Permet de convertir une valeur numérique en chaîne de caractères.
	 * @param expression expression qui doit être convertie en chaîne de caractère.
	 */
	public static WDChaine numeriqueVersChaine(WDObjet expression)
	{
		return numeriqueVersChaine(expression, "");
	}

	/**
	 * Permet de convertir une valeur numérique en chaîne de caractères selon un format.
	 * @param expression expression qui doit être convertie en chaîne de caractère.
	 * @param format format à appliquer à la valeur pour la convertir en chaîne de caractère.
	 */
	public static WDChaine numeriqueVersChaine(WDObjet expression, String format)
	{
		WDContexte laStack = ContextManager.openContext(lookupNames[1]);
		try
		{
			WDChaine      wdChaineVal = null;
			WDObjet       wdValeurVariableEtendue = expression.getValeur();
			if (!wdValeurVariableEtendue.isNumerique())
			{
				// Valeur non numérique : conversion directe en chaine
				wdChaineVal = new WDChaine(wdValeurVariableEtendue);
			}
			else
			{
				wdChaineVal = new WDChaine(Numbers.formatWithPattern(wdValeurVariableEtendue.getDouble(), format));
			}
			
			return wdChaineVal;
		}
		catch(NumberFormatException e)
		{
			WDErreurManager.signalerErreur(WDMSG.formatGroupTwo(lookupNames[0], format, WDMSG.getText(lookupNames[1])));
			return new WDChaine("");
		}
		finally
		{
			laStack.finExecFoncWL();
		}
	}

	/**
	* Fonction privée.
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
				case 0 : key = 0x52 ; break;
				case 1 : key = 0x14 ; break;
				case 2 : key = 0x1f ; break;
				case 3 : key = 0x50 ; break;
				default : key = 0x50 ; break;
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
			result[0] ^= 0x50; // Chaine courte : xor supplémentaire sur le premier caractère
		}
		return result;
	}

}
