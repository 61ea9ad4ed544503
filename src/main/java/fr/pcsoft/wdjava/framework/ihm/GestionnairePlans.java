/*
 * Window base class that runs plans, anchoring and close notifications through its list of child
 * fields. parcourirElements is the single walk used both for plan changes (with a PlanUpdater) and
 * for anchoring. installerAncrage must be called with the root view; each size change is then
 * posted to ancrer, which computes the width and height deltas that ButtonControl.majGeometrie
 * reads, replaces every element and then notifies the anchoring listeners. Both listener lists are
 * copied before they are notified, so a listener can unregister itself during its callback.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base de la fenêtre (WDFenetre) : ses plans, l'ancrage de ses champs et les écouteurs de sa fermeture.
 * <ul>
 * <li>plans : setPlan(n) rend visibles les champs du plan n (et ceux de plan 0) ; chaque champ est visité par un
 * PlanUpdater qui appelle ButtonControl.majPlan ;</li>
 * <li>ancrage : quand la vue racine de la fenêtre change de taille, l'écart avec la taille de conception est
 * reporté sur les champs ancrés (ButtonControl.majGeometrie), puis les IEcouteurAncrageFenetre sont prévenus ;</li>
 * <li>fermeture : les WindowCloseListener sont prévenus après le code de fermeture (notifierFermeture).</li>
 * </ul>
 */
public abstract class GestionnairePlans extends AbstractElement
{
	/** Ancrage d'un champ (ButtonControl.setAncrage) : le champ suit le bas, sa hauteur, la droite, sa largeur. */
	public static final int ANCRAGE_BAS = 1;
	/**
	 * The values are bit flags combined with |: ANCRAGE_DROITE | ANCRAGE_BAS = 5 moves a field
	 * right and down without resizing it.
	 */
	public static final int ANCRAGE_HAUTEUR = 2;
	public static final int ANCRAGE_DROITE = 4;
	public static final int ANCRAGE_LARGEUR = 8;

	/** Faux pour une fenêtre ouverte dans un onglet d'une autre fenêtre. */
	boolean fenetrePrincipale = true;

	/**
	 * notifierFermeture empties this list, so each registration is notified at most once.
	 */
	private final List<WindowCloseListener> m_ecouteursFermeture = new ArrayList<WindowCloseListener>();
	private final List<IEcouteurAncrageFenetre> m_ecouteursAncrage = new ArrayList<IEcouteurAncrageFenetre>();
	/**
	 * Both deltas stay 0 until ancrer runs, so fields keep their design size until then.
	 */
	private int m_nDeltaLargeur = 0;
	private int m_nDeltaHauteur = 0;
	/**
	 * Reset by installerAncrage and set by ancrer, so it is false between a new root view and its
	 * first anchoring.
	 */
	private boolean m_bAncrageEffectue = false;

	/** Ecouteur de l'ancrage : prévenu chaque fois que les champs ancrés de la fenêtre ont été replacés. */
	public interface IEcouteurAncrageFenetre
	{
		public void onAncrage(WDFenetre fenetre);
	}

	/** Les champs de la fenêtre. */
	public abstract Iterator getLstFils();

	/** Taille en pixels de l'écran d'une dimension de conception. */
	public abstract int convertirDimension(int nDimension);

	// ---------------------------------------------------------------- plans

	@Override
	public void setPlan(int nPlan)
	{
		super.setPlan(nPlan);
		// The plan is stored by the superclass before the fields are visited, so each field sees
		// the new plan.
		parcourirElements(new PlanUpdater(this, nPlan));
	}

	/** Visite chaque champ de la fenêtre (visitElementIhm, puis visitComposant pour un composant). */
	public void parcourirElements(ElementListener visiteur)
	{
		for (Iterator it = getLstFils(); it.hasNext();)
		{
			AbstractElement element = (AbstractElement) it.next();
			visiteur.visitElementIhm(element);
			// Only elements that implement Composant get the second callback.
			if (element instanceof Composant)
			{
				visiteur.visitComposant((Composant) element);
			}
		}
	}

	// ---------------------------------------------------------------- ancrage

	public void ajouterEcouteurAncrageFenetre(IEcouteurAncrageFenetre ecouteur)
	{
		m_ecouteursAncrage.add(ecouteur);
	}

	public void supprimerEcouteurAncrageFenetre(IEcouteurAncrageFenetre ecouteur)
	{
		m_ecouteursAncrage.remove(ecouteur);
	}

	/** Vrai quand les champs ancrés ont été placés pour la taille courante de la fenêtre. */
	public boolean isAncrageEffectue()
	{
		return m_bAncrageEffectue;
	}

	/** Ecart en pixels entre la largeur de la vue racine et la largeur de conception. */
	public int getDeltaLargeurAncrage()
	{
		return m_nDeltaLargeur;
	}

	/** Ecart en pixels entre la hauteur de la vue racine et la hauteur de conception. */
	public int getDeltaHauteurAncrage()
	{
		return m_nDeltaHauteur;
	}

	/** Suit la taille de la vue racine : à chaque changement, les champs ancrés sont replacés. */
	protected void installerAncrage(View racine)
	{
		// Reset so that a new root view starts with no delta and gets anchored on its first
		// layout.
		m_bAncrageEffectue = false;
		m_nDeltaLargeur = 0;
		m_nDeltaHauteur = 0;
		racine.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
		{
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob)
			{
				// Only a size change triggers anchoring once the first pass is done; a view that
				// moves without resizing does not.
				if (r - l != or - ol || b - t != ob - ot || !m_bAncrageEffectue)
				{
					// The size is captured now because the posted runnable runs later.
					final int nLargeur = r - l;
					final int nHauteur = b - t;
					// les champs sont replacés après la mise en page en cours
					v.post(new Runnable()
					{
						public void run()
						{
							ancrer(nLargeur, nHauteur);
						}
					});
				}
			}
		});
	}

	/** Replace les champs ancrés pour une vue racine de nLargeur x nHauteur pixels. */
	public void ancrer(int nLargeur, int nHauteur)
	{
		// Example: a root 1080 px wide with a design width that converts to 960 px gives a width
		// delta of 120.
		m_nDeltaLargeur = nLargeur - convertirDimension(getLargeur());
		m_nDeltaHauteur = nHauteur - convertirDimension(getHauteur());
		// Every element is asked to recompute its geometry, not only the anchored ones; each
		// decides from its own settings.
		parcourirElements(new ElementListener()
		{
			public void visitElementIhm(AbstractElement element)
			{
				element.majGeometrie();
			}

			public void visitComposant(Composant composant)
			{
			}
		});
		// Set before the listeners run, so a listener calling isAncrageEffectue sees true.
		m_bAncrageEffectue = true;
		// A copy is iterated so that a listener can add or remove listeners during onAncrage; the
		// cast assumes this object is a WDFenetre.
		for (IEcouteurAncrageFenetre ecouteur : new ArrayList<IEcouteurAncrageFenetre>(m_ecouteursAncrage))
		{
			ecouteur.onAncrage((WDFenetre) this);
		}
	}

	// ---------------------------------------------------------------- fermeture

	public void ajouterEcouteurFermeture(WindowCloseListener ecouteur)
	{
		m_ecouteursFermeture.add(ecouteur);
	}

	public void supprimerEcouteurFermeture(WindowCloseListener ecouteur)
	{
		m_ecouteursFermeture.remove(ecouteur);
	}

	/** Prévient (une fois) les écouteurs de la fermeture de la fenêtre. */
	protected void notifierFermeture()
	{
		List<WindowCloseListener> ecouteurs = new ArrayList<WindowCloseListener>(m_ecouteursFermeture);
		// The list is emptied before notifying, so a listener added during onFermeture is kept for
		// a later call and not notified in this one.
		m_ecouteursFermeture.clear();
		for (WindowCloseListener ecouteur : ecouteurs)
		{
			ecouteur.onFermeture(this);
		}
	}
}
