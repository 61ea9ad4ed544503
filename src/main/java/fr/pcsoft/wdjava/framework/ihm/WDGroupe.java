/*
 * Groups buttons under one name and gives them no view of their own. Fields register themselves
 * through ajouterChamp, once each. setVisible and setEtat first update the group itself, then pass
 * the same value to every member in registration order.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.ArrayList;
import java.util.List;

/**
 * Groupe de champs : un nom et des champs (ceux qui ont appelé setGroupe). Il n'a pas de vue ;
 * sa visibilité et son état s'appliquent à ses champs.
 */
public class WDGroupe extends ButtonControl
{
	private final List<ButtonControl> m_champs = new ArrayList<ButtonControl>();

	/** Initialisation du groupe par la fenêtre : son nom. */
	public void init(String strNom)
	{
		setNom(strNom);
	}

	void ajouterChamp(ButtonControl champ)
	{
		// A field registered twice is kept once, so propagation never reaches it twice.
		if (!m_champs.contains(champ))
		{
			m_champs.add(champ);
		}
	}

	public List<ButtonControl> getChamps()
	{
		return m_champs;
	}

	@Override
	public void setVisible(boolean bVisible)
	{
		super.setVisible(bVisible);
		for (ButtonControl champ : m_champs)
		{
			champ.setVisible(bVisible);
		}
	}

	@Override
	public void setEtat(int nEtat)
	{
		super.setEtat(nEtat);
		for (ButtonControl champ : m_champs)
		{
			champ.setEtat(nEtat);
		}
	}
}
