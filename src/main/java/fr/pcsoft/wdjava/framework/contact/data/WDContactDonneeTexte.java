/*
 * Text-valued contact data: a subclass passes parallel arrays of properties and provider columns,
 * and one string per column is kept in valeurs. Properties in that array are read and written here
 * by index, others fall through to WDContactBase; insert and update builders receive every column
 * with its current string. Index 0 is the main value behind getValeur, setValeur and getString.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.CursorUtils;

/**
 * Donnée typée d'un contact faite de textes : une propriété par colonne ; la première est la valeur de la donnée.
 */
abstract class WDContactDonneeTexte extends WDContactBase
{
	/**
	 * proprietes, colonnes and valeurs are parallel: entry i of each describes the same field.
	 */
	private final EWDPropriete[] proprietes;
	private final String[] colonnes;
	private String[] valeurs;
	private final EWDPropriete[] tabProp;

	WDContactDonneeTexte(EWDPropriete[] _proprietes, String[] _colonnes)
	{
		// A new item starts at type 1, not passed through normalizeType, with every value empty.
		typeDonnee = 1;
		proprietes = _proprietes;
		colonnes = _colonnes;
		valeurs = new String[_colonnes.length];
		java.util.Arrays.fill(valeurs, "");
		tabProp = listeProprietes(_proprietes);
	}

	WDContactDonneeTexte(Cursor _cursor, EWDPropriete[] _proprietes, String[] _colonnes)
	{
		super(_cursor);
		proprietes = _proprietes;
		colonnes = _colonnes;
		valeurs = new String[_colonnes.length];
		for (int i = 0; i < _colonnes.length; i++)
		{
			valeurs[i] = CursorUtils.getString(_cursor, _colonnes[i]);
		}
		tabProp = listeProprietes(_proprietes);
	}

	private static EWDPropriete[] listeProprietes(EWDPropriete[] _proprietes)
	{
		// TYPE and ETIQUETTE first, then the subclass properties; a postal address gives 2 + 5 = 7
		// entries.
		EWDPropriete[] tab = new EWDPropriete[_proprietes.length + 2];
		tab[0] = EWDPropriete.PROP_TYPE;
		tab[1] = EWDPropriete.PROP_ETIQUETTE;
		System.arraycopy(_proprietes, 0, tab, 2, _proprietes.length);
		return tab;
	}

	private int indexOf(EWDPropriete _id)
	{
		for (int i = 0; i < proprietes.length; i++)
		{
			if (proprietes[i] == _id)
			{
				return i;
			}
		}
		// -1 means the property is not one of the text fields, so callers fall back to the parent.
		return -1;
	}

	private void setTexte(int _index, String _valeur)
	{
		if (!valeurs[_index].equals(_valeur))
		{
			valeurs[_index] = _valeur;
			modifie = true;
		}
	}

	@Override
	protected void copyFrom(WDContactBase _other)
	{
		super.copyFrom(_other);
		// _other must be a WDContactDonneeTexte holding at least as many values, or the cast or
		// the copy throws.
		System.arraycopy(((WDContactDonneeTexte) _other).valeurs, 0, valeurs, 0, valeurs.length);
	}

	@Override
	public ContentProviderOperation.Builder buildInsertOperation(long _idContact)
	{
		ContentProviderOperation.Builder builder = super.buildInsertOperation(_idContact);
		for (int i = 0; i < colonnes.length; i++)
		{
			builder.withValue(colonnes[i], valeurs[i]);
		}
		return builder;
	}

	@Override
	public ContentProviderOperation.Builder buildUpdateOperation()
	{
		ContentProviderOperation.Builder builder = super.buildUpdateOperation();
		for (int i = 0; builder != null && i < colonnes.length; i++)
		{
			builder.withValue(colonnes[i], valeurs[i]);
		}
		return builder;
	}

	@Override
	public void setValeur(WDObjet _valeur)
	{
		// A value accepted by checkType is copied whole, type, label and texts; anything else
		// becomes the text at index 0.
		Object autre = _valeur.checkType(getClass());
		if (autre != null)
		{
			copyFrom((WDContactBase) autre);
		}
		else
		{
			setTexte(0, _valeur.getString());
		}
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaine(valeurs[0]);
	}

	@Override
	public void setProp(EWDPropriete _id, WDObjet _objet)
	{
		int index = indexOf(_id);
		if (index >= 0)
		{
			setTexte(index, _objet.getString());
			return;
		}
		super.setProp(_id, _objet);
	}

	@Override
	public WDObjet getProp(EWDPropriete _id)
	{
		int index = indexOf(_id);
		return (index >= 0) ? new WDChaine(valeurs[index]) : super.getProp(_id);
	}

	@Override
	public EWDPropriete[] getTabProprieteDINO()
	{
		return tabProp;
	}

	@Override
	public WDObjet getClone()
	{
		WDContactDonneeTexte copie = (WDContactDonneeTexte) super.getClone();
		// The copy gets its own array, so later edits on either object leave the other's values
		// alone.
		copie.valeurs = valeurs.clone();
		return copie;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		java.util.Arrays.fill(valeurs, "");
	}
}
