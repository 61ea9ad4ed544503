package fr.pcsoft.wdjava.framework.ihm;

import android.widget.ArrayAdapter;

import fr.pcsoft.wdjava.framework.ihm.zr.ModeleBase;

import java.util.Comparator;

/**
 * Modèle de données bassé sur un ArrayAdapter
 * 
 */
class ModeleAdapter extends ModeleBase
{
	/**
	 * Référence sur la zone répétée associée à ce modèle.
	 */
	final WDZoneRepetee zoneRepetee;
	/**
	 * Le modèle interne (tableau)
	 */
	private final ArrayAdapter<ElementModele> adapter;

	ModeleAdapter(final WDZoneRepetee _zoneRepetee)
	{
		super();

		zoneRepetee = _zoneRepetee;
		// on va chercher l'adapter interne à la zone répétée
		adapter = _zoneRepetee.creerModeleInterne();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void add(Object _object)
	{
		insertItem(_object, adapter.getCount());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void insertItem(Object _object, int _position)
	{
		int position = zoneRepetee.convertirIndiceModeleVersVue(_position);
		// si l'utilisateur est en train d'éditer et que l'index est inférieur
		// ou égal au numéro de la cellule en cours d'édition
		if (zoneRepetee.isEnEdition()
			&& (zoneRepetee.gestionnaireEdition.getIndiceCelluleEnEdition() >= position || zoneRepetee.isHorizontale()))
		{
			// on termine l'édition
			zoneRepetee.gestionnaireEdition.stopEdition();
		}
		// on insère l'objet
		adapter.insert((ElementModele) _object, _position);
		if (zoneRepetee.cache != null && zoneRepetee.isUpdateCacheOnDataSetChanged())
		{
			zoneRepetee.cache.onItemInserted(position);
		}		
		// RAS, on met à jour l'item sélectionné
		zoneRepetee.majSelectionApresInsertion(position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sort(Comparator _comparator)
	{
		adapter.sort(_comparator);
		if (zoneRepetee.cache != null && zoneRepetee.isUpdateCacheOnDataSetChanged())
		{
			zoneRepetee.cache.invalidateCaches();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyRangeChanged(int _firstIndex, int _lastIndex)
	{
		adapter.notifyDataSetChanged();
		if (zoneRepetee.cache != null && zoneRepetee.isUpdateCacheOnDataSetChanged())
		{
			zoneRepetee.cache.onRangeChanged(_firstIndex, _lastIndex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCount()
	{
		return adapter.getCount();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem(int _position)
	{
		return adapter.getItem(_position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void replaceItem(Object _element, int _position, boolean _doRefresh)
	{
		// désactive la notification si aucun rafraîchissement n'est demandé
		if (!_doRefresh)
		{
			adapter.setNotifyOnChange(false);
		}

		try
		{
			adapter.insert((ElementModele) _element, _position);
			ElementModele element = adapter.getItem(_position + 1);
			if (element != null)
			{
				adapter.remove(element);
			}
			if (zoneRepetee.cache != null && zoneRepetee.isUpdateCacheOnDataSetChanged())
			{
				zoneRepetee.cache.onItemChanged(zoneRepetee.convertirIndiceModeleVersVue(_position));
			}

		}
		finally
		{
			if (!_doRefresh)
			{
				adapter.setNotifyOnChange(true);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeItem(int _position)
	{
		// on convertit l'indice du modèle en indice de vue
		int index = zoneRepetee.convertirIndiceModeleVersVue(_position);

		// si l'utilisateur est en train d'éditer et que l'index est inférieur
		// ou égal au numéro de la cellule en cours d'édition
		if (zoneRepetee.isEnEdition()
			&& (zoneRepetee.gestionnaireEdition.getIndiceCelluleEnEdition() >= index || zoneRepetee.isHorizontale()))
		{
			// on termine l'édition
			zoneRepetee.gestionnaireEdition.stopEdition();
		}
		// on supprime l'objet
		adapter.remove(adapter.getItem(_position));
		if (zoneRepetee.cache != null && zoneRepetee.isUpdateCacheOnDataSetChanged())
		{
			zoneRepetee.cache.onItemRemoved(index);
		}
		// et on met à jour l'item sélectionné
		zoneRepetee.majSelectionApresSuppression(index);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release()
	{
		// RAS
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear()
	{
		if (zoneRepetee.isEnEdition())
		{
			// on termine l'édition
			zoneRepetee.gestionnaireEdition.stopEdition();				
		}
		super.clear();
		adapter.clear();
		if (zoneRepetee.cache != null && zoneRepetee.isUpdateCacheOnDataSetChanged())
		{
			zoneRepetee.cache.clear();
		}
		zoneRepetee.etatAffichage.reinitialiser();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getModel()
	{
		return adapter;
	}
}
