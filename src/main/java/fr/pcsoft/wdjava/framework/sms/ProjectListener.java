/*
 * Project listener registered by the SMS code. It only reacts to project closing, by closing the
 * open message cursor. The title and memory events are ignored.
 */
package fr.pcsoft.wdjava.framework.sms;

/**
 * Ferme le curseur des messages à la fermeture du projet.
 */
final class ProjectListener implements fr.pcsoft.wdjava.framework.projet.ProjectListener
{
	@Override
	public void onChangementTitre(String titre)
	{
	}

	@Override
	public void onFermetureProjet()
	{
		SmsManager.closeCursor();
	}

	@Override
	public void onLowMemory()
	{
	}
}
