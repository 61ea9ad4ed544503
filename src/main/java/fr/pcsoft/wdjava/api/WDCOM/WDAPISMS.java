/*
 * Holds the fields of the SMS structure as shared static values. Each field is one instance for
 * the whole process, so every caller of the SMS functions reads and writes the same objects. The
 * class itself is never instantiated.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

/**
 * Structure SMS des fonctions SMS* : le message à envoyer, ou le dernier message lu (SmsManager).
 */
public final class WDAPISMS
{
	/** Numéro du destinataire ou de l'expéditeur. */
	public static final WDChaine Numero = new WDChaine();
	/** Texte du message. */
	public static final WDChaine Message = new WDChaine();
	/** 1 : numéro international, 2 : numéro national. */
	public static final WDEntier TypeNumero = new WDEntier();
	/** Indicatif qui remplace le 0 initial d'un numéro national. */
	public static final WDChaine PrefixeNational = new WDChaine();
	/** Date et heure de réception du message lu. */
	public static final WDChaine DateReception = new WDChaine();
	/** Indice (base 1) du message lu dans la boîte de réception. */
	public static final WDEntier Indice = new WDEntier();

	/**
	 * Private constructor: the fields are reached only statically.
	 */
	private WDAPISMS()
	{
	}
}
