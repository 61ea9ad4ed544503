/*
 * Lazy list of a contact's web address rows on CursorCollection. queryCursor sends five strings to
 * WDContact.queryData, and readElement makes a WDContactAdresseWeb per row. creerVariableParcours
 * gives an empty element for loop variables.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;

public class ContactWebAddressData
  extends CursorCollection<WDContact, WDContactAdresseWeb>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactWebAddressData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // Strings go in the order 4, 0, 2, 3, 1, and this order alone sets what each queryData
    // parameter receives.
    return WDContact.queryData(contact, strings[4], strings[0], strings[2],
      strings[3], strings[1]);
  }
  
  @Override
  public Class<WDContactAdresseWeb> getClasseType() {
    return WDContactAdresseWeb.class;
  }
  
  @Override
  public int getTypeElement() {
    // Type code 2017 marks web address entries.
    return 2017;
  }
  
  @Override
  protected WDContactAdresseWeb readElement(Cursor cursor)
  {
    return new WDContactAdresseWeb(cursor);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactAdresseWeb();
  }
  
  /**
   * Keys 106, 78, 87, 120, 48 cycle by index mod 5; index 12 gives 12 % 5 = 2, key 87.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 106;
        break;
      case 1: 
        k = 78;
        break;
      case 2: 
        k = 87;
        break;
      case 3: 
        k = 120;
        break;
      default: 
        k = 48;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * Only a single-char input is first XORed with 0x30.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x30;
    return chars;
  }
}
