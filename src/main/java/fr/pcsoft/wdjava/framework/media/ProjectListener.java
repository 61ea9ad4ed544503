/*
 * Project listener that calls the controller's stopRecording when the project closes and ignores
 * title changes and low-memory notices.
 */
package fr.pcsoft.wdjava.framework.media;

/**
 * Libère l'appareil photo (et l'enregistrement vidéo en cours) à la fermeture du projet.
 */
final class ProjectListener implements fr.pcsoft.wdjava.framework.projet.ProjectListener
{
	final CameraController owner;

	ProjectListener(final CameraController _owner)
	{
		owner = _owner;
	}

	@Override
	public void onChangementTitre(String titre)
	{
	}

	@Override
	public void onFermetureProjet()
	{
		owner.stopRecording();
	}

	@Override
	public void onLowMemory()
	{
	}
}
