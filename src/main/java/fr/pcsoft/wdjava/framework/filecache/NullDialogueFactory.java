/*
 * Implements the dialogue factory so that each of its four creation methods returns null whatever
 * arguments it gets, letting code that needs a factory run without building any open, save, window
 * or copy dialogue.
 */
package fr.pcsoft.wdjava.framework.filecache;

import fr.pcsoft.wdjava.framework.dialogue.Dialogue;
import fr.pcsoft.wdjava.framework.dialogue.DialogueFactory;
import fr.pcsoft.wdjava.framework.ihm.UIWindow;

import java.io.File;

/**
 * Fabrique de dialogues qui ne crée aucun dialogue.
 */
public class NullDialogueFactory extends DialogueFactory {
	@Override
	public Dialogue createOpenDialogue(String message, String chemin, String defaut,
									 String bouton1, String bouton2, int defaultResult) {
		return null;
	}
	
	@Override
	public Dialogue createSaveDialogue(String message, String chemin, String defaut,
									 String bouton1, String bouton2, int defaultResult) {
		return null;
	}
	
	@Override
	public Dialogue createWindowDialogue(UIWindow fenetre, String automation,
									 String titre, String bouton1, String bouton2) {
		return null;
	}
	
	/**
	 * The source and destination files are ignored; null is returned here too.
	 */
	@Override
	public Dialogue createCopyDialogue(File sourceFile, File destinationFile) {
		return null;
	}
	
}
