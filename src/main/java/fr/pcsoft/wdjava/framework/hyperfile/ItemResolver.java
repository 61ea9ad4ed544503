package fr.pcsoft.wdjava.framework.hyperfile;

public interface ItemResolver extends Resolver {

	/**
	 * permet de récupérer l'item localisé par l'information passée en paramètre.
	 * 
	 * @param <T>
	 *            le type d'item à récupérer.
	 * @param elementPath
	 *            le chemin de l'item recherché.
	 * @return l'item trouvé par la recherche.
	 */
	public abstract <T extends Item> T findItem(String elementPath);

	public abstract <T extends Item> T findItemByName(String elementName);

}
