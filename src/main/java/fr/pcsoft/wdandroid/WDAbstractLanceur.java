/*
 * Runs as the application's first Android activity. It may show a start screen built in code from
 * an IWDSplashScreen, then posts the project start to the main thread's Handler. onCreate draws
 * the screen and queues demarrerProjet, which calls the subclass's init and run in that order and
 * then finishes the launcher. The start screen's class is found by name in the concrete launcher's
 * package and created by reflection.
 */
package fr.pcsoft.wdandroid;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdandroid.handler.HandlerProvider;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.IWDDegrade;

/**
 * Activité de lancement de l'application : elle affiche l'écran de démarrage, puis initialise le projet
 * (init) et ouvre sa première fenêtre (run) avant de se terminer.<br>
 * L'écran de démarrage est décrit par la classe WDSplashScreenGen du paquetage du lanceur, si elle existe.
 */
public abstract class WDAbstractLanceur extends Activity
{
	/** Nom de la classe qui décrit l'écran de démarrage, dans le paquetage du lanceur. */
	private static final String CLASSE_ECRAN_DEMARRAGE = "WDSplashScreenGen";

	/** Initialisation du projet. */
	public abstract void init();

	/** Lancement du projet : ouverture de sa première fenêtre. */
	public abstract void run();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The holder points at the launcher from its creation, before any project code runs.
		ActivityHolder.setActivity(this);
		IWDSplashScreen ecran = getEcranDemarrage();
		if (ecran != null)
		{
			// Without a start screen description, the activity sets no content view of its own.
			setContentView(creerVueEcranDemarrage(ecran));
		}
		// Le projet démarre après l'affichage de l'écran de démarrage
		HandlerProvider.getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				demarrerProjet();
			}
		});
	}

	/** Initialise puis lance le projet ; le lanceur se termine ensuite. */
	private void demarrerProjet()
	{
		// The posted task runs later on the main thread. If the activity is already finishing by
		// then, the project is not started at all.
		if (isFinishing())
		{
			return;
		}
		// This is set again just before init, so the holder refers to this activity while init and
		// run execute.
		ActivityHolder.setActivity(this);
		init();
		run();
		// finish comes after run, so the first window is opened before the launcher goes away.
		finish();
	}

	/** Description de l'écran de démarrage du projet, null s'il n'y en a pas. */
	private IWDSplashScreen getEcranDemarrage()
	{
		Package paquetage = getClass().getPackage();
		// The lookup uses the concrete subclass's package: a launcher in com.exemple.app looks for
		// com.exemple.app.WDSplashScreenGen, and with no package the bare name is used.
		String strClasse = (paquetage != null ? paquetage.getName() + "." : "") + CLASSE_ECRAN_DEMARRAGE;
		try
		{
			// The class needs a no-argument constructor, and the instance is cast to
			// IWDSplashScreen.
			return (IWDSplashScreen) Class.forName(strClasse).getDeclaredConstructor().newInstance();
		}
		catch (ClassNotFoundException e)
		{
			// A missing class only means there is no start screen.
			return null;
		}
		catch (ReflectiveOperationException e)
		{
			// A class that exists but cannot be instantiated stops the launch, with the class name
			// as the message.
			throw new IllegalStateException(strClasse, e);
		}
	}

	/** Vue de l'écran de démarrage : fond, logo, nom, version, animation et message de chargement. */
	private View creerVueEcranDemarrage(IWDSplashScreen ecran)
	{
		LinearLayout vue = new LinearLayout(this);
		vue.setOrientation(LinearLayout.VERTICAL);
		vue.setGravity(Gravity.CENTER);
		IWDDegrade degrade = ecran.getFondDegrade();
		// The background is chosen in this order: image resource, then gradient, then plain
		// colour.
		if (ecran.getIdImageFond() != 0)
		{
			vue.setBackgroundResource(ecran.getIdImageFond());
		}
		else if (degrade != null)
		{
			vue.setBackground(degrade.creerDrawable());
		}
		else
		{
			// OR with Color.BLACK (0xFF000000) forces full opacity, so 0x336699 becomes
			// 0xFF336699.
			vue.setBackgroundColor(Color.BLACK | ecran.getCouleurFond());
		}
		// The same opacity rule applies to the three texts.
		int nCouleurLibelle = Color.BLACK | ecran.getCouleurLibelle();
		if (ecran.getIdLogo() != 0)
		{
			ImageView logo = new ImageView(this);
			logo.setImageResource(ecran.getIdLogo());
			vue.addView(logo);
		}
		// Children stack top to bottom in call order: logo, name (22), version (14), animation,
		// message (14). Each text is left out when its id is 0.
		ajouterTexte(vue, ecran.getIdNomApplication(), nCouleurLibelle, 22);
		ajouterTexte(vue, ecran.getIdInfoVersion(), nCouleurLibelle, 14);
		if (ecran.isAvecAnimationChargement())
		{
			ProgressBar animation = new ProgressBar(this);
			animation.setIndeterminate(true);
			vue.addView(animation);
		}
		ajouterTexte(vue, ecran.getIdMessageChargement(), nCouleurLibelle, 14);
		vue.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return vue;
	}

	private void ajouterTexte(LinearLayout vue, int nIdTexte, int nCouleur, int nTaille)
	{
		if (nIdTexte == 0)
		{
			return;
		}
		TextView texte = new TextView(this);
		// setText with an int takes a string resource id, and setTextSize takes the size in scaled
		// pixels.
		texte.setText(nIdTexte);
		texte.setTextColor(nCouleur);
		texte.setTextSize(nTaille);
		texte.setGravity(Gravity.CENTER);
		vue.addView(texte);
	}
}
