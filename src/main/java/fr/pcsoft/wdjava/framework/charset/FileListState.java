package fr.pcsoft.wdjava.framework.charset;

import java.io.File;

// Sert à sauvegarder l'état d'un handle de liste de fichier du système
class FileListState {
	private File[] files=null;// Liste de fichiers à traiter
	private int index=0;// Index courant pour la retour de fichiers
	private boolean enabled=true;// Permet d'indiquer si la liste courante est en cours de traitement ou si on peut intialiser une nouvelle liste

	private static FileListState instance=new FileListState();
	private FileListState() {
	}
	static FileListState getInstance() {
		return instance;
	}
}
