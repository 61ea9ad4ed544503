/*
 * Holds the given and family name of one contact data row, read from a Cursor or supplied
 * directly, and turns edits into ContentProviderOperations. Column names come from columnKeys,
 * built once at class load by passing each entry through splitKey and then decodeString. When the
 * owning contact has a non-negative contactId, a setter that changes a value appends an update,
 * selected by dataId, to the contact's shared operation list. Otherwise only the field changes,
 * and buildInsertOp emits the insert later. Package code builds records through the constructors
 * that take a ContactAccessMarker.
 */
package fr.pcsoft.wdjava.framework.contact;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.framework.charset.CursorUtils;

import java.util.ArrayList;

class ContactNameRecord implements Cloneable
{

  /**
   * Roles by index as used below: 0 is the given-name column, 5 the family-name column, 6 the
   * column read into dataId, 1 the update selection, and 2, 3 and 4 feed the insert builder, with
   * 4 as the value written under 3.
   */
  private static final String[] columnKeys = {
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    decodeString(splitKey("")),
    
    decodeString(splitKey("")),
    decodeString(splitKey(""))
  };

  final WDContact contact;
  protected long dataId;
  private String givenName;
  private String familyName;

  /**
   * Reads the row at the cursor's current position, so the caller must have moved the cursor onto
   * a valid row first.
   */
  private ContactNameRecord(WDContact contact, Cursor source)
  {
    this.contact = contact;
    dataId = -1;
    givenName = "";
    familyName = "";
    
    dataId = CursorUtils.getLong(source, columnKeys[6]);
    givenName = CursorUtils.getString(source, columnKeys[0]);
    familyName =  CursorUtils.getString(source, columnKeys[5]);
  }
  // Bypass synthetic accessor
  ContactNameRecord(WDContact contact, Cursor cur, ContactAccessMarker marker )
  {
    this(contact,cur);
  }

  /**
   * Builds a record with no stored data row yet, so dataId stays -1.
   */
  private ContactNameRecord(WDContact contact,String givenName, String familyName)
  {
    this.contact = contact;
    dataId = -1;
    this.givenName = "";
    this.familyName = "";
    
    dataId = -1;
    this.givenName = givenName;
    this.familyName = familyName;
  }
  // Bypass synthetic accessor
  ContactNameRecord(WDContact contact,String givenName, String familyName, ContactAccessMarker marker )
  {
    this(contact,givenName,familyName);
  }


/** Static methods */

  /**
   * Decrypt a string
   * @param data the cipher
   * @return the plain text
   */
  private static String decodeString(char[] data)
  {
    final char[] key = {'h', '"', ';', 'V', 'N'};
    int lg = data.length;
    int slot;
    
    // Each char is XORed in place with key[i % 5], so the input array is changed; a 7-char array
    // uses key slots 0, 1, 2, 3, 4, 0, 1.
    for(int i=0; lg> i;i++)
    {
      slot = i%5;
      data[i] ^= key[slot]; 
    }

    // intern() returns the pooled instance, so equal decoded strings share one object.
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
    
    // A single-char input is first XORed with 'N', so after decodeString it carries both 'N' and
    // key[0]; empty or longer inputs pass through unchanged.
    if( result.length == 1 )
    {
      result[0] ^= 'N';
    }
    return result;
  }

/** Class/Instance */
  /**
   * get a representation of the name that can be put into an insert builder
   */
  protected ContentProviderOperation.Builder buildInsertOp(long id)
  {
    // Inserts a new data row tied to the raw contact id given; the returned builder still needs
    // build() before it can join a batch.
    return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
      .withValue(columnKeys[2],id)
      .withValue(columnKeys[3],columnKeys[4])
      .withValue(columnKeys[0],givenName)
      .withValue(columnKeys[5],familyName);
  }

  public final String getGivenName()
  {
    return givenName!=null? givenName: "";
  }
  
  public final void setGivenName(String name)
  {
    // Nothing is queued when the value is unchanged, which keeps repeated assignments from adding
    // redundant updates.
    if( !givenName.equals(name) )
    {
      ArrayList<ContentProviderOperation> updater;
  
      this.givenName = name;
      
      // A negative contactId means the contact is not stored yet, so the new value lives only in
      // this field until an insert is built.
      if( contact.contactId >= 0 )
      {
        updater = contact.getOperations();
        // The update targets only the row whose selection column matches dataId and writes just
        // the given-name column.
        updater.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
          .withSelection(columnKeys[1], new String[]{String.valueOf(dataId)})
          .withValue(columnKeys[0], givenName)
          .build());
      }
    }
  }

  public final String getFamilyName()
  {
    return familyName!=null ? familyName : ""; 
  }

  public final void setFamilyName(String name)
  {
    if( !familyName.equals(name) )
    {
      ArrayList<ContentProviderOperation> updater;
  
      this.familyName = name;
      
      if( contact.contactId >= 0 )
      {
        updater = contact.getOperations();
        // Same pattern as setGivenName, but it writes the family-name column.
        updater.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
          .withSelection(columnKeys[1], new String[]{String.valueOf(dataId)})
          .withValue(columnKeys[5], familyName)
          .build());
      }
    }

  }

  /**
   * Returns a copy of this record, or null if cloning fails.
   */
  public ContactNameRecord copy()
  {
    ContactNameRecord result = null;
    
    try
    {
      // Object.clone gives a shallow copy: the contact reference is shared, and the String fields
      // need no deep copy because they are immutable.
      result = (ContactNameRecord) clone(); 
    }
    catch (CloneNotSupportedException e)
    {}
    
    return result;
  }
}
