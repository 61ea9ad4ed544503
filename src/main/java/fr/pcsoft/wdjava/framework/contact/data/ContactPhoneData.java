/*
 * Lazy list of a contact's phone rows on CursorCollection. queryCursor passes five strings to
 * WDContact.queryData, and readElement makes a WDContactTelephone per row. creerVariableParcours
 * gives an empty phone element for loops.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;

public class ContactPhoneData
  extends CursorCollection<WDContact, WDContactTelephone>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactPhoneData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // The strings are passed as 1, 3, 0, 2, 4; that order maps them onto queryData's parameters.
    return WDContact.queryData(contact, strings[1], strings[3], strings[0],
      strings[2], strings[4]);
  }
  
  @Override
  public Class<WDContactTelephone> getClasseType() {
    return WDContactTelephone.class;
  }
  
  @Override
  public int getTypeElement() {
    // Type code 2014 marks phone entries.
    return 2014;
  }
  
  @Override
  protected WDContactTelephone readElement(Cursor cursor)
  {
    return new WDContactTelephone(cursor);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactTelephone();
  }
  
  /**
   * Keys 105, 105, 1, 29, 76 by index mod 5; indexes 0 and 1 share key 105, so for example index 8
   * gives 8 % 5 = 3, key 29.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 105;
        break;
      case 1: 
        k = 105;
        break;
      case 2: 
        k = 1;
        break;
      case 3: 
        k = 29;
        break;
      default: 
        k = 76;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * Only a single-char input is XORed with 0x4C first.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x4C;
    return chars;
  }
}
