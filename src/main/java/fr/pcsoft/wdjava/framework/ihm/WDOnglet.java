/*
 * Tab control whose tabs live in a ModeleDonneesOnglet. The index is 0-based internally, while the
 * value and the view use different numbering: the value is 1-based, and view positions count only
 * visible tabs. setValeur changes the tab from code and moves the view without running the change
 * code. A user change reaches onVoletSelectionne, which records the new tab and dispatches an
 * OngletRefreshTask through UiThreadDispatcher. The tab panels must be created before the pager
 * container, which creerVue ensures.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.onglet.OngletPagerContainer;
import fr.pcsoft.wdjava.framework.ihm.thread.UiThreadDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Champ onglet : des volets (WDVoletOnglet) dont un seul est affiché, sous la barre des libellés des volets
 * (OngletPagerContainer). Toucher le libellé d'un autre volet (ou balayer, quand c'est permis) l'affiche.
 * <p>
 * La valeur du champ est le numéro (base 1) du volet affiché ; le changement de volet lance le traitement
 * changementOnglet (pcode 17) de l'onglet puis celui de son conteneur.
 */
public class WDOnglet extends ButtonControl implements VoletProvider
{
	/** Pcode du changement de volet. */
	public static final int PCODE_CHANGEMENT_ONGLET = 17;
	/** Options : balayage pour changer de volet, barre de libellés fixe (sinon bande défilante). */
	public static final int OPTION_BALAYAGE = 1;
	public static final int OPTION_BARRE_LIBELLES = 2;

	private final ModeleDonneesOnglet m_modele = new ModeleDonneesOnglet();
	/**
	 * Fields of all tabs, keyed by upper-cased name, so getChamp ignores case.
	 */
	private final Map<String, ButtonControl> m_champs = new LinkedHashMap<String, ButtonControl>();
	/** Conteneur de l'onglet (le volet d'un autre onglet), prévenu du changement de volet. */
	ChampContainer conteneur = null;
	/** Vrai tant qu'un changement de volet ne doit pas lancer le traitement de changement (TabChangeListener). */
	boolean ignorerChangementOnglet = false;
	private boolean m_bModifie = false;
	private int m_nVoletCourant = 0;
	/**
	 * By default only swiping is enabled; the fixed label bar option is off.
	 */
	private int m_nOptions = OPTION_BALAYAGE;
	private int m_nHauteurEntete = 32;
	private int m_nPositionImage = 0;
	private String m_strImageFond = "";
	private OngletPagerContainer m_vueOnglet = null;

	// ---------------------------------------------------------------- description

	/** Ajoute un volet (dans l'ordre des volets). */
	public void ajouterVolet(WDVoletOnglet volet)
	{
		volet.setOnglet(this);
		// The index given is the count before adding, so each tab's index equals its position in
		// the list. The listener is notified afterwards, so it sees the tab already added.
		volet.setIndice(m_modele.getNbVolets());
		m_modele.volets.add(volet);
		m_modele.notifier();
	}

	/** Un champ d'un volet de l'onglet (ajouté par le volet). */
	@Override
	public void ajouter(String strNom, ButtonControl champ)
	{
		m_champs.put(strNom.toUpperCase(Locale.ROOT), champ);
	}

	/** Champ d'un volet de l'onglet, par son nom. */
	public ButtonControl getChamp(String strNom)
	{
		return m_champs.get(strNom.toUpperCase(Locale.ROOT));
	}

	public VoletInterface getVoletFromChamp(ChampBase champ)
	{
		// Returns the first tab whose field list contains the field, or null when no tab does.
		for (WDVoletOnglet volet : m_modele.volets)
		{
			if (volet.getChamps().contains(champ))
			{
				return volet;
			}
		}
		return null;
	}

	public void setConteneur(ChampContainer conteneurOnglet)
	{
		conteneur = conteneurOnglet;
	}

	public void setOptions(int nOptions)
	{
		m_nOptions = nOptions;
	}

	public int getOptions()
	{
		return m_nOptions;
	}

	/** Hauteur de la barre des libellés, en pixels de conception. */
	public void setHauteurEntete(int nHauteur)
	{
		m_nHauteurEntete = nHauteur;
	}

	public int getHauteurEntete()
	{
		return m_nHauteurEntete;
	}

	/** Position de l'image d'un volet par rapport à son libellé (0 dessus, 8192 dessous, 16384 à gauche, 32768 à droite). */
	public void setPositionImage(int nPosition)
	{
		m_nPositionImage = nPosition;
	}

	public int getPositionImage()
	{
		return m_nPositionImage;
	}

	/** Image de fond des libellés des volets. */
	@Override
	public void setImageFond(String strImage)
	{
		m_strImageFond = strImage != null ? strImage : "";
	}

	public String getImageFond()
	{
		return m_strImageFond;
	}

	public ModeleDonneesOnglet getModele()
	{
		return m_modele;
	}

	public void setModifie(boolean bModifie)
	{
		m_bModifie = bModifie;
	}

	public boolean isModifie()
	{
		return m_bModifie;
	}

	// ---------------------------------------------------------------- volet affiché

	/** Valeur de l'onglet : le numéro (base 1) du volet affiché. */
	@Override
	public WDObjet getValeur()
	{
		return new WDEntier(m_nVoletCourant + 1);
	}

	/** Affiche le volet numéro n (base 1) s'il est visible. */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// Converts the 1-based value to an index; for example, 2 selects index 1. Out-of-range or
		// invisible tabs are ignored without error.
		int nVolet = valeur.getInt() - 1;
		if (nVolet < 0 || nVolet >= m_modele.getNbVolets() || !m_modele.get(nVolet)._isVisible())
		{
			return;
		}
		m_nVoletCourant = nVolet;
		if (m_vueOnglet != null)
		{
			// The view is told the tab's visible position, not its index, since hidden tabs are
			// not shown.
			m_vueOnglet.afficherVolet(m_modele.convertIndexModelToView(nVolet));
		}
	}

	/** Le volet affiché a changé (position dans les volets visibles) : traitement de changement de volet. */
	public void onVoletSelectionne(int nPositionVue)
	{
		// A position with no visible tab gives -1 and is ignored, as is reselecting the current
		// tab; only a real change dispatches the refresh task.
		int nVolet = m_modele.convertIndexViewToModel(nPositionVue);
		if (nVolet == m_nVoletCourant || nVolet < 0)
		{
			return;
		}
		m_nVoletCourant = nVolet;
		UiThreadDispatcher.dispatch(new OngletRefreshTask(this));
	}

	/** Traitement de changement de volet (redéfini par le code généré). */
	public void changementOnglet()
	{
	}

	@Override
	protected void executerPCode(int nIdPCode)
	{
		if (nIdPCode == PCODE_CHANGEMENT_ONGLET)
		{
			changementOnglet();
		}
		else
		{
			super.executerPCode(nIdPCode);
		}
	}

	// ---------------------------------------------------------------- vue

	@Override
	protected View creerVue(Context ctx)
	{
		for (WDVoletOnglet volet : m_modele.volets)
		{
			// Panels are created first so that the container built next can show them.
			volet.creerPanneau(ctx);
		}
		m_vueOnglet = new OngletPagerContainer(this, ctx);
		// The tab recorded before the view existed (for example through setValeur) is the one
		// shown on creation.
		m_vueOnglet.afficherVolet(m_modele.convertIndexModelToView(m_nVoletCourant));
		return initialiserVue(m_vueOnglet);
	}

	@Override
	public void libererVue()
	{
		super.libererVue();
		m_vueOnglet = null;
		// The panels are released with the container, so a later creerVue builds them again.
		for (WDVoletOnglet volet : m_modele.volets)
		{
			volet.libererPanneau();
		}
	}

	/** Hauteur en pixels de la barre des libellés. */
	public int getHauteurEntetePixels(Context ctx)
	{
		return convertirDimension(ctx, m_nHauteurEntete);
	}

	/** Taille en pixels d'une dimension de conception (pour les champs des volets). */
	int convertirDimensionVolet(Context ctx, int nDimension)
	{
		return convertirDimension(ctx, nDimension);
	}

	/**
	 * Les volets de l'onglet. La vue ne montre que les volets visibles : une position de la vue est convertie
	 * en indice de volet et inversement.
	 */
	public static class ModeleDonneesOnglet
	{
		/** Ecouteur des changements de la liste des volets (ajout, volet rendu visible ou invisible). */
		public interface IModelListener
		{
			public void onDataSetChanged();
		}

		final List<WDVoletOnglet> volets = new ArrayList<WDVoletOnglet>();
		private IModelListener m_ecouteur = null;

		public void setListener(IModelListener ecouteur)
		{
			m_ecouteur = ecouteur;
		}

		void notifier()
		{
			if (m_ecouteur != null)
			{
				m_ecouteur.onDataSetChanged();
			}
		}

		public int getNbVolets()
		{
			return volets.size();
		}

		public WDVoletOnglet get(int nIndice)
		{
			return volets.get(nIndice);
		}

		public int getNbVoletsVisibles()
		{
			int n = 0;
			for (WDVoletOnglet volet : volets)
			{
				n += volet._isVisible() ? 1 : 0;
			}
			return n;
		}

		/** Position dans la vue du volet d'indice nIndice, -1 s'il est invisible. */
		public int convertIndexModelToView(int nIndice)
		{
			// With visibility [visible, hidden, visible], index 2 gives position 1 and index 1
			// gives -1.
			if (nIndice < 0 || nIndice >= volets.size() || !volets.get(nIndice)._isVisible())
			{
				return -1;
			}
			int position = 0;
			for (int i = 0; i < nIndice; i++)
			{
				position += volets.get(i)._isVisible() ? 1 : 0;
			}
			return position;
		}

		/** Indice du volet affiché à la position nPosition de la vue, -1 s'il n'y en a pas. */
		public int convertIndexViewToModel(int nPosition)
		{
			int position = -1;
			for (int i = 0; i < volets.size(); i++)
			{
				// The counter is incremented only for visible tabs, so with [visible, hidden,
				// visible], position 1 returns index 2 and position 2 returns -1.
				if (volets.get(i)._isVisible() && ++position == nPosition)
				{
					return i;
				}
			}
			return -1;
		}
	}
}
