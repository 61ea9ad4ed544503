/*
 * Read-only collection of the accounts that own the raw contacts of one contact. The constructor
 * queries RawContacts once, copies each row into an Account and closes the cursor. get,
 * getElementByName and getElementByIndice then wrap those accounts in new WDContactSource objects.
 * Adding, inserting, deleting, clearing, sorting and searching only raise a framework error built
 * from one message key. release() drops the account list, after which the collection reports zero
 * elements.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.accounts.Account;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.charset.Conversions;
import fr.pcsoft.wdjava.framework.charset.CursorUtils;
import fr.pcsoft.wdjava.framework.collection.BaseCollection;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;

public class ContactSourceCollection extends BaseCollection
{
  /**
   * Roles by index: 0 is the unsupported-operation message, 5 and 6 are index error messages, 2
   * and 4 are the account columns read from RawContacts, and 1 or 3 is the selection chosen by
   * contact kind.
   */
  private final static String[] columnKeys = {
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey(""))
  };


/** Private static methods */
  /**
   * Decrypt a string
   * @param data the cipher
   * @return the plain text
   */
  private static String decodeString(char[] data)
  {
    final char[] key = {9, 'K', 'P', '(', 'y'};
    int lg = data.length;
    int slot;
    
    // Each char is XORed in place with key[i % 5].
    for(int i=0; lg> i;i++)
    {
      slot = i%5;
      data[i] ^= key[slot]; 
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
    
    // A single-char input is pre-XORed with 'y' before decodeString applies key[0].
    if( result.length == 1 )
    {
      result[0] ^= 'y';
    }
    return result;
  }

/** Instance fields */
  /** accounts storage */
  private ArrayList<Account> accounts = null;
  
/** Class/instance overriding */

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#ajouterElement(fr.pcsoft.wdjava.framework.WDObjet)
   */
  @Override
  public int ajouterElement(WDObjet occurrence)
  {
    // Adding is not supported, so the method raises the error and then returns 0.
    WDErreurManager.raiseErrors(new String[]{WDMSG.formatWithOne(columnKeys[0], getNomType())});
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#chercher(int, fr.pcsoft.wdjava.framework.WDObjet[])
   */
  @Override
  public int chercher(int posInRubrique, WDObjet[] valeurs)
  {
    WDErreurManager.raiseErrors(new String[]{WDMSG.formatWithOne(columnKeys[0], getNomType())});
    return 0;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#creerParcours()
   */
  @Override
  public IWDParcours creerParcours(WDObjet variable, WDObjet indice, WDObjet pas, WDObjet parcoursEnOrdre, boolean bInverse, boolean bCopie)
  {
    // The collection is passed twice: once as the source whose element type verifyType checks, and
    // once as the CollectionAccess being traversed.
    return new ContactSourceParcours(this,this,variable,indice, pas, bInverse,bCopie);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#creerVariableParcours()
   */
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactSource();
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#get(int)
   */
  @Override
  public WDObjet get(int indice)
  {
     // get uses 1-based positions. With 3 accounts, get(3) returns accounts[2], and get(4) raises
     // the range error with 4 and 3.
     if( indice<0 )
     {
       WDErreurManager.raiseErrors(new String[]{WDMSG.formatNoArgs(columnKeys[6])});
     }
     long nbElement = getNbElementTotal();
     if( indice>nbElement )
     {
       WDErreurManager.raiseErrors(new String[]{WDMSG.formatGroupTwo(columnKeys[5], String.valueOf(indice), String.valueOf(nbElement))});
     }
    
     // Shifts the 1-based position to the 0-based index that getElementByIndice expects.
     return getElementByIndice(indice-1);
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#getClasseType()
   */
  @Override
  public Class getClasseType()
  {
    return WDContactSource.class;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#getElementByIndice(long)
   */
  @Override
  public WDObjet getElementByIndice(long indice)
  {
    WDObjet result;
    
    // Out-of-range indexes give null rather than an error, and each call builds a new
    // WDContactSource wrapper.
    if( indice>=0 && indice<getNbElementTotal() )
    {
      result = new WDContactSource(accounts.get((int)indice));
    }
    else
    {
      result = null;
    }
    return result;

  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#getElementByName(java.lang.String)
   */
  @Override
  public WDObjet getElementByName(String nomElement)
  {
    // The name is parsed as an integer and treated as a 1-based position, so "2" returns the
    // second account.
    return get(Conversions.parseIntValue(nomElement));
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#getNbElementTotal()
   */
  @Override
  public long getNbElementTotal()
  {
    // Reports zero after release() has cleared the list.
    return (accounts!=null)? accounts.size():0;
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#getTypeElement()
   */
  @Override
  public int getTypeElement()
  {
    // Element type code that ContactSourceParcours.verifyType compares with the loop variable's
    // type.
    return 2012;
  }


  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#insererElement(fr.pcsoft.wdjava.framework.WDObjet, fr.pcsoft.wdjava.framework.WDObjet)
   */
  @Override
  public void insererElement(WDObjet occurrence, WDObjet indice)
  {
    WDErreurManager.raiseErrors(new String[]{WDMSG.formatWithOne(columnKeys[0], getNomType())});
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#isAlloue()
   */
  @Override
  public boolean isAlloue()
  {
    // Reports allocated even after release() has dropped the accounts.
    return true;
  }


  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#razVariable()
   */
  @Override
  public void razVariable()
  {}

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#supprimerElement(fr.pcsoft.wdjava.framework.WDObjet)
   */
  @Override
  public void supprimerElement(WDObjet occurrence)
  {
    WDErreurManager.raiseErrors(new String[]{WDMSG.formatWithOne(columnKeys[0], getNomType())});
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#supprimerTout()
   */
  @Override
  public void supprimerTout()
  {
    WDErreurManager.raiseErrors(new String[]{WDMSG.formatWithOne(columnKeys[0], getNomType())});
  }

  /*
   * (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.collection.BaseCollection#trier(int, fr.pcsoft.wdjava.framework.WDObjet)
   */
  @Override
  public void trier(int posInRubrique, WDObjet tableauPosition)
  {
    WDErreurManager.raiseErrors(new String[]{WDMSG.formatWithOne(columnKeys[0], getNomType())});
  }


  @Override
  public void release()
  {
    // The null check makes any release call after the first do nothing.
    if( accounts!=null )
    {
      accounts.clear();
      accounts = null;
    }

    
  }

/** Non static Methods */
  /**
   * Builds the collection from the accounts of the raw contacts matching the given contact
   * @param context the contact
   */
  protected ContactSourceCollection(WDContact context)
  {
    // Declared outside the try so the finally block can reach it, including when the query throws.
    Cursor cur = null;

    try
    {    
      // The projection is the two account columns; the selection compares either the raw-contact
      // column or the contact column with getIdentifier(), depending on isRawContact().
      cur = WDContact.getContentResolver().query(
          ContactsContract.RawContacts.CONTENT_URI,
          new String[]{columnKeys[2],columnKeys[4]},
          context.isRawContact()?columnKeys[3]:columnKeys[1],
          new String[]{String.valueOf(context.getIdentifier())},
          null);
      // The list is presized to the row count of the query result.
      this.accounts = new ArrayList<Account>(cur.getCount());
      // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop is skipped and the
      // list stays empty.
      cur.moveToFirst();
      
      while( !cur.isAfterLast() )
      {
        // Account takes the name first and then the type, read from columns 2 and 4 of the current
        // row.
        this.accounts.add(new Account(CursorUtils.getString(cur, columnKeys[2]), CursorUtils.getString(cur, columnKeys[4])));
        cur.moveToNext();
      }
    }
    
    finally
    {

      // Runs whether the loop completes or throws.
      CursorUtils.close(cur);
    }
  }

}
