/*
 * Holds an array whose shape is fixed at construction. Each dimension above the last becomes an
 * array of child WDTableauFixe nodes, built recursively, and the last dimension holds an ArrayList
 * of elements created by ElementAllocator. The optional IWDAllocateur is passed down unchanged to
 * every node. The public constructors all end in the private one, which also records the dimension
 * sizes, the level of the node and the column count. Operations that would resize, reorder,
 * convert, copy or search are refused: each reports an error via WDErreurManager using the
 * MESSAGE_IDS table and, when it must return an int, returns -1.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.ElementAllocator;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

public class WDTableauFixe
  extends WDTableau
{
	/**
	 * Message keys looked up through WDMSG: index 0 is used for allocation failure, 1 and 2 for
	 * refused operations, 3 for resizing and 4 for isNull.
	 */
	private static final String[] MESSAGE_IDS = { decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")) };
  
  /**
   * XORs each char in place with a key picked by its position modulo 5, so the key pattern repeats
   * every five chars, then returns the interned result; the array passed in is overwritten.
   */
  private static String decodeString(char[] chars)
  {
    int i = 0;
    for (int length = chars.length; length > i; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 126;
          break;
        case 1:
          key = 3;
          break;
        case 2:
          key = 85;
          break;
        case 3:
          key = 43;
          break;
        default:
          key = 126;
          break;
      }
      chars[i] = ((char)(key ^ chars[i]));
    }
    return new String(chars).intern();
  }
  
  /**
   * A one-char array gets an extra XOR here before decodeString applies its own key, while empty
   * or longer input passes through as plain chars.
   */
  private static char[] prepareChars(String in)
  {
    char[] chars = in.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x7e;
    }
    return chars;
  }
  
  /**
   * Builds a fixed array of the given element type with a null allocator, which every child and
   * element allocation then receives.
   */
  public WDTableauFixe(int dimensionCount, int[] dimensions, int dimensionIndex, int typeElement)
  {
    this(dimensionCount, dimensions, dimensionIndex, typeElement, null);
  }
  
  /**
   * dimensionCount is the number of dimensions still to build from dimensionIndex on, while
   * _iNbDimension comes from dimensions.length. For dimensions {3,4}, count 2 and index 0, the
   * node gets level 1, _iNbColonne 4 and three children built with count 1 and index 1, each at
   * level 2 holding four allocated elements; all nodes share the same dimensions array.
   */
  private WDTableauFixe(int dimensionCount, int[] dimensions, int dimensionIndex, int typeElement, IWDAllocateur allocateur)
  {
    this._iTypeElement = typeElement;
    this._allocateur = allocateur;
    this._iNbDimension = dimensions.length;
    this._iNiveauDimension = (dimensionIndex + 1);
    
    this._tabDimension = dimensions;
    // A one-dimension array leaves _iNbColonne unset here, as there is no second size to read.
    if (this._iNbDimension > 1) {
      this._iNbColonne = dimensions[1];
    }
    int count = dimensions[dimensionIndex];
    
    this._iNbElement = count;
    try
    {
      if (dimensionCount > 1)
      {
        // One sub-array per entry of the current dimension
        this._tabTableau = new WDTableauFixe[dimensions[dimensionIndex]];
        dimensionCount--;
        dimensionIndex++;
        int index = 0;
        try
        {
          for (index = 0; index < this._tabTableau.length; index++) {
            this._tabTableau[index] = new WDTableauFixe(dimensionCount, dimensions, dimensionIndex, typeElement, allocateur);
          }
        }
        catch (OutOfMemoryError e)
        {
          throw e;
        }
        // Inner nodes keep no elements of their own; only the leaves of the tree hold data.
        this._tabElement = null;
      }
      else {
        this._tabTableau = null;
        
        count = dimensions[dimensionIndex];
        // The list is presized and then filled with one allocated element per slot, so a leaf
        // starts with exactly count elements.
        this._tabElement = new ArrayList(count);
        for (dimensionCount = 0; dimensionCount < count; dimensionCount++) {
          try
          {
            this._tabElement.add(

              ElementAllocator.allocate(typeElement, this._allocateur));
          }
          catch (OutOfMemoryError e)
          {
            throw e;
          }
        }
      }
    }
    catch (OutOfMemoryError e)
    {
      // An out-of-memory raised while building this node or its subtree is turned into an error
      // report with MESSAGE_IDS[0] instead of propagating as an Error.
      WDErreurManager.lancerErreur(WDMSG.getMessage(MESSAGE_IDS[0]));
    }
    // Reached after a successful build, and also after an allocation failure if lancerErreur
    // returns.
    this._bAlloue = true;
  }
  
  public WDTableauFixe(int dimensionCount, int[] dimensions, int dimensionIndex, IWDAllocateur allocateur)
  {
    // The element type comes from the allocator, which is also kept and passed to each child and
    // element allocation.
    this(dimensionCount, dimensions, dimensionIndex, allocateur.getTypeWL(), allocateur);
  }
  
  @Override
  public boolean isTableauFixe()
  {
    return true;
  }
  
  @Override
  public boolean isNull()
  {
    // Asking whether the array is null reports an error naming the type; false is returned only if
    // lancerErreur returns.
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[4], getNomType()));
    return false;
  }
  
  @Override
  public boolean estDynamique()
  {
    return false;
  }
  
  @Override
  protected boolean verifCompatAffectation(WDTableau other)
  {
    // Assignment is accepted only from another fixed array.
    return other instanceof WDTableauFixe;
  }
  
  @Override
  public void versChaine(StringBuffer buffer, String separator, String lineSeparator)
  {
    // Refused operations share one message: MESSAGE_IDS[2] formatted with an empty argument, a
    // newline, then MESSAGE_IDS[1].
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void depuisChaine(String source, String separator, String lineSeparator)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public int ajouterElement(WDObjet element)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
    // -1 is what every refused call that must return an index gives back.
    return -1;
  }
  
  @Override
  public int insererElement(WDObjet element, int index)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
    return -1;
  }
  
  @Override
  public void supprimerTout()
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void copierTableau(ITableau source)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void supprimerElement(int index)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void redimensionner(int[] sizes, int count)
  {
    // Resizing gets its own message rather than the shared one, since the sizes set in the
    // constructor cannot change.
    WDErreurManager.lancerErreur(WDMSG.getMessage(MESSAGE_IDS[3]));
  }
  
  @Override
  public void trier(boolean ascending)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void trierColonne(int column, boolean ascending)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void trierColonnes(int[] columns)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void trierTableauClasse(String criteria)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public void trierTableauAvecCallback(WDCallback callback)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
  }
  
  @Override
  public int recherche(WDObjet[] objects, WDObjet value, int from, int to, int mode)
  {
    // Searches are refused like the other operations, whatever range, mode or values are passed.
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
    return -1;
  }
  
  @Override
  public int rechercheTableauClasse(WDObjet[] objects, String[] members, WDObjet[] values, int from, int mode)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
    return -1;
  }
  
  @Override
  public int rechercheDichotomiqueClasse(WDObjet[] objects, WDObjet[] values, String[] members)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
    return -1;
  }
  
  @Override
  public int rechercheDichotomique(WDObjet[] objects, WDObjet value, int column)
  {
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
    return -1;
  }
  
  @Override
  public int rechercheMultiColonne(WDObjet[] objects, WDObjet[] values, int from, int mode, int[] columns)
  {
    // Multi-column search is refused the same way, and its columns array is never read.
    WDErreurManager.lancerErreur(WDMSG.formatMessage(MESSAGE_IDS[2], "") + '\n' + WDMSG.getMessage(MESSAGE_IDS[1]));
    return -1;
  }
}
