/*
 * Represents the language's Null value, optionally labelled with the name of what produced no
 * value. It reports itself both void and null, and each conversion yields a neutral result.
 */
package fr.pcsoft.wdjava.framework;

/**
 * Absence de valeur (Null du langage) ; porte eventuellement le nom de ce qui n'a pas rendu de valeur.
 */
public class WDVoid extends WDObjet
{
	private final String m_strNom;

	public WDVoid(String nom)
	{
		// A null name is stored as an empty string, so getNom never returns null.
		m_strNom = nom == null ? "" : nom;
	}

	public String getNom()
	{
		return m_strNom;
	}

	@Override
	public int getTypeVar()
	{
		return TYPE_VOID;
	}

	@Override
	public boolean isVoid()
	{
		return true;
	}

	@Override
	public boolean isValeurNull()
	{
		return true;
	}

	@Override
	public boolean isNumerique()
	{
		return false;
	}

	@Override
	public boolean isChaine()
	{
		return false;
	}

	/** Null vaut la chaine vide, 0 et Faux. */
	@Override
	public String getString()
	{
		return "";
	}

	@Override
	public double getDouble()
	{
		return 0;
	}

	@Override
	public boolean getBoolean()
	{
		return false;
	}
}
