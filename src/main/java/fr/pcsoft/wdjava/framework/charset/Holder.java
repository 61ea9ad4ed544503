/*
 * Holds one mutable value of type T, written by set and read back by get; it is null until set is
 * called.
 */
package fr.pcsoft.wdjava.framework.charset;

/**
 * Conteneur d'une valeur rendue par une méthode en plus de son résultat.
 */
public final class Holder<T>
{
	private T valeur;

	public Holder()
	{
	}

	public T get()
	{
		return valeur;
	}

	public void set(T valeur)
	{
		this.valeur = valeur;
	}
}
