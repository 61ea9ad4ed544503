/*
 * Static holder of the current contact's fields, shared by the Contact functions; every field is a
 * global mutable object that is read and written in place. clear resets them: ID to 0, each string
 * in chaines to empty, the email array replaced by a new empty one, NbEmail to 0 and EnDehors to
 * false.
 */
package fr.pcsoft.wdjava.framework.contact;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;

/**
 * Structure globale du contact courant des fonctions Contact* (ContactManager) : elle reçoit le contact lu
 * dans le carnet d'adresse et fournit celui qui y est écrit.
 */
public final class WDStructContact
{
	/** ID du contact dans le carnet d'adresse (0 : aucun). */
	public static final WDEntier8 ID = new WDEntier8();
	public static final WDChaine Nom = new WDChaine();
	public static final WDChaine Prenom = new WDChaine();
	public static final WDChaine Notes = new WDChaine();
	public static final WDChaine Societe = new WDChaine();
	public static final WDChaine Service = new WDChaine();

	/** Adresses email du contact (tableau de chaînes, base 1). */
	public static WDTableauSimple Email = nouveauTableauEmail(0);
	public static final WDEntier NbEmail = new WDEntier();

	/** Vrai si le parcours est sorti du carnet d'adresse. */
	public static final WDBooleen EnDehors = new WDBooleen();

	public static final WDChaine AdresseDomicile = new WDChaine();
	public static final WDChaine VilleDomicile = new WDChaine();
	public static final WDChaine EtatDomicile = new WDChaine();
	public static final WDChaine PaysDomicile = new WDChaine();
	public static final WDChaine AdresseBureau = new WDChaine();
	public static final WDChaine VilleBureau = new WDChaine();
	public static final WDChaine EtatBureau = new WDChaine();
	public static final WDChaine PaysBureau = new WDChaine();

	public static final WDChaine TelephoneDomicile = new WDChaine();
	public static final WDChaine TelephoneBureau = new WDChaine();
	public static final WDChaine TelephoneMobile = new WDChaine();
	public static final WDChaine TelephoneMobileBureau = new WDChaine();
	public static final WDChaine TelephonePager = new WDChaine();
	public static final WDChaine FaxDomicile = new WDChaine();
	public static final WDChaine FaxBureau = new WDChaine();

	/**
	 * clear resets only the strings listed here, so a new string field must be added to this array
	 * or it will keep its old value.
	 */
	private static final WDChaine[] chaines = { Nom, Prenom, Notes, Societe, Service, AdresseDomicile, VilleDomicile,
		EtatDomicile, PaysDomicile, AdresseBureau, VilleBureau, EtatBureau, PaysBureau, TelephoneDomicile,
		TelephoneBureau, TelephoneMobile, TelephoneMobileBureau, TelephonePager, FaxDomicile, FaxBureau };

	private WDStructContact()
	{
	}

	private static WDTableauSimple nouveauTableauEmail(int nbEmail)
	{
		// Builds a one-dimensional array sized from nbEmail, whose element type is the
		// application's ANSI or Unicode string type.
		return new WDTableauSimple(1, new int[] { nbEmail }, 0, WDChaine.getTypeChaineAnsiOuUnicode());
	}

	/**
	 * Vide la structure (aucun contact).
	 */
	public static void clear()
	{
		ID.setValeur(0L);
		for (WDObjet chaine : chaines)
		{
			chaine.setValeur("");
		}
		// The old array is released before the new empty one takes its place.
		Email.release();
		Email = nouveauTableauEmail(0);
		NbEmail.setValeur(0);
		EnDehors.setValeur(false);
	}
}
