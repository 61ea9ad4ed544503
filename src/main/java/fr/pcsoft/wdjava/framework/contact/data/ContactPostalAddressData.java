/*
 * Lazy list of a contact's postal address rows on CursorCollection, which converts addresses in
 * both directions. Rows come from WDContact.queryData with nine strings and become
 * WDContactAdressePostale through readElement. On insert, a GeoAddress is first copied into a new
 * WDContactAdressePostale through seven properties: type, label, city, country, region, postal
 * code and street. On get, a stored WDContactAdressePostale is copied the other way into a new
 * instance of the class named by strings[9]. If that fails, the error is logged with strings[10]
 * and the stored element is returned.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.geo.GeoAddress;
import fr.pcsoft.wdjava.framework.log.Log2;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;

public class ContactPostalAddressData
  extends CursorCollection<WDContact, WDContactAdressePostale>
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
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactPostalAddressData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // The order 6, 8, 7, 3, 2, 1, 5, 0, 4 decides which string reaches each queryData parameter;
    // strings[9] and strings[10] are not query values.
    return WDContact.queryData(contact, strings[6], strings[8], strings[7], strings[3],
        strings[2], strings[1], strings[5], strings[0], strings[4]);
  }
  
  @Override
  public Class<WDContactAdressePostale> getClasseType() {
    return WDContactAdressePostale.class;
  }
  
  @Override
  public int getTypeElement() {
    // Type code 2010 marks postal address entries.
    return 2010;
  }
  
  @Override
  protected WDContactAdressePostale readElement(Cursor cursor)
  {
    return new WDContactAdressePostale(cursor);
  }
  
  @Override
  public void insererElement(WDObjet element, WDObjet indice) {
    // checkType gives null when the element is not a GeoAddress, and that element then goes to the
    // parent unchanged.
    GeoAddress adresseGeo = element.checkType(GeoAddress.class);
    if (adresseGeo != null) {
      WDObjet adresse_obj = adresseGeo;
      
      // Replacing element here means the parent stores the new postal address, not the GeoAddress.
      WDContactAdressePostale adresse = new WDContactAdressePostale();
      element = adresse;
      
      // The same seven properties are copied here as in get, so a GeoAddress inserted and read
      // back keeps these fields.
      adresse.setProp(EWDPropriete.PROP_TYPE, adresse_obj.getProp(EWDPropriete.PROP_TYPE));
      adresse.setProp(EWDPropriete.PROP_ETIQUETTE, adresse_obj.getProp(EWDPropriete.PROP_ETIQUETTE));
      adresse.setProp(EWDPropriete.PROP_VILLE, adresse_obj.getProp(EWDPropriete.PROP_VILLE));
      adresse.setProp(EWDPropriete.PROP_PAYS, adresse_obj.getProp(EWDPropriete.PROP_PAYS));
      adresse.setProp(EWDPropriete.PROP_REGION, adresse_obj.getProp(EWDPropriete.PROP_REGION));
      adresse.setProp(EWDPropriete.PROP_CODEPOSTAL, adresse_obj.getProp(EWDPropriete.PROP_CODEPOSTAL));
      adresse.setProp(EWDPropriete.PROP_RUE, adresse_obj.getProp(EWDPropriete.PROP_RUE));
    }
    
    // The parent receives the converted address for GeoAddress input, or the original element for
    // any other input.
    super.insererElement(element, indice);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactAdressePostale();
  }
  
  @Override
  public WDObjet get(int index)
  {
    // The element is fetched from the parent first; a non-address element, or one that fails
    // conversion, is returned as fetched.
    WDObjet element = super.get(index);
    
    WDContactAdressePostale adresse = element.checkType(WDContactAdressePostale.class);
    if (adresse != null)
    {
      try
      {
        // Copy the address into an instance of the class named by strings[9]
        WDObjet resultat = (WDObjet)Class.forName(strings[9]).newInstance();
        // The reflected instance gets the same seven properties that insererElement copies from a
        // GeoAddress.
        resultat.setProp(EWDPropriete.PROP_TYPE, adresse.getProp(EWDPropriete.PROP_TYPE));
        resultat.setProp(EWDPropriete.PROP_ETIQUETTE, adresse.getProp(EWDPropriete.PROP_ETIQUETTE));
        
        resultat.setProp(EWDPropriete.PROP_VILLE, adresse.getProp(EWDPropriete.PROP_VILLE));
        resultat.setProp(EWDPropriete.PROP_PAYS, adresse.getProp(EWDPropriete.PROP_PAYS));
        resultat.setProp(EWDPropriete.PROP_REGION, adresse.getProp(EWDPropriete.PROP_REGION));
        resultat.setProp(EWDPropriete.PROP_CODEPOSTAL, adresse.getProp(EWDPropriete.PROP_CODEPOSTAL));
        resultat.setProp(EWDPropriete.PROP_RUE, adresse.getProp(EWDPropriete.PROP_RUE));
        return resultat;
      }
      catch (Exception e)
      {
        // Any failure, whether loading the class, instantiating it, or in a setProp call, is
        // logged and the code falls through to return the raw element.
        Log2.logException(strings[10], e);
      }
    }
    
    return element;
  }
  
  /**
   * Keys 107, 73, 46, 73, 49 by index mod 5; indexes 1 and 3 share key 73, so for example index 13
   * gives 13 % 5 = 3, key 73.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 107;
        break;
      case 1: 
        k = 73;
        break;
      case 2: 
        k = 46;
        break;
      case 3: 
        k = 73;
        break;
      default: 
        k = 49;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * Only a one-char input gets the extra XOR with 0x31.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0x31;
    return chars;
  }
}
