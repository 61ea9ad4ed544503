/*
 * Static helpers shared by data accesses: binding a file to a connection, storing the last error
 * in the current HfSession, comparing two language values as text, and building a composite key
 * value. Every reporting method goes through HfSession.getCurrent(), so the error lands in the
 * session of the calling thread.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFRemote;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.thread.ContextThread;

/**
 * Opérations communes aux accès aux données : rattachement d'un fichier à une connexion,
 * enregistrement des erreurs dans la session (hErreurInfo) et comparaisons de valeurs.
 */
public final class ConnectionUtils
{
	private ConnectionUtils()
	{
	}

	/**
	 * Rattache le fichier à la connexion (étape par fichier de hChangeConnexion).
	 */
	public static void attachConnection(HFDataAccess fichier, WDHF_Connexion connexion)
	{
		// Only the connection's name is stored on the file.
		fichier.setConnectionName(connexion._getNomConnexion());
	}

	/**
	 * Fait de la session celle du thread courant quand c'est un thread de contexte (le thread
	 * principal trouve la session principale sans enregistrement).
	 */
	public static void registerSession(HfSession session)
	{
		Thread thread = Thread.currentThread();
		// Other threads are left as they are, so their current session stays whatever
		// HfSession.getCurrent() already gives them.
		if (thread instanceof ContextThread)
		{
			((ContextThread) thread).setHfSession(session);
		}
	}

	/**
	 * Enregistre dans la session la dernière erreur du moteur.
	 */
	public static void reportLastError(HFRemote moteur)
	{
		// The error is built from a fixed code and two texts read from the engine, then replaces
		// the session's previous error.
		HfSession.getCurrent().setSession(new ColumnDescriptor(73001, moteur.describeError(1070), moteur.describeError(1089)));
	}

	/**
	 * Enregistre dans la session une erreur d'accès SQL.
	 */
	public static void reportError(String fonction, int code, String message, String fichier, String requete, String pilote, String source)
	{
		// The numeric code is passed twice to the descriptor, along with the function, file,
		// query, driver and source texts.
		HfSession.getCurrent().setSession(new ColumnDescriptor(code, message, code, fonction, fichier, requete, pilote, source));
	}

	private static String texte(WDObjet valeur, boolean sensibleCasse)
	{
		String s = valeur.getString();
		// Insensitive comparison lower-cases both sides the same way: "Dupont" against "DUP"
		// becomes "dupont" against "dup", so startsWith gives true.
		return sensibleCasse ? s : s.toLowerCase();
	}

	public static boolean isEqual(WDObjet valeur1, WDObjet valeur2, boolean sensibleCasse, long options)
	{
		return texte(valeur1, sensibleCasse).equals(texte(valeur2, sensibleCasse));
	}

	public static boolean startsWith(WDObjet valeur1, WDObjet valeur2, boolean sensibleCasse, long options)
	{
		return texte(valeur1, sensibleCasse).startsWith(texte(valeur2, sensibleCasse));
	}

	public static boolean contains(WDObjet valeur1, WDObjet valeur2, boolean sensibleCasse, long options)
	{
		// An empty second value is always contained, since indexOf of an empty string returns 0.
		return texte(valeur1, sensibleCasse).indexOf(texte(valeur2, sensibleCasse)) >= 0;
	}

	public static boolean endsWith(WDObjet valeur1, WDObjet valeur2, boolean sensibleCasse, long options)
	{
		return texte(valeur1, sensibleCasse).endsWith(texte(valeur2, sensibleCasse));
	}

	/**
	 * Valeur d'une clé composée au format de hConstruitValClé : le marqueur puis les composantes
	 * séparées.
	 */
	public static Object getCompositeKeyValue(HFDataAccess fichier, HFField cle, Object[] composantes)
	{
		// Marker first, then the components with a separator between them: {"A", null, 3} gives
		// marker, "A", separator, "", separator, "3"; an empty array gives the marker alone.
		StringBuilder valeur = new StringBuilder().append(RecordWriter.KEY_MARKER);
		for (int i = 0; i < composantes.length; i++)
		{
			if (i > 0)
			{
				valeur.append(RecordWriter.LIST_SEPARATOR);
			}
			valeur.append(composantes[i] != null ? composantes[i].toString() : "");
		}
		return valeur.toString();
	}
}
