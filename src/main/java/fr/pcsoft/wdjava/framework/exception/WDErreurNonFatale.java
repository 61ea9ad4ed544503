/*
 * Carries a non-fatal error with a short and a detailed message. A caller can attach two more
 * values after construction: the result of the interrupted processing and an index into the
 * context's processing stack.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Erreur non fatale d'une fonction WL.<br>
 * La fonction en erreur renvoie sa valeur d'échec ; l'erreur est mémorisée dans le contexte (ErreurDétectée, ErreurInfo).
 * Elle n'est levée que si une gestion automatique des erreurs non fatales le demande.
 */
public class WDErreurNonFatale extends RuntimeException
{
	private final String messageDetaille;
	/**
	 * Both stay at their defaults (null and 0) until their setters are called, since the
	 * constructor does not take them.
	 */
	private WDObjet valeur = null;
	private int indexPCode = 0;

	public WDErreurNonFatale(String message, String messageDetaille)
	{
		// Null messages become empty strings, so getMessage and getMessageDetail never return
		// null.
		super(message != null ? message : "");
		this.messageDetaille = messageDetaille != null ? messageDetaille : "";
	}

	public final String getMessageDetail()
	{
		return messageDetaille;
	}

	/**
	 * Valeur renvoyée par le traitement interrompu par l'erreur.
	 */
	public final void setValeur(WDObjet valeur)
	{
		this.valeur = valeur;
	}

	public final WDObjet getValeur()
	{
		return valeur;
	}

	/**
	 * Position, dans la pile des traitements du contexte, du traitement qui gère l'erreur.
	 */
	public final void setIndexPCode(int indexPCode)
	{
		this.indexPCode = indexPCode;
	}

	public final int getIndexPCode()
	{
		return indexPCode;
	}
}
