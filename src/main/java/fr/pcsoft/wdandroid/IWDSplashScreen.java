/*
 * Values the launcher reads to build its start screen: resource ids for the background, logo and
 * texts, whether to show a loading animation, and two RGB colours that the launcher makes opaque.
 */
package fr.pcsoft.wdandroid;

import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.IWDDegrade;

/**
 * Description de l'écran de démarrage affiché par le lanceur (classe WDSplashScreenGen du projet généré).
 * Un identifiant de ressource 0 indique l'absence de l'élément ; les couleurs sont en RVB sans transparence.
 */
public interface IWDSplashScreen
{
	int getIdImageFond();

	int getIdNomApplication();

	int getIdInfoVersion();

	int getIdLogo();

	boolean isAvecAnimationChargement();

	int getIdMessageChargement();

	int getCouleurLibelle();

	int getCouleurFond();

	/** Dégradé du fond, null s'il n'y en a pas. */
	IWDDegrade getFondDegrade();
}
