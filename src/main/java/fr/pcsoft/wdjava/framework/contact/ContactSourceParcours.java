package fr.pcsoft.wdjava.framework.contact;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.collection.CollectionAccess;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursCollection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class ContactSourceParcours extends ParcoursCollection
{
  final ContactSourceCollection collection;

/** Private static methods */
  /**
   * Decrypt a string
   * @param data the cipher
   * @return the plain text
   */
  private static String decodeString(char[] data)
  {
    final char[] key = {' ', '@', '#', 'j', 21};
    int lg = data.length;
    int slotKey;
    
    for(int slot=0; lg> slot;slot++)
    {
      slotKey = slot%5;
      data[slot] ^= key[slotKey]; 
    }

    return new String(data).intern();
  }

  /**
   * prepare data for decryption
   * @param data the cipher
   * @return the characters to decrypt
   */
  private static char[] splitKey(String data)
  {
    char[] result = data.toCharArray();
    
    if( result.length==1 )
    {
      result[0] ^= 21;
    }
    return result;
  }
/** Private Static fields */
  private final static String messageTemplate = decodeString(splitKey(""));

  ContactSourceParcours(ContactSourceCollection source, CollectionAccess contenant, WDObjet variable,
      WDObjet indice, WDObjet pas, boolean bInverse, boolean bCopie)
  {
    super(contenant, variable,indice, pas, bInverse, bCopie);
    collection = source;
  }

/** Class/Instance */
  /**
   * Check element to be moved type against collection accepted type.
   * Raises an error if type does not match
   */
  @Override
  protected void verifyType()
  {
    super.verifyType();
    
    int expectedType = elementVariable.getTypeVarExt(); 
    int collectionType = collection.getTypeElement();
   
    if( expectedType != collectionType ) 
    {
      WDErreurManager.raiseError(WDMSG.formatGroupTwo(messageTemplate,elementVariable.getNomType(),Conversions.getMessageForCode(collection.getTypeElement())));
    }    
  }
}
