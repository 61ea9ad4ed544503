/*
 * Lazy list of a contact's email rows built on CursorCollection. The parent calls queryCursor with
 * the contact, then readElement turns each cursor row into a ContactEmailAddress.
 * creerVariableParcours gives an empty element for loops, and getClasseType and getTypeElement
 * describe the element kind. The nine query strings are built once, at class load.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;

public class ContactEmailData
  extends CursorCollection<WDContact, ContactEmailAddress>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactEmailData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // The argument order, not the array order, decides which decoded string reaches each queryData
    // parameter, so index changes must keep this mapping.
    return WDContact.queryData(contact, strings[2], strings[5], strings[0],
      strings[7], strings[6], strings[4], strings[1], strings[8], strings[3]);
  }
  
  @Override
  public Class<ContactEmailAddress> getClasseType() {
    return ContactEmailAddress.class;
  }
  
  @Override
  public int getTypeElement() {
    // Fixed element type code for email entries; each sibling collection returns its own distinct
    // code.
    return 2020;
  }
  
  @Override
  protected ContactEmailAddress readElement(Cursor cursor)
  {
    return new ContactEmailAddress(cursor);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new ContactEmailAddress();
  }
  
  /**
   * Keys cycle over 71, 83, 74, 44, 126 by index mod 5; index 9 gives 9 % 5 = 4, which falls to
   * the default branch, key 126.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 71;
        break;
      case 1: 
        k = 83;
        break;
      case 2: 
        k = 74;
        break;
      case 3: 
        k = 44;
        break;
      default: 
        k = 126;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * Only a single-char input gets the extra XOR with 0x7E.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x7E;
    return chars;
  }
}
