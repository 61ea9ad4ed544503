/*
 * A maximised 320 x 480 test window whose controls come from a consumer passed by each test.
 * ouvrir creates a project, stores the window in the static instance and starts WDActiviteFenetre,
 * which hands that instance to WDActivite. The activity then initialises the window: the design
 * size is set, the consumer places its controls, and terminerInitialisation runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import fr.pcsoft.wdjava.framework.ihm.activite.WDActivite;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.function.Consumer;

/**
 * Fenêtre maximisée de 320 x 480 dont les tests donnent les champs (contenu), ouverte par son activité comme
 * les fenêtres générées, dans un projet sans fenêtre.
 */
public class FenetreDeTest extends WDFenetre
{
	/**
	 * Shared between ouvrir and WDActiviteFenetre.getFenetre; each call to ouvrir replaces it.
	 */
	static FenetreDeTest instance = null;
	private final Consumer<FenetreDeTest> m_contenu;

	private FenetreDeTest(Consumer<FenetreDeTest> contenu)
	{
		m_contenu = contenu;
	}

	/**
	 * Always maximised, so the window fills the screen and anchoring has room to grow.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	/**
	 * The design size must be known and the controls placed before terminerInitialisation, which
	 * comes last.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setNom("FEN_Test");
		setTailleInitiale(320, 480);
		m_contenu.accept(this);
		terminerInitialisation();
	}

	/** Place un champ de la fenêtre et l'ajoute sous son nom. */
	public <T extends ButtonControl> T placer(String strNom, T champ, int x, int y, int nLargeur, int nHauteur)
	{
		// The window is set first, then the name, design position and size; ajouter then registers
		// the control under its name.
		champ.setFenetre(this);
		champ.setNom(strNom);
		champ.setPositionInitiale(x, y);
		champ.setTailleInitiale(nLargeur, nHauteur);
		ajouter(strNom, champ);
		return champ;
	}

	/** Ouvre la fenêtre ; rend son activité affichée. */
	public static ActivityController<WDActiviteFenetre> ouvrir(Consumer<FenetreDeTest> contenu)
	{
		// Each opening creates a new project, so every test starts with its own.
		new WDProjet()
		{
		};
		// The instance must be set before the activity is built, because setup reaches getFenetre.
		instance = new FenetreDeTest(contenu);
		ActivityController<WDActiviteFenetre> activite = Robolectric.buildActivity(WDActiviteFenetre.class).setup();
		// Runs the work still waiting on the main looper, so the window is fully laid out when
		// ouvrir returns.
		shadowOf(Looper.getMainLooper()).idle();
		return activite;
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Gives the activity the window stored by ouvrir.
			return instance;
		}
	}
}
