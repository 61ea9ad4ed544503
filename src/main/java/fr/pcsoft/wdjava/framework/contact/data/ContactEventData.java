/*
 * Lazy list of a contact's event rows on CursorCollection. queryCursor hands five strings to
 * WDContact.queryData, and readElement wraps each cursor row as a WDContactEvenement.
 * creerVariableParcours gives an empty event for loop variables, and getTypeElement returns this
 * kind's code.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;

public class ContactEventData
  extends CursorCollection<WDContact, WDContactEvenement>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactEventData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // The strings are passed as 0, 3, 1, 4, 2, so the slot each reaches in queryData is set by
    // this order, not by the array.
    return WDContact.queryData(contact, strings[0], strings[3], strings[1],
      strings[4], strings[2]);
  }
  
  @Override
  public Class<WDContactEvenement> getClasseType() {
    return WDContactEvenement.class;
  }
  
  @Override
  public int getTypeElement() {
    // Type code 2019 marks event entries.
    return 2019;
  }
  
  @Override
  protected WDContactEvenement readElement(Cursor cursor)
  {
    return new WDContactEvenement(cursor);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactEvenement();
  }
  
  /**
   * Keys 45, 93, 110, 67, 100 repeat every five chars; char 5 uses 5 % 5 = 0, key 45.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 45;
        break;
      case 1: 
        k = 93;
        break;
      case 2: 
        k = 110;
        break;
      case 3: 
        k = 67;
        break;
      default: 
        k = 100;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * A one-char input is first XORed with 0x64.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x64;
    return chars;
  }
}
