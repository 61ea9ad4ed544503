/*
 * Holds a postal address as WL properties: TYPE as an int, and the six text properties in an array
 * indexed by their position in TAB_PROP_ADRESSE. getProp and setProp route TYPE to the int and the
 * others through indexOf, falling back to PropertyHolder for any other property. razVariable
 * resets both, and the Address constructor fills the text slots from an Android geocoder result.
 */
package fr.pcsoft.wdjava.framework.geo;

import android.location.Address;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.poo.PropertyHolder;

/**
 * Adresse postale : RUE, VILLE, REGION, CODEPOSTAL, PAYS, avec un TYPE et une ETIQUETTE.<br>
 * Elle peut être construite à partir d'une adresse trouvée par le Geocoder (GeoHelper).
 */
public class GeoAddress extends PropertyHolder
{
	/**
	 * Order matters: indexOf skips slot 0 (TYPE), so textes[0] is never used and each text
	 * property lives at its position here, e.g. PROP_VILLE at 3.
	 */
	public final static EWDPropriete[] TAB_PROP_ADRESSE = { EWDPropriete.PROP_TYPE, EWDPropriete.PROP_ETIQUETTE,
		EWDPropriete.PROP_RUE, EWDPropriete.PROP_VILLE, EWDPropriete.PROP_REGION, EWDPropriete.PROP_CODEPOSTAL,
		EWDPropriete.PROP_PAYS };

	private int type = 0;
	private String[] textes = new String[TAB_PROP_ADRESSE.length];

	public GeoAddress()
	{
		razVariable();
	}

	/**
	 * Adresse trouvée par le Geocoder : ses lignes forment la rue.
	 */
	public GeoAddress(Address adresse)
	{
		razVariable();
		StringBuilder rue = new StringBuilder();
		for (int i = 0; i <= adresse.getMaxAddressLineIndex(); i++)
		{
			if (i > 0)
			{
				rue.append('\n');
			}
			rue.append(adresse.getAddressLine(i));
		}
		setTexte(EWDPropriete.PROP_RUE, rue.toString());
		setTexte(EWDPropriete.PROP_VILLE, adresse.getLocality());
		setTexte(EWDPropriete.PROP_REGION, adresse.getAdminArea());
		setTexte(EWDPropriete.PROP_CODEPOSTAL, adresse.getPostalCode());
		setTexte(EWDPropriete.PROP_PAYS, adresse.getCountryName());
	}

	private int indexOf(EWDPropriete propriete)
	{
		for (int i = 1; i < TAB_PROP_ADRESSE.length; i++)
		{
			if (TAB_PROP_ADRESSE[i] == propriete)
			{
				return i;
			}
		}
		return -1;
	}

	private void setTexte(EWDPropriete propriete, String texte)
	{
		// Only called with text properties; any other one gives index -1 and the array access
		// throws.
		textes[indexOf(propriete)] = (texte != null) ? texte : "";
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_TYPE)
		{
			return new WDEntier(type);
		}
		int index = indexOf(propriete);
		return (index >= 0) ? new WDChaine(textes[index]) : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_TYPE)
		{
			type = valeur.getInt();
			return;
		}
		int index = indexOf(propriete);
		if (index >= 0)
		{
			textes[index] = valeur.getString();
			return;
		}
		super.setProp(propriete, valeur);
	}

	@Override
	public WDObjet getClone()
	{
		GeoAddress copie = (GeoAddress) super.getClone();
		// The array is copied so the clone and the original do not share their texts.
		copie.textes = textes.clone();
		return copie;
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_ADRESSE;
	}

	@Override
	public void razVariable()
	{
		type = 0;
		java.util.Arrays.fill(textes, "");
	}
}
