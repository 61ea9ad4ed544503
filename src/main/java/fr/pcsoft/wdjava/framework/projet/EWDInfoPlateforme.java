/*
 * Lists the screen and bar measurements a project can give about the device its windows were laid
 * out for.
 */
package fr.pcsoft.wdjava.framework.projet;

/**
 * Informations sur la plate-forme cible pour laquelle le projet a été conçu (WDProjet.getInfoPlateforme).
 */
public enum EWDInfoPlateforme
{
	LARGEUR_ECRAN,
	HAUTEUR_ECRAN,
	DPI_ECRAN,
	HAUTEUR_BARRE_SYSTEME,
	HAUTEUR_BARRE_BAS,
	HAUTEUR_ACTION_BAR,
	HAUTEUR_BARRE_TITRE
}
