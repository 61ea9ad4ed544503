/*
 * Lazy list of a contact's instant messaging rows on CursorCollection. queryCursor sends six
 * decoded strings to WDContact.queryData, and readElement makes a WDContactMessagerieInstantanee
 * from each row. creerVariableParcours supplies an empty element for loops.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;

public class ContactInstantMessagingData
  extends CursorCollection<WDContact, WDContactMessagerieInstantanee>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactInstantMessagingData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // The argument order is 1, 3, 5, 4, 0, 2, and it alone fixes which string reaches which
    // queryData parameter.
    return WDContact.queryData(contact, strings[1], strings[3], strings[5],
      strings[4], strings[0], strings[2]);
  }
  
  @Override
  public Class<WDContactMessagerieInstantanee> getClasseType() {
    return WDContactMessagerieInstantanee.class;
  }
  
  @Override
  public int getTypeElement() {
    // Type code 2018 marks instant messaging entries.
    return 2018;
  }
  
  @Override
  protected WDContactMessagerieInstantanee readElement(Cursor cursor)
  {
    return new WDContactMessagerieInstantanee(cursor);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactMessagerieInstantanee();
  }
  
  /**
   * Keys 34, 76, 47, 54, 106 repeat by index mod 5, so for index 3 the key is 54.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 34;
        break;
      case 1: 
        k = 76;
        break;
      case 2: 
        k = 47;
        break;
      case 3: 
        k = 54;
        break;
      default: 
        k = 106;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * Only a single-char input is XORed with 0x6A first.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x6A;
    return chars;
  }
}
