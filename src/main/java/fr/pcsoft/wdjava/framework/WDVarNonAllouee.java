/*
 * A single shared instance, ref, stands for a global variable that is not yet allocated. The
 * private constructor keeps ref the only instance, so an identity test against it suffices.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Valeur d'une variable globale declaree mais pas encore allouee (avant l'initialisation de son projet ou de sa fenetre).
 * Toute utilisation leve l'erreur du langage.
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public String getNomType()
	{
		return "WDVarNonAllouee";
	}
}
