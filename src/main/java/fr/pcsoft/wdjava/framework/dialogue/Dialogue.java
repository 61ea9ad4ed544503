package fr.pcsoft.wdjava.framework.dialogue;

/**
 * Dialogue créé par une fabrique de dialogues (ouverture, enregistrement, copie de fichier, fenêtre).
 */
public interface Dialogue
{
}
