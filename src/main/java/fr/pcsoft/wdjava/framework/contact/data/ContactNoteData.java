/*
 * Lazy list of a contact's note rows on CursorCollection. queryCursor sends three strings to
 * WDContact.queryData, and readElement wraps each row as a WDContactNote. Unlike most siblings, it
 * overrides loop creation and insertion. Loops use a plain ParcoursCollection, and inserted values
 * are wrapped in a new note before the parent stores them.
 */
package fr.pcsoft.wdjava.framework.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contact.WDContact;
import fr.pcsoft.wdjava.framework.poo.cursor.CursorCollection;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.pourtout.parcours.ParcoursCollection;

public class ContactNoteData
  extends CursorCollection<WDContact, WDContactNote>
{
  private static final String[] strings = {
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars(""))
  };
  
  public ContactNoteData(WDContact contact) {
    super(contact);
  }
  
  @Override
  protected Cursor queryCursor(WDContact contact) {
    // Strings go in the order 0, 2, 1, which sets what each queryData parameter receives.
    return WDContact.queryData(contact, strings[0], strings[2], strings[1]);
  }
  
  @Override
  public Class<WDContactNote> getClasseType() {
    return WDContactNote.class;
  }
  
  @Override
  public int getTypeElement() {
    // Type code 2021 marks note entries.
    return 2021;
  }
  
  @Override
  protected WDContactNote readElement(Cursor cursor)
  {
    return new WDContactNote(cursor);
  }
  
  @Override
  public WDObjet creerVariableParcours()
  {
    return new WDContactNote();
  }
  
  @Override
  public IWDParcours creerParcours(WDObjet variable, WDObjet indice, WDObjet pas, WDObjet expression, boolean bInverse, boolean bCopie)
  {
    // The expression argument is not passed on; ParcoursCollection gets this collection with the
    // variable, index, step, reverse and copy flags.
    return new ParcoursCollection(this, variable, indice, pas, bInverse, bCopie);
  }
  
  // The inserted value is wrapped in a note
  @Override
  public void insererElement(WDObjet element, WDObjet indice)
  {
    // The caller's value is not inserted itself; a fresh note takes it through setValeur, and that
    // note goes to the parent at indice.
    WDContactNote note = new WDContactNote();
    note.setValeur(element);
    
    super.insererElement(note, indice);
  }
  
  /**
   * Keys 1, 61, 54, 112, 13 cycle by index mod 5; index 6 gives 6 % 5 = 1, key 61.
   */
  private static String decode(char[] data) {
    int n = data.length;
    for (int i = 0; n > i; i++) {
      char c = data[i];
      int k;
      switch (i % 5) {
      case 0: 
        k = 1;
        break;
      case 1: 
        k = 61;
        break;
      case 2: 
        k = 54;
        break;
      case 3: 
        k = 112;
        break;
      default: 
        k = 13;
      }
      
      data[i] = ((char)(k ^ c));
    }
    
    return new String(data).intern();
  }
  
  /**
   * A one-char input gets an extra XOR with 0xD.
   */
  private static char[] toChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] ^= 0xD;
    return chars;
  }
}
