/*
 * Base for a single row of the contacts data table that turns the row into content provider
 * operations. The row is read from a cursor by the CursorElement parent. Delete and update target
 * ContactsContract.Data through a selection on strings[0] bound to rowId. Insert writes the owning
 * contact id under strings[2] and the subclass's getMimeType under strings[1]. The three strings
 * are built once, at class load, by toChars then decode.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorElement;

public abstract class ContactDataOperations
  extends CursorElement<WDContact>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactDataOperations() {}
  
  public ContactDataOperations(Cursor cursor) { super(cursor); }
  
  // No delete operation for a row that has no id yet
  @Override
  public ContentProviderOperation.Builder buildDeleteOperation() {
    return rowId < 0L ? null : ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
      .withSelection(strings[0], new String[] { String.valueOf(rowId) });
  }
  
  @Override
  public ContentProviderOperation.Builder buildUpdateOperation()
  {
    // Same guard as delete, so callers must expect null; the returned builder holds only the
    // selection, with no values set yet.
    return rowId < 0L ? null : ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
      .withSelection(strings[0], new String[] { String.valueOf(rowId) });
  }
  
  /**
   * Each subclass supplies the row kind written by buildInsertOperation.
   */
  protected abstract String getMimeType();
  
  @Override
  public ContentProviderOperation.Builder buildInsertOperation(long idContact)
  {
    // Insert has no rowId guard, since the row does not exist yet; the owner is given by idContact
    // instead.
    return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
      .withValue(strings[2], idContact)
      .withValue(strings[1], getMimeType());
  }
  
  /**
   * Each char is XORed in place with a key chosen by index mod 5, for example index 7 gives 7 % 5
   * = 2 and key 113; the array is changed and the result interned.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 101;
        break;
      case 1: 
        k = 3;
        break;
      case 2: 
        k = 113;
        break;
      case 3: 
        k = 28;
        break;
      default: 
        k = 58;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * A one-char input is XORed with 0x3A before decode; empty or longer inputs pass through
   * unchanged.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x3A;
    return chars;
  }
}
