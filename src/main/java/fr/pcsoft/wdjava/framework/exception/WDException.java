/*
 * Unchecked exception that builds a normalized error report and shows it either by writing it to
 * the project's ERRWL file and ending the application, or in a fatal-error dialog. Nearly all
 * report data (code, message, detail, WL function name, file, class, method, line) is static, and
 * every constructor calls reset before filling it. As a result, the static getters only ever
 * describe the most recently constructed instance. At construction, construireStackTrace adds
 * headers and locates the source frame; afficher and every printStackTrace overload then pass the
 * built text to reportError.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.dialogue.DialogProvider;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;

public class WDException extends RuntimeException
{
	private static final String chcl0[] = {

			decoderChaine(chaine("")),

			decoderChaine(chaine("")), decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine("")),

			decoderChaine(chaine(""))  };

	/**
	 * Shared by all instances. construireStackTrace and reportError both branch on it, so the
	 * constructors set it before building the trace.
	 */
	private static int code = 0;

	private static String nomMethode;
	private static String nomFichier;
	private static String nomClasse;
	private static int numLigne;
	private static String messageException;
	private static String messageExceptionDetaille;
	/**
	 * Null means no WL function name was given, and construireStackTrace then fills it from the
	 * call context.
	 */
	private static String nomFonctionWL = null;

	/**
	 * Window that was current in the call context at the last reset, which means at the last
	 * WDException construction.
	 */
	public static UIWindow m_fenetreEnCours = null;

	/**
	 * Frames from the first matching frame onward, filled by construireStackTrace and shown as the
	 * third dialog text.
	 */
	private String stackTraceGenerique = "";
	/**
	 * Headers, message and source-location lines built at construction; this stays empty when a
	 * constructor is passed false for the stack-trace flag.
	 */
	private String messageStackTrace = "";

	public WDException(String s)
	{
		super(s);
		reset();
		messageException = s;
		messageStackTrace = construireStackTrace(getStackTrace());
	}

	public WDException(String s, int cod)
	{
		super(s);
		reset();
		messageException = s;
		code = cod;
		messageStackTrace = construireStackTrace(getStackTrace());
	}

	public WDException(String s, String nomFct)
	{
		super(s);
		reset();
		messageException = s;
		nomFonctionWL = nomFct;
		messageStackTrace = construireStackTrace(getStackTrace());
	}

	/**
	 * Passing false skips construireStackTrace entirely, so the header prefix is never added to
	 * messageException.
	 */
	public WDException(String messageException, String messageExceptionDetaille, int code, boolean StackTrace)
	{
		super(messageException);
		reset();
		WDException.messageException = messageException;
		WDException.messageExceptionDetaille = messageExceptionDetaille;
		WDException.code = code;
		if (StackTrace)
			messageStackTrace = construireStackTrace(getStackTrace());
	}

	public WDException(String messageException, String messageExceptionDetaille, String nomFct, int code, boolean StackTrace)
	{
		super(messageException);
		reset();
		WDException.messageException = messageException;
		WDException.messageExceptionDetaille = messageExceptionDetaille;
		nomFonctionWL = nomFct;
		WDException.code = code;
		if (StackTrace)
			messageStackTrace = construireStackTrace(getStackTrace());
	}

	public WDException(String messageException, String messageExceptionDetaille, String nomFct, boolean StackTrace)
	{
		super(messageException);
		reset();
		WDException.messageException = messageException;
		WDException.messageExceptionDetaille = messageExceptionDetaille;
		nomFonctionWL = nomFct;
		if (StackTrace)
			messageStackTrace = construireStackTrace(getStackTrace());
	}

	public WDException(String messageException, String messageExceptionDetaille, boolean StackTrace)
	{
		super(messageException);
		reset();
		WDException.messageException = messageException;
		WDException.messageExceptionDetaille = messageExceptionDetaille;
		if (StackTrace)
			messageStackTrace = construireStackTrace(getStackTrace());
	}

	public WDException(String messageException, boolean StackTrace)
	{
		super(messageException);
		reset();
		WDException.messageException = messageException;
		if (StackTrace)
			messageStackTrace = construireStackTrace(getStackTrace());
	}

	/**
	 * Builds the report from the given frames instead of this exception's own getStackTrace().
	 */
	public WDException(String messageException, StackTraceElement[] s)
	{
		super(messageException);
		reset();
		WDException.messageException = messageException;
		messageStackTrace = construireStackTrace(s);
	}

	/**
	 * Returns the message followed by the location block. It also fills stackTraceGenerique and
	 * the static file, class, method and line fields.
	 */
	private String construireStackTrace(StackTraceElement[] s)
	{
		// Construction d'un message d'erreur WL normalisé
		String retour = "";

		// l'en-tête n'est pas ajouté pour les codes compris entre 1 et 1000
		if (!(code > 0 && code <= 1000))
		{
			// Example: code 0, the default, gets these headers, but code 500 skips them. The
			// p-code line is added only when the context reports a non-empty name.
			String nomLastPCode = WDAppelContexte.getContexte().getNomLastPCode();
			if (!nomLastPCode.equals(""))
				retour = WDMSG.getMessage(chcl0[9], nomLastPCode) + "\n";

			// En ajoutant le nom de la fonction WL
			if ( nomFonctionWL == null || nomFonctionWL.equals("") )
				nomFonctionWL = WDAppelContexte.getContexte().getNomFonctionWLEnCours();

			// A name taken from the context is stored in the static field, so getNomFonctionWL
			// reports it afterwards.
			if (!nomFonctionWL.equals(""))
				retour += WDMSG.formatMessage(chcl0[13], nomFonctionWL) + '\n';

			// Only code 73001 gets an extra line here; reportError adds another prefix for the
			// same code.
			switch (code)
			{
				case 73001:
					retour += WDMSG.getMessageText(chcl0[11]) + chcl0[3];
					break;
			}

			// The headers are prepended to the static message, so getMessageException and
			// reportError see the prefixed text, while RuntimeException.getMessage() keeps the
			// original.
			messageException = retour + messageException;
		}

		// chcl0[10] separates the message from the location block that follows.
		String chaine = messageException + chcl0[10];

		// Construction du stack
		StringBuffer strSB = new StringBuffer();
		// Becomes true at the first frame whose file name starts with chcl0[8]. From then on every
		// frame, that one included, is copied to stackTraceGenerique, and earlier frames are
		// dropped.
		boolean enlever = false;
		if (s != null)
		{
			for (int i = 0, len = s.length; i < len; i++)
			{
				if (!enlever)
				{
					if (s[i] != null && s[i].getFileName() != null)
					{
						// Only the first matching frame supplies the file, class, method and line,
						// which are stored statically and appended as labeled lines.
						if (s[i].getFileName().startsWith(chcl0[8]))
						{
							enlever = true;
							nomFichier = s[i].getFileName();
							chaine += chcl0[3] + WDMSG.getLabel(chcl0[14]) + chcl0[5] + nomFichier;
							nomClasse = s[i].getClassName();
							chaine += '\n' + WDMSG.getLabel(chcl0[7]) + chcl0[5] + nomClasse;
							nomMethode = s[i].getMethodName();
							chaine += '\n' + WDMSG.getLabel(chcl0[6]) + chcl0[5] + nomMethode;
							numLigne = s[i].getLineNumber();
							chaine += '\n' + WDMSG.getLabel(chcl0[12]) + chcl0[5] + numLigne;
						}
					}
				}
				if (enlever)
				{
					strSB.append(s[i]).append("\n");
				}
			}
			// When s is null, stackTraceGenerique keeps its previous value and no location lines
			// are added.
			stackTraceGenerique = strSB.toString();
		}

		return chaine;
	}

	private void reportError(String stackTrace)
	{
		// For code 73001 the static message gets a further chcl0[2] prefix before it is displayed.
		switch (code)
		{
			case 73001:
				messageException = WDMSG.getMessageText(chcl0[2]) + chcl0[3] + messageException;
				break;
		}
		
		// Without a call context, only the bare message is shown in a fatal-error dialog, with no
		// title or details.
		if (WDAppelContexte.getContexte() == null)
		{
			DialogProvider.getInstance().showDialog(DialogProvider.DIALOG_ERREUR_FATALE, messageException, new String[0], 0);
			return ;
		}

		// On somme une tentative pour récupérer le fichier ERRWL défini au niveau du projet
		File f = WDProjet.getInstance().getFichierErrWL();
		// When the project defines an ERRWL file, the built trace is written there in place of any
		// dialog, and the application is then ended. If writing throws, the exception is caught
		// and ignored, so the application is not ended and nothing is shown.
		if (f != null) // Le fichier ERRWL existe
		{
			try
			{
				FileOutputStream fos = new FileOutputStream(f);
				fos.write(Conversions.stringToBytes(stackTrace));
				fos.close();

				WDProjet.getInstance().terminerApplication();
			}
			catch (Exception e1)
			{
			}
		}
		else
		{
			// Afichage d'un boite de dialogue reportant le message d'erreur détaillé
			String titre = WDProjet.getInstance().getNom() + chcl0[1] + WDMSG.getLabel(chcl0[0]);
			// The dialog extras are, in order: a title made of the project name and a label, the
			// built trace followed by the detail message, and the kept stack frames.
			DialogProvider.getInstance().showDialog(DialogProvider.DIALOG_ERREUR_FATALE, messageException, new String[] { titre, messageStackTrace+chcl0[3]+messageExceptionDetaille, stackTraceGenerique }, 0);
		}
	}

	/**
	 * The static getters report data from the last-constructed exception, not from a particular
	 * instance.
	 */
	public static String getClasse()
	{
		return nomClasse;
	}

	public static int getCode()
	{
		return code;
	}

	public static String getFichier()
	{
		return nomFichier;
	}

	public static int getLigne()
	{
		return numLigne;
	}

	public static String getMessageException()
	{
		return messageException;
	}

	/**
	 * Returns an empty string while no name is set, for example right after reset.
	 */
	public final String getNomFonctionWL()
	{
		return nomFonctionWL!=null?nomFonctionWL:"";
	}

	public static String getMethode()
	{
		return nomMethode;
	}

	/**
	 * Clears every static report field and records the current window. It runs at the start of
	 * each constructor, so creating any WDException discards the previous one's data.
	 */
	public static void reset()
	{
		messageException = "";
		messageExceptionDetaille = "";
		numLigne = 0;
		code = 0;
		nomMethode = "";
		nomFichier = "";
		nomClasse = "";
		nomFonctionWL = null;
		m_fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
	}

	private static String decoderChaine(char b[])
	{
		for (int i = 0, len = b.length; len > i; i++)
		{
			b[i] = (char) (b[i] ^ ((i % 5) == 0 ? 0x40 : (i % 5) == 1 ? 0x12 : (i % 5) == 2 ? 0x39 : (i % 5) == 3 ? 0x6D : 0x3B));
		}
		return new String(b).intern();
	}

	private static char [] chaine(String s)
	{
		char [] retour = s.toCharArray();
		if (retour.length == 1)
			retour[0] = (char) (retour[0] ^ 0x3B);
		return retour;
	}

	/**
	 * Shows the report built at construction; reportError decides whether it goes to the ERRWL
	 * file or to a dialog.
	 */
	public void afficher()
	{
		reportError(messageStackTrace);
	}

	/**
	 * Exécute la procédure WL nomProcedure
	 * 
	 * @param nomProcedure
	 *            nom de la procédure à exécuter
	 */
	public void executerProcedureWL(String nomProcedure)
	{
		// cherche si il y a une procédure WL du nom proposé
		WDCallback procedure = WDCallback.chercherProcedure(nomProcedure, 0);
		// When no procedure of that name is found, nothing happens and the application is not
		// ended.
		if (procedure != null)
		{
			// si une procédure WL existe, on l'exécute
			WDObjet ret = null;
			try
			{
				ret = procedure.executerProcedureCallback(new WDObjet[] {}, 1);
			}
			catch (IllegalArgumentException e)
			{
				Log2.printException(chcl0[4] + nomProcedure,e);
			}
			catch (IllegalAccessException e)
			{
				Log2.printException(chcl0[4] + nomProcedure,e);
			}
			catch (InvocationTargetException e)
			{
				Log2.printException(chcl0[4] + nomProcedure,e);
				// Si une autre WDException a eu lieu lors de l'exécution de la procédure
				Throwable e1 = e.getTargetException();
				// A WDException raised inside the procedure is rethrown as is and replaces this
				// one; any other target exception is only logged.
				if (e1 instanceof WDException)
					throw (WDException) e1;
				ret = null;
			}
			
			// certaines valeurs numériques retournées par la procédure interrompent le traitement
			if (ret != null && ret instanceof WDObjet && ret.isNumerique())
			{
				// -2147483647 rethrows this exception and -2147483645 throws
				// ApplicationExitException, and both skip terminerApplication. No result, or a
				// non-numeric one, lets the application end.
				switch (ret.getInt())
				{
					case -2147483647:
						throw this;
					case -2147483645:
						throw new ApplicationExitException(null);
				}
			}
			WDProjet.getInstance().terminerApplication();
		}
	}

	public Throwable getCause()
	{
		reportError(messageStackTrace);
		return super.getCause();
	}

	public String getMessageDetail()
	{
		return messageExceptionDetaille;
	}

	/**
	 * Every printStackTrace overload ignores its target stream and calls reportError instead, so
	 * printing this exception opens a dialog or writes the ERRWL file.
	 */
	public void printStackTrace()
	{
		reportError(messageStackTrace);
	}

	public void printStackTrace(PrintStream s)
	{
		reportError(messageStackTrace);
	}

	public void printStackTrace(PrintWriter s)
	{
		reportError(messageStackTrace);
	}

	/**
	 * Sets the static name seen by the last-constructed instance; a trace that was already built
	 * keeps its old header.
	 */
	public final void setNomFonctionWL(String nomFonction)
	{
		nomFonctionWL = nomFonction;
	}
}
