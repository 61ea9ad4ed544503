/*
 * Two-value enum with no fields or methods; callers pick the opening mode by constant.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Mode d'ouverture d'une fenêtre : fille (OuvreFille, la fenêtre en cours reste ouverte) ou Utilise (les fenêtres
 * ouvertes sont fermées).
 */
enum ModeOuvertureFenetre
{
	FILLE,
	UTILISE
}
