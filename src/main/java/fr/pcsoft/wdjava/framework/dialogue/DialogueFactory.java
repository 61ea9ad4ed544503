/*
 * Abstract factory whose implementations build open, save, window and file-copy dialogues, all
 * handed back through the Dialogue interface.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import fr.pcsoft.wdjava.framework.ihm.UIWindow;

import java.io.File;

/**
 * Fabrique des dialogues de sélection et de copie de fichier.
 */
public abstract class DialogueFactory
{
	public abstract Dialogue createOpenDialogue(String message, String chemin, String defaut, String bouton1,
		String bouton2, int defaultResult);

	public abstract Dialogue createSaveDialogue(String message, String chemin, String defaut, String bouton1,
		String bouton2, int defaultResult);

	public abstract Dialogue createWindowDialogue(UIWindow fenetre, String automation, String titre, String bouton1,
		String bouton2);

	/**
	 * Unlike the open and save builders, this one takes File objects rather than path strings.
	 */
	public abstract Dialogue createCopyDialogue(File sourceFile, File destinationFile);
}
