/*
 * Lazy list of a contact's SIP address rows on CursorCollection. Rows are queried only when the
 * project reports compatibility with the Gingerbread SDK level; below it, queryCursor yields no
 * cursor. Each row becomes a WDContactAdresseSIP through readElement, and creerVariableParcours
 * gives an empty one for loops.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.sdk.SdkVersion;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class ContactSipAddressData
  extends CursorCollection<WDContact, WDContactAdresseSIP>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactSipAddressData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // Cursor stays null unless the version check passes, so the parent must cope with a null
    // cursor on older levels.
    Cursor cursor = null;
    
    // SIP addresses are only queried from Gingerbread on
    if (WDProjet.getInstance().isVersionCompatible(SdkVersion.GINGERBREAD.getNumero())) {
      // Strings are passed as 3, 1, 4, 2, 0; that order fixes each queryData parameter.
      cursor = WDContact.queryData(contact, strings[3], strings[1], strings[4],
        strings[2], strings[0]);
    }
    
    return cursor;
  }
  
  @Override
  public Class<WDContactAdresseSIP> getClasseType() {
    return WDContactAdresseSIP.class;
  }
  
  @Override
  public int getTypeElement() {
    // Type code 2016 marks SIP address entries.
    return 2016;
  }
  
  @Override
  protected WDContactAdresseSIP readElement(Cursor cursor)
  {
    return new WDContactAdresseSIP(cursor);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactAdresseSIP();
  }
  
  /**
   * Keys 62, 95, 32, 12, 127 cycle by index mod 5; index 4 takes the default branch, key 127.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 62;
        break;
      case 1: 
        k = 95;
        break;
      case 2: 
        k = 32;
        break;
      case 3: 
        k = 12;
        break;
      default: 
        k = 127;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * A one-char input is XORed with 0x7F first.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x7F;
    return chars;
  }
}
