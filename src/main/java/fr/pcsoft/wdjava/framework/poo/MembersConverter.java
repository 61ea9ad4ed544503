package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.ihm.binding.BindingTarget;

public interface MembersConverter extends ValueContainer, BindingTarget {
	/**
	 * INTERNE<br>
	 * Conversion des membres d'une structure en chaîne de caractères.<br>
	 * 
	 * 
	 * @param tableau Membres à convertir
	 * @return Chaîne convertie
	 */
	 String membresVersChaine( String tableau );

	/**
	 * INTERNE<br>
	 * Conversion d'une chaîne de caractères en chaîne de membres de structure.<br>
	 * 
	 * @param chaines Chaîne à convertir en membres.
	 */
	 void chaineVersMembre( final String[] chaines);

	/**
	 * INTERNE<br>
	 * Retourne la taille nécessaire pour stocker les membres de la structure.<br>
	 * 
	 * @return taille nécessaire pour stocker les membres de la structure
	 */
	 int getSizeOf();
}
