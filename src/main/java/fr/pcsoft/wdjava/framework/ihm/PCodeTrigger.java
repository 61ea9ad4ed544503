/*
 * Holds one reference, fixed at construction, to the repeated zone whose processes are to be run
 * again.
 */
package fr.pcsoft.wdjava.framework.ihm;

/**
 * Déclencheur des traitements d'une zone répétée (ReapplyPCodeRunnable les relance).
 */
class PCodeTrigger
{
	final WDZoneRepetee zoneRepetee;

	PCodeTrigger(WDZoneRepetee zoneRepetee)
	{
		this.zoneRepetee = zoneRepetee;
	}
}
