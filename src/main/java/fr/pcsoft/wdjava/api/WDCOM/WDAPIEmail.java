/*
 * Holds the state of one email message as public static fields and exposes functions that start
 * the default mail application, open a message with an optional recipient, subject and body, or
 * reset that state. Each launch function opens a context from ContextManager, calls EmailSender,
 * turns an EmptyMessageException into an error report and closes the context in a finally block.
 * The fields are shared by every caller in the process, and emailRAZ puts all of them back to
 * their initial values.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.email.EmailSender;
import fr.pcsoft.wdjava.framework.exception.EmptyMessageException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.registry.ContextManager;

public class WDAPIEmail
{
	/**
	 * Context names passed to ContextManager.openContext: index 0 is used by emailOuvreMessagerie
	 * and index 1 by emailLanceAppli. They are built once, at class initialisation, by the two
	 * helpers at the end of the class.
	 */
	private static final String[] lookupNames = {
		decodeStrings(toXorChars("")),
		decodeStrings(toXorChars(""))
	};
	public static WDBooleen AccuseReception = new WDBooleen();
	public static WDBooleen ConfirmationLecture = new WDBooleen();
	public static WDChaine  AdresseExpediteur = new WDChaine();
	/**
	 * The attachment arrays (Attache, AttacheContentType, AttacheContentDescription) start with a
	 * dimension of 0, while the address arrays start with 1; emailRAZCon recreates each array with
	 * the same shape.
	 */
	public static WDTableauSimple       Attache = new WDTableauSimple(1,new int[]{0},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDChaine  Categorie = new WDChaine();
	public static WDTableauSimple       Cc = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDTableauSimple       Cci = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDTableauSimple       Bcc = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDEntier  Confidentialite = new WDEntier(0);
	public static WDChaine  DateReception = new WDChaine();
	public static WDTableauSimple       Destinataire = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDBooleen EnDehors = new WDBooleen();
	public static WDEntier  Erreur = new WDEntier();
	public static WDTableauSimple       Expediteur = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDChaine  HTML = new WDChaine("") ;
	public static WDTableauSimple       IdentifiantAttache = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDChaine  Message = new WDChaine();
	public static WDEntier  NbAttache = new WDEntier();
	public static WDEntier  NbCc = new WDEntier();
	public static WDEntier  NbCci = new WDEntier();
	public static WDEntier  NbBcc = new WDEntier();
	public static WDEntier  NbDestinataire = new WDEntier();
	/**
	 * The default priority is 100, not 0, and emailRAZCon restores 100.
	 */
	public static WDEntier  Priorite = new WDEntier(100);
	public static WDChaine  Source = new WDChaine();
	public static WDChaine  Sujet = new WDChaine();
	public static WDTableauSimple       AttacheContentType = new WDTableauSimple(1,new int[]{0},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDTableauSimple       AttacheContentDescription = new WDTableauSimple(1,new int[]{0},0,WDChaine.getTypeChaineAnsiOuUnicode());
	public static WDChaine  MessageID = new WDChaine("");
	public static WDChaine  Reference = new WDChaine("");
	public static WDChaine  TexteBrut = new WDChaine("") ;

	/**
	 * Scalar fields are reset in place through setValeur, so references to them stay valid. Array
	 * fields are released and then replaced by new objects, so a reference captured before the
	 * reset still points at the released array.
	 */
	private static void emailRAZCon()
	{
		AccuseReception.setValeur(false);
		ConfirmationLecture.setValeur(false);
		AdresseExpediteur.setValeur("");
		Attache.release();
		Attache = new WDTableauSimple(1,new int[]{0},0,WDChaine.getTypeChaineAnsiOuUnicode());
		AttacheContentDescription.release();
		AttacheContentDescription = new WDTableauSimple(1,new int[]{0},0,WDChaine.getTypeChaineAnsiOuUnicode());
		AttacheContentType.release();
		AttacheContentType = new WDTableauSimple(1,new int[]{0},0,WDChaine.getTypeChaineAnsiOuUnicode());
		Categorie.setValeur("");
		Cc.release();
		Cc = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
		Cci.release();
		Cci = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
		Bcc.release();
		Bcc = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
		Confidentialite.setValeur(0);
		DateReception.setValeur("");
		Destinataire.release();
		Destinataire = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
		EnDehors.setValeur(false);
		Erreur.setValeur(0);
		Expediteur.release();
		Expediteur = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
		HTML.setValeur("");
		IdentifiantAttache.release();
		IdentifiantAttache = new WDTableauSimple(1,new int[]{1},0,WDChaine.getTypeChaineAnsiOuUnicode());
		Message.setValeur("");
		NbAttache.setValeur(0);
		NbCc.setValeur(0);
		NbCci.setValeur(0);
		NbBcc.setValeur(0);
		NbDestinataire.setValeur(0);
		Priorite.setValeur(100);
		Source.setValeur("");
		Sujet.setValeur("");
		TexteBrut.setValeur("");
		MessageID.setValeur("");
		Reference.setValeur("");
		
	}
   
	/**
	 *  Lancement de l'application de messagerie electronique par defaut. 
	*/
	public static void emailLanceAppli()
	{
		// The context is opened before the try, so the finally block can always close it; if
		// openContext itself throws, finExecFoncWL is not called.
		WDContexte __contexte__ = ContextManager.openContext(lookupNames[1]);
		try
		{
			EmailSender.send();
		}
		catch(EmptyMessageException e)
		{
			// Only EmptyMessageException is turned into a reported error; any other exception
			// propagates after the finally block runs.
			WDErreurManager.reportError(__contexte__,e.getMessage(),e.getContext());
		}
		finally
		{
			// Closes the context on success, after a reported error, or when another exception
			// escapes.
			__contexte__.finExecFoncWL();
		}
	}
   
	/**
	 *  Appel de la messagerie electronique. 
	*/
	public static void emailOuvreMessagerie()
	{
		// The shorter overloads pass null for each omitted argument, so EmailSender.send receives
		// nulls rather than empty strings.
		emailOuvreMessagerie(null,null,null);
	}
   
	/**
	 *  Appel de la messagerie electronique. 
	*/
	public static void emailOuvreMessagerie(String destinataire)
	{
		emailOuvreMessagerie(destinataire,null,null);
	}
   
	/**
	 *  Appel de la messagerie electronique. 
	*/
	public static void emailOuvreMessagerie(String destinataire, String sujet)
	{
		emailOuvreMessagerie(destinataire,sujet,null);
	}

	/**
	 *  Appel de la messagerie electronique. 
	*/
	public static void emailOuvreMessagerie(final String destinataire, final String sujet, final String message)
	{
		// Uses the context name at index 0, unlike emailLanceAppli, which uses index 1.
		WDContexte __contexte__ = ContextManager.openContext(lookupNames[0]);
		try
		{
			EmailSender.send(destinataire,sujet,message);
		}
		catch(EmptyMessageException e)
		{
			WDErreurManager.reportError(__contexte__,e.getMessage(),e.getContext());
		}
		finally
		{
			__contexte__.finExecFoncWL();
		}
	}

	/**
	 *  Vidange du contenu des variables associees au courrier electronique. 
	*/
	public static void emailRAZ()
	{
		// Public entry point; all of the reset work is done in emailRAZCon.
		emailRAZCon();
	}


	// Décode une chaîne masquée par un XOR cyclique sur une clé de 5 valeurs.
	private static String decodeStrings(char[] paramString)
	{
		// The array is changed in place, and the key value depends only on i % 5. For example,
		// index 7 gives 7 % 5 = 2 and is XORed with 0x24.
		int len = paramString.length;
		for(int i=0;len>i;i++)
		{
			paramString[i] = (char)(paramString[i]^(i%5==0?0x71:(i%5==1?0x20:(i%5==2?0x24:(i%5==3?0x3B:0x7f)))));
		}
		// Interning makes equal results share one String instance.
		return new String((paramString)).intern();
	}
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		// Only a one-character input is XORed here; empty or longer inputs are returned unchanged.
		// For one character, decodeStrings then XORs index 0 with 0x71, so the net mask is 0x7f ^
		// 0x71 = 0x0E.
		if(chars.length == 1)
		{
			chars[0]=(char)(chars[0]^0x7f);
		}
		return chars;
	}
}
