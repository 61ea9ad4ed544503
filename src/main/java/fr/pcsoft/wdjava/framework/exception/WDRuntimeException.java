/*
 * Runtime exception holding a message and a detailed message, neither of which is ever null.
 */
package fr.pcsoft.wdjava.framework.exception;

/**
 * Erreur d'exécution du moteur (accès aux données, connexion, SQL...) : message et message détaillé.
 */
public class WDRuntimeException extends RuntimeException
{
	private final String messageDetaille;

	public WDRuntimeException(String message)
	{
		// The one-argument form passes an empty detail, so getMessageDetail returns an empty
		// string rather than null.
		this(message, "");
	}

	public WDRuntimeException(String message, String messageDetaille)
	{
		super(message != null ? message : "");
		this.messageDetaille = messageDetaille != null ? messageDetaille : "";
	}

	public final String getMessageDetail()
	{
		return messageDetaille;
	}
}
