/*
 * Abstract DataSetObserver that exposes a list of labels read from another control's model.
 * Subclasses give the count and the labels and subscribe to the model. Every change or
 * invalidation notice runs the single listener.
 */
package fr.pcsoft.wdjava.framework.ihm.graphique;

import android.database.DataSetObserver;

/**
 * Liste de valeurs (libellés) lue dans le modèle d'un autre champ, par exemple les valeurs d'un attribut de
 * zone répétée : les implémentations donnent le nombre de valeurs et chaque libellé, et s'abonnent aux
 * changements du modèle ; l'écouteur de la liste est prévenu à chaque changement.
 */
public abstract class ListeValeursObserver extends DataSetObserver
{
	/**
	 * Only one listener is kept; setting a new one replaces the previous one.
	 */
	private Runnable m_ecouteur = null;

	public abstract String getLibelle(int nPosition);

	public abstract int getNombre();

	/** Ecouteur prévenu quand les valeurs changent. */
	public void setEcouteur(Runnable ecouteur)
	{
		m_ecouteur = ecouteur;
	}

	@Override
	public void onChanged()
	{
		if (m_ecouteur != null)
		{
			m_ecouteur.run();
		}
	}

	@Override
	public void onInvalidated()
	{
		// An invalidated model is handled like a change, so the listener runs in that case too.
		onChanged();
	}

	/** La liste n'est plus utilisée : elle se désabonne (dans les implémentations) et oublie son écouteur. */
	public void dispose()
	{
		// After this call, any notice that still arrives is ignored because the listener is null.
		m_ecouteur = null;
	}
}
