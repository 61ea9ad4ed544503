package fr.pcsoft.wdjava.framework.collection;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.List;

/**
 * Collection.
 */
public abstract class WDCollection<T extends WDObjet> extends BaseCollection
{
	
	private static final String[] messages;

	/**
	 * Constructeur par defaut.
	 */
	public WDCollection() {
		
	}

	/**
	 * Permet d'allouer la liste.
	 */
	public abstract void allocate();

	/**
	 * Permet d'ajouter un element a la collection.
	 * Elle insere en utilisant la fonction InsererElement
	 * pour ajouter un element a la fin de la collection.
	 * 
	 * @param element
	 */
	@Override
	public int ajouterElement(WDObjet element) {
		
		insererElement(element, new WDEntier( getNbElementTotal() + 1 ));
		return 0;
	}

	/**
	 * @return La liste des elements
	 */
	public abstract List<T> getElements();
	
	/**
	 * Permet de recuperer un iterateur de cette liste.
	 * 
	 * @return Un iterateur pour la liste.
	 */
	public final Iterator<T> getIterator() {
		
		return getElements() != null ? getElements().iterator() : null;
	}

	/***
	 * La recherche n'est pas supportee : declenche une erreur.
	 */
	@Override
	public int chercher(int type, WDObjet[] wobjets) {
		
		WDErreurManager.raiseError(new String[] { 
				WDMSG.formatWithOne(
						messages[0], 
						getNomType() 
				) 
		});
		return 0;
	}

	/**
	 * Permet de creer un parcours de cette collection.
	 * 
	 * @return Un parcours vers les elements de la liste.
	 */
	@Override
	public IWDParcours creerParcours(WDObjet variable, WDObjet indice, 
			WDObjet pas, WDObjet numTraversalIndex, boolean bInverse, boolean bCopie) {
		return new CollectionTraversal(this, this, variable, indice,
				pas, bInverse, bCopie);
	}

	/***
	 * Permet de recuperer un element de la liste connaissant
	 * son rang dans la liste.
	 */
	@Override
	public WDObjet get(int index) {
		
		if( index < 0 ) {
			WDErreurManager.raiseError(new String[] { 
					WDMSG.formatNoArgs(messages[1]) 
			});
		}
		
		long nb = getNbElementTotal();
		if( index > nb ) {
			WDErreurManager.raiseError(new String[] { 
					WDMSG.formatGroupTwo(
							messages[2], 
							String.valueOf(index), 
							String.valueOf(nb)) 
			});
		}				
		return getElementByIndice( index - 1 );
	}

	/**
	 * Permet de recuperer un element de la liste a partir de
	 * son indice (a partir de 0).
	 */
	@Override
	public WDObjet getElementByIndice(long index) {
		
		return (index < 0) || (index >= getNbElementTotal()) 
				? null 
				: (WDObjet) getElements().get((int) index);
	}

	/**
	 * Permet de recuperer un element dans la liste par son nom.
	 * Le nom des groupes et des variables est egal a cet index.
	 */
	@Override
	public WDObjet getElementByName(String nomElement) {
		
		return get(Conversions.parseIntValue(nomElement));
	}

	/**
	 * Recupere le nombre d'elements de la liste
	 */
	@Override
	public long getNbElementTotal() {
		 
		return getElements() != null ? getElements().size() : 0;
	}

	/**
	 * Permet d'inserer un element au rang "position" dans la liste.
	 */
	@Override
	public void insererElement(WDObjet element, WDObjet index) {
		
		WDObjet typedElement = (WDObjet) element.checkType(getClasseType());
		if (typedElement != null) {
			if (getElements() == null) {
				allocate();
			}
			getElements().add(
					(int) Math.max(
							0,
							Math.min(
									index.getInt() - 1, 
									getNbElementTotal()
							)
					),
					(T) typedElement.getClone());
		} else {
			WDErreurManager.raiseError(new String[] { 
					WDMSG.formatWithOne(
							messages[0], 
							element.getNomType()
					) 
			});
		}
	}

	/**
	 * Indique si la liste est allouee.
	 * @return true si elle est allouee.
	 */
	@Override
	public boolean isAlloue() {
		
		return true;
	}

	/**
	 * Ne reinitialise rien.
	 */
	@Override
	public void razVariable() {
		
	}

	/**
	 * Permet d'enlever un element de la liste.
	 */
	@Override
	public void supprimerElement(WDObjet wvar) {
		
		int index = wvar.getInt() - 1;
		long nb = getNbElementTotal();
		if( index < 0) {			
			WDErreurManager.raiseError(new String[] { 
					WDMSG.formatNoArgs(messages[1]) 
			});
		}
		if( index >= nb ) {			
			WDErreurManager.raiseError(new String[] { 
					WDMSG.formatGroupTwo(
							messages[2], 
							String.valueOf(index+1), 
							String.valueOf(nb)) 
			});
		}					
		getElements().remove( index );
	}

	/**
	 * Permet d'enlever tous les elements de la liste.
	 */
	@Override
	public void supprimerTout() {
		
		if (getElements() != null)
			for (int i = getElements().size() -1; i >= 0; --i) {
				getElements().remove(i);
			}
	}

	/**
	 * Le tri n'est pas supporte : declenche une erreur.
	 */
	@Override
	public void trier(int type, WDObjet wvar) {
		
		WDErreurManager.raiseError(new String[] { 
				WDMSG.formatWithOne(
						messages[0], 
						getNomType()
				) 
		});
	}
	
	/**
	 * Decodes an obfuscated string with a rotating XOR key.
	 */
    private static String decode(char[] chars) {
		int i = 0; 
		int l = chars.length;
		for(;l>i;i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 77;
					break;
				case 1:
					key = 64;
					break;
				case 2:
					key = 102;
					break;
				case 3:
					key = 99;
					break;
				default:
					key = 127;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars(String str) {
		char[] chars = str.toCharArray();
		
		if (chars.length == 1) {
			chars[0] ^= 127;
		}
		
		return chars;
	}

	static {
		messages = new String[] {
				decode(toChars("")),
				decode(toChars("")),
				decode(toChars(""))				
		};
	}
}
