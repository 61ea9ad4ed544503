/*
 * Holds an Android account's name and type as two strings, exposed as the NOM and TYPE properties;
 * when both are empty the source stands for the whole device and counts as a null value. The
 * values come from an Account, from property writes, or from copying another source through
 * setValeur, and razVariable clears both.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.accounts.Account;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.PropertyHolder;

/**
 * Source de contacts : un compte Android (nom et type) où les contacts sont enregistrés.<br>
 * Une source vide désigne l'ensemble des contacts de l'appareil.
 */
public class WDContactSource extends PropertyHolder
{
	/** Propriétés de la source : TYPE (type du compte) et NOM (nom du compte). */
	public final static EWDPropriete[] TAB_PROP_SOURCE = { EWDPropriete.PROP_TYPE, EWDPropriete.PROP_NOM };

	String accountName = "";
	String accountType = "";

	public WDContactSource()
	{
	}

	public WDContactSource(Account compte)
	{
		// Null account fields become empty strings, so isValeurNull and getString never see null.
		accountName = (compte.name != null) ? compte.name : "";
		accountType = (compte.type != null) ? compte.type : "";
	}

	@Override
	public int getTypeVarExt()
	{
		return 2012;
	}

	@Override
	public boolean isValeurNull()
	{
		// Only when both fields are empty does the source count as null; a type without a name
		// does not.
		return accountName.equals("") && accountType.equals("");
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_NOM:
				return new WDChaine(accountName);
			case PROP_TYPE:
				return new WDChaine(accountType);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_NOM:
				// A property write stores the value's string form as it is, with no check against
				// existing accounts.
				accountName = valeur.getString();
				return;
			case PROP_TYPE:
				accountType = valeur.getString();
				return;
			default:
				super.setProp(propriete, valeur);
		}
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDContactSource source = (WDContactSource) valeur.checkType(WDContactSource.class);
		if (source != null)
		{
			// Copying another source takes both of its fields; any other value type goes to the
			// superclass.
			accountName = source.accountName;
			accountType = source.accountType;
		}
		else
		{
			super.setValeur(valeur);
		}
	}

	@Override
	public String getString()
	{
		// The string form is the account name only, so two sources of different types can give the
		// same string.
		return accountName;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_SOURCE;
	}

	@Override
	public void razVariable()
	{
		accountName = "";
		accountType = "";
	}
}
